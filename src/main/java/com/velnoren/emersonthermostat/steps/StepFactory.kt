/*
 * Builds each provisioning step from the collaborators it needs. No method keeps state or checks
 * its arguments, and each hands them straight to one step's constructor. The newer steps share a
 * CompositeDisposable, Storage and ThermostatServiceProvider. The legacy steps take a
 * SoftApConnectModel instead.
 */
package com.velnoren.emersonthermostat.steps

import android.net.ConnectivityManager
import com.common.Storage
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.provisioning.ConfigureNetworkModel
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.HvacConfig
import io.reactivex.disposables.CompositeDisposable

class StepFactory {
    fun createCheckNetworkStatusStep(compositeDisposable: CompositeDisposable,
                                     storage: Storage,
                                     thermostatServiceProvider: ThermostatServiceProvider
    ): CheckNetworkStatusStep {
        return CheckNetworkStatusStep(compositeDisposable, storage, thermostatServiceProvider)
    }

    /**
     * isLegacy is passed on unchanged; the factory does not choose a step type from it.
     */
    fun createConnectToInternetStep(connectivityManager: ConnectivityManager, isLegacy: Boolean): ConnectToInternetStep {
        return ConnectToInternetStep(connectivityManager, isLegacy)
    }

    fun createDisconnectFromThermostatStep(thermostat: EmersonThermostat): DisconnectFromThermostatStep {
        return DisconnectFromThermostatStep(thermostat)
    }

    fun createHVACStep(compositeDisposable: CompositeDisposable, storage: Storage, thermostatServiceProvider: ThermostatServiceProvider, wirePickerModel: WirePickerModel): HVACStep {
        return HVACStep(compositeDisposable, storage, thermostatServiceProvider, wirePickerModel)
    }

    /**
     * Pairs a step with a shouldRetry predicate over its failure type T and with an execution
     * strategy. A RetryCounter, typed over any FailureReason, can serve as the predicate for every
     * T.
     */
    fun <T : FailureReason> createRetryableStep(step: IStep<T>, shouldRetry: (T) -> Boolean, executionStrategy: StepExecutionStrategy): RetryableStep<T> {
        return RetryableStep(step, shouldRetry, executionStrategy)
    }

    fun createLegacyNetworkStep(softApConnectModel: SoftApConnectModel): LegacyNetworkStep {
        return LegacyNetworkStep(softApConnectModel)
    }

    fun createNetworkStep(compositeDisposable: CompositeDisposable, storage: Storage, thermostatServiceProvider: ThermostatServiceProvider, configureNetworkModel: ConfigureNetworkModel): NetworkStep {
        // The constructor takes configureNetworkModel before thermostatServiceProvider, the
        // reverse of this method's parameter order, so keep the two in step when editing either.
        return NetworkStep(compositeDisposable, storage, configureNetworkModel, thermostatServiceProvider)
    }

    /**
     * Takes the HVAC settings as a ready HvacConfig, whereas createHVACStep takes a
     * WirePickerModel.
     */
    fun createLegacyHvacStep(softApConnectModel: SoftApConnectModel, hvacConfig: HvacConfig): LegacyHVACStep {
        return LegacyHVACStep(softApConnectModel, hvacConfig)
    }

    fun createProvisioningCompleteStep(compositeDisposable: CompositeDisposable, storage: Storage, thermostatServiceProvider: ThermostatServiceProvider): ProvisioningCompleteStep {
        return ProvisioningCompleteStep(compositeDisposable, storage, thermostatServiceProvider)
    }

    fun createMacIDStep(compositeDisposable: CompositeDisposable, storage: Storage, thermostatServiceProvider: ThermostatServiceProvider, thermostat: EmersonThermostat): MacIDStep {
        // The constructor order differs here too: thermostat comes before
        // thermostatServiceProvider.
        return MacIDStep(compositeDisposable, storage, thermostat, thermostatServiceProvider)
    }
}
