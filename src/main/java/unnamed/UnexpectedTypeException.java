/*
 * ClassCastException subtype that carries only the given message.
 */
package unnamed;

public final class UnexpectedTypeException extends ClassCastException {

    public UnexpectedTypeException(final String whatHappened) {
        super(whatHappened);
    }

}
