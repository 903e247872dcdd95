/*
 * Keeps a MultiCallback's owner as a typed EventHandler, cast once when constructed.
 */
package app.helpers;

import app.catalog.MultiCallback;

public final class ComponentRef {
  public final EventHandler handler;

  public ComponentRef(MultiCallback otherCallback) {
    handler = (EventHandler) otherCallback.owner;
  }
}
