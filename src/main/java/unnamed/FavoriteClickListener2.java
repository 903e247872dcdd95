package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obnerix.android.R;

import kotlin.Unit;

/**
 * The favourite button of the drugstore map's card: adds the drugstore to the user's favourite
 * drugstores, or takes it out when it is one. Once the server agrees, the card's icon and the
 * drugstore in the list that the card came from (the server's list when fromHttpResponse, else
 * the cached one, at index) follow.
 */
public final class FavoriteClickListener2 implements View.OnClickListener {
    public final Drugstore drugstore;
    public final DrugstoresMapFragment fragment;
    public final int id;
    public final FragmentDrugstoresMapBinding binding;
    public final boolean fromHttpResponse;
    public final int index;

    public FavoriteClickListener2(Drugstore drugstore, DrugstoresMapFragment fragment, int id,
                                  FragmentDrugstoresMapBinding binding, boolean fromHttpResponse, int index) {
        this.drugstore = drugstore;
        this.fragment = fragment;
        this.id = id;
        this.binding = binding;
        this.fromHttpResponse = fromHttpResponse;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        final boolean wasFavorite = drugstore.favorite;
        AppUtils.addFavoriteDrugstore(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(),
                String.valueOf(id), wasFavorite, () -> {
                    boolean favorite = !wasFavorite;
                    drugstore.favorite = favorite;
                    if (fromHttpResponse) {
                        if (index < DrugstoresMapFragment.drugstoreList.size()) {
                            DrugstoresMapFragment.drugstoreList.get(index).favorite = favorite;
                        }
                    } else if (index < fragment.cachedDrugstores.size()) {
                        fragment.cachedDrugstores.get(index).favorite = favorite;
                    }
                    if (fragment.binding != null) {
                        AppCompatImageView icon = (AppCompatImageView) fragment.binding.drugstoreInfoContent.favoriteButton;
                        icon.setImageResource(favorite ? R.drawable.favorite : R.drawable.favorite_inactive);
                    }
                    return Unit.INSTANCE;
                });
    }
}
