/*
 * Lists the Wi-Fi security protocols with their display names and tells which ones need a cipher
 * or a password.
 */
package com.velnoren.emersonthermostat.data;

public enum WifiSecurityProtocol {
  OPEN("OPEN"),
  WEP("WEP"),
  WPA("WPA"),
  WPA2("WPA2"),
  WPA_WPA2_MIXED("WPA-WPA2 Mixed"),
  WPA2_WPA3_MIXED("WPA2-WPA3 Mixed"),
  WPA3("WPA3");
  private final String displayName;

  WifiSecurityProtocol(final String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean isCipherRequired() {
    // Only WPA and WPA2 need a cipher chosen; the mixed modes and WPA3 do not.
    return equals(WPA) || equals(WPA2);
  }

  public boolean isPasswordRequired() {
    return !equals(OPEN);
  }

  @Override
  public String toString() {
    return getDisplayName();
  }
}
