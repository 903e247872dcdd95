package app.ui;
import androidx.core.content.ContextCompat;
import unnamed.TaskRunnable;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import app.animation.NavigationListener;
import app.callbacks.MultiTaskHandler;
import app.cart.ApiClientBase;
import app.cart.ItemListener;
import app.cart.OnItemChangeListener;
import app.cart.OnItemSelectListener;
import app.cart.ProductListener;
import app.catalog.CartFragment2;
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
import unnamed.ResultCallback;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.CatalogHelper;
import app.helpers.RecordHelper;
import app.holder.VariantHolder;
import app.layout.MenuCallback;
import app.listeners.ApiResponseHandler;
import app.menu.MenuModel;
import app.model.GiftProduct;
import app.model.Product;
import app.model.SearchOptions;
import app.model.TextTriple;
import app.parcel.ParcelWriter;
import app.product.ProductFragment;
import app.reflect.ReflectionUtils;
import unnamed.ServiceProxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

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

/**
 * Implements many unrelated callback interfaces. `kind` selects the behaviour in methods that
 * switch on it, and `target` is the object each behaviour acts on. Methods cast `target` without
 * checking, so an instance must only receive the callbacks that match the type it was built with.
 */
public final class MultiHandler
        implements ResultCallback,
        ObjectConstructor,
        MenuCallback, OnItemSelectListener, ProductListener,
        OnItemChangeListener,
        ItemListener {

    public final int kind;
    public final Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is ignored; only the kind and the object are kept.
     */
    public MultiHandler(Object banner, int holder, Object simpleDetailHolder) {
        this.kind = holder;
        this.target = simpleDetailHolder;
    }

    private final void noopMenu(MenuModel menu) {}

    @Override
    public void onChange(GiftProduct product) {
        // kind 27 means `target` is a HomeFragment. Any other kind means `target` is a
        // MainPageFragment.
        switch (kind) {
            case 27: {
                ProductFragment productFragment = new ProductFragment();
                String productId = String.valueOf(product.id);
                Integer num = 1;
                BaseFragment homeFragment = (HomeFragment) target;
                AppUtils.prepareProductScreen(productId, homeFragment, num, null, null);
                FragmentManager fragmentManager = homeFragment.getManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.mainContainer, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            default:
                // Compares against the text "null". A link that is an actual null reference still
                // opens the product.
                if (!Objects.equals(product.link, "null")) {
                    ProductFragment productFragment2 = new ProductFragment();
                    String productId2 = String.valueOf(product.id);
                    Integer num2 = 7;
                    // A non-numeric category id throws NumberFormatException here, before any
                    // transaction is built, so nothing is shown.
                    Integer productId3 = Integer.parseInt(MainPageFragment.categoryId);
                    BaseFragment mainPageFragment = (MainPageFragment) target;
                    AppUtils.prepareProductScreen(productId2, mainPageFragment, num2, productId3, null);
                    FragmentManager fragmentManager2 = mainPageFragment.getManager();
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(R.id.mainContainer, productFragment2, null);
                    transaction2.addToBackStack("Product");
                    transaction2.commit();
                }
                return;
        }
    }

    @Override
    public void onSelect(SearchOptions searchOptions) {
        String selectedProduct = searchOptions.token;
        boolean isRare = Objects.equals(selectedProduct, "0");
        BaseFragment catalogFragment = (CatalogFragment2) target;
        String title = searchOptions.title;
        if (isRare) {
            String currentCatalog = CatalogSecondFragment.currentCatalog;
            CatalogHelper.setCatalogId(selectedProduct);
            // A null title throws here, after the catalog id has already been set but before any
            // navigation.
            Objects.requireNonNull(title);
            CatalogSecondFragment.title = title;
            // Clears the saved URL so the new fragment loads fresh instead of reusing the previous
            // one.
            RareSubcatalogFragment.savedUrl = "";
            FragmentManager fragmentManager = catalogFragment.getManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(R.id.mainContainer, new RareSubcatalogFragment(), null);
            transaction.addToBackStack("Catalog Second Rare");
            transaction.commit();
        } else if (Objects.equals(searchOptions.option2, Boolean.TRUE) || Objects.equals(searchOptions.option1, Boolean.TRUE)) {
            unnamed.AppUtils.resetCatalogFilters();
            SubcatalogFragment subcatalogFragment = new SubcatalogFragment();
            // These statics are set after the fragment is created but before the commit.
            SubcatalogFragment.categorySlug = selectedProduct;
            Objects.requireNonNull(title);
            SubcatalogFragment.searchQuery = title;
            SubcatalogFragment.hasSections = true;
            // A null option3 counts as no brands.
            SubcatalogFragment.hasBrands = Objects.equals(searchOptions.option3, Boolean.TRUE);
            SubcatalogFragment.savedProductsUrl = "";
            SubcatalogFragment.savedBrandsUrl = "";
            SubcatalogFragment.savedCatalogUrl = "";
            // Clears state kept from the previous subcatalog, so the new one starts from level 0.
            SubcatalogFragment.savedState.clear();
            FragmentManager fragmentManager2 = catalogFragment.getManager();
            FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
            transaction2.setTransition(4097);
            transaction2.replace(R.id.mainContainer, subcatalogFragment, null);
            transaction2.addToBackStack("Sub Catalog Visual Level 0");
            transaction2.commit();
        } else {
            String currentCatalog = CatalogSecondFragment.currentCatalog;
            CatalogHelper.setCatalogId(selectedProduct);
            Objects.requireNonNull(title);
            CatalogSecondFragment.title = title;
            CatalogSecondFragment.loadedUrl = "";
            FragmentManager fragmentManager3 = catalogFragment.getManager();
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            transaction3.setTransition(4097);
            transaction3.replace(R.id.mainContainer, new CatalogSecondFragment(), null);
            transaction3.addToBackStack("Catalog Second");
            transaction3.commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (kind) {
            case 5 -> {
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.target;
                NavigationListener listener = bottomNavigationView.e;
                if (listener == null) return false;

                ApiResponseHandler adapter = (ApiResponseHandler) listener;
                // MainActivity.currentSection holds the current tab's name and must not be null,
                // because `str.equals` runs on it. Each branch writes its tab name only after its
                // transaction is committed.
                String str = MainActivity.currentSection;
                MainActivity mainActivity = adapter.activity;
                int itemId = menuItem.getItemId();
                FragmentManager manager2 = mainActivity.fragmentManager;

                if (itemId == R.id.mainCartBottomButton) {
                    if (str.equals("Cart")) return true;
                    AppUtils.resetSearch(mainActivity.getBinding());
                    unnamed.AppUtils.resetSearchState();
                    // Drops cached cart data so the cart fragment rebuilds it.
                    CartFragment2.cachedSummary = null;
                    CartFragment2.popularList = null;

                    FragmentTransaction transaction = manager2.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.mainContainer, mainActivity.cartFragment, null);
                    transaction.addToBackStack("Cart Fragment");
                    transaction.commit();
                    MainActivity.currentSection = "Cart";
                    return false;

                } else if (itemId == R.id.mainCatalogBottomButton) {
                    if (str.equals("Catalog")) return true;
                    CatalogFragment2.lastRequestUrl = "";
                    unnamed.AppUtils.resetCatalogFilters();
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(R.id.mainContainer, MainActivity.emptyFragment, null);
                    transaction2.addToBackStack("Catalog Fragment");
                    transaction2.commit();
                    MainActivity.currentSection = "Catalog";
                    return false;

                } else if (itemId == R.id.mainDrugstoreBottomButton) {
                    if (str.equals("DrugStore")) return true;
                    DrugstoreListFragment2.requestUrl = "";
                    DrugstoreListFragment2.lastRequestUrl = "";
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction3 = manager2.beginTransaction();
                    transaction3.setTransition(4097);
                    // Also tagged "DrugStoreMain", so this fragment can be looked up by tag.
                    transaction3.replace(R.id.mainContainer, mainActivity.promoFragment, "DrugStoreMain");
                    transaction3.addToBackStack("DrugStoreMain");
                    transaction3.commit();
                    MainActivity.currentSection = "DrugStore";
                    return false;

                } else if (itemId == R.id.mainHomeBottomButton) {
                    if (str.equals("Home")) return true;
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction4 = manager2.beginTransaction();
                    transaction4.setTransition(4097);
                    transaction4.replace(R.id.mainContainer, mainActivity.homeFragment, null);
                    transaction4.addToBackStack("Home Fragments");
                    transaction4.commit();
                    MainActivity.currentSection = "Home";
                    return false;

                } else if (itemId == R.id.mainAccountBottomButton) {
                    if (str.equals("Account")) return true;
                    // Logged-in users get the virtual card screen, others the account screen. The
                    // back stack name follows the same check.
                    mainActivity.currentFragment = AppUtilsKt.isUserLoggedIn(mainActivity)
                            ? new VirtualCardFragment()
                            : new AccountFragment();
                    String tag = AppUtilsKt.isUserLoggedIn(mainActivity) ? "AccountAuthFragment" : "AccountFragment";
                    AppUtils.resetSearch(mainActivity.getBinding());
                    FragmentTransaction transaction5 = manager2.beginTransaction();
                    transaction5.setTransition(4097);
                    BaseFragment frag = mainActivity.currentFragment;
                    Objects.requireNonNull(frag);
                    transaction5.replace(R.id.mainContainer, frag, null);
                    transaction5.addToBackStack(tag);
                    transaction5.commit();
                    MainActivity.currentSection = "Account";
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public boolean hasMore() {
        GroupSaleFragment groupSaleFragment = (GroupSaleFragment) target;
        // False once the last page is reached, e.g. page 3 of 3.
        return groupSaleFragment.currentPage < groupSaleFragment.pageCount;
    }

    @Override
    public void attachBanner(int i, VariantHolder variantHolder) {
    }

    @Override
    public Object construct() {
        // kind 9: `target` is a Type and an empty EnumSet is built. Any other kind: `target` is a
        // no-argument Constructor.
        switch (kind) {
            case 9 -> {
                Type type = (Type) target;
                // A raw EnumSet, or an element type that is not a plain Class such as a wildcard
                // or type variable, throws JsonIOException. For example, EnumSet<Color> yields an
                // empty EnumSet of Color.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(type2 instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) type2);
            }
            default -> {
            }
        }

        Constructor constructor = (Constructor) target;
        try {
            // A null argument array means no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // Passes the constructor's own exception as the cause, not the reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            RecordHelper recordHelper = ReflectionUtils.recordHelper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public final void onPromocodeSelected(TextTriple triple) {
        String previousName = SubcatalogFragment5.categoryName;
        String subtitle = PromoSubcatalogFragment.subtitle;
        SubcatalogFragment5.categoryName = subtitle;
        SubcatalogFragment5.catalogId = String.valueOf(triple.name);
        String key = triple.key;
        // Falls back to the promo page title when the triple carries no key.
        SubcatalogFragment5.catalogTitle = key == null ? PromoSubcatalogFragment.title : key;
        // Clears the saved URL so the new fragment loads fresh instead of reusing the previous
        // one.
        SubcatalogFragment5.savedUrl = "";
        FragmentManager fragmentManager = ((PromoSubcatalogFragment) this.target).getManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.mainContainer, new SubcatalogFragment5(), null);
        transaction.addToBackStack("PromocodePromoSubcategoryFragment");
        transaction.commit();
    }

    @Override
    public final void onProductClick(Product product) {
        AppUtils.prepareProductScreen(String.valueOf(product.id), new GroupSaleFragment(), null, null, null);
        ProductFragment productFragment = new ProductFragment();
        FragmentManager fragmentManager = ((GroupSaleFragment) this.target).getManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.mainContainer, productFragment, null);
        transaction.addToBackStack("Product");
        transaction.commit();
    }

    @Override
    public final void onRequestMore() {
        // pageIndex is static, so this reset applies to every user of ApiClientBase.
        ApiClientBase.pageIndex = 0;
    }

}
