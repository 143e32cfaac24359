/*
 * Passes a background-state change on to registered FirebaseApp instances: for each app in the
 * static map FirebaseApp.l whose flag e reads true, it calls d with the new state.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseAppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (FirebaseApp.k) {
            // The map values are copied into a new list under the FirebaseApp.k lock, so the loop
            // does not walk the live map while d runs.
            for (FirebaseApp firebaseApp : new ArrayList<FirebaseApp>(FirebaseApp.l.values())) {
                if (firebaseApp.e.get()) {
                    firebaseApp.d(z);
                }
            }
        }
    }
}
