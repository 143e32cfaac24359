/*
 * Pairs a Range key with a value as a map entry, returning the range from getKey and the stored
 * value from getValue.
 */
package unnamed;

import com.google.common.collect.Range;

public final class RangeEntry extends d3 {
    public final Range range;
    public final Object value;

    public RangeEntry(Range range, Object value) {
        super(0);
        this.range = range;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.range;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
