/*
 * Shows the installation step for removing a jumper wire: a fixed picture above a centered 16sp
 * explanation, with a banner link whose URL depends on the thermostat type. onAttach keeps the
 * hosting InstallationActivity, and onCreateView caches the shared layout's content container and
 * bottom stack. onStart runs each time the fragment becomes visible and clears and refills both
 * containers. The title, progress, banner and subtitle are set only when installFragmentListener
 * is present, and only that block reads the activity's thermostat.
 */
package com.velnoren.sensi.install.fragments.installation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.RemoveJumperWireFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class RemoveJumperWireFragment : InstallFragment() {
    /**
     * Assigned only for an InstallationActivity host; onStart reads it only inside the listener
     * block, so a missing activity throws only when a listener is set.
     */
    lateinit var installationActivity: InstallationActivity

    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var bottomStack: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, so layout_* attributes on the layout's root are ignored.
        val thisView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer =
            thisView.findViewById(R.id.install_content_container)
        bottomStack = thisView.findViewById(R.id.bottom_stack)

        return thisView
    }

    @SuppressLint("InflateParams")
    override fun onStart() {
        super.onStart()
        // Emptying both containers keeps repeated onStart calls from stacking duplicate images and
        // text.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val context: Context = requireActivity()
        val listener = this.installFragmentListener

        listener?.let {
            val installThermostatTitle: String = context.getString(R.string.install_thermostat_title)
            it.setupTitleBar(true, installThermostatTitle, true, true, true, true)
            it.setupProgressBar(true)
            // The helper maps sensiType to a string resource id, which getString below turns into
            // the banner's URL.
            val urlId = RemoveJumperWireFragmentHelper(installationActivity.emersonThermostat.sensiType).urlId
            // The sixth flag is true, and the last two arguments are the link label and the
            // resolved URL; resources requires the fragment to be attached.
            it.setupMessageBanner(
                false, false, "", "", 0, true,
                resources.getString(R.string.remove_jumper_wire_url_text),
                resources.getString(urlId)
            )
            val removeJumperWire: String = context.getString(R.string.remove_jumper_wire)
            listener.setupSubtitleBar(removeJumperWire, true)
        }

        val holder: LinearLayout? = mainViewHolder
        if (holder != null) {
            holder.removeAllViews()
        } else {
            // A new holder that fills the container is inflated on every start, because the field
            // was reset above.
            mainViewHolder = View.inflate(context, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.let {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                installContentContainer.addView(it)
            }
        }

        val removeJumperImageView = ImageView(this.requireContext())
        removeJumperImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Unlike the pop-off step, the picture here is the same for every thermostat type.
        removeJumperImageView.setImageResource(R.drawable.remove_jumper)
        // 35dp at start and end and 10dp top and bottom, mirrored in right-to-left layouts.
        removeJumperImageView.setPaddingRelative(
            this.dpToPixels(35),
            this.dpToPixels(10),
            this.dpToPixels(35),
            this.dpToPixels(10)
        )
        mainViewHolder?.addView(removeJumperImageView)

        val thisExplanationTextView = MaterialTextView(this.requireContext())
        val thisExplanationTextViewParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        thisExplanationTextViewParams.setMargins(
            this.dpToPixels(10),
            this.dpToPixels(10),
            this.dpToPixels(10),
            this.dpToPixels(10)
        )
        thisExplanationTextView.layoutParams = thisExplanationTextViewParams
        // 16sp scales with the user's font size setting; with no maxLines set, the explanation
        // wraps to as many lines as it needs.
        thisExplanationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        thisExplanationTextView.setText(R.string.remove_jumper_wire_explanation)
        thisExplanationTextView.gravity = Gravity.CENTER

        bottomStack?.addView(thisExplanationTextView)
    }
}
