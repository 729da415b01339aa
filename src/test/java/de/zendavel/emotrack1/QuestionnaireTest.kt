/*
 * Runs questionnaires on MainActivity after a login and checks what they store and upload. The
 * page sequence is a mood slider, three sliders, a single choice, checkboxes, and a text field.
 * Separate tests cover the rule that enables Next on each page type, the handling of failure
 * answers and of errors from other threads, dialog state after recreation, listener replacement,
 * the credits cap, and parceling of questions.
 */
package de.zendavel.emotrack1

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.Button
import de.zendavel.emotrack1.model.NetworkStatus
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.model.errorMap
import de.zendavel.emotrack1.presentation.HiddenSeekBar
import de.zendavel.emotrack1.presentation.InteractionListener
import de.zendavel.emotrack1.presentation.setInteractionListener
import de.zendavel.emotrack1.ui.MainActivity
import de.zendavel.emotrack1.ui.ending.EndingActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    private val study = Study("abc123", "old456:ended")

    @After
    fun stop() = study.stop()

    /**
     * Stores the token as logged in before following MainActivity, so the flow starts on the
     * questionnaire rather than the login.
     */
    private fun start(token: String) = Study.loggedIn(token).let { Screen.follow(MainActivity::class.java) as MainActivity }

    private fun next(main: MainActivity) = Screen.views(main, Button::class.java).last()

    /**
     * A slider counts as shown only if it was laid out with a positive height, so hidden sliders
     * are left out of the count.
     */
    private fun assertSlidersShow(main: MainActivity, count: Int) =
            assertEquals(List(count) { true }, Screen.views(main, HiddenSeekBar::class.java).map { it.height > 0 })

    @Test
    fun aWholeQuestionnaireIsUploadedEncrypted() {
        val main = start("abc123")
        assertSlidersShow(main, 1)
        Screen.slide(main, 0, 7)
        Screen.tap(main, "Weiter")
        assertSlidersShow(main, 3)
        (0..2).forEach { Screen.slide(main, it, it + 1) }
        Screen.tap(main, "Weiter")
        Screen.tap(main, "Bei der Arbeit")
        Screen.tap(main, "Weiter")
        Screen.tap(main, "Familie")
        Screen.tap(main, "Weiter")
        Screen.type(main, "Alles gut")
        // Abschließen submits the form. The upload returns on another thread, so the test waits
        // until the activity finishes.
        Screen.tap(main, "Abschließen")
        Screen.idleUntil { main.isFinishing }

        val ending = Screen.next(main)
        assertEquals(EndingActivity::class.java, ending.javaClass)
        assertEquals("(10 of 350)", Screen.texts(ending)[0])
        val form = study.forms().single()
        // The single choice and the checkboxes are stored one-hot as 0 or 1 per answer key. Bei
        // der Arbeit sets only place_work, and Familie sets only with_family.
        assertEquals(listOf(7, 1, 2, 3, 0, 1, 0, 0, 1, 0, 0), listOf("mood", "joy", "anger", "fear",
                "place_home", "place_work", "place_away", "with_alone", "with_family", "with_friends",
                "with_colleagues").map { form.getInt(it) })
        assertEquals("Alles gut", form.getString("event"))
        assertEquals("abc123", form.getString("id"))
        // The survey was opened by the user, not from a notification, which RemindersTest shows as
        // prompt. The wake and sleep times come from the default alarm hours.
        assertEquals("initiativ", form.getString("response_type"))
        assertEquals(8, form.getInt("wake_time"))
        assertEquals(18, form.getInt("sleep_time"))
        assertTrue(listOf("date", "duration", "notification_times").all { form.has(it) })
    }

    @Test
    fun anUntouchedSliderIsStoredAsMinusOneAndBackReturns() {
        val main = start("abc123")
        Screen.tap(main, "Weiter")
        // A slider the user never touched is stored as -1, both in the view model's form and in
        // the copy kept in settings.
        assertEquals(-1, main.viewModel.uploadForm.getInt("mood"))
        assertEquals(-1, Study.settings().uploadForm.getInt("mood"))

        Screen.tap(main, "Zurück")
        assertEquals("Wie fühlen Sie sich gerade?", Screen.texts(main)[0])
    }

    @Test
    fun weightCollectionNeedsEverySlider() {
        val main = start("abc123")
        // The argument is the current question's position: 0 shows the three sliders that follow
        // the mood slider, 1 shows the single choice, and 2 shows the checkboxes.
        main.showNextQuestion(0)
        Screen.idle()
        Screen.slide(main, 0, 5)
        Screen.slide(main, 2, 5)
        assertFalse(next(main).isEnabled)
        Screen.slide(main, 1, 5)
        assertTrue(next(main).isEnabled)
    }

    @Test
    fun aChosenAnswerIsClearedByTappingItAgain() {
        val main = start("abc123")
        main.showNextQuestion(1)
        Screen.idle()
        Screen.tap(main, "Zu Hause")
        Screen.tap(main, "Unterwegs")
        // Position 0 holds the question text, so positions 1 to 3 are the three options. Choosing
        // Unterwegs unchecks Zu Hause.
        assertEquals(listOf("( ) Zu Hause", "( ) Bei der Arbeit", "(x) Unterwegs"), Screen.texts(main).subList(1, 4))
        Screen.tap(main, "Unterwegs")
        assertEquals("( ) Unterwegs", Screen.texts(main)[3])
        assertFalse(next(main).isEnabled)
    }

    @Test
    fun checkboxesNeedOneChecked() {
        val main = start("abc123")
        main.showNextQuestion(2)
        Screen.idle()
        // With no box checked, Next stays disabled. Unchecking the last box disables it again.
        assertFalse(next(main).isEnabled)
        Screen.tap(main, "Freunde")
        assertTrue(next(main).isEnabled)
        Screen.tap(main, "Freunde")
        assertFalse(next(main).isEnabled)
    }

    @Test
    fun aFailureAnswerReachesTheErrorHandler() {
        // The unknown token produces a toast with the message mapped for INVALID_TOKEN.
        val unknown = start("nobody")
        unknown.viewModel.onSubmitClick()
        Screen.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(errorMap["INVALID_TOKEN"], ShadowToast.getTextOfLatestToast())

        // The ended study's answer starts the study-end screen and records in settings that the
        // study is finished.
        val ended = start("old456")
        ended.viewModel.onSubmitClick()
        Screen.idleUntil { shadowOf(ended.application).peekNextStartedActivity() != null }
        assertEquals("Die Studie ist beendet. Vielen Dank für Ihre Teilnahme!", Screen.texts(Screen.next(ended))[0])
        assertTrue(Study.settings().readStudyFinished())
    }

    @Test
    fun anErrorFromAnotherThreadIsShownWithoutACrash() {
        var crash: Throwable? = null
        // The error is reported from a thread that is not the main thread. If the handler threw,
        // crash would be set; instead a toast must be posted to the main looper, which idle then
        // runs.
        val thread = Thread { RxJavaPlugins.onError(Throwable("INVALID_TOKEN")) }
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        thread.start()
        thread.join()
        Screen.idle()
        assertNull(crash)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun theUploadDialogIsGoneWhenTheProcessComesBack() {
        Study.loggedIn("abc123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A loading upload status shows the upload dialog. After the process is recreated from
        // saved state, no fragment tagged UPLOAD_DIALOG may remain.
        main.get().viewModel.uploadStatus.value = NetworkStatus.Loading
        Screen.idle()
        val state = Bundle()
        main.pause().saveInstanceState(state).stop()
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        Screen.idle()
        assertNull(restored.supportFragmentManager.findFragmentByTag("UPLOAD_DIALOG"))
    }

    @Test
    fun aReplacedInteractionListenerIsDetached() {
        val bar = HiddenSeekBar(RuntimeEnvironment.getApplication())
        var touches = 0
        val listener = object : InteractionListener {
            override fun OnHasInteractionChangeListener(hiddenSeekBar: HiddenSeekBar, hasInteraction: Boolean) {
                touches++
            }
        }
        setInteractionListener(bar, null, listener)
        // The second call passes the current listener as old and null as new, so the touch that
        // follows must reach nobody.
        setInteractionListener(bar, listener, null)
        Screen.touch(bar)
        assertEquals(0, touches)
    }

    @Test
    fun creditsStopAt350() {
        val settings = Study.settings()
        settings.settings.edit().putInt("USER_CREDITS", 345).commit()
        // Starting from 345, one increase is capped at 350, and a further increase leaves it at
        // 350.
        settings.increaseUserCredits()
        assertEquals(350, settings.readUserCredits())
        settings.increaseUserCredits()
        assertEquals(350, settings.readUserCredits())
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written value instead of the end.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun questionsSurviveAParcel() {
        // Null question texts on the inner weights must come back as null, and optional must come
        // back true.
        val weight = Question.WeightQuestion(null, arrayOf("wenig", "viel"), "w", true)
        val collection = roundTrip(Question.WeightCollectionQuestion("Q", arrayOf(weight, weight)), Question.WeightCollectionQuestion.CREATOR)
        assertEquals(listOf(null, null), collection.weights.map { it.question })
        assertArrayEquals(arrayOf("wenig", "viel"), collection.weights[1].values)
        assertEquals(true, collection.weights[1].optional)

        val selection = roundTrip(Question.SelectionQuestion("Q", arrayOf("a", "b"), arrayOf("ka", "kb")), Question.SelectionQuestion.CREATOR)
        assertArrayEquals(arrayOf("a", "b"), selection.answers)
        assertArrayEquals(arrayOf("ka", "kb"), selection.answerKeys)

        // A null third argument reads back as optional false.
        val text = roundTrip(Question.TextQuestion("Q", "k", null), Question.TextQuestion.CREATOR)
        assertEquals("k", text.answerKey)
        assertEquals(false, text.optional)
    }
}
