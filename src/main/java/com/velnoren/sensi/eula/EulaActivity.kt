/*
 * Shows the terms and conditions page in a WebView and collects the alerts and offers opt-in
 * choices before the user agrees. The EulaModel is built in onCreate from the REGISTER_MODE extra.
 * It pushes OptIn values that set the country selector and both switches, and segment taps are
 * passed back to it. On agree, ACCEPT mode patches the server preferences and then continues into
 * the app, while REGISTER mode only returns the choices as the activity result. The Rx streams are
 * held in two CompositeDisposable fields and disposed in onDestroy.
 */
package com.velnoren.sensi.eula

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.setNavigationBarPadding
import com.velnoren.sensi.util.setStatusBarPadding
import com.velnoren.sensi.views.SegmentedControl
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import unnamed.diOf

/**
 * Acts as the country selector's listener, so segment taps arrive in onSegmentSelected.
 */
class EulaActivity : AppCompatActivity(), SegmentedControl.OnSegmentedControlListener, DIAware {

    override val di: DI by closestDI()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val networkStatusModel: NetworkStatusInterface by instance()
    private val currentUserPrefs: CurrentUserPrefs by instance()
    private val preferencesService: PreferencesService by instance()
    /**
     * Assigned in onCreate before any click or segment listener is attached, so the handlers that
     * read it never see it unset.
     */
    private lateinit var eulaModel: EulaModel
    /**
     * The view fields below are looked up on first read, so none may be touched before
     * setContentView in onCreate has run.
     */
    val countrySegmentedControl: SegmentedControl by lazy { findViewById<SegmentedControl>(R.id.countrySegmentedControl) }
    private val termsWebView: WebView by lazy { findViewById<WebView>(R.id.terms_web_view) }
    val alertsHelpImageView: ImageView by lazy { findViewById<ImageView>(R.id.rules_alerts_help_image) }
    val offersHelpImageView: ImageView by lazy { findViewById<ImageView>(R.id.rules_offers_help_image) }
    val alertsRoundToggle: MaterialSwitch by lazy { findViewById<MaterialSwitch>(R.id.alerts_switch_control) }
    val offersRoundToggle: MaterialSwitch by lazy { findViewById<MaterialSwitch>(R.id.offers_switch_control) }
    val cancelButton: Button by lazy { findViewById<Button>(R.id.cancel_button) }
    val agreeButton: Button by lazy { findViewById<Button>(R.id.agree_button) }
    /**
     * Holds the opt-in and network banner streams, while disposables below holds update requests;
     * both are disposed in onDestroy.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private val disposables = CompositeDisposable()
    /**
     * Unlike the by instance() fields, this is resolved through diOf(SensiApplication) while the
     * activity is being constructed.
     */
    private val loginSuccessModel : LoginSuccessModel = diOf(SensiApplication).instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eula)
        val eulaTextLayout = findViewById<RelativeLayout>(R.id.userAgreementLayoutText)
        eulaTextLayout.setStatusBarPadding()
        val buttonsLayout = findViewById<LinearLayout>(R.id.buttonLayoutEula)
        buttonsLayout.setNavigationBarPadding()

        // A missing extra counts as false, so a plain launch opens in ACCEPT mode.
        val isRegisterMode = intent.getBooleanExtra(REGISTER_MODE, false)
        val mode = if (isRegisterMode) {
            EulaModel.EulaMode.REGISTER
        } else {
            EulaModel.EulaMode.ACCEPT
        }
        eulaModel = EulaModel(mode, currentUserPrefs, preferencesService)

        countrySegmentedControl.setListener(this)

        alertsHelpImageView.setOnClickListener { onAlertsHelpClicked() }
        offersHelpImageView.setOnClickListener { onOffersHelpClicked() }
        cancelButton.setOnClickListener { cancelButtonOnClick() }
        agreeButton.setOnClickListener { agreeButtonOnClick() }

        // Reflect the current opt-in values in the country selector and toggles
        subscriptions.add(
            eulaModel.optInObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { optIn ->
                    when (optIn) {
                        is EulaModel.Canada -> {
                            // Canada forces offers off: the switch is disabled and shows the
                            // preset false value, so the user cannot opt in to offers.
                            countrySegmentedControl.selectIndex(1)
                            alertsRoundToggle.isChecked = optIn.alerts
                            offersRoundToggle.isEnabled = false
                            offersRoundToggle.isChecked = optIn.offers
                        }
                        is EulaModel.Usa -> {
                            countrySegmentedControl.selectIndex(0)
                            alertsRoundToggle.isChecked = optIn.alerts
                            offersRoundToggle.isEnabled = true
                            offersRoundToggle.isChecked = optIn.offers
                        }
                        is EulaModel.Custom -> {
                            // Custom carries the saved choices in ACCEPT mode; it shows the US
                            // segment and leaves offers editable.
                            countrySegmentedControl.selectIndex(0)
                            alertsRoundToggle.isChecked = optIn.alerts
                            offersRoundToggle.isEnabled = true
                            offersRoundToggle.isChecked = optIn.offers
                        }
                    }
                }
        )


        // US is index 0, which onSegmentSelected maps to Country.USA. Whatever the selector
        // reports back, setCountry ignores it in ACCEPT mode, so the saved values stay on the
        // switches.
        countrySegmentedControl.selectIndex(US)
        termsWebView.settings.javaScriptEnabled = true

        // The page address comes from a string resource, and theme=m3 plus the five colour
        // parameters below pass the app's theme colours to the page as query parameters.
        val parameters = Uri.parse(getString(R.string.terms_and_conditions_url))
                .buildUpon()
                .appendQueryParameter("theme", "m3")

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.md_theme_onSurface),
            ContextCompat.getColor(this, R.color.md_theme_onSurfaceVariant),
            ContextCompat.getColor(this, R.color.md_theme_primary),
            ContextCompat.getColor(this, R.color.md_theme_onPrimary),
            ContextCompat.getColor(this, R.color.md_theme_surface)
        )

        // Each colour is sent as six hex digits with the alpha dropped; see formatHexColor.
        parameters.appendQueryParameter("titleTextColor", colors[0].formatHexColor())
            .appendQueryParameter("descriptionTextColor", colors[1].formatHexColor())
            .appendQueryParameter("buttonColor", colors[2].formatHexColor())
            .appendQueryParameter("buttonTextColor", colors[3].formatHexColor())
            .appendQueryParameter("backgroundColor", colors[4].formatHexColor())

        termsWebView.loadUrl(parameters.build().toString())

        // The banner is optional in the layout; when it is absent, no network status stream is
        // subscribed.
        findViewById<ServiceStatusBannerLayout>(R.id.service_status_banner)?.also { banner ->
            subscriptions.addAll(networkStatusModel.networkStatusObservable
                    .onMainThread()
                    .subscribe(banner)
            )
        }
    }

    /**
     * Disposing drops any pending updateEula result, so its callback does not run against a
     * destroyed activity.
     */
    override fun onDestroy() {
        subscriptions.dispose()
        disposables.dispose()
        super.onDestroy()
    }


    private fun onOffersHelpClicked() {
        showAlertDialog(R.string.offers_info_title, R.string.offers_info_message)
    }

    private fun onAlertsHelpClicked() {
        showAlertDialog(R.string.alerts_info_title, R.string.alerts_info_message)
    }

    /**
     * Index 0 is USA and every other index is Canada; the model ignores this in ACCEPT mode.
     */
    override fun onSegmentSelected(index: Int) {
        analyticsWrapper.addEvent("TermsAndConditions Country Segment Pressed")
        eulaModel.setCountry(if (index == 0) Country.USA else Country.CANADA)
    }

    private fun agreeButtonOnClick() {
        // The alerts opt-in is required: with it off, only a dialog is shown and nothing is saved
        // or returned.
        if (!alertsRoundToggle.isChecked) {
            showAlertDialog(R.string.alert_disabled_title, R.string.alert_disabled_message)
        } else if (eulaModel.eulaMode == EulaModel.EulaMode.ACCEPT) {
            // ACCEPT mode patches the server first, and only on success stores the choices locally
            // and leaves.
            disposables.add(
                eulaModel.updateEula(
                    offers = offersRoundToggle.isChecked,
                    alerts = alertsRoundToggle.isChecked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response, error ->
                        if (error == null && response != null && response.isSuccessful) {
                            // Local prefs are updated only after the server accepted the patch, so
                            // a failed request leaves them unchanged.
                            currentUserPrefs.alertOptIn = alertsRoundToggle.isChecked
                            currentUserPrefs.offersOptIn = offersRoundToggle.isChecked

                            val intent = Intent()
                            intent.putExtra(ACCEPT_EULA_KEY, true)
                            // RESULT_OK with ACCEPT_EULA_KEY set to true tells the caller the
                            // terms were accepted.
                            this.setResult(Activity.RESULT_OK, intent)
                            // The next post-login step (or home) follows the accepted EULA.
                            loginSuccessModel.navigateToApp(this)
                            finish()
                        } else {
                            MaterialAlertDialogBuilder(this)
                                    .setMessage(error?.localizedMessage
                                            ?: getString(R.string.please_try_again))
                                    .setPositiveButton(R.string.ok_label, null)
                                    .create()
                                    .show()
                        }
                    }
            )
        } else {
            // REGISTER mode sends no patch: the choices go back to RegisterActivity (request
            // 1002), which sends them with the new account.
            val intent = Intent()
            intent.putExtra(ALERT_OPT_IN_KEY, alertsRoundToggle.isChecked)
            intent.putExtra(OFFERS_OPT_IN_KEY, offersRoundToggle.isChecked)
            intent.putExtra(ACCEPT_EULA_KEY, true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Keeps only the low 24 bits, dropping alpha: 0xFF1A2B3C becomes "1A2B3C", and opaque white
     * (-1) becomes "FFFFFF".
     */
    private fun Int.formatHexColor(): String =
        String.format("%06X", 0xFFFFFF and this)

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
     * ACCEPT_EULA_KEY extra.
     */
    private fun cancelButtonOnClick() {
        finish()
    }

    /**
     * Shows a dialog whose single OK button only dismisses it.
     */
    private fun showAlertDialog(titleResId: Int, messageResId: Int) {
        MaterialAlertDialogBuilder(this)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(R.string.ok_label, null)
                .create()
                .show()
    }

    companion object {
        const val REQUEST_CODE = 1002
        const val REGISTER_MODE = "register_mode_extra_key"
        const val ACCEPT_EULA_KEY = "accept_eula_key"
        const val ALERT_OPT_IN_KEY = "alert_opt_in_key"
        const val OFFERS_OPT_IN_KEY = "offers_opt_in_key"
        /**
         * Segment index of the US option, matching index 0 in onSegmentSelected.
         */
        const val US = 0

        /**
         * registerMode defaults to false, which gives ACCEPT mode.
         */
        fun createIntent(context: Context, registerMode: Boolean = false): Intent {
            val intent = Intent(context, EulaActivity::class.java)
            intent.putExtra(REGISTER_MODE, registerMode)
            return intent
        }
        /**
         * Starts the EULA in a new task and clears the existing one, so no earlier screens sit
         * behind it.
         */
        fun createIntentNoStack(context: Context, registerMode: Boolean = false): Intent {
            val intent = createIntent(context, registerMode)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
