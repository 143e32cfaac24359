/*
 * Shows a screen where the installer picks between the two-wire option (rc_and_rh) and the
 * one-wire option (rc_or_rh), with pictures chosen for the current thermostat. onCreateView
 * inflates the layout once. onStart then looks up both rows and their texts, sets up the host
 * listener's title, progress, banner and subtitle bars, and asks
 * DoubleCheckWireConfigFragmentHelper for the images that match the activity's sensiType. Each row
 * gets its own WireConfigClickListener, given this fragment, a resolved theme value and an index.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.DoubleCheckWireConfigFragmentHelper
import unnamed.WireConfigClickListener

class DoubleCheckWireConfigFragment : InstallFragment() {

    /**
     * Assigned only in onAttach when the host is an InstallationActivity; onStart reads it, so any
     * other host fails with an uninitialized lateinit error.
     */
    lateinit var installationActivity: InstallationActivity

    lateinit var doubleCheckView: LinearLayout
    lateinit var bothWires: LinearLayout
    lateinit var oneWire: LinearLayout
    lateinit var twoWireText: TextView
    lateinit var oneWireText: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so no container layout params are applied; the cast
        // requires the layout root to be a LinearLayout.
        doubleCheckView = inflater.inflate(R.layout.view_double_check, null) as LinearLayout
        return doubleCheckView
    }

    override fun onStart() {
        super.onStart()
        // These lookups run in onStart, so they repeat each time the fragment starts and the
        // fields are unset before the first start.
        bothWires = doubleCheckView.findViewById(R.id.rc_and_rh)
        oneWire = doubleCheckView.findViewById(R.id.rc_or_rh)
        twoWireText = doubleCheckView.findViewById(R.id.two_wire_text)
        oneWireText = doubleCheckView.findViewById(R.id.one_wire_text)

        // The whole bar setup is skipped when no listener is set.
        installFragmentListener?.apply {
            setupTitleBar(
                true,
                requireActivity().getString(R.string.install_thermostat_title),
                true,
                true,
                false,
                true
            )

            setupProgressBar(true)

            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                false,
                "",
                ""
            )

            setupSubtitleBar(
                requireActivity().getString(R.string.rc_rc_title),
                true
            )
        }
        val sensiType = installationActivity.emersonThermostat.sensiType
        val helper = DoubleCheckWireConfigFragmentHelper(sensiType)
        doubleCheckView.findViewById<ImageView>(R.id.two_wire_image).setImageResource(helper.twoWireDrawableId)
        doubleCheckView.findViewById<ImageView>(R.id.one_wire_image).setImageResource(helper.oneWireDrawableId)

        // If context is null or the attribute does not resolve, typedValue stays empty and is
        // still passed to both listeners.
        val typedValue = TypedValue()
        context?.theme?.resolveAttribute(android.R.attr.colorBackgroundFloating, typedValue, true)

        // Index 0 goes with the two-wire row and 1 with the one-wire row; both share the same
        // typedValue.
        bothWires.setOnClickListener(WireConfigClickListener(this, typedValue, 0))
        oneWire.setOnClickListener(WireConfigClickListener(this, typedValue, 1))
    }

}
