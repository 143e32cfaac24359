/*
 * Holds the shared state for an animated state-list drawable. Besides the children kept by the
 * base class, stateBitsByPair maps a packed (source state, target state) key to a transition
 * drawable's index, with flag bits in the upper half of each value. addStateDrawable fills that
 * map. The copy constructor shares both maps with its source, and mutate replaces them with clones
 * so that later changes stay out of other drawables built from the source.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

/**
 * The stored value keeps the child index in its low 32 bits, bit 32 for the reversed direction and
 * bit 33 for a transition registered both ways.
 */
public final class AnimatedStateListState extends StateListStateBase {
    public LongSparseArray stateBitsByPair;
    public SparseArrayCompat stateIndexMap;

    public AnimatedStateListState(AnimatedStateListState source, AnimatedStateListDrawableCompat owner, Resources resources) {
        super(source, owner, resources);
        if (source != null) {
            this.stateBitsByPair = source.stateBitsByPair;
            this.stateIndexMap = source.stateIndexMap;
        } else {
            this.stateBitsByPair = new LongSparseArray();
            this.stateIndexMap = new SparseArrayCompat();
        }
    }

    public final int addStateDrawable(int sourceOnlyState, int targetOnlyState, Drawable drawable, boolean isExitTransition) {
        int drawableIndex = addChildDrawable(drawable);
        // Bit 33 is set on every entry made for a transition registered in both directions, and
        // stays zero otherwise.
        long bidirectionalFlag = isExitTransition ? 0x200000000L : 0L;
        // Key packs the source state in the high 32 bits and the target state in the low 32 bits.
        long transitionKey = (((long) sourceOnlyState) << 32) | ((long) targetOnlyState);
        this.stateBitsByPair.append(transitionKey, bidirectionalFlag | ((long) drawableIndex));
        if (isExitTransition) {
            // The reverse key swaps the two halves and also sets bit 32. For example, source 1,
            // target 2 and index 3 store 0x200000003 under (1<<32)|2 and 0x300000003 under
            // (2<<32)|1.
            this.stateBitsByPair.append((((long) targetOnlyState) << 32) | ((long) sourceOnlyState), bidirectionalFlag | 0x100000000L | ((long) drawableIndex));
        }
        return drawableIndex;
    }

    @Override
    public final Drawable newDrawable() {
        return new AnimatedStateListDrawableCompat(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new AnimatedStateListDrawableCompat(this, resources);
    }

    /**
     * Cloning both maps gives this state its own copies, so later appends do not show up in
     * drawables that still share the old maps.
     */
    @Override
    public final void mutate() {
        this.stateBitsByPair = this.stateBitsByPair.clone();
        this.stateIndexMap = this.stateIndexMap.clone();
    }
}
