/*
 * Collects a thermostat security PIN, formats it with dashes as it is typed, and on Next opens a
 * secure session before moving to the next install step. onCreateView inflates the shared install
 * frame. Each onStart rebuilds the PIN layout inside that frame and adds a text watcher that
 * reports to the title bar whether the formatted text is exactly 10 characters.
 * handleNextOrPreviousButtonSetup routes the activity's Next button to createSecureSession. Its
 * callbacks then either advance through showNextFragment or re-enable input and show an error
 * dialog. The thermostat type stored by create chooses the hint text and the image, and whether
 * the session request is skipped.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.wang.avi.AVLoadingIndicatorView
import timber.log.Timber
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI

class EnterPinFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {

    override val di by closestDI()

    val analyticsWrapper by instance<IAnalyticsWrapper>()

    /**
     * Read from the arguments on every access. The non-null cast requires that create stored a
     * non-null SensiType under this key.
     */
    private val sensiType: SensiType
        get() = arguments?.getSerializable("sensi_type_key") as SensiType

    var pinEditText: EditText? = null

    var mainViewHolder: LinearLayout? = null
    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater

    /**
     * Inflated on first use through mainInflater, so it must not be touched before onCreateView
     * has set that inflater.
     */
    private val loadingIndicator: AVLoadingIndicatorView? by lazy { mainInflater.inflate(R.layout.sensi_loading_indicator, null) as AVLoadingIndicatorView }

    lateinit var installationActivity: InstallationActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // installationActivity is assigned only when the host is an InstallationActivity. With any
        // other host, later uses of the lateinit field throw.
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.install_core_fragment, container, false)
        // Kept so the lazy loadingIndicator can inflate its layout later.
        mainInflater = inflater
        installContentContainer = root.findViewById(R.id.install_content_container)
        bottomStack = root.findViewById(R.id.bottom_stack)
        return root
    }

    override fun onStart() {
        super.onStart()

        // Because of view holders we must cleanup the views
        installContentContainer.removeAllViews()

        installContentContainer.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        installContentContainer.setBackgroundColor(Color.WHITE)

        // Resetting the holder here means the branch below inflates and adds a fresh padded holder
        // on every start.
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack!!.removeAllViews()

        // We will always inflate from layout
        val enterPinLayout = layoutInflater.inflate(R.layout.view_enter_pin, null)

        if (mainViewHolderPadded == null) {
            mainViewHolderPadded = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        } else {
            mainViewHolderPadded?.removeAllViews()
        }
        // These settings replace the centered gravity and white background set above, so the
        // container ends top-aligned and transparent.
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)
        mainViewHolderPadded!!.addView(enterPinLayout)

        installFragmentListener?.apply {
            setupTitleBar(true, resources.getString(R.string.connect_sensi_thermostat_title), true, true, false, true)
            setupProgressBar(true)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupSubtitleBar(enterPinLayout.context.getString(R.string.enter_pin_title), true)
        }

        with(enterPinLayout) {
            val addedText = findViewById<TextView>(R.id.added_security_pin_text)
            val image = findViewById<ImageView>(R.id.enter_pin_image)
            addedText.setText(
                    if (sensiType == SensiType.COLOR_TOUCH) R.string.enter_pin_added_security_touch else R.string.enter_pin_added_security)
            image.visibility = if (sensiType == SensiType.COLOR_TOUCH) View.VISIBLE else View.GONE
        }

        pinEditText = enterPinLayout.findViewById(R.id.securitypin)
        pinEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Timber.tag(TAG).d(s.toString().length.toString())
                // The listener is detached around setText because setText would otherwise call
                // afterTextChanged again and loop.
                pinEditText?.removeTextChangedListener(this)
                val adjustedString = adjustFormat(s)
                pinEditText?.setText(adjustedString)
                pinEditText?.addTextChangedListener(this)
                // Places the cursor at the end of the reformatted text, but never past index 10.
                pinEditText?.setSelection(if (adjustedString.length > 10) 10 else adjustedString.length)
                // Same call as in onStart, except the fifth flag becomes true only at exactly 10
                // characters. For example, typing 12345678 gives 123-45-678, which is 10
                // characters; seven digits give 9.
                installFragmentListener?.setupTitleBar(true, resources.getString(R.string.connect_sensi_thermostat_title), true, true, adjustedString.length == 10, true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })
    }

    /**
     * Removes every dash, then puts a dash before stripped positions 3 and 5. So 1234 becomes
     * 123-4, 12345678 becomes 123-45-678, and empty input stays empty. No length limit is applied,
     * so extra characters follow the last group.
     */
    private fun adjustFormat(text: Editable): String {
        var inputString = text.toString()
        inputString = inputString.replace("-", "")
        val finalString = StringBuilder()
        for (k in inputString.indices) {
            if (k == 3 || k == 5) {
                finalString.append("-")
            }
            finalString.append(inputString[k])
        }
        return finalString.toString()
    }

    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        // The listener returns the false from createSecureSession. Moving to the next step happens
        // later, in onSecureSessionSuccess.
        container.nextButtonListener = { createSecureSession() }
    }

    /**
     * Next: opens the thermostat's secure session with the PIN (a legacy thermostat has none) and
     * stays on this screen until it answers; success moves on, failure offers a retry.
     */
    private fun createSecureSession(): Boolean {
        // Next and the PIN field stay disabled until a callback answers. Only the error path turns
        // them back on.
        loadingIndicator?.visibility = View.VISIBLE
        installationActivity.enableNextButton(false)
        pinEditText?.isEnabled = false
        Timber.d("EnterPinFragment.createSecureSession")
        // A legacy thermostat calls the success handler at once, without contacting the device.
        if (sensiType == SensiType.LEGACY) {
            onSecureSessionSuccess()
        } else {
            // The PIN is sent without dashes.
            val pin = pinEditText!!.text!!.toString().replace("-", "")
            // The error and success handlers are passed as function references, in that order.
            installationActivity.emersonThermostat.sendSecureSessionRequest(pin, ::onSecureSessionError, ::onSecureSessionSuccess)
        }
        return false
    }

    /**
     * The analytics event and the dialog both run only while the fragment has a context.
     * Re-enabling Next and the PIN field happens either way.
     */
    private fun onSecureSessionError(e: Throwable) {
        if (context != null) {
            analyticsWrapper.addEvent("SecureSessionFailure", mapOf("Exception" to e.toString()))
        }
        Timber.e(e, "EnterPinFragment.createSecureSession")
        installationActivity.enableNextButton(true)
        pinEditText?.isEnabled = true
        loadingIndicator?.visibility = View.GONE
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.enter_pin_failed_to_secure_session_title)
                .setMessage(R.string.enter_pin_failed_to_secure_session_body)
                .setPositiveButton(R.string.ok_label, null)
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Clears the listener so the activity's Next button stops calling into this fragment.
     */
    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        container.nextButtonListener = null
    }

    /**
     * Hides the indicator, logs the event and advances. It leaves the PIN field and Next disabled
     * for the next screen to manage.
     */
    fun onSecureSessionSuccess() {
        loadingIndicator?.visibility = View.GONE
        analyticsWrapper.addEvent("ShowNextFragment", mapOf("EnterPinFragment" to "Secure session request successful"))
        installationActivity.showNextFragment()
    }

    companion object {
        private val TAG = EnterPinFragment::class.java.name

        /**
         * Stores the type under the same key that the sensiType getter reads.
         */
        fun create(sensiType: SensiType?): EnterPinFragment {
            val enterPinFragment = EnterPinFragment()
            val args = Bundle().apply {
                putSerializable("sensi_type_key", sensiType)
            }
            enterPinFragment.arguments = args
            return enterPinFragment
        }
    }
}
