/*
 * Runs one of twenty-nine handlers, picked by an integer fixed at construction, or a fallback for
 * every other integer, against a captured target and the single call argument. Each handler casts
 * both values to the types it expects, then updates screens, builds view models or wrappers, wires
 * Rx streams, configures Compose drawing, semantics and app-bar scrolling, formats edit commands
 * for logs, or reports errors. Some handlers return a value. The others change the target or its
 * views and fall through to return Unit. Pairing an index with the wrong target or argument fails
 * with ClassCastException only when the callback runs.
 */
package unnamed

import android.net.Network
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.draganddrop.`DragAndDropSourceDefaults$a$a$a`
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toIntSize
import androidx.compose.ui.util.lerp
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.SwitchPreference
import coil3.disk.DiskLruCache
import com.common.then
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.api.SecureSessionBody
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.notificationpreferences.PreferenceData
import com.velnoren.sensi.api.events.ErrorResponse
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.contractor.ContractorModeRepo
import com.velnoren.sensi.contractor.RegisteredContractor
import com.velnoren.sensi.dashboard.DashboardFragmentViewModel
import com.velnoren.sensi.energyprograms.ConsolidatedEnergyProgram
import com.velnoren.sensi.energyprograms.EnergyProgramFragment
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetAdapter
import com.velnoren.sensi.environmentalcontrols.systemmode.SystemModeSelectionButton
import com.velnoren.sensi.feedback.FeedbackActivity
import com.velnoren.sensi.feedback.FeedbackActivityState
import com.velnoren.sensi.feedback.NoEmailMessage
import com.velnoren.sensi.feedback.Ready
import com.velnoren.sensi.feedback.SendEmail
import com.velnoren.sensi.install.fragments.connection.EnterPinFragment
import com.velnoren.sensi.install.fragments.registration.ContractorInfoFragment
import com.velnoren.sensi.scheduling.EditEventViewModel
import com.velnoren.sensi.scheduling_v2.composables.DecrementCoolSetpoint
import com.velnoren.sensi.scheduling_v2.composables.DecrementHeatSetpoint
import com.velnoren.sensi.scheduling_v2.composables.EditEventAction
import com.velnoren.sensi.scheduling_v2.composables.IncrementCoolSetpoint
import com.velnoren.sensi.scheduling_v2.composables.IncrementHeatSetpoint
import com.velnoren.sensi.scheduling_v2.composables.UpdateTime
import com.velnoren.sensi.settings.displayoptions.DisplayOptionsPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.dehumidification.DehumidificationPreferenceFragment
import com.velnoren.sensi.thermostat.FanModeModel
import com.velnoren.sensi.thermostat.HumidificationControlTypes
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.EmailFormatter
import com.velnoren.sensi.util.EmailUtil
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.modules.DeleteAccountModule
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.sessions.SessionDataSerializer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import kotlin.math.roundToInt
import org.kodein.di.DIContainer
import org.kodein.di.bindings.EagerSingleton
import timber.log.Timber

/**
 * Single-argument callback that runs one of several handlers, chosen by [caseIndex],
 * against the captured [target] and the invocation argument.
 */
class CaseDispatchFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /** Describes an edit command for logging, marking it when it is [command]. */
    constructor(command: EditCommand, processor: EditProcessor) : this(command, 17)

    /**
     * Each branch casts before doing anything else, so a mismatched target or argument throws
     * before that branch has any effect. Branches that return leave early, and all others reach
     * the final return of Unit.
     */
    override fun invoke(p0: Any?): Any? {
        // Any index outside 0..28, negatives included, goes to the else branch, which expects a
        // MutableVector target.
        when(caseIndex){
            0 -> {
                val fragment = target as ContractorInfoFragment
                val throwable = p0 as Throwable
                // The throwable is cast but never read, so every failure shows the same contractor
                // error.
                fragment.showContractorError()
            }
            1 -> {
                val repo = target as ContractorModeRepo
                val registeredContractor = p0 as RegisteredContractor
                // Only the nested contractor is stored, replacing whatever the repo held before.
                repo.currentContractor = registeredContractor.contractor
            }
            2 -> {
                val model = target as DashboardFragmentViewModel
                val input = p0 as PreferenceData
                // Yields a string resource id for a nag message, or 0 for none. The services check
                // runs before the notifications check, so when both apply only the first message
                // is chosen. In each case the acknowledged flag goes through then(0), and the
                // elvis falls back to the message id when that result is null.
                return if (input.serviceReminderPushNotification && !input.googleApiAvailable) {
                    model.googlePlayServicesAcknowledged.then(0) ?: R.string.google_play_not_enabled_nag_message
                } else if (input.serviceReminderPushNotification && !model.notificationManagerWrapper.areNotificationsEnabled()) {
                    model.systemSettingsAcknowledged.then(0) ?: R.string.system_notification_not_enabled_nag_message
                } else {
                    // 0 means no message. It is also the result whenever service-reminder push
                    // notifications are off, whatever the other flags say.
                    0
                }
            }
            3 -> {
                val pair = target as Pair<*, *>
                val description = p0 as SemanticsPropertyReceiver
                // Only the pair's first element is used, and it must be a String or the cast
                // throws.
                description.contentDescription = pair.first as String
            }
            4 -> {
                val info = target as SingleRowTopAppBarOverrideScope
                val delta = p0 as Float
                val state = info.scrollBehavior.state
                // Adds the scroll delta to the single-row bar's height offset. No clamping happens
                // in this line.
                state.heightOffset = state.heightOffset + delta
            }
            5 -> {
                val info = target as TwoRowsTopAppBarOverrideScope
                val delta = p0 as Float
                val state = info.scrollBehavior.state
                // Same adjustment for the two-row bar: for example, an offset of -20f and a delta
                // of -5f give -25f.
                state.heightOffset = state.heightOffset + delta
            }
            6 -> {
                val fragment = target as DehumidificationPreferenceFragment
                val thermostat = p0 as Thermostat
                fragment.apply {
                    val preference = sliderPreference
                    // The slider and the switch get callbacks that share the thermostat and
                    // fragment but carry different case indices, so each reacts in its own way.
                    preference.onStopTrackingTouch = StopTrackingTouchCallback(29, thermostat, fragment)
                    preference.onPreferenceChangeListener = PreferenceChangeCallback(thermostat, fragment, 0)
                    switchPreference.onPreferenceChangeListener = PreferenceChangeCallback(thermostat, fragment, 1)
                    val dehumidificationCapabilities = thermostat.capabilitiesModel.capabilitiesInfo.dehumidificationCapabilities

                    // A null minimum or maximum leaves that slider bound as it was.
                    dehumidificationCapabilities.minPercent?.let { minPercent -> sliderPreference.min = minPercent.toInt() }
                    dehumidificationCapabilities.maxPercent?.let { maxPercent -> sliderPreference.max = maxPercent.toInt() }
                    // Only the first listed control type picks the summary. An empty list gives
                    // null and falls to the generic humidity template. All three templates are
                    // formatted with the same stepSize.
                    when (dehumidificationCapabilities.types.firstOrNull()) {
                        HumidificationControlTypes.OVERCOOLING -> sliderCategory.summary =
                            getString(
                                R.string.overcooling_dehum_summary_template,
                                dehumidificationCapabilities.stepSize
                            )
                        HumidificationControlTypes.FAN_SPEED -> sliderCategory.summary =
                            getString(
                                R.string.fan_speed_dehum_summary_template,
                                dehumidificationCapabilities.stepSize
                            )
                        else -> sliderCategory.summary =
                            getString(
                                R.string.humidity_summary_template,
                                dehumidificationCapabilities.stepSize
                            )
                    }
                }
            }
            7 -> {
                val serviceProvider = target as DeleteAccountModule
                val extras = p0 as CreationExtras
                // The creation extras are ignored, and each call builds a new view model from the
                // module.
                return DeleteAccountViewModel(serviceProvider)
            }
            8 -> {
                val cache = target as DiskLruCache
                val it = p0 as IOException
                // The exception is swallowed: the handler only sets this field on the cache and
                // returns Unit.
                cache.s = true
            }
            9 -> {
                val source = target as ComposedFunctionSource
                val function = p0 as Function1<*, *>
                // Cases 9 and 10 differ only in the source type and the wrapper index, 12 or 13.
                return WrappedFunction(12, source, function)
            }
            10 -> {
                val source = target as ChainedFunctionSource
                val function = p0 as Function1<*, *>
                return WrappedFunction(13, source, function)
            }
            11 -> {
                val fragment = target as DisplayOptionsPreferenceFragment
                val p0 = p0 as String
                // The !! makes a missing preference key throw before anything is hidden.
                val keyContinuousBacklight = fragment.findPreference<SwitchPreference>("continuous_backlight")!!
                val keyDisplayHumidity = fragment.findPreference<SwitchPreference>("display_humidity")!!
                val keyDisplayTime = fragment.findPreference<SwitchPreference>("display_time")!!
                val keyDisplayScale = fragment.findPreference<ListPreference>("display_scale")!!
                // All four preferences start hidden. They are passed to the subscriber built
                // below, which receives the combined stream's values.
                keyContinuousBacklight.isVisible = false
                keyDisplayHumidity.isVisible = false
                keyDisplayTime.isVisible = false
                keyDisplayScale.isVisible = false
                val disposables = fragment.disposables
                // Both streams come from the same lookup with the same string argument. The second
                // then flat-maps each thermostat through a further function.
                val connectedThermostat = fragment.networkServiceModel.thermostatObservable.getConnectedThermostat(p0)
                val capabilitiesObservable = fragment.networkServiceModel.thermostatObservable.getConnectedThermostat(p0)
                    .flatMap(RxFunctionAdapter(UnaryCaseFunction(8), 25))
                // combineLatest emits only after both sources have emitted at least once, then
                // again whenever either one emits. Results are delivered on the main thread, and
                // the subscription is held in the fragment's disposables until that container is
                // cleared.
                disposables.add(
                    Observable.combineLatest(
                        connectedThermostat,
                        capabilitiesObservable,
                        RxBiFunctionAdapter(6, CombineCaseFunction(19))
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            RxConsumerAdapter(
                                DisplayOptionsUpdater(
                                    fragment,
                                    keyContinuousBacklight,
                                    keyDisplayTime,
                                    keyDisplayScale,
                                    keyDisplayHumidity,
                                    3
                                ),
                                26
                            )
                        )
                )
            }
            12 -> return `DragAndDropSourceDefaults$a$a$a`.b(target as DragAndDropStartDetectorScope, p0 as Offset)
            13 -> {
                val handler = target as DragEventHandler
                val event = p0 as DragAndDropEvent
                // The predicate's result is cast to Boolean, so a non-Boolean result throws.
                return handler.predicate.invoke(event) as Boolean
            }
            14 -> {
                val drawer = target as DragShadowDrawer
                val scope = p0 as DrawScope
                // Drawing happens directly into the given scope, and the branch returns Unit.
                drawer.shadowDrawer.drawDragShadow(scope)
            }
            15 -> {
                val singleton = target as EagerSingleton<Any>
                val contextBuilder = p0 as DIContainer.Builder
                // Builds a new singleton bound to the given container builder, carrying over
                // createdType and b from the captured one. The captured singleton is left
                // unchanged.
                return EagerSingleton(contextBuilder, singleton.createdType, singleton.b)
            }
            16 -> {
                val model = target as EditEventViewModel
                val action = p0 as EditEventAction
                // UpdateTime is matched by type because it carries data. The four setpoint actions
                // are matched as single objects. Any other action subtype throws.
                when (action) {
                    is UpdateTime -> model.updateTime(action.hourOfDay, action.minuteOfHour)
                    IncrementCoolSetpoint -> model.incrementCool()
                    DecrementCoolSetpoint -> model.decrementCool()
                    IncrementHeatSetpoint -> model.incrementHeat()
                    DecrementHeatSetpoint -> model.decrementHeat()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            17 -> {
                val first = target as EditCommand
                val second = p0 as EditCommand
                // The prefix marks the current entry. It is " > " only when the argument is the
                // very same instance as the target (identity, not equality), and otherwise three
                // spaces so that names line up in a listing.
                val builder = StringBuilder(if (first === second) " > " else "   ")
                // Commit and composing commands log only the text length, never the text itself.
                // The listed command types rely on their own toString.
                val name = when (second) {
                    is CommitTextCommand ->
                        "CommitTextCommand(" +
                                "text.length=${second.text.length}, newCursorPosition=${second.newCursorPosition})"

                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(" +
                                "text.length=${second.text.length}, newCursorPosition=${second.newCursorPosition})"

                    is SetComposingRegionCommand,
                    is DeleteSurroundingTextCommand,
                    is DeleteSurroundingTextInCodePointsCommand,
                    is SetSelectionCommand,
                    is FinishComposingTextCommand,
                    is BackspaceCommand,
                    is MoveCursorCommand,
                    is DeleteAllCommand ->
                        second.toString()

                    else -> {
                        // Anonymous classes have no simple name, hence the fallback label.
                        val name = second::class.simpleName ?: "{anonymous EditCommand}"
                        "Unknown EditCommand: $name"
                    }
                }

                return builder.append(name).toString()
            }
            18 -> {
                val model = target as EmersonThermostat
                val network = p0 as Network

                // A new service is created from the given network on each invocation.
                val service = model.secureSessionFactory.createService(network)
                val securityModel = model.secureSessionModel
                // The public key and random signature must both be set on the secure-session model
                // before this runs, or the !! throws.
                return service.createSecureSession(SecureSessionBody(securityModel.publicKey!!, securityModel.randomSignature!!))
            }
            19 -> {
                val fragment = target as EnergyProgramFragment
                val p0 = p0 as List<ConsolidatedEnergyProgram>
                val description = fragment.descriptionText
                // An empty list selects the no-programs message. With a null context the text is
                // set to null, and with a null view nothing is set. The adapter list is updated in
                // every case.
                description?.text = if (p0.isEmpty()) {
                    fragment.context?.getString(R.string.energy_program_fragment_description_message_no_programs)
                } else {
                    fragment.context?.getString(R.string.energy_program_fragment_description_message)
                }
                fragment.adapter.consolidatedList = p0
            }
            20 -> {
                val fragment = target as EnterPinFragment
                val e = p0 as Throwable
                // Analytics and the response log run only while the fragment still has a context.
                // The stack-trace log below runs either way.
                if (fragment.context != null) {
                    Timber.e("EnterPinFragment.createSecureSession.response:$e")
                    fragment.analyticsWrapper.addEvent("SecureSessionFailure", mapOf("Exception" to e.toString()))
                }
                Timber.e(e, "EnterPinFragment.createSecureSession")
                // Re-enables the next button and PIN field and hides the spinner so the user can
                // try again.
                fragment.installationActivity.enableNextButton(true)
                fragment.pinEditText?.isEnabled = true
                fragment.loadingIndicator?.visibility = View.GONE
                // The dialog is shown only with a live context. It cannot be cancelled, so it
                // closes only through its OK or "Get Help" buttons, and the latter routes to
                // handler case 3.
                fragment.context?.let {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.enter_pin_failed_to_secure_session_title)
                        .setMessage(R.string.enter_pin_failed_to_secure_session_body)
                        .setPositiveButton(R.string.ok_label, null)
                        .setNegativeButton("Get Help", DialogClickHandler(3, fragment, it))
                        .setCancelable(false)
                        .create()
                        .show()
                }
            }
            21 -> {
                val adapter = target as BottomSheetAdapter
                val mode = p0 as OperatingMode
                // A mode with no matching button sets the selection to null.
                adapter.selectedMode = SystemModeSelectionButton.values().firstOrNull { it.item == mode }
            }
            22 -> {
                val node = target as FabVisibleNode
                val contentDrawScope = p0 as CacheDrawScope
                val layer = contentDrawScope.obtainGraphicsLayer()
                // Converts 16dp to pixels with the scope's density: for example, at density 2 this
                // gives 32f.
                val shadowPadding = with(contentDrawScope) { 16.dp.toPx() }
                // The shadow layer is larger than the content by the padding on each side: 100x50
                // content with 32px padding gives 164x114.
                val shadowLayerSize =
                    Size(
                        contentDrawScope.size.width + shadowPadding * 2f,
                        contentDrawScope.size.height + shadowPadding * 2f
                    )
                        .toIntSize()
                val contentSize = contentDrawScope.size.toIntSize()
                val shadowOffset =
                    -shadowPadding.roundToInt()
                // Shifting the layer up and left by the padding keeps the content where it was
                // inside the larger layer: for example, (-32, -32).
                layer.topLeft = IntOffset(shadowOffset, -shadowPadding.roundToInt())
                layer.alpha = (node.A.value as Number).toFloat()
                val offset =
                    node.v
                        .align(
                            IntSize(1, 1),
                            contentSize,
                            contentDrawScope.layoutDirection
                        )
                // The aligned point is moved by the padding so the pivot sits in the padded
                // layer's coordinates: for example, (10, 20) with 32px padding becomes (42, 52).
                layer.pivotOffset =
                    Offset(offset.x.toFloat(), offset.y.toFloat()) + Offset(shadowPadding, shadowPadding)
                // lerp goes from w at fraction 0 to 1f at fraction 1, and both axes use the same
                // fraction, so scaling is uniform.
                layer.scaleX = lerp(node.w, 1f, (node.z.value as Number).toFloat())
                layer.scaleY = lerp(node.w, 1f, (node.z.value as Number).toFloat())
                with(contentDrawScope) {
                    // The shadow block is recorded into the padded size, not the content size.
                    layer.record(
                        size = shadowLayerSize,
                        block = ShadowDrawAction(shadowPadding, 8)
                    )
                }

                // The result of onDrawWithContent is returned as this branch's value.
                return contentDrawScope.onDrawWithContent(LayerDrawAction(layer, 0))
            }
            23 -> {
                val fanModeBottomSheet = target as FanModeBottomSheet
                val thermostat = p0 as Thermostat
                with(fanModeBottomSheet) {
                    // Clearing first means repeated invocations leave only the subscription added
                    // below.
                    disposables.clear()
                    val capabilitiesInfo = thermostat.capabilitiesModel.capabilitiesInfo

                    val min = capabilitiesInfo.minCirculatingFanPercent
                    val max = capabilitiesInfo.maxCirculatingFanPercent
                    val step = thermostat.capabilitiesModel.capabilitiesInfo.circulatingFanStep
                    // With no slider view, the range and step are simply not applied.
                    circulatingFanSlider?.apply {
                        valueFrom = min.toFloat()
                        valueTo = max.toFloat()
                        stepSize = step.toFloat()
                    }
                    // The three cards share the thermostat and sheet but use indices 0, 1 and 2
                    // for auto, on and smart.
                    fanAutoCard?.setOnClickListener(FanModeClickListener(thermostat, fanModeBottomSheet, 0))
                    fanOnCard?.setOnClickListener(FanModeClickListener(thermostat, fanModeBottomSheet, 1))
                    fanSmartCard?.setOnClickListener(FanModeClickListener(thermostat, fanModeBottomSheet, 2))

                    val fanModes = thermostat.capabilitiesModel.capabilitiesInfo.fanModes
                    // A null capability flag counts as false, so that card is hidden.
                    fanOnCard?.visible(fanModes.on ?: false)
                    fanAutoCard?.visible(fanModes.auto ?: false)
                    fanSmartCard?.visible(fanModes.smart ?: false)

                    // Updates arrive on the main thread. The observer captures min and max as read
                    // above, so later capability changes need another invocation.
                    disposables.add(
                        thermostat.fanModeModel.viewModelObservable.onMainThread().subscribe(
                            FunctionConsumer(FanModeStateObserver(fanModeBottomSheet, min, max, thermostat), 9)
                        )
                    )
                }

            }
            24 -> {
                val model = target as FanModeModel
                val it = p0 as ErrorResponse
                // The whole ErrorResponse object is put into the event map under "error".
                model.analyticsWrapper.addEvent("SetCirculatingFan Failure", mapOf("error" to it))
            }
            25 -> {
                val feedbackActivity = target as FeedbackActivity
                val feedbackActivityState = p0 as FeedbackActivityState

                if (feedbackActivityState is Ready) {
                    feedbackActivity.apply {
                        deviceModelTextView?.text = feedbackActivityState.deviceValue
                        appVersionTextView?.text = feedbackActivityState.appVersion
                        // appName is a resource id, so it is resolved through resources. The other
                        // fields are set as text directly.
                        appNameTextView?.text = resources.getString(feedbackActivityState.appName)
                        androidVersionTextView?.text = feedbackActivityState.androidVersion
                    }
                } else if (feedbackActivityState is SendEmail) {
                    // The formatted message supplies the subject, recipient, body and attachments
                    // to the send call.
                    val emailMessage = EmailFormatter().format(feedbackActivityState)
                    EmailUtil().sendEmail(
                        emailMessage.subject,
                        emailMessage.recipient,
                        emailMessage.body,
                        emailMessage.attachments
                    )
                } else if (feedbackActivityState is NoEmailMessage) {
                    Toast.makeText(feedbackActivity, R.string.enter_a_message_toast_text, Toast.LENGTH_SHORT).show()
                } else {
                    // Any state other than the three handled types throws.
                    throw NoWhenBranchMatchedException()
                }
            }
            26 -> {
                val serializer = target as SessionDataSerializer
                val exception = p0 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // After logging, the serializer's default value is returned in place of the
                // unreadable data.
                return serializer.defaultValue
            }
            27 -> {
                val shape = target as GenericShape
                val lambda = p0 as GraphicsLayerScope
                // The elevation constant is converted to pixels with the layer's density. Clipping
                // keeps content inside the given shape.
                lambda.shadowElevation = with(lambda) { FloatingActionButtonMenuKt.n.toPx() }
                lambda.shape = shape
                lambda.clip = true
            }
            28 -> {
                val toolbarState = target as FloatingToolbarState
                val p0 = p0 as AnimationScope<*, *>
                // Each animation frame copies the current value into the toolbar offset. A value
                // that is not a Number throws.
                toolbarState.offset = (p0.value as Number).toFloat()
            }
            else -> {
                val vector = target as MutableVector<MeasureResult>
                val lambda = p0 as Placeable.PlacementScope
                // Places each measured result's children in vector order. The placement scope is
                // cast but not otherwise used.
                vector.forEach { it.placeChildren() }
            }
        }
        // Every branch without its own return, including those that only cast and update, yields
        // Unit.
        return Unit
    }

}
