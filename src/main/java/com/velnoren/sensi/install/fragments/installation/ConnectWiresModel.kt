/*
 * Keeps the connect-the-wires help URL string id in a Bundle so it can travel as fragment
 * arguments. The secondary constructor picks the color touch or default id, and the primary
 * constructor reads an existing bundle back.
 */
package com.velnoren.sensi.install.fragments.installation

import android.os.Bundle

import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.R
import com.velnoren.sensi.util.IBundleDelegatable
import com.velnoren.sensi.util.bundleDelegate

class ConnectWiresModel(override val bundle: Bundle) : IBundleDelegatable {

    var urlId: Int by bundleDelegate(bundle)
        private set

    constructor(sensiType: SensiType) : this(Bundle()) {
        urlId = if (sensiType == SensiType.COLOR_TOUCH)
            R.string.connect_the_wires_url_color_touch  else R.string.connect_the_wires_url
    }
}
