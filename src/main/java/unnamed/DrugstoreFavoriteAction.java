package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the drugstore chooser's favourite icon (ActionClickListener3 kind 3) does once the server
 * has added the drugstore to the favourites or taken it out: the row's drugstore follows and the
 * list is redrawn.
 */
public final class DrugstoreFavoriteAction implements Function0 {
    public final ClickItem item;
    public final ChooseDrugstoreFragment fragment;

    public DrugstoreFavoriteAction(ClickItem item, ChooseDrugstoreFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        item.favorite = !item.favorite;
        fragment.onDataSetChanged(true);
        return Unit.INSTANCE;
    }
}
