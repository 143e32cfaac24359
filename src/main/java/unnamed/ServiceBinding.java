/*
 * Immutable holder pairing a service ComponentName with an IBinder.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding {
    public final IBinder binder;
    public final ComponentName componentName;

    public ServiceBinding(ComponentName componentName2, IBinder iBinder) {
        this.componentName = componentName2;
        this.binder = iBinder;
    }
}
