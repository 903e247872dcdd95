/*
 * Builder subclass that only passes its message key to ProtoMessageBuilder's constructor.
 */
package unnamed;

public final class IterableAdapter extends ProtoMessageBuilder {
    public IterableAdapter(ProtoMessage messageKey) {
        super(messageKey);
    }
}
