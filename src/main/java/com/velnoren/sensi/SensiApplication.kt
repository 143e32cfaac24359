/*
 * Starts the app: an Application subclass owns a mutable Kodein container, fills it in onCreate
 * from the bindings getConfig declares, then sets up Firebase, logging, the thermostat state cache
 * adapter, the Rx error handler, a logout-on-prompt subscription, fonts, the recaptcha client and
 * the live card alarms. The companion stores the instance at construction and forwards its
 * container to code that is not DIAware itself. getConfig only returns a builder lambda; objects
 * are made on first lookup, with singleton bindings shared for the container's life, provider
 * bindings rebuilt per lookup and factory bindings built from an argument. The lazy properties
 * read the container, so they need onCreate's configuration first.
 */
package com.velnoren.sensi

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import android.app.NotificationManager
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.getSystemService

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.util.InternetConnectivityInterface
import com.velnoren.sensi.util.InternetConnectivity
import androidx.core.app.NotificationManagerCompat
import com.velnoren.sensi.servicereminders.ConfigurationRepository
import com.velnoren.sensi.servicereminders.ServiceReminderFormRepos
import com.velnoren.sensi.servicereminders.ServiceReminderRepos
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateRepos
import com.velnoren.sensi.servicereminders.ServiceRemindersRepository
import com.velnoren.sensi.util.wrappers.NotificationManagerCompatWrapper
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import com.velnoren.sensi.settings.contractor.ContractorModel
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.UriLaunchHelper
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.UriLaunchHelperInterface
import com.velnoren.sensi.amazon.LiveCardGenerator
import com.velnoren.sensi.amazon.LiveCardScheduler
import com.velnoren.sensi.util.SupportedService
import com.velnoren.sensi.util.SupportedServices
import com.velnoren.sensi.settings.NetworkStatusModel
import com.velnoren.sensi.settings.NetworkStatusInterface
import android.os.Build
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.Firebase
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCache
import com.velnoren.sensi.util.wrappers.IFirebaseRemoteConfig
import com.velnoren.sensi.util.wrappers.FirebaseWrapper
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.velnoren.sensi.util.wrappers.AnalyticsWrapper
import com.velnoren.sensi.util.VersionChecker
import com.velnoren.sensi.util.ThermostatStateCacheAdapter
import com.velnoren.shared.ioDispatcher
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesModel
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesProvider
import com.velnoren.sensi.storage.AuthStorage
import com.velnoren.sensi.storage.IAuthStorage
import com.velnoren.shared.modules.DeleteAccountModule
import com.velnoren.shared.modules.VerifyPasswordModule
import com.velnoren.sensi.modules.DeleteAccountModuleKodein
import com.velnoren.sensi.modules.VerifyPasswordModuleKodein
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModel
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModelInterface
import com.velnoren.sensi.environmentalcontrols.systemmode.AdapterBuilder
import com.velnoren.sensi.usagereports.UsageReportMonthlySingleObservable
import com.velnoren.sensi.usagereports.UsageReportsAdapter
import com.velnoren.sensi.usagereports.UsageReportsDailyViewModel
import com.velnoren.sensi.usagereports.UsageReportsFragmentArgs
import com.velnoren.sensi.modules.SensorDetailsModuleKodein
import com.velnoren.sensi.modules.SensorsListModuleKodein
import com.velnoren.shared.modules.SensorDetailsModule
import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.sensors.SensorAggregateCalculator
import com.velnoren.shared.sensors.SensorAggregateCalculatorInterface
import com.common.Storage
import com.common.wrappers.GeocoderWrapper
import com.common.wrappers.GeocoderWrapperInterface
import java.util.Locale
import com.common.wrappers.VersionProvider
import com.common.wrappers.VersionWrapper
import com.velnoren.sensi.api.AuthenticationService
import com.velnoren.sensi.api.CoordinateService
import com.velnoren.sensi.api.GeofenceStatusUpdater
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.NetworkLoginModel
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.api.servicestatus.SensiServiceIoStatusObservable
import com.velnoren.sensi.contractor.CameraStateModel
import com.velnoren.sensi.contractor.ContractorModeRepo
import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser
import com.velnoren.sensi.dashboard.CardViewAdapter
import com.velnoren.sensi.dashboard.NewFeatureDialogParams
import com.velnoren.sensi.energyprograms.EnergyProgramsAdapter
import com.velnoren.sensi.review.ReviewModel
import com.velnoren.sensi.util.ReviewManagerInterface
import com.velnoren.sensi.util.ReviewManagerWrapper
import com.velnoren.sensi.util.ReviewPrompter
import com.velnoren.sensi.util.date.OffsetDateTimeProvider
import com.velnoren.sensi.util.date.OffsetDateTimeProviderInterface
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.sensi.util.permissions.PermissionHelperWrapper
import com.velnoren.sensi.util.wrappers.ContextCompatWrapper
import com.velnoren.sensi.util.wrappers.PackageManagerWrapper
import com.velnoren.sensi.forgotpassword.ForgotPasswordModel
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.kodein.modules.httpModule
import com.velnoren.sensi.kodein.modules.httpSharedModule
import com.velnoren.sensi.login.LoginModel
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.notifications.PlayServicesStandIn
import com.velnoren.sensi.notifications.PushTokenModel
import com.velnoren.sensi.notifications.PushTokenSource
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import com.velnoren.sensi.register.RegisterModel
import com.velnoren.sensi.scheduling.FusedLocationManagerWrapper
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling.SchedulesRepository
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissionMonitor
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissions
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepos
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepository
import com.velnoren.sensi.thermostat.settings.SettingsRepos
import com.velnoren.sensi.thermostat.settings.SettingsRepository
import com.velnoren.sensi.storage.AccessTokenCollectorKodein
import com.velnoren.sensi.storage.SharedPrefsBase
import com.velnoren.sensi.util.AccountInfoPrefs
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator
import com.velnoren.sensi.util.ContractorMode
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.DateProvider
import com.velnoren.sensi.log.LogTree
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.ThermostatStateCacheAdapterInterface
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.recaptcha.RecaptchaProvider
import com.velnoren.sensi.util.wrappers.SharedFirebaseEventCollector
import com.velnoren.shared.util.ProductionAntilog
import com.velnoren.shared.util.SharedLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.polidea.rxandroidble2.RxBleClient
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

import java.util.Random
import java.util.Timer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with
import org.kodein.di.conf.ConfigurableDI

import timber.log.Timber
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.api.ThermostatAddress
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream
import com.velnoren.emersonthermostat.provisioning.SecureSessionModel
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.emersonthermostat.utils.IsApplicationForegroundedInterface
import com.velnoren.emersonthermostat.utils.SensiNetworkDetector
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.emersonthermostat.utils.Utility
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper
import com.velnoren.sensi.install.models.RegistrationModel
import com.velnoren.sensi.install.models.LocationProvider
import com.velnoren.sensi.install.models.LocationObserver
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.install.models.CurrentLocationProvider
import com.velnoren.sensi.install.fragments.registration.SelectThermostatNameAdapter
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothInterface
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleClientStandIn
import com.velnoren.sensi.modules.ProvisioningModuleKodein
import com.velnoren.sensi.util.IsApplicationForegrounded
import com.velnoren.shared.wirepicker.WirePickerModel

class SensiApplication : Application(), DIAware {

    /**
     * The application's container for code that has no DIAware of its own. Every form in which the
     * code reaches the DI (here and in unnamed/SensiApplicationDi.kt) reads [applicationInstance]'s
     * container.
     */
    companion object : DIAware {
        /**
         * Tag under which getConfig binds CoroutineDispatcher to Dispatchers.Main; an untagged
         * CoroutineDispatcher lookup does not match that binding.
         */
        const val mainCoroutineDispatcherTag: String = "main_dispatcher"

        /**
         * Names the JVM getter applicationInstance(), so it does not clash with the explicit
         * getApplicationInstance() below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("applicationInstance")
        lateinit var applicationInstance: SensiApplication
            /**
             * Only this class assigns it, from init; reading it before any instance exists throws
             * UninitializedPropertyAccessException.
             */
            private set

        /**
         * Java-style accessor returning the same stored instance.
         */
        fun getApplicationInstance(): SensiApplication = applicationInstance

        /**
         * Reads through to the live instance's container on every access, so after onCreate's
         * reset callers see the configured bindings.
         */
        override val di: DI get() = applicationInstance.di

        /**
         * Alias of di for callers that refer to the root container.
         */
        val rootDiModule: DI get() = di

        /** For `SensiApplication.instance.instance()`. */
        val instance: Companion get() = this

        /**
         * Resolves at once through direct rather than lazily; the result follows the binding kind,
         * so instance<LiveCardScheduler>() returns a new scheduler on each call while a singleton
         * type returns the shared object. A null tag selects the untagged binding.
         */
        inline fun <reified T : Any> instance(tag: Any? = null): T = di.direct.instance(tag)
    }

    /**
     * The true argument makes the container mutable, which lets onCreate call clear() and then add
     * the configuration.
     */
    override val di = ConfigurableDI(true)

    /**
     * These delegates are lazy: each resolves on first read and keeps that object, so the provider
     * binding for LoginModelInterface yields one LoginModel for this property. None of them may be
     * read before onCreate has added the configuration.
     */
    val analyticsWrapper: IAnalyticsWrapper by instance()
    val loginModel: LoginModelInterface by instance()
    val network: Network by instance()
    val cacheAdapter: ThermostatStateCacheAdapterInterface by instance()
    val recaptchaExecutor: RecaptchaExecutorInterface by instance()

    init {
        // Runs at construction, before onCreate, so the companion's container and the recaptcha
        // binding, both of which read applicationInstance, have it by the time onCreate resolves
        // anything.
        applicationInstance = this
    }

    /**
     * Subscription to the logout prompt stream; disposed through clearLoginSubscription when that
     * stream terminates.
     */
    var loginSubscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()

        // Firebase is initialized before the container is configured, ahead of any lookup that
        // goes on to use Firebase.
        FirebaseApp.initializeApp(this)

        // Needed to have vector graphics working
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // clear() drops any earlier configuration and built state, so addConfig starts from an
        // empty container; the container itself is built on the first retrieval after this.
        di.clear()
        // Passes no override module, so only getConfig's bindings plus httpModule and
        // httpSharedModule are used.
        di.addConfig(getConfig(this))
        FontUtilities.initFonts(this)

        // The collector's constructor argument is resolved by its declared type, which needs the
        // configuration added above; SharedLogger gets the collector before Timber is planted.
        val firebaseEventCollector = SharedFirebaseEventCollector(di.direct.instance())
        SharedLogger.initLogger(ProductionAntilog(), firebaseEventCollector)
        // Reading analyticsWrapper resolves IAnalyticsWrapper to the singleton under the
        // "analytics" tag, so the log tree and every other IAnalyticsWrapper lookup share one
        // AnalyticsWrapper.
        Timber.plant(LogTree(analyticsWrapper))

        // The first read of cacheAdapter builds the adapter and its dependencies, then start() is
        // called on that object.
        cacheAdapter.start();

        // Errors RxJava cannot deliver, including those from subscribers with no error callback,
        // go to this handler and are logged through Timber instead of reaching the thread's
        // uncaught handler. It is set before the login subscription below, which has no error
        // callback.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }

        // Every emission from showLoginObservable calls logout on the one LoginModel held by
        // loginModel. When the stream completes or fails, doFinally disposes through
        // clearLoginSubscription; if that happens synchronously inside subscribe,
        // loginSubscription is still null at that moment and the null-safe call does nothing.
        loginSubscription = network.showLoginObservable
            .doFinally { clearLoginSubscription() }
            .subscribe { loginModel.logout(this) }

        // Needed for custom fonts to work
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder().build()))
            .build())

        // Resolving recaptchaExecutor runs RecaptchaProvider().getRecaptchaClient with
        // applicationInstance, which init has already set; initClient is then called on that
        // singleton.
        recaptchaExecutor.initClient()

        // Starts the Live Card alarm chain; each card's broadcast then schedules the next one.
        di.direct.instance<LiveCardScheduler>().scheduleNextLiveCard()
    }

    private fun clearLoginSubscription() {
        // Null-safe, so it does nothing if called before onCreate's assignment; disposing an
        // already finished subscription has no further effect.
        loginSubscription?.dispose()
    }
}

/**
 * Declares every binding inside a Kodein builder lambda; nothing is built until a lookup.
 * overrideModule is imported with allowOverride after httpModule and httpSharedModule, so it may
 * replace bindings declared above it. Interface bindings that return instance<X>() share X's
 * lifetime: AccountInfoPrefs and the ContractorMode provider both resolve to the one
 * CurrentUserPrefs singleton. The "debounce" constant is the Int 1000 under that tag.
 * Context-based bindings use the Context given here, some through its applicationContext.
 */
fun getConfig(context: Context, overrideModule: DI.Module? = null): DI.MainBuilder.() -> Unit = {

    constant("debounce") with 1000

    bind<ConnectivityManager>() with singleton {
        // getSystemService returns null when the service is unavailable; error() then throws
        // IllegalStateException on that lookup, and once built the singleton keeps the manager.
        context.getSystemService<ConnectivityManager>()
            ?: error("unable to retrieve connect manager")
    }


    bind<SharedPrefsBase>(Storage.STORAGE) with singleton {
        // Storage is resolved through this tagged binding, and ServiceRemindersRepository asks for
        // the tag explicitly, so both get this single instance.
        SharedPrefsBase(context.applicationContext)
    }
    bind<Storage>() with provider { instance<SharedPrefsBase>(Storage.STORAGE) }

    bind<CurrentUserPrefs>() with singleton { CurrentUserPrefs(instance()) }
    bind<AccountInfoPrefs>() with singleton { instance<CurrentUserPrefs>() }

    bind<ContractorMode>() with provider { instance<CurrentUserPrefs>() }

    bind<RegisterModel>() with singleton { RegisterModel(instance()) }

    bind<Timer>() with provider { Timer() }

    bind<NetworkRequest>() with provider { NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET).build() }
    bind<VersionProvider>() with provider { VersionWrapper() }


    bind<SocketIoDelegate>() with singleton { SocketIoDelegate(instance(), CloudUrls.realtime, "/thermostat") }
    bind<SocketIo>() with singleton { instance<SocketIoDelegate>() }

    bind<Network>() with singleton {
        // NetworkLoginModel is built inline and uses the AuthenticationService bound under the
        // "network" tag.
        Network(instance(), instance(), NetworkLoginModel(instance(), instance<AuthenticationService>("network"), instance<PreferencesService>()), di)
    }

    bind<CompositeDisposable>() with provider { CompositeDisposable() }

    bind<Random>() with provider { Random() }

    bind<SupportedServices>() with provider { SupportedService() }
    bind<LiveCardGenerator>() with provider { LiveCardGenerator(context.applicationContext) }
    bind<LiveCardScheduler>() with provider { LiveCardScheduler(context.applicationContext) }
    bind<NotificationManagerWrapper>() with provider {
        // Built on the application context, and a new wrapper is made on each lookup.
        NotificationManagerCompatWrapper(NotificationManagerCompat.from(context.applicationContext))
    }
    bind<ServiceReminderRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceReminderFormRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceReminderUpdateRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceRemindersRepository>() with singleton { ServiceRemindersRepository() }
    bind<ConfigurationRepository>() with singleton { ConfigurationRepository() }
    bind<ContractorModel>() with provider { ContractorModel(instance()) }
    bind<UriLaunchHelperInterface>() with provider { UriLaunchHelper() }

    bind<SensiServiceIoStatusObservable>() with singleton { SensiServiceIoStatusObservable(di) }

    bind<GeofenceStatusUpdater>() with singleton { GeofenceStatusUpdater(instance(), instance()) }

    bind<Geocoder>() with singleton { Geocoder(context) }
    bind<GeocoderWrapperInterface>() with singleton {
        // This wrapper gets its own Geocoder, separate from the Geocoder singleton above, with the
        // default Locale read once at first lookup; a later change of default locale does not
        // reach it.
        GeocoderWrapper(Geocoder(context.applicationContext, Locale.getDefault()))
    }
    bind<LocationManager>() with singleton { context.getSystemService<LocationManager>()!! }

    bind<GeofenceModel>() with provider { GeofenceModel(context) }

    bind<SchedulesRepos>() with singleton {
        // This is a singleton bound only to the SchedulesRepos interface. All callers of that type
        // share one repository.
        SchedulesRepository()
    }

    bind<CapabilitiesRepos>() with singleton { CapabilitiesRepository() }

    bind<GeofencingPermissions>() with provider {
        // Each lookup builds a new monitor, its three arguments resolved by the constructor's
        // parameter types.
        GeofencingPermissionMonitor(instance(), instance(), instance())
    }

    bind<SettingsRepos>() with provider { SettingsRepository() }

    bind<MaterialAlertDialogBuilder>() with factory { context: Context ->
        MaterialAlertDialogBuilder(context)
    }
    bind<ValidationUtil>() with singleton { ValidationUtil(context) }

    bind<LoginModelInterface>() with provider { LoginModel(di) }

    bind<LoginSuccessModel>() with singleton { LoginSuccessModel() }
    bind<DateProvider>() with provider { DateProvider() }

    bind<CoordinateService>() with provider { CoordinateService(instance(), instance()) }

    bind<PushTokenModel>() with provider { PushTokenModel(instance(), instance()) }

    // Play services and the push token come from the host's stand-in (stubs/java), not from Google.
    bind<PlayServicesStandIn>() with singleton { PlayServicesStandIn(context) }
    bind<GoogleApiWrapper>() with provider { instance<PlayServicesStandIn>() }
    bind<PushTokenSource>() with provider { instance<PlayServicesStandIn>() }

    bind<ContractorModeRepo>() with singleton {
        // Only the contractor mode comes from here; the contractor service and scheduler take the
        // constructor's defaults.
        ContractorModeRepo(instance<ContractorMode>())
    }

    bind<MacAddressBarcodeAnalyser>() with provider { MacAddressBarcodeAnalyser() }
    bind<CameraStateModel>() with provider { CameraStateModel() }

    bind<NotificationManager>() with provider { context.getSystemService<NotificationManager>()!! }

    bind<ListenableFuture<ProcessCameraProvider>>() with
            singleton { ProcessCameraProvider.getInstance(context) }
    bind<RxBleClient>() with singleton {
        // With the setting, the device stand-in's Bluetooth at the thermostat's address (stubs/)
        if (System.getProperty(RxBleClientStandIn.PROPERTY) != null) RxBleClientStandIn(ThermostatAddress.baseUrl)
        else RxBleClient.create(context)
    }
    bind<BluetoothInterface>() with singleton {
        // This is a singleton, so one BLE model lives as long as the container.
        BluetoothThermostatModel()
    }

    bind<AppUnsupportedWarningGenerator>() with provider {
        AppUnsupportedWarningGenerator()
    }

    bind<AccessTokenCache>() with singleton {
        // This is a singleton, so every client that takes the token cache reads from one cache
        // backed by the shared Storage.
        AccessTokenCache(AccessTokenCollectorKodein(instance()))
    }

    bind<FusedLocationManagerWrapper>() with provider { FusedLocationManagerWrapper(context) }

    bind<CoroutineDispatcher>(SensiApplication.mainCoroutineDispatcherTag) with provider { Dispatchers.Main }

    bind<RecaptchaExecutorInterface>() with singleton {
        // The client is built from the application instance, not from a context in the container.
        RecaptchaProvider().getRecaptchaClient(SensiApplication.applicationInstance, instance())
    }

    bind<ForgotPasswordModel>() with provider {
        ForgotPasswordModel(instance(), instance())
    }

    bind<IPermissionHelperWrapper>() with provider { PermissionHelperWrapper(instance(), instance()) }
    bind<ContextCompatWrapper>() with provider { ContextCompatWrapper() }

    bind<OffsetDateTimeProviderInterface>() with provider { OffsetDateTimeProvider() }

    bind<EnergyProgramsAdapter>() with provider { EnergyProgramsAdapter() }

    bind<CardViewAdapter>() with factory { listener: CardViewAdapter.DashBoardListener -> CardViewAdapter(di, listener) }

    bind<ReviewPrompter>() with provider { ReviewPrompter(di) }
    bind<ReviewModel>() with provider { ReviewModel(di) }
    bind<PackageManagerWrapper>() with singleton { PackageManagerWrapper() }
    bind<ReviewManagerInterface>() with provider { ReviewManagerWrapper(context) }

    bind<NewFeatureDialogParams>() with provider {
        // The five strings are read from resources on every lookup through the context given to
        // getConfig, so they follow that context's current configuration.
        NewFeatureDialogParams(
            context.getString(R.string.new_feature_title),
            context.getString(R.string.new_feature_first_paragraph),
            context.getString(R.string.new_feature_second_paragraph),
            context.getString(R.string.new_feature_help_button_title),
            context.getString(R.string.new_feature_help_button_url)
        )
    }

    bind<SensorAggregateCalculatorInterface>() with provider {
        SensorAggregateCalculator()
    }

    bind<SensorsListModule>() with provider {
        // ioDispatcher is passed directly rather than resolved from the container, so an override
        // module cannot replace it; the other three arguments come from the container.
        SensorsListModuleKodein(instance(), instance(), ioDispatcher, instance())
    }

    bind<SensorDetailsModule>() with provider { SensorDetailsModuleKodein(instance(), instance()) }

    bind<NotificationPreferencesProvider>() with provider { instance<NotificationPreferencesModel>(NotificationPreferencesModel.NOTIFICATION_PREFERENCES_MODEL_IMPL) }
    bind<NotificationPreferencesModel>(NotificationPreferencesModel.NOTIFICATION_PREFERENCES_MODEL_IMPL) with singleton { NotificationPreferencesModel() }

    bind<AuthStorage>() with singleton { AuthStorage(instance()) }
    bind<IAuthStorage>() with singleton { instance<AuthStorage>() }

    bind<DeleteAccountModule>() with provider { DeleteAccountModuleKodein(instance(), instance()) }

    bind<VerifyPasswordModule>() with provider { VerifyPasswordModuleKodein(instance(), instance(), ioDispatcher) }

    // Provisioning (install part).
    bind<WifiManagerWrapper>() with provider {
        // Uses the application context's Wi-Fi service; a null service fails the cast with an
        // exception at lookup. A new wrapper is built on each lookup.
        WifiManagerWrapper(context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    bind<Utility>() with provider { Utility() }

    bind<SecureSessionModel>() with singleton { SecureSessionModel(instance()) }

    bind<IsApplicationForegroundedInterface>() with singleton {
        // addObserver on ProcessLifecycleOwner's lifecycle must run on the main thread, so posting
        // it lets this singleton be resolved from any thread; once added, the observer is brought
        // up to the lifecycle's current state.
        val foregrounded = IsApplicationForegrounded()
        // Finishes setting up the instance on the main thread; callers get it before the queued
        // setup has run. (The compiled posted task is not recorded; it is read here as the same
        // lifecycle registration as NetworkServiceModel's.)
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(foregrounded) }
        // The same instance serves all lookups, so the one registered observer backs every
        // IsApplicationForegroundedInterface caller.
        foregrounded
    }

    bind<SensiNetworkDetectorInterface>() with provider {
        // This is a provider, so each lookup builds a new detector.
        SensiNetworkDetector(instance(), instance(), instance())
    }

    bind<LegacyProvisioningSocketStream>() with provider { LegacyProvisioningSocketStream(instance()) }

    bind<WirePickerModel>() with singleton {
        // A singleton, so every lookup gets the same WirePickerModel for the container's life.
        WirePickerModel()
    }

    bind<ProvisioningModule>() with singleton {
        // The one ProvisioningModuleKodein is built with the whole container; the
        // EmersonThermostat, SoftApConnectModel, ThermostatServiceProvider and
        // InstallPathNavigationModel providers all read from or are built on this same module at
        // each lookup.
        ProvisioningModuleKodein(di)
    }

    bind<EmersonThermostat>() with provider { instance<ProvisioningModule>().emersonThermostat }

    bind<SoftApConnectModel>() with provider { instance<EmersonThermostat>().softApConnectModel }

    bind<ThermostatServiceProvider>() with provider { ThermostatServiceProvider(instance<ProvisioningModule>()) }

    bind<RegistrationModel>() with provider { RegistrationModel(instance(), di) }
    bind<LocationObserver>() with provider {
        // A new observer is made on each lookup, so no observer state is shared between callers.
        LocationObserver(di)
    }
    bind<CurrentLocationProvider>() with factory { locationProvider: LocationProvider ->
        CurrentLocationProvider(instance(), locationProvider = locationProvider)
    }
    bind<SelectThermostatNameAdapter>() with provider { SelectThermostatNameAdapter() }
    bind<QrCodeScanResult>() with singleton {
        // A singleton, so all lookups share one QrCodeScanResult for the container's life.
        QrCodeScanResult()
    }
    bind<InstallPathNavigationModel>() with provider { InstallPathNavigationModel(instance<ProvisioningModule>(), versionProvider = instance()) }

    bind<UsageReportsAdapter>(tag = RuntimeDataInterval.DAILY) with provider { UsageReportsAdapter(RuntimeDataInterval.DAILY) }
    bind<UsageReportsAdapter>(tag = RuntimeDataInterval.MONTHLY) with provider { UsageReportsAdapter(RuntimeDataInterval.MONTHLY) }

    bind<UsageReportsDailyViewModel>() with factory { usageReportsFragmentArgs: UsageReportsFragmentArgs ->
        UsageReportsDailyViewModel(di, usageReportsFragmentArgs.icdId, usageReportsFragmentArgs.timezone)
    }

    bind<UsageReportMonthlySingleObservable>() with factory { usageReportsFragmentArgs: UsageReportsFragmentArgs ->
        UsageReportMonthlySingleObservable(di, usageReportsFragmentArgs.icdId, usageReportsFragmentArgs.timezone)
    }

    bind<AdapterBuilder>() with provider { AdapterBuilder() }

    bind<ScheduleProjectionModelInterface>() with provider { ScheduleProjectionModel(instance(), instance()) }

    import(httpModule)

    import(httpSharedModule)

    overrideModule?.let {
        import(it, allowOverride = true)
    }

    bind<ThermostatCollectionModel>() with singleton { ThermostatCollectionModel(instance(), di) }
    bind<NetworkServiceModel>() with singleton {
        // NetworkServiceModelInterface lookups return this same model, since that provider just
        // re-reads the singleton; posting the registration lets the model be resolved from any
        // thread while addObserver still runs on the main thread.
        val model = NetworkServiceModel(di)
        // The post runs later on the main thread, so the model is returned before it observes
        // the process lifecycle.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(model) }
        model
    }
    bind<NetworkServiceModelInterface>() with provider { instance<NetworkServiceModel>() }

    bind<FirebaseBinder>() with singleton {
        // Remote config is passed as a lambda, so Firebase.remoteConfig is read only when the
        // wrapper invokes it, not while this binding is built. The VersionChecker provider runs
        // once here, and IFirebaseRemoteConfig lookups reach this same wrapper.
        FirebaseWrapper(context, firebaseRemoteConfigProvider = { Firebase.remoteConfig }, versionChecker = instance())
    }
    bind<IFirebaseRemoteConfig>() with provider { instance<FirebaseBinder>() }
    bind<IAnalyticsWrapper>() with provider { instance<AnalyticsWrapper>("analytics") }
    bind<AnalyticsWrapper>("analytics") with singleton { AnalyticsWrapper() }

    bind<ThermostatStateCacheInterface>() with singleton { ThermostatStateCache(ioDispatcher) }

    bind<ThermostatStateCacheAdapterInterface>() with singleton {
        // A singleton, so the adapter that onCreate starts is the object every
        // ThermostatStateCacheAdapterInterface lookup returns; both arguments are resolved by
        // constructor parameter types.
        ThermostatStateCacheAdapter(instance(), instance())
    }

    bind<VersionChecker>() with provider {
        // This is a provider, so each lookup builds a new checker.
        VersionChecker(instance(), "9.7.1", Build.VERSION.SDK_INT, BuildConfig.SHOW_FEATURE_DIALOG)
    }
    bind<NetworkStatusInterface>() with singleton { NetworkStatusModel(instance()) }
    bind<InternetConnectivityInterface>() with singleton { InternetConnectivity(instance()) }
}
