/*
 * Shows the gather-tools installation step: an image for the thermostat type, a centred label and
 * a message banner with a help link. onCreateView only inflates the shared install layout and
 * caches its containers. onStart rebuilds all content, using the lateinit container that
 * onCreateView set, and onResume turns on the progress bar. Because the content is rebuilt on each
 * start, returning to the screen replaces the views instead of stacking them.
 */
package com.velnoren.sensi.install.fragments.installation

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
import com.velnoren.sensi.install.fragments.installation.helpers.GatherToolsFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class GatherToolsFragment : InstallFragment() {

    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout
    lateinit var installationActivity: InstallationActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only for an InstallationActivity host; onStart reads its emersonThermostat to pick
        // the helper.
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer =
            view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)
        return view
    }

    override fun onResume() {
        super.onResume()
        installFragmentListener?.let {
            it.setupProgressBar(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per view, so old content is removed before it is built again.
        installContentContainer.removeAllViews() //start fresh or delete views?
        installContentContainer.gravity = Gravity.CENTER
        // Nulling both holders makes the check below always create a new main holder.
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()
        // requireActivity throws if the fragment is not attached to an activity.
        val ctx = requireActivity()
        installFragmentListener?.let {
            it.setupTitleBar(true, ctx.getString(R.string.install_thermostat_title), true, true, true, true)
            it.setupSubtitleBar(ctx.getString(R.string.gt_title), true)
        }
        // The label allows up to four lines and has 5 dp margins on each side, converted to pixels
        // by dpToPixels.
        val bottomText = MaterialTextView(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            dpToPixels(5),
            dpToPixels(5),
            dpToPixels(5),
            dpToPixels(5)
        )
        bottomText.layoutParams = params
        bottomText.maxLines = 4
        bottomText.setText(R.string.gather_tools_label)
        bottomText.gravity = Gravity.CENTER
        bottomStack?.addView(bottomText)
        // The helper is chosen from sensiType and supplies both the help URL and the image
        // resource.
        val helper = GatherToolsFragmentHelper(installationActivity.emersonThermostat.sensiType)
        installFragmentListener?.let {
            // Both flags are false, the texts are empty and the colour is 0; only the help link
            // text and its URL resource carry content.
            it.setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                true,
                ctx.getString(R.string.gather_tools_url_text),
                ctx.getString(helper.urlId)
            )
        }
        //inflate a subview to hold the main view elements
        if (null != mainViewHolder) { //if subview exists, clear it
            mainViewHolder?.removeAllViews()
        } else { //else create it
            mainViewHolder = View.inflate(ctx, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            installContentContainer.addView(mainViewHolder)
        }
        val imageView = ImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.setImageResource(helper.drawableId)
        // The image gets 18 dp horizontal and 5 dp vertical padding, using relative start/end
        // sides.
        imageView.setPaddingRelative(
            dpToPixels(18),
            dpToPixels(5),
            dpToPixels(18),
            dpToPixels(5)
        )
        mainViewHolder?.addView(imageView)
    }
}
