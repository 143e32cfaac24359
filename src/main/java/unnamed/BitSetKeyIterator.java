/*
 * Iterates the keys whose indices are set in a BitSet, mapping each set bit back to a key through
 * the owner's key-to-index map.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.BitSet;

public final class BitSetKeyIterator extends AbstractIterator {
    /**
     * Index of the last returned bit; starting at -1 makes the first search begin at bit 0.
     */
    public int position = -1;
    public final InverseKeyCollection source;

    public BitSetKeyIterator(InverseKeyCollection inverseKeyCollection) {
        this.source = inverseKeyCollection;
    }

    @Override
    public final Object computeNext() {
        int nextSetBit = ((BitSet) this.source.bits).nextSetBit(this.position + 1);
        this.position = nextSetBit;
        // A -1 from nextSetBit ends iteration. Otherwise the bit index is a position in the map's
        // key list, so bit 3 yields the fourth key.
        return nextSetBit == -1 ? endOfData() : ((KeyIndex) ((IndexedKeys) this.source.owner).index).keyToIndex.keySet().asList().get(this.position);
    }
}
