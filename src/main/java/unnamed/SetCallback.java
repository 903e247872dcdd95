/*
 * Callback that receives the collected items as an insertion-ordered set.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface SetCallback {
    public void onCollected(LinkedHashSet items);
}
