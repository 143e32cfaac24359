/*
 * Combines small callbacks, picked by the interfaces the class implements, with static helpers
 * that build an exception message and throw. The callbacks are a Media3 listener-iteration hook, a
 * log sink forwarding to Timber, a cache key factory, a no-op cancellation handle and a
 * colour-space DoubleFunction. decode is a plain method. Every static helper is declared void yet
 * always throws, so a caller must still write its own return or throw after the call to satisfy
 * the compiler.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.fragment.app.Fragment;
import androidx.media3.common.FlagSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.common.io.BaseEncoding;
import com.polidea.rxandroidble2.LogOptions;

import java.io.EOFException;
import java.io.IOException;
import java.net.URL;
import java.util.ConcurrentModificationException;

import kotlinx.serialization.UnknownFieldException;

import timber.log.Timber;

public final class ThrowHelper implements ListenerSet.IterationFinishedEvent, LogOptions.Logger, CacheKeyFactory, CancellationHandle, DoubleFunction {
    public final int id;

    public ThrowHelper(int id) {
        this.id = id;
    }

    /**
     * A view binding found no view for a required id.
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public final void cancel() {
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        ColorSpaces spaces = ColorSpaces.INSTANCE;
        // The curve arguments are the same on every call, so the result depends on d alone.
        return ColorSpaceKt.absRcpResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
    }

    @Override // com.polidea.rxandroidble2.LogOptions.Logger
    public final void log(int level, String tag, String message) {
        // Passes the level straight to Timber and drops the tag, so the tag comes from Timber's
        // own handling.
        Timber.log(level, message);
    }

    public final Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        try {
            return BitmapUtil.decode(data, length, null, -1);
        } catch (ParserException e) {
            // A parse failure keeps both sizes in the message, so a truncated input shows up as an
            // input length below data.length, for example 100 and 80.
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
                    + data.length + ", input length = " + length + ")", e);
        } catch (IOException e2) {
            // Any other IOException is wrapped without an extra message.
            throw new ImageDecoderException(e2);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        // Only checks the listener type; there is nothing else to do.
        Object preloadListener = listener;
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        String str = dataSpec.key;
        // An explicit key wins. Otherwise the URI string is the key, so two specs with the same
        // URI and no key map to the same cache entry.
        return str != null ? str : dataSpec.uri.toString();
    }

    public static void throwUnsupportedOperation() {
        // Throws with no message.
        throw new UnsupportedOperationException();
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwIllegalArgumentEndingWithChar(int ch, String prefix) {
        // The int is cast to a char, keeping only its low 16 bits. For example, prefix "got " with
        // ch 'x' gives "got x".
        throw new IllegalArgumentException(new StringBuilder(prefix).append((char) ch).toString());
    }

    public static void throwIllegalArgumentWithParts(int ch, String prefix, Object first, Object second, Object third) {
        // Parts are appended with no separators, and the char comes last.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third)
                .append((char) ch).toString());
    }

    public static void throwNewlineNotFound(long limit, Object content) {
        // The literal is a backslash followed by n, not a newline character. For example, limit 5
        // and content abc give "\n not found: limit=5 content=abc" followed by an ellipsis.
        String message = "\\n not found: limit=" + limit + " content=" + content + "\u2026";
        // Throws the checked exception without declaring it.
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwAlreadyAttached(Fragment fragment, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalArgumentWithTwoInts(Object middle, int first, int last, String prefix) {
        // The message order differs from the parameter order: prefix, first, middle, last. For
        // example, prefix "range ", first 2, middle ".." and last 5 give "range 2..5".
        String message = new StringBuilder(prefix).append(first).append(middle).append(last).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithInt(Object suffix, int number, String prefix) {
        // The message is prefix, number, suffix; for example, "size " with 3 and " too big" gives
        // "size 3 too big".
        String message = new StringBuilder(prefix).append(number).append(suffix).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNumberFormat(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new NumberFormatException(message);
    }

    public static void throwIllegalArgumentWithFiveParts(Object first, String prefix, Object second, Object third,
            Object fourth, Object fifth) {
        // Although first is declared before prefix, the prefix leads the message, followed by
        // first through fifth with no separators.
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .append(fifth).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwUnsupportedOperationWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        // Formats with the default locale. If the format does not fit args, String.format throws
        // its own IllegalFormatException before the IllegalArgumentException is reached.
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwDecodingException(int number, String prefix) throws BaseEncoding.DecodingException {
        String message = new StringBuilder(prefix).append(number).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Same behaviour as fail.
     */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwEof() {
        // Throws the checked exception without declaring it.
        throw sneakyThrow(new EOFException());
    }

    public static void throwAssertionWithValue(Object value, String prefix) {
        // Throws an AssertionError whose message is prefix followed by value, for example "state "
        // with 7 giving "state 7".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    public static void throwIllegalArgumentWithObject(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler asks for no throws
     * clause for the checked exception. The erased cast does nothing at run time. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), so the statement
     * ends the method for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
