/*
 * A base modifier node for drawing a path that morphs between a start and an end shape, with the
 * morph progress driven by a coroutine animation. writePathForProgress fills a caller-supplied
 * Path from whichever of the morph, end shape or start shape in shapes is available.
 * restartMorphAnimation replaces any running animation with a new linear run that moves
 * progressState toward 1. Subclasses supply canAnimate, which gates each restart, and also
 * invalidateDrawCache and updateShapes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.internal.toPath
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class MorphPathAnimatedNode : DelegatingNode {
    var startColor: Color
    var endColor: Color
    var startStroke: Stroke
    var endStroke: Stroke
    var morphProgress: Float
    var amplitude: Dp
    var period: Dp
    var animation: Animatable<Float, AnimationVector1D>? = null
    var animationJob: Job? = null
    val shapes: MorphShapes = MorphShapes()
    val pathCache: PathCache = PathCache()
    val progressState: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * steps stays -1 until it is set. Any value of 0 or below makes restartMorphAnimation reset
     * progress to 0 instead of animating.
     */
    var steps: Int = -1
    constructor(
        startColor: Color,
        endColor: Color,
        startStroke: Stroke,
        endStroke: Stroke,
        morphProgress: Float,
        amplitude: Dp,
        period: Dp,
    ) : super() {
        this.startColor = startColor
        this.endColor = endColor
        this.startStroke = startStroke
        this.endStroke = endStroke
        this.morphProgress = morphProgress
        this.amplitude = amplitude
        this.period = period
    }

    fun writePathForProgress(
        t: Float,
        isClosed: Boolean,
        target: Path,
    ) {
        // The morph takes precedence at any t. Without it, the end shape is used only at exactly t
        // == 1 and the start shape otherwise; if that shape is also null, target is left
        // unwritten.
        val morph = shapes.morph
        if (morph != null) {
            morph.toPath(
                t,
                target,
                repeatPath = isClosed,
                rotationPivotX = 0.5f,
                rotationPivotY = 0.5f)
        } else if (t == 1f && shapes.endShape != null) {
            shapes.endShape?.let { shape ->
                shape.toPath(
                    target,
                    repeatPath = isClosed)
            }
        } else {
            shapes.startShape?.let { shape ->
                shape.toPath(
                    target,
                    repeatPath = isClosed)
            }
        }
    }

    fun restartMorphAnimation() {
        // The old job and Animatable are dropped first, so even an early return leaves no
        // animation running.
        animationJob?.cancel()
        animationJob = null
        animation = null
        // An early return here leaves progressState at its last value, unlike the fall-through at
        // the end, which resets it to 0.
        if (!isAttached || !coroutineScope.isActive || !canAnimate()) {
            return
        }
        val state = progressState
        val period = period
        val amp = amplitude
        if (period.value > 0 && amp.value > 0) {
            val steps = steps
            if (steps > 0) {
                // Duration scales with amplitude over period times steps and is floored at 50 ms.
                // For example, amplitude 2, period 4 and steps 3 give 0.5 × 1000 × 3 = 1500 ms,
                // while amplitude 0.01, period 1 and steps 1 give 10, which is raised to 50.
                val duration = Math.round(amp.value / period.value * 1000 * steps).coerceAtLeast(50)
                // The run starts from the current progress but keeps the full duration, so a
                // restart near 1 covers the remaining distance more slowly.
                val startValue = state.floatValue
                val anim = Animatable(startValue)
                animation = anim
                animationJob =
                    coroutineScope.launch {
                        anim.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
                        ) {
                            // Each frame's value is copied into progressState.
                            state.floatValue = value
                        }
                    }
                return
            }
        }
        state.floatValue = 0f
    }

    abstract fun canAnimate(): Boolean

    abstract fun invalidateDrawCache()

    abstract fun updateShapes()
}
