/*
 * Holds a zero constant; its static block only references Memory.class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccess {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
