/*
 * A Function0 that returns the float given at construction, boxed as a Float, on every invoke.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class FloatValueFunction implements Function0 {
    public final float value;

    public FloatValueFunction(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // loads ProgressIndicatorKt's statics
        float unused = ProgressIndicatorKt.a;
        return this.value;
    }
}
