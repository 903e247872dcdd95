package com.obnerix.android.fragments.catalog;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchSuggestionsProductsLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	public SearchSuggestionsProductsLayoutManager(int orientation, boolean reverseLayout) {
		super(orientation, reverseLayout);
	}
}
