/*
 * An Event3 subtype that prints as RequestCloseAll and owns a fresh CompletionSignal.
 */
package unnamed;

public final class RequestCloseAllEvent extends Event3 {

    public final CompletionSignal signal = new CompletionSignal();

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }

}
