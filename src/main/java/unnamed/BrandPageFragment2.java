/*
 * Shows one brand's products as a paged list and keeps that list across pauses in static holders
 * that outlive any single fragment instance. onViewCreated resets the paging counters and
 * configures the toolbar. It then builds a query URL from the brand slug, location, token, saved
 * address or drugstore and the static filter and sort settings in AppConstants, and queues a
 * tagged Volley request only when that URL differs from the one remembered at the last pause.
 * onPause copies products, layout-manager state and counters into the static holders. onResume
 * restores them when the URL still matches, otherwise refetches or shows the empty message, and
 * then clears the holders.
 */
package unnamed;
import com.android.volley.DefaultRetryPolicy;
import app.cart.dialog.ProductSortFragment;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;

import app.helpers.AppUtilsKt;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class BrandPageFragment2 extends BaseFragment {
   public boolean initialLoad = true;
   public RequestQueue requestQueue;
   /**
    * Static, so it can be set before the fragment is created; onViewCreated reads it as the slug
    * query parameter.
    */
   public static String brandSlug = "";
   public ProductsListBinding binding;
   public LinearLayoutManager productsLayoutManager;
   /**
    * Built in setupRecyclerView over the same products list, so adding to products changes what
    * the adapter shows.
    */
   public ProductListAdapter productsAdapter;
   public int totalCount;
   public int pageCount;
   public int currentPage = 1;
   public int perPage = 20;
   public int scrollPosition;
   /**
    * Set true by createProductsRequest; onPause saves it only when no products have arrived yet.
    */
   public boolean isLoading = true;
   public String requestUrl = "";
   /**
    * The URL in use by this instance; onPause stores it into lastRequestUrl for the next instance
    * to compare against.
    */
   public String currentUrl = "";
   public static String catalogTitle = "";
   public final ArrayList<Product> products = new ArrayList<>();
   /**
    * These static fields are shared by every instance, so a list saved in onPause can be picked up
    * by a new fragment instance in onResume.
    */
   public static Parcelable savedLayoutState;
   public static final Bundle savedState = new Bundle();
   public static final ArrayList<Product> savedProducts = new ArrayList<>();
   /**
    * An empty string means no list is remembered; resetAndReload clears it so the next
    * onViewCreated always fetches.
    */
   public static String lastRequestUrl = "";

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ProductsListBinding.inflate(inflater, container);
      LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Appends to the static list; onResume clears savedProducts after reading it, so each copy
      // is used at most once.
      Iterator iterator = this.products.iterator();

      while (iterator.hasNext()) {
         Product product = (Product) iterator.next();
         savedProducts.add(product);
      }

      RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.productsRecycler).getLayoutManager();
      savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
      savedState.putParcelable("BRANDCATALOG_PRODUCTS", savedLayoutState);
      savedState.putInt("BRANDCATALOG_PRODUCTS_TOTAL_COUNT", this.totalCount);
      savedState.putInt("BRANDCATALOG_PRODUCTS_PAGE_COUNT", this.pageCount);
      savedState.putInt("BRANDCATALOG_PRODUCTS_CURRENT_PAGE", this.currentPage);
      savedState.putInt("BRANDCATALOG_PRODUCTS_PAGINATION_PER_PAGE", this.perPage);
      // Saved as true only when no products arrived, so onResume refetches in that case and
      // restores the list otherwise.
      savedState.putBoolean("BRANDCATALOG_PRODUCTS_IS_LOADING", this.isLoading && this.products.isEmpty());
      lastRequestUrl = this.currentUrl;
      savedState.putInt("BRANDCATALOG_SCROLL_POSITION", ((NestedScrollView) this.binding.scrollView).getScrollY());
   }

   @Override
   public final void onResume() {
      super.onResume();
      // An empty bundle means no onPause ran since the last onResume, for example on first
      // display, so nothing is restored.
      if (!savedState.isEmpty()) {
         this.scrollPosition = savedState.getInt("BRANDCATALOG_SCROLL_POSITION");
         // Restore the saved list only when the same request is shown again.
         if (Objects.equals(lastRequestUrl, this.currentUrl)) {
            savedLayoutState = savedState.getParcelable("BRANDCATALOG_PRODUCTS");
            this.totalCount = savedState.getInt("BRANDCATALOG_PRODUCTS_TOTAL_COUNT");
            this.pageCount = savedState.getInt("BRANDCATALOG_PRODUCTS_PAGE_COUNT");
            this.currentPage = savedState.getInt("BRANDCATALOG_PRODUCTS_CURRENT_PAGE");
            this.perPage = savedState.getInt("BRANDCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
            this.isLoading = savedState.getBoolean("BRANDCATALOG_PRODUCTS_IS_LOADING");
            if (!savedProducts.isEmpty()) {
               this.showResults();
               // Short lists make the adapter's static bannerInterval equal the list length, e.g.
               // 3 saved products give an interval of 3.
               if (savedProducts.size() < 5 && !savedProducts.isEmpty()) {
                  ProductListAdapter.bannerInterval = savedProducts.size();
               }

               // setupRecyclerView copies savedProducts into products and attaches the adapter;
               // the layout state is restored only after that, so it applies to a populated list.
               this.setupRecyclerView();
               RecyclerView.LayoutManager productsLayoutManager = ((RecyclerView) this.binding.productsRecycler).getLayoutManager();
               if (productsLayoutManager != null) {
                  productsLayoutManager.onRestoreInstanceState(savedLayoutState);
               }
            } else if (this.isLoading) {
               // Any earlier request with the same tag is cancelled first, so only one products
               // request is queued from here.
               this.requestQueue.cancelAll("BrandCatalogProducts");
               this.requestQueue.add(this.createProductsRequest(this.currentUrl));
            } else {
               // The saved state shows loading finished with no products, so the empty message is
               // shown without a new request.
               this.showEmptyState();
            }
         }
      }

      // Cleared whether or not the URL matched, so a saved list is never restored twice or into a
      // different query.
      savedState.clear();
      savedProducts.clear();
   }

   @Override
   public final void onStop() {
      super.onStop();
      Object host = this.getActivity();
      // getActivity can be null or another activity type; only a MainActivity gets its loading
      // indicator hidden.
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideLoading();
      }

      RequestQueue queue = this.requestQueue;
      // requestQueue is null if onViewCreated never ran; otherwise every request tagged in
      // createProductsRequest is cancelled so no response arrives after the fragment stops.
      if (queue != null) {
         queue.cancelAll("BrandCatalogProducts");
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
      AppUtils.attachFragmentHandlers(root);
      // Every view creation starts from page 1 with 20 per page and no saved scroll; onResume may
      // overwrite these from the saved bundle.
      this.isLoading = true;
      this.initialLoad = true;
      this.totalCount = 0;
      this.pageCount = 0;
      this.currentPage = 1;
      this.perPage = 20;
      this.scrollPosition = 0;
      Context applicationContext = this.requireActivity().getApplicationContext();
      this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
      MainActivity.emptyFragment = new BrandPageFragment2();
      Object host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideLoading();
      }

      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.selectTab("Catalog", this.isAdded());
      }

      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity) host : null;
      ToolbarController toolbar = activity != null ? activity.getToolbarController() : null;
      if (toolbar != null) {
         toolbar.resetState();
      }

      if (toolbar != null) {
         // The back button appears only when the parent back stack has entries.
         toolbar.backButtonVisible = this.getParentFragmentManager().getBackStackEntryCount() != 0;
      }

      if (toolbar != null) {
         toolbar.sortVisible = true;
      }

      if (toolbar != null) {
         toolbar.titleVisible = true;
      }

      if (toolbar != null) {
         toolbar.titleView.setText(catalogTitle);
      }

      if (toolbar != null) {
         toolbar.searchVisible = true;
      }

      if (toolbar != null) {
         toolbar.sortOrder = 1;
      }

      if (this.isAdded() && this.getParentFragmentManager().getBackStackEntryCount() != 0) {
         BackNavigationTask callback = new BackNavigationTask(1, this);
         // Bound to the view lifecycle owner, so the callback is removed when this view is
         // destroyed.
         this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), callback);
         if (toolbar != null) {
            toolbar.backButton.setOnClickListener(new BrandPageClickListener(this, 2));
         }
      }

      if (toolbar != null) {
         toolbar.applyViewVisibility(this.getActivity(), this);
      }

      String slug = brandSlug;
      Integer location = AppConstants.locationId;
      String token = AppUtilsKt.getTokenId(this.requireActivity());
      // The base query always asks for page 1; the optional parameters below are appended in a
      // fixed order.
      this.requestUrl = "https://api.shop.example/v2/brand/get-products?slug=" + slug + "&location=" + location
            + "&page=1&token=" + token + "&groupGift=1";
      if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
         this.requestUrl = this.requestUrl + "&kladrId=" + PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null);
      }

      if (AppUtilsKt.hasDrugstoreSelected(this.requireContext())) {
         this.requestUrl = this.requestUrl + "&drugstoreId=" + PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null);
      }

      // An empty priceFilter or ratingFilter means no sort, so the orderBy or orderDir parameter
      // is omitted.
      if (!AppConstants.priceFilter.equals("")) {
         this.requestUrl = this.requestUrl + "&orderBy=" + AppConstants.priceFilter;
      }

      if (!AppConstants.ratingFilter.equals("")) {
         this.requestUrl = this.requestUrl + "&orderDir=" + AppConstants.ratingFilter;
      }

      int minPrice = AppConstants.selectedSortIndex;
      // A value of -1 means unset, so the parameter is left out; e.g. 150 adds "&minPrice=150".
      if (minPrice != -1) {
         this.requestUrl = this.requestUrl + "&minPrice=" + minPrice;
      }

      int maxPrice = AppConstants.selectedFilterIndex;
      if (maxPrice != -1) {
         this.requestUrl = this.requestUrl + "&maxPrice=" + maxPrice;
      }

      ArrayList selectedFilters = AppConstants.selectedItems;
      if (!selectedFilters.isEmpty()) {
         int size = selectedFilters.size();

         // Each selected Filter adds one array parameter, e.g. key "color" with value "red" adds
         // "&filters[color][]=red".
         for (int i = 0; i < size; i++) {
            ArrayList filters = AppConstants.selectedItems;
            this.requestUrl = this.requestUrl + "&filters[" + ((Filter) filters.get(i)).key + "][]=" + ((Filter) filters.get(i)).value;
         }
      }

      this.currentUrl = this.requestUrl;
      // onResume runs after onViewCreated; when the URLs match, no request is sent here and
      // onResume restores the saved list instead.
      if (!Objects.equals(lastRequestUrl, this.currentUrl)) {
         this.products.clear();
         savedProducts.clear();
         this.requestQueue.add(this.createProductsRequest(this.requestUrl));
      }

      // Orientation 1 is vertical and the layout is not reversed.
      this.productsLayoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
      ((NestedScrollView) this.binding.scrollView).setOnScrollChangeListener(new ProductsListener(this));
      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity) host : null;
      ToolbarController sortBar = null;
      if (activity != null) {
         sortBar = activity.getToolbarController();
      }

      if (sortBar != null) {
         sortBar.ratingVisible = true;
      }

      if (sortBar != null) {
         sortBar.sortTextView.setText(AppConstants.relevanceLabel);
      }

      String orderDir = AppConstants.ratingFilter;
      // "ASC" shows the ascending icon, "DESC" the descending one, and any other value, including
      // empty, falls back to ascending.
      if (orderDir.equals("ASC")) {
         if (sortBar != null) {
            sortBar.setSortIcon(R.drawable.sort_asc);
         }
      } else if (orderDir.equals("DESC")) {
         if (sortBar != null) {
            sortBar.setSortIcon(R.drawable.sort_desc);
         }
      } else if (sortBar != null) {
         sortBar.setSortIcon(R.drawable.sort_asc);
      }

      ProductSortFragment.sortOrder = "brandPage";
      if (sortBar != null) {
         sortBar.priceRangeButton.setOnClickListener(new BrandPageClickListener(this, 0));
      }

      if (sortBar != null) {
         sortBar.filterListButton.setOnClickListener(new BrandPageClickListener(this, 1));
      }

      // The filters-applied state and the fragment references it needs are set only when at least
      // one filter is selected.
      if (!AppConstants.selectedItems.isEmpty()) {
         if (sortBar != null) {
            sortBar.filtersAppliedVisible = true;
         }

         if (sortBar != null) {
            sortBar.fragmentManager = this.getParentFragmentManager();
         }

         if (sortBar != null) {
            sortBar.contentFragment = this;
         }
      }

      if (sortBar != null) {
         sortBar.applyViewVisibility(this.getActivity(), this);
      }
   }

   /**
    * Clears both URLs and replaces this fragment with a new instance; the empty lastRequestUrl
    * never matches a built URL, so the new instance fetches again.
    */
   public final void resetAndReload() {
      Object host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideLoading();
      }

      // getParentFragmentManager throws when the fragment is not attached, so the replacement only
      // happens while added.
      if (this.isAdded()) {
         this.currentUrl = "";
         lastRequestUrl = "";
         AppUtilsKt.replaceFragment(this.getParentFragmentManager(), new BrandPageFragment2(), "BrandPageFragment");
      }
   }

   /**
    * Shows the loading indicator and marks loading; the same ProductsListener type handles both
    * success and error. Timeout is 20000 ms with 0 retries and a backoff multiplier of 1. The tag
    * lets onResume and onStop cancel it. The caller must add the returned request to the queue.
    */
   public final ApiRequest createProductsRequest(String url) {
      Object host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.showLoading();
      }

      this.isLoading = true;
      ProductsListener listener = new ProductsListener(this);
      ProductsListener errorListener = new ProductsListener(this);
      ApiRequest request = new ApiRequest(url, this, listener, errorListener, 1);
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
      request.setTag("BrandCatalogProducts");
      return request;
   }

   public final void showEmptyState() {
      // 0 is View.VISIBLE and 8 is View.GONE; the list and footer are hidden while the fixed
      // message is shown.
      this.binding.emptyText.setVisibility(0);
      this.binding.emptyText.setText("Не найдено ни одного товара. Измените параметры фильтров.");
      ((RecyclerView) this.binding.productsRecycler).setVisibility(8);
      this.binding.footer.setVisibility(8);
   }

   public final void setupRecyclerView() {
      // Copies only into an empty list, so a list that already holds products is not doubled.
      if (!savedProducts.isEmpty() && this.products.isEmpty()) {
         Iterator iterator = savedProducts.iterator();

         while (iterator.hasNext()) {
            Product product = (Product) iterator.next();
            this.products.add(product);
         }
      }

      this.productsAdapter = new ProductListAdapter(this.products, new ProductActionTask(1, this), this.requireActivity(), this.requireContext(), this.getParentFragmentManager(), this.requireActivity().getSupportFragmentManager(), 0);
      RecyclerView recycler = (RecyclerView) this.binding.productsRecycler;
      recycler.setLayoutManager(this.productsLayoutManager);
      // Existing decorations are removed before one is added, so repeated setup does not stack
      // spacing.
      AppUtils.removeItemDecorations(this.binding.productsRecycler);
      ((RecyclerView) this.binding.productsRecycler).addItemDecoration(new SpacingDecoration(
            this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
            this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
      recycler = (RecyclerView) this.binding.productsRecycler;
      recycler.setAdapter(this.productsAdapter);
      this.initialLoad = false;
      // A non-zero saved scroll is applied through a runnable posted to the scroll view, so it
      // runs after the current layout work.
      if (this.scrollPosition != 0 && this.isAdded()) {
         ((NestedScrollView) this.binding.scrollView).post(new TaskRunnable2(10, this));
      }
   }

   public final void showResults() {
      this.binding.emptyText.setVisibility(8);
      ((RecyclerView) this.binding.productsRecycler).setVisibility(0);
      this.binding.footer.setVisibility(0);
   }
}
