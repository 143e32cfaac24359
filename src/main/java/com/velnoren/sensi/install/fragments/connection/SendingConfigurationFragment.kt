/*
 * Runs the install step that sends the HVAC configuration to the thermostat and reacts to the
 * progress states that come back. When the view is created, it picks a view model based on whether
 * the current thermostat type is Bluetooth capable. It then subscribes to that view model's
 * view-data stream on the main thread and starts sendHvacConfiguration on an io thread. Each
 * emitted state goes to determineConnectionState, which toggles the online and offline groups and
 * then starts Wi-Fi provisioning, shows an error dialog, or ends the step through finishSending.
 * All subscriptions share one CompositeDisposable that is cleared with the view.
 */
package com.velnoren.sensi.install.fragments.connection

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallTag
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationBluetoothViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationBluetoothViewModelProviderFactory
import com.velnoren.sensi.install.fragments.connection.viewModels.AlreadyRegistered
import com.velnoren.sensi.install.fragments.connection.viewModels.BeginWifiProvisioning
import com.velnoren.sensi.install.fragments.connection.viewModels.Complete
import com.velnoren.sensi.install.fragments.connection.viewModels.ConfigurationFragmentViewData
import com.velnoren.sensi.install.fragments.connection.viewModels.Connected
import com.velnoren.sensi.install.fragments.connection.viewModels.Disconnected
import com.velnoren.sensi.install.fragments.connection.viewModels.KickOffToInternetConnection
import com.velnoren.sensi.install.fragments.connection.viewModels.ViewDataError
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationFragmentViewModelInterface
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.setNavigationBarPadding
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

@Suppress("UNUSED_PARAMETER")
class SendingConfigurationFragment : InstallFragment(), DIAware {

    /**
     * The dependencies below are resolved lazily from the nearest DI container, so each is fetched
     * only on first use.
     */
    override val di: DI by closestDI()
    private val versionProvider: VersionProvider by instance()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val emersonThermostat: EmersonThermostat by instance()
    private val inAppBrowserLauncher = InAppBrowserLauncher()

    /**
     * Holds both the view-data subscription and the one-shot send subscription, so a single
     * clear() stops both.
     */
    private val disposables = CompositeDisposable()
    /**
     * These strings are read lazily because getString needs the fragment attached to a context,
     * and reading them before onAttach would throw.
     */
    private val title: String by lazy { getString(R.string.connect_sensi_thermostat_title) }
    private val header: String by lazy { getString(R.string.default_banner_title) }
    private val subtitle: String by lazy { getString(R.string.configuring_thermostat) }
    private val message: String by lazy { getString(R.string.default_welcome_message) }

    private var installWarningText: TextView? = null
    private var onlineGroup: Group? = null
    private var offlineGroup: Group? = null
    /**
     * Assigned only when the host is an InstallationActivity. onViewCreated and finishSending read
     * it unconditionally, so any other host throws UninitializedPropertyAccessException at those
     * points.
     */
    lateinit var installationActivity: InstallationActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_reconnect_to_sensi_wifi,
            container,
            false
        )
    }

    /**
     * Subscriptions live until the fragment's view is destroyed. clear() disposes them
     * and leaves the container reusable.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A second clear() after onDestroyView has no effect, because clearing an empty container
        // does nothing.
        disposables.clear()
        super.onDestroy()
    }

    @SuppressLint("InlinedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentView = view.findViewById<View>(R.id.reconnect_to_wifi_parent)
        parentView.setNavigationBarPadding()
        installWarningText = view.findViewById(R.id.install_warning_text)
        onlineGroup = view.findViewById(R.id.online)
        offlineGroup = view.findViewById(R.id.offline)

        //region navigation_buttons
        val nextButton = view.findViewById<MaterialButton>(R.id.connected_to_sensi_wifi)
        nextButton?.setOnClickListener {}
        //endregion navigation_buttons

        installFragmentListener?.apply {
            this.setupTitleBar(true, title, false, false, false, false)
            this.setupProgressBar(true)
            this.setupMessageBanner(false, false, "", "", 0, false, "", "")
            this.setupSubtitleBar(subtitle, true)
        }

        installationActivity.toggleNavigationViewContainer()

        installWarningText?.text = activity?.getString(R.string.configure_thermostat_were_setting_up_your_thermostat)

        // This is null when sensiType is null. Otherwise it is a plain view model for
        // non-Bluetooth thermostats, or a Bluetooth view model built by a factory that receives
        // the activity's installPathNavigationModel. Both are scoped to this fragment, so a
        // re-created view gets the same instance back.
        val sendingConfigurationFragmentViewModelInterface : SendingConfigurationFragmentViewModelInterface? = emersonThermostat.sensiType?.run {
            if (!this.isBluetoothCapable) {
                ViewModelProvider(this@SendingConfigurationFragment).get(SendingConfigurationFragmentViewModel::class.java)
            } else {
                val sendingConfigurationBluetoothViewModelProviderFactory = SendingConfigurationBluetoothViewModelProviderFactory(installationActivity.installPathNavigationModel)
                ViewModelProvider(this@SendingConfigurationFragment, sendingConfigurationBluetoothViewModelProviderFactory)
                        .get(SendingConfigurationBluetoothViewModel::class.java)
            }
        }

        if (sendingConfigurationFragmentViewModelInterface != null) {
            // This subscription is made before the send starts, so state changes reach
            // determineConnectionState on the main thread, where views can be touched. Errors are
            // only logged, and an error also ends the subscription, so no later states arrive.
            disposables.add(sendingConfigurationFragmentViewModelInterface.viewDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::determineConnectionState,
                        { throwable ->
                            Timber.d(throwable, "configurationFragmentViewModel.viewDataObservable observeOn ERROR %s", throwable.message)
                        }
                )
            )

            // Observable.just(Unit) serves only to move onto the io scheduler, so
            // sendHvacConfiguration runs off the main thread, once per view creation.
            disposables.addAll(
                Observable.just(Unit)
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { sendingConfigurationFragmentViewModelInterface.sendHvacConfiguration() },
                        { Timber.e(it, "SendingConfigurationFragment: viewModel.initializeInstallation error!") }
                    )
            )
        } else {
            // Without a thermostat type there is no view model to choose. The back stack is reset
            // to product selection and the user is sent there, skipping the rest of setup.
            Timber.d("SendingConfigurationFragment: emersonThermostat.sensiType is null; returning to product select screen")
            val selectProductTag = InstallTag.SELECT_PRODUCT
            installationActivity.resetBackToThisInstallTag(selectProductTag)
            installationActivity.navigateToTag(selectProductTag)
            return
        }

    }

    /**
     * Exactly one of the online and offline groups is visible for any state.
     */
    private fun determineConnectionState(viewData: ConfigurationFragmentViewData) {
        // Any state other than Disconnected, including errors and Complete, shows the online
        // group.
        val disconnected = viewData is Disconnected
        onlineGroup?.visibility = if (disconnected) View.GONE else View.VISIBLE
        offlineGroup?.visibility = if (disconnected) View.VISIBLE else View.GONE
        when (viewData) {
            // BeginWifiProvisioning is matched by equality rather than by type. It passes the
            // install type, the subtitle and the welcome message to the thermostat to start
            // provisioning.
            BeginWifiProvisioning -> emersonThermostat.executeProvisioning(
                EmersonThermostat.ProvisioningParameters(installationActivity.installPathNavigationModel.installationType, subtitle, message))
            is Disconnected, is Connected -> Timber.d("SendingConfigurationFragment.viewModel:$viewData")
            is ViewDataError -> {
                Timber.e("SendingConfigurationFragment.viewModel:$viewData")
                // Falls back to the wrong-password string when the message is null or blank. A
                // blank message makes takeUnless return null, and a null message passes through as
                // null. For example, "  " or null both yield the resource string, while "Timeout"
                // is shown as is.
                val text = viewData.message.takeUnless { it?.isBlank() == true } ?: activity?.getString(
                    R.string.configure_thermostat_wrong_password_provisioning)
                // No dialog appears if the fragment is detached. Any dismissal, including Try
                // again with its null listener, runs the dismiss listener and finishes the
                // activity. Need help first opens the contact page in the in-app browser.
                activity?.let { activity ->
                    installWarningText?.text = activity.getString(R.string.configure_thermostat_wrong_password_provisioning)
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(R.string.configure_thermostat_wrong_password_provisioning_error)
                        .setMessage(text)
                        .setPositiveButton(R.string.try_again, null)
                        .setNegativeButton(R.string.need_help) { _, _ ->
                            inAppBrowserLauncher.launchURL(activity, Uri.parse(activity.getString(R.string.contact_us_url)))
                        }
                        .setOnDismissListener { activity.finish() }
                        .create()
                        .show()
                }
            }
            is KickOffToInternetConnection -> installWarningText?.text = activity?.getString(R.string.configure_thermostat_provisioning_complete)
            is AlreadyRegistered -> {
                // Records the already-registered outcome on the shared navigation model, then
                // leaves the step the same way Complete does.
                installationActivity.installPathNavigationModel.thermostatAlreadyRegistered()
                finishSending()
            }
            is Complete -> finishSending()
            else -> Unit
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    fun finishSending() {
        // Each install type logs its own analytics event before moving on. For example,
        // WIRES_AND_CONNECT logs Provisioned_New_Install_Is_Mounted.
        when(installationActivity.installPathNavigationModel.installationType) {
            InstallationType.FULL -> {
                analyticsWrapper.addEvent("Provisioned_New_Install_Not_Mounted")
            }
            InstallationType.CONNECT -> {
                analyticsWrapper.addEvent("Provisioned_Connect_to_Wifi")
            }
            InstallationType.WIRES_AND_CONNECT -> {
                analyticsWrapper.addEvent("Provisioned_New_Install_Is_Mounted")
            }
        }
        Timber.d("SendingConfigurationFragment: Clearing viewModel store")
        // Clears the activity's ViewModelStore, which calls onCleared on each stored ViewModel, so
        // later steps get new instances rather than ones left over from this step.
        installationActivity.viewModelStore.clear()
        installationActivity.showNextFragment()
    }
}
