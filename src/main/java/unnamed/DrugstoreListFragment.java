/*
 * Shows a pickable list of drugstores loaded from a web API, narrowed by a name search and a
 * station or district filter and reordered by a chosen sort. onViewCreated sets up the host
 * toolbar and issues one tagged Volley GET, and onStop cancels that tag. The two result handlers
 * built there and the fields allDrugstores, filteredDrugstores, filterOptions and the mode flags
 * feed collectFilterOptions, initList, filterDrugstores and sortDrugstores. onReceived (a region
 * choice) and onFailed (a sort choice) rerun filtering or sorting when the value changes.
 * updateTitle counts checked rows to set the toolbar title and clear icon.
 */
package unnamed;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import java.util.Collections;
import app.core.UrlBuilder;
import kotlin.text.StringsKt;
import app.callbacks2.BaseActivity;
import app.model.DrugstoreItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives region and sort choices through StringResultListener; every method that touches binding
 * needs the view to exist, because onDestroyView sets binding to null.
 */
public final class DrugstoreListFragment extends BaseFragment
        implements StringResultListener {

    /**
     * Static, so every instance sees one value; it is appended as dfm_id only when the user is
     * authorized.
     */
    public static String dfmId = "";

    public DrugstoreListBinding binding;
    /**
     * Full list of Drugstore items behind the screen; it is cleared before each request, and the
     * filter and sort read from it.
     */
    public final ArrayList allDrugstores = new ArrayList();
    public String requestUrl = "";
    public RequestQueue requestQueue;
    public double latitude;
    public double longitude;
    public int sortIndex;
    /**
     * Distinct station or district names for the filter, with the "all" label inserted at index 0;
     * it is cleared only in onViewCreated.
     */
    public final ArrayList filterOptions = new ArrayList();
    public String selectedRegion;
    /**
     * stationMode is set once any drugstore has a non-empty metroStation, and districtMode only
     * when stationMode stayed false; the region filter compares metroStation in station mode and
     * district otherwise.
     */
    public boolean stationMode;
    public boolean districtMode;
    public String searchQuery;
    /**
     * Not final, because the region filter swaps in a new list; the adapter has to be pointed at
     * it again after each swap.
     */
    public ArrayList filteredDrugstores = new ArrayList();
    /**
     * Created in initList, so filterDrugstores and sortDrugstores skip the adapter update until
     * the list is built.
     */
    public MultiTypeAdapter drugstoreItemsAdapter;
    public final DrugstoreListFragment self = this;

    /**
     * getClass() on the inflater only throws NullPointerException when it is null.
     */
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        DrugstoreListBinding binding = DrugstoreListBinding.inflate(inflater, container);
        this.binding = binding;
        LinearLayoutCompat root = binding.root;
        root.getClass();
        return root;
    }

    @Override public final void onDestroyView() {
        // marks the lifecycle callback as handled
        setCalled(true);
        // Dropping the binding here means a late callback that reads binding after this point
        // throws.
        this.binding = null;
    }

    /**
     * Hides the host's loader and cancels any request tagged GetDeferDrugstores, so a response
     * arriving after stop does not reach this fragment.
     */
    @Override public final void onStop() {
        setCalled(true);
        BaseActivity hostActivity = getBaseActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll("GetDeferDrugstores");
        }
    }

    /**
     * Order matters: the toolbar is reset and configured first, then the URL is built, the lists
     * are cleared and the request is queued, and only then are the screen's own views wired.
     */
    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        BaseActivity hostActivity = getBaseActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        BaseActivity hostActivity2 = getBaseActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        MainActivity mainActivity3 = mainActivity2;
        if (mainActivity3 != null) {
            mainActivity3.selectTab("Account", isAdded());
        }
        BaseActivity hostActivity4 = getBaseActivity();
        MainActivity mainActivity4 = hostActivity4 instanceof MainActivity ? (MainActivity) hostActivity4 : null;
        // The toolbar flags are set one by one after resetState and only take effect in
        // applyViewVisibility further down, so new flags must be set before that call.
        ToolbarController farmBar = mainActivity4 != null ? mainActivity4.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.dividerVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleView.setText("Выберите аптеки");
        }
        // With an empty back stack the filter button stays hidden, but its click listener is still
        // attached.
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterButton.setOnClickListener(new FragmentClickListener(this, 3));
            }
        }
        if (farmBar != null) {
            farmBar.searchButton.setOnClickListener(new ActionClickListener2(this, 10, farmBar));
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getBaseActivity(), this);
        }
        // Copies the static coordinates from MainActivity into this fragment.
        this.latitude = MainActivity.latitude;
        this.longitude = MainActivity.longitude;
        Integer sortTitleId = AppConstants.sortTitleId;
        String tokenId = AppUtilsKt.getTokenId(requireContext());
        // The base URL carries the location value and the token; optional parameters are added
        // through UrlBuilder.concat only when their preference check passes.
        this.requestUrl = "https://api.shop.example/v2/drugstore?location=" + sortTitleId + "&token=" + tokenId;
        if (AppUtilsKt.isAuthorized(requireContext())) {
            this.requestUrl = UrlBuilder.concat(this.requestUrl, "&dfm_id=", dfmId);
        }
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            String streetKladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            this.requestUrl = UrlBuilder.concat(this.requestUrl, "&kladrId=", streetKladrId);
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            String lastDrugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            this.requestUrl = UrlBuilder.concat(this.requestUrl, "&drugstoreId=", lastDrugstoreId);
        }
        // The queue comes from the application context, so it is shared and outlives this
        // fragment; the tag is what lets onStop cancel just this request.
        Context applicationContext = requireContext().getApplicationContext();
        applicationContext.getClass();
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        // Clearing all three lists before the request keeps a repeated onViewCreated from mixing
        // old entries with the new response.
        this.filterOptions.clear();
        this.allDrugstores.clear();
        this.filteredDrugstores.clear();
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            String url = this.requestUrl;
            BaseActivity hostActivity5 = getBaseActivity();
            MainActivity mainActivity5 = hostActivity5 instanceof MainActivity ? (MainActivity) hostActivity5 : null;
            if (mainActivity5 != null) {
                mainActivity5.showLoading();
            }
            // Handler 0 gets the response body and handler 1 gets the error; both hold this
            // fragment.
            ApiResponseHandler listener = new ApiResponseHandler(this, 0);
            ApiResponseHandler errorListener = new ApiResponseHandler(this, 1);
            Request request = new StringRequest(Request.Method.GET, url, (Response.Listener) listener, errorListener);
            // 30 000 ms timeout, zero retries and backoff multiplier 1, so a slow call fails once
            // instead of being resent.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("GetDeferDrugstores");
            requestQueue.add(request);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
        }
        // The sort label shows the option at sortIndex, which starts at 0.
        TextView textView = this.binding.sortLabel;
        textView.setText((CharSequence) AppConstants.ratingSortOptions.get(this.sortIndex));
        LinearLayoutCompat linearLayoutCompat = this.binding.sortRow;
        linearLayoutCompat.setOnClickListener(new FragmentClickListener(this, 0));
        LinearLayoutCompat linearLayoutCompat2 = this.binding.filterRow;
        linearLayoutCompat2.setOnClickListener(new FragmentClickListener(this, 1));
        SearchView searchView = this.binding.searchView;
        // Search text goes through QueryTextListener; the confirm card and footer below are made
        // visible (0 is View.VISIBLE).
        searchView.setOnQueryTextListener(new QueryTextListener(3, this));
        CardView cardView = this.binding.confirmCard;
        cardView.setVisibility(0);
        this.binding.confirmButton.setText(getString(R.string.confirm_label));
        this.binding.confirmButton.setOnClickListener(new FragmentClickListener(this, 2));
        LinearLayoutCompat linearLayoutCompat3 = this.binding.footer;
        linearLayoutCompat3.setVisibility(0);
    }

    /**
     * Called with the picked region; filtering reruns only when the value differs, using the last
     * stored search text.
     */
    @Override public final void onReceived(String result) {
        if (!Intrinsics.areEqual(this.selectedRegion, result)) {
            this.selectedRegion = result;
            filterDrugstores(this.searchQuery);
        }
    }

    /**
     * Receives a sort option's text and maps it to its index in ratingSortOptions; sorting reruns
     * only when that index changes.
     */
    @Override public final void onFailed(String message) {
        int indexOf = AppConstants.ratingSortOptions.indexOf(message);
        if (this.sortIndex != indexOf) {
            this.sortIndex = indexOf;
            sortDrugstores();
        }
    }

    /**
     * Three stages: a name search over allDrugstores into filteredDrugstores, an optional station
     * or district narrowing, then pushing the list into the adapter and choosing between the list
     * and the empty text.
     */
    public final void filterDrugstores(String searchText) {
        this.filteredDrugstores.clear();
        ArrayList drugstores = this.allDrugstores;
        // A null argument skips the search and leaves searchQuery at its previous value; a
        // non-null one is trimmed and stored first.
        if (searchText != null) {
            String query = this.searchQuery = StringsKt.trim((CharSequence) searchText).toString();
            int size = drugstores.size();
            int index = 0;
            while (index < size) {
                Object element = drugstores.get(index);
                index++;
                Drugstore drugstore = (Drugstore) element;
                String drugstoreName = drugstore.name;
                // Case-insensitive prefix match: query "ап" matches "Аптека 1" but not "Моя
                // аптека"; every item gets matchesQuery set, and null names never match.
                Boolean matches = drugstoreName != null ? StringsKt.startsWith(drugstoreName, query, true) : Boolean.FALSE;
                matches.getClass();
                if (matches) {
                    drugstore.matchesQuery = true;
                    this.filteredDrugstores.add(drugstore);
                    continue;
                }
                drugstore.matchesQuery = false;
            }
        }
        // The "all" label of the active mode; selecting it means no region narrowing.
        String defaultRegion = stationMode ? "Все станции" : "Все районы";
        // Region narrowing runs when a region is set and either there is no search or the search
        // found something; a search with no hits leaves the empty result as is.
        if (this.selectedRegion != null && ((this.searchQuery != null && !this.filteredDrugstores.isEmpty()) || this.searchQuery == null)) {
            this.binding.cityTitle.setText(this.selectedRegion);
            boolean empty = this.filteredDrugstores.isEmpty();
            String selectedRegion = this.selectedRegion;
            // Example: search matched 3 drugstores, one of them in the selected district, so
            // filteredDrugstores becomes that one item.
            if (!empty) {
                if (!Intrinsics.areEqual(selectedRegion, defaultRegion)) {
                    ArrayList drugstoresList = this.filteredDrugstores;
                    ArrayList matching = new ArrayList();
                    int size = drugstoresList.size();
                    int index = 0;
                    while (index < size) {
                        Object element = drugstoresList.get(index);
                        index++;
                        Drugstore drugstore = (Drugstore) element;
                        if (stationMode ? Intrinsics.areEqual(drugstore.metroStation, this.selectedRegion) : Intrinsics.areEqual(drugstore.district, this.selectedRegion)) {
                            matching.add(element);
                        }
                    }
                    this.filteredDrugstores = new ArrayList(matching);
                }
            } else if (!Intrinsics.areEqual(selectedRegion, defaultRegion)) {
                // nothing matched the search, so the region filter runs over all drugstores
                ArrayList matching = new ArrayList();
                int size = drugstores.size();
                int index = 0;
                while (index < size) {
                    Object element = drugstores.get(index);
                    index++;
                    Drugstore drugstore = (Drugstore) element;
                    if (stationMode ? Intrinsics.areEqual(drugstore.metroStation, this.selectedRegion) : Intrinsics.areEqual(drugstore.district, this.selectedRegion)) {
                        matching.add(element);
                    }
                }
                this.filteredDrugstores = new ArrayList(matching);
            }
        }
        // With no search, an empty filtered list falls back to all drugstores in the adapter; with
        // a search, the filtered list is shown even when empty.
        if (this.drugstoreItemsAdapter != null) {
            String query = this.searchQuery;
            ArrayList filtered = this.filteredDrugstores;
            if (query == null) {
                boolean filteredEmpty = filtered.isEmpty();
                MultiTypeAdapter adapter = this.drugstoreItemsAdapter;
                if (!filteredEmpty) {
                    if (adapter != null) {
                        adapter.items = this.filteredDrugstores;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
                    }
                } else {
                    if (adapter != null) {
                        adapter.items = drugstores;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
                    }
                }
            } else {
                this.drugstoreItemsAdapter.items = filtered;
            }
            RecyclerView.Adapter recyclerAdapter = this.drugstoreItemsAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
            }
        }
        // The empty text replaces the list (8 is View.GONE) only when nothing is left and a search
        // or a real region is active; otherwise the list is shown.
        if (this.filteredDrugstores.isEmpty()) {
            if (this.searchQuery != null || (!Intrinsics.areEqual(this.selectedRegion, defaultRegion) && this.selectedRegion != null)) {
                TextView textView = this.binding.emptyText;
                textView.setVisibility(0);
                RecyclerView recyclerView = this.binding.recyclerView;
                recyclerView.setVisibility(8);
                return;
            }
        }
        TextView textView3 = this.binding.emptyText;
        textView3.setVisibility(8);
        RecyclerView recyclerView3 = this.binding.recyclerView;
        recyclerView3.setVisibility(0);
    }

    /**
     * Error path for the load: hides the loader, then shows a long toast only while a host
     * activity is attached.
     */
    public final void showLoadError() {
        BaseActivity hostActivity = getBaseActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // Without a host activity requireContext() would throw, so the toast is skipped.
        if (getBaseActivity() == null) {
            return;
        }
        Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows only the empty text and hides the results, filter row, bottom bar and list.
     */
    public final void showLoading() {
        this.binding.emptyText.setVisibility(View.VISIBLE);
        this.binding.resultsLayout.setVisibility(View.GONE);
        this.binding.filterRow.setVisibility(View.GONE);
        this.binding.bottomBar.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Builds the adapter after the data and filter options exist, then reapplies the current sort
     * and region so a rebuilt list keeps the user's choices.
     */
    public final void initList() {
        // The adapter is backed by the filtered list when it has items, otherwise by the full
        // list.
        ArrayList drugstoresList = this.filteredDrugstores;
        if (drugstoresList.isEmpty()) {
            drugstoresList = this.allDrugstores;
        }
        MultiHolder multiHolder = new MultiHolder(this, 10, drugstoresList);
        Context context = requireContext();
        this.drugstoreItemsAdapter = new MultiTypeAdapter(drugstoresList, multiHolder, context);
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        AppUtilsKt.setupRecyclerView(this.binding.recyclerView);
        // Adds spacing from R.dimen.small_margin between rows.
        this.binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 0, 3));
        MultiTypeAdapter multiTypeAdapter = this.drugstoreItemsAdapter;
        if (multiTypeAdapter != null) {
            this.binding.recyclerView.setAdapter(multiTypeAdapter);
            // Index 0 is skipped here; sortDrugstores for other indices also refreshes the sort
            // label.
            if (sortIndex != 0) {
                sortDrugstores();
            }
            // A null selectedRegion also counts as not "all", so filtering runs then too, with the
            // stored searchQuery.
            String string = stationMode ? "Все станции" : "Все районы";
            if (!Intrinsics.areEqual(selectedRegion, string)) {
                filterDrugstores(searchQuery);
            }
            showContent();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
    }

    /**
     * Sorts filteredDrugstores and allDrugstores in place with the comparator for sortIndex; an
     * index above 2 sorts nothing and only updates the label and adapter.
     */
    public final void sortDrugstores() {
        this.binding.sortLabel.setText((CharSequence) AppConstants.ratingSortOptions.get(this.sortIndex));
        int sortIndex = this.sortIndex;
        ArrayList drugstores = this.allDrugstores;
        // Lists with fewer than two items are not sorted.
        switch (sortIndex) {
            case 0:
                if (!this.filteredDrugstores.isEmpty()) {
                    ArrayList filtered = this.filteredDrugstores;
                    if (filtered.size() > 1) {
                        Collections.sort(filtered, new SortComparator(25));
                    }
                }
                if (drugstores.size() > 1) {
                    Collections.sort(drugstores, new SortComparator(26));
                }
                break;
            case 1:
                if (!this.filteredDrugstores.isEmpty()) {
                    ArrayList filtered = this.filteredDrugstores;
                    if (filtered.size() > 1) {
                        Collections.sort(filtered, new SortComparator(27));
                    }
                }
                if (drugstores.size() > 1) {
                    Collections.sort(drugstores, new SortComparator(28));
                }
                break;
            case 2:
                if (!this.filteredDrugstores.isEmpty()) {
                    ArrayList filtered = this.filteredDrugstores;
                    if (filtered.size() > 1) {
                        Collections.sort(filtered, new SortComparator(29));
                    }
                }
                if (drugstores.size() > 1) {
                    Collections.sort(drugstores, new SortComparator2(0));
                    break;
                }
                break;
        }
        RecyclerView.Adapter adapter = this.drugstoreItemsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills filterOptions from the full list: metro stations first, and districts only when no
     * drugstore has a station; the result is sorted and then gets its "all" label.
     */
    public final void collectFilterOptions() {
        ArrayList all = this.allDrugstores;
        ArrayList options = this.filterOptions;
        int idx = 0;
        int size = all.size();
        while (idx < size) {
            Object obj = all.get(idx);
            idx++;
            String name = ((Drugstore) obj).metroStation;
            // Empty and null names are skipped, and contains() keeps each name once.
            if (name != null && !name.equals("")) {
                if (!options.contains(name)) {
                    options.add(name);
                }
                this.stationMode = true;
            }
        }
        // districts are only used when no drugstore has a station
        if (!this.stationMode) {
            int index = 0;
            int size2 = all.size();
            while (index < size2) {
                Object obj2 = all.get(index);
                index++;
                String name2 = ((Drugstore) obj2).district;
                if (name2 != null && !name2.equals("") && !options.contains(name2)) {
                    options.add(name2);
                    this.districtMode = true;
                }
            }
        }
        // With neither mode set the options stay empty and no "all" label is added, so showContent
        // hides the filter row.
        if (this.stationMode || this.districtMode) {
            if (options.size() > 1) {
                Collections.sort(options, new SortComparator2(1));
            }
            if (this.stationMode) {
                setDefaultFilter("Все станции");
                return;
            }
            if (this.districtMode) {
                setDefaultFilter("Все районы");
            }
        }
    }

    /**
     * Keeps an already chosen region for the title and falls back to the "all" label; the title is
     * also stored in the static DrugstoreSortFilterDialog.defaultTitle.
     */
    public final void setDefaultFilter(String regionsAll) {
        String selRegion;
        selRegion = this.selectedRegion;
        if (selRegion == null) {
            selRegion = regionsAll;
        }
        this.binding.cityTitle.setText(selRegion);

        String defaultTitle;
        defaultTitle = selRegion;
        DrugstoreSortFilterDialog.defaultTitle = defaultTitle;
        // Inserted after the options are sorted, so the "all" label stays first.
        this.filterOptions.add(0, regionsAll);
    }

    /**
     * Reverses showLoading and then refreshes the toolbar title.
     */
    public final void showContent() {
        this.binding.emptyText.setVisibility(View.GONE);
        this.binding.resultsLayout.setVisibility(View.VISIBLE);
        // The filter row appears only when a station or district list exists.
        this.binding.filterRow.setVisibility(stationMode || districtMode ? View.VISIBLE : View.GONE);
        this.binding.bottomBar.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        updateTitle();
    }

    /**
     * Counts checked items in the full list, not in the filtered one; nothing happens unless the
     * fragment is added.
     */
    public final void updateTitle() {
        if (isAdded()) {
            BaseActivity hostActivity = getBaseActivity();
            ToolbarController farmBar = null;
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                farmBar = mainActivity.getFarmBar();
            }
            ArrayList all = this.allDrugstores;
            int size = all.size();
            int selectedCount = 0;
            for (int idx = 0; idx < size; idx++) {
                if (((Drugstore) all.get(idx)).checked) {
                    selectedCount++;
                }
            }
            String pluralString;
            // Example: 3 checked items use the R.plurals.drugstores_from string for quantity 3;
            // zero keeps the default prompt.
            if (selectedCount == 0) {
                pluralString = "Выберите аптеки";
            } else {
                pluralString = requireContext().getResources().getQuantityString(R.plurals.drugstores_from, selectedCount, Integer.valueOf(selectedCount));
            }
            if (farmBar != null) {
                farmBar.titleView.setText(pluralString);
            }
            if (farmBar != null) {
                // Counted again from the full list; with 5 of 5 checked the clear icon shows, with
                // 4 of 5 it hides.
                int total = all.size();
                int size2 = all.size();
                int selected = 0;
                for (int idx = 0; idx < size2; idx++) {
                    if (((Drugstore) all.get(idx)).checked) {
                        selected++;
                    }
                }
                // the clear icon shows only when every drugstore is selected
                View clearIcon = farmBar.clearIcon;
                // An empty list gives 0 == 0, so the clear icon also shows when there are no
                // drugstores.
                if (selected == total) {
                    clearIcon.setVisibility(View.VISIBLE);
                    return;
                }
                clearIcon.setVisibility(View.GONE);
            }
        }
    }

    /** A row's check was toggled (ActionClickListener3): the title's count follows it. */
    public final void onSelectionChanged() {
        updateTitle();
    }
}
