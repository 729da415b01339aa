/*
 * On any broadcast it receives, once Dagger injects settings, it recreates today's reminders and
 * the daily midnight alarm, but only if alarms were saved and the study is not finished.
 */
package de.zendavel.emotrack1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import de.zendavel.emotrack1.db.ISettings
import javax.inject.Inject

class BootEventReceiver: BroadcastReceiver() {
    @Inject
    lateinit var settings: ISettings
    override fun onReceive(context: Context, intent: Intent?) {
        AndroidInjection.inject(this, context)
        if(settings.readAlarmSaved() && !settings.readStudyFinished()) {
            createReminders(context, settings)
            setupAlarmService(context)
        }
    }
}
