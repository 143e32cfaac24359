/*
 * Hosts a navigation graph under a toolbar and a bottom frame, and overlays a blocking pulse
 * layout whose visibility follows the connection state. onCreate binds the views and wires the
 * NavController to the toolbar and action bar. It also subscribes to the view model's
 * NavPulseViewData stream, and each value updates the service status banner and fades the pulse
 * layout in or out. A destination listener reads each destination's navigation settings to show or
 * hide the bottom frame. The listener and subscriptions set up in onCreate are released in
 * onDestroy, and up navigation uses the AppBarConfiguration built there.
 */
package com.velnoren.sensi.settings

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.BuildConfig
import com.velnoren.sensi.R
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.util.FadeAnimatorSet
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.setNavigationBarPadding
import com.velnoren.sensi.util.setStatusBarPadding
import com.google.android.material.appbar.MaterialToolbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * Hosts the app's navigation graph together with the toolbar, the bottom navigation frame
 * and a blocking pulse view that is shown while there is no connection.
 */
class NavPulseActivity : AppCompatActivity(), DIAware {

    /**
     * Resolves the nearest Kodein container from the context hierarchy; the instance() delegates
     * below look up from it on first access.
     */
    override val di by closestDI()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val versionProvider: VersionProvider by instance()

    /**
     * Created through the activity's ViewModelStore, so the same instance survives configuration
     * changes and its subjects keep their latest values.
     */
    private val viewModelLazy: NavPulseActivityViewModel by viewModels()

    private val disposables = CompositeDisposable()
    private val secondaryDisposables = CompositeDisposable()

    private var serviceStatusBanner: ServiceStatusBannerLayout? = null
    private var actionBarLogo: ImageView? = null
    private var navController: NavController? = null

    private var toolbar: MaterialToolbar? = null
    private var bottomNavLayout: FrameLayout? = null
    private var blockingPulseLayout: RelativeLayout? = null
    private var navActivityFrame: ConstraintLayout? = null
    private var pulseTitle: TextView? = null
    private var pulseMessage: TextView? = null

    private lateinit var appBarConfiguration: AppBarConfiguration

    private var fadeAnimatorSet: FadeAnimatorSet? = null

    /**
     * Returns the activity-scoped view model, creating it on the first call.
     */
    fun getViewModel(): NavPulseActivityViewModel {
        return viewModelLazy
    }

    private val inAppBrowserLauncher = InAppBrowserLauncher()

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through its
     * interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Runs on each destination change of the NavController it is registered with in onCreate, and
     * is removed again in onDestroy.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { navController, destination, arguments ->

        val navigationSettings = destination.navigationSettings()

        // Update visibility of the BottomNavigationView/Navigation Rail
        val navVisibility = when (navigationSettings.bottomNavigationVisibility) {
            NavigationComponentVisibility.HIDDEN -> View.GONE
            NavigationComponentVisibility.NO_ANIMATION -> View.VISIBLE
            // Returns early, so the bottom frame keeps its current visibility and the fade check
            // below is skipped.
            NavigationComponentVisibility.USE_PREVIOUS -> return@OnDestinationChangedListener
            else -> View.VISIBLE
        }

        bottomNavLayout?.visibility = navVisibility

        // Rebuilds the fade only after the frame has just been hidden and an existing animator set
        // reports it is not running; with a null set the comparison is false and nothing starts.
        if (bottomNavLayout?.visibility == View.GONE && fadeAnimatorSet?.isRunning == false) {
            fadeAnimatorSet = ActivityUtils.setActionBarFadeAnimator(serviceStatusBanner, bottomNavLayout, fadeAnimatorSet, resources)
        }
    }

    /**
     * Applies one color to the toolbar and bottom frame and picks title and status bar contrast to
     * match. Example: in day mode with applyDarkTextColors false, the status bar is set to light
     * appearance and the title is black; in night mode, or with applyDarkTextColors true, the
     * title is white.
     */
    fun applyBarColors(color: Int, applyDarkTextColors: Boolean) {
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        val uiMode = resources.configuration.uiMode
        // True when the UI is not in night mode
        val isDayMode = uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

        // Status bar appearance is only changed when versionProvider reports Android 11 or above;
        // on older versions it is left as it was.
        if (versionProvider.isAndroid11AndAbove()) {
            insetsController.isAppearanceLightStatusBars = isDayMode && !applyDarkTextColors
        }

        toolbar?.setTitleTextColor(if (!applyDarkTextColors && isDayMode) Color.BLACK else Color.WHITE)
        toolbar?.setBackgroundColor(color)
        bottomNavLayout?.setBackgroundColor(color)

        // Only this branch sets the up indicator; a later call with false leaves whatever
        // indicator was set before.
        if (applyDarkTextColors) {
            supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_back_arrow_white
                    )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because every findViewById and the NavController lookup
        // below depend on it.
        setContentView(R.layout.nav_activity_frame_layout)

        toolbar = findViewById(R.id.sensi_navigation_toolbar)
        bottomNavLayout = findViewById(R.id.bottom_nav_layout)
        setSupportActionBar(toolbar)

        navActivityFrame = findViewById(R.id.nav_activity_frame_layout)
        serviceStatusBanner = findViewById(R.id.service_status_banner)

        pulseTitle = findViewById(R.id.pulse_title)
        pulseMessage = findViewById(R.id.pulse_message)
        blockingPulseLayout = findViewById(R.id.blocking_pulse)

        findViewById<View>(R.id.sensi_navigation_toolbar).setStatusBarPadding()
        findViewById<View>(R.id.bottom_nav_layout).setNavigationBarPadding()

        actionBarLogo = findViewById(R.id.action_bar_logo)

        // Long-pressing the logo opens a developer destination. In debug builds it always does so;
        // otherwise it only does so when the current destination is not driveModeActiveFragment.
        // The SKYSTONE build flag chooses which of the two destinations is used.
        if (actionBarLogo != null) {
            actionBarLogo?.apply {
                isLongClickable = true
                setOnLongClickListener {
                    try {
                        val driveMode = findNavController(R.id.fragment_container).currentDestination?.id == R.id.driveModeActiveFragment

                        if (BuildConfig.DEBUG || !driveMode) {
                            val destination = if (!BuildConfig.SKYSTONE) {
                                R.id.dev_Menu_Fragment
                            } else {
                                R.id.preSkyStoneDevToolsFragment
                            }

                            findNavController(R.id.fragment_container).navigate(destination)
                        }
                        // Returns true to consume the long click even when drive mode prevented
                        // navigation.
                        true
                    } catch (e: IllegalArgumentException) {
                        // An IllegalArgumentException, such as from navigating to a destination
                        // the graph cannot reach, makes the listener return false so the long
                        // click is not consumed.
                        false
                    }
                }
            }
        }

        // The listener is kept in a field so the same instance can be removed in onDestroy.
        val navController = Navigation.findNavController(this, R.id.fragment_container)
                .apply {
                    addOnDestinationChangedListener(destinationChangedListener)
                }

        // Top-level destinations come from the graph's start destination, and no drawer is
        // attached. The fallback returns false, so up from a top-level destination is reported as
        // unhandled.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        // Both the action bar and the toolbar are bound with the same configuration, so the title
        // and up button follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        toolbar?.setupWithNavController(navController, appBarConfiguration)

        // Stored for onDestroy and onSupportNavigateUp; it stays null until this line runs.
        this.navController = navController

        // Each NavPulseViewData value drives showNavigationPulseView. An error is logged and ends
        // the subscription, after which the pulse view no longer updates.
        disposables.add(
                getViewModel()
                        .getNavPulseViewDataObservable()
                        .onMainThread()
                        .subscribe(
                                ::showNavigationPulseView,
                                { Timber.e(it) }
                        )
        )
    }

    /**
     * Forwards the service state to the banner for every value. The text is then updated and the
     * pulse layout faded only if both the frame and the pulse layout were found.
     */
    private fun showNavigationPulseView(data: NavPulseViewData) {
        serviceStatusBanner?.accept(data.serviceState)

        // Local copies let the nullable fields be smart-cast inside the check.
        val navActivityFrame = navActivityFrame
        val blockingPulseLayout = blockingPulseLayout
        if (navActivityFrame != null && blockingPulseLayout != null) {
            // Title and message are string resource ids; a null id sets null text, which leaves
            // the view blank.
            pulseTitle?.text = data.title?.let { getString(it) }
            pulseMessage?.text = data.message?.let { getString(it) }

            val transition = Fade().apply {
                duration = resources.getInteger(R.integer.screen_animation).toLong()
                addTarget(blockingPulseLayout)
            }

            // Must run before the visibility change so the transition records the old state,
            // fading only the pulse layout over R.integer.screen_animation milliseconds.
            TransitionManager.beginDelayedTransition(navActivityFrame, transition)

            // Passes !isConnected, so the pulse layout's visibility tracks the absence of a
            // connection.
            blockingPulseLayout.visible(!data.isConnected)
        }
    }

    /**
     * Detaches the destination listener and clears both subscription containers before the
     * activity is torn down.
     */
    override fun onDestroy() {
        navController?.removeOnDestinationChangedListener(destinationChangedListener)

        disposables.clear()
        secondaryDisposables.clear()
        super.onDestroy()
    }

    /**
     * Tries the NavController first; when it is null or cannot go up, the default activity
     * behavior decides.
     */
    override fun onSupportNavigateUp(): Boolean {
        val handled = navController?.navigateUp(appBarConfiguration) ?: false
        return handled || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK clears any existing task's activities, so this
         * activity starts as the root of a fresh task.
         */
        fun createIntent(context: Context): Intent = Intent(context, NavPulseActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
