/*
 * Runs a thermostat installation or a wifi-only setup as a series of screens, one fragment per
 * InstallTag. showNextFragment and showPreviousFragment ask installPathNavigationModel for the
 * neighbouring tag. They pass that tag to showInstallFragment, which builds the fragment, swaps it
 * into the container and records it as currentlyDisplayedFragment; when no tag is left, the
 * activity finishes. Fragments drive the shared chrome through the listener callbacks: title bar,
 * navigation buttons, message banner, progress bar and warning banner. onDestroy disposes
 * subscriptions and clears the shared thermostat, wire picker and navigation state, so a later
 * installation does not inherit them.
 */
package com.velnoren.sensi.install

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.InstallFragmentListener
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.install.models.RegistrationModel
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.ifNotPresent
import com.velnoren.sensi.util.ifPresent
import com.velnoren.sensi.util.setStatusBarPadding
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.extensions.visibleWithSpace
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.ui.SingleClickListener
import com.velnoren.shared.util.capitalized
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * Hosts the installation flow. It handles either a new thermostat installation or a wifi-only setup;
 * the order of the screens is kept in the installPathNavigationModel.
 */

class InstallationActivity : AppCompatActivity(),
    InstallFragmentListener, NextAndPreviousButtonContainer, DIAware {
    /**
     * Kodein finds the container from the nearest context; the `by instance()` properties below
     * resolve through it when first read.
     */
    override val di: DI by closestDI()
    private val provisioningModule: ProvisioningModule by instance()
    private val networkStatusModel by instance<NetworkStatusInterface>()

    /**
     * Holds the installation type, camera flag, completion percentage and the tag sequence that
     * next and previous navigation walk through.
     */
    val installPathNavigationModel: InstallPathNavigationModel by instance()
    val registrationModel: RegistrationModel by instance()

    /**
     * Updated on every showInstallFragment call; being lateinit, reading it before the first
     * screen is shown throws.
     */
    lateinit var installTag: InstallTag
    /**
     * Set by the current screen. The click handlers test `!= false`, so a missing listener or one
     * returning true lets navigation proceed, and only an explicit false keeps the user on the
     * screen.
     */
    override var nextButtonListener: (() -> Boolean)? = null
    override var previousButtonListener: (() -> Boolean)? = null
    lateinit var navButtonContainer: View
    lateinit var titleBar: View
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var messageBannerText: TextView
    lateinit var messageBanner: MaterialCardView
    lateinit var activityVideoLink: TextView
    /**
     * Nullable unlike nextButton: setupTitleBar and onResume use safe calls on it, while helpers
     * such as removeNextAndPreviousButtons dereference it with !!.
     */
    var previousButton: Button? = null
    lateinit var nextButton: Button
    lateinit var cancelButton: Button
    lateinit var cancelDialog: Dialog
    /**
     * Nullable so that setupProgressBar can skip all progress work when this container is absent.
     */
    var progressBarLayout: View? = null
    lateinit var progressBar: LinearProgressIndicator
    lateinit var activityIndicator: LinearLayout

    lateinit var warningBanner: ViewStub
    lateinit var floatingHeader: RelativeLayout
    lateinit var warningBannerMessage: TextView
    lateinit var inflated: View
    lateinit var stubButton: Button

    /**
     * true once the warning banner stub has been inflated
     */
    var stubInflateFlag = false

    private val inAppBrowserLauncher = InAppBrowserLauncher()

    /**
     * Lazy, so provisioningModule is first resolved here; the same instance goes to every fragment
     * constructor and is cleared in resetEmersonThermostat.
     */
    val emersonThermostat: EmersonThermostat by lazy { provisioningModule.emersonThermostat }
    /**
     * Holds the service status subscription made in onCreate; it is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Wrapping the base context with ViewPump must happen here, before any layout is inflated, so
     * its interceptors see every view.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * A new installation gets register_thermostat_cancel_message and any other type gets the wifi
     * message. "Yes" finishes the activity and "No" only closes the dialog. It is rebuilt in
     * setupInstallPathModel because the type held in the model can change after onCreate.
     */
    private fun createCancelDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        var message = R.string.register_thermostat_cancel_wifi_message
        if (installPathNavigationModel.installationType.isNewInstallation()) {
            message = R.string.register_thermostat_cancel_message
        }
        builder.setMessage(resources.getString(message)).setPositiveButton(
            resources.getString(R.string.dialog_yes),
        ) { _, _ ->
            finish()
        }.setNegativeButton(resources.getString(R.string.dialog_no), null)
        cancelDialog = builder.create()
    }

    private fun showInstallFragment(tag: InstallTag) {
        // Lowercasing with Locale.US keeps the event text the same whatever the device language
        // is.
        provisioningModule.analyticsWrapper.addEvent("Navigating to ${tag.toString().lowercase(Locale.US).capitalized()} screen")
        installTag = tag
        // tag.fragmentConstructorLambda is a lambda that creates an InstallFragment
        val fragment = tag.fragmentConstructorLambda.invoke(
            InstallTagFragmentConstructorCallbackData(
                emersonThermostat,
                provisioningModule.wirePickerModel,
            ),
        )

        (currentlyDisplayedFragment as? NextOrPreviousButtonModifier)?.handleNextOrPreviousButtonTeardown(this)
        // No back stack entry is added, so FragmentManager never handles back; the back callback
        // and showPreviousFragment do. commitAllowingStateLoss lets navigation run after state is
        // saved, at the cost of losing this change if the activity is restored.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment,
                fragment,
                tag.name,
            )
            commitAllowingStateLoss()
        }
        (fragment as? NextOrPreviousButtonModifier)?.handleNextOrPreviousButtonSetup(this)
        // The commit above runs asynchronously, so the new fragment's lifecycle callbacks already
        // see it as currentlyDisplayedFragment. For example, the NetworkPasswordFragment check in
        // setupTitleBar relies on this.
        currentlyDisplayedFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity recreated mid installation: start over from the first fragment
        if (supportFragmentManager.fragments.isNotEmpty()) {
            Timber.d("InstallationActivity: InstallationActivity created mid installation process; resetting to first fragment")
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val firstInstallTag = InstallTag.SELECT_PRODUCT
            // Resetting the model before navigating keeps the model's position and the shown
            // screen both at SELECT_PRODUCT.
            resetBackToThisInstallTag(firstInstallTag)
            navigateToTag(firstInstallTag)
        }
        setContentView(R.layout.activity_installation)
        cancelButton = findViewById(R.id.install_cancel_button)
        nextButton = findViewById(R.id.install_button_next)
        previousButton = findViewById(R.id.install_button_previous)
        titleText = findViewById(R.id.install_thermostat_title_bar_text)
        progressBarLayout = findViewById(R.id.install_banner_progress_bar_container)
        progressBar = findViewById(R.id.install_banner_progress_bar)
        messageBanner = findViewById(R.id.message_banner_container)
        subtitleText = findViewById(R.id.install_thermostat_subtitle_text)
        messageBannerText = findViewById(R.id.message_banner_text)
        navButtonContainer = findViewById(R.id.navigation_button_container)
        titleBar = findViewById(R.id.install_title_bar)
        activityIndicator = findViewById(R.id.activity_indicator)
        titleBar.setStatusBarPadding()
        // Pads only the bottom by the navigation bar height (for example 48px becomes a 48px
        // bottom padding) so the buttons stay above the system bar. Returning the insets
        // unconsumed lets other views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(navButtonContainer) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationBars.bottom)
            insets
        }
        activityVideoLink = findViewById(R.id.message_banner_link)
        warningBanner = findViewById(R.id.header_view)
        // A recreated activity has a new, uninflated ViewStub, so the inflate-once flag must start
        // false again.
        stubInflateFlag = false
        FontUtilities.setAllFonts(titleText)
        FontUtilities.setAllFonts(messageBanner)
        FontUtilities.setAllFonts(subtitleText)
        FontUtilities.setAllFonts(messageBannerText)
        FontUtilities.setAllFonts(titleBar)
        FontUtilities.setAllFonts(activityIndicator)
        createCancelDialog()
        // the service status banner is optional in the layout
        findViewById<ServiceStatusBannerLayout>(R.id.service_status_banner)?.let {
            // The banner observes network status on the main thread until onDestroy disposes the
            // subscription.
            disposables.addAll(
                networkStatusModel.networkStatusObservable.onMainThread().subscribe(it),
            )
        }
        // The callback is always enabled, so system back walks back along the install path and
        // finishes only when no previous tag exists.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showPreviousFragment()
                }
            },
        )
    }

    /**
     * Also runs when a configuration change recreates the activity; the new instance then starts
     * again at SELECT_PRODUCT through onCreate or onResume.
     */
    override fun onDestroy() {
        disposables.dispose()
        registrationModel.onDispose()
        resetEmersonThermostat()
        super.onDestroy()
    }

    /**
     * Returning false means no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    /**
     * This is a plain show and hide, not a count: if two network operations overlap, the first
     * onNetworkActivityEnded hides the indicator.
     */
    override fun onNetworkActivityStarted() {
        activityIndicator.visible()
    }

    override fun onNetworkActivityEnded() {
        activityIndicator.visible(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults:
        IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission requests routed through the activity arrive here, so the result is forwarded
        // to the screen that is showing.
        currentlyDisplayedFragment?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )
    }

    override fun onResume() {
        super.onResume()
        // On a fresh start no fragment has been shown yet, so the first screen is created here
        // rather than in onCreate.
        if (currentlyDisplayedFragment == null) {
            showInstallFragment(InstallTag.SELECT_PRODUCT)
        }
        // setOnClickListener replaces any earlier listener, so re-binding on every resume does not
        // stack handlers.
        // A screen's own handler runs first; it returns false to stay on the screen.
        previousButton?.setOnClickListener {
            if (previousButtonListener?.invoke() != false) showPreviousFragment()
        }
    }

    override fun navigateToTag(installTag: InstallTag) {
        showInstallFragment(installTag)
    }

    /**
     * Only FULL installations probe for a camera; other types keep whatever isCameraPresent
     * already held.
     */
    @SuppressLint("UnsupportedChromeOsCameraSystemFeature")
    override fun setupInstallPathModel(installationType: InstallationType) {
        if (installationType == InstallationType.FULL) {
            installPathNavigationModel.isCameraPresent =
                packageManager.hasSystemFeature("android.hardware.camera")
        }
        // The type is stored before the dialog is rebuilt and showNextFragment runs, so both see
        // the chosen path.
        installPathNavigationModel.installationType = installationType
        createCancelDialog()
        showNextFragment()
    }

    override fun setupTitleBar(
        titleBarVisible: Boolean,
        title: String,
        nextVisibility: Boolean,
        previousVisibility: Boolean,
        nextEnabled: Boolean,
        previousEnabled: Boolean,
    ) {
        // visibility flags map to VISIBLE or GONE, so hidden views take no space in the layout.
        titleBar.visibility = if (titleBarVisible) View.VISIBLE else View.GONE
        titleText.text = title
        previousButton?.visibility = if (previousVisibility) View.VISIBLE else View.GONE
        previousButton?.isEnabled = previousEnabled
        nextButton.visibility = if (nextVisibility) View.VISIBLE else View.GONE
        enableNextButton(nextEnabled)

        // Check if the current fragment is a NetworkPasswordFragment
        if (currentlyDisplayedFragment is NetworkPasswordFragment) {
            // If it is, use the join network label
            nextButton.setText(R.string.join_network_button)
        } else {
            // Otherwise, use the default next label
            nextButton.setText(R.string.install_next_button)
        }

        // Check the current title to apply custom button configurations
        when {
            // Screens are recognised by their localized title. The three matched titles hide the
            // navigation container and change the cancel label; for example, the room_sensor title
            // gives a hidden container and a cancel button reading done_label.
            title == resources.getString(R.string.install_thermostat_add_thermostat_title) -> {
                hideNavigationButtonContainer()
                cancelButton.text = getString(R.string.close)
            }
            title == resources.getString(R.string.install_thermostat_sidebar_label) -> {
                hideNavigationButtonContainer()
                cancelButton.text = getString(R.string.cancel_label)
            }
            title == getString(R.string.room_sensor) -> {
                hideNavigationButtonContainer()
                cancelButton.text = getString(R.string.done_label)
            }
            else -> {
                // Only this branch rebinds the next click handler and shows the container again,
                // undoing any hiding left by an earlier screen.
                cancelButton.text = getString(R.string.cancel_label)
                nextButton.setOnClickListener(SingleClickListener { if (nextButtonListener?.invoke() != false) showNextFragment() })
                navButtonContainer.visibility = View.VISIBLE
            }
        }

        // Set the cancel click listener for the cancel button
        cancelButton.setOnClickListener {
            // Cancel always asks for confirmation, using whichever dialog createCancelDialog built
            // last.
            cancelDialog.show()
        }
    }

    /**
     * ViewModels are cleared as well, so screens reached again after the reset build their state
     * from scratch.
     */
    fun resetBackToThisInstallTag(installTag: InstallTag) {
        viewModelStore.clear()
        installPathNavigationModel.resetBackToThisInstallTag(installTag)
    }

    /**
     * Clears the wire picker, thermostat data, navigation path and ViewModels, in that order.
     */
    fun resetEmersonThermostat() {
        provisioningModule.wirePickerModel.reset()
        emersonThermostat.clear()
        installPathNavigationModel.clear()
        viewModelStore.clear()
    }

    override fun setupMessageBanner(
        visibility: Boolean,
        bannerConditionMet: Boolean,
        showMessageIfConditionMet: String?,
        showMessageIfConditionNotMet: String?,
        bannerBackgroundId: Int,
        linkIncluded: Boolean,
        linkMessage: String?,
        linkLocation: String?,
    ) {
        // The text and colour are applied only while the banner is visible; hiding it leaves the
        // previous content in place.
        messageBanner.visibleWithSpace(visibility)
        if (visibility) {
            val statusColor = ContextCompat.getColor(this, bannerBackgroundId)
            messageBanner.setCardBackgroundColor(ColorStateList.valueOf(statusColor))
            // The text is chosen by bannerConditionMet: when it is false the not-met message is
            // shown, otherwise the met message.
            messageBannerText.text =
                if (!bannerConditionMet) showMessageIfConditionNotMet else showMessageIfConditionMet
        }
        activityVideoLink.visible(linkIncluded)
        if (linkIncluded) {
            activityVideoLink.text = linkMessage
            activityVideoLink.setOnClickListener {
                // linkLocation is parsed only when the link is tapped, not when the banner is set
                // up.
                inAppBrowserLauncher.launchURL(this, Uri.parse(linkLocation))
            }
        }
    }

    override fun showMessageBanner(visibility: Boolean) {
        messageBanner.visible(visibility)
    }

    override fun setupProgressBar(visibility: Boolean) {
        progressBarLayout?.let {
            it.visible(visibility)
            // Takes the completion percentage from the navigation model and animates to it.
            progressBar.setProgressCompat(installPathNavigationModel.percentageComplete, true)
        }
    }

    override fun setupSubtitleBar(subtitle: String?, visibility: Boolean) {
        subtitleText.visible(visibility)
        // The text is assigned even when the subtitle is hidden, so it is ready if the subtitle is
        // shown later.
        subtitleText.text = subtitle
    }

    fun enableNextButton(enabled: Boolean) {
        nextButton.isEnabled = enabled
        // A disabled next button is drawn at half opacity; an enabled one at full.
        nextButton.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Despite the name, this sets the next button's enabled state and opacity, not its visibility,
     * and it always hides the previous button; isVisible must not be null.
     */
    fun updateNextButtonVisibility(isVisible: Boolean?) {
        previousButton!!.visibility = View.GONE
        nextButton.isEnabled = isVisible!!
        nextButton.alpha = if (isVisible) 1f else 0.5f
    }

    fun removeNextAndPreviousButtons() {
        previousButton!!.visibility = View.GONE
        nextButton.visibility = View.GONE
    }

    fun hideNavigationButtonContainer() {
        navButtonContainer.visibility = View.GONE
    }

    fun showNextAndPreviousButtons() {
        previousButton!!.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE
    }
    fun updateNextButtonTextOnRegistrationSuccessFragment() {
        previousButton!!.visibility = View.GONE
        nextButton.setText(R.string.start_using_sensi)
    }
    /**
     * Flips the container between GONE and VISIBLE; INVISIBLE is treated as shown and becomes
     * GONE.
     */
    fun toggleNavigationViewContainer() {
        if (navButtonContainer.visibility == View.GONE) {
            navButtonContainer.visibility = View.VISIBLE
        } else {
            navButtonContainer.visibility = View.GONE
        }
    }

    fun nextButtonEnabled(): Boolean {
        return nextButton.isEnabled
    }

    fun previousButtonEnabled(): Boolean {
        return previousButton!!.isEnabled
    }

    /**
     * A null next tag marks the end of the path: the caller gets RESULT_OK with an empty Intent
     * and the activity finishes.
     */
    fun showNextFragment() {
        dismissKeyboard()
        installPathNavigationModel.nextTag()?.let { showInstallFragment(it) } ?: run {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    fun showPreviousFragment() {
        dismissKeyboard()
        // With no previous tag the activity finishes without setting a result, so the caller gets
        // Android's default RESULT_CANCELED unless a result was set earlier.
        installPathNavigationModel.previousTag()
            .ifPresent { navigateToTag(it) }
            .ifNotPresent { finish() }
    }

    /**
     * Inflates the warning banner stub ('header_view' in activity_installation.xml) on first use
     * and shows or hides it.
     */
    fun setBannerVisible(
        visibility: Boolean,
        message: String,
        buttonText: String,
        backgroundColor: Int,
        openAppURL: Boolean,
    ) {
        // The stub can inflate only once, so the inflated views are cached and the flag guards
        // later calls. After inflation, setting the ViewStub's visibility is applied to the
        // inflated view, which is why warningBanner.visible still hides and shows it.
        if (!stubInflateFlag) {
            inflated = warningBanner.inflate()
            floatingHeader = inflated.findViewById(R.id.floating_header)
            floatingHeader.setOnClickListener {
                warningBanner.visible(false)
            }
            floatingHeader.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
            warningBannerMessage = inflated.findViewById(R.id.header_text_view)
            warningBannerMessage.text = message
            stubButton = inflated.findViewById(R.id.header_dismiss_button)
            stubInflateFlag = true
        }
        warningBanner.visible(visibility)
        if (visibility) {
            // Colour, message and button text are reapplied on every visible call, because the
            // first-inflation block runs only once.
            floatingHeader.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
            warningBannerMessage.text = message
            stubButton.text = buttonText
            stubButton.setOnClickListener {
                warningBanner.visible(false)
            }
            // Posting waits until layout has measured the height. A 120px banner, for example,
            // starts at translationY -120 and slides down to 0.
            inflated.post {
                inflated.translationY = (inflated.height * -1).toFloat()
                inflated.animate().translationY(0f)
            }
        }
    }

    /**
     * fragment currently shown in the installation flow
     */
    var currentlyDisplayedFragment: InstallFragment? = null
}
