/*
 * Binds a layout's two footer text views by looking each one up by ID under the given root view,
 * and keeps them in final fields. bind() fails as soon as one of the IDs is not found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

public final class CheckFooterBinding {
    public final TextView checkFooterText;
    public final TextView checkFooterTitle;

    public CheckFooterBinding(TextView textView, TextView textView2) {
        this.checkFooterText = textView;
        this.checkFooterTitle = textView2;
    }

    public static CheckFooterBinding bind(View view) {
        // i always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int i = R.id.check_footer_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.check_footer_text);
        if (textView != null) {
            i = R.id.check_footer_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.check_footer_title);
            if (textView2 != null) {
                // the root view must be a LinearLayoutCompat
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                return new CheckFooterBinding(textView, textView2);
            }
        }
        // This is reached only when a lookup returned null. For example, if the title is missing,
        // i holds R.id.check_footer_title and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
