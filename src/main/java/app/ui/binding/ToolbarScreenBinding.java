/*
 * Keeps a toolbar screen's views as final fields. The constructor stores its six arguments as
 * given, renaming them on the way: root becomes content, progress becomes progressBar, and title
 * and subtitle become titleText and subtitleText.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarScreenBinding {
    public final ConstraintLayout content;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final ConstraintLayout topBar;
    public final TextView titleText;
    public final TextView subtitleText;

    public ToolbarScreenBinding(ConstraintLayout root, ProgressBar progress, Toolbar toolbar, ConstraintLayout topBar,
            TextView title, TextView subtitle) {
        this.content = root;
        this.progressBar = progress;
        this.toolbar = toolbar;
        this.topBar = topBar;
        this.titleText = title;
        this.subtitleText = subtitle;
    }
}
