/*
 * One adapter class stands in for many unrelated callback interfaces from camera, media,
 * navigation, Firebase, Rx and Retrofit code. Each callback casts `target` to the type that
 * callback needs, then forwards the call to it or acts on it. `kind` picks the branch only in
 * `run`, `onSuccess`, `test` and `onComplete`; every other callback ignores it. The object holds
 * no state beyond `target` and `kind`, both fixed when it is built. If `target` does not match the
 * type a callback expects, that callback throws a ClassCastException.
 */
package unnamed

import android.database.Cursor
import android.graphics.Canvas
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.ZoomState
import androidx.camera.video.Recorder
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.impl.ZoomGestureDetector
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.velnoren.sensi.api.NullOnEmptyConverterFactory
import com.velnoren.sensi.api.accounts.PushTokenBody
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeAnalyzer
import com.velnoren.sensi.notifications.PushTokenModel
import com.velnoren.sensi.util.LogcatCapture
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.polidea.rxandroidble2.internal.util.CharacteristicChangedEvent
import com.polidea.rxandroidble2.internal.util.CharacteristicNotificationId

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.HashSet

import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import okhttp3.ResponseBody

import retrofit2.Converter

import timber.log.Timber

class ListenerAdapter(val target: Any?, val kind: Int) :
    ObservableOnSubscribe<Any>,
        OnSuccessListener<Any>,
        Predicate<Any>,
        CanvasCompat.CanvasOperation,
        MaterialShapeDrawable.OnCornerSizeChangeListener,
        ScoreFunction,
        NavigationBarView.OnItemSelectedListener,
        Converter<ResponseBody, Any>,
        ActivityResultCallback<Map<String, Boolean>>,
        ZoomGestureDetector.OnZoomGestureListener,
        CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory,
        OnCompleteListener<Any>,
        OnFailureListener,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        SurfaceRequest.TransformationInfoListener,
        Deferred.DeferredHandler<FirebaseRemoteConfigInterop>,
        CallbackToFutureAdapter.Resolver<Any>,
        QueryFunction,
        ReadOnlyProperty<Any?, Any?> {

    /**
     * As a property delegate it returns `target` for every owner and property, so the delegated
     * property reads as a constant.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = target

    /**
     * `kind` 3 draws through `MaskableFrameLayout.a`, and every other `kind` goes to
     * `NavigationView.a`. In both cases `target` and the canvas are passed straight through.
     */
    override fun run(canvas: Canvas) = when (kind) {
        3 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
        else -> NavigationView.a(target as NavigationView, canvas)
    }

    /**
     * `kind` 1 hands the result to a MacAddressBarcodeCallback, and any other `kind` hands it to a
     * DispatchFunction1. Either target's return value is discarded.
     */
    override fun onSuccess(result: Any) {
        when (kind) {
            1 -> (target as MacAddressBarcodeCallback).invoke(result)
            else -> (target as DispatchFunction1).invoke(result)
        }
    }

    /**
     * This runs once the deferred Remote Config interop is available. It subscribes the
     * Crashlytics listener under the literal "firebase" name, then logs that it did so.
     */
    override fun handle(provider: Provider<FirebaseRemoteConfigInterop>) {
        val listener = target as CrashlyticsRemoteConfigListener
        provider.get().registerRolloutsStateSubscriber("firebase", listener)
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
    }

    /**
     * Each branch casts the target's return value to Boolean, so a target that returns anything
     * else throws. Kinds 8 and 17 both use a DispatchFunction1. Kind 11 compares the event itself
     * with the target through `equals` and calls no function. Any unlisted `kind` falls through to
     * a UuidMatcher.
     */
    override fun test(value: Any): Boolean {
        return when (kind)
        {
            8 ->
            {
                (target as DispatchFunction1).invoke(value) as Boolean
            }
            9 ->
            {
                (target as BooleanPredicate).invoke(value) as Boolean
            }
            10 ->
            {
                (target as IndexedItemSelector).invoke(value) as Boolean
            }
            17 ->
            {
                (target as DispatchFunction1).invoke(value) as Boolean
            }
            2 ->
            {
                (target as MacAddressBarcodeCallback).invoke(value) as Boolean
            }
            26 ->
            {
                (target as MultiActionFunction).invoke(value) as Boolean
            }
            11 ->
            {
                (value as CharacteristicChangedEvent).equals(target as CharacteristicNotificationId)
            }
            else ->
            {
                (target as UuidMatcher).invoke(value) as Boolean
            }
        }
    }

    /**
     * The failure is logged with Timber and then handed to the analyzer's own listener, so the
     * listener's caller sees the raw exception.
     */
    override fun onFailure(exception: Exception) {
        val analyzer = target as QrCodeAnalyzer
        Timber.e("QRCodeAnalyzer.analyze: QR code analysis failed $exception")
        analyzer.listener.onError(exception)
    }

    /**
     * `kind` 18 handles the push-token task. Any other `kind` closes the ImageProxy, so the frame
     * is released whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            18 -> {
                val model = target as PushTokenModel
                Timber.d("PushTokenModel.sendPushNotification.task:" + task.isSuccessful)
                // only a completed, successful task without an exception carries a usable token
                val completedTask: Task<Any>? =
                    if (!task.isComplete || !task.isSuccessful || task.exception != null) null else task
                // A null result or an empty string both leave `token` null. That case skips the
                // upload and goes to the error log below.
                val result = completedTask?.result as String?
                val token = if (result != null && result.length > 0) result else null
                if (token != null) {
                    Timber.d("PushTokenModel.sendPushNotification.PushNotificationToken received")
                    // The ObjectRef is created before the Single is subscribed and is handed to
                    // the `doFinally` action. Its `element` is filled in only after `subscribe`
                    // returns the Disposable.
                    val disposableRef = Ref.ObjectRef<Disposable>()
                    // The upload runs on the model's scheduler. On success, MultiActionFunction 25
                    // receives the model and the token. Errors go to ErrorHandler 3.
                    val single = model.api.updatePushToken(
                        model.deviceInfo.getDeviceId(),
                        PushTokenBody(token, "com.example.app")
                    ).subscribeOn(model.scheduler)
                        .doFinally(FinallyAction(disposableRef, 9))
                    val onUpdated = MultiActionFunction(25, model, token)
                    val successConsumer = FunctionConsumer(onUpdated, 29)
                    val errorHandler = ErrorHandler(3)
                    disposableRef.element = single.subscribe(successConsumer, FunctionConsumer(errorHandler, 26))
                    return
                }
                Timber.e("FirebaseModel.firebase.instanceId.task.result.token")
            }
            else -> {
                (target as ImageProxy).close()
            }
        }
    }

    /**
     * Each call wraps the same ExtractorsFactory in a new BundledExtractorsAdapter. The PlayerId
     * is not used.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId?): ProgressiveMediaExtractor? {
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    /**
     * Every remaining cursor row is grouped into `target`: column 0 is the key, and columns 1 and
     * 2 form a MetadataEntry added to that key's set. For example, rows (7,"a","b") and
     * (7,"c","d") give one set of two entries under key 7. An empty cursor leaves the map
     * unchanged. The return value is always null.
     */
    override fun apply(map: Any): Any? {
        target as HashMap<Long, MutableSet<Any>>
        map as Cursor
        while (map.moveToNext()) {
            val programId: Long = map.getLong(0)
            var eventIDs: MutableSet<Any>? =
                target.get(programId)
            if (eventIDs == null) {
                eventIDs = HashSet()
                target[programId] = eventIDs
            }
            eventIDs.add(
                MetadataEntry(
                    map.getString(1),
                    map.getString(2)
                )
            )
        }
        return null
    }

    /**
     * The completer is stored on the RequestCompleteListener so that it can complete the future
     * later. The returned string is the tag CallbackToFutureAdapter uses to describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        (target as RequestCompleteListener).completer = completer
        return "RequestCompleteListener[$target]"
    }

    /**
     * Only Move events change anything. Every event, including ignored ones, returns true, so the
     * gesture is always reported as consumed.
     */
    override fun onZoomEvent(event: ZoomGestureDetector.ZoomEvent): Boolean {
        val previewView = target as PreviewView
        if (event is ZoomGestureDetector.ZoomEvent.Move) {
            val controller: CameraController? = previewView.m
            if (controller != null) {
                val incrementalScaleFactor = event.incrementalScaleFactor
                if (!controller.h()) {
                    androidx.camera.core.Logger.w("CameraController", "Use cases not attached to camera.")
                } else if (!controller.D) {
                    androidx.camera.core.Logger.d("CameraController", "Pinch to zoom disabled.")
                } else {
                    androidx.camera.core.Logger.d(
                        "CameraController",
                        "Pinch to zoom with scale: $incrementalScaleFactor"
                    )
                    val zoomState: ZoomState? = controller.zoomState.value
                    // For a shrinking pinch the change is doubled: a scale of 0.9 gives a
                    // multiplier of 1 - 0.1*2 = 0.8, so a 2.0x zoom becomes 1.6x. A growing pinch
                    // takes its multiplier from `MathUtils.scaleOffset(scale, 1, 2, 1)`. The
                    // product is then clamped between the min and max zoom ratio.
                    if (zoomState != null) {
                        // pinching is amplified, then clamped to the camera's zoom range
                        controller.setZoomRatio(
                            Math.min(
                                Math.max(
                                    zoomState.zoomRatio * (if (incrementalScaleFactor > 1.0f)
                                        MathUtils.scaleOffset(incrementalScaleFactor, 1.0f, 2.0f, 1.0f)
                                    else 1.0f - (1.0f - incrementalScaleFactor) * 2.0f),
                                    zoomState.minZoomRatio
                                ),
                                zoomState.maxZoomRatio
                            )
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * The new value is 11% of the corner size, truncated to an Int: for example, 40f gives 4.4,
     * which becomes 4. `i()` and `invalidate()` run only when that value differs from `C`, so
     * unchanged sizes cause no redraw.
     */
    override fun onCornerSizeChange(cornerSize: Float) {
        val button = target as MaterialButton
        val radius = (cornerSize * 0.11f).toInt()
        if (button.C != radius) {
            button.C = radius
            button.i()
            button.invalidate()
        }
    }

    @Throws(IOException::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The capture is scoped to this process's pid. If `getExternalFilesDir` returns null,
        // `createTempFile` falls back to the default temp directory. The work runs on the
        // capture's scheduler, not the subscribing thread, and the task gets the emitter and the
        // file so it can report results.
        val capture = target as LogcatCapture
        val myPid = android.os.Process.myPid()
        val file = File.createTempFile("logcat-", ".txt", capture.context.getExternalFilesDir(null))
        val pruneCommand = Strings.surround(myPid, "logcat -P'", "'")
        val dumpCommand = "logcat -d --pid=" + myPid + " -f " + file.absolutePath
        capture.scheduler.scheduleDirect(LogcatCaptureTask(capture, pruneCommand, dumpCommand, emitter, file))
    }

    /**
     * A ProgressiveDownloader with no `f` listener makes this return without doing anything.
     */
    override fun onProgress(length: Long, bytesCached: Long, newBytesCached: Long) {
        val listener: Downloader.ProgressListener = (target as ProgressiveDownloader).f ?: return
        // percentage is unknown (-1) when the total length is unknown or zero
        listener.onProgress(
            length, bytesCached,
            if (length != -1L && length != 0L) bytesCached * 100.0f / length else -1.0f
        )
    }

    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        (target as Recorder).t = transformationInfo
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection? {
        val factory = target as RandomTrackSelection.Factory
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, factory.a)
    }

    /**
     * `all` is true for an empty map, so a result with no entries is forwarded as true.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        // true only when every entry of the result is true
        (target as ActivityResultCallback<Boolean>).onActivityResult(
            result.all { it.value }
        )
    }

    override fun convert(value: ResponseBody): Any? {
        return NullOnEmptyConverterFactory.convertOrNull(target as Converter<ResponseBody, Any>, value)
    }

    /**
     * The MediaCodecInfo scores 1 if it can functionally support the stored format, otherwise 0.
     */
    override fun score(item: Any?): Int {
        val format = target as Format
        val info = item as MediaCodecInfo
        return if (info.isFormatFunctionallySupported(format)) 1 else 0
    }

    /**
     * Navigation is delegated to NavigationUI with the stored controller. The result tells the
     * view whether the item was handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }
}
