/*
 * Rectangle geometry for choosing a focus target from a source rectangle in one of four
 * directions, 17, 33, 66 or 130; any other direction throws IllegalArgumentException. 17 and 66
 * are horizontal moves toward smaller and larger x, and their beam is the source's vertical span;
 * 33 and 130 are vertical moves toward smaller and larger y, and their beam is the source's
 * horizontal span. isBetterCandidate combines the beam test with edge distances, while the other
 * methods give separate measurements to callers.
 */
package app.helpers;

import android.graphics.Rect;

public abstract class FocusFinder {
    public static boolean isBetterCandidate(int direction, Rect source, Rect first, Rect second) {
        // First must overlap the source's beam and second must not; otherwise the method returns
        // false.
        if (isOverlapping(direction, source, first) && !isOverlapping(direction, source, second)) {
            // first wins when second does not lie fully past the source in this direction
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        if (source.bottom > second.top) {
                            return true;
                        }
                    } else if (source.right > second.left) {
                        return true;
                    }
                } else if (source.top < second.bottom) {
                    return true;
                }
            } else if (source.left < second.right) {
                return true;
            }
            // For 17 and 66, beam overlap alone decides; only 33 and 130 reach the distance
            // comparison below.
            if (direction != 17 && direction != 66) {
                int gapDistance = getGapDistance(direction, source, first);
                int farEdgeDistance;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            farEdgeDistance = second.bottom - source.bottom;
                        } else {
                            farEdgeDistance = second.right - source.right;
                        }
                    } else {
                        farEdgeDistance = source.top - second.top;
                    }
                } else {
                    farEdgeDistance = source.left - second.left;
                }
                // Example for 130: a source bottom of 100 and a first top of 120 give a gap of 20;
                // a second bottom of 150 gives a far edge of 50, and 20 < 50 returns true. The
                // floor of 1 lets a zero gap win even when second's far edge is level with or
                // behind the source.
                return gapDistance < Math.max(1, farEdgeDistance);
            }
            return true;
        }
        return false;
    }

    /**
     * Spans are compared inclusively, so edges that only touch count as overlapping: for 17, a
     * source from top 0 to bottom 10 and a dest from top 10 to bottom 20 overlap.
     */
    public static boolean isOverlapping(int direction, Rect source, Rect dest) {
        if (direction != 17 && direction != 66) {
            if (direction == 33 || direction == 130) {
                return dest.right >= source.left && dest.left <= source.right;
            }
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return dest.bottom >= source.top && dest.top <= source.bottom;
    }

    /**
     * Dest's near edge must lie past the source's same-side edge, and its far edge past the
     * source's far edge. For 130 with a source spanning 0 to 10 vertically, a dest spanning 5 to
     * 20 qualifies, while one spanning 0 to 20 does not.
     */
    public static boolean isInDirection(int direction, Rect source, Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int sourceTop = source.top;
                    int destTop = dest.top;
                    return (sourceTop < destTop || source.bottom <= destTop) && source.bottom < dest.bottom;
                }
                int sourceLeft = source.left;
                int destLeft = dest.left;
                return (sourceLeft < destLeft || source.right <= destLeft) && source.right < dest.right;
            }
            int sourceBottom = source.bottom;
            int destBottom = dest.bottom;
            return (sourceBottom > destBottom || source.top >= destBottom) && source.top > dest.top;
        }
        int sourceRight = source.right;
        int destRight = dest.right;
        return (sourceRight > destRight || source.left >= destRight) && source.left > dest.left;
    }

    /**
     * Gap from the source's leading edge to dest's nearest edge, clamped at 0 when they overlap:
     * for 66, a source right of 100 and a dest left of 130 give 30, and a dest left of 90 gives 0.
     */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        int start;
        int end;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction == 130) {
                        start = dest.top;
                        end = source.bottom;
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else {
                    start = dest.left;
                    end = source.right;
                }
            } else {
                start = source.top;
                end = dest.bottom;
            }
        } else {
            start = source.left;
            end = dest.right;
        }
        return Math.max(0, start - end);
    }

    /**
     * Offset between the centres on the axis across the movement, using integer halves: for 17, a
     * source at top 0 with height 10 has centre 5, a dest at top 20 with height 30 has centre 35,
     * giving 30.
     */
    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        if (direction == 17) {
            return Math.abs(((source.height() / 2) + source.top) - ((dest.height() / 2) + dest.top));
        }
        if (direction == 33) {
            return Math.abs(((source.width() / 2) + source.left) - ((dest.width() / 2) + dest.left));
        }
        if (direction == 66) {
            return Math.abs(((source.height() / 2) + source.top) - ((dest.height() / 2) + dest.top));
        }
        if (direction == 130) {
            return Math.abs(((source.width() / 2) + source.left) - ((dest.width() / 2) + dest.left));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }
}
