package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ProductsLayoutManager extends LinearLayoutManager {
	/**
	 * Overridden so canScrollVertically() always returns false, whatever the superclass would report.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
	
	public ProductsLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
}
