/*
 * Runs the contractor network work for the current thermostat. It looks up a contractor by id or
 * phone number, and links or unlinks a contractor. Each call is enqueued through Retrofit and
 * reports its outcome through ContractorModelListener. The mutable id is shared state: both
 * lookups overwrite it with the fetched contractor's id, and save() sends whatever it holds.
 * Thermostat data is read from and written back to ApplicationState's currentThermostat.
 */
package com.velnoren.sensi.contractor

import android.content.Context
import com.common.Storage
import com.velnoren.restfetcher.SharedPrefsBase
import com.velnoren.sensi.ApplicationState
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.api.contractor.ContractorService
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContractorModel
/**
 * Lets Java callers omit storage and contractorService, which default to a SharedPrefsBase and a
 * ContractorService built from that storage.
 */
@JvmOverloads
constructor(context: Context,
            val contractorModelListener: ContractorModelListener,
            override val kodein: Kodein,
            private val storage: Storage = SharedPrefsBase(context),
            private val contractorService: ContractorService = ContractorService(storage, kodein))
    : KodeinAware {

    interface ContractorModelListener {

        fun onContractorAddSuccess()
        fun onContractorFetchSuccess(contractor: Contractor)
        fun onContractorFetchSuccessWithNumber(contractor: Contractor)
        fun onContractorFetchErrorWithNumber()
        fun onApiError()
        fun onContractorRemoveSuccess()
        fun onContractorSaveError()
        fun onContractorSuccess()
    }

    // Seeds id from the cached contractorId when the model is built. A null or empty value gives
    // 0, and "42" gives 42.
    var id: Int = ApplicationState.getInstance()!!.currentThermostat.contractorId?.takeIf { it.isNotEmpty() }?.let { Integer.parseInt(it) } ?: 0

    // Only null and the string "0" count as no contractor.
    fun isContractorAvailable(): Boolean {
        return ApplicationState.getInstance()!!.currentThermostat.contractorId != null &&
                ApplicationState.getInstance()!!.currentThermostat.contractorId != "0"
    }

    fun makeContractorCall() {
        contractorService.getById(id).enqueue(object : Callback<Contractor> {

            override fun onFailure(call: Call<Contractor>, t: Throwable) {
                contractorModelListener.onApiError()
            }

            override fun onResponse(call: Call<Contractor>, response: Response<Contractor>) {
                if (response.isSuccessful) {
                    // A successful response with a null body calls no listener method.
                    response.body()?.let {

                        id = it.id
                        contractorModelListener.onContractorFetchSuccess(it)
                    }
                } else {
                    contractorModelListener.onApiError()
                }
            }
        })
    }

    fun makeRemoveContractorCall() {
        // Saving contractor id 0 for the thermostat's icd unlinks the contractor. The id field
        // itself is left unchanged.
        contractorService.saveContractor(ApplicationState.getInstance()!!.currentThermostat.icd, 0).enqueue(object : Callback<Unit> {

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                contractorModelListener.onApiError()
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) {
                    // The cached link is cleared only after the server accepts the change.
                    ApplicationState.getInstance()!!.currentThermostat.contractorId = null
                    contractorModelListener.onContractorRemoveSuccess()
                } else {
                    contractorModelListener.onApiError()
                }
            }
        })
    }


    fun makeContractorLookupCall(number: String) {
        // Both failures and non-2xx responses report onContractorFetchErrorWithNumber instead of
        // onApiError.
        contractorService.getByPhone(number).enqueue(object : Callback<Contractor> {

            override fun onFailure(call: Call<Contractor>, t: Throwable) {
                contractorModelListener.onContractorFetchErrorWithNumber()
            }

            override fun onResponse(call: Call<Contractor>, response: Response<Contractor>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Storing the found id is what lets a later save() link this contractor.
                        id = it.id
                        contractorModelListener.onContractorFetchSuccessWithNumber(it)
                    }
                } else {
                    contractorModelListener.onContractorFetchErrorWithNumber()
                }
            }
        })
    }

    fun save() {
        contractorService.saveContractor(ApplicationState.getInstance()!!.currentThermostat.icd, id).enqueue(object : Callback<Unit> {

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                contractorModelListener.onContractorSaveError()
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) {
                    // Mirrors the saved id into the cached thermostat; id 42 becomes contractorId
                    // "42", so isContractorAvailable returns true for any nonzero id.
                    ApplicationState.getInstance()!!.currentThermostat.contractorId = id.toString()
                    contractorModelListener.onContractorAddSuccess()
                    // Returning here keeps the save-error callback below from also firing.
                    return
                }

                contractorModelListener.onContractorSaveError()
            }
        })
    }

}
