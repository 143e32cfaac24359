/*
 * Dispatches one invoke call to one of thirty bodies chosen by caseId, casting the fixed target
 * and the per-call input to the types that body expects. The bodies cover screen handling for
 * account, password, Wi-Fi and bottom-sheet UI, Compose semantics and border drawing,
 * serialization and dependency-injection helpers, input dispatch in tests, and channel cleanup.
 * Because target is set once at construction and only input changes, one instance serves as a
 * reusable callback bound to its target. Side effects land on the target objects; the border case,
 * for example, keeps its path, bitmap and canvas cache in the node's v field between builds.
 */
package unnamed

import android.text.InputType
import android.view.InputDevice
import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.`BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.HostDefaultKey
import androidx.compose.runtime.LocalHostDefaultProvider
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.AndroidInputDispatcher_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.common.IAnalyticsWrapper
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorFragmentResult
import com.velnoren.sensi.accountinformation.AccountInfo
import com.velnoren.sensi.accountinformation.AccountInfoFragment
import com.velnoren.sensi.accountinformation.AccountInfoViewData
import com.velnoren.sensi.accountinformation.InvalidDataEntry
import com.velnoren.sensi.accountinformation.RequestPassword
import com.velnoren.sensi.accountinformation.RequestPasswordTextWatcher
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.api.models.Capabilities
import com.velnoren.sensi.deleteaccount.composables.LostBenefit
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetFragment
import com.velnoren.sensi.environmentalcontrols.systemmode.ISelectionButton
import com.velnoren.sensi.install.fragments.connection.CheckWifiStatusFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment
import com.velnoren.sensi.thermostat.CapabilitiesInfo
import com.velnoren.sensi.thermostat.CapabilitiesModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.extensions.visibleWithSpace
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Scheduler
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import org.kodein.di.DIContainer
import org.kodein.di.bindings.ArgSetBinding
import timber.log.Timber
import java.util.Locale

// Several small lambdas merged into one function object; caseId selects the body that runs.
class MultiCaseLambda2(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Returns what the chosen body yields: a value for the observable, string, copy and lookup
     * cases, Unit for most side-effect cases. A target or input whose type does not match the
     * caseId throws ClassCastException, so each caller must pair caseId with the right argument
     * types.
     */
    override fun invoke(input: Any?): Any? {
        // Any caseId outside 0 to 28, negatives included, falls through to the
        // serializer-descriptor body at the end.
        return when (caseId) {
            // Returns a new observable subscribed on the scheduler held in target; nothing is
            // subscribed here, so no work starts until a caller subscribes.
            0 -> (target as Scheduler).let { (input as Thermostat).infoModel.thermostatInfoObservable.subscribeOn(it) }
            // Renders one element of a collection as text: an element that is the collection
            // itself prints as "(this Collection)", since calling its toString would recurse
            // without end. A null input prints as "null".
            1 -> if (input === (target as AbstractCollection<*>)) "(this Collection)" else input.toString()
            // Stores the JSON element under the encoder's current tag and returns Unit.
            2 -> (target as JsonTreeElementEncoder).let { it.putElement(it.currentTag, input as JsonElement); Unit }
            3 -> {
                // Formats one map entry as key=value, with either side replaced by "(this Map)"
                // when it is the map itself; an entry with key "a" whose value is the map prints
                // as "a=(this Map)", which keeps toString from recursing.
                val map = target as AbstractMap<*, *>
                val entry = input as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "${if (key === map) "(this Map)" else key.toString()}=${if (value !== map) value.toString() else "(this Map)"}"
            }
            4 -> {
                // Renders account view data on the fragment: the progress indicator is hidden
                // first for every outcome, then the branch depends on the data subtype.
                val fragment = target as AccountInfoFragment
                val data = input as AccountInfoViewData
                fragment.blockingProgress?.visible(false)
                // Any AccountInfoViewData other than these three subtypes throws
                // NoWhenBranchMatchedException.
                when (data) {
                    is AccountInfo -> {
                        // The views are nullable, so a field whose view is absent is skipped
                        // rather than failing.
                        fragment.firstNameView?.setText(data.firstName)
                        fragment.lastNameView?.setText(data.lastName)
                        fragment.emailView?.setText(data.email)
                        fragment.phoneNumberView?.setText(data.phoneNumber)
                    }
                    is InvalidDataEntry -> fragment.activity?.let { activity ->
                        val builder = MaterialAlertDialogBuilder(activity)
                        // Both dialog branches run only while the fragment has an activity; with
                        // none, nothing is shown. title is a string resource id.
                        val title = data.title
                        // A zero title means the dialog has no title
                        if (title != 0) {
                            builder.setTitle(title)
                        }
                        builder.setMessage(data.message)
                        // The OK button has a null listener, so pressing it only closes the
                        // dialog.
                        builder.setPositiveButton(android.R.string.ok, null)
                        builder.show()
                    }
                    is RequestPassword -> fragment.activity?.let { activity ->
                        val dialog = MaterialAlertDialogBuilder(activity)
                            .setTitle(data.title).setMessage(data.message)
                            .setPositiveButton(com.velnoren.sensi.R.string.ok_label, AccountInfoClickListener(fragment, 4))
                            .setNegativeButton(com.velnoren.sensi.R.string.cancel_label, null)
                            .setView(com.velnoren.sensi.R.layout.dialog_account_info_edit).create()
                        // show comes before the lookups below because the inflated layout and the
                        // positive button exist only once the dialog is shown; looked up earlier,
                        // both would be null.
                        dialog.show()
                        val passwordField = dialog.findViewById<TextInputEditText>(com.velnoren.sensi.R.id.dialog_edit)
                        passwordField?.apply {
                            // Masks the typed text as a password.
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            addTextChangedListener(RequestPasswordTextWatcher(dialog, fragment))
                            setOnEditorActionListener(DialogEditorActionListener(dialog, 0))
                        }
                        // Stored on the fragment even when the lookup returned null, replacing any
                        // field kept from an earlier dialog.
                        fragment.passwordField = passwordField
                        // Enabled once a password has been typed
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns Unit for every handled subtype.
                Unit
            }
            // Builds the text context menu by passing the builder scope and the Context read from
            // LocalContext at this moment to the holder's contextMenuBuilder.
            5 -> (target as TextMenuActionHolder).let { holder ->
                holder.contextMenuBuilder.invoke(input as TextContextMenuBuilderScope, holder.currentValueOf(LocalContext))
                Unit
            }
            6 -> {
                val environment = target as AndroidComposeUiTestEnvironment<*>
                // Runs a measure and layout pass on each registered Compose root, so layout is
                // current before the test continues.
                for (root in environment.f.getRegisteredComposeRoots()) {
                    root.measureAndLayoutForTest()
                }
                Unit
            }
            // Attaches selection handle semantics for a cursor handle anchored at its middle,
            // using the provider's position at the time the semantics are built.
            7 -> (target as OffsetProvider).let { provider ->
                (input as SemanticsPropertyReceiver)[SelectionHandleInfoKey] =
                    SelectionHandleInfo(Handle.Cursor, provider.provide(), SelectionHandleAnchor.Middle, true)
                Unit
            }
            8 -> {
                val view = target as View
                // Key events go straight to dispatchKeyEvent, motion events are routed by source.
                // The Boolean from each dispatch is discarded and Unit is returned.
                when (val event = input as InputEvent) {
                    is KeyEvent -> view.dispatchKeyEvent(event)
                    is MotionEvent -> when (event.source) {
                        InputDevice.SOURCE_TOUCHSCREEN -> view.dispatchTouchEvent(event)
                        // Mouse events whose masked action is contained in a are sent as touch
                        // events; every other mouse action goes to dispatchGenericMotionEvent.
                        InputDevice.SOURCE_MOUSE -> if (AndroidInputDispatcher_androidKt.a.contains(event.actionMasked)) {
                            view.dispatchTouchEvent(event)
                        } else {
                            view.dispatchGenericMotionEvent(event)
                        }
                        // Rotary encoder events always take generic motion dispatch.
                        InputDevice.SOURCE_ROTARY_ENCODER -> view.dispatchGenericMotionEvent(event)
                        else -> {
                            // Any other source is passed to the helper with the source value and
                            // the message prefix; if the helper returns, invoke returns null
                            // instead of Unit.
                            ExceptionHelper.throwWithValue(event.source, "Can't dispatch MotionEvents with source ")
                            return null
                        }
                    }
                }
                Unit
            }
            // Copies the animation's current value into the bar's heightOffset each time this
            // runs, converting any Number to Float.
            9 -> {
                (target as BottomAppBarState).heightOffset = ((input as AnimationScope<*, *>).value as Number).toFloat()
                Unit
            }
            // Moves the bar by the scroll delta: a delta of 12f lowers heightOffset by 12, for
            // example from -20 to -32.
            10 -> (target as androidx.compose.material3.BottomAppBarScrollBehavior).let { (input as Float).let { d -> it.state.let { s -> s.heightOffset -= d } } }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val binding = target as ArgSetBinding<Any, Any, Any>
                val builder = input as DIContainer.Builder
                // Builds a new binding with the same types and c, then fills its set: each element
                // with a copier is copied against the new container builder, and an element
                // without one is shared as it is.
                val copy = ArgSetBinding(binding.contextType, binding.argType, binding.c, binding.createdType)
                copy.set.addAll(binding.set.map { element -> element.copier?.copy(builder) ?: element })
                copy
            }
            // Both animation cases hand the node and the animatable to a helper and return its
            // result.
            12 -> MorphPathAnimations.update(target as MorphPathAnimatedNode, input as Animatable<*, *>)
            13 -> AutoboxingStateAnimations.update(target as AutoboxingStateCreator, input as Animatable<*, *>)
            // Shows the dialog, then returns the dispose object built around it.
            14 -> (target as EdgeToEdgeDialog).let { dialog ->
                dialog.show()
                `BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$5$0$$inlined$onDispose$1`(dialog)
            }
            // Cases 15 to 17 do nothing here beyond constructing and returning an object that
            // wraps the target.
            15 -> `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(target as BasicTextContextMenuProvider)
            16 -> `BasicTooltipKt$BasicTooltipBox$lambda$2$0$$inlined$onDispose$1`(target as TooltipState)
            17 -> `BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`(target as BasicTooltipState)
            18 -> {
                val node = target as BorderModifierNode
                val scope = input as CacheDrawScope
                // A border is drawn only when the pixel value of w is not negative and both sides
                // of the area are positive; otherwise only the content is drawn.
                if (with(scope) { node.w.toPx() } >= 0f && scope.size.minDimension > 0f) {
                    // Hairline maps to exactly one pixel; other values round up to whole pixels,
                    // so 2.3px becomes 3.
                    val widthPx = if (node.w == Dp.Hairline) 1f else ceil(with(scope) { node.w.toPx() })
                    // The stroke is capped at half the shorter side, rounded up. For a 100x5 area
                    // and 3px, the cap is ceil(2.5)=3, so strokeWidth stays 3.
                    val strokeWidth = min(widthPx, ceil(scope.size.minDimension / 2))
                    val halfStroke = strokeWidth / 2
                    // The stroke is centred on the edge, so the rectangle is inset by half a
                    // stroke on each side: 3px in a 100x40 area gives topLeft (1.5, 1.5) and a
                    // 97x37 size.
                    val topLeft = Offset(halfStroke, halfStroke)
                    val borderSize = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth)
                    val doubleStrokeWidth = strokeWidth * 2
                    // When the stroke covers the whole shape, the shape is filled instead
                    val fillArea = doubleStrokeWidth > scope.size.minDimension
                    // The outline is rebuilt for every cache build from the current size and
                    // layout direction, and each outline kind takes its own drawing route.
                    when (val outline = node.y.createOutline(scope.size, scope.layoutDirection, scope)) {
                        is Outline.Generic -> {
                            val brush = node.x
                            if (fillArea) {
                                scope.onDrawWithContent(DrawWithContentLambda(12, outline, brush))
                            } else {
                                val bitmapConfig: ImageBitmapConfig
                                val colorFilter: ColorFilter?
                                if (brush is SolidColor) {
                                    bitmapConfig = ImageBitmapConfig.Alpha8
                                    colorFilter = ColorFilter.tint(brush.value.copy(alpha = 1f))
                                } else {
                                    bitmapConfig = ImageBitmapConfig.Argb8888
                                    colorFilter = null
                                }
                                val bounds = outline.path.getBounds()
                                // The path, bitmap, canvas and draw scope live on the node between
                                // builds, so they are reused rather than reallocated each time.
                                if (node.v == null) {
                                    node.v = BorderPathCache()
                                }
                                val cache = node.v!!
                                val clipPath = cache.borderPath ?: Path().also { cache.borderPath = it }
                                clipPath.reset()
                                // clipPath becomes the bounds rectangle minus the outline, which
                                // is the area outside the shape but inside its bounds.
                                clipPath.addRect(bounds)
                                clipPath.op(clipPath, outline.path, PathOperation.Difference)
                                val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                                // Rounded up so fractional bounds are fully covered: bounds of
                                // 10.2 by 4.5 give an 11 by 5 bitmap.
                                val bitmapSize = IntSize(
                                    ceil(bounds.right - bounds.left).toInt(),
                                    ceil(bounds.bottom - bounds.top).toInt(),
                                )
                                val cachedBitmap = cache.bitmap
                                val cachedCanvas = cache.canvas
                                val cachedConfig = cachedBitmap?.config
                                // An Argb8888 bitmap can be reused for any border, otherwise the configs must match
                                val configFits = (cachedConfig != null && cachedConfig == ImageBitmapConfig.Argb8888) ||
                                    bitmapConfig == cachedConfig
                                val imageBitmap: ImageBitmap
                                val imageCanvas: Canvas
                                // The cached bitmap is reused only when the canvas exists, the path
                                // bounds fit inside it, and its config fits. Otherwise a new bitmap and
                                // canvas replace the cache.
                                if (cachedBitmap == null || cachedCanvas == null ||
                                    bitmapSize.width > cachedBitmap.width ||
                                    bitmapSize.height > cachedBitmap.height || !configFits
                                ) {
                                    imageBitmap = ImageBitmap(bitmapSize.width, bitmapSize.height, bitmapConfig)
                                    cache.bitmap = imageBitmap
                                    imageCanvas = Canvas(imageBitmap)
                                    cache.canvas = imageCanvas
                                } else {
                                    imageBitmap = cachedBitmap
                                    imageCanvas = cachedCanvas
                                }
                                val drawScope = cache.drawScope ?: CanvasDrawScope().also { cache.drawScope = it }
                                val drawSize = bitmapSize.toSize()
                                val layoutDirection = scope.layoutDirection
                                // The cached draw scope's parameters are saved here and restored
                                // after drawing, so pointing it at the bitmap canvas leaves no
                                // lasting change.
                                val (prevDensity, prevLayoutDirection, prevCanvas, prevSize) = drawScope.drawParams
                                val drawParams = drawScope.drawParams
                                drawParams.density = scope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = imageCanvas
                                drawParams.size = drawSize
                                imageCanvas.save()
                                // Clears whatever a reused bitmap still holds from an earlier
                                // border.
                                drawScope.drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                drawScope.translate(-bounds.left, -bounds.top) {
                                    // The stroke is twice the border width and centred on the
                                    // path, so half of it lies inside the shape; the outside half
                                    // is erased next.
                                    drawPath(outline.path, brush, style = Stroke(doubleStrokeWidth))
                                    // Scaling by (size+1)/size around the centre, 1.01 for a width
                                    // of 100, stretches the cleared region by one pixel overall so
                                    // no stroke fringe is left at the outer edges.
                                    scale((size.width + 1) / size.width, (size.height + 1) / size.height) {
                                        drawPath(clipPath, brush, blendMode = BlendMode.Clear)
                                    }
                                }
                                imageCanvas.restore()
                                val restoredParams = drawScope.drawParams
                                restoredParams.density = prevDensity
                                restoredParams.layoutDirection = prevLayoutDirection
                                restoredParams.canvas = prevCanvas
                                restoredParams.size = prevSize
                                imageBitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                // The lambda receives bounds, bitmap ref, size and filter, and
                                // CacheDrawScope runs it on each draw until the cache is rebuilt.
                                scope.onDrawWithContent(BorderBitmapDrawLambda(bounds, bitmapRef, bitmapSize, colorFilter, 0))
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = node.x
                            // When every corner shares one radius, the top-left radius stands for
                            // all of them and the border is stroked directly; uneven corners go
                            // through a path built into the cached one.
                            if (outline.roundRect.isSimple) {
                                val cornerRadius = outline.roundRect.topLeftCornerRadius
                                val stroke = Stroke(strokeWidth)
                                scope.onDrawWithContent(
                                    RoundRectBorderDrawLambda(
                                        fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke,
                                    ),
                                )
                            } else {
                                if (node.v == null) {
                                    node.v = BorderPathCache()
                                }
                                val cache = node.v!!
                                val borderPath = cache.borderPath ?: Path().also { cache.borderPath = it }
                                val roundRectPath = BorderKt.`_access$createRoundRectPath`(
                                    borderPath, outline.roundRect, strokeWidth, fillArea,
                                )
                                scope.onDrawWithContent(DrawWithContentLambda(11, roundRectPath, brush))
                            }
                        }
                        is Outline.Rectangle -> BorderKt.`_access$drawRectBorder`(
                            scope, node.x, topLeft, borderSize, fillArea, strokeWidth,
                        )
                    }
                } else {
                    // Reached when the width in pixels is negative or the area has a zero side.
                    BorderKt.`_access$drawContentWithoutBorder`(scope)
                }
            }
            // ignoreDismiss is set before dismiss, so it is already true while the dismissal runs;
            // the selected button is not read.
            19 -> (target as BottomSheetFragment).let { (input as ISelectionButton).let { button -> it.ignoreDismiss = true; it.dismiss() } }
            // Each capabilities update is wrapped and pushed to the model's subject, reaching its
            // current subscribers.
            20 -> (target as CapabilitiesModel).let { (input as Capabilities).let { capabilities -> it.subject.onNext(CapabilitiesInfo(capabilities)) } }
            21 -> (target as ChangePasswordActivity).let { activity ->
                (activity.existingPasswordLayout.value as View).visibility = View.GONE
                activity.currentPassword.text.clear()
                activity.newPassword.text.clear()
                activity.verifyPassword.text.clear()
                ChangePasswordActivity.clearError(activity.inputCurrentPassword)
                ChangePasswordActivity.clearError(activity.inputNewPassword)
                ChangePasswordActivity.clearError(activity.inputVerifyPassword)
                val dismissListener = ActivityDismissListener(activity, 1)
                @Suppress("UNCHECKED_CAST")
                val builder = (activity.dialogBuilderProvider.value as (Any?) -> Any?).invoke(activity) as MaterialAlertDialogBuilder
                builder.setTitle(com.velnoren.sensi.R.string.change_password_successfully_title)
                builder.setMessage(com.velnoren.sensi.R.string.change_password_successfully_message)
                builder.setPositiveButton(com.velnoren.sensi.R.string.ok_label, dismissListener)
                builder.show()
                Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val channels = target as Array<ReceiveChannel<*>>
                // cause may be null and is passed as it is to each cancelConsumed call.
                val cause = input as Throwable?
                var exception: Throwable? = null
                // Cancel every channel, then rethrow the first failure with the others suppressed
                for (channel in channels) {
                    try {
                        channel.cancelConsumed(cause)
                    } catch (e: Throwable) {
                        if (exception == null) {
                            exception = e
                        } else {
                            exception.addSuppressed(e)
                        }
                    }
                }
                if (exception != null) {
                    throw exception
                }
                Unit
            }
            // ICD strings are compared in uppercase with Locale.ROOT, so the match ignores case
            // and the device locale; a match marks the thermostat as already registered. The
            // analytics event and the move to the next fragment happen whether or not a match was
            // found.
            23 -> (target as CheckWifiStatusFragment).let { (input as List<Thermostat>).let { onlineThermostats -> if (onlineThermostats.any { online -> online.icd.uppercase(Locale.ROOT) == it.installationActivity.emersonThermostat.icdIdentifierString.uppercase(Locale.ROOT) }) { it.installationActivity.installPathNavigationModel.thermostatAlreadyRegistered() }; (it.analyticsWrapperDelegate.value as IAnalyticsWrapper).addEvent("ShowNextFragment", mapOf("CheckWifiStatusFragment" to "Thermostat is online")); it.installationActivity.showNextFragment() } }
            // Focus is cleared first, then the tap is handled in a coroutine on the node's scope
            // with the tap offset; invoke returns without waiting for it.
            24 -> (target as ClockDialNode).let { (input as Offset).let { offset ->
                it.currentValueOf(LocalFocusManager).clearFocus()
                @Suppress("UNCHECKED_CAST")
                it.coroutineScope.launch(block = ClockDialTapCoroutine(it, offset, null) as suspend CoroutineScope.() -> Unit)
                Unit
            } }
            // Looks up the host default for this key through the current value of
            // LocalHostDefaultProvider and returns it.
            25 -> (target as androidx.compose.runtime.HostDefaultKey).let { key -> with(input as CompositionLocalAccessorScope) { LocalHostDefaultProvider.currentValue.getHostDefault(key) } }
            // Marks the item as a checkbox whose state follows isSelected: On when true, Off when
            // false.
            26 -> (target as com.velnoren.sensi.deleteaccount.composables.LostBenefit).let { lostBenefit -> (input as SemanticsPropertyReceiver).let { it.role = Role.Checkbox; it.toggleableState = ToggleableState(lostBenefit.isSelected) } }
            // Logs the result, refreshes the title bar with wifiConnected among its flags, and
            // shows either the connected text or the connect button, never both.
            27 -> (target as ConnectToSensiWifiFragment).let { (input as Boolean).let { wifiConnected -> Timber.d(SensiNetworkDetectorFragmentResult(wifiConnected)); it.installFragmentListener?.setupTitleBar(true, it.getString(com.velnoren.sensi.R.string.provision_connect_thermostat), true, true, wifiConnected, true); it.nowConnectedText.visibleWithSpace(wifiConnected); it.connectToSensiWifiButton.visibleWithSpace(!wifiConnected) } }
            // Opens the context menu at the given offset by replacing its status.
            28 -> (target as ContextMenuState).let { (input as Offset).let { offset -> it.status = ContextMenuState.Status.Open(offset) } }
            else -> (target as ContextualSerializer<*>).let { (input as ClassSerialDescriptorBuilder).annotations = it.b?.descriptor?.annotations ?: emptyList() }
        }
    }
}
