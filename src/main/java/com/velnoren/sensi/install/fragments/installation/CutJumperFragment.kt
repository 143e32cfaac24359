/*
 * Shows the install step that asks the user to cut a jumper: a picture in the main content area
 * and a short instruction text below it. onCreateView inflates the shared install layout and keeps
 * its content container and bottom stack. onStart clears both and rebuilds them every time the
 * fragment starts. It configures the host's title, progress, banner and subtitle bars, then takes
 * the text and image from a helper chosen by the attached activity's thermostat type. onAttach
 * must have stored an InstallationActivity before onStart runs.
 */
package com.velnoren.sensi.install.fragments.installation

import android.app.Activity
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
import com.velnoren.sensi.install.fragments.installation.helpers.CutJumperFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class CutJumperFragment : InstallFragment() {

    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout

    /**
     * Set only in onAttach when the context is an InstallationActivity. If it is never set,
     * onStart's read of emersonThermostat throws.
     */
    lateinit var installationActivity: InstallationActivity

    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    var bottomStack: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InstallationActivity)
            installationActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent, so the fragment container applies its own layout params when
        // it attaches the returned view.
        val v = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater

        installContentContainer = v.findViewById(R.id.install_content_container)
        bottomStack = v.findViewById(R.id.bottom_stack)

        return v
    }

    override fun onStart() {
        super.onStart()

        // Clearing here keeps repeated starts, such as returning from the background, from
        // stacking duplicate images and texts.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER

        // Resetting the holders means a fresh main holder is inflated and added below on each
        // start.
        mainViewHolder = null
        mainViewHolderPadded = null

        bottomStack?.removeAllViews()

        val activity: Activity = requireActivity()

        installFragmentListener?.run {
            setupTitleBar(
                true,
                activity.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )

            setupProgressBar(true)

            // Passes false and empty strings so the banner shows no message or link on this step.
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
                requireActivity().getString(R.string.install_cut_jumper_subtitle),
                true
            )
        }

        var textId: Int

        // The helper maps the thermostat's sensiType to the instruction string and picture used
        // below.
        val cutJumperHelper = CutJumperFragmentHelper(
            sensiType = installationActivity
                .emersonThermostat
                .sensiType
        )

        textId = cutJumperHelper.textId

        // add additional content to the bottom stack
        val newTVdynamic = MaterialTextView(requireContext())
        // The text fills the bottom stack's width with a 5dp margin on every side. It is centred
        // and capped at four lines, so longer text is cut off.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(
            dpToPixels(5),
            dpToPixels(5),
            dpToPixels(5),
            dpToPixels(5)
        )

        newTVdynamic.layoutParams = params
        newTVdynamic.maxLines = 4
        newTVdynamic.setText(textId)
        newTVdynamic.gravity = Gravity.CENTER

        bottomStack?.addView(newTVdynamic)

        if (mainViewHolder != null) {
            mainViewHolder?.removeAllViews()
        } else {
            // The holder fills the content container, which was centred above, and receives the
            // jumper picture.
            mainViewHolder = View.inflate(activity, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            installContentContainer.addView(mainViewHolder)
        }

        val imgViewContent = ImageView(requireContext())

        imgViewContent.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Relative padding puts 20dp at the start and end and 10dp at the top and bottom, so the
        // picture keeps clear of the screen edges.
        imgViewContent.setPaddingRelative(
            dpToPixels(20),
            dpToPixels(10),
            dpToPixels(20),
            dpToPixels(10)
        )

        imgViewContent.setImageResource(cutJumperHelper.drawableId)
        mainViewHolder?.addView(imgViewContent)
    }
}
