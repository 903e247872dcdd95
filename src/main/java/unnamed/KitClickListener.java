package unnamed;
import app.catalog.DiscountKitFragment;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * Clicks of the discount kits. Built with the kit screen, its toolbar back button (0) goes back
 * as the system back does; built with a SectionAdapter (mode 0, the product screen's kits), the
 * add button opens the drugstore chooser for that kit; built with the product screen (kind 27) it
 * is the kit list's host, which the adapter keeps.
 */
public final class KitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int kitId;

    public KitClickListener(DiscountKitFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.kitId = 0;
    }

    public KitClickListener(SectionAdapter adapter, int kitId, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.kitId = kitId;
    }

    public KitClickListener(int kind, ProductFragment fragment) {
        this.kind = kind;
        this.owner = fragment;
        this.kitId = 0;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof DiscountKitFragment) {
            try {
                ((DiscountKitFragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Log.i("AppError", "Back pressed exception " + e);
            }
        } else if (owner instanceof SectionAdapter) {
            ProductFragment fragment = (ProductFragment) ((SectionAdapter) owner).selection;
            // Only the kit drives the chooser: the product code, the last URL and the saved list
            // state are cleared.
            ChooseDrugstoreFragment chooser = new ChooseDrugstoreFragment();
            ChooseDrugstoreFragment.rareProductId = "";
            ChooseDrugstoreFragment.discountKitId = String.valueOf(kitId);
            ChooseDrugstoreFragment.lastRequestUrl = "";
            ChooseDrugstoreFragment.savedState.clear();
            FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.content_wrapper, chooser, "ChooseDrugStoreFragment");
            transaction.addToBackStack("Choose fragment");
            transaction.commit();
        }
    }
}
