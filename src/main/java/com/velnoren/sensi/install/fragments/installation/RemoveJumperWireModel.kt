/*
 * Picks the remove-jumper-wire URL string id for a SensiType and keeps it in a Bundle, so the
 * primary constructor can restore it.
 */
package com.velnoren.sensi.install.fragments.installation

import android.os.Bundle
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.R
import com.velnoren.sensi.util.IBundleDelegatable
import com.velnoren.sensi.util.bundleDelegate

class RemoveJumperWireModel(override val bundle: Bundle) : IBundleDelegatable {
    constructor(sensiType: SensiType) : this(Bundle()) {
        // COLOR_TOUCH gets its own URL; every other type falls back to the default string.
        urlId = if (sensiType == SensiType.COLOR_TOUCH) {
            R.string.remove_jumper_wire_url_color_touch
        } else {
            R.string.remove_jumper_wire_url
        }
    }

    var urlId by bundleDelegate<Int>(bundle)
        private set
}
