/*
 * Collects the account form, checks it through the injected RegisterModel, and then opens the
 * opt-in screen. When that screen returns OK, the form values and the three opt-in flags are
 * copied into the model and the account-creation call starts. The activity registers itself as the
 * model's error and success listener, so every validation failure and every server answer comes
 * back through onRegisterError or onRegisterSuccess. After a successful registration it logs in
 * with the same email and password and replaces the task with the installation screen. The status
 * banner subscription and the login subscription share one composite, which is cleared in
 * onDestroy.
 */
package com.velnoren.sensi.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.PhoneNumberFormatter
import com.velnoren.sensi.util.setSystemBarsPadding
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory
import org.kodein.di.instance

import timber.log.Timber

class RegisterActivity : AppCompatActivity(), RegisterModel.OnRegisterErrorListener, RegisterModel.OnRegisterSuccessListener, DIAware {

    /**
     * The container is looked up from the nearest context, and the properties below read from it
     * lazily on first access.
     */
    override val di by closestDI()

    private val networkStatusModel : NetworkStatusInterface by instance()
    private val registerModel : RegisterModel by instance()
    private val loginModel : LoginModelInterface by instance()
    private val analyticsWrapper : IAnalyticsWrapper by instance()
    /**
     * This is a factory binding, so each call builds a new dialog builder tied to the context
     * passed in, and each error gets its own dialog.
     */
    private val alertDialogBuilderFactory : (Context) -> MaterialAlertDialogBuilder by factory()

    /**
     * Holds the banner subscription and any pending login subscription, so clearing it in
     * onDestroy stops callbacks from reaching a finished activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * These view references stay null until onCreate finds them after setContentView, so every use
     * goes through a safe call.
     */
    private var firstNameInput : EditText? = null
    private var lastNameInput : EditText? = null
    private var phoneNumberInput : EditText? = null
    private var emailInput : EditText? = null
    private var emailConfirmationInput : EditText? = null
    private var passwordInput : EditText? = null
    private var passwordConfirmationInput : EditText? = null
    private var registerButton : Button? = null
    private var progressSpinner : LinearLayout? = null

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context before attaching it lets ViewPump take part in view inflation
        // for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result of the opt-in screen the register button handler starts. A cancelled or
        // data-less result leaves the form untouched.
        if (resultCode == RESULT_OK && requestCode == EulaActivity.REQUEST_CODE) {
            // Each extra defaults to false when it is absent, so a result that lacks a key counts
            // as declined. The fields are read from the views again so that the request sends what
            // is on screen when the opt-in screen returns.
            data?.let {
                registerModel.alertOptIn = it.getBooleanExtra(EulaActivity.ALERT_OPT_IN_KEY, false)
                registerModel.offersOptIn = it.getBooleanExtra(EulaActivity.OFFERS_OPT_IN_KEY, false)
                registerModel.acceptEula = it.getBooleanExtra(EulaActivity.ACCEPT_EULA_KEY, false)
                registerModel.firstName = firstNameInput?.text.toString()
                registerModel.lastName = lastNameInput?.text.toString()
                // Strips the characters that the formatting text watcher inserts, so the model
                // stores the bare number.
                registerModel.phoneNumber = PhoneNumberFormatter.removePhoneNumberFormatting(phoneNumberInput?.text.toString())
                registerModel.email = emailInput?.text.toString()
                registerModel.emailConfirmation = emailConfirmationInput?.text.toString()
                registerModel.password = passwordInput?.text.toString()
                // The spinner stays visible until onRegisterError or the login result hides it.
                progressSpinner?.visible()
                registerModel.makeRegisterCall()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        val rootLayout = findViewById<FrameLayout>(R.id.activity_register_root)
        rootLayout.setSystemBarsPadding()

        // Both listeners must be set before the button can run validation, because the model
        // reports failures only through onRegisterErrorListener. Without them, a failed check
        // returns false and nothing is shown.
        registerModel.onRegisterErrorListener = this
        registerModel.onRegisterSuccessListener = this
        // The banner may be missing from the layout. When it is present, it receives network
        // status on the main thread.
        findViewById<ServiceStatusBannerLayout>(R.id.service_status_banner)?.let { banner ->
            disposables.addAll(networkStatusModel.networkStatusObservable.onMainThread().subscribe(banner))
        }
        firstNameInput = findViewById(R.id.create_account_first_name)
        lastNameInput = findViewById(R.id.create_account_last_name)
        phoneNumberInput = findViewById(R.id.create_account_phone_number)
        emailInput = findViewById(R.id.create_account_email)
        emailConfirmationInput = findViewById(R.id.create_account_verify_email)
        passwordInput = findViewById(R.id.create_account_password)
        passwordConfirmationInput = findViewById(R.id.create_account_verify_password)
        registerButton = findViewById(R.id.create_account_register_button)
        progressSpinner = findViewById(R.id.spinner)
        FontUtilities.setAllFonts(emailInput)
        FontUtilities.setAllFonts(emailConfirmationInput)
        FontUtilities.setAllFonts(passwordInput)
        FontUtilities.setAllFonts(passwordConfirmationInput)
        FontUtilities.setAllFonts(registerButton)
        var label = findViewById<TextView>(R.id.sensi_register_label)
        FontUtilities.setAllFonts(label)

        registerButton?.setOnClickListener {
            // The entered fields are validated before the opt-in screen is shown
            registerModel.firstName = firstNameInput?.text.toString()
            registerModel.lastName = lastNameInput?.text.toString()
            registerModel.phoneNumber = PhoneNumberFormatter.removePhoneNumberFormatting(phoneNumberInput?.text.toString())
            registerModel.email = emailInput?.text.toString()
            registerModel.emailConfirmation = emailConfirmationInput?.text.toString()
            registerModel.password = passwordInput?.text.toString()
            registerModel.passwordConfirmation = passwordConfirmationInput?.text.toString()
            // Validation stops at the first failing check and reports only that one, so a tap
            // shows at most one dialog and the opt-in screen opens only when every check passes.
            if (registerModel.isValidRegistration()) {
                val intent = EulaActivity.createIntent(this, true)
                startActivityForResult(intent, EulaActivity.REQUEST_CODE)
                this.overridePendingTransition(R.anim.slidein,R.anim.fade_out)
            }
        }
        // Formats the number as it is typed using US conventions, which matches the "US" region
        // that validatePhoneNumber parses with.
        phoneNumberInput?.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))

        // Lets content draw behind the system bars, and the padding set on the root layout above
        // keeps it clear of them. With isAppearanceLightStatusBars set to false, the status bar
        // icons are drawn light.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val wic = WindowInsetsControllerCompat(this.window, window.decorView)
        wic.isAppearanceLightStatusBars = false
    }

    /**
     * Serves validation failures, server errors and login failures alike. The spinner is hidden
     * first so the dialog never appears over a running indicator, and the OK button has no
     * listener, so it only dismisses the dialog.
     */
    override fun onRegisterError(@StringRes title: Int, @StringRes message: Int) {
        progressSpinner?.visibility = View.GONE
        val dialog = alertDialogBuilderFactory(this@RegisterActivity)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(R.string.ok_label, null)
        dialog.show()
    }

    override fun onRegisterSuccess() {
        // Signs in with the values just registered. A successful login opens the install wizard
        // as the root of a new task; a failed one shows its dialog and the screen stays open.
        val loginCall = loginModel.login(registerModel.email, registerModel.password)
        // The subscription is added to the composite so that onDestroy drops a login that is still
        // pending.
        disposables.addAll(loginCall.onMainThread().subscribe({ event ->
            progressSpinner?.visible(false)
            when (event) {
                is LoginSuccessEvent -> {
                    startActivity(Intent(this, InstallationActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK removes this screen and those before
                        // it, so Back cannot return to the filled-in form.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    finish()
                }
                is LoginFailureEvent -> onRegisterError(event.title, event.message)
            }
        }, { err ->
            Timber.e(err, "RegisterActivity: login error")
            // A stream error has no event of its own, so the generic error strings are used here,
            // whereas a LoginFailureEvent brings its own title and message.
            onRegisterError(R.string.error_title, R.string.error_message)
        }))
    }

    override fun onDestroy() {
        // clear() disposes every held subscription and keeps the composite usable, and this
        // happens before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }
}
