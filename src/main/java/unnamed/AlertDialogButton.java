/*
 * Provides the content of a dialog button as a Compose lambda that takes a composer and change
 * flags. On each call the composer may let it skip. Otherwise it remembers a label lambda built
 * from the stored text and draws a material3 TextButton that calls the stored click callback. The
 * mode picks one of two almost identical branches, which differ only in trace key,
 * remembered-lambda key and the variant given to DialogButtonLabel: mode 0 uses variant 1 and any
 * other mode uses variant 2.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlertDialogButton implements Function2 {
    /**
     * Zero selects the first branch; every other value, whatever it is, falls to the default
     * branch.
     */
    public final int mode;
    public final Function0 onClick;
    public final String text;

    public AlertDialogButton(Function0 function0, String str, int mode) {
        this.mode = mode;
        this.onClick = function0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // When the low two bits of the change flags equal 2 the caller reports nothing
                    // changed, so the composer may skip the body and jump to the group end
                    // instead.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-706711932, intValue, -1,
                                    "com.velnoren.sensi.util.compose.composables.BasicAlertDialog.<anonymous>.<anonymous> (BasicAlertDialog.kt:50)");
                        }
                        // The label lambda is remembered under a fixed key, so the same instance
                        // is reused across recompositions rather than rebuilt on every call.
                        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1386397031, true,
                                new DialogButtonLabel(this.text, 1), composer, 54);
                        // Only the click callback and the remembered label are passed to
                        // TextButton as real values; the other arguments are left null or false.
                        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null,
                                (Function3) lambda, composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping leaves the button composed earlier in place without running the
                        // body again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Same skip test as the first branch; only the keys and the label variant
                    // differ below.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1760572352, intValue, -1,
                                    "com.velnoren.sensi.util.compose.composables.BasicAlertDialog.<anonymous> (BasicAlertDialog.kt:45)");
                        }
                        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1674601309, true,
                                new DialogButtonLabel(this.text, 2), composer, 54);
                        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null,
                                (Function3) lambda, composer, 805306368, 510);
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
