/*
 * Produces the object for one Kodein no-arg binding, chosen by the index fixed at construction, so
 * one class can serve many bindings. Each invoke either builds a new object or resolves one from
 * the container through di.instance, and several indices simply return another binding's result
 * (13 returns the SocketIoDelegate binding, 23 the NetworkServiceModel one). Dependencies are
 * looked up when invoke runs, so the bindings they name must already be registered, and tagged
 * lookups such as "network" and "analytics" must match the tags used at registration. Any index
 * outside 0 to 28 falls to the else branch and yields a SupportedService.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.common.wrappers.VersionWrapper
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.connection.ConnectivityManagerWrapper
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.utils.Utility
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.AuthenticationService
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.NetworkLoginModel
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModel
import com.velnoren.sensi.environmentalcontrols.systemmode.AdapterBuilder
import com.velnoren.sensi.forgotpassword.ForgotPasswordModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.modules.ProvisioningModuleKodein
import com.velnoren.sensi.register.RegisterModel
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.SupportedService
import com.velnoren.sensi.util.ThermostatStateCacheAdapter
import com.velnoren.sensi.util.VersionChecker
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.recaptcha.RecaptchaProvider
import com.velnoren.sensi.util.wrappers.AnalyticsWrapper
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.velnoren.sensi.util.wrappers.FirebaseWrapper
import com.velnoren.shared.ioDispatcher
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCache
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface

import io.reactivex.disposables.CompositeDisposable

import java.util.Random
import java.util.Timer

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance

// Creates the DI binding selected by index.
public class KodeinBindingFactory(val index: Int) : (NoArgBindingDI<*>) -> Any {

    override fun invoke(di: NoArgBindingDI<*>): Any = when (index) {
        0 -> QrCodeScanResult()
        // Gets the whole container rather than single instances, so it can resolve its own
        // dependencies later.
        1 -> ProvisioningModuleKodein(di.di)
        2 -> RecaptchaProvider().getRecaptchaClient(SensiApplication.Companion.getApplicationInstance(), di.instance<IAnalyticsWrapper>())
        // Resolves the ProvisioningModule binding and returns the thermostat it exposes, not the
        // module itself.
        3 -> di.instance<ProvisioningModule>().getEmersonThermostat()
        4 -> di.instance<CurrentUserPrefs>()
        5 -> ForgotPasswordModel(di.instance<AccountService>(), di.instance<RecaptchaExecutorInterface>())
        6 -> RegisterModel(di.instance<AccountService>())
        7 -> Timer()
        8 -> NetworkRequest.Builder().addTransportType(1).build()
        9 -> AdapterBuilder()
        10 -> VersionWrapper()
        11 -> Utility()
        // The delegate is built here with a fixed server address and path; index 13 and the
        // Network built by index 14 both resolve it through the container instead of building
        // another.
        12 -> SocketIoDelegate(di.instance<Storage>(), "https://realtime.service.example", "/thermostat")
        13 -> di.instance<SocketIoDelegate>()
        // The NetworkLoginModel is created inline for this Network only, using the
        // AuthenticationService registered under the "network" tag.
        14 -> Network(di.instance<Storage>(), di.instance<SocketIoDelegate>(), NetworkLoginModel(di.instance<Storage>(), di.instance<AuthenticationService>("network"), di.instance<PreferencesService>()), di.di)
        15 -> ThermostatCollectionModel(di.instance<Network>(), di.di)
        16 -> ScheduleProjectionModel(di.instance<Network>(), di.instance<SocketIo>())
        17 -> {
            var serializer = SerializerProvider(0)
            // The literal "prod" never contains "local", so this branch always runs and
            // FirewaseWrapper receives SerializerProvider(1).
            if (!"prod".contains("local")) {
                serializer = SerializerProvider(1)
            }
            FirebaseWrapper(SensiApplication.Companion.getApplicationInstance(), serializer = serializer, versionChecker = di.instance<VersionChecker>())
        }
        18 -> di.instance<FirebaseBinder>()
        // This is a tagged lookup, while index 20 creates an untagged AnalyticsWrapper directly.
        19 -> di.instance<AnalyticsWrapper>("analytics")
        20 -> AnalyticsWrapper()
        21 -> {
            val model = NetworkServiceModel(di.di)
            // The posted ActionRunner runs later on the main thread, after invoke has already
            // returned the model, so the caller can receive the model before that action has run.
            Handler(Looper.getMainLooper()).post(ActionRunner(model, 13))
            model
        }
        22 -> di.instance<EmersonThermostat>().getSoftApConnectModel()
        // Uses the container's direct API instead of the binding context's instance lookup.
        23 -> di.di.direct.instance<NetworkServiceModel>()
        // The cache is created with the shared ioDispatcher; index 25 resolves it through
        // ThermostatStateCacheInterface.
        24 -> ThermostatStateCache(ioDispatcher)
        25 -> ThermostatStateCacheAdapter(di.instance<SocketIo>(), di.instance<ThermostatStateCacheInterface>())
        26 -> CompositeDisposable()
        27 -> ConnectivityManagerWrapper(di.instance<ConnectivityManager>())
        28 -> Random()
        else -> SupportedService()
    }
}
