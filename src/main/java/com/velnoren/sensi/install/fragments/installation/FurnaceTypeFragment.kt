/*
 * Shows the installation step where the user picks an electric, gas or boiler furnace, and stores
 * the choice in the WirePickerModel resolved from Kodein. onCreateView builds the screen inside
 * the shared install layout and sets the title, progress, banner and subtitle through
 * installFragmentListener. onViewCreated then finds the radio group. onResume checks the button
 * that matches the model's current type, attaches the change listener and refreshes the banner.
 * Each pick logs an analytics event, writes the model and re-validates it, while the next button
 * vibrates and turns the banner red when the configuration is invalid.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.FurnaceTypeFragmentHelper
import com.velnoren.sensi.util.wrappers.IFirebaseAnalytics
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.FurnaceType
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class FurnaceTypeFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {

    /**
     * Uses the nearest DI container; the instance delegates below resolve from it lazily on first
     * access.
     */
    override val di by closestDI()
    private val analyticsWrapper by instance<IAnalyticsWrapper>()
    private val firebaseWrapper by instance<IFirebaseAnalytics>()
    /**
     * Shared model: furnaceType is read in onResume and written by selectFurnaceType, and
     * isValidConfiguration drives both banner paths.
     */
    val wirePickerModel by instance<WirePickerModel>()

    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    private var furnaceTypeRadioGroup: RadioGroup? = null

    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout
    lateinit var installationActivity: InstallationActivity
    private lateinit var furnaceFragmentHelper: FurnaceTypeFragmentHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only for an InstallationActivity host; onCreateView reads its emersonThermostat to
        // build the helper.
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.install_core_fragment, container, false)
        mainInflater = inflater
        installContentContainer =
            view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)
        // Clears the reused core layout's content before this screen's own views are added.
        installContentContainer.removeAllViews() //start fresh or delete views?
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        //this could override selectable item background/padding properties declared in R.drawable.install_image_border
        installContentContainer.setBackgroundColor(Color.WHITE) //turn this off to show image
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()
        val ctx = view.context
        //inflate a subview to hold the main view elements
        if (null != mainViewHolderPadded) { //if subview exists, clear it
            mainViewHolderPadded?.removeAllViews()
        } else { //else create it
            mainViewHolderPadded =
                View.inflate(ctx, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        }
        // Overrides the CENTER gravity and white background set above; the last values applied
        // win.
        installContentContainer.gravity = Gravity.TOP
        //this could override selectable item background/padding properties declared in R.drawable.install_image_border
        installContentContainer.setBackgroundColor(Color.TRANSPARENT) //turn this off to show image
        // The furnace picker goes into the padded holder; its radio group is looked up in
        // onViewCreated, which runs after this method returns.
        mainViewHolderPadded?.addView(
            View.inflate(ctx, R.layout.view_pick_furnace_type, null)
        )
        installFragmentListener?.let {
            it.setupTitleBar(
                true,
                ctx.getString(R.string.install_thermostat_title),
                true, true, true,
                true
            )
            it.setupProgressBar(true)
            // The helper is chosen from the thermostat's sensiType and supplies the help URL
            // resource used by every banner call.
            furnaceFragmentHelper =
                FurnaceTypeFragmentHelper(installationActivity.emersonThermostat.sensiType)
            it.setupMessageBanner(
                true,
                false,
                activity?.getString(R.string.install_config_banner_text_valid),
                activity?.getString(R.string.furnace_type_is_invalid),
                R.color.good_green,
                true,
                activity?.getString(R.string.select_furnace_type_help_url_text),
                activity?.getString(furnaceFragmentHelper.urlId)
            )
            it.setupSubtitleBar(
                activity?.getString(R.string.furnace_selection_subtitle),
                true
            )
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Ensure that the correct button is selected
        when (wirePickerModel.furnaceType) {
            FurnaceType.ELECTRIC -> {
                furnaceTypeRadioGroup?.check(R.id.electric_radio_button)
            }
            FurnaceType.GAS -> {
                furnaceTypeRadioGroup?.check(R.id.gas_radio_button)
            }
            FurnaceType.BOILER -> {
                furnaceTypeRadioGroup?.check(R.id.boiler_radiant_radio_button)
            }
            FurnaceType.NA -> {
                // nothing to check
            }
        }
        // Attached after the restoring check, so putting back the saved type on first resume does
        // not log an event or write the same value back.
        furnaceTypeRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Any other id, including the cleared state, is ignored and leaves the model
                // unchanged.
                R.id.electric_radio_button -> {
                    selectFurnaceType(FurnaceType.ELECTRIC)
                }
                R.id.gas_radio_button -> {
                    selectFurnaceType(FurnaceType.GAS)
                }
                R.id.boiler_radiant_radio_button -> {
                    selectFurnaceType(FurnaceType.BOILER)
                }
            }
        }
        // Setup banner
        refreshBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        furnaceTypeRadioGroup = view.findViewById(R.id.furnace_type_radio_group)
    }

    // button listeners
    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        // The lambda returns onNextButtonClick's validity Boolean to the container.
        container.nextButtonListener = { onNextButtonClick() }
    }

    /**
     * Feedback is given only for an invalid configuration; the validity is returned either way.
     */
    private fun onNextButtonClick(): Boolean {
        val validConfiguration = wirePickerModel.isValidConfiguration()
        if (!validConfiguration) {
            (activity?.baseContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(250L)
            // Same arguments as the initial banner in onCreateView, except that the colour is
            // warning_red.
            installFragmentListener?.setupMessageBanner(
                true, false,
                activity?.getString(R.string.install_config_banner_text_valid),
                activity?.getString(R.string.furnace_type_is_invalid),
                R.color.warning_red, true,
                activity?.getString(R.string.select_furnace_type_help_url_text),
                activity?.getString(furnaceFragmentHelper.urlId)
            )
        }
        return validConfiguration
    }

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        // Drops the listener so the container no longer calls into this fragment after teardown.
        container.nextButtonListener = null
    }

    private fun selectFurnaceType(furnaceType: FurnaceType) {
        // For example, choosing gas logs "Furnace type: GAS selected".
        analyticsWrapper.addEvent("Furnace type: $furnaceType selected")
        // The model is written before refreshBanner so that validation sees the new type.
        wirePickerModel.furnaceType = furnaceType
        // Update state
        refreshBanner()
    }

    private fun refreshBanner() {
        val ctx = context
        // Context is null once the fragment is detached; in that case a non-fatal is recorded and
        // the banner is left as is.
        if (ctx != null) {
            val isValidConfig = wirePickerModel.isValidConfiguration()
            // Validity is passed for both leading flags here, unlike the fixed true/false used in
            // onCreateView.
            installFragmentListener?.let { listener ->
                listener.setupMessageBanner(
                    isValidConfig,
                    isValidConfig,
                    ctx.getString(
                        R.string.install_config_banner_text_valid
                    ),
                    activity?.getString(R.string.furnace_type_is_invalid),
                    R.color.good_green,
                    true,
                    ctx.getString(R.string.select_furnace_type_help_url_text),
                    ctx.getString(furnaceFragmentHelper.urlId)
                )
                // Re-applies the same title bar arguments as onCreateView.
                listener.setupTitleBar(
                    true,
                    ctx.getString(R.string.install_thermostat_title),
                    true,
                    true,
                    true,
                    true
                )
            }
        } else {
            firebaseWrapper.recordNonfatal(
                Throwable("Context was unexpectedly null")
            )
        }
    }
}
