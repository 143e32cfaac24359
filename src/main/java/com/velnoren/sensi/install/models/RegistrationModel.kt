/*
 * Holds the location and contractor details that the thermostat registration form collects, checks
 * that they are complete, and posts them as a registration for the connected thermostat. Timezone
 * lookups, by country or by postal code, run on the injected scheduler and report back on the
 * Android main thread through the registration listener. Lookups by country are cached per country
 * code. Subscriptions started here are held in one CompositeDisposable until onDispose. A true
 * isModelValid ensures that every field registerThermostat force-unwraps is set.
 */
package com.velnoren.sensi.install.models

import com.common.IAnalyticsWrapper
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.sensi.RestError
import com.velnoren.sensi.api.contractor.ContractorService
import com.velnoren.sensi.api.thermostat.ThermostatRegistration
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService
import com.velnoren.sensi.api.timezone.TimeZoneService
import com.velnoren.sensi.thermostat.EmptyString
import com.velnoren.sensi.thermostat.Invalid
import com.velnoren.sensi.thermostat.InvalidResponse
import com.velnoren.sensi.util.Country
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.Response

/**
 * The services and analytics wrapper are resolved from the DI container unless they are passed in
 * directly; the scheduler defaults to the RxJava io pool.
 */
class RegistrationModel(
    var emersonThermostat: EmersonThermostat,
    private val di: DI,
    private val thermostatRegistrationService: ThermostatRegistrationService = di.direct.instance(),
    private val timeZoneService: TimeZoneService = di.direct.instance(),
    private val contractorService: ContractorService = di.direct.instance(),
    private val analyticsWrapper: IAnalyticsWrapper = di.direct.instance(),
    private val scheduler: Scheduler = Schedulers.io(),

    var contractor: Contractor = Contractor(),

    // Timezones are cached by country code
    private val cachedTimezonesMap: MutableMap<String, List<String>> = mutableMapOf()
) {
    var registrationLocationModelListener: RegistrationLocationModelListener? = null

    /**
     * Reading while unset stores and returns a 400 "Unknown Error", so reads never yield null;
     * assigning null brings that default back on the next read.
     */
    var registrationError: RestError? = null
        get() {
            if (field == null)  {
                field = RestError(400, "Unknown Error")
            }
            return field
        }
    var thermostatName: String? = null
    var zipCode: String? = null
    var timezone: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var country: Country? = null
    var contractorValidated: Boolean = false
    var postalCodeValidated: Boolean = false

    /**
     * Holds only the two timezone lookups; the Singles returned by isThermostatPreregistered and
     * registerThermostat are not added here.
     */
    private val disposables = CompositeDisposable()

    fun setListener(listener: RegistrationLocationModelListener?) {
        registrationLocationModelListener = listener
    }

    /**
     * A cache hit replies at once on the caller's thread. A failed request or an empty body
     * reports an empty list and caches nothing, so the next call for that country asks again.
     */
    fun fetchTimezones(country: Country) {
        if (cachedTimezonesMap.containsKey(country.countryCode)) {
            registrationLocationModelListener?.onTimezoneFetchSuccess(cachedTimezonesMap[country.countryCode])
        } else {
            disposables.add(timeZoneService.getTimezones(country.countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        it.body()?.let {
                            cachedTimezonesMap[country.countryCode] = it
                            registrationLocationModelListener?.onTimezoneFetchSuccess(it)
                        } ?: registrationLocationModelListener?.onTimezoneFetchSuccess(listOf())
                    },
                    {
                        registrationLocationModelListener?.onTimezoneFetchSuccess(listOf())
                    }
                )
            )
        }
    }

    /**
     * A postal code that is empty reports EmptyString. A missing country, or a code whose length
     * differs from country.zipcodeLength, reports Invalid, which falls back to USA when the
     * country is null. Only a code of exactly the expected length reaches the service.
     */
    fun getTimezoneForPostalCode() {
        // Nothing to check until a postal code has been entered
        val postalCode = zipCode ?: return
        if (postalCode.isEmpty()) {
            registrationLocationModelListener?.onZipcodeCheckError(EmptyString)
        } else if (country == null || postalCode.length != country?.zipcodeLength) {
            registrationLocationModelListener?.onZipcodeCheckError(Invalid(country ?: Country.USA))
        } else {
            disposables.add(
                timeZoneService.getTimezone(postalCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(scheduler)
                    .subscribe(
                        {
                            // A reply without a timezone reports InvalidResponse.
                            it.body()?.let { timezone ->
                                registrationLocationModelListener?.onZipcodeCheckSuccess(timezone)
                            } ?: registrationLocationModelListener?.onZipcodeCheckError(InvalidResponse)
                        },
                        {
                            registrationLocationModelListener?.onZipcodeCheckError(InvalidResponse)
                        }
                    )
            )
        }
    }

    /**
     * The length is checked on the untrimmed string, so spaces count toward the 14. A null phone
     * yields false.
     */
    fun isContractorPhonePopulated(): Boolean {
        return contractor.MainPhone?.let {
            // If our Main Phone Number field has any value, it must be at least 14 characters long.
            it.trim().isNotEmpty() && it.length > 13 && contractorValidated
        } ?: false
    }

    /**
     * A null phone means no contractor phone was given, which counts as valid.
     */
    fun isContractorValid(): Boolean {
        return contractor.MainPhone == null || isContractorPhonePopulated()
    }

    /**
     * address2 is optional and not checked. postalCodeValidated is never set inside this class, so
     * it must be set by a caller before this can pass.
     */
    fun isModelValid(): Boolean {
        return thermostatName != null
                && thermostatName?.trim()?.isNotEmpty() == true
                && timezone != null
                && timezone?.trim()?.isNotEmpty() == true
                && address1 != null
                && address1?.trim()?.isNotEmpty() == true
                && city != null
                && city?.trim()?.isNotEmpty() == true
                && state != null
                && state?.trim()?.isNotEmpty() == true
                && isPostalCodePopulated()
                && postalCodeValidated
                // And if the contractor exists, the contractor fields are valid
                && isContractorValid()
    }

    fun isPostalCodePopulated(): Boolean {
        // The length is compared on the untrimmed code, so a code with surrounding spaces fails
        // the match.
        return zipCode?.trim()?.isNotEmpty() == true && country != null && zipCode?.length == country?.zipcodeLength
    }

    /**
     * The Single is returned unsubscribed and without observeOn, so the caller chooses where the
     * result arrives and owns its disposal.
     */
    fun isThermostatPreregistered(): Single<Response<Void>> {
        val icdId: String = emersonThermostat.icdIdentifierString
        return contractorService.getPreregistration(icdId)
            .subscribeOn(scheduler)
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so timezone lookups started
     * after this call never report back.
     */
    fun onDispose() {
        disposables.dispose()
    }

    /**
     * Submits the registration model
     */
    fun registerThermostat(securityPin: String? = null): Single<Response<Void>> {
        // Each !! throws if its field is null, so call this only after isModelValid passes. A
        // missing contractor Id and a null address2 are sent as empty strings.
        val icdId: String = emersonThermostat.icdIdentifierString
        val thermostatRegistration = ThermostatRegistration(
            zipCode!!,
            country!!.countryCode,
            contractor.Id?.toString() ?: "",
            thermostatName!!,
            timezone!!,
            address1!!,
            address2 ?: "",
            city!!,
            state!!,
            securityPin
        )

        // The Single has no subscribeOn applied, so the request runs on whichever thread
        // subscribes.
        return thermostatRegistrationService.post(icdId, thermostatRegistration)
    }

    companion object {
        @JvmStatic
        fun mapResponse(response: Response<*>): Map<String, Any?> = try {
            mapOf(
                "reason" to response.message(),
                "code" to response.code(),
                "errorBody" to response.errorBody()?.string(),
                "body" to response.body(),
            )
        } catch (e: Exception) {
            mapOf("exception" to e)
        }
    }
}
