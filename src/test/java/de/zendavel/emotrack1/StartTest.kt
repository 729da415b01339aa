/*
 * Checks under Robolectric that launching MainActivity with nothing set up first ends on
 * LoginActivity, showing the expected texts with its button disabled.
 */
package de.zendavel.emotrack1

import android.widget.Button
import de.zendavel.emotrack1.ui.MainActivity
import de.zendavel.emotrack1.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallLandsOnLogin() {
        val activity = Screen.follow(MainActivity::class.java)

        assertEquals(LoginActivity::class.java, activity.javaClass)
        assertEquals(listOf("[Anmeldeschlüssel]", "<08:00>", "<18:00>", "Weiter {disabled}", "EmoTrack"), Screen.texts(activity))
        // single() also fails the test unless the screen holds exactly one Button.
        assertFalse(Screen.views(activity, Button::class.java).single().isEnabled)
    }
}
