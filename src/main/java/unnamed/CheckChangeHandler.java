/*
 * Listens for checked changes on a CompoundButton and picks one of two behaviours by kind. Kind 0
 * writes the circulating-fan switch state and the slider's current value into the thermostat's
 * fan-mode model, then enables or disables the slider and the percentage label to match. Any other
 * kind passes the toggle's wire and the new checked state to a two-argument callback. Owner and
 * argument are untyped and are cast per kind, so the constructor caller must pair them correctly
 * or the first toggle throws ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet;
import com.velnoren.sensi.install.view.WirePickerToggle;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.sensi.util.extensions.ViewUtilKxKt;
import com.velnoren.shared.wirepicker.Wire;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function2;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 for the fan sheet, any other value for the wire
     * toggle.
     */
    public final int kind;
    /**
     * Cast to FanModeBottomSheet when kind is 0, otherwise to WirePickerToggle.
     */
    public final Object owner;
    /**
     * Cast to Thermostat when kind is 0, otherwise to a Function2 that may be null.
     */
    public final Object argument;

    public CheckChangeHandler(int i, Object owner, Object argument) {
        this.kind = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                FanModeBottomSheet sheet = (FanModeBottomSheet) obj2;
                Thermostat thermostat = (Thermostat) obj;
                FanModeBottomSheet.Companion companion = FanModeBottomSheet.Companion;
                Slider slider = sheet.circulatingFanSlider;
                // With a null slider the model is not updated at all, not even the checked state,
                // though the label below is still handled.
                if (slider != null) {
                    // The float slider value is truncated to int, so 42.9 is stored as 42.
                    thermostat.getFanModeModel().setCirculatingFan(z, (int) slider.getValue());
                    slider.setEnabled(z);
                }
                MaterialTextView materialTextView = sheet.circulatingFanPercentage;
                if (materialTextView != null) {
                    ViewUtilKxKt.enableWithAlpha(materialTextView, z);
                    return;
                }
                return;
            default:
                WirePickerToggle toggle = (WirePickerToggle) obj2;
                Function2 function2 = (Function2) obj;
                int i2 = WirePickerToggle.$stable;
                Wire wire = toggle.wire;
                // If the toggle has no wire yet or no callback was given, the change is dropped
                // without effect.
                if (wire != null && function2 != null) {
                    function2.invoke(wire, Boolean.valueOf(z));
                    return;
                }
                return;
        }
    }
}
