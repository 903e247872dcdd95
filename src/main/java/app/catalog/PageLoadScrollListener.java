/*
 * Drives endless-scroll paging for eight list screens. An integer type picks one fragment class,
 * and each override casts the stored fragment to that class and reads or acts on that fragment's
 * own paging fields. isLastPage and isLoading only report the fragment's state. loadNextPage
 * builds the URL for the page after currentPage from the fragment's token, shared static settings
 * in AppConstants and saved preferences, then queues the fragment's own request on its queue.
 * currentPage and pageCount are never written here, so a later call asks for a further page only
 * after something else updates them.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import com.android.volley.RequestQueue;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnerix.android.MainActivity;
import app.account.DeferredProductsFragment;
import unnamed.FavoriteProductsFragment;
import app.account.NotificationsHistoryFragment;
import app.account.PromocodeHistoryFragment;
import app.account.PurchasesHistoryFragment;
import java.net.URLEncoder;
import unnamed.AppConstants;
import app.callbacks2.EndlessScrollListener;
import unnamed.FilterEntry;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

/**
 * Type codes 0 to 6 map to GroupSale, Search, RareSubcatalog, DeferredProducts, FavoriteProducts,
 * NotificationsHistory and PromocodeHistory. Every other value falls through to PurchasesHistory,
 * the same way in all three methods.
 */
public final class PageLoadScrollListener extends EndlessScrollListener {
    // Selects which fragment this listener pages through.
    public final int type;

    /**
     * Must be an instance of the class that type selects. A mismatch shows up as a
     * ClassCastException on the first call to any override, not in the constructor.
     */
    public final Fragment fragment;

    /**
     * The layout manager goes only to EndlessScrollListener; this class keeps just the fragment
     * and the type code.
     */
    public PageLoadScrollListener(Fragment fragment, LinearLayoutManager linearLayoutManager, int type) {
        super(linearLayoutManager);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean isLastPage() {
        boolean lastPage;
        // Page counts are compared with ==, so currentPage 3 with pageCount 3 reports the last
        // page, and so does currentPage 0 with pageCount 0. The deferred-products screen keeps its
        // total in pages rather than pageCount.
        switch (this.type) {
            case 0:
                GroupSaleFragment groupSaleFragment = (GroupSaleFragment) this.fragment;
                lastPage = groupSaleFragment.currentPage == groupSaleFragment.pageCount;
                break;
            case 1:
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                lastPage = searchFragment.currentPage == searchFragment.pageCount;
                break;
            case 2:
                RareSubcatalogFragment rareSubcatalogFragment = (RareSubcatalogFragment) this.fragment;
                lastPage = rareSubcatalogFragment.currentPage == rareSubcatalogFragment.pageCount;
                break;
            case 3:
                DeferredProductsFragment deferredProductsFragment = (DeferredProductsFragment) this.fragment;
                lastPage = deferredProductsFragment.currentPage == deferredProductsFragment.pages;
                break;
            case 4:
                FavoriteProductsFragment favoriteProductsFragment = (FavoriteProductsFragment) this.fragment;
                lastPage = favoriteProductsFragment.currentPage == favoriteProductsFragment.pageCount;
                break;
            case 5:
                NotificationsHistoryFragment notificationsHistoryFragment = (NotificationsHistoryFragment) this.fragment;
                lastPage = notificationsHistoryFragment.currentPage == notificationsHistoryFragment.pageCount;
                break;
            case 6:
                PromocodeHistoryFragment promocodeHistoryFragment = (PromocodeHistoryFragment) this.fragment;
                lastPage = promocodeHistoryFragment.currentPage == promocodeHistoryFragment.pageCount;
                break;
            default:
                PurchasesHistoryFragment purchasesHistoryFragment = (PurchasesHistoryFragment) this.fragment;
                lastPage = purchasesHistoryFragment.currentPage == purchasesHistoryFragment.pageCount;
                break;
        }
        return lastPage;
    }

    @Override
    public final boolean isLoading() {
        // Returns the fragment's own in-flight flag without changing it. Screens 0 to 2 name that
        // flag isLoading and the rest name it loading.
        switch (this.type) {
            case 0:
                return ((GroupSaleFragment) this.fragment).isLoading;
            case 1:
                return ((SearchFragment) this.fragment).isLoading;
            case 2:
                return ((RareSubcatalogFragment) this.fragment).isLoading;
            case 3:
                return ((DeferredProductsFragment) this.fragment).loading;
            case 4:
                return ((FavoriteProductsFragment) this.fragment).loading;
            case 5:
                return ((NotificationsHistoryFragment) this.fragment).loading;
            case 6:
                return ((PromocodeHistoryFragment) this.fragment).loading;
            default:
                return ((PurchasesHistoryFragment) this.fragment).loading;
        }
    }

    @Override
    public final void loadNextPage() {
        // The try wraps every branch because URLEncoder.encode in the search branch declares a
        // checked exception. Anything thrown in any branch, checked or not, leaves through
        // sneakyThrow.
        try {
            switch (this.type) {
                case 0: {
                    GroupSaleFragment groupSaleFragment = (GroupSaleFragment) this.fragment;
                    int currentPage = groupSaleFragment.currentPage;
                    // Each branch asks only for currentPage + 1, and only while currentPage is
                    // below the fragment's page count; at or past that count the call returns
                    // without queuing anything. Example: currentPage 2 with pageCount 5 requests
                    // page=3, while currentPage 5 requests nothing.
                    if (currentPage < groupSaleFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        // The token is read from the fragment's activity through requireActivity,
                        // so the fragment has to be attached. location is the value shared in
                        // AppConstants.
                        String url = new StringBuilder("https://api.shop.example/v2/group-sale/full?page=").append(currentPage + 1).append("&location=").append(AppConstants.location).append("&token=").append(AppUtilsKt.getToken(groupSaleFragment.requireActivity())).toString();
                        // kladrId and drugstoreId are appended only when the matching preference
                        // checks pass, reading the saved street_kladr_id and drugstore_id strings.
                        // The same pair recurs in the search, rare, deferred and favorites
                        // branches.
                        if (AppUtilsKt.hasDeliveryType(groupSaleFragment.requireContext())) {
                            url = url + "&kladrId=" + AppUtilsKt.getPrefString(groupSaleFragment.requireContext(), "street_kladr_id");
                        }
                        if (AppUtilsKt.hasDrugstoreId(groupSaleFragment.requireContext())) {
                            url = url + "&drugstoreId=" + AppUtilsKt.getPrefString(groupSaleFragment.requireContext(), "drugstore_id");
                        }
                        RequestQueue queue = groupSaleFragment.queue;
                        // The request object and its response handling come from the fragment, so
                        // results land in the fragment this listener holds.
                        queue.add(groupSaleFragment.createRequest(url));
                    }
                    return;
                }
                case 1: {
                    SearchFragment searchFragment = (SearchFragment) this.fragment;
                    int currentPage = searchFragment.currentPage;
                    if (currentPage < searchFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        StringBuilder builder = new StringBuilder("https://api.shop.example/v2/");
                        // The encoded query follows searchPath directly and later parameters start
                        // with &, so searchPath has to end inside an already opened query string.
                        builder.append(searchFragment.searchPath);
                        // searchQuery is static on SearchFragment, so it is shared by every
                        // SearchFragment instance. Encoding with utf-8 escapes spaces and reserved
                        // characters in it.
                        builder.append(URLEncoder.encode(SearchFragment.searchQuery, "utf-8"));
                        builder.append("&location=");
                        builder.append(AppConstants.location);
                        builder.append("&isRare=1&page=");
                        builder.append(currentPage + 1);
                        builder.append("&token=");
                        builder.append(AppUtilsKt.getToken(searchFragment.requireActivity()));
                        String url = builder.toString();
                        if (AppUtilsKt.hasDeliveryType(searchFragment.requireContext())) {
                            url = url + "&kladrId=" + AppUtilsKt.getPrefString(searchFragment.requireContext(), "street_kladr_id");
                        }
                        if (AppUtilsKt.hasDrugstoreId(searchFragment.requireContext())) {
                            url = url + "&drugstoreId=" + AppUtilsKt.getPrefString(searchFragment.requireContext(), "drugstore_id");
                        }
                        // An empty order string and a price of -1 mean no setting, so those
                        // parameters are left out. For example, minPrice 100 with maxPrice -1 adds
                        // only &minPrice=100.
                        if (!AppConstants.searchOrderBy.equals("")) {
                            url = url + "&orderBy=" + AppConstants.searchOrderBy;
                        }
                        if (!AppConstants.searchOrderDir.equals("")) {
                            url = url + "&orderDir=" + AppConstants.searchOrderDir;
                        }
                        if (AppConstants.minPrice != -1) {
                            url = url + "&minPrice=" + AppConstants.minPrice;
                        }
                        if (AppConstants.maxPrice != -1) {
                            url = url + "&maxPrice=" + AppConstants.maxPrice;
                        }
                        if (!AppConstants.filters.isEmpty()) {
                            int size = AppConstants.filters.size();
                            // Each filter entry adds its own pair in list order. Two entries with
                            // key brand and values A and B give
                            // &filters[brand][]=A&filters[brand][]=B. Keys and values are appended
                            // as they are, without encoding.
                            for (int i = 0; i < size; i++) {
                                url = url + "&filters[" + ((FilterEntry) AppConstants.filters.get(i)).key + "][]=" + ((FilterEntry) AppConstants.filters.get(i)).value;
                            }
                        }
                        RequestQueue queue = searchFragment.queue;
                        queue.add(searchFragment.createSearchRequest(url));
                    }
                    return;
                }
                case 2: {
                    RareSubcatalogFragment rareSubcatalogFragment = (RareSubcatalogFragment) this.fragment;
                    int currentPage = rareSubcatalogFragment.currentPage;
                    if (currentPage < rareSubcatalogFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        String url = new StringBuilder("https://api.shop.example/v2/subcategory-rare?location=").append(AppConstants.location).append("&page=").append(currentPage + 1).append("&token=").append(AppUtilsKt.getToken(rareSubcatalogFragment.requireActivity())).toString();
                        if (AppUtilsKt.hasDeliveryType(rareSubcatalogFragment.requireContext())) {
                            url = url + "&kladrId=" + AppUtilsKt.getPrefString(rareSubcatalogFragment.requireContext(), "street_kladr_id");
                        }
                        if (AppUtilsKt.hasDrugstoreId(rareSubcatalogFragment.requireContext())) {
                            url = url + "&drugstoreId=" + AppUtilsKt.getPrefString(rareSubcatalogFragment.requireContext(), "drugstore_id");
                        }
                        // The rare screen uses its own sort settings, rareOrderBy and
                        // rareOrderDir, separate from the search ones, and sends no price or
                        // filter parameters.
                        if (!AppConstants.rareOrderBy.equals("")) {
                            url = url + "&orderBy=" + AppConstants.rareOrderBy;
                        }
                        if (!AppConstants.rareOrderDir.equals("")) {
                            url = url + "&orderDir=" + AppConstants.rareOrderDir;
                        }
                        RequestQueue queue = rareSubcatalogFragment.queue;
                        queue.add(rareSubcatalogFragment.createRequest(url));
                    }
                    return;
                }
                case 3: {
                    DeferredProductsFragment deferredProductsFragment = (DeferredProductsFragment) this.fragment;
                    int currentPage = deferredProductsFragment.currentPage;
                    if (currentPage < deferredProductsFragment.pages) {
                        String searchText = MainActivity.currentSection;
                        // The built URL is stored on the fragment before queuing, so the fragment
                        // holds the address of the last page requested. kladrId and drugstoreId
                        // are then added to that stored field, and the field is what gets queued.
                        deferredProductsFragment.url = "https://api.shop.example/v2/defer?withPagination=true&page=" + (currentPage + 1) + "&token=" + AppUtilsKt.getToken(deferredProductsFragment.requireActivity()) + "&location=" + AppConstants.location;
                        if (AppUtilsKt.hasDeliveryType(deferredProductsFragment.requireContext())) {
                            deferredProductsFragment.url = deferredProductsFragment.url + "&kladrId=" + AppUtilsKt.getPrefString(deferredProductsFragment.requireContext(), "street_kladr_id");
                        }
                        if (AppUtilsKt.hasDrugstoreId(deferredProductsFragment.requireContext())) {
                            deferredProductsFragment.url = deferredProductsFragment.url + "&drugstoreId=" + AppUtilsKt.getPrefString(deferredProductsFragment.requireContext(), "drugstore_id");
                        }
                        RequestQueue queue = deferredProductsFragment.queue;
                        queue.add(deferredProductsFragment.createRequest(deferredProductsFragment.url));
                    }
                    return;
                }
                case 4: {
                    FavoriteProductsFragment favoriteProductsFragment = (FavoriteProductsFragment) this.fragment;
                    int currentPage = favoriteProductsFragment.currentPage;
                    if (currentPage < favoriteProductsFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        // Works like the deferred branch, but the favorites fragment keeps the URL
                        // in requestUrl and its queue in requestQueue, and builds the request with
                        // buildFavoritesRequest.
                        favoriteProductsFragment.requestUrl = "https://api.shop.example/v2/favorite-product?withPagination=true&page=" + (currentPage + 1) + "&token=" + AppUtilsKt.getToken(favoriteProductsFragment.requireActivity()) + "&location=" + AppConstants.location;
                        if (AppUtilsKt.hasDeliveryType(favoriteProductsFragment.requireContext())) {
                            favoriteProductsFragment.requestUrl = favoriteProductsFragment.requestUrl + "&kladrId=" + AppUtilsKt.getPrefString(favoriteProductsFragment.requireContext(), "street_kladr_id");
                        }
                        if (AppUtilsKt.hasDrugstoreId(favoriteProductsFragment.requireContext())) {
                            favoriteProductsFragment.requestUrl = favoriteProductsFragment.requestUrl + "&drugstoreId=" + AppUtilsKt.getPrefString(favoriteProductsFragment.requireContext(), "drugstore_id");
                        }
                        RequestQueue queue = favoriteProductsFragment.requestQueue;
                        queue.add(favoriteProductsFragment.buildFavoritesRequest(favoriteProductsFragment.requestUrl));
                    }
                    return;
                }
                case 5: {
                    NotificationsHistoryFragment notificationsHistoryFragment = (NotificationsHistoryFragment) this.fragment;
                    int currentPage = notificationsHistoryFragment.currentPage;
                    if (currentPage < notificationsHistoryFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        // Notifications paging sends the static pushType and deviceToken instead
                        // of location, and never adds kladrId or drugstoreId.
                        String url = new StringBuilder("https://api.shop.example/v2/notification?pushType=").append(NotificationsHistoryFragment.pushType).append("&deviceToken=").append(AppConstants.deviceToken).append("&token=").append(AppUtilsKt.getToken(notificationsHistoryFragment.requireActivity())).append("&page=").append(currentPage + 1).toString();
                        // The URL is saved on the fragment as well as queued.
                        notificationsHistoryFragment.requestUrl = url;
                        RequestQueue queue = notificationsHistoryFragment.requestQueue;
                        queue.add(notificationsHistoryFragment.createNotificationsRequest$app_release(url));
                    }
                    return;
                }
                case 6: {
                    PromocodeHistoryFragment promocodeHistoryFragment = (PromocodeHistoryFragment) this.fragment;
                    int currentPage = promocodeHistoryFragment.currentPage;
                    if (currentPage < promocodeHistoryFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        // Only this branch shows the shared loader before queuing. It also adds
                        // region after location and does not store the URL on the fragment.
                        SessionManager.getLoader().show();
                        RequestQueue queue = promocodeHistoryFragment.queue;
                        StringBuilder builder = new StringBuilder("https://api.shop.example/v2/promocode/history-code?token=");
                        builder.append(AppUtilsKt.getToken(promocodeHistoryFragment.requireActivity()));
                        builder.append("&page=");
                        builder.append(currentPage + 1);
                        builder.append("&location=");
                        builder.append(AppConstants.location);
                        builder.append("&region=");
                        builder.append(AppConstants.region);
                        queue.add(promocodeHistoryFragment.createHistoryRequest(builder.toString()));
                    }
                    return;
                }
                default: {
                    PurchasesHistoryFragment purchasesHistoryFragment = (PurchasesHistoryFragment) this.fragment;
                    int currentPage = purchasesHistoryFragment.currentPage;
                    if (currentPage < purchasesHistoryFragment.pageCount) {
                        String searchText = MainActivity.currentSection;
                        // The orders request carries only token, isRare=1 and page, and the URL is
                        // kept in the fragment's url field.
                        String url = new StringBuilder("https://api.shop.example/v2/order?token=").append(AppUtilsKt.getToken(purchasesHistoryFragment.requireActivity())).append("&isRare=1&page=").append(currentPage + 1).toString();
                        purchasesHistoryFragment.url = url;
                        RequestQueue queue = purchasesHistoryFragment.requestQueue;
                        queue.add(purchasesHistoryFragment.createHistoryRequest(url));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so the throw here only marks the end of this
            // path. Callers receive the original exception object, checked or not, even though
            // loadNextPage declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception from URLEncoder unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T is erased, so nothing is converted when this runs and
        // the caught throwable is thrown with its own type.
        throw (T) thrown;
    }
}
