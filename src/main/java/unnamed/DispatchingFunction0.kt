/*
 * Wraps a target object and a task number as a no-argument function, so one class can stand in for
 * many small lambdas. Each call casts target to the type its case expects and runs that case:
 * reading a property, building a value, saving state or firing a callback. No state is kept
 * between calls. A target of the wrong type makes the cast throw ClassCastException. Any taskId
 * outside 0 to 28 falls into the last branch.
 */
package unnamed

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.material3.`SearchBarDefaults$a`
import androidx.compose.material3.SliderState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.savedStateHandlesVM
import coil3.network.okhttp.asNetworkClient
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.selectWiFiNetworkViewModelTypeFromSensiType
import com.velnoren.sensi.install.fragments.connection.viewModels.KickOffToInternetConnection
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWifiNetworkViewModelInterface
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1`
import io.reactivex.Completable
import kotlinx.coroutines.rx2.`RxConvertKt$asFlow$1`
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import timber.log.Timber
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.reflect.KType

/**
 * Runs one of several small actions on [target], chosen by [taskId], and returns its result.
 */
@OptIn(InternalSerializationApi::class)
class DispatchingFunction0(
    val target: Any,
    val taskId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> {
                (target as coil3.ImageLoader).diskCache
            }
            1 -> {
                (target as okhttp3.Call.Factory).asNetworkClient()
            }
            2 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds a descriptor with a fixed polymorphic serial name and OPEN kind.
                // withContext then ties it to the serializer's base class.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = DispatchingFunction1(serializer, 12)
                ).withContext(serializer.baseClass)
            }
            3 -> {
                (target as com.google.firebase.sessions.UuidGenerator).next().toString()
            }
            4 -> {
                (target as PullToRefreshState).distanceFraction
            }
            5 -> {
                `RemoteConfigKt$configUpdates$1`.a(target as com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration)
            }
            6 -> {
                val fileSystem = target as ResourceFileSystem
                val classLoader = fileSystem.a
                val systemFileSystem = fileSystem.b
                // Class path roots that are plain directories.
                val classpathRoots1 = Collections.list(classLoader.getResources(""))
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                for (rootDirectory in classpathRoots1) {
                    // Only file: URLs map to local directories; roots with other protocols are
                    // skipped.
                    if (rootDirectory.protocol == "file") {
                        fileRoots.add(Pair(systemFileSystem, File(rootDirectory.toURI()).toOkioPath()))
                    }
                }
                // Class path roots that are jar files, found through their manifests.
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                for (rootDirectory in manifests) {
                    val url = rootDirectory.toString()

                    // Only manifests inside local jar files are used.
                    if (url.startsWith("jar:file:")) {

                        val i = url.lastIndexOf("!")
                        if (i != -1) {
                            // substring(4, i) drops the leading "jar:" and everything from "!" on.
                            // For "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF" it yields
                            // "file:/lib/a.jar", which URI.create and File turn into the jar's
                            // path. A URL without "!" adds nothing.
                            val entries = File(URI.create(url.substring(4, i))).toOkioPath()
                            jarRoots.add(Pair(openZip(entries, systemFileSystem, IndexedFunction1(6)), ResourceFileSystem.d))
                        }
                    }

                }
                // Directory roots come before jar roots in the returned list.
                fileRoots + jarRoots
            }
            7 -> {
                (target as ContentEnteredHolder).run {
                    // The flag is set before the listener is told, so anything the listener
                    // reaches already sees it as true.
                    contentEntered = true
                    listener.onContentEnteredComposition()
                }
                Unit
            }
            8 -> {
                `RxConvertKt$asFlow$1`.a(target as java.util.concurrent.atomic.AtomicReference<*>)
            }
            9 -> {
                (target as java.lang.Runnable).run()
                Unit
            }
            10 -> {
                val saveableReference = target as androidx.compose.runtime.saveable.a
                val saver = saveableReference.a
                val value = saveableReference.d
                // Saving needs a value. When it is missing, raiseError is called and the case
                // returns null.
                if (value != null) {
                    with(saver) { saveableReference.save(value) }
                }
                else {
                    raiseError("Value should be initialized")
                    null
                }
            }
            11 -> {
                (target as androidx.compose.runtime.saveable.SaveableStateRegistryWrapper).c?.let { save ->
                    val map = emptyMap<String, Any?>()
                    val args = if (map.isEmpty()) {
                        arrayOfNulls<Pair<String, Any?>>(0) as Array<Pair<String, Any?>>

                    } else {
                        val list = java.util.ArrayList<Pair<String, Any?>>(map.size)
                        for (entry in map.entries) {
                            addEntryPair(entry, entry.key, list)
                        }
                        list.toTypedArray()
                    }
                    val bundle = androidx.core.os.bundleOf(*args)
                    save.performSave(bundle)
                    // The registry writes into a fresh bundle. The bundle is returned only if
                    // something was written; otherwise the result is null. The result is also null
                    // when c is null.
                    if (!androidx.savedstate.SavedStateReader(bundle).isEmpty()) bundle else null
                }
            }
            12 -> {
                (target as androidx.lifecycle.ViewModelStoreOwner).savedStateHandlesVM
            }
            13 -> {
                val registry = target as androidx.savedstate.SavedStateRegistryOwner
                // Each call creates another Recreator and adds it as an observer of the owner's
                // lifecycle.
                val recreator = androidx.savedstate.Recreator(registry)
                registry.lifecycle.addObserver(recreator)
                Unit
            }
            14 -> {
                (target as com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionViewModel).refreshSchedules()
                Unit
            }
            15 -> {
                (target as com.velnoren.sensi.scheduling_v2.SchedulingActivity).finish()
                Unit
            }
            16 -> {
                (target as com.velnoren.sensi.scheduling.EditScheduleSharedViewModel).scheduleName
            }
            17 -> {
                (target as androidx.compose.foundation.gestures.Scrollable2DNode).isAttached
            }
            18 -> {
                val overscrollNode = target as OverscrollFactoryNode
                val localValue = overscrollNode.currentValueOf(LocalOverscrollFactory)
                overscrollNode.overscrollFactory = localValue
                // When the composition provides no factory, both the stored factory and the effect
                // become null.
                val overscrollEffect = if (localValue != null) localValue.createOverscrollEffect() else null
                overscrollNode.overscrollEffect = overscrollEffect
                Unit

            }
            19 -> {

                `SearchBarDefaults$a`.a(target as androidx.compose.foundation.text.input.TextFieldState)
            }
            20 -> {
                (target as androidx.compose.material3.internal.PredictiveBackState).value

            }
            21 -> {
                // A value at or below 0.02 counts as collapsed: 0.02 gives Collapsed, while 0.03
                // gives Expanded.
                if ((target as androidx.compose.material3.SearchBarState).a.value.toFloat() <= 0.02f) androidx.compose.material3.SearchBarValue.Collapsed else androidx.compose.material3.SearchBarValue.Expanded
            }
            22 -> {
                (target as androidx.compose.animation.core.SeekableTransitionState).run {
                    // Falls back to 0L when e is null.
                    f = e?.totalDurationNanos ?: 0L
                }
            }
            23 -> {
                (target as SelectWifiNetworkFragment).run {
                    (emersonThermostatDelegate.value as EmersonThermostat).sensiType?.let { sensiType ->
                        val provider = ViewModelProvider(installationActivity)

                        // The provider is scoped to installationActivity, so fragments of that
                        // activity get the same view model, and its class comes from sensiType.
                        // The case yields null when sensiType is null or when the view model does
                        // not implement SelectWifiNetworkViewModelInterface.
                        provider.get(selectWiFiNetworkViewModelTypeFromSensiType(sensiType)) as? SelectWifiNetworkViewModelInterface
                    }
                }
            }
            24 -> {
                (target as com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationBluetoothViewModel).run {
                    // With a status message, the case returns the Bluetooth status observation.
                    // Without one, it records a non-fatal error and returns a Completable that
                    // fails at once.
                    statusMessage?.let {
                        bluetoothInterface.observeNetworkConfigStatus(it)
                    }
                        ?: analytics.recordNonfatal(Throwable("SendingConfigurationBluetoothViewModel thermostat icd id null"))
                            .run {
                                Completable.error(Throwable("Thermostat icdId was null"))
                            }
                }
            }
            25 -> {
                (target as com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationFragmentViewModel).run {
                    Timber.v("SendingConfigurationFragmentViewModel.failureObservable.onComplete")
                    // Clears firstLoad; the previous value is not used.
                    firstLoad.getAndSet(false)
                    analyticsWrapper.addEvent("Provisioning Completed")
                    // The new state is pushed last, after the log line and the analytics event.
                    stateSubject.onNext(KickOffToInternetConnection())
                }
            }
            26 -> {
                val impl = target as SerialDescriptorImpl
                impl.hashCodeImpl(impl.k)
            }
            // Takes the classifier of the list's first element; an empty list throws
            // IndexOutOfBoundsException.
            27 -> {
                ((target as java.util.ArrayList<*>)[0] as KType).classifier
            }
            28 -> {
                (target as ShaderBrushSpan).run {
                    // No shader is made for an unspecified size or for one with zero width or
                    // height; the case then returns null.
                    if (size.isUnspecified || size.isEmpty()) null else a.createShader(
                        size
                    )
                }
            }
            else -> {
                (target as SliderState).run {
                    // Every taskId not matched above lands here, so the target must be a
                    // SliderState. b runs only while no drag is in progress and is skipped when
                    // null.
                    if (!isDragging) b?.invoke()
                }
                Unit
            }
        }
    }
}
