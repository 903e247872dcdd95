package unnamed;

/**
 * The key and label never change. checked starts false and can be changed.
 */
public final class LabeledFlag {
    public final int key;
    public final String label;
    public boolean checked;
    /** The key, under the name that the row's switch click (ActionClickListener3 kind 6) reads. */
    public final int id;

    public LabeledFlag(int key, String label) {
        this.key = key;
        this.label = label;
        this.id = key;
        this.checked = false;
    }
}
