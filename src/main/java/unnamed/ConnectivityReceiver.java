/*
 * Broadcast receiver with two modes, picked by the constructor. Kind 0 is built with a
 * CallbackConsumer and an emitter, and it sends a location-provider check to the emitter on every
 * broadcast. Kind 1 needs a SyncTask in target before registerConnectivityReceiver is called. It
 * then waits until isDeviceConnected() is true, passes the task and 0L to FirebaseMessaging.b,
 * unregisters and clears target.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.polidea.rxandroidble2.internal.util.LocationServicesOkObservableApi23Factory;

import io.reactivex.ObservableEmitter;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * The CallbackConsumer for kind 0; for kind 1, the Context used for registering, kept so that
     * onReceive unregisters from that same Context.
     */
    public Object source;
    public Object target;

    public ConnectivityReceiver() {
        this.kind = 1;
    }

    public ConnectivityReceiver(CallbackConsumer callbackConsumer, ObservableEmitter observableEmitter) {
        this.kind = 0;
        this.source = callbackConsumer;
        this.target = observableEmitter;
    }

    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask syncTask = (SyncTask) this.target;
        // With no SyncTask in target, nothing is registered.
        if (syncTask != null) {
            Context context = syncTask.messaging.c;
            this.source = context;
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                boolean locationProviderOk = ((LocationServicesOkObservableApi23Factory) ((CallbackConsumer) this.source).factory).b.isLocationProviderOk();
                ((ObservableEmitter) this.target).onNext(locationProviderOk);
                return;
            default:
                SyncTask syncTask = (SyncTask) this.target;
                // While the device is not connected, the receiver stays registered and waits for
                // the next broadcast.
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    SyncTask syncTask2 = (SyncTask) this.target;
                    syncTask2.messaging.getClass();
                    FirebaseMessaging.b(0L, syncTask2);
                    Context context2 = (Context) this.source;
                    if (context2 != null) {
                        context2.unregisterReceiver(this);
                    }
                    // With target cleared, any later broadcast does nothing, so the sync starts at
                    // most once per registration.
                    this.target = null;
                    return;
                }
                return;
        }
    }
}
