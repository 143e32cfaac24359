/*
 * Implements WifiModule by asking the Kodein container for each dependency every time a property
 * is read. Nothing is cached here, so whether callers get the same object on each read depends on
 * how each type is bound.
 */
package com.velnoren.sensi.modules

import android.net.NetworkRequest
import com.velnoren.emersonthermostat.VersionProvider
import com.velnoren.emersonthermostat.connection.ConnectivityManagerWrapper
import com.velnoren.emersonthermostat.connection.WifiSettingManagerInterface
import com.velnoren.emersonthermostat.modules.WifiModule
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper
import java.util.Timer
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

class WifiModuleKodein(private val di: DI) : WifiModule {
    /**
     * The type to resolve is inferred from the declared property type. A missing binding fails at
     * the moment the property is read, not when the module is built.
     */
    override val connectivityManagerWrapper: ConnectivityManagerWrapper
        get() = di.direct.instance()
    override val timer: Timer
        get() = di.direct.instance()
    override val wifiSettingManager: WifiSettingManagerInterface
        get() = di.direct.instance()
    override val wifiManager: WifiManagerWrapper
        get() = di.direct.instance()
    override val versionWrapper: VersionProvider
        get() = di.direct.instance()
    override val networkRequest: NetworkRequest
        get() = di.direct.instance()
}
