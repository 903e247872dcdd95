/*
 * Base for message holders, built with a default type of zero.
 */
package unnamed;

public abstract class AbstractBaseHolder extends BaseMessage implements BaseHolder {
    public static final int DEFAULT_TYPE = 0;
    protected AbstractBaseHolder() {
        super(0);
    }
}
