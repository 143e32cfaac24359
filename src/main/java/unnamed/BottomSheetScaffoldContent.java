/*
 * Composable body of a bottom sheet scaffold that holds every scaffold parameter. On each run it
 * wraps the body content, the standard sheet and the snackbar host in remembered composable
 * lambdas. It passes these to BottomSheetScaffoldKt.a together with the raw sheet content, a
 * remembered callback built from the scaffold state, and that state's sheet state. The captured
 * values are final, so a change to any of them needs a new instance.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContent implements Function2 {
    /**
     * The sheet state is read from this object on each run, and a change to it rebuilds the
     * remembered callback.
     */
    public final BottomSheetScaffoldState $state;
    public final Function2 $sheetContent;
    public final Function3 $bodyContent;
    public final float $sheetPeekHeight;
    public final float $sheetElevation;
    public final boolean $sheetSwipeEnabled;
    public final Shape $sheetShape;
    public final long $sheetColor;
    public final long $contentColor;
    public final float $sheetTonalElevation;
    public final float $sheetBorderWidth;
    public final Function2 $topBar;
    public final Function3 $floatingContent;
    public final Function3 $snackbarHost;

    public BottomSheetScaffoldContent(BottomSheetScaffoldState state, Function2 sheetContent, Function3 bodyContent, float sheetPeekHeight, float sheetElevation, boolean sheetSwipeEnabled, Shape sheetShape, long sheetColor, long contentColor, float sheetTonalElevation, float sheetBorderWidth, Function2 topBar, Function3 floatingContent, Function3 snackbarHost) {
        this.$state = state;
        this.$sheetContent = sheetContent;
        this.$bodyContent = bodyContent;
        this.$sheetPeekHeight = sheetPeekHeight;
        this.$sheetElevation = sheetElevation;
        this.$sheetSwipeEnabled = sheetSwipeEnabled;
        this.$sheetShape = sheetShape;
        this.$sheetColor = sheetColor;
        this.$contentColor = contentColor;
        this.$sheetTonalElevation = sheetTonalElevation;
        this.$sheetBorderWidth = sheetBorderWidth;
        this.$topBar = topBar;
        this.$floatingContent = floatingContent;
        this.$snackbarHost = snackbarHost;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The low two bits of i are change flags. When i & 3 equals 2, nothing changed and the
        // composer may skip to the group end; for example, i = 3 or i = 0 passes true and runs the
        // body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label are used only while a trace is in progress, and the end
                // call below is guarded the same way.
                ComposerKt.traceEventStart(999829022, i, -1, "androidx.compose.material3.BottomSheetScaffold.<anonymous>.<anonymous> (BottomSheetScaffold.kt:139)");
            }
            SheetState bottomSheetState = this.$state.getBottomSheetState();
            // Each lambda is remembered under its own key, so the same instance is reused across
            // recompositions of this group.
            ComposableLambda overlay = ComposableLambdaKt.rememberComposableLambda(-519581786, true, new ScaffoldBodyLambda(this.$sheetPeekHeight, 0, this.$bodyContent), composer, 54);
            StandardSheetLambda sheetLambda = new StandardSheetLambda(this.$state, this.$sheetPeekHeight, this.$sheetElevation, this.$sheetSwipeEnabled, this.$sheetShape, this.$sheetColor, this.$contentColor, this.$sheetTonalElevation, this.$sheetBorderWidth, this.$topBar, this.$floatingContent);
            Function2 function2 = this.$sheetContent;
            ComposableLambda overlaySheet = ComposableLambdaKt.rememberComposableLambda(-815624571, true, sheetLambda, composer, 54);
            ComposableLambda overlay2 = ComposableLambdaKt.rememberComposableLambda(-1111667356, true, new ScrollAnimationLambda(0, this.$snackbarHost, this.$state), composer, 54);
            // The callback is rebuilt only when $state changes or nothing is remembered yet;
            // otherwise it keeps its identity, and its consumer is not handed a new Function0 on
            // every run.
            boolean invalid = composer.changed(this.$state);
            Object it = composer.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = new ActionDispatcher2(this.$state, 14);
                composer.updateRememberedValue(it);
            }
            BottomSheetScaffoldKt.a(function2, overlay, overlaySheet, overlay2, (Function0) it, bottomSheetState, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous output of this group in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
