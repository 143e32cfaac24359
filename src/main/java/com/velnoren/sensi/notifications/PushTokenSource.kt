package com.velnoren.sensi.notifications

import com.google.android.gms.tasks.Task

/** Where PushTokenModel gets this app instance's push token (the Firebase Cloud Messaging token). */
interface PushTokenSource {
    val token: Task<String>
}
