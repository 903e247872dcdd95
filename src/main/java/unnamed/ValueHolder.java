/*
 * Holds one object in `value` whose real type is fixed by the constructor or factory used, and
 * acts as a callback for several screens. Each navigation method casts `value` to the fragment it
 * serves, so a holder built around one fragment only works for that fragment's callbacks; any
 * other type throws ClassCastException. Navigation first writes arguments into static fields of
 * the target fragment class, then replaces `R.id.content_wrapper` with a new instance in a
 * transaction added to the back stack. The static factories wrap a bound Button or an
 * accessibility collection item.
 */
package unnamed;
import androidx.appcompat.view.menu.MenuBuilder;
import app.model.Product;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder implements DrugstoreActions, FragmentCallbacks, BrandClickHost, BrandSelector, FilterOptionListener, FilterListener {
    public static volatile ValueHolder sharedInstance;
    public static volatile ValueHolder singleton;
    public static final byte[] lock = new byte[0];
    public Object value;

    public ValueHolder(int i) {
        // The tag picks what `value` holds: 16 a HashMap, 29 a LinkedHashSet, and any other tag
        // a HashSet (the library tags 1 and 28 are in ValueHolderLibraryKinds).
        switch (i) {
            case 16:
                this.value = new HashMap();
                return;
            case 29:
                this.value = new LinkedHashSet();
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Looks up `check_registration_button` among the descendants of `view`, and the holder then
     * wraps that Button; if it is absent, a NullPointerException names the resource so the faulty
     * layout is easy to find. The cast below also requires the root to be a LinearLayoutCompat.
     */
    public static ValueHolder bind(View view) {
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.check_registration_button);
        if (button != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            return new ValueHolder(button);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.check_registration_button));
    }

    /**
     * Arguments go to `obtain` as rowIndex i, rowSpan i2, columnIndex i3, columnSpan i4, heading
     * false and selected z; for example (true, 2, 1, 0, 1) describes a selected cell in row 2,
     * column 0.
     */
    public static ValueHolder obtainCollectionItem(boolean z, int i, int i2, int i3, int i4) {
        AccessibilityNodeInfo.CollectionItemInfo obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z);
        return new ValueHolder(obtain);
    }

    /**
     * Needs `value` to be a CartFragment4. The product id goes to `openProductFragment`, and then
     * an empty ProductFragment is pushed as well; 4097 is
     * FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
     */
    @Override
    public void showProductFragment(final Product product2) {
        CartFragment4 cartFragment = (CartFragment4) this.value;
        String b = product2.id;
        ProductFragment productFragment = new ProductFragment();
        AppUtilsKt.openProductFragment(b, cartFragment, 5, null, null);
        FragmentManager supportFragmentManager = cartFragment.getFragmentManager();
        final FragmentTransaction hv = supportFragmentManager.beginTransaction();
        hv.setTransition(4097);
        hv.replace(R.id.content_wrapper, productFragment, null);
        hv.addToBackStack("ProductFragment");
        hv.commit();
    }

    /** The brand page's needs rows (OrderItemAdapter, ActionClickListener8) open the brand catalog. */
    @Override
    public void onFilterSelected(FilterOption option) {
        showBrandCatalog(option);
    }

    /**
     * Needs `value` to be a BrandPageFragment. Filters are reset before the chosen option is added
     * to `AppConstants.selectedItems`, so the option is added after any reset. Clearing
     * `lastRequestUrl` and `savedState` makes the new catalog page start without the previous
     * page's request or state.
     */
    @Override
    public void showBrandCatalog(final FilterOption filterOption) {
        AppUtilsKt.resetCatalogFilters();
        BrandPageFragment2.brandSlug = BrandPageFragment.brandSlug;
        BrandPageFragment2.catalogTitle = BrandPageFragment.brandName;
        BrandPageFragment2.lastRequestUrl = "";
        BrandPageFragment2.savedState.clear();
        AppConstants.selectedItems.add(new Filter(filterOption.key, filterOption.value, filterOption.title));
        FragmentManager supportFragmentManager = ((BrandPageFragment)this.value).getFragmentManager();
        final FragmentTransaction hv = supportFragmentManager.beginTransaction();
        hv.setTransition(4097);
        BrandPageFragment2 brandPageFragment2 = new BrandPageFragment2();
        hv.replace(R.id.content_wrapper, brandPageFragment2, null);
        hv.addToBackStack("BrandCatalogFragment");
        hv.commit();
    }

    /**
     * The dialog text is passed through ClickListener's static title and message, so both must be
     * set before the listener is constructed. The confirm action is an OpenCallback carrying the
     * fragment, the drugstore id and kind 4.
     */
    @Override
    public void showConfirmDialog(Drugstore drugstore, final int n2) {
        final FavoriteDrugstoresFragment favoriteDrugstoresFragment = (FavoriteDrugstoresFragment)this.value;
        final int n3 = drugstore.id;
        final Bundle resultBundle = FavoriteDrugstoresFragment.resultBundle;
        ClickListener.title = "Предупреждение";
        ClickListener.message = "Вы действительно хотите удалить аптеку из любимых ?";
        final ClickListener clickListener = new ClickListener(favoriteDrugstoresFragment.getContext(), new OpenCallback(favoriteDrugstoresFragment, n3, 4));
    }

    /**
     * Centers the map fragment on the drugstore by writing its coordinates and id into
     * DrugstoresMapFragment statics, storing the same id in both `pendingDrugstoreId` and
     * `loadDrugstoreId`. It then opens PharmacyListFragment with `pendingReset` set.
     */
    @Override
    public void showDrugstoresMain(final Drugstore drugstore) {
        final FavoriteDrugstoresFragment favoriteDrugstoresFragment = (FavoriteDrugstoresFragment)this.value;
        AppUtilsKt.resetModalState();
        PharmacyListFragment.pendingReset = true;
        DrugstoresMapFragment.savedLatitude = drugstore.latitude;
        DrugstoresMapFragment.savedLongitude = drugstore.longitude;
        final int id = drugstore.id;
        DrugstoresMapFragment.pendingDrugstoreId = id;
        DrugstoresMapFragment.useServerSearch = true;
        DrugstoresMapFragment.loadDrugstoreId = id;
        final FragmentManager supportFragmentManager = favoriteDrugstoresFragment.getFragmentManager();
        final FragmentTransaction hv = supportFragmentManager.beginTransaction();
        hv.setTransition(4097);
        PharmacyListFragment pharmacyListFragment = new PharmacyListFragment();
        hv.replace(R.id.content_wrapper, pharmacyListFragment, null);
        hv.addToBackStack("DrugstoresMainFragment");
        hv.commit();
    }


    /**
     * `getClass()` serves as the null check, so a null gift throws NullPointerException. The
     * selection is stored on the fragment first, and only then is the adapter marked and the
     * buttons enabled. An unset `productsAdapter` raises Kotlin's uninitialized lateinit
     * exception; `throw null` only satisfies the compiler.
     */
    public void setProducts(final GiftItem giftItem) {
        giftItem.getClass();
        final AddGiftToCartFragment addGiftToCartFragment = (AddGiftToCartFragment) this.value;
        addGiftToCartFragment.selectedProduct = giftItem;
        final SectionAdapter productsAdapter = addGiftToCartFragment.productsAdapter;
        if (productsAdapter != null) {
            productsAdapter.setSelectedGift(giftItem.giftId);
            addGiftToCartFragment.setButtonsEnabled(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
        throw null;
    }

    /**
     * Deliberately does nothing for this event.
     */
    @Override
    public void onEventNoop(final Drugstore drugstore) {
    }

    /**
     * Passes the product's url, id, cart flag and availability to `openProductPage`, together with
     * the CartFragment4's activity and fragment manager.
     */
    @Override
    public void showProduct(final Product product2) {
        final CartFragment4 cartFragment = (CartFragment4)this.value;
        AppUtilsKt.openProductPage(cartFragment.getActivity(), cartFragment.getFragmentManager(), product2.url, product2.id, product2.inCart, product2.available);
    }

    /**
     * The brand rows of SubCatalogFragment2 (MultiTypeAdapter list type 4, ActionClickListener2
     * kind 4): a brand opens its promo subcategory.
     */
    @Override
    public void openSubCatalog(final Brand brand) {
        showPromocodeSubcategory(brand);
    }

    /**
     * Needs `value` to be a SubCatalogFragment2. The promo id is the brand id as text, for example
     * 42 becomes "42". The title falls back to the subcatalog toolbar title when the brand has
     * none, and `savedUrl` is cleared so the subcategory loads from scratch.
     */
    @Override
    public void showPromocodeSubcategory(final Brand brand) {
        PromoSubcategoryFragment.categoryName = SubCatalogFragment2.toolbarSubtitle;
        PromoSubcategoryFragment.promoId = String.valueOf(brand.id);
        final String title = brand.title;
        PromoSubcategoryFragment.promoTitle = ((title != null) ? title : SubCatalogFragment2.toolbarTitle);
        PromoSubcategoryFragment.savedUrl = "";
        final FragmentManager supportFragmentManager = ((SubCatalogFragment2)this.value).getFragmentManager();
        final FragmentTransaction hv = supportFragmentManager.beginTransaction();
        hv.setTransition(4097);
        PromoSubcategoryFragment promoSubcategoryFragment = new PromoSubcategoryFragment();
        hv.replace(R.id.content_wrapper, promoSubcategoryFragment, null);
        hv.addToBackStack("PromocodePromoSubcategoryFragment");
        hv.commit();
    }

    /**
     * Wraps any object without checking it; the cast happens later, when a callback runs.
     */
    public ValueHolder(Object obj) {
        this.value = obj;
    }

    /**
     * `getClass()` rejects a null string with NullPointerException before it is stored.
     */
    public ValueHolder (String str) {
        str.getClass();
        this.value = str;
    }

    /**
     * Leaves `value` null, so every navigation callback fails with NullPointerException on its
     * first dereference.
     */
    public ValueHolder() {
    }
}
