/*
 * Shows the wire-connection step of the thermostat install flow. Once the view exists, it sets up
 * the title bar, message banner, subtitle and progress bar through the install listener. It then
 * draws ten terminal images from a fixed wire order. Each image is a bitmap rendered from an
 * inflated terminal view, marked as wired when the injected wire mapping contains that terminal's
 * wire. onCreateView must run first, because drawing goes through the binding it sets.
 */
package com.velnoren.sensi.install.fragments.installation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentConnectWiresHorizontalBinding
import com.velnoren.sensi.databinding.ViewPushTerminalVerticalBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.SensiUI
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ConnectWiresHorizontalFragment : InstallFragment(), DIAware {

    override val di by closestDI()
    /**
     * Resolved lazily from the closest DI container, so it is first read in onViewCreated, not at
     * construction.
     */
    private val wirePickerModel by instance<WirePickerModel>()
    /**
     * Null until onCreateView runs; the safe calls in onViewCreated skip drawing while it is null.
     */
    var binding: FragmentConnectWiresHorizontalBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the passed inflater, and does not
        // attach to container; the fragment attaches the returned root itself.
        binding = FragmentConnectWiresHorizontalBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not an InstallationActivity, this returns before configuring the bars and
        // before drawing any terminal.
        val context = activity as? InstallationActivity ?: return
        installFragmentListener?.apply {
            setupTitleBar(
                true,
                context.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )
            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                true,
                resources.getString(R.string.connect_the_wires_url_text),
                context.getString(R.string.connect_the_wires_url_color_touch)
            )
            setupSubtitleBar(context.getString(R.string.install_connect_the_wires), true)
            setupProgressBar(true)
        }

        // Only membership is checked, so duplicate wires in the mapping change nothing, and any
        // wire absent from it shows an empty terminal.
        val config = wirePickerModel.wireMapping.wires.toList()
        val one = terminals.one
        val two = terminals.two
        val three = terminals.three
        val four = terminals.four
        val five = terminals.five
        val six = terminals.six
        val seven = terminals.seven
        val eight = terminals.eight
        val nine = terminals.nine
        val ten = terminals.ten

        // For example, with a mapping of {G, C}, terminal1 and terminal8 show a wire and the other
        // eight show bare terminals.
        binding?.terminal1?.setImageBitmap(createTerminalBitmap(one, config.contains(one)))
        binding?.terminal2?.setImageBitmap(createTerminalBitmap(two, config.contains(two)))
        binding?.terminal3?.setImageBitmap(createTerminalBitmap(three, config.contains(three)))
        binding?.terminal4?.setImageBitmap(createTerminalBitmap(four, config.contains(four)))
        binding?.terminal5?.setImageBitmap(createTerminalBitmap(five, config.contains(five)))
        binding?.terminal6?.setImageBitmap(createTerminalBitmap(six, config.contains(six)))
        binding?.terminal7?.setImageBitmap(createTerminalBitmap(seven, config.contains(seven)))
        binding?.terminal8?.setImageBitmap(createTerminalBitmap(eight, config.contains(eight)))
        binding?.terminal9?.setImageBitmap(createTerminalBitmap(nine, config.contains(nine)))
        binding?.terminal10?.setImageBitmap(createTerminalBitmap(ten, config.contains(ten)))
    }

    /**
     * Inflates a fresh view on each call, without attaching it to the screen, and renders it to a
     * bitmap. Both labels show the wire name, but the wire label is visible only when connected.
     */
    fun createTerminalBitmap(wire: Wire, isConnected: Boolean): Bitmap {
        val binding = ViewPushTerminalVerticalBinding.inflate(layoutInflater)
        binding.wireLabel.visible(isConnected)
        binding.wireLabel.text = wire.name
        binding.terminalLabel.text = wire.name
        binding.terminal.setImageResource(
            if (isConnected) {
                R.drawable.push_terminal_with_wire_vertical
            } else {
                R.drawable.push_terminal_no_wire_vertical
            }
        )
        return SensiUI.createBitmapFromView(binding.root)
    }

    data class Terminals(
        val one: Wire,
        val two: Wire,
        val three: Wire,
        val four: Wire,
        val five: Wire,
        val six: Wire,
        val seven: Wire,
        val eight: Wire,
        val nine: Wire,
        val ten: Wire
    )

    /**
     * Slot order maps terminal views to wires: terminal1 gets G, terminal2 gets OB, and so on
     * through terminal10, which gets RH.
     */
    private val terminals = Terminals(
        Wire.G,
        Wire.OB,
        Wire.W2,
        Wire.L,
        Wire.WE,
        Wire.Y,
        Wire.Y2,
        Wire.C,
        Wire.RC,
        Wire.RH
    )
}
