package app.cart;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.DrugstoreCardModel;
import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.DrugstoreMapFragment;
import app.catalog.OrderFormFragment;
import app.model.StoreLocation;
import kotlin.jvm.internal.Ref;

/**
 * One click listener for several screens' views: kind picks the action, owner and data are the
 * objects that it works on (their types follow from the kind). The kinds that the screens create:
 * 25 (CartFragment's stage overlay), 26 (the product card's add button), 27 (the pharmacy list's
 * select-all icon), 28 (a promo page's banner link), 29 (the map card's order button). 27 and 29
 * are written here; the others come with their screens.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public ClickDispatcher(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 27: {
                // The top bar's icon selects every pharmacy of the list, or, when all are
                // selected, clears the selection again. The ref keeps the state between clicks.
                Ref.BooleanRef allSelected = (Ref.BooleanRef) owner;
                DrugstoreListFragment fragment = (DrugstoreListFragment) data;
                if (allSelected.element) {
                    allSelected.element = false;
                    fragment.resetSelection();
                } else {
                    allSelected.element = true;
                    for (StoreLocation location : fragment.selectedItems) {
                        location.open = true;
                    }
                    fragment.selectedCount = fragment.selectedItems.size();
                    fragment.bindingActivity.closeIcon.setImageResource(2131165340);
                    fragment.updateTitle();
                    fragment.drugstoreAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 29: {
                // A drugstore of the map that shows no product card takes the order request
                // form for the rare product, as a row of the drugstore list does (ItemClickListener).
                DrugstoreCardModel drugstore = (DrugstoreCardModel) owner;
                DrugstoreMapFragment fragment = (DrugstoreMapFragment) data;
                OrderFormFragment.savedEmail = drugstore.id;
                OrderFormFragment.savedName = DrugstoreChooseRareFragment.productId;
                FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new OrderFormFragment(), null);
                transaction.addToBackStack("RarePostFragment");
                transaction.commit();
                return;
            }
            default:
                return;
        }
    }
}
