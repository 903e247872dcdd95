package unnamed;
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
        SlidingPanelLayout uiOperation = (SlidingPanelLayout) target;
        AppUtils.addFavoriteProduct(uiOperation.isReady(), uiOperation.getHolder(), uiOperation.getContext(), 
                product.id, product.code, new SelectionAction(i, 20, uiOperation, product));
    }

    @Override
    public void onItemUpdated(BannerData2 bannerData2, int pos, BannerViewBinding viewHolder) {
        SlidingPanelLayout carouselBaseBasicHeight = (SlidingPanelLayout) target;
        AppUtils.bindBannerView(carouselBaseBasicHeight.isReady(),bannerData2, pos, null, viewHolder, carouselBaseBasicHeight.getHolder(), carouselBaseBasicHeight.getContext(), carouselBaseBasicHeight, carouselBaseBasicHeight.getFragmentManager());
    }






    @Override
    public void onItemRemoved(Product product) {
        SlidingPanelLayout carouselBaseBasicHeight = (SlidingPanelLayout) target;
        AppUtils.openProductPage(carouselBaseBasicHeight.getContext(), carouselBaseBasicHeight.getFragmentManager(), 
                product.name, product.id, 
                product.link, product.title);
    }

    @Override
    public void onItemMoved(Product productModel, int i) {

    }






    @Override
    public void onItemChanged(int i, BannerViewBinding viewHolder, int i4) {
        SlidingPanelLayout carouselBaseBasicHeight = (SlidingPanelLayout) target;
        RequestQueue requestQueue = carouselBaseBasicHeight.requestQueue;
        if (requestQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        requestQueue.add(AppUtils.buildBannerRequestDefaults(carouselBaseBasicHeight.isReady(), 4, i, 
                null, viewHolder, carouselBaseBasicHeight.getHolder(),
                carouselBaseBasicHeight.getContext(), carouselBaseBasicHeight, carouselBaseBasicHeight.getFragmentManager(), 
                SlidingPanelLayout.categoryId, carouselBaseBasicHeight.categoryLevel, null, i4, getLabel2(), 4096));
    }


    @Override
    public boolean isEnabled() {
        SlidingPanelLayout currentPage = (SlidingPanelLayout) target;
        return currentPage.currentPage < currentPage.pageCount;
    }






    @Override
    public String getLabel2() {
        SlidingPanelLayout currentPage = (SlidingPanelLayout) target;
        return ErrorFactory.concat("SubCatalogVisualLevel0Fragment:", SlidingPanelLayout.categoryId, ":", currentPage.categoryLevel);
    }

    @Override
    public void onRefresh() {
        int previousCount = ProductsAdapter.minVisibleCount;
        boolean enabled = AppState.enabled;
        ProductsAdapter.minVisibleCount = AppState.currentPage;
    }


    @Override
    public void onItemClicked(Product product) {
        String id = product.id;
        SlidingPanelLayout carouselBaseBasicHeight = (SlidingPanelLayout) target;

        AppUtils.openProductFragment(id, carouselBaseBasicHeight, 2, null, null);

        FragmentManager fragmentManager = carouselBaseBasicHeight.getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        StringUtils.showFragment(transaction, R.id.content_wrapper, null, "ProductFragment");
    }


    public ActivityCallbackHandler(Object source, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }



    public ActivityCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


}
