/*
 * Supplies composable content for small dialog buttons and for a top-app-bar back button, with one
 * branch per type value, each built around a single Function0 callback. Compose calls invoke with
 * the Composer and the changed-flags Integer. Each branch asks the composer whether to run, opens
 * a trace section when tracing is active, emits a TextButton or back button, and otherwise skips
 * its group. Branches 0, 1, 3 and the default wrap the callback in a remembered
 * DismissRequestAction, while branches 2, 4 and 5 hand it to the button directly. Every branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$GeofenceAlertDialogStateManagerKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt;
import com.velnoren.sensi.util.compose.appbar.SensiTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDialogLambda implements Function2 {
    /**
     * Values 0 to 5 select a dialog button; any other value selects the back-button branch.
     */
    public final int type;
    /**
     * The click callback. Only the default branch checks it for null.
     */
    public final Function0 action;

    public ComposeDialogLambda(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // shouldExecute receives whether the low two bits of the changed mask differ from
                // 2, together with bit 0. When it returns false, nothing is emitted and
                // skipToGroupEnd skips the group's content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so
                    // a section is opened only when one will also be closed.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-995476365, intValue, -1, "com.velnoren.sensi.deleteaccount.composables.SuccessfullyDeletedAccountDialog.<anonymous> (ConfirmDeletionScreen.kt:266)");
                    }
                    Function0 function0 = this.action;
                    // A new DismissRequestAction is built only when the callback changed or the
                    // remembered slot is still empty, and it is then stored with
                    // updateRememberedValue. Otherwise the stored wrapper is reused across
                    // recompositions, so the button keeps receiving the same onClick instance.
                    boolean changed = composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DismissRequestAction(function0, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button's label comes from a shared ComposableSingletons holder rather
                    // than being created in this branch.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons$ConfirmDeletionScreenKt.INSTANCE.getLambda$526861782$sensi(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The skip path emits nothing and leaves the previously composed button in
                    // place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(173377104, intValue, -1, "com.velnoren.sensi.deleteaccount.composables.FailedToDeleteAccountDialog.<anonymous> (ConfirmDeletionScreen.kt:292)");
                    }
                    Function0 function0 = this.action;
                    // Branch 1 follows branch 0 with its own trace key and label, and it passes 3
                    // as the wrapper's second argument.
                    boolean changed = composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DismissRequestAction(function0, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons$ConfirmDeletionScreenKt.INSTANCE.getLambda$_2116359411$sensi(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-620548500, intValue, -1, "com.velnoren.sensi.scheduling_v2.composables.PermissionDialog.<anonymous> (GeofenceAlertDialogStateManager.kt:152)");
                    }
                    Function3<RowScope, Composer, Integer, Unit> content = ComposableSingletons$GeofenceAlertDialogStateManagerKt.INSTANCE.getLambda$_635028657$sensi();
                    // Branch 2 skips the remember step and passes the callback straight to
                    // TextButton, so whatever instance the holder carries becomes onClick.
                    ButtonKt.TextButton(this.action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1362096664, intValue, -1, "com.velnoren.sensi.scheduling_v2.composables.ErrorAlertDialog.<anonymous> (ScheduleSelectionScreen.kt:338)");
                    }
                    Function0 function0 = this.action;
                    // Branch 3 follows branch 0's remember pattern, with 16 as the wrapper's
                    // second argument and a label from the schedule-selection singleton holder.
                    boolean changed = composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DismissRequestAction(function0, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE.getLambda$_1410532485$sensi(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1261626976, intValue, -1, "com.velnoren.sensi.scheduling_v2.composables.DeleteConfirmationDialog.<anonymous> (ScheduleSelectionScreen.kt:305)");
                    }
                    // Branches 4 and 5 are traced under the same dialog with different labels, and
                    // like branch 2 they pass the action directly without remembering a wrapper.
                    Function3<RowScope, Composer, Integer, Unit> content = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE.getLambda$_313476733$sensi();
                    ButtonKt.TextButton(this.action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(632706910, intValue, -1, "com.velnoren.sensi.scheduling_v2.composables.DeleteConfirmationDialog.<anonymous> (ScheduleSelectionScreen.kt:310)");
                    }
                    // Only the label lambda and the trace key distinguish this branch from branch
                    // 4.
                    Function3<RowScope, Composer, Integer, Unit> content = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE.getLambda$1580857153$sensi();
                    ButtonKt.TextButton(this.action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-554417370, intValue, -1, "com.velnoren.sensi.util.compose.appbar.SensiBackButtonTopAppBar.<anonymous> (SensiTopAppBar.kt:30)");
                    }
                    Function0 function0 = this.action;
                    // A null action means no back button is shown. The else path still opens and
                    // closes a replace group with a different key, so the composer can tell the
                    // two layouts apart when the callback switches between null and non-null.
                    if (function0 != null) {
                        composer.startReplaceGroup(1796386398);
                        boolean changed = composer.changed(function0);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            // The remembered wrapper for the back button uses 18 as its second
                            // argument and is rebuilt only when the callback changes.
                            rememberedValue = new DismissRequestAction(function0, 18);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // DefaultBackButton receives the remembered wrapper rather than the raw
                        // callback, along with a changed mask of 0.
                        SensiTopAppBarKt.DefaultBackButton((Function0) rememberedValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1796445980);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
