package com.velnoren.emersonthermostat.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtilities {

  /**
   * Widens a signed byte to 0..255, e.g. (byte) 0xF0 gives 240 instead of -16.
   */
  public static int getIntFromUnsignedByte(final byte b) {
    return b & 0xFF;
  }


  /**
   * Multi-byte reads such as getShort on this buffer decode little-endian, e.g. bytes 0x0C 0x00
   * read as 12.
   */
  public static ByteBuffer getLittleEndianByteBuffer(final int bufferSize) {
    final ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize);
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    return byteBuffer;
  }


  /**
   * Returns a new array holding {@code length} elements of {@code array}, starting at {@code startIndexInclusive}.
   */
  public static byte[] subarray(final byte[] array, final int startIndexInclusive, final int length) {
    final byte[] newArray = new byte[length];
    // Throws if the range runs past the end of array; a negative length throws in the allocation
    // above.
    System.arraycopy(array, startIndexInclusive, newArray, 0, length);
    return newArray;
  }

}
