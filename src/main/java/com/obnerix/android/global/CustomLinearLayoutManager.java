package com.obnerix.android.global;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	@SuppressWarnings("unused")
	public CustomLinearLayoutManager(int orientation, boolean reverseLayout) {
		super(orientation, reverseLayout);
	}
}
