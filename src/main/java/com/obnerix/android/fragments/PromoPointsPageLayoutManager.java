/*
 * A LinearLayoutManager that never reports vertical scrolling, so a RecyclerView laid out by it
 * does not scroll vertically by itself.
 */
package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class PromoPointsPageLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	/**
	 * Orientation and reverse order are left to the caller.
	 */
	public PromoPointsPageLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
}
