/*
 * Holds the opt-in state behind the EULA screen and sends the acceptance patch. A BehaviorSubject
 * keeps the latest OptIn preset. In ACCEPT mode it is seeded from saved prefs, and setCountry
 * replaces it only in REGISTER mode. Observers receive it on the given scheduler with repeats
 * dropped, while updateEula ignores that state and uses only the values passed in.
 */
package com.velnoren.sensi.eula

import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.CurrentUserPrefs
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonArray
import retrofit2.Response

class EulaModel(
    val eulaMode: EulaMode,
    currentUserPref: CurrentUserPrefs,
    private val preferencesService: PreferencesService,
    private val scheduler: Scheduler = Schedulers.io(),
) {

    private val optInSubject = BehaviorSubject.create<OptIn>()
    /**
     * Late subscribers get the latest value first. distinctUntilChanged drops repeats, which for
     * Usa and Canada means the same object and for Custom means equal fields.
     */
    val optInObservable: Observable<OptIn> = optInSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * In REGISTER mode nothing is emitted until setCountry is first called.
     */
    init {
        if (eulaMode == EulaMode.ACCEPT) {
            // set the current values for optIn
            optInSubject.onNext(Custom(currentUserPref.alertOptIn, currentUserPref.offersOptIn))
        }
    }

    /**
     * Sends offers, alerts and eula_accepted=true as one JSON array of Boolean patches in a single
     * patchPreferences call, subscribed on the scheduler.
     */
    fun updateEula(offers: Boolean, alerts: Boolean): Single<Response<Void>> =
            listOf(
                    Patch(path = "offers", value = offers),
                    Patch(path = "alerts", value = alerts),
                    Patch(path = "eula_accepted", value = true)
            ).let { patches ->
                Patch.defaultJson.encodeToJsonElement(
                        ListSerializer(Patch.serializer(Boolean.serializer())),
                        patches
                ).jsonArray
            }
            .let(preferencesService::patchPreferences)
            .subscribeOn(scheduler)



    /**
     * ACCEPT mode keeps the saved Custom values, so country changes are ignored.
     */
    fun setCountry(country: Country) {
        if (eulaMode == EulaMode.ACCEPT) {
            return
        }

        when (country) {
            Country.USA -> optInSubject.onNext(Usa)
            Country.CANADA -> optInSubject.onNext(Canada)
        }
    }

    /**
     * Presets: Canada means alerts on and offers off, while Usa means both on.
     */
    sealed class OptIn(val alerts: Boolean, val offers: Boolean)

    object Canada : OptIn(true, false)
    object Usa : OptIn(true, true)
    /**
     * Equality uses alert and offer, so two emissions with the same saved values count as one for
     * distinctUntilChanged.
     */
    data class Custom(val alert: Boolean, val offer: Boolean) : OptIn(alert, offer)

    enum class EulaMode {
        REGISTER,
        ACCEPT
    }
}
