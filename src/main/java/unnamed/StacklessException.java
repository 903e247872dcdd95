package unnamed;

public abstract class StacklessException extends Exception {


    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    // True when running under Maven Surefire tests.
    public static final boolean runningUnderSurefire = System.getProperty("surefire.test.class.path") != null;

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Throwable's constructors call this, so no subclass ever records a stack trace. Being
        // final, it cannot be overridden.
        return this;
    }
}
