/*
 * Answers message-info requests by delegating to the first of its factories that supports the
 * given class. Factory order therefore decides which one wins when several support the same type.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final MessageInfo getMessageInfo(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // Scans factories in array order and returns from the first match; later factories are not
        // consulted.
        for (MessageInfoFactory messageInfoFactory : messageInfoFactoryArr) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.getMessageInfo(cls);
            }
        }
        // When no factory supports cls, the class name is reported through
        // Dispatcher.throwUnsupported.
        Dispatcher.throwUnsupported("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
