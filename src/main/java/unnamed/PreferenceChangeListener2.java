/*
 * Reacts to any SharedPreferences change and ignores which key changed. Under the lock on c it
 * sets d to null and calls zzkm.zzc(). Then, under the store's own lock, it calls zza on each
 * listener in e, in list order.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.measurement.zzko;

import java.util.ArrayList;

public final class PreferenceChangeListener2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzko store;

    public PreferenceChangeListener2(zzko store) {
        this.store = store;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        zzko store = this.store;
        synchronized (store.c) {
            store.d = null;
            zzkm.zzc();
        }
        synchronized (store) {
            ArrayList listeners = store.e;
            // Size is read once before the loop, which runs entirely while holding the store's
            // monitor.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((zzjs) listener).zza();
            }
        }
    }
}
