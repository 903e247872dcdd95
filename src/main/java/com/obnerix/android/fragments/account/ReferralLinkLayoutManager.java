/*
 * A LinearLayoutManager that reports no vertical scrolling, so its RecyclerView does not take
 * vertical drags itself.
 */
package com.obnerix.android.fragments.account;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReferralLinkLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited canScrollVertically() result.
	 */
	@Override
	public boolean canScrollVertically() { return false; }

	/**
	 * Orientation and item order come from the caller.
	 */
	public ReferralLinkLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
}
