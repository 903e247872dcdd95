/*
 * Shows one catalog category as a vertical list loaded over the network, and keeps its items and
 * scroll position in static fields so that a return to the screen can redraw without loading
 * again. onViewCreated sets up the toolbar from the static categoryId and categoryTitle, builds
 * apiUrl, and sends a GET only when apiUrl differs from lastApiUrl. onPause copies loadedItems
 * into pendingSelection, puts the layout manager state into result, and records lastApiUrl only
 * when items were loaded. onResume runs after onViewCreated, restores from that saved data when
 * the two URLs match, and then clears it. onStop cancels requests tagged "CatalogThirdFragment",
 * and reload empties both URLs so that the next view always sends a request.
 */
package unnamed;
import app.callbacks2.QueueProvider;
import app.core.UrlBuilder;
import app.callbacks2.UrlStringRequest;
import app.catalog.ApiRequest;
import app.cart.ClickListener2;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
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
import com.android.volley.Request;

public final class CatalogThirdFragment extends BaseFragment {

    /**
     * Static, so the values outlive any one instance: onViewCreated puts categoryId into the
     * request path and categoryTitle into the toolbar title.
     */
    public static String categoryId = "";
    public static String categoryTitle = "";
    /**
     * Layout manager state taken in onPause and read back from result in onResume.
     */
    public static Parcelable savedState;
    /**
     * When true, MainActivity.emptyFragment becomes an AltCatalogFragment instead of this class,
     * and onViewCreated registers a back-press callback.
     */
    public static boolean useSimpleLayout;
    /**
     * Holds the scroll state under "CATALOG_THIRD_FRAGMENT_RESULT". A null state still adds the
     * key, so size() becomes 1 and onResume still takes the restore path.
     */
    public static final Bundle result = new Bundle();
    /**
     * Category items carried from one instance to the next, because loadedItems starts empty in
     * every new fragment.
     */
    public static final ArrayList pendingSelection = new ArrayList();
    /**
     * Equal to apiUrl only after a pause with data loaded. Equal values skip the network request,
     * and different values skip the restore.
     */
    public static String lastApiUrl = "";
    public static String apiUrl = "";

    public FragmentCatalogListBinding binding;
    /**
     * Set in onViewCreated, so it can still be null when onStop runs.
     */
    public RequestQueue queue;
    public final ArrayList loadedItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (useSimpleLayout) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else {
            MainActivity.emptyFragment = new CatalogThirdFragment();
        }
        MainActivity.defaultFragment = new CatalogThirdFragment();

        this.binding = FragmentCatalogListBinding.inflate(inflater, container);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.rootView;
        return linearLayoutCompat;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Сохраняем текущее состояние списка и выбранные элементы
        loadedItems.forEach(item -> pendingSelection.add((Category) item));
        // Stays null if the list has no layout manager, and is stored anyway.
        Parcelable parcelable = null;

        RecyclerView recyclerView = (RecyclerView) binding.content;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            parcelable = layoutManager.onSaveInstanceState();
        }
        savedState = parcelable;

        result.putParcelable("CATALOG_THIRD_FRAGMENT_RESULT", parcelable);
        lastApiUrl = loadedItems.isEmpty() ? "" : apiUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Bundle resultBundle = result;
        // setupList installs a new LinearLayoutManager, so the saved state can only be applied
        // after it has run.
        if (resultBundle.size() != 0 && Intrinsics.areEqual(lastApiUrl, apiUrl)) {
            savedState = resultBundle.getParcelable("CATALOG_THIRD_FRAGMENT_RESULT");
            setupList();

            RecyclerView recyclerView = (RecyclerView) binding.content;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(savedState);
            }
        }
        // Cleared on every resume, whether or not it was used, so a saved state is applied at most
        // once.
        resultBundle.clear();
        pendingSelection.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();

        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            // Uses the same tag that onViewCreated sets, so a category request still in flight is
            // cancelled and its response is not delivered.
            requestQueue.cancelAll("CatalogThirdFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.rootView;
        AppUtils.attachFragmentHandlers(linearLayoutCompat);

        MainActivity mainActivity = null;

        // Скрываем индикатор загрузки
        FragmentActivity activity = getActivity();
        MainActivity mainActivity2 = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity2 != null) {
            mainActivity2.hideLoading();
        }

        // Выбираем вкладку «Каталог»
        FragmentActivity activity1 = getActivity();
        MainActivity mainActivity3 = activity1 instanceof MainActivity ? (MainActivity) activity1 : null;
        if (mainActivity3 != null) {
            mainActivity3.selectTab("Catalog", isAdded());
        }

        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity4 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        // Null when the host is not MainActivity, so every toolbar step below checks it
        // separately.
        ToolbarController farmBar = mainActivity4 != null ? mainActivity4.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            // The filter is shown only when the back stack has an entry to return to.
            farmBar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            String str = categoryTitle;
            farmBar.title.setText(str);
        }
        if (farmBar != null) {
            farmBar.searchVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortOrder = 1;
        }

        // Back handling is wired only when there is an entry to pop. Because the callback is bound
        // to the view lifecycle owner, it is removed when the view is destroyed.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            if (useSimpleLayout) {
                MainActivity.emptyFragment = new AltCatalogFragment();
                if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                    FragmentBackCallback backCallback = new FragmentBackCallback(6, this);
                    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
                }
            }
            if (farmBar != null) {
                farmBar.backButton.setOnClickListener(new ClickListener2(6, this));
            }
        }

        if (farmBar != null) {
            // Runs after all the visibility flags above have been set.
            farmBar.applyViewVisibility(getActivity(), this);
        }
        FragmentActivity activity3 = getActivity();
        if (activity3 instanceof MainActivity) {
            mainActivity = (MainActivity) activity3;
        }
        if (mainActivity != null) {
            mainActivity.hideBottomNav();
        }

        Context context = requireActivity().getApplicationContext();

        // Must be assigned before the comparison below, which reads it.
        this.queue = QueueProvider.getInstance(context).getRequestQueue();
        String category = categoryId;
        Integer num = AppConstants.sortTitleId;
        String tokenId = AppUtils.getTokenId(requireActivity());
        apiUrl = UrlBuilder.concat("https://api.store.example/v2/category/", category, "?location=", num, "&token=", tokenId);
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            apiUrl = UrlBuilder.concat(apiUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            apiUrl = UrlBuilder.concat(apiUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }

        // An unchanged URL means onResume will refill the list from the static cache, so no
        // request is sent.
        if (!Intrinsics.areEqual(lastApiUrl, apiUrl)) {
            RequestQueue requestQueue = this.queue;
            if (requestQueue == null) {
                // Reached only if the provider gave back a null queue, since the field was
                // assigned above.
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            FragmentActivity activity4 = getActivity();
            MainActivity mainActivity5 = activity4 instanceof MainActivity ? (MainActivity) activity4 : null;
            if (mainActivity5 != null) {
                mainActivity5.showLoading();
            }

            CategoriesLoadCallback callback = new CategoriesLoadCallback(this);
            CategoriesLoadCallback callback2 = new CategoriesLoadCallback(this);
            UrlStringRequest request = new UrlStringRequest(Request.Method.GET, apiUrl, callback, callback2);
            // 30 s timeout, no retries, and a backoff multiplier of 1.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("CatalogThirdFragment");
            requestQueue.add(request);
            return;
        }
    }

    /** Скрывает индикатор загрузки и открывает экран ошибки запроса */
    public final void reload() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            // After both are emptied, the new instance's onViewCreated builds a non-empty apiUrl
            // that differs from lastApiUrl, so it always fetches again.
            apiUrl = "";
            lastApiUrl = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new CatalogThirdFragment(), "CatalogThirdFragment");
        }
    }

    /** Заполняет список загруженными элементами */
    public final void setupList() {
        boolean isEmpty = pendingSelection.isEmpty();
        ArrayList arrayList = this.loadedItems;
        // Refills only an empty list, so items that are already loaded are not duplicated.
        if (!isEmpty && arrayList.isEmpty()) {
            pendingSelection.forEach(item -> arrayList.add((Category) item));
        }

        IntCodesParcelable handler = new IntCodesParcelable(10, this);
        Context context = requireContext();
        MixedItemAdapter adapter = new MixedItemAdapter(arrayList, handler, context, false);

        RecyclerView recyclerView = (RecyclerView) binding.content;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        // Existing decorations are removed first, so calling setupList again on a later resume
        // does not stack extra spacing.
        AppUtils.removeItemDecorations((RecyclerView) binding.content);
        RecyclerView recyclerView1 = (RecyclerView) binding.content;
        int dimensionPixelSize = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        int dimensionPixelSize2 = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        recyclerView1.addItemDecoration(new SpacingDecoration(dimensionPixelSize, dimensionPixelSize2, 3));

        RecyclerView recyclerView2 = (RecyclerView) binding.content;
        recyclerView2.setAdapter(adapter);
    }
}
