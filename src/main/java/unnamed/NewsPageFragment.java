/*
 * Shows one news item (title, text and image) with a list of products tied to it, loading both
 * over Volley and keeping page state across fragment instances in static fields. onViewCreated
 * sets up the host toolbar and builds the products URL into body. When body differs from PAGE_URL,
 * it clears both product lists and sends the news request. onPause copies the products, the list
 * layout state, counters, texts and scroll offset into savedState and records body in PAGE_URL.
 * onResume restores them only while PAGE_URL still equals body, then empties both static stores.
 * onStop cancels every request tagged "NewsPage".
 */
package unnamed;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.RequestQueue;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import org.json.JSONObject;
import app.helpers.AppUtilsKt;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;

public final class NewsPageFragment extends BaseFragment {
    private static final String PAGE_RESULT_KEY = "NEWS_PAGE_RESULT";
    private static final String PAGE_TOTAL_COUNT_KEY = "NEWS_PAGE_RESULT_TOTAL_COUNT";
    private static final String PAGE_PAGE_COUNT_KEY = "NEWS_PAGE_RESULT_PAGE_COUNT";
    private static final String NEWS_PAGE_RESULT_CURRENT_PAGE = "NEWS_PAGE_RESULT_CURRENT_PAGE";
    private static final String NEWS_PAGE_RESULT_PAGINATION_PER_PAGE = "NEWS_PAGE_RESULT_PAGINATION_PER_PAGE";
    private static final String NEWS_PAGE_RESULT_IS_LOADING = "NEWS_PAGE_RESULT_IS_LOADING";
    private static final String NEWS_PAGE_TITLE = "NEWS_PAGE_TITLE";
    private static final String NEWS_PAGE_CONTENT = "NEWS_PAGE_CONTENT";
    /**
     * The stored key reads "THUMBNAIL" while the constant says IMAGE; only this constant is used
     * for both the put and the get, so they stay in step.
     */
    private static final String NEWS_PAGE_IMAGE = "NEWS_PAGE_THUMBNAIL";
    private static final String NEWS_PAGE_SCROLL_POSITION = "NEWS_PAGE_SCROLL_POSITION";

    // Static state survives fragment recreation so the page can be restored when the user returns to it.
    public static Integer newsId;
    /**
     * Layout manager state taken in onPause; onResume reads it back from savedState before
     * applying it to the products list.
     */
    public static Parcelable savedLayoutState;
    /**
     * Filled in onPause and cleared at the end of every onResume, so it carries data across one
     * pause/resume pair; onResume treats a non-zero size as the sign that something was saved.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * Snapshot of products from onPause; setupProducts copies it back only into an empty products
     * list, and onResume clears it once it has been used.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList<>();
    /**
     * The body URL that savedState belongs to. onViewCreated and onResume compare it with body to
     * choose between reloading and restoring, and reopenFragment empties it.
     */
    public static String PAGE_URL = "";

    public ProductListAdapter productsAdapter;
    public NewsPageBinding binding;
    /**
     * Starts at 1; it is saved and restored through savedState along with perPage.
     */
    public int currentPage = 1;
    public LinearLayoutManager mLinearLayoutManager;
    public final ArrayList<Product> products = new ArrayList<>();
    /**
     * True from the constructor until setupProducts has attached an adapter.
     */
    public boolean ifCreated;
    /**
     * Vertical offset read back in onResume; when it is non-zero, setupProducts posts an
     * ActionRunnable to the scroll view.
     */
    public int scrollPosition;
    public int perPage = 20;
    public String title;
    public String content;
    public String image;
    /**
     * Products URL built in onViewCreated. It also serves as the page identity in the PAGE_URL
     * comparisons and as the URL of the products request.
     */
    public String body = "";
    public int totalCount;
    public int pageCount;
    /**
     * Set true by the constructor and by createProductsRequest, false by reopenFragment, and
     * overwritten from savedState in onResume.
     */
    public boolean hasReachedBottom;
    public RequestQueue queue;
    /**
     * The last news request queued; onResume calls isCanceled on it to detect a cancellation by
     * onStop.
     */
    private JsonRequest newsRequest;

    public NewsPageFragment() {
        ifCreated = true;
        hasReachedBottom = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_page, container, false);
        // Each lookup first stores its id, so the exception at the end names the first missing
        // view; the checks stop at the first null.
        int id = R.id.news_page_image;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.news_page_image);
        if (imageView != null) {
            id = R.id.news_page_products;
            RecyclerView productsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.news_page_products);
            if (productsRecycler != null) {
                id = R.id.news_page_scroll;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.news_page_scroll);
                if (scrollView != null) {
                    id = R.id.news_page_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_page_text);
                    if (textView != null) {
                        id = R.id.news_page_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_page_title);
                        if (titleView != null) {
                            id = R.id.news_page_warning;
                            TextView warningView = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_page_warning);
                            if (warningView != null) {
                                binding = new NewsPageBinding(
                                        (LinearLayoutCompat) rootView, imageView, productsRecycler,
                                        scrollView, textView, titleView, warningView
                                );
                                return (LinearLayoutCompat) this.binding.components;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every binding access below assumes the view exists between onCreateView and this call.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This appends; savedProducts is emptied in onResume, and in onViewCreated when a
        // different page loads.
        for (Product product : products) {
            savedProducts.add(product);
        }
        RecyclerView.LayoutManager productsLayoutManager = ((RecyclerView) this.binding.providers).getLayoutManager();
        // Null when no layout manager is set yet, which is the case before setupProducts has run.
        Parcelable layoutState = productsLayoutManager != null ? productsLayoutManager.onSaveInstanceState() : null;
        savedLayoutState = layoutState;
        savedState.putParcelable(PAGE_RESULT_KEY, layoutState);
        savedState.putInt(PAGE_TOTAL_COUNT_KEY, totalCount);
        savedState.putInt(PAGE_PAGE_COUNT_KEY, pageCount);
        savedState.putInt(NEWS_PAGE_RESULT_CURRENT_PAGE, currentPage);
        savedState.putInt(NEWS_PAGE_RESULT_PAGINATION_PER_PAGE, perPage);
        savedState.putString(NEWS_PAGE_TITLE, title);
        savedState.putString(NEWS_PAGE_CONTENT, content);
        savedState.putString(NEWS_PAGE_IMAGE, image);
        // Marks which page the bundle describes; onResume restores only when the rebuilt body
        // matches it.
        PAGE_URL = body;
        savedState.putInt(NEWS_PAGE_SCROLL_POSITION, ((NestedScrollView) this.binding.seenDispatchers).getScrollY());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // newsRequest is set only by sendNewsRequest. Clearing savedState before the resend makes
        // the restore block below skip, so the new reply fills the page.
        if (newsRequest != null && newsRequest.isCanceled()) {
            // onStop cancelled the news before its answer came, so it is sent again.
            savedState.clear();
            sendNewsRequest(newsId);
        }
        // Restore only when returning to the same page that was saved.
        if (savedState.size() != 0 && Intrinsics.areEqual(PAGE_URL, body)) {
            scrollPosition = savedState.getInt(NEWS_PAGE_SCROLL_POSITION);
            savedLayoutState = (Parcelable) BundleUtils.getParcelable(savedState, PAGE_RESULT_KEY, Parcelable.class);
            totalCount = savedState.getInt(PAGE_TOTAL_COUNT_KEY);
            pageCount = savedState.getInt(PAGE_PAGE_COUNT_KEY);
            currentPage = savedState.getInt(NEWS_PAGE_RESULT_CURRENT_PAGE);
            perPage = savedState.getInt(NEWS_PAGE_RESULT_PAGINATION_PER_PAGE);
            // Bundle.getBoolean yields false when the key is absent.
            hasReachedBottom = savedState.getBoolean(NEWS_PAGE_RESULT_IS_LOADING);
            title = savedState.getString(NEWS_PAGE_TITLE);
            content = savedState.getString(NEWS_PAGE_CONTENT);
            image = savedState.getString(NEWS_PAGE_IMAGE);
            // All three texts are null when the saved page had no news content, so the warning
            // replaces the scroll view.
            if (title == null && content == null && image == null) {
                showWarning();
            } else {
                bindNewsContent();
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE.
            if (!savedProducts.isEmpty()) {
                ((RecyclerView) this.binding.providers).setVisibility(0);
                // setupProducts installs a new adapter first, so the saved layout state is applied
                // to the list that now holds the restored items.
                setupProducts();
                RecyclerView.LayoutManager productsLayoutManager = ((RecyclerView) this.binding.providers).getLayoutManager();
                if (productsLayoutManager != null) {
                    productsLayoutManager.onRestoreInstanceState(savedLayoutState);
                }
            } else {
                ((RecyclerView) this.binding.providers).setVisibility(8);
            }
        }
        // This runs whether or not a restore happened, so a bundle saved for another page is
        // dropped here.
        savedState.clear();
        savedProducts.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelled Volley requests deliver no response, so the loader shown for them is hidden
        // here.
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.hideLoader();
            }
        }
        if (queue != null) {
            // Both the news and the products requests carry this tag, so both are cancelled.
            queue.cancelAll("NewsPage");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutCompat components = (LinearLayoutCompat) binding.components;
        AppUtilsKt.setupRootLayout(components);
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.hideLoader();
            }
        }
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                // Passes isAdded, so the host knows whether the fragment is attached when the tab
                // is selected.
                mainActivity.selectTab("Account", isAdded());
            }
        }
        ToolbarController toolbar = null;
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            toolbar = mainActivity != null ? mainActivity.getToolbarController() : null;
        }
        if (toolbar != null) {
            // Resets the toolbar before the flags below are set, so no state from a previous
            // screen carries over.
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.menuVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            // Sets the fixed title of this screen.
            toolbar.titleView.setText("\u041d\u043e\u0432\u043e\u0441\u0442\u0438 \u0438 \u0430\u043a\u0446\u0438\u0438");
        }
        if (isAdded()) {
            // With an empty back stack the filter flag set above is switched off again.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.backButton.setOnClickListener(new IndexedClickListener(28, this));
            }
        }
        if (toolbar != null) {
            toolbar.attach(getActivity(), this);
        }
        Context appContext = requireActivity().getApplicationContext();
        // queue must be assigned before sendNewsRequest, which adds to it without a null check.
        queue = QueueProvider.getInstance(appContext).getRequestQueue();
        // requireContext throws IllegalStateException if the fragment has no context.
        requireContext();
        mLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        Integer page = newsId;
        Integer location = AppConstants.sortTitleId;
        String url = AppUtilsKt.getToken(requireActivity());
        // For example, newsId 7 and location 3 give
        // ".../promo-products/7?type=5&location=3&token=<token>&groupGift=1", with the optional
        // parameters below appended.
        body = "https://api.shop.example/v2/promo-products/" + page + "?type=5&location=" + location + "&token=" + url + "&groupGift=1";
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            SharedPreferences prefs = PrefsHelper.getPreferences(requireContext());
            // getString defaults to null, which would be appended as the text "null".
            body = body + "&kladrId=" + prefs.getString("street_kladr_id", null);
        }
        if (AppUtilsKt.hasSelectedDrugstore(requireContext())) {
            SharedPreferences prefs = PrefsHelper.getPreferences(requireContext());
            body = body + "&drugstoreId=" + prefs.getString("drugstore_id", null);
        }
        // Returning to the same item with unchanged preferences leaves body equal to PAGE_URL, so
        // nothing is fetched and onResume restores instead. A new delivery address or drugstore
        // changes body and forces a reload.
        if (!Intrinsics.areEqual(PAGE_URL, body)) {
            products.clear();
            savedProducts.clear();
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            // Only the news request is sent here.
            sendNewsRequest(page);
        }
        ((NestedScrollView) binding.seenDispatchers).setOnScrollChangeListener(new PromoCallbacks(this, 0));
    }

    /** Shows the loader and sends the news request; onResume sends it again when onStop cancelled it. */
    private void sendNewsRequest(Integer page) {
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                // The loader stays up until onStop or reopenFragment hides it.
                mainActivity.showLoader();
            }
        }
        String token = AppUtilsKt.getToken(requireActivity());
        Integer location2 = AppConstants.sortTitleId;
        Integer segmentId = AppConstants.sortDefaultId;
        String newsUrl = "https://api.shop.example/v2/news/" + page + "?token=" + token + "&location=" + location2
                + "&region=" + segmentId;
        // An empty JSON object is passed as the request body of the GET.
        JSONObject params = new JSONObject();
        PromoCallbacks listener = new PromoCallbacks(this, 1);
        PromoCallbacks errorListener = new PromoCallbacks(this, 2);
        JsonRequest request = new JsonObjectRequest(Request.Method.GET, newsUrl, params, listener, errorListener);
        // 30-second timeout with zero retries, so the backoff multiplier never takes effect.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag is what onStop's cancelAll matches.
        request.setTag("NewsPage");
        queue.add(request);
        // Kept so onResume can tell whether onStop cancelled it.
        newsRequest = request;
    }

    /**
     * Builds the products request for body without queueing it; the caller must add it to queue.
     */
    public final unnamed.JsonRequest createProductsRequest() {
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.showLoader();
            }
        }
        // Set before the request is built.
        hasReachedBottom = true;
        unnamed.JsonRequest request = new unnamed.JsonRequest(this, body, new PromoCallbacks(this, 3), new PromoCallbacks(this, 4), 13);
        // 20-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("NewsPage");
        return request;
    }

    /**
     * Hides the scroll view with the news and shows the warning text held in componentFactory.
     */
    public final void showWarning() {
        ((NestedScrollView) binding.seenDispatchers).setVisibility(8);
        ((TextView) binding.componentFactory).setVisibility(0);
    }

    public final void setupProducts() {
        // The copy happens only into an empty list, so a restore does not duplicate items already
        // loaded.
        if (!savedProducts.isEmpty() && products.isEmpty()) {
            for (Product p : savedProducts) {
                products.add(p);
            }
        }
        // A new adapter is built on every call over the same products list.
        productsAdapter = new ProductListAdapter(products, new ProductActionTask(8, this), requireActivity(), requireContext(),
                getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        RecyclerView recyclerView = (RecyclerView) binding.providers;
        LinearLayoutManager layoutManager = mLinearLayoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        AppUtilsKt.setupRecyclerView((RecyclerView) binding.providers);
        // Walks backwards because removing by index shifts later entries. For example, decorations
        // [A, S, S] drop index 2, then index 1, and keep A, so repeated calls never stack spacing.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpacingDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        binding.providers.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 0, 3));
        ((RecyclerView) binding.providers).setAdapter(productsAdapter);
        // Marks that an adapter is now attached.
        ifCreated = false;
        // View.post queues the ActionRunnable behind pending layout work on the scroll view.
        if (scrollPosition != 0 && isAdded()) {
            ((NestedScrollView) binding.seenDispatchers).post(new ActionRunnable(14, this));
        }
    }

    public final void bindNewsContent() {
        TextView titleView = (TextView) binding.initResult;
        TextView contentView = (TextView) binding.executorHolder;
        ShapeableImageView imageView = (ShapeableImageView) binding.instances;
        // A null or empty title, content or image hides its view instead of showing blank space.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(8);
        }
        if (content != null && !content.equals("")) {
            contentView.setText(content);
        } else {
            contentView.setVisibility(8);
        }
        if (image != null && !image.equals("")) {
            imageView.setVisibility(0);
            Context context = requireContext();
            // Glide loads the URL asynchronously into the view, with ImageLoadListener attached.
            com.bumptech.glide.Glide.with(context).load(image).listener(new ImageLoadListener(imageView, 0)).into(imageView);
            return;
        }
        imageView.setVisibility(8);
    }

    /**
     * Replaces this fragment with a fresh instance that fetches everything again.
     */
    public final void reopenFragment() {
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.hideLoader();
            }
        }
        if (getActivity() != null && isAdded()) {
            hasReachedBottom = false;
            // body is emptied as well because the old instance's onPause, which runs during the
            // replacement, copies body into PAGE_URL. Both then stay empty, so the new instance's
            // non-empty body differs and it reloads.
            body = "";
            PAGE_URL = "";
            AppUtilsKt.replaceFragment(getParentFragmentManager(), new NewsPageFragment(), "NewsPageFragment");
        }
    }

    /** The names under which PromoCallbacks (scroll, news and products replies) calls the steps above. */
    public final unnamed.JsonRequest buildRequest() {
        return createProductsRequest();
    }

    public final void showEmpty() {
        showWarning();
    }

    public final void showContent() {
        bindNewsContent();
    }

    public final void showItems() {
        setupProducts();
    }

    public final void showError() {
        reopenFragment();
    }
}
