/*
 * Contract for a source that reports readiness, returns items for a query and is released.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemSource {
    boolean isReady() throws ItemSourceException;

    ArrayList fetchItems(ItemQuery query) throws ItemSourceException;

    void release();
}
