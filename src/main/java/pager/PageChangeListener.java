package pager;

/**
 * Callbacks a pager sends when a page is selected, scrolled, or changes its scroll state.
 */
public interface PageChangeListener {
    void onPageSelected(int i);

    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f);
}
