/*
 * Coroutine that, when run, cancels itself with a CoroutineTimeoutException. The exception message
 * gives the timeout and, if the context carries one, the coroutine's name.
 */
package unnamed;

public final class TimeoutCoroutine extends BaseRetryHandler implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ContinuationBase2 continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        // Appends (timeMillis=N) to the parent's description, for example ending in
        // (timeMillis=500).
        return StringBuilderUtils.appendValueAndClose(new StringBuilder(super.describe()).append("(timeMillis="), this.timeMillis, ')');
    }

    @Override
    public final void run() {
        Continuation3 continuationDelegate = this.context;
        DelaySupport.getDelay(continuationDelegate);
        CoroutineNameElement nameElement = (CoroutineNameElement) continuationDelegate.get(CoroutineNameElement.KEY);
        // A context without a CoroutineNameElement yields a null name, so the plain message is
        // used.
        String name = nameElement != null ? nameElement.name : null;
        String message = Strings.join("Timed out waiting for ", this.timeMillis, " ms");
        if (name != null) {
            StringBuilder builder = Strings.startBuilder("Coroutine \"", name, "\" ");
            // The first letter is lowercased so that, with name io and 500 ms, the message reads
            // Coroutine "io" timed out waiting for 500 ms. The length check guards charAt on an
            // empty message.
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            message = builder.append(message).toString();
        }
        cancelCoroutine(new CoroutineTimeoutException(message, this));
    }
}
