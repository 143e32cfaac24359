/*
 * Precomputes, for each radix from 2 to 36, the unsigned quotient and remainder of 2^64 - 1
 * divided by that radix, plus a digit count. Indexes 0 and 1 stay zero.
 */
package unnamed;

import com.google.common.primitives.UnsignedLongs;

import java.math.BigInteger;

public abstract class RadixConversionTables {
    public static final long[] maxQuotients = new long[37];
    public static final int[] maxRemainders = new int[37];
    public static final int[] maxDigits = new int[37];

    static {
        BigInteger bigInteger = new BigInteger("10000000000000000", 16);
        int i = 2;
        while (i <= 36) {
            long radix = (long) i;
            maxQuotients[i] = UnsignedLongs.divide(-1, radix);
            maxRemainders[i] = (int) UnsignedLongs.remainder(-1, radix);
            // This is one less than the number of digits of 2^64 in radix i. Radix 10 gives 20 - 1
            // = 19, and radix 2 gives 65 - 1 = 64.
            maxDigits[i] = bigInteger.toString(i).length() - 1;
            i++;
        }
    }
}
