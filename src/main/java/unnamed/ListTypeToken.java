/*
 * Captures the generic type List<ListItem> so Gson keeps the element type.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ListTypeToken extends TypeToken<List<ListItem>> {
    public ListTypeToken() {}
}
