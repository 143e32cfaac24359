/*
 * Receives Firebase data messages and turns them into local notifications. onMessageReceived reads
 * the channel, title and body from the data map. It decodes the actions entry as a JSON map of
 * strings to get the phone number and icd id. A complete message then goes to
 * PushNotificationProvider, with a new id taken from the counter this instance keeps.
 */
package com.velnoren.sensi.notifications

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

@SuppressLint(
    "MissingFirebaseInstanceTokenRefresh",
    "We are handling the SuppressLint in the [com.velnoren.sensi.notifications.PushTokenModel]. The user needs to be authenticated in order for us to send their token to the api."
)
class PushMessagingService(
    val notificationProvider: PushNotificationProvider = PushNotificationProvider(),
    var pushNotificationId: Int = 0
) : FirebaseMessagingService() {
    private val channelIdKey: String = "android_channel_id"
    private val titleKey: String = "title"
    private val bodyKey: String = "body"
    private val actionsKey: String = "actions"
    private val phoneKey: String = "phone"
    private val icdIdKey: String = "icd_id"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("PushMessagingService.onMessageReceived:${remoteMessage.data}")

        // A message with no data payload produces no notification.
        if (remoteMessage.data.isEmpty()) { return }

        val channelId = remoteMessage.data[channelIdKey].orEmpty()
        val title = remoteMessage.data[titleKey].orEmpty()
        val body = remoteMessage.data[bodyKey].orEmpty()
        // A missing actions entry leaves actions null, so the phone and icd id both become empty.
        // An actions value that is not a JSON object of strings makes decodeFromString throw.
        val actions: Map<String, String>? = remoteMessage.data[actionsKey]?.let {
            Json.decodeFromString(
                MapSerializer(String.serializer(), String.serializer()),
                it
            )
        }
        val phoneNumber: String = actions?.get(phoneKey).orEmpty()
        val icdId: String = actions?.get(icdIdKey).orEmpty()

        // The phone number is optional and only adds the call action; the other four values must
        // all be non-empty, or nothing is shown.
        if (channelId.isNotEmpty() && title.isNotEmpty() && body.isNotEmpty() && icdId.isNotEmpty()) {
            // The counter is incremented before use, so this instance's first notification gets id
            // 1, and request codes 2 and 3.
            pushNotificationId = pushNotificationId.inc()
            notificationProvider.showNotification(
                context = this,
                channelId = channelId,
                title = title,
                body = body,
                contractorPhoneNumber = phoneNumber,
                icdId = icdId,
                notificationId = pushNotificationId
            )
        }
    }
}
