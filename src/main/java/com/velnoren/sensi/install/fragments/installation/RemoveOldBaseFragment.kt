/*
 * Shows the installation step for removing the old thermostat base: a fixed picture sits in a
 * holder inside the content container, with a centered tip of at most two lines in the bottom
 * stack. onAttach keeps the hosting InstallationActivity, and onCreateView inflates the shared
 * install layout and caches its two containers. onStart clears and rebuilds both containers each
 * time it runs. Title, progress, a link banner and the subtitle are set through
 * installFragmentListener when it is present. Everything comes from fixed resources, so the screen
 * is the same for every thermostat type.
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
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class RemoveOldBaseFragment : InstallFragment(), DIAware {
    /**
     * closestDI looks up the container lazily on first access, from the nearest DI source
     * reachable from this fragment.
     */
    override val di: DI by closestDI()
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
        // onStart can run many times, so the content container and bottom stack are emptied before
        // anything is added.
        this.installContentContainer.removeAllViews()
        this.installContentContainer.gravity = Gravity.CENTER
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val context: Context = requireActivity()
        val listener = this.installFragmentListener

        listener?.let {
            val installThermostatTitle: String = context.getString(R.string.install_thermostat_title)
            it.setupTitleBar(true, installThermostatTitle, true, true, true, true)
            it.setupProgressBar(true)
            // Both the link label and the URL are fixed resources; the sixth flag is true, as in
            // the jumper-wire step's linked banner.
            it.setupMessageBanner(
                false, false, "", "", 0, true,
                resources.getString(R.string.remove_old_base_url_text),
                resources.getString(R.string.remove_old_base_url)
            )
            // The subtitle carries the explanation string, while the tip string goes into the
            // bottom stack below.
            val removeOldBaseSubtitle: String = context.getString(R.string.remove_old_base_explanation)
            listener.setupSubtitleBar(removeOldBaseSubtitle, true)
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
                this.installContentContainer.addView(it)
            }
        }

        val removeOldBaseImageView = ImageView(this.requireContext())
        removeOldBaseImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        removeOldBaseImageView.setImageResource(R.drawable.disconnect_base)
        // 35dp at start and end and 10dp top and bottom, mirrored in right-to-left layouts.
        removeOldBaseImageView.setPaddingRelative(
            this.dpToPixels(35),
            this.dpToPixels(10),
            this.dpToPixels(35),
            this.dpToPixels(10)
        )
        this.mainViewHolder?.addView(removeOldBaseImageView)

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
        // A tip longer than two lines is cut off.
        thisExplanationTextView.maxLines = 2
        thisExplanationTextView.setText(R.string.remove_old_base_tip)
        thisExplanationTextView.gravity = Gravity.CENTER

        this.bottomStack?.addView(thisExplanationTextView)
    }
}
