/*
 * Keeps message objects behind untyped Object handles, so callers can obtain and give back
 * messages, fill them from byte ranges, merge, compare and size them without knowing their
 * concrete class.
 */
package unnamed;

public interface ByteStore {
    boolean contains(Object message);

    void release(Object message);

    Object acquire();

    void write(Object message, byte[] bytes, int offset, int limit, ParseRegisters registers) throws ProtocolException2;

    int sizeOf(GeneratedMessage2 message);

    boolean sameKey(GeneratedMessage2 first, GeneratedMessage2 second);

    void put(Object target, Object source);

    void bind(Object message, ClusterBindings bindings);

    int hashOf(AbstractMessageSizer sizer);
}
