/*
 * Adapts the platform back-gesture callback to a Kotlin no-argument function, with the kind given
 * at construction choosing how the function is called when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter
implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackInvokedCallbackAdapter(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        // Kind 0 ignores a null function, kind 1 calls it directly, and any other kind
        // dereferences it first, so a null function throws there.
        switch (this.kind) {
            default: {
                Function0 callback = this.callback;
                callback.getClass();
                callback.invoke();
                return;
            }
            case 1: {
                this.callback.invoke();
                return;
            }
            case 0: {
                Function0 callback = this.callback;
                if (callback == null) return;
                callback.invoke();
                return;
            }
        }
    }
}
