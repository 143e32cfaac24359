/*
 * Turns location callbacks into listener notifications: each callback wraps its data in a notifier
 * object and posts it through the listener holder that zzdr.zza returns.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.zzy;

public final class LocationCallbackAdapter extends zzy {
    public final zzdr notifier;

    public LocationCallbackAdapter(zzdr notifier) {
        this.notifier = notifier;
    }

    @Override // com.google.android.gms.location.zzy
    public final void zzd(Location location) {
        this.notifier.zza().notifyListener(new LocationNotifier(location));
    }

    @Override // com.google.android.gms.location.zzy
    public final void zze() {
        // The event carries this adapter rather than any location.
        this.notifier.zza().notifyListener(new CallbackEventNotifier(this));
    }
}
