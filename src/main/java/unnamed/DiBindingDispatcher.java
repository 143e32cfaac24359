/*
 * Supplies many small single-argument Kotlin callbacks from one class. The int given at
 * construction picks which branch of invoke runs, and each branch casts its argument to the type
 * that branch expects. Most branches are Kodein binding bodies that receive a NoArgBindingDI. They
 * either pull a tagged Retrofit to create a service interface, assemble an OkHttpClient from
 * interceptors, or build a service from other resolved bindings. One branch registers four API
 * bindings on a DI.Builder, whose providers are new instances of this class with kinds 17 to 20;
 * the other branches configure JSON, map a thermostat, log errors, turn a BLE status payload into
 * a config status, or give a Compose node the checkbox role.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.common.IAnalyticsWrapper;
import com.common.Storage;
import com.velnoren.emersonthermostat.api.SecureThermostatInterceptor;
import com.velnoren.emersonthermostat.api.SessionStorage;
import com.velnoren.emersonthermostat.api.ThermostatLoggingInterceptor;
import com.velnoren.emersonthermostat.utils.Utility;
import com.velnoren.sensi.SensiApplication;
import com.velnoren.sensi.api.ExtraHeaderInterceptor;
import com.velnoren.sensi.api.GeofencingAuthInterceptor;
import com.velnoren.sensi.api.LoggingInterceptor;
import com.velnoren.sensi.api.accounts.AccountEndPoint;
import com.velnoren.sensi.api.accounts.AccountService;
import com.velnoren.sensi.api.accounts.PreferencesService;
import com.velnoren.sensi.api.accounts.PushTokenService;
import com.velnoren.sensi.api.contractor.ContractorService;
import com.velnoren.sensi.api.endpoints.SmartIntegrationsEndpoint;
import com.velnoren.sensi.api.endpoints.SmartIntegrationsService;
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService;
import com.velnoren.sensi.api.timezone.TimeZoneService;
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.HvacConfigService;
import com.velnoren.sensi.kodein.modules.HttpModuleKt;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$2;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$24$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$25$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$26$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$27$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$28$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$29$$inlined$instance$default$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$30$$inlined$instance$default$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$31$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$32$$inlined$instance$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$33$$inlined$instance$default$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$33$$inlined$instance$default$2;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$1;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$2;
import com.velnoren.sensi.kodein.modules.HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$3;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$1;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$2;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$3;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$4;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$1;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$2;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$3;
import com.velnoren.sensi.kodein.modules.HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$4;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.shared.restclient.apis.ConnectedAccessoriesApi;
import com.velnoren.shared.restclient.apis.GeofenceControlDeviceApi;
import com.velnoren.shared.restclient.apis.MobileAccountLinkingApi;
import com.velnoren.shared.restclient.apis.SensorSummaryApi;
import com.polidea.rxandroidble2.helpers.ValueInterpreter;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.kodein.di.DI;
import org.kodein.di.DirectDIBase;
import org.kodein.di.bindings.NoArgBindingDI;
import org.kodein.di.bindings.Provider;
import org.kodein.type.GenericJVMTypeTokenDelegate;
import org.kodein.type.TypeToken;
import org.kodein.type.TypeTokensJVMKt;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Kodein binding lambdas and small callbacks, selected by {@link #kind}.
 */
public final class DiBindingDispatcher implements Function1 {
    /**
     * Chooses the branch of invoke and is fixed at construction. Kinds 27 and 28 fall into the
     * default checkbox-role branch, and so does any value no case matches, including negative
     * values and values above 28.
     */
    public final int kind;

    /**
     * Callers must pair the kind with the argument type that its case casts to, or invoke throws
     * ClassCastException. For example, kind 3 with a NoArgBindingDI fails at the JsonBuilder cast.
     */
    public DiBindingDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Fixes the kind at 26, the BLE status mapping. The service argument is not stored, so the
     * branch behaves the same whichever service is passed.
     */
    public DiBindingDispatcher(HvacConfigService service) {
        this.kind = 26;
    }

    /**
     * Returns Unit for branches that act only by side effect, and a built client, service or
     * Observable otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Resolves the Retrofit bound with tag REST_URL and has it create a
                // PushTokenService implementation. Cases 1, 2, 4, 5 and 9 repeat this pattern with
                // other interfaces, so a change to that tag must reach all of them.
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$24$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(PushTokenService.class);
            case 1:
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$25$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(PreferencesService.class);
            case 2:
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$26$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(ContractorService.class);
            case 3:
                // Configures kotlinx JSON so that properties still at their default values are
                // written out, and input keys with no matching property are skipped instead of
                // failing decoding. Only the builder is mutated, hence the Unit result.
                JsonBuilder json = (JsonBuilder) obj;
                json.setEncodeDefaults(true);
                json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 4:
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$27$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(ThermostatRegistrationService.class);
            case 5:
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$28$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(TimeZoneService.class);
            case 6:
                // Resolves the untagged AccountService binding instead of building one. Within
                // this class, case 8 constructs an AccountService and case 9 creates the
                // AccountEndPoint that constructor takes.
                return (AccountService) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$29$$inlined$instance$default$1().getSuperType()), AccountService.class), null);
            case 7:
                // The ExtraHeaderInterceptor receives a literal string and the device OS release
                // from Build.VERSION.RELEASE. Connect, read and write timeouts are each 20
                // seconds. OkHttp runs application interceptors in the order they are added, so
                // the logger, added second, records requests after the first interceptor has
                // handled them.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                String str = Build.VERSION.RELEASE;
                return builder.addInterceptor(new ExtraHeaderInterceptor("9.7.1", str)).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).addInterceptor(new HttpLoggingInterceptor(new LoggingInterceptor(null, 1, null).getLogger()).setLevel(HttpModuleKt.httpLogLevel)).build();
            case 8:
                return new AccountService((AccountEndPoint) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$30$$inlined$instance$default$1().getSuperType()), AccountEndPoint.class), null));
            case 9:
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$31$$inlined$instance$1().getSuperType()), Retrofit.class), "REST_URL")).create(AccountEndPoint.class);
            case 10:
                // Same pattern as the REST services, but with the Retrofit tagged SOCKET_URL. Case
                // 11 takes a SmartIntegrationsEndpoint as its first constructor argument.
                return ((Retrofit) ((NoArgBindingDI) obj).getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$32$$inlined$instance$1().getSuperType()), Retrofit.class), "SOCKET_URL")).create(SmartIntegrationsEndpoint.class);
            case 11:
                // Resolves the endpoint and then Storage, both untagged, and passes them to the
                // constructor. If either binding is absent, Kodein throws when this binding runs.
                NoArgBindingDI provider = (NoArgBindingDI) obj;
                return new SmartIntegrationsService((SmartIntegrationsEndpoint) provider.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$33$$inlined$instance$default$1().getSuperType()), SmartIntegrationsEndpoint.class), null), (Storage) provider.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$33$$inlined$instance$default$2().getSuperType()), Storage.class), null));
            case 12:
                // Logging is added before the HttpModuleKt$1 interceptor, so the logger sees
                // requests before that interceptor runs on them. Responses are cached in
                // iconsCache under the app files directory, capped at 5242880 bytes, which is 5 x
                // 1024 x 1024, or 5 MiB.
                return new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor(new LoggingInterceptor(null, 1, null).getLogger()).setLevel(HttpModuleKt.httpLogLevel)).cache(new Cache(new File(SensiApplication.Companion.getApplicationInstance().getFilesDir(), "iconsCache"), 5242880L)).addInterceptor(new HttpModuleKt$1()).build();
            case 13:
                // The geofencing interceptor receives the DI container itself rather than values
                // resolved here. It is added before the logger, so it handles each request first.
                DirectDIBase factory = (NoArgBindingDI) obj;
                return new OkHttpClient.Builder().addInterceptor(new GeofencingAuthInterceptor(factory.getDi())).addInterceptor(new HttpLoggingInterceptor(new LoggingInterceptor(null, 1, null).getLogger()).setLevel(HttpModuleKt.httpLogLevel)).build();
            case 14:
                NoArgBindingDI thermostatProvider = (NoArgBindingDI) obj;
                // The logger is added after the secure interceptor, so logged requests show them
                // as that interceptor sends them. Storage, Utility and the analytics wrapper
                // are resolved untagged when this client is built.
                return new OkHttpClient.Builder().addInterceptor(new SecureThermostatInterceptor(new SessionStorage((Storage) thermostatProvider.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$1().getSuperType()), Storage.class), null)), (Utility) thermostatProvider.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$2().getSuperType()), Utility.class), null), null, (IAnalyticsWrapper) thermostatProvider.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpModuleKt$httpModule$lambda$0$8$$inlined$instance$default$3().getSuperType()), IAnalyticsWrapper.class), null), 4, null)).addInterceptor(new HttpLoggingInterceptor(new ThermostatLoggingInterceptor(null, 1, null).getLogger()).setLevel(HttpModuleKt.httpLogLevel)).build();
            case 15:
                // Mirrors case 12, but uses the HttpModuleKt$2 interceptor and a cache directory
                // named coordinateServiceDir, limited to 1048576 bytes (1 MiB). Using separate
                // directories keeps the two caches from sharing files.
                return new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor(new LoggingInterceptor(null, 1, null).getLogger()).setLevel(HttpModuleKt.httpLogLevel)).cache(new Cache(new File(SensiApplication.Companion.getApplicationInstance().getFilesDir(), "coordinateServiceDir"), 1048576L)).addInterceptor(new HttpModuleKt$2()).build();
            case 16:
                // Registers four untagged bindings on the module builder. Each uses a Kodein
                // Provider, so every lookup runs the factory again and yields a new client. The
                // factories are this class with kinds 17 to 20, which must stay in step with the
                // bound types in order: SensorSummaryApi, ConnectedAccessoriesApi,
                // GeofenceControlDeviceApi and MobileAccountLinkingApi.
                DI.Builder receiver = (DI.Builder) obj;
                receiver.Bind((TypeToken) new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$1().getSuperType()), SensorSummaryApi.class), (Object) null, (Boolean) null).with(new Provider(receiver.getContextType(), new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$1().getSuperType()), SensorSummaryApi.class), new DiBindingDispatcher(17)));
                receiver.Bind((TypeToken) new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$2().getSuperType()), ConnectedAccessoriesApi.class), (Object) null, (Boolean) null).with(new Provider(receiver.getContextType(), new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$2().getSuperType()), ConnectedAccessoriesApi.class), new DiBindingDispatcher(18)));
                receiver.Bind((TypeToken) new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$3().getSuperType()), GeofenceControlDeviceApi.class), (Object) null, (Boolean) null).with(new Provider(receiver.getContextType(), new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$3().getSuperType()), GeofenceControlDeviceApi.class), new DiBindingDispatcher(19)));
                receiver.Bind((TypeToken) new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$bind$default$4().getSuperType()), MobileAccountLinkingApi.class), (Object) null, (Boolean) null).with(new Provider(receiver.getContextType(), new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new HttpSharedModuleKt$httpSharedModule$lambda$0$$inlined$provider$4().getSuperType()), MobileAccountLinkingApi.class), new DiBindingDispatcher(20)));
                return Unit.INSTANCE;
            case 17:
                // Builds the client from a fixed base URL and a token refresher made from this
                // binding context. It then applies the bearer token to that same client before
                // returning it, so the token step needs the constructed instance. Cases 18 to 20
                // follow the same two steps, and 18 and 19 share one base URL.
                NoArgBindingDI sensorSummaryRestClient = (NoArgBindingDI) obj;
                SensorSummaryApi sensorSummaryApi = new SensorSummaryApi("https://api.service.example", HttpSharedModuleKt.createTokenRefresher(sensorSummaryRestClient));
                HttpSharedModuleKt.setApiClientBearerToken(sensorSummaryRestClient, sensorSummaryApi);
                return sensorSummaryApi;
            case 18:
                NoArgBindingDI connectedAccessoriesRestClient = (NoArgBindingDI) obj;
                ConnectedAccessoriesApi connectedAccessoriesApi = new ConnectedAccessoriesApi("https://devices.service.example", HttpSharedModuleKt.createTokenRefresher(connectedAccessoriesRestClient));
                HttpSharedModuleKt.setApiClientBearerToken(connectedAccessoriesRestClient, connectedAccessoriesApi);
                return connectedAccessoriesApi;
            case 19:
                NoArgBindingDI geofenceControlDeviceApiClient = (NoArgBindingDI) obj;
                GeofenceControlDeviceApi geofenceControlDeviceApi = new GeofenceControlDeviceApi("https://devices.service.example", HttpSharedModuleKt.createTokenRefresher(geofenceControlDeviceApiClient));
                HttpSharedModuleKt.setApiClientBearerToken(geofenceControlDeviceApiClient, geofenceControlDeviceApi);
                return geofenceControlDeviceApi;
            case 20:
                NoArgBindingDI mobileAccountLinkApiClient = (NoArgBindingDI) obj;
                MobileAccountLinkingApi mobileAccountLinkingApi = new MobileAccountLinkingApi("https://auth.service.example/", HttpSharedModuleKt.createTokenRefresher(mobileAccountLinkApiClient));
                HttpSharedModuleKt.setApiClientBearerToken(mobileAccountLinkApiClient, mobileAccountLinkingApi);
                return mobileAccountLinkingApi;
            case 21:
                // Maps a Thermostat to the humidification-control Observable exposed by its
                // humidity model.
                Thermostat thermostat = (Thermostat) obj;
                return thermostat.getHumidityModel().getHumidificationControlObservable();
            case 22:
                // Kinds 22 and 23 ignore their argument and only return Unit, acting as no-op
                // callbacks.
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                // Logs the throwable with its stack trace at error level under a fixed message,
                // then returns Unit so the callback completes normally.
                Throwable error = (Throwable) obj;
                Timber.Forest forest = Timber.Forest;
                forest.e(error, "HumidityOffsetPreferenceFragment.humidityOffsetDataObservable", new Object[0]);
                return Unit.INSTANCE;
            case 25:
                // Writes a fixed error-level message through Timber and returns Unit.
                Throwable sendError = (Throwable) obj;
                Timber.Forest forest2 = Timber.Forest;
                forest2.e("HvacConfigService.sendConfig Error encountered while sending HVAC config", new Object[0]);
                return Unit.INSTANCE;
            case 26:
                // Reads an integer from offset 0 of the payload with rxandroidble's
                // ValueInterpreter, using the format constant given. The result is then compared
                // with the value of each status object.
                byte[] bytes = (byte[]) obj;
                Integer intValue = ValueInterpreter.getIntValue(bytes, 17, 0);
                HvacConfigService.ConfigReceivedStatus configReceivedStatus = HvacConfigService.Accepted.INSTANCE;
                // Tries Accepted first, then Configuring; anything else, including a null read,
                // becomes InvalidConfig. For example, a value equal to Configuring's value fails
                // the first test, passes the second and ends as Configuring.
                if (intValue == null || intValue.intValue() != configReceivedStatus.getValue()) {
                    configReceivedStatus = HvacConfigService.Configuring.INSTANCE;
                    if (intValue == null || intValue.intValue() != configReceivedStatus.getValue()) {
                        configReceivedStatus = HvacConfigService.InvalidConfig.INSTANCE;
                    }
                }
                // Logs the chosen status through its string form. It then returns a one-item
                // Observable that emits that status and completes.
                Timber.Forest.d("HvacConfigService.sendConfig Received new HVAC config status: " + configReceivedStatus, new Object[0]);
                return Observable.just(configReceivedStatus);
            case 27:
                // Kinds 27 and 28 and the default branch all set the Compose semantics role to
                // Checkbox, so accessibility services treat the node as a checkbox. The three
                // branches differ only in kind number.
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) obj, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) obj, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
            default:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) obj, Role.Companion.getCheckbox_o7Vup1c());
                return Unit.INSTANCE;
        }
    }
}
