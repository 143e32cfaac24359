/*
 * Adapts the zzdb interface: next() returns whatever zza() yields, and remove() always throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public abstract class BaseIterator implements zzdb {
    @Override
    public final Object next() {
        return zza();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
