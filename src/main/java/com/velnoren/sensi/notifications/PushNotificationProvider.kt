/*
 * Builds and posts one notification per push message. showNotification registers the channel and
 * sets up a NotificationCompat.Builder with the title and body. It attaches deep-link
 * PendingIntents into NavPulseActivity's navigation graph: a view-reminder action that also serves
 * as the tap target, and a call-contractor action only when a phone number is given. Both intents
 * carry the icd id and the notification id as arguments, and the same id is used to post the
 * notification.
 */
package com.velnoren.sensi.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.common.wrappers.VersionProvider
import com.common.wrappers.VersionWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.util.createIcdIdBundle
import org.joda.time.DateTimeUtils

class PushNotificationProvider(
    val pushNotificationDependencies: IPushNotificationDependencies = PushNotificationDependencies(),
    private val versionWrapper: VersionProvider = VersionWrapper()
) {
    fun showNotification(
        context: Context,
        channelId: String,
        title: String,
        body: String,
        contractorPhoneNumber: String,
        icdId: String,
        notificationId: Int
    ) {

        // Everything runs in the manager's scope, so createNotificationChannel and notify below
        // are called on the NotificationManagerCompat; the channel uses its id as its visible
        // name.
        with(pushNotificationDependencies.notificationManagerCompat(context)) {
            // Since android Oreo notification channel is needed.
            createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            )

            val builder = pushNotificationDependencies.notificationCompatBuilder(context, channelId).apply {
                setSmallIcon(R.drawable.sensi_logo_blue)
                setContentTitle(title)
                setContentText(body)
                // VISIBILITY_PRIVATE hides the title and body on a secure lock screen.
                setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                // Auto-cancel dismisses the notification once its content intent is tapped.
                setAutoCancel(true)
                setStyle(NotificationCompat.BigTextStyle())
                // PRIORITY_HIGH applies before Android Oreo; on newer versions the channel's
                // IMPORTANCE_DEFAULT governs instead.
                priority = NotificationCompat.PRIORITY_HIGH
                // The timestamp is read through Joda's DateTimeUtils, whose clock can be fixed.
                setWhen(DateTimeUtils.currentTimeMillis())

                // Each navDeepLinkBuilder call returns a new builder, so the reminder and
                // contractor intents don't share destination or argument state.
                addAction(
                    0,
                    context.getString(R.string.view_reminder),
                    buildViewReminderIntent(
                        pushNotificationDependencies.navDeepLinkBuilder(context),
                        notificationId,
                        icdId
                    )
                )

                // With notification id 3, the contractor intent uses request code 7, while both
                // reminder intents use 6.
                if (contractorPhoneNumber.isNotEmpty()) {
                    val (actionName, intent) =
                        context.getString(R.string.call_contractor) to
                                buildContractorInfoIntent(
                                    pushNotificationDependencies.navDeepLinkBuilder(context),
                                    notificationId,
                                    icdId
                                )

                    addAction(0, actionName, intent)
                }
                // The tap target builds the reminder intent again with the same request code and
                // target, so the system returns the matching PendingIntent, with its extras
                // refreshed by FLAG_UPDATE_CURRENT.
                setContentIntent(
                    buildViewReminderIntent(
                        pushNotificationDependencies.navDeepLinkBuilder(context),
                        notificationId,
                        icdId
                    )
                )
            }

            // Posting with an id that is already shown replaces that notification.
            val notification = builder.build()

            // Use NotificationManagerCompat for backwards compatibility
            notify(notificationId, notification)
        }
    }

    companion object {
        /**
         * An odd request code derived from the notification id keeps this PendingIntent separate
         * from the reminder one (even code) and from other notifications' intents. Both
         * target NavPulseActivity and extras don't count when PendingIntents are compared, so
         * sharing a code would merge them.
         */
        private fun buildContractorInfoIntent(
            builder: NavDeepLinkBuilder,
            notificationId: Int,
            icdId: String
        ) = builder.apply {
            // setComponentName routes the deep link to NavPulseActivity rather than the app's
            // launcher activity.
            setGraph(R.navigation.sensi_nav)
            setComponentName(NavPulseActivity::class.java)
            setDestination(R.id.settingsContractorInfoFragment)

            // The arguments bundle holds the icd id from createIcdIdBundle, plus the notification
            // id under NOTIFICATION_ID.
            setArguments(createIcdIdBundle(icdId).apply {
                putInt(NOTIFICATION_ID, notificationId)
            })
        }
            .createTaskStackBuilder()
            .getPendingIntent(notificationId * 2 + 1, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        /**
         * Even request code derived from the notification id; this intent backs both the view
         * action and the content tap.
         */
        private fun buildViewReminderIntent(
            builder: NavDeepLinkBuilder,
            notificationId: Int,
            icdId: String
        ) = builder.apply {
            setGraph(R.navigation.sensi_nav)
            setComponentName(NavPulseActivity::class.java)
            setDestination(R.id.service_reminders_fragment)

            setArguments(createIcdIdBundle(icdId).apply {
                putInt(NOTIFICATION_ID, notificationId)
            })
        }
            .createTaskStackBuilder()
            .getPendingIntent(notificationId * 2, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        /**
         * Argument key for the notification id that is placed in both deep-link bundles.
         */
        const val NOTIFICATION_ID: String = "NOTIFICATION_ID"
    }
}
