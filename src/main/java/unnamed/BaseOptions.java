/*
 * Abstract base for option messages that passes zero to BaseMessage and defines NONE as zero.
 */
package unnamed;

public abstract class BaseOptions extends BaseMessage implements OptionsInterface {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected BaseOptions() {
        super(0);
    }
}
