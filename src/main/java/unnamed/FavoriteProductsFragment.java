/*
 * Lists the user's favourite products from the paginated favourites endpoint and lets rows be
 * removed after a confirmation dialog. onViewCreated sets up the toolbar and builds the page-1
 * URL, then queues the request unless a snapshot for the same URL holds items. onPause writes the
 * items, the list's layout state and the paging counters into static fields that outlive the
 * instance. onResume restores from that snapshot when its URL matches, and always clears it
 * afterwards. Requests carry the tag "FavoriteProducts", which onStop and onResume cancel, and a
 * PageLoader scroll listener is attached to the list.
 */
package unnamed;
import app.catalog.ClickRouter;
import app.helpers.AppUtilsKt;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;
import app.account.ProductsResponseHandler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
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
import java.util.Iterator;

public final class FavoriteProductsFragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the view methods need the view to exist.
     */
    public ComponentRuntime binding;
    public RequestQueue requestQueue;
    public ProductListAdapter adapter;
    public final ArrayList products = new ArrayList();
    public LinearLayoutManager layoutManager;
    /**
     * Cleared by setupRecycler once the list has been built.
     */
    public boolean firstLoad = true;
    /**
     * Paging starts at page 1 with 20 items per page. pageCount and totalCount are saved and
     * restored with the snapshot.
     */
    public int currentPage = 1,
            perPage = 20,
            pageCount,
            totalCount;
    /**
     * True from construction and set again by every buildFavoritesRequest. onResume uses it to
     * tell an unfinished first load from an empty result.
     */
    public boolean loading = true;
    /**
     * currentUrl identifies the list shown. onPause copies it into savedRequestUrl, and the
     * restore checks compare against it.
     */
    public String requestUrl = "",
            currentUrl = "";

    /**
     * Static, so the snapshot survives the fragment instance being recreated. It is only valid
     * while savedRequestUrl matches the current URL.
     */
    public static final Bundle savedState = new Bundle();

    public static final ArrayList savedFavorites = new ArrayList();

    public static String savedRequestUrl = "";

    /**
     * The last saved layout-manager state. It may be null when the list had no layout manager.
     */
    public static Parcelable savedLayoutState;

    /** The same list and bundle as products and savedState, under the names the listeners use. */
    public final ArrayList items = products;

    public static final Bundle savedStateBundle = savedState;

    /** The list's adapter, for the delete answer to drop the removed row. */
    public final ProductListAdapter getListAdapter() {
        return adapter;
    }

    /**
     * Asks whether to remove a product from the favourites; "Да" posts the delete request for the
     * product id (DeleteItemClickListener, favourites list), and the row index goes with it.
     */
    public static void showDeleteDialog(FavoriteProductsFragment fragment, String id, int position) {
        // All three buttons close the dialog. Only the positive one sends the delete, and it is
        // given the row position so that row can be removed.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Предупреждение");
        builder.setMessage("Вы действительно хотите удалить товар из избранного?");
        builder.setPositiveButton("Да", new app.account.DeleteItemClickListener(position, 1, fragment, id));
        builder.setNegativeButton("Нет", new app.cart.DialogClickListener(6));
        builder.setNeutralButton("Отмена", new app.cart.DialogClickListener(6));
        builder.create().show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflated binding is kept for the view's lifetime. Its root is a LinearLayoutCompat.
        binding = ComponentRuntime.inflate(layoutInflater, viewGroup);
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep a destroyed view.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends rather than replaces. This relies on onResume clearing savedFavorites, so the
        // items are not saved twice.
        for (Object item : products) {
            Product favoriteItem = (Product) item;
            savedFavorites.add(favoriteItem);
        }
        // The list's scroll position is saved through the layout manager's state so it can be
        // restored after a restore from the snapshot.
        RecyclerView viewList = (RecyclerView) binding.recyclerView;
        RecyclerView.LayoutManager listLayoutManager = viewList.getLayoutManager();
        Parcelable recyclerViewState;
        if (listLayoutManager != null) {
            recyclerViewState = listLayoutManager.onSaveInstanceState();
        } else {
            recyclerViewState = null;
        }
        savedLayoutState = recyclerViewState;
        // The keys are fixed strings shared with the reads in onResume, so they must stay in step.
        savedState.putParcelable("FAVORITE_PRODUCTS_FRAGMENT_RESULT", recyclerViewState);
        savedState.putBoolean("FAVORITE_PRODUCTS_RESULT_LOADING", loading);
        savedState.putInt("FAVORITE_PRODUCTS_RESULT_PAGE_TOTAL_COUNT", totalCount);
        savedState.putInt("FAVORITE_PRODUCTS_RESULT_PAGE_COUNT", pageCount);
        savedState.putInt("FAVORITE_PRODUCTS_RESULT_CURRENT_PAGE", currentPage);
        savedState.putInt("FAVORITE_PRODUCTS_RESULT_PER_PAGE", perPage);
        // Records which URL the snapshot belongs to.
        savedRequestUrl = currentUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the snapshot that made onViewCreated skip the
        // fetch is the one restored here.
        if (!savedState.isEmpty() && savedRequestUrl.contentEquals(currentUrl)) {
            savedLayoutState =
                    savedState.getParcelable("FAVORITE_PRODUCTS_FRAGMENT_RESULT");
            loading = savedState.getBoolean("FAVORITE_PRODUCTS_RESULT_LOADING");
            totalCount = savedState.getInt("FAVORITE_PRODUCTS_RESULT_PAGE_TOTAL_COUNT");
            pageCount = savedState.getInt("FAVORITE_PRODUCTS_RESULT_PAGE_COUNT");
            currentPage = savedState.getInt("FAVORITE_PRODUCTS_RESULT_CURRENT_PAGE");
            perPage = savedState.getInt("FAVORITE_PRODUCTS_RESULT_PER_PAGE");
            // Saved items rebuild the list, and the scroll position is restored after the adapter
            // is set.
            if (!savedFavorites.isEmpty()) {
                showList();
                setupRecycler();
                RecyclerView.LayoutManager listLayoutManager =
                        ((RecyclerView) binding.recyclerView).getLayoutManager();
                if (listLayoutManager != null) {
                    listLayoutManager.onRestoreInstanceState(savedLayoutState);
                }
            } else if (loading && products.isEmpty()) {
                // Unless onStop cancelled the first page: that one is fetched again.
                requestQueue.cancelAll("FavoriteProducts");
                requestQueue.add(buildFavoritesRequest(currentUrl));
            } else {
                // A matching snapshot with no items and no pending first load means the list was
                // empty.
                showEmptyState();
            }
        }
        // Cleared whether or not the snapshot was used, so a stale one is never applied later.
        savedState.clear();
        savedFavorites.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MainActivity mainActivity = null;
        // The pattern check leaves mainActivity null when the host is another activity, so
        // hideLoading is skipped.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // The queue is assigned in onViewCreated and may not exist yet.
        if (requestQueue != null) {
            requestQueue.cancelAll("FavoriteProducts");
        }
    }

    @Override
    public final void onViewCreated(View layoutScreen, Bundle startBundle) {
        LinearLayoutCompat layoutScreenBinding = (LinearLayoutCompat) binding.root;
        AppUtilsKt.attachFragmentHandlers(layoutScreenBinding);
        // The queue comes from a provider keyed to the application context.
        requestQueue = QueueProvider.getInstance(requireActivity().getApplicationContext())
                .requestQueue();
        if (getActivity() instanceof MainActivity mainActivity) {
            mainActivity.selectTab("Account", isAdded());
        }
        if (getActivity() instanceof MainActivity mainActivity) {
            mainActivity.hideLoading();
        }
        ToolbarController toolbarController = null;
        if (getActivity() instanceof MainActivity mainActivity) {
            toolbarController = mainActivity.getToolbarController();
        }
        if (toolbarController != null) {
            toolbarController.resetState();
        }
        if (toolbarController != null) {
            toolbarController.titleVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.titleView.setText("Избранные товары");
        }
        if (toolbarController != null) {
            toolbarController.filterVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.sortVisible = true;
        }
        // The filter bar is made visible first and then hidden again at the root of the back
        // stack. The final flags are applied together by applyViewVisibility.
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0) {
                if (toolbarController != null) {
                    toolbarController.filterVisible = false;
                }
            }
            if (toolbarController != null) {
                toolbarController.filterBar.setOnClickListener(new ClickRouter(7, this));
            }
        }
        if (toolbarController != null) {
            toolbarController.applyViewVisibility(getActivity(), this);
        }
        requireContext();
        // Reused by setupRecycler and by the PageLoader scroll listener.
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        String location = String.valueOf(AppConstants.location);
        // Always requests page 1. The street and drugstore ids are appended only when the helpers
        // report that one is chosen.
        requestUrl =
                "https://api.pharmacy.example/v2/favorite-product?withPagination=true&page=1&token=" +
                        AppUtilsKt.getTokenId(requireActivity()) + "&location=" + location + "&groupGift=1";
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            requestUrl =
                    requestUrl + "&kladrId=" + PrefsHelper.getPreferences(requireContext()).getString(
                            "street_kladr_id", null);
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            requestUrl = requestUrl + "&drugstoreId=" +
                    PrefsHelper.getPreferences(requireContext()).getString("drugstore_id",
                            null
                    );
        }
        String currentRequest = requestUrl;
        currentUrl = requestUrl;
        // A matching saved URL with saved items means V will restore the list from the snapshot,
        // so the fetch is skipped. Otherwise stale items are dropped and page 1 is requested.
        if (!savedRequestUrl.contentEquals(currentRequest) || savedFavorites.isEmpty()) {
            products.clear();
            // Queued directly. buildFavoritesRequest only builds the request and turns on the
            // loading state.
            requestQueue.add(buildFavoritesRequest(requestUrl));
        }
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new PageLoader(this,
                layoutManager));
    }

    /**
     * Shows the activity's loading indicator and sets loading before returning the request.
     * Callers must add it to the queue.
     */
    public final JsonRequest buildFavoritesRequest(String requestUrl) {
        MainActivity mainActivity = null;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        loading = true;
        // Two ProductsResponseHandler instances in mode 1 serve as the success and error
        // listeners.
        ProductsResponseHandler responseListener = new ProductsResponseHandler(this, 1);
        ProductsResponseHandler errorListener = new ProductsResponseHandler(this, 1);
        JsonRequest request =
                new JsonRequest(requestUrl, this, responseListener, errorListener, 14);
        boolean debugMode = AppConstants.debugMode;
        // A 30000 ms timeout, no retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        // onStop and onResume cancel by this tag.
        request.setTag("FavoriteProducts");
        return request;
    }

    /**
     * Shows the empty container and hides both the list and emptyTitle. showList flips all three.
     */
    public final void showEmptyState() {
        ((NestedScrollView) binding.emptyContainer).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        ((TextView) binding.emptyTitle).setVisibility(View.GONE);
    }

    public final void setupRecycler() {
        // Copies saved items only into an empty list, so a second call does not duplicate rows.
        if (!savedFavorites.isEmpty() && products.isEmpty()) {
            Iterator iterator = savedFavorites.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Product favoriteSaved = (Product) item;
                products.add(favoriteSaved);
            }
        }
        // A new adapter is made on every call, over the same products list.
        adapter = new ProductListAdapter(products, new ProductActionTask(5, this),
                requireActivity(),
                requireContext(), getParentFragmentManager(),
                requireActivity().getSupportFragmentManager(), 1
        );
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
        // Removing the old decorations first keeps repeated calls from stacking extra spacing.
        AppUtilsKt.removeItemDecorations((RecyclerView) binding.recyclerView);
        // The swipe helper draws as a decoration too, so it is attached after the removal.
        new SwipeToDeleteHelper(new TouchCallback(3, this),
                requireContext()).attachToRecyclerView((RecyclerView) binding.recyclerView);
        ((RecyclerView) binding.recyclerView).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                3));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        firstLoad = false;
    }

    /**
     * Resets loading and both URLs, so a new instance's snapshot check cannot match and it fetches
     * page 1 again.
     */
    public final void returnToStart() {
        MainActivity mainActivity = null;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            loading = false;
            currentUrl = "";
            savedRequestUrl = "";
            // Runs only while the fragment is added, because it needs getParentFragmentManager().
            AppUtilsKt.openErrorRequestFragment(getParentFragmentManager(),
                    new FavoriteProductsFragment(), "BackFragment");
        }
    }

    /**
     * Hides the loading indicator, then reports the failed request in a long toast.
     */
    public final void showError() {
        MainActivity mainActivity = null;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // No toast is shown when getActivity() is null.
        if (getActivity() == null) {
            return;
        } else {
            Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the list and emptyTitle together and hides the empty container.
     */
    public final void showList() {
        ((NestedScrollView) binding.emptyContainer).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        ((TextView) binding.emptyTitle).setVisibility(View.VISIBLE);
    }



}
