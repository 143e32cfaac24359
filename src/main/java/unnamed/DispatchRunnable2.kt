/*
 * Runs one of many unrelated deferred actions on an untyped target, and an integer mode chooses
 * the action. Each branch casts target to the type it expects, so a target that does not fit its
 * mode throws ClassCastException only when run() executes, not at construction. Modes 0 to 28 are
 * handled one by one, and any other value falls through to the service-unbinding branch. The
 * secondary constructor builds the message-delivery case.
 */
package unnamed

import android.location.Location
import android.view.View
import android.widget.Toast
import androidx.activity.FullyDrawnReporter
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.core.util.Consumer
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.f
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.ui.DefaultTimeBar
import androidx.window.layout.WindowLayoutInfo
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.registration.LocateMeFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.Future

/**
 * Every branch casts target to a non-null type, so a null target throws when run() executes,
 * whatever the mode.
 */
class DispatchRunnable2(
    private val target: Any?,
    private val mode: Int
) : Runnable {

    /**
     * Fixes mode 14 and stores only the message as target.
     */
    constructor(
        playerInternal : androidx.media3.exoplayer.i,
        message : PlayerMessage
    ) : this(
        mode = 14,
        target =  message
    )

    override fun run() {
        when (mode) {
            0 -> (target as androidx.media3.exoplayer.drm.b).release(null)

            // The second release is skipped when manager.n is set, and releaseLooper always runs
            // last, after both releases.
            1 -> {
                val manager = target as DefaultPreloadManager
                manager.i.release()
                if (!manager.n) {
                    manager.j.release()
                }
                manager.k.releaseLooper()
            }
            // INVISIBLE hides every view in the list but keeps its layout space, unlike GONE.
            2 -> FragmentTransition.setViewVisibility(target as ArrayList<View?>, View.INVISIBLE)

            3 -> f.a.b(target as androidx.fragment.app.g)

            4 -> (target as SurfaceOutput).close()

            5 -> {
                val processor = target as DefaultSurfaceProcessor
                processor.o = true
                processor.a()
            }
            6 -> {
                val bar = target as DefaultTimeBar
                bar.d(false)
            }

            // cancel(true) may interrupt a task that is already running, while mode 20 uses
            // cancel(false) and lets such a task finish.
            7 -> (target as ListenableFuture<*>).cancel(true)

            8 -> {
                val helper = target as DownloadHelper
                // checkNotNull throws if helper.i is null, and onPrepared is then never called.
                Assertions.checkNotNull(helper.i).onPrepared(helper)
            }
             9 ->(target as RunnableTask).perform()

             10 -> {
                 // updatePopupShowing runs before popupShowing is overwritten, so during that call
                 // the field still holds the previous value.
                 val stateHolder = target as PopupStateHolder
                 val focusable: Boolean = stateHolder.autoCompleteView.isPopupShowing
                 stateHolder.updatePopupShowing(focusable)
                 stateHolder.popupShowing = focusable
             }

            11 -> {
                val processor = target as DualSurfaceProcessor
                processor.f = true
                processor.a()
            }

            // When d is null nothing is closed, otherwise each edge in its values is closed.
            12 -> (target as DualSurfaceProcessorNode).d
                ?.values
                ?.forEach(SurfaceEdge::close)

            13 -> (target as androidx.camera.video.internal.encoder.d).a()

            // A playback exception during delivery is logged and passed to
            // reportExoPlayerException instead of leaving run(). Other exception types still
            // propagate.
            14 -> {
                val message = target as PlayerMessage
                try {
                    androidx.media3.exoplayer.i.b(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    reportExoPlayerException(e)
                }
            }

            // Delivers a layout info whose feature list is empty.
            15 -> (target as Consumer<WindowLayoutInfo>).accept(
                WindowLayoutInfo(emptyList())
            )

            16 -> (target as FirebaseInstallations).a(false)

            // Restores from fragment.d and then clears it, so a second run would pass null to
            // performRestore.
            17 -> {
                val fragment = target as Fragment
                val savedState = fragment.a0
                val fragmentManagerState = fragment.d
                savedState.registryController.performRestore(fragmentManagerState)
                fragment.d = null
            }

            // Each entry of o is cast to OnBackStackChangedListener, and an entry of any other
            // type throws ClassCastException.
            18 -> (target as FragmentManager).o.forEach {
                (it as FragmentManager.OnBackStackChangedListener).onBackStackChangeCancelled()
            }

            19 -> {
                val reporter = target as FullyDrawnReporter
                // The reset and the check share the lock on reporter.c. e is cleared even when d
                // is nonzero or f is set and no report fires.
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            20 -> (target as Future<*>).cancel(false)

            21 -> {
                val holder = target as ImageProxyHolder
                // pendingImage is taken and nulled under holder.lock before processImage runs, so
                // a later run finds nothing to process. processImage itself runs while the lock is
                // still held.
                synchronized(holder.lock) {
                    holder.pendingAction = null
                    val image = holder.pendingImage
                    if (image != null) {
                        holder.pendingImage = null
                        holder.processImage(image)
                    }
                }
            }

            22 -> (target as InstallationActivity).warningBanner.isGone = true

            23 -> {
                val future = target as FutureExecutorTask
                // Blocks without reacting to interrupts and swallows any failure or cancellation
                // of awaitedFuture. The finally block runs task whether or not the future
                // succeeded.
                try {
                    Uninterruptibles.getUninterruptibly(future.awaitedFuture)
                } catch (_: Throwable) {
                } finally {
                    future.task.execute()
                }
            }

            // Handles a failed location lookup: it restores the button label, shows a long toast,
            // hides the spinner and records an analytics event.
            24 -> {
                val fragment = target as LocateMeFragment
                fragment.locateMeButton.text = fragment.resources.getString(R.string.locate_me)
                Toast.makeText(
                    fragment.installationActivity,
                    fragment.getString(R.string.register_location_not_found),
                    Toast.LENGTH_LONG
                ).show()
                fragment.networkSpinner.isGone = true
                fragment.analyticsWrapper.addEvent("LocateMe location not found")
            }

            25 -> {
                val listener = target as LocationUpdateListener
                // pendingRequest is cleared before the callback, and the callback receives a null
                // location.
                listener.pendingRequest = null
                listener.onLocationChanged(null as Location?)
            }

            26 -> MaterialButton.a(target as MaterialButton)

            27 -> {
                val presenter = (target as MaterialTimePicker).H0
                if (presenter is com.google.android.material.timepicker.n) presenter.b()
            }

            28 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()

            else -> {
                // Any mode not listed above lands here. isBound is cleared before unbindService,
                // so a second run reports an illegal-state error instead of unbinding twice.
                val connection = target as ServiceBindingConnection
                if (connection.isBound) {
                    connection.isBound = false
                    connection.context.unbindService(connection)
                } else {
                    ErrorReporter.illegalState("bindService must be called before unbind")
                }
            }
        }
    }
}
