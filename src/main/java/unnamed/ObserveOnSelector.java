/*
 * Applies a selector to a Flowable (variant 0) or an Observable (any other variant), then moves
 * delivery of the selector's output onto the stored scheduler. If the selector returns null,
 * ObjectHelper.requireNonNull throws a NullPointerException whose message names the missing
 * Publisher or ObservableSource.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Publisher;

public final class ObserveOnSelector implements Function {
    public final int variant;
    public final Scheduler scheduler;
    public final Function selector;

    public ObserveOnSelector(Function function, int variant, Scheduler scheduler) {
        this.variant = variant;
        this.selector = function;
        this.scheduler = scheduler;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object source) throws Exception {
        switch (this.variant) {
            case 0:
                Flowable flowable = (Flowable) source;
                // fromPublisher adapts any Publisher, so a selector that returns a plain Publisher
                // still gets Flowable operators. observeOn moves only the downstream signals onto
                // the scheduler.
                return Flowable.fromPublisher((Publisher) ObjectHelper.requireNonNull(this.selector.apply(flowable), "The selector returned a null Publisher")).observeOn(this.scheduler);
            default:
                Observable observable = (Observable) source;
                // Observable.wrap does the same for a plain ObservableSource.
                return Observable.wrap((ObservableSource) ObjectHelper.requireNonNull(this.selector.apply(observable), "The selector returned a null ObservableSource")).observeOn(this.scheduler);
        }
    }
}
