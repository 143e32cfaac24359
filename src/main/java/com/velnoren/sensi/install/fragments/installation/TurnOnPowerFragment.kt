/*
 * Shows the installation step that asks the user to restore power, and rebuilds its screen in code
 * on each start. onCreateView inflates the shared install layout and keeps its content container
 * and bottom stack. onStart clears them and configures the title, progress, message and subtitle
 * bars through installFragmentListener. It then adds an illustration to a freshly inflated holder
 * and a two-line explanation to the bottom stack. onStart depends on onCreateView having set the
 * lateinit container first.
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
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class TurnOnPowerFragment : InstallFragment(), DIAware {

    /**
     * Resolved lazily from the closest Kodein DI container found through the fragment's context.
     */
    override val di: DI by closestDI()
    lateinit var installContentContainer: LinearLayout
    lateinit var installationActivity: InstallationActivity
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater
    var bottomStack: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left unset unless the host is an InstallationActivity, and reading it then throws.
        if (context is InstallationActivity) installationActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the layout_ attributes on the XML root are ignored. The framework
        // adds the returned view to the container itself.
        val linearLayout = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = linearLayout.findViewById(R.id.install_content_container)
        bottomStack = linearLayout.findViewById(R.id.bottom_stack)
        return linearLayout
    }

    override fun onStart() {
        super.onStart()
        // Emptying the container and the bottom stack on every start stops views from piling up
        // when the fragment starts again.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val ctx = requireActivity()

        installFragmentListener?.run {
            setupTitleBar(
                true,
                ctx.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )
            setupProgressBar(true)
            // No link text or URL is passed here, only empty strings, 0 and false.
            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                false, "", ""
            )
            setupSubtitleBar(
                ctx.getString(R.string.install_turn_on_power_subtitle),
                true
            )
        }

        // Add the main view holder
        val holder = mainViewHolder
        // mainViewHolder was nulled above, so a new holder is always inflated here and added to
        // the emptied container.
        if (holder != null) {
            holder.removeAllViews()
        } else {
            mainViewHolder = View.inflate(ctx, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            installContentContainer.addView(mainViewHolder)
        }

        ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.turn_on_power)
            // Uses padding of 35 on each side but only 5 above and below, so the image keeps more
            // height than in the power-off step.
            setPaddingRelative(
                this@TurnOnPowerFragment.dpToPixels(35),
                this@TurnOnPowerFragment.dpToPixels(5),
                this@TurnOnPowerFragment.dpToPixels(35),
                this@TurnOnPowerFragment.dpToPixels(5)
            )
            mainViewHolder?.addView(this)
        }

        MaterialTextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    this@TurnOnPowerFragment.dpToPixels(10),
                    this@TurnOnPowerFragment.dpToPixels(10),
                    this@TurnOnPowerFragment.dpToPixels(10),
                    this@TurnOnPowerFragment.dpToPixels(10)
                )
            }
            // Caps the explanation at two lines. No text size is set, so it uses the default size
            // from the view's theme.
            maxLines = 2
            setText(R.string.install_turn_on_power_explanation)
            gravity = Gravity.CENTER

            bottomStack?.addView(this)
        }
    }
}
