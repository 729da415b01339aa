package de.zendavel.emotrack1

import de.zendavel.emotrack1.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start in its host here: Robolectric creates App from the manifest and the launcher
 * activity MainActivity, follows the screens it opens and prints the texts of the one it reaches.
 * The property "input" plays a user's steps, separated by ';': "type TEXT" into the first field,
 * "tap LABEL" (nothing on a disabled control), "slide N VALUE" on the Nth slider, "back"; the
 * screen is printed after each.
 * Not part of the default test run; the README shows the command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        var activity = Screen.follow(MainActivity::class.java)
        show(activity)
        for (step in System.getProperty("input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val words = step.split(" ")
            val rest = step.substringAfter(" ")
            when (words[0]) {
                "type" -> Screen.type(activity, rest)
                "tap" -> Screen.tap(activity, rest)
                "slide" -> Screen.slide(activity, words[1].toInt(), words[2].toInt())
                "back" -> activity.onBackPressed()
            }
            // Gives network answers time to come back, then follows any screen that opened.
            repeat(30) { Thread.sleep(50); Screen.idle() }
            activity = Screen.next(activity)
            show(activity)
        }
    }

    private fun show(activity: android.app.Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        Screen.texts(activity).forEach { println("  $it") }
    }
}
