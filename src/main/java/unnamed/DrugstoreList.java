package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

/**
 * The toolbar search field's text listener of the city search (CitySearchFragment.setupSearch):
 * typing searches after the fragment's delay, submitting searches at once and drops the keyboard.
 */
public final class DrugstoreList implements SearchView.OnQueryTextListener {
    public final CitySearchFragment fragment;
    public final int kind;
    public final ImageView closeButton;

    public DrugstoreList(CitySearchFragment fragment, int kind, ImageView closeButton) {
        this.fragment = fragment;
        this.kind = kind;
        this.closeButton = closeButton;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (fragment.isAdded()) {
            fragment.searchCity(newText, false);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (fragment.isAdded()) {
            fragment.searchCity(query, true);
            fragment.clearSearchFocus();
        }
        return true;
    }
}
