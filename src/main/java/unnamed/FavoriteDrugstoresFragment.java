/*
 * Shows the user's favorite drugstores in a RecyclerView, or an empty-state scroll view when there
 * is nothing to list. onViewCreated sets up the host toolbar and builds a GET request from the
 * session token and AppConstants.sortTitleId. It sends that request only when the URL differs from
 * the static lastLoadedUrl, and ShopListCallback receives both the response and the error. The
 * static fields outlive any one instance. onPause copies the rows, the layout manager state and
 * the URL into them. The next onResume, on this or a later instance, rebuilds the list from them
 * without a network call and then clears them.
 */
package unnamed;
import app.callbacks2.QueueProvider;
import app.cart.ClickListener2;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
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
import app.helpers.AppUtilsKt;

public final class FavoriteDrugstoresFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every method here that shows or hides
     * views dereferences it, so they must run only while the view exists.
     */
    public FavoriteDrugstoresBinding binding;
    /**
     * Created in setupRecyclerView with items as its data list.
     */
    public MixedItemAdapter adapter;
    /**
     * Taken from QueueProvider in onViewCreated and kept so onStop can cancel the tagged request.
     */
    public RequestQueue requestQueue;
    /**
     * Built in onViewCreated from the token and the location constant, then compared with
     * lastLoadedUrl to decide whether cached rows still apply.
     */
    public String requestUrl = "";

    /**
     * Static so a scroll position saved by one instance can be restored by another.
     */
    public static Parcelable savedLayoutState;
    /**
     * Holds the layout state under FAVORITE_DRUGSTORES_FRAGMENT_RESULT; onPause always puts that
     * key, even with a null value, so after any pause the bundle is non-empty until onResume
     * clears it.
     */
    public static final Bundle resultBundle = new Bundle();
    /**
     * Carries rows from onPause to the next onResume, which empties it after use.
     */
    public static final ArrayList<Drugstore> pendingResults = new ArrayList<>();
    /**
     * Empty when the last pause had no rows, otherwise the URL those rows came from; a match with
     * requestUrl lets the next view reuse them instead of refetching.
     */
    public static String lastLoadedUrl = "";

    /**
     * Rows shown by the adapter; cleared before a new request and refilled from pendingResults on
     * restore.
     */
    public final ArrayList<Drugstore> items = new ArrayList<>();

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        View view = inflater.inflate(
            R.layout.fragment_favorite_drugstores,
            container,
            false
        );

        // id is reassigned before each lookup so that, if a lookup fails, the exception names the
        // missing resource; for example, with favorite_items present but the wrapper absent, it
        // reports favorite_warning_wrapper.
        int id = R.id.favorite_items;
        RecyclerView favoriteItems = (RecyclerView) ViewBindings.findChildViewById(view, id);

        if (favoriteItems != null) {
            id = R.id.favorite_warning_wrapper;
            NestedScrollView favoriteEmptyLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id);

            if (favoriteEmptyLayout != null) {
                binding = new FavoriteDrugstoresBinding(
                    (LinearLayoutCompat) view,
                    favoriteItems,
                    favoriteEmptyLayout
                );

                return (LinearLayoutCompat) binding.rootView;
            }
        }

        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
            )
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The fragment instance can outlive its view, so the binding is dropped to stop holding
        // the destroyed view tree.
        binding = null;
    }

    /**
     * Takes a snapshot for V: it copies items into pendingResults, saves the layout manager state
     * under the result key, and records the current URL once items holds rows.
     */
    @Override
    public final void onPause() {
        super.onPause();

        Iterator<Drugstore> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            Drugstore drugstore = iterator.next();

            FavoriteDrugstoresFragment.pendingResults.add(drugstore);
        }

        // Still safe to dereference binding here, since onPause runs before onDestroyView.
        RecyclerView.LayoutManager layoutManager =
            ((RecyclerView) this.binding.recyclerView).getLayoutManager();

        savedLayoutState =
            layoutManager != null ? layoutManager.onSaveInstanceState() : null;

        resultBundle.putParcelable(
            "FAVORITE_DRUGSTORES_FRAGMENT_RESULT",
            savedLayoutState
        );

        // Example: five rows loaded from URL U give lastLoadedUrl = U; an empty list gives "",
        // which cannot match a built requestUrl, so the next view fetches again.
        lastLoadedUrl = items.isEmpty() ? "" : requestUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restores only when a pause has filled the bundle and the token and location are
        // unchanged; otherwise the request sent from onViewCreated supplies fresh rows.
        if (
            !resultBundle.isEmpty() &&
            Intrinsics.areEqual(lastLoadedUrl, requestUrl)
        ) {
            savedLayoutState = (Parcelable)
                BundleUtils.getParcelable(
                    resultBundle,
                    "FAVORITE_DRUGSTORES_FRAGMENT_RESULT",
                    Parcelable.class
                );

            // setupRecyclerView copies from pendingResults when items is empty, so the clearing at
            // the end of this method must come after it.
            if (!pendingResults.isEmpty()) {
                showList();
                setupRecyclerView();

                RecyclerView.LayoutManager layoutManager =
                    ((RecyclerView) binding.recyclerView).getLayoutManager();

                if (layoutManager != null) {
                    // Applied after the layout manager and adapter are set, so the saved scroll
                    // position lands on the rebuilt rows.
                    layoutManager.onRestoreInstanceState(savedLayoutState);
                }
            } else {
                showEmptyState();
            }
        }

        // Cleared on every resume, so a snapshot is used at most once and a resume with no pause
        // before it skips the restore.
        resultBundle.clear();
        pendingResults.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();

        FragmentActivity host = this.getActivity();
        MainActivity mainActivity;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        // Null until onViewCreated runs; the tag matches the one set on the request, so any
        // in-flight favorites request is dropped when the fragment stops.
        if (requestQueue != null) {
            requestQueue.cancelAll("FavoriteDrugstores");
        }
    }

    @Override
    public final void onViewCreated(
        View view,
        Bundle savedInstanceState
    ) {
        AppUtilsKt.attachFragmentHandlers(
            (LinearLayoutCompat) binding.rootView
        );

        FragmentActivity host = this.getActivity();
        MainActivity mainActivity;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.selectTab("Account", isAdded());
        }

        host = this.getActivity();

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        host = this.getActivity();

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        ToolbarController filterToolbarController =
            mainActivity != null
                ? mainActivity.getFarmBar()
                : null;

        if (filterToolbarController != null) {
            // The toolbar is reset first, then given this screen's title with both the filter and
            // sort buttons marked visible.
            filterToolbarController.reset();
        }

        if (filterToolbarController != null) {
            filterToolbarController.titleVisible = true;
        }

        if (filterToolbarController != null) {
            filterToolbarController.title.setText("Мои аптеки");
        }

        if (filterToolbarController != null) {
            filterToolbarController.filterVisible = true;
        }

        if (filterToolbarController != null) {
            filterToolbarController.sortVisible = true;
        }

        // The back-stack check and click wiring run only while attached, because
        // getParentFragmentManager throws otherwise.
        if (isAdded()) {
            if (
                getParentFragmentManager().getBackStackEntryCount() == 0 &&
                filterToolbarController != null
            ) {
                // With no back-stack entries the filter flag is turned off again, overriding the
                // value set just above.
                filterToolbarController.filterVisible = false;
            }

            if (filterToolbarController != null) {
                View filter = filterToolbarController.filterButton;

                filter.setOnClickListener(
                    new ClickListener2(18, this)
                );
            }
        }

        if (filterToolbarController != null) {
            // Called only after every flag has been set, including that override.
            filterToolbarController.applyViewVisibility(
                this.getActivity(),
                this
            );
        }

        requestUrl =
            "https://api.pharmacy.example/v2/favorite-drugstore?token="
            + AppUtilsKt.getTokenId(requireActivity())
            + "&location="
            + AppConstants.sortTitleId;

        RequestQueue queue =
            QueueProvider.getInstance(requireActivity().getApplicationContext()).getRequestQueue();

        requestQueue = queue;

        // A match means a pause snapshot exists for this exact URL; items and views are then left
        // for onResume to rebuild, and no request is sent.
        boolean isSameRequest =
            Intrinsics.areEqual(lastLoadedUrl, requestUrl);

        if (!isSameRequest) {
            // Emptied so rows from an earlier load do not mix with the new response.
            items.clear();

            RequestQueue safeQueue =
                requestQueue != null
                    ? requestQueue
                    : null;

            if (safeQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            String url = requestUrl;

            host = this.getActivity();

            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            } else {
                mainActivity = null;
            }

            if (mainActivity != null) {
                mainActivity.showLoading();
            }

            // Method 0 is Volley's GET; one ShopListCallback instance receives the response and a
            // second receives the error.
            StringRequest request = new StringRequest(
                0,
                url,
                new ShopListCallback(this),
                new ShopListCallback(this)
            );

            // A 30 s timeout with zero retries means a single attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setTag("FavoriteDrugstores");

            safeQueue.add(request);
        }
    }

    /**
     * Hides the loader. When isAdded() holds, it resets the shared lastLoadedUrl and then opens a new
     * instance of this fragment under "BackFragment".
     */
    public final void goBack() {
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        if (isAdded()) {
            // With lastLoadedUrl cleared, the new instance's onViewCreated sees a mismatch and
            // sends a fresh request instead of waiting for a snapshot.
            lastLoadedUrl = "";

            AppUtilsKt.openErrorRequestFragment(
                requireActivity().getSupportFragmentManager(),
                new FavoriteDrugstoresFragment(),
                "BackFragment"
            );
        }
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so only the empty-state view shows.
     */
    public final void showEmptyState() {
        FavoriteDrugstoresBinding updatedBinding = binding;

        ((NestedScrollView) updatedBinding.scrollView).setVisibility(0);

        updatedBinding = binding;

        ((RecyclerView) updatedBinding.recyclerView).setVisibility(8);
    }

    public final void setupRecyclerView() {
        ArrayList<Drugstore> currentItems = items;
        // Copies only into an empty list; when the same instance resumes with its rows still in
        // place, copying would double them. For example, 4 items and 4 pending rows stay 4.
        if (
            !pendingResults.isEmpty() && currentItems.isEmpty()
        ) {
            Iterator<Drugstore> iterator = pendingResults.iterator();

            while (iterator.hasNext()) {
                Drugstore drugstore = iterator.next();
                currentItems.add(drugstore);
            }
        }

        DrugstoreItemListener itemListener = new DrugstoreItemListener(this);

        adapter = new MixedItemAdapter(
            items,
            itemListener,
            requireContext(),
            true
        );

        SwipeToDeleteHelper swipeHelper = new SwipeToDeleteHelper(new TouchCallback(2, this), requireContext());
        FavoriteDrugstoresBinding updatedBinding = binding;

        RecyclerView recyclerView = (RecyclerView) updatedBinding.recyclerView;
        requireContext();
        // A vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        updatedBinding = binding;

        recyclerView = (RecyclerView) updatedBinding.recyclerView;
        AppUtilsKt.removeItemDecorations(recyclerView);
        // The swipe helper draws as a decoration too, so it is attached after the removal.
        swipeHelper.attachToRecyclerView(((RecyclerView) binding.recyclerView));

        updatedBinding = binding;

        recyclerView = (RecyclerView) updatedBinding.recyclerView;
        // Both spacing values use small_margin.
        int horizontalSpacing = requireContext().
            getResources().getDimensionPixelSize(R.dimen.small_margin);

        int verticalSpacing = requireContext().getResources().getDimensionPixelSize(
            R.dimen.small_margin
        );

        recyclerView.addItemDecoration(new SpacingDecoration(horizontalSpacing, verticalSpacing, 3));

        updatedBinding = binding;

        recyclerView = (RecyclerView) updatedBinding.recyclerView;
        MixedItemAdapter updatedAdapter = adapter;
        if (updatedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteDrugstoresAdapter");
            throw null;
        }

        MixedItemAdapter recyclerAdapter = updatedAdapter;
        recyclerView.setAdapter(recyclerAdapter);

        showList();
    }

    /**
     * The reverse of showEmptyState: the list becomes VISIBLE (0) and the empty-state view GONE
     * (8).
     */
    public final void showList() {
        FavoriteDrugstoresBinding updatedBinding = binding;

        ((NestedScrollView) updatedBinding.scrollView).setVisibility(8);

        updatedBinding = binding;

        ((RecyclerView) updatedBinding.recyclerView).setVisibility(0);
    }
}
