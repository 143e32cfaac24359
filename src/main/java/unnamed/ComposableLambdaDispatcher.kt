/*
 * Runs one of fifteen bodies chosen by caseId: fourteen numbered cases and an else branch, each
 * first casting arg0 to arg4 back to the types it needs. Every body except case 8 is composable
 * content. For those, p1 is the Composer and p2 the Int of changed flags. Each of them either runs
 * or skips its group, wraps its work in an optional trace section, and in several cases keeps
 * callbacks or state in remembered slots so they outlive a recomposition. The composable bodies
 * build material3 date, date-range, list-item, theme, search-bar, text-context-menu and
 * time-picker-dialog content, plus app screens for deleting an account, acknowledging an
 * integration and scheduling. Case 8 instead takes a directory Path and an optional IOException
 * and returns a FileVisitResult.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerDialogKt
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavHostController

import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt
import com.velnoren.sensi.scheduling_v2.composables.ChatbotScreenKt
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.AppstoreIconViewModel
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgmentViewData
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.MobileAccountLinkingPayload
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.UriLaunchHelperInterface
import com.velnoren.sensi.util.compose.SensiThemeKt
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel
import com.velnoren.sensi.util.compose.appbar.SensiTopAppBarKt
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.mobileaccountlink.MobileAccountLinkingViewModel

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path

import kotlinx.coroutines.flow.Flow

import org.kodein.di.DI
import org.kodein.di.DIAwareKt
import org.kodein.di.LazyDelegate
import org.kodein.di.compose.ComposableDILazyDelegate
import org.kodein.di.compose.CompositionLocalKt
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.TypeReference
import org.kodein.type.TypeTokensJVMKt

import timber.log.Timber

/**
 * One [Function2] shared by several composable and file-visitor lambdas: [caseId] selects the body,
 * [arg0] to [arg4] hold the values that body captured.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a case-2 instance from arguments given in a different order. headerFormatter becomes
     * arg2, month becomes arg0, calendarModel becomes arg1, datePickerColors becomes arg3 and
     * months becomes arg4, which matches the casts case 2 performs. For example, calling it with
     * (f, m, c, list, colors) stores arg0 = m, arg1 = c, arg2 = f, arg3 = colors, arg4 = list and
     * caseId = 2.
     */
    constructor(
        headerFormatter: DatePickerFormatter,
        month: CalendarMonth,
        calendarModel: CalendarModel,
        months: List<*>,
        datePickerColors: DatePickerColors,
    ) : this(
        month, calendarModel, headerFormatter, datePickerColors, months, caseId = 2,
    )

    /**
     * Picks a body with caseId, and any value outside 0 to 13 reaches the else branch. In every
     * case except 8, p1 must be a Composer and p2 an Int, or the casts throw ClassCastException.
     * The result is Unit for composable bodies and a FileVisitResult for case 8. Cases 5 and 12
     * each have one early exit that returns null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Date picker content: it reads the current selection, displayed month and display
            // mode from datePickerState and passes them on together with two remembered callbacks
            // built around the same state.
            0 -> {
                val datePickerState = arg0 as DatePickerState
                val calendarModel = arg1 as CalendarModel
                val datePickerFormatter = arg2 as DatePickerFormatter
                val datePickerColors = arg3 as DatePickerColors
                val focusRequester = arg4 as FocusRequester
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // Runs the body unless the low two bits of changedFlags equal 2; the lowest bit is
                // also passed to shouldExecute. For example, changedFlags = 2 gives (2 and 3) = 2,
                // so the first argument is false, while changedFlags = 3 or 0 makes it true. When
                // shouldExecute returns false, the else branch skips the whole group.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The trace section opens only while a trace is in progress. The matching
                    // traceEventEnd after the work checks the same condition, so both calls stay
                    // paired on the normal path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1346903698, changedFlags, -1,
                            "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:235)",
                        )
                    }
                    // These are plain values read from the state at composition time. The picker
                    // below gets copies, and changes only travel back through the two remembered
                    // callbacks.
                    val selectedDateMillis = datePickerState.selectedDateMillis
                    val displayedMonthMillis = datePickerState.displayedMonthMillis
                    val displayMode = datePickerState.getDisplayMode_jFl_4v0()
                    // composer.changed stores datePickerState in its own slot and reports whether
                    // it differs from the stored value. A new callback is built only when it
                    // differs, or when the slot still holds Composer.Empty on the first
                    // composition. Otherwise the stored instance is reused, so the callback stays
                    // the same object across recompositions.
                    val changed = composer.changed(datePickerState)
                    var onDateSelectionChange = composer.rememberedValue()
                    if (changed || onDateSelectionChange === Composer.Empty) {
                        // Built from the state and the number 1. The second callback below uses
                        // the same state with 2, so the two slots hold separate instances.
                        onDateSelectionChange = DatePickerStateCallback(datePickerState, 1)
                        composer.updateRememberedValue(onDateSelectionChange)
                    }
                    // changed is called again rather than reusing the first result because each
                    // call uses its own slot. Dropping this call would shift every later slot, and
                    // the remembered values would no longer line up on recomposition.
                    val changedAgain = composer.changed(datePickerState)
                    var onDisplayedMonthChange = composer.rememberedValue()
                    if (changedAgain || onDisplayedMonthChange === Composer.Empty) {
                        onDisplayedMonthChange = DatePickerStateCallback(datePickerState, 2)
                        composer.updateRememberedValue(onDisplayedMonthChange)
                    }
                    // The two remembered callbacks are cast to Function1 at this point. The year
                    // range and selectable dates are read straight from the state on every run and
                    // are not remembered.
                    DatePickerKt.f(
                        selectedDateMillis, displayedMonthMillis, displayMode,
                        onDateSelectionChange as Function1<Any?, Unit>,
                        onDisplayedMonthChange as Function1<Any?, Unit>, calendarModel,
                        datePickerState.yearRange, datePickerFormatter, datePickerState.selectableDates,
                        datePickerColors, focusRequester, composer, 0, 0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skip path: nothing is emitted and the composer moves past the content
                    // already recorded for this group, so the earlier picker stays as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Date entry header: a full-width column holding a row with the optional text and
            // headline slots, followed by a divider whenever at least one of the title, text or
            // headline slots is present.
            1 -> {
                val text = arg0 as Function2<Composer, Int, Unit>?
                val headline = arg1 as Function2<Composer, Int, Unit>?
                val title = arg2 as Function2<Composer, Int, Unit>?
                val datePickerColors = arg3 as DatePickerColors
                // This style applies only to the text slot. The headline is invoked without any
                // style of its own.
                val shortHeadlineStyle = arg4 as TextStyle
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1658370654, changedFlags, -1,
                            "androidx.compose.material3.DateEntryContainer.<anonymous>.<anonymous> (DatePicker.kt:1386)",
                        )
                    }
                    // The same fillMaxWidth modifier shape is used for both the column and the
                    // inner row, so the row always stretches across the column.
                    val modifierCompanion = Modifier.Companion
                    val columnModifier = SizeKt.fillMaxWidth(modifierCompanion)
                    val arrangement = Arrangement
                    val top = arrangement.Top
                    val alignment = Alignment.Companion
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.Start, composer, 0)
                    // The composite key hash identifies this node's position in the composition.
                    // It is stored on the node through applyCompositeKeyHash below.
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val uiNode = ComposeUiNode.Companion
                    val columnConstructor = uiNode.Constructor
                    // Nodes can only be emitted when the composer has an applier, and
                    // invalidApplier is called when it does not.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the column node. On the first composition, inserting is true and a new
                    // node is created; later passes reuse the existing one. The matching endNode
                    // comes last, after the row's endNode and the divider.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes properties onto the current node: first the measure
                    // policy and composition locals, then the materialized modifier and key hash.
                    val columnUpdater = Updater.constructor_impl(composer)
                    SharedOutlines.applyMeasurePolicyAndLocals(
                        uiNode, columnUpdater, columnPolicy, columnUpdater, columnLocals,
                    )
                    Updater.set_impl(
                        columnUpdater, materializedColumn,
                        NodeOutlines.applyCompositeKeyHash(uiNode, columnUpdater, columnKeyHash, columnUpdater),
                    )
                    // Chooses the row's horizontal arrangement from which slots exist. With both
                    // text and headline, SpaceBetween pushes them to opposite edges. With only
                    // text, Start keeps it at the left. With only the headline, or with neither,
                    // End pushes whatever remains to the right.
                    val horizontal = if (text != null && headline != null) {
                        arrangement.SpaceBetween
                    } else if (text != null) {
                        arrangement.Start
                    } else {
                        arrangement.End
                    }
                    val rowModifier = SizeKt.fillMaxWidth(modifierCompanion)
                    // Children of the row are centred vertically, so text and headline of
                    // different heights line up on a common middle.
                    val rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment.CenterVertically, composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Opens the row node, which is nested inside the column. It must close before
                    // the column does.
                    val rowUpdater = Updater.constructor_impl(composer)
                    SharedOutlines.applyMeasurePolicyAndLocals(uiNode, rowUpdater, rowPolicy, rowUpdater, rowLocals)
                    Updater.set_impl(
                        rowUpdater, materializedRow,
                        NodeOutlines.applyCompositeKeyHash(uiNode, rowUpdater, rowKeyHash, rowUpdater),
                    )
                    val rowScope = RowScopeInstance
                    // Each branch opens its own replace group with its own key, even the empty
                    // branch. Switching between having and not having a text slot therefore
                    // replaces the whole group rather than misreading slots.
                    if (text != null) {
                        composer.startReplaceGroup(-516028300)
                        // The text slot is wrapped in a remembered composable lambda together with
                        // the row scope, and it is shown under shortHeadlineStyle.
                        TextKt.ProvideTextStyle(
                            shortHeadlineStyle,
                            ComposableLambdaKt.rememberComposableLambda(
                                -738208900, true, ScopedContentLambda(6, rowScope, text), composer, 54,
                            ),
                            composer, 48,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-515838022)
                        composer.endReplaceGroup()
                    }
                    // Both branches open a group with a different key, and the single
                    // endReplaceGroup after the if closes whichever one was opened.
                    if (headline == null) {
                        composer.startReplaceGroup(-515799087)
                    } else {
                        composer.startReplaceGroup(260455984)
                        headline.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node before the divider, so the divider becomes a child of
                    // the column and sits below the row.
                    composer.endNode()
                    // The divider is skipped only when all three slots are null. A title alone
                    // still produces a divider even though the title is not placed in this row.
                    if (title == null && text == null && headline == null) {
                        composer.startReplaceGroup(-250277930)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-250360576)
                        DividerKt.HorizontalDivider_9IZ8Weo(
                            null, 0.0f, datePickerColors.getDividerColor_0d7_KjU(), composer, 0, 3,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened at the start of this case.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Month header for one entry of a vertical month list: the formatted month and year
            // with semantics built from the list of months.
            2 -> {
                val headerFormatter = arg2 as DatePickerFormatter
                val month = arg0 as CalendarMonth
                val calendarModel = arg1 as CalendarModel
                val months = arg4 as List<*>
                val datePickerColors = arg3 as DatePickerColors
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -577031469, changedFlags, -1,
                            "androidx.compose.material3.VerticalMonthsList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DateRangePicker.kt:858)",
                        )
                    }
                    // The month is formatted from its start time in UTC milliseconds and the
                    // calendar's locale. A null result is shown as "-" so the header is never
                    // blank.
                    val monthYear = headerFormatter.formatMonthYear(month.startUtcTimeMillis, calendarModel.locale)
                    val headerText = monthYear ?: "-"
                    val modifier = PaddingKt.padding(Modifier.Companion, DateRangePickerKt.a)
                    // changedInstance compares by identity. A new list object rebuilds the
                    // semantics lambda even if its contents are equal, while the same list object
                    // keeps the stored lambda.
                    val changedInstance = composer.changedInstance(months)
                    var semanticsProperties = composer.rememberedValue()
                    if (changedInstance || semanticsProperties === Composer.Empty) {
                        semanticsProperties = ListSemanticsLambda(months, 2)
                        composer.updateRememberedValue(semanticsProperties)
                    }
                    // The text is drawn in the subhead content colour, with the semantics modifier
                    // applied on top of the padding. All other text parameters are left at their
                    // defaults.
                    TextKt.Text_Nvy7gAk(
                        headerText,
                        SemanticsModifierKt.semantics(
                            modifier, properties = semanticsProperties as Function1<Any?, Unit>,
                        ),
                        datePickerColors.getSubheadContentColor_0d7_KjU(), null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262136,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Date range picker content: the same structure as case 0, but with a start and an end
            // selection and a selection callback that takes two values.
            3 -> {
                val dateRangePickerState = arg0 as DateRangePickerState
                val calendarModel = arg1 as CalendarModel
                val datePickerFormatter = arg2 as DatePickerFormatter
                val datePickerColors = arg3 as DatePickerColors
                val focusRequester = arg4 as FocusRequester
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            684885105, changedFlags, -1,
                            "androidx.compose.material3.DateRangePicker.<anonymous> (DateRangePicker.kt:154)",
                        )
                    }
                    // Start, end and displayed month are read as plain values. Updates flow back
                    // only through the two remembered callbacks.
                    val selectedStartDateMillis = dateRangePickerState.selectedStartDateMillis
                    val selectedEndDateMillis = dateRangePickerState.selectedEndDateMillis
                    val displayedMonthMillis = dateRangePickerState.displayedMonthMillis
                    val displayMode = dateRangePickerState.getDisplayMode_jFl_4v0()
                    // Each changed call uses its own slot, so the state is checked once per
                    // remembered callback, just as in case 0.
                    val changed = composer.changed(dateRangePickerState)
                    var onDatesSelectionChange = composer.rememberedValue()
                    if (changed || onDatesSelectionChange === Composer.Empty) {
                        // The selection callback is cast to Function2 below, so it receives two
                        // values at once rather than one per end of the range.
                        onDatesSelectionChange = DateRangeSelectionCallback(dateRangePickerState, 11)
                        composer.updateRememberedValue(onDatesSelectionChange)
                    }
                    val changedAgain = composer.changed(dateRangePickerState)
                    var onDisplayedMonthChange = composer.rememberedValue()
                    if (changedAgain || onDisplayedMonthChange === Composer.Empty) {
                        // This callback is rebuilt under the same condition as the one above: a
                        // different state object, or an empty slot.
                        onDisplayedMonthChange = DateRangeMonthCallback(dateRangePickerState, 0)
                        composer.updateRememberedValue(onDisplayedMonthChange)
                    }
                    DateRangePickerKt.b(
                        selectedStartDateMillis, selectedEndDateMillis, displayedMonthMillis, displayMode,
                        onDatesSelectionChange as Function2<Any?, Any?, Unit>,
                        onDisplayedMonthChange as Function1<Any?, Unit>, calendarModel,
                        dateRangePickerState.yearRange, datePickerFormatter, dateRangePickerState.selectableDates,
                        datePickerColors, focusRequester, composer, 0, 0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Delete-account screen: a Scaffold whose top bar and body are remembered composable
            // lambdas built from the captured navigation controller, callbacks, view model and
            // analytics wrapper.
            4 -> {
                val navHostController = arg0 as NavHostController
                val onDeleteAccount = arg1 as Function0<Unit>
                // passwordState is a plain String taken when this instance was built. The content
                // lambda sees that value and not a live state.
                val passwordState = arg2 as String
                val deleteAccountViewModel = arg3 as DeleteAccountViewModel
                val analyticsWrapper = arg4 as IAnalyticsWrapper
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -711987747, changedFlags, -1,
                            "com.velnoren.sensi.deleteaccount.composables.DeleteAccountNavHost.<anonymous> (DeleteAccountNavHost.kt:48)",
                        )
                    }
                    // Only the top bar and content slots are filled. Every other Scaffold
                    // parameter is passed as null or zero so its default applies.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            2018470297, true, DeleteAccountTopBar(navHostController, onDeleteAccount, 0),
                            composer, 54,
                        ),
                        null, null, null, 0, 0L, 0L, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1445715502, true,
                            DeleteAccountScaffoldContent(
                                0, navHostController, passwordState, deleteAccountViewModel, analyticsWrapper,
                            ),
                            composer, 54,
                        ),
                        composer, 805306416, 509,
                    )
                    // Closes the trace section for the delete-account scaffold.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Integration acknowledgement screen: it keeps loading and error flags, follows the
            // linking result, and on success launches the redirect URI before drawing the themed
            // content.
            5 -> {
                val appstoreIconUrlViewModel = arg0 as AppstoreIconViewModel
                val viewModel = arg1 as MobileAccountLinkingViewModel
                val context = arg2 as IntegrationAcknowledgementActivity
                // Only the holder is read here. Its value is taken only when a success result
                // arrives, and each launch step reads it again.
                val uriLaunchHelper = context.uriLaunchHelper
                val viewData = arg3 as IntegrationAcknowledgmentViewData
                val mobileAccountLinkingPayload = arg4 as MobileAccountLinkingPayload
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1108029988, changedFlags, -1,
                            "com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity.onCreate.<anonymous> (IntegrationAcknowledgementActivity.kt:67)",
                        )
                    }
                    // The loading flag is remembered without a key, so it is created once, starts
                    // as false, and survives every recomposition of this group.
                    var rememberedLoading = composer.rememberedValue()
                    if (rememberedLoading === Composer.Empty) {
                        rememberedLoading = SnapshotStateKt.mutableStateOf(false)
                        composer.updateRememberedValue(rememberedLoading)
                    }
                    val isLoading = rememberedLoading as MutableState<Boolean>
                    // The error-dialog flag follows the same once-only pattern and also starts as
                    // false. The content lambda below receives both flags.
                    var rememberedError = composer.rememberedValue()
                    if (rememberedError === Composer.Empty) {
                        rememberedError = SnapshotStateKt.mutableStateOf(false)
                        composer.updateRememberedValue(rememberedError)
                    }
                    val showErrorDialog = rememberedError as MutableState<Boolean>
                    // Both flows are collected as lifecycle-aware state. A null icon URL is passed
                    // through to the content as is, and a null linking result makes every branch
                    // below do nothing.
                    val appstoreIconUrl = FlowExtKt.collectAsStateWithLifecycle(
                        appstoreIconUrlViewModel.appstoreIconUrlFlow, null, null, null, null, composer, 48, 14,
                    ).value as String?
                    val linkingResult = FlowExtKt.collectAsStateWithLifecycle(
                        viewModel.linkingResultFlow as Flow<*>, null, null, null, null, composer, 48, 14,
                    ).value as MobileAccountLinkingViewModel.LinkingResult?
                    if (linkingResult is MobileAccountLinkingViewModel.AccountLinkSuccess) {
                        // Success path: log the redirect URI, clear the loading flag, and ask the
                        // helper for an intent. This branch runs inside composition, so it runs
                        // again on each recomposition while the collected result is still a
                        // success.
                        val forest = Timber.Forest
                        forest.d(
                            SharedOutlines.concat(
                                "IntegrationAcknowledgementActivity: Successfully linked, attempting to launching redirect uri ",
                                linkingResult.redirectUri,
                            ),
                        )
                        // The loading flag is cleared before the launch attempt, so it is false
                        // whether or not an intent can be built.
                        isLoading.value = false
                        val launchHelper = uriLaunchHelper.value as UriLaunchHelperInterface
                        val redirectUri = linkingResult.redirectUri
                        val packageManager: PackageManager = context.packageManager
                        // createUriIntent receives the activity, the redirect URI and the package
                        // manager. A null result means there is nothing to launch.
                        val intent: Intent? = launchHelper.createUriIntent(context, redirectUri, packageManager)
                        if (intent != null) {
                            // NavPulseActivity is started first, and the redirect intent is
                            // launched after it.
                            context.startActivity(NavPulseActivity.Companion.createIntent(context))
                            (uriLaunchHelper.value as UriLaunchHelperInterface).launchUri(context, intent)
                        } else {
                            // No intent could be built: the failure is logged twice and the error
                            // dialog flag is set.
                            forest.d(
                                SharedOutlines.concat(
                                    "IntegrationAcknowledgementActivity: Failed to launch redirect uri ",
                                    linkingResult.redirectUri,
                                ),
                            )
                            forest.e("Failed to launch redirect uri")
                            showErrorDialog.value = true
                        }
                    } else if (linkingResult is MobileAccountLinkingViewModel.AccountLinkFailed) {
                        // Failure path: log, clear loading and show the error dialog. No launch is
                        // attempted.
                        Timber.Forest.e("Failed to link integration, showing error dialog")
                        isLoading.value = false
                        showErrorDialog.value = true
                    } else if (linkingResult != null) {
                        // Any other non-null result type calls ExhaustiveChecks.noBranchMatched,
                        // and invoke returns null without drawing the themed content.
                        ExhaustiveChecks.noBranchMatched()
                        return null
                    }
                    // The content lambda gets the view data, icon URL, activity, view model,
                    // payload and both remembered flags, so it can read and change loading and
                    // error state.
                    SensiThemeKt.SensiTheme(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            1285222433, true,
                            IntegrationAcknowledgementContent(
                                viewData, appstoreIconUrl, context, viewModel, mobileAccountLinkingPayload,
                                isLoading, showErrorDialog,
                            ),
                            composer, 54,
                        ),
                        composer, 48, 1,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // List item content: the required headline text and four optional slots are passed on
            // in a fixed order.
            6 -> {
                val text = arg0 as Function2<Composer, Int, Unit>
                val overlineContent = arg1 as Function2<Composer, Int, Unit>?
                val supportingContent = arg2 as Function2<Composer, Int, Unit>?
                val leadingContent = arg3 as Function2<Composer, Int, Unit>?
                val trailingContent = arg4 as Function2<Composer, Int, Unit>?
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1192488737, changedFlags, -1,
                            "androidx.compose.material3.ListItem.<anonymous> (ListItem.kt:213)",
                        )
                    }
                    // The five slots are handed on exactly as captured. Null optional slots go
                    // through unchanged.
                    ListItemKt.f(
                        text, overlineContent, supportingContent, leadingContent, trailingContent, composer, 384,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Expressive material theme: any of the four theme parts that is null is replaced by a
            // default before MaterialTheme is called.
            7 -> {
                val colorScheme = arg0 as ColorScheme?
                val motionScheme = arg1 as MotionScheme?
                val shapes = arg2 as Shapes?
                val typography = arg3 as Typography?
                val content = arg4 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1535649272, changedFlags, -1,
                            "androidx.compose.material3.MaterialExpressiveTheme.<anonymous> (MaterialTheme.kt:277)",
                        )
                    }
                    // Each fallback is chosen on its own. For example, a null colorScheme with
                    // shapes set gives the expressive light colours and the given shapes. Fallback
                    // objects are not remembered, so a fresh default is created on every run of
                    // this body.
                    MaterialThemeKt.MaterialTheme(
                        colorScheme ?: ColorSchemeKt.expressiveLightColorScheme(),
                        motionScheme ?: MotionScheme.Companion.expressive(),
                        shapes ?: Shapes(),
                        typography ?: Typography(),
                        content, composer, 0, 0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Directory-leave handler for a file tree walk: p1 is the directory and p2 the
            // IOException raised while walking it, or null.
            8 -> {
                val dirsToSkip = arg0 as ArrayList<Any?>
                val boundDirFilterOnVisitFailed = arg1 as Function3<Any?, Any?, Any?, Any?>
                // The three paths are passed on untouched to the failure handler together with the
                // directory.
                val basePath = arg2 as Path
                val startPath = arg3 as Path
                val endPath = arg4 as Path
                val directory = p1 as Path
                val exception = p2 as IOException?
                dirsToSkip.removeLast()
                // The last entry of dirsToSkip is removed before the exception is checked, so the
                // list shrinks whether or not the visit failed. On an empty list, the removal
                // throws NoSuchElementException.
                if (exception == null) {
                    // No error: the walk goes on with the next entry.
                    FileVisitResult.CONTINUE
                } else {
                    // With an error, the result comes from PathVisitFailures.handle, which
                    // receives the bound filter, the three paths, the directory and the exception.
                    PathVisitFailures.handle(
                        boundDirFilterOnVisitFailed, basePath, startPath, endPath, directory, exception,
                    )
                }
            }

            // Text context menu host: a Box that reports its position into buttonBounds, wrapping
            // the given content and the provider's context menu.
            9 -> {
                val modifier = arg0 as Modifier
                val buttonBounds = arg1 as MutableState<Any?>
                val content = arg2 as Function2<Composer, Int, Unit>
                val basicTextContextMenuProvider = arg3 as BasicTextContextMenuProvider
                val onShowContextMenu = arg4 as Function0<Unit>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1070596993, changedFlags, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)",
                        )
                    }
                    // Remembered without a key, so the callback keeps the buttonBounds captured on
                    // the first composition and is never rebuilt.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = PositionedStateUpdater(buttonBounds, 9)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The positioning callback is attached to the caller's modifier. Each global
                    // layout of the box passes its coordinates to the remembered updater.
                    val positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(
                        modifier, onPositioned as Function1<Any?, Unit>,
                    )
                    // The Box aligns children to the top start, and the true argument passes the
                    // box's minimum constraints on to its children.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ComposedModifierKt.materializeModifier(composer, positionedModifier)
                    val uiNode = ComposeUiNode.Companion
                    val boxConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the box node. Content and context menu below are its children, and the
                    // endNode after them closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    SharedOutlines.applyMeasurePolicyAndLocals(uiNode, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    Updater.set_impl(
                        boxUpdater, materializedBox,
                        NodeOutlines.applyCompositeKeyHash(uiNode, boxUpdater, boxKeyHash, boxUpdater),
                    )
                    // The content is composed first and the context menu second. In a Box, later
                    // children are placed above earlier ones.
                    content.invoke(composer, 0)
                    // onShowContextMenu is handed to the provider's ContextMenu, which is composed
                    // inside the same box.
                    basicTextContextMenuProvider.ContextMenu(onShowContextMenu, composer, 6)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Options control for a schedule list item: a Box holding an icon button that opens a
            // dropdown menu of schedule actions.
            10 -> {
                val schedule = arg0 as SelectableSchedule
                val dropdownExpanded = arg1 as MutableState<Boolean>
                val viewScheduleDetailDialog = arg2 as Function0<Unit>
                val onStartScheduleClicked = arg3 as Function0<Unit>
                val popupDetails = arg4 as MutableState<Any?>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1620192198, changedFlags, -1,
                            "com.velnoren.sensi.scheduling_v2.composables.ScheduleSegmentedListItem.<anonymous> (ScheduleSelectionScreen.kt:209)",
                        )
                    }
                    val modifierCompanion = Modifier.Companion
                    // Unlike case 9, the false argument means the box does not pass its minimum
                    // constraints on to its children.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val uiNode = ComposeUiNode.Companion
                    val boxConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the box node that holds both the icon button and the dropdown. The
                    // endNode after the menu closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    SharedOutlines.applyMeasurePolicyAndLocals(uiNode, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    Updater.set_impl(
                        boxUpdater, materializedBox,
                        NodeOutlines.applyCompositeKeyHash(uiNode, boxUpdater, boxKeyHash, boxUpdater),
                    )
                    // The click action is remembered once with dropdownExpanded and 26, so later
                    // recompositions reuse the first instance.
                    var onOptionsClick = composer.rememberedValue()
                    if (onOptionsClick === Composer.Empty) {
                        onOptionsClick = MutableStateAction(dropdownExpanded, 26)
                        composer.updateRememberedValue(onOptionsClick)
                    }
                    // The test tag joins "options_" with the schedule id, so an id of abc gives
                    // "options_abc". The icon itself is a remembered lambda built from the
                    // schedule.
                    IconButtonKt.IconButton(
                        onOptionsClick as Function0<Unit>,
                        TestTagKt.testTag(modifierCompanion, "options_" + schedule.id), false, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -4943650, true, ScheduleOptionsIcon(schedule, 2), composer, 54,
                        ),
                        composer, 1572870, 60,
                    )
                    // Reading the expanded value here decides whether the menu shows in this pass.
                    val expanded = dropdownExpanded.value
                    // The dismiss action is remembered once in its own slot, built with the same
                    // state and 27 instead of 26.
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === Composer.Empty) {
                        onDismissRequest = MutableStateAction(dropdownExpanded, 27)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // The menu uses the theme's large shape. Its items lambda receives both
                    // actions, the schedule, the expanded state and popupDetails.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        expanded, onDismissRequest as Function0<Unit>, null, 0L, null, null,
                        MaterialTheme.getShapes(composer, MaterialTheme.`$stable`).large, 0L, 0.0f, 0.0f, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1791301979, true,
                            ScheduleOptionsMenu(
                                viewScheduleDetailDialog, onStartScheduleClicked, schedule, dropdownExpanded,
                                popupDetails, 0,
                            ),
                            composer, 54,
                        ),
                        composer, 48, 48, 1980,
                    )
                    // Closes the box node.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Back button in the scheduling navigation host: a remembered back action built from
            // the captured dependency, names, controller and callback.
            11 -> {
                val lazyDependency = arg0 as Lazy<*>
                val appName = arg1 as String
                val deviceId = arg2 as String
                val navHostController = arg3 as NavHostController
                val onChangeDateRangeClick = arg4 as Function0<Unit>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1730222540, changedFlags, -1,
                            "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SchedulingNavHost.kt:167)",
                        )
                    }
                    // The checks are joined with or, not ||, so every changed call runs and uses
                    // its own slot even after an earlier one returns true. Short-circuiting would
                    // skip slots and misalign them.
                    val changed = composer.changedInstance(lazyDependency) or composer.changed(appName) or
                        // Strings and the callback are compared by equality with changed, while
                        // the lazy dependency and the controller are compared by identity.
                        composer.changed(deviceId) or composer.changedInstance(navHostController) or
                        composer.changed(onChangeDateRangeClick)
                    var onBack = composer.rememberedValue()
                    // A difference in any one of the five inputs rebuilds the back action.
                    // Otherwise the stored one is reused.
                    if (changed || onBack === Composer.Empty) {
                        val backAction = SchedulingBackAction(
                            appName, deviceId, lazyDependency, navHostController, onChangeDateRangeClick, 2,
                        )
                        // The new action is stored before it is used, so the next recomposition
                        // finds it in the slot.
                        composer.updateRememberedValue(backAction)
                        onBack = backAction
                    }
                    // The back button gets the remembered action, cast to Function0.
                    SensiTopAppBarKt.DefaultBackButton(onBack as Function0<Unit>, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Scheduling navigation host: it resolves four dependencies from the composition-local
            // DI, gets an AppBarViewModel and a chatbot WebView, then lays out a Scaffold with an
            // app bar and the navigation content.
            12 -> {
                val navHostController = arg0 as NavHostController
                val deviceId = arg1 as String
                val onExit = arg2 as Function0<Unit>
                val appName = arg3 as String
                val authorizationHeader = arg4 as String
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1577417390, changedFlags, -1,
                            "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous> (SchedulingNavHost.kt:72)",
                        )
                    }
                    // Each lookup opens three nested replaceable groups and closes all three
                    // before the delegate is used. The pattern repeats four times with the same
                    // keys.
                    composer.startReplaceableGroup(191251611)
                    composer.startReplaceableGroup(-1070042664)
                    // The DI container is read from the composition local on every run. Only the
                    // lazy delegate built from it is remembered.
                    val permissionDi: DI = CompositionLocalKt.localDI(composer, 0)
                    composer.startReplaceableGroup(-1500091350)
                    var rememberedPermission = composer.rememberedValue()
                    // Built only when the slot is empty, so the delegate, and whatever it later
                    // resolves, stays the same across recompositions even if the DI container
                    // changes.
                    if (rememberedPermission === Composer.Empty) {
                        val instanceDelegate = DIAwareKt.Instance(
                            permissionDi,
                            GenericJVMTypeTokenDelegate(
                                TypeTokensJVMKt.typeToken(
                                    object : TypeReference<IPermissionHelperWrapper>() {}.superType,
                                ),
                                IPermissionHelperWrapper::class.java,
                            ),
                            null,
                        )
                        rememberedPermission = ComposableDILazyDelegate(instanceDelegate)
                        composer.updateRememberedValue(rememberedPermission)
                    }
                    val permissionDelegate = rememberedPermission as LazyDelegate<*>
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val delegatedProperties = SchedulingNavHostKt.delegatedProperties
                    // The delegated property at index 0 pairs with this first delegate. The
                    // indices must stay in the order permission, version, network, schedules to
                    // match the four lookups.
                    val permissionHelper = permissionDelegate.provideDelegate(null, delegatedProperties[0])
                    composer.startReplaceableGroup(191251611)
                    composer.startReplaceableGroup(-1070042664)
                    val versionDi: DI = CompositionLocalKt.localDI(composer, 0)
                    composer.startReplaceableGroup(-1500091350)
                    var rememberedVersion = composer.rememberedValue()
                    if (rememberedVersion === Composer.Empty) {
                        val instanceDelegate = DIAwareKt.Instance(
                            versionDi,
                            GenericJVMTypeTokenDelegate(
                                TypeTokensJVMKt.typeToken(object : TypeReference<VersionProvider>() {}.superType),
                                VersionProvider::class.java,
                            ),
                            null,
                        )
                        rememberedVersion = ComposableDILazyDelegate(instanceDelegate)
                        composer.updateRememberedValue(rememberedVersion)
                    }
                    val versionDelegate = rememberedVersion as LazyDelegate<*>
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Second lookup, for VersionProvider, paired with delegated property index 1.
                    val versionProvider = versionDelegate.provideDelegate(null, delegatedProperties[1])
                    composer.startReplaceableGroup(191251611)
                    composer.startReplaceableGroup(-1070042664)
                    val networkDi: DI = CompositionLocalKt.localDI(composer, 0)
                    composer.startReplaceableGroup(-1500091350)
                    var rememberedNetwork = composer.rememberedValue()
                    if (rememberedNetwork === Composer.Empty) {
                        val instanceDelegate = DIAwareKt.Instance(
                            networkDi,
                            GenericJVMTypeTokenDelegate(
                                TypeTokensJVMKt.typeToken(
                                    object : TypeReference<NetworkServiceModelInterface>() {}.superType,
                                ),
                                NetworkServiceModelInterface::class.java,
                            ),
                            null,
                        )
                        rememberedNetwork = ComposableDILazyDelegate(instanceDelegate)
                        composer.updateRememberedValue(rememberedNetwork)
                    }
                    val networkDelegate = rememberedNetwork as LazyDelegate<*>
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Third lookup, for NetworkServiceModelInterface, paired with delegated
                    // property index 2.
                    val networkService = networkDelegate.provideDelegate(null, delegatedProperties[2])
                    composer.startReplaceableGroup(191251611)
                    composer.startReplaceableGroup(-1070042664)
                    val schedulesDi: DI = CompositionLocalKt.localDI(composer, 0)
                    composer.startReplaceableGroup(-1500091350)
                    var rememberedSchedules = composer.rememberedValue()
                    if (rememberedSchedules === Composer.Empty) {
                        val instanceDelegate = DIAwareKt.Instance(
                            schedulesDi,
                            GenericJVMTypeTokenDelegate(
                                TypeTokensJVMKt.typeToken(object : TypeReference<SchedulesRepos>() {}.superType),
                                SchedulesRepos::class.java,
                            ),
                            null,
                        )
                        rememberedSchedules = ComposableDILazyDelegate(instanceDelegate)
                        composer.updateRememberedValue(rememberedSchedules)
                    }
                    val schedulesDelegate = rememberedSchedules as LazyDelegate<*>
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Fourth lookup, for SchedulesRepos, paired with delegated property index 3.
                    val schedulesRepos = schedulesDelegate.provideDelegate(null, delegatedProperties[3])
                    val viewModelStoreOwner: ViewModelStoreOwner? =
                        LocalViewModelStoreOwner.getCurrent(composer, 6)
                    // Without an owner no view model can be obtained, so StateChecks.fail is
                    // called and invoke returns null.
                    if (viewModelStoreOwner == null) {
                        StateChecks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return null
                    }
                    // Owners that supply a default factory also supply its creation extras. Every
                    // other owner gets CreationExtras.Empty.
                    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    // The view model is looked up in the owner's store, so recompositions under
                    // the same owner get back the same AppBarViewModel.
                    val appBarViewModel = ViewModelKt.viewModel(
                        AppBarViewModel::class, viewModelStoreOwner, null, null, extras, composer, 0, 0,
                    ) as AppBarViewModel
                    // The close action is rebuilt only when the navigation controller is a
                    // different object, compared by identity.
                    val changedInstance = composer.changedInstance(navHostController)
                    var onChatbotClose = composer.rememberedValue()
                    if (changedInstance || onChatbotClose === Composer.Empty) {
                        onChatbotClose = NavControllerAction(navHostController, 7)
                        composer.updateRememberedValue(onChatbotClose)
                    }
                    // The WebView comes from rememberChatbotWebView and is handed to the
                    // navigation content, which receives the close action above.
                    val chatbotWebView: WebView = ChatbotScreenKt.rememberChatbotWebView(
                        onChatbotClose as Function0<Unit>, composer, 0,
                    )
                    // The top bar is drawn from the AppBarViewModel. The content lambda receives
                    // every resolved dependency, the two captured strings, the exit callback and
                    // the WebView.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1829877618, true, AppBarContent(appBarViewModel, 5), composer, 54,
                        ),
                        null, null, null, 0, 0L, 0L, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1799730237, true,
                            SchedulingNavContent(
                                navHostController, deviceId, appBarViewModel, onExit, networkService,
                                permissionHelper, versionProvider, appName, authorizationHeader, schedulesRepos,
                                chatbotWebView,
                            ),
                            composer, 54,
                        ),
                        composer, 805306416, 509,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Expanded content of a docked search bar: animated in and out when a shape is given,
            // or shown as a plain column with a divider when the shape is null.
            13 -> {
                val shape = arg0 as Shape?
                val searchBarState = arg1 as SearchBarState
                val topPadding = arg2 as Dp?
                val searchBarColors = arg3 as SearchBarColors
                val content = arg4 as Function3<ColumnScope, Composer, Int, Unit>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1966576354, changedFlags, -1,
                            "androidx.compose.material3.DockedSearchBarLayout.<anonymous> (SearchBar.kt:3289)",
                        )
                    }
                    // A non-null shape selects the animated path. Each path has its own replace
                    // group key, so switching between them replaces the group.
                    if (shape != null) {
                        composer.startReplaceGroup(1372806238)
                        // The expand spec is kept only if it is a FiniteAnimationSpec; the
                        // IntOffset type argument is not checked at run time. A tween passes,
                        // while an infinite repeatable spec is not finite, so the fallback
                        // applies.
                        val expandSpec: AnimationSpec<Float> = searchBarState.animationSpecForExpand
                        var enterSpec = expandSpec as? FiniteAnimationSpec<IntOffset>
                        if (enterSpec == null) {
                            // snap makes the slide jump at once instead of animating.
                            enterSpec = AnimationSpecKt.snap()
                        }
                        // The collapse spec goes through the same check, and snap is used when it
                        // is not finite.
                        val collapseSpec: AnimationSpec<Float> = searchBarState.animationSpecForCollapse
                        var exitSpec = collapseSpec as? FiniteAnimationSpec<IntOffset>
                        if (exitSpec == null) {
                            exitSpec = AnimationSpecKt.snap()
                        }
                        // Modifier order: top padding, then the background in the bar's container
                        // colour and shape, then a clip to the same shape, then alpha from
                        // contentProgress. A null topPadding becomes 0 dp.
                        val modifier = AlphaKt.alpha(
                            ClipKt.clip(
                                BackgroundKt.background_bw27NRU(
                                    PaddingKt.padding(Modifier.Companion, top = topPadding ?: Dp(0f)),
                                    searchBarColors.getContainerColor_0d7_KjU(), shape,
                                ),
                                shape,
                            ),
                            searchBarState.contentProgress,
                        )
                        // Both conditions must hold. At progress 0.05 while expanding the content
                        // stays hidden, and at progress 0.5 with a Collapsed target it is hidden,
                        // so the exit transition plays.
                        val visible = searchBarState.progress > 0.1f &&
                            searchBarState.targetValue == SearchBarValue.Expanded
                        // The slide-in offset function is remembered once, built with 29.
                        var initialOffset = composer.rememberedValue()
                        if (initialOffset === Composer.Empty) {
                            initialOffset = SlideInOffset(29)
                            composer.updateRememberedValue(initialOffset)
                        }
                        val enterTransition: EnterTransition = EnterExitTransitionKt.slideIn(
                            enterSpec, initialOffset as Function1<Any?, IntOffset>,
                        )
                        // The slide-out offset function is remembered once in its own slot.
                        var targetOffset = composer.rememberedValue()
                        if (targetOffset === Composer.Empty) {
                            targetOffset = SlideOutOffset(0)
                            composer.updateRememberedValue(targetOffset)
                        }
                        // The content lambda is remembered and built from the caller's ColumnScope
                        // content, then shown inside AnimatedVisibility with the slide
                        // transitions.
                        AnimatedVisibilityKt.AnimatedVisibility(
                            visible, modifier, enterTransition,
                            EnterExitTransitionKt.slideOut(exitSpec, targetOffset as Function1<Any?, IntOffset>),
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
                                -1402963311, true, AnimatedContentLambda(content, 5), composer, 54,
                            ),
                            composer, 196608, 16,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // No shape: a plain column with a divider followed by the content, with no
                        // animation.
                        composer.startReplaceGroup(1374145097)
                        val modifierCompanion = Modifier.Companion
                        val columnPolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top, Alignment.Companion.Start, composer, 0,
                        )
                        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val materializedColumn = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                        val uiNode = ComposeUiNode.Companion
                        val columnConstructor = uiNode.Constructor
                        // As in the other node bodies, the applier is checked before the column
                        // node is opened.
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(columnConstructor)
                        } else {
                            composer.useNode()
                        }
                        val columnUpdater = Updater.constructor_impl(composer)
                        SharedOutlines.applyMeasurePolicyAndLocals(
                            uiNode, columnUpdater, columnPolicy, columnUpdater, columnLocals,
                        )
                        Updater.set_impl(
                            columnUpdater, materializedColumn,
                            NodeOutlines.applyCompositeKeyHash(uiNode, columnUpdater, columnKeyHash, columnUpdater),
                        )
                        // The divider is drawn first, in the search bar's divider colour, and the
                        // content follows in the same column scope.
                        val columnScope = ColumnScopeInstance
                        DividerKt.HorizontalDivider_9IZ8Weo(
                            null, 0.0f, searchBarColors.getDividerColor_0d7_KjU(), composer, 0, 3,
                        )
                        content.invoke(columnScope, composer, 6)
                        // Closes the column node, then the replace group for this path.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Time picker dialog layout, reached by caseId 14 and by any value not matched
                // above: a title, a row of buttons and the picker content.
                val title = arg0 as Function2<Composer, Int, Unit>
                val content = arg1 as Function3<Any?, Composer, Int, Unit>
                // The mode toggle, dismiss and confirm buttons are each optional and are passed on
                // together.
                val modeToggleButton = arg2 as Function2<Composer, Int, Unit>?
                val dismissButton = arg3 as Function2<Composer, Int, Unit>?
                val confirmButton = arg4 as Function2<Composer, Int, Unit>?
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1522143641, changedFlags, -1,
                            "androidx.compose.material3.TimePickerDialogLayout.<anonymous> (TimePickerDialog.kt:110)",
                        )
                    }
                    // The three buttons are wrapped into one remembered composable lambda. The
                    // title and content are passed straight through.
                    TimePickerDialogKt.TimePickerCustomLayout(
                        title,
                        ComposableLambdaKt.rememberComposableLambda(
                            2122920701, true,
                            TimePickerButtons(modeToggleButton, dismissButton, confirmButton as Any?, 20),
                            composer, 54,
                        ),
                        content, composer, 48,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
