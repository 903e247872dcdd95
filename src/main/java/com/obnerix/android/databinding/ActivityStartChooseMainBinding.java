/*
 * Groups four views of the start screen that the caller has already found: the root, a content
 * area, a progress bar and a title. The constructor only stores them, and nothing here looks up a
 * view or checks for null.
 */
package com.obnerix.android.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_start_choose_main (StartChooseMain). */
public final class ActivityStartChooseMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public ActivityStartChooseMainBinding(ConstraintLayout root, ConstraintLayout contentLayout, ProgressBar progressBar,
            TextView titleView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
