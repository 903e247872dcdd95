/*
 * Inflates a layout into a ConstraintLayout, checks that its image, text and inner layout children
 * exist, and keeps the text child in a MultiHandler binding so setText can write to it later.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;


import app.ui.MultiHandler;
import com.obnerix.android.R;

public final class TitledItemView extends ConstraintLayout {

    public final MultiHandler binding;

    public TitledItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2131493206, this);
        // viewId is moved to the next child's id after each successful lookup, so when a lookup
        // returns null the exception names the resource of the first missing child.
        int viewId = 2131296642;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(this, R.id.titled_item_image);
        if (appCompatImageView != null) {
            viewId = 2131296643;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.titled_item_text);
            if (textView != null) {
                viewId = 2131296644;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.titled_item_layout);
                if (constraintLayout != null) {
                    // Only the text view is kept; the image and inner layout are checked for
                    // presence but not stored.
                    MultiHandler multiHandler = new MultiHandler(this, 20, textView);
                    this.binding = multiHandler;
                    // Gives the view its own default layout params so it has params even when
                    // added without any.
                    setLayoutParams(generateDefaultLayoutParams());
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setText(String text) {
        // Rejects null text first, then casts the binding's target to a TextView and sets the text
        // on it.
        Intrinsics.checkNotNullParameter(text, "text");
        MultiHandler multiHandler = this.binding;
        if (multiHandler != null) {
            ((TextView) multiHandler.target).setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
