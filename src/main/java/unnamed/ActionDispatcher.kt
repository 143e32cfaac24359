/*
 * Packs thirty different actions into one no-argument function object. The primary constructor
 * stores a case number and three untyped slots, and invoke switches on that number to a private
 * method that casts the slots back to the types that case expects. Each caller must therefore put
 * every argument in the slot its case reads, because a wrong type only fails, as a cast exception,
 * when invoke runs. The cases cover Compose semantics and layout helpers, coroutine launches for
 * text selection, sheets and navigation rails, dependency-injection property lookup, BLE
 * characteristic reads and writes, an RxJava schedule fetch, Compose stack-trace building and a
 * PixelCopy window capture. The object keeps no state beyond its four constructor values, so each
 * run reads captured refs and states as they are at that moment.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.getSelectorPos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.TestContext
import androidx.compose.ui.test.android.PixelCopyException
import androidx.compose.ui.test.android.forceRedraw
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.window.area.WindowAreaControllerImpl

import com.velnoren.sensi.api.data.SchedulesDTO
import com.velnoren.sensi.api.data.SchedulesRequest
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothHvacConfig
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.HvacConfigService
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkConfigurationService
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling.SchedulesRepository
import com.velnoren.sensi.scheduling_v2.composables.DeleteDayGroup
import com.velnoren.sensi.scheduling_v2.composables.UpdateTime
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import org.kodein.di.AnyDIContext
import org.kodein.di.DIContext
import org.kodein.di.DIProperty
import org.kodein.di.DIPropertyMap
import org.kodein.di.internal.DIContainerImpl
import org.kodein.type.erasedOf

import timber.log.Timber

/**
 * A [Function0] whose [invoke] runs one of several captured actions, chosen by [caseId],
 * on the captured [subject], [payload] and [callback].
 */
class ActionDispatcher(
    val subject: Any?,
    val caseId: Int,
    val payload: Any?,
    val callback: Any?,
) : Function0<Any?> {

    /**
     * Reorders the time-picker arguments into the slots case 14 reads: the picker state becomes
     * subject, the dialog flag becomes payload and the listener becomes callback, so
     * confirmSelectedTime can cast them back in that order.
     */
    constructor(
        onTimeSelected: (UpdateTime) -> Unit,
        timePickerState: TimePickerState,
        dialogVisible: MutableState<Boolean>,
    ) : this(timePickerState, 14, dialogVisible, onTimeSelected)

    /**
     * Case numbers 0 through 28 each map to one method. Any other value, such as 29 or a negative
     * number, falls through to the window capture, so a mistyped case id silently runs
     * captureWindowBitmap.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> invokeAccessibilityActionIfPresent()
        1 -> scrollSemanticsNodeByCapturedRefs()
        2 -> installCapturedCompositionInActivity()
        3 -> cancelAwaiterBySlotCount()
        4 -> captureRequestRectAndMapToParent()
        5 -> launchSingletonFlowCollectorOnDriver()
        6 -> launchMutableStateDriverForTextFieldSelectionState()
        7 -> processBringIntoViewRequestsWithCapturedArgs()
        8 -> confirmDeleteOnWakelockHolder()
        9 -> resolveOrUpgradeAnyDIContextThenInvokeProperty1Android()
        10 -> provideDelegateAndInvokeBoundValue()
        11 -> injectModalRailStateIntoOverrideScope()
        12 -> logoutAndSetStaticTokenSetLogout()
        13 -> conditionallyInvokeOnceLifecycleGuard()
        14 -> confirmSelectedTime()
        15 -> dispatchDeleteDayGroupOnViewModelAndClearState()
        16 -> invokeAutoFocusClickThenShowKeyboardOnPrimary()
        17 -> baseline_writeHvacConfigOverBLE()
        18 -> createItemIntervalContent()
        19 -> createListItemProvider()
        20 -> writeNetworkConfigurationPayload()
        21 -> readThenWriteNetworkConfiguration()
        22 -> writeWifiSsid()
        23 -> buildComposeStackTrace()
        24 -> fetchSchedules()
        25 -> createSearchBarState()
        26 -> expandSheetIfConfirmed()
        27 -> isSelectorInBounds()
        28 -> WindowAreaControllerImpl.a.c(
            subject as WindowAreaControllerImpl,
            payload as WindowAreaRequest,
            callback as WindowAreaCallback
        )
        else -> captureWindowBitmap()
    }

    /**
     * Invokes [callback] with the node's accessibility action for the captured key;
     * returns [Unit] when the action was present, else null.
     */
    private fun invokeAccessibilityActionIfPresent(): Any? {
        // Indexing the semantics config needs the key to be present on the node, so this case
        // suits keys the node is known to carry. Only a null action stored under the key leads to
        // the null return.
        val node = subject as SemanticsNode
        @Suppress("UNCHECKED_CAST")
        val key = payload as SemanticsPropertyKey<AccessibilityAction<*>>
        @Suppress("UNCHECKED_CAST")
        val onAction = callback as (Any?) -> Any?
        val action = node.config[key].action
        // Unit versus null lets the caller tell whether the callback actually ran.
        if (action != null) {
            onAction.invoke(action)
            return Unit
        }
        return null
    }

    /**
     * Scrolls the node by the current values of the two captured refs, if it has a scroll action.
     */
    private fun scrollSemanticsNodeByCapturedRefs(): Any? {
        val subject = subject as SemanticsNode
        // The refs are read at call time, so values written into them after this object was built
        // are the ones scrolled by.
        val xCapture = payload as Ref.FloatRef
        val yCapture = callback as Ref.FloatRef
        // Yields the ScrollBy action's own Boolean result, or null when the node has no scroll
        // handler.
        val scrollBy = subject.config[SemanticsActions.ScrollBy].action?.let { action ->
            action(xCapture.element, yCapture.element)
        }
        return scrollBy
    }

    /**
     * Sets [callback] as the activity's content, composed under the test environment's recomposer.
     */
    private fun installCapturedCompositionInActivity() {
        val subject = subject as ComponentActivity
        val payload = payload as AndroidComposeUiTestEnvironment
        @Suppress("UNCHECKED_CAST")
        val callback = callback as @Composable () -> Unit
        // Passing the recomposer as parent makes the activity's composition run under the test
        // environment's recomposer rather than a fresh one.
        subject.setContent(payload.recomposer, callback)
    }

    /**
     * Cancels the awaiter, then decrements the queue's counter only while the 4-bit tag
     * stored at bit 27 still equals the captured value.
     */
    private fun cancelAwaiterBySlotCount(): Any {
        val subject = subject as AwaiterQueue.Awaiter
        val payload = payload as AwaiterQueue
        val callback = callback as Ref.IntRef
        // The awaiter is cancelled before the counter is touched, so the counter never counts an
        // awaiter that is still live.
        subject.cancel()
        val count = payload.c
        var current: Int
        // A compare-and-set loop. It retries only when another thread changed the counter between
        // the read and the write, and it never loses a concurrent update.
        do {
            current = count.get()
        } while (!count.compareAndSet(current, current.let {
                // Shifts right by 27 and keeps 4 bits. For example, with current 0x28000003 the
                // tag is 5; if the ref holds 5 the new value is 0x28000002. Otherwise the same
                // value is written back and the loop ends unchanged.
                if ((current ushr 27 and 0xF) == callback.element) current - 1 else current
            }))
        return Unit
    }

    /**
     * Computes the requested rectangle and maps it into the parent's coordinates; null if there is none.
     */
    private fun captureRequestRectAndMapToParent(): Any? {
        val subject = subject as BringIntoViewResponderNode
        val payload = payload as LayoutCoordinates
        @Suppress("UNCHECKED_CAST")
        val callback = callback as () -> Rect?
        val rect = BringIntoViewResponderNode.b(subject, payload, callback)
        // A null rectangle from the helper short-circuits, so nothing is mapped and the caller
        // gets null.
        return rect?.let { subject.t.calculateRectForParent(it) }
    }

    /**
     * UNDISPATCHED starts the block on the calling thread right away and runs it until its first
     * suspension, instead of queuing it on the scope's dispatcher.
     */
    private fun launchSingletonFlowCollectorOnDriver() {
        val subject = subject as CoroutineScope
        val info = payload as MutableState<*>
        val f = callback as TextFieldSelectionManager
        @Suppress("UNCHECKED_CAST")
        subject.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CommonContextMenuAreaKt.a(info, f, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Same launch pattern as case 5, but with the text-field selection state and a state holder
     * passed into the helper block.
     */
    private fun launchMutableStateDriverForTextFieldSelectionState() {
        val subject = subject as CoroutineScope
        val selectionEvents = payload as MutableState<*>
        val driver = callback as TextFieldSelectionState
        @Suppress("UNCHECKED_CAST")
        subject.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CommonContextMenuAreaKt.b(selectionEvents, driver, null) as suspend CoroutineScope.() -> Unit
        )
    }

    private fun processBringIntoViewRequestsWithCapturedArgs(): Any? {
        val subject = subject as ContentInViewNode
        val payload = payload as UpdatableAnimationState
        val callback = callback as BringIntoViewSpec
        // Returns the helper's result unchanged.
        return ContentInViewScrollLambda.processBringIntoViewRequests(subject, payload, callback)
    }

    /**
     * Clears the container's field once, under the captured lock, and runs [callback] when it did.
     */
    private fun confirmDeleteOnWakelockHolder() {
        val lock = subject
        val holder = payload as DIContainerImpl
        val onConfirm = callback as OnConfirmDeletion

        // The first check skips locking once the field is already null. The second check, under
        // the lock, makes sure only one of several concurrent callers clears it and runs the
        // callback.
        if (holder.e != null) {
            // A null lock object fails here with a NullPointerException, so subject must be
            // non-null whenever the field is still set.
            synchronized(lock!!) {
                if (holder.e != null) {
                    holder.e = null
                    onConfirm.invoke()
                }
            }
        }
    }

    /**
     * Resolves the property value; when a receiver is present and the property uses the
     * "any" context, a context built from the receiver is used instead.
     */
    private fun resolveOrUpgradeAnyDIContextThenInvokeProperty1Android(): Any? {
        val subject = subject
        val property = payload as DIProperty<*>
        val callback = callback as KProperty<*>

        // With no receiver the property's stored context is used as is.
        val effectiveContext: DIContext<*> = if (subject == null) property.b
                               else AnyDIContext.let {
                                   // Identity comparison with the AnyDIContext object. For a
                                   // receiver r, an "any" context is replaced by a context typed
                                   // with r's erased runtime class and holding r; every other
                                   // context is kept.
                                   if (property.b === it)
                                       DIContext(erasedOf(subject), subject)
                                   else property.b
                               }
        // The chosen context and the Kotlin property's name are the two arguments handed to c.
        return property.c.invoke(effectiveContext, callback.name)
    }

    /**
     * Resolves the base delegate for the captured receiver and property and maps its value.
     */
    private fun provideDelegateAndInvokeBoundValue(): Any? {
        @Suppress("UNCHECKED_CAST")
        val delegate = subject as DIPropertyMap<Any?, Any?>
        val thisRef = payload
        @Suppress("UNCHECKED_CAST")
        val property = callback as KProperty<Any?>

        // The delegate is provided for this receiver and property on every call, and its lazy
        // value is read before being passed through b, so each invoke resolves afresh.
        val provider = delegate.a
        val resolved = provider.provideDelegate(thisRef, property).value
        return delegate.b.invoke(resolved)
    }

    private fun injectModalRailStateIntoOverrideScope() {
        val scope = subject as CoroutineScope
        val overrideTarget = payload as ModalWideNavigationRailOverrideScope
        val capturedState = callback as ModalWideNavigationRailState
        @Suppress("UNCHECKED_CAST")
        val scopeLambda = DefaultModalWideNavigationRailOverride.e(overrideTarget, capturedState, null)
            as suspend CoroutineScope.() -> Unit
        // Started with the default start mode, so unlike cases 5 and 6 the block waits for the
        // scope's dispatcher.
        scope.launch(block = scopeLambda)
    }

    /**
     * Dismisses the dialog and logs the user out.
     */
    private fun logoutAndSetStaticTokenSetLogout() {
        val viewModel = subject as DeleteAccountViewModel
        val context = payload as Context
        val loginModel = callback as Lazy<*>
        // The dialog is dismissed before logout is called.
        viewModel.dismissDialog()
        (loginModel.value as LoginModelInterface).logout(context)
    }

    /**
     * Invokes [callback] only if the owner's lifecycle is at least the captured state.
     */
    private fun conditionallyInvokeOnceLifecycleGuard() {
        val owner = subject as LifecycleOwner
        val targetState = payload as Lifecycle.State
        @Suppress("UNCHECKED_CAST")
        val callback = callback as () -> Unit
        // Lifecycle states compare by declaration order. With a target of STARTED, a RESUMED owner
        // runs the callback, while a CREATED owner skips it and nothing is retried later.
        if (owner.lifecycle.currentState.isAtLeast(targetState)) {
            callback.invoke()
        }
    }

    /**
     * Reports the picked time and hides the dialog.
     */
    private fun confirmSelectedTime() {
        @Suppress("UNCHECKED_CAST")
        val onTimeSelected = callback as (UpdateTime) -> Unit
        val timePickerState = subject as TimePickerState
        @Suppress("UNCHECKED_CAST")
        val dialogVisible = payload as MutableState<Boolean>
        // The hour and minute are read together at confirmation time, so later changes to the
        // picker are not reported.
        val hour = timePickerState.hour
        val minute = timePickerState.minute
        // The listener receives the time before the dialog flag is cleared.
        onTimeSelected.invoke(UpdateTime(hour, minute))
        dialogVisible.value = false
    }

    /**
     * Removes the captured day group from the view model and clears the state.
     */
    private fun dispatchDeleteDayGroupOnViewModelAndClearState() {
        val subject = subject as EditScheduleSharedViewModel
        val deleteDayGroup = payload as DeleteDayGroup
        @Suppress("UNCHECKED_CAST")
        val state = callback as MutableState<Any?>
        val groupIndex = deleteDayGroup.groupIndex
        // The group is removed before the state is cleared, so observers of the state see null
        // only after the removal has been made.
        subject.removeDayGroup(groupIndex)
        state.value = null
    }

    /**
     * Runs the click handler and shows the keyboard for an editable primary anchor.
     */
    private fun invokeAutoFocusClickThenShowKeyboardOnPrimary(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val onClick = subject as () -> Unit
        val anchorType = payload as String
        val keyboardController = callback as SoftwareKeyboardController?
        onClick.invoke()
        // Only the primary editable anchor opens the keyboard. A null keyboard controller is
        // skipped without error.
        if (ExposedDropdownMenuAnchorType.equals_impl0(
                anchorType,
                ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable_oYjWRB4()
            )
        ) {
            keyboardController?.show()
        }
        // Always true, whether or not the keyboard was shown.
        return true
    }

    /**
     * Writes the HVAC configuration to the service's characteristic.
     */
    private fun baseline_writeHvacConfigOverBLE(): Any {
        val connection = subject as RxBleConnectionWrapper
        val service = payload as HvacConfigService
        val config = callback as BluetoothHvacConfig
        Timber.d("HvacConfigService.sendConfig Sending HVAC config")
        // The configuration is serialised to bytes at the moment this case runs, and the
        // connection's write result is returned to the caller.
        return connection.writeCharacteristic(
            service.getServiceIdentifier(),
            service.configCharacteristicUuid,
            config.toByteArray()
        )
    }

    private fun createItemIntervalContent(): Any {
        val contentState = subject as State<*>
        val keyState = payload as State<*>
        @Suppress("UNCHECKED_CAST")
        val itemCount = callback as () -> Any?
        val content = contentState.value as Function4<*, *, *, *, *>
        val key = keyState.value as Function1<*, *>?
        val count = (itemCount.invoke() as Number).toInt()
        return ItemIntervalContent(count, key, content)
    }

    private fun createListItemProvider(): Any {
        val intervalContentState = subject as State<*>
        val listState = payload as LazyListState
        val itemScope = callback as LazyItemScopeImpl
        val intervalContent = intervalContentState.value as LazyListIntervalContent
        // The key index map covers only the list state's nearest range as it is when this case
        // runs.
        val range = listState.nearestRange
        val keyIndexMap = NearestRangeKeyIndexMap(range, intervalContent)
        return ListItemProvider(listState, intervalContent, itemScope, keyIndexMap)
    }

    private fun writeNetworkConfigurationPayload(): Any {
        val connection = subject as RxBleConnectionWrapper
        val service = payload as NetworkConfigurationService
        val bytes = callback as ByteArray
        // The bytes are written to the payload characteristic as given, with no framing added.
        return connection.writeCharacteristic(
            service.getServiceIdentifier(),
            NetworkConfigurationService.PAYLOAD_CHARACTERISTIC,
            bytes
        )
    }

    /**
     * Reads the service's characteristic, then completes with the follow-up built from the read value.
     */
    private fun readThenWriteNetworkConfiguration(): Any {
        // Unlike cases 20 and 22, the service is in subject and the connection is in payload.
        val service = subject as NetworkConfigurationService
        val connection = payload as RxBleConnectionWrapper
        val value = callback as String
        val single = connection.readCharacteristic(
            service.getServiceIdentifier(),
            NetworkConfigurationService.READ_CHARACTERISTIC
        )
        // The follow-up receives the service, the captured string and the connection, and runs on
        // the value the read emits; flatMapCompletable turns that into the returned completable.
        val onRead = ArgumentDispatcher(service, 29, value, connection)
        val completable = single.flatMapCompletable(RxFunctionAdapter(onRead, 23))
        return completable
    }

    private fun writeWifiSsid(): Any {
        val connection = subject as RxBleConnectionWrapper
        val service = payload as NetworkConfigurationService
        val credentials = callback as NetworkConfigurationService.SensiPlusWifiCredentials
        // encodeToByteArray uses UTF-8, so "Home" becomes 4 bytes and "Café" becomes 5.
        return connection.writeCharacteristic(
            service.getServiceIdentifier(),
            NetworkConfigurationService.SSID_CHARACTERISTIC,
            credentials.ssid.encodeToByteArray()
        )
    }

    /**
     * Builds a stack trace from the slot writer (at the anchor, if any) followed by the
     * operation's own trace, whose first frame takes the writer's last group offset.
     */
    private fun buildComposeStackTrace(): Any {
        val anchor = subject as GapAnchor?
        val writer = payload as SlotWriter
        val errorContext = callback as OperationErrorContext
        // Seeking before buildTrace makes the writer's trace start from the anchored group;
        // without an anchor the writer's current position is used.
        if (anchor != null) {
            writer.seek(anchor)
        }
        val trace = writer.buildTrace()
        // For example, if the writer trace ends at offset 7 and the operation trace is [A at
        // offset 2, B], the result is [A at offset 7, B]. An empty writer trace leaves the
        // operation trace untouched.
        val groupOffset = trace.lastOrNull()?.groupOffset
        var operationTrace = errorContext.buildStackTrace(groupOffset)
        if (groupOffset != null && operationTrace.isNotEmpty()) {
            val firstFrame = operationTrace.first()
            val rest = operationTrace.drop(1)
            operationTrace = listOf(firstFrame.copy(groupOffset = groupOffset)) + rest
        }
        // Writer frames come first, followed by the operation frames.
        val frames = trace + operationTrace
        val sourceInformationEnabled = errorContext.sourceInformationEnabled
        return ComposeStackTrace(frames, sourceInformationEnabled)
    }

    private fun fetchSchedules(): Any {
        val repository = subject as SchedulesRepository
        val requestId = payload as String
        val requestValue = callback as String
        // The request pairs the captured id with the captured value and is decoded with the
        // schedules serializer.
        val response = repository.emitter.emit(SchedulesRequest(requestId, requestValue), SchedulesDTO.serializer())
        // Handler mode 0 is attached for success and mode 1 for error, both bound to the same
        // request id. doOnSuccess and doOnError add side effects without changing the emitted
        // result.
        val onSuccess = SchedulesResponseHandler(repository, requestId, 0)
        val withSuccess = response.doOnSuccess(RxConsumerAdapter(onSuccess, 2))
        val onError = SchedulesResponseHandler(repository, requestId, 1)
        // subscribeOn moves the subscription onto the repository's scheduler.
        return withSuccess.doOnError(RxConsumerAdapter(onError, 3)).subscribeOn(repository.scheduler)
    }

    private fun createSearchBarState(): Any {
        val initialValue = subject as SearchBarValue
        @Suppress("UNCHECKED_CAST")
        val animationSpec = payload as AnimationSpec<Float>
        @Suppress("UNCHECKED_CAST")
        val secondAnimationSpec = callback as AnimationSpec<Float>
        // The two animation specs are passed in the order the SearchBarState constructor takes
        // them.
        return SearchBarState(initialValue, animationSpec, secondAnimationSpec)
    }

    /**
     * Launches the expand of the target sheet if the sheet confirms the change to expanded.
     */
    private fun expandSheetIfConfirmed(): Boolean {
        val sheetState = subject as SheetState
        val scope = payload as CoroutineScope
        val targetState = callback as SheetState
        // The confirmation is asked of the subject sheet, while the launched expand targets the
        // sheet in callback.
        if (sheetState.confirmValueChange(SheetValue.Expanded)) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = SheetDefaultsKt.g(targetState, null) as suspend CoroutineScope.() -> Unit)
        }
        // True is returned whether or not the change was confirmed.
        return true
    }

    /**
     * Whether the selector's position, converted to pixels, lies in the captured bounds.
     */
    private fun isSelectorInBounds(): Boolean {
        val state = subject as AnalogTimePickerState
        val density = payload as Density
        @Suppress("UNCHECKED_CAST")
        val bounds = callback as MutableState<Rect>
        val selectorPos = getSelectorPos(state)
        // Dp to pixels multiplies by the density. For example, 100.dp at density 2.5 gives 250 px.
        val x = with(density) { selectorPos.x.toPx() }
        val y = with(density) { selectorPos.y.toPx() }
        // Compose Rect.contains includes the left and top edges but excludes the right and bottom
        // edges.
        return bounds.value.contains(Offset(x, y))
    }

    /**
     * Copies the given window region into a bitmap, waiting up to one second for PixelCopy.
     */
    private fun captureWindowBitmap(): Any? {
        val window = subject as Window
        val testContext = payload as TestContext
        val rect = callback as android.graphics.Rect
        // Forces a redraw first so the copy reflects the current frame.
        forceRedraw(window.decorView, testContext)
        // The bitmap matches the region size; a 200×100 rect gives a 200×100 ARGB_8888 bitmap.
        val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val latch = CountDownLatch(1)
        val copyResult = Ref.IntRef()
        val listener = PixelCopyResultListener(copyResult, latch)
        val mainLooper = Looper.getMainLooper()
        // The result listener is called on the main looper, and the latch lets this thread wait
        // for it.
        PixelCopy.request(window, rect, bitmap, listener, Handler(mainLooper))
        if (latch.await(1L, TimeUnit.SECONDS)) {
            val result = copyResult.element
            // PixelCopy reports SUCCESS as 0. Any other code is raised as a PixelCopyException
            // carrying that code.
            if (result != 0) {
                throw PixelCopyException(result)
            }
            return bitmap.asImageBitmap()
        }
        // Reached only when the one-second wait expires before the listener fires.
        ErrorReporter.fail("Failed waiting for PixelCopy!")
        return null
    }
}
