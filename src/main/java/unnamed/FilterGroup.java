package unnamed;

import java.util.ArrayList;

/** One filter group of the product filter dialog (MultiTypeAdapter type 23): its request key, title and values. */
public final class FilterGroup {
    public final String key;
    public final String title;
    public final ArrayList values;

    public FilterGroup(String key, String title, ArrayList values) {
        this.key = key;
        this.title = title;
        this.values = values;
    }
}
