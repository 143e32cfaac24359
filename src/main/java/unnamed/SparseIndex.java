/*
 * Holds five SparseArray tables plus optional primary and secondary helpers for the key range
 * bounded by firstKey and lastKey.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseIndex {
    public final int firstKey;
    public final SparseArray keysA;
    public final SparseArray keysB;
    public final SparseArray keysC;
    public final SparseArray keysD;
    public final SparseArray keysE;
    public final int lastKey;
    /**
     * Null until assigned; the constructor sets only the range and the tables.
     */
    public SparseIndexPrimary primary;
    public SparseIndexSecondary secondary;

    public SparseIndex(int i, int i2) {
        this.firstKey = i;
        this.lastKey = i2;
        this.keysA = new SparseArray();
        this.keysB = new SparseArray();
        this.keysC = new SparseArray();
        this.keysD = new SparseArray();
        this.keysE = new SparseArray();
    }
}
