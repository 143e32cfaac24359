/*
 * Holds thermostat setup state and builds the step pipeline that provisions a thermostat. Callers
 * set sensiType, selectedNetwork and the password, then call executeProvisioning. That method
 * picks a step list by sensiType, hands it to a StepMaster, forwards the master's failures into
 * failureSubject and starts it. Most network state lives in softApConnectModel; selectedNetwork,
 * the password and the ICD id read and write straight through to it. One compositeDisposable is
 * shared by provisioning and secure-session subscriptions. It is cleared by clear() and again by
 * every executeProvisioning, so each of these cancels work started earlier.
 */
package com.velnoren.emersonthermostat

import android.net.ConnectivityManager
import android.os.Build
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.emersonthermostat.api.SecureSessionBody
import com.velnoren.emersonthermostat.api.ThermostatSecureSessionServiceFactory
import com.velnoren.emersonthermostat.data.IcdIdBytes
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream
import com.velnoren.emersonthermostat.provisioning.ConfigureNetworkModel
import com.velnoren.emersonthermostat.provisioning.SecureSessionModel
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.steps.IStep
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.emersonthermostat.steps.SimpleStepExecutionStrategy
import com.velnoren.emersonthermostat.steps.StepFactory
import com.velnoren.emersonthermostat.steps.StepMaster
import com.velnoren.emersonthermostat.steps.StepMasterFactory
import com.velnoren.emersonthermostat.steps.StepUsingStrategy
import com.velnoren.emersonthermostat.steps.WaitForSensiNetworkStepExecutionStrategy
import com.velnoren.emersonthermostat.utils.AnyDisposableObserver
import com.velnoren.emersonthermostat.utils.RetryCounter
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.emersonthermostat.utils.Sleeper
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.HvacConfigFactory
import com.velnoren.shared.wirepicker.configuration.SensiType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * When not injected, the constructor defaults build the collaborators. softApConnectModel gets
 * Schedulers.io(). sendSecureSessionRequest subscribes on the computation scheduler and delivers
 * its result on the Android main thread.
 */
@Deprecated(message = "We should be moving code out of this class, and not adding code to it")
class EmersonThermostat(
    private val thermostatOnlineStep: RequiresEmersonThermostat<FailureReason>,
    private val storage: Storage,
    private val wirePickerModel: WirePickerModel,
    analyticsWrapper: IAnalyticsWrapper,
    private val sensiNetworkDetector: SensiNetworkDetectorInterface,
    legacyProvisioningSocketStream: LegacyProvisioningSocketStream,
    val thermostatServiceProvider: ThermostatServiceProvider,
    val secureSessionModel: SecureSessionModel,
    private val connectivityManager: ConnectivityManager,
    val softApConnectModel: SoftApConnectModel =
        SoftApConnectModel(wirePickerModel, analyticsWrapper, legacyProvisioningSocketStream, Schedulers.io()),
    private val stepFactory: StepFactory = StepFactory(),
    private val stepMasterFactory: StepMasterFactory = StepMasterFactory(),
    private val sleeper: Sleeper = Sleeper(),
    private val hvacConfigFactory: HvacConfigFactory = HvacConfigFactory(),
    val secureSessionFactory: ThermostatSecureSessionServiceFactory = ThermostatSecureSessionServiceFactory(),
    private val backgroundScheduler: Scheduler = Schedulers.computation(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    /**
     * clear() replaces this subject, so observers taken from failureObservable before a clear
     * never see later failures.
     */
    private var failureSubject = PublishSubject.create<FailureReason>()
    /**
     * Written from outside; this class only resets it to false in clear().
     */
    var isOnline = false
    /**
     * Written from outside; clear() resets it to false.
     */
    var networkCreatedOutsideSensiApp = false
    /**
     * Chooses the step list in executeProvisioning: LEGACY selects the legacy list, and any other
     * value, null included, selects the default list. clear() leaves it unchanged.
     */
    var sensiType: SensiType? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs after failureSubject and compositeDisposable are initialised, because they are declared
     * above this block. If either property moved below it, clear() would touch an uninitialised
     * field. The call also registers this instance with thermostatOnlineStep before any
     * provisioning.
     */
    init {
        clear()
    }

    fun clear() {
        isOnline = false
        networkCreatedOutsideSensiApp = false
        // Re-registers on every clear(), so thermostatOnlineStep always points at this instance
        // when the legacy pipeline retries it.
        thermostatOnlineStep.setEmersonThermostat(this)
        failureSubject = PublishSubject.create()
        // Disposes every provisioning and secure-session subscription, so listeners passed to
        // sendSecureSessionRequest are no longer called.
        compositeDisposable.clear()

        softApConnectModel.clear()
    }

    // region Connections
    fun disconnectFromThermostat() {
        // Only the SoftAP link is handed to softApConnectModel; this class's flags and
        // subscriptions stay until clear().
        softApConnectModel.disconnect()
    }
    // endregion

    // region Provisioning
    // The screen's subtitle and message travel with the installation type; only the type is read.
    data class ProvisioningParameters(val installationType: InstallationType, val subtitle: String, val message: String)

    /**
     * Builds a fresh StepMaster on every call; nothing from a previous call is reused except
     * compositeDisposable. The default path reads selectedNetwork and the password when it builds
     * the steps, so both must be set beforehand.
     */
    fun executeProvisioning(provisioningParameters: ProvisioningParameters) {

        // This will execute different Provisioning Steps depending on the sensiType.
        val masterSteps: StepMaster = when (sensiType) {
            // The legacy list talks to the thermostat only through softApConnectModel. It has no
            // MAC, status-check or completion steps, and it ends by retrying thermostatOnlineStep.
            SensiType.LEGACY -> {
                Timber.d("EmersonThermostat.executeProvisioning:$sensiType ProvisioningSteps, API: ${Build.VERSION.SDK_INT}")
                val installationType = provisioningParameters.installationType

                val wireMapping = wirePickerModel.wireMapping.wires
                val furnaceType = wirePickerModel.furnaceType
                // Uses whatever wire mapping and furnace type the wire picker holds at this
                // moment.
                val hvacConfig = hvacConfigFactory.getHvacConfig(wireMapping, furnaceType)

                val hvacStep = stepFactory.createLegacyHvacStep(softApConnectModel, hvacConfig)
                val hvacExecutionStrategy = StepUsingStrategy(hvacStep)

                val networkStep = stepFactory.createLegacyNetworkStep(softApConnectModel)
                val networkExecutionStrategy = StepUsingStrategy(networkStep)

                // Disconnect the current SoftAP network step.
                val disconnectFromThermostatStep = stepFactory.createDisconnectFromThermostatStep(this)
                val disconnectFromThermostatExecutionStrategy = StepUsingStrategy(disconnectFromThermostatStep)

                // Connects a device to the internet
                val connectToApNetworkStep = stepFactory.createConnectToInternetStep(connectivityManager, true)
                // The connect step is retried with a default RetryCounter sharing the injected
                // sleeper, and it runs under a SimpleStepExecutionStrategy.
                val connectToApNetworkExecutionStrategy = stepFactory.createRetryableStep(connectToApNetworkStep, RetryCounter(sleeper = sleeper), SimpleStepExecutionStrategy())

                // This is the same thermostatOnlineStep that clear() points at this instance,
                // retried with waitInMills set to 6000 instead of the default counter.
                val completeProvisioningRetryStep = stepFactory.createRetryableStep(thermostatOnlineStep, RetryCounter(waitInMills = 6000, sleeper = sleeper), SimpleStepExecutionStrategy())

                stepMasterFactory.create(installationType,
                        listOf(
                                hvacExecutionStrategy,
                                networkExecutionStrategy,
                                disconnectFromThermostatExecutionStrategy,
                                connectToApNetworkExecutionStrategy,
                                completeProvisioningRetryStep
                        )
                )
            }
            else -> {
                // Reached for every non-LEGACY sensiType and also when sensiType is still null.
                Timber.d("EmersonThermostat.executeProvisioning:$sensiType ProvisioningSteps, API: ${Build.VERSION.SDK_INT}")

                val installationType = provisioningParameters.installationType
                // One strategy instance is shared by six of the seven steps; only the final
                // connect-to-internet step uses SimpleStepExecutionStrategy instead.
                val waitForSensiNetworkExecutionStrategy = WaitForSensiNetworkStepExecutionStrategy(sensiNetworkDetector)



                val hvacStep = stepFactory.createHVACStep(compositeDisposable, storage, thermostatServiceProvider, wirePickerModel)
                val hvacExecutionStrategy = StepUsingStrategy(hvacStep, waitForSensiNetworkExecutionStrategy)

                val macIdStep = stepFactory.createMacIDStep(compositeDisposable, storage, thermostatServiceProvider, this)
                val macIDExecutionStrategy = StepUsingStrategy(macIdStep, waitForSensiNetworkExecutionStrategy)

                // The network model is captured now, not when the step runs. selectedNetwork!!
                // throws NullPointerException if no network was selected, and later changes to the
                // network or password do not reach this step.
                val configureNetworkModel = ConfigureNetworkModel(ssid = softApConnectModel.selectedNetwork!!.ssid, key = networkPasswordForThermostatNetworkConfig, security = softApConnectModel.selectedNetwork!!.securityType.value.toInt())
                val networkStep = stepFactory.createNetworkStep(compositeDisposable, storage, thermostatServiceProvider, configureNetworkModel)
                val networkExecutionStrategy = StepUsingStrategy(networkStep, waitForSensiNetworkExecutionStrategy)

                val checkNetworkStatusStep = stepFactory.createCheckNetworkStatusStep(compositeDisposable, storage, thermostatServiceProvider)
                // Only the status check and the final connect step are wrapped for retries on this
                // path.
                val checkNetworkStatusExecutionStrategy = stepFactory.createRetryableStep(checkNetworkStatusStep, RetryCounter(sleeper = sleeper), waitForSensiNetworkExecutionStrategy)

                val provisioningCompleteStep = stepFactory.createProvisioningCompleteStep(compositeDisposable, storage, thermostatServiceProvider)
                val provisioningCompleteExecutionStrategy = StepUsingStrategy(provisioningCompleteStep, waitForSensiNetworkExecutionStrategy)

                // Disconnect the current SoftAP network step.
                val disconnectFromThermostatStep = stepFactory.createDisconnectFromThermostatStep(this)
                val disconnectFromThermostatExecutionStrategy = StepUsingStrategy(disconnectFromThermostatStep, waitForSensiNetworkExecutionStrategy)

                // Connects a device to the internet
                val connectToApNetworkStep = stepFactory.createConnectToInternetStep(connectivityManager, false)
                val connectToApNetworkExecutionStrategy = stepFactory.createRetryableStep(connectToApNetworkStep, RetryCounter(sleeper = sleeper), SimpleStepExecutionStrategy())


                // The thermostat-side steps come first in the list, followed by dropping the
                // SoftAP link and then reconnecting the phone to the internet.
                stepMasterFactory.create(installationType,
                        listOf(
                                hvacExecutionStrategy,
                                macIDExecutionStrategy,
                                networkExecutionStrategy,
                                checkNetworkStatusExecutionStrategy,

                                provisioningCompleteExecutionStrategy,
                                disconnectFromThermostatExecutionStrategy,
                                connectToApNetworkExecutionStrategy
                        )
                )
            }
        }



        /**
         * Disposes the previous run's subscriptions, including any pending secure-session request,
         * so only the new master's failures are forwarded.
         */
        compositeDisposable.clear()

        // Forward the step master's failures to our own failure observable
        compositeDisposable.addAll(
                masterSteps.failureObservable.subscribeWith(AnyDisposableObserver(failureSubject))
        )
        /**
         * Subscribing before execute() means failures raised while it runs are already forwarded.
         * failureSubject is a PublishSubject and replays nothing, so outside observers must
         * subscribe before this call too.
         */
        masterSteps.execute()
    }
    // endregion

    // region Network Configuration

    var selectedNetwork: Network?
        get() = softApConnectModel.selectedNetwork
        set(value) {
            // Writes through, so the ConfigureNetworkModel built in executeProvisioning sees this
            // value.
            softApConnectModel.selectedNetwork = value
        }

    var networkPasswordForThermostatNetworkConfig: String?
        get() {
            // Stored only in softApConnectModel; executeProvisioning passes it as the network key.
            return softApConnectModel.password
        }
        set(value) {
            softApConnectModel.password = value
        }

    /**
     * Returns whichever subject is current at call time; after clear() a new read is needed to see
     * later failures.
     */
    val failureObservable: Observable<FailureReason>
        get() = failureSubject

    /**
     * Validates the password to be used in the thermostat against the currently selected network.
     *
     * @return true if the password is valid based on the selected Network, false otherwise.
     */
    fun isProvidedNetworkPasswordValid(password: String): Boolean {
        return softApConnectModel.isValidPassword(password)
    }

    fun sendSecureSessionRequest(securityPin: String, errorListener: (error: Throwable) -> Unit, successListener: () -> Unit) {
        // take(1) uses only the first network the detector emits, and the session service is
        // created for that network. If the observable completes without emitting, neither listener
        // is called. Network or request errors go to errorListener.
        val disposable = sensiNetworkDetector.networkObservable
            .take(1)
            .flatMap { network ->
                secureSessionFactory.createService(network)
                    .createSecureSession(SecureSessionBody(secureSessionModel.publicKey, secureSessionModel.randomSignature))
            }
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { response ->
                    // The session is kept only when the thermostat proved it knows the PIN.
                    if (secureSessionModel.createSecureSession(response, securityPin)) successListener()
                    else errorListener(Throwable("Could not create secure session"))
                },
                { errorListener(it) }
            )

        // Kept in the shared container, so clear() or a later executeProvisioning cancels the
        // request before either listener runs.
        compositeDisposable.add(disposable)
    }

    // region Thermostat Setup via ICD

    /**
     * Sets the ICD bytes based on a MAC String, using "http" as the connection type.
     *
     * @param macId A string containing the MAC address
     */
    fun setIcdBytesFromMacString(macId: String) {
        // The ICD bytes come from the MAC string alone; IcdIdBytes decides how the string is read.
        val icdBytes = IcdIdBytes(macId)
        softApConnectModel.setIcdId(icdBytes, "http")
    }

    /**
     * Reflects the id last set on softApConnectModel, in that object's toString format.
     */
    val icdIdentifierString: String
        get() = softApConnectModel.icdId.toString()
}
