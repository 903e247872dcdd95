package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BrandsLayoutManager extends LinearLayoutManager {
	public BrandsLayoutManager(final int context) {
		super(context);
	}
	
	/**
	 * Overridden so f always returns false, whatever the superclass would report.
	 */
	@Override
	public final boolean f() {
		return false;
	}
}
