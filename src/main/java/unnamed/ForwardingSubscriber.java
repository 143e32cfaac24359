/*
 * Relays the signals of an inner subscription to an outer queue-drain subscriber, with the mode
 * picking which outer type the target is cast to. Mode 0 targets a CountingSubscriber, which gets
 * onInnerNext without the value, onError and onComplete; any other mode targets a
 * ProcessingSubscriber, which gets the value, onInnerError and onComplete.
 */
package unnamed;

import io.reactivex.internal.subscribers.QueueDrainSubscriber;
import io.reactivex.subscribers.DisposableSubscriber;

public final class ForwardingSubscriber extends DisposableSubscriber<Object> {
    public final int mode;
    /**
     * Must be a CountingSubscriber for mode 0 and a ProcessingSubscriber otherwise, or each signal
     * fails with ClassCastException.
     */
    public final QueueDrainSubscriber target;

    public ForwardingSubscriber(QueueDrainSubscriber queueDrainSubscriber, int i) {
        this.mode = i;
        this.target = queueDrainSubscriber;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                ((CountingSubscriber) this.target).onComplete();
                break;
            default:
                ((ProcessingSubscriber) this.target).onComplete();
                break;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable t) {
        switch (this.mode) {
            case 0:
                ((CountingSubscriber) this.target).onError(t);
                break;
            default:
                ((ProcessingSubscriber) this.target).onInnerError(t);
                break;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object t) {
        switch (this.mode) {
            case 0:
                ((CountingSubscriber) this.target).onInnerNext();
                break;
            default:
                ((ProcessingSubscriber) this.target).onInnerNext(t);
                break;
        }
    }
}
