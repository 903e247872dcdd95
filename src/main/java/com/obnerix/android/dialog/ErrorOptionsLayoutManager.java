/*
 * LinearLayoutManager with no extra behaviour; it passes the context, orientation and
 * reverse-layout flag straight to the parent.
 */
package com.obnerix.android.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ErrorOptionsLayoutManager extends LinearLayoutManager {
    public ErrorOptionsLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }
}
