/*
 * Supplies a LinearLayoutManager that is never reversed, with the orientation chosen by the
 * caller.
 */
package com.obnerix.android.fragments;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ErrorOptionsLayoutManager extends LinearLayoutManager {
	public ErrorOptionsLayoutManager(Context context, int orientation) {
		super(context, orientation, false);
	}
}
