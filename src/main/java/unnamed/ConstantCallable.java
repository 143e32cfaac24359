/*
 * Returns a value chosen by kind. The default creates a fresh zzy, kinds 0 and 2 to 5 read a
 * static field of a holder class, and kind 1 returns null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzy;

import java.util.concurrent.Callable;

public final class ConstantCallable
implements Callable {
    /**
     * Kind 6 has no case, so DEFAULT creates a new zzy on each call.
     */
    public static final ConstantCallable DEFAULT = new ConstantCallable(6);
    public final int kind;

    public ConstantCallable(int n) {
        this.kind = n;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return new zzy();
            }
            case 0: {
                return MainThreadHolder.mainDispatcher;
            }
            case 1: {
                return null;
            }
            case 2: {
                return SharedValueHolder.value;
            }
            case 3: {
                return SharedResultHolder.value;
            }
            case 4: {
                return SharedObjectHolder.value;
            }
            // Case 5 is empty and leaves the switch, reaching the final return.
            case 5: 
        }
        return SharedInstanceHolder.value;
    }
}
