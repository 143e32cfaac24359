/*
 * Supplies a segmented button's content as a Function2 of a Composer and changed flags. When the
 * composer decides to run the body, it calls SegmentedButtonKt.a with the captured icon, content
 * and padding, bracketed by optional trace events. Otherwise it skips the whole group. The two
 * modes differ only in their trace key and source label.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContentLambda implements Function2 {
    public final int mode;
    public final Function2 icon;
    public final PaddingValues padding;
    public final Function2 content;

    public SegmentedButtonContentLambda(Function2 icon, Function2 content, PaddingValues paddingValues, int mode) {
        this.mode = mode;
        this.icon = icon;
        this.padding = paddingValues;
        this.content = content;
    }

    public final Object invoke(Object obj, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) changedArg).intValue();
                float defaultSize = SegmentedButtonKt.a;
                // shouldExecute receives whether the low two bits of the flags differ from 2, and
                // the lowest bit. Flags of 2 give (false, 0), which lets the composer skip. Flags
                // of 3 give (true, 1).
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end are each guarded by isTraceInProgress, so no trace events are
                    // emitted unless a trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1717860164, intValue, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:167)");
                    }
                    SegmentedButtonKt.a(this.icon, this.content, this.padding, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping to the group end keeps the composer's group structure consistent
                    // when the body is not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) obj;
                int otherIntValue = ((Integer) changedArg).intValue();
                float otherDefaultSize = SegmentedButtonKt.a;
                if (otherComposer.shouldExecute((otherIntValue & 3) != 2, otherIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1208080836, otherIntValue, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:248)");
                    }
                    SegmentedButtonKt.a(this.icon, this.content, this.padding, otherComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    otherComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
