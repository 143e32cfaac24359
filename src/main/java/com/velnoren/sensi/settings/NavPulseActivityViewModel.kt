/*
 * Supplies the navigation host with connection-driven pulse data, a cached contractor-mode flag,
 * contractor transition decisions and toolbar background updates. Constructor defaults resolve the
 * contractor repo, the Google API wrapper and the network status from SensiApplication.directDI(),
 * and work runs on the computation scheduler. The init block subscribes to contractor mode and to
 * debounced network status and pushes the results into BehaviorSubjects, which replay their latest
 * value to each new subscriber. The init subscriptions are cleared in onCleared.
 */
package com.velnoren.sensi.settings

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.contractor.ContractorModeRepo
import com.velnoren.sensi.util.FadeAnimatorSet
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import timber.log.Timber
import unnamed.directDI
import java.util.concurrent.TimeUnit

class NavPulseActivityViewModel(
        contractorModeRepo: ContractorModeRepo = SensiApplication.directDI().instance(),
        googleApiWrapper: GoogleApiWrapper = SensiApplication.directDI().instance(),
        scheduler: Scheduler = Schedulers.computation(),
        networkStatusModel: NetworkStatusInterface = SensiApplication.directDI().instance()
) : ViewModel() {

    private val contractorModeRepo = contractorModeRepo
    /**
     * Destinations that transition() treats as inside contractor mode.
     */
    private val contractorDestinationIds = listOf(
            R.id.contractor_mode_landing,
            R.id.contractor_settings,
            R.id.contractor_mode_barcode
    )

    /**
     * True after transition() has reported entering contractor destinations, and until it reports
     * leaving them.
     */
    private var inContractorTransition: Boolean = false

    /**
     * Mirrors the latest value from the contractor repo and stays false until the first emission.
     */
    var isContractor: Boolean = false
        private set

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction and returned unchanged by isGooglePlayServicesAvailable.
     */
    private val googlePlayServicesAvailable = googleApiWrapper.isGooglePlayServicesAvailable()

    /**
     * Holds the latest NavPulseViewData; subscribers receive nothing until a network status has
     * passed the debounce.
     */
    private val navPulseSubject: BehaviorSubject<NavPulseViewData> = BehaviorSubject.create()
    private val navPulseViewDataStream: BehaviorSubject<NavPulseViewData> = navPulseSubject

    /**
     * Fed only by updateToolbarBackground, so a late subscriber receives the last color and
     * animator pushed.
     */
    private val toolbarBackgroundSubject: BehaviorSubject<ToolbarBackground> = BehaviorSubject.create()
    private val toolbarBackgroundStream: BehaviorSubject<ToolbarBackground> = toolbarBackgroundSubject

    fun disableContractorMode() {
        contractorModeRepo.disableContractorModeForCurrentUser()
    }

    fun enableContractorMode() {
        contractorModeRepo.enableContractorModeForCurrentUser()
    }

    /**
     * Contractor mode emissions only refresh isContractor. An error on either stream is logged and
     * ends that stream.
     */
    init {
        // A network status must stay unchanged for 1500 ms before it passes, and
        // distinctUntilChanged then drops any value equal to the last one passed. Example:
        // NoInternet followed 800 ms later by another state emits only the later state, 1500 ms
        // after it arrived. Only NoInternet maps to isConnected false.
        disposables.addAll(
                contractorModeRepo.isContractorModeObservable()
                        .subscribeOn(scheduler)
                        .subscribe(
                                { isContractor = it },
                                { Timber.e(it) }
                        ),
                networkStatusModel
                        .networkStatusObservable
                        .debounce(1500, TimeUnit.MILLISECONDS, scheduler)
                        .distinctUntilChanged()
                        .subscribeOn(scheduler)
                        .map { serviceState: ServiceState ->
                                NavPulseViewData(isConnected = serviceState !is NoInternet, serviceState = serviceState)
                        }
                        .subscribe(
                                { navPulseSubject.onNext(it) },
                                { Timber.e(it) }
                        ))
    }

    /**
     * Exposes the subject as an Observable; each subscriber first gets the latest value, if one
     * exists.
     */
    fun getNavPulseViewDataObservable(): Observable<NavPulseViewData> {
        return navPulseViewDataStream
    }

    fun getToolbarBackgroundObservable(): Observable<ToolbarBackground> {
        return toolbarBackgroundStream
    }

    fun isGooglePlayServicesAvailable(): Boolean {
        return googlePlayServicesAvailable
    }

    /**
     * Stops the repo and network subscriptions once the owning scope is finished.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Reports a transition only when the contractor boundary is crossed. Example: landing, then
     * settings, then a non-contractor destination yields TransitionToContractor, None,
     * TransitionFromContractor.
     */
    fun transition(@IdRes destinationId: Int): Transitions {
        return if (contractorDestinationIds.contains(destinationId)) {
            if (!inContractorTransition) {
                inContractorTransition = true
                TransitionToContractor()
            } else {
                None()
            }
        } else {
            if (inContractorTransition) {
                inContractorTransition = false
                TransitionFromContractor()
            } else {
                None()
            }
        }
    }

    fun updateToolbarBackground(@ColorInt newColor: Int, fadeAnimator: FadeAnimatorSet) {
        toolbarBackgroundSubject.onNext(ToolbarBackground(newColor, fadeAnimator))
    }
}
