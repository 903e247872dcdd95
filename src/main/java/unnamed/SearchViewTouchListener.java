package unnamed;
import app.catalog.SearchFragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SearchFragment fragment;

    public SearchViewTouchListener(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                AuthViewHolder authViewHolder = fragment.binding;
                if (authViewHolder != null) {
                    SearchView searchViewCountriesFrSelection = (SearchView) authViewHolder.searchView;
                    if (searchViewCountriesFrSelection.hasFocus()) {
                        KeyboardUtils.hideKeyboard(fragment.requireActivity(), searchViewCountriesFrSelection);
                        searchViewCountriesFrSelection.clearFocus();
                    }
                }
                return false;
            }
            default:
                if (event.getAction() == 0) {
                    AuthViewHolder authViewHolder = fragment.binding;
                    if (authViewHolder != null) {
                        SearchView searchViewCountriesFrSelection = (SearchView) authViewHolder.searchView;
                        if (searchViewCountriesFrSelection.hasFocus()) {
                            KeyboardUtils.hideKeyboard(fragment.requireActivity(), searchViewCountriesFrSelection);
                            searchViewCountriesFrSelection.clearFocus();
                        }
                    }
                }
                return false;
        }
    }
}
