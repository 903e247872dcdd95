package com.obnerix.android.global;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	public CustomLinearLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
}
