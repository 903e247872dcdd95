/*
 * Implements the PaginationScrollListener hooks for a scrolling list by reading and driving the
 * fragment held in source, with kind choosing how that fragment is read. Kind 1 reads a
 * MainPageFragment; every other kind reads a SubCatalogFragment. Page size, last-page state and
 * the loading flag all come from that fragment. loadNextPage builds the next page's URL into the
 * shared request holder and adds a request built by the fragment to the fragment's queue, so the
 * fragment owns the counters, the flag and the queue.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import app.catalog.CatalogFragment;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

public final class PromoPageLoader extends PaginationScrollListener {
    // 0 = catalog promo list, 1 = main page promo list, 2 = subcategory product list
    public final int kind;
    public final BaseFragment source;
    /**
     * Holder shared with whoever passes it in. loadNextPage overwrites its element with each URL
     * it builds, so any other holder of the same Ref sees the latest URL.
     */
    public final Ref.ObjectRef request;

    /**
     * Each constructor fixes kind from the fragment type passed in and stores the layout manager
     * in the inherited field. The three constructors differ only in that kind value.
     */
    public PromoPageLoader(CatalogFragment fragment, Ref.ObjectRef request, LinearLayoutManager lm) {
        super();
        this.kind = 0;
        this.source = fragment;
        this.request = request;
        this.layoutManager = lm;
    }

    public PromoPageLoader(MainPageFragment fragment, Ref.ObjectRef request, LinearLayoutManager lm) {
        super();
        this.kind = 1;
        this.source = fragment;
        this.request = request;
        this.layoutManager = lm;
    }

    public PromoPageLoader(SubCatalogFragment fragment, Ref.ObjectRef request, LinearLayoutManager lm) {
        super();
        this.kind = 2;
        this.source = fragment;
        this.request = request;
        this.layoutManager = lm;
    }

    @Override
    public final int getItemCount() {
        // Page size comes straight from the fragment: kind 1 uses perPage and other kinds use
        // paginationPerPage.
        switch (kind) {
            case 1 -> {
                return ((MainPageFragment) source).perPage;
            }
            default -> {
                return ((SubCatalogFragment) source).paginationPerPage;
            }
        }
    }

    @Override
    public final boolean isLastPage() {
        switch (kind) {
            case 1 -> {
                MainPageFragment f = (MainPageFragment) source;
                // Exact equality means the list counts as finished only when currentPage reaches
                // pageCount exactly, for example 5 of 5.
                return f.currentPage == f.pageCount;
            }
            default -> {
                SubCatalogFragment f = (SubCatalogFragment) source;
                return f.currentPage == f.pageCount;
            }
        }
    }

    @Override
    public final boolean isLoading() {
        switch (kind) {
            case 1 -> {
                return ((MainPageFragment) source).loading;
            }
            default -> {
                return ((SubCatalogFragment) source).isLoading;
            }
        }
    }

    @Override
    public final void loadNextPage() {
        switch (kind) {
            case 1 -> {
                MainPageFragment f = (MainPageFragment) source;
                Ref.ObjectRef url = request;
                // Guards against fetching past the end. With currentPage 2 and pageCount 5 the URL
                // asks for page 3; at 5 of 5 nothing is queued.
                if (f.currentPage < f.pageCount) {
                    String mainId = MainPageFragment.categoryIdDefault;
                    Integer loc = AppConstants.sortTitleId;
                    String tk = AppUtilsKt.getTokenId(f.requireActivity());
                    url.element = "https://api.obnerix.ru/v2/promo-products/" + mainId + "?type=1&location=" + loc + "&token=" + tk + "&groupGift=1";
                    Context ctx = f.requireContext();
                    // The delivery address and drugstore parameters are added only when the
                    // helpers report them as set, and their values are read from preferences by
                    // key.
                    if (AppUtilsKt.hasDeliveryAddress(ctx)) {
                        url.element = url.element + "&kladrId=" + PrefsHelper.getPreferences(f.requireContext()).getString("street_kladr_id", null);
                    }
                    Context ctx2 = f.requireContext();
                    if (AppUtilsKt.hasDrugstoreSelected(ctx2)) {
                        url.element = url.element + "&drugstoreId=" + PrefsHelper.getPreferences(f.requireContext()).getString("drugstore_id", null);
                    }
                    // The page number is appended last here, after the optional location
                    // parameters; the subcategory URL instead puts it in its base part.
                    url.element = url.element + "&page=" + (f.currentPage + 1);
                    RequestQueue q = f.requestQueue;
                    if (q == null) {
                        // The Kotlin helper throws when the fragment's queue was never
                        // initialized, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    String urlStr = (String) url.element;
                    // The fragment builds the request from the URL, so how the response is handled
                    // is decided there.
                    q.add(f.createPromoRequest(urlStr));
                }
            }
            default -> {
                SubCatalogFragment f = (SubCatalogFragment) source;
                Ref.ObjectRef url = request;
                if (f.currentPage < f.pageCount) {
                    FragmentActivity hostAct = f.getActivity();
                    Object mainAct = hostAct instanceof MainActivity ? hostAct : null;
                    MainActivity activity = (MainActivity) mainAct;
                    // The loading indicator is shown only when the host activity is a
                    // MainActivity; otherwise the request still goes out without it.
                    if (activity != null) {
                        activity.showLoading();
                    }
                    String lvl = SubCatalogFragment.level;
                    String catId = SubCatalogFragment.categoryId;
                    Integer loc = AppConstants.sortTitleId;
                    String tk = AppUtilsKt.getTokenId(f.requireActivity());
                    url.element = "https://api.obnerix.ru/v2/subcategory-level-" + lvl + "/" + catId + "?location=" + loc + "&token=" + tk + "&page=" + (f.currentPage + 1) + "&groupGift=1";
                    Context ctx = f.requireContext();
                    if (AppUtilsKt.hasDeliveryAddress(ctx)) {
                        url.element = url.element + "&kladrId=" + PrefsHelper.getPreferences(f.requireContext()).getString("street_kladr_id", null);
                    }
                    Context ctx2 = f.requireContext();
                    if (AppUtilsKt.hasDrugstoreSelected(ctx2)) {
                        url.element = url.element + "&drugstoreId=" + PrefsHelper.getPreferences(f.requireContext()).getString("drugstore_id", null);
                    }
                    // Sort parameters: priceFilter becomes orderBy and ratingFilter becomes
                    // orderDir, each skipped when empty.
                    if (!AppConstants.priceFilter.equals("")) {
                        url.element = url.element + "&orderBy=" + AppConstants.priceFilter;
                    }
                    if (!AppConstants.ratingFilter.equals("")) {
                        url.element = url.element + "&orderDir=" + AppConstants.ratingFilter;
                    }
                    int minVal = AppConstants.selectedSortIndex;
                    // A value of -1 adds no bound, while a value such as 100 adds &minPrice=100.
                    // selectedFilterIndex gives maxPrice in the same way.
                    if (minVal != -1) {
                        url.element = url.element + "&minPrice=" + minVal;
                    }
                    int maxVal = AppConstants.selectedFilterIndex;
                    if (maxVal != -1) {
                        url.element = url.element + "&maxPrice=" + maxVal;
                    }
                    ArrayList filters = AppConstants.selectedItems;
                    if (!filters.isEmpty()) {
                        int size = filters.size();
                        for (int i = 0; i < size; i++) {
                            // Adds one entry per selected filter, so key brand with value 7 adds
                            // &filters[brand][]=7. Several filters with the same key add repeated
                            // entries.
                            url.element = url.element + "&filters[" + ((Filter) AppConstants.selectedItems.get(i)).key + "][]=" + ((Filter) AppConstants.selectedItems.get(i)).value;
                        }
                    }
                    RequestQueue q = f.requestQueue;
                    if (q == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    String urlStr = (String) url.element;
                    q.add(f.createProductsRequest(urlStr));
                }
            }
        }
    }
}
