/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. Each instance holds
 * one captured object and an integer selector, and invoke casts the captured object and its
 * argument to the types that selector's branch expects before running that branch. The branches
 * cover Compose state writes and snapshot read recording, layout, drawing and text helpers, login
 * and settings screens, thermostat collection setup, network service construction, serialization
 * descriptors and DI imports. A mismatched captured value or argument fails with
 * ClassCastException. Any selector not matched by 0 through 25 falls to the DI module import
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Drawable
import android.net.Network

import androidx.collection.MutableObjectIntMap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.translateRootToDestination
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.test.VelocityPathFinder
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.`StateRestorationTester$setContent$lambda$0$1$0$$inlined$onDispose$1`
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference

import com.velnoren.emersonthermostat.api.SecureThermostatInterceptor
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.api.ThermostatLoggingInterceptor
import com.velnoren.emersonthermostat.api.ThermostatService
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.emersonthermostat.utils.Utility
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.data.SensorInfoResponse
import com.velnoren.sensi.login.LoginEvent
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.settings.ThermostatNameTextWatcher
import com.velnoren.sensi.settings.systemsettings.offset.OffsetPreferenceViewModel
import com.velnoren.sensi.settings.systemsettings.offset.OffsetViewModelFactory
import com.velnoren.sensi.settings.systemsettings.offset.TemperatureOffsetPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.TemperatureLimitSetpointViewModel
import com.velnoren.sensi.splash.SplashActivity
import com.velnoren.sensi.thermostat.SettingsModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.ThermostatStateCacheAdapter
import com.google.android.gms.tasks.CancellationTokenSource

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CancellationException

import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.kodein.di.DI

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/* Function1 whose body is picked by [selector]; [captured] is the value that body works on. */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * Branches that only cause effects return Unit; the others return what the branch computes,
     * such as a Boolean, a consumed Float delta, a service or a list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val captured = this.captured
        return when (selector) {
            // p1 must be a boxed Long, so a null or another number type throws before the state is
            // written.
            0 -> {
                (captured as SnapshotMutableLongStateImpl).longValue = p1 as Long
                Unit
            }
            1 -> {
                (captured as SnapshotMutableStateImpl<Any?>).value = p1
                Unit
            }
            // Does nothing when observer.i is true; otherwise recording runs inside a lock on
            // observer.g, and both j and its b must be non-null or the !! throws.
            2 -> {
                val observer = captured as SnapshotStateObserver
                if (!observer.i) {
                    synchronized(observer.g) {
                        // Records the read against the current scope, creating its read map on first use.
                        val scopeMap = observer.j!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var scopeReads = scopeMap.c
                        if (scopeReads == null) {
                            scopeReads = MutableObjectIntMap<Any>()
                            scopeMap.c = scopeReads
                            scopeMap.f.set(scope, scopeReads)
                        }
                        scopeMap.b(p1 as Any, token, scope, scopeReads)
                    }
                }
                Unit
            }
            // Both outcomes clear the activity's disposables first, so earlier subscriptions stop
            // before navigation. Success hands the event to the login model and starts whatever
            // intent it returns, failure shows the login screen, and any other LoginEvent subtype
            // throws NoWhenBranchMatchedException.
            3 -> {
                val activity = captured as SplashActivity
                val disposables = activity.disposables
                val event = p1 as LoginEvent
                if (event is LoginSuccessEvent) {
                    disposables.clear()
                    val model = activity.loginSuccessModel
                    model.setLoginEvent(event)
                    activity.startActivity(model.evaluatePostLoginSteps(activity))
                } else if (event is LoginFailureEvent) {
                    disposables.clear()
                    activity.loginNavigator.showLogin(activity)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // The DisposableEffectScope argument is only cast; the result is the dispose handle
            // built for the tester.
            4 -> {
                val tester = captured as StateRestorationTester
                p1 as DisposableEffectScope
                `StateRestorationTester$setContent$lambda$0$1$0$$inlined$onDispose$1`(tester)
            }
            // Both this branch and the next return the Boolean telling whether the holder's
            // registry can save the argument.
            5 -> (captured as SaveableRegistryHolder).registry.canBeSaved(p1)
            6 -> (captured as SaveableRegistryWrapper).registry.canBeSaved(p1)
            // Copies each graphics-layer property of the resolved animated style onto the layer
            // scope every time the layer block runs.
            7 -> {
                val node = captured as StyleOuterNode
                val scope = p1 as GraphicsLayerScope
                val style = node.resolveAnimatedStyleFor(4)
                scope.alpha = style.alpha
                scope.scaleX = style.scaleX
                scope.scaleY = style.scaleY
                scope.translationX = style.translationX
                scope.translationY = style.translationY
                scope.rotationX = style.rotationX
                scope.rotationY = style.rotationY
                scope.rotationZ = style.rotationZ
                scope.transformOrigin = style.transformOrigin
                scope.clip = style.clip
                scope.shape = style.shape
                Unit
            }
            // Any Throwable cancels the token source. The error is only cast, so a non-Throwable
            // argument throws instead.
            8 -> {
                val source = captured as CancellationTokenSource
                p1 as Throwable
                source.cancel()
                Unit
            }
            // Settings are stored before the limits are pushed, so anything reading settingsModel
            // during onNext already sees the new value.
            9 -> {
                val model = captured as TemperatureLimitSetpointViewModel
                val pair = p1 as Pair<*, *>
                model.settingsModel = pair.first as SettingsModel
                model.limitsSubject.onNext(pair.second)
                Unit
            }
            // Builds the offset screen once the thermostat id is known. The provider reuses a view
            // model already scoped to the fragment, using the factory only when none exists. The
            // offset data subscription is observed on the main thread and owned by
            // fragment.disposables. The slider lookup uses a safe cast, so a missing or
            // differently typed preference leaves slider null, and no stop-tracking listener is
            // attached.
            10 -> {
                val fragment = captured as TemperatureOffsetPreferenceFragment
                val thermostatId = p1 as String
                val slider = fragment.findPreference<Preference>("temperature_offset_slider") as? CustomSliderPreference
                val summary = fragment.findPreference<Preference>("temperature_offset_summary")
                val model = ViewModelProvider(fragment, OffsetViewModelFactory(thermostatId))
                    .get(OffsetPreferenceViewModel::class.java)
                fragment.disposables.addAll(
                    model.tempOffsetDataObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            FunctionConsumer(TripleCaptureFunction(slider, 12, fragment, summary), 9),
                            FunctionConsumer(SelectorFunction(26), 10)
                        )
                )
                fragment.viewModel = model
                if (slider != null) {
                    slider.setOnStopTrackingTouch(PairCaptureListener(0, slider, fragment))
                }
                Unit
            }
            // Cancellation is treated as normal completion; every other failure is reported to the
            // test scope.
            11 -> {
                val scope = captured as TestScopeImpl
                val e = p1 as Throwable
                if (e !is CancellationException) {
                    scope.reportException(e)
                }
                Unit
            }
            // Resizes the drawable to the whole draw area on each draw, truncating float sizes
            // (99.7 becomes 99), then draws it on the platform canvas.
            12 -> {
                val drawable = captured as Drawable
                val scope = p1 as DrawScope
                val canvas = scope.drawContext.canvas
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            // Runs the given builder block with the captured scope as its receiver and discards
            // its result.
            13 -> {
                val scope = captured as TextContextMenuBuilderScope
                (p1 as (TextContextMenuBuilderScope) -> Any?).invoke(scope)
                Unit
            }
            // The rect falls back to Rect.Zero when node.z has no derived bounds. It is passed
            // with the text layout coordinates and the given coordinates to
            // translateRootToDestination, whose result is returned. Null text layout coordinates
            // throw IllegalStateException.
            14 -> {
                val node = captured as TextFieldCoreModifierNode
                val coordinates = p1 as LayoutCoordinates
                val rect = node.z.derivedVisibleContentBounds ?: Rect.Zero
                val textLayoutNodeCoordinates = node.x.textLayoutNodeCoordinates
                if (textLayoutNodeCoordinates != null) {
                    translateRootToDestination(rect, textLayoutNodeCoordinates, coordinates)
                } else {
                    throwIllegalStateExceptionForNullCheck("Required value was null.")
                }
            }
            // Clamps scrolling so the offset stays within 0..maximum and returns the delta
            // actually consumed. With offset 40 and maximum 50, a delta of 20 is cut to 10 (offset
            // 50), and a delta of -50 becomes -40 (offset 0).
            15 -> {
                val position = captured as TextFieldScrollerPosition
                var delta = p1 as Float
                val newOffset = position.offset + delta
                if (newOffset > position.maximum) {
                    delta = position.maximum - position.offset
                } else if (newOffset < 0f) {
                    delta = -position.offset
                }
                position.offset = position.offset + delta
                delta
            }
            // A link annotation gets the captured styles only when it has none of its own. Styled
            // links and non-link annotations come back as the same range, and both link kinds
            // return a copied range.
            16 -> {
                val styles = captured as TextLinkStyles
                var range = p1 as AnnotatedString.Range<AnnotatedString.Annotation>
                val item = range.item
                if (item is LinkAnnotation.Url && item.styles == null) {
                    return range.copy(item.copy(styles = styles))
                }
                if (item is LinkAnnotation.Clickable && item.styles == null) {
                    range = range.copy(item.copy(styles = styles))
                }
                range
            }
            // Clears the old subscriptions before building new thermostats, so earlier ones stop
            // receiving events. Each thermostat and its model event streams are then added to the
            // model's disposables and wired to the network's event and cancel consumers. Weather
            // and info events are moved to the IO scheduler first. An empty list just clears
            // everything and returns an empty list.
            17 -> {
                val model = captured as ThermostatCollectionModel
                val sockets = p1 as List<SocketThermostat>
                val disposables = model.disposables
                val network = model.network
                disposables.clear()
                val thermostats: List<Thermostat> = sockets.map { socket ->
                    model.thermostatFactory.create(socket, network, model.di)
                }
                for (thermostat in thermostats) {
                    disposables.addAll(
                        thermostat,
                        thermostat.temperatureModel.networkObservable
                            .subscribe(network.eventSubscriber),
                        thermostat.temperatureModel.cancelEventObservable
                            .subscribe(network.cancelIntendedEventConsumer),
                        thermostat.controlModel.cancelEventObservable
                            .subscribe(network.cancelIntendedEventConsumer),
                        thermostat.weatherModel.eventObservable.observeOn(Schedulers.io())
                            .subscribe(network.eventSubscriber),
                        thermostat.infoModel.eventObservable.observeOn(Schedulers.io())
                            .subscribe(network.eventSubscriber)
                    )
                }
                thermostats
            }
            // Returns true when the typed name differs from the initial one under String equality.
            18 -> {
                val watcher = captured as ThermostatNameTextWatcher
                (p1 as String) != watcher.initialName
            }
            // The network's socket factory sends every connection through that network. Requests
            // pass through the secure interceptor, which gets the provider's credentials and a
            // session storage on its context, and full bodies are logged. Responses are decoded
            // with the provider's JSON instance, and calls are exposed as RxJava 2 types.
            19 -> {
                val provider = captured as ThermostatServiceProvider
                val network = p1 as Network
                val client = OkHttpClient.Builder()
                    .socketFactory(network.socketFactory)
                    .addInterceptor(
                        SecureThermostatInterceptor(
                            SessionStorage(provider.context),
                            Utility(),
                            credentials = provider.credentials
                        )
                    )
                    .addInterceptor(
                        HttpLoggingInterceptor(ThermostatLoggingInterceptor().logger)
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                    .forceAllowClearText(true)
                    .build()
                Retrofit.Builder()
                    .baseUrl("http://192.168.47.1/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(provider.json.asConverterFactory("application/json".toMediaType()))
                    .build()
                    .create(ThermostatService::class.java)
            }
            // Caches each sensor reading under response.icdId. map is used only for its side
            // effects, and the resulting list is dropped.
            20 -> {
                val adapter = captured as ThermostatStateCacheAdapter
                val responses = p1 as List<SensorInfoResponse>
                responses.map { response ->
                    adapter.stateCache.cacheThermostatState(response.icdId, response.sensorInfo)
                }
                Unit
            }
            // Returns the offset the path finder calculates for the given Long time.
            21 -> (captured as VelocityPathFinder).calculateOffsetForTime(p1 as Long)
            // Applies the holder's predicate to the offset; a non-Boolean result throws
            // ClassCastException.
            22 -> {
                val holder = captured as OffsetPredicateHolder
                val offset = p1 as Offset
                holder.predicate.invoke(offset) as Boolean
            }
            // Declares three elements in the fixed order first, second and third, taking
            // descriptors from the serializer's a, b and c.
            23 -> {
                val serializer = captured as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
                Unit
            }
            // Delivers the argument to the observer as an error; a non-Throwable argument throws
            // first.
            24 -> {
                val observer = captured as SingleObserver<*>
                observer.onError(p1 as Throwable)
                Unit
            }
            // Returns a new rail state that starts at the given value and gets the captured spec.
            25 -> {
                val spec = captured as AnimationSpec<Float>
                WideNavigationRailStateImpl(p1 as WideNavigationRailValue, spec)
            }
            else -> {
                // Every unmatched selector ends here, and the captured module array is spread into
                // importAll on the DI builder.
                val modules = captured as Array<DI.Module>
                val builder = p1 as DI.MainBuilder
                builder.importAll(*modules)
                Unit
            }
        }
    }
}
