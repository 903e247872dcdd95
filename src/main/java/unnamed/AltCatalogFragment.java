/*
 * Shows a list of catalog sections fetched by one Volley GET, and keeps the rows and scroll
 * position in static fields so the next instance can rebuild the list without fetching again.
 * onViewCreated sets up the host activity's toolbar and bottom navigation and builds requestUrl
 * from the location id, token and optional stored address and drugstore ids. It sends the request
 * only when that URL differs from lastUrl. onPause copies rows, layout state and URL into the
 * statics; onResume restores them when the URL is unchanged and then clears both caches. Every
 * request carries the tag "CatalogFragment" so onStop and onResume can cancel it as a group.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Catalog section list screen.
 */
public final class AltCatalogFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; every method that reads it assumes the view
     * exists.
     */
    public FragmentCatalogBinding binding;
    /**
     * Obtained in onViewCreated from QueueProvider; onStop checks it for null, but onResume uses
     * it without a check.
     */
    public RequestQueue requestQueue;
    /**
     * Rows handed to MixedItemAdapter; setupRecyclerView refills it from savedProducts only while
     * it is empty.
     */
    public final ArrayList items = new ArrayList();

    // ---- static cache ----
    public static final Bundle savedState = new Bundle();
    /**
     * Layout manager state from the last pause, read back from savedState in onResume.
     */
    public static Parcelable savedLayoutState;
    /**
     * Rows copied on pause for the next instance; onResume clears it every time, so it serves only
     * one return.
     */
    public static final ArrayList savedProducts = new ArrayList();
    /**
     * requestUrl as it was at the last pause; equal URLs mean the cached rows still match the
     * query.
     */
    public static String lastUrl = "";
    /**
     * Static and rebuilt in every onViewCreated, so it always reflects the newest instance's
     * location, address and drugstore.
     */
    public static String requestUrl = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because the lifecycle methods below reach recyclerView through it.
        FragmentCatalogBinding b = FragmentCatalogBinding.inflate(inflater, container);
        this.binding = b;
        LinearLayoutCompat root = (LinearLayoutCompat) b.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, so lifecycle code that runs after onDestroyView must not
        // touch it.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends, without clearing first; the static list is emptied only at the end of onResume.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            savedProducts.add(next);
        }
        Parcelable parcelable = null;
        FragmentCatalogBinding loadingIndicator = this.binding;
        // The layout manager is set in setupRecyclerView; if that has not run yet it is null and
        // null is stored.
        RecyclerView.LayoutManager lm = ((RecyclerView) loadingIndicator.recyclerView).getLayoutManager();
        if (lm != null) {
            parcelable = lm.onSaveInstanceState();
        }
        savedLayoutState = parcelable;
        // A null value still adds the key, so savedState.size() becomes 1 and onResume will
        // attempt a restore.
        savedState.putParcelable("CATALOG_RESULT", parcelable);
        // onViewCreated compares against this to skip a request whose results are already cached.
        lastUrl = requestUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Example: the user changes the delivery address, so requestUrl differs from lastUrl; no
        // restore happens here, because onViewCreated has already sent a fresh request.
        if (savedState.size() != 0 && Intrinsics.areEqual(lastUrl, requestUrl)) {
            savedLayoutState = savedState.getParcelable("CATALOG_RESULT");
            // The adapter is rebuilt from savedProducts before the scroll state is restored, so
            // the restore acts on a filled list.
            setupRecyclerView();
            FragmentCatalogBinding loadingIndicator = this.binding;
            RecyclerView.LayoutManager lm = ((RecyclerView) loadingIndicator.recyclerView).getLayoutManager();
            if (lm != null) {
                lm.onRestoreInstanceState(savedLayoutState);
            }
            // No rows means that onStop cancelled the first request before its answer came, so it
            // is sent again.
            if (this.items.isEmpty()) {
                // Cancelling by tag first leaves at most one catalog request queued before the new
                // one is added.
                this.requestQueue.cancelAll("CatalogFragment");
                sendCategoryRequest(this.requestQueue);
            }
        }
        // Runs on every resume, restored or not, so stale rows never carry over to a later,
        // different URL.
        savedState.clear();
        savedProducts.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MainActivity mainActivity = null;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            // Hiding the loader here stops it staying on screen after this fragment is stopped.
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Volley does not deliver responses for cancelled requests, so no callback reaches a
            // stopped fragment.
            requestQueue.cancelAll("CatalogFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentCatalogBinding loadingIndicator = this.binding;
        LinearLayoutCompat root = (LinearLayoutCompat) loadingIndicator.root;
        AppUtils.attachFragmentHandlers(root);
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) mainActivity.hideLoading();
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        if (mainActivity2 != null) mainActivity2.selectTab("Catalog", isAdded());
        FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = hostActivity3 instanceof MainActivity ? (MainActivity) hostActivity3 : null;
        ToolbarController toolbarController = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        // These flags only take effect when applyViewVisibility runs further down.
        if (toolbarController != null) {
            toolbarController.resetState();
        }
        if (toolbarController != null) {
            toolbarController.toolbarVisible = false;
        }
        if (toolbarController != null) {
            toolbarController.iconVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.countVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.sortOrder = 1;
        }
        if (isAdded()) {
            String section = MainActivity.currentSection;
            MainActivity.emptyFragment = new AltCatalogFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            // The back callback is registered only when there is a back stack entry; tied to the
            // view lifecycle owner, it is removed with the view.
            if (fragmentManager.getBackStackEntryCount() != 0) {
                BackNavigationTask backPressedCallback = new BackNavigationTask(4, this);
                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
            }
        }
        if (toolbarController != null) {
            toolbarController.applyViewVisibility(getActivity(), this);
        }
        String currentSection = MainActivity.currentSection;
        MainActivity.emptyFragment = new AltCatalogFragment();
        MainActivity.defaultFragment = new AltCatalogFragment();
        Integer locationId = AppConstants.sortTitleId;
        String tokenId = AppUtilsKt.getTokenId(requireActivity());
        // The base URL carries location and token; address and drugstore ids are appended only
        // when the user has chosen them. Example: with both set, it ends in
        // "&kladrId=…&drugstoreId=…".
        requestUrl = "https://api.pharmacy.example/v2/section?showRare=1&location=" + locationId + "&token=" + tokenId;
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            String kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            requestUrl = (requestUrl + "&kladrId=") + kladrId;
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            String drugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            requestUrl = (requestUrl + "&drugstoreId=") + drugstoreId;
        }
        FragmentActivity hostActivity5 = getActivity();
        MainActivity mainActivity4 = hostActivity5 instanceof MainActivity ? (MainActivity) hostActivity5 : null;
        if (mainActivity4 != null) mainActivity4.hideBottomNav();
        SearchTipsFragment.searchActive = false;
        Context applicationContext = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(applicationContext).getQueue();
        // Equal URLs mean onResume will restore the cached rows, so no network call is made.
        if (!Intrinsics.areEqual(lastUrl, requestUrl)) {
            RequestQueue queue = this.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            sendCategoryRequest(queue);
        }
    }

    /** Shows the loader and sends the sections request; onResume sends it again when onStop cancelled it. */
    private void sendCategoryRequest(RequestQueue queue) {
        FragmentActivity hostActivity6 = getActivity();
        MainActivity mainActivity5 = hostActivity6 instanceof MainActivity ? (MainActivity) hostActivity6 : null;
        // The loader is shown before the request is queued, so it covers the whole wait.
        if (mainActivity5 != null) mainActivity5.showLoading();
        // Method 0 is GET in Volley; separate CategoryLoadCallback instances serve as success and
        // error listeners.
        Request request = new StringRequest(
                0,
                requestUrl,
                new CategoryLoadCallback(this),
                new CategoryLoadCallback(this));
        // 30-second timeout, zero retries and multiplier 1, so a timeout fails once with no second
        // attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag is what cancelAll in onStop and onResume matches.
        request.setTag("CatalogFragment");
        queue.add(request);
    }

    /**
     * Rebuilds the screen from scratch: both URLs are set to "", so the fresh instance's
     * onViewCreated sees a URL mismatch and sends the request again.
     */
    public final void reload() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) mainActivity.hideLoading();
        if (isAdded()) {
            requestUrl = "";
            lastUrl = "";
            FragmentManager fragmentManager = getParentFragmentManager();
            // Hands a new AltCatalogFragment, under the tag "CatalogFragment", to
            // openErrorRequestFragment on the parent manager.
            AppUtils.openErrorRequestFragment(fragmentManager, new AltCatalogFragment(), "CatalogFragment");
        }
    }

    public final void setupRecyclerView() {
        // The empty check keeps rows already loaded into items from being joined by the cached
        // copy.
        if (!savedProducts.isEmpty() && this.items.isEmpty()) {
            Iterator it = savedProducts.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                this.items.add(next);
            }
        }
        SharedHandler handler = new SharedHandler(this);
        Context context = requireContext();
        MixedItemAdapter adapter = new MixedItemAdapter(this.items, (CategoryListener) handler, context, true);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        Context context2 = requireContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context2, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) this.binding.recyclerView;
        // Earlier decorations are removed first, so repeated calls do not stack extra spacing.
        AppUtils.removeItemDecorations(recyclerView2);
        RecyclerView recyclerView3 = (RecyclerView) this.binding.recyclerView;
        int dimen = requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        int dimen2 = requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        // Both spacing values come from medium_margin.
        recyclerView3.addItemDecoration(new SpacingDecoration(dimen, dimen2, 3));
        ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
    }
}
