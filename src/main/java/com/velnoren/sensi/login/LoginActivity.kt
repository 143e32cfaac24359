/*
 * Runs the login screen. It shows network status in a banner and sends a login request on each
 * button tap. Both the success and failure paths of that request end in onLoginEvent, which either
 * stores the result and moves on, or shows a dialog. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears. The companion starts this screen from outside as a
 * fresh task.
 */
package com.velnoren.sensi.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.ActivityLoginBinding
import com.velnoren.sensi.forgotpassword.ForgotPasswordActivity
import com.velnoren.sensi.register.RegisterActivity
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import timber.log.Timber

/**
 * Takes the username and password, has LoginModel log in, then walks the post-login steps. A
 * failure is shown as a dialog with the event's title and message.
 */
class LoginActivity : AppCompatActivity(), DIAware {

    /**
     * The three `by instance()` properties below are looked up lazily from this container on first
     * use.
     */
    override val di by closestDI()

    private val networkStatusModel: NetworkStatusInterface by instance()
    private val loginModel: LoginModelInterface by instance()
    private val loginSuccessModel: LoginSuccessModel by instance()

    /**
     * Holds the banner subscription and every login subscription, so a result that arrives after
     * onDestroy is dropped.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityLoginBinding

    /**
     * ViewPump must wrap the base context before any view is inflated, so this happens ahead of
     * onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The banner view itself is the subscriber, and each status reaches it on the main thread.
        disposables.add(networkStatusModel.networkStatusObservable.onMainThread().subscribe(binding.serviceStatusBanner))

        binding.loginButton.setOnClickListener {
            // The password is read once here and passed through, so onLoginEvent sees the value
            // that was sent even if the field changes meanwhile.
            val password = binding.loginPassword.text.toString()
            // onLoginEvent hides the spinner again on every outcome, including a stream error.
            binding.spinner.visibility = View.VISIBLE
            disposables.add(
                loginModel.login(binding.loginUsername.text.toString(), password)
                    .onMainThread()
                    .subscribe({ event -> onLoginEvent(event, password) }, {
                        Timber.e(it)
                        // A stream error is logged, then shown as the generic failure, so the user
                        // gets the same dialog and the spinner is hidden.
                        onLoginEvent(LoginFailureEvent(R.string.error_title, R.string.error_message), password)
                    })
            )
        }
        binding.loginForgotPasswordLink.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        binding.createAccountButton.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    private fun onLoginEvent(event: LoginEvent, password: String) {
        binding.spinner.visibility = View.GONE
        when (event) {
            is LoginSuccessEvent -> {
                // The password is kept only for a forced reset, where it is the temporary password.
                loginSuccessModel.setLoginEvent(event, temporaryPassword = password.takeIf { event.isChangePasswordRequired })
                // The returned Intent is the next screen. finish removes login from the back
                // stack, so Back does not return here.
                startActivity(loginSuccessModel.evaluatePostLoginSteps(this))
                finish()
            }
            is LoginFailureEvent -> MaterialAlertDialogBuilder(this)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(R.string.ok_label, null)
                .show()
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late login result from touching a destroyed
        // binding.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Also called from non-activity contexts (logout), so the login screen starts a new task
         * that replaces the current one.
         */
        fun launchLoginActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the task
                // before login starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
