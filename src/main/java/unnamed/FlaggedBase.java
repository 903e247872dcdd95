/*
 * Abstract message base whose constructor always passes zero to BaseMessage; DEFAULT_FLAGS is zero
 * as well.
 */
package unnamed;

public abstract class FlaggedBase extends BaseMessage implements FlaggedMessage {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected FlaggedBase() {
        super(0);
    }
}
