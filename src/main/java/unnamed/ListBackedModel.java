/*
 * Abstract base that passes its list straight to ListBackedBase.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedModel extends ListBackedBase {
    public ListBackedModel(List list) {
        super(list);
    }
}
