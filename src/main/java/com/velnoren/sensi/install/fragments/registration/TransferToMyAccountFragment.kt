/*
 * Collects a thermostat security code, formats it as XXX-XX-XXX while it is typed, and sends it
 * for registration when the install flow's next button is pressed. The host activity is captured
 * in onAttach, and the views are bound again in each onStart. The next button triggers
 * requestConnectThermostat, which disables input, calls the registration model on the io scheduler
 * and handles the result on the main thread. A successful response advances the installation, and
 * any other outcome shows an error dialog with a support option. The pending subscription is
 * disposed in onDestroy.
 */
package com.velnoren.sensi.install.fragments.registration

import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.registration.helpers.TransferToMyAccountFragmentHelper
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.disposables.Disposable

class TransferToMyAccountFragment : InstallFragment(), NextOrPreviousButtonModifier {
    /**
     * Set only in onAttach, and only when the host is an InstallationActivity; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var installationActivity: InstallationActivity
    private var codeEditText: EditText? = null
    /**
     * Holds the latest registration request, which is replaced on each next-button press and
     * disposed in onDestroy so no callback runs on a destroyed fragment.
     */
    private var disposable: Disposable? = null
    private var activityIndicator: AVLoadingIndicatorView? = null
    /**
     * Kept so that onStart can detach the watcher from an earlier start before adding a new one;
     * without this, each restart would stack another formatter on the field.
     */
    private var codeWatcher: TextWatcher? = null
    val urlLauncher = InAppBrowserLauncher()

    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        container.nextButtonListener = ::requestConnectThermostat
    }

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        container.nextButtonListener = null
    }

    /**
     * Dashes are stripped before sending, so "123-45-678" goes out as "12345678". Input stays
     * disabled until one of the two callbacks re-enables it.
     */
    private fun requestConnectThermostat(): Boolean {
        // Nothing is sent when the code field has not been bound in onStart yet.
        codeEditText?.also { edit ->
            setInputEnabled(false)
            disposable = installationActivity.registrationModel.registerThermostat(edit.text.toString().replace("-", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onConnectThermostatSuccess, ::onConnectThermostatError)
        }
        // Returns false on every path, including when the request was started.
        return false
    }

    /**
     * An HTTP error status arrives here rather than in the error callback, so isSuccessful decides
     * between moving on and showing the error dialog.
     */
    private fun onConnectThermostatSuccess(result: Response<Void>) {
        setInputEnabled(true)
        if (result.isSuccessful) installationActivity.showNextFragment() else showRegistrationError()
    }

    /**
     * Handles failures raised by the stream itself, and re-enables input so the user can retry.
     */
    private fun onConnectThermostatError(throwable: Throwable?) {
        setInputEnabled(true)
        showRegistrationError()
    }

    /**
     * Single switch for the busy state: false shows the spinner and disables both the next button
     * and the code field, and true reverses all three.
     */
    private fun setInputEnabled(enabled: Boolean) {
        activityIndicator?.apply {
            visibility = if(enabled) View.GONE else View.VISIBLE
        }
        installationActivity.enableNextButton(enabled)
        codeEditText?.apply {
            isEnabled = enabled
        }
    }

    private fun showCodeVerificationError() {
        activity?.also {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.code_verification_error)
                .setPositiveButton(R.string.ok_label) { _, _ -> /* No Op */ }
                .setNeutralButton(R.string.support) { dialog, _ ->
                    dialog.dismiss()
                    // When the fragment is detached, context is null and the support button only
                    // dismisses the dialog; otherwise it restores input and opens the support URI
                    // in the in-app browser.
                    context?.apply {
                        setInputEnabled(true)
                        urlLauncher.launchURL(this, Uri.parse(getString(R.string.help_menu_support_uri)))
                    }
                }
                .create().apply {
                    show()
                }
        }
    }

    private fun showSystemDateError() {
        activity?.also {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.error_invalid_system_date)
                .setPositiveButton(R.string.ok_label) { _, _ -> /* No Op */ }
                .create().apply {
                    show()
                }
        }
    }

    private fun showRegistrationError() {
        activity?.also {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.error_registering_default)
                .setPositiveButton(R.string.ok_label) { _, _ -> /* No Op */ }
                .setNeutralButton(R.string.support) { dialog, _ ->
                    dialog.dismiss()
                    context?.apply {
                        setInputEnabled(true)
                        urlLauncher.launchURL(this, Uri.parse(getString(R.string.help_menu_support_uri)))
                    }
                }
                .create().apply {
                    show()
                }
        }
    }

    private fun showTransferError() {
        activity?.also {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.already_transferred_error)
                .setPositiveButton(R.string.ok_label) { _, _ -> /* No Op */ }
                .setNeutralButton(R.string.support) { dialog, _ ->
                    dialog.dismiss()
                    context?.apply {
                        setInputEnabled(true)
                        urlLauncher.launchURL(this, Uri.parse(getString(R.string.help_menu_support_uri)))
                    }
                }
                .create().apply {
                    show()
                }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves installationActivity uninitialized, so later uses of it would
        // throw.
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_transfer_to_my_account,
            container, false
        )
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        installFragmentListener?.also {
            it.setupSubtitleBar(getString(R.string.enter_security_code), true)
            it.setupTitleBar(true, getString(R.string.register_sensi_tstat_title), true, true, false, true)
            it.setupProgressBar(false)
            it.setupMessageBanner(false, false, "", "", 0, false, "", "")
        }
        // Views are looked up here rather than in onCreateView, so they stay null if no view
        // exists.
        activityIndicator = view?.findViewById(R.id.activity_indicator_enterpin)

        // The helper maps the thermostat's sensiType to the matching security-code illustration.
        val helper =
            TransferToMyAccountFragmentHelper(
                installationActivity.emersonThermostat.sensiType
            )

        view?.findViewById<ImageView>(R.id.enter_code_image)?.apply {
            setImageResource(helper.drawableId)
            // The padding is given in dp and converted to pixels for the current screen density.
            setPaddingRelative(
                dpToPixels(35),
                dpToPixels(10),
                dpToPixels(35),
                dpToPixels(10))
        }

        codeEditText = view?.findViewById(R.id.code_edit_text)
        codeEditText?.apply {
            codeWatcher?.let { removeTextChangedListener(it) }
            // Formats the security code as XXX-XX-XXX while the user types
            codeWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun afterTextChanged(editable: Editable) {
                    // setText below fires afterTextChanged again, so the watcher detaches itself
                    // first to avoid endless recursion and re-attaches afterwards.
                    codeEditText?.removeTextChangedListener(this)
                    val codeText = editable.toString().replace("-","")

                    var s = ""
                    // A dash is inserted before digit indexes 3 and 5, so "12345" becomes "123-45"
                    // and "12345678" becomes "123-45-678", which is 10 characters.
                    for (i in codeText.indices) {
                        if (i == 3 || i == 5) s += "-"
                        s += codeText[i]
                    }

                    codeEditText?.setText(s)
                    codeEditText?.addTextChangedListener(this)
                    // The caret moves to the end of the rebuilt text but never past index 10.
                    codeEditText?.setSelection(if (s.length > 10) 10 else s.length)
                    installFragmentListener?.apply {
                        // The fifth flag turns true only when the formatted text is exactly
                        // 10 characters long.
                        setupTitleBar(true, getString(R.string.register_sensi_tstat_title), true, true, s.length == 10, true)
                    }
                }
            }.also { addTextChangedListener(it) }
        }
    }
}
