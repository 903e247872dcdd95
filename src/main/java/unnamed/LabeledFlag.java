/*
 * Holds an integer key and a display label fixed at construction, plus a mutable checked flag that
 * starts false.
 */
package unnamed;

public final class LabeledFlag {
    public final int key;
    public final String label;
    public boolean checked;

    public LabeledFlag(int key, String label) {
        this.key = key;
        this.label = label;
        this.checked = false;
    }
}
