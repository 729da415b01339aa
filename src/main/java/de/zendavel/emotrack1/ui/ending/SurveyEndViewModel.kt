package de.zendavel.emotrack1.ui.ending

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.CountDownTimer

import de.zendavel.emotrack1.db.ISettings

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * The survey ending view model
 * Used to display the remaining survey time and collected credits to the user
 */
class SurveyEndViewModel(application: Application, settings: ISettings)
    : AndroidViewModel(application) {

    // An observable ref to the collected user credits value
    val credits = ObservableInt(settings.readUserCredits())
    // An observable flag to indicate starting of the new survey available
    val isNewSurveyEnabled = ObservableBoolean(false)
    // An observable reference to the remaining timer text
    val timer = ObservableField<String>("")
    // Cancelled when the view model is cleared, so it does not tick on for a closed screen
    private val countDownTimer: CountDownTimer

    /**
     * Started once per view model, so a recreated activity keeps the running countdown. If upload
     * time plus 15 minutes has passed, remainingMillis is zero or negative and CountDownTimer
     * calls onFinish at once, enabling the button.
     */
    init {
        // The next upload moment is the current upload time + 15 minutes
        val nextUploadTime = settings.readUploadTime().plusMinutes(15)
        // Calculate the amount of time left to activate a new survey
        val remainingMillis = nextUploadTime.millis - DateTime().millis
        // Create and run a count down timer
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            // Period type, that shows time in minutes/seconds format
            val periodFormatter = PeriodType.time().withHoursRemoved()

            /**
             * Called once each 1000 ms and shows the remaining minutes
             * left until the next upload window
             */
            override fun onTick(millisUntilFinished: Long) {
                // Hours are removed, so minutes carry the full total: 4,325,000 ms gives 72 min 5
                // s, shown as " (72:05)".
                val period = Period(millisUntilFinished, periodFormatter)
                // Append 0 before remaining seconds
                var seconds = if (period.seconds < 10) "0" + period.seconds else period.seconds.toString()
                // Show formatted string in the timer text
                timer.set(" (${period.minutes}:${seconds})")
            }

            /**
             * Called once when the timer has finished
             */
            override fun onFinish() {
                // Clear the text
                timer.set("")
                // Enable the survey button
                isNewSurveyEnabled.set(true)
            }
        }
        // Init the count down timer
        countDownTimer.start()
    }

    override fun onCleared() {
        countDownTimer.cancel()
    }
}
