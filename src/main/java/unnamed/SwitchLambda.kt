/*
 * Carries one Function1 that runs one of many unrelated callbacks, chosen by caseIndex, and
 * returns a value whose type depends on the case: Unit, null, a Boolean, a list or an object built
 * around a listener. The two captured values, first and second, and the invoke argument, input,
 * are cast to the types each case expects. A caller must pair each caseIndex with values of the
 * matching types, because nothing is checked until invoke runs. The cases share no state with each
 * other; any state they touch lives in the objects passed in.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.calculateTrackOffsets
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.`LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$0$0$$inlined$onDispose$1`
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavHostController
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.deleteaccount.ConfirmAccountDelete
import com.velnoren.sensi.energyprograms.EnergyProgramFragment
import com.velnoren.sensi.energyprograms.`EnergyProgramFragment$groupProgramsUnderThermostatHeaders$lambda$0$$inlined$sortedBy$1`
import com.velnoren.sensi.energyprograms.`EnergyProgramFragment$groupProgramsUnderThermostatHeaders$lambda$0$$inlined$sortedBy$2`
import com.velnoren.sensi.energyprograms.HeaderItem
import com.velnoren.sensi.energyprograms.ProgramItem
import com.velnoren.sensi.forgotpassword.ForgotPasswordActivity
import com.velnoren.sensi.forgotpassword.ForgotPasswordModel
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.scheduling.geofencing.GeoFenceEvent
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.scheduling_v2.composables.BackgroundDialog
import com.velnoren.sensi.scheduling_v2.composables.ErrorDialog
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.settings.systemsettings.humidification.HumidificationPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.offset.HumidityOffsetPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.HeatingMaximumSetpointPreferenceFragment
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.deleteaccount.DeleteReason
import com.google.android.material.slider.Slider
import java.util.Objects
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.serialization.builtins.ListSerializer
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.EagerSingleton
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.NoArgBindingDIWrap
import org.kodein.di.internal.BindingDIImpl
import retrofit2.Response
import timber.log.Timber

/**
 * The constructor accepts any values, so a first or second of the wrong type only surfaces as a
 * ClassCastException when invoke reaches that case.
 */
class SwitchLambda(val caseIndex: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Indexes 0 to 28 have their own branches; any other value, including a negative one,
        // falls through to the final text-placement branch.
        when (this.caseIndex) {

            0 -> {
                val navController = first as NavHostController
                val viewModel = second as DeleteAccountViewModel
                // The cast is to a nullable type, so a null reason is accepted here instead of
                // failing the cast.
                val deleteReason = input as DeleteReason?

                Timber.d(
                    "DeleteAccountNavHost: " +
                        "Navigating to confirm deletion screen"
                )
                // Only a non-null reason overwrites the view model's value, so passing null keeps
                // whatever reason was saved earlier while navigation still goes ahead.
                deleteReason?.let {
                    Timber.d("DeleteAccountNavHost: Saving delete reason $deleteReason")
                    viewModel.deleteReason = it
                }
                // The reason is stored before this call, so the view model already holds it when
                // the confirm route is pushed.
                navController.navigate(route = ConfirmAccountDelete.route)

                return Unit
            }

            1 -> {
                // Hands the scope, node and drag delta to a.a on the companion and returns its
                // result unchanged.
                return Draggable2DNode.a.a(
                    first as Drag2DScope,
                    second as Draggable2DNode,
                    input as DragEvent.DragDelta
                )
            }

            2 -> {
                // Same shape as the two-dimensional case, but for the single-axis scope and node.
                return DraggableNode.a.a(
                    first as DragScope,
                    second as DraggableNode,
                    input as DragEvent.DragDelta
                )
            }

            3 -> {
                // The value is read once outside the lock, so the lock is only taken while d is
                // still null.
                val singleton = first as EagerSingleton<Any>
                val context = second as BindingDI<Any>
                // A null input fails this non-null cast; otherwise the value plays no further
                // part.
                input as Unit
                val lock = singleton.e
                var instance = singleton.d
                // Create the instance once, under the lock when one is set
                if (instance == null) {
                    if (lock == null) {
                        instance = singleton.d
                        if (instance == null) {
                            // Without a lock, d is checked and filled in a single step; once it is
                            // set, later calls skip b and return the stored value.
                            instance = singleton.b.invoke(NoArgBindingDIWrap(context))
                            singleton.d = instance
                        }
                    } else {
                        synchronized(lock) {
                            // d is read again inside the lock because another thread may have
                            // filled it after the first, unlocked check.
                            instance = singleton.d
                            if (instance == null) {
                                instance = singleton.b.invoke(NoArgBindingDIWrap(context))
                                singleton.d = instance
                            }
                        }
                    }
                }
                // If b returned null, d is still null afterwards, so the next call runs b again.
                return instance
            }

            4 -> {
                // Uses the same check-then-fill pattern as the case above, but builds its own
                // binding context from the DirectDI and key and returns Unit rather than the
                // value.
                val singleton = first as EagerSingleton<Any>
                val key = second as DI.Key<Any, Any, Any>
                val directDI = input as DirectDI
                val context = BindingDIImpl(directDI, key, 0)
                val lock = singleton.e
                // Create the instance eagerly, under the lock when one is set
                if (singleton.d == null) {
                    if (lock == null) {
                        if (singleton.d == null) {
                            // After this runs, a later call of the case above on the same
                            // singleton finds d set and returns it without calling b.
                            singleton.d = singleton.b.invoke(NoArgBindingDIWrap(context))
                        }
                    } else {
                        synchronized(lock) {
                            if (singleton.d == null) {
                                singleton.d = singleton.b.invoke(NoArgBindingDIWrap(context))
                            }
                        }
                    }
                }
                return Unit
            }

            5 -> {
                // Forwards the callback interface, the EmbeddingCompat and the list to d and
                // returns its result.
                return EmbeddingCompat.d(
                    first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
                    second as EmbeddingCompat,
                    input as List<*>
                )
            }

            6 -> {
                val self = first as EnergyProgramFragment
                // The filter id is read through the fragment's lazy delegate; an empty-string id
                // means every group passes.
                val filterThermostatId by self.lazyValue
                val thermostats = second as List<Thermostat>
                val invoke = input as EnergyPrograms
                // An empty thermostat list, or a set filter that differs from the group's icdid,
                // yields an empty list. For example, with filter "t1", a group with icdid "t1"
                // gets rows and a group with "t2" gets none.
                val items = if (
                    thermostats.size > 0 &&
                    (
                        filterThermostatId == "" ||
                            invoke.icdid == filterThermostatId
                        )
                ) {
                    mutableListOf<Any?>().apply {
                        // When no thermostat has a matching icd, the header uses an empty name
                        // rather than failing.
                        val thermostatName = thermostats.find {
                            it.icd == invoke.icdid
                        }?.name ?: ""
                        // Without a filter the header names the group's thermostat; with a filter
                        // every group shares the single-thermostat header from resources.
                        if (filterThermostatId == "") {
                            addAll(
                                listOf(
                                    HeaderItem(thermostatName)
                                )
                            )
                        } else {
                            addAll(
                                listOf(
                                    HeaderItem(
                                        Objects.requireNonNull(
                                            self.getString(R.string.energy_programs_single_thermostat_header_value)
                                        )
                                    )
                                )
                            )
                        }
                        // sortedWith is stable, so the second comparator sets the main order and
                        // the first only orders items the second treats as equal; the mapped rows
                        // are then reversed to prepare for de-duplication.
                        val sortedPrograms = invoke.programs
                            .sortedWith(`EnergyProgramFragment$groupProgramsUnderThermostatHeaders$lambda$0$$inlined$sortedBy$1`())
                            .sortedWith(`EnergyProgramFragment$groupProgramsUnderThermostatHeaders$lambda$0$$inlined$sortedBy$2`()).map {
                                ProgramItem(
                                    it.id,
                                    it.name,
                                    it.status,
                                    it.url,
                                    it.expirationDate?.let { date ->
                                        self.localDateHelper.formatDateMedium(date)
                                    }
                                )
                            }.reversed()

                        // Keep only the last item for each program id
                        val seenIds = HashSet<String>()
                        // HashSet.add returns false for a repeated id, so on the reversed list the
                        // filter keeps each id's final sorted entry. Example: sorted [A1, B, A2]
                        // reverses to [A2, B, A1], filters to [A2, B], and reverses back to [B,
                        // A2].
                        val filterPrograms = sortedPrograms.filter { programItem: ProgramItem ->
                            seenIds.add(programItem.programId)
                        }
                        addAll(filterPrograms.reversed())
                    }
                } else {
                    listOf()
                }

                return items
            }

            7 -> {
                val thisLocal = first as View
                val callback = second as () -> Unit
                // The listener is built from the view and the callback, and the object constructed
                // around it, not the listener itself, is returned to the caller.
                val listener = `ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`(thisLocal, callback)
                return `ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$0$0$$inlined$onDispose$1`(listener)
            }

            8 -> {
                // Calls d on the factory with the binding context and the raw input and returns
                // whatever it produces.
                return (first as Factory<Any, Any?, Any>).d((second as BindingDI<Any>), input)
            }

            9 -> {
                // Checks a semantics node's content descriptions: the array decides the case with
                // no descriptions, the list decides the case with some.
                val contentDescription = first as Array<String>
                val contentDescription2 = second as List<String>
                val expectedValues =
                    (input as SemanticsNode).config.getOrNull(SemanticsProperties.ContentDescription)

                if (expectedValues != null) {
                    val contentFoundInTree = expectedValues
                    // True only when both lists have the same size and each contains all elements
                    // of the other, so order is ignored: ["a","b"] matches ["b","a"].
                    return !(
                        contentFoundInTree.size != contentDescription2.size ||
                            !contentFoundInTree.containsAll(contentDescription2) ||
                            !contentDescription2.containsAll(contentFoundInTree)
                        )
                } else {
                    // With no ContentDescription on the node, the result is true only when the
                    // expected array is empty.
                    if (contentDescription.size != 0) {
                        return false
                    } else {
                        return true
                    }
                }
            }

            10 -> {
                (first as MutableInteractionSource).tryEmit((second as FocusInteraction))
                (input as Throwable?)

                return Unit
            }

            11 -> {
                val resolver = first as FontFamilyResolverImpl
                val request = second as TypefaceRequest
                val onAsyncCompletion = input as (TypefaceResult.Immutable) -> Unit
                // The resolver's fields are read once, so both resolution attempts below get the
                // same loader, callback and default typeface factory.
                val fontListAdapter = resolver.d
                val fontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                // Try the font list first, then the platform fonts
                return fontListAdapter.resolve(request, fontLoader, onAsyncCompletion, createDefaultTypeface)
                    ?: resolver.e.resolve(request, fontLoader, onAsyncCompletion, createDefaultTypeface)
                    ?: run {
                        // Reached only when both resolve calls return null; null comes back only
                        // if ErrorSupport.fail returns normally.
                        ErrorSupport.fail("Could not load font")
                        null
                    }
            }

            12 -> {
                val activity = first as ForgotPasswordActivity
                val email = second as String
                val response = (input as Response<*>)

                Timber.d(
                    "ForgotPasswordActivity.makeForgotPasswordCall: " +
                        "Successfully requested password reset"
                )

                // A 400 is handled exactly like success: 200 or 400 shows the sent panel, while
                // 500 shows the invalid-email dialog.
                if (response.isSuccessful || response.code() == 400) {
                    activity.collectEmailPanel.visibility = View.GONE
                    activity.submitButton.visibility = View.GONE

                    // The sent panel shows the address the reset was requested for.
                    activity.emailSentAddress.text = email
                    activity.emailSentPanel.visibility = View.VISIBLE
                } else {
                    activity.showInvalidEmailDialog()
                }

                return Unit
            }

            13 -> {
                // Builds the reCAPTCHA headers from the Result input and returns whatever
                // resetPassword returns for that email.
                return (first as ForgotPasswordModel).run {
                    accountService.resetPassword(
                        second as String,
                        recaptchaHeaderFactory.createRecaptchaHeaders(input as Result<*>)
                    )
                }
            }

            14 -> {
                // Copies a finished Deferred into a CompletableFuture; it must run only after the
                // Deferred completes, since getCompleted throws if it has not.
                val future = first as CompletableFuture<Any?>
                val deferred = second as Deferred<Any?>
                val ignoredThrowable = input as Throwable?

                try {
                    // If the Deferred failed or was cancelled, getCompleted throws, and the catch
                    // passes that throwable to the future as its exceptional completion.
                    future.complete(deferred.getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }

                return Unit
            }

            15 -> {
                val permissionHelperWrapper = first as IPermissionHelperWrapper
                val recursiveGeofenceEventResultState = second as MutableState<Any?>
                val permissionsMap = input as Map<*, *>

                // The outcome comes from the wrapper's fine-location check, not from the map of
                // results passed in.
                val granted =
                    permissionHelperWrapper.isFineLocationsPermissionGranted()

                Timber.v(
                    "GeofenceLocationPermissionFlowEffect.foregroundLauncher" +
                        " result: $granted"
                )
                // A grant moves the flow on to the background dialog with true; a denial replaces
                // the state with the error dialog.
                if (granted) {
                    recursiveGeofenceEventResultState.value = BackgroundDialog(true)
                } else {
                    recursiveGeofenceEventResultState.value = ErrorDialog
                }

                return Unit
            }

            16 -> {
                // Removes every stored geofence event for one icdid and writes the remaining list
                // back.
                val self = first as GeofenceModel
                val icdidToRemove = second as String
                val unit = input as Void?
                val storage = self.storage
                val json = self.json
                val serializer = ListSerializer(GeoFenceEvent.serializer())
                val geofences = self.geoFencesOnPreference
                // Keeps all events whose icdid differs; if none match, the unchanged list is
                // written back, and an emptied list is stored as an empty JSON array.
                val geofencesCleared = geofences.filter { it.icdid != icdidToRemove }

                // The value is overwritten under "geofenceEvents", encoded as a JSON list of
                // GeoFenceEvent.
                storage.storeStringValue(
                    "geofenceEvents",
                    json.encodeToString(serializer, geofencesCleared)
                )

                return Unit
            }

            17 -> {
                val placementData = first as GridPlacementData
                val itemList = second as GridItemList
                val scope = input as Placeable.PlacementScope
                // Track offsets come from the sizes plus gaps, and each item's row and column must
                // index into them or the lookup throws.
                val xPositions = calculateTrackOffsets(placementData.columnSizes, placementData.columnGap)
                val yPositions = calculateTrackOffsets(placementData.rowSizes, placementData.rowGap)

                itemList.items.forEach { item ->
                    val placeable = item.placeable ?: return@forEach
                    with(scope) {
                        // Each item sits at the offset of its column and row plus its own x and y
                        // offsets, at z-index 0.
                        placeable.place(
                            xPositions[item.column] + item.offsetX,
                            yPositions[item.row] + item.offsetY,
                            0f
                        )
                    }
                }

                return Unit
            }

            18 -> {
                val thisLocal = first as HandlerContext
                val runnable = second as HandlerRunnable
                val ignoredThrowable = input as Throwable?
                thisLocal.b.removeCallbacks(runnable)

                return Unit
            }

            19 -> {
                val self = first as PreferenceStore
                val keyValue = second as String
                val preferences = (input as MutablePreferences)
                // The key value is written into the mutable preferences before updatePreferences
                // sees them.
                preferences[PreferenceStore.VALUE_KEY] = keyValue
                self.updatePreferences(preferences, keyValue)

                // This edit lambda returns null rather than Unit.
                return null
            }

            20 -> {
                val self = first as HeatingMaximumSetpointPreferenceFragment
                val customPref = second as CustomSliderPreference
                val senderSlider = input as Slider?

                self.viewModel?.setHeatMaxTemp(customPref.value)

                return Unit
            }

            21 -> {
                (first as Thermostat).humidityModel.setHumidification(
                    (second as HumidificationPreferenceFragment).switchPreference.value.isChecked,
                    (second as HumidificationPreferenceFragment).sliderPreference.value
                )

                return Unit
            }

            22 -> {
                val customPref = (first as CustomSliderPreference)
                // The preference value is read before the view model call, and a null viewModel
                // drops the update.
                val value = customPref.value
                (second as HumidityOffsetPreferenceFragment).viewModel?.setHumidityOffset(value)

                return Unit
            }

            23 -> {
                (input as ContentDrawScope).run {
                    // Content is drawn first so the path is painted on top of it.
                    drawContent()
                    // The path is filled with a solid color read from the node's D state at draw
                    // time.
                    drawPath(first as Path, SolidColor((second as IndicatorLineNode).D.value))
                }

                return Unit
            }

            24 -> {
                val transition = first as InfiniteTransition
                val animationState = second as InfiniteTransition.TransitionAnimationState
                // The animation is registered at once, and the object built from the transition
                // and the state is returned to the caller.
                transition.addAnimation(animationState)

                return `InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`(transition, animationState)
            }

            25 -> {
                val index = (input as Int)
                val lineProvider = (second as LazyGridMeasuredLineProvider)

                // Pairs each item of a grid line with its child constraints. With firstItemIndex
                // 10 and spans 2, 1, 3, it yields (10, slot 0 width 2), (11, slot 2 width 1) and
                // (12, slot 3 width 3).
                return (first as LazyGridSpanLayoutProvider).getLineConfiguration(index).let {
                    var start = it.firstItemIndex
                    var startSlot = 0
                    it.spans.fastMap { span ->
                        val lineSpan = span.currentLineSpan
                        (start to lineProvider.childConstraints(startSlot, lineSpan))
                            .also {
                                // Both counters advance after each pair is built, so each item
                                // starts at the slot where the previous item's span ended.
                                start++
                                startSlot += lineSpan
                            }
                    }
                }
            }

            26 -> {
                val index = (input as Int)
                // Measures one item on its own with its span from spanOf, at slot 0 and with 0 as
                // the second argument to getAndMeasure.
                return (first as LazyGridMeasuredLineProvider).run {
                    val span = spanOf(index)
                    (second as LazyGridMeasuredItemProvider).getAndMeasure(
                        index,
                        0,
                        span,
                        this.childConstraints(
                            0,
                            span
                        )
                    )
                }
            }

            27 -> {
                val provider = first as SaveableStateProvider
                val key = second
                // The key is removed from composedKeys now, before the returned object, built from
                // the provider and key, is handed back.
                provider.composedKeys -= key

                return `LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`(provider, key)
            }

            28 -> {
                // The arguments go in the order registry, restored map from input, then holder,
                // which differs from the first, second, input order.
                return SaveableStateProvider(
                    first as SaveableStateRegistry,
                    (input as Map<String, List<Any?>>),
                    second as SaveableStateHolder
                )
            }

            else -> {
                val measurables = (first as List<Measurable>)
                val scope = input as Placeable.PlacementScope
                // When the measure result is null, nothing is placed; otherwise each pair's
                // placeable goes to the offset its lambda returns, or IntOffset.Zero when there is
                // no lambda.
                measurables.measureWithTextRangeMeasureConstraints((second as TextMeasureParams).measureSource)
                    ?.fastForEach { item ->
                        val item2 = item.second
                        with(scope) {
                            item.first.place(
                                item2?.invoke() ?: IntOffset.Zero, 0f
                            )
                        }
                    }
                return Unit
            }
        }
    }
}
