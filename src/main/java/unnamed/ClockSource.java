/*
 * Interface giving two time readings as longs: elapsed realtime and uptime.
 */
package unnamed;

public interface ClockSource {
    long elapsedRealtime();
    long uptime();
}
