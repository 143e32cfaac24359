/*
 * Packs up to five captured values and a case number into one single-argument function object, so
 * many different closures can share one class. invoke casts its argument and the captures back to
 * the types the chosen case expects and runs that case: building an anchored-drag state, starting
 * legacy text input, toggling a dropdown and launching a list scroll, filling display preferences
 * from a thermostat, applying schedule-editing actions, passing on a mouse wheel delta, collecting
 * navigation entries to pop, adding day-group list items, or drawing a text cursor. The four
 * secondary constructors fix the case number and put their arguments into the slots their case
 * reads. The other cases must be built through the primary constructor, with the slots in the
 * order invoke reads them. A mismatch between the slots and the case throws ClassCastException
 * only when invoke runs.
 */
package unnamed

import android.os.Bundle

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import androidx.preference.ListPreference
import androidx.preference.SwitchPreference

import com.velnoren.sensi.scheduling.DaySelection
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling_v2.composables.AddDayGroup
import com.velnoren.sensi.scheduling_v2.composables.AddEvent
import com.velnoren.sensi.scheduling_v2.composables.DayToggled
import com.velnoren.sensi.scheduling_v2.composables.DeleteDayGroup
import com.velnoren.sensi.scheduling_v2.composables.DeleteEvent
import com.velnoren.sensi.scheduling_v2.composables.DuplicateDayGroup
import com.velnoren.sensi.scheduling_v2.composables.EditEvent
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleAction
import com.velnoren.sensi.scheduling_v2.composables.ScheduleNameChanged
import com.velnoren.sensi.scheduling_v2.composables.ItemKeyFunction
import com.velnoren.sensi.scheduling_v2.composables.ItemTypeFunction
import com.velnoren.sensi.scheduling_v2.composables.ItemContentFunction
import com.velnoren.sensi.settings.displayoptions.DisplayOptionsPreferenceFragment
import com.velnoren.sensi.thermostat.IThermostatInfo
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.shared.wirepicker.configuration.SensiType

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One Function1 that runs one of several captured lambdas, chosen by caseIndex.
@Suppress("UNCHECKED_CAST")
class DispatchingLambda3(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes case 1 and reorders the arguments: onInputCommand goes to capture0 and
     * onImeActionPerformed to capture1, then the value, the adapter and the options go to capture2
     * to capture4, the slots case 1 casts back.
     */
    constructor(
        textFieldValueState: TextFieldValue,
        adapter: AndroidLegacyPlatformTextInputServiceAdapter,
        imeOptions: ImeOptions,
        onInputCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ) : this(onInputCommand, onImeActionPerformed, textFieldValueState, adapter, imeOptions, 1)

    /**
     * Fixes case 4 and swaps the middle pair: the view model goes to capture0, deleteState to
     * capture1, navigateToModal to capture2, then the two error states to capture3 and capture4.
     */
    constructor(
        sharedViewModel: EditScheduleSharedViewModel,
        navigateToModal: () -> Unit,
        deleteState: MutableState<*>,
        errorState: MutableState<*>,
        setpointErrorState: MutableState<*>
    ) : this(sharedViewModel, deleteState, navigateToModal, errorState, setpointErrorState, 4)

    /**
     * Fixes case 7: the two row callbacks go to capture0 and capture1, the list to capture2, and
     * the Fahrenheit and delete callbacks to capture3 and capture4.
     */
    constructor(
        daysOfGroup: List<*>,
        onDaySelectedFromRow: (Int) -> Unit,
        onToggleDay: (Int) -> Unit,
        onToggleFahrenheit: (Boolean) -> Unit,
        onDeleteDayGroup: (Int) -> Unit
    ) : this(onDaySelectedFromRow, onToggleDay, daysOfGroup, onToggleFahrenheit, onDeleteDayGroup, 7)

    /**
     * Fixes case 0: anchorsLambda goes to capture0, confirmValueChange to capture1, anchorState to
     * capture2, and the two animation specs to capture3 and capture4.
     */
    constructor(
        dragAnimationSpec: AnimationSpec<Float>,
        settleAnimationSpec: DecayAnimationSpec<Float>,
        anchorsLambda: (Float) -> Float,
        anchorState: () -> Float,
        confirmValueChange: (Any?) -> Boolean
    ) : this(anchorsLambda, confirmValueChange, anchorState, dragAnimationSpec, settleAnimationSpec, 0)

    /**
     * Returns the case's result: the new state object for case 0, whatever the wheel handler
     * returns for case 5, null when case 4 meets an unknown action, and Unit elsewhere. Any
     * caseIndex outside 0 to 7, negatives included, runs the cursor-drawing branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 becomes the initial value. The slots are put back into the constructor's
                // parameter order, so capture1 is passed last although it is stored second.
                AnchoredDraggableState(
                    p1,
                    capture0 as (Float) -> Float,
                    capture2 as () -> Float,
                    capture3 as AnimationSpec<Float>,
                    capture4 as DecayAnimationSpec<Float>,
                    capture1 as (Any?) -> Boolean
                )
            }
            1 -> {
                val onInputCommand = capture0 as (List<EditCommand>) -> Unit
                val onImeActionPerformed = capture1 as (ImeAction) -> Unit
                val textFieldValueState = capture2 as TextFieldValue
                // The adapter is held through its base interface type, and only its
                // textInputModifierNode is read.
                val adapter: LegacyPlatformTextInputServiceAdapter = capture3 as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = capture4 as ImeOptions
                val textInputService = p1 as LegacyTextInputMethodRequest
                // Starts a session on the request passed as p1 and passes both captured callbacks
                // on unchanged.
                textInputService.startInput(
                    textFieldValueState,
                    adapter.textInputModifierNode,
                    imeOptions,
                    onInputCommand,
                    onImeActionPerformed
                )
                Unit
            }
            2 -> {
                val coroutineScope = capture0 as CoroutineScope
                val dropDownVisible = capture1 as MutableState<Boolean>
                val lazyListState = capture2 as LazyListState
                val calendarDays = capture3 as IntRange
                val calendarMonth = capture4 as CalendarMonth
                val headerOffset = p1 as Int
                // The flag flips synchronously before the scroll is launched, so it changes even
                // if the launched coroutine is cancelled or never runs. Each call turns false into
                // true or true into false.
                dropDownVisible.value = !dropDownVisible.value
                // The scroll runs later in the captured scope, and invoke returns Unit without
                // waiting for it. p1, read as an Int, is handed to the scroll lambda along with
                // the list state, the day range and the month.
                coroutineScope.launch(
                    block = LazyListScrollLambda(lazyListState, headerOffset, calendarDays, calendarMonth, null)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            3 -> {
                val fragment = capture0 as DisplayOptionsPreferenceFragment
                val backlightPref = capture1 as SwitchPreference
                val displayTimePref = capture2 as SwitchPreference
                val scaleOptionsPref = capture3 as ListPreference
                val humidityOptionsPref = capture4 as SwitchPreference
                // p1 must be a Pair whose first value is a Thermostat and whose second value is an
                // IThermostatInfo. Any other shape throws ClassCastException.
                val thermostat = p1 as Pair<*, *>
                val thermostatInfo = thermostat.first as Thermostat
                // Each preference stays hidden unless the thermostat reports a value for it
                val continuousBacklight = thermostatInfo.settingsModel.continuousBacklight
                backlightPref.isVisible = false
                if (continuousBacklight != null) {
                    backlightPref.isChecked = continuousBacklight
                    backlightPref.isVisible = true
                }
                val displayTime = thermostatInfo.settingsModel.displayTime
                displayTimePref.isVisible = false
                if (displayTime != null) {
                    displayTimePref.isChecked = displayTime
                    displayTimePref.isVisible = true
                }
                val displayScale = thermostatInfo.settingsModel.displayScale
                scaleOptionsPref.isVisible = false
                if (displayScale != null) {
                    scaleOptionsPref.value = displayScale
                    scaleOptionsPref.isVisible = true
                }
                // Listeners are attached even to preferences left hidden because their value was
                // null. Each listener gets the same thermostat and its own case number: 1 to 3
                // here and 0 for humidity below.
                backlightPref.onPreferenceChangeListener = DisplayPreferenceChangeListener(thermostatInfo, 1)
                displayTimePref.onPreferenceChangeListener = DisplayPreferenceChangeListener(thermostatInfo, 2)
                scaleOptionsPref.onPreferenceChangeListener = DisplayPreferenceChangeListener(thermostatInfo, 3)
                val modelNumber = (thermostat.second as IThermostatInfo).modelNumber
                // A null model number is looked up as an empty string. For the LITE type the whole
                // humidity block is skipped, so that preference keeps whatever visibility and
                // listener it already had.
                if (fragment.thermostatModelNumberHelper.getProductType(modelNumber ?: "") != SensiType.LITE) {
                    val displayHumidity = thermostatInfo.settingsModel.displayHumidity
                    humidityOptionsPref.isVisible = false
                    if (displayHumidity != null) {
                        humidityOptionsPref.isChecked = displayHumidity
                        humidityOptionsPref.isVisible = true
                    }
                    humidityOptionsPref.onPreferenceChangeListener = DisplayPreferenceChangeListener(thermostatInfo, 0)
                }
                Unit
            }
            4 -> {
                // Handles an EditScheduleAction
                val sharedViewModel = capture0 as EditScheduleSharedViewModel
                // Holds a pending DeleteDayGroup. This function only ever writes it and never
                // clears it.
                val deleteAction = capture1 as MutableState<DeleteDayGroup?>
                val navigateToModal = capture2 as () -> Unit
                val showErrorAction = capture3 as MutableState<Boolean>
                val showSetpointErrorDialog = capture4 as MutableState<Boolean>
                val editScheduleAction = p1 as EditScheduleAction
                when (editScheduleAction) {
                    is ScheduleNameChanged -> {
                        sharedViewModel.rename(editScheduleAction.newName)
                    }
                    is DayToggled -> {
                        sharedViewModel.dayGroupSelected(DaySelection(editScheduleAction.groupIndex, editScheduleAction.day))
                    }
                    is DeleteDayGroup -> {
                        // Only records the action in deleteAction. Nothing is removed from the
                        // view model here.
                        deleteAction.value = editScheduleAction
                    }
                    is DuplicateDayGroup -> {
                        // A false result sets the error flag, and success changes no other state
                        // here. Both error flags are only ever set to true in this function and
                        // never cleared.
                        val added = sharedViewModel.duplicateDayGroup(editScheduleAction.groupIndex)
                        if (!added) {
                            showErrorAction.value = true
                        }
                    }
                    is AddDayGroup -> {
                        val added = sharedViewModel.addDayGroup()
                        if (!added) {
                            showErrorAction.value = true
                        }
                    }
                    is AddEvent -> {
                        // Navigation happens only when a new setpoint was added. Otherwise the
                        // setpoint error flag is raised and there is no navigation.
                        val added = sharedViewModel.newSetpoint(editScheduleAction.groupIndex)
                        when (added) {
                            true -> navigateToModal()
                            false -> showSetpointErrorDialog.value = true
                        }
                    }
                    is EditEvent -> {
                        // Staging comes before navigateToModal, so the view model already holds
                        // the setpoint when navigation starts. This navigation happens on every
                        // EditEvent.
                        sharedViewModel.stageSetpointToEdit(editScheduleAction.groupIndex, editScheduleAction.setPoint)
                        navigateToModal()
                    }
                    is DeleteEvent -> {
                        sharedViewModel.removeSetpoint(editScheduleAction.groupIndex, editScheduleAction.setPoint)
                    }
                    else -> {
                        // An action of any other type reports the unmatched branch, and invoke
                        // then returns null instead of Unit.
                        WhenBranches.noBranchMatched()
                        return null
                    }
                }
                Unit
            }
            5 -> {
                val mouseWheelScrollConfig = capture0 as MouseWheelScrollingLogic
                // The Ref objects are shared mutable holders. Any change the handler makes to the
                // offset, the pending scroll amount or the direction flag is seen by the code that
                // created them.
                val pointerOffset = capture1 as Ref.ObjectRef<*>
                val needToScroll = capture2 as Ref.FloatRef
                val scrollingLogic = capture3 as ScrollingLogic
                val isReverseDirection = capture4 as Ref.BooleanRef
                // p1 is the wheel delta as a Float, and the handler's return value is passed back
                // as is.
                MouseWheelDeltaHandler.handle(
                    mouseWheelScrollConfig,
                    pointerOffset,
                    needToScroll,
                    scrollingLogic,
                    isReverseDirection,
                    p1 as Float
                )
            }
            6 -> {
                val isPop = capture0 as Ref.BooleanRef
                val transitionsInProgress = capture1 as ArrayList<NavBackStackEntry>
                val indexOfFirstTransitioningEntry = capture2 as Ref.IntRef
                val navController = capture3 as NavControllerImpl
                val args = capture4 as Bundle?
                val entry = p1 as NavBackStackEntry

                // The flag is set on every call, whether or not the entry is found among the
                // transitions.
                isPop.element = true
                // indexOf compares with equals and gives the first match, or -1 if there is none.
                val index = transitionsInProgress.indexOf(entry)
                if (index != -1) {
                    // Takes every entry from the first one not yet handled up to and including
                    // this entry, as a view backed by the list. Example: with [A, B, C] and a
                    // start of 0, entry B gives [A, B] and moves the start to 2; entry C then
                    // gives [C] and a start of 3. The start must not exceed index + 1, or subList
                    // throws.
                    val entriesToPop = transitionsInProgress.subList(
                        indexOfFirstTransitioningEntry.element,
                        index + 1
                    )
                    // Moving the start forward keeps a later call from taking in entries that were
                    // already passed on.
                    indexOfFirstTransitioningEntry.element = index + 1
                    navController.a(entry.destination, args, entry, entriesToPop)
                } else {
                    // An entry that is not among the transitions gets an empty list, and the start
                    // index stays unchanged.
                    navController.a(entry.destination, args, entry, emptyList<NavBackStackEntry>())
                }
                Unit
            }
            7 -> {
                // Adds one item per list entry to the LazyListScope
                val onDaySelectedFromRow = capture0 as (Int) -> Unit
                val onToggleDay = capture1 as (Int) -> Unit
                val daysOfGroup = capture2 as List<*>
                val onToggleFahrenheit = capture3 as (Boolean) -> Unit
                val onDeleteDayGroup = capture4 as (Int) -> Unit
                val lazyListScope = p1 as LazyListScope
                val keySelector = ItemKeySelector(9)
                with(lazyListScope) {
                    // Adds one item per entry, so an empty list adds no items. Keys come from
                    // ItemKeyFunction over the list and the selector, content types from
                    // ItemTypeFunction, and each item's content from ItemContentFunction, which
                    // receives the list twice plus the four callbacks.
                    this.items(
                        count = daysOfGroup.size,
                        key = ItemKeyFunction(keySelector, daysOfGroup),
                        contentType = ItemTypeFunction(daysOfGroup),
                        itemContent = composableLambdaInstance(
                            2039820996,
                            true,
                            ItemContentFunction(daysOfGroup, daysOfGroup, onDaySelectedFromRow, onToggleDay, onToggleFahrenheit, onDeleteDayGroup)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
            else -> {
                // Draws the text field content and then the cursor line
                val cursorAnimation = capture0 as CursorAnimationState
                val offsetMapping = capture1 as OffsetMapping
                val textFieldValue = capture2 as TextFieldValue
                val textFieldState = capture3 as LegacyTextFieldState
                val cursorBrush = capture4 as Brush
                val drawScope = p1 as ContentDrawScope
                // The content is drawn first so the cursor line lies on top of the text.
                drawScope.drawContent()
                val cursorAlpha = cursorAnimation.cursorAlpha
                // At an alpha of exactly zero the cursor is invisible, and no line is drawn.
                if (cursorAlpha != 0f) {
                    // The cursor is placed at the selection start, mapped from the original text
                    // into the transformed text that is shown.
                    val transformedOffset = offsetMapping.originalToTransformed(textFieldValue.selection.start)
                    // With no layout result yet, an empty rectangle at the origin is used, which
                    // gives a zero-height line at the left edge.
                    val cursorRect = textFieldState.layoutResult?.value?.getCursorRect(transformedOffset)
                        ?: Rect(0f, 0f, 0f, 0f)
                    // The thickness in pixels is floored and kept at 1 or more. For example, 2.75
                    // px gives 2 and 0.6 px gives 1.
                    val cursorWidth = floor(drawScope.run { DefaultCursorThickness.toPx() }).coerceAtLeast(1f)
                    val halfWidth = cursorWidth / 2
                    // Centres the stroke on the rectangle's left edge and keeps it inside the draw
                    // area. Example: with width 2 and left 10, x is 11, and in an area 100 wide x
                    // is held between 1 and 99. If the area is narrower than the stroke,
                    // coerceAtLeast runs last and returns halfWidth.
                    val cursorX = (cursorRect.left + halfWidth)
                        .coerceAtMost(drawScope.size.width - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // Odd widths are centred on a half pixel so the line stays sharp
                    val alignedX = if (cursorWidth.toInt() % 2 == 1) {
                        // Example: width 1 and x 10.8 give 10.5, so the stroke covers 10 to 11.
                        // Width 2 and x 11.4 round to 11, so it covers 10 to 12.
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }
                    // The line runs from the rectangle's top to its bottom at the aligned x, with
                    // the animation alpha applied to the brush.
                    drawScope.drawLine(
                        cursorBrush,
                        Offset(alignedX, cursorRect.top),
                        Offset(alignedX, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = cursorAlpha
                    )
                }
                Unit
            }
        }
    }
}
