/*
 * Resolves the thermostat picture drawable from an optional SensiType once at construction; null,
 * LEGACY, SENSI_PLUS and EVO share one image, and the other types each get their own.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.shared.wirepicker.configuration.SensiType.*

class AddThermostatHelper(val sensiType: SensiType?) : ViewModel() {

    val sensiImageId = when (sensiType) {
        null, LEGACY, SENSI_PLUS, EVO -> R.drawable.sensiwifihk
        COLOR_TOUCH -> R.drawable.sensict
        TOUCH_TWO -> R.drawable.sensit2
        LITE -> R.drawable.sensilite
    }
}
