package com.obnerix.android.fragments.catalog;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PromocodePromoGridLayoutManager extends GridLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	public PromocodePromoGridLayoutManager(int spanCount) {
		super(spanCount);
	}
}
