package unnamed;

import java.util.Arrays;

/**
 * Lookups must use chars below 128. Any higher char indexes past the 128-entry table.
 */
public abstract class HexDigitTable {

    // Maps ASCII digits and letters to their base-36 values, -1 for anything else
    public static final byte[] HEX_VALUES;

    static {
        int i;
        byte[] hexVals = new byte[128]; // Assuming ASCII only
        Arrays.fill(hexVals, (byte) -1);

        for (i = 0; i < 10; i++) {
            hexVals['0' + i] = (byte) i;
        }

        for (i = 10; i < 36; i++) {
            // i = 10 maps 'A' and 'a' to 10. i = 35 maps 'Z' and 'z' to 35.
            hexVals['A' + i - 10] = (byte) i;
            hexVals['a' + i - 10] = (byte) i;
        }

        HEX_VALUES = hexVals;
    }

}
