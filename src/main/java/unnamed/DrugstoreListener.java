package unnamed;

/** The handler a screen hands to MixedItemAdapter for its drugstore rows; it selects that constructor (view type 0). */
public interface DrugstoreListener {
    /** A drugstore row was tapped. */
    void onDrugstoreSelected(Drugstore drugstore);
}
