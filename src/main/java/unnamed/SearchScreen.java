package unnamed;

/** A screen with a search field whose focus TouchListener clears when the list is touched. */
public interface SearchScreen {
    void clearSearchFocus();
}
