/*
 * Builds a broadcast PendingIntent by handing the context, request code, intent and flags
 * unchanged to PendingIntent.getBroadcast and returning its nullable result.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class PendingIntentWrapper {
    fun createPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }
}
