/*
 * Shows the installation flow's registration error screen: it reads the error code and reason from
 * the hosting activity's registration model, fills one detail text and two buttons, and hides the
 * activity's next and previous buttons while it is shown. onViewCreated finds the content
 * container and clears the holder. onStart then inflates the error layout, configures the title
 * bars through the listener, and picks a RegistrationErrorStatus from a map keyed by error code.
 * Each status is an inner class that writes into the shared text and button fields, so it only
 * works after onStart has bound those views.
 */
package com.velnoren.sensi.install.fragments.registration


import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.InAppBrowserLauncher
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import unnamed.RegistrationErrorClickListener

class RegistrationErrorFragment : InstallFragment() {

    private var mainHolder: LinearLayout? = null
    /**
     * Set only in onAttach when the host is an InstallationActivity; with any other host, the
     * accesses in onStart and onDestroy throw because the lateinit was never set.
     */
    lateinit var installationActivity: InstallationActivity
    /**
     * Copied from the registration model on each onStart and used to choose the status entry.
     */
    @JvmField var registrationErrorCode: Int = 0
    lateinit var errorDetailsText: TextView
    lateinit var errorButton1: Button
    lateinit var errorButton2: Button
    lateinit var installContentContainer: LinearLayout

    /**
     * Refilled on every onStart, but the same four keys are overwritten each time, so the map
     * never grows past four entries.
     */
    internal var errorStatusHashMap = ArrayMap<Int, RegistrationErrorStatus>()
    @JvmField val urlLauncher = InAppBrowserLauncher()
    @JvmField val helpUrl =
        "https://support.example/en-us/support/app-says-my-thermostat-is-already-registered"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.install_core_fragment, container, false)
    }

    /**
     * Restores the buttons that onStart removed.
     */
    override fun onDestroy() {
        installationActivity.showNextAndPreviousButtons()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The registration model must hold an error here; the !! throws if it is null.
        registrationErrorCode = installationActivity.registrationModel.registrationError!!.code
        // Inflated with no parent and attached to mainHolder at the end of onStart.
        val rootView = View.inflate(context, R.layout.fragment_register_error, null)
        errorDetailsText = rootView.findViewById(R.id.error_details)
        errorButton1 = rootView.findViewById(R.id.error_button_1)
        errorButton2 = rootView.findViewById(R.id.error_button_2)
        installationActivity.removeNextAndPreviousButtons()
        installFragmentListener?.let {
            it.setupProgressBar(true)
            it.setupSubtitleBar(
                resources.getString(R.string.registration_error_subtitle),
                true
            )
            it.setupTitleBar(
                true,
                resources.getString(R.string.register_sensi_tstat_title),
                false,
                false,
                false,
                false
            )
            it.setupMessageBanner(false, false, "", "", 0, false, "", "")
        }
        // Both buttons share one listener type and differ only by index, 0 or 1.
        errorButton1.setOnClickListener(RegistrationErrorClickListener(this, 0))
        errorButton2.setOnClickListener(RegistrationErrorClickListener(this, 1))
        // The reason is first tried as a JSON object with a message field, so {"message":"x"}
        // shows x. Plain text fails to decode and the raw reason is kept. A null reason makes the
        // !! throw, which the catch also absorbs.
        var errorMessage: String? = installationActivity.registrationModel.registrationError!!.reason
        try {
            errorMessage = Json.decodeFromString(ErrorMessage.serializer(), errorMessage!!).message
        } catch (e: Exception) {
            // Reason is not a JSON error message; show it as is
        }
        // Every status's setUpFragment below replaces this text with its own string resource.
        errorDetailsText.text = errorMessage
        errorStatusHashMap[ALREADY_REGISTERED_ERROR_CODE] =
            AlreadyRegisteredError()
        errorStatusHashMap[NOT_ONLINE_ERROR_CODE] =
            NotOnlineError()
        errorStatusHashMap[RENAME_ERROR_CODE] =
            RenameError()
        errorStatusHashMap[DEFAULT_ERROR_CODE] =
            DefaultError()
        // For example, code 412 selects NotOnlineError, while 500 is not a key and falls through
        // to DefaultError.
        if (errorStatusHashMap.containsKey(registrationErrorCode)) {
            errorStatusHashMap[registrationErrorCode]!!.setUpFragment()
        } else {
            errorStatusHashMap[DEFAULT_ERROR_CODE]!!.setUpFragment()
        }

        // mainHolder is null on the first start after onViewCreated, so the holder is added to the
        // container once. Later starts clear it and insert the newly inflated root view.
        if (mainHolder == null) {
            mainHolder = View.inflate(activity, R.layout.view_main_holder, null) as LinearLayout
            installContentContainer.addView(mainHolder)
            mainHolder!!.addView(rootView)
        } else {
            mainHolder!!.removeAllViews()
            mainHolder!!.addView(rootView)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installContentContainer = view.findViewById(R.id.install_content_container)
        // Reset so that a newly created view hierarchy gets its own holder instead of reusing one
        // from the old container.
        mainHolder = null
    }

    /**
     * Expected shape of a JSON reason; only the message field is read.
     */
    @Serializable
    class ErrorMessage {
        var message: String? = null
    }

    /**
     * Only this status hides the second button and offers a single action.
     */
    inner class AlreadyRegisteredError : RegistrationErrorStatus {

        override fun setUpFragment() {
            installFragmentListener?.setupSubtitleBar(
                resources.getString(R.string.thermostat_already_registered_subtitle),
                true
            )
            errorDetailsText.text = getString(R.string.error_thermostat_already_registered)
            // make only the first button visible
            errorButton2.visibility = View.GONE
            errorButton1.text = resources.getString(R.string.transfer_to_my_account)
        }
    }

    inner class NotOnlineError : RegistrationErrorStatus {

        override fun setUpFragment() {
            installFragmentListener?.setupSubtitleBar(
                resources.getString(R.string.thermostat_offline_subtitle),
                true
            )
            errorDetailsText.text = getString(R.string.error_thermostat_offline)
            // Visibility is set explicitly in each status rather than relying on the layout
            // default.
            errorButton2.visibility = View.VISIBLE
            errorButton1.text = resources.getString(R.string.reconnect_wifi)
            errorButton2.text = resources.getString(R.string.learn_how)
        }
    }

    inner class RenameError : RegistrationErrorStatus {

        override fun setUpFragment() {
            installFragmentListener?.setupSubtitleBar(
                resources.getString(R.string.thermostat_name_taken_subtitle),
                true
            )
            errorDetailsText.text = getString(R.string.error_thermostat_name_taken)
            errorButton2.visibility = View.VISIBLE
            errorButton1.text = resources.getString(R.string.rename_thermostat)
            errorButton2.text = resources.getString(R.string.learn_how)
        }
    }

    inner class DefaultError : RegistrationErrorStatus {

        override fun setUpFragment() {
            installFragmentListener?.setupSubtitleBar(
                resources.getString(R.string.registration_error_subtitle),
                true
            )
            errorDetailsText.text = getString(R.string.error_registering_default)
            errorButton2.visibility = View.VISIBLE
            errorButton1.text = resources.getString(R.string.try_again)
            errorButton2.text = resources.getString(R.string.learn_how)
        }
    }

    /**
     * One implementation exists per handled code; onStart calls setUpFragment on the chosen one.
     */
    interface RegistrationErrorStatus {
        fun setUpFragment()
    }

    companion object {

        /**
         * Map keys compared against registrationErrorCode; any other value uses the default entry.
         */
        const val ALREADY_REGISTERED_ERROR_CODE = 409
        const val NOT_ONLINE_ERROR_CODE = 412
        const val RENAME_ERROR_CODE = 406
        const val DEFAULT_ERROR_CODE = 400

    }


}
