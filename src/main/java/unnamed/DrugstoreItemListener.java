package unnamed;

/**
 * The row handler of FavoriteDrugstoresFragment's drugstore list (MixedItemAdapter's drugstore
 * rows): a tapped drugstore opens it on the drugstores screen, its favourite button asks to take
 * it out of the favourites. Both are ValueHolder's jobs for this screen, which this hands on to.
 */
public final class DrugstoreItemListener implements DrugstoreListener, DrugstoreActions {
    public final ValueHolder actions;

    public DrugstoreItemListener(FavoriteDrugstoresFragment fragment) {
        this.actions = new ValueHolder(fragment);
    }

    @Override
    public void onDrugstoreSelected(Drugstore drugstore) {
        actions.showDrugstoresMain(drugstore);
    }

    /** The favourite button of a favourite drugstore asks to take it out of the favourites. */
    @Override
    public void onFavoriteClicked(Drugstore drugstore, int position) {
        actions.showConfirmDialog(drugstore, position);
    }

    @Override
    public void showDrugstoresMain(Drugstore drugstore) {
        actions.showDrugstoresMain(drugstore);
    }

    @Override
    public void showConfirmDialog(Drugstore drugstore, int position) {
        actions.showConfirmDialog(drugstore, position);
    }

    @Override
    public void onEventNoop(Drugstore drugstore) {
        actions.onEventNoop(drugstore);
    }
}
