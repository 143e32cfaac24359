/*
 * Bundles several single-method callbacks into one class, and the kind fixed at construction
 * selects how each method behaves. The methods cover transition listener dispatch, edit-text
 * length, POSIX file attributes, rectangle inclusion tests, named easing curves and an ignored
 * scheduling result. Each interface method reads kind on its own and sends any value outside its
 * cases to its default branch. Every static helper builds a message and throws, so none of them
 * returns normally.
 */
package unnamed;

import android.text.Editable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.transition.Transition;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.textfield.TextInputLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;

import kotlin.KotlinNothingValueException;

public final class CallbackAdapter implements FileAttributeSupplier, TextInclusionStrategy, TextInputLayout.LengthCounter, Interpolator, androidx.transition.o, TransportScheduleCallback {
    /**
     * One instance answers every interface from this same value; for example, kind 13 gives the
     * accelerate curve from getInterpolation, the resume branch from a and an IOException from
     * get.
     */
    public final int kind;

    public CallbackAdapter(int i) {
        this.kind = i;
    }

    // Shared helpers that build a message and throw.
    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwIllegalArgument(Object first, Object second, Object third) {
        // The empty-string start makes + concatenate text instead of adding numbers, and null
        // arguments appear as the text null; for example, ("a", 1, null) gives "a1null".
        throw new IllegalArgumentException("" + first + second + third);
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Finishes a message the caller has already begun in builder, changing that builder; for
     * example, a builder holding "size 2" with minimum 5 yields "size 2 is less than minimum 5.".
     */
    public static void throwLessThanMinimum(Object minimum, StringBuilder builder) {
        builder.append((Object) " is less than minimum ");
        builder.append(minimum);
        builder.append('.');
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithFloat(String prefix, float value, Object suffix) {
        // The float is appended in Java's float text form, so prefix "width ", 1.5f and suffix
        // "px" give "width 1.5px".
        String message = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentWithFloats(String prefix, float value, Object middle, float value2) {
        String message = new StringBuilder(prefix).append(value).append(middle).append(value2).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntime(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    @Override
    public void a(Transition.TransitionListener transitionListener, Transition transition, boolean z) {
        // Start and end forward the boolean z, while cancel, pause and resume do not; every kind
        // other than 19 to 22, including 0, resumes.
        switch (this.kind) {
            case 19:
                transitionListener.onTransitionStart(transition, z);
                return;
            case 20:
                transitionListener.onTransitionEnd(transition, z);
                return;
            case 21:
                transitionListener.onTransitionCancel(transition);
                return;
            case 22:
                transitionListener.onTransitionPause(transition);
                return;
            default:
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    @Override
    public int countLength(Editable editable) {
        int i = TextInputLayout.I0;
        // A null editable counts as length 0 rather than throwing.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public FileAttribute get() throws IOException {
        switch (this.kind) {
            case 2:
                // rw------- gives the owner read and write and nothing to group or others; kind 3
                // adds owner execute.
                return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"));
            case 3:
                return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"));
            default:
                // Kinds other than 2 and 3 fail here, naming the default FileSystem in the
                // message.
                throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
        }
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect1) {
        switch (this.kind) {
            case 6:
                return rect.overlaps(rect1);
            case 7:
                // Requires full containment with shared edges allowed, and an empty rect1 never
                // includes anything; for example, rect (10,10,20,20) in rect1 (0,0,16,16) fails
                // because right 20 exceeds 16.
                return !rect1.isEmpty() && rect.getLeft() >= rect1.getLeft() && rect.getRight() <= rect1.getRight() && rect.getTop() >= rect1.getTop() && rect.getBottom() <= rect1.getBottom();
            default:
                // Other kinds test only rect's center; for the same rect (10,10,20,20) and rect1
                // (0,0,16,16), the center (15,15) lies inside, so the result is true.
                return rect1.contains_k_4lQ0M(rect.getCenter_F1C5BW0());
        }
    }

    @Override
    public float getInterpolation(float f) {
        switch (this.kind) {
            case 12:
                // Each call looks the curve up again by name and narrows its double result to
                // float.
                return (float) Easing.getInterpolator("standard").get(f);
            case 13:
                return (float) Easing.getInterpolator("accelerate").get(f);
            case 14:
                return (float) Easing.getInterpolator("decelerate").get(f);
            case 15:
                return (float) Easing.getInterpolator("linear").get(f);
            case 16:
                return (float) Easing.getInterpolator("anticipate").get(f);
            case 17:
                return (float) Easing.getInterpolator("overshoot").get(f);
            default:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
        }
    }

    @Override
    public void onSchedule(Exception exc) {
    }
}
