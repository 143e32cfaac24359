/*
 * Packs many unrelated two-argument callbacks into one Function2 class: a caller builds
 * DispatchingFunction2(captured, kind), and each invoke casts captured, p0 and p1 to the types its
 * branch expects, then runs that branch. The branches cover Compose content (a back button, an app
 * bar, menu labels, button text), scroll launching, a flow context check, snapshot change
 * notification, selection ordering, bottom sheet anchors, drag-and-drop text, and two fragment
 * callbacks. The instance keeps no state besides captured and kind. Shared state lives in the
 * captured object, such as a watcher's lock or an observer's pending changes. Any kind outside 0
 * to 18, negatives included, takes the alignment branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.content.readPlainText
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.`PagerState$b`
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.inARow
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.`NavigationDrawerKt$c$a`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.f
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminderDuration
import com.velnoren.sensi.install.fragments.installation.WirePickerFragment
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment
import com.velnoren.sensi.servicereminders.`ServiceReminderUpdateFormFragment$populateNotes$1$1`
import com.velnoren.sensi.servicereminders.`ServiceReminderUpdateFormFragment$populateReminderName$1$1`
import com.velnoren.sensi.servicereminders.ServiceReminderViewData
import com.velnoren.sensi.servicereminders.UpdateFormFragmentViewModel
import com.velnoren.sensi.servicereminders.UpdateViewModelFactory
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel
import com.velnoren.sensi.util.compose.appbar.DefaultBackButton
import com.velnoren.sensi.util.compose.appbar.SensiTopAppBar
import com.velnoren.shared.wirepicker.Wire
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlinx.coroutines.launch

// Runs one of several two-argument lambda bodies, selected by kind, on the captured object.
class DispatchingFunction2(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on kind: Int for kinds 3 and 9, Boolean for 6, 7 and 16, a Pair for
     * 11, a String for 14 and 15, the alignment result for the fallback branch, and Unit for the
     * UI and fragment branches. Arguments of the wrong type fail with ClassCastException at the
     * cast.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 pass their arguments straight to static helpers and return whatever
            // those return.
            0 -> `NavigationDrawerKt$c$a`.a(captured as DrawerPredictiveBackState, p0 as Float, p1 as Float)
            1 -> `PagerState$b`.a(captured as PagerState, p0 as ScrollScope, p1 as Int)
            2 -> f.a(captured as Recomposer, p0 as Set<*>, p1 as Snapshot)
            // Works as the step of a fold over an emission's coroutine context, checking each
            // element against the collector's collectContext and counting matches in p0.
            3 -> {
                val collector = captured as SafeCollector<*>
                var count = p0 as Int
                val element = p1 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // A non-Job element counts only if it is the very same instance stored under its
                // key in collectContext.
                if (key !== Job.Key) {
                    if (element !== collectElement) {
                        // A mismatch discards the count so far. Later increments of at most a few
                        // leave the value deeply negative, so it can never look like a real count.
                        // For example, one mismatch followed by two matches folds to Int.MIN_VALUE
                        // + 2.
                        count = Int.MIN_VALUE
                    } else {
                        count++
                    }
                } else {
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParentJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // When collectContext has no Job, the Job entry passes the check above but
                    // adds nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                }
                count
            }
            // Composable body that shows the scheduling back button.
            4 -> {
                val controller = captured as NavHostController
                val composer = p0 as Composer
                val changed = p1 as Int
                // When the low two bits of changed equal 2, the first argument is false, so the
                // composer may skip the body and jump to the end of the group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace start and end are guarded by the same isTraceInProgress check, so
                        // they stay paired.
                        traceEventStart(
                            -1828642071, changed, -1,
                            "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SchedulingNavHost.kt:449)"
                        )
                    }
                    val invalid = composer.changedInstance(controller)
                    var onBack = composer.rememberedValue()
                    // The back callback is rebuilt only when the controller instance changed or
                    // the slot is still empty. Otherwise the remembered instance is reused, so
                    // DefaultBackButton gets the same callback across recompositions.
                    if (invalid || onBack === Composer.Empty) {
                        onBack = DispatchingFunction0(controller, 6)
                        composer.updateRememberedValue(onBack)
                    }
                    DefaultBackButton(onBack as Function0<Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Composable body that draws the top app bar from the view model's current state, with
            // the same skip rule as kind 4.
            5 -> {
                val appBarViewModel = captured as AppBarViewModel
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1829877618, changed, -1,
                            "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous>.<anonymous> (SchedulingNavHost.kt:96)"
                        )
                    }
                    SensiTopAppBar(appBarViewModel.state, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Starts the scroll coroutine in the node's own scope and returns true at once,
            // without waiting for the scroll to finish.
            6 -> {
                val node = captured as Scrollable2DNode
                val x = p0 as Float
                val y = p1 as Float
                node.coroutineScope.launch(
                    block = Scrollable2DScrollCoroutine(node, x, y, null) as suspend CoroutineScope.() -> Unit
                )
                true
            }
            // Same as kind 6, for the one-dimensional ScrollableNode.
            7 -> {
                val node = captured as ScrollableNode
                val x = p0 as Float
                val y = p1 as Float
                node.coroutineScope.launch(
                    block = ScrollableScrollCoroutine(node, x, y, null) as suspend CoroutineScope.() -> Unit
                )
                true
            }
            // Hands the captured LongRef and the pointer change to a shared callback, whose result
            // is returned unchanged.
            8 -> PointerInputCallbacks.onPointerChange(captured as Ref.LongRef, p0 as PointerInputChange, p1 as Offset)
            // Comparator for two Selectables. It returns a negative, zero or positive Int
            // depending on their on-screen order.
            9 -> {
                val coordinates = captured as LayoutCoordinates
                // Both bounding boxes are measured in the captured coordinates' local space, so
                // the two selectables are compared in one frame.
                val first = (p0 as Selectable).getLayoutCoordinates()
                val second = (p1 as Selectable).getLayoutCoordinates()
                val firstTopLeft: Offset
                val firstBottomRight: Offset
                if (first != null) {
                    firstTopLeft = coordinates.localPositionOf(first, Offset.Zero)
                    firstBottomRight = Offset(
                        firstTopLeft.x + first.size.width,
                        firstTopLeft.y + first.size.height
                    )
                } else {
                    // A selectable with no layout coordinates is treated as an empty box at the
                    // origin, so it sorts as if it sat at the top-left.
                    firstTopLeft = Offset.Zero
                    firstBottomRight = Offset.Zero
                }
                val secondTopLeft: Offset
                val secondBottomRight: Offset
                if (second != null) {
                    secondTopLeft = coordinates.localPositionOf(second, Offset.Zero)
                    secondBottomRight = Offset(
                        secondTopLeft.x + second.size.width,
                        secondTopLeft.y + second.size.height
                    )
                } else {
                    secondTopLeft = Offset.Zero
                    secondBottomRight = Offset.Zero
                }
                // Selectables on the same row are ordered horizontally, otherwise vertically.
                if (inARow(firstTopLeft, firstBottomRight, secondTopLeft, secondBottomRight)) {
                    // For example, two boxes in one row with left edges at 10 and 40 give a
                    // negative result, so the first one sorts first.
                    compareValues(firstTopLeft.x, secondTopLeft.x)
                } else {
                    compareValues(firstTopLeft.y, secondTopLeft.y)
                }
            }
            // Sets up the update form once the reminder id and its view data are known.
            10 -> {
                val fragment = captured as ServiceReminderUpdateFormFragment
                val id = p0 as String
                val data = p1 as ServiceReminderViewData
                // ViewModelProvider uses the factory only if the fragment's store holds no
                // UpdateFormFragmentViewModel yet. If one exists, it keeps its state and the id
                // and data passed here are ignored.
                val viewModel = ViewModelProvider(
                    fragment,
                    UpdateViewModelFactory(
                        id,
                        ServiceReminder(
                            data.reminderId,
                            data.reminderName,
                            data.reminderType,
                            ServiceReminderDuration(data.durationType, data.durationUnit, data.durationValue),
                            data.lastCompletedDate,
                            data.estimatedCompletionDate,
                            data.notes
                        )
                    )
                ).get(UpdateFormFragmentViewModel::class.java)
                // Change notifications are delivered on the Android main thread, because the
                // consumer touches the fragment's views.
                val observable = viewModel.isChangedObservable().observeOn(AndroidSchedulers.mainThread())
                val onChanged = CallbackConsumer(DispatchingCallback(fragment, 1), 16)
                val errorCallback = StaticCallback(5)
                val subscription = observable.subscribe(onChanged, CallbackConsumer(errorCallback, 17))
                // The subscription is disposed when the fragment's lifecycle reaches onDestroy, so
                // it does not outlive the fragment.
                fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        subscription.dispose()
                    }
                })
                // This must be assigned before the populate calls and the setText calls below,
                // because they read fragment.viewModel.
                fragment.viewModel = viewModel
                val nameInput = fragment.nameInput
                if (nameInput != null) {
                    // The text is set before the watcher is added, so filling in the stored name
                    // does not reach the watcher. The same order is kept for notes below.
                    nameInput.setText(fragment.viewModel.currentServiceReminder.reminderName)
                    nameInput.addTextChangedListener(`ServiceReminderUpdateFormFragment$populateReminderName$1$1`(fragment))
                }
                fragment.populateReminderTypes()
                fragment.populateBasedOnTypes()
                fragment.populateDurations()
                fragment.populateLastCompletedDate()
                val notesText = fragment.notesText
                if (notesText != null) {
                    notesText.setText(fragment.viewModel.currentServiceReminder.notes)
                    notesText.addTextChangedListener(`ServiceReminderUpdateFormFragment$populateNotes$1$1`(fragment))
                }
                Unit
            }
            // Computes the sheet's drag anchors for the measured content size and the layout's
            // maximum height, and picks a target value those anchors can hold.
            11 -> {
                val state = captured as SheetState
                val size = p0 as IntSize
                val constraints = p1 as Constraints
                val fullHeight = constraints.maxHeight.toFloat()
                val anchors = DraggableAnchors(SheetAnchorsBlock(fullHeight, size, state, 3))
                // Keep the current target if it still has an anchor, else fall back to the next available one.
                val newTarget = when (state.anchoredDraggableState.targetValue as SheetValue) {
                    // Hidden is kept without checking, so it needs no anchor check here.
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded -> when {
                        // For example, a sheet aiming at PartiallyExpanded whose anchors lack that
                        // position moves to Expanded if that anchor exists, and to Hidden if not.
                        anchors.hasPositionFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchors.hasPositionFor(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                    SheetValue.Expanded -> if (anchors.hasPositionFor(SheetValue.Expanded)) {
                        SheetValue.Expanded
                    } else {
                        SheetValue.Hidden
                    }
                }
                // Returns the anchors together with the chosen target as a Pair.
                anchors to newTarget
            }
            // Snapshot apply callback. It signals the watcher's channel when any object the
            // watcher read is in the changed set.
            12 -> {
                val watcher = captured as SnapshotChangeWatcher
                val changed = p0 as Set<Any?>
                var channel: SendChannel<Unit>? = null
                synchronized(watcher.lock) {
                    // When readObjects is null, only the single readObject is checked. Otherwise
                    // any overlap between the two sets triggers the signal.
                    val readObjects = watcher.readObjects
                    if (readObjects == null) {
                        if (watcher.readObject in changed) {
                            channel = watcher.changeChannel
                        }
                    } else if (readObjects.any { it in changed }) {
                        channel = watcher.changeChannel
                    }
                }
                // The channel is chosen under the lock, but trySend runs after the lock is
                // released. trySend does not suspend, and a send that fails is ignored.
                channel?.trySend(Unit)
                Unit
            }
            // Records a change set in the observer's pending reference without locking, retrying
            // until compareAndSet succeeds against the value it read.
            13 -> {
                val observer = captured as SnapshotStateObserver
                val changed = p0 as Set<Any?>
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    // Pending grows from null to the set itself, then to a list of sets. For
                    // example, {x} is stored as is, then {y} makes [{x}, {y}], then {z} makes
                    // [{x}, {y}, {z}].
                    val new: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> (old as Collection<Any?>) + listOf(changed)
                        else -> throw RuntimeErrors.illegalState("Unexpected notification")
                    }
                    // A failed compareAndSet means another thread changed pending in between, so
                    // the loop rebuilds from the new value and tries again.
                    if (pending.compareAndSet(old, new)) {
                        // Only after the change is stored does observer.a() decide whether an
                        // ObserverTask for this observer is passed to observer.a.
                        if (observer.a()) {
                            observer.a.invoke(ObserverTask(observer, 0))
                        }
                        // Returns from invoke itself, which ends the retry loop.
                        return Unit
                    }
                }
            }
            // Composable that yields the text of a text-classification menu item, inside a replace
            // group.
            14 -> {
                val classification = captured as TextClassification
                val composer = p0 as Composer
                val changed = p1 as Int
                composer.startReplaceGroup(950061013)
                if (isTraceInProgress()) {
                    traceEventStart(
                        950061013, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:246)"
                    )
                }
                val label: CharSequence? = classification.label
                // A null label becomes the string "null", because toString on a nullable value
                // returns that text.
                val text = label.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // endReplaceGroup must match the startReplaceGroup above on every path, or the
                // composer's group structure is left unbalanced.
                composer.endReplaceGroup()
                text
            }
            // Same as kind 14, using the RemoteAction's title as the menu text.
            15 -> {
                val action = captured as RemoteAction
                val composer = p0 as Composer
                val changed = p1 as Int
                composer.startReplaceGroup(-1376593684)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1376593684, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:254)"
                    )
                }
                val text = action.title.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                text
            }
            // Handles content dropped onto a text field by dragging, and always returns true.
            16 -> {
                val node = captured as TextFieldDecoratorModifierNode
                val clipEntry = p0 as ClipEntry
                val clipMetadata = p1 as ClipMetadata
                node.e()
                node.x.clearHandleDragging()
                // Plain text is read first, so a field with no receive-content configuration
                // inserts the dropped text directly.
                var text = clipEntry.readPlainText()
                val receiveContentConfiguration = node.getReceiveContentConfiguration()
                if (receiveContentConfiguration != null) {
                    // When a listener is configured, it sees the full content first. Only the part
                    // it returns unconsumed is read back as text, and a null return means nothing
                    // is inserted.
                    val remaining = receiveContentConfiguration.receiveContentListener.onReceive(
                        TransferableContent(clipEntry, clipMetadata, TransferableContent.Source.DragAndDrop)
                    )
                    text = remaining?.clipEntry?.readPlainText()
                }
                // The selected text is replaced only when some plain text is left.
                if (text != null) {
                    node.v.replaceSelectedText(text)
                }
                true
            }
            // Composable body for a button-group menu entry: passes item.g to Text, with the same
            // skip rule as kind 4.
            17 -> {
                val item = captured as ToggleableButtonGroupItem
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            572205757, changed, -1,
                            "androidx.compose.material3.ToggleableButtonGroupItem.MenuContent.<anonymous> (ButtonGroup.kt:1264)"
                        )
                    }
                    Text(
                        item.g, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Wire picker callback for when a wire's selection changes.
            18 -> {
                val fragment = captured as WirePickerFragment
                val wire = p0 as Wire
                val selected = p1 as Boolean
                // The view model is updated first, because the two warning flags below are read
                // from its state after the change.
                fragment.viewModel.setWireSelected(wire, selected)
                if (fragment.viewModel.shouldShowOBWarning) {
                    // The two checks are independent, so both messages can appear for a single
                    // selection.
                    fragment.showMessage(R.string.o_b_button_message)
                }
                if (fragment.viewModel.shouldShowOtherMessage) {
                    fragment.showMessage(R.string.other_button_message)
                }
                (fragment.lazyAnalytics.value as IAnalyticsWrapper)
                    .addEvent("WirePicker " + wire.name + " Wire selected")
                // updateViews runs last, so the views show the state after the selection and the
                // messages.
                fragment.updateViews()
                Unit
            }
            else -> {
                // Aligns zero-size content inside an area of p0's size and returns its offset,
                // which is the alignment's anchor point. For example, Alignment.Center within 100
                // by 50 gives an offset of 50, 25.
                val alignment = captured as Alignment
                val size = p0 as IntSize
                val direction = p1 as LayoutDirection
                alignment.align(IntSize.Zero, size, direction)
            }
        }
    }
}
