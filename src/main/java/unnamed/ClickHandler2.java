/*
 * Click listener for SubCatalogRareFragment whose index, fixed at construction, picks the action:
 * 0 pops the back stack, and any other value opens the sort dialog.
 */
package unnamed;
import android.util.Log;
import app.cart.dialog.ProductSortFragment;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final SubCatalogRareFragment fragment;
    public final int index;

    public ClickHandler2(final SubCatalogRareFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final SubCatalogRareFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                try {
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                    // SubCatalogRareFragment is popped along with every entry above it.
                    fragment.getParentFragmentManager().popBackStack("SubCatalogRareFragment", 1);
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
                return;
            default:
                // Stores the fragment in a static field of ProductSortFragment before the dialog
                // is shown.
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
        }
    }
}
