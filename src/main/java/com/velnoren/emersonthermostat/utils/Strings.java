package com.velnoren.emersonthermostat.utils;

import java.nio.charset.Charset;

/**
 * Byte and text helpers of the legacy protocol code.
 */
public final class Strings {
    private Strings() {
    }

    /** The bytes as upper-case hex pairs separated by spaces. */
    public static String bytesAsHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static byte[] toBytes(String text, String charsetName) {
        return text.getBytes(Charset.forName(charsetName));
    }
}
