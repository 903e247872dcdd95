package com.obnerix.android.fragments.catalog;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

public final class PromocodePromoGridLayoutManager extends GridLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	public PromocodePromoGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}
}
