/*
 * Immutable snapshot of four opt-in flags and Play services availability.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

data class PreferenceData(val alertsEmail:Boolean, val offersEmail:Boolean, val serviceReminderEmail:Boolean, val serviceReminderPushNotification: Boolean, val googleApiAvailable:Boolean) {
    companion object
}
