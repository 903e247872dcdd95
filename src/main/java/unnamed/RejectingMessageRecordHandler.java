/*
 * Singleton error handler whose reject always throws the exception that Strings.exceptionFor
 * builds from answer. wishedAnswer is not read.
 */
package unnamed;

public final class RejectingMessageRecordHandler
implements ErrorHandler2 {
    public static final RejectingMessageRecordHandler INSTANCE;

    @Override
    public final void reject(Object answer, Object wishedAnswer) {
        throw Strings.exceptionFor(answer);
    }

    static {
        INSTANCE = new RejectingMessageRecordHandler();
        // Runs once at class load. It builds a MessageRecord descriptor from ClassFactory(1),
        // wrapped at index 2 and then at index 3.
        TypeDescriptors.build(TypeDescriptors.withFactory(MessageRecord.class,
                TypeDescriptors.indexFactory(TypeDescriptors.withFactory(MessageRecord.class,
                        TypeDescriptors.indexFactory(TypeDescriptors.withFactory(MessageRecord.class, new ClassFactory(1)), 2)), 3)));
    }
}
