/*
 * A Supplier that builds, only when get is called, a message saying that one of two graph nodes is
 * no longer in the graph. Both variants produce the same text, with the first and second argument
 * filling the two %s slots in that order. The arguments are formatted with their toString form at
 * that moment, not when the supplier was created.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MessageSupplier implements Supplier {
    public final int variant;
    public final Object arg0;
    public final Object arg1;

    public MessageSupplier(int variant, Object first, Object second) {
        this.variant = variant;
        this.arg0 = first;
        this.arg1 = second;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int variant = this.variant;
        Object second = this.arg1;
        Object first = this.arg0;
        switch (variant) {
            case 0:
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", first, second);
            default:
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", first, second);
        }
    }
}
