/*
 * Receives each reminder alarm and posts a notification that opens MainActivity, flagged as coming
 * from a notification, and dismisses itself when tapped.
 */
package de.zendavel.emotrack1

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import de.zendavel.emotrack1.ui.MainActivity

class NotificationService: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val mBuilder = NotificationCompat.Builder(context, "NEW_SURVEY")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_msg))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.putExtra("IS_FROM_NOTIFICATION", true)
        // NEW_TASK is needed to start an activity from a receiver's context, which is not an
        // activity.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        val contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0)
        mBuilder.setContentIntent(contentIntent)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every post uses the same id, so a new reminder replaces one still showing rather than
        // stacking.
        nm.notify(NOTIF_ID, mBuilder.build())
    }

    companion object {
        private var NOTIF_ID = 1
    }
}
