package com.velnoren.sensi.contractor

import android.util.Log
import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.util.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import retrofit2.HttpException
import unnamed.diOf

/**
 * The defaults can be replaced, for example to supply another scheduler or repository.
 */
class ContractorSettingsFragmentViewModel(
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil(),
    private val contractorModeRepo: ContractorModeRepo = SensiApplication.diOf().instance(),
    private val scheduler: Scheduler = Schedulers.computation())
    : ViewModel() {

    private var validationSubscription: Disposable? = null
    private var pendingContractor: Contractor? = null
    /**
     * Starts in Progress, so the first state any subscriber sees is loading.
     */
    private val viewStateSubject: BehaviorSubject<ContractorSettingsViewState> = BehaviorSubject.createDefault(Progress())
    /**
     * Late subscribers immediately receive the latest state.
     */
    val viewStateObservable: Observable<ContractorSettingsViewState> = viewStateSubject.subscribeOn(scheduler)
    private val contractorSubscription: Disposable? = contractorModeRepo.getCurrentContractorObservable().subscribeOn(scheduler).subscribe({ contractor ->
      Log.d("@@", "current contractor ${contractor}")


  }, { throwable -> throwable.printStackTrace() })
    fun disableContractorMode(){
        contractorModeRepo.disableContractorModeForCurrentUser()
    }
    override fun onCleared() {
        validationSubscription?.dispose()
        contractorSubscription?.dispose()
        super.onCleared()
    }
    companion object {
        /**
         * Matches the HTTP 404 status code carried by HttpException.
         */
        const val NOT_FOUND = 404
    }
    /**
     * Registers the user with the pending contractor selection
     * @return true if the selected contractor is saved and now associated with the user, false otherwise
     */
    fun save(): Boolean {
        // Cleared only after a successful registration. A failed save keeps the contractor so save
        // can be called again.
        return pendingContractor?.let{
            if(contractorModeRepo.registerUserAsContractor(it)){
                pendingContractor = null
                true
            } else false
        }?: false
    }

    fun validate(phoneNumber:String){
        Log.d("@@", "ContractorSettingsFragmentViewModel.validate:${phoneNumber}")
        // Looks up only valid numbers, and only while the current state is not equal to
        // Progress(true).
        if(phoneNumberUtil.isValidPhoneNumber(phoneNumber) && viewStateSubject.value != Progress(true)){
           // Nothing happens when no raw number without country code can be derived. Each lookup
           // replaces validationSubscription.
           phoneNumberUtil.rawNumberNoCountryCode(phoneNumber)?.let { rawNumber ->
            validationSubscription?.dispose()
            validationSubscription = contractorModeRepo.lookupContractor(rawNumber).subscribeOn(scheduler)
                    .doOnSubscribe{viewStateSubject.onNext(Progress())}
                    .doOnDispose(Action{viewStateSubject.onNext(Missing)})
                    .subscribe({
                         // Missing is emitted only for a lookup disposed before its result, so
                         // Found and Error stay the latest state. The found contractor is the one
                         // save() registers.
                         pendingContractor = it
                         viewStateSubject.onNext(Found(it))
                        },{ throwable->
                        pendingContractor = null
                        when((throwable as? HttpException)?.code()) {
                           // Only an HttpException with status 404 maps to NOT_FOUND. Every other
                           // failure carries the throwable's message.
                           NOT_FOUND ->  viewStateSubject.onNext(Error("not found",NOT_FOUND))
                           else -> viewStateSubject.onNext(Error(throwable.message))
                        }
                        }
                    )
            }
        }
    }


}
