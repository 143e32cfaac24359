/*
 * Shows the wire-connection step of the thermostat install using a helper built from the injected
 * wire picker model. onViewCreated sets the instruction text and configures the host's progress,
 * title, message and subtitle bars. It then draws each left terminal and, if present, each right
 * terminal into its own image slot. Each terminal is drawn by inflating a small terminal layout
 * off-screen, filling in its labels and picture, and turning it into a bitmap. The helper must be
 * created in onViewCreated before any terminal is bound, because binding reads its terminal pairs.
 */
package com.velnoren.sensi.install.fragments.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentConnectWiresBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.ConnectWiresVerticalFragmentHelper
import com.velnoren.sensi.install.fragments.installation.helpers.ConnectWiresVerticalFragmentHelper.NutTerminal
import com.velnoren.sensi.install.fragments.installation.helpers.ConnectWiresVerticalFragmentHelper.PushTerminal
import com.velnoren.sensi.install.fragments.installation.helpers.ConnectWiresVerticalFragmentHelper.ScrewTerminal
import com.velnoren.sensi.install.fragments.installation.helpers.ConnectWiresVerticalFragmentHelper.Terminal
import com.velnoren.sensi.util.SensiUI
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.wirepicker.WirePickerModel
import com.google.android.material.textview.MaterialTextView

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ConnectWiresVerticalFragment : InstallFragment(), DIAware {

    override val di by closestDI()
    private val wirePickerModel: WirePickerModel by instance<WirePickerModel>()

    /**
     * Assigned only in onViewCreated, so reading it before that view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectWiresModel: ConnectWiresVerticalFragmentHelper

    /**
     * Set in onCreateView; every later access goes through a safe call, so a missing binding skips
     * the work without crashing.
     */
    private var binding: FragmentConnectWiresBinding? = null

    /**
     * Renders one terminal into imageView as a static bitmap. The slot is made visible first, even
     * if the terminal turns out to be a nut. When imageView is null, the terminal view is still
     * inflated and filled, but the bitmap is dropped.
     */
    private fun bindTerminal(
        imageView: ImageView?,
        terminal: Terminal,
        isTerminalRightSide: Boolean
    ) {

        imageView?.visibility = View.VISIBLE

        // Push and nut terminals share the push layout. Only screw terminals use their own layout.
        // The side flag picks the left- or right-facing variant.
        val layout = when (terminal.terminalType) {
            PushTerminal, NutTerminal -> {
                if (isTerminalRightSide) {
                    R.layout.view_push_terminal_horizontal_right
                } else {
                    R.layout.view_push_terminal_horizontal_left
                }
            }
            ScrewTerminal -> {
                if (isTerminalRightSide) {
                    R.layout.view_screw_terminal_right
                } else {
                    R.layout.view_screw_terminal_left
                }
            }
        }

        // Inflated with no parent because the view is never shown itself. It exists only to be
        // drawn into a bitmap.
        val view = layoutInflater.inflate(layout, null)

        // Nut terminals show no terminal label, for example a nut joining two wires gets only its
        // picture and wire label.
        view.findViewById<MaterialTextView>(R.id.terminal_label).apply {
            visible(terminal.terminalType != NutTerminal)
            text = terminal.terminalLabel
        }

        // The wire label appears only when a wire is attached; otherwise its text is set but
        // hidden.
        view.findViewById<MaterialTextView>(R.id.wire_label).apply {
            visible(terminal.isWireAttached)
            text = terminal.wireLabel
        }

        // A nut has one picture whether or not a wire is attached. Push and screw terminals each
        // switch between a with-wire and a no-wire image.
        val drawable: Int = when (terminal.terminalType) {
            PushTerminal ->
                if (terminal.isWireAttached) {
                    R.drawable.push_terminal_with_wire_horizontal
                } else {
                    R.drawable.push_terminal_no_wire_horizontal
                }

            ScrewTerminal ->
                if (terminal.isWireAttached) {
                    R.drawable.screw_terminal_with_wire
                } else {
                    R.drawable.screw_terminal_no_wire
                }

            NutTerminal -> {
                R.drawable.wire_nut
            }
        }
        view.findViewById<ImageView>(R.id.terminal_image).setImageResource(drawable)

        imageView?.setImageBitmap(SensiUI.createBitmapFromView(view))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConnectWiresBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws rather than continuing when the host is not InstallationActivity. The instruction
        // and title strings below are read through that activity.
        val activity =
            (activity as? InstallationActivity) ?: throw Throwable("ConnectWiresFragment.onViewCreated Fragment unexpectedly not attached to InstallationActivity" )

        // The helper decides the instruction text, the video link and the terminal layout from the
        // wire picker model's state.
        connectWiresModel = ConnectWiresVerticalFragmentHelper(wirePickerModel).also { model ->
            binding?.instructionText?.text = activity.getString(model.instructionsId)
        }

        installFragmentListener?.run {
            setupProgressBar(true)
            setupTitleBar(
                true,
                activity.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true,
            )
            // The last argument passes the helper's videoUrl as a string resource id, resolved
            // here into the link text the banner opens.
            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                true,
                resources.getString(R.string.connect_the_wires_url_text),
                resources.getString(connectWiresModel.videoUrl)
            )
            setupSubtitleBar(
                activity.getString(R.string.install_connect_the_wires),
                true
            )
        }

        // left side terminals
        // not every install needs a terminal7
        val terminals = connectWiresModel.terminals
        // The left group always has a first terminal, so slot one is bound unconditionally. Slots
        // two to seven are bound only when the helper supplies them, and unbound slots keep their
        // layout defaults.
        val leftTerminals = terminals.first
        with(leftTerminals) {
            bindTerminal(binding?.leftTerminal1, one, isTerminalRightSide = false)
            // The binding's slot can be null here, and bindTerminal accepts a nullable view, so no
            // extra null check is needed.
            two?.let { binding?.leftTerminal2.run { bindTerminal(this, it, isTerminalRightSide = false) } }
            three?.let { binding?.leftTerminal3.run { bindTerminal(this, it, isTerminalRightSide = false) } }
            four?.let { binding?.leftTerminal4.run { bindTerminal(this, it, isTerminalRightSide = false) } }
            five?.let { binding?.leftTerminal5.run { bindTerminal(this, it, isTerminalRightSide = false) } }
            six?.let { binding?.leftTerminal6.run { bindTerminal(this, it, isTerminalRightSide = false) } }
            seven?.let { binding?.leftTerminal7.run { bindTerminal(this, it, isTerminalRightSide = false) } }
        }

        // right side terminals
        // not every install needs a terminal7
        val rightTerminals = terminals.second
        // The right group as a whole may be null, in which case no right slot is bound at all.
        rightTerminals?.run {
            bindTerminal(binding?.rightTerminal1, one, isTerminalRightSide = true)
            two?.let { binding?.rightTerminal2.run { bindTerminal(this, it, isTerminalRightSide = true) } }
            three?.let { binding?.rightTerminal3.run { bindTerminal(this, it, isTerminalRightSide = true) } }
            four?.let { binding?.rightTerminal4.run { bindTerminal(this, it, isTerminalRightSide = true) } }
            five?.let { binding?.rightTerminal5.run { bindTerminal(this, it, isTerminalRightSide = true) } }
            six?.let { binding?.rightTerminal6.run { bindTerminal(this, it, isTerminalRightSide = true) } }
            seven?.let { binding?.rightTerminal7.run { bindTerminal(this, it, isTerminalRightSide = true) } }
        }

        // The seventh slots are hidden only when neither side has a seventh terminal. If just one
        // side has one, both slots are left as they are.
        if (leftTerminals.seven == null && rightTerminals?.seven == null){
            binding?.leftTerminal7?.run { visible(false) }
            binding?.rightTerminal7?.run { visible(false) }
        }
    }
}
