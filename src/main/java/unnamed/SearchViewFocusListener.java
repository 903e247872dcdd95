/*
 * Relays focus changes from a view inside a SearchView to the SearchView's own focus listener, and
 * reports the SearchView as the source.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener onFocusChangeListener = this.searchView.mOnQueryTextFocusChangeListener;
        // Focus changes are dropped when no listener is set.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(this.searchView, hasFocus);
        }
    }
}
