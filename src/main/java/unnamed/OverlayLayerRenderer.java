/*
 * Draws a graphics layer into the shared-element transition overlay, shifted by the offset stored
 * in the overlay node. It reports the node's parent state and overlay z-index to the overlay.
 * Drawing is skipped while the node's w flag is false.
 */
package unnamed;

import androidx.compose.animation.LayerRenderer;
import androidx.compose.animation.RenderInTransitionOverlayNode;
import androidx.compose.animation.SharedElementEntry;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

public final class OverlayLayerRenderer implements LayerRenderer {
    public final GraphicsLayer layer;
    public final RenderInTransitionOverlayNode overlayNode;

    public OverlayLayerRenderer(RenderInTransitionOverlayNode renderInTransitionOverlayNode, GraphicsLayer graphicsLayer) {
        this.overlayNode = renderInTransitionOverlayNode;
        this.layer = graphicsLayer;
    }

    @Override
    public final void drawInOverlay(DrawScope drawScope) {
        if (!this.overlayNode.w) {
            return;
        }
        // The packed offset holds x in the high and y in the low 32 bits.
        float offsetX = Float.intBitsToFloat((int) (this.overlayNode.x >> 32));
        // Masking with 4294967295L keeps the low 32 bits. For example, a packed value holding the
        // float bits of 10f high and 20f low translates by (10, 20).
        float offsetY = Float.intBitsToFloat((int) (this.overlayNode.x & 4294967295L));
        drawScope.getDrawContext().getTransform().translate(offsetX, offsetY);
        try {
            GraphicsLayerKt.drawLayer(drawScope, this.layer);
        } finally {
            // Undoing the shift in finally keeps later drawing in the same scope unshifted, even
            // if drawLayer throws.
            drawScope.getDrawContext().getTransform().translate(-offsetX, -offsetY);
        }
    }

    @Override
    public final SharedElementEntry getParentState() {
        return this.overlayNode.getParentState();
    }

    @Override
    public final float getZIndex() {
        return this.overlayNode.getZIndexInOverlay();
    }
}
