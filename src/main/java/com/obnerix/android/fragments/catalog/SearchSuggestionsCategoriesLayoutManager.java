package com.obnerix.android.fragments.catalog;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class SearchSuggestionsCategoriesLayoutManager extends FlexboxLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	public SearchSuggestionsCategoriesLayoutManager(Context context) {
		super(context);
	}
}
