package com.obnerix.android.fragments;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PromocodeGridLayoutManager extends GridLayoutManager {
	public PromocodeGridLayoutManager(final Context context, final int spanCount) {
		super(context, spanCount);
	}
	
	/**
	 * Overridden so f always returns false; spanCount passes through unchanged.
	 */
	@Override
	public final boolean f() {
		return false;
	}
}
