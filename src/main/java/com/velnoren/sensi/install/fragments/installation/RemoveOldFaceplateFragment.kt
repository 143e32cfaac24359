/*
 * Shows the install step that asks the user to take off the old cover. onAttach keeps the hosting
 * InstallationActivity, onCreateView inflates the shared install layout and keeps its content
 * container and bottom stack, and onStart rebuilds the whole screen. Each start clears both
 * containers and sets up the title, progress, help-link banner and subtitle through
 * installFragmentListener. It then adds a full-size cover image and a centred explanation and
 * turns on the caution banner in the activity. onDestroy turns that banner off again.
 */
package com.velnoren.sensi.install.fragments.installation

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
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class RemoveOldFaceplateFragment : InstallFragment(), DIAware {

    /**
     * Assigned in onAttach only when the host is an InstallationActivity; onStart and onDestroy
     * both use it, so the fragment needs that host.
     */
    lateinit var installationActivity: InstallationActivity
    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    override val di: DI by closestDI()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's own layout_ attributes are not applied; the
        // container argument goes unused.
        val returnView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = returnView.findViewById(R.id.install_content_container)
        bottomStack = returnView.findViewById(R.id.bottom_stack)
        return returnView
    }

    override fun onDestroy() {
        super.onDestroy()
        //make sure banner not showing
        installationActivity.setBannerVisible(
            false,
            "",
            "",
            R.color.caution_yellow,
            false
        )
    }

    override fun onStart() {
        super.onStart()

        //clear this
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        // onStart repeats each time the fragment comes back into view, so these resets and the
        // clears above give every start one new holder, image and text instead of stacked copies.
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val context = requireActivity()

        // With no listener set, this bar and banner setup is skipped while the rest of the screen
        // is still built.
        installFragmentListener?.run {
            setupTitleBar(true, context.getString(R.string.install_thermostat_title), true, true, true, true)
            setupProgressBar(true)
            setupMessageBanner(false, false, "", "", 0, true, context.getString(R.string.remove_cover_help_url_text), context.getString(R.string.remove_cover_help_url))
            setupSubtitleBar(context.getString(R.string.remove_old_cover), true)
        }

        //inflate our holder
        mainViewHolder?.let { mainViewHolder -> //view already exists, so clear out its children
            mainViewHolder.removeAllViews()
        } ?: run { //make it
            // Sized to fill the content container; the holder gets the cover image, while the
            // explanation text goes to the bottom stack instead.
            val returnView = View.inflate(context, R.layout.view_main_holder, null) as LinearLayout
            returnView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mainViewHolder = returnView

            installContentContainer.addView(mainViewHolder)
        }

        val imageView = ImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.setImageResource(R.drawable.remove_cover)
        // Padding of 35 horizontally and 10 vertically, each passed through dpToPixels, keeps the
        // image off the holder's edges.
        imageView.setPaddingRelative(
            dpToPixels(35),
            dpToPixels(10),
            dpToPixels(35),
            dpToPixels(10)
        )

        mainViewHolder?.addView(imageView)

        val instructorTextRetargeted = MaterialTextView(requireContext())
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            dpToPixels(10),
            dpToPixels(10),
            dpToPixels(10),
            dpToPixels(10)
        )

        instructorTextRetargeted.layoutParams = layoutParams
        // Sp units let the 16 size follow the user's system font scale.
        instructorTextRetargeted.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            16f
        )
        instructorTextRetargeted.setText(R.string.remove_cover_power_explanation)
        instructorTextRetargeted.gravity = Gravity.CENTER
        bottomStack?.addView(instructorTextRetargeted)

        //make sure caution banner showing
        val bannerText = resources.getString(R.string.do_not_remove_wires_yet)
        val bannerAction = resources.getString(R.string.okay)
        // Shown on every start but hidden only in onDestroy, so the caution banner also stays up
        // while the fragment is merely stopped.
        installationActivity.setBannerVisible(
            true,
            bannerText,
            bannerAction,
            R.color.caution_yellow,
            false
        )
    }
}
