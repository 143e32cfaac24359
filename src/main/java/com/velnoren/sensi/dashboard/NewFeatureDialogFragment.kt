/*
 * Shows a dialog whose title, two paragraphs and optional link button all come from a
 * NewFeatureDialogParams fetched from the dependency container when the fragment is constructed.
 * onCreateView inflates the binding and onViewCreated fills it, so those params must be bound
 * before the fragment is created.
 */
package com.velnoren.sensi.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.URLUtil
import androidx.fragment.app.DialogFragment
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.databinding.FragmentNewFeatureBinding
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.visible
import org.kodein.di.instance
import unnamed.directDI

class NewFeatureDialogFragment : DialogFragment() {
    /**
     * Null until onCreateView runs; each later use goes through a null-safe call, so nothing is
     * filled if inflation did not happen.
     */
    private var binding: FragmentNewFeatureBinding? = null

    private val browserLauncher = InAppBrowserLauncher()

    private val dialogParams : NewFeatureDialogParams = SensiApplication.directDI().instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewFeatureBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.title.text = dialogParams.title
            it.paragraph1.text = dialogParams.firstParagraph
            it.paragraph2.text = dialogParams.secondParagraph

            it.urlButton.apply {
                // Shown only when the button has a title and the url passes URLUtil.isValidUrl;
                // for example, an empty title hides it even with a valid url.
                visible((dialogParams.urlButtonTitle.isNotEmpty() && URLUtil.isValidUrl(dialogParams.url)))
                text = dialogParams.urlButtonTitle
                setOnClickListener {
                    browserLauncher.launchURL(context, Uri.parse(dialogParams.url))
                }
            }
            it.okayButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
