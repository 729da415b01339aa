/*
 * Crypto helpers for hybrid encryption: generateSecretKey makes a random 128-bit AES key,
 * generateIv a random 16-byte IV, and encrypt turns a string into Base64 AES-CBC ciphertext with
 * them; encryptSecret then wraps the key with a bundled RSA public key. A receiver needs both the
 * wrapped key and the IV to decrypt. The algorithm settings are mutable top-level vars read at
 * each call.
 */
package de.zendavel.emotrack1.model

import android.content.Context
import android.util.Base64

import de.zendavel.emotrack1.R

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

var PROVIDER = "BC"
var PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC"
var PASSWORD_CIPHER_ALGORITHM = "RSA/NONE/OAEPWithSHA1AndMGF1Padding"
var RANDOM_ALGORITHM = "SHA1PRNG"
var DATA_CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
var IV_LENGTH = 16
var SECRET_LENGTH = 128


fun generateSecretKey(): SecretKey {
    val keyGenerator = KeyGenerator.getInstance("AES", PROVIDER)
    keyGenerator.init(SECRET_LENGTH)
    return keyGenerator.generateKey()
}

// Wraps the AES key with the bundled RSA public key (res/raw/pub)
fun encryptSecret(secretKey: SecretKey, context: Context): String {
    val keyBytes = context.resources.openRawResource(R.raw.pub).use { it.readBytes() }
    val publicSpec = X509EncodedKeySpec(keyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    val pk = keyFactory.generatePublic(publicSpec)
    val cipher = Cipher.getInstance(PASSWORD_CIPHER_ALGORITHM)
    cipher.init(Cipher.ENCRYPT_MODE, pk)

    val encoded = secretKey.encoded

    return Base64.encodeToString(cipher.doFinal(encoded), Base64.NO_WRAP)
}

/**
 * The IV must be 16 bytes, the AES block size, and the same IV is needed to decrypt; the UTF-8
 * bytes are padded with PKCS5 before encryption.
 */
fun encrypt(data: String, secretKey: SecretKey, iv: ByteArray): String {
    val cipher = Cipher.getInstance(DATA_CIPHER_ALGORITHM, PROVIDER)
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))

    return Base64.encodeToString(
        cipher.doFinal(data.toByteArray(Charset.forName("UTF-8"))),
        Base64.NO_WRAP
    )
}

fun generateIv(): ByteArray {
    val random = SecureRandom.getInstance(RANDOM_ALGORITHM)
    val ivBytes = ByteArray(IV_LENGTH, { 0.toByte() })
    random.nextBytes(ivBytes)
    return ivBytes
}

val hexArray = "0123456789ABCDEF".toCharArray()

/**
 * Each byte becomes two uppercase digits, high nibble first: byte -1 gives v = 255, 255 ushr 4 =
 * 15 and 255 and 15 = 15, so FF.
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexChars = CharArray(bytes.size * 2)
    for (j in bytes.indices) {
        val v = bytes[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray[v ushr 4]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}
