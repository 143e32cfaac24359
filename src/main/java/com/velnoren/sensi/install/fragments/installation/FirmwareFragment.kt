/*
 * Base screen for firmware instructions. Subclasses supply a string resource, a span end index and
 * a drawable, and onViewCreated renders them into the shared fragment_firmware layout. The message
 * gets a sensi_blue color span from index 4 to spanEndPosition and a bold span over nearly all of
 * the text. It is shown beside the drawable, while the host listener's title, subtitle and
 * progress bars are set.
 */
package com.velnoren.sensi.install.fragments.installation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.InstallFragment
import com.google.android.material.textview.MaterialTextView

abstract class FirmwareFragment : InstallFragment() {

    abstract val spannableStringResource: Int

    /**
     * Exclusive end of the color span, which starts at index 4; it must be between 4 and the
     * string length, or setSpan throws.
     */
    abstract val spanEndPosition: Int

    abstract val drawableResource: Int
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_firmware, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installFragmentListener?.apply {
            setupTitleBar(
                true,
                getString(R.string.provision_connect_thermostat),
                true,
                true,
                true,
                true
            )
            setupSubtitleBar(getString(R.string.connect_to_wifi_subtitle))
            setupProgressBar(true)
        }


        val stringSpan = SpannableString(getString(spannableStringResource))
        val appContext = context
        // Coloring, bolding and the image apply only while the fragment has a context; the text is
        // still set afterwards.
        appContext?.let {
            stringSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.sensi_blue
                    )
                ), 4, spanEndPosition, 0
            )
            // The end is length - 1, so the last character falls outside the bold span; for a
            // 20-character string, indices 0 to 18 are bold.
            stringSpan.setSpan(
                StyleSpan(Typeface.BOLD), 0, stringSpan.length - 1, 0
            )
            val image = view.findViewById<ImageView>(R.id.firmware_image)
            if (image != null) {
                image.setImageDrawable(ContextCompat.getDrawable(it, drawableResource))
            }
        }
        view.findViewById<MaterialTextView>(R.id.setup_message)?.apply { setText(stringSpan, TextView.BufferType.SPANNABLE) }
    }
}
