/*
 * Maps a value to a source with the mapper, then wraps that source so each item it emits passes
 * through a BoundCombiner bound to the combiner and the original value. Kind 0 yields a
 * FlowableMapPublisher, any other kind yields an ObservableMap.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMapPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;

import org.reactivestreams.Publisher;

public final class DualMapFunction implements Function {

	public final Function mapper;
	public final BiFunction combiner;
	// 0 maps to a Publisher, anything else to an ObservableSource.
	public final int kind;

	public DualMapFunction(Function function, BiFunction biFunction, int i) {
		this.kind = i;
		this.combiner = biFunction;
		this.mapper = function;
	}

	@Override
	public final Object apply(Object obj) throws Exception {
		switch (this.kind) {
		case 0:
			// A null result from the mapper raises NullPointerException with this message instead
			// of building a wrapper around null.
			Publisher publisher = (Publisher) ObjectHelper.requireNonNull(mapper.apply(obj), "The mapper returned a null Publisher");
			// The BoundCombiner mode mirrors this function's kind: 0 here, 1 in the Observable
			// branch.
			return new FlowableMapPublisher(publisher, new BoundCombiner(0, combiner, obj));
		default:
			ObservableSource observableSource = (ObservableSource) ObjectHelper.requireNonNull(mapper.apply(obj), "The mapper returned a null ObservableSource");
			return new ObservableMap(observableSource, new BoundCombiner(1, combiner, obj));
		}
	}
}
