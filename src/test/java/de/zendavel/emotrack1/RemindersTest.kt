/*
 * Tests reminders: the daily set of notification times with its alarms, the midnight alarm that
 * renews them, where random prompt times fall, the notification that opens a prompted survey, and
 * rebuilding alarms after a boot only while the study is running.
 */
package de.zendavel.emotrack1

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import de.zendavel.emotrack1.ui.MainActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun remindersAreSetForTheDayAndRenewedAtMidnight() {
        // Positions 0 and 19 are saved as hours 4 to 23, as LoginTest shows.
        val settings = Study.loggedIn("abc123").apply { saveAlarmHours(0, 19) }
        createReminders(app, settings)
        setupAlarmService(app)

        val times = settings.readNotificationTimes().map { it.toLong() }
        val midnight = alarms.scheduledAlarms.single { it.interval == AlarmManager.INTERVAL_DAY }
        val reminders = alarms.scheduledAlarms - midnight
        assertEquals(5, times.size)
        // Only the future notification times get an alarm. The one repeating alarm fires at the
        // start of the next day.
        assertEquals(times.filter { it > System.currentTimeMillis() }.sorted(), reminders.map { it.triggerAtTime }.sorted())
        assertEquals(DateTime().plusDays(1).withTimeAtStartOfDay().millis, midnight.triggerAtTime)

        // Clears the times so that firing the midnight alarm must create five new ones.
        settings.saveNotificationTimes(emptySet())
        alarms.fireAlarm(midnight)
        Screen.idle()
        assertEquals(5, settings.readNotificationTimes().size)
    }

    @Test
    fun promptsFallInTheirWindows() {
        repeat(200) {
            // The times are random, so the check repeats 200 times. The span from 8 to 22 is 840
            // minutes, which splits into six gaps of 140. Value i must lie within 40 of (i+1)*140;
            // for example, the first value must fall in [100, 180) and the second in [240, 320).
            createTimePrompts(8, 22).forEachIndexed { i, minutes ->
                assertTrue(minutes >= (i + 1) * 140 - 40 && minutes < (i + 1) * 140 + 40)
            }
        }
    }

    @Test
    fun aReminderShowsTheNotificationThatOpensTheSurveyAsPrompted() {
        val study = Study("abc123")
        Study.loggedIn("abc123")
        // A reminder broadcast must post one notification on the NEW_SURVEY channel. The channel
        // is created with its German name.
        app.sendBroadcast(Intent(app, NotificationService::class.java))
        Screen.idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("NEW_SURVEY", notification.channelId)
        assertEquals("Neue Fragebögen", manager.getNotificationChannel("NEW_SURVEY").name)

        val main = Screen.follow(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent) as MainActivity
        main.viewModel.onSubmitClick()
        Screen.idleUntil { main.isFinishing }
        // Opening the survey from the notification's intent marks the form as prompt, not
        // initiativ.
        assertEquals("prompt", study.forms().single().getString("response_type"))
        study.stop()
    }

    @Test
    fun bootRebuildsRemindersOnlyWhileTheStudyRuns() {
        val settings = Study.loggedIn("abc123")
        // With the study finished, a boot broadcast must schedule no alarms at all.
        settings.saveStudyFinished()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Screen.idle()
        assertEquals(0, alarms.scheduledAlarms.size)

        // Clears the finished flag directly, so the next boot rebuilds the daily alarm and five
        // notification times.
        settings.settings.edit().putBoolean("IS_STUDY_FINISHED", false).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Screen.idle()
        assertTrue(alarms.scheduledAlarms.any { it.interval == AlarmManager.INTERVAL_DAY })
        assertEquals(5, settings.readNotificationTimes().size)
    }
}
