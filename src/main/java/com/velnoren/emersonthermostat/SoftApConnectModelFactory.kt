/*
 * Factory that builds a SoftApConnectModel from the given wire picker model, analytics wrapper and
 * legacy socket stream, always passing the RxJava io scheduler as the fourth argument.
 */
package com.velnoren.emersonthermostat

import com.common.IAnalyticsWrapper
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.emersonthermostat.wirepicker.WirePickerModel
import io.reactivex.schedulers.Schedulers

class SoftApConnectModelFactory {
    fun create(
        wirePickerModel: WirePickerModel,
        analyticsWrapper: IAnalyticsWrapper,
        legacyProvisioningSocketStream: LegacyProvisioningSocketStream
    ) = SoftApConnectModel(
        wirePickerModel,
        analyticsWrapper,
        legacyProvisioningSocketStream,
        Schedulers.io()
    )
}
