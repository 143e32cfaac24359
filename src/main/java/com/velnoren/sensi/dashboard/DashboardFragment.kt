/*
 * Runs the home dashboard, which shows the user's thermostats and spotlight cards in one
 * RecyclerView or a pulse placeholder when the thermostat list is empty. onViewCreated builds the
 * list from two adapters and subscribes to the view model and the network service model. A
 * combined thermostat-and-card stream drives the adapters and decides which view is visible. The
 * fragment also handles the toolbar menu and adapter callbacks, and it shows alert dialogs on the
 * view model's signals. Each subscription goes into one CompositeDisposable that onDestroyView
 * clears, and the list scroll state is saved there and restored once on the next non-empty list.
 */
package com.velnoren.sensi.dashboard

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.common.then
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.SpotlightType
import com.velnoren.sensi.dashboard.adapters.SpotLightAdapterInterface
import com.velnoren.sensi.dashboard.adapters.SpotlightCardAdapter
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.install.fragments.connection.ApplicationSettingContract
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.storage.SharedPrefsBase
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.VersionChecker
import com.velnoren.sensi.util.createBundle
import com.velnoren.sensi.util.date.OffsetDateTimeProviderInterface
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.sensi.util.extensions.navigateSafely
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.sensi.util.recyclerview.OffsetItemDecoration
import com.velnoren.shared.LocaleDefinitions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.net.URL

import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import timber.log.Timber

import unnamed.AppSettingsClickListener
import unnamed.DialogButtonClickListener
import unnamed.DialogConfirmListener
import unnamed.DialogDismissListener
import unnamed.VerifyPasswordFlowCollector

class DashboardFragment : Fragment(),
    DIAware,
    CardViewAdapter.DashBoardListener,
    SpotLightAdapterInterface {

    override val di: DI by closestDI()

    private var recyclerView: RecyclerView? = null

    private lateinit var layoutManager: LinearLayoutManager

    private var pulseLinearLayout: LinearLayout? = null
    private var emptyThermostatListMessage: LinearLayout? = null
    private val compositeDisposable: CompositeDisposable by instance()
    private val serviceStateModel: NetworkServiceModel by instance()
    internal val loginModel: LoginModelInterface by instance()
    /**
     * The fragment itself is passed as the DashBoardListener argument, so the card adapter calls
     * back into the callbacks below.
     */
    private val cardViewAdapter: CardViewAdapter by instance<CardViewAdapter.DashBoardListener, CardViewAdapter>(arg = this)
    private val analyticsWrapper by instance<IAnalyticsWrapper>()
    private val sharedPrefsBase by instance<SharedPrefsBase>(Storage.STORAGE)
    private val versionChecker by instance<VersionChecker>()

    private val versionProvider by instance<VersionProvider>()

    private val permissionHelper by instance<IPermissionHelperWrapper>()

    private val dateProvider by instance<OffsetDateTimeProviderInterface>()

    /**
     * This launcher opens the help page and spotlight offer links in the in-app browser instead of
     * navigating inside the app.
     */
    private val inAppBrowserLauncher = InAppBrowserLauncher()

    /**
     * Set in onDestroyView and consumed once by showPulseScreenOrThermostatList, so scroll
     * position survives the view being rebuilt while the fragment stays alive.
     */
    private var savedLayoutManagerState: Parcelable? = null
    /**
     * Whether this is null is the only record of the spotlight collapse state; it starts attached,
     * and toggleSpotlightCards removes it or adds a fresh one.
     */
    private var offsetItemDecoration: OffsetItemDecoration? = OffsetItemDecoration()

    lateinit var viewModel: DashboardFragmentViewModel

    private lateinit var notificationPermissionContract: ActivityResultLauncher<Array<String>>

    private lateinit var spotLightAdapter: SpotlightCardAdapter
    private lateinit var appSettingsLauncher: ActivityResultLauncher<Unit>

    /**
     * Registers the notification permission launcher and the application settings launcher
     * with this fragment's [androidx.activity.result.ActivityResultRegistry].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both result callbacks are empty, so the outcome of the permission prompt and the
        // settings screen is not read here.
        notificationPermissionContract = permissionHelper.registerForPermissionsResult(this) { }
        appSettingsLauncher = registerForActivityResult(ApplicationSettingContract()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, not once per view, so its cards and
        // collapse state outlive onDestroyView.
        spotLightAdapter = SpotlightCardAdapter(this, sharedPrefsBase, dateProvider, analyticsWrapper)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sensi_navigation_toolbar_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every handled branch returns true; an unknown id is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_thermostat -> {
                navigateTo(R.id.action_installation)
                return true
            }

            R.id.sensi_help -> {
                analyticsWrapper.addEvent("Chatbot_Icon_Clicked_Dashboard")
                // If navigateSafely gives back null, nothing is opened and control falls out of
                // the when to the final return true.
                val navigateSafely = findNavController().navigateSafely(R.id.dashboardFragment)
                if (navigateSafely != null) {
                    navigateSafely.navigate(DashboardFragmentDirections.actionDashboardFragmentToChatbotWebViewFragment())

                    return true
                }
            }

            R.id.account_info -> {
                navigateTo(R.id.action_personal_info)
                return true
            }

            R.id.email_pref -> {
                navigateTo(R.id.action_email_pref)
                return true
            }

            R.id.energy_programs -> {
                navigateTo(R.id.action_dashboard_to_energyPrograms)
                return true
            }

            R.id.smart_integrations -> {
                navigateTo(R.id.action_dashboard_to_smart_integrations)
                analyticsWrapper.addEvent("View Smart Integrations")
                return true
            }

            R.id.help_center -> {
                // When the fragment has no context, the branch skips the launch and still reaches
                // the final return true.
                context?.apply {
                    inAppBrowserLauncher.launchURL(this, Uri.parse("https://help.example/en-us/support"))
                    return true
                }

            }

            R.id.feedback -> {
                navigateTo(R.id.action_feedback)
                return true
            }

            R.id.delete_account -> {
                showDeleteAccountDialog()
                return true
            }

            R.id.logout -> {
                activity?.apply {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.ec_logout_title)
                        .setMessage(R.string.ec_logout_body)
                        .setPositiveButton(R.string.ok_label, DialogConfirmListener(2, this@DashboardFragment, this))
                        .setNegativeButton(R.string.cancel_label, null)
                        .create()
                        .show()
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only by the help and help-center branches when their navigation or launch could
        // not run, so the menu click is still counted as handled.
        return true
    }

    /************************************************************************************************
     *                                          Callbacks
     ***********************************************************************************************/
    override fun clickNotificationSettings() {
        navigateTo(R.id.action_email_pref)
    }

    override fun onItemClick(thermostat: Thermostat) {
        // The destination check makes a second tap a no-op once navigation has already left the
        // dashboard, since the action only exists from the dashboard destination.
        findNavController().takeIf { it.currentDestination?.id == R.id.dashboardFragment }?.navigate(
            R.id.action_dashboard_to_environmental_control, createBundle(ECFragmentModel.create(thermostat))
        )
    }

    override fun contractorModeClicked() {
        Timber.d("DashboardFragment.contractorModeClicked")
        findNavController().takeIf { it.currentDestination?.id == R.id.dashboardFragment }?.navigate(
            viewModel.isContractorRegistered().then(R.id.action_contractor_mode_landing) ?: R.id.action_contractor_registration
        )
    }

    /**
     * The checks run in order: a Solicitation with no URL only logs an error, any other card with
     * a URL opens it in the browser, and a card with no URL navigates to energy programs.
     */
    override fun acceptedOfferPressed(url: URL?, type: SpotlightType) {
        context?.apply {
            if (type == SpotlightType.Solicitation && url == null) {
                Timber.e("Solicitation was missing url, skipping url launch")
                return
            }

            if (url != null) {
                inAppBrowserLauncher.launchURL(this, Uri.parse(url.toString()))
                return
            }

            activity?.apply {
                // The energy programs screen gets an empty environmental-control model whose title
                // is the localized energy programs string, since no thermostat is involved.
                val bundle = createBundle(ECFragmentModel.createEmpty(getString(R.string.energy_programs)))
                findNavController().takeIf { it.currentDestination?.id == R.id.dashboardFragment }?.navigate(
                    R.id.action_dashboard_to_energyPrograms, bundle
                )
            }
        }
    }

    fun showDeleteAccountDialog() {
        Timber.d("DashboardFragment.showDeleteAccountDialog: Showing verify password dialog")
        context?.apply {
            // Inflated with no parent because the dialog hosts it; the same view object is handed
            // to both the dialog and its confirm listener.
            val dialogView: View = layoutInflater.inflate(R.layout.dialog_confirm_password_entry, null)
            MaterialAlertDialogBuilder(this)
                .setView(dialogView)
                .setTitle(LocaleDefinitions.VERIFY_PASSWORD_CONFIRM_PASSWORD_TITLE.getLocalizedValue())
                .setMessage(LocaleDefinitions.VERIFY_PASSWORD_CONFIRM_PASSWORD_MESSAGE.getLocalizedValue())
                .setPositiveButton(R.string.ok_label, DialogConfirmListener(1, dialogView, this@DashboardFragment))
                .setNegativeButton(R.string.cancel_label, null)
                .show()
        }
    }

    /**
     * Retry reopens the password dialog from showDeleteAccountDialog, so the user can try again in
     * a loop until they cancel.
     */
    internal fun showErrorConfirmingPasswordDialog(title: String, message: String) {
        context?.apply {
            MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.retry) { _, _ ->
                    showDeleteAccountDialog()
                }
                .setNegativeButton(R.string.cancel_label, null)
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dashboard_layout, container, false)

    override fun onDestroyView() {
        // layoutManager is lateinit and only set in onViewCreated, so this relies on that having
        // run for this view.
        savedLayoutManagerState = layoutManager.onSaveInstanceState()
        // clear, unlike dispose, leaves the container usable, so onViewCreated can add new
        // subscriptions when the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        // A new layout manager is made for each view, which is why scroll state is carried over
        // through savedLayoutManagerState and not kept on the manager.
        layoutManager = LinearLayoutManager(context)

        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = this@DashboardFragment.layoutManager
            // ConcatAdapter puts the card adapter's items first and the spotlight cards after
            // them, so spotlight positions follow the thermostat list.
            adapter = ConcatAdapter(cardViewAdapter, spotLightAdapter)
            offsetItemDecoration?.let {
                addItemDecoration(it)
            }
            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations stops rows from cross-fading each time the
                // adapters are updated with new lists.
                supportsChangeAnimations = false
            }
        }



        pulseLinearLayout = view.findViewById(R.id.pulse_linear_layout)
        emptyThermostatListMessage = view.findViewById(R.id.empty_thermostat_list_message)

        // The new-feature dialog shows once per announced version, when the build enables it.
        if (versionChecker.shouldShowFeatureDialog()) {
            // The stored version is updated before navigating, so the dialog is not offered again
            // even if the navigation is dropped by the destination check.
            versionChecker.updateFeatureDialogVersion()
            navigateTo(R.id.action_new_feature_dialog)
        }

        // The provider is scoped to the fragment, so the same view model is given back after the
        // view is rebuilt, while these subscriptions are made again each time.
        with(ViewModelProvider(this).get(DashboardFragmentViewModel::class.java)) {
            compositeDisposable.addAll(
                isContractor.observeOn(AndroidSchedulers.mainThread()).subscribe(this@DashboardFragment::setIsContractorMode,
                    { Timber.e(it) }
                ),

                serviceReminderObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(::displayAlert, { Timber.e(it) }),

                geofencingAlertObservable.observeOn(AndroidSchedulers.mainThread()).filter { versionProvider.isAndroid11AndAbove() }
                    .subscribe(::displayGeofencingAlert, { Timber.e(it) })
            )

            // contractorModeClicked reads this lateinit property, so a contractor tap can only
            // work after onViewCreated has run once.
            viewModel = this

            // The verify-password collector is tied to the view lifecycle at STARTED, not to the
            // disposable container, so clearing the container does not stop it.
            viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) {
                launch {
                    viewModel.verifyPasswordFlow.collect(VerifyPasswordFlowCollector(this@DashboardFragment))
                }
            }

            // combineLatest emits only after every source has emitted once, so the empty starting
            // list lets thermostats show before spotlight cards arrive. Each emission hands the
            // latest cards to the spotlight adapter and the latest thermostat list to the cards.
            val spotlightCardObservable = spotlightCards.startWith(listOf<SpotlightCard>())

            compositeDisposable.add(
                Observable
                    .combineLatest(serviceStateModel.thermostatObservable, spotlightCardObservable) { list: List<@JvmSuppressWildcards Thermostat>, cards: List<SpotlightCard> ->
                        list to cards
                    }
                    .onMainThread()
                    .subscribe { (list, cards) ->
                        spotLightAdapter.setSpotlightCards(cards)
                        // Cards are set before the thermostat list, so the spotlight adapter is
                        // current before the card adapter changes and layout state is restored.
                        showPulseScreenOrThermostatList(list)
                    }
            )
        }
    }

    /************************************************************************************************
     *                                           Other
     ***********************************************************************************************/
    private fun setIsContractorMode(isContractor: Boolean) {
        // The contractor card sits ahead of the thermostat cards while contractor mode is on.
        cardViewAdapter.contractorMode(isContractor)
    }

    /**
     * A zero id or a missing activity shows nothing. Only the notification nag and the Google Play
     * nag ids build a dialog, and any other id makes the run block return null so no dialog is
     * created.
     */
    fun displayAlert(@StringRes msgId: Int) {
        with(activity) {
            if (0 == msgId || null == this) return@with

            MaterialAlertDialogBuilder(this)
                .run {
                    when (msgId == R.string.system_notification_not_enabled_nag_message) {
                        true -> {
                            // On Android 13 and later the rationale check decides what happens. A
                            // false result launches the POST_NOTIFICATIONS request and shows no
                            // dialog, and a true result shows the settings dialog. On older
                            // versions the dialog is always shown.
                            val shouldDisplayPermissionStatement = when (versionProvider.isAndroid13AndAbove()) {
                                true -> {
                                    val hasAlwaysDenied =
                                        permissionHelper.shouldShowRequestPermissionRationale(this@DashboardFragment, Manifest.permission.POST_NOTIFICATIONS)

                                    if (!hasAlwaysDenied) permissionHelper.launchPermissionResult(notificationPermissionContract, arrayOf(Manifest.permission.POST_NOTIFICATIONS))

                                    hasAlwaysDenied
                                }

                                false -> true
                            }

                            when (shouldDisplayPermissionStatement) {
                                true -> {
                                    // Settings opens the app's settings page through
                                    // appSettingsLauncher, while Ignore and dismiss use their
                                    // listeners with the ids shown.
                                    setTitle(R.string.google_play_not_enabled_nag_title)
                                        .setMessage(msgId)
                                        .setPositiveButton(R.string.settings) { _, _ ->
                                            appSettingsLauncher.launch(Unit)
                                        }
                                        .setNegativeButton(R.string.ignore_label, DialogButtonClickListener(1))
                                        .setOnDismissListener(DialogDismissListener(this@DashboardFragment, 1))
                                }

                                false -> {
                                    null
                                }
                            }
                        }

                        false -> {
                            when (msgId == R.string.google_play_not_enabled_nag_message) {
                                true -> {
                                    // This nag has only an OK button and uses dismiss id 2, while
                                    // the notification nag uses 1.
                                    setTitle(R.string.google_play_not_enabled_nag_title)
                                        .setMessage(msgId)
                                        .setPositiveButton(R.string.ok_label, DialogButtonClickListener(1))
                                        .setOnDismissListener(DialogDismissListener(this@DashboardFragment, 2))
                                }

                                false -> {
                                    // No-op
                                    null
                                }
                            }
                        }
                    }
                }?.create()?.show()
        }
    }

    private fun displayGeofencingAlert(displayWarning: Boolean) {
        // A false signal is ignored, so the view model can emit false without any dialog
        // appearing.
        if (!displayWarning) return

        activity?.apply {
            // isAndroid12And is either true or null, so the check below picks the API 31 wording
            // on Android 12 and later and the general wording on older versions.
            val isAndroid12And = true.takeIf { versionProvider.isAndroid12AndAbove() }
            val messageResource = when (null != isAndroid12And) {
                true -> R.string.location_required_geofencing_message_api_31
                false -> R.string.location_required_geofencing_message
            }
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.location_required_geofencing_title)
                .setMessage(messageResource)
                .setPositiveButton(R.string.ok_label, AppSettingsClickListener(this, 1))
                .setNegativeButton(R.string.cancel_label, DialogButtonClickListener(1))
                .setOnDismissListener(DialogDismissListener(this@DashboardFragment, 0))
                .create()
                .show()
        }
    }

    fun navigateTo(@IdRes resId: Int) {
        // Used by every menu item and callback, so every navigation from this fragment is silently
        // skipped unless the dashboard is the current destination.
        findNavController().takeIf { it.currentDestination?.id == R.id.dashboardFragment }?.navigate(resId)
    }

    private fun navigateAction(@IdRes resId: Int): Boolean {
        navigateTo(resId)
        return true
    }

    private fun showPulseScreenOrThermostatList(thermostatList: List<Thermostat>?) {
        // The when has three outcomes: a non-empty list shows the cards, an empty list shows the
        // pulse placeholder, and a null list leaves the views as they are.
        when (thermostatList?.isNotEmpty()) {
            true -> {
                pulseLinearLayout?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE

                // The list is given to the adapter before the saved state is restored, so the
                // restored scroll offset has rows to apply to.
                cardViewAdapter.setThermostatsList(thermostatList)

                savedLayoutManagerState?.let {
                    layoutManager.onRestoreInstanceState(it)
                    // Cleared after one use, so later emissions do not jump the list back to the
                    // old position.
                    savedLayoutManagerState = null
                }

            }

            false -> {
                pulseLinearLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            }

            null -> null
        }
    }

    override fun toggleSpotlightCards(index: Int) {
        recyclerView?.apply {
            // Toggling happens when index is 0, or when the decoration is attached and index is
            // below itemCount minus 1. For example, with 4 spotlight cards and the decoration
            // attached, indexes 0 to 2 toggle and 3 does nothing. With it removed, only index 0
            // toggles.
            if (index == 0 || (null != offsetItemDecoration && index < spotLightAdapter.itemCount - 1)) {
                val transition = ChangeBounds().apply {
                    // The 200 ms bounds transition leaves out the contractor and thermostat card
                    // views, so only the spotlight rows animate.
                    duration = 200
                    excludeTarget(R.id.contractor_card, true)
                    excludeTarget(R.id.dashboard_card_view, true)
                }

                TransitionManager.beginDelayedTransition(this, transition)

                offsetItemDecoration?.let {
                    removeItemDecoration(it)
                    offsetItemDecoration = null
                } ?: run {
                    // A new decoration is created each time it is put back, since the old one was
                    // dropped when the field was set to null.
                    offsetItemDecoration = OffsetItemDecoration().also { addItemDecoration(it) }
                }

                // The adapter gets true while the decoration is attached after the toggle and
                // false while it is removed, which keeps its state in step with the field.
                spotLightAdapter.setCollapsedState(null != offsetItemDecoration)
                scheduleLayoutAnimation()
            }
        }
    }
}
