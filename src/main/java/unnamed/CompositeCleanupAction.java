/*
 * Wraps several different cleanup steps as one RxJava Action, with the kind given at construction
 * choosing how the stored target is cast and what run does to it. The target must match the type
 * its case casts to, or run throws ClassCastException. Whatever a case throws, checked exceptions
 * included, leaves run unwrapped.
 */
package unnamed;

import com.polidea.rxandroidble2.internal.connection.RxBleConnectionImpl;
import com.polidea.rxandroidble2.internal.serialization.QueueReleaseInterface;
import com.polidea.rxandroidble2.utils.ConnectionSharingAdapter;

import io.reactivex.Notification;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

import org.reactivestreams.Subscriber;

public final class CompositeCleanupAction implements Action {
    public final int kind;
    public final Object target;

    public CompositeCleanupAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ((QueueReleaseInterface) this.target).release();
                    return;
                case 1:
                    ((ConnectionSharingAdapter) this.target).a.set(null);
                    return;
                case 2:
                    ((Disposable) this.target).dispose();
                    return;
                case 3:
                    ((Subscriber) this.target).onComplete();
                    return;
                case 4:
                    ((Future) this.target).get();
                    return;
                case 5:
                    ((Consumer) this.target).accept(Notification.createOnComplete());
                    return;
                case 6:
                    ((Observer) this.target).onComplete();
                    return;
                case 7:
                    // For kind 7 the target is the ConnectionCallbackHolder, not the connection,
                    // and the connection is read from it.
                    RxBleConnectionImpl rxBleConnectionImpl = ((ConnectionCallbackHolder) this.target).connection;
                    rxBleConnectionImpl.b.setNativeCallback(null);
                    rxBleConnectionImpl.b.setHiddenNativeCallback(null);
                    return;
                default:
                    ((Function0) this.target).invoke().getClass();
                    return;
            }
        } catch (Throwable th) {
            // This throw only satisfies the compiler, because rethrowUnchecked always throws
            // first, so its return value is never used.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
