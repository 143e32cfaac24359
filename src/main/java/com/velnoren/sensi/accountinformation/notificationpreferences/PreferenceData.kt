/*
 * An immutable snapshot of notification choices plus Play services availability; the model builds
 * it with named arguments, so field order carries no meaning.
 */
package com.velnoren.sensi.accountinformation.notificationpreferences

data class PreferenceData(
        val alertsEmail: Boolean,
        val offersEmail: Boolean,
        val serviceReminderEmail: Boolean,
        val serviceReminderPushNotification: Boolean,
        val googleApiAvailable: Boolean,
        val spotlightOffers: Boolean,
        val spotlightEnergyCards: Boolean
) {
    companion object
}
