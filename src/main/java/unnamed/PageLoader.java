/*
 * Runs endless-scroll paging for several list fragments from one class. Each constructor stores
 * the fragment and a kind code, and every override switches on that code, casts the fragment to
 * the matching type and reads its paging fields. getItemCount gives the page size, isLastPage
 * compares the current page with the page count, and isLoading reads the fragment's busy flag.
 * loadNextPage builds the URL for the next page and adds the fragment's own request to its Volley
 * RequestQueue. The kind must match the fragment's type, because every method depends on that
 * cast.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnerix.android.MainActivity;
import app.helpers.AppUtilsKt;

public final class PageLoader extends PageLoaderBase {
    /**
     * Held as BaseFragment and cast on every call. If it is not the type that kind maps to, each
     * override throws ClassCastException.
     */
    public final BaseFragment fragment;
    // Selects which fragment type the loader reads its paging state from
    public final int kind;

    /**
     * The typed constructors fix kind from the fragment type and set the inherited layoutManager
     * after the no-argument super call. The generic constructor at the end passes the layout
     * manager to super instead.
     */
    public PageLoader(DeferProductsFragment deferProductsFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 0;
        this.fragment = deferProductsFragment;
        this.layoutManager = linearLayoutManager;
    }

    public PageLoader(FavoriteProductsFragment favoriteProductsFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 1;
        this.fragment = favoriteProductsFragment;
        this.layoutManager = linearLayoutManager;
    }

    public PageLoader(GroupSaleFragment groupSaleFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 2;
        this.fragment = groupSaleFragment;
        this.layoutManager = linearLayoutManager;
    }

    public PageLoader(HistoryOrdersFragment historyOrdersFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 3;
        this.fragment = historyOrdersFragment;
        this.layoutManager = linearLayoutManager;
    }

    public PageLoader(NewsFragment newsFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 4;
        this.fragment = newsFragment;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Kind 5 (NotificationsFragment2) has no typed constructor and can only be set through the
     * generic one.
     */
    public PageLoader(PersonalDiscountFragment personalDiscountFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 6;
        this.fragment = personalDiscountFragment;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Kind 9 has no case of its own. It reaches the SubCatalogRareFragment branch through default,
     * as 7, 8 or any other unlisted code would.
     */
    public PageLoader(SubCatalogRareFragment subCatalogRareFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.kind = 9;
        this.fragment = subCatalogRareFragment;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Accepts any code and does not check it against the fragment. Use 5 for
     * NotificationsFragment2, and make sure any other code matches the fragment type its branch
     * casts to.
     */
    public PageLoader(BaseFragment baseFragment, LinearLayoutManager linearLayoutManager, int kind) {
        super(linearLayoutManager);
        this.kind = kind;
        this.fragment = baseFragment;
    }

    /**
     * GroupSaleFragment and SubCatalogRareFragment keep their page size in itemsPerPage; the other
     * fragments use perPage.
     */
    @Override
    public final int getItemCount() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                return ((DeferProductsFragment) baseFragment).perPage;
            case 1:
                return ((FavoriteProductsFragment) baseFragment).perPage;
            case 2:
                return ((GroupSaleFragment) baseFragment).itemsPerPage;
            case 3:
                return ((HistoryOrdersFragment) baseFragment).perPage;
            case 4:
                return ((NewsFragment) baseFragment).perPage;
            case 5:
                return ((NotificationsFragment2) baseFragment).perPage;
            case 6:
                return ((PersonalDiscountFragment) baseFragment).perPage;
            default:
                return ((SubCatalogRareFragment) baseFragment).itemsPerPage;
        }
    }

    /**
     * True only when currentPage equals pageCount exactly. With pageCount 4, pages 1 to 3 return
     * false and page 4 returns true. A currentPage above pageCount also returns false, but
     * loadNextPage still loads nothing because it requires currentPage < pageCount.
     */
    @Override
    public final boolean isLastPage() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                return ((DeferProductsFragment) baseFragment).currentPage == ((DeferProductsFragment) baseFragment).pageCount;
            case 1:
                return ((FavoriteProductsFragment) baseFragment).currentPage == ((FavoriteProductsFragment) baseFragment).pageCount;
            case 2:
                return ((GroupSaleFragment) baseFragment).currentPage == ((GroupSaleFragment) baseFragment).pageCount;
            case 3:
                return ((HistoryOrdersFragment) baseFragment).currentPage == ((HistoryOrdersFragment) baseFragment).pageCount;
            case 4:
                return ((NewsFragment) baseFragment).currentPage == ((NewsFragment) baseFragment).pageCount;
            case 5:
                return ((NotificationsFragment2) baseFragment).currentPage == ((NotificationsFragment2) baseFragment).pageCount;
            case 6:
                return ((PersonalDiscountFragment) baseFragment).currentPage == ((PersonalDiscountFragment) baseFragment).pageCount;
            default:
                return ((SubCatalogRareFragment) baseFragment).currentPage == ((SubCatalogRareFragment) baseFragment).pageCount;
        }
    }

    /**
     * Kind 6 uses PersonalDiscountFragment.mHasRequestedMore as its loading flag; the others read
     * loading or isLoading.
     */
    @Override
    public final boolean isLoading() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                return ((DeferProductsFragment) baseFragment).loading;
            case 1:
                return ((FavoriteProductsFragment) baseFragment).loading;
            case 2:
                return ((GroupSaleFragment) baseFragment).isLoading;
            case 3:
                return ((HistoryOrdersFragment) baseFragment).loading;
            case 4:
                return ((NewsFragment) baseFragment).loading;
            case 5:
                return ((NotificationsFragment2) baseFragment).loading;
            case 6:
                return ((PersonalDiscountFragment) baseFragment).mHasRequestedMore;
            default:
                return ((SubCatalogRareFragment) baseFragment).isLoading;
        }
    }

    /**
     * Each branch asks for page currentPage + 1 only while currentPage is below pageCount. With
     * pageCount 3, currentPage 2 requests page 3, and currentPage 3 returns without doing
     * anything. This method never changes currentPage or the loading flag.
     */
    @Override
    public final void loadNextPage() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0: {
                DeferProductsFragment deferProductsFragment = (DeferProductsFragment) baseFragment;
                if (deferProductsFragment.currentPage < deferProductsFragment.pageCount) {
                    FragmentActivity hostActivity = deferProductsFragment.getActivity();
                    // The loading indicator appears only when the host is a MainActivity. If the
                    // activity is something else, or the fragment is detached and getActivity
                    // gives null, this step is skipped.
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    // The URL is stored in the fragment's url field, and the optional filters
                    // below rebuild it in place. For example, page 2 with both a delivery address
                    // and a drugstore chosen ends in &groupGift=1&kladrId=<id>&drugstoreId=<id>.
                    deferProductsFragment.url = "https://api.shop.example/v2/defer?withPagination=true&page=" + (deferProductsFragment.currentPage + 1) + "&token=" + AppUtilsKt.getTokenId(deferProductsFragment.requireContext()) + "&location=" + AppConstants.sortTitleId + "&groupGift=1";
                    // kladrId and drugstoreId are added only when the matching helper reports a
                    // choice. Their values come from shared preferences, with null as the default.
                    if (AppUtilsKt.hasDeliveryAddress(deferProductsFragment.requireContext())) {
                        deferProductsFragment.url = UrlBuilder.concat(deferProductsFragment.url, "&kladrId=", PrefsHelper.getPreferences(deferProductsFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(deferProductsFragment.requireContext())) {
                        deferProductsFragment.url = UrlBuilder.concat(deferProductsFragment.url, "&drugstoreId=", PrefsHelper.getPreferences(deferProductsFragment.requireContext()).getString("drugstore_id", null));
                    }
                    RequestQueue requestQueue = deferProductsFragment.queue;
                    // If the queue was never assigned, Intrinsics throws
                    // UninitializedPropertyAccessException naming queue, and no request is built.
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    // The fragment builds the request from the URL stored on it a few lines above.
                    requestQueue.add(deferProductsFragment.createRequest(deferProductsFragment.url));
                }
                return;
            }
            case 1: {
                FavoriteProductsFragment favoriteProductsFragment = (FavoriteProductsFragment) baseFragment;
                if (favoriteProductsFragment.currentPage < favoriteProductsFragment.pageCount) {
                    FragmentActivity hostActivity = favoriteProductsFragment.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    // Same steps as kind 0, but for the favorite-product endpoint, with the URL
                    // stored in requestUrl.
                    favoriteProductsFragment.requestUrl = "https://api.shop.example/v2/favorite-product?withPagination=true&page=" + (favoriteProductsFragment.currentPage + 1) + "&token=" + AppUtilsKt.getTokenId(favoriteProductsFragment.requireContext()) + "&location=" + AppConstants.sortTitleId + "&groupGift=1";
                    if (AppUtilsKt.hasDeliveryAddress(favoriteProductsFragment.requireContext())) {
                        favoriteProductsFragment.requestUrl = UrlBuilder.concat(favoriteProductsFragment.requestUrl, "&kladrId=", PrefsHelper.getPreferences(favoriteProductsFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(favoriteProductsFragment.requireContext())) {
                        favoriteProductsFragment.requestUrl = UrlBuilder.concat(favoriteProductsFragment.requestUrl, "&drugstoreId=", PrefsHelper.getPreferences(favoriteProductsFragment.requireContext()).getString("drugstore_id", null));
                    }
                    RequestQueue requestQueue = favoriteProductsFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(favoriteProductsFragment.buildFavoritesRequest(favoriteProductsFragment.requestUrl));
                }
                return;
            }
            case 2: {
                GroupSaleFragment groupSaleFragment = (GroupSaleFragment) baseFragment;
                // The URL stays local and is not stored on the fragment. page is incremented only
                // inside the guard, so the request asks for currentPage + 1. Kinds 2, 3 and 5 show
                // no loading indicator.
                int page = groupSaleFragment.currentPage;
                if (page < groupSaleFragment.pageCount) {
                    page++;
                    Integer locationId = AppConstants.sortTitleId;
                    String token = AppUtilsKt.getTokenId(groupSaleFragment.requireContext());
                    // The builder ends at &token=. The token and &groupGift=1 are passed
                    // separately to BuilderUtils.appendAndBuild, whose return value becomes the
                    // URL.
                    String url = BuilderUtils.appendAndBuild(new StringBuilder("https://api.shop.example/v2/group-sale/full?page=")
                            .append(page).append("&location=").append(locationId).append("&token="), token, "&groupGift=1");
                    if (AppUtilsKt.hasDeliveryAddress(groupSaleFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&kladrId=", PrefsHelper.getPreferences(groupSaleFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(groupSaleFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(groupSaleFragment.requireContext()).getString("drugstore_id", null));
                    }
                    RequestQueue requestQueue = groupSaleFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(groupSaleFragment.createGroupSaleRequest(url));
                }
                return;
            }
            case 3: {
                HistoryOrdersFragment historyOrdersFragment = (HistoryOrdersFragment) baseFragment;
                if (historyOrdersFragment.currentPage < historyOrdersFragment.pageCount) {
                    // Order history sends no location or store filters. The URL is stored in
                    // baseUrl and stored again if a year filter is added.
                    String url = "https://api.shop.example/v2/order/order-history?token=" + AppUtilsKt.getTokenId(historyOrdersFragment.requireContext()) + "&isRare=1&page=" + (historyOrdersFragment.currentPage + 1);
                    historyOrdersFragment.baseUrl = url;
                    // selectedYear is static, so all HistoryOrdersFragment instances share it. 0
                    // means no filter; any other value adds &year=<value>.
                    int year = HistoryOrdersFragment.selectedYear;
                    if (year != 0) {
                        url = UrlBuilder.concat(url, "&year=", year);
                        historyOrdersFragment.baseUrl = url;
                    }
                    RequestQueue requestQueue = historyOrdersFragment.queue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(historyOrdersFragment.buildOrdersRequest(url));
                }
                return;
            }
            case 4: {
                NewsFragment newsFragment = (NewsFragment) baseFragment;
                if (newsFragment.currentPage < newsFragment.pageCount) {
                    FragmentActivity hostActivity = newsFragment.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    String token = AppUtilsKt.getTokenId(newsFragment.requireContext());
                    Integer locationId = AppConstants.sortTitleId;
                    Integer regionId = AppConstants.sortDefaultId;
                    // News sends location and region ids but no delivery-address or drugstore
                    // filters.
                    int page = newsFragment.currentPage + 1;
                    // One chained assignment sets both requestUrl and the local url to the same
                    // string.
                    String url = newsFragment.requestUrl = UrlBuilder.concat("https://api.shop.example/v2/news?token=", token, "&location=", locationId, "&region=").append(regionId).append("&page=").append(page).toString();
                    RequestQueue requestQueue = newsFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(newsFragment.createNewsRequest(url));
                }
                return;
            }
            case 5: {
                NotificationsFragment2 notificationsFragment = (NotificationsFragment2) baseFragment;
                if (notificationsFragment.currentPage < notificationsFragment.pageCount) {
                    // Uses the static pushType, puts AppConstants.brandName in the deviceToken
                    // parameter, and sends no location or store filters.
                    String url = notificationsFragment.requestUrl = "https://api.shop.example/v2/notification?pushType=" + NotificationsFragment2.pushType + "&deviceToken=" + AppConstants.brandName + "&token=" + AppUtilsKt.getTokenId(notificationsFragment.requireContext()) + "&page=" + (notificationsFragment.currentPage + 1);
                    RequestQueue requestQueue = notificationsFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(notificationsFragment.createRequest(url));
                }
                return;
            }
            case 6: {
                PersonalDiscountFragment personalDiscountFragment = (PersonalDiscountFragment) baseFragment;
                if (personalDiscountFragment.currentPage < personalDiscountFragment.pageCount) {
                    FragmentActivity hostActivity = personalDiscountFragment.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    // This endpoint takes sortTitleId as townId rather than location, and the URL
                    // is stored in mUrlToLoad.
                    personalDiscountFragment.mUrlToLoad = "https://api.shop.example/v2/personal-discount?page=" + (personalDiscountFragment.currentPage + 1) + "&token=" + AppUtilsKt.getTokenId(personalDiscountFragment.requireContext()) + "&townId=" + AppConstants.sortTitleId + "&groupGift=1";
                    if (AppUtilsKt.hasDeliveryAddress(personalDiscountFragment.requireContext())) {
                        personalDiscountFragment.mUrlToLoad = UrlBuilder.concat(personalDiscountFragment.mUrlToLoad, "&kladrId=", PrefsHelper.getPreferences(personalDiscountFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(personalDiscountFragment.requireContext())) {
                        personalDiscountFragment.mUrlToLoad = UrlBuilder.concat(personalDiscountFragment.mUrlToLoad, "&drugstoreId=", PrefsHelper.getPreferences(personalDiscountFragment.requireContext()).getString("drugstore_id", null));
                    }
                    RequestQueue requestQueue = personalDiscountFragment.mRequestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(personalDiscountFragment.buildRequest(personalDiscountFragment.mUrlToLoad));
                }
                return;
            }
            default: {
                SubCatalogRareFragment subCatalogRareFragment = (SubCatalogRareFragment) baseFragment;
                if (subCatalogRareFragment.currentPage < subCatalogRareFragment.pageCount) {
                    FragmentActivity hostActivity = subCatalogRareFragment.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    Integer locationId = AppConstants.sortTitleId;
                    int page = subCatalogRareFragment.currentPage + 1;
                    String token = AppUtilsKt.getTokenId(subCatalogRareFragment.requireContext());
                    String url = BuilderUtils.appendAndBuild(new StringBuilder("https://api.shop.example/v2/subcategory-rare?location=")
                            .append(locationId).append("&page=").append(page).append("&token="), token, "&groupGift=1");
                    if (AppUtilsKt.hasDeliveryAddress(subCatalogRareFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&kladrId=", PrefsHelper.getPreferences(subCatalogRareFragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtilsKt.hasDrugstoreSelected(subCatalogRareFragment.requireContext())) {
                        url = UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(subCatalogRareFragment.requireContext()).getString("drugstore_id", null));
                    }
                    // Sort options are added only when non-empty: priceFilter goes into orderBy
                    // and ratingFilter into orderDir. Either one can appear without the other.
                    if (!AppConstants.priceFilter.equals("")) {
                        url = UrlBuilder.concat(url, "&orderBy=", AppConstants.priceFilter);
                    }
                    if (!AppConstants.ratingFilter.equals("")) {
                        url = UrlBuilder.concat(url, "&orderDir=", AppConstants.ratingFilter);
                    }
                    RequestQueue requestQueue = subCatalogRareFragment.requestQueue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(subCatalogRareFragment.buildProductRequest(url));
                }
                return;
            }
        }
    }
}
