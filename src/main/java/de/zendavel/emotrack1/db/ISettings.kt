/*
 * Typed reads and writes over two SharedPreferences stores. The settings store holds alarm hours,
 * notification times, token, timestamps and credits, and answers holds the upload JSON.
 * Implementers supply both stores, the alarm labels and the upload form. Each write uses edit()
 * and apply(), so later reads see it at once while the disk write is asynchronous. Reads fall back
 * to defaults when a key is missing.
 */
package de.zendavel.emotrack1.db

import android.content.SharedPreferences
import org.joda.time.DateTime
import org.json.JSONObject

interface ISettings {
    val settings: SharedPreferences
    val answers: SharedPreferences

    fun readAlarmFromHour(): Int = settings.getInt("ALARM_FROM_HOUR", 8)
    fun readAlarmUntilHour(): Int = settings.getInt("ALARM_UNTIL_HOUR", 18)
    fun readNotificationTimes(): Set<String> = settings.getStringSet("NOTIFICATION_TIMES", setOf(""))
    @Throws(NoTokenException::class)
    fun readToken(): String = settings.getString("TOKEN", "").also {
        // An empty stored token counts as missing, so callers get NoTokenException until saveToken
        // has stored a non-empty value.
        if (it == "") {
            throw NoTokenException()
        }
    }
    fun readStudyFinished(): Boolean = settings.getBoolean("IS_STUDY_FINISHED", false)
    fun readAlarmSaved(): Boolean = settings.getBoolean("ALARM_SAVED", false)
    fun readUploadTime(): DateTime = DateTime(settings.getLong("LAST_UPLOAD_TIME", 0L))
    /**
     * With no BEGIN_TIME stored, the current time is returned but not saved.
     */
    fun readSurveyBeginTime(): DateTime = DateTime(settings.getLong("BEGIN_TIME", DateTime().millis))
    fun readUserCredits(): Int = settings.getInt("USER_CREDITS", 0)

    /** Store the hours of the selected alarm entries ("HH:mm") */
    fun saveAlarmHours(from: Int, until: Int) {
        // from and until are indices into alarms, and only the part before the colon is kept, so
        // an entry "09:30" stores 9.
        settings.edit()
                .putInt("ALARM_FROM_HOUR", alarms[from].split(":")[0].toInt())
                .putInt("ALARM_UNTIL_HOUR", alarms[until].split(":")[0].toInt())
                .putBoolean("ALARM_SAVED", true)
                .apply()
    }
    fun saveNotificationTimes(times: Set<Long>) {
        settings.edit().putStringSet("NOTIFICATION_TIMES", times.map { it.toString() }.toSet()).apply()
    }
    fun saveToken(token: String) {
        settings.edit().putString("TOKEN", token).apply()
    }
    fun saveStudyFinished() {
        settings.edit().putBoolean("IS_STUDY_FINISHED", true).apply()
    }
    fun saveUploadTime() {
        settings.edit().putLong("LAST_UPLOAD_TIME", DateTime().millis).apply()
    }
    fun saveSurveyBeginTime() {
        settings.edit().putLong("BEGIN_TIME", DateTime().millis).apply()
    }

    fun saveUploadJSON(json: JSONObject) {
        answers.edit().putString("UPLOAD", json.toString()).apply()
    }

    /** Increase user credits by 10, capped at 350 */
    fun increaseUserCredits() {
        // Example: 345 + 10 = 355 is stored as 350.
        val credits: Int = readUserCredits() + 10
        settings.edit().putInt("USER_CREDITS",if (credits >= 350) 350 else credits).apply()
    }

    val alarms: Array<String>

    val uploadForm: JSONObject
}
