/*
 * Turns list, catalog and banner callbacks from several shopping screens into navigation and
 * paging decisions, and also serves as a Gson object constructor for EnumMap values. One class
 * implements every listener interface, and the integer kind chosen at construction picks which
 * branch each callback runs. The target object is cast to the screen type that branch expects, so
 * kind and target must be paired consistently. Navigation branches first write static fields on
 * the destination fragment class or call a product-screen helper. They then replace the shared
 * container with a new fragment and push a named back-stack entry.
 */
package app.dispatch;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import app.holder.VariantHolder;



import app.cart.Callback;
import app.cart.OnItemChangeListener;
import app.cart.OnItemSelectListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;

import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.MainPageFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import app.catalog.SubcatalogFragment5;



import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;


import unnamed.AppConstants;





import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;




import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.HashMap;




import app.model.GiftProduct;
import app.model.Product;
import app.model.SearchOptions;




import app.product.ProductFragment;






public final class DispatchHandler implements ObjectConstructor , ProductListener , OnItemChangeListener , OnItemSelectListener , Callback
{
    /**
     * Kinds the switches test explicitly are 6, 17, 19, 24, 25, 26 and 28. Any other value,
     * including the 12 set by the Serializable constructor, falls to each method's default branch.
     */
    public int kind;
    /**
     * Holds a fragment, a HashMap or a reflective Type, depending on kind. Each method casts it
     * without checking, so a mismatched pair fails with ClassCastException when the callback
     * fires.
     */
    public final Object target;

    public DispatchHandler( int idx , Object obj )
    {
        this.kind = idx;
        this.target = obj;
    }

    /**
     * Fixes kind at 12, which no switch names, so switched methods on such an instance run their
     * default branches. construct() ignores kind entirely.
     */
    public DispatchHandler( Serializable lang )
    {
        this.kind = 12;
        this.target = ( Serializable ) lang;
    }

    private final void ignoreG(int i , VariantHolder g )
    {
    }

    private final void ignoreH(int i , VariantHolder h )
    {
    }

    private final void ignoreK(int i , VariantHolder k )
    {
    }

    private final void ignoreL(int i , VariantHolder l )
    {
    }

    /**
     * Ignores kind and always treats target as a CartFragment4. A product with id 42 is passed on
     * as the string "42" with source code 5, before the product fragment is shown.
     */
    @Override
    public void onChange(GiftProduct product)
    {
        ProductFragment productFragment = new ProductFragment();

        String value = String.valueOf(product.id);

        // The source codes passed to prepareProductScreen differ by caller: 5 here, 6 for the
        // promo screen, 7 for the main page, and 2 for the subcatalog screens.
        Integer source = 5;
        CartFragment4 fragment = (CartFragment4) this.target;
        AppUtils.prepareProductScreen(value, fragment, source, null, null);

        FragmentManager manager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.setTransition(4097);

        transaction.replace(2131296663, productFragment, null);
        // The named back-stack entry lets the back action pop the product screen and return to the
        // cart screen that raised the change.
        transaction.addToBackStack("Product");

        transaction.commit();
    }

    @Override
    public void onSelect(SearchOptions options)
    {
        // Kind 19 means target is a CatalogSecondFragment. Every other kind is handled as a
        // CatalogFragment by the default branch.
        switch(this.kind) {
            case 19: {
                AppUtilsKt.resetCatalogFilters();
                Boolean yes = Boolean.TRUE;
                boolean option2Set = Intrinsics.areEqual(options.option2, yes);
                CatalogSecondFragment secondFragment = (CatalogSecondFragment) this.target;
                String title = options.title;
                String token = options.token;
                // areEqual is null-safe, so a null flag counts as unset. If option1 and option2
                // are both null or FALSE, the third catalog level opens. If either is TRUE, the
                // visual level-1 subcatalog opens instead.
                if(!option2Set && !Intrinsics.areEqual(options.option1, yes)) {
                    CatalogThirdFragment thirdFragment = new CatalogThirdFragment();
                    // Throws on a null token before any static field is written, so a failed call
                    // leaves the previous category values in place.
                    Intrinsics.checkNotNullParameter(token, "<set-?>");
                    // These are static fields rather than fragment arguments, so every
                    // CatalogThirdFragment instance sees them and the last navigation overwrites
                    // them.
                    CatalogThirdFragment.categoryId = token;
                    // A null title throws here, after categoryId has already been changed.
                    Intrinsics.checkNotNull(title);
                    CatalogThirdFragment.categoryTitle = title;
                    // Clears the remembered URL so the new category does not reuse a URL left from
                    // an earlier visit.
                    CatalogThirdFragment.lastUrl = "";
                    FragmentManager manager2 = secondFragment.getParentFragmentManager();
                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(2131296663, thirdFragment, null);
                    transaction2.addToBackStack("Catalog Third");
                    transaction2.commit();
                } else {
                    // Filters are reset a second time on this path. The first reset at the top of
                    // the case already ran.
                    AppUtilsKt.resetCatalogFilters();
                    SubcatalogFragment2 subcatalogFragment2 = new SubcatalogFragment2();
                    Intrinsics.checkNotNullParameter(token, "<set-?>");
                    SubcatalogFragment2.categoryId = token;
                    Intrinsics.checkNotNull(title);
                    SubcatalogFragment2.savedLocation = title;
                    // hasCatalogs is forced true here, while hasBrands follows option3. A null
                    // option3 gives false.
                    SubcatalogFragment2.hasCatalogs = true;
                    SubcatalogFragment2.hasBrands = Intrinsics.areEqual(options.option3, yes);
                    SubcatalogFragment2.savedProductsUrl = "";
                    SubcatalogFragment2.savedBrandsUrl = "";
                    SubcatalogFragment2.savedCatalogUrl = "";
                    // Clearing the shared saved state and URLs stops the new subcatalog from
                    // restoring the scroll or pages of the previous category.
                    SubcatalogFragment2.savedState.clear();
                    FragmentManager manager3 = secondFragment.getParentFragmentManager();
                    FragmentTransaction transaction3 = manager3.beginTransaction();
                    transaction3.setTransition(4097);
                    transaction3.replace(2131296663, subcatalogFragment2, null);
                    transaction3.addToBackStack("Sub Catalog Visual Level 1");
                    transaction3.commit();
                }
                return;
            }
            default: {
                AppUtilsKt.resetCatalogFilters();
                String title6 = options.subtitle;
                // Subtitle "1" opens the level-1 subcatalog and "2" opens level 2. Any other
                // value, including null, only resets the catalog filters.
                boolean levelOne = Intrinsics.areEqual(title6, "1");
                // Cast happens only after the filter reset, so a wrong target type fails after
                // filters have already been cleared.
                CatalogFragment catalogFragment = (CatalogFragment) this.target;
                Boolean option3 = options.option3;
                String str2 = options.title;
                String str = options.token;
                if(levelOne) {
                    SubcatalogFragment2 subcatalogFragment2 = new SubcatalogFragment2();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    SubcatalogFragment2.categoryId = str;
                    Intrinsics.checkNotNull(str2);
                    SubcatalogFragment2.savedLocation = str2;
                    SubcatalogFragment2.hasCatalogs = true;
                    SubcatalogFragment2.hasBrands = Intrinsics.areEqual(option3, Boolean.TRUE);
                    SubcatalogFragment2.savedProductsUrl = "";
                    SubcatalogFragment2.savedBrandsUrl = "";
                    SubcatalogFragment2.savedCatalogUrl = "";
                    SubcatalogFragment2.savedState.clear();
                    FragmentManager manager5 = catalogFragment.getParentFragmentManager();
                    FragmentTransaction transaction5 = manager5.beginTransaction();
                    transaction5.setTransition(4097);
                    transaction5.replace(2131296663, subcatalogFragment2, null);
                    transaction5.addToBackStack("Sub Catalog Visual Level 1");
                    transaction5.commit();
                } else if(Intrinsics.areEqual(title6, "2")) {
                    // Level 2 keeps a smaller set of statics than level 1: a pageTitle, and no
                    // hasCatalogs or catalog URL to reset.
                    SubcatalogFragment3 subcatalogFragment3 = new SubcatalogFragment3();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    SubcatalogFragment3.categoryId = str;
                    Intrinsics.checkNotNull(str2);
                    SubcatalogFragment3.pageTitle = str2;
                    SubcatalogFragment3.hasBrands = Intrinsics.areEqual(option3, Boolean.TRUE);
                    SubcatalogFragment3.savedProductsUrl = "";
                    SubcatalogFragment3.savedBrandsUrl = "";
                    SubcatalogFragment3.savedState.clear();
                    FragmentManager manager8 = catalogFragment.getParentFragmentManager();
                    FragmentTransaction transaction8 = manager8.beginTransaction();
                    transaction8.setTransition(4097);
                    transaction8.replace(2131296663, subcatalogFragment3, null);
                    transaction8.addToBackStack("Sub Catalog Visual Level 2");
                    transaction8.commit();
                }
                return;
            }
        }
    }

    @Override
    public void attachBanner(int position, VariantHolder holder) {
        // Kinds 17, 24, 25 and 26 load no banners. Kind 28 and the default branch enqueue a banner
        // request on the fragment's Volley queue.
        switch(this.kind) {
            case 17:
            case 24:
            case 25:
            case 26:
                return;
            case 28: {
                SubcatalogFragment fragment = (SubcatalogFragment) this.target;
                RequestQueue queue = fragment.queue;
                if(queue == null) {
                    // A queue not yet assigned raises Kotlin's uninitialized-property exception
                    // naming "queue". The following throw null is never reached and only ends the
                    // branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                // Kind 28 keys the banner request by SubcatalogFragment.categorySlug, while the
                // default branch uses SubcatalogFragment2.categoryId. The other arguments are the
                // same in both branches.
                queue.add(AppUtils.createBannerRequestWithDefaults(4, position, null, holder, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentFragmentManager(), true, "", SubcatalogFragment.categorySlug, fragment.categoryLevel, 4096));
                return;
            }
            default: {
                SubcatalogFragment2 fragment = (SubcatalogFragment2) this.target;
                RequestQueue queue = fragment.queue;
                if(queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                queue.add(AppUtils.createBannerRequestWithDefaults(4, position, null, holder, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentFragmentManager(), true, "", SubcatalogFragment2.categoryId, fragment.categoryLevel, 4096));
                return;
            }
        }
    }

    @Override
    public String getHint() {
        switch(this.kind) {
            case 17: {
                String str = PromoFragment.promoId;
                return PromoFragment.erid;
            }
            case 24: {
                String str = MainPageFragment.categoryId;
                return MainPageFragment.cachedSubtitle;
            }
            default:
                return null;
        }
    }

    @Override
    public boolean hasMore() {
        // Reports another page while currentPage is below pageCount. With currentPage 3 and
        // pageCount 5 it returns true, and with both at 5 it returns false.
        switch(this.kind) {
            case 17: {
                PromoFragment fragment = (PromoFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 24: {
                MainPageFragment fragment = (MainPageFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 25: {
                PromoSubcatalogFragment fragment = (PromoSubcatalogFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 26: {
                SubcatalogFragment5 fragment = (SubcatalogFragment5) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 28: {
                SubcatalogFragment fragment = (SubcatalogFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            default: {
                SubcatalogFragment2 fragment = (SubcatalogFragment2) this.target;
                // SubcatalogFragment2 compares against productsPageCount rather than a field named
                // pageCount.
                return fragment.currentPage < fragment.productsPageCount;
            }
        }
    }

    @Override
    public Object construct() {
        Type genericType = (Type) this.target;
        // A raw EnumMap type is a plain Class, not a ParameterizedType, so it is rejected because
        // there is no key type to read.
        if(!(genericType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + genericType.toString());
        }
        // For EnumMap<Color, String>, argument 0 is Color.class and the result is new
        // EnumMap(Color.class). A wildcard or type-variable key is not a Class and throws below.
        Type keyType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
        if(!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + genericType.toString());
        }
        return new EnumMap((Class) keyType);
    }

    @Override
    public String toString() {
        // Kind 6 prints the header map with HashMap's own formatting, for example
        // HeadBuilder{headers={a=b}}. Every other kind uses Object.toString.
        switch(this.kind) {
            case 6:
                return "HeadBuilder{headers=" + (HashMap) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onRequestMore() {
        switch(this.kind) {
            case 17:
                ProductAdapter.bannerCount = 0;
                return;
            case 24:
                ProductAdapter.bannerCount = 0;
                return;
            case 25:
                ProductAdapter.bannerCount = 0;
                return;
            case 26:
                ProductAdapter.bannerCount = 0;
                return;
            case 28:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
            default:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
        }
    }

    @Override
    public void onProductClick(Product product) {
        switch (this.kind) {
            case 17: {
                String value = String.valueOf(product.id);
                Integer source = 6;
                // promoId must hold a decimal integer. "15" becomes 15, while null or non-numeric
                // text throws NumberFormatException before any navigation.
                Integer promo = Integer.parseInt(PromoFragment.promoId);
                BaseFragment fragment = (PromoFragment) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, promo, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 24: {
                String value = String.valueOf(product.id);
                Integer source = 7;
                // Parses the shared main-page category id the same way. A non-numeric id stops the
                // click with NumberFormatException.
                Integer category = Integer.parseInt(MainPageFragment.categoryId);
                BaseFragment fragment = (MainPageFragment) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, category, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 25: {
                String value = String.valueOf(product.id);
                // Subcatalog screens pass source 2 and no extra id. Kinds 25, 26 and 28 and the
                // default branch differ only in the fragment class they cast target to.
                Integer source = 2;
                BaseFragment fragment = (PromoSubcatalogFragment) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 26: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (SubcatalogFragment5) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 28: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (SubcatalogFragment) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            default: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                // The default branch assumes a SubcatalogFragment2 target, matching the default
                // branches of attachBanner and hasMore.
                BaseFragment fragment = (SubcatalogFragment2) this.target;
                AppUtils.prepareProductScreen(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
        }
    }
}
