package com.obnerix.android.global;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoAnimationsLinearLayoutManager extends LinearLayoutManager {
	/**
	 * supportsPredictiveItemAnimations() always returns false here; the protected constructor fixes the int at 0.
	 */
	@Override
	public final boolean supportsPredictiveItemAnimations() {
		return false;
	}
	
	protected NoAnimationsLinearLayoutManager(Context context) {
		super(context, 0, false);
	}
}
