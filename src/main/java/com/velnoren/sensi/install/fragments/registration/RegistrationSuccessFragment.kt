/*
 * Builds the success screen inside the shared install_core_fragment layout each time the fragment
 * starts. onCreateView stores the content container and the bottom stack. onStart clears both,
 * inflates a padded holder into the container, places fragment_register_success inside it and sets
 * its subtitle text. It then configures the host's title bar and progress bar and has the activity
 * update its Next button text.
 */
package com.velnoren.sensi.install.fragments.registration

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/**
 * A fragment that informs the user that the thermostat provisioning was a success!!  Yeah!!
 */
class RegistrationSuccessFragment : InstallFragment(), DIAware {
    override val di by closestDI()

    /**
     * This is set in onAttach only for an InstallationActivity host, and onStart calls
     * updateNextButtonTextOnRegistrationSuccessFragment on it.
     */
    lateinit var installationActivity: InstallationActivity
    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    /**
     * onStart depends on installContentContainer and bottomStack being assigned here, so it must
     * run after onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val theView = inflater.inflate(R.layout.install_core_fragment, container, false)
        mainInflater = inflater
        installContentContainer = theView.findViewById(R.id.install_content_container)
        bottomStack = theView.findViewById(R.id.bottom_stack)
        return theView
    }

    override fun onStart() {
        super.onStart()

        // Clearing first keeps views from piling up when onStart runs again after the fragment
        // returns from the background.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        // mainViewHolderPadded is reset to null here, so the block below inflates a new padded
        // holder on every start.
        mainViewHolder = null
        mainViewHolderPadded = null
        // The !! relies on the layout containing bottom_stack, which onCreateView looked up.
        bottomStack!!.removeAllViews()

        // The view is inflated with no parent so that it can be added to the padded holder below.
        val registerSuccessMainView =
            View.inflate(activity, R.layout.fragment_register_success, null) as LinearLayout
        with(mainViewHolderPadded) {
            if (null == this) {
                mainViewHolderPadded = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
                installContentContainer.addView(mainViewHolderPadded)
            } else {
                this.removeAllViews()
            }
        }

        // This replaces the centered gravity and bordered background applied above with top
        // gravity and a transparent background.
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)
        mainViewHolderPadded!!.addView(registerSuccessMainView)

        with(registerSuccessMainView.findViewById<TextView>(R.id.install_thermostat_subtitle_text)) {
            text = resources.getString(R.string.install_success_subtitle)
        }

        // All host bar setup, including the Next button text update, runs only when a listener is
        // attached.
        installFragmentListener?.run {
            setupTitleBar(
                true,
                requireActivity().getString(R.string.install_thermostat_add_thermostat_Sensi_title),
                true,
                false,
                true,
                false
            )
            installationActivity.updateNextButtonTextOnRegistrationSuccessFragment()
            setupProgressBar(true)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupSubtitleBar("", false)
        }
    }
}
