/*
 * Filters the dialog's pharmacy list as the user types into the address field. Each change
 * rebuilds filterList from drugstoreList. Non-empty text keeps the items whose address contains
 * the trimmed text, ignoring case, and empty text restores every item. The list is then resized to
 * at most four rows and the shared adapter is redrawn. Nothing happens until
 * ProductListResponseHandler has created drugstoreAdapter.
 */
package app.cart.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Iterator;

import kotlin.text.StringsKt;
import app.model.AddressItem;

public final class SearchTextWatcher implements TextWatcher {

    public final DrugstoreDialogFragment owner;

    public SearchTextWatcher(DrugstoreDialogFragment drugstoreDialogFragment) {
        this.owner = drugstoreDialogFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Before the pharmacy list has loaded there is no adapter, so typing is ignored.
        if (charSequence != null && this.owner.drugstoreAdapter != null) {
            int length = charSequence.length();
            DrugstoreDialogFragment drugstoreDialogFragment = this.owner;
            if (length > 0) {
                // The text is trimmed before matching, so "  Main " matches "main street". Text
                // made only of spaces trims to "", which matches every address.
                String obj = StringsKt.trim((CharSequence) charSequence.toString())
                        .toString();
                drugstoreDialogFragment.filterList.clear();
                Iterator<AddressItem> it = drugstoreDialogFragment.drugstoreList.iterator();
                while (it.hasNext()) {
                    AddressItem drugstoreAddress = it.next();
                    // Items with a null address never match.
                    Boolean f = drugstoreAddress.address != null ? StringsKt.contains(drugstoreAddress.address, obj, true) : Boolean.FALSE;
                    Intrinsics.checkNotNull(f);
                    if (f) {
                        drugstoreDialogFragment.filterList.add(drugstoreAddress);
                    }
                }

                // Same four-row cap as when the list is first loaded: 9 matches give 4, 1 gives 1.
                drugstoreDialogFragment.setListHeight(drugstoreDialogFragment.filterList.size() < 4 ? drugstoreDialogFragment.filterList.size() : 4);
                drugstoreDialogFragment.getDrugstoreAdapter().notifyItemChanged(0);
                // notifyDataSetChanged redraws every row, so it covers the single-item notify
                // above.
                drugstoreDialogFragment.getDrugstoreAdapter().notifyDataSetChanged();
                return;
            }
            drugstoreDialogFragment.filterList.clear();
            Iterator<AddressItem> it2 = drugstoreDialogFragment.drugstoreList.iterator();
            while (it2.hasNext()) {
                drugstoreDialogFragment.filterList.add(it2.next());
            }
            drugstoreDialogFragment.setListHeight(drugstoreDialogFragment.filterList.size() < 4 ? drugstoreDialogFragment.filterList.size() : 4);

            drugstoreDialogFragment.getDrugstoreAdapter().notifyItemChanged(0);

            drugstoreDialogFragment.getDrugstoreAdapter().notifyDataSetChanged();
        }
    }
}
