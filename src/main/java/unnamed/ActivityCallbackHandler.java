/*
 * Routes list, banner and paging events to the SubCatalogFragment3 held in target, casting target
 * again on each call. Selecting an item toggles its favorite through AppUtils. Clicking opens the
 * product fragment and starts a replace transaction into content_wrapper. A banner change enqueues
 * a banner request on the fragment's request queue, tagged with the label from getLabel2.
 * isEnabled reports whether more pages remain to load.
 */
package unnamed;
import app.core.UrlBuilder;
import kotlin.collections.CollectionsKt;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.model.Product;
import app.cart.Callback;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.obnerix.android.R;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ActivityCallbackHandler implements ItemEventListener {
    public final Object target;
    public final int kind;


    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onItemSelected(Product product, int i) {
        // The cast throws ClassCastException when target is not a SubCatalogFragment3. The same
        // holds in every handler here that reads target.
        SubCatalogFragment3 uiOperation = (SubCatalogFragment3) target;
        // requireActivity and requireContext are evaluated before the call and throw
        // IllegalStateException if the fragment is detached, so the isAdded flag passed alongside
        // cannot guard them.
        AppUtils.addFavoriteProduct(uiOperation.isAdded(), uiOperation.requireActivity(), uiOperation.requireContext(),
                product.id, product.favorite, new SelectionAction(i, 20, uiOperation, product));
    }

    @Override
    public void onItemUpdated(PrizeBanner bannerData2, int pos, ComponentRuntime viewHolder) {
        SubCatalogFragment3 carouselBaseBasicHeight = (SubCatalogFragment3) target;
        AppUtils.bindBannerView(carouselBaseBasicHeight.isAdded(), bannerData2, pos, null, viewHolder, carouselBaseBasicHeight.requireActivity(), carouselBaseBasicHeight.requireContext(), carouselBaseBasicHeight, carouselBaseBasicHeight.getFragmentManager());
    }






    @Override
    public void onItemRemoved(Product product) {
        SubCatalogFragment3 carouselBaseBasicHeight = (SubCatalogFragment3) target;
        // getContext, unlike requireContext, returns null rather than throwing when the fragment
        // is detached.
        AppUtils.openProductPage(carouselBaseBasicHeight.getContext(), carouselBaseBasicHeight.getFragmentManager(), 
                product.name, product.id, 
                false, false);
    }

    @Override
    public void onItemMoved(Product productModel, int i) {

    }






    @Override
    public void onItemChanged(int i, ComponentRuntime viewHolder, int i4) {
        SubCatalogFragment3 carouselBaseBasicHeight = (SubCatalogFragment3) target;
        RequestQueue requestQueue = carouselBaseBasicHeight.requestQueue;
        // A null queue means the Kotlin lateinit property was never set. Kotlin's own
        // UninitializedPropertyAccessException for "queue" is thrown, and the throw null after it
        // only satisfies the compiler.
        if (requestQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // The request carries the label from getLabel2, for example
        // "SubCatalogVisualLevel0Fragment:12:1" for categoryId 12 and categoryLevel 1.
        requestQueue.add(AppUtils.buildBannerRequestDefaults(carouselBaseBasicHeight.isAdded(), 4, i, 
                null, viewHolder, carouselBaseBasicHeight.requireActivity(),
                carouselBaseBasicHeight.getContext(), carouselBaseBasicHeight, carouselBaseBasicHeight.getFragmentManager(), 
                SubCatalogFragment3.categoryId, carouselBaseBasicHeight.categoryLevel, null, i4, getLabel2(), 4096));
    }


    @Override
    public boolean isEnabled() {
        SubCatalogFragment3 currentPage = (SubCatalogFragment3) target;
        // With currentPage 2 and pageCount 3 this returns true, and with both at 3 it returns
        // false.
        return currentPage.currentPage < currentPage.pageCount;
    }






    @Override
    public String getLabel2() {
        SubCatalogFragment3 currentPage = (SubCatalogFragment3) target;
        // categoryId is static, so every fragment instance shares the same label prefix.
        return UrlBuilder.concat("SubCatalogVisualLevel0Fragment:", SubCatalogFragment3.categoryId, ":", currentPage.categoryLevel);
    }

    @Override
    public void onRefresh() {
        int previousCount = ProductListAdapter.minVisibleCount;
        boolean enabled = AppState.enabled;
        // Copies the global current page into the adapter's static minimum visible count.
        ProductListAdapter.minVisibleCount = AppState.currentPage;
    }


    @Override
    public void onItemClicked(Product product) {
        String id = product.id;
        SubCatalogFragment3 carouselBaseBasicHeight = (SubCatalogFragment3) target;

        AppUtils.openProductFragment(id, carouselBaseBasicHeight, 2, null, null);

        // getFragmentManager can return null for a detached fragment, which would fail at
        // beginTransaction.
        FragmentManager fragmentManager = carouselBaseBasicHeight.getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
    }


    /**
     * source is not stored, so this behaves exactly like the two-argument constructor.
     */
    public ActivityCallbackHandler(Object source, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }



    public ActivityCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


}
