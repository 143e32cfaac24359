/*
 * Zero-argument lambda that reports whether the offset provider's current value differs from a
 * fixed constant. The mask clears bit 63 and bit 31 of the packed value before the comparison.
 * Each variant performs the same check.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SpecifiedOffsetCheck implements Function0 {
    public final int variant;
    public final OffsetProvider offsetProvider;

    public SpecifiedOffsetCheck(OffsetProvider offsetProvider, int i) {
        this.variant = i;
        this.offsetProvider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        switch (i) {
            case 0:
                return Boolean.valueOf((this.offsetProvider.provide_F1C5BW0() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.offsetProvider.provide_F1C5BW0() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
