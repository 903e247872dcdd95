/*
 * Bundles several list and screen callbacks into one object that acts on a single stored target
 * fragment. Each method casts target to the fragment type it serves (MainFragment,
 * CitySearchFragment, AccountFragment or AltCatalogFragment), so an instance works only for the
 * callbacks that match its target's runtime type; any other call fails with ClassCastException.
 * The navigation methods first write static fields on the destination fragment class, then replace
 * the content_wrapper container with a new instance and push the step on the back stack, so Back
 * returns to the screen that was clicked.
 */
package unnamed;
import app.model.OrderItem;
import app.model.Product;
import app.catalog.CatalogSecondFragment;
import zoom.ScaleTracker;

import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Window;


import com.obnerix.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SharedHandler implements
        ProductOpener,
        OfferItemListener,
        CategoryListener,
        ViewportHandler,
        ProductMenuHandler {
    /**
     * Set once in the constructor with no check; its runtime type decides which callbacks can be
     * used.
     */
    public final Object target;










    /** The favourite toggle of a card of the main page's second slider. */
    @Override
    public void showCarouselItem(Product product, int position) {
        ((MainFragment) target).toggleSliderFavorite(product, position, false);
    }

    /** The product's page of a card of the main page's second slider. */
    @Override
    public void onOfferShare(Product offer) {
        Fragment fragment = (MainFragment) target;
        // Passes the offer's url, id, inCart and available flags, where showItem passes name, id,
        // isRare and false.
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), offer.url, offer.id, offer.inCart, offer.available);
    }

    /**
     * Opens the product screen for the item's id, hosted by the MainFragment's parent
     * FragmentManager.
     */
    @Override
    public void openProductFragment(Product item) {
        ProductFragment productFragment = new ProductFragment();
        String input = item.id;
        BaseFragment parent = (MainFragment) target;
        // Called with the product id, the main fragment, 1 and two nulls before the transaction is
        // built.
        AppUtilsKt.prepareProduct(input, parent, 1, null, null);

        FragmentManager fragmentManager = parent.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard opening animation.
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, productFragment, null);
        fragmentTransaction.addToBackStack("ProductFragment");
        fragmentTransaction.commit();
    }


    /**
     * Stores target as given; a null target makes every callback fail at its cast or the call
     * after it.
     */
    public SharedHandler(Object target) {
        this.target = target;
    }




    @Override
    public void applyViewport(CityItem city) {
        CitySearchFragment f = (CitySearchFragment) target;
        // The city's id, region and name are passed before search focus is cleared.
        f.onCitySelected(city.id, city.region, city.name);

        f.clearSearchFocus();
    }


    /** An order of the account screen's order list opens its details (OrderHistoryFragment). */
    public void openHistoryOrder(OrderItem2 order) {
        // These class-wide statics are assigned before the new OrderHistoryFragment is created and
        // committed; the numeric id is stored as text.
        OrderHistoryFragment.orderId = String.valueOf(order.id);
        OrderHistoryFragment.isRare = order.isRare;
        OrderHistoryFragment.resetTitle = false;
        OrderHistoryFragment.showNavigation = true;
        FragmentManager fragmentManager = ((AccountFragment) target).getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new OrderHistoryFragment(), null);
        fragmentTransaction.addToBackStack("HistoryOrderFragment");
        fragmentTransaction.commit();
    }





    /**
     * Picks one of three screens. A category with id "0" opens SubCatalogRareFragment. A category
     * where neither isVisual nor hasVisualChildren is Boolean.TRUE opens CatalogSecondFragment,
     * for example isVisual null and hasVisualChildren FALSE. Any other, such as isVisual TRUE,
     * opens SubCatalogFragment3.
     */
    @Override
    public void onCategoryClicked(Category item) {
        Fragment f = (AltCatalogFragment) target;
        String title = item.title;
        String id = item.id;
        // areEqual also handles a null id, which then falls through to the other branches.
        if (Intrinsics.areEqual(id, "0")) {
            SubCatalogRareFragment.lastUrl = "";
            SubCatalogRareFragment.useSecondaryFragment = true;
            FragmentManager fragmentManager = f.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(4097);
            fragmentTransaction.replace(R.id.content_wrapper, new SubCatalogRareFragment(), null);
            fragmentTransaction.addToBackStack("SubCatalogRareFragment");
            fragmentTransaction.commit();
            return;
        }
        Boolean visual = item.isVisual;
        Boolean yes = Boolean.TRUE;
        // Comparing against Boolean.TRUE makes null count as false.
        if (!Intrinsics.areEqual(visual, yes) && !Intrinsics.areEqual(item.hasVisualChildren, yes)) {
            String previousId = CatalogSecondFragment.sectionId;
            CatalogSecondFragment.sectionId = id;
            CatalogSecondFragment.title = title;
            CatalogSecondFragment.loadedUrl = "";
            CatalogSecondFragment.isTwoPane = true;
            FragmentManager fragmentManager = f.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(4097);
            fragmentTransaction.replace(R.id.content_wrapper, new CatalogSecondFragment(), null);
            fragmentTransaction.addToBackStack("CatalogSecondFragment");
            fragmentTransaction.commit();
            return;
        }
        // The shared catalog state is reset before the SubCatalogFragment3 statics are written.
        AppUtilsKt.resetCatalogState();
        String previousId = SubCatalogFragment3.categoryId;
        SubCatalogFragment3.categoryId = id;
        SubCatalogFragment3.parentTitle = title;
        SubCatalogFragment3.showCatalog = true;
        // Brands are shown only when hasBrands is exactly TRUE; null gives false.
        SubCatalogFragment3.showBrands = Intrinsics.areEqual(item.hasBrands, yes);
        SubCatalogFragment3.lastProductsUrl = "";
        SubCatalogFragment3.lastBrandsUrl = "";
        SubCatalogFragment3.lastCatalogUrl = "";
        // Saved state is cleared so nothing left from an earlier category carries into this one.
        SubCatalogFragment3.savedState.clear();
        SubCatalogFragment3.useAltScreen = true;
        FragmentManager fragmentManager = f.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new SubCatalogFragment3(), null);
        // The back stack entry is named "SubCatalogVisualLevel0Fragment", not after the class.
        fragmentTransaction.addToBackStack("SubCatalogVisualLevel0Fragment");
        fragmentTransaction.commit();
    }

    @Override
    public void showItem(Product item) {
        Fragment fragment = (MainFragment) target;
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), item.name, item.id, item.isRare, false);
    }


    @Override
    public void openWithRequestCode(Product item, int requestCode) {
        MainFragment f = (MainFragment) target;

        // requireActivity and requireContext throw IllegalStateException on a detached fragment,
        // and they run as arguments before addFavoriteProduct is called. The item's current
        // favorite flag and a SliderToggleAction built from the fragment, requestCode, item and 1
        // are passed along.
        AppUtils.addFavoriteProduct(f.isAdded(), f.requireActivity(), f.requireContext(), item.id, item.favorite, new SliderToggleAction(f, requestCode, item, 1));
    }





}
