/*
 * Picks the gather-tools URL string and drawable ids for a SensiType and stores both in a Bundle,
 * so the primary constructor can rebuild the model from it.
 */
package com.velnoren.sensi.install.fragments.installation

import android.os.Bundle
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.R
import com.velnoren.sensi.util.IBundleDelegatable
import com.velnoren.sensi.util.bundleDelegate

class GatherToolsModel(override val bundle: Bundle) : IBundleDelegatable {
    /**
     * The delegates are created before this body runs, so the assignments below already go through
     * the fresh bundle.
     */
    constructor(sensiType: SensiType) : this(Bundle()) {
        // Only COLOR_TOUCH gets its own pair; any other type uses the default resources.
        if (sensiType == SensiType.COLOR_TOUCH) {
            urlId = R.string.gather_tools_url_color_touch
            drawableId = R.drawable.color_touch_gather_tools
        } else {
            urlId = R.string.gather_tools_url
            drawableId = R.drawable.gather_tools
        }
    }
    var urlId by bundleDelegate<Int>(bundle)
        private set

    var drawableId by bundleDelegate<Int>(bundle)
        private set
}
