package unnamed

import android.view.KeyEvent
import android.view.View
import com.google.android.material.slider.Slider
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.CustomSliderPreference

/**
 * Hands key presses on a slider preference's row to its slider, so arrow keys move it.
 */
class SliderKeyListener(val preference: CustomSliderPreference) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return v.findViewById<Slider>(R.id.preference_slider)?.onKeyDown(keyCode, event) ?: false
    }
}
