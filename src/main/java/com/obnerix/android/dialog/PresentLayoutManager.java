package com.obnerix.android.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose p() override always returns false.
 */
public final class PresentLayoutManager extends LinearLayoutManager {
    public PresentLayoutManager(int i, boolean z) {
        super(i, z);
    }

    @Override
    public final boolean p() {
        return false;
    }
}
