/*
 * Exception that always carries the fixed code 1001 with the caller's message.
 */
package unnamed;

public final class CodedException extends CodedException2 {
    public CodedException(String message) {
        super(1001L, message);
    }
}
