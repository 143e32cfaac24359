/*
 * Puts creation of the deep-link builder, the notification builder and the notification manager
 * behind one interface, so PushNotificationProvider gets each of them from a single replaceable
 * dependency.
 */
package com.velnoren.sensi.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder

interface IPushNotificationDependencies {
    fun navDeepLinkBuilder(context: Context): NavDeepLinkBuilder
    fun notificationCompatBuilder(context: Context, channelId: String): NotificationCompat.Builder
    fun notificationManagerCompat(context: Context): NotificationManagerCompat
}
