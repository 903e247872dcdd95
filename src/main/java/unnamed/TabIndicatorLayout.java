/*
 * Holds a TabLayout's tab views in a row and paints the drawable tabLayout.o beneath them as the
 * selected-tab indicator. updateIndicatorPosition sets its horizontal bounds from one tab. While
 * an animator runs, updateIndicatorForOffset sets them from two tabs and an offset. draw then
 * fills in the vertical bounds and paints it before the children. tabLayout.a records the tab
 * position last aimed at, with -1 read as unset, and onLayout re-aims it after each layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {

    public final TabLayout tabLayout;

    /**
     * Animates from 0 to 1. Only animateIndicatorToPosition with low true creates it, and later
     * calls with low false reuse it.
     */
    public ValueAnimator indicatorAnimator;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    /**
     * Keeps the horizontal bounds and sets top to 0 and bottom to height, which draw then reads as
     * the thickness.
     */
    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.o.getBounds();
        tabLayout.o.setBounds(bounds.left, 0, bounds.right, height);
        this.requestLayout();
    }

    public final void updateIndicatorForOffset(View startView, View endView, float offset) {
        TabLayout tabLayout = this.tabLayout;
        // Without a measured start view, both horizontal bounds become -1. updateIndicatorPosition
        // and draw treat that as an indicator that has not been placed.
        if (startView != null && startView.getWidth() > 0) {
            tabLayout.I.updateIndicator(tabLayout, startView, endView, offset, tabLayout.o);
        } else {
            Drawable indicator = tabLayout.o;
            indicator.setBounds(-1, indicator.getBounds().top, -1, tabLayout.o.getBounds().bottom);
        }
        this.postInvalidateOnAnimation();
    }

    /**
     * Returns at once when position is already the recorded target. A missing child snaps the
     * indicator to the selected tab instead. Otherwise the position is recorded. With low true, a
     * new animator is started with the given duration. With low false, only the listener on the
     * existing animator is swapped, so a running animation carries on toward the new target. This
     * needs an animator made by an earlier call.
     */
    public final void animateIndicatorToPosition(int position, int duration, boolean low) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.a == position) {
            return;
        }

        // The animation starts from the selected tab, which can differ from the last recorded
        // target.
        View startView = this.getChildAt(tabLayout.getSelectedTabPosition());
        View animationAction = this.getChildAt(position);
        if (animationAction == null) {
            this.updateIndicatorPosition(tabLayout.getSelectedTabPosition());
            return;
        }

        tabLayout.a = position;
        IndicatorUpdateListener updateListener = new IndicatorUpdateListener(this, startView, animationAction);
        if (low) {
            this.indicatorAnimator = new ValueAnimator();

            TabLayout tabLayout2 = this.tabLayout;
            ValueAnimator valueAnimator = this.indicatorAnimator;
            valueAnimator.setInterpolator(tabLayout2.J);
            valueAnimator.setDuration(duration);
            valueAnimator.setFloatValues(0.0F, 1.0F);
            valueAnimator.addUpdateListener(updateListener);
            valueAnimator.start();
        } else {
            this.indicatorAnimator.removeAllUpdateListeners();
            this.indicatorAnimator.addUpdateListener(updateListener);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator animator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // A layout pass during animation retargets the running animator to the selected tab.
        // Duration -1 has no effect on this path.
        if (animator != null && animator.isRunning()) {
            this.animateIndicatorToPosition(tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            int position;
            // -1 means no position is recorded yet, so the selected tab is taken and stored.
            if ((position = tabLayout.a) == -1) {
                position = tabLayout.getSelectedTabPosition();
                tabLayout.a = position;
            }

            this.updateIndicatorPosition(position);
        }
    }

    /**
     * Places the indicator over the tab at position only when tabLayout.b1 is 0 or the bounds
     * still carry the -1 marker. Otherwise the bounds are left as they are. getTabBounds supplies
     * left and right, truncated to ints, while top and bottom are kept.
     */
    public final void updateIndicatorPosition(int position) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.b1 == 0 || tabLayout.getTabSelectedIndicator().getBounds().left == -1
                && tabLayout.getTabSelectedIndicator().getBounds().right == -1) {
            View selectedTitle = this.getChildAt(position);
            Drawable indicator = tabLayout.o;
            RectF tabBounds = TabIndicatorHelper.getTabBounds(tabLayout, selectedTitle);
            indicator.setBounds((int) tabBounds.left, indicator.getBounds().top, (int) tabBounds.right, indicator.getBounds().bottom);
            tabLayout.a = position;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so tabs are resized only when the row's width is
        // fixed.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            TabLayout tabLayout = this.tabLayout;
            boolean remeasure = true;
            if (tabLayout.z == 1 || tabLayout.C == 2) {
                int count = this.getChildCount();

                // widest visible tab
                int largestTabWidth = 0;
                for (int index = 0; index < count; ++index) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() == 0) {
                        largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                    }
                }

                // With no visible tab of positive width, the first measurement stands.
                if (largestTabWidth <= 0) {
                    return;
                }

                int gutter = (int) DimensionUtils.dpToPx(16, this.getContext());
                // Equal widths are used only if all tabs fit inside the measured width less a 16
                // dp gutter on each side. Example: 4 tabs with the widest at 200 px in 1000 px
                // with 40 px gutters need 800 ≤ 920, so each tab gets width 200 and weight 0.
                if (largestTabWidth * count <= this.getMeasuredWidth() - gutter * 2) {
                    remeasure = false;
                    for (int index = 0; index < count; ++index) {
                        LayoutParams lp = (LayoutParams) this.getChildAt(index).getLayoutParams();
                        // remeasure stays false when every tab already has that width and no
                        // weight, which avoids a second measure pass.
                        if (lp.width != largestTabWidth || lp.weight != 0.0F) {
                            lp.width = largestTabWidth;
                            lp.weight = 0.0F;
                            remeasure = true;
                        }
                    }
                } else {
                    // When the tabs don't fit, remeasure stays true, so the row is measured again
                    // after these changes to the tab layout.
                    this.tabLayout.z = 0;
                    this.tabLayout.i(false);
                }

                if (remeasure) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;

        // Thickness comes from the drawable's current bounds, falling back to its intrinsic height
        // when that is negative.
        int tabIndicatorBounds = tabLayout.o.getBounds().height();
        if (tabIndicatorBounds < 0) {
            tabIndicatorBounds = tabLayout.o.getIntrinsicHeight();
        }

        int indicatorTop;
        int indicatorBottom;

        // Each value of tabLayout.B maps to vertical bounds: 0 along the bottom, 1 centred, 2
        // along the top, 3 the full height, anything else zero height. Example: with height 48 and
        // thickness 4, case 0 gives 44 to 48 and case 1 gives 22 to 26.
        switch (tabLayout.B) {
            case 0:
                indicatorTop = this.getHeight() - tabIndicatorBounds;
                indicatorBottom = this.getHeight();
                break;

            case 1:
                indicatorTop = (this.getHeight() - tabIndicatorBounds) / 2;
                indicatorBottom = (this.getHeight() + tabIndicatorBounds) / 2;
                break;

            case 2:
                indicatorTop = 0;
                indicatorBottom = tabIndicatorBounds;
                break;

            case 3:
                indicatorTop = 0;
                indicatorBottom = this.getHeight();
                break;

            default: {
                indicatorTop = 0;
                indicatorBottom = 0;
                break;
            }
        }

        // Painted only at positive width, so the -1,-1 marker is skipped. It is drawn before
        // super.draw so the tabs appear on top of it.
        if (tabLayout.o.getBounds().width() > 0) {
                Rect indicatorBounds = tabLayout.o.getBounds();
                tabLayout.o.setBounds(indicatorBounds.left, indicatorTop, indicatorBounds.right, indicatorBottom);
                tabLayout.o.draw(canvas);
        }

        super.draw(canvas);
    }
    public static final int DEFAULT_POSITION = 0;
}
