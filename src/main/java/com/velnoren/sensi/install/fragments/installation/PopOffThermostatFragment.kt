/*
 * Shows the installation step where the thermostat is popped off: a picture chosen by the
 * connected thermostat's type sits above a centered instruction of at most three lines. onAttach
 * keeps the hosting InstallationActivity, and onCreateView inflates the shared install layout and
 * caches its content container and bottom stack. onStart depends on both of those having run
 * first. It sets the title, progress, banner and subtitle through the optional
 * installFragmentListener, then rebuilds the image holder and the text.
 */
package com.velnoren.sensi.install.fragments.installation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.PopOffThermostatFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class PopOffThermostatFragment : InstallFragment() {
    /**
     * Assigned only for an InstallationActivity host; otherwise it stays uninitialized and onStart
     * throws when it reads the thermostat type.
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
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout_* attributes on the layout's root are ignored; the
        // InflateParams suppression covers this call.
        val thisView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        this.installContentContainer =
            thisView.findViewById(R.id.install_content_container)
        this.bottomStack = thisView.findViewById(R.id.bottom_stack)

        return thisView
    }

    @SuppressLint("InflateParams")
    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible, so both containers are emptied
        // first; otherwise the image and text would be added again on each return.
        this.installContentContainer.removeAllViews()
        this.installContentContainer.gravity = Gravity.CENTER
        // Reset so the block below inflates a fresh holder, since the old one has just been
        // removed from the container with everything else.
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val context: Context = requireActivity()
        // The helper maps the thermostat's sensiType to the drawable shown below.
        val popOffThermostatFragmentHelper =
            PopOffThermostatFragmentHelper(installationActivity.emersonThermostat.sensiType)
        val listener = this.installFragmentListener

        // With no listener the title, progress, banner and subtitle are left untouched, but the
        // image and text are still added.
        listener?.let {
            val installThermostatTitle: String = context.getString(R.string.install_thermostat_title)
            it.setupTitleBar(true, installThermostatTitle, true, true, true, true)
            it.setupProgressBar(true)
            val noText = ""
            // Unlike the jumper-wire and old-base steps, the sixth flag is false and no link label
            // or URL is passed.
            it.setupMessageBanner(false, false, noText, noText, 0, false, noText, noText)
            val popOffThermostatSubtitle: String =
                context.getString(R.string.pop_off_thermostat_subtitle)
            it.setupSubtitleBar(popOffThermostatSubtitle, true)
        }

        val holder: LinearLayout? = mainViewHolder
        if (holder != null) {
            holder.removeAllViews()
        } else {
            mainViewHolder = View.inflate(context, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.let {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.installContentContainer.addView(it)
            }
        }

        val popOffThermostatImageView = ImageView(this.requireContext())
        // The tag lets this view be found later with findViewWithTag.
        popOffThermostatImageView.tag = "pop_off_thermostat_image_view"
        popOffThermostatImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popOffThermostatImageView.setImageResource(popOffThermostatFragmentHelper.drawableId)
        // 35dp at start and end and 10dp top and bottom; start and end follow the layout
        // direction, so right-to-left layouts mirror the inset.
        popOffThermostatImageView.setPaddingRelative(
            this.dpToPixels(35),
            this.dpToPixels(10),
            this.dpToPixels(35),
            this.dpToPixels(10)
        )
        this.mainViewHolder?.addView(popOffThermostatImageView)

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
        // Instruction text longer than three lines is cut off.
        thisExplanationTextView.maxLines = 3
        thisExplanationTextView.setText(R.string.pop_off_thermostat_instructions)
        thisExplanationTextView.gravity = Gravity.CENTER

        this.bottomStack?.addView(thisExplanationTextView)
    }
}
