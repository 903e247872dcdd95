package unnamed;

import java.util.List;

final class ListTypeToken extends TypeToken<List<ListItem>> {
    public ListTypeToken() {}
}
