/*
 * Supplies the fixed set of products offered for selection, each with an image, label, color and
 * optional SensiType.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.R

class SelectProductPresenter {
    /**
     * A new two-item list is built on each call, and both items share one color; the second has a
     * null type.
     */
    fun getProductList(): List<SelectProductViewModel> {
        return listOf(
            SelectProductViewModel(
                R.drawable.sensi_color_touch,
                "Touch Smart Thermostat",
                R.color.tertiary_teal,
                SensiType.COLOR_TOUCH
            ),
            SelectProductViewModel(
                R.drawable.sensi_wifi_programmable,
                "Smart Thermostat",
                R.color.tertiary_teal,
                null
            )
        )
    }
}
