/*
 * Default IPushNotificationDependencies: it creates a new NavDeepLinkBuilder and
 * NotificationCompat.Builder on each call and wraps the context in a NotificationManagerCompat.
 * PushNotificationProvider uses it unless it is given another implementation.
 */
package com.velnoren.sensi.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder

class PushNotificationDependencies : IPushNotificationDependencies {

    /**
     * A fresh builder on each call matters, because the provider configures a separate one for
     * every PendingIntent.
     */
    override fun navDeepLinkBuilder(context: Context): NavDeepLinkBuilder {
        return NavDeepLinkBuilder(context)
    }

    override fun notificationCompatBuilder(
        context: Context,
        channelId: String
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }

    override fun notificationManagerCompat(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }
}
