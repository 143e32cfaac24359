/*
 * Remote call for the Google Play services API layer. accept receives the location client and a
 * TaskCompletionSource, then registers the stored listener for the stored location request. Mode 0
 * uses zzs and any other mode uses zzt. Both hand the client the same listener, request and
 * source, and the source carries the outcome back to the caller's task.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRequestCall implements RemoteCall {
    public final int mode;
    public final LocationListenerHolder listener;
    public final LocationRequest request;

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) {
        int mode = this.mode;
        LocationRequest request = this.request;
        LocationListenerHolder listener = this.listener;
        // RemoteCall passes both arguments untyped, so they are cast to the task source and client
        // type that the client methods take.
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        zzdz client = (zzdz) obj;
        switch (mode) {
            case 0:
                {
                    Api.ClientKey clientKey = zzbi.j;
                    client.zzs(listener, request, source);
                    return;
                }
            default:
                {
                    Api.ClientKey clientKey = zzbi.j;
                    client.zzt(listener, request, source);
                    return;
                }
        }
    }

    /**
     * The mode chosen here fixes which client method accept calls.
     */
    public LocationRequestCall(LocationListenerHolder listener, LocationRequest locationRequest, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.request = locationRequest;
    }
}
