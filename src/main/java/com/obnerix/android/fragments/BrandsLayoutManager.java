package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class BrandsLayoutManager extends LinearLayoutManager {
	public BrandsLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
	
	/**
	 * Overridden so canScrollVertically() always returns false, whatever the superclass would report.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
}
