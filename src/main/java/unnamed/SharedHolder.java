/*
 * Holds one process-wide MultiHolder, created with 13 when the class loads.
 */
package unnamed;

public abstract class SharedHolder {
    public static final MultiHolder shared = new MultiHolder(13);
}
