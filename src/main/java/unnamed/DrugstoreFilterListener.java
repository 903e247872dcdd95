package unnamed;

/**
 * Told by the area and sort pickers of the drugstore change dialog which entry was chosen;
 * ChangeDrugstoreDialog implements it.
 */
public interface DrugstoreFilterListener {
    void onAreaSelected(String value);

    void onSortSelected(String option);
}
