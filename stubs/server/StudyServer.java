/*
 * Stand-in for the study server, which can't be had here. It answers the app's two calls
 * (network/Api.kt) on 127.0.0.1 for the study tokens it is given:
 *   GET  /verify  with header Token
 *   POST /forms   with header Token and the body {secret, iv, cipher} of model/UploadRequest.kt
 * Each answer is an EmaResponse {status, data}: SUCCESS, or FAILURE with INVALID_TOKEN for an
 * unknown token and SURVEY_FINISHED for a token whose study has ended. An upload is decrypted the
 * way model/Crypto.kt encrypts it (the AES key wrapped with RSA OAEP SHA-1/MGF1 for res/raw/pub,
 * the form in AES/CBC/PKCS5Padding) with the private key beside this file, and the form is
 * appended as one line to the forms file.
 *
 * Run: java stubs/server/StudyServer.java PORT FORMS_FILE TOKEN[:ended] ...
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StudyServer {
    /** Token to true while its study runs, false once it has ended. */
    private final Map<String, Boolean> tokens = new HashMap<>();
    private final Path formsFile;
    private final PrivateKey privateKey;
    private final HttpServer server;

    public StudyServer(int port, Path formsFile, Path privateKeyFile, String... tokens) throws Exception {
        for (String token : tokens) {
            boolean ended = token.endsWith(":ended");
            this.tokens.put(ended ? token.substring(0, token.length() - 6) : token, !ended);
        }
        this.formsFile = formsFile;
        String pem = new String(Files.readAllBytes(privateKeyFile), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----|\\s", "");
        privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/verify", exchange -> answer(exchange, false));
        server.createContext("/forms", exchange -> answer(exchange, true));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean upload) throws IOException {
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        Boolean active = tokens.get(exchange.getRequestHeaders().getFirst("Token"));
        String reply;
        if (active == null) {
            reply = failure("INVALID_TOKEN");
        } else if (!active) {
            reply = failure("SURVEY_FINISHED");
        } else if (!upload) {
            reply = "{\"status\":\"SUCCESS\",\"data\":\"\"}";
        } else {
            String form;
            try {
                form = decrypt(field(body, "secret"), field(body, "iv"), field(body, "cipher")).trim();
            } catch (Exception e) {
                form = "";
            }
            if (form.startsWith("{") && form.endsWith("}")) {
                Files.write(formsFile, (form + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                reply = "{\"status\":\"SUCCESS\",\"data\":\"\"}";
            } else {
                reply = failure("INVALID_FORM");
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String decrypt(String secret, String iv, String cipherText) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(secret));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(iv)));
        return new String(aes.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    private static String failure(String data) {
        return "{\"status\":\"FAILURE\",\"data\":\"" + data + "\"}";
    }

    /** A string field of the request's JSON body, with Gson's unicode escapes (it writes = as u003d) undone. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!m.find()) {
            throw new IllegalArgumentException("missing " + name);
        }
        Matcher u = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(m.group(1));
        StringBuffer out = new StringBuffer();
        while (u.find()) {
            u.appendReplacement(out, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(u.group(1), 16))));
        }
        return u.appendTail(out).toString();
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        String[] tokens = java.util.Arrays.copyOfRange(args, 2, args.length);
        StudyServer server = new StudyServer(Integer.parseInt(args[0]), Paths.get(args[1]),
                Paths.get("stubs/server/private_key.pem"), tokens);
        System.out.println("Study server on http://127.0.0.1:" + server.port() + " for " + server.tokens);
    }
}
