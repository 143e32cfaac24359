/*
 * Resolves provisioning dependencies from the Kodein container, builds an EmersonThermostat from
 * them and exposes both through the ProvisioningModule interface. Each dependency is fetched
 * eagerly with di.direct while the module is constructed, so a missing binding fails at creation
 * rather than on first use. The thermostat also gets a ThermostatServiceProvider that wraps this
 * module.
 */
package com.velnoren.sensi.modules

import android.net.ConnectivityManager
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.api.ThermostatSecureSessionService
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream
import com.velnoren.emersonthermostat.provisioning.SecureSessionModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.install.ThermostatOnlineStep
import com.velnoren.shared.wirepicker.WirePickerModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class ProvisioningModuleKodein(override val di: DI) : ProvisioningModule, DIAware {
    override val connectivityManager = di.direct.instance<ConnectivityManager>()
    override val storage = di.direct.instance<Storage>()
    override val analyticsWrapper = di.direct.instance<IAnalyticsWrapper>()
    override val secureSessionService = di.direct.instance<ThermostatSecureSessionService>()
    override val sensiNetworkDetector = di.direct.instance<SensiNetworkDetectorInterface>()
    override val wirePickerModel = di.direct.instance<WirePickerModel>()
    override val legacyProvisioningSocketStream = di.direct.instance<LegacyProvisioningSocketStream>()
    /**
     * This stays below storage, analyticsWrapper, sensiNetworkDetector,
     * legacyProvisioningSocketStream and connectivityManager because it reads them, and Kotlin
     * runs property initializers in declaration order. ThermostatServiceProvider receives this
     * module before this property is assigned. WirePickerModel is resolved again here, so whether
     * it is the same object as wirePickerModel depends on its binding.
     */
    override val emersonThermostat =
        EmersonThermostat(
            ThermostatOnlineStep(di.direct.instance<ThermostatOnlineService>()),
            storage,
            di.direct.instance<WirePickerModel>(),
            analyticsWrapper,
            sensiNetworkDetector,
            legacyProvisioningSocketStream,
            ThermostatServiceProvider(this),
            di.direct.instance<SecureSessionModel>(),
            connectivityManager
        )
}
