package unnamed;

import libcore.io.Memory;

public abstract class MemoryDefaults {
    public static final int defaultFlag;

    static {
        // This is the only assignment, so defaultFlag is always 0.
        defaultFlag = 0;
        // Loads libcore.io.Memory when this class is initialised.
        Class<Memory> memoryClass = Memory.class;
    }
}
