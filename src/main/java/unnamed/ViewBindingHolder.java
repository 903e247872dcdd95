/*
 * Holds four views of one layout: a root LinearLayoutCompat, a content view, an icon and a text
 * view, each final and set once by either constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ViewBindingHolder {
    public final LinearLayoutCompat root;
    public final View contentView;
    public final AppCompatImageView iconView;
    public final TextView textView;

    public ViewBindingHolder(LinearLayoutCompat root, View contentView, AppCompatImageView iconView, TextView textView) {
        this.root = root;
        this.contentView = contentView;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Same fields as the constructor above; it differs only in taking the icon view before the
     * content view.
     */
    public ViewBindingHolder(LinearLayoutCompat root, AppCompatImageView iconView, View contentView, TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.contentView = contentView;
        this.textView = textView;
    }
}
