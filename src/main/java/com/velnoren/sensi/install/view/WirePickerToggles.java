/*
 * Linear search that returns the first toggle whose wire equals the given wire, or null when none
 * matches.
 */
package com.velnoren.sensi.install.view;

import com.velnoren.shared.wirepicker.Wire;

import java.util.Collection;

public class WirePickerToggles {
    public static WirePickerToggle findButtonForWire(Collection<WirePickerToggle> buttons, Wire wire) {
        for (WirePickerToggle button : buttons) {
            if (button.getWire().equals(wire)) {
                return button;
            }
        }
        return null;
    }
}
