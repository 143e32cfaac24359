/*
 * Supplies email preference data to subscribers as an RxJava Observable.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

import io.reactivex.Observable

interface EmailPreferenceProvider {

    val preferenceObservable: Observable<PreferenceData>

}
