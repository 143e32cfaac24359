/*
 * Runs the thermostat's environmental-control screen. It inflates the layout, binds its views into
 * fields, and wires the top menu and the bottom navigation items to navigation that is logged to
 * analytics. It also passes the fragment itself to EnvironmentalControlHandler. The icd id and
 * temperature scale come from the ECFragmentModel in the fragment arguments. onViewCreated must
 * run before onStart because it sets the lateinit bottom-bar items that onStart attaches listeners
 * to. onPause, onStop and onDestroyView each undo what was attached at the matching stage. A
 * swipeable pager starts with a weather page, can gain or lose an outdoor-sensor page, and
 * remembers the last settled page per thermostat in Storage.
 */
package com.velnoren.sensi.environmentalcontrols

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionView
import com.velnoren.sensi.environmentalcontrols.systemmode.AdapterBuilder
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetFragment
import com.velnoren.sensi.environmentalcontrols.weather.OutdoorSensorFragment
import com.velnoren.sensi.environmentalcontrols.weather.WeatherFragment
import com.velnoren.sensi.settings.NavPulseActivityViewModel
import com.velnoren.sensi.util.EXTRAS_EC_FRAGMENT_MODEL
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.toColorInt
import com.velnoren.sensi.util.ReviewManagerInterface
import com.velnoren.sensi.util.ReviewPrompter
import com.velnoren.sensi.util.ViewPagerFragmentHolder
import com.velnoren.sensi.util.dotsindicator.DotsIndicator
import com.velnoren.sensi.util.extensions.navigateSafely
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import com.velnoren.shared.sensors.BubbleViewState
import com.velnoren.shared.sensors.SensorBubbleViewModel
import com.velnoren.shared.uiDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import timber.log.Timber

import unnamed.EnvironmentalControlHandler
import unnamed.ReviewPromptAction

/**
 * Implements MenuProvider to own the activity's top menu while the view exists, and DIAware so
 * that every `by instance()` property resolves from the closest DI container.
 */
class EnvironmentalControlFragment :
    Fragment(),
    MenuProvider,
    DIAware {

    companion object {
        const val BACKGROUND_ANIMATION_DURATION = 1500L
    }

    /**
     * Each `by instance()` property below is looked up from this container on first access, so
     * none of them may be read before the fragment is attached.
     */
    override val di by closestDI()

    val adapterBuilder: AdapterBuilder by instance()
    private val reviewPrompter: ReviewPrompter by instance()
    val analyticsWrapper: IAnalyticsWrapper by instance()
    val networkServiceModel: NetworkServiceModel by instance()
    private val thermostatStateCache: ThermostatStateCacheInterface by instance()
    private val reviewManagerWrapper: ReviewManagerInterface by instance()
    private val storage: Storage by instance()
    val inAppBrowserLauncher =
        InAppBrowserLauncher()

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var usageReportsMenuItem: MenuItem
    private lateinit var scheduleMenuItem: MenuItem
    var settingsMenuItem: MenuItem? = null
    private var sensiHelpMenuItem: MenuItem? = null
    private var initialized = false
    /**
     * Created once per fragment instance rather than per view, so the same sheet object survives
     * view recreation; dismissBottomSheets checks isAdded before dismissing it.
     */
    val systemModeBottomSheet = BottomSheetFragment.create(R.string.system_mode_bottom_sheet_title)
    var fanModeBottomSheet: FanModeBottomSheet? = null
    var fanModeMenuItem: MenuItem? = null
    var systemModeMenuItem: MenuItem? = null
    private var connectionSubscription: Disposable? = null
    private var viewDisposable: Disposable? = null

    var geofencingStatusLayout: ConstraintLayout? = null //geofence chip
    var keypadLockoutIcon: ImageView? = null //lock icon

    var offlineView: ScrollView? = null
    var replaceBatteriesCard: OfflineCard? = null
    var lowWifiSignalCard: OfflineCard? = null
    var constantPowerNeededCard: OfflineCard? = null
    var onlineLayout: ConstraintLayout? = null
    var sensorsText: TextView? = null

    var environmentalControlViewModel: EnvironmentalControlFragmentViewModel? = null
    var scheduleViewModel: ECFragmentScheduleViewModel? = null
    private var sensorBubbleViewModel: SensorBubbleViewModel? = null

    var geofencingIcon: ImageView? = null
    var geofencingText: TextView? = null
    private var swipeableViewPager: ViewPager2? = null
    private var swipePageAdapter: SwipePageAdapter? = null
    private var dotsIndicator: DotsIndicator? = null
    var outdoorSensorTip: View? = null
    private var outdoorTipCloseButton: ImageView? = null

    /**
     * The three composites are emptied at different stages: stopDisposables in onStop,
     * pageDisposables and viewDisposables in onDestroyView. clear() disposes their contents but
     * leaves each composite usable for the next start or view.
     */
    val stopDisposables = CompositeDisposable()
    val pageDisposables = CompositeDisposable()
    val viewDisposables = CompositeDisposable()

    private var navPulseViewModel: NavPulseActivityViewModel? = null
    private var viewPagerFragmentHolder: ViewPagerFragmentHolder? = null
    /**
     * Null until the first page selection on the current view, and reset to null in onDestroyView,
     * so the pager's initial selection is never counted as a page change.
     */
    private var lastSelectedPage: Int? = null

    /**
     * Defaults to "f" and is replaced by the model's scale in onViewCreated when a model is
     * present. The schedule navigation in onStart reads it.
     */
    var scale = "f"

    //Demand Response
    var demandResponseOverlay: LinearLayout? = null //dr overlay
    var demandResponseDisposable: Disposable? = null
    var demandResponseBanner: DemandResponseBannerView? = null //dr banner

    var scheduleProjection: ScheduleProjectionView? = null
    lateinit var ecMainTemperature: TextView

    //Temperature control
    lateinit var temperatureControl: SetpointLimitTemperatureControl

    //overcooling text
    lateinit var overcoolingText: TextView

   //humidity text
    lateinit var humidityText: TextView

    lateinit var ecRootView: View

    /**
     * Called from onPause. Only sheets that are currently added are dismissed, and the fan mode
     * sheet is skipped while it is still null.
     */
    private fun dismissBottomSheets() {
        with(systemModeBottomSheet) {
            if (isAdded) {
                dismiss()
            }
        }
        fanModeBottomSheet?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
    }

    /**
     * Requires the arguments to hold an ECFragmentModel under EXTRAS_EC_FRAGMENT_MODEL; if they
     * don't, the non-null cast throws instead of returning null.
     */
    private fun getIcdIdArgument() = (arguments?.get(EXTRAS_EC_FRAGMENT_MODEL) as ECFragmentModel).icd_id

    /**
     * The event is logged only when navigateSafely returns a controller. Callers then navigate
     * from that controller, so a null result means neither the event nor the navigation happens.
     */
    fun navigateWithEvent(analyticsEventName: String): NavController? {
        return findNavController().navigateSafely(R.id.environmentalControlFragment)?.also {
            analyticsWrapper.addEvent(analyticsEventName)
        }
    }

    /**
     * The settings item starts hidden; OverlayHideAnimationListener shows it again when the demand
     * response overlay finishes hiding.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.ec_menu, menu)
        sensiHelpMenuItem = menu.findItem(R.id.sensi_help)
        settingsMenuItem = menu.findItem(R.id.settings_menu_item)
        settingsMenuItem?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_environmental_control, container, false)
    }

    /**
     * Clearing settingsMenuItem makes a later overlay animation end do nothing to the stale menu.
     * Resetting lastSelectedPage keeps the next view's first page selection out of analytics.
     */
    override fun onDestroyView() {
        settingsMenuItem = null
        lastSelectedPage = null
        viewDisposable?.dispose()
        pageDisposables.clear()
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Returns false for items this provider does not handle, and for settings when navigation was
     * refused, so the click is left unconsumed.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.settings_menu_item -> {
                val navController = navigateWithEvent(
                    analyticsEventName = "View Thermostat Settings"
                )
                // navigate returns Unit, so the elvis branch runs only when navController is null;
                // the method then returns false.
                navController?.navigate(
                    resId = R.id.action_environmental_controls_to_settings,
                    args = arguments
                ) ?: return false
            }
            R.id.sensi_help -> {
                // The click event is always logged, while the chatbot view event is logged only
                // when navigation is allowed. This branch returns true even if no navigation took
                // place.
                analyticsWrapper.addEvent("Chatbot_Icon_Clicked_EC_Screen")
                val navController = navigateWithEvent(
                    analyticsEventName = "View Sensi Chatbot"
                )
                val action =
                    EnvironmentalControlFragmentDirections.actionEnvironmentalControlFragmentToChatbotWebViewFragment()
                navController?.navigate(action)
            }
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * After this, the system mode and fan mode items have no click listener until one is set
     * again, and any open bottom sheet is closed.
     */
    override fun onPause() {
        fanModeMenuItem?.setOnMenuItemClickListener(null)
        systemModeMenuItem?.setOnMenuItemClickListener(null)
        dismissBottomSheets()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The fragment's own arguments are forwarded to the usage reports destination unchanged.
        usageReportsMenuItem.setOnMenuItemClickListener {
            navigateWithEvent("View Usage Reports")?.navigate(R.id.action_environmental_controls_to_usage_reports, arguments)
            true
        }
        // The scheduling destination gets the icd id and the current scale, so a scale read in
        // onViewCreated is already applied here.
        scheduleMenuItem.setOnMenuItemClickListener {
            navigateWithEvent("View Schedule")?.navigate(
                EnvironmentalControlFragmentDirections.actionEnvironmentalControlsToScheduling(getIcdIdArgument(), scale)
            )
            true
        }

        val icdId = getIcdIdArgument()

        // A new subscription is made on every start and disposed in onStop, so thermostat updates
        // reach the handler only between those two callbacks, on the main thread. Errors are only
        // logged, and they end the subscription until the next start.
        connectionSubscription = networkServiceModel.thermostatObservable
            .getConnectedThermostat(icdId)
            .onMainThread()
            .subscribe(
                { EnvironmentalControlHandler(this, 5)(it) },
                { Timber.e(it, "EnvironmentalControlFragment.thermostat") },
            )

        // Launched in the activity's lifecycleScope on uiDispatcher, so the review prompt is not
        // cancelled by this fragment's view being destroyed; it runs only when shouldPrompt
        // returns true.
        context?.let { context ->
            if (reviewPrompter.shouldPrompt(context)) {
                activity?.lifecycleScope?.launch(uiDispatcher, block = ReviewPromptAction(this))
            }
        }
    }

    /**
     * Mirrors onStart: the thermostat subscription and anything added to stopDisposables are
     * released on each stop.
     */
    override fun onStop() {
        stopDisposables.clear()
        connectionSubscription?.dispose()
        super.onStop()
    }

    /**
     * Binds the view fields and builds the pager. It then gives each offline card its help link,
     * pads the bottom bar for system insets and looks up the bottom-bar items. It reads the scale
     * from the model and registers this fragment as menu provider tied to the view lifecycle, so
     * the menu is removed with the view.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ecRootView = view.findViewById(R.id.ec_root)
        keypadLockoutIcon = view.findViewById(R.id.keypad_lockout)
        ecMainTemperature = view.findViewById(R.id.ec_main_temperature)
        sensorsText = view.findViewById(R.id.sensors)
        overcoolingText = view.findViewById(R.id.overcooling)
        humidityText = view.findViewById(R.id.humidity)
        temperatureControl = view.findViewById(R.id.temperature_control)
        scheduleProjection = view.findViewById(R.id.schedule_projection)
        geofencingStatusLayout = view.findViewById(R.id.geofencing_status)
        geofencingIcon = view.findViewById(R.id.ec_geofencing_icon)
        geofencingText = view.findViewById(R.id.ec_geofencing_text)
        demandResponseOverlay = view.findViewById(R.id.demand_response_overlay)
        swipeableViewPager = view.findViewById(R.id.swipeable_view_pager)
        dotsIndicator = view.findViewById(R.id.dots_indicator)
        outdoorSensorTip = view.findViewById(R.id.outdoor_sensor_tip)
        outdoorTipCloseButton = view.findViewById(R.id.outdoor_tip_close_action)
        initialized = false

        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            navPulseViewModel = ViewModelProvider(
                owner = appCompatActivity
            )[NavPulseActivityViewModel::class.java]
        }
        swipeableViewPager?.let { pager ->
            if (viewPagerFragmentHolder == null) {
                val fragment = WeatherFragment()
                val bundle = Bundle().apply {
                    putString(ICDID_KEY, getIcdIdArgument())
                }
                fragment.arguments = bundle
                viewPagerFragmentHolder = ViewPagerFragmentHolder().apply {
                    addFragment(fragment)
                }
            }
            // A new adapter is built for every view but shares the surviving holder, so the pages
            // match whatever setupOutdoorSensorWithViewPager last left in it.
            val adapter = SwipePageAdapter(this, viewPagerFragmentHolder!!)
            pager.adapter = adapter
            dotsIndicator?.attachTo(pager)
            swipePageAdapter = adapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Remember the selected page per thermostat once scrolling settles
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Reads the whole map, copies it and writes it back with only this
                        // thermostat's entry changed. For example, a map holding "a" at 0, with
                        // icd id "b" settling on page 1, is stored as "a" at 0 and "b" at 1.
                        val indexMap = storage.getMapOfInts(
                            Storage.ENVIRONMENTAL_CONTROLS_VIEW_PAGER_INDEX
                        )
                        val updatedMap = indexMap.toMutableMap()
                        updatedMap[getIcdIdArgument()] = pager.currentItem
                        storage.storeMapOfInts(
                            Storage.ENVIRONMENTAL_CONTROLS_VIEW_PAGER_INDEX,
                            updatedMap
                        )
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The first selection on a view only records the position. Later selections
                    // log a page-change event, but only once the outdoor sensor tip has been
                    // marked shown.
                    lastSelectedPage?.let {
                        if (storage.getBooleanValue(Storage.OUTDOOR_SENSOR_TIP_SHOWN)) {
                            analyticsWrapper.addEvent("ec_screen_changed_page")
                        }
                    }
                    lastSelectedPage = position
                    // The page name comes from pager.currentItem rather than position. An index
                    // that matches neither page is logged as an error, and the user property is
                    // left unchanged.
                    val selectedScreen = when (pager.currentItem) {
                        WeatherFragment.VIEW_PAGER_INDEX -> "weather"
                        OutdoorSensorFragment.VIEW_PAGER_INDEX -> "outdoorsensor"
                        else -> null.also {
                            Timber.e("Could not determine analytic value for selected view pager index")
                        }
                    }
                    selectedScreen?.let { screen ->
                        analyticsWrapper.setUserProperty(
                            "ec_screen_selected_page",
                            screen
                        )
                    }

                    // Swiping back to the weather page hides the outdoor sensor tip if it is
                    // showing.
                    if (position == WeatherFragment.VIEW_PAGER_INDEX && outdoorSensorTip?.isVisible == true) {
                        outdoorSensorTip?.visible(false)
                    }
                }
            })
        }

        offlineView = view.findViewById(R.id.offline)
        // Each card is given its help link here; the reestablish-connection card gets a link but
        // is not kept in a field.
        lowWifiSignalCard = view.findViewById<OfflineCard?>(R.id.low_wifi_signal_card)?.apply {
            url = "https://thermostat-help.example/en-us/support/what-is-the-wi-fi-signal-range"
        }
        replaceBatteriesCard = view.findViewById<OfflineCard>(R.id.replace_batteries_card).apply {
            url = "https://thermostat-help.example/en-us/support/how-do-i-replace-the-batteries-on-a-wi-fi-thermostat"
        }
        constantPowerNeededCard = view.findViewById<OfflineCard?>(R.id.constant_power_needed_card)?.apply {
            url = "https://thermostat-help.example/en-us/support/c-wire"
        }
        view.findViewById<OfflineCard?>(R.id.reestablish_connection_card)?.apply {
            url = "https://thermostat-help.example/en-us/support/reconnecting-thermostat-to-wifi"
        }
        onlineLayout = view.findViewById(R.id.online)

        bottomNavigation = view.findViewById(R.id.tabbar)

        // The bar sits above the system navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation) { bar, insets ->
            bar.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // Returned unchanged, so the bar's children still receive the same insets.
            insets
        }

        // usageReportsMenuItem and scheduleMenuItem are lateinit and must be set here before
        // onStart attaches their click listeners.
        systemModeMenuItem = bottomNavigation.menu.findItem(R.id.system_mode)
        fanModeMenuItem = bottomNavigation.menu.findItem(R.id.fan_mode)
        usageReportsMenuItem = bottomNavigation.menu.findItem(R.id.usage_reports)
        scheduleMenuItem = bottomNavigation.menu.findItem(R.id.schedule)

        //Initialize the Demand Response banner
        demandResponseBanner = view.findViewById(R.id.ec_dr_banner)

        view.findViewById<MaterialButton?>(R.id.ec_help_button)?.setOnClickListener {
            inAppBrowserLauncher.launchURL(requireContext(), Uri.parse("https://thermostat-help.example/en-us/support"))
        }

        // If no model is present, scale keeps its current value.
        val arguments = arguments
        val model = arguments?.getParcelable<ECFragmentModel>(EXTRAS_EC_FRAGMENT_MODEL)
        scale = model?.scale ?: scale
        requiresIcdId { EnvironmentalControlHandler(this, 4)(it) }

        activity?.addMenuProvider(this, viewLifecycleOwner)
    }

    /**
     * Adds or removes the outdoor sensor page to match showOutdoorSensor. When the socket is
     * connected and the page is shown, it restores the saved page for this thermostat and may show
     * the one-time tip. Nothing happens before onViewCreated has built the adapter.
     */
    fun setupOutdoorSensorWithViewPager(
        icdId: String,
        showOutdoorSensor: Boolean,
        isSocketConnected: Boolean,
    ) {
        swipePageAdapter?.let { adapter ->
            viewPagerFragmentHolder?.let { fragmentHolder ->
                val isOutdoorSensorAdded =
                    fragmentHolder.isFragmentAdded(OutdoorSensorFragment::class.java)
                // The page is added only when it is wanted and absent, and removed only when it is
                // unwanted and present, so repeated calls with the same flag change nothing.
                if (showOutdoorSensor && !isOutdoorSensorAdded) {
                    val outdoorSensorFragment = OutdoorSensorFragment()
                    outdoorSensorFragment.arguments = Bundle().apply {
                        putString(OutdoorSensorFragment.ARG_ICD_ID, icdId)
                    }
                    viewPagerFragmentHolder?.addFragment(outdoorSensorFragment)
                    // A page change, not a data set change: a pager of fragments keeps its bound pages.
                    swipePageAdapter?.notifyItemInserted(OutdoorSensorFragment.VIEW_PAGER_INDEX)
                } else if (!showOutdoorSensor && isOutdoorSensorAdded) {
                    viewPagerFragmentHolder?.removeFragment(OutdoorSensorFragment::class.java)
                    swipePageAdapter?.notifyItemRemoved(OutdoorSensorFragment.VIEW_PAGER_INDEX)
                }
                // The saved index defaults to 0 when this thermostat has no entry, and it is
                // applied only if it is below the adapter's page count. A saved 1 with a single
                // page present is ignored.
                if (isSocketConnected && showOutdoorSensor) {
                    val index = storage.getMapOfInts(
                        Storage.ENVIRONMENTAL_CONTROLS_VIEW_PAGER_INDEX
                    )[getIcdIdArgument()] ?: 0
                    index.takeIf { adapter.itemCount > it }?.let { requestedIndex ->
                        swipeableViewPager?.setCurrentItem(requestedIndex, false)
                    }
                    // Show the outdoor sensor tip only once
                    if (!storage.getBooleanValue(Storage.OUTDOOR_SENSOR_TIP_SHOWN)) {
                        // If the saved page is the weather page, the tip is scheduled. If it is
                        // already the outdoor sensor page, the flag is stored at once without
                        // showing the tip. Any other index does neither.
                        when (index) {
                            WeatherFragment.VIEW_PAGER_INDEX -> {
                                outdoorTipCloseButton?.setOnClickListener {
                                    outdoorSensorTip?.visible(false)
                                }
                                // The flag is stored after the 500 ms delay. If the fragment's
                                // view is destroyed first, the coroutine is cancelled and the tip is
                                // attempted again next time.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    delay(500)
                                    swipeableViewPager?.setCurrentItem(OutdoorSensorFragment.VIEW_PAGER_INDEX, true)
                                    outdoorSensorTip?.visible(true)
                                    storage.storeBooleanValue(
                                        Storage.OUTDOOR_SENSOR_TIP_SHOWN,
                                        true
                                    )
                                }
                            }

                            OutdoorSensorFragment.VIEW_PAGER_INDEX -> storage.storeBooleanValue(
                                Storage.OUTDOOR_SENSOR_TIP_SHOWN,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends for as long as the flow keeps collecting, so it must run in a coroutine the caller
     * controls. The view model is scoped to this fragment, so repeated calls get the same instance
     * from ViewModelProvider.
     */
    suspend fun collectSensorBubbleModel(icdId: String) {
        Timber.d("EnvironmentalControlFragment.SensorBubbleViewModel Creating sensor view model")
        val viewModel: SensorBubbleViewModel = ViewModelProvider(
            this,
            SensorBubbleViewModelFactory(thermostatStateCache)
        )[SensorBubbleViewModel::class.java]
        viewModel
            .viewStateForIcdId(icdId)
            .collect { state ->
                // The bubble shows how many sensors control the temperature, in white on an error.
                sensorsText?.visible(state is BubbleViewState)
                // Any state that is not a BubbleViewState hides the text and leaves its previous
                // text and colours in place.
                if (state is BubbleViewState) {
                    sensorsText?.text = state.text
                    sensorsText?.setTextColor(state.textColor.toColorInt())
                    sensorsText?.setBackgroundColor(state.backgroundColor.toColorInt())
                }
            }
        sensorBubbleViewModel = viewModel
    }
}
