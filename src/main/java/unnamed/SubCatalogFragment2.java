/*
 * Shows a promo page's product list and, when hasBrands is set, a horizontal brand list, both
 * loaded with Volley requests. The lists, paging counters and scroll position are kept in static
 * fields so they survive the view being destroyed and rebuilt. onViewCreated resets the per-view
 * counters and sets up the host toolbar. It then builds the brand and product request URLs and
 * sends a request only when a URL differs from the one saved at the last pause. onPause copies
 * items, layout-manager states and paging values into the static store; onResume restores them
 * when the saved URLs still match and then empties the store. onStop cancels pending requests by
 * tag, and onRequestError and navigateToLevel2 blank the URL keys so the next view refetches.
 */
package unnamed;
import app.core.UrlBuilder;
import app.callbacks2.JsonPostRequest;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import com.android.volley.Request;

public final class SubCatalogFragment2 extends BaseFragment {
   /**
    * Static values read in onViewCreated: the title goes to the toolbar title, the subtitle
    * becomes the toolbar's sort key, and promoId is the id parameter of both request URLs.
    */
   public static String toolbarSubtitle = "";
   public static String promoId = "";
   public static String toolbarTitle = "";
   /**
    * When false, no brand URL is built, and brands are neither saved in onPause nor restored in
    * onResume, so only products are shown.
    */
   public static boolean hasBrands;
   /**
    * Layout-manager states from the last pause; onResume reads them back from savedState before
    * restoring the list managers.
    */
   public static Parcelable productsLayoutState;
   public static Parcelable brandsLayoutState;
   // Kept across instances so lists, paging and scroll survive leaving and returning to the screen.
   public static final Bundle savedState = new Bundle();
   /**
    * Item copies made in onPause; setupProducts and setupBrands move them into the instance lists
    * only when those lists are empty, and onResume clears them afterwards.
    */
   public static final ArrayList savedProducts = new ArrayList();
   public static final ArrayList savedBrands = new ArrayList();
   /**
    * URL keys from the last pause. onViewCreated compares them with freshly built keys to choose
    * between reusing saved data and sending a new request.
    */
   public static String savedProductsUrl = "";
   public static String savedBrandsUrl = "";
   public FilterViews binding;
   /**
    * Paging counters; onViewCreated resets them to page 1, 0 pages, 20 per page and 0 total, and
    * onResume overwrites them from savedState when the product URL is unchanged.
    */
   public int currentPage = 1;
   public int pageCount;
   public int perPage = 20;
   public RequestQueue requestQueue;
   public int scrollPosition;
   public int totalCount;
   /**
    * Set to true in onViewCreated and again by createProductsRequest before each products request.
    */
   public boolean isLoading = true;
   public boolean firstLoad = true;
   /**
    * The key fields hold the URL a list was loaded for and are compared against the saved keys;
    * onRequestError and navigateToLevel2 set them to empty.
    */
   public String productsUrlKey = "";
   public String productsUrl = "";
   public String brandsUrlKey = "";
   public String brandsUrl = "";
   public final ArrayList productItems = new ArrayList();
   public final ArrayList brandItems = new ArrayList();
   public ProductListAdapter productsAdapter;
   public MultiTypeAdapter brandsAdapter;
   public LinearLayoutManager brandsLayoutManager;
   public LinearLayoutManager productsLayoutManager;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is valid only until onDestroyView drops it; onPause, onResume and the setup
      // methods dereference it and assume the view still exists.
      this.binding = FilterViews.inflate(inflater, container);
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
      // Appends to savedProducts; onResume empties that list after every resume, so each pause
      // starts from an empty copy.
      Iterator productIterator = this.productItems.iterator();

      while (productIterator.hasNext()) {
         Object item = productIterator.next();
         Product product = (Product) item;
         savedProducts.add(product);
      }

      RecyclerView.LayoutManager productsManager = ((RecyclerView) this.binding.productsList).getLayoutManager();
      Parcelable brandsState = null;
      Parcelable productsState;
      // With no layout manager attached, a null state is saved.
      if (productsManager != null) {
         productsState = productsManager.onSaveInstanceState();
      } else {
         productsState = null;
      }

      productsLayoutState = productsState;
      Bundle state = savedState;
      state.putParcelable("SUBCATALOG_PRODUCTS", productsState);
      state.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", this.totalCount);
      state.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", this.pageCount);
      state.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", this.currentPage);
      state.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", this.perPage);
      state.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", this.isLoading);
      // Saving the key lets onViewCreated skip the network request when the rebuilt URL is the
      // same.
      savedProductsUrl = this.productsUrlKey;
      // Brand state is saved only for pages with brands, which matches the hasBrands check in
      // onResume.
      if (hasBrands) {
         Iterator brandIterator = this.brandItems.iterator();

         while (brandIterator.hasNext()) {
            Object item = brandIterator.next();
            Brand brand = (Brand) item;
            savedBrands.add(brand);
         }

         RecyclerView.LayoutManager brandsManager = ((RecyclerView) this.binding.brandsList).getLayoutManager();
         if (brandsManager != null) {
            brandsState = brandsManager.onSaveInstanceState();
         }

         brandsLayoutState = brandsState;
         state.putParcelable("SUBCATALOG_BRANDS", brandsState);
         savedBrandsUrl = this.brandsUrlKey;
      }

      // Scroll offset of the outer NestedScrollView. onResume reads it back into scrollPosition,
      // and setupProducts posts a runnable on the scroll view only when it is non-zero.
      state.putInt("SUBCATALOG_SCROLL_POSITION", ((NestedScrollView) this.binding.scrollView).getScrollY());
   }

   @Override
   public final void onResume() {
      super.onResume();
      Bundle state = savedState;
      // A non-empty bundle means something was stored since the last resume, either by onPause or
      // by the flag onStop writes.
      int size = state.size();
      ArrayList brands = savedBrands;
      ArrayList products = savedProducts;
      if (size != 0) {
         this.scrollPosition = state.getInt("SUBCATALOG_SCROLL_POSITION");
         // The saved lists are only reused while the request URLs are unchanged.
         if (Intrinsics.areEqual(savedProductsUrl, this.productsUrlKey)) {
            productsLayoutState = state.getParcelable("SUBCATALOG_PRODUCTS");
            this.totalCount = state.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
            this.pageCount = state.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
            this.currentPage = state.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
            this.perPage = state.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
            this.isLoading = state.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");
            // An empty saved list under a matching URL counts as a loaded page with no products,
            // so the empty message is shown instead of an adapter.
            if (products.isEmpty()) {
               this.showEmptyProducts();
            } else {
               this.setupProducts();
               RecyclerView.LayoutManager productsManager = ((RecyclerView) this.binding.productsList).getLayoutManager();
               if (productsManager != null) {
                  productsManager.onRestoreInstanceState(productsLayoutState);
               }
            }
         }

         // Brands are restored only when the page has brands, the URL matches, and the saved list
         // is non-empty; otherwise the brand title and list keep their layout visibility.
         if (hasBrands && Intrinsics.areEqual(savedBrandsUrl, this.brandsUrlKey)) {
            brandsLayoutState = state.getParcelable("SUBCATALOG_BRANDS");
            if (!brands.isEmpty()) {
               this.binding.brandsTitle.setVisibility(0);
               ((RecyclerView) this.binding.brandsList).setVisibility(0);
               this.setupBrands();
               RecyclerView.LayoutManager brandsManager = ((RecyclerView) this.binding.brandsList).getLayoutManager();
               if (brandsManager != null) {
                  brandsManager.onRestoreInstanceState(brandsLayoutState);
               }
            }
         }
      }

      // Everything saved is consumed here whether or not it was used, so a later resume without a
      // new pause finds nothing to restore. The URL keys are kept for the comparison in
      // onViewCreated.
      state.clear();
      products.clear();
      brands.clear();
   }

   @Override
   public final void onStop() {
      super.onStop();
      FragmentActivity hostActivity = this.getActivity();
      MainActivity mainActivity;
      if (hostActivity instanceof MainActivity) {
         mainActivity = (MainActivity) hostActivity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.hideLoading();
      }

      // Cancelling by the tags set on each request stops responses from being delivered after the
      // fragment has stopped.
      RequestQueue queue = this.requestQueue;
      if (queue != null) {
         queue.cancelAll("promocode-promo-brands");
      }

      queue = this.requestQueue;
      if (queue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("queue");
         throw null;
      }

      queue.cancelAll("promocode-promo-products");
      // The cancelled page request is no longer loading, so paging can resume after a restart.
      savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
      AppUtils.attachFragmentHandlers(root);
      // Counters are reset on every view creation; onResume, which runs afterwards, restores saved
      // values when the URL is unchanged.
      this.isLoading = true;
      this.firstLoad = true;
      this.totalCount = 0;
      this.pageCount = 0;
      this.currentPage = 1;
      this.perPage = 20;
      this.scrollPosition = 0;
      String currentSection = MainActivity.currentSection;
      MainActivity.defaultFragment = new SubCatalogFragment2();
      Context applicationContext = this.requireActivity().getApplicationContext();
      // Obtained with the application context; onStop and both fetch branches below throw if this
      // queue is unset.
      this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
      FragmentActivity hostActivity = this.getActivity();
      MainActivity mainActivity;
      if (hostActivity instanceof MainActivity) {
         mainActivity = (MainActivity) hostActivity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.hideLoading();
      }

      FragmentActivity tabHost = this.getActivity();
      MainActivity tabActivity;
      if (tabHost instanceof MainActivity) {
         tabActivity = (MainActivity) tabHost;
      } else {
         tabActivity = null;
      }

      if (tabActivity != null) {
         // The Catalog tab is highlighted whenever this screen's view is created.
         tabActivity.selectTab("Catalog", this.isAdded());
      }

      FragmentActivity toolbarHost = this.getActivity();
      MainActivity toolbarActivity;
      if (toolbarHost instanceof MainActivity) {
         toolbarActivity = (MainActivity) toolbarHost;
      } else {
         toolbarActivity = null;
      }

      ToolbarController toolbar;
      if (toolbarActivity != null) {
         toolbar = toolbarActivity.getToolbarController();
      } else {
         toolbar = null;
      }

      // Toolbar flags are set in this order and only pushed to the views by applyViewVisibility at
      // the end. Every step is skipped when the host is not MainActivity.
      if (toolbar != null) {
         toolbar.resetState();
      }

      if (toolbar != null) {
         // The filter is visible only while child fragments are on the back stack.
         toolbar.filterVisible = this.getChildFragmentManager().getBackStackEntryCount() != 0;
      }

      if (toolbar != null) {
         toolbar.sortVisible = true;
      }

      if (toolbar != null) {
         toolbar.titleVisible = true;
      }

      if (toolbar != null) {
         toolbar.title.setText(toolbarTitle);
      }

      if (toolbar != null) {
         toolbar.searchVisible = true;
      }

      if (toolbar != null) {
         toolbar.sortOrder = 2;
      }

      if (toolbar != null) {
         toolbar.sortKey = toolbarSubtitle;
      }

      // Only while attached does the filter bar get a click handler and the filter stay hidden
      // with an empty child back stack.
      if (this.isAdded()) {
         if (this.getChildFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
            toolbar.filterVisible = false;
         }

         if (toolbar != null) {
            toolbar.filterBar.setOnClickListener(new ClickDispatcher(10, this));
         }
      }

      if (toolbar != null) {
         toolbar.applyViewVisibility(this.getActivity(), this);
      }

      if (hasBrands) {
         String id = promoId;
         Integer location = AppConstants.sortTitleId;
         String token = AppUtilsKt.getTokenId(this.requireActivity());
         // For promoId "42", sortTitleId 3 and token "t", the query becomes
         // id=42&location=3&token=t. The kladrId and drugstoreId parameters are appended from
         // preferences when a delivery address or a drugstore is set.
         this.brandsUrl = new StringBuilder(UrlBuilder.concat("https://api.shop.example/v2/promo-page/subcategories?id=", id, "&location=", location, "&token="))
                 .append(token).toString();
         if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
            this.brandsUrl = UrlBuilder.concat(this.brandsUrl, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
         }

         if (AppUtilsKt.hasDrugstoreSelected(this.requireContext())) {
            this.brandsUrl = UrlBuilder.concat(this.brandsUrl, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null));
         }

         // The key is fixed here, before any response, so onPause saves exactly the URL this view
         // asked for.
         this.brandsUrlKey = this.brandsUrl;
         this.requireContext();
         // setupBrands throws if this manager is unset, so it is created even when no request is
         // sent and brands come from the saved copy.
         this.brandsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
         // Only a changed URL triggers a fetch. Both brand lists are cleared first so setupBrands
         // cannot copy stale saved brands into the list.
         if (!Intrinsics.areEqual(savedBrandsUrl, this.brandsUrlKey)) {
            this.brandItems.clear();
            savedBrands.clear();
            RequestQueue queue = this.requestQueue;
            if (queue == null) {
               Intrinsics.throwUninitializedPropertyAccessException("queue");
               throw null;
            }

            String url = this.brandsUrl;
            FragmentActivity loadingHost = this.getActivity();
            MainActivity loadingActivity;
            if (loadingHost instanceof MainActivity) {
               loadingActivity = (MainActivity) loadingHost;
            } else {
               loadingActivity = null;
            }

            if (loadingActivity != null) {
               loadingActivity.showLoading();
            }

            // ProductPageListener instances built with codes 1 and 2 are the success and error
            // callbacks of this StringRequest.
            ProductPageListener listener = new ProductPageListener(this, 1);
            ProductPageListener errorListener = new ProductPageListener(this, 2);
            com.android.volley.Request request = new StringRequest(Request.Method.GET, url, listener, errorListener);
            // A 20-second timeout with zero retries and a backoff multiplier of 1, so a failing
            // request reaches the error callback after a single attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
            // The tag is what onStop cancels.
            request.setTag("promocode-promo-brands");
            queue.add(request);
         }
      }

      String id = promoId;
      Integer location = AppConstants.sortTitleId;
      String token = AppUtilsKt.getTokenId(this.requireActivity());
      // Always asks for page 1 with groupGift=1; the same optional kladrId and drugstoreId
      // parameters as the brands URL follow.
      this.productsUrl = UrlBuilder.concat("https://api.shop.example/v2/promo-page/products-view?id=", id, "&location=", location,
              "&page=1&token=", token, "&groupGift=1");
      if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
         this.productsUrl = UrlBuilder.concat(this.productsUrl, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
      }

      if (AppUtilsKt.hasDrugstoreSelected(this.requireContext())) {
         this.productsUrl = UrlBuilder.concat(this.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null));
      }

      this.productsUrlKey = this.productsUrl;
      this.requireContext();
      // setupProducts throws without this manager; the scroll view then gets a ProductPageListener
      // built with code 0 as its scroll-change listener.
      this.productsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
      ((NestedScrollView) this.binding.scrollView).setOnScrollChangeListener(new ProductPageListener(this, 0));
      // As with brands, a changed URL clears both product lists before the first page is
      // requested.
      if (!Intrinsics.areEqual(savedProductsUrl, this.productsUrlKey)) {
         this.productItems.clear();
         savedProducts.clear();
         RequestQueue queue = this.requestQueue;
         if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
         }

         queue.add(this.createProductsRequest(this.productsUrl));
      }
   }

   /**
    * Hides the loading indicator, and while attached blanks the URL keys and shows a long toast.
    * Clearing productsUrlKey and savedProductsUrl forces the next onViewCreated to refetch
    * products. The blank brand key is saved by the next pause, which has the same effect for
    * brands.
    */
   public final void onRequestError() {
      FragmentActivity hostActivity = this.getActivity();
      MainActivity mainActivity;
      if (hostActivity instanceof MainActivity) {
         mainActivity = (MainActivity) hostActivity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.hideLoading();
      }

      if (this.isAdded()) {
         this.productsUrlKey = "";
         savedProductsUrl = "";
         this.brandsUrlKey = "";
         this.brandsUrl = "";
         Toast.makeText(this.getContext(), R.string.error_request_message, 1).show();
      }
   }

   /**
    * Builds but does not enqueue the request; the caller adds it to the queue. Before returning it
    * shows the loading indicator and sets isLoading. Callbacks come from ProductPageListener codes
    * 3 and 4, and the timeout and retry settings are the same as for brands.
    */
   public final JsonRequest createProductsRequest(String url) {
      FragmentActivity hostActivity = this.getActivity();
      MainActivity mainActivity;
      if (hostActivity instanceof MainActivity) {
         mainActivity = (MainActivity) hostActivity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.showLoading();
      }

      this.isLoading = true;
      ProductPageListener listener = new ProductPageListener(this, 3);
      ProductPageListener errorListener = new ProductPageListener(this, 4);
      JsonRequest request = new JsonRequest(url, this, listener, errorListener, 25);
      boolean debug = AppConstants.debug;
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
      request.setTag("promocode-promo-products");
      return request;
   }

   /**
    * Shows a fixed message in place of the product list and hides the list and its title;
    * visibility 0 is VISIBLE and 8 is GONE.
    */
   public final void showEmptyProducts() {
      this.binding.emptyText.setVisibility(0);
      this.binding.emptyText.setText("\u0412 \u0434\u0430\u043d\u043d\u044b\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u043d\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u0434\u0430\u043d\u043e\u0439 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438.");
      ((RecyclerView) this.binding.productsList).setVisibility(8);
      this.binding.productsTitle.setVisibility(8);
   }

   /**
    * Refills brandItems from the saved copy only when brandItems is empty and the copy is not. It
    * then attaches a new adapter over brandItems, the horizontal manager and one spacing
    * decoration. Old decorations are removed first so repeated calls do not stack spacing.
    */
   public final void setupBrands() {
      ArrayList saved = savedBrands;
      boolean empty = saved.isEmpty();
      ArrayList items = this.brandItems;
      if (!empty && items.isEmpty()) {
         Iterator iterator = saved.iterator();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            Brand brand = (Brand) item;
            items.add(brand);
         }
      }

      this.brandsAdapter = new MultiTypeAdapter(items, (BrandClickHost) new ValueHolder(this), this.requireContext());
      RecyclerView brandsList = (RecyclerView) this.binding.brandsList;
      LinearLayoutManager layoutManager = this.brandsLayoutManager;
      if (layoutManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("brandsLinearLayoutManager");
         throw null;
      }

      brandsList.setLayoutManager(layoutManager);
      RecyclerView adapterList = (RecyclerView) this.binding.brandsList;
      MultiTypeAdapter adapter = this.brandsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("brandsAdapter");
         throw null;
      }

      adapterList.setAdapter(adapter);
      int margin = this.getResources().getDimensionPixelSize(R.dimen.big_margin);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.brandsList);
      ((RecyclerView) this.binding.brandsList).addItemDecoration(new SpacingDecoration(margin, margin, 2));
   }

   /**
    * Same refill rule as setupBrands, applied to products. It then attaches a new adapter, the
    * vertical manager and a small-margin spacing decoration, and marks the first load as done.
    */
   public final void setupProducts() {
      ArrayList saved = savedProducts;
      boolean empty = saved.isEmpty();
      ArrayList items = this.productItems;
      if (!empty && items.isEmpty()) {
         Iterator iterator = saved.iterator();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            Product product = (Product) item;
            items.add(product);
         }
      }

      this.productsAdapter = new ProductListAdapter(items, new ProductActionTask(11, this), this.requireActivity(), this.requireContext(),
              this.getChildFragmentManager(), this.requireActivity().getSupportFragmentManager(), 0);
      RecyclerView productsList = (RecyclerView) this.binding.productsList;
      LinearLayoutManager layoutManager = this.productsLayoutManager;
      if (layoutManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productsLinearLayoutManager");
         throw null;
      }

      productsList.setLayoutManager(layoutManager);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.productsList);
      ((RecyclerView) this.binding.productsList)
              .addItemDecoration(new SpacingDecoration(this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
              this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
      RecyclerView adapterList = (RecyclerView) this.binding.productsList;
      ProductListAdapter adapter = this.productsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
         throw null;
      }

      adapterList.setAdapter(adapter);
      this.firstLoad = false;
      // Posting defers the scroll step until after the list has been laid out; a zero position
      // needs no restore.
      if (this.scrollPosition != 0 && this.isAdded()) {
         ((NestedScrollView) this.binding.scrollView).post(new ActionRunnable(18, this));
      }
   }

   /**
    * Hides the loading indicator, and while attached applies the same key reset as onRequestError.
    * Instead of a toast, it opens a SubcatalogFragment in the child fragment manager through
    * AppUtils under the tag shown.
    */
   public final void navigateToLevel2() {
      FragmentActivity hostActivity = this.getActivity();
      MainActivity mainActivity;
      if (hostActivity instanceof MainActivity) {
         mainActivity = (MainActivity) hostActivity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.hideLoading();
      }

      if (this.isAdded()) {
         this.productsUrlKey = "";
         savedProductsUrl = "";
         this.brandsUrlKey = "";
         this.brandsUrl = "";
         AppUtils.openErrorRequestFragment(this.getChildFragmentManager(), new SubcatalogFragment(), "SubCatalogVisualLevel2Fragment");
      }
   }
}
