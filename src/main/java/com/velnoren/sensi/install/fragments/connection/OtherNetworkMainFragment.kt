/*
 * Shows the manual network entry screen inside the install container and keeps the network name,
 * security type and cipher on the hosting OtherNetworkActivity, not on the fragment. onAttach must
 * capture the activity before onStart, and onCreateView must find the content container first.
 * Each onStart rebuilds the screen, wires the security and cipher rows to the activity's pickers,
 * and refills the fields from the activity's saved values. Every name edit is copied back to the
 * activity, and the done button is re-enabled from isValidNetwork.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.velnoren.emersonthermostat.data.WifiSecurityProtocol
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.shared.wirepicker.configuration.SensiType

@StabilityInferred(parameters = 0)
class OtherNetworkMainFragment : InstallFragment() {
    lateinit var installContentContainer : LinearLayout
    lateinit var mainInflater        : LayoutInflater
    lateinit var installationActivity       : InstallationActivity

    lateinit var otherNetworkActivity : OtherNetworkActivity

    lateinit var wifiNameEditText : EditText
    lateinit var securityLayout   : RelativeLayout
    lateinit var cipherLayout     : RelativeLayout
    private lateinit var securityTextView : TextView
    private lateinit var cipherTextView   : TextView

    var bottomStack : LinearLayout? = null

    var mainViewHolder : LinearLayout? = null
    var mainViewHolderPadded : LinearLayout? = null

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        if (context is InstallationActivity)
            installationActivity = context
        if (context is OtherNetworkActivity)
            otherNetworkActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val myView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = myView.findViewById(R.id.install_content_container)
        bottomStack = myView.findViewById(R.id.bottom_stack)
        return myView
    }

    override fun onStart() {
        super.onStart()
        // The container is emptied first so that starting again after returning from a picker does
        // not stack a second copy of the screen.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER

        mainViewHolder = null
        mainViewHolderPadded = null

        val mainScreenView = View.inflate(activity, R.layout.view_other_network_main, null) as LinearLayout

        if (mainViewHolder == null) {
            mainViewHolder = View.inflate(activity, R.layout.view_main_holder, null) as LinearLayout
            installContentContainer.addView(mainViewHolder)
        }
        else {
            mainViewHolder!!.removeAllViews()
        }
        mainViewHolder!!.addView(mainScreenView)

        wifiNameEditText = mainScreenView.findViewById(R.id.network_name_edittext)
        securityLayout = mainScreenView.findViewById(R.id.security_layout)
        cipherLayout = mainScreenView.findViewById(R.id.cipher_layout)

        securityTextView = mainScreenView.findViewById(R.id.security_text_view)
        cipherTextView = mainScreenView.findViewById(R.id.cipher_text_view)

        // When the launching intent has no TYPE extra, the default of true selects SENSI_PLUS.
        otherNetworkActivity.sensiType = if (otherNetworkActivity.intent.getBooleanExtra("TYPE",true ))
            SensiType.SENSI_PLUS else SensiType.LEGACY

        // The cipher row only becomes visible for LEGACY devices using WPA or WPA2, which matches
        // the cipher check in isValidNetwork.
        if (otherNetworkActivity.sensiType == SensiType.LEGACY)
        {
            when (OtherNetworkActivity.SecurityType.createProtocol(otherNetworkActivity.securityType))
            {
                WifiSecurityProtocol.WPA, WifiSecurityProtocol.WPA2 ->
                    cipherLayout.visibility = View.VISIBLE
                else -> {}
            }
        }

        // This sets the done button's starting state before any typing, using the values already
        // held by the activity.
        otherNetworkActivity.updateDoneButton(isValidNetwork())

        securityLayout.setOnClickListener {
            otherNetworkActivity.initSecurityPicker()
        }
        cipherLayout.setOnClickListener {
            otherNetworkActivity.initCipherPicker()
        }

        wifiNameEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                    charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The raw text is stored on every keystroke, so the activity always holds the
                // current name.
                otherNetworkActivity.wifiName = charSequence.toString()
                otherNetworkActivity.updateDoneButton(isValidNetwork())
            }
        })

        val wifiName = otherNetworkActivity.wifiName
        val security = otherNetworkActivity.securityType?.textType
        val cipher = otherNetworkActivity.cipherType?.toString()

        // The text watcher is already attached here, so setText fires onTextChanged. That writes
        // the same name back and refreshes the done button again.
        wifiName?.let { wifiNameEditText.setText(it) }
        security?.let { securityTextView.text = it }
        cipher?.let {
            cipherTextView.text = it
        }
    }

    /**
     * Returns false when the activity reports no network name. A LEGACY device using WPA or WPA2
     * also needs a cipher. For example, a LEGACY device with WPA2 and no cipher gives false, while
     * SENSI_PLUS with WPA2 gives true without any cipher check.
     */
    fun isValidNetwork() : Boolean {
        if (otherNetworkActivity.wifiNameExists)
        {
            if (otherNetworkActivity.sensiType == SensiType.LEGACY)
            {
                when (otherNetworkActivity.securityType)
                {
                    OtherNetworkActivity.SecurityType.WPA, OtherNetworkActivity.SecurityType.WPA2 -> {
                        if(!otherNetworkActivity.doesCipherExist())
                            return false
                    }
                    else -> {}
                }
            }
        }
        else return false

        return true
    }
}
