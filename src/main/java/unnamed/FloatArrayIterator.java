/*
 * Walks a float array in index order through Kotlin's primitive FloatIterator.
 */
package unnamed;

import kotlin.collections.FloatIterator;

public final class FloatArrayIterator extends FloatIterator {
    /**
     * Position of the next element; starts at 0 and equals the array length once exhausted.
     */
    public int index;
    public final float[] array;

    public FloatArrayIterator(float[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final float nextFloat() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // the index was already advanced before the failed access
            this.index--;
            // Reading past the end logs the message and returns 0.0 instead of throwing, and the
            // index stays at the length.
            Logger2.e(e.getMessage());
            return 0.0f;
        }
    }
}
