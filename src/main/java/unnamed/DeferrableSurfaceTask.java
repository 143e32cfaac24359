/*
 * Runs one action on a DeferrableSurface, chosen by kind: 0 passes it to remove on l.p, 1 closes
 * it, and every other value decrements its use count. Nothing stops the same instance from
 * repeating its action if it is run twice.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceTask implements Runnable {
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceTask(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeferrableSurface deferrableSurface = this.surface;
        switch (this.kind) {
            case 0:
                androidx.camera.camera2.internal.l.p.remove(deferrableSurface);
                return;
            case 1:
                deferrableSurface.close();
                return;
            default:
                deferrableSurface.decrementUseCount();
                return;
        }
    }
}
