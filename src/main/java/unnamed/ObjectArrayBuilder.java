/*
 * Appends items to a growable Object array. When sharedElements is set, it copies the array before
 * writing to it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzk;

import java.util.Arrays;

public abstract class ObjectArrayBuilder extends zzk {
    public Object[] elements;
    public int size;
    public boolean sharedElements;

    public final ObjectArrayBuilder zza(Object item) {
        // Throws a NullPointerException for a null item before any state changes.
        item.getClass();
        int required = size + 1;
        int currentCapacity = elements.length;
        if (currentCapacity < required) {
            // Capacity grows by half plus one, so capacity 4 at size 4 becomes 7. If that sum
            // overflows to a negative value, the fallback doubles the highest one bit of size, and
            // a result that is still negative is clamped to Integer.MAX_VALUE.
            int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
            if (newCapacity < required) {
                int base = Integer.highestOneBit(size);
                newCapacity = base + base;
            }
            if (newCapacity < 0) newCapacity = Integer.MAX_VALUE;
            elements = Arrays.copyOf(elements, newCapacity);
            sharedElements = false;
        } else if (sharedElements) {
            elements = elements.clone();
            sharedElements = false;
        }
        elements[size++] = item;
        return this;
    }
}
