package com.obnerix.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Adds no behaviour of its own; the int goes unchanged to LinearLayoutManager.
 */
public final class ErrorOptionsLayoutManager extends LinearLayoutManager {
	public ErrorOptionsLayoutManager(final int context) {
		super(context);
	}
}
