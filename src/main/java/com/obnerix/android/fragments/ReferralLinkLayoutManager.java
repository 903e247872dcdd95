/*
 * A LinearLayoutManager that is never reversed, takes the caller's orientation and refuses
 * vertical scrolling.
 */
package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReferralLinkLayoutManager extends LinearLayoutManager {
	public ReferralLinkLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
	
	/**
	 * RecyclerView checks this before scrolling vertically, so false blocks vertical scrolling in
	 * either orientation.
	 */
	@Override
	public final boolean canScrollVertically() {
		return false;
	}
}
