/*
 * Location callback for a single current-location request. The first result completes the waiting
 * task, then the callback asks the location client to unregister it under a key built from this
 * instance and a fixed tag.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

// Completes the task with the last location, then asks the client to drop this callback.
public final class CurrentLocationCallback extends LocationCallback {
  public final TaskCompletionSource taskSource;
  public final zzdz locationClient;

  public CurrentLocationCallback(zzdz locationClient, TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
    this.locationClient = locationClient;
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    // trySetResult does not throw if the task is already completed, so a later result is dropped.
    taskSource.trySetResult(locationResult.getLastLocation());
    // A RemoteException here is swallowed, and the task is already completed, so the caller still
    // gets its location.
    try {
      locationClient.zzw(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource());
    } catch (RemoteException remoteException) {
      // Ignored.
    }
  }
}
