/*
 * Gives one object many unrelated callback interfaces. Each override casts target to the type that
 * callback needs, and where one interface serves several uses, tag picks the branch. The object
 * holds nothing besides target and tag. A call therefore fails with ClassCastException when
 * target's type does not match the interface being invoked, or when tag selects a branch expecting
 * another type. Most methods either forward to target, store an incoming object on target for
 * later use, or complete a future, deferred or latch held in target.
 */
package unnamed

import android.text.StaticLayout
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.VideoCapture
import androidx.camera.view.TextureViewImplementation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.C
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import com.velnoren.emersonthermostat.data.MessageOperation
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModel
import com.velnoren.sensi.install.fragments.connection.ScanQrCodeFragment
import com.velnoren.sensi.install.fragments.connection.viewModels.CameraPermissionDenied
import com.velnoren.sensi.settings.systemsettings.SystemSettingsViewState
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.StaticLayoutBuilderConfigurer
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Predicate
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

/**
 * Callback adapter that wraps a target object and dispatches each callback to it according to [tag].
 */
class MultiCallbackAdapter(@JvmField val target: Any, @JvmField val tag: Int) :
    ActivityResultCallback<Boolean>,
    CompletableOnSubscribe,
    Predicate<Any>,
    ReorderingSeiMessageQueue.SeiConsumer,
    ListenerSet.IterationFinishedEvent<Player.Listener>,
    MessageOperation.MessageOperationErrorListener,
    Consumer<CuesWithTiming>,
    CallbackToFutureAdapter.Resolver<Void?>,
    ForceCloseCaptureSession.OnConfigured,
    OnApplyWindowInsetsListener,
    Function4<Any, Any, Any, Any, SystemSettingsViewState>,
    OnCompleteListener<Any?>,
    FileAttributeSupplier,
    Function5<Any, Any, Any, Any, Any, Pair<*, *>>,
    StaticLayoutBuilderConfigurer,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Ignores the capture argument and keeps only the session builder, with tag 29. Because 29 is
     * not 12, 13 or 24, attachCompleter takes its else branch for this instance and sets up the
     * stream-update tag and capture callback on that builder.
     */
    constructor(capture: VideoCapture<*>, builder: SessionConfig.Builder) : this(builder, 29)

    /**
     * Combines five values through the PairCombiner held in target. The result is cast to Pair, so
     * a combiner returning any other type throws ClassCastException here.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Pair<*, *> {
        val combiner = target as PairCombiner
        return combiner.invoke(t1, t2, t3, t4, t5) as Pair<*, *>
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(cuesWithTiming: CuesWithTiming) {
        // Tag 10 feeds a SubtitleExtractor. Any other tag treats target as a list builder and
        // appends the cues unchanged.
        when (tag) {
            10 -> {
                val extractor = target as SubtitleExtractor
                // The cues are encoded together with their duration, while the sample itself keeps
                // the start time.
                val sample = SubtitleSample(
                    cuesWithTiming.startTimeUs,
                    extractor.cueEncoder.encode(cuesWithTiming.cues, cuesWithTiming.durationUs)
                )
                // The sample is added to samples before the seek check, so samples holds it
                // whether or not it is written now.
                extractor.samples.add(sample)
                val seekTimeUs = extractor.seekTimeUs
                // Samples that end before a pending seek are kept but not written. For example,
                // with seekTimeUs 5_000_000, a cue from 4_000_000 to 4_500_000 is stored only and
                // one at 5_000_000 is written. With no seek pending, every sample is written.
                if (seekTimeUs == C.TIME_UNSET || cuesWithTiming.startTimeUs >= seekTimeUs ||
                    cuesWithTiming.endTimeUs > seekTimeUs
                ) {
                    extractor.writeToOutput(sample)
                }
            }
            else -> (target as ImmutableList.Builder<CuesWithTiming>).add(cuesWithTiming)
        }
    }

    /**
     * Combines four values into a SystemSettingsViewState through the combiner in target, with the
     * same cast rule as the five-value apply.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): SystemSettingsViewState {
        val combiner = target as SystemSettingsStateCombiner
        return combiner.invoke(t1, t2, t3, t4) as SystemSettingsViewState
    }

    /**
     * Stores the completer wherever the tag's target expects it, so the owner can complete the
     * future later. The returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        when (tag) {
            12 -> {
                val future = target as CompleterFuture
                future.completer = completer
                // The label embeds the future's hash code, so different futures get different
                // labels.
                return "SettableFuture hashCode: " + future.hashCode()
            }
            13 -> {
                (target as CloseableSurfaceOutput).closeFutureCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            24 -> {
                (target as TextureViewImplementation).mNextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            else -> {
                // The completer's hash code goes both into the builder tag under the stream-update
                // key and into the returned label, so both name the same completer.
                val builder = target as SessionConfig.Builder
                builder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
                // This one flag instance is shared by the capture callback and the cancellation
                // runnable, so either can see what the other set.
                val surfaceUpdated = AtomicBoolean(false)
                val captureCallback = StreamUpdateCaptureCallback(surfaceUpdated, completer, builder)
                // The cancellation listener runs on the direct executor, that is, on whichever
                // thread cancels the future. It is registered before the callback is added to the
                // builder.
                completer.addCancellationListener(
                    TaggedRunnable(surfaceUpdated, 12, builder, captureCallback),
                    CameraXExecutors.directExecutor()
                )
                builder.addRepeatingCameraCaptureCallback(captureCallback)
                // For example, a completer whose hash code is 255 yields the label
                // androidx.camera.video.VideoCapture.streamUpdate[0xff].
                return String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }
        }
    }

    /**
     * Sets the break strategy of the given StaticLayout builder to the value read from target's z.
     */
    override fun configure(builder: StaticLayout.Builder) {
        builder.setBreakStrategy((target as TextInputLayout).z.breakStrategy)
    }

    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        // CeaUtil parses the SEI payload at the given timestamp and writes caption samples to the
        // SeiReader's outputs.
        CeaUtil.consume(presentationTimeUs, seiBuffer, (target as SeiReader).outputs)
    }

    /**
     * Body of a SynchronizationGuard critical section. Tag 25 returns the loaded client metrics,
     * and tag 26 resets the uploader's metrics store and returns null. Any other tag returns
     * whatever EventStore.cleanUp returns.
     */
    override fun execute(): Any? {
        return when (tag) {
            25 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            26 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                null
            }
            else -> (target as EventStore).cleanUp()
        }
    }

    @Throws(IOException::class)
    override fun get(): FileAttribute<*> {
        // Tag 18 returns target itself as the attribute. Any other tag treats target as the cause
        // and throws a new IOException wrapping it.
        return when (tag) {
            18 -> target as UserFileAttribute
            else -> throw IOException("Could not find user", target as IOException)
        }
    }

    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        val player = target as SimpleBasePlayer
        // Wraps the raw flag set in Player.Events so the listener receives the player and all
        // flags of one iteration in a single onEvents call.
        listener.onEvents(player, Player.Events(flags))
    }

    /**
     * Handles the camera-permission result. The QR-result subscription is set up before the result
     * is checked, so it happens whether or not permission was granted.
     */
    override fun onActivityResult(result: Boolean) {
        val fragment = target as ScanQrCodeFragment
        val viewModel = fragment.viewModel
        val qrCodeResultObservable = viewModel?.qrCodeResultObservable
        val disposable: Disposable?
        if (qrCodeResultObservable != null) {
            // Handler variants 0 and 1 on the same fragment serve results and errors, wrapped with
            // tags 19 and 20 respectively.
            val resultHandler = ScanQrCodeResultHandler(fragment, 0)
            val resultConsumer = TaggedConsumer(resultHandler, 19)
            val errorHandler = ScanQrCodeResultHandler(fragment, 1)
            disposable = qrCodeResultObservable.subscribe(resultConsumer, TaggedConsumer(errorHandler, 20))
        } else {
            disposable = null
        }
        // When the view model or its observable is null, qrCodeDisposable is set to null.
        fragment.qrCodeDisposable = disposable
        // If granted, the camera starts only when both previewView and the view model are
        // non-null; otherwise nothing further happens. If denied, the fragment receives
        // CameraPermissionDenied.
        if (result) {
            val previewView = fragment.previewView
            if (previewView != null) {
                val currentViewModel = fragment.viewModel
                if (currentViewModel != null) {
                    currentViewModel.startCamera(fragment, previewView.surfaceProvider)
                }
            }
            return
        }
        fragment.handleViewState(CameraPermissionDenied)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val dispatcher = target as InsetsDispatcher
        val listeners = dispatcher.listeners
        // Takes, side by side, the smaller of the system-bar and tappable-element insets. For
        // example, system bars with bottom 48 and a tappable element with bottom 0 give bottom 0.
        val visibleInsets = Insets.min(
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()),
            windowInsets.getInsets(WindowInsetsCompat.Type.tappableElement())
        )
        val insetsIgnoringVisibility = Insets.min(
            windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()),
            windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
        )
        // Listeners are notified only when either value differs from the stored pair, so repeated
        // identical insets trigger no callbacks. The dispatcher is updated before the loop, so
        // listeners reading it see the new values.
        if (visibleInsets != dispatcher.insets || insetsIgnoringVisibility != dispatcher.insetsIgnoringVisibility) {
            dispatcher.insets = visibleInsets
            dispatcher.insetsIgnoringVisibility = insetsIgnoringVisibility
            // Notify the listeners in reverse order of registration
            for (index in listeners.size - 1 downTo 0) {
                val observer = listeners[index] as InsetsObserver
                observer.insets = visibleInsets
                observer.insetsIgnoringVisibility = insetsIgnoringVisibility
                observer.onInsetsChanged()
            }
        }
        // Returns the insets unconsumed, so dispatch continues with the same values.
        return windowInsets
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val deferred = target as CompletableDeferred<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                deferred.cancel()
                return
            }
            deferred.complete(task.result)
            return
        }
        deferred.completeExceptionally(exception)
    }

    /**
     * Reports the error to listeners in list order, then disconnects, so every listener sees the
     * error before disconnect runs.
     */
    override fun onMessageOperationError() {
        val model = target as SoftApConnectModel
        val listeners = model.listeners
        // The size is read once, so listeners appended during the loop are not called.
        val size = listeners.size
        for (index in 0 until size) {
            (listeners[index] as SoftApConnectModel.SoftApConnectModelListener)
                .provisioningError("Error during provisioning.")
        }
        model.disconnect()
    }

    override fun run(session: SynchronizedCaptureSession) {
        val captureSession: androidx.camera.camera2.internal.n = target as CaptureSessionImpl
        // Fails with NullPointerException before any bookkeeping if f is null, since f is used at
        // the end.
        Objects.requireNonNull(captureSession.f)
        val repository = captureSession.b
        // Both list updates happen while holding the same lock object, so code synchronizing on it
        // sees them as one step.
        synchronized(repository.b) {
            repository.c.add(captureSession)
            repository.e.remove(captureSession)
        }
        // Finish closing every session that precedes this one
        val sessions = repository.b()
        val size = sessions.size
        // The loop stops at this session, so only sessions listed before it are closed. If the
        // session is absent from the list, every listed session is closed.
        for (index in 0 until size) {
            val other = sessions[index] as SynchronizedCaptureSession
            if (other === captureSession) {
                break
            }
            other.finishClose()
        }
        // f is handed the configured session only after the earlier sessions have been told to
        // finish closing.
        captureSession.f.c(session)
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val model = target as ScheduleProjectionModel
        // Nothing is emitted here. The Completable stays pending until code holding
        // completableEmitter signals it.
        model.completableEmitter = emitter
    }

    override fun test(value: Any): Boolean {
        // Tag picks the filter type. Tags 4 and 5 use one type, and 21 and all other tags use
        // another. A filter returning a non-Boolean throws at the cast.
        return when (tag) {
            2 -> (target as EntryFilter).invoke(value) as Boolean
            4 -> (target as ValueFilter).invoke(value) as Boolean
            5 -> (target as ValueFilter).invoke(value) as Boolean
            6 -> (target as ElementFilter).invoke(value) as Boolean
            21 -> (target as TemperatureFilter).invoke(value) as Boolean
            else -> (target as TemperatureFilter).invoke(value) as Boolean
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Counts the latch down whatever the task's outcome; the result or failure is never read,
        // and the continuation yields null.
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }
}
