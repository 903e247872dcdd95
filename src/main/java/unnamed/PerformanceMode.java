/*
 * Two modes, each carrying a fixed int: PERFORMANCE is 0 and COMPATIBLE is 1.
 */
package unnamed;

public enum PerformanceMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final int value;

    PerformanceMode(int value) {
        this.value = value;
    }
}
