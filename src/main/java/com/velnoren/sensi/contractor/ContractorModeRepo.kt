/*
 * Combines the ContractorMode store and the ContractorService API behind one repository, with work
 * subscribed on the injected scheduler, which is io by default. It caches the contractor last
 * emitted by getCurrentContractorObservable. lookupContractor uses that cache to skip a request
 * for the same phone number, and storeDeviceContractor needs it for the contractor id. That
 * observable must therefore have emitted before storeDeviceContractor is called, and disabling
 * contractor mode clears the cache.
 */
package com.velnoren.sensi.contractor

import com.velnoren.emersonthermostat.data.IcdIdBytes
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.api.contractor.ContractorService
import com.velnoren.sensi.api.contractor.PreregistrationBody
import com.velnoren.sensi.util.ContractorMode
import com.velnoren.sensi.util.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response

/**
 * Repository for data and settings relating to Contractor Mode
 */
class ContractorModeRepo(private val contractorMode: ContractorMode =
                                 SensiApplication.instance.instance(),
                         private val contractorService: ContractorService =
                                 SensiApplication.instance.instance(),
                         private val scheduler: Scheduler = Schedulers.io()) {

    /**
     * Built once and returned by every call. Repeated equal values are dropped, so true, true,
     * false reaches subscribers as true, false.
     */
    private val contractorModeObservable = contractorMode
            .isContractorModeEnabled()
            .distinctUntilChanged()
            .subscribeOn(scheduler)

    fun enableContractorModeForCurrentUser() {
        contractorMode.enableContractorModeForCurrentUser()
    }

    fun disableContractorModeForCurrentUser() {
        contractorMode.disableContractorModeForCurrentUser()

        // Clearing the cache makes the next lookup go to the service.
        currentContractor = null
    }

    private var currentContractor: Contractor? = null

    /**
     * The cache is updated only as a side effect while something is subscribed and values are
     * emitted.
     */
    fun getCurrentContractorObservable(): Observable<RegisteredContractor> {
        return contractorMode.getCurrentContractorObservable()
                .doOnNext { currentContractor = it.contractor }
                .subscribeOn(scheduler)
    }

    fun isContractorModeObservable() = contractorModeObservable

    fun isContractorRegistered() = contractorMode.isContractorRegistered()

    fun registerUserAsContractor(contractor: Contractor) = contractorMode.registerContractor(contractor)

    fun lookupContractor(phoneNumber: String): Single<Contractor> {
        val phoneUtil = PhoneNumberUtil()

        // Both numbers go through rawNumberNoCountryCode before the comparison. A match returns
        // the cached contractor without a network request.
        return if (currentContractor?.phone?.let { phoneUtil.rawNumberNoCountryCode(it) } == phoneUtil.rawNumberNoCountryCode(phoneNumber)) {
            Single.just(currentContractor!!)
        } else {
            contractorService.getByPhone(phoneNumber)
                    .subscribeOn(scheduler)
        }
    }

    /**
     * Returns the raw Retrofit response, and storeDeviceContractor turns an unsuccessful one into
     * an error.
     */
    fun registerDeviceToContractor(preregistration: PreregistrationBody) = contractorService.registerDeviceToContractor(preregistration)
            .subscribeOn(scheduler)

    /**
     * Pre-registers the thermostat with this MAC address (its ICD id) to the current contractor.
     * A refused request ends in an HttpException.
     */
    fun storeDeviceContractor(macAddress: String): Single<Response<Void>> =
            registerDeviceToContractor(PreregistrationBody(IcdIdBytes(macAddress).toString().lowercase(), currentContractor!!.id))
                    .map { if (it.isSuccessful) it else throw HttpException(it) }
}
