/*
 * LinearLayoutManager that never scrolls vertically. Its constructor passes the context,
 * orientation and reverse-layout flag straight to the parent.
 */
package com.obnerix.android.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class FilterListLayoutManager extends LinearLayoutManager {
    public FilterListLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
