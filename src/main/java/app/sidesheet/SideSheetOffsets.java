/*
 * Computes expanded, hidden and child offsets from fields of a SideSheetBehavior. Kind 0 and every
 * other kind use mirrored formulas, one measuring from the left and the other from the right.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsets {

    public final SideSheetBehavior behavior;

    public final int kind;

    public SideSheetOffsets(SideSheetBehavior behavior, int kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    public final int getExpandedOffset() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // For example, n=10 and o=-20 sum to -10, which is clamped to 0, so the result is
                // never negative.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                // For example, m=400, l=300 and o=16 give 84. A negative result is clamped to 0.
                return Math.max(0, (sideSheetBehavior2.m - sideSheetBehavior2.l) - sideSheetBehavior2.o);
        }
    }

    public final int getHiddenOffset() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Not clamped, so kind 0 yields a value at or below zero when l and o are
                // non-negative; for example, l=300 and o=16 give -316.
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    public final int getChildOffset(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the view's right edge plus o, and the other kind its left edge
                // minus o.
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }
}
