/*
 * Fragment that inflates the onboarding_screen_2 layout and returns its ConstraintLayout root once
 * the onboarding_image child is confirmed present.
 */
package app.catalog;

import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;

import androidx.viewbinding.ViewBindings;

public final class SimpleImageFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.onboarding_screen_2, container, false);
        int integerValue = R.id.onboarding_image;
        // The lookup result is checked for null only and is discarded afterwards.
        AppCompatImageView onboardingImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.onboarding_image);
        if (onboardingImage != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        String resourceName = inflate.getResources().getResourceName(integerValue);
        // A missing onboarding_image aborts inflation with a NullPointerException naming the
        // resource of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Only the base-class teardown runs, because this fragment stores no views.
        super.onDestroyView();
    }
}
