package com.obnerix.android.fragments;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class CategoriesFlexboxLayoutManager extends FlexboxLayoutManager {
	/**
	 * Overridden so f always returns false, whatever FlexboxLayoutManager would answer.
	 */
	@Override
	public final boolean f() {
		return false;
	}
	
	public CategoriesFlexboxLayoutManager(final Context context) {
		super(context);
	}
}
