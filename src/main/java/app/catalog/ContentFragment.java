/*
 * Builds the view of a plain content screen: it inflates the layout, checks that the content_image
 * view exists and returns the layout's ConstraintLayout root.
 */
package app.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseFragment;

public final class ContentFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131492999, viewGroup, false);
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.content_image);
        if (appCompatImageView == null) {
            // A layout without content_image fails at once with the missing view's resource name,
            // rather than later with a bare null pointer.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131296856)));
        }
        // The inflated root itself is the ConstraintLayout returned; the image view is checked but
        // not kept.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
