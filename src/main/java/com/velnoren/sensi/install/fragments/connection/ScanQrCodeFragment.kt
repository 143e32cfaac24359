/*
 * A fragment in the installation flow that gets a thermostat's connection credentials, either from
 * a QR code seen by the camera or from a security pin the user types in. onAttach registers the
 * camera permission launcher, and onViewCreated configures the bars, creates the view model and
 * helper, then launches the request. The permission callback subscribes to the view model's result
 * stream and starts the camera if the request was granted. handleScanResult either stores the
 * result in the shared QrCodeScanResult and advances, or routes it through showAlert, whose button
 * stores and advances, reopens the pin dialog, or shows the activity's cancel dialog.
 */
package com.velnoren.sensi.install.fragments.connection

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.connection.helpers.ScanQRCodeFragmentHelper
import com.velnoren.sensi.install.fragments.connection.viewModels.InvalidSecurityPin
import com.velnoren.sensi.install.fragments.connection.viewModels.ScanQrCodeAlert
import com.velnoren.sensi.install.fragments.connection.viewModels.ScanQrCodeViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.ScanSuccess
import com.velnoren.sensi.install.fragments.connection.viewModels.ScanResult
import com.velnoren.sensi.install.fragments.connection.viewModels.BleQrCode
import com.velnoren.sensi.install.fragments.connection.viewModels.SecurityPinCode
import com.velnoren.sensi.install.fragments.connection.viewModels.ErrorOccurred
import io.reactivex.android.schedulers.AndroidSchedulers
import com.velnoren.sensi.install.fragments.connection.viewModels.UnexpectedError
import com.velnoren.sensi.util.MatterCodeFormatter
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * Installation step that scans the QR code on the thermostat or accepts a manually entered security pin.
 */
class ScanQrCodeFragment : InstallFragment(), DIAware {
    /**
     * The `by instance()` properties below resolve lazily from this container, so they are first
     * read only after the fragment is attached.
     */
    override val di: DI by closestDI()

    /**
     * [permissionHelper] instance to ask camera permission.
     */
    private val permissionHelper: IPermissionHelperWrapper by instance()

    /**
     * Holds the result of the QR code scan or manual pin entry.
     */
    private val qrCodeResult: QrCodeScanResult by instance()

    /**
     * Its sensiType selects, through the helper, which instruction and pin message strings are
     * shown.
     */
    private val emersonThermostat: EmersonThermostat by instance()

    /**
     * This stays null until onViewCreated, so a permission result that arrives earlier starts no
     * camera.
     */
    private var previewView: PreviewView? = null
    /**
     * This stays null until onViewCreated, so the `?.` calls in the permission callback do nothing
     * before then.
     */
    private var viewModel: ScanQrCodeViewModel? = null
    var helper: ScanQRCodeFragmentHelper? = null
    /**
     * This is registered in onAttach because activity result launchers must be registered before
     * the fragment is created.
     */
    private lateinit var cameraPermissionContract: ActivityResultLauncher<Array<String>>
    private var alertDialog: AlertDialog? = null
    private var pinDialog: AlertDialog? = null
    /**
     * Each permission result replaces this, and it is disposed when the view is destroyed and
     * before moving to the next step.
     */
    var subscription: Disposable? = null

    /**
     * Reused by the PIN text watcher instead of being created on every text change.
     */
    private val matterCodeFormatter = MatterCodeFormatter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("ScanQrCodeFragment.onAttach")
        cameraPermissionContract = permissionHelper.registerForPermissionsResult(this) { granted ->
            // The subscription is made whether or not the request was granted.
            subscription?.dispose()
            // Results are observed on the main thread because the handlers show dialogs and
            // navigate. A stream error shows UnexpectedError and ends the subscription.
            subscription = viewModel?.qrCodeResultObservable?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::handleScanResult) { showAlert(UnexpectedError) }
            // The camera starts only when permission was granted and the preview view already
            // exists.
            if (granted) previewView?.let { viewModel?.startCamera(this, it.surfaceProvider) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("ScanQrCodeFragment.onCreateView")

        // The view is inflated with attachToRoot set to false because the fragment manager adds it
        // to the container itself.
        val view = inflater.inflate(R.layout.fragment_scan_qr_code, container, false)
        return view
    }

    override fun onDestroyView() {
        // The camera is stopped and the subscription disposed before super, so no late result
        // tries to show dialogs for a destroyed view.
        viewModel?.stopCamera()
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("ScanQrCodeFragment.onViewCreated")

        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment exists.
        viewModel = ViewModelProvider(this).get(ScanQrCodeViewModel::class.java)

        // If no listener is set, the title, banner, subtitle and progress bars are left
        // unconfigured.
        installFragmentListener?.also {
            it.setupTitleBar(
                true,
                getString(R.string.provision_connect_thermostat),
                false,
                true,
                false,
                true
            )
            it.setupMessageBanner(
                false,
                false,
                "",
                "",
                R.color.gray_one,
                false,
                "",
                ""
            )
            it.setupSubtitleBar(
                getString(R.string.scan_qr_code),
                true
            )
            it.setupProgressBar(true)
        }

        previewView = view.findViewById(R.id.scanner_preview)
        view.findViewById<MaterialButton>(R.id.security_pin_button)
            .setOnClickListener { showSecurityPinDialog() }

        val helper = ScanQRCodeFragmentHelper(emersonThermostat.sensiType)
        view.findViewById<MaterialTextView?>(R.id.scanning_instructions)?.setText(helper.instructionsId)

        // The field is read later by showSecurityPinDialog for the pin message.
        this.helper = helper
        // The grant result is delivered to the callback registered in onAttach, and that callback
        // subscribes to scan results.
        permissionHelper.launchPermissionResult(cameraPermissionContract, arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * The subscription is disposed so that no further scan result can open a dialog or navigate a
     * second time after leaving this step.
     */
    private fun dismissDialogsAndProceed() {
        alertDialog?.dismiss()
        pinDialog?.dismiss()
        subscription?.dispose()

        (activity as? InstallationActivity)?.showNextFragment()
    }

    /**
     * Each call inflates a new view, attaches a new watcher and builds a new dialog, then replaces
     * the pinDialog reference.
     */
    private fun showSecurityPinDialog() {
        context?.also {
            val pinView: View =
                layoutInflater.inflate(R.layout.dialog_security_pin_entry, null)
            val pinEdit = pinView.findViewById<TextInputEditText>(R.id.security_pin_edit_text)
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val current: String = matterCodeFormatter.formatMatterCode(s.toString())
                    // The watcher is removed before setText because setText would otherwise call
                    // afterTextChanged again and loop.
                    pinEdit.removeTextChangedListener(this)
                    pinEdit.setText(current)
                    try {
                        // The caret moves to the end of the reformatted text. Any failure is only
                        // logged, and the watcher is still re-added.
                        pinEdit.setSelection(current.length)
                    } catch (exception: Exception) {
                        Timber.d( "ScanQrCodeFragment: error setting cursor in PIN entry edittext")
                    }
                    pinEdit.addTextChangedListener(this)
                }
            }
            pinEdit.addTextChangedListener(textWatcher)
            // Pressing confirm only passes the text to the view model. The outcome comes back
            // through the subscription as a SecurityPinCode or an ErrorOccurred result.
            pinDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.enter_security_pin_title)
                .setMessage(helper?.pinTextId ?: 0)
                .setView(pinView)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    val pin = pinDialog
                        ?.findViewById<TextInputEditText>(R.id.security_pin_edit_text)
                        ?.text
                        ?.toString()
                        .orEmpty()
                    viewModel?.validateSecurityPin(pin)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * A BleQrCode result is stored with its MAC address and advances at once. A pin is stored only
     * after the user confirms the success alert. Any other ScanResult is ignored.
     */
    private fun handleScanResult(result: ScanResult) {
        when (result) {
            is BleQrCode -> {
                qrCodeResult.update(QrCodeScanResult(result.passcode, result.macAddress))
                dismissDialogsAndProceed()
            }
            is SecurityPinCode -> showAlert(ScanSuccess(QrCodeScanResult(result.passcode)))
            is ErrorOccurred -> showAlert(result.alert)
            else -> Unit
        }
    }

    /**
     * Only one alert is shown at a time, and a new alert is dropped while another is showing.
     * UnexpectedError cannot be cancelled, so the user must press OK, which opens the activity's
     * cancel dialog.
     */
    fun showAlert(alert: ScanQrCodeAlert) {
        if (alertDialog?.isShowing == true) {
            return
        }
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(alert != UnexpectedError)
            .setTitle(alert.titleId)
            .setMessage(alert.messageId)
            .setPositiveButton(
                if (alert == InvalidSecurityPin) R.string.retry else android.R.string.ok,
            ) { _, _ ->
                when (alert) {
                    // For successful manual entry, update the result and navigate to the next fragment.
                    is ScanSuccess -> {
                        qrCodeResult.update(alert.result)
                        dismissDialogsAndProceed()
                    }
                    // Open the pin dialog again so the user may re-enter the pin number.
                    InvalidSecurityPin -> showSecurityPinDialog()
                    // UnexpectedError plus any other errors, since the user cannot proceed from them.
                    else -> (activity as? InstallationActivity)?.cancelDialog?.show()
                }
            }.also {
                // Only InvalidSecurityPin gets a cancel button next to Retry. Every other alert
                // has a single button.
                if (alert == InvalidSecurityPin) {
                    it.setNegativeButton(android.R.string.cancel, null)
                }
            }.show()
    }
}
