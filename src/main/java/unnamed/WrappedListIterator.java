/*
 * ListIterator over a WrappedValueList in which each move or edit first calls refresh and then
 * forwards to the delegate iterator. add also increases the total size kept in the owner's
 * MapBackedMultimap tracker. If the list was empty before the add, it calls onFirstElementAdded.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {
    public final WrappedValueList owner;

    public WrappedListIterator(WrappedValueList owner) {
        super(owner);
        this.owner = owner;
    }

    public WrappedListIterator(WrappedValueList owner, int index) {
        // Positions the underlying iterator at index, so the first next returns the element at
        // that index.
        super(owner, ((List) owner.delegate).listIterator(index));
        this.owner = owner;
    }

    @Override
    public final void add(Object element) {
        // Emptiness must be read before the add, because afterwards the list is never empty.
        boolean wasEmpty = this.owner.isEmpty();
        refresh();
        ((ListIterator) delegateIterator).add(element);
        MapBackedMultimap tracker = this.owner.tracker;
        MapBackedMultimap.setTotalSize(tracker, MapBackedMultimap.getTotalSize(tracker) + 1);
        if (wasEmpty) {
            this.owner.onFirstElementAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        refresh();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        refresh();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        refresh();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        refresh();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        // No size update is made here, since set replaces an element rather than adding one.
        refresh();
        ((ListIterator) delegateIterator).set(element);
    }
}
