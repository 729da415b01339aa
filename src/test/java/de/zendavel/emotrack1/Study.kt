package de.zendavel.emotrack1

import de.zendavel.emotrack1.db.SettingsManager
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import stubs.server.StudyServer
import java.nio.file.Files
import java.nio.file.Paths

/** Test helper: the study server replacement on 127.0.0.1, with the app pointed at it. */
class Study(vararg tokens: String) {
    private val formsFile = Files.createTempFile("forms", ".jsonl")
    private val server = StudyServer(0, formsFile, Paths.get("stubs/server/private_key.pem"), *tokens)

    init {
        System.setProperty("study.server", "http://127.0.0.1:${server.port()}")
    }

    /** The forms the server decrypted and kept. */
    fun forms(): List<JSONObject> = Files.readAllLines(formsFile).map { JSONObject(it) }

    fun stop() = server.stop()

    companion object {
        fun settings() = SettingsManager(RuntimeEnvironment.getApplication())

        /** A participant logged in with [token] and the default hours. */
        fun loggedIn(token: String) = settings().apply {
            saveToken(token)
            saveAlarmHours(4, 14)
        }
    }
}
