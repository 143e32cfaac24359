@file:JvmName("AuthenticationServiceKt")

package com.velnoren.sensi.api

// Client credentials used for authentication.
internal fun clientId(): String {
    return "android"
}

internal fun clientSecret(): String {
    return "CLIENT_SECRET_PLACEHOLDER"
}
