package com.obnerix.android.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Behaves exactly like LinearLayoutManager; only the type differs.
 */
public final class ErrorOptionsLayoutManager extends LinearLayoutManager {
    public ErrorOptionsLayoutManager(int i, boolean z) {
        super(i, z);
    }
}
