/*
 * Shows a promo page with two Volley requests. One loads the page's own data (categories, images,
 * title), and the other loads the first page of products. Each request carries a tag, so onStop
 * can cancel it and onResume can send it again. The static savedState, savedProducts and
 * lastRequestUrl outlive any single instance. onPause fills them, and onResume reads them once and
 * then empties them. onViewCreated compares lastRequestUrl with the freshly built products URL and
 * skips the products request when they match. onViewCreated must run before onResume and onStop,
 * because it sets requestQueue, and sendCategoriesRequest sets categoriesRequest.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import app.model.Product;
import app.catalog.PromoPageCallback;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.catalog.PromocodePromoGridLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import com.android.volley.Request;

public final class PromocodePromoFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. onPause, onResume and the setup methods
     * read it, so they must run while the view exists.
     */
    public FragmentPromocodePromoPageBinding binding;

    /**
     * Static and read without being set here. Its value goes into both request URLs and into the
     * toolbar's sortKey.
     */
    public static String promoId = "";
    /**
     * Stays true until setupProducts has shown a list. Together with isLoading, it marks a first
     * products page that is still in flight.
     */
    public boolean firstPage = true;
    public int currentPage = 1;
    public int perPage = 20;
    public int totalCount;
    public int pageCount;
    /**
     * Set to true by createProductsRequest and to false by refresh. It is also overwritten from
     * savedState in onResume.
     */
    public boolean isLoading = true;
    public int scrollPosition;
    public String productsUrl = "";
    /**
     * Layout-manager state of the products list, kept statically so it can be restored after the
     * list is rebuilt in onResume.
     */
    public static Parcelable productsLayoutState;
    public String currentUrl = "";
    /**
     * The list that the products adapter is built on in setupProducts. Filling it here is what the
     * adapter shows.
     */
    public final ArrayList<Product> categoryList = new ArrayList();
    public String title = "Промокод";
    public MultiTypeAdapter categoriesAdapter;
    public ProductListAdapter productsAdapter;
    public LinearLayoutManager productsLayoutManager;
    public RequestQueue requestQueue;
    /**
     * Static, so it survives a new fragment instance. onPause fills it, and onResume clears it
     * after one use; size zero means nothing is pending.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * onPause appends to it, and onResume and onViewCreated empty it. setupProducts copies it into
     * categoryList only when that list is empty.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList();
    /**
     * The products URL whose results are held in savedProducts. An empty string matches no real
     * URL, so the next onViewCreated fetches again.
     */
    public static String lastRequestUrl = "";
    /**
     * Set in onStop when a first page still loading is cancelled. onResume then sends the products
     * request again and resets the flag.
     */
    private boolean productsRequestCancelled;
    /**
     * Kept so onResume can see whether onStop cancelled it and resend it to the same URL.
     */
    private JsonPostRequest categoriesRequest;
    public PromocodePromoGridLayoutManager categoriesGridLayoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_promocode_promo_page, container, false);

        int id = R.id.promo_categories;
        RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (categories != null) {
            id = R.id.promo_image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.promo_image_secondary;
                ShapeableImageView secondaryImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (secondaryImage != null) {
                    id = R.id.promo_page_scroll;
                    NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (scroll != null) {
                        id = R.id.promo_page_warning;
                        TextView warning = (TextView) ViewBindings.findChildViewById(view, id);
                        if (warning != null) {
                            id = R.id.promo_products;
                            RecyclerView products = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (products != null) {
                                id = R.id.promo_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    // The layout's root is a LinearLayoutCompat, and binding is
                                    // built only after all seven child views have been found.
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    binding = new FragmentPromocodePromoPageBinding(root, categories, image, secondaryImage, scroll, warning, products, titleView);

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // When any view is missing, binding stays unset and the missing view is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared after super, so the view is no longer referenced once it is torn down.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Copies the shown products into the static list so that a later onResume can rebuild the
        // list without a network call.
        Iterator iterator = (categoryList.iterator());

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Product product = (Product) item;

            savedProducts.add(product);
        }

        // onPause runs before onDestroyView, so binding is still set here.
        RecyclerView recyclerView = (RecyclerView) binding.promoProducts;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Parcelable state = null;

        // The recycler has no layout manager until setupProducts attaches one. In that case null
        // is saved and later restored as null.
        if (layoutManager != null) {
            state = layoutManager.onSaveInstanceState();
        }
        productsLayoutState = state;

        savedState.putParcelable("SUBCATALOG_PRODUCTS", state);
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage);
        // Marks the saved products and pagination as belonging to the URL now shown. onResume and
        // onViewCreated compare against it.
        lastRequestUrl = currentUrl;
        // A first page still loading is cancelled in onStop, so it doesn't count as fetched.
        if (isLoading && firstPage) {
            lastRequestUrl = "";
        }

        // Stored in savedState, which onResume reads into scrollPosition. setupProducts uses that
        // value to schedule a scroll task.
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", ((NestedScrollView) binding.promoPageScroll).getScrollY());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A non-empty bundle means onPause ran since the last clear, so there is saved state to
        // consider.
        if (savedState.size() != 0) {
            scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION");
            // Saved data is used only for the same products URL. Otherwise it is ignored, yet
            // still cleared below.
            if (Intrinsics.areEqual(lastRequestUrl, currentUrl)) {
                Object obj = savedState.getParcelable("SUBCATALOG_PRODUCTS");
                productsLayoutState = (Parcelable) obj;

                totalCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
                // onPause writes no value under this key, so getBoolean returns its default false
                // and isLoading becomes false here.
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");

                // The same URL with an empty saved list means the last listing had no products.
                // The page then shows the unavailable message instead of an empty list.
                if (!savedProducts.isEmpty()) {
                    ((NestedScrollView) binding.promoPageScroll).setVisibility(View.VISIBLE);
                    ((TextView) binding.promoPageWarning).setVisibility(View.GONE);

                    // Rebuilds the adapter first. The layout state is restored only after the list
                    // has its adapter and layout manager again.
                    setupProducts();

                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.promoProducts).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(productsLayoutState);
                    }
                } else {
                    showPromoUnavailable();
                }
            }
        }

        // Emptied after every resume, so saved state is applied at most once.
        savedState.clear();
        savedProducts.clear();

        // Only a first page cancelled by onStop is resent, using the URL built in onViewCreated.
        // createProductsRequest also shows the loading indicator again.
        if (productsRequestCancelled) {
            productsRequestCancelled = false;
            requestQueue.add(createProductsRequest(productsUrl));
        }
        // Sends the request to the same URL again, replacing categoriesRequest with the new
        // request.
        if (categoriesRequest.isCanceled()) {
            sendCategoriesRequest(requestQueue, categoriesRequest.getUrl());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        String tag;
        FragmentActivity hostActivity = getActivity();
        boolean isMainActivity = hostActivity instanceof MainActivity;
        MainActivity mainActivity = null;

        if (isMainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            // Hides the loading indicator, because the requests that showed it are being cancelled
            // below.
            mainActivity.hideLoading();
        }

        RequestQueue queue = requestQueue;
        tag = "promocode-promo-page-categories";

        if (queue != null) {
            // Volley's cancelAll with a tag cancels every queued or running request carrying that
            // tag, so their listeners are not called.
            queue.cancelAll(tag);
        }

        queue = requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        tag = "promocode-promo-page-products";
        // Set before cancelling, so onResume knows whether the first products page has to be
        // requested again.
        productsRequestCancelled = isLoading && firstPage;
        queue.cancelAll(tag);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity hostActivity;
        MainActivity mainActivity;

        LinearLayoutCompat rootView = (LinearLayoutCompat) this.binding.root;

        // Called on the root view before any state is set.
        AppUtils.attachFragmentHandlers(rootView);

        // Resets the paging fields for every new view. The static fields are left as they are, so
        // saved data can still be reused below.
        isLoading = true;
        firstPage = true;
        totalCount = 0;
        pageCount = 0;
        currentPage = 1;
        perPage = 20;
        scrollPosition = 0;
        productsRequestCancelled = false;

        MainActivity.defaultFragment = new PromocodePromoFragment();

        Context context = this.requireActivity().getApplicationContext();

        // This is the only place requestQueue is assigned. onStop, onResume and the request
        // helpers all rely on it.
        requestQueue = QueueProvider.getInstance(context).getQueue();

        hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            // Passes isAdded() along with the "Catalog" tab name.
            mainActivity.selectTab("Catalog", isAdded());
        }

        hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        ToolbarController toolbar = null;
        if (mainActivity != null) {
            toolbar = mainActivity.getToolbar();
        }
        if (toolbar != null) {
            // The toolbar is reset before this page sets its flags, so flags left by an earlier
            // screen do not carry over.
            toolbar.resetState();
        }

        if (toolbar != null) {
            int backStackEntryCount = getParentFragmentManager().getBackStackEntryCount();
            // The filter button is visible only when the parent fragment manager has a back stack
            // entry.
            toolbar.filterVisible = backStackEntryCount != 0;
        }

        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }

        if (toolbar != null) {
            String title = this.title;
            toolbar.titleView.setText(title);
        }

        if (toolbar != null) {
            toolbar.searchVisible = true;
        }

        if (toolbar != null) {
            toolbar.sortOrder = 2;
        }

        if (toolbar != null) {
            // The toolbar keeps the current promoId as its sortKey.
            toolbar.sortKey = promoId;
        }

        if (this.isAdded()) {
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }

            if (toolbar != null) {
                toolbar.filterButton.setOnClickListener(new ClickListener(11, this));
            }

            // Registered with the view's lifecycle owner, so the dispatcher drops the callback
            // when this view is destroyed.
            BackNavigationTask backCallback = new BackNavigationTask(10, this);
            this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backCallback);
        }

        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }

        String promo = promoId;
        Integer locationId = AppConstants.locationId;
        String token = AppUtils.getTokenId(this.requireActivity());
        // For promoId 7 and location 3, this gives a promo-page URL ending in
        // ?id=7&location=3&token= followed by the user's token.
        String url = new StringBuilder(UrlBuilder.concat("https://api.pharmacy.example/v2/promo-page?id=", promo, "&location=",
                locationId, "&token=")).append(token).toString();

        // The kladr street id from preferences is appended only when a delivery address is set.
        if (AppUtils.hasDeliveryAddress(this.requireContext())) {
            url = UrlBuilder.concat(url, "&kladrId=",
                    PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
        }

        // The drugstore id is appended only when a drugstore is selected. Otherwise the categories
        // URL equals url.
        String categoriesUrl = AppUtils.hasDrugstoreSelected(this.requireContext())
                ? UrlBuilder.concat(url, "&drugstoreId=",
                        PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null))
                : url;

        this.requireContext();
        // The categories grid uses two columns. setupCategories later gives it a span lookup, and
        // it must exist before that method runs.
        this.categoriesGridLayoutManager = new PromocodePromoGridLayoutManager(requireContext(), 2);

        RequestQueue queue = requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            // The indicator shown here is hidden by onStop, showRequestError or refresh.
            mainActivity.showLoading();
        }

        sendCategoriesRequest(queue, categoriesUrl);

        String productsPromo = promoId;
        Integer productsLocationId = AppConstants.locationId;
        String productsToken = AppUtils.getTokenId(this.requireActivity());

        // Always asks for page 1 with groupGift=1. The same optional kladrId and drugstoreId
        // parameters as the categories URL are appended below.
        productsUrl = UrlBuilder.concat("https://api.pharmacy.example/v2/promo-page/products?id=", productsPromo,
                        "&location=", productsLocationId, "&page=1&token=",
                productsToken, "&groupGift=1");

        if (AppUtils.hasDeliveryAddress(this.requireContext())) {
            productsUrl = UrlBuilder.concat(productsUrl, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
        }

        if (AppUtils.hasDrugstoreSelected(this.requireContext())) {
            productsUrl = UrlBuilder.concat(productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null));
        }

        // currentUrl is what the next onPause records in lastRequestUrl.
        currentUrl = productsUrl;

        // products are only requested again when the listing differs from the saved one
        if (!Intrinsics.areEqual(lastRequestUrl, currentUrl)) {
            // Both lists are emptied before fetching, so products from another promo cannot be
            // shown or saved.
            categoryList.clear();
            savedProducts.clear();

            queue = requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            queue.add(createProductsRequest(productsUrl));
        }

        // Vertical, not reversed. setupProducts reads it and stops with an uninitialized-property
        // exception if it is missing.
        this.productsLayoutManager = new LinearLayoutManager(this.requireContext(), 1, false);

        ((NestedScrollView) this.binding.promoPageScroll).setOnScrollChangeListener(new PromoPageCallbacks(this, 0));
    }

    /** Queues the promo page's own request (title, images, categories); onResume sends it again when onStop cancelled it. */
    public final void sendCategoriesRequest(RequestQueue queue, String categoriesUrl) {
        // The request body is an empty JSON object, while the method is GET.
        JSONObject noArguments = new JSONObject();
        PromoPageCallbacks listener = new PromoPageCallbacks(this, 1);
        PromoPageCallbacks errorListener = new PromoPageCallbacks(this, 2);

        JsonPostRequest jsonRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.GET, categoriesUrl, noArguments, listener, errorListener);
        // Uses a 20-second timeout, no retries and a backoff multiplier of 1, so a slow reply ends
        // in the error listener after one attempt.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        jsonRequest.setTag("promocode-promo-page-categories");
        queue.add(jsonRequest);
        // Stored after queueing, so onResume can check isCanceled and reuse getUrl.
        categoriesRequest = jsonRequest;
    }

    public final void showRequestError() {
        MainActivity mainActivity;
        FragmentActivity hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        // When not attached, only the loading indicator is hidden. The URLs stay as they are and
        // no toast is shown.
        if (isAdded()) {
            String string = "";
            currentUrl = string;
            // Clearing both URLs makes the next onViewCreated request products again instead of
            // reusing saved ones.
            lastRequestUrl = string;

            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(getContext(), R.string.error_request_message, 1).show();
        }
    }

    /**
     * Returns the request without queueing it, so callers add it to requestQueue. The loading
     * indicator and isLoading are switched on here, before the request is sent.
     */
    public final JsonRequest createProductsRequest(String url) {
        FragmentActivity activity = getActivity();

        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        isLoading = true;
        PromoPageCallbacks listener = new PromoPageCallbacks(this, 3);
        PromoPageCallbacks errorListener = new PromoPageCallbacks(this, 4);

        JsonRequest request = new JsonRequest(url, this, listener, errorListener, 24);

        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // The tag matches the one that onStop cancels.
        request.setTag("promocode-promo-page-products");
        return request;
    }

    /**
     * Hides the whole scrolling page and shows only the warning text.
     */
    public final void showPromoUnavailable() {
        ((NestedScrollView) binding.promoPageScroll).setVisibility(View.GONE);
        ((TextView) binding.promoPageWarning).setVisibility(View.VISIBLE);

        // A fixed Russian message saying the promotion is not currently active in the user's city.
        String message = "К сожалению, в данный момент акция не действует в Вашем городе.";
        ((TextView) binding.promoPageWarning).setText(message);
    }

    public final void setupCategories(ArrayList arrayList) {
        // The adapter wraps the list it is given.
        this.categoriesAdapter = new MultiTypeAdapter(arrayList, new PromoCategoryOpener(this), requireContext(), 27);

        GridLayoutManager gridLayoutManager = this.categoriesGridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesGridLayoutManager");
            throw null;
        }
        // The span lookup is attached before the layout manager goes to the recycler.
        gridLayoutManager.setSpanSizeLookup(new CategorySpanLookup(this));

        RecyclerView categoriesRecycler = (RecyclerView) this.binding.promoCategories;
        PromocodePromoGridLayoutManager categoriesGridLayoutManager = this.categoriesGridLayoutManager;
        if (categoriesGridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesGridLayoutManager");
            throw null;
        }
        categoriesRecycler.setLayoutManager(categoriesGridLayoutManager);

        categoriesRecycler = (RecyclerView) this.binding.promoCategories;
        MultiTypeAdapter adapter = this.categoriesAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
            throw null;
        }
        categoriesRecycler.setAdapter(adapter);
    }

    public final void setupProducts() {
        ArrayList savedProducts = PromocodePromoFragment.savedProducts;
        boolean empty = savedProducts.isEmpty();
        ArrayList categoryList = this.categoryList;

        // Copies saved products only into an empty list, so a repeated call does not show them
        // twice.
        if (!empty && categoryList.isEmpty()) {
            Iterator iterator = savedProducts.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                Product product = (Product) item;

                categoryList.add(product);
            }
        }

        this.productsAdapter = new ProductListAdapter(categoryList, new ProductActionTask(12, this), requireActivity(),
                requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);

        RecyclerView productsRecycler = (RecyclerView) this.binding.promoProducts;

        LinearLayoutManager layoutManager = this.productsLayoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsLinearLayoutManager");
            throw null;
        }
        productsRecycler.setLayoutManager(layoutManager);

        // Old decorations are removed first, so rebuilding the list does not stack the spacing.
        AppUtils.removeItemDecorations((RecyclerView) this.binding.promoProducts);

        int margin_1 = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        int margin_2 = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        // Uses the same small_margin for both spacing values.
        SpacingDecoration decoration = new SpacingDecoration(margin_1, margin_2, 3);

        ((RecyclerView) this.binding.promoProducts).addItemDecoration(decoration);

        RecyclerView productsRecycler_ = (RecyclerView) this.binding.promoProducts;

        ProductListAdapter adapter = this.productsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
            throw null;
        }
        productsRecycler_.setAdapter(adapter);
        // From here on, onStop no longer marks a cancelled products request for resending, because
        // firstPage is false.
        this.firstPage = false;

        // A saved scroll offset is applied through a posted task, which runs after the view's next
        // layout pass.
        if (this.scrollPosition != 0 && isAdded()) {
            NestedScrollView scrollView = (NestedScrollView) this.binding.promoPageScroll;

            scrollView.post(new FragmentTask(19, this));
        }
    }

    /**
     * Called with the loading state to clear: hides the indicator and stops loading.
     */
    public final void refresh() {
        MainActivity mainActivity;
        FragmentActivity hostActivity = getActivity();
        mainActivity = null;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        isLoading = false;
        if (isAdded()) {
            String initialUrl = "";
            currentUrl = initialUrl;
            // Empty URLs stop any saved products from being reused, so the fragment opened below
            // fetches again.
            lastRequestUrl = initialUrl;
            // Opens the error-request fragment through the parent manager, giving it a new
            // instance of this fragment and the tag name shown.
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new PromocodePromoFragment(),
                    "PromocodePromoPageFragment");
        }
    }
}
