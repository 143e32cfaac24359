/*
 * Applies show, hide and anchored-drag animation specs to a bottom sheet's state when invoked.
 * Both branches run the same three setters on the same state, so the outcome does not depend on
 * kind; each invoke overwrites whatever specs the state held before with the ones captured at
 * construction.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetMotionUpdater implements Function0 {
    /**
     * Only chooses between two branches that do the same work.
     */
    public final int kind;
    public final FiniteAnimationSpec anchoredSpec;
    public final FiniteAnimationSpec hideSpec;
    public final SheetState state;
    public final FiniteAnimationSpec showSpec;

    public SheetMotionUpdater(SheetState sheetState, FiniteAnimationSpec showSpec, FiniteAnimationSpec hideSpec, FiniteAnimationSpec anchoredSpec, int i) {
        this.kind = i;
        this.state = sheetState;
        this.showSpec = showSpec;
        this.hideSpec = hideSpec;
        this.anchoredSpec = anchoredSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetState sheetState = this.state;
                // The three specs are set one after another, with no other work between them.
                sheetState.setShowMotionSpec$material3(this.showSpec);
                sheetState.setHideMotionSpec$material3(this.hideSpec);
                sheetState.setAnchoredDraggableMotionSpec$material3(this.anchoredSpec);
                return Unit.INSTANCE;
            default:
                SheetState otherSheetState = this.state;
                otherSheetState.setShowMotionSpec$material3(this.showSpec);
                otherSheetState.setHideMotionSpec$material3(this.hideSpec);
                otherSheetState.setAnchoredDraggableMotionSpec$material3(this.anchoredSpec);
                return Unit.INSTANCE;
        }
    }
}
