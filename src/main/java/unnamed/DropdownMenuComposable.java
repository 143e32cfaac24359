/*
 * Replays one DropdownMenu call. The constructor captures every argument of that call, and invoke,
 * given a Composer and an int, makes the same call again with those values. It has the (Composer,
 * Int) -> Unit form that Compose uses for restart blocks, so each replay draws the menu from the
 * state captured at creation.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuComposable implements Function2 {
    public final long containerColor;
    public final int defaultFlags;
    public final BorderStroke border;
    public final Function3 content;
    public final boolean expanded;
    public final int changedFlags;
    public final Function0 onDismissRequest;
    public final int changedFlags1;
    public final Modifier modifier;
    public final long offset;
    public final ScrollState scrollState;
    public final float shadowElevation;
    public final PopupProperties properties;
    public final Shape shape;
    public final float tonalElevation;

    /**
     * Arguments arrive in DropdownMenu's own parameter order. The last three ints are the first
     * changed mask, the second changed mask and the defaults mask, stored as given.
     */
    public DropdownMenuComposable(boolean z, Function0 function0, Modifier modifier, long j, ScrollState scrollState, PopupProperties popupProperties, Shape shape, long j2, float f, float f2, BorderStroke borderStroke, Function3 function3, int i, int i2, int i3) {
        this.expanded = z;
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.offset = j;
        this.scrollState = scrollState;
        this.properties = popupProperties;
        this.shape = shape;
        this.containerColor = j2;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.border = borderStroke;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

/**
 * The first argument must be a Composer or the cast throws. The Integer second argument is unboxed
 * but never used.
 */
@Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PopupProperties emptyPopupProperties = AndroidMenu_androidKt.a;
        // Only the first changed mask gets its lowest bit set before updateChangedFlags normalizes
        // it. The second mask is normalized without that bit, and the defaults mask is passed on
        // untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The menu is emitted into whichever composer invoked this block. Unit is returned because
        // Function2 must yield a value.
        AndroidMenu_androidKt.DropdownMenu_IlH_yew(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, this.border, this.content, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
