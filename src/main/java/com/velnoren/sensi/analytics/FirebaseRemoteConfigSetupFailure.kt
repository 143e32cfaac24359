/*
 * Failure event for the remote config fetch and activate; it keeps the cause and copies its
 * possibly null message into error_message.
 */
package com.velnoren.sensi.analytics

class FirebaseRemoteConfigSetupFailure(original: Throwable) : AnalyticsEvent(
    "RemoteConfig_FetchAndActivate_Error",
    mapOf("error_message" to original.message), 
    original)
