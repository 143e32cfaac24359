/*
 * Shows the attach-cover install step as an image over centred instruction text, with the image,
 * subtitle and text chosen by AttachCoverFragmentHelper from the thermostat's sensi type.
 * onCreateView only inflates the shell and keeps references to the content container and the
 * bottom stack. All content is built in onStart, which first empties both containers, so each
 * start rebuilds the views instead of adding more. The header bars are set up through the install
 * fragment listener, and the host InstallationActivity stored in onAttach supplies the sensi type.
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
import com.velnoren.sensi.install.fragments.installation.helpers.AttachCoverFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class AttachCoverFragment : InstallFragment() {
    lateinit var installationActivity: InstallationActivity
    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onStart reads the sensi type through this field, so the fragment must be attached to an
        // InstallationActivity.
        if (context is InstallationActivity) {
            this.installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater

        installContentContainer = inflate.findViewById(R.id.install_content_container)
        // This is nullable, so if the layout has no bottom_stack view the instruction text is
        // simply left out.
        bottomStack = inflate.findViewById(R.id.bottom_stack)

        return inflate
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment comes back to the foreground, so the old views
        // are cleared first to avoid duplicate images and text.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val context: Context = requireActivity()
        val attachCoverFragmentHelper =
            AttachCoverFragmentHelper(installationActivity.emersonThermostat.sensiType)

        // Unlike the add-thermostat screen, this step turns on the progress bar and shows a
        // subtitle from the helper.
        installFragmentListener?.let {
            it.setupTitleBar(
                true,
                context.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )
            it.setupProgressBar(true)
            it.setupMessageBanner(false, false, "", "", 0, false, "", "")
            it.setupSubtitleBar(context.getString(attachCoverFragmentHelper.subtitleId), true)
        }

        // The elvis operator yields a lambda here, so .invoke() is needed to run it. Because
        // mainViewHolder was set to null above, this branch runs on every start and inflates and
        // adds a new holder.
        mainViewHolder?.removeAllViews() ?: {
            mainViewHolder =
                View.inflate(context, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder!!.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

            installContentContainer.addView(mainViewHolder)
        }.invoke()

        // The image fills the holder, with 35dp padding at each side and 10dp above and below,
        // converted to pixels by dpToPixels.
        val sensiImage = ImageView(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            setImageResource(attachCoverFragmentHelper.imageId)
            setPaddingRelative(dpToPixels(35), dpToPixels(10), dpToPixels(35), dpToPixels(10))
        }
        mainViewHolder?.addView(sensiImage)

        val textView = MaterialTextView(requireContext()).apply {
            // LinearLayout.LayoutParams is used because plain ViewGroup.LayoutParams cannot hold
            // the 10dp margins set below.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    dpToPixels(10),
                    dpToPixels(10),
                    dpToPixels(10),
                    dpToPixels(10)
                )
            }
            // Long instructions are cut off after three lines.
            maxLines = 3
            setText(attachCoverFragmentHelper.instructionsId)
            gravity = Gravity.CENTER
        }
        bottomStack?.addView(textView)
    }
}
