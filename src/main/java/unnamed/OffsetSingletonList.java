/*
 * Single-element list view over a shared array. The size is always 1, whatever length is passed
 * in, and get(0) reads elements[offset].
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzaz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

import java.util.Objects;

public final class OffsetSingletonList extends zzcs {
    private final transient Object[] elements;
    private final transient int length;
    private final transient int offset;

    public OffsetSingletonList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        zzaz.zza(i, length, "index");
        // requireNonNull makes a null array slot throw NullPointerException rather than be
        // returned.
        return Objects.requireNonNull(elements[i + i + offset]);
    }

    @Override
    public final int size() {
        return length;
    }
}
