/*
 * Turns a WirePickerModel into what the vertical connect-wires screen shows: video and instruction
 * string resources, plus one or two rows of terminals. Each getter switches on the model's
 * sensiType. terminals fills every slot through createTerminal, which pairs a label and an
 * attached flag from the wire list with the model's wire label.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.Wire.ACC_NEG
import com.velnoren.shared.wirepicker.Wire.ACC_POS
import com.velnoren.shared.wirepicker.Wire.B
import com.velnoren.shared.wirepicker.Wire.C
import com.velnoren.shared.wirepicker.Wire.G
import com.velnoren.shared.wirepicker.Wire.L
import com.velnoren.shared.wirepicker.Wire.O
import com.velnoren.shared.wirepicker.Wire.OB
import com.velnoren.shared.wirepicker.Wire.RC
import com.velnoren.shared.wirepicker.Wire.RH
import com.velnoren.shared.wirepicker.Wire.W2
import com.velnoren.shared.wirepicker.Wire.WE
import com.velnoren.shared.wirepicker.Wire.Y
import com.velnoren.shared.wirepicker.Wire.Y2
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.SensiType.*
import com.velnoren.shared.wirepicker.containsAny
import unnamed.unsupportedWith

class ConnectWiresVerticalFragmentHelper(private val wirePickerModel: WirePickerModel) {

    /**
     * Read once at construction; every attached flag is tested against this list.
     */
    private val wires = wirePickerModel.wireMapping.wires.toList()

    /**
     * isWireAttached says whether the picked wires land on this terminal; wireLabel comes from the
     * model for that wire.
     */
    data class Terminal(val terminalType: TerminalType, val terminalLabel: String, val isWireAttached: Boolean, val wireLabel: String)

    /**
     * A row of at most seven terminals; only the first slot is required, and empty slots are null.
     */
    data class TerminalCollection(val one: Terminal,
                             val two: Terminal?,
                             val three: Terminal?,
                             val four: Terminal?,
                             val five: Terminal?,
                             val six: Terminal?,
                             val seven: Terminal?)

    object ScrewTerminal: TerminalType()

    object PushTerminal: TerminalType()

    object NutTerminal: TerminalType()

    /**
     * Screw and push mark the thermostat model's style; the nut terminal is used only for the L
     * wire.
     */
    sealed class TerminalType

    val videoUrl: Int
        /**
         * Yields a string resource id; Color Touch has no entry and defers to unsupportedWith.
         */
        @StringRes get() = wirePickerModel.sensiType.let { sensiType ->
            when (sensiType) {
                null, LEGACY, SENSI_PLUS, EVO -> R.string.connect_the_wires_url
                COLOR_TOUCH -> unsupportedWith("ConnectWiresBluetoothFragmentHelper: Color touch video link not implemented")
                TOUCH_TWO -> R.string.connect_the_wires_url_touch_two
                LITE -> R.string.connect_the_wires_url_lite
            }
        }

    val instructionsId: Int
        @StringRes get() = wirePickerModel.sensiType.let { sensiType ->
            when (sensiType) {
                // Grouped by terminal style, as in terminals; Color Touch shares the push text
                // though it has no layout below.
                null, LEGACY, SENSI_PLUS, LITE, EVO -> R.string.screw_terminal_thermostat_install_wires_instructions
                COLOR_TOUCH, TOUCH_TWO -> R.string.push_terminal_thermostat_install_wires_instructions
            }
        }

    /**
     * Recomputed on each read; the second row is null only for Lite without an L wire.
     */
    val terminals: Pair<TerminalCollection, TerminalCollection?> get() {
        return wirePickerModel.let { model ->
            when (model.sensiType) {
                // The second row under the seven screw terminals is shown whatever wires were
                // picked.
                null, LEGACY, SENSI_PLUS, EVO -> {
                    val firstLine = TerminalCollection(
                            createTerminal(RC, ScrewTerminal),
                            createTerminal(RH, ScrewTerminal),
                            createTerminal(OB, ScrewTerminal),
                            createTerminal(Y, ScrewTerminal),
                            createTerminal(G, ScrewTerminal),
                            createTerminal(WE, ScrewTerminal),
                            createTerminal(C, ScrewTerminal)
                    )

                    val secondLine = TerminalCollection(
                            createTerminal(L, ScrewTerminal),
                            createTerminal(Y2, ScrewTerminal),
                            createTerminal(W2, ScrewTerminal),
                            null, null, null, null
                    )

                    firstLine to secondLine
                }

                // Lite has one R terminal instead of RC and RH, so its first row has six slots.
                LITE -> {
                    val firstLine = TerminalCollection(
                            createTerminal(Wire.R, ScrewTerminal),
                            createTerminal(OB, ScrewTerminal),
                            createTerminal(Y, ScrewTerminal),
                            createTerminal(G, ScrewTerminal),
                            createTerminal(WE, ScrewTerminal),
                            createTerminal(C, ScrewTerminal),
                            null
                    )

                    // Picked wires R, Y and C, for example, give a null second row; with L picked,
                    // the row holds just a nut terminal.
                    val secondLine: TerminalCollection? = if (wires.contains(Wire.L)) {
                        TerminalCollection(
                                createTerminal(L, NutTerminal),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                    } else {
                        null
                    }

                    firstLine to secondLine
                }

                // Throws Throwable, not an Exception, so a catch of Exception will not stop it.
                COLOR_TOUCH -> throw Throwable("ConnectWiresModel.getTerminalNames: Terminal names have not been implemented for sensi type of ${wirePickerModel.sensiType}")

                TOUCH_TWO -> {
                    val firstLine = TerminalCollection(
                            createTerminal(RC, PushTerminal),
                            createTerminal(RH, PushTerminal),
                            createTerminal(C, PushTerminal),
                            createTerminal(OB, PushTerminal),
                            createTerminal(Y, PushTerminal),
                            createTerminal(G, PushTerminal),
                            null
                    )

                    val secondLine = TerminalCollection(
                            createTerminal(W2, PushTerminal),
                            createTerminal(Y2, PushTerminal),
                            createTerminal(WE, PushTerminal),
                            createTerminal(ACC_NEG, PushTerminal),
                            createTerminal(ACC_POS, PushTerminal),
                            if (wires.contains(Wire.L)) {
                                createTerminal(L, NutTerminal)
                            } else {
                                null
                            },
                            null
                    )

                    firstLine to secondLine
                }
            }
        }
    }

    private fun createTerminal(wire: Wire, terminalType: TerminalType): Terminal {
        // Lite's O/B terminal is labelled "O/B*" and passes W2, Y2 and OB to containsAny, so
        // picked wires R, Y2 and C mark it attached without an OB wire.
        val pair = if (wirePickerModel.sensiType == LITE && wire == Wire.OB) {
            val wiresWithOB = listOf(Wire.W2, Wire.Y2, Wire.OB)
            val hasWiresWithOB = wires.containsAny(wiresWithOB)
            "O/B*" to hasWiresWithOB
        } else {
            // Other terminals need their exact wire; a picked RH does not mark RC attached.
            wire.toString() to wires.contains(wire)
        }

        // wireLabel is for the wire passed in, which is OB in the Lite case, even when W2 or Y2
        // set the flag.
        return Terminal(terminalType, pair.first, pair.second, wirePickerModel.wireLabel(wire).toString())
    }

}
