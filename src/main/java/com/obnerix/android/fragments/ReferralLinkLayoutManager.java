package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReferralLinkLayoutManager extends LinearLayoutManager {
	public ReferralLinkLayoutManager(final int context) {
		super(context);
	}
	
	/**
	 * The only change from LinearLayoutManager is that f always returns false.
	 */
	@Override
	public final boolean f() {
		return false;
	}
}
