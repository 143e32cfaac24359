/*
 * Sends an HVAC configuration through the soft-AP model and reports the outcome on a failure
 * stream. A provisioning error emits a LegacyHVACFailure, and success completes the stream. The
 * step is needed only for new installations.
 */
package com.velnoren.emersonthermostat.steps

import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.shared.wirepicker.configuration.HvacConfig
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LegacyHVACStep(
    private val model: SoftApConnectModel,
    private val hvacConfig: HvacConfig
) : IStep<LegacyHVACFailure> {
    private val failureSubject: PublishSubject<LegacyHVACFailure> = PublishSubject.create()
    /**
     * Only the listener from the first execute call is registered with the model; later calls just
     * resend the HVAC config.
     */
    private var listenerAdded = false

    override fun execute() {
        val listener = object : SoftApConnectModel.SoftApConnectModelListener {
            override fun networkScanCompleteWithNetworks(networks: MutableList<Network>) {
            }
            override fun provisioningError(errorString: String) {
                failureSubject.onNext(LegacyHVACFailure(false))
            }
            override fun provisioningSuccess() {
                // Completing the PublishSubject ends the failure stream, so any later error the
                // model reports is no longer delivered.
                failureSubject.onComplete()
            }
        }
        if (!listenerAdded) {
            model.addListener(listener)
            listenerAdded = true
        }
        model.sendHVACConfig(hvacConfig)
    }

    override fun isRequired(installationType: InstallationType): Boolean {
        return installationType.isNewInstallation()
    }

    override fun getFailureObservable(): Observable<out LegacyHVACFailure> {
        return failureSubject
    }
}
