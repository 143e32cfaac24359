/*
 * Bundles 29 numbered single-argument behaviours and one fallback behaviour into one function
 * class. The constructor fixes a captured value and an integer kind, and each `invoke` casts both
 * `captured` and its argument to the types that kind expects before running that branch. Branches
 * share no state with each other. The only rule callers must keep is that `captured` and `obj`
 * match the kind, because every mismatch fails with a ClassCastException at call time. Some
 * branches emit into Rx subjects or emitters owned by the captured object, and others configure
 * Compose drawing, layout, semantics or serialization descriptors.
 */
package unnamed

import android.content.Intent
import android.widget.Toast

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Constraints
import androidx.window.embedding.OverlayControllerImpl

import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.network.ProvisioningThermostatWifiAvailability
import com.velnoren.emersonthermostat.network.ThermostatConnected
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorSsid
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesFragment
import com.velnoren.sensi.api.AuthenticationState
import com.velnoren.sensi.api.NetworkLoginModel
import com.velnoren.sensi.api.SocketIoConnectionStatus
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.accounts.Preference
import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.NullResponseError
import com.velnoren.sensi.api.events.CancelIntendedEvent
import com.velnoren.sensi.api.events.IIntendedEvent
import com.velnoren.sensi.api.events.IntendedEventState
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionModel
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkScanService
import com.velnoren.sensi.install.fragments.connection.viewModels.BleQrCode
import com.velnoren.sensi.install.fragments.connection.viewModels.ErrorOccurred
import com.velnoren.sensi.install.fragments.connection.viewModels.MismatchedProductType
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeAnalyzer
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeInvalid
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeMultiple
import com.velnoren.sensi.login.LoginEvent
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.notifications.PushTokenModel
import com.velnoren.sensi.register.RegisterActivity
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule
import com.velnoren.sensi.settings.systemsettings.offset.HumidityOffsetData
import com.velnoren.sensi.settings.systemsettings.offset.OffsetPreferenceViewModel
import com.velnoren.sensi.settings.systemsettings.offset.ThermostatOffsetData
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import retrofit2.Response

import timber.log.Timber

/**
 * A single-argument function whose behaviour is chosen by [kind] and which works on the [captured] value.
 */
@OptIn(InternalSerializationApi::class)
class PolymorphicDescriptorBuilder(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The return type is Any? because branches return different things: Boolean, Unit, Observable,
     * Pair, String or a new state. The casts are unchecked, so the compiler cannot catch a wrong
     * pairing of kind and arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) = when (kind) {
        // Returns true when the argument's eventType equals the captured cancel event's eventType.
        // The rest of the event is not compared.
        0 -> (captured as CancelIntendedEvent).let { event ->
            (obj as IIntendedEvent).eventType == event.eventType
        }
        1 -> (captured as SocketThermostat).let { thermostat ->
            val socketEvent = obj as IIntendedEvent
            // `enforce` runs on every call, not only the first. The result is true only for
            // FULFILLED, and every other IntendedEventState gives false.
            socketEvent.enforce(thermostat) == IntendedEventState.FULFILLED
        }
        // Copies the account preference into storage first and only then builds the Successful
        // state from the same object. A failing storage call therefore prevents the state from
        // being returned.
        2 -> (captured as NetworkLoginModel).let { loginModel ->
            (obj as Preference).run {
                loginModel.storage.storeBooleanValue("alert_opt_in_key", emailNotifications.alerts)
                loginModel.storage.storeBooleanValue("offers_opt_in_key", emailNotifications.offers)
                // The keys are literal strings, so any code that reads these values back must use
                // exactly the same spellings.
                loginModel.storage.storeStringValue("fist_name_key", firstName)
                loginModel.storage.storeStringValue("last_name_key", lastName)
                loginModel.storage.storeStringValue("phone_number_key", phoneNumber)

                AuthenticationState.Successful(eulaAccepted, userId, passwordReset)
            }
        }
        // Turns one scanned line into an Observable with zero or one item. When flat-mapped, lines
        // that cannot be parsed are dropped instead of ending the stream with an error.
        3 -> (captured as NetworkScanService).let { service ->
            service.wifiNetworkParser.parseToNetwork(obj as String).let { network ->
                if (network != null) {
                    Timber.d("NetworkScanService.parseToNetwork Successfully parsed WiFi network: $network")
                    Observable.just(network)
                } else {
                    Timber.e("NetworkScanService.parseToNetwork Failed to parse network, skipping: $obj")
                    Observable.empty<Network>()
                }
            }
        }
        // Applies the captured predicate to every element. An empty list gives true.
        4 -> (captured as (Any?) -> Boolean).let { predicate ->
            (obj as List<*>).all(predicate)
        }
        // Pairs the captured nullable Boolean with the connection status, with no checks beyond
        // the casts.
        5 -> captured as Boolean? to (obj as SocketIoConnectionStatus)
        // When the fragment is detached, `activity` is null and no toast appears. Unit is returned
        // in both cases.
        6 -> (captured as NotificationPreferencesFragment).let { fragment ->
            fragment.activity?.let {
                Toast.makeText(
                    it,
                    it.getString(R.string.toast_error_message),
                    Toast.LENGTH_LONG,
                ).show()
            }
            Unit
        }
        // Only copies the serializer's annotations onto the descriptor builder and adds no
        // elements.
        7 -> (captured as ObjectSerializer<*>).let { objectSerializer ->
            (obj as ClassSerialDescriptorBuilder).run { annotations = objectSerializer._annotations }
        }
        // The first pair component must be ThermostatOffsetData and the second HumidityOffsetData.
        // The temperature subject is fed before the humidity subject.
        8 -> (captured as OffsetPreferenceViewModel).let { viewModel ->
            val (tOffset, humOffset) = obj as Pair<*, *>
            viewModel.tempOffSetSubject.onNext(tOffset as ThermostatOffsetData)
            viewModel.humidityOffsetSubject.onNext(humOffset as HumidityOffsetData)
        }
        9 -> (captured as OverlayControllerImpl).let { overlayControllerImpl ->
            OverlayControllerImpl.a(overlayControllerImpl, obj as List<*>)
        }
        // Records the name and the padding value that inspection tools show for this modifier.
        10 -> (captured as PaddingValues).let { paddingValues ->
            (obj as InspectorInfo).run {
                name = "padding"
                properties["paddingValues"] = paddingValues
            }
        }
        // Formats element i as "name: serialName". For example, element 0 named id with an Int
        // descriptor yields "id: kotlin.Int".
        11 -> (captured as PluginGeneratedSerialDescriptor).let { pluginDescriptor ->
            (obj as Int).let { i ->
                "${pluginDescriptor.getElementName(i)}: ${
                    pluginDescriptor.getElementDescriptor(
                        i,
                    ).serialName
                }"
            }
        }
        // Builds the two-element polymorphic layout. Index 0 is "type" as a String, and index 1 is
        // "value" as a contextual descriptor named after the base class. For example, base class
        // Shape gives "kotlinx.serialization.Polymorphic<Shape>".
        12 -> (captured as PolymorphicSerializer<*>).let { polymorphicSerializer ->
            (obj as ClassSerialDescriptorBuilder).run {
                element("type", String.serializer().descriptor)
                element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${polymorphicSerializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                annotations = polymorphicSerializer._annotations
            }
        }
        // Returns true if the current SSID matches the network pattern, or else if the detected
        // state is anything other than ThermostatConnected. It is false only when a connected
        // thermostat is reported and the SSID check fails or is skipped.
        13 -> (captured as ProvisioningThermostatWifiAvailability).let { thermostatWifi ->
            val (thermostatDetected, ssidMatchesSensi) = obj as Pair<*, *>
            if (ssidMatchesSensi as Boolean) {
                val wifimanager = thermostatWifi.wifiManager
                Timber.d(SensiNetworkDetectorSsid(wifimanager.connectionInfo?.ssid))
                Timber.d("ThermostatWifiAvailability.ssidMatchesSensi: ${wifimanager.connectionInfo?.ssid}")
                // Android reports UTF-8 SSIDs wrapped in double quotes, which are removed before
                // matching. A missing SSID becomes an empty string, which must then match the
                // pattern on its own.
                val ssid = wifimanager.connectionInfo?.ssid?.replace("\"", "") ?: ""

                // `return@let` leaves only this branch's lambda with true, which skips the
                // ThermostatConnected check.
                if (thermostatWifi.sensiNetworkPattern.matches(ssid)) return@let true
            }
            thermostatDetected !is ThermostatConnected
        }
        14 -> (captured as PullToRefreshState).let { state ->
            (obj as ContentDrawScope).run {
                val fraction = state.distanceFraction
                // Past the full pull distance, rotate the indicator with the overpull.
                if (fraction > 1f) {
                    // The angle grows with the overpull. For example, fraction 1.5 gives
                    // -(0.5)*180 = -90 degrees around the centre, while any fraction up to 1 draws
                    // without rotation.
                    rotate(-(fraction - 1) * 180, center) {
                        drawContent()
                    }
                } else {
                    drawContent()
                }
            }
        }
        15 -> (captured as FloatProducer).let { producer ->
            (obj as SemanticsPropertyReceiver).run {
                // Range info is set only for positive progress, so at 0 or below the property
                // stays unset. A range of 0..1 with 0 steps describes continuous progress.
                if (producer.invoke() > 0f) {
                    progressBarRangeInfo = ProgressBarRangeInfo(producer.invoke(), 0f..1f, 0)
                }
            }
        }
        16 -> (captured as PushTokenModel).let { pushTokenModel ->
            (obj as Response<*>).code().let {
                when (it) {
                    // Only HTTP 204 clears the stored push token. Every other code, including 200,
                    // is just logged.
                    204 -> pushTokenModel.userPrefs.setPushToken("")
                    else -> Timber.e("PushTokenModel.pushTokenService.deletePushToken: $it ")
                }
            }
        }
        // An empty list emits nothing. A list with exactly one barcode is processed, and a list
        // with two or more reaches the QrCodeMultiple branch because `singleOrNull` returns null.
        17 -> (captured as QrCodeAnalyzer).let { self ->
            val resultSubject = self.resultSubject
            val barcodes = obj as List<Barcode>
            if (barcodes.isNotEmpty()) {
                barcodes.singleOrNull()?.let { bleBarcode ->
                    Timber.d("QRCodeAnalyzer.analyze: QR code found ${bleBarcode.rawValue}")
                    val deviceType = self.sensiType
                    Timber.d("QRCodeAnalyzer.analyze: Processing QR code...")
                    // A barcode whose raw value is null or empty is skipped silently, and no
                    // result is emitted.
                    val scannedBleQr = bleBarcode
                        .rawValue
                        ?.takeIf { it.length > 0 }
                    if (scannedBleQr != null) {
                        // The pattern must match the whole string and yield at least one capture
                        // group. Group 1 is the payload passed to the decoder.
                        QrCodeAnalyzer.qrCodePattern.matchEntire(scannedBleQr)
                            ?.takeIf { it.groupValues.size > 1 }
                            ?.let {
                                val dat = self.bleQrDecoder.decode(it.groupValues[1])
                                if (dat != null) {
                                    Timber.v("Successfully parsed QR Code")
                                    Timber.d("QRCodeAnalyzer.analyze: $dat")
                                    // Maps the analyzer's SensiType to the product id the decoded
                                    // code must carry. Types other than the three listed lead to
                                    // the error path below.
                                    val expectedProductType = when (deviceType) {
                                        SensiType.SENSI ->
                                            32769
                                        SensiType.SENSI_TOUCH ->
                                            32770
                                        SensiType.SENSI_WIFI ->
                                            32771
                                        else -> null
                                    }
                                    if (expectedProductType != null) {
                                        // A mismatch is emitted as an ordinary ErrorOccurred value
                                        // rather than an Rx error, so the subject stays open for
                                        // further scans.
                                        if (expectedProductType == dat.productId) {
                                            resultSubject.onNext(BleQrCode(dat.passcode, dat.macAddress))
                                        } else {
                                            resultSubject.onNext(ErrorOccurred(MismatchedProductType))
                                        }
                                    } else {
                                        // `onError` terminates the subject, so no later scan
                                        // results can be delivered through it.
                                        resultSubject.onError(
                                            QrCodeAnalyzer.UnsupportedSensiType(deviceType),
                                        )
                                    }
                                } else {
                                    Timber.e("Failed to decode QR code")
                                    Timber.d("QrCodeAnalyzer.processQrCode: " + "Failed to decode ${it.groupValues[1]}")
                                    resultSubject.onNext(ErrorOccurred(QrCodeInvalid))
                                }
                            }
                            ?: run {
                                Timber.e("QR code does not match pattern")
                                Timber.d("QrCodeAnalyzer.processQrCode: " + "Did not match pattern $scannedBleQr")
                                resultSubject.onNext(ErrorOccurred(QrCodeInvalid))
                            }
                    }
                } ?: run {
                    Timber.d("QRCodeAnalyzer.analyze: Multiple QR codes found")
                    resultSubject.onNext(ErrorOccurred(QrCodeMultiple))
                }
            }
            Unit
        }
        18 -> (captured as ReceiveContentNode).let { node ->
            node.dragAndDropRequestPermission(obj as DragAndDropEvent)
        }
        19 -> (captured as ControlledComposition).let { composition ->
            composition.recordReadOf(obj as Any)
        }
        // Receives the effect job's completion cause, which may be null, and wraps it in a
        // CancellationException that serves as the shutdown cause.
        20 -> (captured as Recomposer).let { recomposer ->
            val throwable = obj as Throwable?
            val cause = CancellationException("Recomposer effect job completed", throwable)
            val stateToCancel: CancellableContinuation<Unit>? =
                synchronized(recomposer.stateLock) {
                    // Under stateLock, a live runner job moves the state to ShuttingDown. If the
                    // recomposer is not closed, the runner is cancelled and nothing needs
                    // resuming. If it is closed, the pending work continuation is taken so it can
                    // be resumed. In both cases the continuation field is cleared and a completion
                    // handler is attached to the runner.
                    val unsafeJob = recomposer.runnerJob
                    if (unsafeJob != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        if (!recomposer.isClosed) {
                            unsafeJob.cancel(cause)
                            null
                        } else {
                            recomposer.workContinuation
                        }.also {
                            recomposer.workContinuation = null
                            unsafeJob.invokeOnCompletion(CapturingFunction(27, recomposer, throwable))
                        }
                    } else {
                        // No runner job: shut down right away
                        recomposer.closeCause = cause
                        recomposer._state.value = Recomposer.State.ShutDown
                        null
                    }
                }
            // Resuming happens after leaving the synchronized block, so the resumed code does not
            // run while stateLock is held.
            stateToCancel?.resume(Unit)
            Unit
        }
        21 -> (captured as RecordingInputConnection).let { connection ->
            connection.a(obj as EditCommand)
            Unit
        }
        22 -> (captured as RegisterActivity).let { self ->
            when (val it = obj as LoginEvent) {
                is LoginSuccessEvent -> {
                    self.progressSpinner?.visible(false)
                    val installActivityIntent = Intent(
                        self,
                        InstallationActivity::class.java,
                    ).apply {
                        // CLEAR_TASK together with NEW_TASK makes installation the root of a fresh
                        // task. Back navigation then cannot return to registration, and `finish`
                        // also closes this activity.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    self.startActivity(installActivityIntent)
                    self.finish()
                }
                is LoginFailureEvent -> {
                    self.progressSpinner?.visible(false)
                    val dialog =
                        (self.alertDialogBuilderFactoryDelegate.value as (RegisterActivity) -> MaterialAlertDialogBuilder)
                            .invoke(self)
                            .apply {
                                setTitle(it.title)
                                setMessage(it.message)
                                setPositiveButton(R.string.ok_label, null)
                            }
                    dialog.show()
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Creates a new snapshot state with the same mutation policy that holds the restored
        // value. A null value stays null without calling `restore`. Any MutableState that is not a
        // snapshot state is rejected.
        23 -> (captured as Saver<Any, Any>).let { saver ->
            (obj as MutableState<*>).let { state ->
                if (state is SnapshotMutableState<*>) {
                    mutableStateOf(
                        state.value?.let { saver.restore(state.value!!) },
                        state.policy as SnapshotMutationPolicy<Any?>,
                    )
                } else {
                    // State is not created using mutableStateOf
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
        }
        // Measures the child with fixed 0 by 0 constraints and places it at the origin, so it is
        // laid out but takes no space.
        24 -> (captured as Measurable).let { measurable ->
            (obj as Placeable.PlacementScope).let { scope ->
                val p = measurable.measure(Constraints.fixed(0, 0))
                with(scope) { p.place(0, 0) }
            }
        }
        // The argument is ignored. Each call disposes the captured subscription, and later calls
        // dispose an already disposed one again.
        25 -> (captured as Disposable).let { sub ->
            obj.run { sub.dispose() }
        }
        26 -> (captured as SaveableRegistryHolder).let { holder ->
            // Without a registry every value counts as saveable
            holder.registry?.canBeSaved(obj as Any) ?: true
        }
        // NullResponseError is treated as a normal end of the stream and completes the emitter.
        // Every other error is forwarded, and a null emitter means nothing is signalled.
        27 -> (captured as ScheduleProjectionModel).let { projectionModel ->
            (obj as Throwable).let {
                Timber.e("ScheduleProjectionModel.error:$it")
                when (it) {
                    is NullResponseError -> {
                        Timber.d("ScheduleProjectionModel.success.onNullResponse")
                        projectionModel.emitter?.onComplete()
                    }
                    else -> projectionModel.emitter?.onError(it)
                }
            }
            Unit
        }
        // Sets an accessibility label that distinguishes active from inactive schedules.
        28 -> (captured as SelectableSchedule).let { selectable ->
            (obj as SemanticsPropertyReceiver).run {
                contentDescription =
                    if (selectable.isActive) "Active schedule" else "Inactive schedule"
            }
        }
        else -> (captured as CreateScheduleRequest).let { request ->
            (obj as Throwable).let {
                // Every kind outside 0 to 28, including negative values, lands here and only logs
                // the failed request together with the error.
                Timber.e(it, "SchedulesRepository.createSchedule:$request")
            }
        }
    }
}
