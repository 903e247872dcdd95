package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView scroll listener that only reads the vertical position: the paging lists load
 * their next page when it reaches the bottom. The lists write the three-argument callback under
 * several names (onScrolled, onScroll, onScrollChange, onScrollChanged); each hands on to the
 * next, so the one that a list overrides is the one that runs.
 */
public interface ScrollListener2 extends NestedScrollView.OnScrollChangeListener {
    default void onScrolled(NestedScrollView view, int scrollY, int oldScrollY) {
        onScroll(view, scrollY, oldScrollY);
    }

    default void onScroll(NestedScrollView view, int scrollY, int oldScrollY) {
        onScrollChange(view, scrollY, oldScrollY);
    }

    default void onScrollChange(NestedScrollView view, int scrollY, int oldScrollY) {
        onScrollChanged(view, scrollY, oldScrollY);
    }

    default void onScrollChanged(NestedScrollView view, int scrollY, int oldScrollY) {
    }

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolled(view, scrollY, oldScrollY);
    }
}
