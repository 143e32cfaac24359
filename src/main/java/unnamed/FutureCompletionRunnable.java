/*
 * Only when future.a still refers to this runnable does it pass zzdz.a(result) to zzdz.f.G0, and
 * it calls zzdz.c on the future only if that call returns true.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzet;

public final class FutureCompletionRunnable implements Runnable {
    public final zzdz future;
    public final zzet result;

    public FutureCompletionRunnable(zzdz future, zzet result) {
        this.future = future;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.future.a == this) {
            if (zzdz.f.G0(this.future, this, zzdz.a(this.result))) {
                zzdz.c(this.future);
            }
        }
    }
}
