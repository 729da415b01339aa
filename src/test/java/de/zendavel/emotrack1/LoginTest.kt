/*
 * Tests login: refusal of an unknown token, a successful login and its stored defaults, the rule
 * that enables the Next button, alarm hours, the empty token, and how TokenService reports
 * failures. Each test runs against the Study helper started with the tokens shown, and stop shuts
 * it down afterwards.
 */
package de.zendavel.emotrack1

import android.app.AlarmManager
import android.content.Context
import android.widget.Button
import android.widget.Spinner
import de.zendavel.emotrack1.db.NoTokenException
import de.zendavel.emotrack1.network.TokenService
import de.zendavel.emotrack1.ui.MainActivity
import de.zendavel.emotrack1.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val study = Study("abc123", "old456:ended")

    @After
    fun stop() = study.stop()

    @Test
    fun loginIsRefusedForAnUnknownTokenAndWorksForAnActiveOne() {
        val login = Screen.follow(MainActivity::class.java)

        Screen.type(login, "wrong")
        Screen.tap(login, "Weiter")
        // After a refused token the login scene is shown again with its Weiter button. The typed
        // text stays in the field, and no alarm setting is saved.
        Screen.idleUntil { Screen.texts(login).contains("Weiter") }
        assertEquals("[wrong]", Screen.texts(login)[0])
        assertFalse(Study.settings().readAlarmSaved())

        Screen.type(login, "abc123")
        Screen.tap(login, "Weiter")
        Screen.idleUntil { login.isFinishing }
        val main = Screen.next(login)

        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals("Wie fühlen Sie sich gerade?", Screen.texts(main)[0])
        val settings = Study.settings()
        assertEquals("abc123", settings.readToken())
        // Without a choice on the spinners, a login stores 8 and 18 as the alarm hours, five
        // notification times, and one alarm repeating daily.
        assertEquals(8, settings.readAlarmFromHour())
        assertEquals(18, settings.readAlarmUntilHour())
        assertEquals(5, settings.readNotificationTimes().size)
        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertTrue(alarms.any { it.interval == AlarmManager.INTERVAL_DAY })
    }

    @Test
    fun nextNeedsATokenAndMoreThanNineHours() {
        val login = Screen.follow(LoginActivity::class.java)
        val next = Screen.views(login, Button::class.java).single()
        val (from, until) = Screen.views(login, Spinner::class.java)

        assertFalse(next.isEnabled)
        Screen.type(login, "abc123")
        assertTrue(next.isEnabled)
        // Using the mapping the next test shows (position 0 reads as 4, position 19 as 23), until
        // 13 means 17:00. Against the default 8:00 that is 9 hours, which is not enough. Then from
        // 3 means 7:00, which gives 10 hours and enables the button.
        until.setSelection(13)
        Screen.idle()
        assertFalse(next.isEnabled)
        from.setSelection(3)
        Screen.idle()
        assertTrue(next.isEnabled)
    }

    @Test
    fun savedHoursAreTheHoursOfTheChosenAlarms() {
        val settings = Study.settings()
        settings.saveAlarmHours(0, 19)

        // Spinner positions are stored as hours four higher: 0 becomes 4 and 19 becomes 23.
        assertEquals(4, settings.readAlarmFromHour())
        assertEquals(23, settings.readAlarmUntilHour())
        assertTrue(settings.readAlarmSaved())
    }

    @Test(expected = NoTokenException::class)
    fun anEmptyTokenReadsAsNoToken() {
        Study.settings().saveToken("")
        Study.settings().readToken()
    }

    @Test
    fun aFailureAnswerBecomesAnErrorWithItsData() {
        // verify reports a failure as a value whose message is the answer's error code, and yields
        // null for an active token instead of an error.
        assertEquals("INVALID_TOKEN", TokenService().verify("nobody").blockingGet()?.message)
        assertEquals("SURVEY_FINISHED", TokenService().verify("old456").blockingGet()?.message)
        assertEquals(null, TokenService().verify("abc123").blockingGet())
    }
}
