/*
 * Routes callbacks from three listener interfaces to one host fragment held in delegate. Each
 * callback casts delegate to the fragment type it expects: MainFragment, ProductFragment or
 * BrandzoneFragment. Most callbacks hand off to AppUtils helpers for favorites, banners and
 * product pages. The navigation callbacks instead swap a new fragment into R.id.content_wrapper
 * and push a named back-stack entry. They also share static state on SubCatalogFragment,
 * BrandzoneFragment, AppConstants and ProductListAdapter, and the fragment-bound calls need the
 * fragment attached.
 */
package unnamed;
import app.model.Product;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.obnerix.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class ResourceHub implements FilterOptionListener, ItemEventListener, OfferItemListener {
    /**
     * Host fragment. A wrong type for the callback throws ClassCastException, and a null value
     * fails on first member access.
     */
    public Object delegate;

    /**
     * Leaves delegate null, so any callback that reads it fails until it is set.
     */
    public ResourceHub() {
    }


    public ResourceHub(Object o) {
        delegate = o;
    }



    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onItemSelected(Product product, int position) {
        // Passes the product's current favorite flag. SelectionAction keeps the position, fragment
        // and product for the follow-up.
        MainFragment mainFragment = (MainFragment) delegate;
        AppUtils.addFavoriteProduct(mainFragment.isAdded(), mainFragment.requireActivity(), mainFragment.requireContext(), product.id, product.favorite,
                new SelectionAction(position, 7, mainFragment, product));
    }

    @Override
    public void onItemUpdated(PrizeBanner banner, int i, ComponentRuntime runtime) {
        MainFragment mainFragment = (MainFragment) delegate;
        AppUtils.bindBannerView(mainFragment.isAdded(), banner, i, null, runtime, mainFragment.requireActivity(), mainFragment.requireContext(), mainFragment,
                mainFragment.getParentFragmentManager());
    }

    @Override
    public void onItemChanged(int position, ComponentRuntime runtime, int arg2) {
        MainFragment mainFragment = (MainFragment) delegate;
        // A null queue means the field was never initialized.
        RequestQueue queue = mainFragment.requestQueue;
        if (queue == null) {
            // Throws UninitializedPropertyAccessException naming "queue". The following throw null
            // only satisfies Java flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // Tags the banner request "MainFragment:bestOffer", the same string getLabel2 returns.
        // Volley runs it asynchronously once added.
        queue.add(AppUtils.buildBannerRequestDefaults(mainFragment.isAdded(), 3, position, null, runtime, mainFragment.requireActivity(),
                mainFragment.requireContext(), mainFragment, mainFragment.getParentFragmentManager(), null, null, null, arg2, "MainFragment:bestOffer", 7680));
    }

    @Override
    public boolean isEnabled() {
        MainFragment mainFragment = (MainFragment) delegate;
        // For example, groupId 2 and pageIndex 3 give true, while equal values give false.
        return mainFragment.groupId < mainFragment.pageIndex;
    }

    @Override
    public void openProductFragment(Product product) {
        ProductFragment fragment = new ProductFragment();
        String productId = product.id;
        ProductFragment productFragment = (ProductFragment) delegate;
        // ProductFragment.productId is a static string parsed with Integer.parseInt, which throws
        // NumberFormatException when it is null or not numeric.
        AppUtils.openProductFragment(productId, productFragment, 4, Integer.parseInt(ProductFragment.productId), null);
        FragmentManager fragmentManager = productFragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        transaction.setTransition(4097);
        // Shows the newly created fragment, not delegate. The named back-stack entry lets Back
        // return to the previous screen.
        transaction.replace(R.id.content_wrapper, fragment, null);
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    @Override
    public void onItemMoved(Product product, int i) {
    }


    @Override
    public void openSubCatalog(FilterOption filterOption) {
        // Runs before the static fields and selectedItems below are written, so the reset cannot
        // overwrite them.
        AppUtils.resetCatalogFilters();
        String previousCategoryId = SubCatalogFragment.categoryId;
        SubCatalogFragment.categoryId = BrandzoneFragment.categoryId;
        String categoryTitle = filterOption.title;
        // The title falls back to the brand zone's category title. The second Filter still gets
        // the raw value, which may be null.
        SubCatalogFragment.title = (categoryTitle == null) ? BrandzoneFragment.categoryTitle : categoryTitle;
        SubCatalogFragment.level = BrandzoneFragment.categoryLevel;
        // Clears lastUrl so the new screen starts without a stored URL.
        SubCatalogFragment.lastUrl = "";
        // The brand zone's own filter comes first, then the chosen option.
        Filter[] filters = new Filter[]{
            new Filter(BrandzoneFragment.filterName, BrandzoneFragment.filterValue, BrandzoneFragment.filterTitle),
            new Filter(filterOption.key, filterOption.value, categoryTitle)
        };
        List<Filter> filterList = java.util.Arrays.asList(filters);
        for (Filter filter : filterList) {
            // Filters are appended in order, and duplicates are not checked.
            AppConstants.selectedItems.add(filter);
        }
        FragmentManager fragmentManager = ((BrandzoneFragment) delegate).getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        // The new SubCatalogFragment is configured only through the static fields set above.
        transaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
        transaction.addToBackStack("SubCatalogFragment");
        transaction.commit();
    }





    @Override
    public void onRefresh() {
        int visibleItemCount = ProductListAdapter.minVisibleCount;
        boolean a = AppConstants.enabled;
        int currentPage = AppConstants.currentPage;
        // Copies the current page into minVisibleCount. For example, page 3 sets it to 3.
        ProductListAdapter.minVisibleCount = currentPage;
    }

    @Override
    public void onItemClicked(Product product) {
        // Passes a fresh MainFragment and 8 to the helper, then shows a new ProductFragment
        // through the host's fragment manager.
        AppUtils.openProductFragment(product.id, new MainFragment(), 8, null, null);
        FragmentManager fm = ((MainFragment) delegate).getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(4097);
        ft.replace(R.id.content_wrapper, new ProductFragment(), null);
        ft.addToBackStack("ProductFragment");
        ft.commit();
    }


    @Override
    public void showCarouselItem(Product product, int position) {
        ProductFragment productFragment = (ProductFragment) delegate;
        // Mirrors onItemSelected for the ProductFragment host, with ToggleItemAction handling the
        // result.
        AppUtils.addFavoriteProduct(productFragment.isAdded(), productFragment.requireActivity(), productFragment.requireContext(), product.id, product.favorite, new ToggleItemAction(productFragment, position, product, 1));
    }

    @Override
    public void onOfferShare(Product offer) {
        ProductFragment productFragment = (ProductFragment) delegate;
        // Hands the offer's url, id, cart state and availability to the product-page helper.
        AppUtils.openProductPage(productFragment.requireContext(), productFragment.getParentFragmentManager(), offer.url, offer.id, offer.inCart, offer.available);
    }

    @Override
    public String getLabel2() {
        // Must stay equal to the tag used in onItemChanged.
        return "MainFragment:bestOffer";
    }


    @Override
    public void onItemRemoved(Product offer) {
        MainFragment mainFragment = (MainFragment) delegate;
        // Same product-page hand-off as onOfferShare, but from the MainFragment host.
        AppUtils.openProductPage(mainFragment.requireContext(), mainFragment.getParentFragmentManager(), offer.url, offer.id, offer.inCart, offer.available);
    }



}
