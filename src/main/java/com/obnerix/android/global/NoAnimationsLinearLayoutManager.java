package com.obnerix.android.global;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoAnimationsLinearLayoutManager extends LinearLayoutManager {
	/**
	 * I0 always returns false here; the protected constructor fixes the int at 0.
	 */
	@Override
	public final boolean I0() {
		return false;
	}
	
	protected NoAnimationsLinearLayoutManager() {
		super(0);
	}
}
