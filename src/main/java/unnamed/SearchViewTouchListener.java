/*
 * Touch listener for a ChangeDrugstoreDialog that hides the keyboard and clears focus from its
 * search field. Kind 0 reacts to every touch event; any other kind reacts only to ACTION_DOWN.
 */
package unnamed;
import app.helpers.AppUtilsKt;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ChangeDrugstoreDialog fragment;

    public SearchViewTouchListener(ChangeDrugstoreDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                // binding can be null, and then the touch is ignored.
                ModalChangeDrugstoreBinding authViewHolder = fragment.binding;
                if (authViewHolder != null) {
                    SearchView searchViewCountriesFrSelection = authViewHolder.searchInput;
                    // The keyboard is hidden before focus is cleared, and neither happens unless
                    // the search field currently has focus.
                    if (searchViewCountriesFrSelection.hasFocus()) {
                        AppUtilsKt.hideKeyboard(fragment.requireActivity(), searchViewCountriesFrSelection);
                        searchViewCountriesFrSelection.clearFocus();
                    }
                }
                // Returning false leaves the event unconsumed, so the touched view's own handling
                // still runs.
                return false;
            }
            default:
                // 0 is MotionEvent.ACTION_DOWN, so a gesture triggers this once rather than on
                // every move.
                if (event.getAction() == 0) {
                    ModalChangeDrugstoreBinding authViewHolder = fragment.binding;
                    if (authViewHolder != null) {
                        SearchView searchViewCountriesFrSelection = authViewHolder.searchInput;
                        if (searchViewCountriesFrSelection.hasFocus()) {
                            AppUtilsKt.hideKeyboard(fragment.requireActivity(), searchViewCountriesFrSelection);
                            searchViewCountriesFrSelection.clearFocus();
                        }
                    }
                }
                return false;
        }
    }
}
