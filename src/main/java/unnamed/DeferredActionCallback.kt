/*
 * Bundles one of ten deferred actions into a single no-argument function object. The integer kind
 * chooses the action, and the four untyped slots hold its inputs, which invoke casts back to
 * concrete types. The actions cover several Compose UI state updates (tooltip, infinite
 * transition, drawer, bottom sheet, swipe-to-dismiss, a navigation rail), a composer re-entry for
 * movable content, an account-linking confirmation, a Bluetooth write of a network security byte,
 * and a window action run with drawing turned on. Callers must fill the slots in the exact order
 * each kind reads them, because a mismatch only appears as a ClassCastException when invoke runs.
 */
package unnamed

import android.graphics.Rect
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.test.TestContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.lifecycleScope
import androidx.test.platform.graphics.HardwareRendererCompat
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkConfigurationService
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.MobileAccountLinkingPayload
import com.velnoren.shared.mobileaccountlink.MobileAccountLinkingViewModel
import com.velnoren.shared.wirepicker.configuration.SensiType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots first through fourth carry no fixed meaning: each kind reads them in its own order.
 * Any kind outside 0 to 8, including negative values, falls into the final window branch.
 */
class DeferredActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function0<Any?> {

    /**
     * Builds kind 6. The dismiss callback goes into first, ahead of the sheet state, because that
     * branch reads the callback from first and the sheet state from second.
     */
    constructor(
        sheetState: SheetState,
        scope: CoroutineScope,
        animatable: Animatable<*, *>,
        onDismissRequest: () -> Unit,
    ) : this(6, onDismissRequest, sheetState, scope, animatable)

    /**
     * Builds kind 8, again with the callback in first and the rail object in second, matching how
     * that branch unpacks them.
     */
    constructor(
        rail: androidx.compose.material3.p,
        onDismissRequest: () -> Unit,
        properties: ModalWideNavigationRailProperties,
        layoutDirection: LayoutDirection,
    ) : this(8, onDismissRequest, rail, properties, layoutDirection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when expression is the return value. Kind 5 returns whatever writeCharacteristic
        // returns, kind 7 returns a new SwipeToDismissBoxState, and every other branch returns
        // Unit.
        return when (kind) {
            0 -> {
                val onDismiss = first as Function0<*>?
                val tooltipState = second as TooltipState
                val scope = third as CoroutineScope
                val visibleState = fourth as MutableState<Boolean>
                // With no custom callback, the tooltip is dismissed here, and only if it is
                // showing. A supplied callback replaces this behaviour entirely, so the tooltip
                // state and the visible flag are then left untouched.
                if (onDismiss == null) {
                    if (tooltipState.isVisible) {
                        scope.launch { tooltipState.dismiss() }
                        // The flag is set right away rather than after dismiss finishes, since the
                        // launched coroutine completes asynchronously.
                        visibleState.value = false
                    }
                } else {
                    onDismiss.invoke()
                }
                Unit
            }
            1 -> {
                val composer = first as GapComposer
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val reference = fourth as MovableContentStateReference
                // Each override below sits in its own try/finally, so values are put back in
                // reverse order even if the inner call throws. The object taken from O has its
                // change list swapped to the supplied one for the whole call.
                val writer = composer.O
                val previousChangeList = writer.changeList
                try {
                    writer.changeList = changeList
                    val savedReader = composer.I
                    val savedArray = composer.o
                    val savedMap = composer.w
                    // o and w are cleared for the inner call. They are restored afterwards
                    // together with I, which is pointed at the supplied reader meanwhile.
                    composer.o = null
                    composer.w = null
                    try {
                        composer.I = reader
                        val implicitRootStart = writer.implicitRootStart
                        try {
                            // implicitRootStart is forced off only around the call to n, which
                            // receives the reference's content, locals and parameter.
                            writer.implicitRootStart = false
                            composer.n(reference.content, reference.locals, reference.parameter, true)
                        } finally {
                            writer.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        composer.I = savedReader
                        composer.o = savedArray
                        composer.w = savedMap
                    }
                } finally {
                    writer.changeList = previousChangeList
                }
                Unit
            }
            2 -> {
                val animationState = second as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val spec = fourth as InfiniteRepeatableSpec<Any?>
                // Values are compared with equals, so updateValues runs only when the initial or
                // target value actually changed. Passing the same pair again leaves the running
                // animation untouched.
                if (first != animationState.initialValue || third != animationState.targetValue) {
                    animationState.updateValues(first, third, spec)
                }
                Unit
            }
            3 -> {
                val activity = first as IntegrationAcknowledgementActivity
                val model = second as MobileAccountLinkingViewModel
                val payload = third as MobileAccountLinkingPayload
                val acceptedState = fourth as MutableState<Boolean>
                // The accepted flag is set before the link request starts, so anything reading it
                // updates while linkAccount is still running.
                acceptedState.value = true
                activity.analyticsWrapper.addEvent(
                    "Integration_Accepted",
                    mapOf("client_id" to payload.integrationType.clientId))
                // This is launched in the activity's lifecycleScope, so the link call is cancelled
                // if the activity is destroyed.
                activity.lifecycleScope.launch { model.linkAccount(payload) }
                Unit
            }
            4 -> {
                val drawerState = first as DrawerState
                val density = second as Density
                val openSpec = third as FiniteAnimationSpec<Float>
                val closeSpec = fourth as FiniteAnimationSpec<Float>
                // All three values are copied onto the drawer state on every invocation, so later
                // calls replace whatever density and motion specs were set before.
                drawerState.density = density
                drawerState.openDrawerMotionSpec = openSpec
                drawerState.closeDrawerMotionSpec = closeSpec
                Unit
            }
            5 -> {
                val wrapper = first as RxBleConnectionWrapper
                val service = second as NetworkConfigurationService
                val credentials = third as NetworkConfigurationService.SensiPlusWifiCredentials
                val sensiType = fourth as SensiType?
                val serviceIdentifier = service.serviceIdentifier
                val characteristic = NetworkConfigurationService.network_security_type_uuid
                val securityMode = credentials.securityMode
                // Each device family encodes the security mode with its own byte value
                val securityByte =
                    when (sensiType) {
                        // Only these three families are mapped; a null or any other SensiType
                        // throws before anything is written. A mode not listed for a family yields
                        // -1, which toByte writes as the byte 0xFF.
                        SensiType.SENSI_TOUCH_2 ->
                            when (securityMode) {
                                NetworkSecurity.OPEN -> 0
                                NetworkSecurity.WEP -> 3
                                NetworkSecurity.WPA_PSK_TKIP -> 1
                                NetworkSecurity.WPA2_PSK_TKIP -> 2
                                NetworkSecurity.WPA_WPA2_MIXED -> 6
                                NetworkSecurity.WPA3 -> 12
                                else -> -1
                            }
                        SensiType.SENSI_LITE, SensiType.SENSI_PLUS ->
                            when (securityMode) {
                                NetworkSecurity.OPEN -> 0
                                NetworkSecurity.WEP -> 1
                                NetworkSecurity.WPA_PSK_TKIP -> 2
                                NetworkSecurity.WPA2_PSK_TKIP, NetworkSecurity.WPA2_WPA3_MIXED -> 3
                                NetworkSecurity.WPA_WPA2_MIXED -> 4
                                NetworkSecurity.WPA3 -> 12
                                else -> -1
                            }
                        else ->
                            throw Throwable(
                                "NetworkConfigurationService.mapSecurityEnumToByteValue Unimplemented security enum to byte value")
                    }
                // A single byte is written to the network security type characteristic of this
                // service, and the call's result becomes invoke's return value.
                wrapper.writeCharacteristic(serviceIdentifier, characteristic, byteArrayOf(securityByte.toByte()))
            }
            6 -> {
                val sheetState = second as SheetState
                val scope = third as CoroutineScope
                val animatable = fourth as Animatable<Float, AnimationVector1D>
                val onDismissRequest = first as () -> Unit
                // When the sheet is expanded and can partially expand, a dismiss request only
                // drops it to the partial state while the animatable animates to 0 in parallel.
                // onDismissRequest is not called on this path.
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                    scope.launch { sheetState.partialExpand() }
                    scope.launch { animatable.animateTo(0f) }
                } else {
                    // invokeOnCompletion also fires if the hide coroutine is cancelled, which is
                    // why visibility is checked before reporting the dismiss.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onDismissRequest()
                        }
                    }
                }
                Unit
            }
            7 -> {
                val initialValue = first as SwipeToDismissBoxValue
                val density = second as Density
                val confirmValueChange = third as (SwipeToDismissBoxValue) -> Boolean
                val positionalThreshold = fourth as (Float) -> Float
                // A fresh state is built on every invocation, and this branch hands it back
                // instead of storing it.
                SwipeToDismissBoxState(initialValue, density, confirmValueChange, positionalThreshold)
            }
            // Forwards the callback, properties and layout direction to b on the rail object taken
            // from second.
            8 -> {
                (second as androidx.compose.material3.p)
                    .b(first as () -> Unit, third as ModalWideNavigationRailProperties, fourth as LayoutDirection)
                Unit
            }
            else -> {
                val resultRef = first as Ref.ObjectRef<Any?>
                val window = second as Window
                val testContext = third as TestContext
                val rect = fourth as Rect
                val action = WindowAction(window, 29, testContext, rect)
                // Drawing has to be enabled while the action runs; the previous setting is restored
                val drawingEnabled = HardwareRendererCompat.isDrawingEnabled()
                val result =
                    try {
                        if (!drawingEnabled) {
                            HardwareRendererCompat.setDrawingEnabled(true)
                        }
                        action.invoke()
                    } finally {
                        if (!drawingEnabled) {
                            HardwareRendererCompat.setDrawingEnabled(false)
                        }
                    }
                // The action's result is handed back through the Ref rather than through the
                // return value, so the caller reads resultRef.element after invoke. If the action
                // throws, the Ref keeps its previous value.
                resultRef.element = result
                Unit
            }
        }
    }
}
