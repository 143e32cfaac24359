/*
 * Lets the installer mark which thermostat wires are connected. A WirePickerModel holds the
 * selection, and toggle views found by generated resource id names mirror it. In onResume each
 * Wire value is bound to its toggle and checked from the model. refreshWireSetup then disables the
 * toggles the current selection rules out and sets the banner from isValidWires. Each toggle tap
 * flips the wire in the model and runs refreshWireSetup again. The Next button listener given to
 * the container asks the model for validity; when the wiring is invalid it vibrates, shows warning
 * banners and returns false.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Vibrator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.view.WirePickerToggle
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

@StabilityInferred(parameters = 0)
class WirePickerFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {
    /**
     * Set in onAttach only when the host is an InstallationActivity. getWirePickerModel, onDestroy
     * and the Next listener all read it, so they need that host.
     */
    lateinit var installationActivity: InstallationActivity
    override val di by closestDI()

    private val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * Ignores the Boolean the toggle passes and flips the wire against the model's current
     * selection, so the model decides: tapping a wire that is already selected deselects it. The
     * refresh then updates which other toggles are enabled.
     */
    val wireListener = { wire: Wire, _: Boolean ->
        getWirePickerModel().run { setWireSelected(wire, !selectedWireCollection.contains(wire)) }
        refreshWireSetup()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            this.installationActivity = context
        }
    }

    // Toggle views are looked up by id name, e.g. "wire_rh" for the RH wire
    fun findWireToggle(wire: Wire): WirePickerToggle? {
        // Returns null before onCreateView or after the view is destroyed, so callers skip every
        // wire in those states.
        val fragmentView = view ?: return null
        // A wire named "RH" gives "wire_rh". Any slash is dropped, and Locale.US keeps the
        // lowercasing the same whatever the device locale.
        val idName = "wire_${wire.name.replace("/", "").lowercase(Locale.US)}"
        // getIdentifier returns 0 when no id of that name exists in the app package.
        val identifier = resources.getIdentifier(idName, "id", context?.packageName)
        return fragmentView.findViewById(identifier)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wire_picker, container, false)
    }

    fun getWirePickerModel() : WirePickerModel {
        // Resolved from Kodein lazily, on first access on the next line. Whether repeated calls
        // get the same model depends on how WirePickerModel is bound.
        val wirePickerModel: WirePickerModel by di.instance<WirePickerModel>()
        // The activity's current sensiType is pushed in on every call, so the validity and
        // disabled-wire checks run against that thermostat type.
        wirePickerModel.sensiType = installationActivity.emersonThermostat.sensiType

        return wirePickerModel
    }

    override fun onResume() {
        super.onResume()

        // Rebinds every toggle on each resume so the checked states match the model after the user
        // returns to this step. Wires whose lookup gives null are skipped.
        Wire.values().forEach {
            findWireToggle(it)?.let { wirePickerToggle ->
                wirePickerToggle.wire = it
                wirePickerToggle.setListener(wireListener)
                wirePickerToggle.isChecked = getWirePickerModel().selectedWireCollection.contains(it)
            }
        }

        installFragmentListener?.apply {
            val fragmentTitle = this@WirePickerFragment.resources.getString(R.string.install_thermostat_title)
            setupTitleBar(true, fragmentTitle, true, true, false, true)
            setupProgressBar(true)
            // Initial banner from the model's validity; refreshWireSetup at the end sets it again
            // together with the toggles' enabled states.
            setupMessageBanner(
                getWirePickerModel().isValidWires(), true,
                this@WirePickerFragment.resources.getString(R.string.install_config_banner_text_valid),
                this@WirePickerFragment.resources.getString(R.string.install_config_banner_text_invalid),
                R.color.good_green,
                true,
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url_text),
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url))
            setupSubtitleBar(
                this@WirePickerFragment.resources.getString(R.string.wire_picker_subtitle),
                true
            )
        }
        refreshWireSetup()
    }

    /**
     * Called at resume and after each toggle change. It sets the banner twice: first with white
     * and the short invalid text, then, after the toggles are updated, with green and the model's
     * validity. The last call therefore carries the current state.
     */
    fun refreshWireSetup() {
        installFragmentListener?.apply {
            setupMessageBanner(false, getWirePickerModel().isValidWires(),
                this@WirePickerFragment.resources.getString(R.string.install_config_banner_text_valid),
                this@WirePickerFragment.resources.getString(R.string.install_text_invalid),
                R.color.white,
                true,
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url_text),
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url)
            )
            setupTitleBar(true, this@WirePickerFragment.resources.getString(R.string.install_thermostat_title), true, true, true, true)

            // A wire in disabledWireSetForCurrentSelection is disabled and every other wire is
            // re-enabled. A wire ruled out by one choice comes back once that choice is cleared.
            Wire.values().forEach {
                findWireToggle(it)?.let { wirePickerToggle ->
                    wirePickerToggle.isEnabled = !getWirePickerModel().disabledWireSetForCurrentSelection.contains(it)
                }
            }

            setupMessageBanner(getWirePickerModel().isValidWires(), true,
                this@WirePickerFragment.resources.getString(R.string.install_config_banner_text_valid),
                this@WirePickerFragment.resources.getString(R.string.install_config_banner_text_invalid),
                R.color.good_green,
                true,
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url_text),
                this@WirePickerFragment.resources.getString(R.string.wire_picker_help_url)
            )
        }
    }

    /**
     * Modal warning with a single OK button; passing null as its listener leaves the button only
     * to dismiss the dialog.
     */
    fun showWarningDialog(@StringRes messageId: Int) {
        val alertDialog =
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok_label, null)
                .create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the activity-level banner the Next listener may have shown, so it does not carry
        // over to the next step.
        installationActivity.setBannerVisible(false, "", "", R.color.tertiary_teal, false)
    }

    /**
     * The container calls this listener on Next; its Boolean result is the wire validity.
     */
    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        // Invalid wires vibrate and show the banners, and keep the screen.
        container.nextButtonListener = {
            val isValidWires = getWirePickerModel().isValidWires()
            if (!isValidWires) {
                (activity?.baseContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(250L)
                // The activity banner is shown only when the model reports too little power;
                // otherwise it is hidden.
                installationActivity.setBannerVisible(!getWirePickerModel().hasEnoughPower(), resources.getString(R.string.install_text_invalid_wire_picker_banner), resources.getString(R.string.help_me), R.color.warning_red, true)
                // Forces the fragment banner into its red invalid state.
                installFragmentListener?.setupMessageBanner(true, false, resources.getString(R.string.install_config_banner_text_valid), resources.getString(R.string.install_config_banner_text_invalid), R.color.warning_red, true, resources.getString(R.string.wire_picker_help_url_text), resources.getString(R.string.wire_picker_help_url))
            }
            isValidWires
        }
    }

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer)  {
        // Clearing the listener stops the container from calling into this fragment after it
        // leaves.
        container.nextButtonListener = null
    }
}
