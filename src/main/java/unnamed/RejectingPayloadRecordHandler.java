/*
 * Singleton error handler whose reject always throws the exception that Strings.exceptionFor
 * builds from answer.
 */
package unnamed;

public final class RejectingPayloadRecordHandler
implements ErrorHandler2 {
    public static final RejectingPayloadRecordHandler INSTANCE;

    @Override
    public final void reject(Object answer, Object wishedAnswer) {
        throw Strings.exceptionFor(answer);
    }

    static {
        INSTANCE = new RejectingPayloadRecordHandler();
        // At class load, builds a PayloadRecord descriptor from Counter(1) wrapped at index 2.
        TypeDescriptors.build(TypeDescriptors.withCounter(PayloadRecord.class,
                TypeDescriptors.indexCounter(TypeDescriptors.withCounter(PayloadRecord.class, new Counter(1)), 2)));
    }
}
