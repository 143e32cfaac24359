/*
 * Collects and confirms the password for the Wi-Fi network the thermostat should join, then passes
 * it to the installation activity's thermostat object. Each onStart clears the shared content
 * container and inflates a fresh password page into a padded holder. It sets up the title,
 * progress, subtitle and message bars through installFragmentListener, and wires a show/hide link
 * plus a text watcher on each field. Every change in either field runs updatePassword. That method
 * validates the first field, compares the two fields, updates the error banner and title bar, and
 * writes the password or an empty string to networkPasswordForThermostatNetworkConfig.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.extensions.dismissKeyboard

class NetworkPasswordFragment : InstallFragment() {
    //initialize
    lateinit var installationActivity: InstallationActivity

    /**
     * Read from emersonThermostat.selectedNetwork on each start; null switches updatePassword to a
     * plain length check and leaves empty quotes in the subtitle.
     */
    private var selectedNetwork: Network? = null

    //set reference to view
    lateinit var installContentContainer: LinearLayout
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null

    lateinit var passwordSubtitle: TextView

    lateinit var passwordField1: EditText
    lateinit var passwordField2: EditText
    lateinit var hidePasswordLink: TextView

    lateinit var errorBanner: CardView
    lateinit var errorBannerTextView: TextView

    var bottomStack: LinearLayout? = null

    /**
     * Only an InstallationActivity host sets installationActivity; onStart and updatePassword read
     * it, so attaching to any other activity leaves the lateinit unset and those reads throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    /**
     * Only inflates the shared install layout and keeps handles to its content container and
     * bottom stack; the password page itself is built in onStart, so it is rebuilt each time the
     * fragment becomes visible.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.install_core_fragment, null)

        //initialize
        installContentContainer = view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)

        return view
    }

    /**
     * Rebuilds the page from scratch: the container and bottom stack are emptied first so repeated
     * starts do not stack duplicate pages, and new EditTexts are inflated each time, so the
     * watchers added below attach to new views rather than piling up on old ones.
     */
    override fun onStart() {
        super.onStart()


        //initialize
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        mainViewHolder = null
        mainViewHolderPadded = null
        // The !! requires the inflated layout to contain bottom_stack, since findViewById returns
        // null when the id is absent.
        bottomStack!!.removeAllViews()


        //initialize variables
        selectedNetwork = installationActivity.emersonThermostat.selectedNetwork

        // inflate the top-level password fragment root view
        val passwordView = View.inflate(activity, R.layout.view_newpath_password_entry, null) as LinearLayout

        // mainViewHolderPadded was set to null just above, so this start inflates a new padded
        // holder, which becomes the emptied container's only child.
        if (mainViewHolderPadded == null) {
            // inflate our main view holder
            mainViewHolderPadded = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout

            //add the main container to our layout
            installContentContainer.addView(mainViewHolderPadded)
        }
        else {
            //clear the main container
            mainViewHolderPadded!!.removeAllViews()
        }

        // The final gravity is TOP, overriding the CENTER set during the reset.
        installContentContainer.gravity = Gravity.TOP

        mainViewHolderPadded!!.addView(passwordView)

        //customize the title bar
        if (null != installFragmentListener) {
            val titleContent = resources.getString(
                R.string.connect_sensi_thermostat_title
                                                  )
            // Uses the same flags as the error branches in updatePassword; the fifth flag stays
            // false until a later edit leaves the two fields matching.
            installFragmentListener!!.setupTitleBar(
                true,
                titleContent,
                true,
                true,
                false,
                true
                                                   )
            installFragmentListener!!.setupProgressBar(true)

            val subtitleId = R.string.provision_enter_security_subtitle

            installFragmentListener!!.setupSubtitleBar(
                getString(subtitleId),
                true
                                                      )
            installFragmentListener!!.setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                false,
                "",
                ""
                                                        )
        }


        // Password page views

        //get handles for the password page's views
        passwordSubtitle = passwordView.findViewById(R.id.password_subtitle_text)
        passwordField1 = passwordView.findViewById(R.id.password_field_1)
        passwordField2 = passwordView.findViewById(R.id.password_field_2)
        hidePasswordLink = passwordView.findViewById(R.id.hide_password_link)
        errorBanner = passwordView.findViewById(R.id.password_error_message_banner)
        errorBannerTextView =
                passwordView.findViewById(R.id.password_error_message_banner_text)

        //update subtitle
        hidePasswordLink.visibility = View.VISIBLE
        // With a selected network named HomeNet, the subtitle reads the label followed by HomeNet
        // in quotes; without a network, empty quotes follow the label.
        val selectedNetworkName = selectedNetwork?.ssid ?: ""
        passwordSubtitle.text =
                resources.getString(R.string.new_path_provision_enter_security_password_label) +
                " \"" +
                selectedNetworkName +
                "\""

        // Decides from the first field only but switches both fields together, so they always
        // share one visibility state; the link text names what the next tap will do.
        hidePasswordLink.setOnClickListener {
            val tv = hidePasswordLink

            // Masking with the visible-password flag and comparing against the whole flag keeps
            // the hidden-password variation, whose bits are a subset of it, from counting as
            // visible.
            if (passwordField1.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ==
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                passwordField1.inputType = InputType.TYPE_CLASS_TEXT or
                                           InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordField2.inputType = InputType.TYPE_CLASS_TEXT or
                                           InputType.TYPE_TEXT_VARIATION_PASSWORD
                tv.text = resources.getString(R.string.provision_show_password_hyperlink_text)
            } else {
                passwordField1.inputType = InputType.TYPE_CLASS_TEXT or
                                           InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                passwordField2.inputType = InputType.TYPE_CLASS_TEXT or
                                           InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                tv.text = resources.getString(R.string.provision_hide_password_hyperlink_text)
            }
        }

        //listen for changes
        // to the password fields
        passwordField1.addTextChangedListener(
            object : TextWatcher {
                // Only onTextChanged does any work; the other two callbacks exist because
                // TextWatcher requires them.
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                                              ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                                          ) {
                    // Editing the first field revalidates but never closes the keyboard; only the
                    // confirmation field's watcher does that.
                    updatePassword()
                }
            }
                                             )
        passwordField2.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                                              ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                                          ) {
                    updatePassword()
                    // Runs after updatePassword, so the banner and the stored password already
                    // reflect the new text when the keyboard closes.
                    checkHidekeyboardConditions(s.toString())
                }
            }
                                             )
    }

    /**
     * Closes the keyboard once the confirmation text equals the first field, for example on typing
     * the final d of abcd into the second field while the first holds abcd.
     */
    private fun checkHidekeyboardConditions(passwordInput: String) {
        if (passwordField1.text.toString() == passwordInput) {
            dismissKeyboard()
        }
    }
    /**
     * Recomputes everything from the current field texts rather than from the edit event, so both
     * watchers can call it and the result depends only on what the two fields hold.
     */
    private fun updatePassword() {
        //check the validity of the given password
            val pass1  = passwordField1.text.toString()

            val network = selectedNetwork

            var isValidPassword: Boolean

            if (null != network) {
                // Validity rules come from the selected network's security type, so the same text
                // can pass for one network and fail for another.
                isValidPassword = network.securityType.getPasswordValidator().isValid(pass1)
            } else {
                // Without a network only length counts: abcd (4 characters) fails and abcde
                // passes.
                isValidPassword = passwordField1.text.toString().length > 4
            }

        // The branches are tried in order, and an invalid first password is reported only once
        // both fields hold text. That check wins over a mismatch, so text the validator rejects
        // shows the too-short message even when the fields differ.
        if ((arePasswordsFilled()) && !isValidPassword) {
            //password field has data, but is still invalid so alert the user
            errorBanner.visibility = View.VISIBLE
            errorBannerTextView.text = resources.getString(R.string.password_too_short)
            errorBannerTextView.visibility = View.VISIBLE


            if (null != installFragmentListener) {
                val titleContent = resources.getString(
                    R.string.connect_sensi_thermostat_title
                                                      )
                // These title bar calls differ only in the fifth flag, which is false in both error
                // branches and, in the branch that hides the banner, false while only one field is
                // filled.
                installFragmentListener!!.setupTitleBar(true,
                                                        titleContent,
                                                        true,
                                                        true,
                                                        false,
                                                        true
                )
            }
            isValidPassword = false
        }
        else if (passwordsMatch() || !arePasswordsFilled()) {

            // Reached when both fields match or at least one is empty, so no error shows while the
            // user is still filling in the pair.
            errorBanner.visibility = View.GONE
            errorBannerTextView.visibility = View.GONE

            if (null != installFragmentListener) {
                val titleContent = resources.getString(
                    R.string.connect_sensi_thermostat_title
                                                      )
                // The fifth flag follows passwordsMatch(), so this is the only call that can pass
                // true, for example with both fields holding the same valid text or both empty.
                installFragmentListener!!.setupTitleBar(
                    true,
                    titleContent,
                    true,
                    true,
                    passwordsMatch(),
                    true
                                                       )
            }
            // One empty field only hides the banner; an unconfirmed password is not valid.
            isValidPassword = passwordsMatch()
        }
        else {
            // Remaining case: both fields are filled and the first passes validation, but the two
            // differ.
            errorBanner.visibility = View.VISIBLE
            errorBannerTextView.text = resources.getString(R.string.passwords_do_not_match)
            errorBannerTextView.visibility = View.VISIBLE

            if (null != installFragmentListener) {
                val titleContent = resources.getString(
                    R.string.connect_sensi_thermostat_title
                                                      )
                installFragmentListener!!.setupTitleBar(true,
                                                        titleContent,
                                                        true,
                                                        true,
                                                        false,
                                                        true
                )
            }

            isValidPassword = false
        }


        //propagation
        if (isValidPassword) {
            // The config password is overwritten on every edit, so it holds either the current
            // accepted password or an empty string.
            installationActivity.emersonThermostat.networkPasswordForThermostatNetworkConfig = passwordField1.text.toString()
        }
        else {
            installationActivity.emersonThermostat.networkPasswordForThermostatNetworkConfig = ""
        }

    }

    /**
     * Both fields must be non-empty; one filled field alone returns false.
     */
    fun arePasswordsFilled(): Boolean {
        return (passwordField1.text.isNotEmpty() && passwordField2.text.isNotEmpty())
    }

    /**
     * Exact, case-sensitive comparison; two empty fields count as matching.
     */
    fun passwordsMatch(): Boolean {
        return passwordField1.text.toString() == passwordField2.text.toString()
    }


}
