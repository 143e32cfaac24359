/*
 * Defers a call on a camera2 object that settles a future's completer: run picks one of two
 * methods by the kind fixed at construction.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {
    public final int kind;
    public final androidx.camera.camera2.internal.j camera;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterRunnable(androidx.camera.camera2.internal.j camera, CallbackToFutureAdapter.Completer completer, int i) {
        this.kind = i;
        this.camera = camera;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls f with the completer; every other value, negative included, calls b.
        switch (this.kind) {
            case 0:
                this.camera.f(this.completer);
                break;
            default:
                this.camera.b(this.completer);
                break;
        }
    }
}
