/*
 * Adapts a transform-animation step to a one-argument lambda. The value passed in is used as the
 * AnimationScope and forwarded, with transform and delta, to one of two helpers. Kind 0 selects
 * the helper taking an object ref, and any other kind selects the one taking a long ref.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.`TransformableStateKt$a`
import androidx.compose.foundation.gestures.`TransformableStateKt$b`
import java.io.Serializable
import kotlin.jvm.internal.Ref

public class TransformAnimationLambda(
    @JvmField val ref: Serializable,
    @JvmField val transform: TransformScope,
    @JvmField val delta: Long,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(scope: Any?): Any? {
        return when (kind) {
            // ref's runtime type must match kind; a mismatched pair throws ClassCastException.
            0 -> (ref as Ref.ObjectRef<*>)
                .let { `TransformableStateKt$a`.a(it, transform, delta, scope as AnimationScope<*, *>) }
            else -> (ref as Ref.LongRef)
                .let { `TransformableStateKt$b`.a(it, transform, delta, scope as AnimationScope<*, *>) }
        }
    }
}
