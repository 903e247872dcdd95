package unnamed;

import app.model.SortOption;

/** The current sort of a list (field and order) and the choice of a new one. */
public interface SortListener {
    String getSortField();

    String getSortOrder();

    void onSortSelected(SortOption sortOption);
}
