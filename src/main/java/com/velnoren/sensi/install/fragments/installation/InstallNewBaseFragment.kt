/*
 * Builds the new-base install screen in code each time the fragment starts, choosing its image,
 * instruction text and help link by the thermostat's sensiType. onCreateView inflates a shared
 * core layout and keeps its content container and bottom stack. onStart empties both, sets the
 * title, progress, banner and subtitle through installFragmentListener, and then adds a full-size
 * image holder with the image and an instruction text below it. All choices by model come from
 * InstallNewBaseFragmentHelper's imageId, instructionTextId and urlId.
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
import com.velnoren.sensi.install.fragments.installation.helpers.InstallNewBaseFragmentHelper
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/**
 * Fragment displayed when installing NEW base and thermostat
 */
class InstallNewBaseFragment : InstallFragment(), DIAware {

    override val di: DI by closestDI()

    /**
     * Saved in onCreateView but not read anywhere in this class.
     */
    lateinit var mainInflater: LayoutInflater

    var mainViewHolder: LinearLayout? = null

    var mainViewHolderPadded: LinearLayout? = null

    lateinit var installContentContainer: LinearLayout

    var bottomStack: LinearLayout? = null

    lateinit var installationActivity: InstallationActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not an InstallationActivity, this lateinit field is never set, and
        // onStart fails with UninitializedPropertyAccessException when it reads emersonThermostat.
        if (context is InstallationActivity) installationActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means any layout_ attributes on the layout's root element
        // are ignored, and the framework attaches the returned view itself.
        val fragmentView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater

        installContentContainer = fragmentView.findViewById(R.id.install_content_container)
        bottomStack = fragmentView.findViewById(R.id.bottom_stack)

        return fragmentView
    }

    override fun onStart() {
        super.onStart()

        // onStart can run again after a stop, so clearing first stops a second image or text from
        // being added beside the old ones.
        installContentContainer.apply { removeAllViews(); gravity = Gravity.CENTER }

        // Setting both holders to null means the check below always inflates a fresh holder and
        // adds it to the now-empty container.
        mainViewHolder = null
        mainViewHolderPadded = null

        bottomStack?.removeAllViews()

        requireActivity().let { fragmentContext ->
            val helperInfo = InstallNewBaseFragmentHelper(installationActivity.emersonThermostat.sensiType)

            installFragmentListener?.apply {
                setupTitleBar(
                    true,
                    fragmentContext.getString(R.string.install_thermostat_title),
                    true,
                    true,
                    true,
                    true
                )
                setupProgressBar(true)
                // The banner's only non-empty content is the link: its label comes from
                // install_new_base_url_text and its target comes from the helper's urlId for this
                // model.
                setupMessageBanner(
                    false,
                    false,
                    "",
                    "",
                    0,
                    true,
                    getString(R.string.install_new_base_url_text),
                    getString(helperInfo.urlId)
                )
                setupSubtitleBar(fragmentContext.getString(R.string.install_new_base), true)
            }

            if (mainViewHolder != null) {
                mainViewHolder?.removeAllViews()
            } else {
                val view =
                    View.inflate(fragmentContext, R.layout.view_main_holder, null)
                // The cast requires view_main_holder's root to be a LinearLayout. Any other root
                // type throws ClassCastException here.
                mainViewHolder = view as LinearLayout
                mainViewHolder?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                installContentContainer.addView(mainViewHolder)
            }

            // The image fills the holder, with 35 dp of padding at the start and end and 10 dp at
            // the top and bottom, converted to pixels by dpToPixels.
            val imageView = ImageView(requireContext())
            val imageLayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            imageView.layoutParams = imageLayoutParams
            imageView.setImageResource(helperInfo.imageId)
            imageView.setPaddingRelative(
                dpToPixels(35),
                dpToPixels(10),
                dpToPixels(35),
                dpToPixels(10)
            )
            mainViewHolder?.addView(imageView)

            val instructionTextView = MaterialTextView(requireContext())
            val textViewLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            textViewLayoutParams.setMargins(
                dpToPixels(10),
                dpToPixels(10),
                dpToPixels(10),
                dpToPixels(10)
            )
            instructionTextView.layoutParams = textViewLayoutParams
            // The instruction is capped at six lines, so longer text for a model is cut off.
            instructionTextView.maxLines = 6
            instructionTextView.setText(helperInfo.instructionTextId)
            instructionTextView.gravity = Gravity.CENTER
            // bottomStack is nullable, so when the layout has no bottom_stack view, the
            // instruction text is silently left out.
            bottomStack?.addView(instructionTextView)
        }
    }
}
