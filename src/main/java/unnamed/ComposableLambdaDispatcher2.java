/*
 * Implements a two-argument function that receives a Composer and an Integer change mask and runs
 * the body picked by the instance's fixed index. Every body has the same shape. It asks the
 * composer whether to run, wraps any work in trace start and end calls when tracing is on, and
 * otherwise skips to the end of the current group. A body may render nothing, render a single
 * text, icon, drag handle or title, or call a larger composable with fixed sample arguments such
 * as schedules, event times or integration flags. The only state kept across calls is the index
 * and the callback objects stored in the composer's remembered slots, and each call returns Unit.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TimePickerDisplayMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.velnoren.sensi.deleteaccount.composables.ConfirmDeletionScreenKt;
import com.velnoren.sensi.scheduling.AutoSetPoint;
import com.velnoren.sensi.scheduling.CoolSetPoint;
import com.velnoren.sensi.scheduling.Day;
import com.velnoren.sensi.scheduling.Fri;
import com.velnoren.sensi.scheduling.HeatSetPoint;
import com.velnoren.sensi.scheduling.Mon;
import com.velnoren.sensi.scheduling.Sat;
import com.velnoren.sensi.scheduling.SortedDayGroup;
import com.velnoren.sensi.scheduling.Sun;
import com.velnoren.sensi.scheduling.Thu;
import com.velnoren.sensi.scheduling.Tue;
import com.velnoren.sensi.scheduling.Wed;
import com.velnoren.sensi.scheduling_v2.composables.EditEventScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleScreenKt;
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.AlexaIntegration;
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementComposablesKt;
import com.velnoren.shared.LocaleDefinitions;

import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of several composable lambda bodies, chosen by the index given at construction.
 */
public final class ComposableLambdaDispatcher2 implements Function2 {

    /**
     * Chooses the switch branch on every invoke. It is final, so one instance always runs the same
     * body. Any value outside 0 to 28, negatives included, lands in the default branch.
     */
    public final int lambdaIndex;

    /**
     * Accepts any int without a range check; an unknown index is not rejected here and simply runs
     * the default body when invoked.
     */
    public ComposableLambdaDispatcher2(int i) {
        this.lambdaIndex = i;
    }

    /**
     * Casts the two raw arguments, runs the selected body and returns Unit. The first argument
     * must be a Composer, or the cast throws ClassCastException before any body runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        final Composer composer = (Composer) composerObj;
        // The mask must be an Integer; a null here throws NullPointerException on unboxing, before
        // the switch is reached.
        int changed = ((Integer) changedObj).intValue();
        // The branch is chosen again on each recomposition, but for a given instance it always
        // resolves to the same case, since the index never changes.
        switch (this.lambdaIndex) {
            case 0:
                // The low two bits of the mask decide the first argument. For changed = 2, 2 & 3
                // is 2, so false and bit 0 (0) are passed. For changed = 3, 3 & 3 is 3, so true
                // and 1 are passed. When shouldExecute returns false the body does not run and the
                // composer skips past the group instead. Every case below opens with this same
                // test.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tracing is checked separately before and after the body, so the body behaves
                    // the same whether or not a trace is in progress. The start call passes the
                    // mask, a per-case key and a source label.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229762676, changed, -1, "com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarViewModelKt.lambda$1229762676.<anonymous> (AppBarViewModel.kt:15)");
                    }
                    // This body is empty. When it runs, the trace start and end surround no work
                    // and nothing is emitted.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past this group's recorded contents, so output
                    // from an earlier execution stays in place and later groups keep their
                    // positions.
                    composer.skipToGroupEnd();
                }
                break;
            // Same empty pattern as case 0, under its own trace key and label.
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(453789431, changed, -1, "androidx.compose.material3.internal.ComposableSingletons$BasicEdgeToEdgeDialog_androidKt.lambda$453789431.<anonymous> (BasicEdgeToEdgeDialog.android.kt:316)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace label names the bottom-sheet scaffold; the body below is the
                        // only work between the trace calls.
                        ComposerKt.traceEventStart(1392012807, changed, -1, "androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt.lambda$1392012807.<anonymous> (BottomSheetScaffold.kt:127)");
                    }
                    // Draws the bottom-sheet drag handle, passing null or zero for each leading
                    // argument. Case 28 makes the identical call, so indices 2 and 28 render the
                    // same handle.
                    BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Another empty body; when executed it only opens and closes the trace.
            case 3:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-788244078, changed, -1, "androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt.lambda$-788244078.<anonymous> (BottomSheetScaffold.kt:442)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Cases 4 and 5 are empty bodies with distinct trace keys; running either emits
            // nothing.
            case 4:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(954879418, changed, -1, "androidx.compose.runtime.ComposableSingletons$CompositionKt.lambda$954879418.<anonymous> (Composition.kt:680)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 5:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1918065384, changed, -1, "androidx.compose.runtime.ComposableSingletons$CompositionKt.lambda$1918065384.<anonymous> (Composition.kt:917)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 6:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1524771345, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt.lambda$-1524771345.<anonymous> (ConfirmDeletionScreen.kt:253)");
                    }
                    // Success title: the localized value of the success-title key at 18 sp in
                    // bold. Case 8 uses the same size and weight for the error title, so cases 6/7
                    // and 8/9 differ only in the string keys.
                    TextKt.Text_Nvy7gAk(LocaleDefinitions.DELETE_ACCOUNT_SUCCESSFUL_TITLE.getLocalizedValue(), null, 0L, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 7:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1657095090, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt.lambda$-1657095090.<anonymous> (ConfirmDeletionScreen.kt:260)");
                    }
                    // Success message at 16 sp with no weight given, the body text that goes with
                    // the title in case 6.
                    TextKt.Text_Nvy7gAk(LocaleDefinitions.DELETE_ACCOUNT_SUCCESSFUL_MESSAGE.getLocalizedValue(), null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 8:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1026486100, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt.lambda$1026486100.<anonymous> (ConfirmDeletionScreen.kt:279)");
                    }
                    // Error title with the same 18 sp bold styling as case 6, read from the
                    // unknown-error title key.
                    TextKt.Text_Nvy7gAk(LocaleDefinitions.UNKNOWN_ERROR_TITLE.getLocalizedValue(), null, 0L, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 9:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-907720299, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt.lambda$-907720299.<anonymous> (ConfirmDeletionScreen.kt:286)");
                    }
                    // Error message at 16 sp, matching case 7's styling with the unknown-error
                    // message key.
                    TextKt.Text_Nvy7gAk(LocaleDefinitions.UNKNOWN_ERROR_MESSAGE.getLocalizedValue(), null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 10:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(451660754, changed, -1, "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$ConfirmDeletionScreenKt.lambda$451660754.<anonymous> (ConfirmDeletionScreen.kt:306)");
                    }
                    // The callback is built only when the slot holds the empty marker, which is
                    // the first time this group runs. A new Function0Dispatcher with index 29 is
                    // stored then, and each later recomposition reads that same object back.
                    // Reusing one instance means ConfirmDeletionScreen receives an identical
                    // callback every time instead of a new object per recomposition.
                    Object rememberedCallback = composer.rememberedValue();
                    if (rememberedCallback == Composer.Companion_2.getEmpty()) {
                        rememberedCallback = new Function0Dispatcher(29);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // Shows the confirmation screen with its first flag set to false and the
                    // remembered callback.
                    ConfirmDeletionScreenKt.ConfirmDeletionScreen(false, (Function0) rememberedCallback, composer, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 11:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-622962185, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditEventScreenKt.lambda$-622962185.<anonymous> (EditEventScreen.kt:166)");
                    }
                    // Title in the picker display mode. The second argument is null, and
                    // TimePickerDialogDefaults' stability value is shifted left by 6 to form the
                    // mask.
                    TimePickerDialogDefaults.INSTANCE.Title_pK_nZyw(TimePickerDisplayMode.Companion.getPicker__ONbchU(), null, composer, TimePickerDialogDefaults.$stable << 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 12:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(200727465, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditEventScreenKt.lambda$200727465.<anonymous> (EditEventScreen.kt:324)");
                    }
                    // Only the first of the two nullable Integer arguments is filled (75), and the
                    // second is null. Case 13 fills only the second (56) and case 14 fills both,
                    // so the three cases cover each single-sided input and the two-sided one.
                    Integer firstValue = 75;
                    Object rememberedCallback = composer.rememberedValue();
                    if (rememberedCallback == Composer.Companion_2.getEmpty()) {
                        // Each of cases 12 to 14 stores its own Function1Dispatcher (indices 2, 1
                        // and 0) with the same empty-marker check, so each group's slot holds one
                        // callback for the life of that composition.
                        rememberedCallback = new Function1Dispatcher(2);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // The leading 12 and 30 match the "12:30" string passed after them. The two
                    // 99, 0 pairs that follow are the same in all three cases, so only the two
                    // nullable values and the callback vary.
                    EditEventScreenKt.EditEventContent(12, 30, "12:30", firstValue, null, 99, 0, 99, 0, (Function1) rememberedCallback, composer, 920350134);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 13:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(265218338, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditEventScreenKt.lambda$265218338.<anonymous> (EditEventScreen.kt:344)");
                    }
                    Integer secondValue = 56;
                    Object rememberedCallback = composer.rememberedValue();
                    if (rememberedCallback == Composer.Companion_2.getEmpty()) {
                        rememberedCallback = new Function1Dispatcher(1);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // Same call as case 12 with the first value null and only the second (56)
                    // supplied.
                    EditEventScreenKt.EditEventContent(12, 30, "12:30", null, secondValue, 99, 0, 99, 0, (Function1) rememberedCallback, composer, 920350134);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 14:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2088826237, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditEventScreenKt.lambda$-2088826237.<anonymous> (EditEventScreen.kt:363)");
                    }
                    Integer firstValue = 75;
                    Integer secondValue = 56;
                    Object rememberedCallback = composer.rememberedValue();
                    if (rememberedCallback == Composer.Companion_2.getEmpty()) {
                        rememberedCallback = new Function1Dispatcher(0);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // Both values are supplied: 75 first and 56 second.
                    EditEventScreenKt.EditEventContent(12, 30, "12:30", firstValue, secondValue, 99, 0, 99, 0, (Function1) rememberedCallback, composer, 920350134);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 15:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1420131709, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$1420131709.<anonymous> (EditScheduleScreen.kt:192)");
                    }
                    // Text taken from the app string resource named name, with null or zero for
                    // every styling argument, unlike the fixed sizes used in cases 6 to 9.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(com.velnoren.sensi.R.string.name, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 16:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(80921282, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$80921282.<anonymous> (EditScheduleScreen.kt:326)");
                    }
                    // Draws the vertical more-options icon tinted with the theme's onSurface
                    // color. The content description "Day group options" is what accessibility
                    // services read. Case 17 draws the same icon with the label "Event options".
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.velnoren.sensi.R.drawable.ic_more_options_vertical, composer, 0), "Day group options", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 48 | Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 17:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1819044503, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$1819044503.<anonymous> (EditScheduleScreen.kt:402)");
                    }
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.velnoren.sensi.R.drawable.ic_more_options_vertical, composer, 0), "Event options", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 48 | Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 18:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2128526700, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$2128526700.<anonymous> (EditScheduleScreen.kt:589)");
                    }
                    // Builds two day groups. Monday to Friday share one heat set point ("7:00",
                    // 56) and Saturday and Sunday share another ("6:00", 68), so each of the seven
                    // days appears exactly once. The days go into TreeSets, so their stored order
                    // comes from the set's ordering, not from the order written.
                    SortedDayGroup[] groups = new SortedDayGroup[2];
                    TreeSet weekdays = SetFactories.sortedSetOf(new Day[]{new Mon(0, 1, null), new Tue(0, 1, null), new Wed(0, 1, null), new Thu(0, 1, null), new Fri(0, 1, null)});
                    Set weekdaySetPoints = SetFactories.setOf(new HeatSetPoint("7:00", 56));
                    groups[0] = new SortedDayGroup(weekdays, weekdaySetPoints);
                    TreeSet weekend = SetFactories.sortedSetOf(new Day[]{new Sat(0, 1, null), new Sun(0, 1, null)});
                    Set weekendSetPoints = SetFactories.setOf(new HeatSetPoint("6:00", 68));
                    groups[1] = new SortedDayGroup(weekend, weekendSetPoints);
                    // Passes the title, the two groups as a list and null as the third argument to
                    // the schedule editor.
                    EditScheduleScreenKt.EditScheduleContent("My Heat Schedule", CollectionsKt__CollectionsKt.listOf(groups), null, composer, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 19:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-833251451, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$-833251451.<anonymous> (EditScheduleScreen.kt:610)");
                    }
                    SortedDayGroup[] groups = new SortedDayGroup[2];
                    // Cool variant: Wednesday moves from the first group to the second, so the
                    // split is four days (Mon, Tue, Thu, Fri) at ("13:00", 59) and three (Sat,
                    // Sun, Wed) at ("6:00", 62). Sorting still places Wed in its ordered position
                    // inside the second set.
                    TreeSet firstDays = SetFactories.sortedSetOf(new Day[]{new Mon(0, 1, null), new Tue(0, 1, null), new Thu(0, 1, null), new Fri(0, 1, null)});
                    Set firstSetPoints = SetFactories.setOf(new CoolSetPoint("13:00", 59));
                    groups[0] = new SortedDayGroup(firstDays, firstSetPoints);
                    TreeSet secondDays = SetFactories.sortedSetOf(new Day[]{new Sat(0, 1, null), new Sun(0, 1, null), new Wed(0, 1, null)});
                    Set secondSetPoints = SetFactories.setOf(new CoolSetPoint("6:00", 62));
                    groups[1] = new SortedDayGroup(secondDays, secondSetPoints);
                    // Same call shape as case 18; only the title and groups differ.
                    EditScheduleScreenKt.EditScheduleContent("My Cool Schedule", CollectionsKt__CollectionsKt.listOf(groups), null, composer, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 20:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(774059627, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt.lambda$774059627.<anonymous> (EditScheduleScreen.kt:631)");
                    }
                    SortedDayGroup[] groups = new SortedDayGroup[2];
                    // Each auto set point carries two numbers, 34 and 45 in both groups, so the
                    // groups differ only in time ("7:15" against "11:45") and in their
                    // two-then-five day split.
                    TreeSet firstDays = SetFactories.sortedSetOf(new Day[]{new Mon(0, 1, null), new Tue(0, 1, null)});
                    Set firstSetPoints = SetFactories.setOf(new AutoSetPoint("7:15", 34, 45));
                    groups[0] = new SortedDayGroup(firstDays, firstSetPoints);
                    TreeSet secondDays = SetFactories.sortedSetOf(new Day[]{new Wed(0, 1, null), new Thu(0, 1, null), new Fri(0, 1, null), new Sat(0, 1, null), new Sun(0, 1, null)});
                    Set secondSetPoints = SetFactories.setOf(new AutoSetPoint("11:45", 34, 45));
                    groups[1] = new SortedDayGroup(secondDays, secondSetPoints);
                    // Same call shape as cases 18 and 19, with the groups built just above.
                    EditScheduleScreenKt.EditScheduleContent("My Cool Schedule", CollectionsKt__CollectionsKt.listOf(groups), null, composer, 6, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 21:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1204872600, changed, -1, "com.velnoren.sensi.smartintegrations.integrationacknowledgement.ComposableSingletons$IntegrationAcknowledgementComposablesKt.lambda$1204872600.<anonymous> (IntegrationAcknowledgementComposables.kt:174)");
                    }
                    // Shows the acknowledgement for the same integration object with both boolean
                    // flags false. Case 22 sets only the first flag and case 23 only the second,
                    // so the three cases cover the baseline and each flag on its own.
                    IntegrationAcknowledgementComposablesKt.IntegrationAcknowledgementComposable(AlexaIntegration.INSTANCE, null, false, false, null, null, null, composer, 3510, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 22:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-231229893, changed, -1, "com.velnoren.sensi.smartintegrations.integrationacknowledgement.ComposableSingletons$IntegrationAcknowledgementComposablesKt.lambda$-231229893.<anonymous> (IntegrationAcknowledgementComposables.kt:186)");
                    }
                    // First flag true, second false; all other arguments match case 21.
                    IntegrationAcknowledgementComposablesKt.IntegrationAcknowledgementComposable(AlexaIntegration.INSTANCE, null, true, false, null, null, null, composer, 3510, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 23:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1650077917, changed, -1, "com.velnoren.sensi.smartintegrations.integrationacknowledgement.ComposableSingletons$IntegrationAcknowledgementComposablesKt.lambda$-1650077917.<anonymous> (IntegrationAcknowledgementComposables.kt:198)");
                    }
                    // Second flag true, first false; all other arguments match case 21.
                    IntegrationAcknowledgementComposablesKt.IntegrationAcknowledgementComposable(AlexaIntegration.INSTANCE, null, false, true, null, null, null, composer, 3510, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Cases 24 to 27 are four empty bodies that share one source label but use different
            // trace keys, so a trace can tell them apart even though none emits anything.
            case 24:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-489887388, changed, -1, "androidx.compose.material3.ComposableSingletons$ListItemKt.lambda$-489887388.<anonymous> (ListItem.kt:733)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 25:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1629163587, changed, -1, "androidx.compose.material3.ComposableSingletons$ListItemKt.lambda$1629163587.<anonymous> (ListItem.kt:733)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 26:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-546752734, changed, -1, "androidx.compose.material3.ComposableSingletons$ListItemKt.lambda$-546752734.<anonymous> (ListItem.kt:733)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 27:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1572298241, changed, -1, "androidx.compose.material3.ComposableSingletons$ListItemKt.lambda$1572298241.<anonymous> (ListItem.kt:733)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 28:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1121996006, changed, -1, "androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt.lambda$1121996006.<anonymous> (ModalBottomSheet.kt:102)");
                    }
                    // Identical to case 2; only the trace key and label differ.
                    BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Catches index 29 and every other value not listed above. Like several earlier cases,
            // it renders nothing when executed.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-91331245, changed, -1, "androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt.lambda$-91331245.<anonymous> (ModalBottomSheet.android.kt:278)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        // Every branch breaks to here, so the same Unit instance is returned whether the body ran
        // or was skipped.
        return Unit.INSTANCE;
    }
}
