/*
 * Single-method callback that is handed each Event through onEvent.
 */
package app.helpers;

import app.events.Event;

public interface EventListener {
  void onEvent(Event event);
}
