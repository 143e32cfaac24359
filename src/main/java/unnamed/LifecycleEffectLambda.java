/*
 * Replays a captured lifecycle effect call with the Composer passed as the first argument. Kind 0
 * calls LifecycleStartEffect and any other kind calls LifecycleResumeEffect, using the same keys,
 * owner, effect block and defaultMask each time. Each call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
    public final int kind;
    public final Object key1;
    public final Object key2;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 onEffect;
    public final int changed;
    public final int defaultMask;

    public LifecycleEffectLambda(Object obj, Object obj2, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.key1 = obj;
        this.key2 = obj2;
        this.lifecycleOwner = lifecycleOwner;
        this.onEffect = function1;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int i = this.changed;
                // The saved changed flags get bit 0 set before updateChangedFlags, so a stored 6
                // goes in as 7. The resume branch below does the same.
                LifecycleEffectKt.LifecycleStartEffect(this.key1, this.key2, this.lifecycleOwner, this.onEffect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultMask);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i2 = this.changed;
                LifecycleEffectKt.LifecycleResumeEffect(this.key1, this.key2, this.lifecycleOwner, this.onEffect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
