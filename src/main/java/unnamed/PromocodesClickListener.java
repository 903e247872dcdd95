package unnamed;

import android.view.View;

/**
 * Clicks of the promocode list, by kind: 0 the sort button (opens the sort dialog, which sorts
 * the list through sortMode). Kind 1, the activate button, only clears the search focus: the
 * activation screen that it opens is not in the program.
 */
public final class PromocodesClickListener implements View.OnClickListener {
    public final PromocodesFragment fragment;
    public final int kind;

    public PromocodesClickListener(PromocodesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.clearSearchFocus();
        if (kind == 0) {
            new PromocodeSortDialog(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "Promocode Sort Dialog");
        }
    }
}
