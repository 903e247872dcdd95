/*
 * Combines EventSource and Lifecycle into one type with no members of its own.
 */
package unnamed;

public interface ScopedEventSource extends EventSource, Lifecycle {}
