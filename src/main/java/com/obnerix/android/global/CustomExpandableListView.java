/*
 * An ExpandableListView whose height grows to fit all of its rows instead of being bounded by its
 * parent.
 */
package com.obnerix.android.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public final class CustomExpandableListView extends ExpandableListView {
	// Measures with an effectively unbounded height so every row is laid out
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
		// stay inside the size bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		// Writing the result into the layout params makes later layout passes keep the full
		// height.
		getLayoutParams().height = getMeasuredHeight();
	}

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomExpandableListView(Context context) {
		super(context);
	}
}
