package unnamed;

/** The handler a screen hands to MixedItemAdapter for its drugstore rows; it selects that constructor (view type 0). */
public interface DrugstoreListener {
    /** A drugstore row was tapped. */
    void onDrugstoreSelected(Drugstore drugstore);

    /** The favourite button of the row at position was tapped (ActionClickListener3 kind 5). */
    void onFavoriteClicked(Drugstore drugstore, int position);

    /** A row was bound; no screen of this version acts on it. */
    default void onDrugstoreBound(Drugstore drugstore) {
    }
}
