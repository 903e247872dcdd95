/*
 * Singleton error handler that always throws from reject and ignores wantedValue. Loading the
 * class builds a PayloadRecord descriptor from Counter(1).
 */
package unnamed;

public final class RejectingPayloadRecordListenerHandler
implements ErrorHandler2 {
    public static final RejectingPayloadRecordListenerHandler INSTANCE;

    @Override
    public final void reject(Object value, Object wantedValue) {
        throw Strings.exceptionFor(value);
    }

    static {
        INSTANCE = new RejectingPayloadRecordListenerHandler();
        TypeDescriptors.build(TypeDescriptors.withCounter(PayloadRecord.class, new Counter(1)));
    }
}
