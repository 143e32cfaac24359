/*
 * Runs one of thirty short actions chosen by an integer code, each casting the stored subject to
 * the type that code expects. An action may return a value read from the subject, cause a side
 * effect and return Unit, or build a new object. The instance is a function with no arguments, so
 * a caller pairs a subject with a code first and invokes it later; nothing runs at construction. A
 * subject of the wrong type fails with a ClassCastException only when invoked. Any code outside 0
 * to 28 builds and restores a navigation controller for a hosting fragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Build
import android.os.Vibrator
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.EnlargeOnPressNode
import androidx.compose.material3.`EnlargeOnPressNode$launchCollectionJob$1$1$a`
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.espresso.IdlingResource
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitController
import coil3.ImageLoader
import coil3.memory.MemoryCache
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.DashboardFragment
import com.velnoren.sensi.deleteaccount.DeleteAccountActivity
import com.velnoren.sensi.energyprograms.EnergyProgramFragment
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.install.fragments.installation.FurnaceTypeFragment
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.IdentifyTouchFirmwareFragment
import com.velnoren.sensi.scheduling.geofencing.GeofenceBroadcastReceiver
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity
import com.velnoren.sensi.util.dotsindicator.BaseDotsIndicator
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import kotlinx.coroutines.channels.Channel

/** Runs one of several small actions on [subject], chosen by [opId]. */
class ActionThunk(
    val subject: Any?,
    val opId: Int,
) : () -> Any? {
    /**
     * Branches return unrelated types, so the result is Any? and callers must cast it; side-effect
     * branches end in an explicit Unit so every branch yields a value.
     */
    override fun invoke(): Any? {
        return when (opId) {
            0 -> CursorAnchorInfoHelper.compute(subject as CursorAnchorInfoController)
            // Returns the subject unchanged, now typed as the dashboard fragment.
            1 -> subject as DashboardFragment
            2 -> (subject as DatePickerColors).y
            // True only when the scroll offset is exactly zero; a missing scroll behavior or state
            // counts as zero, so a toolbar with no scrolling reads as true.
            3 -> ((subject as HorizontalFloatingToolbarOverrideScope).scrollBehavior?.state?.offset ?: 0.0f) == 0.0f
            4 -> {
                (subject as TextContextMenuSession).close()
                Unit
            }
            // Falls back to 0.0 when no scroll behavior or state is attached.
            5 -> (subject as TwoRowsTopAppBarOverrideScope).scrollBehavior?.state?.collapsedFraction ?: 0.0f
            6 -> ((subject as VerticalFloatingToolbarOverrideScope).scrollBehavior?.state?.offset ?: 0.0f) == 0.0f
            7 -> {
                (subject as DeleteAccountActivity).finish()
                Unit
            }
            8 -> {
                (subject as DeleteAccountViewModel).dismissDialog()
                Unit
            }
            9 -> {
                val indicator = subject as BaseDotsIndicator
                // Posting defers the work, a RunnableThunk with code 2, to the view's message
                // queue, so it runs after the current message rather than inside this call.
                indicator.post(RunnableThunk(indicator, 2))
                Unit
            }
            10 -> {
                val state = subject as DrawerState
                val density = state.density
                // The density is needed to turn a Dp into pixels; without it the branch calls the
                // failure helper and returns null if that call comes back.
                if (density != null) {
                    with(density) { androidx.compose.material3.a.toPx() }
                } else {
                    MessageHelper.failWithValue(
                        "The density on DrawerState (",
                        state,
                        ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?",
                    )
                    null
                }
            }
            11 -> {
                val fragment = subject as EnergyProgramFragment
                // The value is type-checked before the cast, so missing arguments, a missing key
                // or a value of another type give an empty string instead of throwing.
                if (fragment.arguments?.get("EXTRAS_EC_FRAGMENT_MODEL") is ECFragmentModel) {
                    (fragment.arguments?.get("EXTRAS_EC_FRAGMENT_MODEL") as ECFragmentModel).icd_id
                } else {
                    ""
                }
            }
            12 -> `EnlargeOnPressNode$launchCollectionJob$1$1$a`.a(subject as EnlargeOnPressNode)
            // A null callback is allowed: the safe call skips the notification and Unit is still
            // returned.
            13 -> {
                (subject as IdlingResource.ResourceCallback?)?.onTransitionToIdle()
                Unit
            }
            14 -> {
                val backend = subject as ExtensionEmbeddingBackend
                // A null backend.b means split is reported unavailable; otherwise API 31 and above
                // delegate the answer to a version-specific call, and older releases report split
                // as available.
                if (backend.b != null) {
                    if (Build.VERSION.SDK_INT >= 31) androidx.window.embedding.b.a(backend.a)
                    else SplitController.SplitSupportStatus.SPLIT_AVAILABLE
                } else {
                    SplitController.SplitSupportStatus.SPLIT_UNAVAILABLE
                }
            }
            15 -> (subject as MutableIntState).intValue
            16 -> {
                val fragment = subject as FurnaceTypeFragment
                // A valid wiring returns true with no side effects. An invalid one vibrates for
                // 250 ms if an activity is attached, shows a warning banner through the install
                // listener if one is set, and returns false.
                val validConfiguration = fragment.wirePickerModel.isValidConfiguration()
                if (!validConfiguration) {
                    val activity = fragment.activity
                    if (activity != null) {
                        (activity.baseContext.getSystemService("vibrator") as Vibrator).vibrate(250L)
                    }
                    val listener = fragment.installFragmentListener
                    if (listener != null) {
                        // Each string is null once the fragment has lost its activity, and the
                        // banner is still requested with those nulls.
                        val bannerTitle = fragment.activity?.getString(R.string.install_config_banner_text_valid)
                        val bannerText = fragment.activity?.getString(R.string.furnace_type_is_invalid)
                        val helpText = fragment.activity?.getString(R.string.select_furnace_type_help_url_text)
                        val helpUrl = fragment.activity?.getString(fragment.furnaceFragmentHelper.urlId)
                        listener.setupMessageBanner(
                            true,
                            false,
                            bannerTitle,
                            bannerText,
                            R.color.warning_red,
                            true,
                            helpText,
                            helpUrl,
                        )
                    }
                }
                validConfiguration
            }
            17 -> (subject as GeofenceBroadcastReceiver).context
            18 -> ComposeInputMethodManager((subject as InputMethodNode).requireView())
            19 -> {
                val fragment = subject as IdentifySensiPlusFirmwareFragment
                val useBluetooth = fragment.shouldUseBluetooth()
                val permissionHelper = fragment.permissionHelper
                // The transport decides which permission set is checked, and that check's answer
                // is the result.
                if (useBluetooth) {
                    permissionHelper.isBluetoothPermissionsGranted(fragment, fragment.bluetoothPermissions)
                } else {
                    permissionHelper.isLocationPermissionsGranted(fragment, fragment.locationPermissions)
                }
            }
            20 -> {
                val fragment = subject as IdentifyTouchFirmwareFragment
                // The bypass flag mirrors the selection of the new-firmware text view, or false if
                // the view is absent. Nothing is set without an installation activity, yet true is
                // returned in every case.
                fragment.installationActivity?.installPathNavigationModel
                    ?.setHomekitBypass(fragment.newFirmwareText?.isSelected ?: false)
                true
            }
            // A new cache is built on each invoke, so repeated calls never share one instance.
            21 -> MemoryCache.Builder().maxSizePercent((subject as ImageLoader.Builder).a).build()
            // The system service is looked up again on every invoke and cast to the input-method
            // manager.
            22 -> (subject as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager
            23 -> {
                val activity = subject as IntegrationAcknowledgementActivity
                // The activity serves as the Context for the intent and is not finished here.
                activity.startActivity(NavPulseActivity.createIntent(activity))
                Unit
            }
            24 -> {
                (subject as LazyLayoutItemAnimator<*>).j?.invalidateDraw()
                Unit
            }
            // False is the fullEditor flag, marking a connection that does not back a full text
            // editor.
            25 -> BaseInputConnection((subject as LegacyTextInputMethodRequest).a, false)
            26 -> androidx.compose.foundation.k.a(subject as FoundationNode)
            // tryReceive never suspends: an empty or closed channel yields null, which cannot be
            // told apart from a received null element.
            27 -> (subject as Channel<*>).tryReceive().getOrNull()
            28 -> (subject as NavBackStackEntry).m.savedStateHandle
            else -> {
                // The controller gets its lifecycle owner, view-model store and the fragment's
                // setup hook before any state is restored or a graph is set, so restoring and
                // navigating act on a fully wired controller.
                val fragment = subject as NavHostFragment
                val context = fragment.context
                if (context != null) {
                    val controller = NavHostController(context)
                    controller.setLifecycleOwner(fragment)
                    controller.setViewModelStore(fragment.viewModelStore)
                    fragment.onCreateNavHostController(controller)
                    // Restored controller state is applied first, then a provider is registered
                    // under the same key so the controller's state is written again at the next
                    // save.
                    val controllerState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    if (controllerState != null) {
                        controller.restoreState(controllerState)
                    }
                    fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        StateProviderThunk(controller, 4),
                    )
                    // A restored graph id replaces the stored one, so a recreated fragment keeps
                    // the graph it was showing.
                    val graphState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                    if (graphState != null) {
                        fragment.l0 = graphState.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        StateProviderThunk(fragment, 5),
                    )
                    val graphId = fragment.l0
                    // Zero means no graph. With no restored or stored id the arguments are tried,
                    // and if they also give zero the controller is returned without a graph.
                    if (graphId != 0) {
                        controller.setGraph(graphId)
                    } else {
                        // Fall back to the graph and start arguments passed in the fragment's arguments
                        val arguments = fragment.arguments
                        val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startDestinationArgs =
                            arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (argumentsGraphId != 0) {
                            controller.setGraph(argumentsGraphId, startDestinationArgs)
                        }
                    }
                    controller
                } else {
                    // A detached fragment has no context to build the controller with, so the
                    // failure helper is called and null is returned if that call comes back.
                    ErrorHelper.fail("NavController cannot be created before the fragment is attached")
                    null
                }
            }
        }
    }
}
