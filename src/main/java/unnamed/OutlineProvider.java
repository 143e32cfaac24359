/*
 * Supplies view outlines for three kinds of target chosen at construction. Kind 0 takes a Chip and
 * delegates to its ChipDrawable, kind 1 takes a shape clip state and gives a rounded rectangle
 * from its bounds and corner radius, and every other kind takes a path clip state and uses its
 * path. When the needed data is missing, kinds 1 and others leave the outline untouched, while
 * kind 0 makes it fully transparent.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    /**
     * Chip, ShapeClipState or PathClipState, matching kind; a mismatch throws ClassCastException
     * in getOutline.
     */
    public final Object target;

    public OutlineProvider(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipDrawable chipDrawable = ((Chip) this.target).chipDrawable;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // An outline alpha of 0 stops a chip without a drawable from casting an
                    // elevation shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                ShapeClipState clipState = (ShapeClipState) this.target;
                // Both a shape model and non-empty bounds are required; otherwise the outline is
                // left as passed in.
                if (clipState.shapeModel != null && !clipState.bounds.isEmpty()) {
                    RectF bounds = clipState.bounds;
                    // Bounds are truncated to ints, so a left of 10.7 becomes 10; the corner
                    // radius keeps its float value.
                    outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, clipState.cornerRadius);
                    return;
                }
                return;
            default:
                Path path = ((PathClipState) this.target).path;
                // An empty path is skipped, leaving the outline unchanged.
                if (!path.isEmpty()) {
                    outline.setPath(path);
                    return;
                }
                return;
        }
    }
}
