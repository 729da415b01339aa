package de.zendavel.emotrack1

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import de.zendavel.emotrack1.di.DaggerAppComponent
import de.zendavel.emotrack1.model.errorMap
import de.zendavel.emotrack1.ui.ending.EndingActivity
import io.reactivex.plugins.RxJavaPlugins
import java.net.UnknownHostException
import javax.inject.Inject

class App: Application(), HasActivityInjector, HasBroadcastReceiverInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var broadcastInjector: DispatchingAndroidInjector<BroadcastReceiver>

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = broadcastInjector
    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun onCreate() {
        super.onCreate()

        // Injection must run before any activity or receiver asks for its injector.
        DaggerAppComponent
                .builder()
                .prefs(applicationContext)
                .build()
                .inject(this)

        // NotificationService posts on this channel; from Android 8 on nothing shows without it.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("NEW_SURVEY", getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = getString(R.string.channel_description)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        // Global Rx handler. "SURVEY_FINISHED" is a sentinel message that opens the ending screen.
        // Other messages map through errorMap, and the raw message is shown when no entry exists.
        // An error may come on any thread, so it is shown on the main one, where a Toast can be made.
        RxJavaPlugins.setErrorHandler({
            Handler(Looper.getMainLooper()).post {
                if(it is UnknownHostException) {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_SHORT).show()
                } else if(it.message == "SURVEY_FINISHED"){
                    startActivity(EndingActivity.studyFinishedIntent(applicationContext))
                } else {
                    Toast.makeText(applicationContext, errorMap[it.message] ?: it.message,
                            Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
