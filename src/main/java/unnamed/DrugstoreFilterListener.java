package unnamed;

/**
 * Told by the area and sort pickers of the drugstore change dialog which entry was chosen;
 * ChangeDrugstoreDialog implements it.
 */
public interface DrugstoreFilterListener extends StringResultListener {
    void onAreaSelected(String value);

    void onSortSelected(String option);

    /** DrugstoreSortFilterDialog hands a chosen sort title (mode 0) to onFailed (ResourceHub2). */
    @Override
    default void onFailed(String value) {
        onSortSelected(value);
    }

    /** DrugstoreSortFilterDialog hands a chosen area (mode 1) to onReceived (ResourceHub2). */
    @Override
    default void onReceived(String value) {
        onAreaSelected(value);
    }
}
