/*
 * Routes list, brand and keyboard callbacks to whatever object sits in target, which each callback
 * casts to the type it expects. The catalogue callbacks read the fragment's state and the static
 * fields of SubCatalogFragment, then either hand the work to AppUtils helpers or run a fragment
 * transaction that replaces content_wrapper and adds it to the back stack. Brand selection writes
 * the static category id, title, level and last URL and appends a Filter to
 * AppConstants.selectedItems. All of this happens before the new SubCatalogFragment is committed.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.R;

import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackAdapter2 implements ItemEventListener, BrandSelector, BrandClickHost {
    /**
     * None of the methods here branch on this value; each callback casts target directly.
     */
    public final int kind;
    /**
     * Declared as Object so one adapter can hold a fragment or a keyboard controller, but a
     * callback invoked on the wrong kind of target throws ClassCastException.
     */
    public Object target;

    /** Kind 3: the product list of SubCatalogFragment; kind 4: its brand list; kind 1: search tips. */
    public CallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The brand-list form of startSubCatalog (BrandSelector). */
    @Override
    public final void openSubCatalog(Brand brand) {
        startSubCatalog(brand);
    }

    /**
     * Keyboard form, which always sets kind 2.
     */
    public CallbackAdapter2(View view) {
        this.kind = 2;
        // API 30 and above use SoftwareKeyboardController30 with its view field pointed at the view. Older releases fall back
        // to ConfigurableDispatcher.
        if (Build.VERSION.SDK_INT >= 30) {
            SoftwareKeyboardController30 controller = new SoftwareKeyboardController30(3, view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new ConfigurableDispatcher(3, view);
        }
    }

    /**
     * Stars or unstars a product through addFavoriteProduct. The SelectionAction carries the
     * position, the fragment and the product for the follow-up.
     */
    @Override
    public final void onItemSelected(Product product, int position) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        // Java evaluates every argument before the call, so requireActivity and requireContext
        // throw IllegalStateException on a detached fragment even though isAdded is also passed
        // in.
        AppUtils.addFavoriteProduct(subCatalogFragment.isAdded(), subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 18, subCatalogFragment, product));
    }

    @Override
    public final void onItemUpdated(PrizeBanner prizeBanner, int position, ComponentRuntime runtime) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        AppUtils.bindBannerView(subCatalogFragment.isAdded(), prizeBanner, position, null, runtime, subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), subCatalogFragment, subCatalogFragment.getParentFragmentManager());
    }

    /**
     * The only effect is to copy AppConstants.currentPage into ProductListAdapter.minVisibleCount.
     */
    @Override
    public final void onRefresh() {
        int page = ProductListAdapter.minVisibleCount;
        boolean loaded = AppConstants.isLoaded;
        ProductListAdapter.minVisibleCount = AppConstants.currentPage;
    }

    /**
     * Hands the product id to openProductFragment first. It then separately replaces
     * content_wrapper with a new ProductFragment under the back-stack name "ProductFragment", so
     * Back returns to the list.
     */
    @Override
    public final void onItemClicked(Product product) {
        String str = product.id;
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        AppUtils.openProductFragment(str, subCatalogFragment, 2, null, null);
        FragmentManager fragmentManager = subCatalogFragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new ProductFragment(), null).addToBackStack("ProductFragment").commit();
    }

    /**
     * Opens the product page by name and id with both flags false.
     */
    @Override
    public final void onItemRemoved(Product product) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        AppUtils.openProductPage(subCatalogFragment.requireContext(), subCatalogFragment.getParentFragmentManager(), product.name, product.id, false, false);
    }

    /**
     * Moves are ignored.
     */
    @Override
    public final void onItemMoved(Product product, int position) {
    }

    /**
     * Queues a banner request that is built from the position, the runtime and count, together
     * with the static category id and level and getLabel2.
     */
    @Override
    public final void onItemChanged(int position, ComponentRuntime runtime, int count) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        RequestQueue requestQueue = subCatalogFragment.requestQueue;
        if (requestQueue != null) {
            requestQueue.add(AppUtils.buildBannerRequestDefaults(subCatalogFragment.isAdded(), 4, position, null, runtime, subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), subCatalogFragment, subCatalogFragment.getParentFragmentManager(), SubCatalogFragment.categoryId, SubCatalogFragment.level, null, count, getLabel2(), 4096));
        } else {
            // Raises Kotlin's UninitializedPropertyAccessException naming "queue". Because that
            // call always throws, the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    /**
     * True while pages remain. For example, currentPage 2 of pageCount 5 gives true, and 5 of 5
     * gives false.
     */
    @Override
    public final boolean isEnabled() {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        return subCatalogFragment.currentPage < subCatalogFragment.pageCount;
    }

    /**
     * Passes the prefix, the static category id, a colon and the static level to
     * UrlBuilder.concat. onItemChanged passes the result into its banner request.
     */
    @Override
    public final String getLabel2() {
        String str = SubCatalogFragment.categoryId;
        return app.core.UrlBuilder.concat("SubCatalogFragment:", SubCatalogFragment.categoryId, ":", SubCatalogFragment.level);
    }

    /**
     * Resets catalogue filters, then points the static SubCatalogFragment state at the brand
     * before opening a fresh SubCatalogFragment.
     */
    @Override
    public final void startSubCatalog(Brand brand) {
        AppUtils.resetCatalogFilters();
        String previousCategoryId = SubCatalogFragment.categoryId;
        SubCatalogFragment.categoryId = SubcatalogFragment.categoryId;
        String str2 = brand.value;
        // getClass acts as a null check. A null brand value throws NullPointerException here,
        // before title is assigned.
        str2.getClass();
        SubCatalogFragment.title = str2;
        SubcatalogFragment parent = (SubcatalogFragment) this.target;
        String str3 = parent.categoryLevel;
        // Same null check for the parent's category level, made before level is overwritten.
        str3.getClass();
        SubCatalogFragment.level = str3;
        SubCatalogFragment.lastUrl = "";
        // The filter pairs the parent's brands filter name with the brand id as text and the brand
        // value.
        AppConstants.selectedItems.add(new Filter(parent.brandsFilterName, String.valueOf(brand.id), str2));
        FragmentManager fragmentManager = parent.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
        fragmentTransaction.addToBackStack("SubCatalogFragment");
        fragmentTransaction.commit();
    }

    @Override
    public final String getName() {
        return null;
    }
}
