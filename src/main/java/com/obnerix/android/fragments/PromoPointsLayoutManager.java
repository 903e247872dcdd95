package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PromoPointsLayoutManager extends LinearLayoutManager {
	public PromoPointsLayoutManager(final int context) {
		super(context);
	}
	
	/**
	 * Overridden so f always returns false, whatever LinearLayoutManager would answer.
	 */
	@Override
	public final boolean f() {
		return false;
	}
}
