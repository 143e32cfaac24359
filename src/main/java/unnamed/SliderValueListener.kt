/*
 * Routes Slider value changes to one of three screens, chosen by kind, which also fixes the type
 * that target is cast to.
 */
package unnamed

import com.velnoren.sensi.contractor.ContractorModeBarcodeFragment
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.settings.CustomSliderPreference
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt

class SliderValueListener(
    val target: Any,
    val kind: Int,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val f = target as ContractorModeBarcodeFragment
                // Truncates toward zero, so 2.9 sets a zoom ratio of 2; this branch also reacts to
                // changes that did not come from the user.
                val intValue = value.toInt()
                f.viewModel.setZoomRatio(intValue)
            }

            1 -> {
                val p = target as CustomSliderPreference
                // Only user drags update the preference, and the value is rounded, so 2.6 becomes
                // 3.
                if (!fromUser) return
                val roundedValue = value.roundToInt()
                p.setValueFromSlider(roundedValue)
            }

            else -> {
                val s = target as FanModeBottomSheet
                s.circulatingFanPercentage?.text = s.circulateFanPercentageText(value.toInt())
            }
        }
    }
}
