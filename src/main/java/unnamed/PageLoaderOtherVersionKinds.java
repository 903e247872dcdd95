package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.helpers.AppUtilsKt;

/**
 * Kinds of PageLoader that nothing in this version creates: they name ProductInfoFragment (its
 * paging statics and members, kind 7) and QueryBuilders (kind 8, the paging of
 * PromocodesHistoryFragment, which nothing constructs) of another version of the app. Moved verbatim out of PageLoader;
 * left out of the build (README).
 */
final class PageLoaderOtherVersionKinds {

    /** PageLoader's constructor of kind 7. */
    static final class PageLoader {
    public PageLoader(ProductInfoFragment productInfoFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 7;
        this.fragment = productInfoFragment;
        this.layoutManager = linearLayoutManager;
    }
    }

    /** Kind 7 of getPageCount, isLastPage and canLoadMore. */
    void kind7(BaseFragment baseFragment, int i) {
        switch (i) {
            case 7:
                return ((ProductInfoFragment) baseFragment).perPage;
            case 7:
                return ((ProductInfoFragment) baseFragment).currentPage == ((ProductInfoFragment) baseFragment).pageCount;
            case 7:
                return ((ProductInfoFragment) baseFragment).loading;
        }
    }

    /** Kind 7 of requestNextPage. */
    void kind7RequestNextPage(BaseFragment baseFragment, int i) {
        switch (i) {
            case 7: {
                ProductInfoFragment productInfoFragment = (ProductInfoFragment) baseFragment;
                int page = productInfoFragment.currentPage;
                if (page < productInfoFragment.pageCount) {
                    String productId = ProductInfoFragment.productId;
                    String productCode = ProductInfoFragment.productCode;
                    page++;
                    Integer locationId = AppConstants.sortTitleId;
                    String token = AppUtilsKt.getTokenId(productInfoFragment.requireAppContext());
                    String url = BuilderUtils.appendAndBuild(UrlBuilder.concat("https://api.shop.example/v2/product-full-info/", productId, "", productCode, "&page=").append(page).append("&location=").append(locationId).append("&token="), token,
                            "&groupGift=1");
                    if (AppUtilsKt.hasDeliveryAddress(productInfoFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&kladrId=", PrefsHelper.getPreferences(productInfoFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(productInfoFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(productInfoFragment.requireContext()).getString("drugstore_id", null));
                    }
                    RequestQueue requestQueue = productInfoFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(productInfoFragment.createRequest(url));
                }
                return;
            }
        }
    }

    /**
     * Kind 8 (unnamed.PromocodesHistoryFragment, which nothing in this version constructs; the
     * promocode history shown is app.account.PromocodeHistoryFragment) of getPageCount, isLastPage
     * and canLoadMore; it names QueryBuilders, which the tree lacks.
     */
    Object kind8(BaseFragment baseFragment, int i) {
        switch (i) {
            case 8:
                return ((PromocodesHistoryFragment) baseFragment).perPage;
            case 8:
                return ((PromocodesHistoryFragment) baseFragment).currentPage == ((PromocodesHistoryFragment) baseFragment).pageCount;
            case 8:
                return ((PromocodesHistoryFragment) baseFragment).loading;
        }
        return null;
    }

    /** Kind 8 of requestNextPage. */
    void kind8RequestNextPage(BaseFragment baseFragment, int i) {
        switch (i) {
            case 8: {
                PromocodesHistoryFragment promocodesHistoryFragment = (PromocodesHistoryFragment) baseFragment;
                if (promocodesHistoryFragment.currentPage < promocodesHistoryFragment.pageCount) {
                    String token = AppUtilsKt.getTokenId(promocodesHistoryFragment.requireAppContext());
                    int page = promocodesHistoryFragment.currentPage + 1;
                    Integer locationId = AppConstants.sortTitleId;
                    Integer regionId = AppConstants.sortDefaultId;
                    String url = promocodesHistoryFragment.requestUrl = QueryBuilders.startQuery("https://api.shop.example/v2/promocode/history-code?token=", token,
                            "&page=", page, "&location=").append(locationId).append("&region=").append(regionId).toString();
                    RequestQueue requestQueue = promocodesHistoryFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(promocodesHistoryFragment.createRequest(url));
                }
                return;
            }
        }
    }
}
