package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "show all" title of a product screen slider: type 1 is the recommendations, type 2 the
 * analogs (ProductFragment.showSlider). The slider already holds every card of its list, so the
 * click lays them all out at once, two to a row, in place of the horizontal strip; the label
 * then goes, as there is nothing more to show.
 */
public final class ShowAllClickListener implements View.OnClickListener {
    public final int type;
    public final ProductFragment fragment;

    public ShowAllClickListener(int type, ProductFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentProductBinding binding = fragment.getBinding();
        // The view is gone once the screen's view is destroyed.
        if (binding == null) {
            return;
        }
        RecyclerView list = type == 1 ? binding.recommended : binding.analogs;
        View showAll = type == 1 ? binding.recommendedShowAll : binding.analogsShowAll;
        list.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 2));
        showAll.setVisibility(View.GONE);
        view.setOnClickListener(null);
        view.setClickable(false);
    }
}
