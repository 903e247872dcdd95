/*
 * Static factories that wrap a value in a new mutable holder: booleans are stored as 1 or 0, ints
 * and objects as given, and ofLong always starts at 0L.
 */
package unnamed;

public abstract class ValueFactory {
    public static final BooleanHolder ofBoolean(boolean input) {
        BooleanHolder value = new BooleanHolder();
        value.value = input ? 1 : 0;
        return value;
    }

    public static final BufferPool2 ofInt(int input) {
        BufferPool2 value = new BufferPool2();
        value.value = input;
        return value;
    }

    public static final ChannelFactory ofLong() {
        ChannelFactory value = new ChannelFactory();
        value.value = 0L;
        return value;
    }

    public static final ObjectHolder ofObject(Object input) {
        ObjectHolder value = new ObjectHolder();
        value.value = input;
        return value;
    }
}
