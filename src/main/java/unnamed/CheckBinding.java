/*
 * Inflates check_activity, finds seven required children by id and wraps them, together with a
 * nested toolbar binding, into one object. inflate looks up the ids in array order and stops with
 * a NullPointerException at the first one that is missing. It then casts each view by its position
 * in the array.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.R;

/**
 * View binding of check_activity (CheckActivity): the same views that ComponentRegistry.inflateCheck
 * requires. The root layout is also the content layout whose height the keyboard listener watches.
 */
public final class CheckBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentWrapper;
    public final ConstraintLayout contentLayout;
    public final BottomNavigationView bottomNavigation;
    public final PreviewView previewWrapper;
    public final ProgressBar progressBar;
    public final CheckToolbarBinding toolbarLayout;
    public final TextView warningMessage;
    public final LinearLayoutCompat warningMessageWrapper;

    public CheckBinding(ConstraintLayout root, ConstraintLayout contentWrapper, BottomNavigationView bottomNavigation,
            PreviewView previewWrapper, ProgressBar progressBar, CheckToolbarBinding toolbarLayout,
            TextView warningMessage, LinearLayoutCompat warningMessageWrapper) {
        this.root = root;
        this.contentWrapper = contentWrapper;
        // contentLayout is the root itself, not a separate view, so code that uses either field
        // works on the same layout.
        this.contentLayout = root;
        this.bottomNavigation = bottomNavigation;
        this.previewWrapper = previewWrapper;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.warningMessage = warningMessage;
        this.warningMessageWrapper = warningMessageWrapper;
    }

    public static CheckBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no parent layout params and is not
        // added to any view here.
        View root = inflater.inflate(R.layout.check_activity, null, false);
        // The order of ids fixes the indices used below: content_wrapper 0, menu 1 (the bottom
        // navigation), preview_wrapper 2, progress_bar 3, toolbar 4, warning_message 5 and
        // warning_message_wrapper 6.
        int[] ids = {R.id.content_wrapper, R.id.menu, R.id.preview_wrapper, R.id.progress_bar, R.id.toolbar,
                R.id.warning_message, R.id.warning_message_wrapper};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // names the missing view, for example one ending in id/menu.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view of a class other than its slot expects throws ClassCastException. views[4] goes
        // to CheckToolbarBinding.bind, which looks up its own children inside the toolbar.
        return new CheckBinding((ConstraintLayout) root, (ConstraintLayout) views[0], (BottomNavigationView) views[1],
                (PreviewView) views[2], (ProgressBar) views[3], CheckToolbarBinding.bind(views[4]),
                (TextView) views[5], (LinearLayoutCompat) views[6]);
    }
}
