package unnamed;

/**
 * The common base of the option and holder classes: it keeps the int that each subclass passes
 * (0, their NONE, DEFAULT_TYPE or DEFAULT_FLAGS).
 */
public abstract class BaseMessage {
    public final int value;

    protected BaseMessage(int value) {
        this.value = value;
    }
}
