/*
 * Runs one of many small deferred jobs, chosen by the integer taskId and applied to the target
 * object. The jobs include persisting marked user metadata, replaying queued keyboard commands,
 * closing camera, image and video resources, fading in search-bar views, registering
 * process-lifecycle observers and showing a Wi-Fi error dialog. Each branch casts target to the
 * type it needs, so the object passed in must match its id or run throws ClassCastException. Ids 0
 * to 28 each have a branch, and any other id falls into the metadata snapshot branch. Instances
 * share no state, and each job reads and writes only its own target's fields.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.media.ImageReader
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.Preview
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.util.IsApplicationForegrounded
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.metadata.UserMetadata

import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

/** Runs one of several deferred tasks on [target], chosen by [taskId]. */
class ActionRunner(val target: Any, val taskId: Int) : Runnable {

    /** Writes the user id out once if it was marked as changed. */
    private fun persistMarkedUserId() {
        // Reached only through id 28, so target must be a UserMetadata.
        val userMetadata = target as UserMetadata
        var userIdChanged = false
        var userId: String? = null
        // Checking the mark, copying userId and clearing the mark all happen under one lock on g,
        // so a change made by another thread cannot slip in between the check and the reset. set
        // keeps the same value and only drops the mark.
        synchronized(userMetadata.g) {
            if (userMetadata.g.isMarked) {
                userId = userMetadata.userId
                userMetadata.g.set(userId, false)
                userIdChanged = true
            }
        }
        // The call on a runs after the lock is released, so g's lock is not held during it. When
        // the mark was already clear nothing is written, so a repeated run only costs a lock and a
        // check.
        if (userIdChanged) {
            userMetadata.a.j(userMetadata.c, userId)
        }
    }

    /**
     * Every branch casts target first, so pairing an id with the wrong object fails here at run
     * time, not when the runner is built.
     */
    override fun run() {
        when (taskId) {
            28 -> persistMarkedUserId()
            27 -> {
                val textInputServiceAndroid = target as TextInputServiceAndroid
                val inputMethodManager = textInputServiceAndroid.b
                textInputServiceAndroid.n = null
                val queue = textInputServiceAndroid.m
                val androidComposeViewForTextInputService = textInputServiceAndroid.a_3
                // Another text editor holds the focus, so the pending commands are dropped
                val shouldClearQueue = if (androidComposeViewForTextInputService.isFocused) {
                    false
                } else {
                    // When the compose view lacks focus, the queue is dropped only if some other
                    // focused view in the same window reports itself as a text editor. If nothing
                    // in the window has focus, the queued commands are still applied.
                    var focusedChild = androidComposeViewForTextInputService.rootView.findFocus()
                    if (focusedChild != null) {
                        focusedChild.onCheckIsTextEditor()
                    } else {
                        false
                    }
                }
                if (shouldClearQueue) {
                    queue.clear()
                    return
                }
                // Both flags start as null, meaning no command of that kind was seen. Null, true
                // and false lead to different calls below.
                val startInputRequested = Ref.ObjectRef<Boolean>()
                val showKeyboardRequested = Ref.ObjectRef<Boolean>()
                val content = queue.content
                val limit = queue.size
                // The commands collapse to their net effect, in order. StartInput then
                // HideKeyboard gives start=true and show=false. StopInput then ShowKeyboard leaves
                // show=false, because ShowKeyboard and HideKeyboard act only while start is not
                // false. ShowKeyboard alone gives show=true with start still null.
                for (i in 0 until limit) {
                    when (content[i] as TextInputServiceAndroid.a) {
                        TextInputServiceAndroid.a.StartInput -> {
                            startInputRequested.element = true
                            showKeyboardRequested.element = true
                        }
                        TextInputServiceAndroid.a.ShowKeyboard -> {
                            if (startInputRequested.element != false) {
                                showKeyboardRequested.element = true
                            }
                        }
                        TextInputServiceAndroid.a.StopInput -> {
                            startInputRequested.element = false
                            showKeyboardRequested.element = false
                        }
                        TextInputServiceAndroid.a.HideKeyboard -> {
                            if (startInputRequested.element != false) {
                                showKeyboardRequested.element = false
                            }
                        }
                    }
                }
                // The queue is emptied before any input-method call, so the same batch is never
                // replayed.
                queue.clear()
                // When the batch started input, the restart comes before showing or hiding, so the
                // keyboard acts on the fresh session. When it stopped input, the restart waits
                // until after the hide below.
                if (startInputRequested.element == true) {
                    inputMethodManager.restartInput()
                }
                // A null flag means no show or hide command decided the outcome, so the keyboard
                // is left as it is.
                if (showKeyboardRequested.element != null) {
                    if (showKeyboardRequested.element == true) {
                        inputMethodManager.showSoftInput()
                    } else {
                        inputMethodManager.hideSoftInput()
                    }
                }
                if (startInputRequested.element == false) {
                    inputMethodManager.restartInput()
                }
            }
            26 -> (target as TextInputLayout).e.requestLayout()
            25 -> {
                // The view is removed only when its parent is a ViewGroup. A view that is already
                // detached is skipped, so a second run does nothing.
                val view = (target as AnimatedInsetsHolder).view
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            24 -> CaptureSessionHolder.closeSession(target as CaptureSessionHolder)
            23 -> {
                val captureSession = target as androidx.camera.camera2.internal.n
                captureSession.e(captureSession)
            }
            22 -> (target as Stoppable).stop()
            21 -> {
                // When c is null nothing is closed. Otherwise every edge among the map's values is
                // closed.
                val surfaceEdgeMap = (target as SurfaceProcessorNode).c
                if (surfaceEdgeMap != null) {
                    for (edge in surfaceEdgeMap.values) {
                        edge.close()
                    }
                }
            }
            20 -> (target as ResourceReleaser).release()
            19 -> {
                // Each element of a is given m through onVideoSurfaceDestroyed before m is
                // released. Both g and m are then released and set to null, so a later run finds
                // them null and skips every step.
                val target = target as SphericalGLSurfaceView;
                target.m?.let { surface ->
                    target.a.forEach { it.onVideoSurfaceDestroyed(surface) };
                };
                target.g?.release();
                target.m?.release();
                target.g = null;
                target.m = null;
            }
            18 -> (target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true)
            17 -> {
                val sideSheet = target as SideSheetSettleTask
                // pending is cleared first, so another settle can be scheduled from within this
                // run.
                sideSheet.pending = false
                val viewDragHelper = (sideSheet.behavior as SideSheetBehavior).o
                // continueSettling(true) returns true while the drag helper still has motion left,
                // and the view is then handed back to settle. Once motion ends, a is called with
                // the view, but only when m equals 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sideSheet.settle(sideSheet.view)
                } else {
                    if ((sideSheet.behavior as SideSheetBehavior).m == 2) {
                        (sideSheet.behavior as SideSheetBehavior).a(sideSheet.view)
                    }
                }
            }
            16 -> {
                val target = target as PreferenceStringWriter
                // The deque stays locked for the whole join and commit, so no other thread can
                // change it during iteration. The separator is appended after every value: ["a",
                // "b"] with "," stores "a,b,", and an empty deque stores "". commit writes
                // synchronously.
                synchronized(target.values as ArrayDeque<*>) {
                    val builder = StringBuilder()
                    for (value in target.values as ArrayDeque<String>) {
                        builder.append(value)
                        builder.append(target.separator as String)
                    }
                    (target.preferences as SharedPreferences).edit().putString(target.key as String, builder.toString()).commit();
                }
            }
            15 -> (target as ImageReader).close()
            // Lifecycle.addObserver on the process lifecycle requires the main thread, so this job
            // must run there.
            14 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as IsApplicationForegrounded)
            13 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as NetworkServiceModel)
            12 -> {
                val selectWifiNetworkFragment = target as SelectWifiNetworkFragment
                val activity = selectWifiNetworkFragment.activity
                // activity is null once the fragment is detached, and then no dialog is shown.
                if (activity != null) {
                    // The dialog cannot be cancelled, so the user must press one of its two
                    // buttons. Each button gets a WifiDialogClickListener for the same fragment,
                    // with 0 for the negative button and 1 for the positive one.
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(R.string.configure_thermostat_wrong_password_provisioning_error)
                        .setMessage(R.string.configure_thermostat_wrong_password_provisioning)
                        .setNegativeButton("Get Help", WifiDialogClickListener(selectWifiNetworkFragment, 0))
                        .setPositiveButton(R.string.try_again, WifiDialogClickListener(selectWifiNetworkFragment, 1))
                        .create().show()
                }
            }
            11 -> {
                val searchBar = target as SearchBar
                val searchViewAnimationHelper = searchBar.l0
                // Every listener in a is told that the animation starts before any animator is
                // built.
                val it = searchViewAnimationHelper.a.iterator()
                while (it.hasNext()) {
                    it.next().onAnimationStart()
                }
                val textView = searchBar.textView
                val logoView = searchBar.centerView
                val menuItem = ToolbarUtils.getSecondaryActionMenuItemView(searchBar)
                // The text and the optional menu item fade in together over 250 ms, after a 250 ms
                // delay once the set is started.
                val textAnimator = AnimatorSet()
                textAnimator.startDelay = 250L
                val textFade = ValueAnimator.ofFloat(0.0f, 1.0f)
                textFade.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                textFade.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                textFade.duration = 250L
                textAnimator.play(textFade)
                if (menuItem != null) {
                    val optionsItemFade = ValueAnimator.ofFloat(0.0f, 1.0f)
                    optionsItemFade.addUpdateListener(MultiViewUpdateListener.alphaListener(menuItem))
                    optionsItemFade.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    optionsItemFade.duration = 250L
                    textAnimator.play(optionsItemFade)
                }
                textAnimator.addListener(com.google.android.material.search.b(searchViewAnimationHelper))
                searchViewAnimationHelper.d = textAnimator
                // Both views are made transparent right away, so they do not show at full alpha
                // while they wait for their fade.
                textView.alpha = 0.0f
                if (menuItem != null) {
                    menuItem.alpha = 0.0f
                }
                // There are three cases. An AnimatableView logo runs its own animation and starts
                // the text fade in its callback. No logo starts the text fade at once. A plain
                // logo view fades in and out, and its listener receives textAnimator.
                if (logoView !is AnimatableView) {
                    if (logoView == null) {
                        textAnimator.start()
                    } else {
                        logoView.alpha = 0.0f
                        logoView.visibility = View.VISIBLE
                        val logoFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
                        logoFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(logoView))
                        logoFadeIn.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        // With h true, the logo waits 500 ms, fades in over 250 ms, then waits 750
                        // ms and fades out over 250 ms, ending at 1750 ms. With h false, the
                        // fade-in is instant and the sequence ends at 1000 ms.
                        logoFadeIn.duration = if (searchViewAnimationHelper.h) 250L else 0L
                        logoFadeIn.startDelay = if (searchViewAnimationHelper.h) 500L else 0L
                        val logoFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f)
                        logoFadeOut.addUpdateListener(MultiViewUpdateListener.alphaListener(logoView))
                        logoFadeOut.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        logoFadeOut.duration = 250L
                        logoFadeOut.startDelay = 750L
                        val logoAnimator = AnimatorSet()
                        logoAnimator.playSequentially(logoFadeIn, logoFadeOut)
                        searchViewAnimationHelper.e = logoAnimator
                        logoAnimator.addListener(ViewFadeListener(1, logoView, textAnimator))
                        logoAnimator.start()
                    }
                } else {
                    (logoView as AnimatableView).startAnimation { textAnimator.start() }
                }
            }
            10 -> (target as ImageCapture.ScreenFlashListener).onCompleted()
            9 -> RippleHostView.a(target as RippleHostView)
            8 -> {
                // Nothing is retried once the session is stopped. Otherwise the retry count is
                // logged, and a CancellationListener built with 5, the surface request and the
                // timebase is attached to the future from r, running on recorder.e.
                val recordingSession = (target as SettingsHolder).session as RecordingSession;
                if (!recordingSession.stopped) {
                    Logger.d("Recorder", "Retry setupVideo #" + recordingSession.retryCount);
                    val surfaceRequest = recordingSession.surfaceRequest;
                    val timebase = recordingSession.timebase;
                    val recorder = recordingSession.recorder;
                    val videoSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE
                    val surfaceFuture = recordingSession.recorder.r();
                    val retryListener = CancellationListener(recordingSession, 5, surfaceRequest, timebase);
                    surfaceFuture.addListener(retryListener, recorder.e);
                }
            }
            7 -> {
                val encoder = target as Encoder
                val videoSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE
                // Only on devices where DeactivateEncoderSurfaceBeforeStopEncoderQuirk is present
                // is the encoder told that its source stopped. Even then, a non-EncoderImpl
                // encoder makes the as? cast yield null, and nothing is called.
                Logger.d("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                if (DeviceQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null)
                    (encoder as? EncoderImpl)?.signalSourceStopped();
            }
            6 -> {
                val processingCaptureSession = target as androidx.camera.camera2.internal.l
                // The log line carries o, so the teardown can be matched to its session in the
                // logs.
                Logger.d("ProcessingCaptureSession", "== deInitSession (id=${processingCaptureSession.o})")
                processingCaptureSession.a.deInitSession()
            }
            5 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop, in lifecycle order.
                processLifecycleOwner.dispatchPauseIfNeeded()
                processLifecycleOwner.dispatchStopIfNeeded()
            }
            4 -> {
                // All use cases are unbound first, and then each key's owner is released while the
                // manager's lock is held. The key set is copied to a HashSet, so the loop does not
                // iterate over the live key set while release runs.
                val processCameraProvider = target as ProcessCameraProvider
                processCameraProvider.unbindAll()
                val useCaseManager = processCameraProvider.e
                synchronized(useCaseManager.lock) {
                    for (key in useCaseManager.cameraMap.keys.toHashSet()) {
                        useCaseManager.release(key.owner)
                    }
                }
            }
            3 -> (target as Preview).notifyReset()
            2 -> (target as PlayerView).invalidate()
            1 -> {
                val target = target as PlayerControlView
                val num = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS
                (target).j()
            }
            0 -> (target as PlaybackVideoGraphWrapper).o--
            else -> {
                val target = target as MetadataSnapshotTask
                (target.pending as AtomicReference<Any?>).set(null)
                // pending is set to null first. Then, under the target's lock, a marked attribute
                // set is copied while the store's own lock is held, and the mark is cleared but
                // the same reference is kept. The copy is unmodifiable and separate from the
                // store, so later changes to the store do not alter what is written.
                var map: Map<String, String>? = null
                synchronized(target) {
                    val attributes = target.attributes as AtomicMarkableReference<AttributeStore>
                    if (attributes.isMarked) {
                        attributes.reference.let { attributeStore ->
                            synchronized(attributeStore) {
                                map = Collections.unmodifiableMap(HashMap(attributeStore.values))
                            }
                        }
                        attributes.let { attributeSet ->
                            attributeSet.set(attributeSet.reference, false)
                        }
                    }
                }
                // The write runs outside both locks, and only when the mark was set. If the mark
                // was clear, map stays null and nothing is sent.
                map?.let {
                    val metadata = target.metadata as UserMetadata
                    metadata.a.h(metadata.c, it, target.key)
                }
            }
        }
    }
}
