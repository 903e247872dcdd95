package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page callback of the product screen's discount-kit pager (kind 2), over its ItemsStateAdapter. The dots follow the pages
 * through their TabLayoutMediator, so the page events need nothing more here.
 */
public final class PageCallbacks extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ItemsStateAdapter adapter;

    public PageCallbacks(int kind, ItemsStateAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
