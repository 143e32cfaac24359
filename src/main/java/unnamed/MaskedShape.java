/*
 * A Shape that draws another shape limited to a carousel item's mask range. Each outline call
 * clears one reused Path and lays in the base shape's outline, sized to a rectangle narrowed to
 * the mask along the item's axis. It then shifts the path to that rectangle's corner. The same
 * Path object is handed out inside every Outline.Generic, so a later call also changes an outline
 * returned earlier.
 */
package unnamed;

import androidx.compose.material3.carousel.MultiAspectCarouselItemDrawInfo;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MaskedShape implements Shape {
    public Shape baseShape;
    public MultiAspectCarouselItemDrawInfo drawInfo;
    public final Path path;

    public MaskedShape(Shape shape, MultiAspectCarouselItemDrawInfo multiAspectCarouselItemDrawInfo) {
        this.baseShape = shape;
        this.drawInfo = multiAspectCarouselItemDrawInfo;
        this.path = AndroidPath_androidKt.Path();
    }

    @Override // androidx.compose.ui.graphics.Shape
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection direction, Density density) {
        float left;
        Path path = this.path;
        // The path is shared across calls, so it must be cleared before the new outline is added.
        path.reset();
        Rect bounds = SizeKt.toRect_uvyYCjk(size);
        // A zero item size keeps the full bounds. Otherwise only the main axis is replaced by the
        // mask range: a horizontal item 200 wide with mask 40 to 160 gets bounds 40..160 across
        // the full height.
        if (this.drawInfo.getSize() != 0.0f) {
            if (this.drawInfo.isHorizontal()) {
                bounds = new Rect(this.drawInfo.getMaskStart(), bounds.getTop(), this.drawInfo.getMaskEnd(), bounds.getBottom());
            } else {
                bounds = new Rect(bounds.getLeft(), this.drawInfo.getMaskStart(), bounds.getRight(), this.drawInfo.getMaskEnd());
            }
        }
        // The base outline is built at the origin with the masked size, which is why the translate
        // below is needed.
        OutlineKt.addOutline(path, this.baseShape.createOutline_Pq9zytI(bounds.getSize_NH_jbRc(), direction, density));
        left = bounds.getLeft();
        float top = bounds.getTop();
        long leftBits = Float.floatToRawIntBits(left);
        // Packs x into the high and y into the low 32 bits of the offset.
        path.translate_k_4lQ0M(Offset.constructor_impl(Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32));
        path.close();
        // Falls back to a full-size rectangle when nothing ended up in the path.
        return path.isEmpty() ? new Outline.Rectangle(SizeKt.toRect_uvyYCjk(size)) : new Outline.Generic(path);
    }
}
