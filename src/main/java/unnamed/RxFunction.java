/*
 * RxJava Function whose behaviour opType picks from 24 branches, applying target to the incoming
 * value. Cases 4-11 unpack an Object[] of fixed length into a BiFunction or Function3-Function9.
 * Several cases run a one-element array through a combiner or zipper held by an RxJava operator.
 * The others check a ByteBuffer, cast to a Class, sort a List, report network state, delay,
 * compose, or queue BLE service discovery. target must be of the type its case casts to, or apply
 * throws ClassCastException.
 */
package unnamed;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation;
import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import com.polidea.rxandroidble2.internal.scan.ScanSettingsEmulator;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Function8;
import io.reactivex.functions.Function9;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCombineLatest;
import io.reactivex.internal.operators.flowable.FlowableWithLatestFromMany;
import io.reactivex.internal.operators.maybe.MaybeZipArray;
import io.reactivex.internal.operators.maybe.MaybeZipIterable;
import io.reactivex.internal.operators.observable.ObservableWithLatestFromMany;
import io.reactivex.internal.operators.single.SingleZipArray;
import io.reactivex.internal.operators.single.SingleZipIterable;
import io.reactivex.observables.GroupedObservable;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RxFunction implements Function {
    /**
     * Fixed at construction. Values 0-22 select a case, and any other value, including negatives,
     * falls to the default branch.
     */
    public final int opType;
    public final Object target;

    public RxFunction(Object target, int opType) {
        this.opType = opType;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) throws Exception {
        switch(opType) {
            case 0:
                // Returns a Boolean that is true while position is below limit. The incoming value
                // is ignored.
                return ((ByteBuffer)target).hasRemaining();
            case 1:
                // Ignores the input and returns the exception object built from the String target
                // rather than throwing it.
                return BleDisconnectedException.adapterDisabled((String)target);
            case 2:
                // Wraps the single value in a one-element array so the array-based combiner can
                // take it.
                return ((FlowableCombineLatest)target).d.apply(new Object[]{o});
            case 3: {
                Object apply = ((FlowableWithLatestFromMany)target).d.apply(new Object[]{o});
                // Throws NullPointerException with this message if the combiner returns null.
                ObjectHelper.requireNonNull(apply, "The combiner returned a null value");
                return apply;
            }
            // Cases 4-11 share one shape: for opType k the array must hold k - 2 elements. For
            // example, opType 6 needs 4 elements and calls a Function4. Any other length goes to
            // throwIllegalArgumentWithCode along with the actual length.
            case 4: {
                Object[] args = (Object[]) o;
                if(args.length == 2) return ((BiFunction<Object, Object, Object>)target).apply(args[0], args[1]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 2 expected but got ");
                return null;
            }
            case 5: {
                Object[] args = (Object[]) o;
                if(args.length == 3) return ((Function3<Object, Object, Object, Object>)target).apply(args[0], args[1], args[2]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 3 expected but got ");
                return null;
            }
            case 6: {
                Object[] args = (Object[]) o;
                if(args.length == 4) return ((Function4<Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 4 expected but got ");
                return null;
            }
            case 7: {
                Object[] args = (Object[]) o;
                if(args.length == 5) return ((Function5<Object, Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3], args[4]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 5 expected but got ");
                return null;
            }
            case 8: {
                Object[] args = (Object[]) o;
                if(args.length == 6) return ((Function6<Object, Object, Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3], args[4], args[5]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 6 expected but got ");
                return null;
            }
            case 9: {
                Object[] args = (Object[]) o;
                if(args.length == 7) return ((Function7<Object, Object, Object, Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 7 expected but got ");
                return null;
            }
            case 10: {
                Object[] args = (Object[]) o;
                if(args.length == 8) return ((Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 8 expected but got ");
                return null;
            }
            case 11: {
                Object[] args = (Object[]) o;
                if(args.length == 9) return ((Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>)target).apply(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);

                ExceptionReporterKt.throwIllegalArgumentWithCode(args.length, "Array of size 9 expected but got ");
                return null;
            }
            case 12:
                // Class.cast throws ClassCastException for a value that is not an instance of the
                // class, and passes null through.
                return ((Class)target).cast(o);
            case 13:
                // Sorts the incoming List in place with the target Comparator and returns that
                // same list. The sort is stable. An unmodifiable list throws
                // UnsupportedOperationException.
                Collections.sort((List)o, (Comparator)target);
                return o;
            case 14:
                // Passes the strategy's own d field, together with the incoming Connectivity, to
                // propagateAnyConnectedState.
                return ((MarshmallowNetworkObservingStrategy)target).propagateAnyConnectedState(((MarshmallowNetworkObservingStrategy) target).d, (Connectivity) o);
            case 15: {
                Object apply = ((MaybeZipArray) target).b.apply(new Object[]{o});
                // Same null rule as the combiner cases, with the zipper message.
                ObjectHelper.requireNonNull(apply, "The zipper returned a null value");
                return apply;
            }
            case 16: {
                Object apply = ((MaybeZipIterable)target).b.apply(new Object[]{o});
                ObjectHelper.requireNonNull(apply, "The zipper returned a null value");
                return apply;
            }
            case 17: {
                // Same one-element wrapping and null check as case 3, for the Observable variant.
                Object apply = ((ObservableWithLatestFromMany)target).c.apply(new Object[]{o});
                ObjectHelper.requireNonNull(apply, "The combiner returned a null value");
                return apply;
            }
            case 18:
                // Shifts each item and the completion of the incoming Observable by delayMillis
                // milliseconds on the config's scheduler. Errors are not delayed, since delayError
                // is false in this overload.
                return ((Observable)o)
                        .delay(((DelayConfig)target).delayMillis,
                                TimeUnit.MILLISECONDS,
                                ((DelayConfig)target).schedulerProvider.scheduler);
            case 19:
                // Applies the held ObservableTransformer to each GroupedObservable, so every group
                // gets the same chain.
                return ((GroupedObservable)o)
                        .compose((ObservableTransformer) ((TransformerHolder)target).value);
            case 20: {
                Observable obs = (Observable) o;
                ScanSettingsEmulator scanSettingsEmulator = (ScanSettingsEmulator) ((TransformerHolder)target).value;
                // Runs the same source through the emulator's b and c transformers and merges both
                // outputs. Subscribing therefore subscribes to the source twice.
                return Observable.merge(obs.compose(scanSettingsEmulator.b), obs.compose(scanSettingsEmulator.c));
            }
            case 21: {
                TimeoutConfiguration timeoutConfiguration = (TimeoutConfiguration) o;
                ConnectionComponent2 component = (ConnectionComponent2) target;
                // Builds the discovery operation with the timeout and unit from the incoming
                // configuration. firstOrError then gives a Single of the queue's first item, or
                // NoSuchElementException if it completes empty.
                ServiceDiscoveryOperation operation = component.operationsProvider.provideServiceDiscoveryOperation(timeoutConfiguration.timeout, timeoutConfiguration.timeoutTimeUnit);
                return component.operationQueue.queue(operation).firstOrError();
            }
            case 22: {
                Object apply = ((SingleZipArray) target).b.apply(new Object[]{o});
                ObjectHelper.requireNonNull(apply, "The zipper returned a null value");
                return apply;
            }
            default:
                // Reached for opType 23 and any value outside 0-22. It applies the same zipper
                // call and null rule as case 22, for the iterable variant.
                Object apply = ((SingleZipIterable) target).b.apply(new Object[]{o});
                ObjectHelper.requireNonNull(apply, "The zipper returned a null value");
                return apply;
        }
    }
}
