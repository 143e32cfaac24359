/*
 * Has the same shape as the HVAC step, but asks the soft-AP model to send its network config and
 * is required for every installation type. A model error emits LegacyNetworkFailure, and success
 * completes the stream.
 */
package com.velnoren.emersonthermostat.steps

import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LegacyNetworkStep(
    private val model: SoftApConnectModel
) : IStep<LegacyNetworkFailure> {
    private val failureSubject: PublishSubject<LegacyNetworkFailure> = PublishSubject.create()
    /**
     * Set after the first execute, so repeated runs such as retries add no second listener but
     * still resend the network config.
     */
    private var listenerAdded = false

    override fun execute() {
        val listener = object : SoftApConnectModel.SoftApConnectModelListener {
            override fun networkScanCompleteWithNetworks(networks: MutableList<Network>) {
            }
            override fun provisioningError(errorString: String) {
                failureSubject.onNext(LegacyNetworkFailure(false))
            }
            override fun provisioningSuccess() {
                failureSubject.onComplete()
            }
        }
        if (!listenerAdded) {
            model.addListener(listener)
            listenerAdded = true
        }
        model.sendNetworkConfig()
    }

    override fun isRequired(installationType: InstallationType): Boolean{
        return true
    }

    override fun getFailureObservable(): Observable<out LegacyNetworkFailure> {
        return failureSubject
    }
}
