package com.velnoren.sensi

import android.app.NotificationManager
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.getSystemService
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.common.wrappers.GeocoderWrapper
import com.common.wrappers.GeocoderWrapperInterface
import com.common.wrappers.VersionProvider
import com.common.wrappers.VersionWrapper
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.connection.ConnectivityManagerWrapper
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
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesModel
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesProvider
import com.velnoren.sensi.api.CoordinateService
import com.velnoren.sensi.api.GeofenceStatusUpdater
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.api.servicestatus.SensiServiceIoStatusObservable
import com.velnoren.sensi.contractor.CameraStateModel
import com.velnoren.sensi.contractor.ContractorModeRepo
import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser
import com.velnoren.sensi.dashboard.CardViewAdapter
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.sensi.dashboard.NewFeatureDialogParams
import com.velnoren.sensi.energyprograms.EnergyProgramsAdapter
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModel
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModelInterface
import com.velnoren.sensi.environmentalcontrols.systemmode.AdapterBuilder
import com.velnoren.sensi.forgotpassword.ForgotPasswordModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.registration.SelectThermostatNameAdapter
import com.velnoren.sensi.install.models.CurrentLocationProvider
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.install.models.LocationObserver
import com.velnoren.sensi.install.models.LocationProvider
import com.velnoren.sensi.install.models.RegistrationModel
import com.velnoren.sensi.kodein.modules.httpModule
import com.velnoren.sensi.kodein.modules.httpSharedModule
import com.velnoren.sensi.login.LoginModel
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.modules.DeleteAccountModuleKodein
import com.velnoren.sensi.modules.ProvisioningModuleKodein
import com.velnoren.sensi.modules.SensorDetailsModuleKodein
import com.velnoren.sensi.modules.SensorsListModuleKodein
import com.velnoren.sensi.modules.VerifyPasswordModuleKodein
import com.velnoren.sensi.notifications.PushTokenModel
import com.velnoren.sensi.register.RegisterModel
import com.velnoren.sensi.review.ReviewModel
import com.velnoren.sensi.scheduling.FusedLocationManagerWrapper
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling.SchedulesRepository
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissionMonitor
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissions
import com.velnoren.sensi.servicereminders.ConfigurationRepository
import com.velnoren.sensi.servicereminders.ServiceReminderFormRepos
import com.velnoren.sensi.servicereminders.ServiceReminderRepos
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateRepos
import com.velnoren.sensi.servicereminders.ServiceRemindersRepository
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.settings.NetworkStatusModel
import com.velnoren.sensi.settings.contractor.ContractorModel
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.UriLaunchHelper
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.UriLaunchHelperInterface
import com.velnoren.sensi.storage.AuthStorage
import com.velnoren.sensi.storage.IAuthStorage
import com.velnoren.sensi.storage.SharedPrefsBase
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepos
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepository
import com.velnoren.sensi.thermostat.settings.SettingsRepos
import com.velnoren.sensi.thermostat.settings.SettingsRepository
import com.velnoren.sensi.usagereports.UsageReportMonthlySingleObservable
import com.velnoren.sensi.usagereports.UsageReportsAdapter
import com.velnoren.sensi.usagereports.UsageReportsDailyViewModel
import com.velnoren.sensi.usagereports.UsageReportsFragmentArgs
import com.velnoren.sensi.util.AccountInfoPrefs
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator
import com.velnoren.sensi.util.ContractorMode
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.DateProvider
import com.velnoren.sensi.util.FeatureToggle
import com.velnoren.sensi.util.InternetConnectivity
import com.velnoren.sensi.util.InternetConnectivityInterface
import com.velnoren.sensi.util.IsApplicationForegrounded
import com.velnoren.sensi.util.ReviewManagerInterface
import com.velnoren.sensi.util.ReviewManagerWrapper
import com.velnoren.sensi.util.ReviewPrompter
import com.velnoren.sensi.util.SupportedService
import com.velnoren.sensi.util.SupportedServices
import com.velnoren.sensi.util.ThermostatStateCacheAdapter
import com.velnoren.sensi.util.ThermostatStateCacheAdapterInterface
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.VersionChecker
import com.velnoren.sensi.util.date.OffsetDateTimeProvider
import com.velnoren.sensi.util.date.OffsetDateTimeProviderInterface
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.sensi.util.permissions.PermissionHelperWrapper
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.wrappers.AnalyticsWrapper
import com.velnoren.sensi.util.wrappers.ContextCompatWrapper
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.velnoren.sensi.util.wrappers.FirebaseWrapper
import com.velnoren.sensi.util.wrappers.GoogleApiAvailabilityWrapper
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import com.velnoren.sensi.util.wrappers.IFirebaseRemoteConfig
import com.velnoren.sensi.util.wrappers.NotificationManagerCompatWrapper
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import com.velnoren.sensi.util.wrappers.PackageManagerWrapper
import com.velnoren.shared.modules.DeleteAccountModule
import com.velnoren.shared.modules.SensorDetailsModule
import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.modules.VerifyPasswordModule
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCache
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import com.velnoren.shared.sensors.SensorAggregateCalculator
import com.velnoren.shared.sensors.SensorAggregateCalculatorInterface
import com.velnoren.shared.wirepicker.WirePickerModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with
import java.util.Random
import java.util.Timer

/**
 * Returns the bindings as a builder lambda, so nothing is built until a DI container applies it,
 * and every singleton is then created lazily on first lookup. The captured context is held by each
 * binding that uses it for as long as the container lives. overrideModule is imported last with
 * allowOverride = true, so its bindings replace any binding of the same type and tag made above or
 * in httpModule and httpSharedModule. Without that flag a duplicate binding makes the container
 * throw while it is being built.
 */
fun getConfig(context: Context, overrideModule: DI.Module? = null): DI.MainBuilder.() -> Unit = {

    constant("debounce") with 1000

    bind<WifiManagerWrapper>() with provider { WifiManagerWrapper(context) }
    bind<ConnectivityManager>() with singleton {
        // The null check runs on first lookup, not when the config is built. A missing service
        // then throws IllegalStateException with this message at that point. The LocationManager
        // and NotificationManager bindings use !! instead and throw NullPointerException.
        context.getSystemService<ConnectivityManager>()
            ?: error("unable to retrieve connect manager")
    }

    bind<ConnectivityManagerWrapper>() with provider {
        // A new wrapper is made on every lookup, but each one wraps the same singleton
        // ConnectivityManager.
        ConnectivityManagerWrapper(instance())
    }


    bind<SharedPrefsBase>("STORAGE") with singleton {
        val shared = SharedPrefsBase(context)
        // This runs once, inside the singleton block, before the first caller receives the object.
        // Storage is resolved through this tagged binding, and ServiceRemindersRepository asks for
        // the tag explicitly, so both get this single initialised instance.
        shared.initSharedPrefs(2)
        shared
    }
    bind<Storage>() with provider { instance<SharedPrefsBase>("STORAGE") }

    bind<AuthStorage>() with singleton { AuthStorage(instance(), null, instance<Timer>()) }
    bind<IAuthStorage>() with singleton { instance<AuthStorage>() }
    bind<CurrentUserPrefs>() with singleton { CurrentUserPrefs(instance()) }
    bind<AccountInfoPrefs>() with singleton { instance<CurrentUserPrefs>() }

    bind<ContractorMode>() with provider { instance<CurrentUserPrefs>() }

    bind<RegisterModel>() with singleton { RegisterModel(instance()) }

    bind<Timer>() with provider { Timer() }

    bind<NetworkRequest>() with provider { NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET).build() }
    bind<AdapterBuilder>() with provider { AdapterBuilder(instance())}
    bind<VersionProvider>() with provider { VersionWrapper() }

    bind<Utility>() with provider { Utility() }


    bind<SocketIoDelegate>() with singleton { SocketIoDelegate(this.instance()) }
    bind<SocketIo>() with singleton { instance<SocketIoDelegate>() }

    bind<Network>() with singleton { Network(instance(), instance()) }

    bind<ThermostatCollectionModel>() with singleton { ThermostatCollectionModel(instance(), instance()) }
    bind<ScheduleProjectionModelInterface>() with provider { ScheduleProjectionModel(instance()) }

    bind<FirebaseBinder>() with singleton { FirebaseWrapper() }
    bind<IFirebaseRemoteConfig>() with provider { instance<FirebaseBinder>() }
    bind<IAnalyticsWrapper>() with provider { AnalyticsWrapper() }
    bind<AnalyticsWrapper>("analytics") with singleton { AnalyticsWrapper() }
    bind<NetworkServiceModel>() with singleton { NetworkServiceModel(instance(), instance()) }
    bind<NetworkServiceModelInterface>() with provider { instance<NetworkServiceModel>() }

    bind<ThermostatStateCacheInterface>() with singleton { ThermostatStateCache() }

    bind<ThermostatStateCacheAdapterInterface>() with singleton {
        // These are named arguments, so reordering the constructor parameters does not change
        // which dependency goes where. The singletons it receives are cached together with this
        // adapter.
        ThermostatStateCacheAdapter(stateCache = instance(), storage = instance(), thermostatCollectionModel = instance())
    }

    bind<CompositeDisposable>() with provider { CompositeDisposable() }

    bind<Random>() with provider { Random() }

    bind<SupportedServices>() with provider { SupportedService() }

    bind<IPermissionHelperWrapper>() with provider { PermissionHelperWrapper(appContext = instance()) }

    bind<SensiServiceIoStatusObservable>() with singleton { SensiServiceIoStatusObservable() }

    bind<GeofenceStatusUpdater>() with singleton { GeofenceStatusUpdater(geofenceModel = instance(),
        serviceStatusObservable = instance(),
        internetConnectivity = instance(),
        scope = AppLifecycleScope) }

    bind<Geocoder>() with singleton { Geocoder(context) }
    bind<GeocoderWrapperInterface>() with singleton { GeocoderWrapper(context) }
    bind<LocationManager>() with singleton { context.getSystemService<LocationManager>()!! }
    bind<LocationObserver>() with provider {
        // The context here comes from the container's Context binding, not from the context
        // captured by getConfig. A new observer is made on each lookup, so no observer state is
        // shared between callers.
        LocationObserver(
            context = instance()
        )
    }
    bind<CurrentLocationProvider>() with factory { locationProvider: LocationProvider ->
        CurrentLocationProvider(locationProvider)
    }

    bind<GoogleApiWrapper>() with singleton { GoogleApiAvailabilityWrapper() }

    bind<NotificationManagerWrapper>() with provider { NotificationManagerCompatWrapper(context) }

    bind<NotificationPreferencesProvider>() with provider { instance<NotificationPreferencesModel>("NOTIFICATION_PREFERENCES_MODEL_IMPL") }
    bind<NotificationPreferencesModel>("NOTIFICATION_PREFERENCES_MODEL_IMPL") with singleton { NotificationPreferencesModel() }
    bind<SecureSessionModel>() with singleton {
        // This is a singleton, but Timer is bound as a provider. So this model gets its own Timer
        // once and never shares it with AuthStorage or BluetoothThermostatModel. Cancelling one of
        // those timers leaves the others running.
        SecureSessionModel(
            connectivityManagerWrapper = instance(),
            wifiManagerWrapper = instance(),
            timer = instance()
        ) }

    bind<SelectThermostatNameAdapter>() with provider { SelectThermostatNameAdapter() }

    bind<ContractorModel>() with provider { ContractorModel(instance(), instance(), instance()) }

    bind<GeofenceModel>() with provider { GeofenceModel(context) }

    bind<MaterialAlertDialogBuilder>() with factory { context: Context ->
        MaterialAlertDialogBuilder(context)
    }
    bind<ValidationUtil>() with singleton{ ValidationUtil(context = instance()) }

    bind<LoginModelInterface>() with provider { LoginModel(authStorage = instance(), analytics = instance()) }

    bind<LoginSuccessModel>() with singleton { LoginSuccessModel(analytics = instance(), authStorage = instance(), sensiService = instance(), pushToken = instance(), firebaseChecker = instance()) }
    bind<EnergyProgramsAdapter>() with provider { EnergyProgramsAdapter() }
    bind<UsageReportsAdapter>(tag = RuntimeDataInterval.DAILY) with provider { UsageReportsAdapter(instance(), instance(), RuntimeDataInterval.DAILY) }
    bind<UsageReportsAdapter>(tag = RuntimeDataInterval.MONTHLY) with provider { UsageReportsAdapter(instance(), instance(), RuntimeDataInterval.MONTHLY) }
    bind<DateProvider>() with provider { DateProvider() }
    bind<OffsetDateTimeProviderInterface>() with provider { OffsetDateTimeProvider() }

    bind<CardViewAdapter>() with factory { listener: CardViewAdapter.DashBoardListener -> CardViewAdapter(listener) }
    bind<ReviewPrompter>() with provider { ReviewPrompter(sensiStorage = instance(), dateProvider = instance(), versionProvider = instance(), reviewModel = instance())}
    bind<ReviewModel>() with provider { ReviewModel(packageManagerWrapper = instance(), storage = instance(), mailto = null, reviewManager = instance()) }
    bind<PackageManagerWrapper>() with singleton { PackageManagerWrapper(instance(), Build.VERSION.SDK_INT) }


    bind<UsageReportsDailyViewModel>() with factory {usageReportsFragmentArgs: UsageReportsFragmentArgs ->
        UsageReportsDailyViewModel(deviceModel = instance(),
            authStorage = instance(),
            thermostatStateCacheAdapter = instance(),
            usageReportsFragmentArgs = usageReportsFragmentArgs,
            usageReportDailyData = instance()
        )
    }


    bind<UsageReportMonthlySingleObservable>() with factory {usageReportsFragmentArgs: UsageReportsFragmentArgs ->
        UsageReportMonthlySingleObservable(deviceModel = instance(),
            authStorage = instance(),
            thermostatStateCacheAdapter = instance(),
            usageReportsFragmentArgs = usageReportsFragmentArgs,
            usageReportMonthlyData = instance()
        )
    }

    bind<ServiceReminderRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceReminderFormRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceReminderUpdateRepos>() with provider {instance<ServiceRemindersRepository>() }
    bind<ServiceRemindersRepository>() with singleton { ServiceRemindersRepository(
        sensiService = instance(),
        analytics = instance(),
        dateProvider = instance(),
        modelScope = AppLifecycleScope,
        storage = instance<SharedPrefsBase>("STORAGE")
    )
    }

    bind<ConfigurationRepository>() with singleton { ConfigurationRepository(instance(), instance(), AppLifecycleScope) }

    bind<CoordinateService>() with provider { CoordinateService(instance(), instance()) }

    bind<VersionChecker>() with provider {
        // This is a provider, so each lookup builds a new checker. The version ranges are read
        // from the container each time.
        VersionChecker(analytics = instance(), serviceToVersionRange = instance(), versionProvider = instance())
    }

    bind<PushTokenModel>() with provider { PushTokenModel(instance()) }
    bind<ContractorModeRepo>() with singleton {
        // This singleton resolves CameraStateModel and InstallPathNavigationModel, which are both
        // providers. It therefore keeps private instances of them, and any other caller that
        // resolves those types gets a different object with separate state. Its work runs in
        // AppLifecycleScope, not a screen scope, so it outlives any single screen.
        ContractorModeRepo(
            cameraStateModel = instance(),
            installPathNavigationModel = instance(),
            sensiService = instance(),
            modelScope = AppLifecycleScope,
            analytics = instance()
        )
    }

    bind<NotificationManager>() with provider { context.getSystemService<NotificationManager>()!! }

    bind<FeatureToggle>() with singleton { FeatureToggle(firebaseRemoteConfig = instance()) }

    bind<ContextCompatWrapper>() with provider { ContextCompatWrapper() }
    bind<NetworkStatusInterface>() with singleton {
        // Both this model and IsApplicationForegrounded are singletons. Foreground state is
        // tracked once and seen the same way by every network status consumer.
        NetworkStatusModel(
            context = instance(),
            isApplicationForegrounded = instance()
        )
    }
    bind<MacAddressBarcodeAnalyser>() with provider { MacAddressBarcodeAnalyser() }
    bind<CameraStateModel>() with provider { CameraStateModel(macAddressBarcodeAnalyser = instance()) }
    bind<ListenableFuture<*>>() with
            singleton { ProcessCameraProvider.getInstance(context) }
    bind<RxBleClient>() with singleton { RxBleClient.create(context) }

    bind<BluetoothThermostatModel>() with singleton {
        // This is a singleton, so one BLE model, its CompositeDisposable and its Timer live as
        // long as the container. The disposable is constructed here directly instead of through
        // the CompositeDisposable provider, with the same effect: a new container, shared with no
        // one. The fields passed as null start empty on every fresh container.
        BluetoothThermostatModel(
            analytics = instance(),
            rxBleClient = instance(),
            contractorModeRepo = instance(),
            ssid = null,
            password = null,
            dataBase = null,
            thermostatMac = null,
            compositeDisposable = CompositeDisposable(),
            statusUpdateInterval = null,
            timer = instance<Timer>(),
            authService = instance(),
            thermostatIdFromQr = null,
            wifi = null,
            broadcast = null
        )
    }

    bind<IsApplicationForegroundedInterface>() with
            singleton { IsApplicationForegrounded() }

    bind<SensiNetworkDetectorInterface>() with provider {
        // This is a provider, so each lookup builds a new detector over the shared GeocoderWrapper
        // singleton.
        SensiNetworkDetector(
            legacyNetworkStatusDetector = instance(),
            geocoderWrapperInterface = instance(),
            context = instance()
        )
    }

    bind<InternetConnectivityInterface>() with singleton { InternetConnectivity(instance()) }

    bind<GeofencingPermissions>() with provider {
        GeofencingPermissionMonitor(context = instance())
    }

    bind<AppUnsupportedWarningGenerator>() with provider {
        AppUnsupportedWarningGenerator()
    }

    bind<LegacyProvisioningSocketStream>() with provider { LegacyProvisioningSocketStream() }
    bind<SchedulesRepos>() with singleton {
        // This is a singleton bound only to the SchedulesRepos interface. All callers of that type
        // share one repository and its header cache.
        SchedulesRepository(
            sensiService = instance(),
            httpHeaderCache = instance()
        )
    }

    bind<CapabilitiesRepos>() with singleton {
        // Asking for IAuthStorage explicitly resolves to the AuthStorage singleton. This
        // repository and every other caller therefore share one auth store.
        CapabilitiesRepository(
            sensiService = instance(),
            authStorage = instance<IAuthStorage>()
        )
    }

    bind<SettingsRepos>() with provider { instance<SettingsRepository>() }

    bind<SensorAggregateCalculatorInterface>() with provider {
        SensorAggregateCalculator()
    }

    bind<AccessTokenCache>() with singleton {
        // This is a singleton, so every module that takes accessTokenCacheProvider reads from one
        // cache backed by the shared AuthStorage.
        AccessTokenCache(authStorage = instance())
    }

    bind<SensorsListModule>() with provider {
        // This is a provider, so each lookup builds a new module. The access token cache it
        // receives is the shared singleton.
        SensorsListModuleKodein(
            context = instance(),
            accessTokenCacheProvider = instance(),
            legacyInitializer = instance(),
        )
    }

    bind<SensorDetailsModule>() with provider {
        // This builds a new module on each lookup, like the sensors list module, with the same
        // shared token cache.
        SensorDetailsModuleKodein(
            context = instance(),
            accessTokenCacheProvider = instance(),
            legacyInitializer = instance()
        )
    }

    bind<DeleteAccountModule>() with provider {
        DeleteAccountModuleKodein(
            context = instance(),
        )
    }

    bind<VerifyPasswordModule>() with provider {
        VerifyPasswordModuleKodein()
    }

    bind<WirePickerModel>() with singleton {
        WirePickerModel()
    }

    bind<QrCodeScanResult>() with singleton {
        QrCodeScanResult()
    }

    bind<ProvisioningModule>() with singleton {
        // Unlike the sensor, delete-account and verify-password modules, which are providers, this
        // module is a singleton. Every caller shares one provisioning module and its state.
        ProvisioningModuleKodein(
            legacyInitializer = instance(),
            context = instance()
        )
    }

    bind<EmersonThermostat>() with provider {
        // This is a provider, so each lookup builds a new EmersonThermostat from the current
        // bindings for plum and device.
        EmersonThermostat(
            plum = instance(),
            device = instance()
        )
    }

    bind<SoftApConnectModel>() with provider { SoftApConnectModel() }

    bind<ThermostatServiceProvider>() with provider { ThermostatServiceProvider() }

    bind<InstallPathNavigationModel>() with provider { InstallPathNavigationModel() }

    bind<RegistrationModel>() with provider { RegistrationModel() }

    bind<UriLaunchHelperInterface>() with provider { UriLaunchHelper() }

    bind<FusedLocationManagerWrapper>() with provider { FusedLocationManagerWrapper(context) }

    bind<CoroutineDispatcher>("main_dispatcher") with provider { Dispatchers.Main }

    bind<ReviewManagerInterface>() with provider { ReviewManagerWrapper(context) }

    bind<RecaptchaExecutorInterface>() with singleton { RecaptchaExecutorInterface.Factory.create(instance()) }

    bind<ForgotPasswordModel>() with provider {
        // This is a provider, so each lookup gets a new model. The recaptcha executor it receives
        // is the shared singleton.
        ForgotPasswordModel(
            recaptchaExecutor = instance(),
            context = instance()
        )
    }

    bind<NewFeatureDialogParams>() with provider{ NewFeatureDialogParams(context) }

    import(httpModule)

    import(httpSharedModule)

    overrideModule?.let {
        import(it, allowOverride = true)
    }
}
