/*
 * Scroll task whose run picks a fragment type from kind and scrolls that fragment's
 * NestedScrollView vertically to index. Kinds 0, 5 and 6 map to the three subcatalog fragments and
 * every other kind maps to AddGiftToCartFragment. target must be of the matching type, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;


public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object value;

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.value;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SubcatalogFragment subcatalogFragment = (SubcatalogFragment) target;

                // The scroll is skipped when the fragment is no longer added by the time the task
                // runs.
                if (subcatalogFragment.isAdded()) {
                    FilterViews catalogBinding = subcatalogFragment.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) catalogBinding.scrollView);
                    // For example, index 240 moves the scroll position to y 240 with no horizontal
                    // offset.
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            case 5: {
                SubCatalogFragment3 subcatalogFragment3 = (SubCatalogFragment3) target;

                if (subcatalogFragment3.isAdded()) {
                    FilterViews fragmentSubcatalogBinding = subcatalogFragment3.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) fragmentSubcatalogBinding.scrollView);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            case 6: {
                SubCatalogFragment4 subcatalogFragment4 = (SubCatalogFragment4) target;

                if (subcatalogFragment4.isAdded()) {
                    FilterViews fragmentSubcatalogBinding = subcatalogFragment4.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) fragmentSubcatalogBinding.scrollView);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            default: {
                AddGiftToCartFragment addGiftToCartFragment = (AddGiftToCartFragment) target;

                if (addGiftToCartFragment.isAdded()) {
                    GiftListBinding fragmentSubcatalogBinding = addGiftToCartFragment.binding;

                    // This binding exposes its scroll view through getScroll instead of a field.
                    NestedScrollView nestedScrollView = fragmentSubcatalogBinding.getScroll();
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
        }
    }

    /**
     * i becomes the scroll y, i2 the kind and obj the target fragment; the view is stored in
     * value.
     */
    public TaskRunnable5(View view, Object obj, int i, int i2) {
        this.kind = i2;
        this.value = view;
        this.target = obj;
        this.index = i;
    }
}
