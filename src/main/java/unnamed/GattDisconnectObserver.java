/*
 * Observes a single result in one of two roles chosen by mode. In mode 0 it finishes a BLE
 * disconnect. Success and failure both report DISCONNECTED to the operation's listener, release
 * the operation queue and complete the observable emitter, and success first closes the returned
 * BluetoothGatt. In any other mode it relays a SingleDelay. The upstream disposable and then the
 * scheduled delivery task are swapped into one SequentialDisposable, so disposing it cancels
 * whichever step is current.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.internal.RxBleLog;
import com.polidea.rxandroidble2.internal.operations.DisconnectOperation;
import com.polidea.rxandroidble2.internal.serialization.QueueReleaseInterface;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.operators.single.SingleDelay;

public final class GattDisconnectObserver implements SingleObserver {
    public final int mode;
    /**
     * The three Object fields change type with mode. In mode 0 operation is a DisconnectOperation,
     * target an ObservableEmitter and release a QueueReleaseInterface. Otherwise operation is a
     * SingleDelay and target a SequentialDisposable.
     */
    public final Object operation;
    public final Object release;
    public final Object target;

    public GattDisconnectObserver(Object operation, int mode, Object target, Object release) {
        this.mode = mode;
        this.operation = operation;
        this.target = target;
        this.release = release;
    }

    private void discard(Disposable disposable) {
    }

    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                RxBleLog.w(th, "Disconnect operation has been executed but finished with an error - considering disconnected.");
                DisconnectOperation disconnectOperation = (DisconnectOperation) this.operation;
                Emitter emitter = (ObservableEmitter) this.target;
                QueueReleaseInterface queueReleaseInterface = (QueueReleaseInterface) this.release;
                // An error is handled like a successful disconnect: the state is still reported as
                // DISCONNECTED, the queue is released and the emitter completes without an error.
                disconnectOperation.connectionStateChangeListener.onConnectionStateChange(RxBleConnection.RxBleConnectionState.DISCONNECTED);
                queueReleaseInterface.release();
                emitter.onComplete();
                return;
            default:
                ((SequentialDisposable) this.target).replace(((SingleDelay) this.operation).scheduler.scheduleDirect(new DispatchRunnable(this, 23, th, false), ((SingleDelay) this.operation).delayError ? ((SingleDelay) this.operation).time : 0L, ((SingleDelay) this.operation).unit));
                return;
        }
    }

    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((SequentialDisposable) this.target).replace(disposable);
                return;
        }
    }

    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                ((BluetoothGatt) obj).close();
                DisconnectOperation disconnectOperation = (DisconnectOperation) this.operation;
                Emitter emitter = (ObservableEmitter) this.target;
                QueueReleaseInterface queueReleaseInterface = (QueueReleaseInterface) this.release;
                disconnectOperation.connectionStateChangeListener.onConnectionStateChange(RxBleConnection.RxBleConnectionState.DISCONNECTED);
                queueReleaseInterface.release();
                emitter.onComplete();
                return;
            default:
                ((SequentialDisposable) this.target).replace(((SingleDelay) this.operation).scheduler.scheduleDirect(new DispatchRunnable(this, 24, obj, false), ((SingleDelay) this.operation).time, ((SingleDelay) this.operation).unit));
                return;
        }
    }
}
