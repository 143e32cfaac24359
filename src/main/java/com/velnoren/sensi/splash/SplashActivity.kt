/*
 * Decides where the app goes at launch. A pending hard-kill warning opens the kill-switch screen,
 * and a missing refresh token opens login. Otherwise the pulse layout is shown while either a
 * smart-integration link from the launch intent is validated or a token refresh runs. A successful
 * refresh is handed to LoginSuccessModel, while a failed one replaces this screen with
 * LoginActivity. The link dialog resumes the refresh flow when it is dismissed.
 */
package com.velnoren.sensi.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.killswitch.KillSwitchActivity
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.smartintegrations.apptoappvalidators.AppToAppResultValidator
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber
import unnamed.SplashAppToAppLinkLambda
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    private val loginModel: LoginModelInterface = SensiApplication.di.direct.instance()
    private val warningGenerator: AppUnsupportedWarningGenerator = SensiApplication.di.direct.instance()
    private val disposables = CompositeDisposable()
    private val loginSuccessModel: LoginSuccessModel = SensiApplication.di.direct.instance()
    /**
     * Wraps the private login method in a value that can be passed around, as the dialog's dismiss
     * listener does.
     */
    val loginLambda = { loginWithStoredCredentials() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Any dismissal, whether through OK or otherwise, continues to the stored-credential login, so
     * the dialog never ends the launch flow by itself.
     */
    fun showAppToAppLinkingDialog(title: Int, message: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { loginLambda() }
            .show()
    }

    /**
     * Errors are logged and a failed refresh opens the login screen in place of this one.
     */
    private fun loginWithStoredCredentials() {
        Timber.d("SplashActivity: User credentials present, attempting login")
        // The lookup tolerates null because the progress view exists only once the pulse layout
        // has been set.
        findViewById<View>(R.id.pulse_progress)?.visibility = View.VISIBLE
        disposables.add(
            loginModel.refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loginSuccessModel.onLoginSuccess(this, it) },
                    {
                        Timber.e(it)
                        // Replacing the splash with LoginActivity and finishing it means back
                        // navigation does not return here after a failed refresh.
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Timber.d("SplashActivity.installSplashScreen()")
        Locale.setDefault(Locale.US)
        val killWarning = warningGenerator.getNextHardKillWarning()
        if (killWarning != null) {
            startActivity(KillSwitchActivity.createIntentNoHistory(this, killWarning))
            // Returns without setting a layout or checking credentials, and this activity is not
            // finished here.
            return
        }
        if (!loginModel.hasRefreshToken()) {
            Timber.d("SplashActivity: User credentials not present, starting LoginActivity")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_splash_pulse)
        // Only a launch without URI data goes straight to loginWithStoredCredentials. A URI with
        // no matching validator is only logged, and nothing else is started here.
        intent.data?.also { uri ->
            Timber.d("SplashActivity.onCreate Handling smart integration intent launch: $uri")
            AppToAppResultValidator.createValidator(uri)?.also { validator ->
                findViewById<View>(R.id.pulse_progress)?.visibility = View.VISIBLE
                // The validation runs in a coroutine tied to this activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch(block = SplashAppToAppLinkLambda(validator, uri, this))
            } ?: Timber.d("SplashActivity.onCreate No validator for uri path, skipping: ${uri.path}")
        } ?: loginWithStoredCredentials()
    }

    override fun onDestroy() {
        // Drops the refresh subscription so its callbacks cannot start activities or finish this
        // one after destruction.
        disposables.clear()
        super.onDestroy()
    }
}
