/*
 * Abstraction for reading the current time in milliseconds; each implementation defines the clock.
 */
package unnamed;

public interface TimeSource {

    long nowMillis();
}
