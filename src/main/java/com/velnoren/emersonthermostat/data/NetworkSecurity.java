/*
 * Maps each supported Wi-Fi security mode to a protocol, a cipher, a one-byte code and a password
 * rule. getNetworkSecurity turns a code back into a constant, and lookup finds the constant for a
 * protocol and cipher pair.
 */
package com.velnoren.emersonthermostat.data;

import timber.log.Timber;

public enum NetworkSecurity {

  /**
   * OPEN and WEP accept any password; every other constant requires at least eight characters. The
   * codes are not in declaration order, so lookups match by value, not by ordinal.
   */
  OPEN((byte) 0x00, WifiSecurityProtocol.OPEN, WifiCipherAlgorithm.NONE, (password) -> true),
  WEP((byte) 0x01, WifiSecurityProtocol.WEP, WifiCipherAlgorithm.NONE, (password) -> true),
  WPA_PSK_TKIP((byte) 0x02, WifiSecurityProtocol.WPA, WifiCipherAlgorithm.TKIP, (password) -> password.length() >= 8),
  WPA_PSK_AES((byte) 0x05, WifiSecurityProtocol.WPA, WifiCipherAlgorithm.AES, (password) -> password.length() >= 8),
  WPA_PSK_NONE((byte) 0x06, WifiSecurityProtocol.WPA, WifiCipherAlgorithm.NONE, (password) -> password.length() >= 8),
  WPA2_PSK_TKIP((byte) 0x03, WifiSecurityProtocol.WPA2, WifiCipherAlgorithm.TKIP, (password) -> password.length() >= 8),
  WPA2_PSK_AES((byte) 0x04, WifiSecurityProtocol.WPA2, WifiCipherAlgorithm.AES, (password) -> password.length() >= 8),
  WPA2_PSK_NONE((byte) 0x07, WifiSecurityProtocol.WPA2, WifiCipherAlgorithm.NONE, (password) -> password.length() >= 8),
  WPA_WPA2_MIXED((byte) 0x08, WifiSecurityProtocol.WPA_WPA2_MIXED, WifiCipherAlgorithm.NONE, (password) -> password.length() >= 8),
  WPA2_WPA3_MIXED((byte) 0x09, WifiSecurityProtocol.WPA2_WPA3_MIXED, WifiCipherAlgorithm.NONE, (password) -> password.length() >= 8),
  WPA3((byte) 0x0C, WifiSecurityProtocol.WPA3, WifiCipherAlgorithm.NONE, (password) -> password.length() >= 8);

  private WifiSecurityProtocol wifiSecurityProtocol;
  private WifiCipherAlgorithm wifiCipherAlgorithm;
  private byte value;
  private IPasswordValidator passwordValidator;

  NetworkSecurity(final byte value, WifiSecurityProtocol protocol, WifiCipherAlgorithm algorithm, final IPasswordValidator passwordValidator) {
    this.wifiSecurityProtocol = protocol;
    this.wifiCipherAlgorithm = algorithm;
    this.value = value;
    this.passwordValidator = passwordValidator;
  }

  /**
   * An unknown code falls back to OPEN rather than null; for example, 0x0A matches no constant and
   * yields OPEN.
   */
  public static NetworkSecurity getNetworkSecurity(final byte value) {
    NetworkSecurity result = OPEN;
    for (NetworkSecurity networkSecurity : NetworkSecurity.values()) {
      if (value == networkSecurity.getValue()) {
        result = networkSecurity;
        break;
      }
    }
    return result;
  }

  public static NetworkSecurity lookup(WifiSecurityProtocol wifiSecurityProtocol, WifiCipherAlgorithm wifiCipherAlgorithm) {
    NetworkSecurity result = null;

    // Reset the cipher when the protocol doesn't support or is already a mixed mode
    if (wifiSecurityProtocol == WifiSecurityProtocol.OPEN || wifiSecurityProtocol == WifiSecurityProtocol.WEP || wifiSecurityProtocol == WifiSecurityProtocol.WPA_WPA2_MIXED) {
      wifiCipherAlgorithm = WifiCipherAlgorithm.NONE;
    }
    for (NetworkSecurity networkSecurity : NetworkSecurity.values()) {
      if (networkSecurity.getWifiSecurityProtocol() == wifiSecurityProtocol && networkSecurity.getWifiCipherAlgorithm() == wifiCipherAlgorithm) {
        result = networkSecurity;
        break;
      }
    }

    // A pair with no constant, such as WPA3 with TKIP, is logged and returns null, so callers must
    // check for null.
    if (result == null) {
      Timber.e("invalid protocol/alg=" + wifiSecurityProtocol + " " + wifiCipherAlgorithm);
    }
    return result;
  }

  /**
   * Every constant except OPEN and WEP calls password.length(), so passing a null password to
   * those validators throws.
   */
  public IPasswordValidator getPasswordValidator() {
    return passwordValidator;
  }

  public byte getValue() {
    return value;
  }

  public WifiCipherAlgorithm getWifiCipherAlgorithm() {
    return wifiCipherAlgorithm;
  }

  public WifiSecurityProtocol getWifiSecurityProtocol() {
    return wifiSecurityProtocol;
  }
}
