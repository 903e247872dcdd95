/*
 * Supplies values of type T through get, the shape ScopedProvider caches.
 */
package appupdate;

public interface Provider<T> {
  T get();
}
