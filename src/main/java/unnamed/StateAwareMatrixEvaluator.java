/*
 * A MatrixEvaluator that writes each evaluated fraction into the shared MatrixTransitionState
 * before interpolating. Any code reading matrixFraction therefore sees the progress of the most
 * recent evaluation.
 */
package unnamed;

import android.graphics.Matrix;

import com.google.android.material.animation.MatrixEvaluator;

public final class StateAwareMatrixEvaluator extends MatrixEvaluator {

    public final MatrixTransitionState state;

    public StateAwareMatrixEvaluator(MatrixTransitionState state) {
        this.state = state;
    }

    @Override
    public final Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        state.matrixFraction = fraction;
        return super.evaluate(fraction, startValue, endValue);
    }
}
