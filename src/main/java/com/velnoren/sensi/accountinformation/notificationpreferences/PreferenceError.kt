/*
 * Holds an optional message describing a notification preference failure.
 */
package com.velnoren.sensi.accountinformation.notificationpreferences

data class PreferenceError(val message: String?)
