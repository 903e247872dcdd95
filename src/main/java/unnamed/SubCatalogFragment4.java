/*
 * Shows one product sub-category screen. onViewCreated builds a product URL from the selected
 * category, the shared filter and sort values in AppConstants, and the stored delivery address and
 * drugstore. When hasBrands or hasCatalog is set, it also builds brand and sub-category URLs and
 * sends the brand request on a shared Volley queue. Static fields keep list contents, paging
 * counters, layout states and scroll offset between instances. onPause copies the live lists into
 * them, and onResume restores each block only when its saved URL matches the one just built, then
 * clears them all. Response handlers call the show methods at the end, which rebuild the adapters.
 */
package unnamed;
import androidx.core.view.OneShotPreDrawListener;
import app.cart.dialog.ProductSortFragment;
import app.model.Product;


import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SubCatalogFragment4 extends BaseFragment {
    public FilterViews binding;

    /**
     * Level of the category tree this screen lists. It goes into the product URL path, the brand
     * query and the banner request.
     */
    public final String categoryLevel = "1";
    /**
     * Static, so it is read from whichever instance is shown. The name becomes the toolbar title,
     * and the id goes into all three URLs and the banner request.
     */
    public static String selectedCategoryName = "";
    public static String selectedCategoryId = "";
    public String productsUrl = "";
    public String brandsUrl = "";
    public String catalogUrl = "";
    /**
     * The current URLs are compared with the static saved URLs. A match means the kept rows belong
     * to the same category, location and filters and can be shown again without loading.
     */
    public String currentProductsUrl = "";
    public String currentBrandsUrl = "";
    public String currentCatalogUrl = "";
    /**
     * Static switches read in onViewCreated, onPause and onResume. When false, the block's URL is
     * not built, nothing is saved for it and nothing is restored.
     */
    public static boolean hasBrands;
    public static boolean hasCatalog;
    public final ArrayList<Product> productsSource = new ArrayList<>();
    /**
     * Static copy that outlives the fragment instance. onPause appends to it and onResume empties
     * it after use; setupProductsList copies it into productsSource.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList<>();
    public final ArrayList<Brand> brandsSource = new ArrayList<>();
    public static final ArrayList<Brand> savedBrands = new ArrayList<>();
    public final ArrayList<Category> catalogSource = new ArrayList<>();
    public static final ArrayList<Category> savedCatalog = new ArrayList<>();
    /**
     * Both are reset to 0 in onViewCreated and are carried from one instance to the next only
     * through savedState.
     */
    public int totalProductCount, pageCount;
    public boolean isFirstLoad = true;
    /**
     * Paging starts at page 1 with 20 rows per page. The first URL always asks for page=1 whatever
     * currentPage holds.
     */
    public int currentPage = 1, perPage = 20;
    /**
     * True while a product page request is open. createProductsRequest sets it, and onStop writes
     * false into savedState so a restored screen can page again.
     */
    public boolean isLoading = true;
    public ProductListAdapter productsAdapter;
    public LinearLayoutManager productsLayoutManager;
    public MultiTypeAdapter brandsAdapter;
    public LinearLayoutManager brandsLayoutManager;
    public CatalogAdapter catalogAdapter;
    public LinearLayoutManager catalogLayoutManager;
    public RequestQueue requestQueue;
    /**
     * Registered on the shared queue in onViewCreated and removed in onDestroyView. Without the
     * removal, the queue, which outlives the view, would keep calling into this fragment after
     * binding is null.
     */
    private DispatchingHandler requestEventListener;
    /**
     * Reset to 0 in onViewCreated, before any request of this view is added.
     */
    public int loadCounter;
    public boolean productsLoaded, brandsLoaded, catalogLoaded, filtersChanged;
    /**
     * Static URLs stored by onPause. onViewCreated compares them with freshly built URLs to skip
     * requests whose data is already kept, and onResume does the same check before restoring.
     */
    public static String savedProductsUrl = "", savedBrandsUrl = "", savedCatalogUrl = "";
    public String brandsFilterName = "", brandsFilterTitle = "";
    public static Parcelable productsLayoutState;
    public static Parcelable brandsLayoutState;
    public static Parcelable catalogLayoutState;
    /**
     * Static bundle holding counters, layout states and scroll offset. Its size is 0 on a first
     * showing and after onResume clears it, so onResume restores only after a pause or stop has
     * written to it.
     */
    public static final Bundle savedState = new Bundle();
    public int scrollPosition;
    /**
     * When set, restoreScrollPosition scrolls to the top instead of back to the saved offset, then
     * clears this flag.
     */
    public static boolean resetScrollOnLoad;
    /**
     * Chooses which fragment MainActivity.emptyFragment gets in onViewCreated: AltCatalogFragment
     * when true, a new instance of this class otherwise.
     */
    public static boolean isVisualMenuEnabled;

    // Привязываем разметку
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onPause, onResume and the setup methods reach the
        // views through it.
        binding = FilterViews.inflate(inflater, container);
        return (LinearLayoutCompat) binding.root;
    }

    @Override
    public void onDestroyView() {
        // Отмечаем, что вызов жизненного цикла обработан
        super.onDestroyView();
        if (requestQueue != null && requestEventListener != null) {
            requestQueue.removeRequestEventListener(requestEventListener);
        }
        requestEventListener = null;
        // From here until the next onCreateView, binding is null, so any method that touches views
        // must not run after the view is gone.
        binding = null;
    }

    // Проверяем, когда переходим на другие фрагменты, то сохраняем данные
    @Override
    public void onPause() {
        super.onPause();
        // Сохраняем каталог товаров
        for (Product eachProduct : productsSource) {
            savedProducts.add(eachProduct);
        }
        // Saves the products list's layout state when the list has a layout manager, and null
        // otherwise. It is reapplied in onResume after the adapter is set again.
        productsLayoutState = ((RecyclerView) binding.productsList).getLayoutManager() != null ? ((RecyclerView) binding.productsList).getLayoutManager().onSaveInstanceState() : null;
        savedState.putParcelable("SUBCATALOG_PRODUCTS", productsLayoutState);
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalProductCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage);
        savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", isLoading);
        // AppConstants.currentPage is saved under the banner key and written back to the same
        // field on resume.
        savedState.putInt("SUBCATALOG_PRODUCTS_BANNER_COUNT", AppConstants.currentPage);
        // The current product URL becomes the key that onViewCreated and onResume test, to decide
        // whether the kept rows still fit.
        savedProductsUrl = currentProductsUrl;
        // A first page that has not come yet is not kept, so coming back sends its request again.
        if (productsSource.isEmpty()) {
            savedProductsUrl = "";
        }
        // Если есть блок брендов
        if (hasBrands) {
            for (Brand eachBrand : brandsSource) {
                savedBrands.add(eachBrand);
            }
            brandsLayoutState = ((RecyclerView) binding.brandsList).getLayoutManager() != null ? ((RecyclerView) binding.brandsList).getLayoutManager().onSaveInstanceState() : null;
            savedState.putParcelable("SUBCATALOG_BRANDS", brandsLayoutState);
            savedState.putString("SUBCATALOG_BRANDS_FILTER_NAME", brandsFilterName);
            savedState.putString("SUBCATALOG_BRANDS_FILTER_Title", brandsFilterTitle);
            // The saved brand URL is written only when the brand block exists. With hasBrands
            // false it keeps its earlier value.
            savedBrandsUrl = currentBrandsUrl;
        }
        // Если есть блок категорий
        if (hasCatalog) {
            for (Category eachCategory : catalogSource) {
                savedCatalog.add(eachCategory);
            }
            catalogLayoutState = ((RecyclerView) binding.catalogList).getLayoutManager() != null ? ((RecyclerView) binding.catalogList).getLayoutManager().onSaveInstanceState() : null;
            savedState.putParcelable("SUBCATALOG_CATALOG", catalogLayoutState);
            savedCatalogUrl = currentCatalogUrl;
        }
        // The lists sit inside one NestedScrollView, so the page position is this vertical offset,
        // not a list position. restoreScrollPosition uses it.
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", ((NestedScrollView) binding.scrollView).getScrollY());
    }

    // Возвращаем данные
    @Override
    public void onResume() {
        super.onResume();
        // A non-zero size means a pause or stop has written here since the last clear. On a first
        // showing nothing is restored, and the clears below do nothing.
        if (savedState.size() != 0) {
            // Read before the URL checks, so the offset is applied by restoreScrollPosition even
            // when only the brand or category block is restored.
            scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION");
            // onViewCreated has already rebuilt currentProductsUrl, so equality means the same
            // category, location, sort and filters. Otherwise the products part is left for the
            // new request.
            if (savedProductsUrl.equals(currentProductsUrl)) {
                productsLayoutState = savedState.getParcelable("SUBCATALOG_PRODUCTS");
                totalProductCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
                // Stored in a local that is never read afterwards; AppConstants.requestFlag itself
                // is left unchanged here.
                boolean appFlag = AppConstants.requestFlag;
                AppConstants.currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_BANNER_COUNT");
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");
                // Rows kept means the list is rebuilt from savedProducts. No rows means the empty
                // message is shown instead.
                if (!savedProducts.isEmpty()) {
                    setupProductsList();
                    RecyclerView.LayoutManager productsManager = ((RecyclerView) binding.productsList).getLayoutManager();
                    if (productsManager != null) {
                        // Restored after setupProductsList has set the adapter and layout manager,
                        // so the saved state is applied to the manager now attached to the list.
                        productsManager.onRestoreInstanceState(productsLayoutState);
                    }
                }
                else {
                    showEmptyState();
                }
            }
            // Restoring the brand block needs both the switch and a matching URL; the filter name
            // and title come back only when brands were kept.
            if (hasBrands && savedBrandsUrl.equals(currentBrandsUrl)) {
                brandsLayoutState = savedState.getParcelable("SUBCATALOG_BRANDS");
                if (!savedBrands.isEmpty()) {
                    binding.brandsTitle.setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.brandsList).setVisibility(View.VISIBLE);
                    brandsFilterName = savedState.getString("SUBCATALOG_BRANDS_FILTER_NAME");
                    brandsFilterTitle = savedState.getString("SUBCATALOG_BRANDS_FILTER_Title");
                    setupBrandsList();
                    RecyclerView.LayoutManager brandsManager = ((RecyclerView) binding.brandsList).getLayoutManager();
                    if (brandsManager != null) {
                        brandsManager.onRestoreInstanceState(brandsLayoutState);
                    }
                }
            }
            if (hasCatalog && savedCatalogUrl.equals(currentCatalogUrl)) {
                catalogLayoutState = savedState.getParcelable("SUBCATALOG_CATALOG");
                if (!savedCatalog.isEmpty()) {
                    // More than six categories shows the underlined "show all" link. For example,
                    // 7 kept categories show it and 6 do not.
                    if (savedCatalog.size() > 6) {
                        ((TextView) binding.catalogShowAll).setVisibility(View.VISIBLE);
                        ((TextView) binding.catalogShowAll).setPaintFlags(((TextView) binding.catalogShowAll).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    }
                    ((LinearLayoutCompat) binding.catalogBlock).setVisibility(View.VISIBLE);
                    setupCatalogList();
                    RecyclerView.LayoutManager catalogManager = ((RecyclerView) binding.catalogList).getLayoutManager();
                    if (catalogManager != null) {
                        catalogManager.onRestoreInstanceState(catalogLayoutState);
                    }
                }
            }
        }
        // Clearing after every resume means a later resume with no pause in between restores
        // nothing stale. Because onPause appends, it also stops the static lists from holding rows
        // twice.
        savedState.clear();
        savedProducts.clear();
        savedBrands.clear();
        savedCatalog.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        // getActivity may be null or another activity type, so the loader is hidden only when a
        // MainActivity is attached.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (requestQueue != null) {
            // Cancels queued and running requests by tag. The product tag is set in
            // createProductsRequest and the brand tag where the brand request is built.
            requestQueue.cancelAll("subcatalog-products");
        }
        requestQueue.cancelAll("subcatalog-brands");
        if (requestQueue != null) {
            requestQueue.cancelAll("subcatalog-catalog");
        }
        // The cancelled page request is no longer loading, so paging can resume after a restart.
        savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.attachFragmentHandlers((LinearLayoutCompat) binding.root);
        // These fields live on the fragment, so a view recreated from the back stack would keep
        // old values. They are reset before any URL or list is built.
        isLoading = true;
        isFirstLoad = true;
        totalProductCount = 0;
        pageCount = 0;
        currentPage = 1;
        perPage = 20;
        productsLoaded = false;
        brandsLoaded = false;
        catalogLoaded = false;
        filtersChanged = false;
        scrollPosition = 0;
        // Проверяем, если перейдет на Каталог, то открываем его вместо этого
        String currentSection = MainActivity.currentSection;
        // MainActivity keeps these static fragment fields. Their values here follow
        // isVisualMenuEnabled.
        MainActivity.defaultFragment = new SubCatalogFragment4();
        if (isVisualMenuEnabled) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else {
            MainActivity.emptyFragment = new SubCatalogFragment4();
        }
        // The queue comes from the application context, so it outlives this fragment. That is why
        // the listener and tagged requests are removed or cancelled in onDestroyView and onStop.
        requestQueue = QueueProvider.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity activity1 = getActivity();
        MainActivity mainActivity1 = activity1 instanceof MainActivity ? (MainActivity) activity1 : null;
        if (mainActivity1 != null) {
            mainActivity1.selectTab("Catalog", isAdded());
        }
        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        ToolbarController toolbar = mainActivity2 != null ? mainActivity2.getFarmBar() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            // The filter control is visible only when the parent back stack has at least one
            // entry.
            toolbar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.title.setText(selectedCategoryName);
        }
        if (toolbar != null) {
            toolbar.searchVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortOrder = 1;
        }
        // The back callback is tied to the view lifecycle owner, so it is dropped with the view,
        // and it is added only when there is a back stack entry to go back to.
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                if (isVisualMenuEnabled) {
                    MainActivity.emptyFragment = new AltCatalogFragment();
                }
                BackNavigationTask callback = new BackNavigationTask(17, this);
                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
                if (toolbar != null) {
                    toolbar.filterBar.setOnClickListener(new OptionClickListener(this, 3));
                }
            }
        }
        if (toolbar != null) {
            // The toolbar flags above take effect only when applyViewVisibility is called; it is
            // called again at the end of the toolbar setup.
            toolbar.applyViewVisibility(getActivity(), this);
        }
        loadCounter = 0;
        // Static setting on the product adapter. It is set to 3 before any product list is built.
        ProductListAdapter.bannerInterval = 3;
        final Integer sortTitleId = AppConstants.sortTitleId;
        String userId = AppUtils.getTokenId(requireActivity());
        int insertedLength = 0;
        // Inserting at text.length() is the same as appending, so each optional parameter below is
        // added to the end in the order of the checks.
        StringBuilder text = new StringBuilder("https://api.shop.example/v2/subcategory-level-"+categoryLevel+"/"+selectedCategoryId+"?location="+sortTitleId+"&page=1&token="+userId+"&groupGift=1");
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            insertedLength = 0;
            String street_kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            text.insert(text.length(), "&kladrId=" + street_kladrId);
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            insertedLength = text.length();
            String drugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            text.insert(insertedLength, "&drugstoreId=" + drugstoreId);
        }
        // Если пользователь совершал сортировку, то добавляем её параметры к ссылке
        if (!AppConstants.priceFilter.equals("")) {
            insertedLength = text.length();
            text.insert(insertedLength, "&orderBy="+AppConstants.priceFilter);
        }
        if (!AppConstants.ratingFilter.equals("")) {
            insertedLength = text.length();
            text.insert(insertedLength, "&orderDir="+AppConstants.ratingFilter);
        }
        // Если пользователь совершил фильтрацию по цене, то к ссылке
        // добавляем два значения минимальной и максимальной цен
        if (AppConstants.selectedSortIndex != -1) {
            insertedLength = text.length();
            text.insert(insertedLength, "&minPrice="+AppConstants.selectedSortIndex);
        }
        if (AppConstants.selectedFilterIndex != -1) {
            insertedLength = text.length();
            text.insert(insertedLength, "&maxPrice="+AppConstants.selectedFilterIndex);
        }
        // Если пользователь совершил фильтрацию по параметрам какого-либо блока, то его в виде массива передаём в ссылку
        if (!AppConstants.selectedItems.isEmpty()) {
            // Each selected Filter adds one key/value pair. Two items with key 7 and values 3 and
            // 9 give "&filters[7][]=3&filters[7][]=9", which the server reads as an array.
            for (int i=0; i<AppConstants.selectedItems.size(); i++) {
                insertedLength = text.length();
                text.insert(insertedLength, "&filters["+((Filter) AppConstants.selectedItems.get(i)).key+"][]="+((Filter) AppConstants.selectedItems.get(i)).value);
            }
        }
        productsUrl = text.toString();
        currentProductsUrl = productsUrl;
        // The banner request is sent only when the product URL differs from the saved one. Coming
        // back to the same listing does not ask again.
        if (!savedProductsUrl.equals(currentProductsUrl)) {
            boolean added = isAdded();
            int banner = 4;
            FragmentActivity hostActivity = requireActivity();
            requestQueue.add(AppUtils.buildBannerCountRequest(added, banner, hostActivity, selectedCategoryId, categoryLevel, 192));
        }
        // Created here and attached in setupProductsList. onResume restores the saved layout state
        // onto this manager.
        productsLayoutManager = new LinearLayoutManager(requireContext());
        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener(new ProductListHandler(this, 2));

        FragmentActivity activity3 = getActivity();
        MainActivity mainActivity3 = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
        ToolbarController toolbar1 = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        if (toolbar1 != null) {
            toolbar1.ratingVisible = true;
        }
        if (toolbar1 != null) {
            TextView textView = toolbar1.sortText;
            textView.setText(AppConstants.relevanceLabel);
        }
        // A DESC rating filter shows the descending icon. ASC, an empty value or anything else
        // shows the ascending one.
        if (AppConstants.ratingFilter.equals("ASC")) {
            if (toolbar1 != null) {
                toolbar1.setSortIcon(R.drawable.sort_asc);
            }
        } else if (AppConstants.ratingFilter.equals("DESC")) {
            if (toolbar1 != null) {
                toolbar1.setSortIcon(R.drawable.sort_desc);
            }
        } else {
            if (toolbar1 != null) {
                toolbar1.setSortIcon(R.drawable.sort_asc);
            }
        }
        ProductSortFragment.sortOrder = "catalogVisualLevel1";
        if (toolbar1 != null) {
            toolbar1.priceRangeRow.setOnClickListener(new OptionClickListener(this, 1));
        }
        if (toolbar1 != null) {
            toolbar1.footerRow.setOnClickListener(new OptionClickListener(this, 2));
        }
        // The applied-filters indicator and its fragment manager and content key are set only when
        // filters are selected.
        if (!AppConstants.selectedItems.isEmpty()) {
            if (toolbar1 != null) {
                toolbar1.filtersAppliedVisible = true;
            }
            if (toolbar1 != null) {
                toolbar1.selectionListener = getParentFragmentManager();
            }
            if (toolbar1 != null) {
                toolbar1.contentKey = this;
            }
        }
        if (toolbar1 != null) {
            toolbar1.applyViewVisibility(getActivity(), this);
        }

        // The brand URL carries only the category, level, location, token, address and drugstore;
        // sort, price and filter values are not sent.
        if (hasBrands) {
            StringBuilder brands = new StringBuilder("https://api.shop.example/v2/brand?categoryId=" + selectedCategoryId + "&categoryLevel=" + categoryLevel + "&location=" + sortTitleId + "&token=" + userId);
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                int i = brands.length();
                String street_kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
                brands.insert(i, "&kladrId=" + street_kladrId);
            }
            if (AppUtils.hasDrugstoreSelected(requireContext())) {
                int i = brands.length();
                String drugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
                brands.insert(i, "&drugstoreId=" + drugstoreId);
            }
            brandsUrl = brands.toString();
            currentBrandsUrl = brandsUrl;
            // Создаём лэйаут для списка всех тэгов по брэндам
            brandsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            // Прогружаем данные с сервера
            if (!savedBrandsUrl.equals(currentBrandsUrl)) {
                // The old brands are dropped before the new request, so the response fills an
                // empty list instead of adding to earlier rows.
                brandsSource.clear();
                savedBrands.clear();

                RequestQueue brandsRequestQueue = this.requestQueue;
                String request = brandsUrl;
                FragmentActivity activity4 = getActivity();
                MainActivity mainActivity4 = activity4 instanceof MainActivity ? (MainActivity) activity4 : null;
                if (mainActivity4 != null) {
                    mainActivity4.showLoading();
                }
                JSONObject requestBody = new JSONObject();
                ProductListHandler listener = new ProductListHandler(this, 5);
                ProductListHandler errorListener = new ProductListHandler(this, 6);
                Request request1 = new JsonObjectRequest(Request.Method.GET, request, requestBody, listener, errorListener);
                // 20-second timeout, no retries, backoff multiplier 1. A slow or failed request
                // goes straight to the error listener.
                request1.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                request1.setTag("subcatalog-brands");
                brandsRequestQueue.add(request1);
            }
        }
        // Only the URL and layout manager are set up here; this method adds no category request to
        // the queue.
        if (hasCatalog) {
            StringBuilder catalog = new StringBuilder("https://api.shop.example/v2/category/" + selectedCategoryId + "?visualMenu=true&location=" + sortTitleId + "&token=" + userId);
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                int i = catalog.length();
                String street_kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
                catalog.insert(i, "&kladrId=" + street_kladrId);
            }
            if (AppUtils.hasDrugstoreSelected(requireContext())) {
                int i = catalog.length();
                String drugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
                catalog.insert(i, "&drugstoreId=" + drugstoreId);
            }
            catalogUrl = catalog.toString();
            currentCatalogUrl = catalogUrl;
            // Создаём лэйаут для списка всех тэгов списка категорий
            catalogLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        // Когда все запросы на странице завершены
        requestEventListener = new DispatchingHandler(2, this);
        // Registered last, after the requests of this view have been added.
        requestQueue.addRequestEventListener(requestEventListener);
    }

    /**
     * Blanking the URLs makes the next onPause store empty keys. These cannot match a URL rebuilt
     * by onViewCreated, so the failed load is not restored later. The toast is shown only while
     * the fragment is attached.
     */
    public void showRequestError() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            savedProductsUrl = "";
            currentProductsUrl = "";
            brandsUrl = "";
            currentBrandsUrl = "";
            catalogUrl = "";
            currentCatalogUrl = "";
            Toast.makeText(getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when no offset is pending. Zeroing scrollPosition before scrolling keeps later
     * calls, such as those for next pages, from jumping back.
     */
    public void restoreScrollPosition() {
        if (scrollPosition != 0) {
            if (isAdded()) {
                if (resetScrollOnLoad) {
                    ((NestedScrollView) binding.scrollView).scrollTo(0, 0);
                    resetScrollOnLoad = false;
                    scrollPosition = 0;
                } else {
                    int targetY = scrollPosition;
                    scrollPosition = 0;
                    NestedScrollView scrollView = (NestedScrollView) binding.scrollView;
                    // The scroll runs once, just before the next draw, when the newly set list has
                    // been laid out and the scroll view is tall enough to reach targetY.
                    OneShotPreDrawListener.add(scrollView, new TaskRunnable5(scrollView, this, targetY, 6));
                }
            }
        }
    }

    /**
     * Shows the loader and sets isLoading before returning the request; the caller adds it to the
     * queue. The tag lets onStop cancel it.
     */
    public JsonRequest createProductsRequest(String productsUrl) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        isLoading = true;
        ProductListHandler listener = new ProductListHandler(this, 3);
        ProductListHandler errorListener = new ProductListHandler(this, 4);
        JsonRequest request = new JsonRequest(productsUrl, this, listener, errorListener, 26);
        boolean appFlag = AppConstants.requestFlag;
        // Same policy as the brand request: 20-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        request.setTag("subcatalog-products");
        return request;
    }

    /**
     * Hides the list and its header and shows a fixed message asking the user to change the
     * filters.
     */
    public void showEmptyState() {
        binding.emptyMessage.setVisibility(View.VISIBLE);
        binding.emptyMessage.setText("Не найдено ни одного товара. Измените параметры фильтров.");
        ((RecyclerView) binding.productsList).setVisibility(View.GONE);
        binding.productsHeader.setVisibility(View.GONE);
    }

    public void setupBrandsList() {
        // Saved rows are copied only into an empty live list, so a list already filled by a
        // response is not doubled.
        if (!savedBrands.isEmpty() && brandsSource.isEmpty()) {
            for (Brand eachBrand : savedBrands) {
                brandsSource.add(eachBrand);
            }
        }
        brandsAdapter = new MultiTypeAdapter(brandsSource, new ServiceAdapter(5, this), requireContext());
        ((RecyclerView) binding.brandsList).setLayoutManager(brandsLayoutManager);
        ((RecyclerView) binding.brandsList).setAdapter(brandsAdapter);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.big_margin);
        // Old decorations are removed before adding the spacing, so repeated setups do not stack
        // gaps.
        AppUtils.removeItemDecorations((RecyclerView) binding.brandsList);
        ((RecyclerView) binding.brandsList).addItemDecoration(new SpacingDecoration(spaceSize, spaceSize, 2));
    }

    public void setupCatalogList() {
        if (!savedCatalog.isEmpty() && catalogSource.isEmpty()) {
            for (Category eachCategory : savedCatalog) {
                catalogSource.add(eachCategory);
            }
        }
        ((TextView) binding.catalogShowAll).setOnClickListener(new OptionClickListener(this, 0));

        // A new adapter is built over catalogSource on each call, so the list shows whatever
        // catalogSource holds at that moment.
        catalogAdapter = new CatalogAdapter(catalogSource, new ProxyWrapper(this, false), requireContext(), true, true);
        ((RecyclerView) binding.catalogList).setLayoutManager(catalogLayoutManager);
        ((RecyclerView) binding.catalogList).setAdapter(catalogAdapter);
        AppUtils.removeItemDecorations((RecyclerView) binding.catalogList);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.medium_alt_margin);
        int lastPosition = getResources().getDimensionPixelSize(R.dimen.big_margin);
        ((RecyclerView) binding.catalogList).addItemDecoration(new SpacingItemDecoration(spaceSize, lastPosition));
    }

    public void setupProductsList() {
        if (!savedProducts.isEmpty() && productsSource.isEmpty()) {
            for (Product eachProduct : savedProducts) {
                productsSource.add(eachProduct);
            }
        }
        ConfigurableDispatcher shop = new ConfigurableDispatcher(5, this);
        productsAdapter = new ProductListAdapter(productsSource,
                shop, requireActivity(), requireContext(), getParentFragmentManager(),
                requireActivity().getSupportFragmentManager(), 0);
        ((RecyclerView) binding.productsList).setLayoutManager(productsLayoutManager);
        // Decorations are cleared first, so calling this again for later pages or a restore does
        // not add spacing twice.
        AppUtils.removeItemDecorations((RecyclerView) binding.productsList);
        ((RecyclerView) binding.productsList).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        ((RecyclerView) binding.productsList).setAdapter(productsAdapter);
        // From here on isFirstLoad is false. The saved offset can be applied now, because the list
        // has its adapter.
        isFirstLoad = false;
        restoreScrollPosition();
    }

    /**
     * Replaces this screen with a new instance. The URLs are blanked first, so onPause saves empty
     * keys and the new instance requests everything again instead of restoring.
     */
    public void openVisualLevelOne() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            savedProductsUrl = "";
            currentProductsUrl = "";
            brandsUrl = "";
            currentBrandsUrl = "";
            catalogUrl = "";
            currentCatalogUrl = "";
            AppUtils.replaceFragment(getParentFragmentManager(), new SubCatalogFragment4(), "SubCatalogVisualLevel1Fragment");
        }
    }

    /** The sub-catalog's list steps under the names that its responses (ProductListHandler) call. */
    public void showCategories() {
        setupCatalogList();
    }

    public void showProducts() {
        setupProductsList();
    }

    public void showNoProducts() {
        showEmptyState();
    }

    public void showBrands() {
        setupBrandsList();
    }
}
