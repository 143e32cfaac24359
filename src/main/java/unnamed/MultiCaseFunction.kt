/*
 * Packs many unrelated one-argument callbacks into one class: an integer kind picks a branch, and
 * two captured values plus the call argument are cast to whatever that branch needs. The branches
 * cover Bluetooth writes, schedule refreshes, Compose semantics and text-selection menus,
 * service-reminder screen events, settings and integration screens, socket transport headers,
 * style-node collection, animation frames and thermostat observables. No state lives in the object
 * beyond its three constructor values. Some branches share state through the captured values
 * instead, such as a Ref cell passed by the creator that persists across calls. The kind is fixed
 * at construction, so each instance always runs the same branch.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.snap
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.`ScrollableNode$a`
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$1`
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$2`
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.`SelectionContainerKt$a`
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.textItem
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.findNavController
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation

import com.velnoren.sensi.R
import com.velnoren.sensi.registerBindings
import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.CreateScheduleResponse
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.api.data.UpdatedScheduleResponse
import com.velnoren.sensi.api.endpoints.AppstoreResponse
import com.velnoren.sensi.environmentalcontrols.ClickEventData
import com.velnoren.sensi.environmentalcontrols.TemperatureControl
import com.velnoren.sensi.scheduling.ScheduleUpdateFailed
import com.velnoren.sensi.scheduling.SchedulesRepository
import com.velnoren.sensi.scheduling_v2.setStateValue
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionError
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionViewModel
import com.velnoren.sensi.servicereminders.CallContractorEvent
import com.velnoren.sensi.servicereminders.InfoEvent
import com.velnoren.sensi.servicereminders.MarkCompleteEvent
import com.velnoren.sensi.servicereminders.ServiceReminderAdapterEvent
import com.velnoren.sensi.servicereminders.ServiceReminderViewData
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment
import com.velnoren.sensi.settings.SettingsPreferenceFragment
import com.velnoren.sensi.smartintegrations.AppLinkingUris
import com.velnoren.sensi.smartintegrations.AppToAppSupportChecker
import com.velnoren.sensi.smartintegrations.`SmartIntegrationsAdapter$onBindViewHolder$lambda$0$1$0$0$$inlined$listener$default$1`
import com.velnoren.sensi.smartintegrations.SmartIntegrationsAppToAppLinkingViewModel
import com.velnoren.sensi.smartintegrations.SmartIntegrationsViewHolder
import com.velnoren.sensi.smartintegrations.alexa.AppToAppUris
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.createIcdIdBundle
import com.velnoren.shared.connectedaccessories.EimSensorsViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Completable
import io.reactivex.Observable
import io.socket.engineio.client.Transport

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import org.joda.time.DateTime
import org.kodein.di.DI

import timber.log.Timber

/**
 * Single-argument function whose behaviour is selected by [kind], using [first] and [second]
 * as the captured values.
 */
class MultiCaseFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Every branch casts first, second and input to the types it expects, so an instance built
     * with the wrong values for its kind throws ClassCastException on its first call. Branches
     * that only cause side effects return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Only builds the long-write operation from the captured bytes and the given
                // characteristic and returns it; this call does not subscribe to it, so nothing is
                // written here.
                val connection = first as RxBleConnection
                val bytes = second as ByteArray
                val characteristic = input as BluetoothGattCharacteristic
                return connection.createNewLongWriteBuilder()
                    .setBytes(bytes)
                    .setCharacteristic(characteristic)
                    .build()
            }
            1 -> {
                val onSelected = first as Function1<ScheduleType, Unit>
                val type = second as ScheduleType
                // The Boolean is only cast, never read, so the captured type is reported whether
                // the argument is true or false; a non-Boolean argument throws.
                input as Boolean
                onSelected.invoke(type)
                return Unit
            }
            2 -> {
                val viewModel = first as ScheduleSelectionViewModel
                val onFailedToLoad = second as Function0<Unit>
                val error = input as ScheduleSelectionError
                // The error is cleared before it is inspected, so every error is consumed once,
                // but only FailedToLoadSchedules reaches the callback; any other error is dropped
                // silently.
                viewModel.clearError()
                if (error == ScheduleSelectionError.FailedToLoadSchedules) {
                    onFailedToLoad.invoke()
                }
                return Unit
            }
            3 -> {
                val repository = first as SchedulesRepository
                val request = second as UpdateScheduleRequest
                val response = input as UpdatedScheduleResponse
                // An accepted update turns into a refresh of that thermostat's schedules; a
                // rejected one becomes a failing Completable whose ScheduleUpdateFailed carries
                // the request's icdId, scale and id.
                return if (response.accepted) {
                    repository.requestRefresh(request.icdId, request.scale).ignoreElement()
                } else {
                    Completable.error(
                        ScheduleUpdateFailed(
                            request.icdId,
                            request.scale, request.id
                        )
                    )
                }
            }
            4 -> {
                val repository = first as SchedulesRepository
                val request = second as CreateScheduleRequest
                // The create response is only cast, never inspected, so every successful create
                // triggers a refresh regardless of its content.
                input as CreateScheduleResponse
                return repository.requestRefresh(
                    request.icdId,
                    request.scale
                ).ignoreElement()
            }
            5 -> {
                val state = first as MutableState<Boolean>
                val errorState = second as MutableState<Boolean>
                // The input is ignored entirely; every call forces the first state to false and
                // raises the error flag.
                setStateValue(
                    state,
                    false
                )
                errorState.value = true
                return Unit
            }
            6 -> {
                val description = first as String?
                val clickHandler = second as Function0<Unit>
                val receiver = input as SemanticsPropertyReceiver
                // Each node built here gets traversal index 1.0f, so accessibility traversal
                // orders it after siblings with lower indices such as the default 0.
                receiver.traversalIndex = 1.0f
                // A null description leaves any existing content description untouched rather than
                // clearing it.
                if (description != null) {
                    receiver.contentDescription = description
                }
                receiver.onClick(action = CallbackAction(clickHandler, 17))
                return Unit
            }
            7 -> return `ScrollableNode$a`.a(
                first as NestedScrollScope,
                second as ScrollingLogic, input as DragEvent.DragDelta
            )
            8 -> {
                // The call argument is ignored; the query captured at creation is what gets
                // searched, not a value supplied at call time.
                val onSearch = first as Function1<String, Unit>
                val query = second as String
                onSearch.invoke(query)
                return Unit
            }
            9 -> {
                val firstSpec = first as AnimationSpec<Float>
                val secondSpec = second as AnimationSpec<Float>
                // The list must hold at least two Float values: element 0 seeds the first
                // Animatable and element 1 the second, so a shorter list throws
                // IndexOutOfBoundsException. The two captured specs come first, followed by two
                // snap specs.
                val values = input as List<*>
                return SearchBarState(
                    Animatable(values[0] as Float, Float.VectorConverter),
                    Animatable(values[1] as Float, Float.VectorConverter),
                    firstSpec, secondSpec,
                    snap(),
                    snap()
                )
            }
            10 -> {
                val scope = first as CoroutineScope
                val clipboard = second as Clipboard
                val text = input as AnnotatedString
                // UNDISPATCHED runs the coroutine body on the calling thread until its first
                // suspension, and this branch returns Unit without waiting for the copy to finish.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = `SelectionContainerKt$a`(clipboard, text, null)
                )
                return Unit
            }
            11 -> {
                val manager = first as SelectionManager
                val onSelectionChange = second as Function1<Selection, Unit>
                val selection = input as Selection
                // The manager is updated before the callback runs, so the callback already sees
                // the new selection when it reads the manager.
                manager.selection = selection
                onSelectionChange.invoke(selection)
                return Unit
            }
            12 -> {
                val manager = first as SelectionManager
                val state = second as ContextMenuState
                val scope = input as ContextMenuScope

                // Copy is only offered when something is selected and Select All only when the
                // container is not already fully selected. For example, an empty selection in a
                // partly selected container shows Select All alone. Both items receive the menu
                // state so their click handlers can act on it.
                val copyEnabled = manager.isNonEmptySelection()
                val copyAction = SelectionManagerAction(manager, 5)
                if (copyEnabled) {
                    scope.item(
                        `CommonContextMenuAreaKt$TextItem$1`(TextContextMenuItems.Copy),
                        onClick = `CommonContextMenuAreaKt$TextItem$2`(copyAction, state)
                    )
                }

                val entireSelected = manager.isEntireContainerSelected()
                val selectAllAction = SelectionManagerAction(manager, 6)
                if (!entireSelected) {
                    scope.item(
                        `CommonContextMenuAreaKt$TextItem$1`(TextContextMenuItems.SelectAll),
                        onClick = `CommonContextMenuAreaKt$TextItem$2`(selectAllAction, state)
                    )
                }

                listOf(Unit, Unit)
                return Unit
            }
            13 -> {
                val manager = first as SelectionManager
                val context = second as Context
                val scope = input as TextContextMenuBuilderScope
                scope.separator()

                // Unlike the branch that builds a context menu, both items here are always added,
                // and the enabled flag only greys them out. The separators before and after keep
                // these items grouped apart from other entries in the menu.
                val copyEnabled = manager.isNonEmptySelection()
                val copyAction = SelectionManagerAction(manager, 7)
                scope.textItem(
                    context.resources,
                    TextContextMenuItems.Copy, copyEnabled, TextMenuItemHandler(copyAction, null, 0)
                )

                val selectAllEnabled = !manager.isEntireContainerSelected()
                // Select All is given two actions: the one built with 9 goes first to the handler
                // and the one built with 8 second.
                val selectAllSecondaryAction = SelectionManagerAction(manager, 8)
                val selectAllAction = SelectionManagerAction(manager, 9)
                scope.textItem(
                    context.resources,
                    TextContextMenuItems.SelectAll, selectAllEnabled,
                    TextMenuItemHandler(selectAllAction, selectAllSecondaryAction, 0)
                )

                scope.separator()
                return Unit
            }
            14 -> {
                val key = first as SemanticsPropertyKey<Any?>
                val node = input as SemanticsNode
                // Reads the key from the node's configuration, or the factory's fallback when the
                // key is missing, and returns true only when that value equals the captured value
                // under ==.
                return node.config.getOrElseNullable(key, DefaultValueFactory(0)) == second
            }
            15 -> {
                val collection = first as SemanticsNodeInteractionCollection
                val description = second as String?
                val nodes = input as Iterable<*>
                // A null description is replaced by an empty string before the nodes are mapped.
                return collection.c.map(nodes, description ?: "").selectedNodes
            }
            16 -> return registerBindings(
                first as DI.Module,
                second as Context,
                input as DI.MainBuilder
            )
            17 -> {
                // Rejects only the first element equal to the captured value
                val removed = first as Ref.BooleanRef
                var keep = true
                // The flag lives in a Ref shared across calls, so the state carries over from one
                // element to the next. With second = 3 and inputs 1, 3, 3 the results are true,
                // false, true: only the first match is dropped.
                if (!removed.element && input == second) {
                    removed.element = true
                    keep = false
                }
                return keep
            }
            18 -> {
                val serializer = first as KSerializer<Any?>
                val configuration = second as SavedStateConfiguration
                val bundle = input as Bundle
                return decodeFromSavedState(serializer, bundle, configuration)
            }
            19 -> {
                val fragment = first as ServiceRemindersFragment
                val icdId = second as String?
                when (val event = input as ServiceReminderAdapterEvent) {
                    is InfoEvent -> {
                        val activity = fragment.activity
                        // When the fragment is detached its activity is null, and the event is
                        // dropped without a dialog.
                        if (activity != null) {
                            MaterialAlertDialogBuilder(activity)
                                .setTitle(R.string.next_service_alert_title)
                                .setMessage(R.string.next_service_alert_message)
                                .setPositiveButton(R.string.ok_label, SimpleDialogListener(7))
                                .create()
                                .show()
                        }
                    }
                    is ServiceReminderViewData -> {
                        val actionId = R.id.action_service_reminders_to_service_reminder_update_form
                        val bundle = createIcdIdBundle(icdId)
                        bundle.putParcelable("SERVICE_REMINDER", event)
                        val navController = fragment.findNavController()
                        val currentDestination = navController.currentDestination
                        // Navigation only happens while the reminders screen is the current
                        // destination, because the action id is defined from that screen. Repeated
                        // taps after navigation has already moved on are ignored.
                        if (currentDestination != null
                            && currentDestination.id == R.id.service_reminders_fragment
                        ) {
                            navController.navigate(actionId, bundle)
                        }
                    }
                    is MarkCompleteEvent -> {
                        val serviceReminder = event.serviceReminder
                        // Runtime-based reminders only ask for confirmation. All other duration
                        // types let the user pick the completion date instead, and the picker
                        // starts on today's date in milliseconds.
                        if (serviceReminder.duration.type == "Runtime") {
                            val activity = fragment.activity
                            if (activity != null) {
                                MaterialAlertDialogBuilder(activity)
                                    .setTitle(activity.getString(R.string.mark_complete))
                                    .setMessage(activity.getString(R.string.alert_message_runtime_based))
                                    .setPositiveButton(
                                        R.string.confirm,
                                        BoundDialogListener(7, fragment, serviceReminder)
                                    )
                                    .setNegativeButton(R.string.cancel_label, SimpleDialogListener(8))
                                    .create()
                                    .show()
                            }
                        } else {
                            val now = DateTime.now()
                            val picker = MaterialDatePicker.Builder.datePicker()
                                .setTitleText(fragment.getString(R.string.mark_complete))
                                .setSelection(now.millis)
                                .build()
                            val onDateSelected = ReminderDateSelectedCallback(fragment, serviceReminder)
                            picker.addOnPositiveButtonClickListener(
                                PositiveButtonListenerAdapter(onDateSelected, 2)
                            )
                            picker.show(
                                fragment.parentFragmentManager,
                                "SERVICE_REMINDER_DATE_PICKER"
                            )
                        }
                    }
                    is CallContractorEvent -> {
                        val phoneNumber = event.phoneNumber
                        val activity = fragment.activity
                        if (activity != null) {
                            // The DIAL action opens the dialer with the number prefilled but does
                            // not place the call; nothing happens when the fragment has no
                            // activity.
                            activity.startActivity(
                                Intent(
                                    "android.intent.action.DIAL",
                                    Uri.parse("tel:$phoneNumber")
                                )
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            20 -> {
                val fragment = first as SettingsPreferenceFragment
                val viewModel = second as EimSensorsViewModel
                val thermostat = input as Thermostat
                // Preferences are enabled only for ONLINE; any other connection status disables
                // them.
                fragment.setPreferencesEnabled(ConnectionStatus.ONLINE == thermostat.connectionStatus)
                // A null eimControlCapable counts as not capable. Sensors are also not fetched
                // when the connected-accessories preference is missing.
                if (thermostat.capabilitiesModel.capabilitiesInfo.eimControlCapable == true
                    && fragment.connectedAccessoriesCategoryPreference != null
                ) {
                    viewModel.fetchEimSensors()
                }
                return Unit
            }
            21 -> return RangeSliderGesture.handleDrag(
                first as RangeSliderState,
                second as Ref.BooleanRef,
                input as PointerInputChange
            )
            22 -> {
                val holder = first as SmartIntegrationsViewHolder
                val logoHolder = second as SmartIntegrationsViewHolder
                // Only the first store result is used; an empty result list or a missing 512-pixel
                // artwork URL leaves the holder and logo unchanged.
                val result = (input as AppstoreResponse).results.firstOrNull()
                if (result != null) {
                    val artworkUrl512 = result.artworkUrl512
                    if (artworkUrl512 != null) {
                        // The URL is stored on the first holder, while the image loads into the
                        // second holder's logo view with corners rounded by 30.
                        holder.logoUrl = artworkUrl512
                        val logo = logoHolder.logo
                        val loader = SingletonImageLoader.get(logo.context)
                        val builder = ImageRequest.Builder(logo.context)
                            .data(artworkUrl512)
                            .target(logo)
                        builder.transformations(RoundedCornersTransformation(30.0f))
                        builder.listener(
                            `SmartIntegrationsAdapter$onBindViewHolder$lambda$0$1$0$0$$inlined$listener$default$1`(
                                artworkUrl512
                            )
                        )
                        loader.enqueue(builder.build())
                    }
                }
                return Unit
            }
            23 -> {
                val checker = first as AppToAppSupportChecker?
                val viewModel = second as SmartIntegrationsAppToAppLinkingViewModel
                val appLinkingUrisSubject = viewModel.appLinkingUrisSubject
                val uris = input as AppToAppUris
                Timber.d("SmartIntegrationsDetailsViewModel.smartIntegrationService Received app to app uris: $uris")
                // The app link is emitted only when a checker exists and the view model reports
                // app-to-app support for it; a null checker or a false check both emit the web
                // fallback URL.
                if (checker?.takeIf { viewModel.isAppToAppSupported(it) } != null) {
                    Timber.d("SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting app linking uri")
                    appLinkingUrisSubject.onNext(AppLinkingUris(uris.appUrl))
                } else {
                    Timber.d("SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting web linking uri")
                    appLinkingUrisSubject.onNext(AppLinkingUris(uris.fallbackUrl))
                }
                return Unit
            }
            24 -> {
                val parcel = first as Parcel
                val classLoader = second as ClassLoader
                // The Int argument is only cast; each call reads the next value from the parcel
                // and advances its position, so calls must happen in the order the values were
                // written.
                input as Int
                return parcel.readValue(classLoader)
            }
            25 -> {
                val delegate = first as SocketIoDelegate
                val headerValue = second as String
                val transport = input as Transport
                delegate.logger.debug("SocketIoDelegate.socket.on.Manager.EVENT_TRANSPORT:" + transport.name)
                val headerProvider = HeaderValueProvider(headerValue, 4)
                // A header listener is attached to every transport the manager reports, so each
                // new transport also sends the captured header value with its requests.
                transport.on("requestHeaders", EmitterListenerAdapter(headerProvider, 1))
                return Unit
            }
            26 -> {
                val collected = first as Ref.ObjectRef<MutableObjectList<TraversableNode>?>
                val node = second as StyleOuterNode
                val child = input as TraversableNode
                // Children that are not StyleOuterNode instances are skipped, and the branch
                // returns true whether or not a child is collected.
                if (child is StyleOuterNode) {
                    // A child is skipped when the masked flags are zero and z is null or empty; a
                    // child with either of those set is collected.
                    if ((child.x.flags and 0x60) == 0) {
                        val animations = child.z
                        if (animations == null || !animations.isNotEmpty()) {
                            return true
                        }
                    }
                    var list = collected.element
                    // The list is created on the first collected child and stored both in the
                    // shared Ref and on the node, so later children go into that same list.
                    if (list == null) {
                        list = MutableObjectList()
                        collected.element = list
                        node.O = list
                    }
                    list.add(child)
                }
                return true
            }
            27 -> {
                val onFrame = first as Function2<Any?, Any?, Unit>
                val converter = second as TwoWayConverter<Any?, Any?>
                val scope = input as AnimationScope<Any?, Any?>
                // Each frame passes the current value together with the velocity converted from
                // vector form back into the value's own type.
                onFrame.invoke(
                    scope.value,
                    converter.convertFromVector.invoke(scope.velocityVector)
                )
                return Unit
            }
            28 -> {
                val control = first as TemperatureControl
                val clickData = second as ClickEventData
                val event = input as ClickEventData
                // The event is forwarded only when clicks are enabled and both controls exist and
                // are enabled; a missing or disabled control drops it.
                if (control.clicksEnabled) {
                    val firstControl = control.firstControl
                    if (firstControl != null && firstControl.isEnabled) {
                        val secondControl = control.secondControl
                        if (secondControl != null && secondControl.isEnabled) {
                            // The incoming event is published first, and the click is then handled
                            // with the data captured at creation, not with the incoming event.
                            control.clickEvents.onNext(event)
                            control.handleClick(clickData)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, lands in this branch.
                val lastRunningModeOverride = first as Observable<*>?
                val mapper = second as TemperatureControl.ThermostatMapper
                val thermostat = input as Thermostat
                val coolObservable = thermostat.temperatureModel.coolObservable
                val heatObservable = thermostat.temperatureModel.heatObservable
                val systemModeObservable = thermostat.modeModel.systemModeObservable
                val setpointLimitsObservable = thermostat.settingsModel.setpointLimitsObservable
                // A non-null override replaces the thermostat's own last-running-mode stream; the
                // other four streams always come from the thermostat.
                val lastRunningModeObservable =
                    lastRunningModeOverride ?: thermostat.demandModel.lastRunningModeObservable
                val mapping = ThermostatMapping(mapper, thermostat)
                // combineLatest emits only after all five streams have produced a value, then once
                // for every later emission from any of them, and each set of values is mapped for
                // this thermostat.
                return Observable.combineLatest(
                    coolObservable, heatObservable, systemModeObservable,
                    setpointLimitsObservable, lastRunningModeObservable, CombineFunctionAdapter(mapping, 20)
                )
            }
        }
    }
}
