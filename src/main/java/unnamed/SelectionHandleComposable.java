/*
 * Holds every argument of one SelectionHandle_wLIcFTc call so that Compose can run the call again
 * when it restarts the handle's scope. invoke ignores its int argument. It ORs 1 into the stored
 * changed flags, passes them through updateChangedFlags and makes the same call with the Composer
 * it is given.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable invocation
public final class SelectionHandleComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean showHandle;
    public final ResolvedTextDirection direction;
    public final boolean isStartHandle;
    /**
     * Packed Compose offset, forwarded unchanged.
     */
    public final long positionOffset;
    public final float handleSizeOffset;
    public final Modifier modifier;
    /**
     * Changed mask from the original call; only the lowest bit is added on replay.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, passed through exactly as stored.
     */
    public final int defaultFlags;
    public SelectionHandleComposable(final OffsetProvider offsetProvider, final boolean showHandle, final ResolvedTextDirection direction, final boolean isStartHandle, final long positionOffset, final float handleSizeOffset, final Modifier modifier, final int changedFlags, final int defaultFlags) {
        this.offsetProvider = offsetProvider;
        this.showHandle = showHandle;
        this.direction = direction;
        this.isStartHandle = isStartHandle;
        this.positionOffset = positionOffset;
        this.handleSizeOffset = handleSizeOffset;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer3 = (Composer)o;
        ((Integer)o2).intValue();
        AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc(this.offsetProvider, this.showHandle, this.direction, this.isStartHandle, this.positionOffset, this.handleSizeOffset, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
