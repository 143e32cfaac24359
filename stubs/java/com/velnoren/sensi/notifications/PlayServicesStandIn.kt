// Stand-in for Google Play services and Firebase Cloud Messaging, which do not run on this host: Play services count as
// present, and the push token is one made at random for this app install and kept in its own preferences. Contacts no server.
package com.velnoren.sensi.notifications

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import java.util.UUID

class PlayServicesStandIn(context: Context) : GoogleApiWrapper, PushTokenSource {
    private val prefs = context.getSharedPreferences("play_services_stand_in", Context.MODE_PRIVATE)

    override fun isGooglePlayServicesAvailable() = true

    override val token: Task<String>
        get() = Tasks.forResult(prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() })
}
