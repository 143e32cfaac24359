/*
 * Packs many unrelated zero-argument actions into one Function0, where kind picks the action and
 * target is the object it acts on. Each branch casts the target to the type that action needs, so
 * kind and target must match or invoke throws ClassCastException. Most branches are one call that
 * reads, toggles or wraps something on the target. Kind 13 is a full image decode: a bounds-only
 * pass reads size, MIME type and EXIF, which set the options for a second pass that decodes the
 * bitmap.
 */
package unnamed

import android.app.Dialog
import android.app.Fragment
import android.content.AbstractThreadedSyncAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.test.AbstractMainTestClock
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.CoroutineLiveData
import androidx.loader.content.Loader

import coil3.asImage
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.ExifUtils
import coil3.decode.calculateInSampleSize
import coil3.decode.computeDstSize
import coil3.decode.computeSizeMultiplier
import coil3.decode.isRotated
import coil3.decode.isSwapped
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.util.toSoftware

import com.velnoren.sensi.servicereminders.CreateFormFragmentViewModel

import kotlinx.coroutines.launch

import okio.buffer

import org.joda.time.format.DateTimeFormat
import org.kodein.di.android.ActivityRetainedScope

import kotlin.math.roundToInt

/**
 * Any kind not handled above 28 falls to the last branch, which formats a service reminder date
 * with the medium Joda date style.
 */
class ActionDispatcher2(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * with(target) makes the target the receiver, so every branch casts this rather than target.
     */
    override fun invoke(): Any? = with(target) {
        when (kind) {
            0 -> (this as kotlin.time.AbstractLongTimeSource).read()
            1 -> (this as AbstractMainTestClock).run {
                // Kind 1 runs the scheduler tasks that are due at its current time.
                scheduler.runCurrent()
            }
            2 -> "Failed to perform action ${(this as SemanticsPropertyKey<*>).name}"
            3 -> (this as ActivityRetainedScope.RetainedScopeFragment).run {
                // Reads an ordinal from the fragment's arguments and uses it to index the entries
                // list, then calls new_ on the chosen entry; missing arguments throw at the !! and
                // a bad ordinal throws when indexing.
                ActivityRetainedScope.a.entries[arguments!!.getInt("org.kodein.di.android.registryTypeOrdinal")].new_()
            }
            4 -> (this as androidx.compose.material.ripple.AndroidRippleIndicationInstance).run {
                (o)
                    .run {
                        // Flips the held boolean, so false becomes true and true becomes false.
                        value = value == false
                    }
            }
            5 -> (this as androidx.compose.material.ripple.AndroidRippleNode).run {
                invalidateDraw()
            }
            6 -> (this as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider).data()
            // Kinds 7 to 11 and 24 return a fresh iterator over the target array or iterable.
            7 -> (this as CharArray).iterator()
            8 -> (this as FloatArray).iterator()
            9 -> (this as BooleanArray).iterator()
            10 -> (this as Array<*>).iterator()
            11 -> (this as DoubleArray).iterator()
            // Kinds 12 and 15 return the target unchanged, so the cast only checks its type.
            12 -> (this as AnnotatedString)
            13 -> (this as BitmapFactoryDecoder).run {
                val headerDecoder = BitmapFactory.Options()
                val options = b
                // BitmapFactory reports failure with a null result, so read errors are caught by
                // this wrapper and rethrown after each pass.
                val exceptionCapturingSource = ExceptionCapturingSource(a.source())
                val headerSource = exceptionCapturingSource.buffer()
                headerDecoder.inJustDecodeBounds = true
                // peek reads ahead without consuming the buffer, so the full decode later starts
                // again from the first byte.
                BitmapFactory.decodeStream(headerSource.peek().inputStream(), null, headerDecoder)
                // Rethrow captured exceptions.
                exceptionCapturingSource.exception?.let { throw it }
                // Must be cleared before the second pass, or that pass would again return only the
                // bounds and no bitmap.
                headerDecoder.inJustDecodeBounds = false
                val exif = ExifUtils.getExifData(headerDecoder.outMimeType, headerSource, d)
                exceptionCapturingSource.exception?.let { throw it }
                with(headerDecoder) {
                    inMutable = false
                    options.colorSpace?.let { inPreferredColorSpace = it }
                    inPremultiplied = options.premultipliedAlpha
                    var bitmapConfig = options.bitmapConfig
                    if (exif.isFlipped || exif.isRotated) {
                        // Use a software bitmap for flipped or rotated images.
                        bitmapConfig = bitmapConfig.toSoftware()
                    }
                    // Use RGB_565 for JPEGs when it is allowed.
                    if (options.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 &&
                        headerDecoder.outMimeType == "image/jpeg") {
                        bitmapConfig = Bitmap.Config.RGB_565
                    }
                    // Keep RGBA_F16 for images stored in it, unless a hardware bitmap was requested.
                    if (headerDecoder.outConfig == Bitmap.Config.RGBA_F16 &&
                        bitmapConfig != Bitmap.Config.HARDWARE) {
                        bitmapConfig = Bitmap.Config.RGBA_F16
                    }
                    inPreferredConfig = bitmapConfig
                    // Calculate the size of the decoded bitmap.
                    var outWidth = headerDecoder.outWidth
                    var outHeight = headerDecoder.outHeight
                    // A zero or negative dimension means the header pass could not find the size.
                    if (outWidth > 0 && outHeight > 0) {
                        // When EXIF marks the axes as swapped, width and height are exchanged so
                        // the size math uses the shown orientation.
                        if (exif.isSwapped) {
                            val tmp = outWidth
                            outWidth = outHeight
                            outHeight = tmp
                        }
                        val dstSize = computeDstSize(
                            outWidth,
                            outHeight,
                            options.size,
                            options.scale,
                            options.maxBitmapSize
                        )
                        val dstWidth = dstSize.first
                        val dstHeight = dstSize.second
                        // Calculate the image's sample size.
                        inSampleSize = calculateInSampleSize(outWidth, outHeight, dstWidth, dstHeight, options.scale)
                        // Calculate the scaling factor.
                        var scale = computeSizeMultiplier(
                            outWidth / inSampleSize.toDouble(),
                            outHeight / inSampleSize.toDouble(),
                            dstWidth.toDouble(),
                            dstHeight.toDouble(),
                            options.scale
                        )
                        // With inexact precision the multiplier is capped at 1.0, so the image is
                        // never scaled up.
                        if (options.precision == Precision.INEXACT) {
                            scale = scale.coerceAtMost(1.0)
                        }
                        val isScaled = scale != 1.0
                        inScaled = isScaled
                        if (isScaled) {
                            // BitmapFactory scales by inTargetDensity over inDensity, and putting
                            // Int.MAX_VALUE on one side keeps the ratio precise; for scale 0.5
                            // inDensity is 2147483647 and inTargetDensity rounds to 1073741824, a
                            // ratio of about 0.5.
                            if (scale > 1) {
                                inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                inTargetDensity = Int.MAX_VALUE
                            } else {
                                inDensity = Int.MAX_VALUE
                                inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                            }
                        }
                    } else {
                        // Indicate that the size of the bitmap is unknown.
                        inSampleSize = 1
                        inScaled = false
                    }
                }
                // Decode the bitmap.
                var bitmap = headerSource.use { BitmapFactory.decodeStream(it.inputStream(), null, headerDecoder) }
                // use closes the source after decoding, and an error captured during this pass is
                // rethrown before the null check.
                exceptionCapturingSource.exception?.let { throw it }
                when {
                    bitmap != null -> {
                        // Giving the bitmap the display density lets BitmapDrawable draw it
                        // without rescaling.
                        bitmap.density = options.context.resources.displayMetrics.densityDpi
                        bitmap = ExifUtils.reverseTransformations(bitmap, exif)
                        // The second argument is true when subsampling or density scaling changed
                        // the decoded size.
                        DecodeResult(
                            BitmapDrawable(options.context.resources, bitmap).asImage(),
                            headerDecoder.inSampleSize > 1 || headerDecoder.inScaled
                        )
                    }
                    else -> {
                        // A null bitmap with no captured error means the data was read but not
                        // decodable; error throws IllegalStateException.
                        error("BitmapFactory returned a null bitmap. " + "Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) " + "as it's not encoded as a valid image format.")
                    }
                }
            }
            14 -> (this as BottomSheetScaffoldState).run { bottomSheetState.requireOffset() }
            15 -> (this as Rect)
            16 -> (this as ClockDialNode).run {
                // Launches the block built by e for this node and returns Unit instead of the Job.
                coroutineScope.launch(block = androidx.compose.material3.e(this, null))
                Unit
            }
            // Kinds 17 to 23 return the target's context or activity; kind 19 throws when no
            // activity is attached, and kind 20 can return null.
            17 -> (this as Loader<*>).run { context }
            18 -> (this as View).run { context }
            19 -> (this as androidx.fragment.app.Fragment).run { requireActivity() }
            20 -> (this as Fragment).run { activity }
            21 -> (this as AbstractThreadedSyncAdapter).run { context }
            22 -> (this as Dialog).run { context }
            23 -> (this as android.content.Loader<*>).run { context }
            24 -> (this as Iterable<*>).iterator()
            25 -> (this as CallbackHolder).run {
                // Returns true even when no callback is set.
                callback?.invoke()
                true
            }
            26 -> (this as LegacyTextFieldState).run { layoutResult }
            27 -> (this as Orientation).run { TextFieldScrollerPosition(this) }
            // Kind 28 sets m to null and returns Unit.
            28 -> (this as CoroutineLiveData<*>).run { m = null }
            else -> (this as CreateFormFragmentViewModel.ServiceReminderDate).run { dateTime.toString(DateTimeFormat.mediumDate()) }
        }
    }
}
