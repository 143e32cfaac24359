/*
 * Abstract base for iterating a graph's successor lists one node at a time. advance moves the node
 * iterator forward, records that node in current and loads its successors for subclasses to read.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

public abstract class GraphSuccessorIterator extends AbstractIterator {
    public Object current = null;
    /**
     * Starts as an empty iterator so that the first advance call passes its state check.
     */
    public Iterator successors = ImmutableSet.of().iterator();
    public final Graph graph;
    public final Iterator nodes;

    public GraphSuccessorIterator(Graph graph) {
        this.graph = graph;
        this.nodes = graph.nodes().iterator();
    }

    public final boolean advance() {
        // advance may only run once the current successors are used up; otherwise it throws
        // IllegalStateException.
        Preconditions.checkState(!this.successors.hasNext());
        if (!this.nodes.hasNext()) {
            // With no nodes left, current and successors keep their previous values.
            return false;
        }
        Object next = this.nodes.next();
        this.current = next;
        this.successors = this.graph.successors(next).iterator();
        return true;
    }
}
