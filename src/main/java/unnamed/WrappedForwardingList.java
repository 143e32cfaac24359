/*
 * Wraps a Guava ForwardingList and answers listIterator(index) with the delegate list's own
 * ListIterator at that index.
 */
package unnamed;

import com.google.common.collect.ForwardingList;

import java.util.List;
import java.util.ListIterator;

public final class WrappedForwardingList extends WrappedList {
    public WrappedForwardingList(ForwardingList delegate) {
        super(delegate);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return ((List) this.delegate).listIterator(index);
    }
}
