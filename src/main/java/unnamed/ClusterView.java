/*
 * Builds a cluster view by inflating its layout into itself and checking that the icon, text and
 * wrapper children exist. Only the text view is kept, in bindings, so that setText can change the
 * label later.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;

public final class ClusterView extends ConstraintLayout {

    public final ClusterBindings bindings;

    public ClusterView(Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With this view as root the layout is attached to it, so the lookups below search its own
        // children.
        layoutInflater.inflate(R.layout.template_yandex_cluster, this);

        // id of the view that is looked up, reported if it is missing
        int id = R.id.cluster_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(this, R.id.cluster_icon);
        if (appCompatImageView != null) {
            id = R.id.cluster_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.cluster_text);
            if (textView != null) {
                id = R.id.cluster_wrapper;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.cluster_wrapper);

                if (constraintLayout != null) {
                    ClusterBindings bindings = new ClusterBindings();
                    bindings.text = textView;
                    this.bindings = bindings;
                    ConstraintParams constraintParams = new ConstraintParams();
                    this.setLayoutParams(constraintParams);
                    return;
                }
            }
        }
        Resources resources = getResources();
        String resourceName = resources.getResourceName(id);

        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setText(String text) {

        // Throws NullPointerException on a null text before the view is touched.
        text.getClass();
        TextView textView = (TextView) bindings.text;

        textView.setText(text);
    }
}
