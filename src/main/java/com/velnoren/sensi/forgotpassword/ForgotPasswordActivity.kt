/*
 * Shows the forgot-password screen. onCreate sets the layout, system bar padding and fonts, then
 * wires the submit button to a debounced SubmitClickAction. It also feeds network status updates
 * into the service status banner. The model, analytics wrapper and network status source come from
 * the closest Kodein DI. Views are looked up lazily, so they can only be read after
 * setContentView. Banner subscriptions are gathered in compositeDisposable and disposed in
 * onDestroy.
 */
package com.velnoren.sensi.forgotpassword

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.debounceClickListener
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.setSystemBarsPadding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import unnamed.SubmitClickAction

class ForgotPasswordActivity : AppCompatActivity(), DIAware {
    override val di by closestDI()
    val analyticsWrapper by instance<IAnalyticsWrapper>()
    private val networkStatusModel by instance<NetworkStatusInterface>()
    val forgotPasswordModel by instance<com.velnoren.sensi.forgotpassword.ForgotPasswordModel>()
    /**
     * Each lazy lookup runs findViewById on first access; doing so before setContentView would
     * throw, since the declared types are non-null.
     */
    val emailEditText: EditText by lazy { findViewById<EditText>(R.id.email_address_edit_text) }
    val submitButton: Button by lazy { findViewById<Button>(R.id.reset_password_submit_button) }
    val collectEmailPanel: View by lazy { findViewById<View>(R.id.forgot_password_collect_email_panel) }
    val emailSentPanel: View by lazy { findViewById<View>(R.id.forgot_password_email_sent_panel) }
    val emailSentAddress: TextView by lazy {
        findViewById<TextView>(
            R.id.forgot_password_sent_email_address
        )
    }
    val blockingProgress: View by lazy { findViewById<View>(R.id.progress_bar_blocking) }
    var subscription: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        val rootLayout: FrameLayout = findViewById(R.id.activity_forgot_password)

        rootLayout.setSystemBarsPadding()

        val title = findViewById<TextView>(R.id.forgot_password_label)


        FontUtilities.setAllFonts(emailEditText)
        FontUtilities.setAllFonts(submitButton)
        FontUtilities.setAllFonts(title)

        // The listener is tied to lifecycleScope, which is cancelled when the activity is
        // destroyed.
        submitButton.setOnClickListener(
            debounceClickListener(lifecycleScope, action = SubmitClickAction(this, 0))
        )

        // The ?.let skips the banner when the layout lacks that view; otherwise statuses pass
        // through onMainThread, and the Disposable joins compositeDisposable.
        findViewById<ServiceStatusBannerLayout>(
            R.id.service_status_banner
        )?.let { statusLayout ->
            networkStatusModel.networkStatusObservable
                .onMainThread()
                .subscribe(statusLayout)
                .let(compositeDisposable::addAll)
        }

        // Lets content draw behind the system bars; false below makes status bar icons light.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            // Set Status Bar Text to Light
            controller.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Although declared after onCreate, it is initialized at construction, so it already exists
     * when onCreate adds to it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Disposing before super.onDestroy stops banner updates before teardown.
        compositeDisposable.dispose()
        subscription = null
        super.onDestroy()
    }

    /**
     * The OK button's null listener simply dismisses the dialog.
     */
    fun showInvalidEmailDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.forgot_password_error_invalid_email_title)
            .setMessage(R.string.forgot_password_error_invalid_email_text)
            .setPositiveButton(R.string.ok_label, null)
            .create()
            .show()
    }
}
