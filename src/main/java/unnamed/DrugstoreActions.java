package unnamed;

/** The actions of a favourite drugstore row. */
public interface DrugstoreActions {
    void showConfirmDialog(Drugstore drugstore, int position);

    void showDrugstoresMain(Drugstore drugstore);

    void onEventNoop(Drugstore drugstore);
}
