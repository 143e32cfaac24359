/*
 * Passes on only the items that satisfy a predicate, in both normal delivery and fused queue mode.
 * onNext and tryOnNext test each item as it arrives; poll tests items as downstream drains the
 * shared queue.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

import org.reactivestreams.Subscriber;

public final class FilteringFuseableSubscriber extends BasicFuseableSubscriber implements ConditionalSubscriber {
    /**
     * Called once per item; an exception from it ends the stream through fail.
     */
    public final Predicate filter;

    public FilteringFuseableSubscriber(Subscriber subscriber, Predicate predicate) {
        super(subscriber);
        this.filter = predicate;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object t) {
        // A rejected item was never delivered, so one more is requested upstream to keep
        // downstream's demand whole.
        if (tryOnNext(t)) {
            return;
        }
        ((BasicFuseableSubscriber) this).upstream.request(1L);
    }

    @Override // io.reactivex.internal.fuseable.SimpleQueue
    public final Object poll() throws Exception {
        // Loops until an item passes or the queue is empty; null means nothing is ready yet.
        while (true) {
            Object polled = ((BasicFuseableSubscriber) this).qs.poll();
            if (polled == null) {
                return null;
            }
            if (this.filter.test(polled)) {
                return polled;
            }
            // In async fusion (mode 2) each dropped item is replaced by requesting one more from
            // the source queue; sync mode needs no request.
            if (((BasicFuseableSubscriber) this).sourceMode == 2) {
                ((BasicFuseableSubscriber) this).qs.request(1L);
            }
        }
    }

    @Override // io.reactivex.internal.fuseable.ConditionalSubscriber
    public final boolean tryOnNext(Object t) {
        boolean passed;
        // After termination items are ignored and reported as not consumed.
        if (((BasicFuseableSubscriber) this).done) {
            return false;
        }
        // In a fused mode the item sits in the queue, so downstream only gets a null signal to
        // drain it, and filtering happens in poll.
        if (((BasicFuseableSubscriber) this).sourceMode != 0) {
            ((BasicFuseableSubscriber) this).downstream.onNext(null);
            return true;
        }
        try {
            passed = this.filter.test(t);
        } catch (Throwable error) {
            fail(error);
            // Returns true so onNext does not request more after the stream has failed.
            return true;
        }
        if (passed) {
            ((BasicFuseableSubscriber) this).downstream.onNext(t);
        }
        return passed;
    }
}
