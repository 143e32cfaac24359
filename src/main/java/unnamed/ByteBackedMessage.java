/*
 * Abstract zzlh subclass whose constructor accepts a byte array but reads nothing from it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlh;

public abstract class ByteBackedMessage extends zzlh {
    public ByteBackedMessage(byte[] data) {
    }
}
