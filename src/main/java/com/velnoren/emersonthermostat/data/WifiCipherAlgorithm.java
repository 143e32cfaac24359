/*
 * Lists the cipher choices and converts between the constants and their display names.
 */
package com.velnoren.emersonthermostat.data;

import java.util.Arrays;
import java.util.List;

public enum WifiCipherAlgorithm {
  NONE("None"),
  TKIP("TKIP"),
  AES("AES/CCMP");
  private String displayName;

  WifiCipherAlgorithm(String displayName) {
    this.displayName = displayName;
  }

  public static List<WifiCipherAlgorithm> getDisplayableValues() {
    // NONE is left out, so only AES and TKIP are offered, in that order.
    return Arrays.asList(AES, TKIP);
  }

  public static WifiCipherAlgorithm getType(final String displayName) {
    switch (displayName) {
      case "None":
        return NONE;
      case "TKIP":
        return TKIP;
      case "AES/CCMP":
        return AES;
    }
    // Unrecognised names map to NONE; a null name throws from the switch.
    return NONE;
  }

  private String getDisplayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

}
