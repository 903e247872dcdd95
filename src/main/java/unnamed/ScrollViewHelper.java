/*
 * Picks a scroll feedback strategy once at construction: on API level 35 or later it wraps the
 * given NestedScrollView, otherwise it uses a WinnerFormatter built with 18.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewHelper {
    public final ScrollFeedbackHandler strategy;

    public ScrollViewHelper(NestedScrollView scrollView) {
        ScrollFeedbackHandler edgeEffectFactory = (ScrollFeedbackHandler)(Build.VERSION.SDK_INT >= 35 ?
                new ScrollFeedbackDelegate(scrollView) :
                new WinnerFormatter(18));
        this.strategy = edgeEffectFactory;
    }
}
