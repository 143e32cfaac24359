/*
 * One Function1 whose kind, fixed at construction, picks among thirty branches. The branches
 * include null-checked passes and string conversion, Compose semantics, animation, swipe and
 * layout callbacks that mostly ignore their input, and system-mode option lookups. Others are
 * error loggers, a thermostat-to-setpoint-limit mapper, nullable-wrapper tests and coroutine test
 * predicates. Kinds 0 to 28 have their own branches, and any other value reaches the Job check at
 * the end. Each branch casts its argument first, so input of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.velnoren.sensi.environmentalcontrols.TemperatureControl;
import com.velnoren.sensi.environmentalcontrols.systemmode.SystemModeSelectionButton;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.SetpointLimit;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.SetpointLimitViewState;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.TemperatureLimitSetpointViewModel;
import com.velnoren.sensi.thermostat.CapabilitiesModel;
import com.velnoren.sensi.thermostat.TemperatureModel;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.sensi.util.observables.RxNullableWrapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.test.TestCoroutineDispatcher;
import kotlinx.coroutines.test.TestCoroutineScheduler;

import timber.log.Timber;

public final class SwitchedFunction implements Function1 {
    public final int kind;

    public SwitchedFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String checked = (String) obj;
                // getClass() acts as a null check: a null argument throws NullPointerException,
                // and otherwise the same string is returned.
                checked.getClass();
                return checked;
            case 1:
                // Kinds 1 to 3 behave alike, turning any CharSequence, such as a StringBuilder
                // holding "72", into the String "72"; null throws.
                CharSequence checked2 = (CharSequence) obj;
                checked2.getClass();
                return checked2.toString();
            case 2:
                CharSequence checked3 = (CharSequence) obj;
                checked3.getClass();
                return checked3.toString();
            case 3:
                CharSequence checked4 = (CharSequence) obj;
                checked4.getClass();
                return checked4.toString();
            case 4:
                SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
                ProvidableCompositionLocal providableCompositionLocal = SurfaceKt.a;
                // Sets the container semantics flag on the receiver and returns only Unit.
                SemanticsPropertiesKt.setContainer($this$semantics, true);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 7 accept an animation frame and do nothing with it.
                AnimationScope it = (AnimationScope) obj;
                return Unit.INSTANCE;
            case 6:
                AnimationScope it2 = (AnimationScope) obj;
                return Unit.INSTANCE;
            case 7:
                AnimationScope it3 = (AnimationScope) obj;
                return Unit.INSTANCE;
            case 8:
                SwipeToDismissBoxValue it4 = (SwipeToDismissBoxValue) obj;
                float f = SwipeToDismissBoxKt.a;
                // Kind 8 answers true for every SwipeToDismissBoxValue; kinds 9 and 10 ignore the
                // value.
                return true;
            case 9:
                SwipeToDismissBoxValue it5 = (SwipeToDismissBoxValue) obj;
                float f2 = SwipeToDismissBoxKt.a;
                return Unit.INSTANCE;
            case 10:
                SwipeToDismissBoxValue it6 = (SwipeToDismissBoxValue) obj;
                float f3 = SwipeToDismissBoxKt.a;
                return Unit.INSTANCE;
            case 11:
                SwipeToDismissBoxValue it7 = (SwipeToDismissBoxValue) obj;
                SwipeToDismissBoxState.Companion companion = SwipeToDismissBoxState.Companion;
                // Kind 11 also answers true for every value.
                return true;
            case 12:
                // Kinds 12 to 16 each map thermostat capabilities to the state of one system-mode
                // option: auto, heat, off, cool and aux, in that order.
                return SystemModeSelectionButton.autoOptionState((CapabilitiesModel) obj);
            case 13:
                return SystemModeSelectionButton.heatOptionState((CapabilitiesModel) obj);
            case 14:
                return SystemModeSelectionButton.offOptionState((CapabilitiesModel) obj);
            case 15:
                return SystemModeSelectionButton.coolOptionState((CapabilitiesModel) obj);
            case 16:
                return SystemModeSelectionButton.auxOptionState((CapabilitiesModel) obj);
            case 17:
                Throwable it8 = (Throwable) obj;
                KProperty[] kPropertyArr = SystemSettingsPreferenceFragment.propertyDelegates;
                // The error branches (17, 18, 21 and 26) log the throwable through Timber at error
                // level with a fixed tag string and return Unit without rethrowing.
                Timber.Forest.e(it8, "SystemSettingsPreferenceFragment.someViewStatesObservable", new Object[0]);
                return Unit.INSTANCE;
            case 18:
                Throwable it9 = (Throwable) obj;
                Timber.Forest.e(it9, "SystemSettingsPreferenceViewModel.thermostatObservable", new Object[0]);
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 ignore the placement scope and the float.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 20:
                float f4 = ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 21:
                Throwable error = (Throwable) obj;
                int i = TemperatureControl.$stable;
                Timber.Forest.e(error, "TemperatureControl.startTimer:", new Object[0]);
                return Unit.INSTANCE;
            case 22:
                Pair checked5 = (Pair) obj;
                checked5.getClass();
                // Keeps only the pair's first element; the cast throws if it is not a
                // TemperatureControl.ViewData.
                return (TemperatureControl.ViewData) checked5.getFirst();
            case 23:
                Thermostat it10 = (Thermostat) obj;
                TemperatureLimitSetpointViewModel.Companion companion2 = TemperatureLimitSetpointViewModel.Companion;
                // Builds the heat and cool limits from the thermostat's capabilities and falls
                // back to fixed bounds wherever a capability is null.
                it10.getClass();
                Integer heatTemperatureLimitFloor = it10.getCapabilitiesModel().getCapabilitiesInfo().getHeatTemperatureLimitFloor();
                Integer maxHeatSetpoint = it10.getCapabilitiesModel().getCapabilitiesInfo().getMaxHeatSetpoint();
                // The heat range defaults to 60 and 99; for example, a null floor with a max heat
                // setpoint of 90 gives SetpointLimit(60, 90, heatMaxTemp).
                SetpointLimit setpointLimit = new SetpointLimit(heatTemperatureLimitFloor != null ? heatTemperatureLimitFloor.intValue() : 60, maxHeatSetpoint != null ? maxHeatSetpoint.intValue() : 99, it10.getSettingsModel().getHeatMaxTemp());
                Integer minCoolSetpoint = it10.getCapabilitiesModel().getCapabilitiesInfo().getMinCoolSetpoint();
                Integer coolTemperatureLimitCeiling = it10.getCapabilitiesModel().getCapabilitiesInfo().getCoolTemperatureLimitCeiling();
                // The cool range defaults to 50 and 85 and carries coolMinTemp as its third value.
                SetpointLimit setpointLimit2 = new SetpointLimit(minCoolSetpoint != null ? minCoolSetpoint.intValue() : 50, coolTemperatureLimitCeiling != null ? coolTemperatureLimitCeiling.intValue() : 85, it10.getSettingsModel().getCoolMinTemp());
                // Pairs the settings model with one SetpointLimitViewState that holds the heat
                // limit first and the cool limit second.
                return new Pair(it10.getSettingsModel(), new SetpointLimitViewState(setpointLimit, setpointLimit2));
            case 24:
                RxNullableWrapper it11 = (RxNullableWrapper) obj;
                KProperty[] kPropertyArr2 = TemperatureModel.delegatedProperties;
                Object item = it11.getItem();
                it11.getClass();
                // Kinds 24 and 25 return true only when the wrapper holds a non-null item, and
                // false for an empty wrapper.
                return Boolean.valueOf(item != null).booleanValue();
            case 25:
                RxNullableWrapper it12 = (RxNullableWrapper) obj;
                KProperty[] kPropertyArr3 = TemperatureModel.delegatedProperties;
                Object item2 = it12.getItem();
                it12.getClass();
                return Boolean.valueOf(item2 != null).booleanValue();
            case 26:
                Throwable it13 = (Throwable) obj;
                Timber.Forest.e(it13, "TemperatureOffsetPreferenceFragment.tempOffsetDataObservable", new Object[0]);
                return Unit.INSTANCE;
            case 27:
                Runnable checked6 = (Runnable) obj;
                int i2 = TestCoroutineDispatcher.e;
                // Kind 27 answers false for every runnable.
                return false;
            case 28:
                PredicateHolder predicateHolder = (PredicateHolder) obj;
                TestCoroutineScheduler.Key key = TestCoroutineScheduler.Key;
                // Negates the holder's condition: true while the condition returns false, and
                // false once it returns true.
                return Boolean.valueOf(!((Boolean) predicateHolder.condition.invoke()).booleanValue());
            default:
                Job child = (Job) obj;
                // Any kind below 0 or above 28 lands here and reports whether the job is still
                // active.
                return Boolean.valueOf(child.isActive());
        }
    }
}
