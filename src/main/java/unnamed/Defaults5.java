/*
 * Holds three shared constants that ValueFactory builds once, when the class is first initialized.
 */
package unnamed;

public abstract class Defaults5 {
    public static final BufferPool2 DEFAULT_KEY = ValueFactory.ofInt(0);
    public static final ChannelFactory EMPTY_FIRST = ValueFactory.ofLong();
    public static final ChannelFactory EMPTY_SECOND = ValueFactory.ofLong();
}
