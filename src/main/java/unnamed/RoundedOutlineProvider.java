/*
 * Outline provider that rounds the full bounds of the captured ImageFilterView, reading its size
 * from that view rather than the view argument. Kind 0 derives the radius from the shorter side,
 * and other kinds use o as the radius directly.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterView view;

    public RoundedOutlineProvider(ImageFilterView imageFilterView, int i) {
        this.kind = i;
        this.view = imageFilterView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view2, Outline outline) {
        switch (this.kind) {
            case 0:
                int i = this.view.getWidth();
                int i2 = this.view.getHeight();
                int i3 = Math.min(i, i2);
                // For example, width 200, height 100 and n of 0.5 give 100 * 0.5 / 2 = 25. With n
                // of 1 the radius is half the shorter side.
                float f = (((float) i3) * this.view.n) / 2.0f;
                outline.setRoundRect(0, 0, i, i2, f);
                return;
            default:
                int i4 = this.view.getWidth();
                int i5 = this.view.getHeight();
                float f2 = this.view.o;
                outline.setRoundRect(0, 0, i4, i5, f2);
                return;
        }
    }
}
