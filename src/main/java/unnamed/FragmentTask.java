package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * A list screen's scroll back to its saved position, posted after the list is set up (kind 19,
 * PromocodePromoFragment's page). The saved position is cleared once applied.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final PromocodePromoFragment fragment;

    public FragmentTask(int kind, PromocodePromoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            ((NestedScrollView) fragment.binding.promoPageScroll).scrollTo(0, fragment.scrollPosition);
            fragment.scrollPosition = 0;
        }
    }
}
