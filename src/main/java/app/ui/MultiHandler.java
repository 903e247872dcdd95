/*
 * Turns taps in catalog, home, promo, group-sale and discount-kit lists into screen changes, with
 * one class serving four listener interfaces. The int kind picks the branch inside a method, and
 * target is the owning fragment, which each navigating method casts to the type its branch
 * expects. Each handler first writes the next screen's settings into static fields of the
 * destination class or through the AppUtils helpers. It then replaces the content_wrapper
 * container with a new fragment and adds the step to the back stack, so Back returns to the list.
 * A target of the wrong type for the kind throws ClassCastException at the cast.
 */
package app.ui;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import app.callbacks.MultiTaskHandler;
import app.cart.ProductAdapter;
import app.cart.ItemListener;
import app.cart.OnItemChangeListener;
import app.cart.OnItemSelectListener;
import app.cart.ProductListener;
import unnamed.CatalogFragment2;
import app.catalog.CatalogSecondFragment;
import app.catalog.DrugstoreListFragment2;
import app.catalog.GroupSaleFragment;
import app.catalog.HomeFragment;
import app.catalog.MainPageFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.RareSubcatalogFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment5;
import app.dispatch.DispatchHandler;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.holder.VariantHolder;
import app.model.GiftProduct;
import app.model.Product;
import app.model.SearchOptions;
import app.model.TextTriple;
import app.product.ProductFragment;
import app.catalog.DiscountKitFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.obnerix.android.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiHandler
        implements
        OnItemSelectListener, ProductListener,
        OnItemChangeListener,
        ItemListener {

    /**
     * Branch selector: 27 sends gift products down the home-screen path in onChange, 25 marks the
     * discount kit in hasMore and onProductClick, and any other value takes the default branches.
     */
    public final int kind;
    /**
     * The owning fragment. It is never null-checked, so every navigating method needs it set and
     * of the type its branch casts to.
     */
    public final Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is ignored. holder becomes kind and simpleDetailHolder becomes target, so
     * this behaves like the two-argument constructor.
     */
    public MultiHandler(Object banner, int holder, Object simpleDetailHolder) {
        this.kind = holder;
        this.target = simpleDetailHolder;
    }

    @Override
    public void onChange(GiftProduct product) {
        switch (kind) {
            case 27: {
                ProductFragment productFragment = new ProductFragment();
                String productId = String.valueOf(product.id);
                // The home path passes 1 as the third argument of prepareProductScreen and no
                // category, while the default path passes 7 together with a parsed category id.
                Integer num = 1;
                BaseFragment homeFragment = (HomeFragment) target;
                AppUtils.prepareProductScreen(productId, homeFragment, num, null, null);
                FragmentManager fragmentManager = homeFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard open transition,
                // and every transaction in this class uses it.
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, productFragment, null);
                // The back stack entry name is "Product" in every product path, so popping by that
                // name works the same whichever list opened the card.
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            default:
                // Compares with the literal text "null", not a null reference. A link of "null"
                // skips navigation entirely, while a link that is actually null still opens the
                // product.
                if (!Objects.equals(product.link, "null")) {
                    ProductFragment productFragment2 = new ProductFragment();
                    String productId2 = String.valueOf(product.id);
                    Integer num2 = 7;
                    // parseInt throws NumberFormatException unless the static categoryId is a
                    // decimal integer, before any transaction starts. For example "12" gives 12,
                    // but "" or null throws.
                    Integer productId3 = Integer.parseInt(MainPageFragment.categoryId);
                    BaseFragment mainPageFragment = (MainPageFragment) target;
                    AppUtils.prepareProductScreen(productId2, mainPageFragment, num2, productId3, null);
                    FragmentManager fragmentManager2 = mainPageFragment.getParentFragmentManager();
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(R.id.content_wrapper, productFragment2, null);
                    transaction2.addToBackStack("Product");
                    transaction2.commit();
                }
                return;
        }
    }

    @Override
    public void onSelect(SearchOptions searchOptions) {
        String selectedProduct = searchOptions.token;
        // Token "0" selects the rare subcatalog. Any other token goes to the visual subcatalog
        // when option1 or option2 is TRUE, and to the second-level catalog otherwise.
        boolean isRare = Objects.equals(selectedProduct, "0");
        BaseFragment catalogFragment = (CatalogFragment2) target;
        String title = searchOptions.title;
        if (isRare) {
            String currentCatalog = CatalogSecondFragment.sectionId;
            CatalogSecondFragment.sectionId = selectedProduct;
            // requireNonNull throws on a null title after sectionId has already been overwritten,
            // so in that case the static state is only partly updated and no screen opens.
            Objects.requireNonNull(title);
            CatalogSecondFragment.title = title;
            RareSubcatalogFragment.savedUrl = "";
            FragmentManager fragmentManager = catalogFragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(R.id.content_wrapper, new RareSubcatalogFragment(), null);
            transaction.addToBackStack("Catalog Second Rare");
            transaction.commit();
        } else if (Objects.equals(searchOptions.option2, Boolean.TRUE) || Objects.equals(searchOptions.option1, Boolean.TRUE)) {
            unnamed.AppUtils.resetCatalogFilters();
            SubcatalogFragment subcatalogFragment = new SubcatalogFragment();
            SubcatalogFragment.categorySlug = selectedProduct;
            Objects.requireNonNull(title);
            SubcatalogFragment.searchQuery = title;
            SubcatalogFragment.hasSections = true;
            // hasBrands follows option3 by the same null-as-false rule, while hasSections is set
            // to true whichever of option1 or option2 matched.
            SubcatalogFragment.hasBrands = Objects.equals(searchOptions.option3, Boolean.TRUE);
            // The three saved URLs and the state bundle are emptied, so no value stored by an
            // earlier subcatalog visit remains in these static fields.
            SubcatalogFragment.Companion.setSavedProductsUrl("");
            SubcatalogFragment.savedBrandsUrl = "";
            SubcatalogFragment.savedCatalogUrl = "";
            SubcatalogFragment.savedStateBundle.clear();
            FragmentManager fragmentManager2 = catalogFragment.getParentFragmentManager();
            FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
            transaction2.setTransition(4097);
            transaction2.replace(R.id.content_wrapper, subcatalogFragment, null);
            transaction2.addToBackStack("Sub Catalog Visual Level 0");
            transaction2.commit();
        } else {
            String currentCatalog = CatalogSecondFragment.sectionId;
            CatalogSecondFragment.sectionId = selectedProduct;
            Objects.requireNonNull(title);
            CatalogSecondFragment.title = title;
            // Only this branch resets loadedUrl, and the rare branch resets
            // RareSubcatalogFragment.savedUrl instead, so each destination gets its own static
            // cleared.
            CatalogSecondFragment.loadedUrl = "";
            FragmentManager fragmentManager3 = catalogFragment.getParentFragmentManager();
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            transaction3.setTransition(4097);
            transaction3.replace(R.id.content_wrapper, new CatalogSecondFragment(), null);
            transaction3.addToBackStack("Catalog Second");
            transaction3.commit();
        }
    }

    @Override
    public String getHint() {
        // This listener supplies no hint, so callers always get null.
        return null;
    }

    @Override
    public boolean hasMore() {
        // Kind 25, the products of a discount kit (DiscountKitCallback), is one list without pages.
        if (kind == 25) return false;
        GroupSaleFragment groupSaleFragment = (GroupSaleFragment) target;
        // With currentPage 2 and pageCount 3 this returns true. At 3 of 3 it returns false, and so
        // does any page past the count.
        return groupSaleFragment.currentPage < groupSaleFragment.pageCount;
    }

    /**
     * Banners are ignored for every kind.
     */
    @Override
    public void attachBanner(int i, VariantHolder variantHolder) {
    }

    /** ItemListener's form of onPromocodeSelected (DispatchingClickListener calls onSelected). */
    @Override
    public void onSelected(TextTriple item) {
        onPromocodeSelected(item);
    }

    public final void onPromocodeSelected(TextTriple triple) {
        String previousName = SubcatalogFragment5.catalogName;
        String subtitle = PromoSubcatalogFragment.subtitle;
        // The promo screen's static subtitle becomes the catalog name. String.valueOf turns
        // triple.name into the id, giving "null" when name is null.
        SubcatalogFragment5.catalogName = subtitle;
        SubcatalogFragment5.catalogId = String.valueOf(triple.name);
        String key = triple.key;
        // If key is null, the promo screen's static title is used instead, so the title is null
        // only when both are null.
        SubcatalogFragment5.catalogTitle = key == null ? PromoSubcatalogFragment.title : key;
        // savedUrl is emptied before the new SubcatalogFragment5 is created, so no URL stored by
        // the previous promo subcatalog remains in this static field.
        SubcatalogFragment5.savedUrl = "";
        FragmentManager fragmentManager = ((PromoSubcatalogFragment) this.target).getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new SubcatalogFragment5(), null);
        transaction.addToBackStack("PromocodePromoSubcategoryFragment");
        transaction.commit();
    }

    @Override
    public final void onProductClick(Product product) {
        // Kind 25 passes a fresh DiscountKitFragment, the number 10 and the static discountKitId
        // to setProductTarget. Other kinds go through prepareProductScreen instead.
        if (kind == 25) {
            // A product of a discount kit opens its card from the kit, as the kit rows' click
            // (DispatchingClickListener 13) does.
            AppUtilsKt.setProductTarget(String.valueOf(product.id), new DiscountKitFragment(), 10, DiscountKitFragment.discountKitId, null);
            FragmentTransaction kitTransaction = ((DiscountKitFragment) this.target).getParentFragmentManager().beginTransaction();
            kitTransaction.setTransition(4097);
            kitTransaction.replace(R.id.content_wrapper, new ProductFragment(), null);
            kitTransaction.addToBackStack("Product");
            kitTransaction.commit();
            return;
        }
        // A new GroupSaleFragment, not target, is handed to prepareProductScreen with null extras.
        // Target is used only for its fragment manager.
        AppUtils.prepareProductScreen(String.valueOf(product.id), new GroupSaleFragment(), null, null, null);
        ProductFragment productFragment = new ProductFragment();
        FragmentManager fragmentManager = ((GroupSaleFragment) this.target).getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, productFragment, null);
        transaction.addToBackStack("Product");
        transaction.commit();
    }

    /**
     * Loads no further page here; its only effect is the banner counter reset.
     */
    @Override
    public final void onRequestMore() {
        // bannerCount is static, so this reset applies to every ProductAdapter.
        ProductAdapter.bannerCount = 0;
    }

}
