/*
 * Composable lambda that re-invokes one of four Material 3 composables with the arguments it
 * captured. Mode 0 calls the dismissible drawer sheet, 1 the modal drawer sheet, 2 the permanent
 * drawer sheet, and any other value the bottom app bar. The first constructor takes a Shape and a
 * caller-chosen mode. The second always sets mode 3 and stores PaddingValues in the shape field,
 * so that field holds whichever object the chosen composable needs. The Composer arrives as
 * invoke's first argument.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerSheetComposable implements Function2 {
    public final long containerColor;
    public final Function3 content;
    public final long contentColor;
    public final Modifier modifier;
    public final int mode;
    /**
     * Holds a Shape for modes 0 to 2 and PaddingValues for mode 3; invoke casts it to match, so a
     * mode paired with the other kind of object causes ClassCastException.
     */
    public final Object shape;
    public final float tonalElevation;
    public final WindowInsets windowInsets;
    /**
     * Change flags captured from the original call; invoke sets their lowest bit and passes the
     * result through updateChangedFlags before re-invoking.
     */
    public final int changed;
    /**
     * Mask of which parameters used defaults, passed to the composable as is.
     */
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int changed = this.changed;
        Object shape = this.shape;
        if (i == 0) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            float staticValue = NavigationDrawerKt.a;
            // Each mode prepares the flags the same way; only the composable called differs.
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            NavigationDrawerKt.DismissibleDrawerSheet_afqeVBk(this.modifier, (Shape) shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, composer, flags, this.defaults);
        } else if (i == 1) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            float staticValue = NavigationDrawerKt.a;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            NavigationDrawerKt.ModalDrawerSheet_afqeVBk(this.modifier, (Shape) shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, composer, flags, this.defaults);
        } else if (i == 2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            float staticValue = NavigationDrawerKt.a;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            NavigationDrawerKt.PermanentDrawerSheet_afqeVBk(this.modifier, (Shape) shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, composer, flags, this.defaults);
        } else {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            float staticValue = AppBarKt.a;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // The argument order differs here: BottomAppBar takes the padding after
            // tonalElevation, where the drawer sheets take a shape right after the modifier.
            AppBarKt.BottomAppBar_1oL4kX8(this.modifier, this.containerColor, this.contentColor, this.tonalElevation, (PaddingValues) shape, this.windowInsets, this.content, composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }

    public DrawerSheetComposable(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 content, int changed, int defaults, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for the bottom app bar: mode is fixed at 3, and the shape slot holds the padding
     * values.
     */
    public DrawerSheetComposable(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues paddingValues, WindowInsets windowInsets, Function3 content, int changed, int defaults) {
        this.mode = 3;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shape = paddingValues;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
