/*
 * Creates elements lazily from a Supplier on first access by index and caches them in a
 * weak-valued concurrent map. An element that nothing else references may be collected and is then
 * created afresh on a later get.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

public final class LazyWeakValueList extends AbstractLazyList {
    public final ConcurrentMap cache;
    public final Supplier factory;
    public final int maxSize;

    public LazyWeakValueList(int len, Supplier factory) {
        super(len);
        int submit;
        // A superclass limit of -1 means unbounded; otherwise the size is limit + 1, so limit 7
        // gives indices 0 to 7.
        if (this.limit == -1) {
            submit = Integer.MAX_VALUE;
        } else {
            submit = this.limit + 1;
        }
        this.maxSize = submit;
        this.factory = factory;
        this.cache = new MapMaker().weakValues().makeMap();
    }

    @Override
    public final Object getAt(int index) {
        if (this.maxSize != Integer.MAX_VALUE) {
            Preconditions.checkElementIndex(index, this.maxSize);
        }
        Integer key = Integer.valueOf(index);
        Object value = this.cache.get(key);
        if (value != null) {
            return value;
        }
        Object value2 = this.factory.get();
        // putIfAbsent settles races: if another thread stored a value first, that value is
        // returned and value2 is discarded, so concurrent callers get the same element.
        return MoreObjects.firstNonNull(this.cache.putIfAbsent(key, value2), value2);
    }

    @Override
    public final int size() {
        return this.maxSize;
    }
}
