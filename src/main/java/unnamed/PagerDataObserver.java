/*
 * Adapter data observer that sends every insert, remove and range change to onChanged. For kind 0,
 * onChanged sets two flags on the target ViewPager2; for any other kind it calls refresh on a
 * ContextHolder.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends ObserverCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, Object obj) {
        onChanged();
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 pager = (ViewPager2) this.target;
                pager.e = true;
                pager.l.l = true;
                return;
            default:
                ((ContextHolder) this.target).refresh();
                return;
        }
    }

    /**
     * kind decides how target is cast in onChanged, so the two must match.
     */
    public PagerDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
