/*
 * Tracks which contractor is assigned to the current icdId and publishes each outcome as a
 * ContractorEvent through a BehaviorSubject, so late subscribers receive the latest event. accept
 * must be called first: it records the ContractorData that save and makeRemoveContractorCall later
 * read their icdId from, and it loads the assigned contractor if there is one. A phone lookup only
 * emits ContractorFetchedButNotSaved. save then writes the chosen contractor's id as a JSON patch,
 * and removal writes 0. Both success and failure of every network call map to an event rather than
 * an error on the stream.
 */
package com.velnoren.sensi.settings.contractor

import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.api.contractor.ContractorService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonArray

internal class ContractorModel(
    private val contractorService: ContractorService,
    private val scheduler: Scheduler = Schedulers.computation(),
    private val contractorSubject: BehaviorSubject<ContractorEvent> = BehaviorSubject.create(),
    val contractorObservable: Observable<ContractorEvent> = contractorSubject.subscribeOn(scheduler)
) :  Consumer<ContractorData> {

    /**
     * Encodes a single Patch that sets contractor_id to the given id as a JSON array and sends it
     * for icdId; removal passes 0.
     */
    private fun saveContractorId(contractorId: Int, icdId: String): Completable =
        Patch.defaultJson.encodeToJsonElement(ListSerializer(Patch.serializer(Int.serializer())), listOf(Patch(path = "contractor_id", value = contractorId))).jsonArray.run {
            contractorService.saveContractor(icdId, this).subscribeOn(scheduler)
        }

    /**
     * Last value given to accept; while it is null, save and makeRemoveContractorCall emit
     * failure-style events instead of calling the service.
     */
    private var currentData: ContractorData? = null

    /**
     * Stores t even when it is null. A null t, a null contractorId or an id of 0 skips the fetch
     * and emits NoCurrentContractor; for example, contractorId 0 with icdId "a" emits
     * NoCurrentContractor("a").
     */
    override fun accept(t: ContractorData?) {
        var disposable: Disposable? = null
        currentData = t
        // A contractor id of 0 means no contractor is assigned
        t?.contractorId?.run {
            (if (this == 0) null else this)
        }?.run {
            // The subscription disposes itself in doFinally once the fetch ends, and a fetch error
            // becomes NoCurrentContractor rather than an error on the stream.
            disposable = contractorService.getById(this)
                .doFinally { disposable?.dispose() }
                .subscribeOn(scheduler)
                .subscribe(
                    { fetchedContractor(it) },
                    { failedToFetchContractor(it) }
                )
            } ?: contractorSubject.onNext(NoCurrentContractor(currentData?.icdId))
    }

    /**
     * A successful phone lookup only reports the contractor; saving it needs a separate call to
     * save.
     */
    fun makeContractorLookupCall(number: String) {
        var disposable: Disposable? = null
        disposable = contractorService.getByPhone(number)
            .subscribeOn(scheduler)
            .doFinally { disposable?.dispose() }
                .subscribe(
                    { contractorFetched(it) },
                    { failedToFindContractor(number, it) }
                )
    }

    fun makeRemoveContractorCall() {
        var disposable: Disposable? = null
        // Runs only when accept has stored data; otherwise CurrentContractorRemoveFailure(null) is
        // emitted.
        currentData?.icdId?.let { icdId ->
            disposable = saveContractorId(0, icdId)
                .doFinally { disposable?.dispose() }
                .subscribe(
                    { removedContractor(icdId) },
                    { failedToRemoveContractor(icdId, it) }
                )
        } ?: contractorSubject.onNext(CurrentContractorRemoveFailure(currentData?.icdId))
    }

    private fun fetchedContractor(contractor: Contractor) {
        contractorSubject.onNext(CurrentContractor(contractor))
    }

    private fun failedToFetchContractor(throwable: Throwable?) {
        contractorSubject.onNext(NoCurrentContractor(currentData?.icdId))
    }

    fun save(contractor: Contractor) {
        var disposable: Disposable? = null
        // A missing icdId or a contractor id of 0 emits ContractorFetchedButNotSaved without any
        // network call, and a failed save emits the same event.
        currentData?.icdId?.let { icdId ->
            (if (contractor.id == 0) null else contractor.id)?.let { id ->
                disposable = saveContractorId(id, icdId)
                    .doFinally { disposable?.dispose() }
                    .subscribe(
                        { savedContractor(contractor) },
                        { failedToSaveContractor(contractor, it) }
                    )
            } ?: contractorSubject.onNext(ContractorFetchedButNotSaved(contractor))

        } ?: contractorSubject.onNext(ContractorFetchedButNotSaved(contractor))
    }
    private fun contractorFetched(contractor: Contractor) {
        contractorSubject.onNext(ContractorFetchedButNotSaved(contractor))
    }

    private fun failedToFindContractor(ph: String, throwable: Throwable?) =
        ContractorNotFound(ph).let(contractorSubject::onNext)

    private fun savedContractor(contractor: Contractor) {
        contractorSubject.onNext(CurrentContractor(contractor))
    }

    private fun failedToSaveContractor(contractor: Contractor, throwable: Throwable?) {
        contractorSubject.onNext(ContractorFetchedButNotSaved(contractor))
    }

    private fun removedContractor(icdId: String) {
        contractorSubject.onNext(ContractorRemoveSuccess(icdId))
    }

    private fun failedToRemoveContractor(icdId: String, throwable: Throwable?) {
        contractorSubject.onNext(CurrentContractorRemoveFailure(icdId))
    }
}
