package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list type 23; it selects that constructor. */
public interface FilterListener {
    /** A filter option row of the list was picked (ActionClickListener8). */
    void onFilterSelected(FilterOption option);
}
