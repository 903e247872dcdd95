package unnamed;

import android.content.Intent;
import android.util.Log;
import app.catalog.PromocodeFragment;
import com.obnerix.android.ProductImageGalleryActivity;
import com.obnerix.android.RefreshActivity;
import com.obnerix.android.RefreshCapActivity;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import java.util.List;

/**
 * Kinds of ClickDispatcher that nothing in this version creates (every new unnamed.ClickDispatcher
 * passes 0, 1, 6, 8, 10, 12, 14, 17, 18, 21, 22, 23 or 25; the activities' buttons take
 * ClickListenerDispatcher): they name ProductImageGalleryActivity.images, PromocodeFragment.selectedId
 * and RefreshActivity/RefreshCapActivity/StartChooseMain.requestCode of another version of the app.
 * Moved verbatim out of ClickDispatcher; left out of the build (README).
 */
final class ClickDispatcherOtherVersionKinds {
    public Object target;

    private ClickDispatcherOtherVersionKinds() {
    }

    void kind7() {
                ProductImageGalleryActivity galleryActivity = (ProductImageGalleryActivity) this.target;
                List galleryImages = ProductImageGalleryActivity.images;
                galleryActivity.finish();
                return;
    }

    void kind13() {
                PromocodeFragment promocodeFragment = (PromocodeFragment) this.target;
                Integer selectedId = PromocodeFragment.selectedId;
                try {
                    promocodeFragment.requireHostActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
    }

    void kind15() {
                RefreshActivity refreshActivity = (RefreshActivity) this.target;
                int refreshCode = RefreshActivity.requestCode;
                AppUtils.openAppStorePage(refreshActivity);
                return;
    }

    void kind16() {
                RefreshCapActivity capActivity = (RefreshCapActivity) this.target;
                int capCode = RefreshCapActivity.requestCode;
                // The Splash activity is started before this one finishes, so the task is never
                // left without an activity.
                capActivity.startActivity(new Intent(capActivity, Splash.class));
                capActivity.finish();
                return;
    }

    void kind19() {
                StartChooseMain startChooseMain = (StartChooseMain) this.target;
                int chooseCode = StartChooseMain.requestCode;
                try {
                    startChooseMain.getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
    }
}
