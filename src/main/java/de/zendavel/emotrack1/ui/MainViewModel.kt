/*
 * Holds the loaded question list and the upload form for one survey, and performs the upload.
 * onSubmitClick writes survey metadata into the form and then uploads it on an IO thread. Loading,
 * Error and Success are reported through uploadStatus on the main thread, which MainActivity and
 * BaseProgressDialog observe.
 */
package de.zendavel.emotrack1.ui

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.util.Log

import de.zendavel.emotrack1.db.loadQuestions
import de.zendavel.emotrack1.db.ISettings
import de.zendavel.emotrack1.model.NetworkStatus
import de.zendavel.emotrack1.network.UploadService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.json.JSONArray

class MainViewModel(
        application: Application,
        val settings: ISettings,
        private val uploadService: UploadService,
        private val isFromNotification: Boolean = false
) : AndroidViewModel(application) {

    val questions = loadQuestions(application.applicationContext)
    val isLastQuestion = ObservableBoolean(false)

    /**
     * Starts from the form in settings; MainActivity replaces it with loadUploadForm on a fresh
     * start.
     */
    var uploadForm = settings.uploadForm
    val uploadStatus = MutableLiveData<NetworkStatus>()


    fun onSubmitClick() {
        uploadForm.run {
            put("id", settings.readToken())
            put("date", settings.readSurveyBeginTime().millis)
            // Example: a begin time of 10:00:00 and a submit at 10:02:30 give a duration of 150.
            put("duration", Seconds.secondsBetween(settings.readSurveyBeginTime(), DateTime()).seconds)
            put("wake_time", settings.readAlarmFromHour())
            put("sleep_time", settings.readAlarmUntilHour())
            put("response_type", if (isFromNotification) "prompt" else "initiativ")
            put("notification_times", JSONArray(settings.readNotificationTimes()))
        }

        Log.d("MAIN", uploadForm.toString())

        uploadService.upload(uploadForm.toString(), getApplication())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { uploadStatus.value = NetworkStatus.Loading }
                .doOnError { uploadStatus.value = NetworkStatus.Error(it.message) }
                .subscribe { uploadStatus.value = NetworkStatus.Success("") }
    }
}
