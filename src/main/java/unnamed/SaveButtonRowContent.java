/*
 * Composable row body that draws an icon button and a text button, called with the row scope,
 * composer and change flags. Each button's click action is remembered in the composer and rebuilt
 * only when its keys change. The button's enabled flag comes straight from the constructor, and
 * the whole body is skipped when the composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel;
import com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt;
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

public final class SaveButtonRowContent implements Function3 {
    public final boolean enabled;
    public final CompositeDisposable disposables;
    public final EditScheduleSharedViewModel viewModel;
    public final Lazy lazyDependency;
    public final NavHostController navController;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final String primaryText;
    public final MutableState firstState;
    public final String secondaryText;

    /**
     * All values are fixed at construction; new texts, states or an enabled flag need a new
     * instance.
     */
    public SaveButtonRowContent(NavHostController navController, CompositeDisposable disposables, EditScheduleSharedViewModel viewModel, Lazy lazyDependency, String primaryText, String secondaryText, boolean enabled, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.navController = navController;
        this.disposables = disposables;
        this.viewModel = viewModel;
        this.lazyDependency = lazyDependency;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int scopeFlags = ((Integer) obj3).intValue();
        KProperty[] delegatedProperties = SchedulingNavHostKt.delegatedProperties;
        scope.getClass();
        // With scopeFlags 16, flags & 17 is 16, so the first argument is false and the composer
        // may skip the body; with 0 or 17 it is true, so the body runs.
        if (composer.shouldExecute((scopeFlags & 17) != 16, scopeFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is in progress, and each start is
                // paired with the end below.
                ComposerKt.traceEventStart(1815992802, scopeFlags, -1, "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SchedulingNavHost.kt:265)");
            }
            NavHostController navController = this.navController;
            boolean navChanged = composer.changedInstance(navController);
            Composer.Companion_2 companion = Composer.Companion_2;
            // Remembered slots are positional, so these reads must happen in the same order on
            // every composition; the action is rebuilt only when the controller instance changes
            // or the slot is still empty.
            Object rememberedValue = composer.rememberedValue();
            Object empty = companion.getEmpty();
            if (navChanged || rememberedValue == empty) {
                rememberedValue = new NavControllerAction(navController, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> function0 = (Function0) rememberedValue;
            ComposableSingletons$SchedulingNavHostKt composableSingletons$SchedulingNavHostKt = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
            IconButtonKt.IconButton(function0, null, false, null, null, null, composableSingletons$SchedulingNavHostKt.getLambda$606424448$sensi(), composer, 1572864, 62);
            PaddingValues smallContentPadding = ButtonDefaults.INSTANCE.getSmallContentPadding();
            CompositeDisposable compositeDisposable = this.disposables;
            boolean disposableChanged = composer.changedInstance(compositeDisposable);
            EditScheduleSharedViewModel editScheduleSharedViewModel = this.viewModel;
            // The non-short-circuit | makes every changed call run on each composition, because
            // each call reads and updates its own slot; short-circuiting would shift later slots.
            boolean viewModelChanged = disposableChanged | composer.changedInstance(editScheduleSharedViewModel);
            Lazy lazy = this.lazyDependency;
            boolean lazyChanged = viewModelChanged | composer.changedInstance(lazy);
            String primaryText = this.primaryText;
            boolean primaryChanged = lazyChanged | composer.changed(primaryText);
            String secondaryText = this.secondaryText;
            boolean anyChanged = primaryChanged | composer.changed(secondaryText) | composer.changedInstance(navController);
            Object rememberedValue2 = composer.rememberedValue();
            if (anyChanged || rememberedValue2 == companion.getEmpty()) {
                // Keys are the disposables, view model, lazy dependency, both texts and the
                // controller; the four states and the enabled flag do not cause a rebuild.
                ScheduleButtonAction buttonAction = new ScheduleButtonAction(compositeDisposable, editScheduleSharedViewModel, this.firstState, navController, primaryText, secondaryText, this.secondState, this.thirdState, this.fourthState, lazy);
                composer.updateRememberedValue(buttonAction);
                rememberedValue2 = buttonAction;
            }
            // enabled is passed to the button on each composition, so it takes effect without
            // rebuilding the remembered action.
            ButtonKt.Button((Function0) rememberedValue2, null, this.enabled, null, null, null, null, smallContentPadding, null, composableSingletons$SchedulingNavHostKt.getLambda$_774881838$sensi(), composer, 805306368, 378);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps this group's previous output, and neither button is recomposed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
