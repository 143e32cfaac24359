/*
 * Lets one Function2 class stand in for many restartable Compose calls. A constructor stores up to
 * three objects, two ints and a kind, and invoke(composer, changed) casts the objects back and
 * calls the composable that matches that kind. The constructors for kinds 6, 9 and 10 fix the kind
 * themselves, and the other constructors take it as a parameter. Each case reads the slots in its
 * own fixed way, so the caller must place each object in the slot that case reads or the cast
 * fails. Every call returns Unit.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.velnoren.sensi.scheduling_v2.composables.EditScheduleScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleLandingScreenKt;
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleNames;
import com.velnoren.sensi.scheduling_v2.viewmodels.SystemModeCapabilities;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Generic two-argument lambda that forwards to a compiled Compose block.
public final class ComposableThunk2 implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 12 each have their own case, and any other value runs the
     * TimeInput branch.
     */
    public final int kind;
    public final Object firstArg;
    /**
     * For most kinds these are the caller's changed bits. Kinds 4, 6 and 7 instead pass it as a
     * plain int argument, such as the display mode or an index.
     */
    public final int flags;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Passed unchanged as the callee's last int argument in most kinds. In kinds 4, 6 and 7 it
     * takes the role of the changed bits.
     */
    public final int mask;

    /**
     * Fixes kind 6, so invoke passes the provider, secondArg, flags and thirdArg to the
     * lazy-layout item content call.
     */
    public ComposableThunk2(LazyLayoutItemProvider firstArg, Object secondArg, int flags, Object thirdArg, int mask) {
        this.kind = 6;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
        this.thirdArg = thirdArg;
        this.mask = mask;
    }

    /**
     * Parameters arrive in a different order from the fields. Each one is copied by name, not
     * position, so callers must match the slot names.
     */
    public ComposableThunk2(int flags, Object firstArg, int mask, Object secondArg, int kind, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.flags = flags;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.mask = mask;
    }

    public ComposableThunk2(Object secondArg, Modifier firstArg, Object thirdArg, int flags, int mask, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * This constructor and the next differ only in the declared type and order of the last object
     * parameter. That is enough for the overloads to resolve, while both still fill the same
     * fields by name.
     */
    public ComposableThunk2(Object firstArg, Object secondArg, Function thirdArg, int flags, int mask, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.mask = mask;
    }

    public ComposableThunk2(Object firstArg, Object thirdArg, Function1 secondArg, int flags, int mask, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Fixes kind 10. The first parameter is the drawer content, kept in thirdArg, and the second
     * Function2 is the main content, kept in secondArg.
     */
    public ComposableThunk2(Function2 thirdArg, Modifier firstArg, Function2 secondArg, int flags, int mask) {
        this.kind = 10;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Fixes kind 9. Controller, graph and modifier land where the NavHost branch reads them.
     */
    public ComposableThunk2(NavHostController secondArg, NavGraph thirdArg, Modifier firstArg, int flags, int mask) {
        this.kind = 9;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The lowest bit is set on the stored changed bits before they go through
        // updateChangedFlags. The Integer passed as the second argument is unboxed and its value
        // ignored.
        int changed = this.flags | 1;
        ((Integer) second).intValue();
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier, callback, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            case 1: {
                Function3 badge = (Function3) this.secondArg;
                Modifier modifier = (Modifier) this.firstArg;
                Function3 content = (Function3) this.thirdArg;
                float ignored = BadgeKt.a;
                BadgeKt.BadgedBox(badge, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            case 2: {
                ContextMenuColors colors = (ContextMenuColors) this.secondArg;
                Modifier modifier = (Modifier) this.firstArg;
                Function3 content = (Function3) this.thirdArg;
                PopupProperties ignored = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumn(colors, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // Unlike case 2, this case reads the colors from thirdArg and the builder lambda from
            // secondArg.
            case 3: {
                Modifier modifier = (Modifier) this.firstArg;
                ContextMenuColors colors = (ContextMenuColors) this.thirdArg;
                Function1 builder = (Function1) this.secondArg;
                PopupProperties ignored = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, builder, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // flags is passed as an ordinary argument between modifier and callback. The changed
            // bits come from mask, with no separate trailing int.
            case 4: {
                Modifier modifier = (Modifier) this.firstArg;
                Function1 onModeChange = (Function1) this.secondArg;
                DatePickerColors datePickerColors = (DatePickerColors) this.thirdArg;
                float ignored = DatePickerKt.a;
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(modifier, this.flags, onModeChange, datePickerColors, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            }
            case 5: {
                String text = (String) this.firstArg;
                List list = (List) this.thirdArg;
                Function1 callback = (Function1) this.secondArg;
                EditScheduleScreenKt.EditScheduleContent(text, list, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // Same pattern as kind 4: flags is an ordinary argument, and mask supplies the changed
            // bits.
            case 6: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.firstArg;
                LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, this.secondArg, this.flags, this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            }
            // firstArg goes in untyped as the first argument and flags as the second, while mask,
            // with its low bit set, becomes the changed bits.
            case 7: {
                LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.firstArg, this.flags, pinnedItemList, content, composer, updateChangedFlags);
                break;
            }
            case 8: {
                Lifecycle.Event event = (Lifecycle.Event) this.firstArg;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.secondArg;
                Function0 onEvent = (Function0) this.thirdArg;
                LifecycleEffectKt.LifecycleEventEffect(event, lifecycleOwner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // Reads the slots exactly as the kind-9 constructor filled them: controller in
            // secondArg, graph in thirdArg, modifier in firstArg.
            case 9: {
                NavHostController navHostController = (NavHostController) this.secondArg;
                NavGraph navGraph = (NavGraph) this.thirdArg;
                Modifier modifier = (Modifier) this.firstArg;
                NavHostKt.NavHost(navHostController, navGraph, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            case 10: {
                Function2 drawerContent = (Function2) this.thirdArg;
                Modifier modifier = (Modifier) this.firstArg;
                Function2 content = (Function2) this.secondArg;
                float ignored = NavigationDrawerKt.a;
                NavigationDrawerKt.PermanentNavigationDrawer(drawerContent, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // Schedule names and mode capabilities come from the first and third slots, and the
            // callback comes from the second.
            case 11: {
                ScheduleNames scheduleNames = (ScheduleNames) this.firstArg;
                SystemModeCapabilities systemModeCapabilities = (SystemModeCapabilities) this.thirdArg;
                Function1 callback = (Function1) this.secondArg;
                ScheduleLandingScreenKt.ScheduleTable(scheduleNames, systemModeCapabilities, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            case 12: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.secondArg;
                Modifier modifier = (Modifier) this.firstArg;
                Function3 snackbar = (Function3) this.thirdArg;
                SnackbarHostKt.SnackbarHost(snackbarHostState, modifier, snackbar, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
            // Reached by any kind outside 0 to 12, so a wrong kind shows up here as a failed cast
            // to TimePickerState.
            default: {
                TimePickerState timePickerState = (TimePickerState) this.secondArg;
                Modifier modifier = (Modifier) this.firstArg;
                TimePickerColors timePickerColors = (TimePickerColors) this.thirdArg;
                float ignored = TimePickerKt.a;
                TimePickerKt.TimeInput(timePickerState, modifier, timePickerColors, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.mask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
