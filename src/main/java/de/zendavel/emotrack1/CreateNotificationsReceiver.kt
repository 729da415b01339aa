/*
 * Target of the daily alarm from setupAlarmService; injection must run before settings is read,
 * and then createReminders schedules the new day's prompts.
 */
package de.zendavel.emotrack1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import de.zendavel.emotrack1.db.ISettings
import javax.inject.Inject

class CreateNotificationsReceiver: BroadcastReceiver() {

    @Inject
    lateinit var settings: ISettings
    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        createReminders(context, settings)
    }
}
