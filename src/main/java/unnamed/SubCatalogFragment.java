/*
 * Shows a paged product list for one subcategory and keeps that list across pause and resume in
 * static storage. onViewCreated builds a request URL from the static category and level plus
 * global filter and sort state, sends a banner count request and a first-page product request when
 * the URL differs from lastUrl, and attaches PromoPageLoader to the list's scroll events. onPause
 * copies the products, scroll state and counters into savedProducts and savedState and records
 * lastUrl. onResume restores them only when the freshly built URL matches lastUrl, then clears
 * both stores. createProductsRequest and setupAdapter serve the request and display paths, and
 * resetAndReload clears the URLs and opens an error screen.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import com.android.volley.RequestQueue;
import app.cart.dialog.ProductSortFragment;
import app.core.UrlBuilder;
import app.model.Product;


import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SubCatalogFragment extends BaseFragment {

    /**
     * Scroll state of the list's layout manager, saved in onPause and passed back to it in
     * onResume. Being static, it outlives the fragment instance.
     */
    public static Parcelable savedLayoutState;
    public FragmentProductListBinding binding;
    public RequestQueue requestQueue;
    public LinearLayoutManager layoutManager;

    /**
     * Static, so any instance built later reads the same values; onViewCreated puts them in the
     * URL path and passes them to the banner count request.
     */
    public static String categoryId = "";
    public static String level = "2";

    public int totalCount;
    public int pageCount;
    /**
     * createProductsRequest sets this to true and resetAndReload sets it to false.
     */
    public boolean isLoading = true;
    public boolean isFirstLoad = true;
    public int currentPage = 1;
    public int paginationPerPage = 20;
    public static String title = "";
    /**
     * Backing list for productsAdapter; setupAdapter fills it from savedProducts only while it is
     * empty.
     */
    public final ArrayList productList = new ArrayList();
    public ProductListAdapter productsAdapter;
    public static boolean scrollToTop;
    public static boolean useAltAdapter;

    /**
     * Holds counters and scroll state from onPause until the next onResume, which reads them only
     * when the URL is unchanged and always clears them.
     */
    public static final Bundle savedState = new Bundle();
    public static final ArrayList savedProducts = new ArrayList();
    /**
     * URL of the list held in the static stores. onViewCreated sends no requests when the new URL
     * equals it, and onResume restores state only when they match.
     */
    public static String lastUrl = "";
    public String currentUrl = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding stays set until onDestroyView; only its root view goes back to the
        // framework.
        LinearLayoutCompat inflate = (LinearLayoutCompat) (this.binding = FragmentProductListBinding.inflate(inflater, viewGroup)).root;
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The methods below read binding without a null check, so they must run between
        // onCreateView and onDestroyView.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends rather than replaces; onResume clears savedProducts each time, so each pause
        // starts from an empty copy.
        Iterator it = this.productList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            savedProducts.add((Product) next);
        }
        FragmentProductListBinding drugstoreSortFilterBinding = this.binding;
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) drugstoreSortFilterBinding.recyclerView).getLayoutManager();
        // A list with no layout manager saves null, and onResume then restores null.
        Parcelable onSaveInstanceState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        savedLayoutState = onSaveInstanceState;
        Bundle bundle = savedState;
        bundle.putParcelable("SUBCATALOG_RESULT", onSaveInstanceState);
        bundle.putInt("SUBCATALOG_RESULT_TOTAL_COUNT", this.totalCount);
        bundle.putInt("SUBCATALOG_RESULT_PAGE_COUNT", this.pageCount);
        bundle.putInt("SUBCATALOG_RESULT_CURRENT_PAGE", this.currentPage);
        bundle.putInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE", this.paginationPerPage);
        // The banner counter in AppConstants.currentPage is saved with the list, so banners resume
        // where they stopped.
        bundle.putInt("SUBCATALOG_BANNER_COUNT", AppConstants.currentPage);
        lastUrl = this.currentUrl;
        // A first page that has not come yet is not kept, so coming back sends its request again.
        if (this.productList.isEmpty()) {
            lastUrl = "";
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = savedState;
        // onViewCreated runs before onResume, so currentUrl is the URL just built. If the user
        // changed a filter, the two URLs differ, the stored state is skipped and then cleared
        // below.
        if (bundle.size() != 0 && Objects.equals(lastUrl, this.currentUrl)) {
            savedLayoutState = bundle.getParcelable("SUBCATALOG_RESULT");
            this.totalCount = bundle.getInt("SUBCATALOG_RESULT_TOTAL_COUNT");
            this.pageCount = bundle.getInt("SUBCATALOG_RESULT_PAGE_COUNT");
            this.currentPage = bundle.getInt("SUBCATALOG_RESULT_CURRENT_PAGE");
            this.paginationPerPage = bundle.getInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE");
            boolean initialized = AppConstants.initialized;
            AppConstants.currentPage = bundle.getInt("SUBCATALOG_BANNER_COUNT");
            this.isLoading = bundle.getBoolean("SUBCATALOG_RESULT_IS_LOADING");
            ArrayList arrayList = savedProducts;
            // The adapter is rebuilt first so the layout manager has content when its saved scroll
            // state is applied.
            if (!arrayList.isEmpty()) {
                setupAdapter();
                FragmentProductListBinding drugstoreSortFilterBinding = this.binding;
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) drugstoreSortFilterBinding.recyclerView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedLayoutState);
                }
            } else {
                // A matching URL with no saved products means the last load found nothing, so the
                // empty message is shown again.
                showEmptyState();
            }
        }
        // Clearing after every resume means old state can't be reused on a later resume. The next
        // onPause fills the stores again.
        bundle.clear();
        savedProducts.clear();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancels only the product requests tagged in createProductsRequest.
            requestQueue.cancelAll("SubCatalogFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentProductListBinding drugstoreSortFilterBinding = this.binding;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) drugstoreSortFilterBinding.root;
        AppUtils.attachFragmentHandlers(linearLayoutCompat);
        // Starts each new view from page 1 with 20 per page. Restored values from onResume replace
        // these afterwards.
        this.isLoading = true;
        this.isFirstLoad = true;
        this.totalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.paginationPerPage = 20;
        String str = MainActivity.currentSection;
        // Stores fresh instances in MainActivity's static slots, using AltCatalogFragment for
        // emptyFragment when useAltAdapter is set.
        MainActivity.defaultFragment = new SubCatalogFragment();
        if (useAltAdapter) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else {
            MainActivity.emptyFragment = new SubCatalogFragment();
        }
        Context applicationContext = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(applicationContext).requestQueue();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Catalog", isAdded());
        }
        FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = hostActivity3 instanceof MainActivity ? (MainActivity) hostActivity3 : null;
        ToolbarController farmBar = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            // The filter control is shown only when the parent back stack has entries.
            farmBar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText(title);
        }
        if (farmBar != null) {
            farmBar.searchVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortOrder = 1;
        }
        // The back callback is tied to the view's lifecycle owner, so it is removed when this view
        // is destroyed.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            if (useAltAdapter) {
                MainActivity.emptyFragment = new AltCatalogFragment();
            }
            BackNavigationTask backNavigationTask = new BackNavigationTask(13, this);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backNavigationTask);
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new NavClickListener(this, 2));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), (BaseFragment) this);
        }
        ProductListAdapter.bannerInterval = 3;
        // The URL is kept in a mutable holder passed to PromoPageLoader, so the loader and this
        // method share one holder object rather than a string copy.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        String str2 = level;
        String str3 = categoryId;
        Integer locationId = AppConstants.locationId;
        String tokenId = AppUtils.getTokenId(requireActivity());
        // The base URL always asks for page 1; the optional parameters below are appended in a
        // fixed order.
        objectRef.element = new StringBuilder(UrlBuilder.concat("https://api.catalog.example/v2/subcategory-level-", str2, "/", str3, "?location="))
                .append(locationId).append("&page=1&token=").append(tokenId).append("&groupGift=1").toString();
        // Because the order is fixed, the same settings always give the same string, which the
        // equality check against lastUrl relies on.
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            objectRef.element = UrlBuilder.concat((String) objectRef.element, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            objectRef.element = UrlBuilder.concat((String) objectRef.element, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        if (!AppConstants.priceFilter.equals("")) {
            objectRef.element = UrlBuilder.concat((String) objectRef.element, "&orderBy=", AppConstants.priceFilter);
        }
        if (!AppConstants.ratingFilter.equals("")) {
            objectRef.element = UrlBuilder.concat((String) objectRef.element, "&orderDir=", AppConstants.ratingFilter);
        }
        // -1 means no bound. A value of 500 appends "&minPrice=500".
        int minPrice = AppConstants.selectedSortIndex;
        if (minPrice != -1) {
            objectRef.element = objectRef.element + "&minPrice=" + minPrice;
        }
        int maxPrice = AppConstants.selectedFilterIndex;
        if (maxPrice != -1) {
            objectRef.element = objectRef.element + "&maxPrice=" + maxPrice;
        }
        ArrayList selectedItems = AppConstants.selectedItems;
        if (!selectedItems.isEmpty()) {
            int size = selectedItems.size();
            // Each selected filter adds one pair, so key "brand" with value "x" appends
            // "&filters[brand][]=x". Several values for one key repeat the same bracket name.
            for (int i = 0; i < size; i++) {
                Object element = objectRef.element;
                ArrayList items = AppConstants.selectedItems;
                String key = ((Filter) items.get(i)).key;
                String value = ((Filter) items.get(i)).value;
                objectRef.element = element + "&filters[" + key + "][]=" + value;
            }
        }
        String str6 = (String) objectRef.element;
        this.currentUrl = str6;
        // A new URL drops both product lists so setupAdapter can't copy stale saved items. With an
        // equal URL, no request is sent and onResume supplies the data.
        if (!Objects.equals(lastUrl, str6)) {
            this.productList.clear();
            savedProducts.clear();
            RequestQueue requestQueue = this.requestQueue;
            requestQueue.add(AppUtils.buildBannerCountRequest(isAdded(), 4, requireActivity(), categoryId, level, 192));
            RequestQueue requestQueue2 = this.requestQueue;
            requestQueue2.add(createProductsRequest((String) objectRef.element));
        }
        // Vertical and not reversed. It is created here, after the requests are queued; Volley
        // delivers responses on the main thread after this method returns, and onResume's
        // setupAdapter also needs this field to be set.
        this.layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        FragmentProductListBinding drugstoreSortFilterBinding2 = this.binding;
        RecyclerView recyclerView = (RecyclerView) drugstoreSortFilterBinding2.recyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        recyclerView.addOnScrollListener(new PromoPageLoader(this, objectRef, linearLayoutManager));
        FragmentActivity hostActivity4 = getActivity();
        MainActivity mainActivity4 = hostActivity4 instanceof MainActivity ? (MainActivity) hostActivity4 : null;
        farmBar = mainActivity4 != null ? mainActivity4.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.ratingVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortText.setText(AppConstants.relevanceLabel);
        }
        String sortDirection = AppConstants.ratingFilter;
        // "ASC" and any value other than "DESC" show the ascending icon; only "DESC" shows the
        // descending one.
        if (sortDirection.equals("ASC")) {
            if (farmBar != null) {
                farmBar.setSortIcon(R.drawable.sort_asc);
            }
        } else if (sortDirection.equals("DESC")) {
            if (farmBar != null) {
                farmBar.setSortIcon(R.drawable.sort_desc);
            }
        } else if (farmBar != null) {
            farmBar.setSortIcon(R.drawable.sort_asc);
        }
        ProductSortFragment.sortOrder = "catalog";
        if (farmBar != null) {
            farmBar.priceRangeRow.setOnClickListener(new NavClickListener(this, 0));
        }
        if (farmBar != null) {
            farmBar.footerRow.setOnClickListener(new NavClickListener(this, 1));
        }
        // The applied-filters marker and its listener and owner are set only while at least one
        // filter is selected.
        if (!AppConstants.selectedItems.isEmpty()) {
            if (farmBar != null) {
                farmBar.filtersAppliedVisible = true;
            }
            if (farmBar != null) {
                farmBar.selectionListener = getParentFragmentManager();
            }
            if (farmBar != null) {
                farmBar.contentKey = this;
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), (BaseFragment) this);
        }
    }

    /**
     * Shows the loader and marks loading, then returns the request without queuing it, so the
     * caller must add it to requestQueue. Two separate ProductsResponseHandler instances are
     * passed to JsonRequest.
     */
    public final JsonRequest createProductsRequest(final String str) {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        this.isLoading = true;
        ProductsResponseHandler productsResponseHandler = new ProductsResponseHandler(this);
        ProductsResponseHandler productsResponseHandler2 = new ProductsResponseHandler(this);
        JsonRequest jsonRequest = new JsonRequest(str, this, productsResponseHandler, productsResponseHandler2, 19);
        boolean initialized = AppConstants.initialized;
        // A 20-second timeout with zero retries and backoff 1, so a slow or failed call is not
        // sent again automatically.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // This tag is what onDestroy uses to cancel pending calls.
        jsonRequest.setTag("SubCatalogFragment");
        return jsonRequest;
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE: the message is shown while the list and footer are
     * hidden.
     */
    public final void showEmptyState() {
        FragmentProductListBinding drugstoreSortFilterBinding = this.binding;
        ((TextView) drugstoreSortFilterBinding.emptyText).setVisibility(0);
        FragmentProductListBinding drugstoreSortFilterBinding2 = this.binding;
        ((TextView) drugstoreSortFilterBinding2.emptyText).setText("Не найдено ни одного товара. Измените параметры фильтров.");
        FragmentProductListBinding drugstoreSortFilterBinding3 = this.binding;
        ((RecyclerView) drugstoreSortFilterBinding3.recyclerView).setVisibility(8);
        FragmentProductListBinding drugstoreSortFilterBinding4 = this.binding;
        ((TextView) drugstoreSortFilterBinding4.footerText).setVisibility(8);
    }

    /**
     * Builds a new adapter over productList and attaches it with the shared layoutManager, which
     * onViewCreated must have created first.
     */
    public final void setupAdapter() {
        ArrayList arrayList = savedProducts;
        // Copying only into an empty list keeps items from being duplicated when productList
        // already holds loaded products.
        if (!arrayList.isEmpty() && this.productList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                this.productList.add((Product) next);
            }
        }
        this.productsAdapter = new ProductListAdapter(this.productList, new CallbackAdapter2(3, this), requireActivity(), requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        FragmentProductListBinding drugstoreSortFilterBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) drugstoreSortFilterBinding.recyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        FragmentProductListBinding drugstoreSortFilterBinding2 = this.binding;
        RecyclerView recyclerView2 = (RecyclerView) drugstoreSortFilterBinding2.recyclerView;
        // Old decorations are removed before one is added, so repeated calls don't stack spacing.
        AppUtils.removeItemDecorations(recyclerView2);
        FragmentProductListBinding drugstoreSortFilterBinding3 = this.binding;
        ((RecyclerView) drugstoreSortFilterBinding3.recyclerView).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        FragmentProductListBinding drugstoreSortFilterBinding4 = this.binding;
        RecyclerView recyclerView3 = (RecyclerView) drugstoreSortFilterBinding4.recyclerView;
        ProductListAdapter productListAdapter = this.productsAdapter;
        recyclerView3.setAdapter(productListAdapter);
        // scrollToTop is a one-shot flag: it is cleared after one jump to the first item.
        if (scrollToTop) {
            FragmentProductListBinding drugstoreSortFilterBinding5 = this.binding;
            ((RecyclerView) drugstoreSortFilterBinding5.recyclerView).scrollToPosition(0);
            scrollToTop = false;
        }
        this.isFirstLoad = false;
    }

    /**
     * Hides the loader and ends loading. If the fragment is attached, it also clears both URLs so
     * the next view sends its requests again, then opens the error screen with a new instance.
     */
    public final void resetAndReload() {
        MainActivity mainActivity;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        this.isLoading = false;
        if (isAdded()) {
            this.currentUrl = "";
            lastUrl = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new SubCatalogFragment(), "SubCatalogFragment");
        }
    }
}
