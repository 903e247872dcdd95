package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class PromoPointsLayoutManager extends LinearLayoutManager {
	public PromoPointsLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
	
	/**
	 * Overridden so canScrollVertically() always returns false, whatever LinearLayoutManager would answer.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
}
