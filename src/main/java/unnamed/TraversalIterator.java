/*
 * Three iterators share one class, with mode set by the constructor. Mode 0 flattens an iterator
 * of immutable collections. Mode 1 walks map entries, returning each key and storing the entry in
 * the holder. Mode 2 walks a tree in pre-order, depth first, through TreeTraverser.children,
 * keeping a stack of child iterators in an ArrayDeque. The no-argument constructor leaves current
 * and source null, so both must be assigned before use.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.Iterators;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;

public final class TraversalIterator extends UnmodifiableIterator {

    /**
     * 0 flattens collections, 1 walks entries, and 2 walks a tree. Each constructor fixes the
     * mode, and mode decides how current and source are read.
     */
    public final int mode;
    public Object current;
    public Object source;

    public TraversalIterator(EntryIterableHolder holder, Iterator iterator) {
        super();
        this.mode = 1;
        this.source = iterator;
        this.current = holder;
    }

    public TraversalIterator() {
        super();
        this.mode = 0;
    }

    public TraversalIterator(TreeTraverser graphTraverser, Object start) {
        super();
        this.mode = 2;
        this.current = graphTraverser;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.source = arrayDeque;
        // The stack starts with a one-element iterator over the start node, which must not be
        // null.
        arrayDeque.addLast(
            Iterators.singletonIterator(Preconditions.checkNotNull(start)));
    }

    @Override
    public final boolean hasNext() {
        int i = this.mode;
        Object inner = this.source;
        switch (i) {
            case 0:
                // More elements remain while the current collection has items or the outer
                // iterator has further collections.
                return ((UnmodifiableIterator) this.current).hasNext() || ((UnmodifiableIterator) inner).hasNext();
            case 1:
                return ((Iterator) inner).hasNext();
            default:
                return !((ArrayDeque) inner).isEmpty();
        }
    }

    @Override
    public final Object next() {
        Object children;
        Object node;
        switch (this.mode) {
            case 0:
                if (!((UnmodifiableIterator) this.current).hasNext()) {
                    // Moves to the next collection only when the current one is used up.
                    this.current = ((ImmutableCollection) ((UnmodifiableIterator) this.source).next()).iterator();
                }
                return ((UnmodifiableIterator) this.current).next();
            case 1:
                Iterator entries = (Iterator) this.source;
                Map.Entry entry = (Map.Entry) entries.next();
                ((EntryHolder) ((EntryIterableHolder) this.current).entryHolder).entry = entry;
                return entry.getKey();
            default:
                ArrayDeque arrayDeque = (ArrayDeque) this.source;
                // The iterator on top of the stack belongs to the node being expanded most
                // recently.
                Iterator it = (Iterator) arrayDeque.getLast();
                node = Preconditions.checkNotNull(it.next());
                // Iterators are popped as soon as they run out, so an empty deque means the walk
                // is done.
                if (!it.hasNext()) {
                    arrayDeque.removeLast();
                }
                // A node is returned before its children are visited. For root A with children B
                // and C, where B has child D, the order is A, B, D, C.
                children = ((TreeTraverser) this.current).children(node).iterator();
                if (!((Iterator) children).hasNext()) {
                    return node;
                }
                // A node with children pushes their iterator, and the break then leads to
                // returning the node itself.
                arrayDeque.addLast((Iterator) children);
                break;
        }
        return node;
    }
}
