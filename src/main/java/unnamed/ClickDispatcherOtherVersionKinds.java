package unnamed;

import android.content.Intent;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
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
 * Kind 14 is created only by ListAdapter's view type 1 (the recepture orders' "all" row), and no
 * ListAdapter of that type is built (nothing calls its SharedHandler constructor): it names
 * DrawFragment (orders, binding.labelBlock, receptureItemsAdapter) and zy2 of another version.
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

    void kind14() {
                DrawFragment drawFragment = (DrawFragment) ((SharedHandler) ((zy2) this.target).f).target;
                // The last entry is left out of the check.
                int lastIndex = DrawFragment.orders.size() - 1;
                int allToMax = 0;
                // If any order other than the last has discountPercent 0, every order gets 1;
                // otherwise every order gets 0. For example, [1,0,5] becomes [1,1,1], while
                // [1,1,0] becomes [0,0,0] because the last entry is not checked. With zero or one
                // order the loop never runs and all get 0.
                for (int index = 0; index < lastIndex; index++) {
                    if (((Order) DrawFragment.orders.get(index)).discountPercent == 0) {
                        allToMax = 1;
                    }
                }
                if (allToMax != 0) {
                    for (Object order : DrawFragment.orders) {
                        ((Order) order).discountPercent = 1;
                    }
                } else {
                    for (Object order : DrawFragment.orders) {
                        ((Order) order).discountPercent = 0;
                    }
                }
                // 8 is View.GONE.
                drawFragment.binding.labelBlock.setVisibility(8);
                RecyclerAdapter itemsAdapter = drawFragment.receptureItemsAdapter;
                if (itemsAdapter != null) {
                    itemsAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("receptureItemsAdapter");
                    throw null;
                }
    }
}
