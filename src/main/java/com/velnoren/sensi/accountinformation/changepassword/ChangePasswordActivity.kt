/*
 * Lets the user set a new password, or replace a temporary one, and then acts on the result.
 * onCreate reads a forced-reset flag and the temporary password from LoginSuccessModel. Together
 * these decide whether the current-password field is shown and what leaving the screen does. The
 * save button first runs validatePasswords, which writes error text into the TextInputLayouts, and
 * then asks ChangePasswordViewModel to change the password; success goes through handleResult and
 * failure shows a server error dialog. Back and the toolbar home button share one callback that
 * asks before discarding typed input, and every Rx subscription goes into one CompositeDisposable
 * that onDestroy clears.
 */
package com.velnoren.sensi.accountinformation.changepassword

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.changepassword.PasswordChangeResult.PASSWORD_CHANGED
import com.velnoren.sensi.accountinformation.changepassword.PasswordChangeResult.PASSWORD_NOT_CHANGED
import com.velnoren.sensi.login.LoginSuccessModel
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.setStatusBarPadding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory
import org.kodein.di.instance

@StabilityInferred(parameters = 0)
class ChangePasswordActivity : AppCompatActivity(), DIAware {

    override val di by closestDI()

    private val networkStatusModel: NetworkStatusInterface by instance()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    /**
     * Builds a new dialog builder for the given Context on each call; both the server error dialog
     * and the discard confirmation use it.
     */
    private val alertDialogBuilderFactory: (Context) -> MaterialAlertDialogBuilder by factory()
    private val loginSuccessModel: LoginSuccessModel by instance()

    /**
     * These lazy view lookups run on first read and keep the result, so they must not be read
     * before setContentView in onCreate.
     */
    val currentPassword: EditText by lazy {
        findViewById<EditText>(R.id.current_password)
    }
    val newPassword: EditText by lazy {
        findViewById<EditText>(R.id.new_password)
    }
    private val existingPasswordLayout: View by lazy {
        findViewById<View>(R.id.input_layout_existing_password)
    }
    val inputCurrentPassword: TextInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.input_layout_existing_password_text)
    }
    val inputNewPassword: TextInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.input_layout_new_password)
    }
    val inputVerifyPassword: TextInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.input_layout_password)
    }
    val verifyPassword: EditText by lazy {
        findViewById<EditText>(R.id.verify_password)
    }
    val savePasswordButton: Button by lazy {
        findViewById<Button>(R.id.next_button)
    }

    /**
     * Set in onCreate through ViewModelProvider, so the same instance survives configuration
     * changes; calls go through ?. and are skipped while it is null.
     */
    private var viewModel: ChangePasswordViewModel? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * temp password variable set by login model
     */
    private var temporaryPassword: String? = null
    /**
     * True when the screen was opened with createIntentForForcedReset; together with
     * temporaryPassword it decides whether leaving the screen logs out.
     */
    private var forcedResetAfterLogin = false

    companion object {
        const val EXTRA_FORCED_RESET_AFTER_LOGIN = "extra_forced_reset_after_login"

        fun createIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK starts this activity as the root of a fresh
                // task and removes the activities that were already in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        fun createIntentForForcedReset(context: Context): Intent {
            return createIntent(context).apply {
                putExtra(EXTRA_FORCED_RESET_AFTER_LOGIN, true)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved state takes precedence over the intent extra, so a recreated activity uses the
        // flag written in onSaveInstanceState.
        forcedResetAfterLogin = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(KEY_FORCED_RESET_AFTER_LOGIN, false)
        } else {
            intent.getBooleanExtra(EXTRA_FORCED_RESET_AFTER_LOGIN, false)
        }

        setContentView(R.layout.activity_change_password)

        val toolbar = findViewById<MaterialToolbar>(R.id.sensi_navigation_toolbar)!!
        toolbar.setStatusBarPadding()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.change_password)

        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

        // If any of the three fields holds text, the user must confirm in a dialog before leaving;
        // if all are empty, handleBackOrDiscard runs at once.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!areAllFieldsEmpty()) {
                    showDiscardPasswordChangesAlert()
                } else {
                    handleBackOrDiscard()
                }
            }
        })

        // The banner is optional in the layout; when it is present it receives network status on
        // the main thread, and that subscription is held in disposables.
        findViewById<ServiceStatusBannerLayout>(R.id.service_status_banner)?.let { view ->
            disposables.addAll(
                networkStatusModel.networkStatusObservable
                    .onMainThread()
                    .subscribe(view) { }
            )
        }

        // A non-null temporary password changes the title and hides the current-password field,
        // and on save that temporary value is sent as the existing password.
        temporaryPassword = loginSuccessModel.temporaryPassword
        val existingPasswordView: View? = findViewById(R.id.input_layout_existing_password)
        if (temporaryPassword != null) {
            setTitle(getString(R.string.reset_password))
            existingPasswordView?.visibility = View.GONE
        } else {
            existingPasswordView?.visibility = View.VISIBLE
        }

        savePasswordButton.setOnClickListener {
            // A request is sent only when validation passes; the result is observed on the main
            // thread because the request runs on the view model's scheduler.
            if (validatePasswords()) {
                (temporaryPassword ?: currentPassword.text.toString()).let { existingPassword ->
                    viewModel?.changePassword(currentPassword = existingPassword, newPassword.text.toString())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            { handleResult(PASSWORD_CHANGED) },
                            {
                                // Every error from the chain ends here, including
                                // ChangePasswordFailed, LoginFailed or a transport failure, and
                                // each one shows the same server error dialog with only an OK
                                // button.
                                alertDialogBuilderFactory(this).setTitle(R.string.sensi_error_server_error_title)
                                    .setMessage(R.string.sensi_error_server_error_text).setPositiveButton(R.string.ok_label, null).show()
                            }
                        )
                        ?.let { disposables.add(it) }
                }
            }
        }

        // Only the verify field re-validates on each edit, so errors on all three layouts refresh
        // while the confirmation is typed; the other fields refresh only on save or when this
        // field changes.
        verifyPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                validatePasswords()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        FontUtilities.setAllFonts(currentPassword)
        FontUtilities.setAllFonts(newPassword)
        FontUtilities.setAllFonts(verifyPassword)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onDestroy() {
        // Disposing here stops a pending password change, or the banner feed, from calling back
        // into a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home goes through the dispatcher, so it runs the same callback as the system
                // back button, including the discard confirmation.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(KEY_FORCED_RESET_AFTER_LOGIN, forcedResetAfterLogin)
    }

    /**
     * A normal change simply finishes. When a temporary password exists, or the screen is a forced
     * reset, leaving instead clears the temporary password and logs out through the view model.
     */
    private fun handleBackOrDiscard() {
        if (temporaryPassword == null && !forcedResetAfterLogin) {
            handleResult(PASSWORD_NOT_CHANGED)
            return
        }
        loginSuccessModel.clearTemporaryPassword()
        viewModel?.logOut(this)
    }

    /**
     * Yes runs handleBackOrDiscard; No only closes the dialog and keeps the typed input.
     */
    private fun showDiscardPasswordChangesAlert() {
        showAlertDialog(
            activity = this,
            getString(R.string.discard_password_changes_title),
            getString(R.string.discard_password_changes_confirmation),
            positiveText = getString(R.string.dialog_yes),
            negativeText = getString(R.string.dialog_no),
            DialogInterface.OnClickListener { _, _ -> handleBackOrDiscard() }
        )
    }

    /**
     * Text is checked exactly as typed, so a field holding only spaces counts as non-empty and
     * brings up the discard prompt.
     */
    private fun areAllFieldsEmpty(): Boolean {
        return (newPassword.text.toString().isEmpty() && verifyPassword.text.toString().isEmpty() && currentPassword.text.toString().isEmpty())
    }

    private fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }

    /**
     * The dialog is built for the given activity; the negative button always just dismisses, and
     * the caller supplies the positive action.
     */
    private fun showAlertDialog(
        activity: ChangePasswordActivity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveClick: DialogInterface.OnClickListener
    ) {
        activity.apply {
            val negativeClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            alertDialogBuilderFactory(this)
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(positiveText, positiveClick)
                    setNegativeButton(negativeText, negativeClick)
                }
                .show()
        }
    }

    /**
     * PASSWORD_CHANGED clears the temporary password and opens NavPulseActivity;
     * PASSWORD_NOT_CHANGED only finishes this screen.
     */
    private fun handleResult(result: PasswordChangeResult) {
        when (result) {
            PASSWORD_CHANGED -> {
                loginSuccessModel.clearTemporaryPassword()
                startActivity(NavPulseActivity.createIntent(this))
            }
            PASSWORD_NOT_CHANGED -> finish()
        }
    }

    /**
     * Counts the characters of the current text. Fewer than 8 sets the too-short error on the
     * layout and returns false; for example, a 7-character entry fails and an 8-character entry
     * passes.
     */
    private fun validateMinLength(text: EditText, layout: TextInputLayout): Boolean {
        fun showError() {
            layout.isErrorEnabled = true
            layout.error = getString(R.string.password_too_short_error_text)
        }

        return if (text.text.toString().count() < 8) {
            showError()
            false
        } else {
            true
        }
    }

    /**
     * All three errors are cleared first, so only the current failures are shown. The checks stop
     * at the first failure, in this order: current password length (skipped when a temporary
     * password is set), then whether new and verify match, then both lengths. For example, a
     * current password of "abc" stops at the first check, so a mismatch is not reported. New
     * "abcd1234" with verify "abcd123" marks both layouts as mismatched. Two equal 6-character
     * entries fail on the new field, and the verify field's length is never checked.
     */
    private fun validatePasswords(): Boolean {
        clearError(inputCurrentPassword)
        clearError(inputNewPassword)
        clearError(inputVerifyPassword)

        return (
            // Skip existing password validation when a temporary password is set.
            temporaryPassword != null ||
                validateMinLength(currentPassword, inputCurrentPassword)
            ) &&
            if (newPassword.text.toString() != verifyPassword.text.toString()) {
                inputNewPassword.apply {
                    isErrorEnabled = true
                    error = getString(R.string.create_account_error_mismatched_passwords_text)
                }
                inputVerifyPassword.apply {
                    isErrorEnabled = true
                    error = getString(R.string.create_account_error_mismatched_passwords_text)
                }
                false
            } else {
                validateMinLength(newPassword, inputNewPassword) && validateMinLength(verifyPassword, inputVerifyPassword)
            }
    }
}

/**
 * Bundle key for the saved forced-reset flag, separate from the name of the intent extra.
 */
private const val KEY_FORCED_RESET_AFTER_LOGIN = "forced_reset_after_login"
