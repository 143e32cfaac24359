/*
 * Event recording that the remote config fetch and activate completed; it carries no properties.
 */
package com.velnoren.sensi.analytics

class FirebaseRemoteConfigSetupSuccess : AnalyticsEvent("RemoteConfig_FetchAndActivate_Complete", null)
