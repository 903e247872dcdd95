/*
 * A LinearLayoutManager whose RecyclerView cannot scroll vertically, because canScrollVertically
 * is fixed to false.
 */
package com.obnerix.android.fragments.catalog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchSuggestionsBrandsLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	/**
	 * The caller picks the orientation and whether items are laid out in reverse.
	 */
	public SearchSuggestionsBrandsLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
}
