package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a confirmed removal by id does (ConfirmDialog's "Да"); kind 4 takes the drugstore out of
 * the user's favourite drugstores on the server, and once that succeeds its row leaves the list.
 */
public final class IdConfirmAction implements Function0 {
    public final FavoriteDrugstoresFragment fragment;
    public final int id;
    public final int kind;

    public IdConfirmAction(FavoriteDrugstoresFragment fragment, int id, int kind) {
        this.fragment = fragment;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppUtils.addFavoriteDrugstore(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(),
                String.valueOf(id), true, () -> {
                    for (int i = 0; i < fragment.items.size(); i++) {
                        if (fragment.items.get(i).id == id) {
                            fragment.items.remove(i);
                            if (fragment.adapter != null) {
                                fragment.adapter.notifyItemRemoved(i);
                            }
                            break;
                        }
                    }
                    if (fragment.items.isEmpty() && fragment.isAdded()) {
                        fragment.showEmptyState();
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
