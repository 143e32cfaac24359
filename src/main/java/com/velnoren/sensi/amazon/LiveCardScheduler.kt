/*
 * Works out when the next live card broadcast should fire and registers a single wall-clock wakeup
 * alarm that sends the SHOW intent to this package. Each call replaces the previously registered
 * alarm rather than adding another.
 */
package com.velnoren.sensi.amazon

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.joda.time.DateTime

/**
 * The job of LiveCardScheduler is to schedule another Live Card Broadcast Event
 *
 */
class LiveCardScheduler(private val appContext: Context) {
    /**
     * Keeps today's date, moves to the given hour and zeroes the minutes and seconds.
     */
    private fun millisAtHour(hour: Int) = DateTime.now().withHourOfDay(hour).withMinuteOfHour(0).withSecondOfMinute(0).millis

    fun computeNextTriggerTime(): Long =
        when {
            // Odd days of the month skip ahead; for example, at 15:00 on the 7th the trigger is
            // 06:00 on the 8th.
            DateTime.now().dayOfMonth().get() % 2 == 1 -> DateTime.now().plusDays(1).withHourOfDay(6).withMinuteOfHour(0).withSecondOfMinute(0).millis
            // Even days pick the next slot among 6, 11, 13, 18 and 22 o'clock; for example, 12:30
            // on the 8th yields 13:00.
            DateTime.now().hourOfDay().get() < 6 -> millisAtHour(6)
            DateTime.now().hourOfDay().get() < 11 -> millisAtHour(11)
            DateTime.now().hourOfDay().get() < 13 -> millisAtHour(13)
            DateTime.now().hourOfDay().get() < 18 -> millisAtHour(18)
            DateTime.now().hourOfDay().get() < 22 -> millisAtHour(22)
            else -> DateTime.now().plusDays(2).withHourOfDay(6).withMinuteOfHour(0).withSecondOfMinute(0).millis
        }

    fun scheduleNextLiveCard() {
        // Bound to this package: since Android 8 an implicit broadcast never reaches the
        // manifest-registered LiveCardBroadcastReceiver.
        val liveCardIntent = Intent("com.velnoren.sensi.livecards.SHOW").setPackage(appContext.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so AlarmManager.set
        // overwrites the earlier alarm.
        val pendingIntentWithParams = PendingIntent.getBroadcast(appContext, 0, liveCardIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, computeNextTriggerTime(), pendingIntentWithParams)
    }
}
