/*
 * Supplies a byte count equal to a fixed fraction of the context's total available memory,
 * recomputed on each call and truncated toward zero, e.g. 0.25 of 4,000,000,000 bytes gives
 * 1,000,000,000.
 */
package unnamed;

import android.content.Context;

import coil3.util.ContextsKt;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheSizeSupplier implements Function0 {
    public final double fraction;
    public final Context context;

    public MemoryCacheSizeSupplier(Context context, double fraction) {
        this.fraction = fraction;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return Long.valueOf((long) (this.fraction * ((double) ContextsKt.totalAvailableMemoryBytes(this.context))));
    }
}
