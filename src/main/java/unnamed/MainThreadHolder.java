/*
 * Exposes one static dispatcher built on a Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final HandlerDispatcher2 mainDispatcher = new HandlerDispatcher2(new Handler(Looper.getMainLooper()), false);
}
