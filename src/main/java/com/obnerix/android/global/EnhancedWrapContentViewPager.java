/*
 * Sizes the pager to its tallest child whenever the parent leaves the height open.
 */
package com.obnerix.android.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps its tallest page (a plain ViewPager fills its parent), used for the
 * kit, discount and pharmacy card pagers.
 */
public class EnhancedWrapContentViewPager extends ViewPager {

    public EnhancedWrapContentViewPager(Context context) {
        super(context);
    }

    public EnhancedWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height from the parent is used as given; only AT_MOST or UNSPECIFIED sizes
        // the pager from its children.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with an UNSPECIFIED height so that it reports its natural
                // height; for example, pages of 120 and 300 px give a height of 300.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children, or only zero-height children, the original spec is passed on
            // unchanged.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
