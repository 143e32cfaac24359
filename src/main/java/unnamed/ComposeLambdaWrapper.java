/*
 * Each instance holds two captured objects, an int and a kind, and its invoke (called with a
 * Composer and a changed mask) uses kind to choose one composable call and replays it with the
 * captured values. Kinds 0 to 28 have their own branches. Every other kind goes to the default Tab
 * call, including the 29 that the two-lambda constructor sets. Kinds 15 and 16 work differently:
 * they read the incoming mask, may skip their group, and pass the captured int as a plain
 * argument. Several kinds make the same call, for example 4, 5 and 10, and behave alike here.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.PlatformTextInputSession;
import androidx.compose.ui.test.PlatformTextInputMethodOverrideKt;
import androidx.compose.ui.test.StateRestorationTester;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.velnoren.sensi.api.events.ControlMode;
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel;
import com.velnoren.sensi.scheduling_v2.composables.EditEventScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleLandingScreenKt;
import com.velnoren.sensi.thermostat.ControlModelError;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambdas for composables; kind selects which composable is called again with the captured arguments.
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Set once at construction, so an instance always replays the same branch.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. A wrong pairing fails with a ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Most kinds treat this as the changed mask of the original call. Kinds 15 and 16 pass it on
     * as an int argument instead, such as the item index for the lazy layout branch.
     */
    public final int flags;
    /**
     * Usually the content lambda or callback, cast per kind in the same way as target.
     */
    public final Object function;

    /**
     * Sets the same fields as the next constructor. Only the position of the int among the
     * parameters differs, so callers must match the order.
     */
    public ComposeLambdaWrapper(Object object, Object object2, int n, int n2) {
        this.kind = n2;
        this.target = object;
        this.function = object2;
        this.flags = n;
    }

    public ComposeLambdaWrapper(Object object, int n, Object object2, int n2) {
        this.kind = n2;
        this.target = object;
        this.flags = n;
        this.function = object2;
    }

    /**
     * Kind 29 has no case, so invoke always takes the default branch. The first lambda becomes
     * function and the second target, and the default branch passes them to TabKt.a in that same
     * order.
     */
    public ComposeLambdaWrapper(Function2 function2, Function2 function22, int n) {
        Function2 function23 = function22;
        this.kind = 29;
        this.function = function2;
        this.target = function23;
        this.flags = n;
    }

    /**
     * Every branch returns Unit. object must be the Composer. object2 is read only by kinds 15 and
     * 16; the others use the captured flags instead.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // flags | 1 sets the lowest bit of the mask, which Compose reads as forcing the call
            // to run rather than skip. updateChangedFlags then adjusts the mask before it is
            // passed on, so captured flags of 6 become 7 before adjustment.
            case 0: {
                ((OverrideWrapper)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((OverrideGroup)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((OverrideChain)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((OverrideProvider)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((CallbackConsumer)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ((CallbackConsumer)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((OverrideCombination)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ((OverrideLambda)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ((OverrideLambda)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ((OverrideGroup)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ((CallbackConsumer)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ((OverrideChain)this.target).Override((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // target is passed as the List and function as the Collection, in that order.
            case 12: {
                DialogHostKt.PopulateVisibleList((List)this.target, (Collection)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                EditEventScreenKt.TimePickerRow((String)this.target, (Function0)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                EditScheduleScreenKt.EditScheduleScreen((EditScheduleSharedViewModel)this.target, (Function0)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // shouldExecute lets the body run unless the low two mask bits equal 2 and the
            // composer may skip. For n = 2 its first argument is false; for n = 3 it is true. The
            // body passes flags and the FlowLineInfo to target's l with a changed mask of 0.
            case 15: {
                Composer composer = (Composer)object;
                // object2 is unboxed here, so a null mask would throw.
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // Start and end trace markers are emitted only while a trace is active, and
                    // they stay paired around the inner call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-195060736, n, -1, "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:486)");
                    }
                    ((androidx.compose.foundation.layout.k)this.target).l.invoke(this.flags, (FlowLineInfo)this.function, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps past the group, so the composition already recorded for it is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Uses the same skip test as kind 15. Here flags is the item index and function the
            // item key handed to the provider's Item, with 0 as its mask.
            case 16: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980966366, n, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                    ((LazyLayoutItemProvider)this.target).Item(this.flags, this.function, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                LocalRetainedValuesStoreKt.LocalRetainedValuesStoreProvider((RetainedValuesStore)this.target, (Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                NavBackStackEntryProviderKt.a((SaveableStateHolder)this.target, (Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Here function must be a three-argument lambda, unlike the two-argument content
            // lambdas of most kinds.
            case 19: {
                NavigationDrawerKt.DrawerPredictiveBackHandler((DrawerState)this.target, (Function3)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                NavigationItemKt.c((InteractionSource)this.target, (Shape)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ((InputFieldDecorator)this.target).Decoration((Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                PlatformTextInputMethodOverrideKt.PlatformTextInputMethodTestOverride((PlatformTextInputSession)this.target, (Function2)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                ScheduleLandingScreenKt.ScheduleToggle((Boolean)this.target, (Function1)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                ScheduleLandingScreenKt.ThreeModeToggleButtons((ControlMode)this.target, (Function1)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                ScheduleLandingScreenKt.ControlModeDialogError((ControlModelError)this.target, (Function0)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                SearchBarKt.a((InteractionSource)this.target, (Function0)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 27 and 28 call a method of the same name on two distinct
            // StateRestorationTester classes in different packages, so the kind must match the
            // captured tester.
            case 27: {
                ((StateRestorationTester)this.target).a((Function3)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                ((androidx.compose.ui.test.junit4.StateRestorationTester)this.target).a((Function3)this.function, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Reached for 29 and any other unlisted kind; both captured objects must be
            // two-argument lambdas.
            default: {
                TabKt.a((Function2)this.function, (Function2)this.target, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
