/*
 * Choreographer frame callback with two uses, chosen by the constructor. The continuation form
 * resumes a waiting coroutine with the frame time in nanoseconds. The ProfileInstallerInitializer
 * form keeps only the context and, on the frame, posts a ProfileInstallTask for it to the main
 * looper after a random delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class StartupFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public StartupFrameCallback(CancellableContinuation continuation) {
        this.kind = 0;
        this.payload = continuation;
    }

    public StartupFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.payload = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                CancellableContinuation continuation = (CancellableContinuation) obj;
                HandlerDispatcher handlerDispatcher = HandlerDispatcherKt.Main;
                // resumeUndispatched with the main dispatcher lets the coroutine continue inside
                // this frame callback, without a new dispatch, when that dispatcher is its own.
                continuation.resumeUndispatched(Dispatchers.getMain(), Long.valueOf(frameTimeNanos));
                return;
            default:
                Context context = (Context) obj;
                // Messages from an async handler are not held back by sync barriers, so the
                // delayed task does not wait behind pending layout traversals.
                Handler handlerAsync = Handler.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms, e.g. 250 gives 5250.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handlerAsync.postDelayed(new ProfileInstallTask(context, 2), jitter + 5000);
                return;
        }
    }
}
