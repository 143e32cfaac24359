/*
 * Reports whether notifications are enabled, treating a null manager as notifications disabled.
 */
package com.velnoren.sensi.util.wrappers

import androidx.core.app.NotificationManagerCompat

class NotificationManagerCompatWrapper(private val notificationManager: NotificationManagerCompat?) :
    NotificationManagerWrapper {
    override fun areNotificationsEnabled(): Boolean {
        return notificationManager?.areNotificationsEnabled()?: false
    }
}
