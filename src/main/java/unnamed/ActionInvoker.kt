/*
 * Wraps a no-argument callback whose behavior is picked by the integer kind. invoke switches on
 * kind and casts the two stored values, first and second, to the types that branch expects. Kind
 * and the runtime types of first and second must agree, or a cast throws ClassCastException when
 * the callback runs. Most branches call a library or repository method and return Unit. Others
 * return a built value: a Completable chain, a descriptor, a state holder, a color pair, a
 * dispatcher or transformed text.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassification
import android.widget.ImageView

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.AppBarWithSearchColors
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.appBarContainerColor
import androidx.compose.material3.overlappedFraction
import androidx.compose.material3.searchBarContainerColor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.window.embedding.SplitController
import androidx.window.layout.WindowInfoTrackerImpl

import com.velnoren.emersonthermostat.steps.StepMaster
import com.velnoren.emersonthermostat.steps.StepUsingStrategy
import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.CreateScheduleResponse
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.api.data.UpdatedScheduleResponse
import com.velnoren.sensi.scheduling.SchedulesRepository
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionError
import com.velnoren.sensi.servicereminders.ServiceReminderProgressIndicator

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.internal.tryCreateDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.coroutines.test.internal.`access$reportMissingMainCoroutineDispatcher`
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

import kotlin.jvm.internal.Ref

/**
 * Implements the Kotlin zero-argument function type, so an instance can be passed wherever a () ->
 * Any? callback is expected; all three fields are fixed at construction.
 */
class ActionInvoker : () -> Any? {
    /**
     * Selects the branch in invoke; kinds 0 through 27 have their own branch and any other value,
     * including negatives, takes the else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the function as the first parameter but stores it in second, which is the slot that
     * branches such as 0, 1, 2 and 15 read their callback from.
     */
    constructor(function: Function1<*, *>, kind: Int, first: Any?) {
        this.kind = kind
        second = function
        this.first = first
    }

    /**
     * Fixes kind at 16, with factory as first and the factory list as second, matching what branch
     * 16 casts.
     */
    constructor(factory: MainDispatcherFactory, factories: ArrayList<*>, testFactory: TestMainDispatcherFactory) : this(16, factory, factories)
    /**
     * Fixes kind at 21, with the link range as first and the URI handler as second.
     */
    constructor(scope: TextLinkScope, range: AnnotatedString.Range<*>, uriHandler: UriHandler) : this(21, range, uriHandler)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val value = first as Boolean?
                val function = second as Function1<Any?, Any?>
                // A null flag skips the callback entirely; otherwise the callback gets the
                // inverse, so true is passed as false.
                if (value != null) {
                    function.invoke(!value)
                }
                Unit
            }

            1 -> {
                (second as Function1<Any?, Any?>).invoke(first as ScheduleType?)
                Unit
            }

            2 -> {
                (second as Function1<Any?, Any?>).invoke(first as ScheduleSelectionError?)
                Unit
            }

            3 -> {
                val repository = first as SchedulesRepository?
                val request = second as UpdateScheduleRequest
                // Emits the update over socketIo and subscribes on the repository's scheduler,
                // then maps the response to a Completable. The error, complete and subscribe hooks
                // are each built around the same request, and the chain is returned to the caller.
                repository!!.socketIo.emit(request, UpdatedScheduleResponse.serializer()).subscribeOn(repository.scheduler)
                    .flatMapCompletable(CompletableMapper(MultiCaseFunction(3, repository, request), 2))
                    .doOnError(ConsumerAdapter3(RequestAction(request, 0), 27))
                    .doOnComplete(CompletionAction(request, 16)).doOnSubscribe(ConsumerAdapter3(RequestAction(request, 1), 28))
            }

            4 -> {
                var repository: SchedulesRepository? = first as SchedulesRepository?
                val request = second as CreateScheduleRequest
                // Same emit-and-map chain as kind 3, with the create request and response
                // serializer, and without the error, complete and subscribe hooks.
                repository!!.socketIo.emit(request, CreateScheduleResponse.serializer()).subscribeOn(repository.scheduler)
                    .flatMapCompletable(CompletableMapper(MultiCaseFunction(4, repository, request), 4))
            }

            5 -> {
                // The flag is cleared before navigateUp is called, so the state is already false
                // when the back stack pops.
                val controller: NavController = first as NavHostController
                (second as MutableState<Boolean>).value = false
                controller.navigateUp()
                Unit
            }

            // Builds a sealed polymorphic descriptor named by first, with no type parameter
            // descriptors; SealedSerializerBuilder fills in the elements from the sealed
            // serializer in second.
            6 -> buildSerialDescriptor(
                first as String,
                PolymorphicKind.SEALED,
                *arrayOf<SerialDescriptor>(),
                builder = SealedSerializerBuilder(second as SealedClassSerializer<*>, 0)
            )

            7 -> {
                val behavior = first as SearchBarScrollBehavior?
                val colors = second as AppBarWithSearchColors
                // The bar counts as scrolled once its overlap passes 1%.
                var fraction = 0.0f
                // A null behavior counts as zero overlap, and fraction is only ever 0 or 1; for
                // example, overlap 0.3 gives 1 and overlap 0.005 gives 0, so the colors switch
                // fully rather than blend.
                if ((if (behavior != null) overlappedFraction(behavior) else 0.0f) > 0.01f) {
                    fraction = 1.0f
                }
                // Both colors use the same fraction; the pair is ordered app bar container first,
                // search bar container second.
                Pair(appBarContainerColor(colors, fraction), searchBarContainerColor(colors, fraction))
            }

            // Reads the size state when the callback runs, so the center reflects the latest
            // measured size.
            8 -> calculateSelectionMagnifierCenterAndroid(first as SelectionManager, (second as MutableState<IntSize>).value)
            9 -> {
                val indicator = first as ServiceReminderProgressIndicator?
                Array(indicator!!.stepSize) { ImageView(second as Context?) }
            }

            10 -> {
                val data = first as SnackbarData?
                val entries = second as SnackbarHostEntries
                // The comparison uses equals. When data is still current, nothing changes;
                // otherwise the matching items are removed and the recompose scope, if present, is
                // invalidated so the host redraws.
                if (data != entries.currentData) {
                    CollectionUtils.removeAll(entries.items, MatchPredicate(data, 26))
                    val scope: RecomposeScope? = entries.recomposeScope
                    scope?.invalidate()
                }
                Unit
            }

            11 -> SplitController.a.a(first as SplitController?, second as CallbackAdapter?)
            12 -> {
                (first as StepMaster?)!!.disposables.add((second as StepUsingStrategy?)!!.execute())
                Unit
            }

            13 -> SwipeToDismissBoxState(first as SwipeToDismissBoxValue, second as Function1<SwipeToDismissBoxValue, Boolean>)
            14 -> TestScopeHelper.handle(first as TestScope, second as TestScopeImpl?)
            15 -> {
                val function = second as Function1<Any?, Any?>
                // The callback's result must be a non-null Boolean; a null or other result makes
                // the cast throw.
                function.invoke(first) as Boolean
            }

            16 -> {
                val factory = first as MainDispatcherFactory?
                val factories = second as ArrayList<*>?
                val mainCoroutineDispatcher: MainCoroutineDispatcher
                try {
                    // Creates the main dispatcher from this factory, given the full list of loaded
                    // factories.
                    mainCoroutineDispatcher = factory!!.tryCreateDispatcher(factories!! as List<MainDispatcherFactory>)
                } catch (th: Throwable) {
                    // A creation failure is reported with its throwable, and the branch yields
                    // null.
                    `access$reportMissingMainCoroutineDispatcher`(th)
                    EdgeCollection.throwNothing()
                    return null
                }
                var dispatcher: Any? = null
                // A usable dispatcher is returned as is. A missing one is sent a no-op dispatch so
                // that the exception it throws can be captured and reported; in that case
                // dispatcher stays null.
                if (!mainCoroutineDispatcher.isMissing()) {
                    dispatcher = mainCoroutineDispatcher
                } else {
                    val result = try {
                        mainCoroutineDispatcher.dispatch(mainCoroutineDispatcher, NoOpRunnable(2))
                        Result.success(Unit)
                    } catch (e2: Throwable) {
                        Result.failure(e2)
                    }
                    `access$reportMissingMainCoroutineDispatcher`(result.exceptionOrNull())
                    EdgeCollection.throwNothing()
                }
                dispatcher
            }

            // Passes the classification to the helper's legacy intent path, with the given
            // Context.
            17 -> TextClassificationHelperApi28.sendLegacyIntent(first as Context, second as TextClassification)
            18 -> TextFieldCoreNodeCallbacks.handle(first as TextFieldCoreModifierNode, second as Ref.IntRef)
            19 -> SelectionStateCallbacks.handle(first as TextFieldSelectionState, second as TextFieldDecoratorModifierNode)
            // Same as kind 8, but for a text field's selection manager.
            20 -> calculateSelectionMagnifierCenterAndroid(first as TextFieldSelectionManager, (second as MutableState<IntSize>).value)
            21 -> {
                val range = first as AnnotatedString.Range<*>?
                val uriHandler = second as UriHandler?
                val item = range!!.item as LinkAnnotation?
                if (item is LinkAnnotation.Url) {
                    val linkInteractionListener = item.linkInteractionListener
                    if (linkInteractionListener != null) {
                        linkInteractionListener.onClick(item)
                    } else {
                        try {
                            uriHandler!!.openUri(item.url)
                        } catch (e3: IllegalArgumentException) {
                            // URIs that cannot be opened are ignored.
                        }
                    }
                } else if (item is LinkAnnotation.Clickable) {
                    val linkInteractionListener2 = item.linkInteractionListener
                    if (linkInteractionListener2 != null) {
                        linkInteractionListener2.onClick(item)
                    }
                }
                Unit
            }

            22 -> {
                var toggleableAppBarItem = first as ToggleableAppBarItem
                var appBarMenuState = second as AppBarMenuState
                toggleableAppBarItem.b(!toggleableAppBarItem.a)
                // The menu is dismissed after the item update on every call.
                appBarMenuState.dismiss()
                Unit
            }

            23 -> {
                val toggleableButtonGroupItem = first as ToggleableButtonGroupItem
                val appBarMenuState2 = second as ButtonGroupMenuState
                toggleableButtonGroupItem.b(!toggleableButtonGroupItem.a)
                // Follows the same order as kind 22: the item is updated first, then the button
                // group menu is dismissed.
                appBarMenuState2.dismiss()
                Unit
            }

            24 -> {
                val intRef2 = first as TransformedTextFieldState
                val outputTransformation = second as OutputTransformation
                // Returns the helper's result for the state's current value and the given output
                // transformation, using the state's selection wedge affinity.
                TextTransformHelper.applyOutputTransformation(
                    intRef2.a.value,
                    outputTransformation,
                    intRef2.selectionWedgeAffinity
                )
            }

            25 -> {
                val intRef3 = first as TransformedTextFieldState
                val codepointTransformation = second as CodepointTransformation
                // Prefers the text of a TransformedTextResult held by the state, and falls back to
                // the other stored value when there is none.
                val value = (intRef3.e?.value as TransformedTextResult?)?.text ?: intRef3.a.value
                val selectionWedgeAffinity = intRef3.selectionWedgeAffinity
                val offsetMappingCalculator = OffsetMappingCalculator()
                // The calculator records the offset changes made while building the visual text,
                // so afterwards it can map selection and composition ranges into the transformed
                // text.
                val visualText = toVisualText(value, codepointTransformation, offsetMappingCalculator)
                // Only a changed text needs its selection and composition mapped.
                if (visualText !== value) {
                    return TransformedTextResult(
                        TextFieldCharSequence(
                            visualText,
                            TextTransformHelper.mapToTransformed(value.selection, offsetMappingCalculator, selectionWedgeAffinity),
                            value.composition?.let {
                                // A null composition stays null; only an existing composition
                                // range is mapped.
                                TextTransformHelper.mapToTransformed(
                                    it,
                                    offsetMappingCalculator,
                                    selectionWedgeAffinity
                                )
                            }
                        ),
                        offsetMappingCalculator
                    )
                }
                // Null means the codepoint transformation left the text unchanged.
                null
            }

            // Builds the rail state from its initial value and the animation spec for its
            // transitions.
            26 -> WideNavigationRailStateImpl(first as WideNavigationRailValue, second as FiniteAnimationSpec<Float>)
            // Kind 27 is the last explicit branch; the else branch takes the same argument types.
            27 -> WindowInfoTrackerImpl.a.a(first as WindowInfoTrackerImpl?, second as CallbackAdapter?)
            else -> WindowInfoTrackerImpl.b.a(first as WindowInfoTrackerImpl?, second as CallbackAdapter?)
        }
    }
}
