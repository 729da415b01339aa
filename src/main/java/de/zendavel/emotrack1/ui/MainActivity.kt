/*
 * Runs one survey session. It shows question fragments one at a time and watches the view model's
 * upload status, showing the progress dialog while the upload runs and moving to the ending screen
 * on success. A NoTokenException sends the user to login instead. onCreate first skips the survey
 * entirely if the last upload was less than 15 minutes ago. Settings are injected before
 * super.onCreate, and the view model is built lazily from them, so it must not be touched before
 * injection.
 */
package de.zendavel.emotrack1.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.util.Log

import dagger.android.AndroidInjection

import de.zendavel.emotrack1.R
import de.zendavel.emotrack1.setupAlarmService
import de.zendavel.emotrack1.db.loadUploadForm
import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.db.NoTokenException
import de.zendavel.emotrack1.model.NetworkStatus
import de.zendavel.emotrack1.model.Question
import de.zendavel.emotrack1.network.UploadService
import de.zendavel.emotrack1.ui.ending.EndingActivity
import de.zendavel.emotrack1.ui.login.LoginActivity
import de.zendavel.emotrack1.ui.questions.CheckboxQuestionFragment
import de.zendavel.emotrack1.ui.questions.SelectionFragment
import de.zendavel.emotrack1.ui.questions.TextQuestionFragment
import de.zendavel.emotrack1.ui.questions.WeightCollectionFragment
import de.zendavel.emotrack1.ui.questions.WeightQuestionFragment

import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var settings: ISettings

    /**
     * Read once from the intent that started the activity; a missing extra counts as a
     * self-started survey.
     */
    private val isFromNotification by lazy { intent.getBooleanExtra("IS_FROM_NOTIFICATION", false) }

    val viewModel by lazy {
        val service = UploadService(settings.readToken())
        val factory = MainViewModelFactory(application, settings, service, isFromNotification)
        // ViewModelProviders returns the existing MainViewModel after a rotation, so the factory
        // and its service are only used when none exists yet for this activity.
        ViewModelProviders.of(this, factory).get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Example: an upload at 10:00 gives 10:15, so opening the app at 10:10 goes straight to
        // the ending screen without a new survey.
        val time = settings.readUploadTime().plusMinutes(15)
        if (time.isAfterNow) {
            startActivity(EndingActivity.surveyFinishedIntent(this, false))
            finish()
            return
        }
        try {
            // These one-time steps run only on a fresh start, so recreation does not reset the
            // survey begin time or the form.
            if (savedInstanceState == null) {
                settings.saveSurveyBeginTime()
                // commit writes synchronously, so the removal is stored before the next steps run.
                settings.answers.edit().remove("UPLOAD").commit()
                viewModel.uploadForm = loadUploadForm(this)
                setupAlarmService(this)
            }
            Log.d("MAIN", "isFromNotification: $isFromNotification")
            viewModel.uploadStatus.observe(this, Observer<NetworkStatus> { state ->
                // After a rotation the retained dialog is still shown, and Loading comes again.
                if (state == NetworkStatus.Loading && supportFragmentManager.findFragmentByTag("UPLOAD_DIALOG") == null) {
                    BaseProgressDialog.newInstance(viewModel.uploadStatus)
                            .show(supportFragmentManager, "UPLOAD_DIALOG")
                } else if (state is NetworkStatus.Success<*>) {
                    // The saved upload time is what the 15-minute check at the top of onCreate
                    // compares against.
                    settings.increaseUserCredits()
                    settings.saveUploadTime()
                    // The flag is true only when the survey was not opened from a notification.
                    startActivity(EndingActivity.surveyFinishedIntent(this, !isFromNotification))
                    finish()
                }
            })
            // After recreation the FragmentManager restores the current question itself, so the
            // first one is added only on a fresh start, tagged "0".
            if (savedInstanceState == null) {
                supportFragmentManager
                        .beginTransaction()
                        .replace(android.R.id.content, nextQuestionFragment(0), "0")
                        .commit()
            }
        } catch (e: NoTokenException) {
            // A NoTokenException from any step above replaces the survey with the login screen.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent restarts the activity from scratch, so isFromNotification and the start
        // checks are evaluated again for that intent.
        startActivity(intent)
        finish()
    }

    private fun nextQuestionFragment(index: Int): Fragment {
        // index must lie within questions, otherwise the lookup throws.
        val question = viewModel.questions[index]
        val name = when (question) {
            is Question.WeightQuestion -> WeightQuestionFragment::class.java.name
            is Question.WeightCollectionQuestion -> WeightCollectionFragment::class.java.name
            is Question.TextQuestion -> TextQuestionFragment::class.java.name
            is Question.SelectionQuestion -> SelectionFragment::class.java.name
            is Question.MultiSelectionQuestion -> CheckboxQuestionFragment::class.java.name
        }
        val args = Bundle().apply {
            putInt("INDEX", index)
            // Example: with 5 questions, index 4 sets IS_LAST_QUESTION to true.
            putBoolean("IS_LAST_QUESTION", index == viewModel.questions.size - 1)
            putParcelable("QUESTION", question)
        }
        // The fragment is created from its class name and arguments, so the system can rebuild it
        // from the same Bundle.
        return Fragment.instantiate(this, name, args)
    }

    /**
     * Takes the index of the current question and shows the next one. The back stack entry is
     * named after the new index so Back returns to the previous question, and card_view is
     * animated as the shared element "card".
     */
    fun showNextQuestion(index: Int) {
        supportFragmentManager.beginTransaction()
                .addSharedElement(findViewById(R.id.card_view), "card")
                .replace(android.R.id.content, nextQuestionFragment(index + 1))
                .addToBackStack("${index + 1}")
                .commit()
    }
}
