/*
 * Bundles unrelated one-argument functions behind a single Function1 whose constructor index picks
 * the branch run by invoke: Compose semantics setters, a toolbar-state restorer, error handlers,
 * touch-gesture steps, an observer broadcast and Kodein dependency-injection factories. The
 * largest branch, index 24, fills a DI.Builder with HTTP bindings. Many of those bindings are
 * themselves new DispatchFunction instances with indices 25 to 29, which the container runs only
 * when the bound type is first requested. Those later branches read bindings registered by branch
 * 24, so branch 24 must have run on the builder before any of them is retrieved.
 */
package unnamed

import android.os.Build
import android.util.Log

import androidx.compose.material3.FloatingToolbarState
import androidx.compose.runtime.snapshots.i
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.FragmentNavigator

import com.velnoren.emersonthermostat.api.ThermostatSecureSessionService
import com.velnoren.emersonthermostat.api.ThermostatService
import com.velnoren.sensi.api.AuthInterceptor
import com.velnoren.sensi.api.AuthenticationService
import com.velnoren.sensi.api.ControlEndpoint
import com.velnoren.sensi.api.ExtraHeaderInterceptor
import com.velnoren.sensi.api.LoggingInterceptor
import com.velnoren.sensi.api.ServiceStatusApi
import com.velnoren.sensi.api.accounts.AccountEndPoint
import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.api.accounts.IAccountService
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.api.accounts.PushTokenService
import com.velnoren.sensi.api.configuration.ConfigServiceEndpoint
import com.velnoren.sensi.api.contractor.ContractorService
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.sensi.api.endpoints.LoginWithAmazonEndpoint
import com.velnoren.sensi.api.endpoints.SmartIntegrationsEndpoint
import com.velnoren.sensi.api.endpoints.SmartIntegrationsService
import com.velnoren.sensi.api.runtime.RuntimeEndpoint
import com.velnoren.sensi.api.servicereminders.ServiceReminderService
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService
import com.velnoren.sensi.api.timezone.TimeZoneService
import com.velnoren.sensi.kodein.modules.httpLogLevel
import com.velnoren.sensi.util.NetworkPortalDetection

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.kodein.di.DI
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.type.generic

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import timber.log.Timber

/**
 * Several small functions in one class; [caseIndex] selects which one [invoke] runs.
 */
class DispatchFunction(val caseIndex: Int) : Function1<Any?, Any> {
    /**
     * Each branch first casts the receiver to the type it expects, so passing the wrong type
     * throws ClassCastException instead of returning. Branches that only act on the receiver
     * return Unit; the others return the value they build, which callers must cast back.
     */
    override fun invoke(receiver: Any?): Any {
        // The index is fixed when the object is built and never changes, so one instance always
        // runs the same branch; any index not listed below falls to the else branch.
        return when (caseIndex) {
            0 -> {
                val receiver = receiver as SemanticsPropertyReceiver
                // Marks the node as a button, so accessibility services announce it with that
                // role.
                receiver.role = Role.Button
                Unit
            }
            1 -> {
                // Only the receiver type is checked here; no semantics property is set and the
                // result is Unit.
                val receiver = receiver as SemanticsPropertyReceiver
                Unit
            }
            2 -> {
                val receiver = receiver as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                val receiver = receiver as SemanticsPropertyReceiver
                // Grouping makes the node's children be traversed together; the negative index
                // orders the group ahead of siblings left at the default traversal index of zero.
                receiver.isTraversalGroup = true
                receiver.traversalIndex = -0.9f
                Unit
            }
            4 -> {
                // Restores a FloatingToolbarState from its saved values
                val receiver = receiver as List<*>
                // Each element is read as Number, so either Int or Float saved values work; for
                // example [0, 12.5f, -3] yields 0f, 12.5f and -3f. A list shorter than three
                // entries throws IndexOutOfBoundsException.
                val result1 = FloatingToolbarState(
                    (receiver[0] as Number).toFloat(),
                    (receiver[1] as Number).toFloat(),
                    (receiver[2] as Number).toFloat()
                )
                result1
            }
            5 -> {
                // Returns true for every Throwable, whatever its type or message.
                val e = receiver as Throwable
                true
            }
            6 -> {
                // Places nothing and only checks that the receiver is a placement scope.
                val receiver = receiver as Placeable.PlacementScope
                Unit
            }
            7 -> {
                val receiver = receiver as Placeable.PlacementScope
                Unit
            }
            8 -> {
                val receiver = receiver as Placeable.PlacementScope
                Unit
            }
            9 -> {
                // The typeface result is cast but not used; the branch always returns Unit.
                val receiver = receiver as TypefaceResult.Immutable
                Unit
            }
            10 -> {
                val receiver = receiver as TypefaceResult.Immutable
                Unit
            }
            11 -> {
                val request = receiver as TypefaceRequest
                Unit
            }
            12 -> {
                // The first element of the pair must be a String, or the cast fails; the second
                // element is ignored.
                val pair = receiver as Pair<*, *>
                val label = pair.first as String
                label
            }
            13 -> {
                val extras = receiver as CreationExtras
                // The creation extras are not read; every call returns a new ViewModel instance.
                FragmentNavigator.ClearEntryStateViewModel()
            }
            14 -> {
                val it = receiver as Throwable
                // The error is only logged at error level and swallowed, since the branch returns
                // Unit instead of rethrowing.
                Timber.e(it, "GeofencingPermissionMonitor.serviceStateModel.thermostatObservable")
                Unit
            }
            15 -> {
                val swipeUp = receiver as TouchInjectionScope
                // Branches 15 to 20 each inject one touch step into the test scope, so a sequence
                // of gestures runs these instances one after another on the same scope.
                swipeUp.swipeUp()
                Unit
            }
            16 -> {
                val swipeRight = receiver as TouchInjectionScope
                swipeRight.swipeRight()
                Unit
            }
            17 -> {
                val moveTo = receiver as TouchInjectionScope
                // Sends a move event using the pointer positions already set in the scope.
                moveTo.move()
                Unit
            }
            18 -> {
                val swipeLeft = receiver as TouchInjectionScope
                swipeLeft.swipeLeft()
                Unit
            }
            19 -> {
                val swipeDown = receiver as TouchInjectionScope
                swipeDown.swipeDown()
                Unit
            }
            20 -> {
                val cancel = receiver as TouchInjectionScope
                // Sends a cancel for the ongoing gesture, ending it without a normal lift.
                cancel.cancel()
                Unit
            }
            21 -> {
                // Passes the value to every registered observer while holding the snapshot lock
                synchronized(lock) {
                    val observers = i
                    // The size is read once before the loop, so the loop covers the entries
                    // present when it begins; holding the lock keeps other code that synchronizes
                    // on it from running at the same time.
                    val size = observers.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as Function1<Any?, *>).invoke(receiver)
                    }
                }
                Unit
            }
            22 -> {
                // Void has no instances, so only null passes this cast; the value carries no data
                // and the branch just logs that a response arrived.
                val onNext = receiver as Void?
                Timber.d("HVACStep.execute.onResponse.onNext")
                Unit
            }
            23 -> {
                val ignored = receiver as Throwable
                // Logs the throwable with its stack trace and otherwise ignores it, so preference
                // setup goes on.
                Log.e(
                    "@@",
                    "HeatingMaximumSetpointPreferenceFragment.onCreatePreferences",
                    ignored
                )
                Unit
            }
            24 -> {
                // Bindings of the HTTP module
                val builder = receiver as DI.Builder

                // Built once per call of this branch and shared by every Retrofit factory below,
                // so all JSON converters use the same content type.
                val httpMediaType = "application/json".toMediaType()
                // One Json instance, configured by the HttpModuleLambda builder action, is
                // captured by every JsonRetrofitLambda so all services decode with the same
                // settings.
                val retrofitJson = Json(builderAction = HttpModuleLambda(3))

                // Untagged OkHttpClient binding; as a Singleton its factory, branch 26, runs on
                // first retrieval and later lookups reuse that client.
                builder.Bind<Any>(generic<OkHttpClient>(), null, null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        DispatchFunction(26)
                    )
                )

                // The tag keeps this client apart from the untagged one; Kodein resolves by type
                // and tag together, so the same type can be bound several times.
                builder.Bind<Any>(generic<OkHttpClient>(), "LOGIN_HTTP_CLIENT", null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        HttpModuleLambda(7)
                    )
                )

                // Provider bindings run their factory on every retrieval, so each lookup of a
                // tagged Retrofit builds a new instance instead of reusing one.
                builder.Bind<Any>(generic<Retrofit>(), "REST_URL", null).with(
                    Provider(
                        builder.contextType,
                        generic<Retrofit>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 2)
                    )
                )

                builder.Bind<Any>(generic<Retrofit>(), "LOGIN_URL", null).with(
                    Provider(
                        builder.contextType,
                        generic<Retrofit>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 3)
                    )
                )

                builder.Bind<Any>(generic<Retrofit>(), "INTEGRATIONS_URL", null).with(
                    Provider(
                        builder.contextType,
                        generic<Retrofit>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 4)
                    )
                )

                builder.Bind<Any>(generic<Retrofit>(), "SOCKET_URL", null).with(
                    Provider(
                        builder.contextType,
                        generic<Retrofit>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 5)
                    )
                )

                // The tagged OkHttpClient bindings are Singletons, so each tag gets one client of
                // its own, built on first use by its HttpModuleLambda.
                builder.Bind<Any>(generic<OkHttpClient>(), "geofencing", null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        HttpModuleLambda(13)
                    )
                )

                builder.Bind<Any>(generic<OkHttpClient>(), "securedThermostat", null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        HttpModuleLambda(14)
                    )
                )

                builder.Bind<Any>(generic<OkHttpClient>(), "forever_cache", null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        HttpModuleLambda(15)
                    )
                )

                builder.Bind<Any>(generic<OkHttpClient>(), "integration_icons_cache", null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<OkHttpClient>(),
                        null,
                        true,
                        HttpModuleLambda(12)
                    )
                )

                // ServiceStatusApi and ControlEndpoint are the only service interfaces here bound
                // as Singletons; the rest are Providers and get a new proxy per retrieval.
                builder.Bind<Any>(generic<ServiceStatusApi>(), null, null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<ServiceStatusApi>(),
                        null,
                        true,
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 6)
                    )
                )

                builder.Bind<Any>(generic<ControlEndpoint>(), null, null).with(
                    Singleton(
                        builder.scope,
                        builder.contextType,
                        builder.explicitContext,
                        generic<ControlEndpoint>(),
                        null,
                        true,
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 7)
                    )
                )

                // Each JsonRetrofitLambda index picks which service it builds, using the shared
                // Json and media type captured above.
                builder.Bind<Any>(generic<AppstoreEndpoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<AppstoreEndpoint>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 8)
                    )
                )

                builder.Bind<Any>(generic<ThermostatSecureSessionService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ThermostatSecureSessionService>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 9)
                    )
                )

                builder.Bind<Any>(generic<ThermostatService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ThermostatService>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 10)
                    )
                )

                builder.Bind<Any>(generic<RuntimeEndpoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<RuntimeEndpoint>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 11)
                    )
                )

                builder.Bind<Any>(generic<ServiceReminderService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ServiceReminderService>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 12)
                    )
                )

                // Branch 25 builds this service with its own client and base host, apart from the
                // clients bound above.
                builder.Bind<Any>(generic<NetworkPortalDetection>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<NetworkPortalDetection>(),
                        DispatchFunction(25)
                    )
                )

                builder.Bind<Any>(generic<ThermostatOnlineService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ThermostatOnlineService>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 0)
                    )
                )

                builder.Bind<Any>(generic<AuthenticationService>(), "network", null).with(
                    Provider(
                        builder.contextType,
                        generic<AuthenticationService>(),
                        JsonRetrofitLambda(retrofitJson, httpMediaType, 1)
                    )
                )

                // The untagged AuthenticationService comes from branch 27, which uses the
                // LOGIN_URL Retrofit, while the "network" tagged binding above uses a
                // JsonRetrofitLambda factory.
                builder.Bind<Any>(generic<AuthenticationService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<AuthenticationService>(),
                        DispatchFunction(27)
                    )
                )

                builder.Bind<Any>(generic<LoginWithAmazonEndpoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<LoginWithAmazonEndpoint>(),
                        DispatchFunction(28)
                    )
                )

                builder.Bind<Any>(generic<ConfigServiceEndpoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ConfigServiceEndpoint>(),
                        DispatchFunction(29)
                    )
                )

                builder.Bind<Any>(generic<PushTokenService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<PushTokenService>(),
                        HttpModuleLambda(0)
                    )
                )

                builder.Bind<Any>(generic<PreferencesService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<PreferencesService>(),
                        HttpModuleLambda(1)
                    )
                )

                builder.Bind<Any>(generic<ContractorService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ContractorService>(),
                        HttpModuleLambda(2)
                    )
                )

                builder.Bind<Any>(generic<ThermostatRegistrationService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<ThermostatRegistrationService>(),
                        HttpModuleLambda(4)
                    )
                )

                builder.Bind<Any>(generic<TimeZoneService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<TimeZoneService>(),
                        HttpModuleLambda(5)
                    )
                )

                // The interface is the bound key but the declared created type is the concrete
                // AccountService, so lookups by the interface get what HttpModuleLambda(6)
                // returns.
                builder.Bind<Any>(generic<IAccountService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<AccountService>(),
                        HttpModuleLambda(6)
                    )
                )

                builder.Bind<Any>(generic<AccountService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<AccountService>(),
                        HttpModuleLambda(8)
                    )
                )

                builder.Bind<Any>(generic<AccountEndPoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<AccountEndPoint>(),
                        HttpModuleLambda(9)
                    )
                )

                builder.Bind<Any>(generic<SmartIntegrationsEndpoint>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<SmartIntegrationsEndpoint>(),
                        HttpModuleLambda(10)
                    )
                )

                builder.Bind<Any>(generic<SmartIntegrationsService>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<SmartIntegrationsService>(),
                        HttpModuleLambda(11)
                    )
                )
                // Bindings only register factories, so no client or service is created until
                // something retrieves it from the built container.
                Unit
            }
            25 -> {
                val provider = receiver as NoArgBindingDI<*>
                // The logging level comes from the shared httpLogLevel setting, so this client
                // logs at the same detail as the others.
                val interceptor = HttpLoggingInterceptor(LoggingInterceptor().logger).apply { setLevel(httpLogLevel) }
                // A fresh client with only the logging interceptor: no auth or extra headers are
                // added to these requests, and default timeouts apply.
                val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
                // RxJava2CallAdapterFactory lets the service methods return RxJava 2 types; the
                // proxy is built anew on each retrieval because the binding is a Provider.
                Retrofit.Builder()
                    .baseUrl("https://clients3.google.com")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetworkPortalDetection::class.java)
            }
            26 -> {
                val singleton = receiver as NoArgBindingDI<*>
                // OkHttp runs application interceptors in the order added, so the extra headers,
                // with the app version string and Android release, are set first, then
                // AuthInterceptor, which gets the DI container to look up what it needs at request
                // time.
                val builder = OkHttpClient.Builder()
                    .addInterceptor(ExtraHeaderInterceptor("9.7.1", Build.VERSION.RELEASE))
                    .addInterceptor(AuthInterceptor(singleton.di))
                // All three timeouts are 20 seconds, so a stalled connect, read or write fails
                // after that long instead of hanging.
                val unit = TimeUnit.SECONDS
                // The logging interceptor is added last, so it logs each request after the header
                // and auth interceptors have changed it.
                builder.connectTimeout(20L, unit)
                    .readTimeout(20L, unit)
                    .writeTimeout(20L, unit)
                    .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { setLevel(httpLogLevel) })
                    .build()
            }
            27 -> {
                val provider = receiver as NoArgBindingDI<*>
                // Resolves the Retrofit tagged LOGIN_URL, which branch 24 must already have bound;
                // being a Provider, it builds a new Retrofit for each call.
                val retrofit = provider.directDI.Instance(generic<Retrofit>(), "LOGIN_URL")
                retrofit.create(AuthenticationService::class.java)
            }
            28 -> {
                val provider = receiver as NoArgBindingDI<*>
                // Uses the integrations Retrofit, not the login one, so this endpoint gets that
                // base URL.
                val retrofit = provider.directDI.Instance(generic<Retrofit>(), "INTEGRATIONS_URL")
                retrofit.create(LoginWithAmazonEndpoint::class.java)
            }
            else -> {
                // Any index not matched above, including 29 but also negative or larger values,
                // lands here and builds the config endpoint from the LOGIN_URL Retrofit, so a
                // receiver of another type throws ClassCastException.
                val provider = receiver as NoArgBindingDI<*>
                val retrofit = provider.directDI.Instance(generic<Retrofit>(), "LOGIN_URL")
                retrofit.create(ConfigServiceEndpoint::class.java)
            }
        }
    }
}
