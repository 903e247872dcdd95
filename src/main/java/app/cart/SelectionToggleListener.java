/*
 * Toggles the selection of one row in the item list dialog when clicked. It flips the sequence
 * flag of the listing at this position in ItemListDialog's static items list between 1 and 0,
 * hides the dialog's content view, and has the dialog's items adapter redraw every row.
 */
package app.cart;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.cart.dialog.ItemListDialog;
import app.catalog.MultiCallback;
import androidx.recyclerview.widget.RecyclerView;
import app.model.ProductListing;
import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionToggleListener implements View.OnClickListener {

    public final MultiTypeAdapter presenter;
    /**
     * Index into ItemListDialog.items; it must match the row this listener is attached to.
     */
    public final int position;

    public SelectionToggleListener(MultiTypeAdapter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        MultiTypeAdapter owner = this.presenter;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        MultiCallback callback = (MultiCallback) owner.listener;
        // Calling getClass makes a null listener throw here, before the dialog is touched.
        callback.getClass();

        // Static list shared by the dialog, so the flag change is visible to whatever reads the
        // list next.
        ArrayList<ProductListing> items = ItemListDialog.items;

        int i = position;

        // Example: a flag of 1 becomes 0; a flag of 0, or any other value, becomes 1.
        if (items.get(i).sequence == 1) items.get(i).sequence = 0;

        else items.get(i).sequence = 1;

        ItemListDialog dialog = (ItemListDialog) callback.owner;

        ContentBinding binding = dialog.binding;
        Intrinsics.checkNotNull(binding);

        ((TextView) binding.contentLayout).setVisibility(8);

        RecyclerView.Adapter itemsAdapter = dialog.receptureItemsAdapter;

        // The dialog's items adapter must be set before any click; if it is not, an
        // uninitialized-property exception is thrown.
        if (itemsAdapter != null) {

            // Redraws every row, so the toggled flag is shown at once.
            itemsAdapter.notifyDataSetChanged();

        } else {

            Intrinsics.throwUninitializedPropertyAccessException("receptureItemsAdapter");

            throw null;
        }
    }

}
