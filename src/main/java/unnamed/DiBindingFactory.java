/*
 * Builds and adapts objects for a dependency-injection setup through one Function1 class whose
 * behaviour is fixed by the kind number passed to its constructor. Kinds 0 to 22 are factory
 * bodies: each receives a NoArgBindingDI, resolves any collaborators from its DirectDI by type
 * token, and returns a new object or one already held by the container. Kinds 23 to 25 log network
 * availability values and errors and return Unit. The remaining kinds turn sequences and iterables
 * into iterators, pass values through, or unwrap indexed values. The expected type of the invoke
 * argument depends on kind, and a mismatch fails with a ClassCastException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.common.Storage;
import com.common.wrappers.GeocoderWrapperInterface;
import com.common.wrappers.VersionProvider;
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream;
import com.velnoren.emersonthermostat.network.SensiNetworkAvailability;
import com.velnoren.emersonthermostat.utils.IsApplicationForegroundedInterface;
import com.velnoren.emersonthermostat.utils.SensiNetworkDetector;
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorConnectivity;
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface;
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorStreamError;
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper;
import com.velnoren.sensi.BuildConfig;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$6$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$68$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$68$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$69$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$7$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$70$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$70$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$71$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$75$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$3;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$83$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$3;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$86$$inlined$instance$default$1;
import com.velnoren.sensi.api.CoordinateService;
import com.velnoren.sensi.api.Network;
import com.velnoren.sensi.api.accounts.PushTokenService;
import com.velnoren.sensi.contractor.CameraStateModel;
import com.velnoren.sensi.contractor.ContractorModeRepo;
import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser;
import com.velnoren.sensi.dashboard.NetworkServiceModel;
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel;
import com.velnoren.sensi.notifications.PushTokenModel;
import com.velnoren.sensi.scheduling.SchedulesRepository;
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissionMonitor;
import com.velnoren.sensi.servicereminders.ConfigurationRepository;
import com.velnoren.sensi.settings.NetworkStatusModel;
import com.velnoren.sensi.storage.AuthStorage;
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepository;
import com.velnoren.sensi.thermostat.settings.SettingsRepository;
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator;
import com.velnoren.sensi.util.ContractorMode;
import com.velnoren.sensi.util.CurrentUserPrefs;
import com.velnoren.sensi.util.FeatureToggle;
import com.velnoren.sensi.util.InternetConnectivity;
import com.velnoren.sensi.util.IsApplicationForegrounded;
import com.velnoren.sensi.util.NetworkPortalDetection;
import com.velnoren.sensi.util.VersionChecker;
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper;
import com.velnoren.sensi.util.wrappers.ContextCompatWrapper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.Dispatchers;

import org.kodein.di.DirectDIAware;
import org.kodein.di.bindings.NoArgBindingDI;
import org.kodein.type.GenericJVMTypeTokenDelegate;
import org.kodein.type.TypeTokensJVMKt;

import timber.log.Timber;

public final class DiBindingFactory implements Function1 {
    /**
     * Chooses the branch taken by invoke and never changes afterwards, so each instance acts as
     * one callback. Any value outside 0 to 28, including a negative one, falls through to the
     * IndexedValue branch.
     */
    public final int kind;

    public DiBindingFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.kind) {
            // Branches that need no collaborators still cast t and call getClass on it. A null
            // argument therefore throws a NullPointerException, and a wrong type throws a
            // ClassCastException, before anything is built.
            case 0: {
                ((NoArgBindingDI) t).getClass();
                return new ConfigurationRepository(null, null, 3, null);
            }
            case 1: {
                DirectDIAware aware = (NoArgBindingDI) t;
                // Every lookup in this method works the same way. A type token is taken from the
                // generic supertype of a helper object and checked with requireNonNull. It is
                // wrapped together with the raw class in a GenericJVMTypeTokenDelegate and passed
                // to Instance with a null tag, which asks for the untagged binding of that type.
                // The result is then cast to the expected type.
                GeocoderWrapperInterface geocoder = (GeocoderWrapperInterface) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$68$$inlined$instance$default$1()
                        .getSuperType())), GeocoderWrapperInterface.class), null);
                VersionProvider versionProvider = (VersionProvider) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$68$$inlined$instance$default$2()
                        .getSuperType())), VersionProvider.class), null);
                // Both collaborators come from the container, so the CoordinateService gets
                // whatever instances those bindings hand out.
                return new CoordinateService(geocoder, versionProvider);
            }
            case 2: {
                DirectDIAware aware = (NoArgBindingDI) t;
                CurrentUserPrefs prefs = (CurrentUserPrefs) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$69$$inlined$instance$default$1()
                        .getSuperType())), CurrentUserPrefs.class), null);
                // The platform SDK level and the build flag are read each time this binding runs;
                // nothing is cached here.
                int sdkInt = Build.VERSION.SDK_INT;
                Boolean showFeatureDialog = BuildConfig.SHOW_FEATURE_DIALOG;
                // The version string is a fixed literal passed next to the prefs.
                // SHOW_FEATURE_DIALOG is a boxed Boolean, so it is unboxed with booleanValue
                // before the call.
                return new VersionChecker(prefs, "9.7.1", sdkInt, showFeatureDialog.booleanValue());
            }
            case 3: {
                DirectDIAware aware = (NoArgBindingDI) t;
                // Returns the AuthStorage that the container already resolves rather than building
                // one, so this binding hands out the same object as that registration.
                return (AuthStorage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$6$$inlined$instance$default$1()
                        .getSuperType())), AuthStorage.class), null);
            }
            case 4: {
                DirectDIAware aware = (NoArgBindingDI) t;
                CurrentUserPrefs prefs = (CurrentUserPrefs) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$70$$inlined$instance$default$1()
                        .getSuperType())), CurrentUserPrefs.class), null);
                PushTokenService pushTokenService = (PushTokenService) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$70$$inlined$instance$default$2()
                        .getSuperType())), PushTokenService.class), null);
                // Only the prefs and the push token service are supplied. The remaining
                // constructor arguments are passed as null in this call.
                return new PushTokenModel(prefs, pushTokenService, null, null, null, 28, null);
            }
            case 5: {
                DirectDIAware aware = (NoArgBindingDI) t;
                ContractorMode contractorMode = (ContractorMode) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$71$$inlined$instance$default$1()
                        .getSuperType())), ContractorMode.class), null);
                // Only the ContractorMode is resolved; the other constructor slots are left null
                // here.
                return new ContractorModeRepo(contractorMode, null, null, 6, null);
            }
            case 6: {
                ((NoArgBindingDI) t).getClass();
                // Needs nothing from the container and returns a fresh FeatureToggle on each call.
                return new FeatureToggle();
            }
            case 7: {
                ((NoArgBindingDI) t).getClass();
                return new ContextCompatWrapper();
            }
            case 8: {
                DirectDIAware aware = (NoArgBindingDI) t;
                Network network = (Network) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$75$$inlined$instance$default$1()
                        .getSuperType())), Network.class), null);
                // Only the Network collaborator is resolved; the other arguments are passed as
                // null.
                return new NetworkStatusModel(network, null, null, null, 14, null);
            }
            case 9: {
                ((NoArgBindingDI) t).getClass();
                // Built with no resolved dependencies; all of its object arguments are null in
                // this call.
                return new MacAddressBarcodeAnalyser(null, null, null, 7, null);
            }
            case 10: {
                ((NoArgBindingDI) t).getClass();
                return new CameraStateModel(null, null, null, 7, null);
            }
            case 11: {
                DirectDIAware aware = (NoArgBindingDI) t;
                Storage storage = (Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$7$$inlined$instance$default$1()
                        .getSuperType())), Storage.class), null);
                // Kinds 2, 4 and 17 request a CurrentUserPrefs from the container, and this kind
                // builds one from Storage.
                return new CurrentUserPrefs(storage, null, 2, null);
            }
            case 12: {
                ((NoArgBindingDI) t).getClass();
                // Returns the shared main-thread coroutine dispatcher instead of creating
                // anything.
                return Dispatchers.getMain();
            }
            case 13: {
                ((NoArgBindingDI) t).getClass();
                // Takes no collaborators from the container; every object argument is null here.
                return new BluetoothThermostatModel(null, null, null, null, null, null, null, null, null, 511, null);
            }
            case 14: {
                ((NoArgBindingDI) t).getClass();
                IsApplicationForegrounded foregrounded = new IsApplicationForegrounded();
                Looper mainLooper = Looper.getMainLooper();
                // Finishes setting up the instance on the main thread
                new Handler(mainLooper).post(new PostedTask(foregrounded, 14));
                // Handler.post only queues the task, so the object is returned before that task
                // runs, even when this binding runs on the main thread. Callers may therefore use
                // it before the posted setup has happened.
                return foregrounded;
            }
            case 15: {
                DirectDIAware aware = (NoArgBindingDI) t;
                WifiManagerWrapper wifiManager = (WifiManagerWrapper) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$1()
                        .getSuperType())), WifiManagerWrapper.class), null);
                ConnectivityManager connectivityManager = (ConnectivityManager) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$2()
                        .getSuperType())), ConnectivityManager.class), null);
                IsApplicationForegroundedInterface foregrounded = (IsApplicationForegroundedInterface) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$82$$inlined$instance$default$3()
                        .getSuperType())), IsApplicationForegroundedInterface.class), null);
                // Resolves the Wi-Fi wrapper, the ConnectivityManager and the foreground-state
                // interface in that order. The last two constructor slots are left null.
                return new SensiNetworkDetector(wifiManager, connectivityManager, foregrounded, null, null, 24, null);
            }
            case 16: {
                DirectDIAware aware = (NoArgBindingDI) t;
                NetworkPortalDetection portalDetection = (NetworkPortalDetection) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$83$$inlined$instance$default$1()
                        .getSuperType())), NetworkPortalDetection.class), null);
                // Wraps the resolved portal-detection collaborator; the second argument is null
                // here.
                return new InternetConnectivity(portalDetection, null, 2, null);
            }
            case 17: {
                DirectDIAware aware = (NoArgBindingDI) t;
                NetworkServiceModel networkServiceModel = (NetworkServiceModel) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$1()
                        .getSuperType())), NetworkServiceModel.class), null);
                IPermissionHelperWrapper permissionHelper = (IPermissionHelperWrapper) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$2()
                        .getSuperType())), IPermissionHelperWrapper.class), null);
                CurrentUserPrefs prefs = (CurrentUserPrefs) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$84$$inlined$instance$default$3()
                        .getSuperType())), CurrentUserPrefs.class), null);
                // Combines three resolved collaborators, of which CurrentUserPrefs is the same
                // type used by kinds 2 and 4. The fourth slot is null.
                return new GeofencingPermissionMonitor(networkServiceModel, permissionHelper, prefs, null, 8, null);
            }
            case 18: {
                ((NoArgBindingDI) t).getClass();
                return new AppUnsupportedWarningGenerator(null, null, null, 7, null);
            }
            case 19: {
                DirectDIAware aware = (NoArgBindingDI) t;
                SensiNetworkDetectorInterface networkDetector = (SensiNetworkDetectorInterface) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$86$$inlined$instance$default$1()
                        .getSuperType())), SensiNetworkDetectorInterface.class), null);
                // The stream depends on the resolved network detector interface, which is an
                // interface type rather than the concrete detector built by kind 15.
                return new LegacyProvisioningSocketStream(networkDetector, null, null, 6, null);
            }
            case 20: {
                ((NoArgBindingDI) t).getClass();
                // Kinds 20 to 22 build repositories without resolving anything and pass null for
                // every object argument.
                return new SchedulesRepository(null, null, null, null, 15, null);
            }
            case 21: {
                ((NoArgBindingDI) t).getClass();
                return new CapabilitiesRepository(null, null, 3, null);
            }
            case 22: {
                ((NoArgBindingDI) t).getClass();
                return new SettingsRepository(null, null, 3, null);
            }
            case 23: {
                SensiNetworkAvailability availability = (SensiNetworkAvailability) t;
                // Logs the detected availability at debug level by wrapping the string form of its
                // sensi network in a SensiNetworkDetectorConnectivity. A null network here would
                // throw when toString is called.
                Timber.Forest.d(new SensiNetworkDetectorConnectivity(availability.getSensiNetwork().toString()));
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable it = (Throwable) t;
                // Logs the throwable at error level with a fixed message and an empty argument
                // array, then returns Unit so it can serve as a Function1 callback.
                Timber.Forest.e(it, "SensiNetworkDetector.networkAvailabilityObserver.sensiNetworkObserver", new Object[0]);
                return Unit.INSTANCE;
            }
            case 25: {
                Throwable th = (Throwable) t;
                // Wraps the throwable in a SensiNetworkDetectorStreamError and logs that object
                // instead of the raw throwable.
                Timber.Forest.e(new SensiNetworkDetectorStreamError(th));
                return Unit.INSTANCE;
            }
            case 26:
                ((Sequence) t).getClass();
                // Kinds 26 and 27 hand back an iterator over a Sequence or an Iterable. The
                // getClass call again rejects a null argument.
                return ((Sequence) t).iterator();
            case 27:
                ((Iterable) t).getClass();
                return ((Iterable) t).iterator();
            case 28:
                // Identity: the argument is returned unchanged.
                return t;
            default:
                ((IndexedValue) t).getClass();
                // Unwraps an IndexedValue to its value and drops the index.
                return ((IndexedValue) t).getValue();
        }
    }
}
