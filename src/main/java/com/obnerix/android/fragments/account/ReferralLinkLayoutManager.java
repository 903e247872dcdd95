package com.obnerix.android.fragments.account;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReferralLinkLayoutManager extends LinearLayoutManager {
	/**
	 * Always returns false instead of the inherited p() result.
	 */
	@Override
	public boolean p() { return false; }

	public ReferralLinkLayoutManager(int orientation, boolean reverseLayout) {
		super(orientation, reverseLayout);
	}
}
