/*
 * Scroll listener that, after every scroll, recomputes whether the shared FastScroller needs
 * vertical and horizontal bars and sizes and places their thumbs from the RecyclerView's scroll
 * offset and range. It hides the scroller when neither bar is needed and otherwise moves it from
 * state 0 or 1 into state 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends ScrollCallback {
    public final FastScroller scroller;

    public FastScrollListener(FastScroller fastScroller) {
        this.scroller = fastScroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        FastScroller fastScroller = this.scroller;
        int minimumRange = fastScroller.minimumRange;
        int verticalRange = fastScroller.recyclerView.computeVerticalScrollRange();
        int viewHeight = fastScroller.viewHeight;
        // A scrollbar is needed only when the content is larger than the view and the view is large enough.
        fastScroller.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
        int horizontalRange = fastScroller.recyclerView.computeHorizontalScrollRange();
        int viewWidth = fastScroller.viewWidth;
        boolean horizontal;
        if (horizontalRange - viewWidth > 0 && viewWidth >= minimumRange) {
            horizontal = true;
        } else {
            horizontal = false;
        }
        fastScroller.horizontalVisible = horizontal;
        boolean vertical = fastScroller.verticalVisible;
        if (!vertical && !horizontal) {
            if (fastScroller.state != 0) {
                fastScroller.setState(0);
                return;
            }
        } else {
            if (vertical) {
                float height = viewHeight;
                // Thumb centre is the viewport centre scaled from content to view size. With
                // height 1000 and range 4000, offset 0 gives 125 and the maximum offset 3000 gives
                // 875.
                fastScroller.verticalThumbCenter = (int) ((height / 2.0F + offsetY) * height / verticalRange);
                // Thumb length is the visible fraction of the view height, 1000*1000/4000 = 250,
                // capped at the view height.
                fastScroller.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
            }
            if (fastScroller.horizontalVisible) {
                float width = viewWidth;
                fastScroller.horizontalThumbCenter = (int) ((width / 2.0F + offsetX) * width / horizontalRange);
                fastScroller.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
            }
            int state = fastScroller.state;
            // Only states 0 and 1 are moved to 1; any other state is left unchanged by scrolling.
            if (state == 0 || state == 1) {
                fastScroller.setState(1);
                return;
            }
        }
    }
}
