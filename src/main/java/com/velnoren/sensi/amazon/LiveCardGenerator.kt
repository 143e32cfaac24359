package com.velnoren.sensi.amazon

import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.PersistableBundle
import android.util.Log
import androidx.recommendation.app.ContentRecommendation
import com.velnoren.sensi.R
import org.joda.time.DateTime
import java.util.Locale

/**
 * LiveCardGenerator's job is to generate the actual live card. It performs
 * this function by acting as a wrapper for ContentRecommendation.Builder. It uses ContentRecommendation.Builder to
 * create the ContentRecommendation. From there, it extracts the notification, and fills in the extra data needed by the
 * Alexa Cards Service.
 *
 * @property appContext The application's context.
 */

class LiveCardGenerator(private val appContext: Context) {
    private val skillId = "amzn1.ask.skill.YOUR_SKILL_ID"
    private val contentType = "fireDeviceRecommendations"

    /**
     * Function that generates the contents of the card. Also kicks off the Alexa Cards Service, by posting the
     * notification with the tag, TYPE, CONTENT_START_TIME, CONTENT_END_TIME and bundled parameters filled in. This
     * builds off of ContentRecommendation.Builder, which is part of Android Jetpack's Recommendation Component.
     *
     * @param id The ID used to post the notification.
     * @param text The text that should display on the Live Card
     * @param utterance The utterance that the Live Card should hint the user to say to trigger an action
     */
    fun generateLiveCard(id: Int, text: String, utterance: String) {
        // The card index is also the notification ID, so posting the same index again replaces
        // that earlier card instead of adding one.
        Log.d("LiveCardGenerator", "Generating Live Card #" + id + " " + text + " " + utterance)
        val mNotificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // First, use the ContentRecommendation.Builder to generate the base card
        val builder = ContentRecommendation.Builder()
            .setContentImage(BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher))
            .setText(text)
            .setTitle(appContext.getString(R.string.sensi_live_card_title))
            .setBadgeIcon(R.mipmap.ic_launcher)

        // Then extract out the notification
        val contentRecommendation = builder.build()
        // The Amazon extras below go onto this extracted Notification's bundle. They are added
        // after build(), so the ContentRecommendation itself never carries them.
        val mNotification = contentRecommendation.getNotificationObject(appContext)


        // Start filling in the data that Alexa Cards needs

        // Declare a list containing the tags that describe this notification
        val tagList = ArrayList<String>()
        // Each notify posts one card carrying this single tag.
        tagList.add("LIVECARDS")

        // Add the tags to the notification extra
        mNotification.extras.putStringArrayList("com.amazon.extra.TAGS", tagList)

        // Compute the start time of the notification
        val startTime = DateTime().millis

        // Declare the notification type
        mNotification.extras.putString("com.amazon.extra.TYPE", contentType)

        // Set the beginning of the recommendation's lifetime to be the current time
        mNotification.extras.putLong("com.amazon.extra.CONTENT_START_TIME", startTime)

        // Set the end of the recommendation's lifetime to be 60 minutes in the future
        mNotification.extras.putLong("com.amazon.extra.CONTENT_END_TIME", DateTime().plusMinutes(60).millis)

        // Put the hint string in the notification
        val bundledParams = PersistableBundle()
        // These three values sit in a nested PersistableBundle under BUNDLED_PARAMETERS, not
        // directly in the notification extras.
        bundledParams.putString("com.amazon.extra.SKILL_HINT", utterance)
        // This always sends "en_US", whatever the device locale is.
        bundledParams.putString("com.amazon.extra.CONTENT_LANGUAGE", Locale.US.toString())
        bundledParams.putString("com.amazon.extra.SKILL_ID", skillId)

        mNotification.extras.putParcelable("com.amazon.extra.BUNDLED_PARAMETERS", bundledParams)

        // Post the notification
        mNotificationManager.notify(id, mNotification)
    }
}
