/*
 * Feeds a fragment pager with three pages: a content page, an image page and a simple image page,
 * each created new when the pager asks for it.
 */
package app.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.catalog.ContentFragment;
import app.catalog.ImageFragment;
import app.catalog.SimpleImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount = 3;

    public ProductPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // Returns 3, so the pager asks for positions 0 to 2.
        return this.pageCount > 0 ? this.pageCount : 3;
    }

    @Override
    public final int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // The object is only null-checked; the same value is returned for every page.
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        // Any position outside 0 to 2 gets the content page from this default.
        Fragment fragment = new ContentFragment();
        switch (position) {
            case 0:
                fragment = new ContentFragment();
                break;
            case 1:
                fragment = new ImageFragment();
                break;
            case 2:
                fragment = new SimpleImageFragment();
                break;
        }
        return fragment;
    }

}
