/*
 * SessionConfig built from items, a parameter and ids, with every other option fixed to null,
 * false, 0 or 3448.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProductListRequest extends SessionConfig {
    public ProductListRequest(ArrayList items, SessionParameter parameter, List ids) {
        super(items, parameter, ids, null, null, null, false, 0, false, null, null, 3448);
    }
}
