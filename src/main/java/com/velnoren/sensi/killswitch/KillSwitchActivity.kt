/*
 * Shows an app-unsupported warning screen and routes the user onward once they dismiss it. The
 * warning comes from the login model or an intent extra, and the activity finishes at once if
 * neither has one. The view model holds the warning's texts and links. Dismissing first marks the
 * warning as displayed. It then picks the next screen from the registering flag and the login
 * model's pending EULA and password-change flags, in that order.
 */
package com.velnoren.sensi.killswitch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.setSystemBarsPadding
import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.kodein.di.instance
import timber.log.Timber
import unnamed.kodeinOf

class KillSwitchActivity : AppCompatActivity() {
    private var header: MaterialTextView? = null
    private var body: MaterialTextView? = null
    private var playStoreUri: MaterialButton? = null
    private var dismiss: MaterialButton? = null
    private var upgradeUri: MaterialButton? = null
    val urlLauncher = InAppBrowserLauncher()
    private val loginSuccessModel: LoginSuccessModel = kodeinOf(SensiApplication).instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kill_switch)
        header = findViewById(R.id.kill_switch_title_text)
        body = findViewById(R.id.kill_switch_detail_text)
        playStoreUri = findViewById(R.id.app_store_button)
        dismiss = findViewById(R.id.dismiss_button)
        upgradeUri = findViewById(R.id.how_to_update_android_button)
        val layout : ConstraintLayout = findViewById(R.id.kill_switch_layout)
        layout.setSystemBarsPadding()
        val isRegistering = intent.getBooleanExtra(IS_REGISTERING, false) //distinguishes registering users
        // The warning held by the login model wins over the one in the intent extra, so the extra
        // is only a fallback.
        val warning = loginSuccessModel.loginWarning                //from existing ones
                ?: intent.getParcelableExtra(WARNING)
        if (warning != null) {
            Timber.d("KillSwitchActivity.waring:$warning")
            // The factory is used only when no view model exists yet for this activity, so a
            // recreated activity keeps the warning it first got.
            val viewModel = ViewModelProvider(this,
                    KillSwitchActivityViewModelFactory(warning = warning)).get(KillSwitchViewModel::class.java)
            header?.text = viewModel.header
            body?.text = viewModel.body
            upgradeUri?.text = viewModel.upgradeText
            playStoreUri?.setOnClickListener {
                urlLauncher.launchURL(this, viewModel.playStoreUri)
            }
            upgradeUri?.setOnClickListener {
                urlLauncher.launchURL(this, viewModel.upgradeUri)
            }
            // The dismiss button is shown only when the warning allows it, so a non-dismissible
            // warning leaves only the link buttons.
            dismiss?.visible(viewModel.isDismissible())
            dismiss?.setOnClickListener {
                // The warning is marked displayed before navigating, on every branch.
                viewModel.confirmWarning()
                if (isRegistering) {
                    navigateToEula(this)
                } else if(loginSuccessModel.eulaToDisplay) {
                    navigateToEula(this)
                } else if(loginSuccessModel.passwordChangeRequested) {
                    navigateToPasswordChange(this)
                } else {
                    navigateToHome(this, intent)
                }
            }
        } else {
            // With no warning from either source, nothing is shown and the screen closes.
            finish()
        }

        // The layout draws behind the system bars, and the padding set on the root layout earlier
        // keeps its content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Setting this false makes the status bar icons draw light.
        WindowInsetsControllerCompat(window, window.decorView).apply { isAppearanceLightStatusBars = false }
    }

    // After a login the EULA and the password change come through the post-login steps, which mark
    // them shown, so the step after each follows it.
    private fun navigateToEula(context: Context) {
        // This rereads the extra instead of using the value from onCreate. A non-registering user
        // sent here because a EULA is pending goes through the login model instead.
        if (intent.getBooleanExtra(IS_REGISTERING, false)) {
            startActivity(EulaActivity.createIntentNoStack(context, true))
        } else {
            loginSuccessModel.navigateToApp(this)
        }
    }

    private fun navigateToPasswordChange(context: Context) {
        loginSuccessModel.navigateToApp(this)
    }

    private fun navigateToHome(context: Context, intent: Intent) {
        startActivity(NavPulseActivity.createIntent(context))
    }

    companion object {
        const val WARNING = "warning"
        const val IS_REGISTERING = "IS_REGISTERING"

        /**
         * The task is cleared, and no extras are added. The warning must then come from the login
         * model, or the activity finishes.
         */
        fun createIntent(context: Context) = Intent(context, KillSwitchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }

        fun createIntentNoHistory(context: Context, warning: AppUnsupportedWarning, isRegistering: Boolean = false) =
                Intent(context, KillSwitchActivity::class.java).apply {
                    // With no history, the activity leaves the back stack once the user moves on,
                    // so Back cannot return to the warning.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    putExtra(WARNING, warning)
                    putExtra(IS_REGISTERING, isRegistering)
                }
    }
}
