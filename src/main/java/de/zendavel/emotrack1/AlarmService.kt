/*
 * Schedules survey reminders with AlarmManager in two stages. setupAlarmService sets a daily
 * wake-up broadcast to CreateNotificationsReceiver, which calls createReminders. createReminders
 * takes five random minute offsets from createTimePrompts and sets an exact alarm to
 * NotificationService for each one still ahead. It then saves all five times to settings.
 */
package de.zendavel.emotrack1

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import de.zendavel.emotrack1.db.ISettings
import java.util.Random
import org.joda.time.DateTime

fun setupAlarmService(context: Context) {
    val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Next midnight; reminders for the new day are created from there on once a day.
    val startTime = DateTime()
            .withHourOfDay(0)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
            .plusDays(1)
    val i = Intent(context, CreateNotificationsReceiver::class.java)
    // Reusing request code 999 makes a repeated call replace the daily alarm instead of adding
    // another.
    val createTimesIntent = PendingIntent.getBroadcast(context, 999, i, PendingIntent.FLAG_UPDATE_CURRENT)
    alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, startTime.millis,
            AlarmManager.INTERVAL_DAY, createTimesIntent)
}
fun createTimePrompts(wakeTime:Int ,sleepTime: Int): Array<Int> {
    val rnd = Random()
    // Offsets are minutes after wake time, drawn around the five inner boundaries of six equal
    // sections; e.g. wake 8, sleep 20 gives section 120 and buffer 30, so prompt i falls in
    // [(i+1)*120-30, (i+1)*120+30).
    val sectionLength = (sleepTime - wakeTime) * 60 / 6
    val bufferRange = (sectionLength - 60) / 2
    return Array(5) {i ->
        val timeStart = (i+1) * sectionLength - bufferRange
        val timeEnd = (i+1) * sectionLength + bufferRange
        // A span of six hours or less leaves a bound of zero or below, and nextInt throws.
        rnd.nextInt(timeEnd - timeStart) + timeStart
    }
}
fun createReminders(context: Context, settings: ISettings) {
    val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val times = createTimePrompts(settings.readAlarmFromHour(), settings.readAlarmUntilHour())
    val startTime = DateTime()
            .withHourOfDay(settings.readAlarmFromHour())
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
    val i = Intent(context, NotificationService::class.java)
    val timeSet = mutableSetOf<Long>()
    for((index, item) in times.withIndex()) {
        val notifTime = startTime.plusMinutes(item)
        timeSet.add(notifTime.millis)
        if(notifTime.isAfterNow) {
            // Distinct codes 1 to 5 keep the five alarms from replacing each other.
            val pendingIntent = PendingIntent.getBroadcast(context, index + 1, i,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, notifTime.millis, pendingIntent)
            Log.d("MAIN", "Creating alarm at " + notifTime)
        }

    }
    Log.d("MAIN", "Saving Notification Times: $timeSet")
    settings.saveNotificationTimes(timeSet)
}
