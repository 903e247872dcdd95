/*
 * A GridLayoutManager whose span count the caller sets; it adds no behavior of its own.
 */
package com.obnerix.android.global;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CustomGridLayoutManager extends GridLayoutManager {
	public CustomGridLayoutManager(final Context context, final int spanCount) {
		super(context, spanCount);
	}
}
