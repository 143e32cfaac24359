/*
 * Adapts an android.graphics.Region to the Compose SemanticsRegion interface, so semantics code
 * can set a rectangle, subtract or intersect areas, and read bounds and emptiness. Every operation
 * reads or changes the single public region field in place.
 */
package unnamed;

import android.graphics.Region;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.semantics.SemanticsRegion;
import androidx.compose.ui.unit.IntRect;

public final class AndroidSemanticsRegion implements SemanticsRegion {
    public final Region region = new Region();

    /**
     * Subtracts the rectangle from the current region; Region.op returns true when the result is
     * non-empty.
     */
    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public final boolean difference(IntRect intRect) {
        return this.region.op(intRect.getLeft(), intRect.getTop(), intRect.getRight(), intRect.getBottom(), Region.Op.DIFFERENCE);
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public final IntRect getBounds() {
        return RectHelper_androidKt.toComposeIntRect(this.region.getBounds());
    }

    /**
     * The cast requires the argument to be an AndroidSemanticsRegion too; any other
     * SemanticsRegion implementation throws ClassCastException.
     */
    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public final boolean intersect(SemanticsRegion semanticsRegion) {
        return this.region.op(((AndroidSemanticsRegion) semanticsRegion).region, Region.Op.INTERSECT);
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public final boolean isEmpty() {
        return this.region.isEmpty();
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public final void set(IntRect intRect) {
        this.region.set(intRect.getLeft(), intRect.getTop(), intRect.getRight(), intRect.getBottom());
    }
}
