/*
 * Delivers an event by closing it.
 */
package unnamed;

public final class CloseAction implements EventAction {
    @Override public final void deliver(Event event) {
        event.close();
    }
}
