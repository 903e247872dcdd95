/*
 * Implements ScreenFlash with a clear method that has no effect.
 */
package unnamed;

public final class NoopClearable implements ScreenFlash {

    @Override
    public final void clear() {
        // Intentionally empty.
    }
}
