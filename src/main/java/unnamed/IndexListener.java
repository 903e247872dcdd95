/*
 * Callback that receives the new integer index when it changes.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
