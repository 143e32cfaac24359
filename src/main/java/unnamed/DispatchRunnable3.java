/*
 * Deferred call packed into a Runnable: the kind picks the operation and run casts the stored
 * target and argument to the types that operation needs. Kind 0 removes a capture callback from a
 * session config builder, 1 passes a Surface to a listener, 2 to 4 forward video-renderer events,
 * 5 updates view tags for a transition, 6 reports a started rear-display session, and any other
 * kind binds a target to a Lifecycle.
 */
package unnamed;

import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.SessionConfig;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;

public final class DispatchRunnable3
implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                LifecycleBinder.bind((LifecycleTarget)this.target, (Lifecycle)this.argument);
                return;
            }
            case 6: {
                ((WindowAreaControllerImpl.RearDisplaySessionConsumer)this.target).b.onSessionStarted((RearDisplaySessionImpl)this.argument);
                return;
            }
            case 5: {
                ViewTransition viewTransition = (ViewTransition)this.target;
                View[] views = (View[])this.argument;
                // A tag key of -1 skips that step; otherwise every view gets the current
                // System.nanoTime under the first key, and the second key is then cleared to null.
                if (viewTransition.p != -1) {
                    for (View view : views) {
                        view.setTag(viewTransition.p, (Object)Long.valueOf((long)System.nanoTime()));
                    }
                }
                if (viewTransition.q == -1) return;
                for (View view : views) {
                    view.setTag(viewTransition.q, null);
                }
                return;
            }
            case 4: {
                // Kinds 2 to 4 forward to the same listener field of the dispatcher, differing
                // only in the event passed.
                Util.castNonNull(((VideoRendererEventListener.EventDispatcher)this.target).b).onVideoDecoderReleased((String)this.argument);
                return;
            }
            case 3: {
                Util.castNonNull(((VideoRendererEventListener.EventDispatcher)this.target).b).onVideoCodecError((Exception)this.argument);
                return;
            }
            case 2: {
                Util.castNonNull(((VideoRendererEventListener.EventDispatcher)this.target).b).onVideoSizeChanged((VideoSize)this.argument);
                return;
            }
            case 1: {
                SurfaceUpdateSource surfaceUpdateSource = (SurfaceUpdateSource)this.target;
                Surface surface = (Surface)this.argument;
                surfaceUpdateSource.surfaceUpdateListener.onSurfaceUpdate(surface);
                return;
            }
            // Case 0 is empty and falls out of the switch to the callback removal after it.
            case 0: 
        }
        ((SessionConfig.Builder)this.argument).removeCameraCaptureCallback((RepeatingCaptureCallback)this.target);
    }
}
