/*
 * Drives endless scrolling for three product screens, chosen by type: 0 is PromoFragment, 1 is
 * MainPageFragment and any other value is SubcatalogFragment6. isLoading and isLastPage answer the
 * EndlessScrollListener base class from the chosen fragment's paging state. loadNextPage builds
 * the URL for page currentPage + 1, stores it in the shared urlRef and queues the fragment's own
 * request for it. The class only reads the fragments' paging fields and never changes them.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import com.android.volley.RequestQueue;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnerix.android.MainActivity;

import unnamed.AppConstants;
import app.callbacks2.EndlessScrollListener;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import unnamed.FilterEntry;
import kotlin.jvm.internal.Intrinsics;

// type selects the paged fragment: 0 = PromoFragment, 1 = PromoProductsFragment, otherwise SubcatalogFragment6
public final class ProductPagingListener extends EndlessScrollListener {

    /**
     * Must match the runtime class of fragment; a mismatch throws ClassCastException in every
     * override.
     */
    public final int type;

    public final Fragment fragment;

    /**
     * Shared holder whose value is overwritten with each next-page URL before the request is
     * queued.
     */
    public final app.core.UrlBuilder urlRef;

    public ProductPagingListener(Fragment fragment, app.core.UrlBuilder urlRef, LinearLayoutManager linearLayoutManager, int i) {
        super(linearLayoutManager);
        this.type = i;
        this.fragment = fragment;
        this.urlRef = urlRef;
    }

    /**
     * The last page means currentPage equals pageCount exactly. Example: currentPage 3 with
     * pageCount 3 gives true, and so does 0 with 0.
     */
    @Override
    public final boolean isLastPage() {
        switch (this.type) {
            case 0: {
                PromoFragment promoFragment = (PromoFragment) this.fragment;
                return promoFragment.currentPage == promoFragment.pageCount;
            }
            case 1: {
                MainPageFragment promoProductsFragment = (MainPageFragment) this.fragment;
                return promoProductsFragment.currentPage == promoProductsFragment.pageCount;
            }
            default: {
                SubcatalogFragment6 subcatalogFragment = (SubcatalogFragment6) this.fragment;
                return subcatalogFragment.currentPage == subcatalogFragment.pageCount;
            }
        }
    }

    /**
     * Types 0 and 1 read an isLoading field, while the subcatalog screen exposes isLoading() as a
     * method.
     */
    @Override
    public final boolean isLoading() {
        switch (this.type) {
            case 0:
                return ((PromoFragment) this.fragment).isLoading;
            case 1:
                return ((MainPageFragment) this.fragment).isLoading;
            default:
                return ((SubcatalogFragment6) this.fragment).isLoading();
        }
    }

    /**
     * Each branch first checks currentPage < pageCount, so a call on the last page builds and
     * queues nothing. Example: currentPage 2 with pageCount 4 requests page=3.
     */
    @Override
    public final void loadNextPage() {
        app.core.UrlBuilder urlRef = this.urlRef;
        Fragment baseFragment = this.fragment;
        int i = this.type;
        if (i != 0) {
            int i2 = 0;
            if (i != 1) {
                SubcatalogFragment6 subcatalogFragment = (SubcatalogFragment6) baseFragment;
                if (subcatalogFragment.currentPage < subcatalogFragment.pageCount) {
                    String str = MainActivity.currentSection;
                    // The subcatalog URL takes level and slug from static fields, then location,
                    // token and page; kladrId and drugstoreId are read from preferences and added
                    // only when the delivery-type and drugstore checks pass.
                    StringBuilder append = new StringBuilder("https://api.shop.example/v2/subcategory-level-").append(SubcatalogFragment6.level).append('/').append(SubcatalogFragment6.categorySlug).append("?location=").append(AppConstants.location).append("&token=").append(AppUtils.getToken(subcatalogFragment.requireActivity())).append("&page=").append(subcatalogFragment.currentPage + 1);
                    if (AppUtilsKt.hasDeliveryType(subcatalogFragment.requireContext())) {
                        append.append("&kladrId=").append(AppUtils.getPrefString(subcatalogFragment.requireContext(), "street_kladr_id"));
                    }
                    if (AppUtilsKt.hasDrugstoreId(subcatalogFragment.requireContext())) {
                        append.append("&drugstoreId=").append(AppUtils.getPrefString(subcatalogFragment.requireContext(), "drugstore_id"));
                    }
                    // Sort and price come from shared AppConstants: an empty orderBy or orderDir
                    // and a price of -1 mean unset and are left out. Example: minPrice 100 with
                    // maxPrice -1 adds only &minPrice=100.
                    if (!AppConstants.orderBy.equals("")) {
                        append.append("&orderBy=").append(AppConstants.orderBy);
                    }
                    if (!AppConstants.orderDir.equals("")) {
                        append.append("&orderDir=").append(AppConstants.orderDir);
                    }
                    if (AppConstants.minPrice != -1) {
                        append.append("&minPrice=").append(AppConstants.minPrice);
                    }
                    if (AppConstants.maxPrice != -1) {
                        append.append("&maxPrice=").append(AppConstants.maxPrice);
                    }
                    // Each filter entry becomes filters[key][]=value, so repeated keys build an
                    // array. Example: entries (brand, 5) and (brand, 9) add
                    // &filters[brand][]=5&filters[brand][]=9.
                    if (!AppConstants.filters.isEmpty()) {
                        int size = AppConstants.filters.size();
                        while (i2 < size) {
                            append.append("&filters[").append(((FilterEntry) AppConstants.filters.get(i2)).key).append("][]=").append(((FilterEntry) AppConstants.filters.get(i2)).value);
                            i2++;
                        }
                    }
                    String sb = append.toString();
                    urlRef.value = sb;
                    RequestQueue requestQueue = subcatalogFragment.queue;
                    // A queue that was never set throws UninitializedPropertyAccessException;
                    // urlRef.value already holds the new URL by then.
                    if (requestQueue != null) {
                        requestQueue.add(subcatalogFragment.createRequest(sb));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                }
            } else {
                MainPageFragment promoProductsFragment = (MainPageFragment) baseFragment;
                if (promoProductsFragment.currentPage < promoProductsFragment.pageCount) {
                    String str2 = MainActivity.currentSection;
                    // Type 1 always sends type=1 and reads categoryId from MainPageFragment; page
                    // goes last, after the optional kladrId and drugstoreId, unlike the subcatalog
                    // URL.
                    StringBuilder append2 = new StringBuilder("https://api.shop.example/v2/promo-products/").append(MainPageFragment.categoryId).append("?type=1&location=").append(AppConstants.location).append("&token=").append(AppUtils.getToken(promoProductsFragment.requireActivity()));
                    if (AppUtilsKt.hasDeliveryType(promoProductsFragment.requireContext())) {
                        append2.append("&kladrId=").append(AppUtils.getPrefString(promoProductsFragment.requireContext(), "street_kladr_id"));
                    }
                    if (AppUtilsKt.hasDrugstoreId(promoProductsFragment.requireContext())) {
                        append2.append("&drugstoreId=").append(AppUtils.getPrefString(promoProductsFragment.requireContext(), "drugstore_id"));
                    }
                    append2.append("&page=").append(promoProductsFragment.currentPage + 1);
                    String sb2 = append2.toString();
                    urlRef.value = sb2;
                    RequestQueue requestQueue2 = promoProductsFragment.queue;
                    if (requestQueue2 != null) {
                        requestQueue2.add(promoProductsFragment.createMainPageRequest(sb2));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                }
            }
        } else {
            PromoFragment promoFragment = (PromoFragment) baseFragment;
            if (promoFragment.currentPage < promoFragment.pageCount) {
                String str3 = MainActivity.currentSection;
                // Type 0 takes both the promo id and its type from PromoFragment's static fields,
                // and also appends page last.
                StringBuilder append3 = new StringBuilder("https://api.shop.example/v2/promo-products/").append(PromoFragment.promoId).append("?type=").append(PromoFragment.promoType).append("&location=").append(AppConstants.location).append("&token=").append(AppUtils.getToken(promoFragment.requireActivity()));
                if (AppUtilsKt.hasDeliveryType(promoFragment.requireContext())) {
                    append3.append("&kladrId=").append(AppUtils.getPrefString(promoFragment.requireContext(), "street_kladr_id"));
                }
                if (AppUtilsKt.hasDrugstoreId(promoFragment.requireContext())) {
                    append3.append("&drugstoreId=").append(AppUtils.getPrefString(promoFragment.requireContext(), "drugstore_id"));
                }
                append3.append("&page=").append(promoFragment.currentPage + 1);
                String sb3 = append3.toString();
                urlRef.value = sb3;
                RequestQueue requestQueue3 = promoFragment.queue;
                if (requestQueue3 != null) {
                    // Each branch hands the URL to its fragment's own request factory:
                    // createPromoRequest here, createMainPageRequest for type 1 and createRequest
                    // for the subcatalog.
                    requestQueue3.add(promoFragment.createPromoRequest(sb3));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }
        }
    }
}
