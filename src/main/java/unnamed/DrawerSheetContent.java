/*
 * Acts as the composable body of a Material3 drawer sheet, drawing the modal sheet when
 * contentKind is 0 and the dismissible sheet for any other value, as the trace labels show. Each
 * call receives the predictive-back state, the Composer and a changed mask. It skips the group
 * when nothing has changed. Otherwise it remembers a DrawerOffsetProducer keyed on drawerState and
 * passes it with the stored sheet parameters to DrawerSheet_cm3T3N0. The two branches differ only
 * in trace key and in the producer's second argument.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DrawerSheetContent implements Function3 {

    /**
     * 0 selects the modal branch; every other value selects the dismissible branch.
     */
    public final int contentKind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Compose colors packed into longs, passed through unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final DrawerState drawerState;
    /**
     * The caller's drawer content lambda, forwarded to DrawerSheet_cm3T3N0 untouched.
     */
    public final Function3 content;

    public DrawerSheetContent(WindowInsets windowInsets, Modifier modifier, Shape shape, long containerColor, long contentColor, float elevation, DrawerState drawerState, Function3 content, int contentKind) {
        this.contentKind = contentKind;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.drawerState = drawerState;
        this.content = content;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        switch(contentKind) {
            case 0:
                DrawerPredictiveBackState predictiveBackState = (DrawerPredictiveBackState) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                // Reading this value makes sure NavigationDrawerKt is initialised
                float drawerValue = NavigationDrawerKt.a;
                // If the caller left the argument's change bits empty, ask the composer: 4 means
                // predictiveBackState changed, 2 means it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(predictiveBackState) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16; a result of 18 means the argument was reported
                // unchanged, so, e.g., mask 18 skips unless shouldExecute sees the force bit
                // (intValue & 1), while mask 20 gives 16 and runs the body.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by the same check so they stay
                        // paired.
                        ComposerKt.traceEventStart(797187326, intValue, -1, "androidx.compose.material3.ModalDrawerSheet.<anonymous> (NavigationDrawer.kt:697)");
                    }
                    // The producer is rebuilt only when drawerState changes or nothing has been
                    // remembered yet, so recompositions reuse one instance.
                    boolean changed = composer.changed(this.drawerState);
                    Object it = composer.rememberedValue();
                    if (changed || it == Composer.Companion.getEmpty()) {
                        it = new DrawerOffsetProducer(this.drawerState, 1);
                        composer.updateRememberedValue(it);
                    }
                    FloatProducer offsetProducer = (FloatProducer) it;
                    // intValue & 14 passes on only the first argument's change bits as
                    // DrawerSheet's changed mask; 0 is its default mask.
                    NavigationDrawerKt.DrawerSheet_cm3T3N0(predictiveBackState, this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, offsetProducer, this.content, composer, intValue & 14, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the previous output of this group is kept as is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0 apart from the trace key and the producer argument.
            default:
                DrawerPredictiveBackState predictiveBackState2 = (DrawerPredictiveBackState) o;
                Composer composer2 = (Composer) o2;
                int intValue2 = (Integer) o3;
                float drawerValue2 = NavigationDrawerKt.a;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(predictiveBackState2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1623455535, intValue2, -1, "androidx.compose.material3.DismissibleDrawerSheet.<anonymous> (NavigationDrawer.kt:786)");
                    }
                    boolean changed2 = composer2.changed(this.drawerState);
                    Object it2 = composer2.rememberedValue();
                    if(changed2 || it2 == Composer.Companion.getEmpty()) {
                        // The producer gets 0 here and 1 in the modal branch.
                        it2 = new DrawerOffsetProducer(this.drawerState, 0);
                        composer2.updateRememberedValue(it2);
                    }
                    FloatProducer offsetProducer2 = (FloatProducer) it2;
                    NavigationDrawerKt.DrawerSheet_cm3T3N0(predictiveBackState2, this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, offsetProducer2, this.content, composer2, intValue2 & 14, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
