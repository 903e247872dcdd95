package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a drugstore list does once the server has taken a favourite toggle (AppUtils.addFavoriteDrugstore's
 * action); kind 7 is a row of DrugstoresFragment: the drugstore's favourite flag flips and the list
 * redraws it with the other heart.
 */
public final class TaskCallback implements Function0 {
    public final Drugstore drugstore;
    public final int kind;
    public final BaseFragment fragment;

    public TaskCallback(Drugstore drugstore, int kind, BaseFragment fragment) {
        this.drugstore = drugstore;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DrugstoresFragment list = (DrugstoresFragment) fragment;
        drugstore.favorite = !drugstore.favorite;
        if (list.drugstoreAdapter != null) {
            list.drugstoreAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
