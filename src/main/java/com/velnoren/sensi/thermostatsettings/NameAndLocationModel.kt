/*
 * Edits a thermostat's name and registration address, then saves them in two asynchronous steps.
 * First, save asks the LocationModel to validate the postal code. When validation succeeds, this
 * class sends a list of registration patches and reports the HTTP outcome. It serves as both the
 * LocationModel's listener and the Retrofit callback, and forwards each result to the
 * NameAndLocationModelListener given at construction. populateCurrentStatData must run before
 * save, because the zipcode success handler reads the thermostat it stores.
 */
package com.velnoren.sensi.thermostatsettings

import com.common.Storage
import com.velnoren.restfetcher.RestError
import com.velnoren.sensi.LocationModel
import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService
import com.velnoren.sensi.api.timezone.Timezone
import com.velnoren.sensi.thermostat.IThermostat
import org.kodein.di.Kodein
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NameAndLocationModel(private val storage: Storage,
                           protected var nameAndLocationModelListener: NameAndLocationModelListener, private val kodein: Kodein): LocationModel.LocationModelListener, Callback<Void> {
    var thermostatName: String? = null
    /**
     * Set only by populateCurrentStatData; reading it in onZipcodeCheckSuccess before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var thermostat: IThermostat
    private var mLocationModel: LocationModel? = null
    /**
     * Created lazily on first read, with this object registered as its listener; a value assigned
     * through the setter is used instead.
     */
    var locationModel: LocationModel
        get() {
            if (mLocationModel == null) {
                mLocationModel = LocationModel(storage, this, kodein)
            }
            return mLocationModel!!
        }
        set(value) {
            mLocationModel = value
        }
    private var mNameAndLocationRequest: ThermostatRegistrationService? = null
    /**
     * Built lazily in the same way, so the service is created only when first read unless one was
     * assigned earlier.
     */
    var nameAndLocationRequest: ThermostatRegistrationService
        get() {
            if (mNameAndLocationRequest == null) {
                mNameAndLocationRequest = ThermostatRegistrationService(storage, kodein)
            }
            return mNameAndLocationRequest!!
        }
        set(value) {
            mNameAndLocationRequest = value
        }

    val postalCodeLength: Int
        get() = locationModel.postalCodeLength

    interface NameAndLocationModelListener {
        fun onApiError()

        fun onNameAndLocationSaveSuccess()

        fun onZipcodeCheckError(error: RestError)

        fun onTimezoneFetchSuccess(timezones: List<String>?)
    }

    fun populateCurrentStatData(currentStat: IThermostat) {
        thermostat = currentStat
        thermostatName = currentStat.name
        locationModel.zipCode = currentStat.thermostatRegistrationModel.zipCode
        val timezone = currentStat.thermostatRegistrationModel.timezone
        // Stores only the timezone id, or null when the registration has no timezone.
        locationModel.timezone = if (timezone != null) timezone.id else null
        locationModel.country = currentStat.thermostatRegistrationModel.countryCode
        locationModel.address1 = currentStat.thermostatRegistrationModel.address1
        locationModel.address2 = currentStat.thermostatRegistrationModel.address2
        locationModel.city = currentStat.thermostatRegistrationModel.city
        locationModel.state = currentStat.thermostatRegistrationModel.state
    }


    protected fun nameAndLocationSaveError() {
        nameAndLocationModelListener.onApiError()
    }

    fun save() {
        // Only starts validation. The patch request is sent later from onZipcodeCheckSuccess, and
        // validation failures come back through onZipcodeCheckError.
        locationModel.validatePostalCode()

    }

    fun isNotEmpty(name: String?): Boolean {
        return name != null && name != ""
    }

    override fun onZipcodeCheckSuccess(timezone: Timezone) {
        // The patch values come from this model's fields, not from the timezone argument. A null
        // thermostatName throws at the !! before any request is sent.
        val icd = thermostat.icd
        // the patch operation is left at its default
        var patchs = listOf(Patch(path = ThermostatRegistrationKey.NAME.value, value = thermostatName!!),
                Patch(path = ThermostatRegistrationKey.ADDRESS1.value, value = locationModel.address1),
                Patch(path = ThermostatRegistrationKey.ADDRESS2.value, value = locationModel.address2),
                Patch(path = ThermostatRegistrationKey.CITY.value, value = locationModel.city),
                Patch(path = ThermostatRegistrationKey.STATE.value, value = locationModel.state),
                Patch(path = ThermostatRegistrationKey.COUNTRYCODE.value, value = locationModel.country),
                Patch(path = ThermostatRegistrationKey.POSTALCODE.value, value = locationModel.zipCode),
                Patch(path = ThermostatRegistrationKey.TIMEZONE.value, value = locationModel.timezone))

        // Enqueued asynchronously with this object as the callback, so the outcome arrives in
        // onResponse or onFailure.
        nameAndLocationRequest.patchRegistration(icd, patchs).enqueue(this)
    }

    override fun onZipcodeCheckError(error: RestError) {
        nameAndLocationModelListener.onZipcodeCheckError(error)
    }

    override fun onTimezoneFetchError() {
        nameAndLocationModelListener.onApiError()
    }

    override fun onTimezoneFetchSuccess(timezones: List<String>?) {
        nameAndLocationModelListener.onTimezoneFetchSuccess(timezones)
    }


    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // An unsuccessful status and a transport failure both end in onApiError; only a successful
        // response reports save success.
        if (!response.isSuccessful)
            nameAndLocationSaveError()
        else
            nameAndLocationModelListener.onNameAndLocationSaveSuccess()
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        nameAndLocationSaveError()
    }

}
