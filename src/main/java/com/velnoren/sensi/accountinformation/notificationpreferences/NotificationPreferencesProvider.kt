/*
 * Exposes a stream of notification-choice snapshots for subscribers to read.
 */
package com.velnoren.sensi.accountinformation.notificationpreferences

import io.reactivex.Observable

interface NotificationPreferencesProvider {
    val preferenceObservable: Observable<PreferenceData>
}
