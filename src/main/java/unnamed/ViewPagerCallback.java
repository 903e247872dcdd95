/*
 * One callback class with two behaviours chosen by number. Mode 0 records the selected page and
 * acts when scrolling goes idle. Any other mode moves focus when a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends OnPageChangeCallback {
    public final int number;

    public final ViewPager2 pager;

    public ViewPagerCallback(ViewPager2 viewPager2, int i) {
        this.number = i;
        this.pager = viewPager2;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.number;
        ViewPager2 viewPager22 = this.pager;
        switch (i2) {
            case 0:
                // d is only written when the page actually changes, so t.m() runs once per change.
                if (viewPager22.d != i) {
                    viewPager22.d = i;
                    viewPager22.t.m();
                    return;
                }
                return;
            default:
                viewPager22.clearFocus();
                // clearFocus can leave focus inside the pager, so j then requests it with
                // direction 2, View.FOCUS_FORWARD.
                if (viewPager22.hasFocus()) {
                    viewPager22.j.requestFocus(2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onScrollStateChanged(int i) {
        // State 0 is SCROLL_STATE_IDLE, and only mode 0 reacts to it.
        if (this.number == 0 && i == 0) {
            ViewPager2 viewPager22 = this.pager;
            viewPager22.e();
        }
    }
}
