/*
 * ContentObserver that ignores the selfChange flag and forwards each change notification to
 * zzkm.zzc(), dispatched through the Handler given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.zzkm;

public final class ContentChangeObserver extends ContentObserver {
    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        zzkm.zzc();
    }

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }
}
