/*
 * Binds the check screen's toolbar. bind receives the Toolbar view, finds eleven required children
 * by id beneath it and stores them together with the toolbar itself. CheckBinding.inflate calls
 * bind with the view found under the toolbar id. CheckFarmBar then reads the title, the back and
 * close wrappers and the more and down icons to show or hide them. A missing child stops the
 * binding with a NullPointerException that names its resource.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * View binding of the check screen's toolbar (the Toolbar with id toolbar in check_activity):
 * back and close buttons with image and text, the title, and the down and more icons.
 */
public final class CheckToolbarBinding {
    public final Toolbar root;
    public final Toolbar toolbar;
    public final LinearLayoutCompat edgeToEdgePlaceholder;
    public final AppCompatImageView backImage;
    public final TextView backTitle;
    public final LinearLayoutCompat backWrapper;
    public final AppCompatImageView closeImage;
    public final TextView closeTitle;
    public final LinearLayoutCompat closeWrapper;
    public final AppCompatImageView down;
    public final AppCompatImageView more;
    public final TextView title;
    public final LinearLayoutCompat wrapper;

    public CheckToolbarBinding(Toolbar toolbar, LinearLayoutCompat edgeToEdgePlaceholder, AppCompatImageView backImage,
            TextView backTitle, LinearLayoutCompat backWrapper, AppCompatImageView closeImage, TextView closeTitle,
            LinearLayoutCompat closeWrapper, AppCompatImageView down, AppCompatImageView more, TextView title,
            LinearLayoutCompat wrapper) {
        // root and toolbar are the same Toolbar object, so either field reaches the same view.
        this.root = toolbar;
        this.toolbar = toolbar;
        this.edgeToEdgePlaceholder = edgeToEdgePlaceholder;
        this.backImage = backImage;
        this.backTitle = backTitle;
        this.backWrapper = backWrapper;
        this.closeImage = closeImage;
        this.closeTitle = closeTitle;
        this.closeWrapper = closeWrapper;
        this.down = down;
        this.more = more;
        this.title = title;
        this.wrapper = wrapper;
    }

    public static CheckToolbarBinding bind(View view) {
        // The array order fixes the indices used below, from edge_to_edge_placeholder at 0 to
        // toolbar_wrapper at 10. Inserting an id shifts every later index in the constructor call.
        int[] ids = {R.id.edge_to_edge_placeholder, R.id.toolbar_back_image, R.id.toolbar_back_title,
                R.id.toolbar_back_wrapper, R.id.toolbar_close_image, R.id.toolbar_close_title,
                R.id.toolbar_close_wrapper, R.id.toolbar_down, R.id.toolbar_more, R.id.toolbar_title,
                R.id.toolbar_wrapper};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches only beneath the given view, so each id must sit inside
            // the toolbar, not elsewhere in check_activity.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The passed view itself is cast to Toolbar, so bind throws ClassCastException if it gets
        // a view of another class.
        return new CheckToolbarBinding((Toolbar) view, (LinearLayoutCompat) views[0], (AppCompatImageView) views[1],
                (TextView) views[2], (LinearLayoutCompat) views[3], (AppCompatImageView) views[4], (TextView) views[5],
                (LinearLayoutCompat) views[6], (AppCompatImageView) views[7], (AppCompatImageView) views[8],
                (TextView) views[9], (LinearLayoutCompat) views[10]);
    }
}
