/*
 * Tests the ending screen. After an upload, it locks a new survey for fifteen minutes with a
 * countdown on its single button, and on finishing it cancels the reminder alarms that lie close
 * to the current time.
 */
package de.zendavel.emotrack1

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import de.zendavel.emotrack1.ui.MainActivity
import de.zendavel.emotrack1.ui.ending.EndingActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EndingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewSurveyWaitsFifteenMinutesAfterTheLastUpload() {
        Study.loggedIn("abc123").saveUploadTime()
        val ending = Screen.follow(MainActivity::class.java)
        val button = Screen.views(ending, Button::class.java).single()

        assertEquals(EndingActivity::class.java, ending.javaClass)
        assertFalse(button.isEnabled)
        // The countdown may read 15:00 or have ticked to 14:xx by the time it is checked, so both
        // minute values are accepted.
        assertTrue(button.text.matches(Regex("Neuer Fragebogen \\(1[45]:\\d\\d\\)")))

        // Advances the main looper's clock by the full fifteen minutes, which runs the countdown
        // to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertTrue(button.isEnabled)
        assertEquals("Neuer Fragebogen", button.text)
        button.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRemindersNearNowAreCancelled() {
        val hour = DateTime().hourOfDay
        // Puts the reminder window around now while keeping the whole 6-hour window inside the
        // day. For example, at 14:30, from is 12 and slots fall at 13:00 to 17:00. The slots
        // within 60 minutes of now are 14:00 and 15:00, so codes 2 and 3 must be cancelled and 1,
        // 4 and 5 must remain. At 00:30, from is 0 and only 01:00 is near.
        val from = maxOf(0, minOf(hour - 2, 18))
        Study.settings().settings.edit().putInt("ALARM_FROM_HOUR", from).putInt("ALARM_UNTIL_HOUR", from + 6).commit()
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val slots = (1..5).map { code ->
            val at = DateTime().withHourOfDay(from).withMinuteOfHour(0).plusHours(code)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, at.millis, PendingIntent.getBroadcast(app, code,
                    Intent(app, NotificationService::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
            code to at
        }

        Screen.follow(EndingActivity::class.java, EndingActivity.surveyFinishedIntent(app, true))

        // Near means strictly less than an hour before or after the slot. This is the set the
        // ending screen is expected to cancel, judged by each pending intent's request code.
        val near = slots.filter { (_, at) -> DateTime().isAfter(at.minusMinutes(60)) && DateTime().isBefore(at.plusMinutes(60)) }.map { it.first }
        val left = shadowOf(alarmManager).scheduledAlarms.map { shadowOf(it.operation).requestCode }
        assertTrue(near.isNotEmpty())
        assertEquals((1..5).filter { it !in near }, left.sorted())
    }
}
