/*
 * Adapts many single-method callback interfaces onto one class: each override casts target to the
 * type that its interface needs and forwards the call. A call site creates an instance with the
 * object to act on. Where one method serves several call sites, it also passes a kind number, and
 * a when picks the branch from it. Target and kind are fixed at construction, so the same instance
 * always takes the same branch. A cast fails with ClassCastException when target is not of the
 * type the invoked method expects, so the caller must match target, kind and interface.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.media.MediaFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.testing.EmptyFragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.test.core.app.ActivityScenario
import coil3.EventListener
import coil3.request.ImageRequest
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.DashboardFragment
import com.velnoren.sensi.install.fragments.registration.LocateMeFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import io.reactivex.functions.Predicate
import java.util.ArrayList

/**
 * Implements several callback interfaces; [kind] selects the behavior of the methods that are
 * shared between call sites and [target] is the object they work on.
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : FragmentResultListener,
    ActivityResultCallback<Any>,
    BinarySearchSeeker.SeekTimestampConverter,
    ImageAnalysis.Analyzer,
    CallbackToFutureAdapter.Resolver<Any>,
    ReorderingSeiMessageQueue.SeiConsumer,
    RequirementsWatcher.Listener,
    Continuation<Any, Any>,
    DefaultTrackSelector.TrackInfo.Factory<androidx.media3.exoplayer.trackselection.b>,
    OutputConfig,
    InputConnectionCompat.OnCommitContentListener,
    EventListener.Factory,
    ResolutionFilter,
    ActivityScenario.ActivityAction<Activity>,
    ListenerSet.Event<Any>,
    Predicate<Any>,
    OnSuccessListener<Any> {

    /**
     * Target must be a two-argument function; the request key and bundle pass through to it
     * unchanged.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, bundle)
    }

    /**
     * Expects result to be a Boolean; kind 1 handles it for a DashboardFragment, and every other
     * kind handles it for a LocateMeFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as DashboardFragment
                val granted = result as Boolean
                // A true result shows nothing; only false shows the nag message.
                if (!granted) {
                    fragment.showMessage(R.string.system_notification_not_enabled_nag_message)
                }
            }
            else -> {
                val fragment = target as LocateMeFragment
                if (result as Boolean) {
                    fragment.locateMe()
                } else {
                    // On false, the spinner is hidden and the denial is written to the fragment's
                    // event log instead of calling locateMe.
                    fragment.networkSpinner.visibility = View.GONE
                    fragment.eventLog.addEvent("LocateMe permission denied")
                }
            }
        }
    }

    /**
     * Both branches invoke target as a one-argument function, so the result is whatever that
     * function returns for t.
     */
    override fun test(t: Any?): Boolean {
        return when (kind) {
            0 -> (target as (Any?) -> Boolean).invoke(t)
            else -> (target as (Any?) -> Boolean).invoke(t)
        }
    }

    /**
     * Kind 15 hands the completer to the ExtensionsManager and returns null. Any other kind posts
     * a DispatchingRunnable with kind 11 onto the main-thread executor, so this method returns
     * before that work runs.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (kind) {
            15 -> {
                (target as ExtensionsManager).d(completer)
                null
            }
            else -> {
                val observable = target as LiveDataObservable<*>
                // The returned string names the observable and the uptime in milliseconds at
                // attach time; CallbackToFutureAdapter uses this value only as a label in the
                // future's toString.
                CameraXExecutors.mainThreadExecutor().execute(
                    DispatchingRunnable(11, observable, completer)
                )
                "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * Ignores the task passed in and reads the result of target's own task; getResult fails if
     * that task is not complete, and the cast fails unless the result is a
     * FirebaseRemoteConfigInfo.
     */
    override fun then(task: Task<Any>): Any {
        return (target as Task<*>).result as FirebaseRemoteConfigInfo
    }

    /**
     * Both branches forward result to target as a one-argument function and drop whatever it
     * returns.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            21 -> (target as (Any?) -> Any?).invoke(result)
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }

    /**
     * Returns the same EventListener from target for every request; the request itself is not
     * consulted.
     */
    override fun create(request: ImageRequest): EventListener {
        return target as EventListener
    }

    override fun onCommitContent(ic: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        val target = target as View
        // When bit 1 of flags is set, permission is requested before anything else; if
        // requestPermission throws, the content is refused with false and nothing is delivered to
        // the view.
        if (flags and 1 != 0) {
            try {
                ic.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The caller's Bundle is copied rather than written into, and the unwrapped content
            // info is stored in the copy under the extra key; a null opts becomes a new Bundle
            // holding only that entry.
            val proxy = ic.unwrap() as Parcelable
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", proxy)
        }
        val extras = opts
        val clipDescription = ic.description
        val uri = ic.contentUri
        // The content URI becomes a single-item ClipData carrying the description from the IME
        // content.
        val clip = ClipData(clipDescription, ClipData.Item(uri))
        val builder: ContentInfoCompat.Builder = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(ic.linkUri)
            .setExtras(extras)
        // performReceiveContent returns the part of the payload that no receiver consumed, so true
        // means the view took all of it.
        return ViewCompat.performReceiveContent(target, builder.build()) == null
    }

    /**
     * Event is each registered Player.Listener in turn, and target carries the new value; kind
     * picks which callback gets it. For example, kind 8 passes target to onCues as a CueGroup,
     * while kind 11 passes it as a list of cues; any kind outside 5 to 12 counts as a device info
     * change.
     */
    override fun invoke(event: Any) {
        val target = target
        when (kind) {
            5 -> (event as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            6 -> (event as Player.Listener).onAudioAttributesChanged(target as AudioAttributes)
            7 -> (event as Player.Listener).onTrackSelectionParametersChanged(
                target as TrackSelectionParameters

            )
            8 -> (event as Player.Listener).onCues(target as CueGroup)
            9 -> (event as Player.Listener).onMediaMetadataChanged((target as androidx.media3.exoplayer.e).a.T)
            10 -> (event as Player.Listener).onMetadata(target as Metadata)
            11 -> (event as Player.Listener).onCues(target as List<Cue>)
            12 -> (event as Player.Listener).onVideoSizeChanged(target as VideoSize)
            else -> (event as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
        }
    }

    /**
     * Builds one entry per track in the group from target's selector parameters and that track's
     * support value; support must hold at least trackGroup.length entries, or indexing throws. A
     * group of three tracks yields three entries, for indices 0, 1 and 2.
     */
    override fun create(
        position: Int,
        trackGroup: TrackGroup,
        support: IntArray
    ): List<androidx.media3.exoplayer.trackselection.b> {
        val param = this.target as DefaultTrackSelector.Parameters
        val builder = ImmutableList.builder<androidx.media3.exoplayer.trackselection.b>()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(
                androidx.media3.exoplayer.trackselection.b(position, trackGroup, trackIndex, param, support[trackIndex])
            )
        }
        return builder.build()
    }

    /**
     * Returns target as is, so every call yields the same MediaFormat instance.
     */
    override fun getMediaFormat(): MediaFormat {
        return target as MediaFormat
    }

    /**
     * The seeker searches in sample numbers here: target's FLAC stream metadata converts the
     * microsecond time into the sample index at that time.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val seekMap = target as FlacStreamMetadata
        val sample = seekMap.getSampleNumber(timeUs)
        return sample
    }

    override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher,
        notMetRequirements: Int
    ) {
        // Forwards the watcher and its bitmask of unmet requirements to the download manager
        // unchanged.
        val downloadManager = target as DownloadManager
        downloadManager.b(requirementsWatcher, notMetRequirements)
    }

    /**
     * Passes each SEI payload and its presentation time to CeaUtil, with the extractor's K as the
     * third argument.
     */
    override fun consume(pts: Long, seiBuffer: ParsableByteArray) {
        val extractor = target as FragmentedMp4Extractor
        CeaUtil.consume(
            pts, seiBuffer, extractor.K
        )
    }

    override fun filter(
        sizes: List<Size>,
        rotationDegrees: Int
    ): List<Size> {
        // Moves the preferred size to the front and keeps the others in order; for example, [A, B,
        // C] with preferred C gives [C, A, B]. A list without it comes back as an unchanged copy,
        // the input list is never modified, and rotationDegrees is not used.
        val preferredSize = target as Size
        val filteredSizes = ArrayList(sizes)
        if (filteredSizes.contains(preferredSize)) {
            filteredSizes.remove(preferredSize)
            filteredSizes.add(0, preferredSize)
        }
        return filteredSizes
    }

    override fun analyze(image: ImageProxy) {
        // This wrapper does not close the image, so the wrapped analyzer must do so.
        val target = target as ImageAnalysis.Analyzer
        val backpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        target.analyze(image)
    }

    /**
     * Caps the tagged fragment at target's lifecycle state; commitNow applies the transaction
     * synchronously, so the change is in place before perform returns.
     */
    override fun perform(activity: Activity) {
        val state = target as Lifecycle.State
        val emptyFragmentActivity = activity as EmptyFragmentActivity

        // If the EmptyFragmentActivity hosted an existing Fragment, it is stored in the
        // FragmentManager
        val fragment = emptyFragmentActivity.supportFragmentManager.findFragmentByTag("FragmentScenario_Fragment_Tag")

        if (fragment != null) {
            val transaction = emptyFragmentActivity.supportFragmentManager.beginTransaction()
            transaction.setMaxLifecycle(fragment, state)
            transaction.commitNow()
            return
        }
        // Reached only when no fragment carries the tag; the message is then passed to
        // Unreachable.fail.
        Unreachable.fail("The fragment has been removed from the FragmentManager already.")
    }
}
