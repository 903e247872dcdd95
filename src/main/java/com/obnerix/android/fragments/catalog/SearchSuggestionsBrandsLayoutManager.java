package com.obnerix.android.fragments.catalog;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchSuggestionsBrandsLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	public SearchSuggestionsBrandsLayoutManager(int orientation, boolean reverseLayout) {
		super(orientation, reverseLayout);
	}
}
