/*
 * Supplies the geometry for a CarouselLayoutManager in which children are positioned along the
 * vertical axis. Children sit at the left padding, take their top and bottom from the start and
 * end given to layoutChild, and offsetChild moves them up or down. The RectF methods clip keyline
 * and mask rectangles on their top and bottom edges. Parent start and end come from the left
 * padding and from the width minus the right padding, and parent height comes from the layout
 * manager.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselStrategy extends hb0 {
    public final CarouselLayoutManager layoutManager;

    public HorizontalCarouselStrategy(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void adjustBounds(RectF keylineBounds, RectF maskBounds, RectF targetMaskBounds) {
        // When the mask ends at or above the target's top, the keyline's bottom goes to one below
        // its floor, e.g. 10.4 becomes 9, and top is capped so the rect never inverts.
        if (maskBounds.bottom <= targetMaskBounds.top) {
            float bottom = keylineBounds.bottom;
            keylineBounds.bottom = ((float) Math.floor(bottom)) - 1.0f;
            keylineBounds.top = Math.min(keylineBounds.top, keylineBounds.bottom);
        }
        // Mirror case: a mask starting at or below the target's bottom moves the keyline's top to
        // its ceiling plus one, e.g. 3.2 becomes 5, and bottom is raised to at least top.
        if (maskBounds.top >= targetMaskBounds.bottom) {
            float top = keylineBounds.top;
            keylineBounds.top = ((float) Math.ceil(top)) + 1.0f;
            keylineBounds.bottom = Math.max(keylineBounds.bottom, keylineBounds.top);
        }
    }

    @Override
    public final void adjustEdges(RectF keylineBounds, RectF start, RectF leftEdge) {
        float startTop = start.top;
        float edgeTop = leftEdge.top;
        // If start straddles leftEdge's top, keyline and start tops both move down by the overlap.
        // For example, start.top 2 and edge top 5 give a shift of 3.
        if (startTop < edgeTop && start.bottom > edgeTop) {
            float topShift = edgeTop - start.top;
            keylineBounds.top += topShift;
            start.top = Math.min(start.top + topShift, start.bottom);
        }
        float startBottom = start.bottom;
        float edgeBottom = leftEdge.bottom;
        // If start straddles the edge's bottom, both bottoms move up by the overhang, e.g. start
        // bottom 12 and edge bottom 9 give 3; Math.max keeps each bottom from passing its top.
        if (startBottom > edgeBottom && start.top < edgeBottom) {
            float bottomShift = start.bottom - edgeBottom;
            keylineBounds.bottom = Math.max(keylineBounds.bottom - bottomShift, keylineBounds.top);
            start.bottom = Math.max(start.bottom - bottomShift, start.top);
        }
    }

    @Override
    public final RectF createMaskRect(float parentLeft, float parentRight, float parentTop, float maxChildHeight) {
        // Spans x from 0 to parentRight, with top parentTop and bottom parentLeft minus parentTop,
        // e.g. parentLeft 100 and parentTop 10 give a bottom of 90.
        return new RectF(0.0f, parentTop, parentRight, parentLeft - parentTop);
    }

    @Override
    public final int getEndPadding() {
        // No extra end padding is added here.
        return 0;
    }

    @Override
    public final int getParentEnd() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
    }

    @Override
    public final int getParentHeight() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getParentStart() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getStartPadding() {
        // No extra start padding is added here.
        return 0;
    }

    @Override
    public final void layoutChild(View child, int start, int end) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        int paddingLeft = carouselLayoutManager.getPaddingLeft();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The right edge is the left padding plus the decorated measured width and both side
        // margins, e.g. padding 8, width 100 and margins 4 and 4 give 116; start and end become
        // the top and bottom.
        carouselLayoutManager.layoutDecoratedWithMargins(child, paddingLeft, start, carouselLayoutManager.getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin + paddingLeft, end);
    }

    @Override
    public final void offsetChild(View child, Rect itemBounds, float parentNewCenter, float offset) {
        // Shifts vertically so the item's top plus offset lands on parentNewCenter; the int cast
        // truncates toward zero, so a difference of 10.7 moves 10 pixels.
        child.offsetTopAndBottom((int) (parentNewCenter - (itemBounds.top + offset)));
    }
}
