package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;

import java.util.ArrayList;

/**
 * Pages of the product screen's image gallery: one ProductImageGalleryFragment an image, which
 * reads the image under "ITEM" and whether a tap opens the full-screen gallery under "CLICK".
 */
public final class GalleryPagerAdapter extends FragmentStateAdapter {
    public final int count;
    public final ArrayList items;
    public final boolean clickable;

    public GalleryPagerAdapter(FragmentManager manager, Lifecycle lifecycle, int count, ArrayList items, boolean clickable) {
        super(manager, lifecycle);
        this.count = count;
        this.items = items;
        this.clickable = clickable;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public Fragment createFragment(int position) {
        ProductImageGalleryFragment fragment = new ProductImageGalleryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ITEM", (ProductImageGalleryJson) items.get(position));
        arguments.putBoolean("CLICK", clickable);
        fragment.setArguments(arguments);
        return fragment;
    }
}
