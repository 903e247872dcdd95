/*
 * View binding for the template_page_app_content_text layout: inflate builds the view tree, checks
 * that the required content TextView exists, and wraps the root and that view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

public final class ContentTextBinding {
    public final TextView contentText;
    public final LinearLayoutCompat rootView;

    public ContentTextBinding(LinearLayoutCompat rootView2, TextView textView) {
        rootView = rootView2;
        contentText = textView;
    }

    public static ContentTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // rootView to a container itself.
        View inflate = inflater.inflate(R.layout.template_page_app_content_text, parent, false);
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (textView != null) {
            return new ContentTextBinding((LinearLayoutCompat) inflate, textView);
        }
        // A layout without the R.id.content child fails at once with that resource name in the
        // message, instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
