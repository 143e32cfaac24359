/*
 * Turns one stored producer function into a one-argument Compose callback whose behavior is fixed
 * by the integer kind given at construction. invoke casts its argument to the type that kind
 * expects and calls producer. Depending on the kind, it then writes the produced value into the
 * argument (layer alpha, a rect fill, progress semantics), returns it, tests it, or discards it.
 * The casts throw ClassCastException when the argument or the produced value has another type, so
 * each instance must be paired with the call site its kind was built for.
 */
package unnamed

import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density

/**
 * producer is called again on every invoke, so each call sees its current value; kind is not
 * range-checked, and any value other than 0 to 15 takes the else branch.
 */
class ComposeLambdaDispatcher2(val producer: () -> Any, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 6 set the layer alpha from any Number, so a Double 0.5 becomes 0.5f.
            0 -> {
                value as GraphicsLayerScope
                value.alpha = (producer() as Number).toFloat()
            }

            1 -> {
                value as GraphicsLayerScope
                value.alpha = (producer() as Number).toFloat()
            }

            2 -> {
                value as DrawScope
                value.drawRect(producer() as Color)
            }

            // Kinds 3, 5, 9 and 10 only check the argument's type and run producer for its
            // effects; its result is dropped and Unit is returned.
            3 -> {
                value as PointerInputChange
                producer()
            }

            // Kinds 4, 7 and 8 report progress on a 0 to 1 range; NaN becomes 0, but this code
            // does not clamp other values, so 1.5 is passed on as 1.5.
            4 -> {
                value as SemanticsPropertyReceiver
                value.progressBarRangeInfo = ProgressBarRangeInfo(
                    current = (producer() as Float).takeUnless {
                        it.isNaN()
                    } ?: 0.0f,
                    range = RangeUtil.rangeTo(0.0f, 1.0f)
                )
            }

            5 -> {
                value as Throwable
                producer()
            }

            6 -> {
                value as GraphicsLayerScope
                value.alpha = (producer() as Number).toFloat()
            }

            7 -> {
                value as SemanticsPropertyReceiver
                value.progressBarRangeInfo = ProgressBarRangeInfo(
                    current = (producer() as Float).takeUnless {
                        it.isNaN()
                    } ?: 0.0f,
                    range = RangeUtil.rangeTo(0.0f, 1.0f)
                )
            }

            8 -> {
                value as SemanticsPropertyReceiver
                value.progressBarRangeInfo = ProgressBarRangeInfo(
                    current = (producer() as Float).takeUnless {
                        it.isNaN()
                    } ?: 0.0f,
                    range = RangeUtil.rangeTo(0.0f, 1.0f)
                )
            }

            9 -> {
                value as Boolean
                producer()
            }

            10 -> {
                value as Offset
                producer()
            }

            11 -> {
                value as Density
                // Kinds 11 and 14 ignore the Density and return the produced Offset unchanged.
                return producer() as Offset
            }

            12 -> {
                // Returns whatever producer yields, with no cast, null included.
                return producer()
            }

            // Yields true when any produced media type is the wildcard or is a MIME type that the
            // dragged clip description declares; with no clip description only the wildcard
            // matches, and an empty list gives false.
            13 -> {
                val clipData = (value as DragAndDropEvent).toAndroidDragEvent().clipDescription
                return (producer() as Iterable<MediaType>).any { mediaType: MediaType ->
                    mediaType == MediaType.Companion.all || (clipData != null && clipData.hasMimeType(
                        mediaType.representation
                    ))
                }
            }

            14 -> {
                value as Density
                return producer() as Offset
            }

            // Clamps before the NaN check, which still works because coerceIn returns NaN
            // unchanged: 1.4 becomes 1.0 and NaN becomes 0.
            15 -> {
                value as SemanticsPropertyReceiver
                value.progressBarRangeInfo = ProgressBarRangeInfo(
                    current = (producer() as Number).toFloat().coerceIn(0f, 1f).takeUnless { it.isNaN() } ?: 0.0f,
                    range = RangeUtil.rangeTo(0.0f, 1.0f)
                )
            }

            else -> {
                // Replaces NaN with 0 first and clamps afterwards, so -0.2 becomes 0 and 1.3
                // becomes 1.
                value as SemanticsPropertyReceiver
                value.progressBarRangeInfo = ProgressBarRangeInfo(
                    current = ((producer() as Float).takeUnless {
                        it.isNaN()
                    } ?: 0.0f).coerceAtLeast(0.0f).coerceAtMost(1.0f),
                    range = RangeUtil.rangeTo(0.0f, 1.0f)
                )
            }
        }
        // Branches that write into their argument fall through to here and return Unit.
        return Unit
    }
}
