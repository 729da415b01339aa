/*
 * Shows one of two end screens, chosen by the integer "CODE" extra that the companion's intent
 * builders set. The survey-end screen binds SurveyEndViewModel through data binding. When the
 * "CANCEL_NOTIFICATION" extra is true, it also cancels any of today's alarms near the current
 * time. The study-end screen records in ISettings that the study is finished. Settings must be
 * injected before the lazy view model is first read, which onCreate ensures by injecting first,
 * and a new-survey tap returns to MainActivity and closes this activity.
 */
package de.zendavel.emotrack1.ui.ending

import android.app.AlarmManager
import android.app.PendingIntent
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log

import dagger.android.AndroidInjection

import de.zendavel.emotrack1.NotificationService
import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.databinding.SceneSurveyEndBinding
import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.ui.MainActivity

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * The end scene activity
 */
class EndingActivity : AppCompatActivity(), IEnding.View {

    companion object {
        private var SURVEY_FINISHED_CODE = 10001
        private var STUDY_FINISHED_CODE = 1000

        fun surveyFinishedIntent(context: Context, cancelNotification: Boolean) : Intent {
            val intent = Intent(context, EndingActivity::class.java)
            intent.putExtra("CANCEL_NOTIFICATION", cancelNotification)
            intent.putExtra("CODE", SURVEY_FINISHED_CODE)
            return intent
        }

        fun studyFinishedIntent(context: Context) : Intent {
            val intent = Intent(context, EndingActivity::class.java)
            // Clears the existing task so the study-end screen is the only one left, and lets the
            // intent be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("CODE", STUDY_FINISHED_CODE)
            return intent
        }
    }

    @Inject lateinit var settings: ISettings

    /**
     * Built on first access; it reads the injected settings, so touching it before injection
     * throws.
     */
    private val viewModel : SurveyEndViewModel by lazy {
        val factory = SurveyEndViewModelFactory(application, settings)
        ViewModelProviders.of(this, factory).get(SurveyEndViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // A missing "CODE" extra falls back to the study-finished screen; any other unknown value
        // leaves no content set.
        val finishCode = intent.getIntExtra("CODE", STUDY_FINISHED_CODE)
        if (finishCode == SURVEY_FINISHED_CODE) {
            val binding = DataBindingUtil.setContentView<SceneSurveyEndBinding>(this, R.layout.scene_survey_end)
            binding.apply {
                viewModel = this@EndingActivity.viewModel
                view = this@EndingActivity
            }

            if (intent.getBooleanExtra("CANCEL_NOTIFICATION", false))
                cancelNotification()
        }
        else if (finishCode == STUDY_FINISHED_CODE) {
            // End scene for study finished
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.scene_study_end)
            settings.saveStudyFinished()
        }
    }

    /**
     * This function checks, if the current time lies within an hour of one of today's alarms.
     * If so, that alarm is canceled.
     */
    private fun cancelNotification() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmFrom = settings.readAlarmFromHour()
        val alarmUntil = settings.readAlarmUntilHour()
        val alarmHoursRange = alarmUntil - alarmFrom
        // Integer division splits the window into six steps; e.g. from 8 until 20 gives 720 / 6 =
        // 120 minutes, so the five alarms fall at 10:00, 12:00, 14:00, 16:00 and 18:00.
        val minutesStep = alarmHoursRange * 60 / 6
        val todayDateTime = DateTime()
        val alarmDateBase = todayDateTime.withHourOfDay(alarmFrom).withMinuteOfHour(0)

        // Create array of 5 alarms that are set
        val todayAlarmsArray = Array(5, {
            i -> alarmDateBase.plusMinutes(minutesStep * (i + 1)) })

        for((index, time) in todayAlarmsArray.withIndex()) {
            // If we are in between the alarm time scope
            if (todayDateTime.isAfter(time.minusMinutes(60))
                    && todayDateTime.isBefore(time.plusMinutes(60))) {
                // Cancel the alarm
                val intent = Intent(this, NotificationService::class.java)
                // AlarmManager cancels only a pending intent with the same request code (index +
                // 1, so 1 to 5) and an equal intent, so these must match how the alarms were
                // scheduled.
                val pendingIntent = PendingIntent.getBroadcast(this, index + 1,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT)
                alarmManager.cancel(pendingIntent)

                Log.d("MAIN", "Cancelling alarm at $time")
            }
        }
    }

    /**
     * Restarts the application's main activity
     */
    override fun onNewSurveyClick() {
        // Show the main activity again
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        this.finish()
    }
}
