package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Answers a confirmation dialog about a drugstore. Kind 4 (FavoriteDrugstoresFragment): "Да"
 * removes the drugstore from the favourites on the server and, once the server agrees, from the
 * list on screen; "Нет" leaves everything as it is.
 */
public final class OpenCallback implements ConfirmationCallback {
    public final Object owner;
    public final int drugstoreId;
    public final int kind;

    public OpenCallback(Object owner, int drugstoreId, int kind) {
        this.owner = owner;
        this.drugstoreId = drugstoreId;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        FavoriteDrugstoresFragment fragment = (FavoriteDrugstoresFragment) owner;
        AppUtils.addFavoriteDrugstore(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(),
                String.valueOf(drugstoreId), true, () -> {
                    removeFromList(fragment);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onDecline() {
    }

    private void removeFromList(FavoriteDrugstoresFragment fragment) {
        ArrayList<Drugstore> items = fragment.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == drugstoreId) {
                items.remove(i);
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemRemoved(i);
                }
                break;
            }
        }
        FavoriteDrugstoresFragment.pendingResults.removeIf(drugstore -> drugstore.id == drugstoreId);
        if (items.isEmpty() && fragment.binding != null) {
            fragment.showEmptyState();
        }
    }
}
