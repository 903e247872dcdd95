/*
 * Holds the restart screen's root and its button; the constructor only stores what the caller
 * passes and looks up no views itself.
 */
package com.obnerix.android.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_app_restart (RefreshActivity). */
public final class ActivityAppRestartBinding {
    public final ConstraintLayout root;
    public final Button button;

    public ActivityAppRestartBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }
}
