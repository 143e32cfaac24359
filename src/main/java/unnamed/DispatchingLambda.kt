/*
 * Packs many unrelated one-argument callbacks into one Function1 class that holds an integer
 * selector and four untyped captured values. invoke switches on classId, casts the four fields and
 * the call argument to the types that branch needs, and runs that body: animation frames,
 * dependency-injection set bindings, Bluetooth Wi-Fi setup, lazy-list content, preference edits,
 * layout placement, navigation and text context menus. Each branch reads the slots in its own
 * order, so whoever builds an instance must fill first through fourth exactly as the chosen branch
 * expects. A mismatch only shows up as a ClassCastException when invoke runs. The two typed
 * constructors fix classId to 16 or 8 and fill the slots in the order those branches read them.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.collection.MutableIntIntMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransition$a`
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.`DefaultFlingBehavior$a`
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.isAutofillAvailable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$19$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.MenuItemsAvailability
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.HorizontalRuler
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.api.SecureSessionResponse
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.SmartIntegrationLinkedStatus
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkConfigurationService
import com.velnoren.sensi.scheduling.DayGroup
import com.velnoren.sensi.scheduling.EditScheduleStateError
import com.velnoren.sensi.scheduling.EmptyDayGroupError
import com.velnoren.sensi.scheduling.ExistingScheduleParcel
import com.velnoren.sensi.scheduling.geofencing.GeoFenceEvent
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.scheduling.geofencing.`GeofenceModel$storeGeoFenceEvents$$inlined$sortedBy$1`
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import com.velnoren.sensi.scheduling_v2.composables.`EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$1`
import com.velnoren.sensi.scheduling_v2.composables.`EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$2`
import com.velnoren.sensi.scheduling_v2.composables.`EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$3`
import com.velnoren.sensi.scheduling_v2.composables.ErrorDialog
import com.velnoren.sensi.scheduling_v2.composables.GeofencePermissionPendingAction
import com.velnoren.sensi.scheduling_v2.composables.None
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionViewModel
import com.velnoren.sensi.smartintegrations.SmartIntegrationsDetailsFragment
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.google.firebase.datastorage.JavaDataStorageKt
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.builtins.ListSerializer
import org.kodein.di.DI
import org.kodein.di.bindings.ArgSetBinding
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.SetBinding
import org.kodein.type.TypeToken
import timber.log.Timber

// One Function1 implementation shared by several lambdas; classId selects which body runs.
class DispatchingLambda : Function1<Any?, Any?> {
  /**
   * Picks the branch in invoke; any value not matched by 0 through 24 falls to the final
   * text-context-menu-session branch.
   */
  @JvmField val classId: Int
  /**
   * The four captured slots have no fixed meaning of their own; each branch casts them
   * differently, so a value's slot is only meaningful together with classId.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?

  constructor(classId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
    this.classId = classId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * Assigns by field name rather than by position, so callers pass fourth before third and the
   * third value must be a Function1.
   */
  constructor(first: Any?, second: Any?, fourth: Any?, third: Function1<*, *>, classId: Int) {
    this.classId = classId
    this.first = first
    this.second = second
    this.fourth = fourth
    this.third = third
  }

  /**
   * Prebuilds the branch-16 navigation callback: the BooleanRef goes to fourth, the controller to
   * first, the destination to second and the optional Bundle to third, matching the casts in that
   * branch.
   */
  constructor(navigated: Ref.BooleanRef, controller: NavControllerImpl, destination: NavDestination, args: Bundle?) {
    classId = 16
    this.fourth = navigated
    this.first = controller
    this.second = destination
    this.third = args
  }

  /**
   * Prebuilds the branch-8 drawing callback; colorFor is stored in third and currentValue in
   * second, which is the order branch 8 reads them back.
   */
  constructor(density: Density, colorFor: Function1<*, *>, currentValue: Function0<*>, radiusFor: Function1<*, *>) {
    classId = 8
    this.first = density
    this.third = colorFor
    this.second = currentValue
    this.fourth = radiusFor
  }

  /**
   * value is whatever the consumer passes to the callback, such as a frame scope, a connection, a
   * preferences object or a placement scope, and each branch casts it for itself.
   */
  override fun invoke(value: Any?): Any? {
    when (classId) {
      // Delegates a single animation frame to AnimationRunner, passing the captured animatable,
      // its state, the per-frame block and the shared BooleanRef, with value as the frame's
      // AnimationScope.
      0 -> return AnimationRunner.runAnimation(
          first as Animatable<*, *>,
          second as AnimationState<*, *>,
          third as Function1<*, *>,
          fourth as Ref.BooleanRef,
          value as AnimationScope<*, *>)
      // Resolves a set binding that takes an argument. The factory list is built only on the first
      // call and is cached in the shared ObjectRef, so later calls skip the lookup and only run
      // the cached factories again with the new argument.
      1 -> {
        val factoriesRef = first as Ref.ObjectRef<List<(Any?) -> Any?>?>
        val binding = second as ArgSetBinding<Any, Any?, Any>
        val key = third as DI.Key<Any, Any?, Any>
        val bindingDi = fourth as BindingDI<Any>
        var factories = factoriesRef.element
        if (factories == null) {
          // The element key keeps the requested key's context type, argument type and tag but uses
          // binding.c as the type, so each member binding is asked for a single element rather
          // than the whole set.
          val elementKey = DI.Key(key.contextType, key.argType, binding.c, key.tag)
          val list = (binding.set as Iterable<DIBinding<Any, Any?, Any>>).map { element ->
            element.getFactory(elementKey, BindingDiFactory(bindingDi)) as (Any?) -> Any?
          }
          factoriesRef.element = list
          factories = list
        }
        // Applies every cached factory to the argument through CapturingSelectorLambda and
        // collects the results with toSet, so results that are equal collapse into one element
        // while insertion order is kept.
        return factories.asSequence().map(CapturingSelectorLambda(value, 0) as ((Any?) -> Any?) -> Any?).toSet()
      }
      // Runs once a BLE connection wrapper is available: it packages the captured SSID, password
      // and security mode into credentials and sends them with the thermostat's type, returning
      // the service's result unchanged.
      2 -> {
        val model = first as BluetoothThermostatModel
        val ssid = second as String
        val password = third as String
        val security = fourth as NetworkSecurity
        val wrapper = value as RxBleConnectionWrapper
        return model.networkConfigService.sendWifiCredentials(
            wrapper,
            NetworkConfigurationService.SensiPlusWifiCredentials(ssid, password, security),
            model.thermostat.sensiType)
      }
      // Per-frame scroll step for bringing content into view; value is the animation's Float for
      // the frame, and the captured Job and NestedScrollScope are passed through unchanged.
      3 -> return ContentInViewScrollLambda.scrollAndCancelIfUnconsumed(
          first as ContentInViewNode,
          second as UpdatableAnimationState,
          third as Job,
          fourth as NestedScrollScope,
          value as Float)
      // Effect body for a text field. It returns a fresh dispose object on every run, but it
      // restarts the IME input session only when the field has focus.
      4 -> {
        val state = first as LegacyTextFieldState
        val textInputService = second as TextInputService
        val textFieldValue = third as TextFieldValue
        val imeOptions = fourth as ImeOptions
        if (state.hasFocus) {
          // The restarted session replaces state.inputSession and is wired to the state's current
          // processor and callbacks, so edits and IME actions reach the latest handlers.
          state.inputSession = TextFieldDelegate.restartInput(
              textInputService,
              textFieldValue,
              state.processor,
              imeOptions,
              state.onValueChange,
              state.onImeActionPerformed)
        }
        return `CoreTextFieldKt$CoreTextField$lambda$19$0$$inlined$onDispose$1`()
      }
      // Forwards one fling animation frame, with the two FloatRefs carrying values that persist
      // across frames.
      5 -> return `DefaultFlingBehavior$a`.a(
          first as Ref.FloatRef,
          second as ScrollScope,
          third as Ref.FloatRef,
          fourth as DefaultFlingBehavior,
          value as AnimationScope<*, *>)
      // Builds the schedule editor's lazy list in a fixed order: a name field, then header, day
      // picker, set-point rows and an add-event row for each day group, and finally an
      // add-day-group row.
      6 -> {
        val dayGroups = first as List<*>
        val scheduleName = second as String
        val onEvent = third as Function1<*, *>
        val dialogState = fourth as MutableState<*>
        val scope = value as LazyListScope
        scope.item(
            key = "nameField",
            content = composableLambdaInstance(
                -1724287517,
                true,
                TimePickerDialogBodyLambda(5, scheduleName, onEvent)) as @Composable LazyItemScope.() -> Unit)
        // The per-group keys are built from group.id, so group ids must be distinct because lazy
        // list keys have to be unique within the list.
        dayGroups.forEachIndexed { index, item ->
          val group = item as DayGroup
          val setPoints = group.setPoints.toList()
          // Counts the set-point rows plus the trailing add-event row; for example, 3 set points
          // give a rowCount of 4, which the picker and row content both receive.
          val rowCount = setPoints.size + 1
          scope.item(
              key = StringConcat.concat("dayGroupHeader_", group.id),
              content = composableLambdaInstance(
                  -1597015337,
                  true,
                  DayGroupHeaderContent(group, index, dayGroups, onEvent)) as @Composable LazyItemScope.() -> Unit)
          scope.item(
              key = StringConcat.concat("daypicker_", group.id),
              content = composableLambdaInstance(
                  -2111238002,
                  true,
                  DayPickerContent(index, group, rowCount, onEvent)) as @Composable LazyItemScope.() -> Unit)
          val rowKey = DateRangeSelectionCallback(group, 21)
          // Emits one item per set point: the first lambda, built from rowKey and setPoints,
          // supplies each row's key, the second supplies its content type and the third renders
          // the row.
          scope.items(
              setPoints.size,
              `EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$1`(rowKey, setPoints) as (Int) -> Any,
              `EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$2`(setPoints) as (Int) -> Any?,
              composableLambdaInstance(
                  2039820996,
                  true,
                  `EditScheduleScreenKt$EditScheduleContent$lambda$8$0$1$$inlined$itemsIndexed$default$3`(
                      setPoints, index, setPoints, rowCount, onEvent)) as @Composable LazyItemScope.(Int) -> Unit)
          scope.item(
              key = StringConcat.concat("addEvent_", group.id),
              content = composableLambdaInstance(
                  1182673423,
                  true,
                  AddEventContent(onEvent, index, 2)) as @Composable LazyItemScope.() -> Unit)
        }
        // Closes the list with the add-day-group row, which is given onEvent and the dialog state
        // captured in fourth.
        scope.item(
            key = "addDayGroup",
            content = composableLambdaInstance(
                -176123878,
                true,
                TimePickerDialogBodyLambda(6, onEvent, dialogState)) as @Composable LazyItemScope.() -> Unit)
        return Unit
      }
      // Handles a secure-session response. onError is read from third and onSuccess from fourth,
      // and exactly one of them runs depending on whether the model accepts the response for this
      // identifier.
      7 -> {
        val thermostat = first as EmersonThermostat
        val identifier = second as String
        val onSuccess = fourth as Function0<*>
        val onError = third as Function1<Throwable, *>
        val response = value as SecureSessionResponse
        Timber.Forest.d("EmersonThermostat.thermostatSecureSessionService.createSecureSession:" + response)
        if (thermostat.secureSessionModel.createSecureSession(response, identifier)) {
          onSuccess.invoke()
        } else {
          // A rejected session never reaches onSuccess; the caller receives a Throwable with a
          // fixed message instead of the model's own failure reason.
          onError.invoke(Throwable("Could not create secure session"))
        }
        return Unit
      }
      // Draws a rounded rectangle whose color and corner radius both come from the same current
      // value, read once for each.
      8 -> {
        val density = first as Density
        val colorFor = third as Function1<Any?, Any?>
        val currentValue = second as Function0<Any?>
        val radiusFor = fourth as Function1<Any?, Any?>
        val scope = value as DrawScope
        val ruler: HorizontalRuler = FloatingActionButtonMenuKt.a
        // The radius function returns a Dp that is converted to pixels with the captured density;
        // the same pixel value is used for both corner axes, so the corners are circular.
        val radiusPx = with(density) { (radiusFor.invoke(currentValue.invoke()) as Dp).toPx() }
        scope.drawRoundRect(
            color = colorFor.invoke(currentValue.invoke()) as Color,
            cornerRadius = CornerRadius(radiusPx, radiusPx))
        return Unit
      }
      // Permission-launcher result handler that checks the location permissions again through the
      // helper instead of relying on the launcher's own result.
      9 -> {
        val permissionHelper = first as IPermissionHelperWrapper
        val dialogState = second as MutableState<Any?>
        val pendingAction = fourth as State<*>
        val onPermissionGranted = third as Function1<Any?, *>
        val granted = permissionHelper.isNeededLocationPermissionsGranted()
        Timber.Forest.v("GeofenceAlertDialogStateManager.backgroundLauncher result: " + granted)
        // On grant, it resets the dialog to None and then replays the pending action if there is
        // one. On denial, it shows ErrorDialog and leaves the pending action untouched.
        if (granted) {
          dialogState.value = None
          val action = pendingAction.value as GeofencePermissionPendingAction?
          if (action != null) {
            onPermissionGranted.invoke(action)
          }
        } else {
          dialogState.value = ErrorDialog
        }
        return Unit
      }
      // Stores a new geofence event. The stored events are loaded, merged by icdid, sorted and
      // written back as JSON before the callback, analytics event and location request run.
      10 -> {
        val model = first as GeofenceModel
        val icdId = second as String
        val location = fourth as LatLon
        val onResult = third as Function1<Boolean, *>?
        val event = GeoFenceEvent(icdId, location.lat, location.lon)
        val eventsById = (model.getGeoFencesOnPreference() as Iterable<GeoFenceEvent>)
            .associateBy { it.icdid }
            .toMutableMap()
        // Keying by icdid makes a new event for an existing id replace the old one; for example,
        // stored [A, B] plus a new B' gives [A, B'].
        eventsById[event.icdid] = event
        val sorted = eventsById.values.sortedWith(`GeofenceModel$storeGeoFenceEvents$$inlined$sortedBy$1`<GeoFenceEvent>())
        model.storage.storeStringValue(
            "geofenceEvents",
            model.json.encodeToString(ListSerializer(GeoFenceEvent.serializer()), sorted))
        if (onResult != null) {
          onResult.invoke(true)
        }
        model.analyticsWrapper.addEvent("Add Geofence Success = true")
        Timber.Forest.d("GeofenceModel.createGeofence: Requesting current location to force an initial geofence update...")
        // A current-location request follows every save so that an initial geofence update happens
        // without waiting for movement.
        model.fusedLocationManager.requestCurrentLocation(LocationCallbackLambda(1), LocationCallbackLambda(2))
        return Unit
      }
      // DataStore edit block (value is MutablePreferences) that files an item under itemsKey while
      // keeping a running count and the most recent item. When adding would reach 30, the count is
      // capped by first evicting one value.
      11 -> {
        val store = first as PreferenceStore
        val item = second as String
        val keyName = third as String
        val itemsKey = fourth as Preferences.Key<Set<String>>
        val preferences = value as MutablePreferences
        // If the item is already the most recent, the count is not touched; the item is only moved
        // into itemsKey's set when it is currently stored under a different key name.
        if ((JavaDataStorageKt.getOrDefault(preferences, PreferenceStore.KEY_FOR_MOST_RECENT_ITEM, "") as String) == item) {
          val existingKey = store.findExistingKey(preferences, item)
          if (existingKey != null && existingKey.name != keyName) {
            synchronized(store) {
              store.removeValue(preferences, item)
              val set = HashSet(JavaDataStorageKt.getOrDefault(preferences, itemsKey, HashSet<String>()) as Collection<String>)
              set.add(item)
              preferences[itemsKey] = set
            }
          }
        } else {
          var count = JavaDataStorageKt.getOrDefault(preferences, PreferenceStore.KEY_FOR_NUM_ITEMS_STORED, 0L) as Long
          // Eviction happens only when count is exactly 29: one value is removed, taking the count
          // to 28, and the add below brings it back to 29.
          if (count + 1L == 30L) {
            // Storage is full: evict the lowest-ordered value across all string sets.
            synchronized(store) {
              val storedCount = JavaDataStorageKt.getOrDefault(preferences, PreferenceStore.KEY_FOR_NUM_ITEMS_STORED, 0L) as Long
              var oldestKeyName = ""
              var oldestSet: Set<String> = HashSet()
              var oldestItem: String? = null
              // Scans every Set-valued preference and keeps the smallest string by
              // String.compareTo; a tie keeps the first one found. For example, sets {"b","d"} and
              // {"a"} lead to "a" being evicted.
              for ((key, entryValue) in preferences.asMap()) {
                if (entryValue is Set<*>) {
                  for (candidate in entryValue as Set<String>) {
                    if (oldestItem != null && oldestItem.compareTo(candidate) <= 0) {
                      continue
                    }
                    oldestKeyName = key.name
                    oldestItem = candidate
                    oldestSet = entryValue
                  }
                }
              }
              val remaining = HashSet(oldestSet)
              remaining.remove(oldestItem)
              // Writes the reduced set back under a string-set key rebuilt from the winning key's
              // name, replacing the old set.
              preferences[PreferencesKeys.stringSetKey(oldestKeyName)] = remaining
              count = storedCount - 1L
              preferences[PreferenceStore.KEY_FOR_NUM_ITEMS_STORED] = count
            }
          }
          // The set is copied into a new HashSet before the item is added, and the copy is stored
          // back in preferences.
          val set = HashSet(JavaDataStorageKt.getOrDefault(preferences, itemsKey, HashSet<String>()) as Collection<String>)
          set.add(item)
          preferences[itemsKey] = set
          preferences[PreferenceStore.KEY_FOR_NUM_ITEMS_STORED] = count + 1L
          preferences[PreferenceStore.KEY_FOR_MOST_RECENT_ITEM] = item
        }
        // The edit block returns null; the changes live only in the MutablePreferences passed in.
        return null
      }
      // Forwards an infinite-transition frame with value as the frame time (a Long), sharing the
      // FloatRef with later frames.
      12 -> return `InfiniteTransition$a`.a(
          first as MutableState<*>,
          second as InfiniteTransition,
          third as Ref.FloatRef,
          fourth as CoroutineScope,
          value as Long)
      // Called once per range as a pair [start, end]. It appends transform(text, start, end) to
      // the accumulated string and maps the original end offset to the new length; for example, if
      // [0,3] transforms to "xy" from an empty start, textRef becomes "xy" and offsetMap gets 3 →
      // 2.
      13 -> {
        val textRef = first as Ref.ObjectRef<String>
        val transform = second as Function3<String, Int, Int, String>
        val annotatedString = third as AnnotatedString
        val offsetMap = fourth as MutableIntIntMap
        val range = value as List<*>
        val start = (range[0] as Number).toInt()
        val end = (range[1] as Number).toInt()
        val text = textRef.element + transform.invoke(annotatedString.text, start, end)
        textRef.element = text
        offsetMap.put(end, text.length)
        return Unit
      }
      // Effect body that installs a prefetch handle provider built from the item factory,
      // subcompose state and scheduler. It returns a dispose object that captures the same
      // prefetch state.
      14 -> {
        val prefetchState = first as LazyLayoutPrefetchState
        val itemContentFactory = second as LazyLayoutItemContentFactory
        val subcomposeLayoutState = third as SubcomposeLayoutState
        val prefetchScheduler = fourth as PrefetchScheduler
        prefetchState.prefetchHandleProvider =
            PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
        return `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`(prefetchState)
      }
      // Mouse-wheel scroll animation frame. delta is the motion since the last value that was
      // applied, and it is dispatched only when it is not a low delta.
      15 -> {
        val previousValue = first as Ref.FloatRef
        val scrollingLogic = second as MouseWheelScrollingLogic
        val nestedScrollScope = fourth as NestedScrollScope
        val shouldCancel = third as Function1<Float, Boolean>
        val scope = value as AnimationScope<Float, *>
        val delta = scope.value - previousValue.element
        if (!MouseWheelScrollableKt.`access$isLowScrollingDelta`(delta)) {
          val logic: ScrollingLogic = scrollingLogic.a
          val consumed = with(logic) {
            // The delta is reversed if needed before dispatching as user input, and the consumed
            // amount is reversed back, so delta and consumed are compared in the same direction.
            nestedScrollScope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput)
                .reverseIfNeeded()
                .toFloat()
          }
          // A remainder that is not low means the nested scroll could not take the motion, so the
          // animation is cancelled right away without advancing previousValue.
          if (!MouseWheelScrollableKt.`access$isLowScrollingDelta`(delta - consumed)) {
            scope.cancelAnimation()
            return Unit
          }
          // previousValue only advances after a dispatch, so a low delta is left in place and
          // counted again as part of the next frame's delta.
          previousValue.element += delta
        }
        // The stop check runs on the accumulated value after every frame that was not already
        // cancelled, including frames whose delta was too low to dispatch.
        if (shouldCancel.invoke(previousValue.element)) {
          scope.cancelAnimation()
        }
        return Unit
      }
      // Raises the shared navigated flag before calling the controller with the destination, args,
      // this back-stack entry and an empty list.
      16 -> {
        val navigated = fourth as Ref.BooleanRef
        val controller = first as NavControllerImpl
        val destination = second as NavDestination
        val args = third as Bundle?
        val entry = value as NavBackStackEntry
        navigated.element = true
        controller.a(destination, args, entry, emptyList<NavBackStackEntry>())
        return Unit
      }
      // Places a dismissible drawer and its content. The Closed anchor must sit at minus the
      // drawer width, so the anchors are rebuilt on the first pass or whenever that width changes.
      17 -> {
        val drawerState = first as DrawerState
        val drawerPlaceable = second as Placeable
        val contentPlaceable = third as Placeable
        val anchorsInitialized = fourth as MutableState<Boolean>
        val scope = value as Placeable.PlacementScope
        val closedPosition = drawerState.anchoredDraggableState.anchors.positionOf(DrawerValue.Closed)
        val closedOffset = -drawerPlaceable.width.toFloat()
        if (!NavigationDrawerKt.`access$DismissibleNavigationDrawer$lambda$1`(anchorsInitialized) || closedPosition != closedOffset) {
          if (!NavigationDrawerKt.`access$DismissibleNavigationDrawer$lambda$1`(anchorsInitialized)) {
            // Marks the anchors as initialized on the first placement so that later passes rebuild
            // them only when the closed position no longer matches.
            NavigationDrawerKt.`access$DismissibleNavigationDrawer$lambda$2`(anchorsInitialized, true)
          }
          drawerState.anchoredDraggableState.updateAnchors(
              DraggableAnchors(AnchorConfigLambda(closedOffset, 9) as DraggableAnchorsConfig<DrawerValue>.() -> Unit))
        }
        val width = drawerPlaceable.width
        // Content sits just right of the drawer's offset; for example, width 300 with offset -300
        // (closed) puts the content at 0 and skips the drawer, while offset 0 places content at
        // 300 and the drawer at 0.
        val contentX = drawerState.requireOffset().roundToInt() + width
        with(scope) {
          contentPlaceable.placeRelative(contentX, 0)
          if (contentX != 0) {
            drawerPlaceable.placeRelative(drawerState.requireOffset().roundToInt(), 0)
          }
        }
        return Unit
      }
      // Places each child on one row at y 0, shifted by the gap to its neighbor plus its own
      // offset; the neighbor is the previous child in Ltr and the next child in Rtl.
      18 -> {
        val placeables = first as ArrayList<Placeable>
        val measureScope = second as MeasureScope
        val positions = third as IntArray
        val offsets = fourth as IntArray
        val scope = value as Placeable.PlacementScope
        val size = placeables.size
        for (index in 0 until size) {
          val shift = when (measureScope.layoutDirection) {
            // For example, positions [0,10,25] in Ltr give shifts 0, -10 and -15, to which
            // offsets[index] is added; in Rtl the last child gets shift 0 instead of the first.
            LayoutDirection.Ltr -> if (index > 0) positions[index - 1] - positions[index] else 0
            LayoutDirection.Rtl -> if (index < placeables.lastIndex) positions[index + 1] - positions[index] else 0
          }
          with(scope) {
            placeables[index].place(shift + offsets[index], 0)
          }
        }
        return Unit
      }
      // Looks up the selected schedule by its Int id and opens the edit route for it with both
      // captured route arguments; an unknown id leaves navigation unchanged.
      19 -> {
        val viewModel = first as ScheduleSelectionViewModel
        val navController = second as NavHostController
        val routeArgument = third as String
        val extraRouteArgument = fourth as String
        val schedule: ScheduleDTO? = viewModel.getScheduleById(value as Int)
        if (schedule != null) {
          navController.navigate(
              SchedulingRoutes.editScheduleRoute(ExistingScheduleParcel(schedule), routeArgument, extraRouteArgument))
        }
        return Unit
      }
      // Failure handler that always clears the pending flag and then raises exactly one error
      // flag, checked in order: state error, empty day group error, then anything else.
      20 -> {
        val pendingState = first as MutableState<Boolean>
        val showStateError = second as MutableState<Boolean>
        val showEmptyDayGroupError = third as MutableState<Boolean>
        val showGenericError = fourth as MutableState<Boolean>
        val error = value as Throwable
        SchedulingNavHostKt.setStateValue(pendingState, false)
        if (error is EditScheduleStateError) {
          showStateError.value = true
        } else if (error is EmptyDayGroupError) {
          showEmptyDayGroupError.value = true
        } else {
          showGenericError.value = true
        }
        return Unit
      }
      // Rebuilds the search bar state from a saved list; value must hold at least two Floats, used
      // in order as the two Animatables' starting values, and the four captured specs are passed
      // in slot order.
      21 -> {
        val values = value as List<*>
        return SearchBarState(
            Animatable(values[0] as Float, Float.VectorConverter),
            Animatable(values[1] as Float, Float.VectorConverter),
            first as AnimationSpec<Float>,
            second as AnimationSpec<Float>,
            third as AnimationSpec<Float>,
            fourth as AnimationSpec<Float>)
      }
      // Same lazy caching as branch 1 but for a set binding without an argument: the element key
      // uses TypeToken.Unit as the argument type and binding.b as the type, and the results go
      // through SelectorLambda(9) into a Set.
      22 -> {
        val factoriesRef = first as Ref.ObjectRef<List<(Any?) -> Any?>?>
        val binding = second as SetBinding<Any, Any>
        val key = third as DI.Key<Any, Any?, Any>
        val bindingDi = fourth as BindingDI<Any>
        var factories = factoriesRef.element
        if (factories == null) {
          val elementKey = DI.Key(key.contextType, TypeToken.Unit, binding.b, key.tag)
          val diFactory = BindingDiFactory(bindingDi)
          val list = (binding.set as Iterable<DIBinding<Any, Unit, Any>>).map { element ->
            element.getFactory(elementKey, diFactory) as (Any?) -> Any?
          }
          factoriesRef.element = list
          factories = list
        }
        return factories.asSequence().map(SelectorLambda(9) as ((Any?) -> Any?) -> Any?).toSet()
      }
      // Observer for the integration's linked status. It always hides the blocking progress view
      // if there is one and shows the status text.
      23 -> {
        val fragment = first as SmartIntegrationsDetailsFragment
        val statusText = second as TextView
        val linkButton = third as Button
        val unlinkButton = fourth as Button
        val status = value as SmartIntegrationLinkedStatus
        val forest = Timber.Forest
        forest.d("SmartIntegrationsDetailsFragment.integrationLinkedViewModel: Received linked status payload")
        val progressView: View? = fragment.blockingProgressView
        if (progressView != null) {
          progressView.visible(false)
        }
        statusText.visible(true)
        val context: Context? = fragment.context
        // The text and buttons are updated only while the fragment has a context; a linked status
        // shows the unlink button and hides the link button, and an unlinked status does the
        // opposite.
        if (context != null) {
          val text = context.getString(
              if (status.linked) com.velnoren.sensi.R.string.smart_integration_linked
              else com.velnoren.sensi.R.string.smart_integration_unlinked)
          forest.d(StringConcat.concat("SmartIntegrationsDetailsFragment.integrationLinkedViewModel: Integration is ", text))
          statusText.text = text
          linkButton.visible(!status.linked)
          unlinkButton.visible(status.linked)
        }
        return Unit
      }
      // Fills the text field's context menu from one snapshot of availability, always adding Cut,
      // Copy, Paste and SelectAll in that order, each enabled by its flag.
      24 -> {
        val availabilityState = first as State<MenuItemsAvailability>
        val menuState = second as ContextMenuState
        val onMenuItem = third as Function2<*, *, *>
        val selectionState = fourth as TextFieldSelectionState
        val scope = value as ContextMenuScope
        val availability = availabilityState.value
        TextFieldSelectionStateKt.a(scope, menuState, onMenuItem, selectionState, TextContextMenuItems.Cut, availability.canCut)
        TextFieldSelectionStateKt.a(scope, menuState, onMenuItem, selectionState, TextContextMenuItems.Copy, availability.canCopy)
        TextFieldSelectionStateKt.a(scope, menuState, onMenuItem, selectionState, TextContextMenuItems.Paste, availability.canPaste)
        TextFieldSelectionStateKt.a(scope, menuState, onMenuItem, selectionState, TextContextMenuItems.SelectAll, availability.canSelectAll)
        // Autofill is only offered where isAutofillAvailable reports support; otherwise the menu
        // has just the four standard items.
        if (isAutofillAvailable()) {
          TextFieldSelectionStateKt.a(scope, menuState, onMenuItem, selectionState, TextContextMenuItems.Autofill, availability.canAutofill)
        }
        return Unit
      }
      else -> {
        // Session handler for the text context menu: it always runs onDismiss first, and it
        // updates the toolbar state last, after any close.
        val onDismiss = first as Function0<*>
        val shouldClose = second as Function0<Boolean>?
        val selectionState = third as TextFieldSelectionState
        val toolbarState = fourth as TextToolbarState
        val session = value as TextContextMenuSession
        onDismiss.invoke()
        // A missing shouldClose counts as true, so the session is closed unless a supplied check
        // returns false.
        if (shouldClose?.invoke() ?: true) {
          session.close()
        }
        selectionState.updateTextToolbarState(toolbarState)
        return Unit
      }
    }
  }
}
