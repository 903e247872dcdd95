/*
 * Hands a MessageBase to MessageBuilderBase and adds no behavior of its own.
 */
package unnamed;

public final class ConfigWrapper extends MessageBuilderBase {
    public ConfigWrapper(MessageBase message) {
        super(message);
    }
}
