/*
 * Outcome of a unit of work; each constant carries a fixed int code from 0 to 3.
 */
package unnamed;

public enum WorkResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int value;

    private WorkResult(int value) {
        this.value = value;
    }
}
