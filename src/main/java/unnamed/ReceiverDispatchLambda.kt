/*
 * Packs many unrelated one-argument callbacks into one function class: the integer kind picks a
 * branch, which casts the stored receiver and the argument to the types that branch needs and runs
 * its logic. The branches cover scrolling and dragging, focus and pointer reactions, install-flow
 * navigation and provisioning states, network connectivity subjects, serialization and
 * dependency-injection helpers, smart integration responses and snapshot state setters. The
 * receiver must match the kind, and any kind not listed reaches the int-state setter. A wrong
 * receiver or argument type fails at the cast.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.asGapAnchor
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.navigation.NavHostController
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.network.SensiNetworkAvailability
import com.velnoren.emersonthermostat.network.ThermostatConnected
import com.velnoren.emersonthermostat.network.ThermostatDisconnected
import com.velnoren.emersonthermostat.network.UnregisteredFromConnectivityManager
import com.velnoren.emersonthermostat.utils.SensiNetworkDetector
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorResult
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.endpoints.SmartIntegrationsPayload
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.viewModels.AlreadyRegistered
import com.velnoren.sensi.install.fragments.connection.viewModels.BeginWifiProvisioning
import com.velnoren.sensi.install.fragments.connection.viewModels.Complete
import com.velnoren.sensi.install.fragments.connection.viewModels.ConfigurationFragmentViewData
import com.velnoren.sensi.install.fragments.connection.viewModels.Connected
import com.velnoren.sensi.install.fragments.connection.viewModels.Disconnected
import com.velnoren.sensi.install.fragments.connection.viewModels.KickOffToInternetConnection
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationFragmentViewModelInterface
import com.velnoren.sensi.install.fragments.connection.viewModels.ViewDataError
import com.velnoren.sensi.install.fragments.installation.ConnectRoomSensorFragment
import com.velnoren.sensi.install.fragments.installation.ProductType
import com.velnoren.sensi.install.fragments.installation.RoomSensor
import com.velnoren.sensi.install.fragments.installation.SelectProductFragment
import com.velnoren.sensi.install.fragments.installation.ThermostatType
import com.velnoren.sensi.install.models.SensiThermostatNetworkConnectivityViewModel
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import com.velnoren.sensi.sensors.SensorDetailsFragment
import com.velnoren.sensi.smartintegrations.AppToAppIntegrationInterface
import com.velnoren.sensi.smartintegrations.FailedToRetrieveServices
import com.velnoren.sensi.smartintegrations.SmartIntegrationsAppToAppLinkingViewModel
import com.velnoren.sensi.smartintegrations.alexa.AppToAppUris
import com.velnoren.sensi.thermostat.SetpointLimitSetting
import com.velnoren.sensi.thermostat.SettingsAndCapabilitiesModel
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.LocaleDefinitions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Single
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import org.kodein.di.DIContainer
import org.kodein.di.bindings.SetBinding
import org.kodein.di.bindings.Singleton
import retrofit2.Response
import timber.log.Timber

/** Runs one of several callbacks on [receiver], chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class ReceiverDispatchLambda(val receiver: Any?, val kind: Int) : (Any?) -> Any? {

    // Only the integration is kept; the view model is not used.
    constructor(model: SmartIntegrationsAppToAppLinkingViewModel, integration: AppToAppIntegrationInterface) :
        this(integration, 24)

    /**
     * Each branch's last expression is the result; branches that only act end with an explicit
     * Unit so callers get Unit, not the return value of their last call.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        // The route is built from the schedule type's enum constant name.
        0 -> with(receiver as NavHostController) { navigate(SchedulingRoutes.scheduleSelectionRoute((p0 as ScheduleType).name)) }
        1 -> with(receiver as ScrollState) {
            // The delta is added to the current position plus the leftover fraction held in f,
            // then clamped to 0..maxValue. Example: value 100, f 0.3, delta 2.4 gives 102.7,
            // consumed 2.7, new position 103 and f -0.3.
            val toConsume = value + (p0 as Float) + f
            val coercedToConsume = toConsume.coerceIn(0f, maxValue.toFloat())
            val hasLeftOver = toConsume != coercedToConsume
            val consumed = coercedToConsume - value
            val deltaToConsume = Math.round(consumed)
            a.intValue = value + deltaToConsume
            f = consumed - deltaToConsume
            // When clamping hits a bound, only the amount actually moved is reported. For example,
            // value 195, max 200 and delta 10 return 5; otherwise the input delta comes back
            // unchanged.
            return@with if (hasLeftOver) consumed else p0
        }
        2 -> Scrollable2DNode.a.a(receiver as NestedScrollScope, p0 as DragEvent.DragDelta)
        // Both Offset branches pass the offset as its packed long and wrap the returned long back
        // into an Offset.
        3 -> with(receiver as ScrollingLogic) { Offset(a(k, (p0 as Offset).packedValue, j)) }
        4 -> with(receiver as NestedScrollLogic) { Offset(performScroll(scrollScope, (p0 as Offset).packedValue, scrollSource)) }
        5 -> with(receiver as SecureTextFieldController) {
            // Only losing focus triggers the call; gaining focus does nothing.
            if (!(p0 as FocusState).isFocused) {
                b.hide()
            }
            Unit
        }
        6 -> with(receiver as SelectProductFragment) {
            when (val type = p0 as ProductType) {
                is ThermostatType -> {
                    // The thermostat is reset before the chosen type is set, and the flow advances
                    // only after both steps.
                    installationActivity.resetEmersonThermostat()
                    installationActivity.emersonThermostat.setSensiType(type.type)
                    installationActivity.showNextFragment()
                }
                is RoomSensor -> {
                    // The transaction is added to the back stack, so pressing back returns to
                    // product selection.
                    parentFragmentManager.beginTransaction().also {
                        it.replace(R.id.fragment, ConnectRoomSensorFragment(), "connect_room_sensor")
                        it.addToBackStack(null)
                        it.commit()
                    }
                }
            }
            Unit
        }
        7 -> with(receiver as MouseSelectionObserver) {
            with(p0 as PointerInputChange) {
                // The change is consumed only when the observer accepts the drag, which leaves
                // unhandled moves to other pointer handlers.
                if (onExtendDrag(position)) {
                    consume()
                }
            }
            Unit
        }
        8 -> with(receiver as SendingConfigurationFragment) {
            val viewData = p0 as ConfigurationFragmentViewData
            // Exactly one group is visible: the disconnected group for Disconnected, and the
            // connection group for every other state.
            val disconnected = viewData is Disconnected
            connectionGroup?.visible(!disconnected)
            disconnectedGroup?.visible(disconnected)
            when (viewData) {
                BeginWifiProvisioning -> {
                    // The current SSID is recorded before provisioning starts.
                    lazyHeader.value.rememberCurrentSsid()
                    emersonThermostat.value.executeProvisioning(
                        EmersonThermostat.ProvisioningParameters(installationActivity.installPathNavigationModel.installationType,
                            lazySubtitle.value, lazyMessage.value))
                }
                is Disconnected, is Connected -> Timber.d("SendingConfigurationFragment.viewModel:$viewData")
                is ViewDataError -> {
                    Timber.e("SendingConfigurationFragment.viewModel:$viewData")
                    // A null or blank message from the view data both fall back to the default
                    // wrong-password text, because takeUnless yields null in both cases.
                    val message = viewData.message.takeUnless { it?.isBlank() == true } ?: activity?.getString(
                        R.string.configure_thermostat_wrong_password_provisioning)
                    // Without an attached activity, neither the warning text nor the dialog is
                    // shown.
                    activity?.let { activity ->
                        installWarningText?.text = activity.getString(R.string.configure_thermostat_wrong_password_provisioning)
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(R.string.configure_thermostat_wrong_password_provisioning_error)
                            .setMessage(message)
                            .setPositiveButton(R.string.try_again, null)
                            .setNegativeButton(R.string.need_help) { _, _ -> contactSupport() }
                            .setOnDismissListener { activity.finish() }
                            .create()
                            .show()
                        Unit
                    }
                }
                is KickOffToInternetConnection -> {
                    Timber.d("SendingConfigurationFragment.viewModel:KickOffToInterNetConnection")
                    installWarningText?.text = activity?.getString(R.string.configure_thermostat_provisioning_complete)
                }
                is AlreadyRegistered -> {
                    Timber.d("SendingConfigurationFragment.viewModel:AlreadyRegistered")
                    // Unlike Complete, this state first marks the thermostat as already
                    // registered, then finishes.
                    installationActivity.installPathNavigationModel.thermostatAlreadyRegistered()
                    finishSending()
                }
                is Complete -> {
                    Timber.d("SendingConfigurationFragment.viewModel:Complete")
                    finishSending()
                }
            }
            Unit
        }
        9 -> with(receiver as SendingConfigurationFragmentViewModelInterface) {
            // The argument carries no data; the cast only checks that it is Unit.
            p0 as Unit
            sendHvacConfiguration()
            Unit
        }
        10 -> with(receiver as SensiApplication) {
            p0 as Unit
            loginModel.value.showLogin(this)
            Unit
        }
        11 -> with(receiver as SensiNetworkDetector) {
            val availability = p0 as SensiNetworkAvailability
            // Only ThermostatConnected counts as connected. Disconnected and unregistered both
            // publish false, and networkSubject receives a network only while connected.
            val connected = availability is ThermostatConnected
            Timber.d(SensiNetworkDetectorResult(connected))
            Timber.d("SensiNetworkDetector.networkAvailabilityObserver.sensiNetworkObserver:$availability")
            when (availability) {
                is ThermostatConnected -> {
                    Timber.d("SensiNetworkDetector.networkAvailabilityObserver.sensiNetworkObserver.ThermostatConnected:$availability")
                    connectedSubject.onNext(true)
                    networkSubject.onNext(availability.sensiNetwork)
                }
                is ThermostatDisconnected -> {
                    Timber.d("SensiNetworkDetector.networkAvailabilityObserver.sensiNetworkObserver.ThermostatDisconnected:$availability")
                    connectedSubject.onNext(false)
                }
                is UnregisteredFromConnectivityManager -> {
                    Timber.d("SensiNetworkDetector.networkAvailabilityObserver.sensiNetworkObserver.UnregisteredFromConnectivityManager:$availability")
                    connectedSubject.onNext(false)
                }
            }
            Unit
        }
        12 -> with(receiver as SensiThermostatNetworkConnectivityViewModel) { connectivitySubject.onNext(p0 as Boolean?) }
        13 -> with(receiver as SensorDetailsFragment) {
            // Without a context the link is not opened.
            context?.let { sensorDetailsFragmentNonNullContext ->
                inAppBrowserLauncher.launchURL(sensorDetailsFragmentNonNullContext,
                    Uri.parse(LocaleDefinitions.SENSOR_SUPPORT_URL.localizedValue))
            }
            Unit
        }

        // Class.isInstance returns false for a null argument.
        14 -> (receiver as Class<*>).isInstance(p0)
        15 -> {
            val sequence = receiver as Sequence<*>
            // Non-null elements are returned unchanged; a null one throws with the sequence in the
            // message.
            p0 ?: throw IllegalArgumentException("null element found in $sequence")
        }
        16 -> (receiver as Array<*>).contains(p0)
        // Produces text such as "id: kotlin.Int" for the element at index p0, pairing its name
        // with its descriptor's serial name.
        17 -> with(receiver as SerialDescriptorImpl) { getElementName(p0 as Int) + ": " + getElementDescriptor(p0).serialName }
        18 -> {
            val serializer = receiver as KSerializer<*>
            // The cast checks only that the argument is a List, and the stored serializer is
            // returned whatever the list contains.
            p0 as List<*>
            serializer
        }
        19 -> {
            val binding = receiver as SetBinding<Any, Any, Any>
            val builder = p0 as DIContainer.Builder
            // The new binding keeps the original's context, b and created type but starts with its
            // own empty set.
            val copy = SetBinding(binding.contextType, binding.b, binding.createdType)
            // Each element binding is copied into the new builder when it supports copying.
            val items = binding.set.map { it.copier?.copy(builder) ?: it }
            // Elements that have no copier are shared with the original binding, not duplicated.
            copy.set.addAll(items)
            copy
        }

        20 -> with(receiver as SettingsAndCapabilitiesModel) {
            val setting = p0 as SetpointLimitSetting
            Timber.d("SettingsAndCapabilitiesModel.init:$setting")
            // The new limits replace any previous setting.
            setpointLimits = setting
            Unit
        }

        21 -> with(receiver as FlowWatcher) {
            // The watcher's own channel is paired with the incoming value.
            watch(channel, p0)
            Unit
        }

        22 -> with(receiver as Singleton<Any, Any>) {
            p0 as DIContainer.Builder
            // The result is a new Singleton built from this binding's scope, context type, created
            // type and remaining fields.
            Singleton(scope, contextType, c, createdType, g, e, f)
        }

        // The movable content's anchor is converted to a gap anchor and resolved to its index in
        // this table.
        23 -> with(receiver as SlotTable) {
            (p0 as MovableContentStateReference).anchor.asGapAnchor().let(::anchorIndex)
        }

        24 -> {
            val integration = receiver as AppToAppIntegrationInterface
            val response = p0 as Response<*>
            Timber.d("SmartIntegrationsDetailsViewModel.smartIntegrationService Received app integration response: $response")
            // A response is successful only with an HTTP 2xx code. A successful response with a
            // null body and an unsuccessful one both return a failed Single, so the error reaches
            // the downstream subscriber and is not thrown here.
            if (response.isSuccessful) {
                Timber.d("SmartIntegrationsDetailsViewModel.smartIntegrationService Successfully retrieved app integration services: ${response.body()}")
                (response.body() as SmartIntegrationsPayload?)?.let { integration.createUris(it) } ?: run {
                    Timber.e("SmartIntegrationsDetailsViewModel.smartIntegrationService Response body was empty")
                    Single.error<AppToAppUris>(Throwable("Response body was empty"))
                }
            } else {
                Timber.e("SmartIntegrationsDetailsViewModel.smartIntegrationService Error retrieving app integration services")
                Single.error<AppToAppUris>(Throwable("Unsuccessful in retrieving smart integration services"))
            }
        }

        25 -> with(receiver as SmartIntegrationsAppToAppLinkingViewModel) {
            // The error is logged and then turned into the FailedToRetrieveServices value on
            // subject, so observers receive failure as an ordinary item.
            Timber.e(p0 as Throwable, "SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting request failure state")
            subject.onNext(FailedToRetrieveServices)
        }

        // True when the holder currently carries snackbar data equal to the receiver's.
        26 -> {
            val data = receiver as SnackbarData
            (p0 as SnackbarDataHolder).snackbarData == data
        }

        27 -> with(receiver as SnapshotMutableDoubleStateImpl) {
            doubleValue = p0 as Double
            Unit
        }

        28 -> with(receiver as SnapshotMutableFloatStateImpl) {
            floatValue = p0 as Float
            Unit
        }

        else -> with(receiver as SnapshotMutableIntStateImpl) {
            // Every kind not matched above, including negative values and values over 28, lands
            // here and expects an Int argument.
            intValue = p0 as Int
            Unit
        }
    }
}
