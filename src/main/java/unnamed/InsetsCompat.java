/*
 * Base implementation of a window-insets wrapper whose getters return neutral defaults: zero
 * insets, empty rect lists, no cutout, not consumed, not round, and every type visible. The
 * setters and lifecycle hooks do nothing here, so any real behavior must come from subclasses.
 * Several getters route through getSystemWindowInsets, and equality and hashing read only getter
 * results, so overriding a getter changes those too.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsetsCompat {
    /**
     * Built once at class load with the builder for the running API level (36, 35, 34, 31, 30, 29,
     * else the base builder), then taken through getInsets, getStableInsets and getSystemInsets of
     * each result's impl.
     */
    public static final WindowInsetsWrapper CONSUMED;

    public final WindowInsetsWrapper insets;

    static {
        // Build with the builder matching the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        CONSUMED = (sdkInt >= 36 ? new InsetsBuilderApi36()
                : sdkInt >= 35 ? new InsetsBuilderApi35()
                : sdkInt >= 34 ? new InsetsBuilderApi34() : sdkInt >= 31 ? new InsetsBuilderApi31() : sdkInt >= 30 ? new InsetsBuilderApi30() : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilder()).build().impl
                .getInsets().impl.getStableInsets().impl.getSystemInsets();
    }

    public InsetsCompat(WindowInsetsWrapper insets) {
        this.insets = insets;
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.EMPTY_LIST;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.ZERO;
    }

    /**
     * getInsets, getStableInsets and getSystemInsets all return the wrapped instance unchanged.
     */
    public WindowInsetsWrapper getInsets() {
        return this.insets;
    }

    /**
     * getMandatoryInsets, getSystemGestureInsets and getWaterfallInsets all return
     * getSystemWindowInsets, so a subclass that overrides only that method changes all four.
     */
    public InsetsValue getMandatoryInsets() {
        return getSystemWindowInsets();
    }

    public List<Rect> getSafeRects(int type) {
        return Collections.EMPTY_LIST;
    }

    public WindowInsetsWrapper getStableInsets() {
        return this.insets;
    }

    public InsetsValue getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public WindowInsetsWrapper getSystemInsets() {
        return this.insets;
    }

    public InsetsValue getSystemWindowInsets() {
        return InsetsValue.ZERO;
    }

    public InsetsValue getTappableElementInsets() {
        return InsetsValue.ZERO;
    }

    public InsetsValue getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    /**
     * Insetting always yields the shared CONSUMED value, whatever the amounts.
     */
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public void onApplyTo(View view) {
    }

    public void onViewAttached(View view) {
    }

    public void reset() {
    }

    public void setBoundingRects(Rect[][] rects) {
    }

    public void setDisplayCutout(DisplayCutoutSource cutout) {
    }

    public void setInsetsArray(InsetsValue[] insetsArray) {
    }

    public void setRootWindowInsets(WindowInsetsWrapper rootInsets) {
    }

    public void setSafeRects(Rect[][] rects) {
    }

    public void setStableInsets(InsetsValue stableInsets) {
    }

    public void setTypes(int types) {
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        // Compares the consumed and round flags, the system window insets, the tappable element
        // insets and the cutout; Objects.equals treats two null cutouts as equal.
        return isConsumed() == insetsCompat.isConsumed() && isRound() == insetsCompat.isRound() && Objects.equals(getSystemWindowInsets(), insetsCompat.getSystemWindowInsets()) && Objects.equals(getTappableElementInsets(), insetsCompat.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), insetsCompat.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects hash alike.
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemWindowInsets(), getTappableElementInsets(), getDisplayCutout());
    }
}
