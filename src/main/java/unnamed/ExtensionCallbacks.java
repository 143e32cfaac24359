/*
 * Holds a single class that implements many unrelated callback interfaces. The int type field
 * picks the branch only in extract and in the two then methods; every other callback behaves the
 * same for any type. Alongside the callbacks sit static helpers that build a message from a prefix
 * and values and throw at once. Other callbacks pick a camera vendor extender, encode Firebase
 * session events to UTF-8 bytes, report app and device facts, and remove the FragmentScenario test
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.camera.extensions.internal.AdvancedVendorExtender;
import androidx.camera.extensions.internal.BasicVendorExtender;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.camera.extensions.internal.ExtensionVersion;
import androidx.camera.extensions.internal.VendorExtender;
import androidx.camera.extensions.internal.Version;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.testing.EmptyFragmentActivity;
import androidx.fragment.app.testing.FragmentScenario;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.test.core.app.ActivityScenario;

import coil3.EventListener;
import coil3.request.ImageRequest;

import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.util.concurrent.RejectedExecutionException;

import kotlin.text.Charsets;

public final class ExtensionCallbacks implements TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference, OnApplyWindowInsetsListener, Transformer, EventListener.Factory, ListenerSet.Event, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, SuccessContinuation, ActivityScenario.ActivityAction, OnSuccessListener {
    // Selects which callback behaviour this instance provides
    public final int type;

    /**
     * Any type value is accepted; extract and both then methods fall back to their default branch
     * for values they do not list.
     */
    public ExtensionCallbacks(int type) {
        this.type = type;
    }

    /**
     * The logger argument is not kept; this form only fixes type at 8, which falls into the
     * default branch of extract and of both then methods.
     */
    public ExtensionCallbacks(EventGDTLogger eventGDTLogger) {
        this.type = 8;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The int is appended as a char, not as a number, so 65 with prefix "bad " gives the message
     * "bad A".
     */
    public static void throwParseError(int character, String prefix) throws FastParser.ParseException {
        throw new FastParser.ParseException(new StringBuilder(prefix).append((char) character).toString());
    }

    /**
     * The message is the executor's string form followed by " is shutting down".
     */
    public static void throwRejectedExecution(Object executor) {
        throw new RejectedExecutionException(executor + " is shutting down");
    }

    /**
     * The three values are joined straight after "Thread " with no separators, so any spacing must
     * come from the values themselves.
     */
    public static void throwAssertionError(Object first, Object second, Object third) {
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    public static void throwIllegalStateWithMessage(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    /**
     * The five values follow the prefix in argument order, with no separators added between them.
     */
    public static void throwIllegalStateWithValues(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString());
    }

    public static void throwIllegalStateFormatted(String prefix, Object value, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString().toString());
    }

    /**
     * The code is appended as a decimal number, so 404 with prefix "status " gives "status 404".
     */
    public static void throwIllegalStateWithCode(int code, String prefix) {
        String message = new StringBuilder(prefix).append(code).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeError(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgument(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns an advanced extender only when ClientVersion and ExtensionVersion both fail the
     * maximum-compatible check against version 1.1 and ExtensionVersion reports advanced support;
     * in every other case a BasicVendorExtender is built for the same mode.
     */
    public VendorExtender createVendorExtender(int mode) {
        boolean isAdvancedExtenderSupported;
        Version version = Version.VERSION_1_1;
        if (!ClientVersion.isMaximumCompatibleVersion(version) && !ExtensionVersion.isMaximumCompatibleVersion(version)) {
            isAdvancedExtenderSupported = ExtensionVersion.isAdvancedExtenderSupported();
        } else {
            isAdvancedExtenderSupported = false;
        }
        if (!isAdvancedExtenderSupported) {
            return new BasicVendorExtender(mode);
        }
        return new AdvancedVendorExtender(mode);
    }

    /**
     * Encodes the session event with the shared session event encoder, logs its event type under
     * the FirebaseSessions tag, and returns the encoded string as UTF-8 bytes; a non-SessionEvent
     * argument fails the cast.
     */
    @Override
    public Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        EventGDTLogger.Companion companion = EventGDTLogger.Companion;
        String encode = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(sessionEvent);
        // Throws a NullPointerException at this point if the encoder returned null, before
        // anything is logged.
        encode.getClass();
        Log.d("FirebaseSessions", "Session Event Type: " + sessionEvent.getEventType().name());
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }

    @Override
    public EventListener create(ImageRequest imageRequest) {
        return EventListener.NONE;
    }

    @Override
    public String extract(Object obj) {
        // Types 17 and 18 report the target and minimum SDK numbers, 19 a device form factor, and
        // any other type the installer package; each branch returns an empty string when the
        // information is missing.
        int type = this.type;
        Context context = (Context) obj;
        switch (type) {
            case 17:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return "";
            case 18:
                ApplicationInfo minSdkApplicationInfo = context.getApplicationInfo();
                if (minSdkApplicationInfo != null) {
                    return String.valueOf(minSdkApplicationInfo.minSdkVersion);
                }
                return "";
            case 19:
                // The feature checks run in the order television, watch, automotive, embedded, and
                // the first match wins, so a device declaring two of them reports the earlier one.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            default:
                // A null installer, for example when the package manager has no installer on
                // record, gives an empty string; otherwise the name is passed through
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
        }
    }

    /**
     * Notifies a Player.Listener of an unexpected playback error that wraps an ExoTimeoutException
     * and carries ERROR_CODE_TIMEOUT.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), ExoPlaybackException.ERROR_CODE_TIMEOUT));
    }

    /**
     * Checks both arguments for null and then returns the insets unchanged, so nothing is consumed
     * and child views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        EnvironmentalControlFragment.Companion companion = EnvironmentalControlFragment.Companion;
        view.getClass();
        windowInsetsCompat.getClass();
        return windowInsetsCompat;
    }

    @Override
    public void onFailure(Exception exc) {
        // A failed settings fetch is only logged at error level with the exception; it is not
        // rethrown.
        Logger.getLogger().e("Error fetching settings.", exc);
    }

    @Override
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }

    /**
     * Removes the fragment tagged FragmentScenario_Fragment_Tag from the test activity if one is
     * present, and does nothing otherwise. The cast requires an EmptyFragmentActivity.
     */
    @Override
    public void perform(Activity activity) {
        FragmentActivity emptyFragmentActivity = (EmptyFragmentActivity) activity;
        FragmentScenario.Companion companion = FragmentScenario.Companion;
        Fragment fragment = emptyFragmentActivity.getSupportFragmentManager().findFragmentByTag("FragmentScenario_Fragment_Tag");
        if (fragment != null) {
            FragmentManager supportFragmentManager = emptyFragmentActivity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.remove(fragment);
            // commitNow applies the removal synchronously, so the fragment is gone before perform
            // returns.
            beginTransaction.commitNow();
        }
    }

    @Override
    public void release() {
    }

    /**
     * Every branch returns an already-completed task with a null result. Only the cast differs:
     * type 22 expects a ConfigContainer and every other type a FetchResponse, so a mismatched
     * argument throws ClassCastException.
     */
    @Override
    public Task then(Object obj) {
        switch (this.type) {
            case 22:
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.forResult(null);
            case 23:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult(null);
            default:
                ConfigFetchHandler.FetchResponse otherFetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult(null);
        }
    }

    /**
     * Ignores the finished task and maps type to a boxed code: 14 gives 403, and any other type
     * gives -1.
     */
    @Override
    public Object then(Task task) {
        int result;
        switch (this.type) {
            case 14:
                result = 403;
                break;
            default:
                result = -1;
                break;
        }
        return Integer.valueOf(result);
    }
}
