package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PromoPointsPageLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	public PromoPointsPageLayoutManager(int orientation, boolean reverseLayout) {
		super(orientation, reverseLayout);
	}
}
