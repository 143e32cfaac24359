/*
 * One class stands in for many unrelated callbacks from CameraX, Compose, data transport, RxJava,
 * Play services tasks, menus and preferences, and each override casts primary and secondary to the
 * types it needs. Only attachCompleter, execute and the ObservableEmitter subscribe branch on
 * kind; every other override ignores it. The creator must therefore pair the kind and the two
 * values with the interface the instance is really used through, because values of other types end
 * in a ClassCastException when the callback runs, not when it is built. No state is kept beyond
 * the three constructor values.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import android.view.Surface

import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraX
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.extensions.internal.RequestOptionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.`ProcessCameraProvider$getOrCreateCameraXInstance$1$1$1$1`
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.foundation.lazy.layout.Averages
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Pair
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference

import com.velnoren.sensi.R
import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.data.SocketIoRequest
import com.velnoren.sensi.dashboard.adapters.SpotlightCardAdapter
import com.velnoren.sensi.settings.SettingsPreferenceFragment
import com.velnoren.sensi.settings.SettingsPreferenceFragmentDirections
import com.velnoren.sensi.settings.connectedaccessories.EimDetailsParcelize
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.shared.connectedaccessories.EimSensorsViewModel

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.RxCancellable
import kotlinx.coroutines.rx2.`RxConvertKt$c`
import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

import timber.log.Timber

/**
 * Shared callback implementation; [kind] selects which behaviour applies and
 * [primary]/[secondary] hold the captured values for that behaviour.
 */
class TaggedCallback(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Deferred.DeferredHandler<Any?>, CallbackToFutureAdapter.Resolver<Any?>, ShouldPauseCallback,
    Continuation<Any?, Any?>, Config.OptionMatcher,
    ObservableOnSubscribe<Any>,
    ValueProvider, Preference.OnPreferenceClickListener, SlotTableEditor.VisitSlotsInRememberOrderCallback,
    SingleOnSubscribe<Any>,
    PopupMenu.OnMenuItemClickListener, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Fixes kind at 3 and moves the CameraInfo into primary and the list into secondary, the
     * layout the kind-3 branch of attachCompleter reads.
     */
    constructor(
        primary: androidx.camera.view.a,
        secondary: CameraInfo,
        tertiary: ArrayList<Any?>
    ) : this(3, secondary, tertiary)

    /**
     * Serializes the request with the delegate's json encoder, parses it into a JSONObject and
     * emits it under the request's event name with an EmitAckHandler as the last argument; the
     * emitter is handed to that handler and is never completed here.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val socketIoDelegate = primary as SocketIoDelegate
        val socketIoEventRequest = secondary as SocketIoRequest
        val args = arrayOfNulls<Any>(2)
        val jsonObject = JSONObject(
            socketIoDelegate.json.encodeToString(SocketIoRequest.serializer(), socketIoEventRequest)
        )
        args[0] = jsonObject
        socketIoDelegate.logger.info("SocketIoDelegate.emitNoResponse.jsonObject:$jsonObject")
        val eventName = socketIoEventRequest.eventName
        args[1] = EmitAckHandler(emitter, socketIoDelegate)
        socketIoDelegate.socket.emit(eventName, *args)
    }

    /**
     * Fills a list from eventStore.e, first for the context's own priority, then for each other
     * Priority in declaration order. Each call asks for config.c minus the count so far: with
     * config.c of 10 and 7 events loaded, the next priority is asked for 3. Then it reads the
     * metadata rows for those ids and rebuilds each event that has any.
     */
    override fun apply(input: Any?): Any {
        val db = input as SQLiteDatabase
        val context = secondary as TransportContext
        val eventStore = primary as SQLiteEventStore

        val config = eventStore.d as EventStoreConfig
        val persistedEvents: MutableList<Any?> =
            eventStore.e(db, context, config.c)
        val priorities = Priority.values()
        val len = priorities.size
        for (i in 0 until len) {
            val priority = priorities[i]
            // The context's own priority was queried before the loop, so skipping it here keeps
            // its events from being loaded twice.
            if (priority != context.priority) {
                val limit = config.c - persistedEvents.size
                // Break rather than continue, because once the total reaches config.c no later
                // priority can add anything.
                if (limit <= 0) {
                    break
                }
                val toAdd: MutableList<Any?> = eventStore.e(db, context.withPriority(priority), limit)
                persistedEvents.addAll(toAdd)
            }
        }

        // The loop below reads each value as a Set<MetadataEntry> keyed by event id, so whatever
        // ListenerAdapter puts here must have that shape.
        val hashMap = HashMap<Any, Any>()
        // Ids 4, 9 and 12 give event_id IN (4,9,12); no comma follows the last id.
        val queryBuilder = StringBuilder("event_id IN (")
        val size = persistedEvents.size
        for (i in 0 until size) {
            queryBuilder.append((persistedEvents[i] as PersistedEvent).id)
            if (i < persistedEvents.size - 1) {
                queryBuilder.append(',')
            }
        }
        queryBuilder.append(')')
        val query = db.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            queryBuilder.toString(), null, null, null, null
        )
        val hashMapListener = ListenerAdapter(hashMap, 28)
        SQLiteEventStore.g(query, hashMapListener)
        // Events with no metadata rows stay as they are; each other event is rebuilt with its
        // metadata added, keeping its id and transport context.
        val iterator = persistedEvents.listIterator()
        while (iterator.hasNext()) {
            val persistedEvent = iterator.next() as PersistedEvent
            if (!hashMap.containsKey(persistedEvent.id)) {
                continue
            }

            val builder: EventInternal.Builder = persistedEvent.event.toBuilder()
            val iterator2 = (hashMap[persistedEvent.id] as Set<MetadataEntry>).iterator()
            while (iterator2.hasNext()) {
                val metadata = iterator2.next()
                builder.addMetadata(metadata.key, metadata.value)
            }
            val value = persistedEvent.id
            val build = PersistedEvent.create(value, persistedEvent.transportContext, builder.build())
            // set replaces the element last returned by next, so the list keeps its order and
            // size.
            iterator.set(build)
        }
        return persistedEvents
    }

    /**
     * Wires the completer into the source chosen by kind and returns a label for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            1 -> {
                val holder = primary as PendingValueHolder
                val pair = secondary
                // Only one pending completer is held: an earlier one is cancelled before the new
                // pair replaces it, so the earlier caller's future ends cancelled.
                val pending = holder.pendingValue
                if (pending != null) {
                    val previous = pending.first as CallbackToFutureAdapter.Completer<Any?>
                    Objects.requireNonNull(previous)
                    previous.setCancelled()
                }

                holder.pendingValue = Pair.create(completer, pair)
                return concatObjectString(pair, "PendingValue ")
            }
            3 -> {
                val cameraInfo = primary as CameraInfo
                val list = secondary as MutableList<Any?>
                // The list gets the callback before it is registered with the camera; with the
                // direct executor, capture results reach it on the thread that delivers them.
                val callback = CaptureResultCallback(completer, cameraInfo)
                list.add(callback as Any)
                (cameraInfo as CameraInfoInternal).addSessionCaptureCallback(CameraXExecutors.directExecutor(), callback)
                "waitForCaptureResult"
            }
            4 -> {
                val provider = primary as ProcessCameraProvider
                val cameraX = secondary as CameraX
                // The chain is built while holding provider.a; the completer is settled later by
                // the callback on the chained future, not in this block.
                synchronized(provider.a) {
                    val chain = FutureChain.from(provider.d)
                    val lambda = CameraInitializeLambda(cameraX)
                    val function = AsyncFunctionAdapter(lambda, 2)
                    // transformAsync runs the adapted CameraInitializeLambda only after provider.d
                    // completes, and a failure of provider.d skips it.
                    val chained = chain.transformAsync(function, CameraXExecutors.directExecutor())
                    Futures.addCallback(
                        chained,
                        `ProcessCameraProvider$getOrCreateCameraXInstance$1$1$1$1`(completer, cameraX),
                        CameraXExecutors.directExecutor()
                    )
                }
                "ProcessCameraProvider-initializeCameraX"
            }
            14 -> {
                val surfaceRequest = primary as SurfaceRequest
                val atomicReference = secondary as AtomicReference<Any>
                // The completer is only stored here, and whoever reads the reference completes the
                // future later; the label carries the request's hash code to tell requests apart.
                atomicReference.set(completer)
                "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }
            else -> {
                // Reached for every kind other than 1, 3, 4 and 14.
                val viewImpl = primary as androidx.camera.view.i
                val surface = secondary as Surface
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest = viewImpl.h
                val executor = CameraXExecutors.directExecutor()
                Objects.requireNonNull(completer)
                // provideSurface reports its result to this listener on the direct executor, and
                // the listener was built with the completer.
                val resultListener = CompleterResultListener(completer, 6)
                surfaceRequest.provideSurface(surface, executor, resultListener)
                "provideSurface[request=" + viewImpl.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Kind 17 passes the persisted events to uploader.c.recordSuccess; every other kind calls
     * recordLogEventDropped once per map entry, passing the entry's value and key with reason
     * INVALID_PAYLOD.
     */
    override fun execute(): Any? {
        if (this.kind != 17) {
            val uploader = primary as Uploader
            // Copying the entries into a list means the loop walks a snapshot, even if the map is
            // changed during the calls.
            val entries: MutableList<MutableMap.MutableEntry<String, Int>> = (secondary as MutableMap<String, Int>).entries.toMutableList()
            val count = entries.size
            for (i in 0 until count) {
                val (key, value) = entries[i]
                uploader.i.recordLogEventDropped(value, LogEventDropped.Reason.INVALID_PAYLOD, key)
            }
        } else {
            val uploader = primary as Uploader
            val persistedEvents: Iterable<PersistedEvent> = (secondary as Iterable<PersistedEvent>)
            uploader.c.recordSuccess(persistedEvents)
        }
        // Both branches return null; the critical section produces no value.
        return null
    }

    /**
     * Passes the same provider to both handlers in order, primary first; if the first throws, the
     * second is not called.
     */
    override fun handle(provider: Provider<Any?>) {
        val handler1 = primary as Deferred.DeferredHandler<Any?>
        val handler2 = secondary as Deferred.DeferredHandler<Any?>

        handler1.handle(provider)
        handler2.handle(provider)
    }

    /**
     * Sizes the node to the rounded bounds of the text path for the range from TextLinkScope.b, or
     * to 0 by 0 when there is no layout result yet or that call gives null.
     */
    override fun measure(scope: TextRangeLayoutMeasureScope): TextRangeLayoutMeasureResult {
        val linkScope = this.primary as TextLinkScope
        val range = this.secondary as AnnotatedString.Range<LinkAnnotation>

        val layoutResult = linkScope.textLayoutResult ?: return scope.layout(0, 0, IndexedSerializerSupplier2(27))
        val lastLink = TextLinkScope.b(range, layoutResult) ?: return scope.layout(0, 0, IndexedSerializerSupplier2(28))
        val boundingBox = layoutResult.getPathForRange(lastLink.start, lastLink.end)
        // roundToIntRect rounds each edge: left 10.4 and right 30.6 become 10 and 31, a width of
        // 21.
        val roundToIntRect = boundingBox.getBounds().roundToIntRect()
        val width = roundToIntRect.width
        val height = roundToIntRect.height
        return scope.layout(width, height, DispatchFunction0(roundToIntRect, 16))
    }

    /**
     * Always returns true, so every item, even an unhandled one, counts as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val adapter = primary as SpotlightCardAdapter
        val holder = secondary as SpotlightCardAdapter.SpotlightCardViewHolder

        when (item.itemId) {
            R.id.action_dismiss -> {
                // as? gives null when the row is not a Card; then analytics logs "unknown" and no
                // timestamp is saved, but the card is still removed.
                val itemID = (adapter.spotlightItems[holder.bindingAdapterPosition] as? SpotlightCardAdapter.SpotlightAdapterItem.Card)
                    ?.spotlightData?.id

                adapter.analytics.addEvent(
                    "Energy Program Dismiss For Now Tapped",
                    mapOf(
                        "spotlight_item_id" to (itemID ?: "unknown")
                    ))
                // The saved value is the current time plus four days as text, stored under the
                // spotlight id in the map kept under that preference key.
                itemID?.let { id ->
                    adapter.prefs.storeNewValueInMapOfStrings(
                        "spotlight_card_reject_timestamps",
                        id to adapter.dateTimeProvider
                            .now
                            .plusDays(4)
                            .toString()
                    )
                }
                // The position is read again here; nothing between the two reads changes the
                // adapter's list.
                adapter.removeSpotlightCard(holder.bindingAdapterPosition)
            }
            R.id.action_learn_more -> {
                adapter.tapSpotlightLearnMore(holder.bindingAdapterPosition)
            }
            R.id.action_notifications_options -> {
                adapter.listener.clickNotificationSettings()
            }
            else -> Timber.e("Unhandled menu item for spotlight overflow")
        }
        return true
    }

    /**
     * Copies each matched option into optionConfigBuilder.a with the priority and value it has in
     * config; returning true lets matching go on to later options.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        val optionConfigBuilder: RequestOptionConfig.Builder = this.primary as RequestOptionConfig.Builder
        val config: Config = this.secondary as Config
        optionConfigBuilder.a.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option))
        return true
    }

    /**
     * Uses only the newest value in the replay cache and does not wait; with an empty cache the
     * click does nothing but is still reported handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val viewModel = this.primary as EimSensorsViewModel
        val preferenceFragment = this.secondary as SettingsPreferenceFragment
        val data = viewModel.getEimSensorFlow().replayCache.firstOrNull()
        if (data != null) {
            val indoor = data.indoorSensor
            val outdoor = data.outdoorSensor
            val mappedIndoor = indoor?.let { EimDetailsParcelize.mapToDetails(it) }
            val mappedOutdoor = outdoor?.let { EimDetailsParcelize.mapToDetails(it) }
            var navController: NavController? = preferenceFragment.findNavController()
            // Navigates only while the settings screen is the current destination, so a second tap
            // after leaving it does not fire the action again.
            if (navController?.currentDestination?.id != R.id.settingsPreferenceFragment) {
                navController = null
            }
            if (navController != null) {
                navController.navigate(
                    SettingsPreferenceFragmentDirections.actionSettingsToEimDetails(mappedIndoor, mappedOutdoor)
                )
            }
        }
        return true
    }

    /**
     * Once pauseState.r is true it is returned with no more work. Otherwise pauseState.f runs,
     * pauseState.p is saved into averages, and r becomes the negation of pauseState.e applied to
     * pauseState.o and the sum of the average resume and pause times.
     */
    override fun shouldPause(): Boolean {
        val pauseState = this.primary as androidx.compose.foundation.lazy.layout.f
        val averages = this.secondary as Averages

        if (!pauseState.r) {
            pauseState.f()
            averages.saveResumeTimeNanos(pauseState.p)
            pauseState.r = !pauseState.e(
                pauseState.o,
                averages.resumeTimeNanos + averages.pauseTimeNanos
            )
        }

        return pauseState.r
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (this.kind) {
            // Collects the flow in a coroutine on Unconfined plus the given context; a dispatcher
            // in that context replaces Unconfined, because the right side of + wins. ATOMIC start
            // means the block begins even if the job is cancelled before it starts, and
            // RxCancellable cancels the job when the emitter is disposed.
            7 -> {
                val coroutineContext = this.primary as CoroutineContext
                val flow = this.secondary as Flow<Any>

                GlobalScope.launch(
                    context = Dispatchers.Unconfined + coroutineContext,
                    start = CoroutineStart.ATOMIC,
                    block = `RxConvertKt$c`(flow, emitter, null) as suspend CoroutineScope.() -> Unit
                ).also { job ->
                    emitter.setCancellable(RxCancellable(job))
                }
            }
            else -> {
                // Emits the first thermostat whose icd equals the string, or calls onError if none
                // does; this branch never calls onComplete.
                val thermostats = this.primary as List<Thermostat>
                val icd = this.secondary as String

                thermostats.find { it.icd == icd }
                    ?.also { thermostat ->
                        emitter.onNext(thermostat)
                    } ?: emitter.onError(Throwable("Thermostat not found"))
            }
        }
    }

    /**
     * Removes uid from holder.requests under the holder's lock and returns the same task object it
     * was given.
     */
    override fun then(task: Task<Any?>): Any? {
        val holder = this.primary as SettingsHolder
        val uid = this.secondary as String

        synchronized(holder) {
            holder.requests.remove(uid)
            return task
        }
    }

    /**
     * Values that match no branch, and lifecycle callbacks after deactivation, return false;
     * forgotten holders and released scopes return true.
     */
    override fun visit(group: Int, position: Int, value: Any?): Boolean {
        val editor = this.primary as SlotTableEditor
        val rememberManager = this.secondary as RememberManager

        when (value) {
            is ComposeNodeLifecycleCallback -> {
                editor.flagsOf(group)
                if (position == 0) {
                    // deactivating is called only when position is 0.
                    rememberManager.deactivating(value)
                }
            }

            is ReusableRememberObserverHolder -> return false
            is RememberObserverHolder -> {
                // ReusableRememberObserverHolder is matched on the line above, so such values
                // return false and are never forgotten here, even if they are also
                // RememberObserverHolder.
                rememberManager.forgetting(value)
                return true
            }

            is RecomposeScopeImpl -> {
                value.release()
                return true
            }
        }
        return false
    }
}
