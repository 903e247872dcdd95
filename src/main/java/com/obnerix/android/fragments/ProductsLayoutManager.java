package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ProductsLayoutManager extends LinearLayoutManager {
	/**
	 * Overridden so f always returns false, whatever the superclass would report.
	 */
	@Override
	public final boolean f() {
		return false;
	}
	
	public ProductsLayoutManager(final int context) {
		super(context);
	}
}
