/*
 * Subclass of gw4 that adds no behavior and only passes its iw4 argument to the parent
 * constructor.
 */
package unnamed;

public final class PassthroughWrapper extends gw4 {

    public PassthroughWrapper(iw4 gemField) {
        super(gemField);
    }
}
