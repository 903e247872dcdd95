package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnerix.android.ProductImageGalleryActivity;

import app.logging.ErrorLogger;

/**
 * Click listener by kind: 20 opens the full-screen gallery from a product image (the gallery
 * fragment's launcher starts ProductImageGalleryActivity), 28 (news page) and 29 (notification
 * group) are the toolbar's back button.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 20: {
                ProductImageGalleryFragment fragment = (ProductImageGalleryFragment) target;
                fragment.launcher.launch(new Intent(fragment.requireContext(), ProductImageGalleryActivity.class));
                return;
            }
            default: {
                BaseFragment fragment = (BaseFragment) target;
                try {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                }
            }
        }
    }
}
