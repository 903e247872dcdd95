/*
 * Feeds a fragment pager from a list. getItem builds the page for a position through one of two
 * factories, picked by mode, and getCount reports the count given at construction, not the list's
 * size. The four-argument constructor sets mode 0 with StoreContact items and forces flag to true.
 * The five-argument one sets mode 1 with ProductImageGalleryJson items and a caller-supplied flag.
 */
package app.cart;

import androidx.fragment.app.Fragment;
import app.callbacks2.BaseActivity;
import androidx.fragment.app.FragmentManager;
import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;

import java.util.ArrayList;

import app.helpers.GalleryFragmentFactory;
import app.helpers.ItemFragmentFactory;
import app.model.StoreContact;
import androidx.fragment.app.FragmentStatePagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GallerySliderAdapter extends FragmentStatePagerAdapter {
    /**
     * count must not exceed items.size(): the pager asks getItem for positions below count, and a
     * larger count makes items.get throw IndexOutOfBoundsException.
     */
    public final int count;
    public final boolean flag;
    public final ArrayList items;
    public final int mode;

    public GallerySliderAdapter(BaseActivity context, FragmentManager fm, int count, ArrayList items, boolean flag) {
        super(fm);
        this.mode = 1;
        // Only this constructor rejects a null list, and its check runs after super(fm).
        Intrinsics.checkNotNullParameter(items, "sliderList");
        this.count = count;
        this.items = items;
        this.flag = flag;
    }

    public GallerySliderAdapter(BaseActivity context, FragmentManager fm, int count, ArrayList items) {
        super(fm);
        this.mode = 0;
        this.count = count;
        this.items = items;
        this.flag = true;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.count;
            // Both modes return the same count; mode matters only in getItem.
            default:
                return this.count;
        }
    }

    // each branch builds one fragment that is discarded before building the returned one
    @Override
    public final Fragment getItem(int position) {
        switch (this.mode) {
            case 0: {
                ArrayList items = this.items;
                StoreContact item = (StoreContact)items.get(position);
                boolean flag = this.flag;
                ItemFragmentFactory.createItemFragment(item, flag);
                return ItemFragmentFactory.createItemFragment((StoreContact)items.get(position), flag);
            }
            default: {
                ArrayList items = this.items;
                ProductImageGalleryJson json = (ProductImageGalleryJson)items.get(position);
                boolean flag = this.flag;
                GalleryFragmentFactory.createItemFragment(json, flag);
                return GalleryFragmentFactory.createItemFragment((ProductImageGalleryJson)items.get(position), flag);
            }
        }
    }
}
