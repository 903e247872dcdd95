/*
 * Decides whether an id passes a mode: 0 passes nothing, 1 passes every id except 3 and 5, and any
 * other value passes only 2.
 */
package unnamed;

public final class FilterMode {
    public static final FilterMode EXCLUDE_SPECIAL = new FilterMode(1);
    public static final FilterMode NONE = new FilterMode(0);
    public static final FilterMode ONLY_TWO = new FilterMode(2);
    public final int value;

    public FilterMode(int value) {
        this.value = value;
    }

    /**
     * Example: EXCLUDE_SPECIAL.accepts(4) is true but accepts(5) is false, and ONLY_TWO.accepts(2)
     * is true.
     */
    public final boolean accepts(int id) {
        int value = this.value;
        if (value == 0) {
            return false;
        }
        if (value == 1) {
            return (id == 3 || id == 5) ? false : true;
        }
        return id == 2;
    }
}
