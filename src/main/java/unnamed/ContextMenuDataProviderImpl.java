/*
 * Feeds a text context menu from a ContextMenuNode. Its position is the node's anchor coordinates
 * shifted by a stored offset and mapped into the caller's coordinate space. Its bounds are a
 * zero-size rectangle at that point, and its items are collected from the node. Position and
 * bounds both fail until the node's anchor has been placed.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ContextMenuDataProviderImpl implements TextContextMenuDataProvider {
    public final long anchorOffset;
    public final ContextMenuNode state;

    public ContextMenuDataProviderImpl(ContextMenuNode node, long offset) {
        this.state = node;
        this.anchorOffset = offset;
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final Rect contentBounds(LayoutCoordinates layoutCoordinates) {
        // A zero size pins the menu to a single point. This call fails in the same way as position
        // when no anchor exists.
        return RectKt.Rect_tz77jQw(position_tuRUvjQ(layoutCoordinates), Size.Companion.getZero_NH_jbRc());
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final TextContextMenuData data() {
        return TextContextMenuModifierKt.collectTextContextMenuData(this.state);
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final long position_tuRUvjQ(LayoutCoordinates layoutCoordinates) {
        long offset;
        // anchorCoordinates is read on every call, so a re-placed anchor is picked up without
        // building a new provider.
        LayoutCoordinates anchor = (LayoutCoordinates) this.state.anchorCoordinates.getValue();
        if (anchor != null) {
            offset = this.anchorOffset;
            // Maps the stored offset from the anchor's space into layoutCoordinates' space.
            return layoutCoordinates.localPositionOf_R5De75A(anchor, offset);
        }
        // A null anchor means the menu was requested before layout placed it. The return 0L after
        // these calls only gives the compiler a value.
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Tried to open context menu before the anchor was placed.");
        CallbackAdapter.throwNothing();
        return 0L;
    }
}
