package unnamed;

import app.model.SortOption;

/** The current sort of a list (field and order) and the choice of a new one. */
public interface SortListener {
    String getSortField();

    String getSortOrder();

    /** A new sort was chosen. Nothing in this version calls it on a wrapper; ConfigurableHandler hands it on to onOptionSelected. */
    default void onSortSelected(SortOption sortOption) {
    }
}
