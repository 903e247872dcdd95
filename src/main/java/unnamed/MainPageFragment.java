/*
 * Runs the home page screen in one of two modes, selected by the static restoreEnabled flag. When
 * the flag is false, onViewCreated requests the home slider with a Volley StringRequest. When it
 * is true, it requests a page of promo products and adds a PromoPageLoader that loads more pages
 * on scroll. Static fields hold the page texts and a snapshot of the product list and paging
 * state. onPause writes that snapshot and onResume reads it back when the promo URL is unchanged,
 * then clears it. Every request is tagged "MainPageFragment", so onStop can cancel all of them at
 * once.
 */
package unnamed;
import app.core.UrlBuilder;
import app.model.Product;

import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainPageFragment extends BaseFragment {
    /** The screen's log and back-stack tag. */
    public static final String TAG = "MainPageFragment";
    /**
     * Category path segment used in both the slider URL and the promo URL.
     */
    public static String categoryIdDefault = "0";
    /**
     * URL of the last saved non-empty promo list, or "" after an empty list or returnToCatalog.
     * Comparing it with requestUrl decides whether saved state is reused and whether a new request
     * is skipped.
     */
    public static String lastRequestUrl = "";
    /**
     * mainPageContent and mainPageTitle must be set before onViewCreated runs; if either is null
     * there, it throws an uninitialized-property exception.
     */
    public static String mainPageContent;
    public static String mainPageTitle;
    public static String mainPageWarning;
    /**
     * Selects promo-list mode (true) or home-slider mode (false) for every instance, since it is
     * static.
     */
    public static boolean restoreEnabled;
    public static Parcelable savedListState;
    /**
     * Static so the snapshot outlives this fragment instance and can be read by the next one in
     * onResume.
     */
    public static final Bundle savedState = new Bundle();
    public static final ArrayList savedProducts = new ArrayList();
    public BannerViewBinding binding;
    public int currentPage = 1;
    public boolean firstPage = true;
    public LinearLayoutManager layoutManager;
    /**
     * Set true while a promo page request is in flight (see createPromoRequest).
     */
    public boolean loading = true;
    public int pageCount;
    public final ArrayList pendingProducts;
    /**
     * Page size; reset to 20 on each onViewCreated and restored from the snapshot in onResume.
     */
    public int perPage = 20;
    public ProductListAdapter productsAdapter;
    /** The adapter of the page's product slider, built anew for each slider response (ProductsResponseHandler5). */
    public SectionAdapter mainSliderAdapter;
    /**
     * Products shown by productsAdapter; showProducts fills it from savedProducts only while it is
     * empty.
     */
    public final ArrayList productList = new ArrayList();
    public RequestQueue requestQueue;
    /**
     * URL of the current request; in promo mode it is compared with lastRequestUrl.
     */
    public String requestUrl = "";
    public PromoPageLoader scrollListener;
    public int totalCount;

    public MainPageFragment() {
        new Bundle();
        pendingProducts = new ArrayList();
    }

    /**
     * Inflates the layout and checks each required child in turn. i always holds the ID checked
     * last, so on failure the message names the first missing view and the method returns null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_page, viewGroup, false);
        int i = R.id.main_page_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.main_page_product_warning_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.main_page_products_wrapper;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = R.id.main_page_scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, i);
                    if (nestedScrollView != null) {
                        i = R.id.main_page_slider;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                        if (recyclerView2 != null) {
                            i = R.id.main_page_warning;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                this.binding = new BannerViewBinding((LinearLayoutCompat) inflate, textView, textView2, recyclerView, nestedScrollView, recyclerView2, textView3, 11);
                                return inflate;
                            }
                        }
                    }
                }
            }
        }
        Dispatcher.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here on, so methods that read it must run only while the view
        // exists.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only promo mode takes a snapshot. savedProducts is appended to, not replaced; onResume
        // clears it after use.
        if (restoreEnabled) {
            Iterator it = this.productList.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                savedProducts.add(product);
            }
            RecyclerView.LayoutManager listLayoutManager = ((RecyclerView) this.binding.productsWrapper).getLayoutManager();
            // A list with no layout manager saves a null scroll state.
            savedListState = listLayoutManager != null ? listLayoutManager.onSaveInstanceState() : null;
            savedState.putParcelable("SUBCATALOG_RESULT", savedListState);
            savedState.putInt("SUBCATALOG_RESULT_TOTAL_COUNT", this.totalCount);
            savedState.putInt("SUBCATALOG_RESULT_PAGE_COUNT", this.pageCount);
            savedState.putInt("SUBCATALOG_RESULT_CURRENT_PAGE", this.currentPage);
            savedState.putInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE", this.perPage);
            // An empty list stores "", so the next onResume and onViewCreated see a URL mismatch.
            // Then nothing is restored and a fresh request is made.
            lastRequestUrl = this.productList.isEmpty() ? "" : this.requestUrl;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restoreEnabled) {
            // onViewCreated has already set requestUrl by now, so the snapshot is reused only for
            // the same promo URL. For example, a different drugstoreId in preferences gives a
            // different URL, and the snapshot is dropped.
            if (savedState.size() != 0 && Intrinsics.areEqual(lastRequestUrl, this.requestUrl)) {
                Bundle bundle = savedState;
                savedListState = bundle.getParcelable("SUBCATALOG_RESULT");
                this.totalCount = bundle.getInt("SUBCATALOG_RESULT_TOTAL_COUNT");
                this.pageCount = bundle.getInt("SUBCATALOG_RESULT_PAGE_COUNT");
                this.currentPage = bundle.getInt("SUBCATALOG_RESULT_CURRENT_PAGE");
                this.perPage = bundle.getInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE");
                // onPause stores nothing under this key, and Bundle.getBoolean returns false for
                // an absent key.
                this.loading = bundle.getBoolean("SUBCATALOG_RESULT_IS_LOADING");
                // An empty saved list shows the promo-ended warning instead of an empty list.
                if (!savedProducts.isEmpty()) {
                    showProducts();
                } else {
                    showPromoEnded();
                }
                RecyclerView.LayoutManager listLayoutManager = ((RecyclerView) this.binding.productsWrapper).getLayoutManager();
                if (listLayoutManager != null) {
                    listLayoutManager.onRestoreInstanceState(savedListState);
                }
            }
            // The snapshot is cleared whether or not it matched, so it is used at most once.
            savedState.clear();
            savedProducts.clear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // Cancels every pending request tagged "MainPageFragment", including the slider and promo
        // requests made here.
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            queue.cancelAll("MainPageFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Paging state is reset on every view creation; onResume may overwrite it from the
        // snapshot afterwards.
        AppUtils.attachFragmentHandlers((LinearLayoutCompat) this.binding.root);
        this.loading = true;
        this.firstPage = true;
        this.totalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.perPage = 20;
        Context applicationContext = requireActivity().getApplicationContext();
        // The queue comes from the application context, so it is not tied to this fragment's
        // activity.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Home", isAdded());
        }
        FragmentActivity activity3 = getActivity();
        MainActivity mainActivity3 = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
        ToolbarController toolbar = mainActivity3 != null ? mainActivity3.getToolbarController() : null;
        if (toolbar != null) {
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            String str = mainPageTitle;
            if (str != null) {
                toolbar.titleView.setText(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cMainPageTitle");
                throw null;
            }
        }
        if (toolbar != null) {
            toolbar.attach(getActivity(), this);
        }
        if (isAdded()) {
            // With an empty back stack, the filter action is hidden again after being turned on
            // above.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterButton.setOnClickListener(new ToolbarClickAction(23, this));
            }
        }
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // fails early before any list setup.
        requireContext();
        this.layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        // Slider mode: builds the slider URL and requests it at once, with no comparison to saved
        // state.
        if (!restoreEnabled) {
            String str2 = categoryIdDefault;
            Integer num = AppConstants.sortTitleId;
            String token = AppUtils.getTokenId(requireActivity());
            StringBuilder builder = new StringBuilder(UrlBuilder.concat("https://api.shop.example/v2/home-slider/", str2, "?location=", num, "&token="));
            builder.append(token);
            builder.append("&groupGift=1&type=3");
            String sb = builder.toString();
            // kladrId and drugstoreId are appended only when the user has a delivery address or a
            // selected drugstore; in promo mode the URL is extended the same way.
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                StringBuilder sb2 = new StringBuilder(sb);
                sb2.append("&kladrId=");
                sb2.append(PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
                sb = sb2.toString();
            }
            if (AppUtils.hasDrugstoreSelected(requireContext())) {
                StringBuilder sb3 = new StringBuilder(sb);
                sb3.append("&drugstoreId=");
                sb3.append(PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
                sb = sb3.toString();
            }
            this.requestUrl = sb;
            RequestQueue queue = this.requestQueue;
            if (queue != null) {
                FragmentActivity activity4 = getActivity();
                MainActivity mainActivity4 = activity4 instanceof MainActivity ? (MainActivity) activity4 : null;
                if (mainActivity4 != null) {
                    mainActivity4.showLoading();
                }
                // In the StringRequest constructor, ProductsResponseHandler5 with 0 is the
                // response listener and with 1 is the error listener.
                Request request = new StringRequest(Request.Method.GET, sb, new ProductsResponseHandler5(this, 0), new ProductsResponseHandler5(this, 1));
                // 30-second timeout with no retries and backoff multiplier 1.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                request.setTag("MainPageFragment");
                queue.add(request);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
        }
        // The content text is set even when empty, but the text and scroll view are made visible
        // only for non-empty content.
        TextView textView = (TextView) this.binding.content;
        String str3 = mainPageContent;
        if (str3 != null) {
            textView.setText(str3);
            String str4 = mainPageContent;
            if (str4 != null) {
                if (str4.length() > 0) {
                    ((TextView) this.binding.content).setVisibility(0);
                    ((NestedScrollView) this.binding.scrollView).setVisibility(0);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cMainPageContent");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cMainPageContent");
            throw null;
        }
        // Promo mode: shows the list area and price warning, builds the promo URL and adds a
        // scroll listener for paging.
        if (restoreEnabled) {
            ((RecyclerView) this.binding.productsWrapper).setVisibility(0);
            ((TextView) this.binding.warningPrice).setVisibility(0);
            // The URL is kept in a Ref object that is also passed to PromoPageLoader, so both read
            // the same holder.
            Ref.ObjectRef urlRef = new Ref.ObjectRef();
            String str5 = categoryIdDefault;
            Integer num2 = AppConstants.sortTitleId;
            String token2 = AppUtils.getTokenId(requireActivity());
            StringBuilder sb4 = new StringBuilder(UrlBuilder.concat("https://api.shop.example/v2/promo-products/", str5, "?type=1&location=", num2, "&token="));
            sb4.append(token2);
            sb4.append("&groupGift=1");
            urlRef.element = sb4.toString();
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append((String) urlRef.element);
                sb5.append("&kladrId=");
                sb5.append(PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
                urlRef.element = sb5.toString();
            }
            if (AppUtils.hasDrugstoreSelected(requireContext())) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append((String) urlRef.element);
                sb6.append("&drugstoreId=");
                sb6.append(PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
                urlRef.element = sb6.toString();
            }
            String url = this.requestUrl = (String) urlRef.element;
            // The request is skipped when the URL equals lastRequestUrl; in that case onResume
            // fills the list from the saved snapshot.
            if (!Intrinsics.areEqual(lastRequestUrl, url)) {
                this.productList.clear();
                RequestQueue queue2 = this.requestQueue;
                if (queue2 != null) {
                    queue2.add(createPromoRequest((String) urlRef.element));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }
            RecyclerView recyclerView = (RecyclerView) this.binding.productsWrapper;
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            if (linearLayoutManager != null) {
                // Added on every onViewCreated in promo mode; the listener gets this fragment, the
                // URL holder and the shared layout manager.
                recyclerView.addOnScrollListener(new PromoPageLoader(this, urlRef, linearLayoutManager));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }
        // In slider mode, products from an earlier view of this instance are dropped.
        this.productList.clear();
    }

    /**
     * Builds, but does not enqueue, a promo page request; the caller must add it to requestQueue.
     * It shows the loading indicator and sets loading to true first. Handlers 2 and 3 get the
     * response and the error. The timeout is 20 seconds with no retries, and the tag matches the
     * one onStop cancels.
     */
    public final JsonRequest createPromoRequest(String url) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        this.loading = true;
        JsonRequest request = new JsonRequest(url, this, new ProductsResponseHandler5(this, 2), new ProductsResponseHandler5(this, 3), 18);
        boolean debugMode = AppConstants.debugMode;
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        request.setTag("MainPageFragment");
        return request;
    }

    /**
     * Hides the product list and price note and shows the promo-ended warning text.
     */
    public final void showPromoEnded() {
        ((TextView) this.binding.warningPrice).setVisibility(8);
        ((RecyclerView) this.binding.productsWrapper).setVisibility(8);
        ((TextView) this.binding.warning).setVisibility(0);
        ((TextView) this.binding.warning).setText(getString(R.string.promo_ended_subtitle));
    }

    /**
     * Fills the product list from savedProducts only when productList is empty, so a restore does
     * not add duplicates to loaded items. It builds a new ProductListAdapter on each call and
     * attaches it with the fragment's layout manager. Existing decorations are removed before one
     * SpacingDecoration is added, so repeated calls do not stack spacing. It then clears firstPage
     * and hides the loading indicator. If the list is still empty, it falls back to
     * showPromoEnded.
     */
    public final void showProducts() {
        if (!savedProducts.isEmpty() && this.productList.isEmpty()) {
            Iterator it = savedProducts.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                ArrayList arrayList = this.productList;
                arrayList.add(product);
            }
        }
        this.productsAdapter = new ProductListAdapter(this.productList, new ProductActionTask(7, this), requireActivity(), requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        RecyclerView recyclerView = (RecyclerView) this.binding.productsWrapper;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            AppUtils.removeItemDecorations((RecyclerView) this.binding.productsWrapper);
            ((RecyclerView) this.binding.productsWrapper).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
            ((RecyclerView) this.binding.productsWrapper).setAdapter(this.productsAdapter);
            this.firstPage = false;
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            if (this.productList.isEmpty()) {
                showPromoEnded();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }
    }

    /**
     * Hides loading and, if still attached, clears both URLs and opens the error-request screen
     * with a new MainPageFragment under the "BackFragment" tag. An empty lastRequestUrl never
     * equals a built promo URL, so the new instance does not reuse the old snapshot.
     */
    public final void returnToCatalog() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            this.requestUrl = "";
            lastRequestUrl = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new MainPageFragment(), "BackFragment");
        }
    }
}
