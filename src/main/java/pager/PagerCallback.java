package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the product pagers: kind 0 the full-screen gallery, 1 the discount kits, 2 the
 * product's image gallery. The pagers' dots follow the pages through their TabLayout, so the page
 * events need nothing more here.
 */
public final class PagerCallback implements ViewPager.OnPageChangeListener {
    public final int kind;

    public PagerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
