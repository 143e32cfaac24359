/*
 * Array-backed random-access list whose changes are gated by ensureMutable, with the mutable flag
 * fixed at construction. size counts live elements while array may be longer; full arrays grow by
 * copying, inserts and removals shift the tail, and each change bumps modCount. zzd returns a
 * mutable copy with a requested larger capacity.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableList2 extends MutableAbstractList implements RandomAccess {
    /**
     * Shared empty instance built with the mutable flag off.
     */
    public static final ImmutableList2 EMPTY_LIST = new ImmutableList2(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public ImmutableList2(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        if (i < 0 || i > this.size) {
            ListErrors.indexOutOfBounds(SharedUtils.concatIntStringMixed(i, "Index:", ", Size:", this.size));
            return;
        }
        Object[] objArr = this.array;
        if (this.size == objArr.length) {
            // The full array is replaced, and the two copies leave a gap at i, so no separate
            // shift is needed.
            Object[] grown = new Object[ArithmeticUtil.mulDivAdd(this.size, 3, 2, 1)];
            System.arraycopy(objArr, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        } else {
            System.arraycopy(objArr, i, objArr, i + 1, this.size - i);
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final zzeo zzd(int i) {
        if (i >= this.size) {
            // Capacity i must be at least size so every element survives the copy; e.g. size 3 and
            // i 10 give a mutable list of 3 in a 10-slot array.
            return new ImmutableList2(Arrays.copyOf(this.array, i), this.size, true);
        }
        ArgumentErrors.illegal();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            // Grows to size × 3 / 2 + 1, e.g. 10 slots become 16; the +1 lets a zero-length array
            // grow.
            this.array = Arrays.copyOf(objArr, (i * 3) / 2 + 1);
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            ListErrors.indexOutOfBounds(SharedUtils.concatIntStringMixed(i, "Index:", ", Size:", this.size));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        if (i < this.size - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
