/*
 * ListenerHolder notifier. Each notification casts the held listener to LocationCallback, which
 * fails with ClassCastException for any other type, then calls zzc on the holder's delegate. A
 * failed notification is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

public final class CurrentLocationNotifier implements ListenerHolder.Notifier {
  public final CurrentLocationHolder holder;

  public CurrentLocationNotifier(CurrentLocationHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void notifyListener(Object o) {
    LocationCallback listener = (LocationCallback) o;
    holder.delegate.zzc();
  }

  @Override
  public final void onNotifyListenerFailed() {}
}
