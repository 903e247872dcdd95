package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/**
 * View binding of modal_sort_list (DrugstoreSortFilterDialog, PromocodeSortDialog); icon and
 * closeButton are the same close image, card and applyCard the same apply card.
 */
public final class ModalSortListBinding {
    public final View root, recyclerView, icon, closeButton, card, applyCard;

    public ModalSortListBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.sort_list_recycler);
        this.icon = this.closeButton = root.findViewById(R.id.sort_list_close);
        this.card = this.applyCard = root.findViewById(R.id.sort_list_apply);
    }

    public static ModalSortListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ModalSortListBinding(inflater.inflate(R.layout.modal_sort_list, parent, false));
    }
}
