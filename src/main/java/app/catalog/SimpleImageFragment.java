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
 * Second onboarding page. It is identical to ImageFragment apart from the layout it inflates.
 */
public final class SimpleImageFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.g(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.onboarding_screen_2, container, false);
        int integerValue = R.id.onboarding_image;
        // The image view is only checked for presence. A missing view throws with its resource
        // name.
        AppCompatImageView onboardingImage = (AppCompatImageView) ViewFinder.a(inflate, R.id.onboarding_image);
        if (onboardingImage != null) {
            // The cast assumes the root of onboarding_screen_2 is a ConstraintLayout.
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
