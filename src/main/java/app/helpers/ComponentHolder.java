/*
 * Copies five components out of a CartBinding once, casting each to a concrete type so callers get
 * typed final references; a binding field of any other type makes the constructor throw
 * ClassCastException.
 */
package app.helpers;
import unnamed.Registry;

import app.callbacks.CartBinding;

/**
 * Holds the components taken from a {@link CartBinding}.
 */
public final class ComponentHolder {
  public final Clock clock;
  public final Registry registry;
  public final PharmacyItemViewHolder primaryStore;
  public final PharmacyItemViewHolder secondaryStore;
  public final KeyValuePair scheduler;

  public ComponentHolder(CartBinding otherBinding) {
    clock = (Clock) otherBinding.clock;
    registry = (Registry) otherBinding.registry;
    primaryStore = (PharmacyItemViewHolder) otherBinding.primaryStore;
    secondaryStore = (PharmacyItemViewHolder) otherBinding.secondaryStore;
    scheduler = (KeyValuePair) otherBinding.scheduler;
  }
}
