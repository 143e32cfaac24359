/*
 * Holds a thermostat's registration fields, seeded from an optional Registration, checks postal
 * codes against a timezone lookup, and queues field edits as patches. Timezone lists and postal
 * code results go out through BehaviorSubjects, so a late subscriber still gets the newest value.
 * update() only queues a patch, and reloads timezones when the country changes. updateAll() sends
 * the whole queue in one patch call and then clears it. Network calls run on the injected
 * scheduler, and timezone lists arrive on the Android main thread.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.Registration
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService
import com.velnoren.sensi.api.timezone.TimeZoneService
import com.velnoren.sensi.settings.TimezoneRemapper
import com.velnoren.sensi.util.Country
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import timber.log.Timber

class ThermostatRegistrationModel(
    registration: Registration?,
    val icdId: String,
    override val di: DI,
    timezoneRemapper: TimezoneRemapper = TimezoneRemapper(),
    private val scheduler: Scheduler = Schedulers.io()
) : DIAware {
    /**
     * Resolved lazily from di through Kodein the first time each is read.
     */
    private val timezoneService: TimeZoneService by instance()
    val analyticsWrapper: IAnalyticsWrapper by instance()
    private val thermostatRegistrationService: ThermostatRegistrationService by instance()

    /**
     * Holds the lookup that is still running, so that a newer postal code can dispose it.
     */
    var postalCodeDisposable: Disposable? = null
    var zipCode: String? = registration?.postalCode

    private val _timezoneListSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    /**
     * Every subscription starts a new load for the registration's country, or "US" when there is
     * none, and the subject replays the newest list.
     */
    val timezoneListObservable: Observable<List<String>> = _timezoneListSubject.doOnSubscribe {
        Timber.d("WEHRWERWR")
        loadTimezones(registration?.country  ?: "US")
    }

    private val _postalCodeStateSubject:
            BehaviorSubject<PostalCodeState> =
        BehaviorSubject.create()

    /**
     * The lookup chain has no observeOn, so its results are emitted on the scheduler's thread.
     */
    val postalCodeStateObservable: Observable<PostalCodeState> =
        _postalCodeStateSubject.subscribeOn(scheduler)

    /**
     * A reply with a null body is dropped. Errors are logged and reported but never pushed into
     * the subject, so it keeps its last list.
     */
    private fun loadTimezones(country: String) {
        var disposable: Disposable? = null
        disposable = timezoneService.getTimezones(country)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                disposable = null
            }
            .subscribe({ it.body()?.let(_timezoneListSubject::onNext) }) {
                Timber.e(it)
                analyticsWrapper.addEvent(
                    "Exception in loadtimezones",
                    mapOf("rootthrowable" to it.message)


                )
            }
    }

    var countryCode: Country? = Country.getCountryForCode(registration?.country)
    /**
     * Stays null when the registration, its timezone or a known country is missing, or when
     * DateTimeZone.forID rejects the remapped ID.
     */
    var timezone: DateTimeZone? =
        registration?.timezone
            ?.let {
                countryCode?.let { country ->
                    try {
                        DateTimeZone.forID(timezoneRemapper.remap(country, it))
                    } catch (e: IllegalArgumentException) {
                        analyticsWrapper.addEvent(
                            "invalid timezone", mapOf(
                                "icdid" to icdId,
                                "timezone" to it, "exception" to e.message
                            )
                        )
                        null
                    }
                }
            }
    var address1: String? = registration?.address1
    var address2: String? = registration?.address2
    var city: String? = registration?.city
    var state: String? = registration?.state
    /**
     * Null parts are skipped. For example, address1 "1 Main St", city "Austin" and zipCode "78701"
     * with the rest null give "1 Main St Austin 78701".
     */
    val addressString: String
        get() = listOfNotNull(
            address1, address2, city,
            state, countryCode?.name, zipCode
        ).joinToString(" ")

    fun getTimezoneForPostalCode(postalCode: String, country: Country) {
        // Disposing first means only the newest postal code's reply can change the state.
        postalCodeDisposable?.dispose()
        if (postalCode.isEmpty()) {
            _postalCodeStateSubject.onNext(
                Invalidated(
                    EmptyString
                )
            )
        } else if (postalCode.length != country.zipcodeLength) {
            _postalCodeStateSubject.onNext(
                Invalidated(
                    Invalid(country)
                )
            )
        } else {
            postalCodeDisposable =
                timezoneService.getTimezone(postalCode)
                    .subscribeOn(scheduler)
                    .doFinally {
                        postalCodeDisposable = null
                    }
                    .subscribe({
                        // Timezone and country change only on a match. Otherwise both keep their
                        // earlier values. Only a new postal code's zone replaces the one shown: the
                        // zone list is reloaded, so the spinner selects it.
                        val zone = it.body()
                        // An unsuccessful response and an empty body are handled the same way.
                        if (it.isSuccessful && zone != null) {
                            if (postalCode != zipCode) {
                                timezone = DateTimeZone.forID(zone.zoneId)
                                loadTimezones(country.countryCode)
                            }
                            countryCode = country
                            _postalCodeStateSubject.onNext(Validated)
                        } else {
                            _postalCodeStateSubject.onNext(
                                Invalidated(
                                    Invalid(country)
                                )
                            )
                        }
                    }, {
                        // A network error gives the same Invalid state as a failed lookup.
                        _postalCodeStateSubject.onNext(Invalidated(Invalid(country)))
                    })
        }
    }

    // Field updates waiting to be sent to the server

    private var pendingPatches: ArrayList<Patch<String>> = ArrayList()

    /**
     * Only queued, not sent. Repeated edits of one key are all kept, in order.
     */
    fun update(value: String, key: ThermostatRegistrationKey) {
        if (key == ThermostatRegistrationKey.COUNTRY_CODE) {
            loadTimezones(value)
        }
        pendingPatches.add(Patch(path = key.value, value = value))
    }

    fun updateAll() {
        var disposable: Disposable? = null
        if (pendingPatches.isNotEmpty()) {
            disposable = thermostatRegistrationService.patch(icdId, pendingPatches)
                .subscribeOn(scheduler)
                .doFinally { disposable = null }
                .subscribe({}, {
                    Timber.e(it)
                    analyticsWrapper.addEvent(
                        "failed update", mapOf("throwable" to it.message,
                        "icdid" to icdId)
                    )
                })
        }
        // The queue is replaced even when the request fails, so failed edits are not retried.
        pendingPatches = ArrayList()
    }

    /**
     * Invalidated carries the reason, either EmptyString or Invalid(country), and Validated means
     * the lookup found a zone.
     */
    sealed class PostalCodeState
    data class Invalidated(val postalCodeError: PostalCodeError) : PostalCodeState()
    object Validated : PostalCodeState()
}
