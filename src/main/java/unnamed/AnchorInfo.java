/*
 * Records where a layout pass should anchor: an adapter position, a pixel coordinate, and whether
 * layout runs from the end. The coordinate comes from the orientation helper, either from its
 * padded bounds or from a child view's decorated edges. helper must be set before either assign
 * method is called, since both use it without a null check. reset marks the anchor as unset.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public LayoutOrientationHelper helper;
    public boolean layoutFromEnd;
    public int position;
    public int coordinate;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void reset() {
        // -1 and Integer.MIN_VALUE serve as the unset position and coordinate, and valid and
        // layoutFromEnd return to false.
        position = -1;
        coordinate = Integer.MIN_VALUE;
        layoutFromEnd = false;
        valid = false;
    }

    /**
     * Anchors to the padded end edge when laying out from the end, otherwise to the padded start
     * edge.
     */
    public final void assignCoordinate() {
        coordinate = layoutFromEnd
                ? helper.getEndAfterPadding()
                : helper.getStartAfterPadding();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("AnchorInfo{mPosition=").append(position).append(", mCoordinate=").append(coordinate)
                .append(", mLayoutFromEnd=").append(layoutFromEnd).append(", mValid="), valid, '}');
    }

    // When the total space shrank, the anchor is shifted so the child stays inside the visible area.
    public final void assignFromViewAndKeepVisibleRect(View child, int position) {
        final int spaceChange = helper.getTotalSpaceChange();
        // When the space did not shrink, the child's own edge is used. From the end, that edge is
        // pushed out by spaceChange, e.g. a child end of 800 and a change of 50 give 850.
        if (spaceChange >= 0) {
            if (layoutFromEnd) {
                coordinate = helper.getDecoratedEnd(child) + spaceChange;
            } else {
                coordinate = helper.getDecoratedStart(child);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (layoutFromEnd) {
            final int prevLayoutEnd = helper.getEndAfterPadding() - spaceChange;
            final int childEnd = helper.getDecoratedEnd(child);
            // previousEndMargin is the gap between the child and the old end. Example: end 1000,
            // change -200 and child end 1100 give an old end of 1200, a gap of 100 and a
            // coordinate of 900.
            final int previousEndMargin = prevLayoutEnd - childEnd;
            coordinate = helper.getEndAfterPadding() - previousEndMargin;
            if (previousEndMargin > 0) {
                final int childStart = coordinate - helper.getDecoratedMeasurement(child);
                final int spaceOffset = helper.getStartAfterPadding();
                final int startReference = spaceOffset + Math.min(helper
                        .getDecoratedStart(child) - spaceOffset, 0);
                final int startMargin = childStart - startReference;
                // If the shifted child would start before the start reference, the anchor moves
                // back toward the end, by at most previousEndMargin.
                if (startMargin < 0) {
                    coordinate += Math.min(previousEndMargin, -startMargin);
                }
            }
        } else {
            final int childStart = helper.getDecoratedStart(child);
            final int startMargin = childStart - helper.getStartAfterPadding();
            coordinate = childStart;
            if (startMargin > 0) {
                final int estimatedEnd = childStart + helper.getDecoratedMeasurement(child);
                final int previousLayoutEnd = (helper.getEndAfterPadding() - spaceChange) -
                        helper.getDecoratedEnd(child);
                // Example: start 0, a child spanning 50..450, end 400 and change -100 give
                // startMargin 50 and endMargin -50, so the coordinate drops by 50 to 0.
                int endReference = helper.getEndAfterPadding()
                        - Math.min(0, previousLayoutEnd);
                final int endMargin = endReference - estimatedEnd;
                if (endMargin < 0) {
                    coordinate -= Math.min(startMargin, -endMargin);
                }
            }
        }
    }
}
