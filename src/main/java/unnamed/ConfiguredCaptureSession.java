/*
 * Immutable value that groups a capture controller with its processor and sequence processor, and
 * gives them value-style hashing, equality and a text form.
 */
package unnamed;

public final class ConfiguredCaptureSession {

    public final CameraCaptureController session;
    public final CaptureProcessor processor;
    public final SequenceProcessor captureSequenceProcessor;

    public ConfiguredCaptureSession(CameraCaptureController session, CaptureProcessor processor, SequenceProcessor captureSequenceProcessor) {
        super();
        this.session = session;
        this.processor = processor;
        this.captureSequenceProcessor = captureSequenceProcessor;
    }

    public final int hashCode() {
        int result = session.hashCode();
        // Folds the three field hashes together with the usual multiplier of 31, in field order.
        return (result * 31 + processor.hashCode()) * 31 + captureSequenceProcessor.hashCode();
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ConfiguredCaptureSession) {
            final ConfiguredCaptureSession otherSession = (ConfiguredCaptureSession) other;
            // Only the session is compared with Equality.equal. The processor and the sequence
            // processor are compared by reference, so two instances are equal only when they hold
            // those exact objects.
            if (Equality.equal(session, otherSession.session) && processor == otherSession.processor) {
                return captureSequenceProcessor == otherSession.captureSequenceProcessor;
            }
            return false;
        } else {
            return false;
        }
    }

    public final String toString() {
        // The label reads ConfiguredCameraCaptureSession rather than the class name.
        return "ConfiguredCameraCaptureSession(session=" + session + ", processor=" + processor + ", captureSequenceProcessor=" + captureSequenceProcessor + ")";
    }
}
