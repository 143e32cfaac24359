package com.velnoren.sensi.util.wrappers

/**
 * Wraps interaction with NotificationManagerCompat
 */
interface NotificationManagerWrapper {
    /**
     * Returns false when notifications are off for this app.
     */
    fun areNotificationsEnabled(): Boolean
}
