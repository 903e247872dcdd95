/*
 * Receives an operation's outcome: either an exception or a result value.
 */
package unnamed;

public interface OutcomeCallback {
    void onFailure(Exception e);

    void onSuccess(Object value);
}
