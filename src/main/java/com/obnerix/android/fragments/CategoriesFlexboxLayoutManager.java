package com.obnerix.android.fragments;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class CategoriesFlexboxLayoutManager extends FlexboxLayoutManager {
	/**
	 * Overridden so canScrollVertically() always returns false, whatever FlexboxLayoutManager would answer.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
	
	public CategoriesFlexboxLayoutManager(final Context context) {
		super(context);
	}
}
