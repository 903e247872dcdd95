package app.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;

import app.helpers.ViewFinder;
import app.notification.BaseFragment;
import x8.Intrinsics;

/**
 * First onboarding page. It is identical to SimpleImageFragment apart from the layout it inflates.
 */
public final class ImageFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.g(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.onboarding_screen_1, container, false);
        int integerValue = R.id.onboarding_image;
        // The image view is only checked for presence and never kept. If the layout lacks it,
        // creation fails with its resource name.
        AppCompatImageView onboardingImage = (AppCompatImageView) ViewFinder.a(inflate, R.id.onboarding_image);
        if (onboardingImage != null) {
            // The cast assumes the root of onboarding_screen_1 is a ConstraintLayout. Any other
            // root type throws here.
            ConstraintLayout root = (ConstraintLayout) inflate;
            Intrinsics.f(root, "getRoot(...)");
            return root;
        }
        String resourceName = inflate.getResources().getResourceName(integerValue);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        D = true;
    }
}
