/*
 * Runs one of thirty Compose content bodies, picked by the integer kind fixed at construction.
 * Cases 0 to 28 each have their own body, and every other value, negative ones included, falls to
 * the default. invoke receives the Composer and the changed bit flags as untyped arguments and
 * casts them. In every branch it then asks the composer whether the body may be skipped, and wraps
 * any real work in trace start and end markers that fire only while tracing is on. Bodies draw
 * Material 3 icons, text, a divider, a drag handle or an active icon, or call screen content
 * functions with fixed sample data and callbacks kept in remembered slots.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.ComposableSingletons$ScaffoldKt;
import androidx.compose.material3.ComposableSingletons$SearchBarKt;
import androidx.compose.material3.ComposableSingletons$SegmentedButtonKt;
import androidx.compose.material3.ComposableSingletons$SheetDefaultsKt;
import androidx.compose.material3.ComposableSingletons$TabRowKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.velnoren.sensi.R;
import com.velnoren.sensi.api.events.ControlMode;
import com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$SelectDeletionReasonScreenKt;
import com.velnoren.sensi.deleteaccount.composables.SelectDeletionReasonScreenKt;
import com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleLandingScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleSelectionScreenKt;
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleNames;
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule;
import com.velnoren.sensi.scheduling_v2.viewmodels.SystemModeCapabilities;
import com.velnoren.sensi.util.compose.appbar.ComposableSingletons$SensiTopAppBarKt;
import com.velnoren.shared.deleteaccount.WantedToExplore;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so an instance can stand wherever a content lambda taking a Composer and an
 * int flag word is expected. Apart from kind it holds no state, so two instances with the same
 * kind behave the same way. Everything an instance renders comes from resources, theme reads or
 * the fixed values inside its branch.
 */
public final class ComposableLambdaDispatcher3 implements Function2 {
    /**
     * Branch selector read on every invoke. It is final and set once, so a given instance always
     * runs the same body. Values 0 through 28 match explicit cases, and any other int, including
     * negative ones, runs the default divider body.
     */
    public final int kind;

    /**
     * Stores the selector exactly as given. Nothing checks the range here, so an out-of-range
     * value is not rejected at construction; it is only routed to the default branch when invoke
     * runs.
     */
    public ComposableLambdaDispatcher3(int value) {
        this.kind = value;
    }

    /**
     * Expects one to be a Composer and two to be a boxed Integer. Any other type makes the casts
     * throw ClassCastException, and a null two throws NullPointerException when unboxed. The
     * return value is always Unit.INSTANCE, whether the body ran or was skipped.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object one, Object two) {
        // Every case follows the same frame: cast the arguments, read a singleton INSTANCE, run
        // the skip check, start the trace, run the body, end the trace, return. Reading the static
        // INSTANCE field makes the JVM load and initialize that class before the body runs.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$RecomposerKt singletons = ComposableSingletons$RecomposerKt.INSTANCE;
                // shouldExecute gets true when the low two bits of changed are anything but 2,
                // plus the lowest bit on its own. For example, changed = 2 passes false and 0,
                // which lets the composer skip the body, while changed = 3 passes true and 1. The
                // body then runs only when the composer returns true.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // When the body is skipped, the composer must move past the content it stored
                    // for this group on an earlier run. That keeps its read position lined up with
                    // the stored content without emitting anything new.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Start and end markers each check isTraceInProgress separately. Without tracing,
                // both calls are passed over and only the body's own work happens.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1091980426, changed, -1, "androidx.compose.runtime.ComposableSingletons$RecomposerKt.lambda$-1091980426.<anonymous> (Recomposer.kt:469)");
                }
                // Case 0 emits nothing between the markers, so a call does no composition work
                // beyond the skip check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 1 through 4 also emit nothing. They differ from case 0 and from each other
            // only in the trace key and label handed to traceEventStart.
            case 1: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScaffoldKt singletons = ComposableSingletons$ScaffoldKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The key and label passed here are what identify this branch in a trace; the
                // changed value is forwarded unchanged.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-39202156, changed, -1, "androidx.compose.material3.ComposableSingletons$ScaffoldKt.lambda$-39202156.<anonymous> (Scaffold.kt:84)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Empty body like case 1, with its own trace key.
            case 2: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScaffoldKt singletons = ComposableSingletons$ScaffoldKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1582488484, changed, -1, "androidx.compose.material3.ComposableSingletons$ScaffoldKt.lambda$1582488484.<anonymous> (Scaffold.kt:85)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Empty body like case 1, with its own trace key.
            case 3: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScaffoldKt singletons = ComposableSingletons$ScaffoldKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(414328099, changed, -1, "androidx.compose.material3.ComposableSingletons$ScaffoldKt.lambda$414328099.<anonymous> (Scaffold.kt:86)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Empty body like case 1, with its own trace key. This is the last of the four empty
            // ScaffoldKt branches.
            case 4: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScaffoldKt singletons = ComposableSingletons$ScaffoldKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1514016380, changed, -1, "androidx.compose.material3.ComposableSingletons$ScaffoldKt.lambda$-1514016380.<anonymous> (Scaffold.kt:87)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 5 draws one small trailing arrow icon themed from the current MaterialTheme.
            case 5: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleLandingScreenKt singletons = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1470716065, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt.lambda$1470716065.<anonymous> (ScheduleLandingScreen.kt:309)");
                }
                // The painter comes from the rounded right arrow drawable, and the icon is sized
                // to a 23 dp square on an otherwise empty modifier. Its tint is read from the
                // current color scheme's onSurfaceVariant. The null content description leaves the
                // icon without an accessibility label.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_rounded_right_arrow, composer, 0), null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(23)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, Painter.$stable | 0x1b0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 6 shows a single line of titled text using theme typography and color.
            case 6: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleLandingScreenKt singletons = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-603630686, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt.lambda$-603630686.<anonymous> (ScheduleLandingScreen.kt:414)");
                }
                // The text comes from the device_participation string resource, looked up in the
                // current composition so it follows the active locale and configuration.
                String text = StringResources_androidKt.stringResource(R.string.device_participation, composer, 0);
                MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                // The same stability flag is passed to both theme reads below, for typography and
                // for the color scheme.
                int stable = MaterialTheme.$stable;
                TextStyle titleMedium = materialTheme.getTypography(composer, stable).getTitleMedium();
                FontWeight w400 = FontWeight.Companion.getW400();
                // Parameters left as null, 0L, 0 or false keep Text's defaults. The explicit W400
                // weight overrides the weight inside titleMedium, while the style supplies the
                // remaining text attributes, and the color is taken from onSurface.
                TextKt.Text_Nvy7gAk(text, null, materialTheme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, w400, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131002);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 7 renders the landing content in scheduling mode with every capability on and
            // fixed schedule names.
            case 7: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleLandingScreenKt singletons = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(822684751, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt.lambda$822684751.<anonymous> (ScheduleLandingScreen.kt:525)");
                }
                ControlMode controlMode = ControlMode.SCHEDULING;
                Boolean enabled = Boolean.TRUE;
                // Names are fixed literals rather than resources, so they read the same in every
                // locale.
                ScheduleNames scheduleNames = new ScheduleNames("Heat", "Cool", "Auto");
                // All three capability flags are true here. Case 8 passes all false and case 9
                // passes only the first as true, so the three cases cover different capability
                // sets.
                SystemModeCapabilities systemModeCapabilities = new SystemModeCapabilities(true, true, true);
                // Each rememberedValue call reads the next slot of this group in order. The
                // remember blocks must keep the same order on every run, or each callback would be
                // read from another one's slot.
                Object firstCallback = composer.rememberedValue();
                // The Empty sentinel means the slot has never been written. The callback is
                // therefore created and stored only on first composition, and the same instance is
                // returned afterwards, which keeps the argument unchanged across recompositions.
                if (firstCallback == Composer.Companion_2.getEmpty()) {
                    firstCallback = new SwitchFunction(5);
                    composer.updateRememberedValue(firstCallback);
                }
                Function1 firstFunction = (Function1) firstCallback;
                Object secondCallback = composer.rememberedValue();
                if (secondCallback == Composer.Companion_2.getEmpty()) {
                    secondCallback = new SwitchFunction(6);
                    composer.updateRememberedValue(secondCallback);
                }
                // Passes scheduling mode, enabled TRUE, two false flags, the names, the
                // capabilities, both remembered callbacks and two nulls. The two trailing ints are
                // flag words that travel with this argument list.
                ScheduleLandingScreenKt.SchedulingLandingContent(controlMode, enabled, false, false, scheduleNames, systemModeCapabilities, firstFunction, (Function1) secondCallback, null, null, composer, 14159286, 768);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 8 renders the same landing content in geofencing mode without schedule names.
            case 8: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleLandingScreenKt singletons = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-749136599, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt.lambda$-749136599.<anonymous> (ScheduleLandingScreen.kt:542)");
                }
                ControlMode controlMode = ControlMode.GEOFENCING;
                Boolean enabled = Boolean.TRUE;
                // Every capability flag is false in this variant.
                SystemModeCapabilities systemModeCapabilities = new SystemModeCapabilities(false, false, false);
                Object firstCallback = composer.rememberedValue();
                if (firstCallback == Composer.Companion_2.getEmpty()) {
                    // Created once, like the other remembered callbacks. This branch uses
                    // selectors 7 and 8.
                    firstCallback = new SwitchFunction(7);
                    composer.updateRememberedValue(firstCallback);
                }
                Function1 firstFunction = (Function1) firstCallback;
                Object secondCallback = composer.rememberedValue();
                if (secondCallback == Composer.Companion_2.getEmpty()) {
                    secondCallback = new SwitchFunction(8);
                    composer.updateRememberedValue(secondCallback);
                }
                // Unlike cases 7 and 9, null goes in the names position, and the first flag word
                // is 14183862 instead of 14159286.
                ScheduleLandingScreenKt.SchedulingLandingContent(controlMode, enabled, false, false, null, systemModeCapabilities, firstFunction, (Function1) secondCallback, null, null, composer, 14183862, 768);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 9 renders the landing content with control mode OFF, the fixed names, and only
            // the first capability set.
            case 9: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleLandingScreenKt singletons = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(262174057, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt.lambda$262174057.<anonymous> (ScheduleLandingScreen.kt:559)");
                }
                ControlMode controlMode = ControlMode.OFF;
                Boolean enabled = Boolean.TRUE;
                ScheduleNames scheduleNames = new ScheduleNames("Heat", "Cool", "Auto");
                SystemModeCapabilities systemModeCapabilities = new SystemModeCapabilities(true, false, false);
                Object firstCallback = composer.rememberedValue();
                if (firstCallback == Composer.Companion_2.getEmpty()) {
                    // The first callback uses selector 9 while the second uses selector 4, so
                    // selectors are not in ascending order across these branches.
                    firstCallback = new SwitchFunction(9);
                    composer.updateRememberedValue(firstCallback);
                }
                Function1 firstFunction = (Function1) firstCallback;
                Object secondCallback = composer.rememberedValue();
                if (secondCallback == Composer.Companion_2.getEmpty()) {
                    secondCallback = new SwitchFunction(4);
                    composer.updateRememberedValue(secondCallback);
                }
                // Same argument shape and flag words as case 7; only mode, capabilities and
                // callback selectors differ.
                ScheduleLandingScreenKt.SchedulingLandingContent(controlMode, enabled, false, false, scheduleNames, systemModeCapabilities, firstFunction, (Function1) secondCallback, null, null, composer, 14159286, 768);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 10 draws a bold confirmation title at 18 sp.
            case 10: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleSelectionScreenKt singletons = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1767926500, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt.lambda$-1767926500.<anonymous> (ScheduleSelectionScreen.kt:292)");
                }
                // The delete_schedule string and a literal question mark are passed to
                // SharedUtils.concatStrings, and its result becomes the displayed title.
                String title = SharedUtils.concatStrings(StringResources_androidKt.stringResource(R.string.delete_schedule, composer, 0), "?");
                long fontSize = TextUnitKt.getSp(18);
                FontWeight bold = FontWeight.Companion.getBold();
                // Color is left as 0L, so the default color applies. Only size and weight are set
                // beyond the text itself.
                TextKt.Text_Nvy7gAk(title, null, 0L, null, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 11 draws the warning line under that title.
            case 11: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleSelectionScreenKt singletons = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-820759557, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt.lambda$-820759557.<anonymous> (ScheduleSelectionScreen.kt:299)");
                }
                long fontSize = TextUnitKt.getSp(16);
                // Only the font size is set, to 16 sp; weight and color stay at their defaults.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.action_cannot_be_undone, composer, 0), null, 0L, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 12 renders the schedule selection content with three fixed schedules and six
            // remembered callbacks.
            case 12: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$ScheduleSelectionScreenKt singletons = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1334498746, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt.lambda$1334498746.<anonymous> (ScheduleSelectionScreen.kt:352)");
                }
                // Ids 1 to 3 carry literal names. Only the first has its flag true, so exactly one
                // entry starts out in that state.
                List schedules = CollectionsKt__CollectionsKt.listOf(new SelectableSchedule[]{new SelectableSchedule(1, "Active schedule", true), new SelectableSchedule(2, "Other schedule", false), new SelectableSchedule(3, "Inactive schedule", false)});
                // Six slots are read in fixed order: SwitchFunction 11 to 14, then
                // DefaultProviders 0, then SwitchFunction 10. Inserting or moving a remember here
                // would shift every later slot and hand callbacks to the wrong parameters.
                Object firstCallback = composer.rememberedValue();
                if (firstCallback == Composer.Companion_2.getEmpty()) {
                    firstCallback = new SwitchFunction(11);
                    composer.updateRememberedValue(firstCallback);
                }
                Function1 firstFunction = (Function1) firstCallback;
                Object secondCallback = composer.rememberedValue();
                if (secondCallback == Composer.Companion_2.getEmpty()) {
                    secondCallback = new SwitchFunction(12);
                    composer.updateRememberedValue(secondCallback);
                }
                Function1 secondFunction = (Function1) secondCallback;
                Object thirdCallback = composer.rememberedValue();
                if (thirdCallback == Composer.Companion_2.getEmpty()) {
                    thirdCallback = new SwitchFunction(13);
                    composer.updateRememberedValue(thirdCallback);
                }
                Function1 thirdFunction = (Function1) thirdCallback;
                Object fourthCallback = composer.rememberedValue();
                if (fourthCallback == Composer.Companion_2.getEmpty()) {
                    fourthCallback = new SwitchFunction(14);
                    composer.updateRememberedValue(fourthCallback);
                }
                Function1 fourthFunction = (Function1) fourthCallback;
                Object actionCallback = composer.rememberedValue();
                if (actionCallback == Composer.Companion_2.getEmpty()) {
                    // This is the only remembered value built from DefaultProviders, and it is
                    // cast to Function0 and passed where a no-argument callback is expected.
                    actionCallback = new DefaultProviders(0);
                    composer.updateRememberedValue(actionCallback);
                }
                Function0 actionFunction = (Function0) actionCallback;
                Object lastCallback = composer.rememberedValue();
                if (lastCallback == Composer.Companion_2.getEmpty()) {
                    lastCallback = new SwitchFunction(10);
                    composer.updateRememberedValue(lastCallback);
                }
                // Passes the list, two false flags and a null, then the four Function1 callbacks,
                // the Function0 and the last Function1 in that order. This function takes one flag
                // word, with no second int as the landing content has.
                ScheduleSelectionScreenKt.ScheduleSelectionContent(schedules, false, false, null, firstFunction, secondFunction, thirdFunction, fourthFunction, actionFunction, (Function1) lastCallback, composer, 920350128);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 13 through 21 each draw a single Text or Icon whose content comes from string
            // and drawable resources.
            case 13: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1364132668, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-1364132668.<anonymous> (SchedulingNavHost.kt:114)");
                }
                // Only the scheduling string is supplied. Every other Text argument is a default
                // placeholder, and the flag word is 0.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.scheduling, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1137738102, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-1137738102.<anonymous> (SchedulingNavHost.kt:447)");
                }
                // Same Text call shape as case 13, showing the help string resource.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.sensi_help, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1269442184, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-1269442184.<anonymous> (SchedulingNavHost.kt:124)");
                }
                // Icon from the troubleshooting drawable, with the help string as its
                // accessibility description. Cases 16, 19 and 21 produce the same output and
                // differ only in trace key.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_troubleshooting, composer, 0), StringResources_androidKt.stringResource(R.string.sensi_help, composer, 0), null, 0L, composer, Painter.$stable, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1070598879, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-1070598879.<anonymous> (SchedulingNavHost.kt:176)");
                }
                // Same icon and description as case 15.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_troubleshooting, composer, 0), StringResources_androidKt.stringResource(R.string.sensi_help, composer, 0), null, 0L, composer, Painter.$stable, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-442043880, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-442043880.<anonymous> (SchedulingNavHost.kt:195)");
                }
                // Add icon from the add drawable, described with the add_schedule string so
                // assistive tools can name the action.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_add, composer, 0), StringResources_androidKt.stringResource(R.string.add_schedule, composer, 0), null, 0L, composer, Painter.$stable, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-196817460, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-196817460.<anonymous> (SchedulingNavHost.kt:253)");
                }
                // Plain text from the edit_schedule string resource, with all other Text
                // parameters at their defaults.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.edit_schedule, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(606424448, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$606424448.<anonymous> (SchedulingNavHost.kt:268)");
                }
                // Same troubleshooting icon and help description as case 15.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_troubleshooting, composer, 0), StringResources_androidKt.stringResource(R.string.sensi_help, composer, 0), null, 0L, composer, Painter.$stable, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1480205867, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$1480205867.<anonymous> (SchedulingNavHost.kt:380)");
                }
                // Plain text from the edit_event string resource, same call shape as case 18.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.edit_event, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SchedulingNavHostKt singletons = ComposableSingletons$SchedulingNavHostKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2011519521, changed, -1, "com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt.lambda$-2011519521.<anonymous> (SchedulingNavHost.kt:394)");
                }
                // Same troubleshooting icon and help description as case 15; last of the four
                // identical icon branches.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_troubleshooting, composer, 0), StringResources_androidKt.stringResource(R.string.sensi_help, composer, 0), null, 0L, composer, Painter.$stable, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 22 and 23 emit nothing, like cases 0 to 4; only their trace keys differ.
            case 22: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SearchBarKt singletons = ComposableSingletons$SearchBarKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1165377840, changed, -1, "androidx.compose.material3.ComposableSingletons$SearchBarKt.lambda$1165377840.<anonymous> (SearchBar.kt:3061)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SearchBarKt singletons = ComposableSingletons$SearchBarKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1464724888, changed, -1, "androidx.compose.material3.ComposableSingletons$SearchBarKt.lambda$1464724888.<anonymous> (SearchBar.kt:3491)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 24 delegates entirely to the library's default active icon for segmented
            // buttons.
            case 24: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SegmentedButtonKt singletons = ComposableSingletons$SegmentedButtonKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1863131183, changed, -1, "androidx.compose.material3.ComposableSingletons$SegmentedButtonKt.lambda$1863131183.<anonymous> (SegmentedButton.kt:639)");
                }
                // No modifier or color is passed; SegmentedButtonDefaults supplies the icon's
                // look, with 6 as the flag word.
                SegmentedButtonDefaults.INSTANCE.ActiveIcon(composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 25 renders the deletion-reason screen with WantedToExplore as the reason
            // argument.
            case 25: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SelectDeletionReasonScreenKt singletons = ComposableSingletons$SelectDeletionReasonScreenKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1362157370, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$SelectDeletionReasonScreenKt.lambda$1362157370.<anonymous> (SelectDeletionReasonScreen.kt:227)");
                }
                WantedToExplore wantedToExplore = WantedToExplore.INSTANCE;
                Object reasonCallback = composer.rememberedValue();
                // A single remembered callback, created with selector 15 on first composition and
                // reused afterwards, is the screen's Function1 argument.
                if (reasonCallback == Composer.Companion_2.getEmpty()) {
                    reasonCallback = new SwitchFunction(15);
                    composer.updateRememberedValue(reasonCallback);
                }
                // Passes the reason object, the callback and flag word 48.
                SelectDeletionReasonScreenKt.SelectDeletionReasonScreen(wantedToExplore, (Function1) reasonCallback, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 26 draws the back arrow icon at default size and tint.
            case 26: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SensiTopAppBarKt singletons = ComposableSingletons$SensiTopAppBarKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1594568195, changed, -1, "com.velnoren.sensi.util.compose.appbar.ComposableSingletons$SensiTopAppBarKt.lambda$-1594568195.<anonymous> (SensiTopAppBar.kt:61)");
                }
                // The description is the literal "Back Button" rather than a string resource,
                // unlike the other described icons here.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_back_arrow_white, composer, 0), "Back Button", null, 0L, composer, Painter.$stable | 0x30, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 27 draws the bottom sheet's default drag handle with every optional argument
            // left at its default.
            case 27: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SheetDefaultsKt singletons = ComposableSingletons$SheetDefaultsKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1335949740, changed, -1, "androidx.compose.material3.ComposableSingletons$SheetDefaultsKt.lambda$1335949740.<anonymous> (SheetDefaults.kt:148)");
                }
                // Null modifier, zero width and height, null shape and 0L color all fall back to
                // the library defaults through the trailing defaults mask.
                BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$SheetDefaultsKt singletons = ComposableSingletons$SheetDefaultsKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2061828736, changed, -1, "androidx.compose.material3.ComposableSingletons$SheetDefaultsKt.lambda$-2061828736.<anonymous> (SheetDefaults.kt:215)");
                }
                // Identical to case 27; only the trace key differs.
                BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and for any other value outside 0 to 28, so no selector leaves
            // invoke without a body.
            default: {
                Composer composer = (Composer) one;
                int changed = (Integer) two;
                ComposableSingletons$TabRowKt singletons = ComposableSingletons$TabRowKt.INSTANCE;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1429684928, changed, -1, "androidx.compose.material3.ComposableSingletons$TabRowKt.lambda$-1429684928.<anonymous> (TabRow.kt:160)");
                }
                // Horizontal divider with no modifier, thickness or color given, so all three come
                // from the library defaults.
                DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
