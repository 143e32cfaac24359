/*
 * Implements many unrelated single-method callbacks in one class, so one instance can fill
 * whichever listener slot needs it. Only update, evaluate and onFailure read the variant field;
 * the other callbacks behave the same for any variant. The static helpers each build a message and
 * always throw. Those raising IOException, EOFException or SodiumException go through sneakyThrow,
 * so they need no throws clause.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser;
import com.velnoren.sensi.install.InstallationActivity;
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareFragment;
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.goterl.lazysodium.exceptions.SodiumException;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class MultiListener implements OnFailureListener, OnSuccessListener, Continuation, Id3Decoder.FramePredicate, ActivityResultCallback, OnApplyWindowInsetsListener, ShouldPauseCallback, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener, ShapeAppearanceModel.CornerSizeUnaryOperator, AnimatorViewUpdater, ProgressiveMediaExtractor.Factory, Transformer, CodecScorer {
    /**
     * 28 makes update translate, and 7 makes evaluate reject every frame; 0 and 2 pick branches in
     * onFailure, and any other value takes each switch's default.
     */
    public final int variant;

    public MultiListener(int i) {
        this.variant = i;
    }

    /**
     * The source argument is ignored; variant 3 reaches the default branch of every switch.
     */
    public MultiListener(CallbackSource source) {
        this.variant = 3;
    }

    /**
     * Declared void but never returns normally; value 5 with prefix "size=" gives the message
     * "size=5".
     */
    public static void throwIllegalArgumentValue(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentParts(int endChar, String prefix, Object first, Object second, Object third) {
        // endChar is appended as one char, not as its decimal digits, after the three parts in
        // order.
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append((char) endChar).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentPart(Object part, int endChar, String prefix) {
        String message = new StringBuilder(prefix).append(part).append((char) endChar).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIOExceptionParts(Object first, Object second) {
        // Joined by string concatenation, so a null part shows up as the text null.
        throw sneakyThrow(new IOException("" + first + second));
    }

    public static void throwIOExceptionPart(Object part, String prefix) {
        String message = new StringBuilder(prefix).append(part).toString();
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalArgumentAppended(Object part, StringBuilder builder) {
        // Appends to the caller's builder, so that builder stays modified even though the method
        // always throws.
        builder.append(part);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIOException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwRuntimeWithCause(String prefix, Object part, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(part).toString(), cause);
    }

    public static void rethrowAsRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwEOF(String message) {
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwSodium(String message) {
        throw sneakyThrow(new SodiumException(message));
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original checked exception propagates unchanged; the RuntimeException return type only
        // lets callers write throw, since nothing is ever returned.
        throw (T) thrown;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object event) {
        // Casts unconditionally, so any other event type fails with ClassCastException.
        return ((MessagingClientEventExtension) event).toByteArray();
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.o;
        // Only absolute sizes are converted to a clamped size; every other kind is returned as the
        // same object.
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        return ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize);
    }

    @Override // unnamed.AnimatorViewUpdater
    public final void update(ValueAnimator valueAnimator, View view) {
        // Both branches cast the animated value to Float, so the animator must produce floats;
        // variant 28 moves the view horizontally, and every other variant scales both axes by the
        // same factor.
        switch (this.variant) {
            case 28:
                view.setTranslationX((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(f.floatValue());
                view.setScaleY(f.floatValue());
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId, ImmutableMap.of());
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.variant) {
            case 7:
                return false;
            default:
                // The first three ID bytes must match one of two fixed sequences; the fourth must
                // match too unless majorVersion is 2, whose frame IDs are three bytes long, so any
                // fourth byte passes.
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
        }
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        return false;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        KProperty[] delegatedProperties = InstallationActivity.delegatedProperties;
        view.getClass();
        insets.getClass();
        // Only the navigation bar's bottom inset is applied, as bottom padding; left, top and
        // right padding are kept, and returning CONSUMED stops these insets reaching child views.
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        Unit unit = (Unit) result;
        KProperty[] delegatedProperties = IdentifySensiPlusFirmwareFragment.delegatedProperties;
        // Throws NullPointerException on a null result; otherwise the result is not used, and only
        // a debug line is logged.
        unit.getClass();
        Timber.Forest.d("IdentifySensiPlusFirmwareFragment: Returned from settings intent");
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        switch (this.variant) {
            case 0:
                exc.getClass();
                break;
            case 2:
                GeofenceModel.Companion companion = GeofenceModel.Companion;
                exc.getClass();
                Timber.Forest forest = Timber.Forest;
                forest.e("Failed to retrieve location update for geofencing");
                break;
            default:
                MacAddressBarcodeAnalyser.Companion analyserCompanion = MacAddressBarcodeAnalyser.Companion;
                exc.getClass();
                // Any variant other than 0 and 2 logs the exception itself with its stack trace.
                Timber.Forest.e(exc, "detector.detectInImage");
                break;
        }
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return bundle;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The cast throws on a non-Location result, but the location is not used beyond that.
        Location location = (Location) obj;
        GeofenceModel.Companion companion = GeofenceModel.Companion;
        Timber.Forest forest = Timber.Forest;
        forest.d("GeofenceModel.createGeofence: Successfully retrieved location update, this may trigger an initial geofence update.");
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        Bundle bundle;
        // Passing IOException.class makes a failed task rethrow its IOException directly instead
        // of wrapping it.
        bundle = (Bundle) task.getResult(IOException.class);
        // Keys are checked in the order registration_id, unregistered, error, so a bundle with
        // both an id and an error returns the id.
        if (bundle != null) {
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            // The error RST becomes INSTANCE_ID_RESET; a bundle with none of the three keys is
            // logged with a stack trace and reported as SERVICE_NOT_AVAILABLE, as is a null
            // bundle.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else {
                if (error != null) {
                    throw new IOException(error);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override // unnamed.CodecScorer
    public final int score(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        HashMap codecMap = MediaCodecUtil.a;
        String name = mediaCodecInfo.name;
        // Names starting with OMX.google or c2.android score 1. OMX.MTK.AUDIO.DECODER.RAW scores
        // -1 below SDK 26 and 0 from 26 on, and every other codec scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (Util.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }
}
