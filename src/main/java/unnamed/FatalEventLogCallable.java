/*
 * Callable that logs one analytics event named _ae, with fatal set to 1 and the given timestamp in
 * milliseconds. It logs through logEvent on core's k field and returns null.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.common.b;

import java.util.concurrent.Callable;

public final class FatalEventLogCallable implements Callable {
  public final b core;
  public final long timestampMillis;

  public FatalEventLogCallable(b core, long timestampMillis) {
    this.core = core;
    this.timestampMillis = timestampMillis;
  }

  @Override
  public final Object call() {
    Bundle params = new Bundle();
    params.putInt("fatal", 1);
    params.putLong("timestamp", timestampMillis);
    core.k.logEvent("_ae", params);
    return null;
  }
}
