/*
 * Callback adapter that one object's event methods route to Android fragments. Each method casts
 * the public `target` field to the fragment type it expects: `SearchSubCatalogFragment` for the
 * item, banner, label and paging callbacks, and `SubCatalogFragment4` for brand selection. Data
 * moves between fragments mostly through static fields such as
 * `SearchSubCatalogFragment.searchQuery`, `SubCatalogFragment.categoryId` and
 * `AppConstants.selectedFilters`. Navigation always replaces `R.id.content_wrapper` and adds the
 * transaction to the back stack. `kind` is set by the constructors and is read only by `toString`.
 */
package unnamed;
import app.catalog.DiscountKitFragment;
import app.model.Product;

import com.google.android.gms.tasks.Task;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnerix.android.R;
import com.google.android.gms.location.LocationAvailability;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceAdapter implements ItemEventListener, BrandSelector, BrandClickHost {

    /**
     * Variant code fixed at construction; only 10 changes `toString`, and the `Context`
     * constructor always sets 9.
     */
    public final int kind;
    /**
     * Public and non-final, so it can be assigned after the `int`-only constructor; a callback
     * whose cast does not match the stored object throws `ClassCastException`.
     */
    public Object target;

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                // For kind 10, `target` must be a `JSONObject`; only the hash of its string form
                // is printed, never the content.
                return "InputStreamReader{config=" + ((JSONObject) target).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }


    public ServiceAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public ServiceAdapter(int i) {
        this.kind = i;
    }

    public ServiceAdapter(Context context) {
        this.kind = 9;
        // Mode 0 is `Context.MODE_PRIVATE`, so the preferences file is private to the app.
        this.target = context.getSharedPreferences("metrics_sdk_sp", 0);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onRefresh() {
        int previousCount = ProductListAdapter.minVisibleCount;
        boolean initialized = AppConstants.initialized;
        // Only effect is resetting the shared static minimum visible count to the default from
        // `AppConstants`.
        ProductListAdapter.minVisibleCount = AppConstants.defaultVisibleCount;
    }

    @Override
    public void onItemSelected(Product product, int index) {
        BaseFragment context = (SearchSubCatalogFragment) target;
        // Favorite toggling is delegated with the product's id and current favorite flag; the
        // `SelectionAction` receives the row index, the fragment and the product.
        AppUtilsKt.addFavoriteProduct(context.isAdded(), context.requireActivity(), context.requireContext(), product.id, product.favorite,
                new SelectionAction(index, 17, context, product));
    }

    @Override
    public void onItemRemoved(Product product) {
        BaseFragment context = (SearchSubCatalogFragment) target;
        AppUtilsKt.openProductPage(context.requireContext(), context.getParentFragmentManager(), product.name, product.id, false,
                false);
    }

    @Override
    public void onItemClicked(Product product) {
        Product product2 = product;
        BaseFragment context = (SearchSubCatalogFragment) target;
        // Discount kits carry a numeric id; a non-numeric `id` makes `parseInt` throw
        // `NumberFormatException` before any navigation.
        if (product2.type.equals("discountKit")) {
            int cityId = Integer.parseInt(product2.id);
            // The new `DiscountKitFragment` is built without arguments, and its id is handed over
            // only through this static field, so it is set before the transaction.
            DiscountKitFragment.discountKitId = cityId;
            FragmentManager fragmentManager = context.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // 4097 equals `FragmentTransaction.TRANSIT_FRAGMENT_OPEN`.
            fragmentTransaction.setTransition(4097);
            fragmentTransaction.replace(R.id.content_wrapper, new DiscountKitFragment(), null);
            fragmentTransaction.addToBackStack("DiscountKitFragment");
            fragmentTransaction.commit();
        } else {
            // Runs before the replace transaction is built, receiving the product id, the fragment
            // and the static search query.
            AppUtilsKt.openProductFragment(product2.id, context, 3, null, SearchSubCatalogFragment.searchQuery);
            FragmentManager fragmentManager2 = context.getParentFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.setTransition(4097);
            fragmentTransaction2.replace(R.id.content_wrapper, new ProductFragment(), null).addToBackStack("ProductFragment").commit();
        }
    }

    @Override
    public void onItemMoved(Product product, int index) {
        SearchSubCatalogFragment context = (SearchSubCatalogFragment) target;

        ArrayList products = context.products;
        // An index outside the list leaves every autoplay flag unchanged.
        if (index < 0 || index >= products.size()) {
            return;
        }
        LinearLayoutManager manager = context.getLinearLayoutManager();
        View firstView = manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition());
        // Stays -1 when no view exists at the first completely visible position, which disables
        // the scan below.
        int firstVisibleItemPosition = firstView == null ? -1 : manager.getPosition(firstView);
        int lastVisibleItemPosition = context.getLinearLayoutManager().findLastVisibleItemPosition();
        // first video item inside the visible range
        int firstVideoItem = -1;
        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1
                && firstVisibleItemPosition <= lastVisibleItemPosition) {
            // Records the first video item between the first and last visible positions.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (((Product) products.get(i)).isVideo) {
                    firstVideoItem = i;
                    break;
                }
            }
        }
        ((Product) products.get(index)).autoplay = false;
        int i3 = index;
        // Autoplay passes to the next video after `index` up to the last visible row, and the
        // method returns after the first hit. Example: index 3, videos at 1 and 5, visible rows
        // 0..6 gives autoplay to 5.
        if (i3 <= lastVisibleItemPosition) {
            for (int i4 = i3; i4 <= lastVisibleItemPosition; i4++) {
                if (((Product) products.get(i4)).isVideo && i4 != index) {
                    ((Product) products.get(i4)).autoplay = true;
                    context.productsAdapter.notifyItemChanged(i4);
                    return;
                }
            }
        }
        // With no later video, autoplay goes to the first visible video, or back to `index` itself
        // when none was found. In the example above, without video 5 it goes to 1.
        int i5 = firstVideoItem != -1 ? firstVideoItem : index;
        ((Product) products.get(i5)).autoplay = true;
        context.productsAdapter.notifyItemChanged(i5);
    }

    @Override
    public void onItemChanged(int i, ComponentRuntime bannerViewHolder, int i2) {
        SearchSubCatalogFragment context = (SearchSubCatalogFragment) target;
        com.android.volley.RequestQueue requestQueue = context.requestQueue;
        if (requestQueue == null) {
            // Mirrors a Kotlin lateinit check and throws `UninitializedPropertyAccessException`
            // naming `queue`; the following `throw null` is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        // Banner loading is queued on the fragment's Volley queue, passing the search query, the
        // fragment's `dfmIds` and the label from `getLabel2`, so banners are tied to the current
        // search.
        requestQueue.add(AppUtilsKt.buildBannerRequest(context.isAdded(), 5, i, null, bannerViewHolder,
                context.requireActivity(), context.requireContext(), context, context.getParentFragmentManager(), SearchSubCatalogFragment.searchQuery, "", "",
                context.dfmIds, true, i2, getLabel2()));
    }

    @Override
    public void onItemUpdated(PrizeBanner bannerData, int index, ComponentRuntime bannerViewHolder) {
        BaseFragment context = (SearchSubCatalogFragment) target;
        AppUtilsKt.bindBannerView(context.isAdded(), bannerData, index, null, bannerViewHolder, context.requireActivity(),
                context.requireContext(), context, context.getParentFragmentManager());
    }

    @Override
    public String getLabel2() {
        String searchQuery = SearchSubCatalogFragment.searchQuery;
        // Built from a fixed prefix and the static search query, so every instance returns the
        // same label for the same query.
        return app.core.UrlBuilder.concat("SearchSubCatalogFragment:", SearchSubCatalogFragment.searchQuery);
    }

    @Override
    public boolean isEnabled() {
        SearchSubCatalogFragment context = (SearchSubCatalogFragment) target;
        // More pages remain while `currentPage` is below `pageCount`: page 2 of 3 gives true, page
        // 3 of 3 gives false.
        return context.currentPage < context.pageCount;
    }

    @Override
    public void openSubCatalog(Brand brand) {
        Brand filter = brand;

        // Catalog filters are reset before the brand filter is appended below.
        AppUtilsKt.resetCatalogFilters();
        String previousCategoryId = SubCatalogFragment.categoryId;
        // The new `SubCatalogFragment` is created without arguments, so its category, title, level
        // and last URL are passed only through these static fields, which must be set before
        // commit.
        SubCatalogFragment.categoryId = SubCatalogFragment4.selectedCategoryId;
        String title = filter.title;
        SubCatalogFragment.title = title;
        SubCatalogFragment4 context = (SubCatalogFragment4) target;
        String categoryLevel = context.categoryLevel;
        SubCatalogFragment.level = categoryLevel;
        SubCatalogFragment.lastUrl = "";
        // Records the selected brand as a filter entry made of the fragment's brand filter name,
        // the brand value and its title.
        AppConstants.selectedFilters.add(new FilterEntry(context.brandsFilterName, filter.value, title));
        FragmentManager fragmentManager = context.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
        fragmentTransaction.addToBackStack("SubCatalogFragment");
        fragmentTransaction.commit();
    }
}
