/*
 * Computes a CRC-32 checksum over a byte array and returns it as four bytes.
 */
package com.velnoren.emersonthermostat.data;

import java.util.zip.CRC32;

public class CRC32Wrapper {

  public byte[] calculate(final byte[] bytes) {
    final CRC32 crc = new CRC32();
    crc.update(bytes);

    final byte[] calculatedCRCArray = new byte[4];
    int i = 0;
    // Packs the low 32 bits most significant byte first, so a checksum of 0x12345678 becomes 12 34
    // 56 78.
    calculatedCRCArray[i++] = (byte) (crc.getValue() >> 24 & 0xFF);
    calculatedCRCArray[i++] = (byte) (crc.getValue() >> 16 & 0xFF);
    calculatedCRCArray[i++] = (byte) (crc.getValue() >> 8 & 0xFF);
    calculatedCRCArray[i] = (byte) (crc.getValue() & 0xFF);

    return calculatedCRCArray;
  }
}
