/*
 * Shows a paged product list loaded over Volley, and keeps that list alive across recreation of
 * the fragment through static fields. onViewCreated sets up the host toolbar and builds the
 * request URL from the token, the location and any saved address or drugstore. It queues the first
 * page only when that URL differs from the static lastUrl. onPause copies the products, scroll
 * position and paging counters into static storage, and onStart restores them when the URL is
 * unchanged, then empties that storage. Every request carries the "DeferProducts" tag, so
 * onDestroy can cancel whatever is still pending.
 */
package unnamed;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.cart.ClickListener2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeferProductsFragment extends BaseFragment {

    // Kept static so the list and its scroll position survive the fragment being recreated.
    public static final Bundle stateBundle = new Bundle();
    /**
     * Holds a copy of the list only from onPause until the next onStart, which always clears it.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList();
    /**
     * URL of the list held when the fragment last paused. An empty value never equals a built URL,
     * so it forces a fresh fetch.
     */
    public static String lastUrl = "";
    public static Parcelable savedRecyclerState;
    /**
     * Set to null in onDestroyView, so the methods that touch views work only between onCreateView
     * and onDestroyView.
     */
    public ComponentRegistry binding;
    public ProductListAdapter deferProductsAdapter;
    public LinearLayoutManager mLinearLayoutManager;
    public final ArrayList<Product> products = new ArrayList();
    public RequestQueue queue;
    /**
     * Starts true and is set true again by each createRequest. It is saved to and restored from
     * stateBundle together with the page counters.
     */
    public boolean loading = true;
    /**
     * Paging counters start at page 1 with 20 items per page and are carried through stateBundle
     * across pauses.
     */
    public int currentPage = 1;
    public int perPage = 20;
    public String url = "";
    public String currentUrl = "";
    public int pageCount;
    public int totalCount;
    /**
     * Cleared once setupRecyclerView has attached an adapter.
     */
    public boolean firstLoad = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ComponentRegistry.inflateFavorites(inflater, container);
        return (LinearLayoutCompat) binding.components;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity is looked up three times, each time falling back to null when the host is
        // not a MainActivity, so a different host skips every activity call.
        AppUtilsKt.attachFragmentHandlers((LinearLayoutCompat) binding
                .components);

        Context context = requireActivity().getApplicationContext();
        this.queue = QueueProvider.getInstance(context).requestQueue();

        FragmentActivity farBar = getActivity();
        if (farBar instanceof MainActivity) {
        } else {
            farBar = null;
        }

        MainActivity activity = (MainActivity) farBar;
        if (activity != null) {
            activity.selectTab("Account", isAdded());
        }

        farBar = getActivity();
        if (farBar instanceof MainActivity) {
        } else {
            farBar = null;
        }

        activity = (MainActivity) farBar;
        if (activity != null) {
            activity.hideLoading();
        }

        farBar = getActivity();
        if (farBar instanceof MainActivity) {
        } else {
            farBar = null;
        }

        activity = (MainActivity) farBar;

        ToolbarController farmBar =
                activity != null ? activity.getFarmBar() : null;

        // The toolbar is reset before its flags are set, so no visibility from a previous screen
        // leaks in. All flags are set before applyViewVisibility is called with them.
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText("Отслеживаемые товары");
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (isAdded()) {
            // With an empty back stack the filter is hidden again, even though it was turned on
            // just above.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }

            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new ClickListener2(16, this));
            }
        }

        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), this);
        }

        ((TextView) binding
                .initResult).setText("Отслеживаемых товаров\nпока что нет");


        ((TextView) binding
                .executorHolder)
                .setText("Начните поиск и добавьте товар\nв отслеживаемые товары");


        ((AppCompatImageView) binding
                .providers)
                .setImageResource(2131165439);

        requireContext();
        mLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

        // The query always asks for page 1. The address and drugstore parameters are appended only
        // when those choices exist, and each reads its value from preferences.
        StringBuilder builder = (new StringBuilder())
                .append("https://api.pharmacy.example/v2/defer?withPagination=true&page=1");

        builder.append("&token=");

        builder.append(AppUtilsKt.getTokenId(requireActivity()));

        builder.append("&location=");
        builder.append(AppConstants.sortTitleId);

        builder.append("&groupGift=1");
        url = builder.toString();

        boolean hasAddress = AppUtilsKt.hasDeliveryAddress(requireContext());
        if (hasAddress) {
            builder = new StringBuilder();
            builder.append(url);
            builder.append("&kladrId=");
            builder.append(PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
            url = builder.toString();
        }

        boolean hasDrugstore = AppUtilsKt.hasDrugstoreSelected(requireContext());
        if (hasDrugstore) {
            builder = new StringBuilder();
            builder.append(url);
            builder.append("&drugstoreId=");
            builder.append(PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
            url = builder.toString();
        }

        currentUrl = url;

        // When the URL matches the one saved at the last pause, no request is sent. onStart then
        // rebuilds the list from the static copy instead.
        if (!Intrinsics.areEqual(lastUrl, url)) {
            products.clear();

            queue.add(createRequest(url));
        }

        ((RecyclerView) binding.instances)
                .addOnScrollListener(new PageLoader(this, mLinearLayoutManager));
    }

    /**
     * Shows the host's loading indicator and sets loading before the request is built, so the
     * scroll loader sees a fetch in progress. It returns the request without queueing it; the
     * caller adds it to the queue.
     */
    public final JsonRequest createRequest(String requestUrl) {
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
        } else {
            host = null;
        }

        MainActivity activity = (MainActivity) host;
        if (activity != null) {
            activity.showLoading();
        }

        loading = true;
        // Both callbacks share one listener class and are told apart only by the second argument.
        ProductListResponseListener responseListener = new ProductListResponseListener(this, 0);
        ProductListResponseListener errorListener = new ProductListResponseListener(this, 1);

        JsonRequest request = new JsonRequest(requestUrl, this, responseListener, errorListener, 16);

        boolean debugEnabled = AppConstants.debugEnabled;
        // A 30-second timeout with zero retries: a failed request is never resent automatically.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        // This tag must match the one passed to cancelAll in onDestroy.
        request.setTag("DeferProducts");

        return request;
    }

    /**
     * Hides the list and its companion text and shows the scroll view with the empty-state message
     * and image set in onViewCreated.
     */
    public final void showEmptyState() {
        ((NestedScrollView) binding
                .componentFactory).setVisibility(View.VISIBLE);
        ((RecyclerView) binding
                .instances)
                .setVisibility(View.GONE);
        ((TextView) binding
                .seenDispatchers).setVisibility(View.GONE);
    }

    public final void setupRecyclerView() {
        // Saved items are copied only into an empty list, so a list that already holds fetched
        // items is never doubled.
        if (!savedProducts.isEmpty() && products.isEmpty()) {
            products.addAll(savedProducts);
        }

        deferProductsAdapter = new ProductListAdapter(products, new ProductActionTask(3, this),
                requireActivity(), requireContext(), getFragmentManager(),
                requireActivity().getSupportFragmentManager(), 2);


        SwipeToDeleteHelper itemTouchHelper = new SwipeToDeleteHelper(new TouchCallback(1, this), requireContext());

        ((RecyclerView) binding
                .instances).setLayoutManager(mLinearLayoutManager);

        // Existing decorations are removed first. Without this, every call would stack another
        // spacing decoration and widen the gaps.
        AppUtilsKt.removeItemDecorations((RecyclerView) binding
                .instances);

        itemTouchHelper.attachToRecyclerView((RecyclerView) binding
                .instances);

        RecyclerView recyclerView = (RecyclerView) binding
                .instances;
        recyclerView.addItemDecoration(new SpacingDecoration(
                requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        ((RecyclerView) binding
                .instances).setAdapter(deferProductsAdapter);
        firstLoad = false;
    }

    /**
     * Clearing lastUrl as well as currentUrl makes the fragment opened here fetch from the network
     * instead of restoring the static copy.
     */
    public final void goBack() {
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
        } else {
            host = null;
        }

        MainActivity activity = (MainActivity) host;
        if (activity != null) {
            activity.hideLoading();
        }

        if (isAdded()) {
            loading = false;
            currentUrl = "";
            lastUrl = "";
            // Runs only while the fragment is added, because getFragmentManager needs an attached
            // fragment.
            AppUtilsKt.openErrorRequestFragment(getFragmentManager(), new DeferProductsFragment(), "BackFragment");
        }
    }

    public final void showError() {
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
        } else {
            host = null;
        }

        MainActivity activity = (MainActivity) host;
        if (activity != null) {
            activity.hideLoading();
        }

        // A detached fragment skips the toast, because requireContext would throw without a host.
        if (getActivity() != null) {
            Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The exact inverse of showEmptyState.
     */
    public final void showContent() {
        ((NestedScrollView) binding
                .componentFactory).setVisibility(View.GONE);
        ((RecyclerView) binding
                .instances).setVisibility(View.VISIBLE);
        ((TextView) binding
                .seenDispatchers).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The saved list is replaced with the current products, so repeated pauses do not
        // duplicate them.
        savedProducts.clear();
        for (Product product : products)
            savedProducts.add(product);
        RecyclerView recyclerView = (RecyclerView) binding
                .instances;

        // Without a layout manager a null state is stored, and onStart then restores nothing.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Parcelable recyclerState;
        if (layoutManager != null) {
            recyclerState = layoutManager.onSaveInstanceState();
        } else {
            recyclerState = null;
        }
        savedRecyclerState = recyclerState;

        stateBundle.putParcelable("DEFER_PRODUCTS_FRAGMENT_RESULT", recyclerState);
        stateBundle.putBoolean("DEFER_PRODUCTS_RESULT_LOADING", loading);
        stateBundle.putInt("DEFER_PRODUCTS_RESULT_PAGE_TOTAL_COUNT", totalCount);
        stateBundle.putInt("DEFER_PRODUCTS_RESULT_PAGE_COUNT", pageCount);
        stateBundle.putInt("DEFER_PRODUCTS_RESULT_CURRENT_PAGE", currentPage);
        stateBundle.putInt("DEFER_PRODUCTS_RESULT_PER_PAGE", perPage);
        // Saving the URL marks the copied list as matching these query parameters; onViewCreated
        // and onStart compare against it.
        lastUrl = currentUrl;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onViewCreated runs before onStart, so currentUrl already holds the URL just built.
        // Restoring needs both a pause to have filled the bundle and unchanged parameters.
        if (stateBundle.size() != 0 && Intrinsics.areEqual(lastUrl, currentUrl)) {
            Bundle bundle = stateBundle;
            savedRecyclerState = (Parcelable) BundleUtils.getParcelable(bundle, "DEFER_PRODUCTS_FRAGMENT_RESULT", Parcelable.class);
            loading = bundle.getBoolean("DEFER_PRODUCTS_RESULT_LOADING");
            totalCount = bundle.getInt("DEFER_PRODUCTS_RESULT_PAGE_TOTAL_COUNT");
            pageCount = bundle.getInt("DEFER_PRODUCTS_RESULT_PAGE_COUNT");
            currentPage = bundle.getInt("DEFER_PRODUCTS_RESULT_CURRENT_PAGE");
            perPage = bundle.getInt("DEFER_PRODUCTS_RESULT_PER_PAGE");
            // An empty saved list means there was nothing to show at the pause, so the empty view
            // appears without any request.
            if (!savedProducts.isEmpty()) {
                showContent();
                // The adapter must be attached before the scroll state is restored, or the saved
                // position would have no items to land on.
                setupRecyclerView();
                RecyclerView recyclerView = (RecyclerView) binding
                        .instances;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedRecyclerState);
                }
            } else {
                showEmptyState();
            }
        }
        // Both stores are cleared even when nothing was restored. Only the next onPause fills them
        // again.
        stateBundle.clear();
        savedProducts.clear();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
        } else {
            host = null;
        }

        MainActivity activity = (MainActivity) host;
        if (activity != null) {
            activity.hideLoading();
        }

        RequestQueue requestQueue = queue;
        if (requestQueue != null) {
            // Stops responses that would otherwise reach a fragment that is being destroyed.
            requestQueue.cancelAll("DeferProducts");
        }
    }
}
