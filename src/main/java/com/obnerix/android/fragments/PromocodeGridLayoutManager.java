package com.obnerix.android.fragments;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PromocodeGridLayoutManager extends GridLayoutManager {
	public PromocodeGridLayoutManager(final Context context, final int spanCount) {
		super(context, spanCount);
	}
	
	/**
	 * Overridden so canScrollVertically() always returns false; spanCount passes through unchanged.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
}
