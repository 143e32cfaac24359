package com.velnoren.sensi.util

import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.contractor.RegisteredContractor
import io.reactivex.Observable

/**
 * Public interface to manage contractor modes functionality providing to register a contractor,
 * enabling/disabling contractor mode as well as various states of contractor modes.
 */
interface ContractorMode {
    /**
     * Returns the status whether the contractor is registered or not.
     * @return The status of the contractor registration.
     */
    fun isContractorRegistered(): Boolean

    /**
     * Registers a contractor to be used throughout the app lifecycle.
     * @param contractor The Contractor that will be used throughout the app.
     */
    fun registerContractor(contractor: Contractor): Boolean

    /**
     * Returns whether contractor mode is enabled or disabled as an Observable.
     * @return the contractor mode current value.
     */
    fun isContractorModeEnabled(): Observable<Boolean>

    /**
     * Enables contractor mode.
     */
    fun enableContractorModeForCurrentUser()

    /**
     * Disables contractor mode.
     */
    fun disableContractorModeForCurrentUser()

    /**
     * Returns the currently registered contractor.
     * @return the registered contractor.
     */
    fun getCurrentContractorObservable(): Observable<RegisteredContractor>
}
