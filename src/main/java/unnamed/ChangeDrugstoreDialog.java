/*
 * Shows a dialog where the user picks a drugstore from a list loaded over the network, then
 * narrows it by name search, area, a delivery-only toggle and a sort order. onViewCreated wires
 * the controls, reads the saved drugstore id and sends one tagged GET request whose result and
 * error both go to TownListCallback. The full list lives in allDrugstores. applyFilters sorts it
 * in place and copies the matching items into shownDrugstores, the list the adapter was built
 * with. The view binding exists only between onCreateView and onDestroyView, and onStop cancels
 * the pending request by its tag.
 */
package unnamed;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.helpers.AppUtilsKt;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.QueueProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import com.android.volley.DefaultRetryPolicy;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChangeDrugstoreDialog extends DialogFragment implements DrugstoreFilterListener {
    public static final int DEFAULT_FILTER_TYPE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView. Only applyFilters, onAreaSelected and
     * updateYandexButton check it for null; the other methods expect the view to exist.
     */
    public ModalChangeDrugstoreBinding binding;
    public SectionAdapter drugstoreAdapter;
    public RequestQueue requestQueue;
    /**
     * Set only by collectAreaOptions. It becomes true only when no drugstore has a station and at
     * least one district was added.
     */
    public boolean hasDistrictAreas;
    /**
     * Set by collectAreaOptions when any drugstore has a non-empty metro station. It also decides
     * whether the area filter compares stations or districts.
     */
    public boolean hasStationAreas;
    public boolean yandexDeliveryOnly;
    /**
     * Read from the "drugstore_id" preference and handed to the adapter. A null or empty value
     * hides the reset control.
     */
    public String selectedDrugstoreId;
    /**
     * Null, or the "all" label that collectAreaOptions puts first, means no area filter.
     */
    public String selectedArea;
    public String searchQuery;
    /**
     * Index into AppConstants.ratingSortOptions; 0 is the default, and applyFilters falls back to
     * it when sorting by distance is impossible.
     */
    public int sortIndex;

    /**
     * Master list, reordered in place by each applyFilters call.
     */
    public final ArrayList<Drugstore> allDrugstores = new ArrayList<>();
    /**
     * The same instance is passed to the adapter in setupRecycler, so applyFilters clears and
     * refills it and never replaces it.
     */
    public final ArrayList<Drugstore> shownDrugstores = new ArrayList<>();
    public final ArrayList<String> areaOptions = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the dialog framework adds the root itself.
        View view = inflater.inflate(R.layout.modal_change_drugstore, container, false);
        int id;
        // Each required child view is looked up; the first missing one is reported below.
        missingId:
        {
            // Before each lookup, id is set to that view's resource, so when a lookup fails, id
            // still names the missing view.
            id = R.id.drugstore_items;
            RecyclerView drugstoreItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.drugstore_items);
            if (drugstoreItems == null) {
                break missingId;
            }
            id = R.id.drugstore_search_input;
            SearchView searchInput = (SearchView) ViewBindings.findChildViewById(view, R.id.drugstore_search_input);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.drugstore_search_wrapper;
            LinearLayoutCompat searchWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.drugstore_search_wrapper);
            if (searchWrapper == null) {
                break missingId;
            }
            id = R.id.drugstore_tools_filter_text;
            TextView filterText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_tools_filter_text);
            if (filterText == null) {
                break missingId;
            }
            id = R.id.drugstore_tools_filter_wrapper;
            LinearLayoutCompat filterWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.drugstore_tools_filter_wrapper);
            if (filterWrapper == null) {
                break missingId;
            }
            id = R.id.drugstore_tools_sort_wrapper;
            LinearLayoutCompat sortWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.drugstore_tools_sort_wrapper);
            if (sortWrapper == null) {
                break missingId;
            }
            id = R.id.drugstore_tools_wrapper;
            LinearLayoutCompat toolsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.drugstore_tools_wrapper);
            if (toolsWrapper == null) {
                break missingId;
            }
            id = R.id.drugstore_yandex_delivery_filter_check;
            AppCompatImageView yandexCheck = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.drugstore_yandex_delivery_filter_check);
            if (yandexCheck == null) {
                break missingId;
            }
            id = R.id.drugstore_yandex_delivery_filter_wrapper;
            LinearLayoutCompat yandexWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.drugstore_yandex_delivery_filter_wrapper);
            if (yandexWrapper == null) {
                break missingId;
            }
            id = R.id.drugstores_tools_sort_text;
            TextView sortText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstores_tools_sort_text);
            if (sortText == null) {
                break missingId;
            }
            id = R.id.drugstores_warning;
            TextView warning = (TextView) ViewBindings.findChildViewById(view, R.id.drugstores_warning);
            if (warning == null) {
                break missingId;
            }
            id = R.id.modal_back;
            TextView back = (TextView) ViewBindings.findChildViewById(view, R.id.modal_back);
            if (back == null) {
                break missingId;
            }
            id = R.id.modal_backdrop;
            AppCompatImageView backdrop = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.modal_backdrop);
            if (backdrop == null) {
                break missingId;
            }
            id = R.id.modal_content;
            CardView content = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
            if (content == null) {
                break missingId;
            }
            id = R.id.modal_progress_bar;
            LinearLayoutCompat progressBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                    R.id.modal_progress_bar);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.modal_reset;
            TextView reset = (TextView) ViewBindings.findChildViewById(view, R.id.modal_reset);
            if (reset == null) {
                break missingId;
            }
            id = R.id.modal_title;
            // The title is checked for presence but not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.modal_title) == null) {
                break missingId;
            }
            id = R.id.modal_top_space;
            View topSpace = ViewBindings.findChildViewById(view, R.id.modal_top_space);
            if (topSpace == null) {
                break missingId;
            }
            // The inflated layout's root is expected to be a ConstraintLayout; any other root type
            // fails this cast.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ModalChangeDrugstoreBinding(root, drugstoreItems, searchInput, searchWrapper, filterText,
                    filterWrapper, sortWrapper, toolsWrapper, yandexCheck, yandexWrapper, sortText, warning, back,
                    backdrop, content, progressBar, reset, topSpace);
            return root;
        }
        // The resource id of the failed lookup is turned into its resource name for the message.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views after they are destroyed;
        // later callbacks see null.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        ModalChangeDrugstoreBinding viewBinding = binding;
        // Requires the binding to exist, which holds because onStart follows onCreateView.
        BottomSheetUtils.setupDialog(dialog, viewBinding.root, 0, 14);
        Dialog dialog2 = getDialog();
        // Lets a tap outside the sheet cancel the dialog.
        dialog2.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // The tag matches the one set on the request in onViewCreated, so a load still in
            // flight cannot deliver results after the dialog stops.
            requestQueue.cancelAll("getDrugstores");
        }
        Dialog dialog = getDialog();
        // The dialog is dismissed when stopped, so it is not restored after the app returns from
        // the background.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = PrefsHelper.getPreferences(requireContext());
        String selectedDrugstoreId = sharedPreferences.getString("drugstore_id", null);
        // This id is read here, before setupRecycler builds the adapter, which uses it.
        this.selectedDrugstoreId = selectedDrugstoreId;
        ModalChangeDrugstoreBinding viewBinding = binding;
        // DrugstoreDialogClickListener serves several controls; the second argument, 0 to 5 here,
        // picks the action for each one.
        viewBinding.back.setOnClickListener(new DrugstoreDialogClickListener(this, 0));
        ModalChangeDrugstoreBinding viewBinding2 = binding;
        ((AppCompatImageView) viewBinding2.backdrop).setOnClickListener(new DrugstoreDialogClickListener(this, 1));
        ModalChangeDrugstoreBinding viewBinding3 = binding;
        ((CardView) viewBinding3.content).setOnClickListener(new SimpleClickListener(3));
        ModalChangeDrugstoreBinding viewBinding4 = binding;
        CharSequence charSequence = this.selectedDrugstoreId;
        // Reset shows only when a non-empty id is saved, e.g. null or "" gives GONE.
        viewBinding4.reset.setVisibility(charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE);
        ModalChangeDrugstoreBinding viewBinding5 = binding;
        viewBinding5.reset.setOnClickListener(new DrugstoreDialogClickListener(this, 2));
        ModalChangeDrugstoreBinding viewBinding6 = binding;
        // Shows the label for the current sort index before any data arrives.
        viewBinding6.sortText.setText(AppConstants.ratingSortOptions.get(this.sortIndex));
        ModalChangeDrugstoreBinding viewBinding7 = binding;
        ((LinearLayoutCompat) viewBinding7.sortWrapper).setOnClickListener(new DrugstoreDialogClickListener(this, 3));
        ModalChangeDrugstoreBinding viewBinding8 = binding;
        ((LinearLayoutCompat) viewBinding8.filterWrapper).setOnClickListener(new DrugstoreDialogClickListener(this, 4));
        ModalChangeDrugstoreBinding viewBinding9 = binding;
        ((LinearLayoutCompat) viewBinding9.yandexWrapper).setOnClickListener(new DrugstoreDialogClickListener(this, 5));
        ModalChangeDrugstoreBinding viewBinding10 = binding;
        SearchView drugstore_search_input = (SearchView) viewBinding10.searchInput;
        drugstore_search_input.setOnQueryTextListener(new QueryTextListener(9, this));
        ModalChangeDrugstoreBinding viewBinding11 = binding;
        ((CardView) viewBinding11.content).setOnTouchListener(new SearchViewTouchListener(this, 1));
        ModalChangeDrugstoreBinding viewBinding12 = binding;
        ((RecyclerView) viewBinding12.drugstoreItems).setOnTouchListener(new SearchViewTouchListener(this, 0));
        Context applicationContext = requireActivity().getApplicationContext();
        // Uses the shared queue from the application context, so the queue does not depend on this
        // fragment's lifetime.
        this.requestQueue = QueueProvider.getInstance(applicationContext).requestQueue();
        Integer locationId = AppConstants.locationId;
        String token = AppUtilsKt.getTokenId(requireActivity());
        // The request URL carries the current location id and the user's token as query
        // parameters.
        String url = "https://api.drugstores.example/v2/drugstore?location=" + locationId + "&token=" + token;
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue == null) {
            // Guards the queue field just assigned above; it fails only if the provider returned
            // null.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        ModalChangeDrugstoreBinding viewBinding13 = binding;
        ((LinearLayoutCompat) viewBinding13.progressBar).setVisibility(View.VISIBLE);
        ModalChangeDrugstoreBinding viewBinding14 = binding;
        ((RecyclerView) viewBinding14.drugstoreItems).setVisibility(View.GONE);
        ModalChangeDrugstoreBinding viewBinding15 = binding;
        viewBinding15.warning.setVisibility(View.GONE);
        // The same callback class handles both the response listener and the error listener.
        Request request = new StringRequest(Request.Method.GET, url, new TownListCallback(this), new TownListCallback(this));
        // DefaultRetryPolicy arguments are timeout in milliseconds, retry count and backoff
        // multiplier: one 30-second attempt with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // This tag lets onStop cancel the request.
        request.setTag("getDrugstores");
        requestQueue.add(request);
    }

    @Override
    public final void onAreaSelected(String value) {
        // Choosing the area that is already selected does nothing. areEqual also treats two nulls
        // as equal.
        if (!Intrinsics.areEqual(selectedArea, value)) {
            selectedArea = value;
            ModalChangeDrugstoreBinding viewBinding = binding;
            if (viewBinding != null) {
                // The label updates only while the view exists, but the filter is still
                // recomputed.
                viewBinding.filterText.setText(value);
            }
            applyFilters();
        }
    }

    @Override
    public final void onSortSelected(String option) {
        // An unknown label gives -1 and is ignored, as is choosing the current sort again.
        int index = AppConstants.ratingSortOptions.indexOf(option);
        if (index != -1 && sortIndex != index) {
            sortIndex = index;
            applyFilters();
        }
    }

    public final void applyFilters() {
        ModalChangeDrugstoreBinding viewBinding = binding;
        if (viewBinding == null) {
            return;
        }
        RecyclerView rv = (RecyclerView) viewBinding.drugstoreItems;
        // Before setupRecycler runs there is no adapter, so earlier calls return without sorting
        // or filtering.
        if (this.drugstoreAdapter == null) {
            return;
        }
        // Sorting by distance is only possible when some drugstore has a distance.
        if (this.sortIndex == AppConstants.ratingSortOptions.indexOf("По расстоянию") && !hasDistanceData()) {
            this.sortIndex = 0;
        }
        // Set after the distance fallback, so the label always shows the sort actually used.
        viewBinding.sortText.setText(AppConstants.ratingSortOptions.get(this.sortIndex));
        // Cases 0 to 2 each sort with their own comparator. Any other index leaves the current
        // order. Lists of zero or one item are not sorted.
        switch (this.sortIndex) {
            case 0:
                if (this.allDrugstores.size() > 1) {
                    java.util.Collections.sort(this.allDrugstores, new SortComparator(5));
                    break;
                }
                break;
            case 1:
                if (this.allDrugstores.size() > 1) {
                    java.util.Collections.sort(this.allDrugstores, new SortComparator(6));
                    break;
                }
                break;
            case 2:
                if (this.allDrugstores.size() > 1) {
                    java.util.Collections.sort(this.allDrugstores, new SortComparator(7));
                    break;
                }
                break;
        }
        String filterText = this.searchQuery;
        String districtFilter = this.selectedArea;
        // The "all" label means no area filter. Its text depends on whether stations or districts
        // are used, matching what collectAreaOptions inserted.
        if (districtFilter != null && Intrinsics.areEqual(districtFilter, this.hasStationAreas ? "Все станции" : "Все районы")) {
            districtFilter = null;
        }
        ArrayList<Drugstore> filtered = new ArrayList<>();
        Iterator<Drugstore> it = this.allDrugstores.iterator();
        while (it.hasNext()) {
            Drugstore item = it.next();
            // Name search is a case-insensitive substring match, e.g. query "pharm" keeps "Central
            // Pharmacy". When a query is set, items with a null name are dropped.
            if (filterText != null) {
                String drugstoreName = item.name;
                if (drugstoreName == null || !StringsKt.contains(drugstoreName, filterText, true)) {
                    continue;
                }
            }
            // The area is matched against the metro station when stations exist, otherwise against
            // the district. An item passes only if it meets all three filters: name, area and
            // delivery.
            if (districtFilter == null || Intrinsics.areEqual(this.hasStationAreas ? item.metroStation : item.district, districtFilter)) {
                if (this.yandexDeliveryOnly) {
                    if (!item.yandexDelivery) {
                        continue;
                    }
                }
                filtered.add(item);
            }
        }
        // The list is refilled in place rather than replaced, so the adapter's reference stays
        // valid before notifyDataSetChanged.
        this.shownDrugstores.clear();
        this.shownDrugstores.addAll(filtered);
        SectionAdapter sectionAdapter = this.drugstoreAdapter;
        if (sectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drugstoreAdapter");
            throw null;
        }
        sectionAdapter.notifyDataSetChanged();
        // An empty result shows the warning instead of the list, e.g. a search that matches no
        // name.
        if (filtered.isEmpty()) {
            viewBinding.warning.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            viewBinding.warning.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when there is nothing to choose from. It hides the list and every filtering control,
     * not just the list.
     */
    public final void showWarning() {
        ModalChangeDrugstoreBinding viewBinding = binding;
        viewBinding.warning.setVisibility(View.VISIBLE);
        ModalChangeDrugstoreBinding viewBinding2 = binding;
        ((LinearLayoutCompat) viewBinding2.toolsWrapper).setVisibility(View.GONE);
        ModalChangeDrugstoreBinding viewBinding3 = binding;
        ((LinearLayoutCompat) viewBinding3.yandexWrapper).setVisibility(View.GONE);
        ModalChangeDrugstoreBinding viewBinding4 = binding;
        viewBinding4.searchWrapper.setVisibility(View.GONE);
        ModalChangeDrugstoreBinding viewBinding5 = binding;
        ((RecyclerView) viewBinding5.drugstoreItems).setVisibility(View.GONE);
    }

    public final void setupRecycler() {
        // The adapter gets shownDrugstores, the saved id and a ValueHolder tied to this dialog.
        // applyFilters then fills the list for the first time.
        this.drugstoreAdapter = new SectionAdapter(this.shownDrugstores, this.selectedDrugstoreId, new ValueHolder(this), requireContext());
        ModalChangeDrugstoreBinding viewBinding = binding;
        ((RecyclerView) viewBinding.drugstoreItems).setLayoutManager(new LinearLayoutManager(requireContext()));
        ModalChangeDrugstoreBinding viewBinding2 = binding;
        RecyclerView recyclerView = (RecyclerView) viewBinding2.drugstoreItems;
        SectionAdapter sectionAdapter = this.drugstoreAdapter;
        if (sectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drugstoreAdapter");
            throw null;
        }
        recyclerView.setAdapter(sectionAdapter);
        applyFilters();
    }

    public final boolean hasDistanceData() {
        ArrayList<Drugstore> it = this.allDrugstores;
        // An empty list returns false at once. Otherwise the method returns true as soon as one
        // drugstore has a non-null distance.
        if (it != null && it.isEmpty()) {
            return false;
        }
        for (Drugstore next : it) {
            if (next.distance != null) {
                return true;
            }
        }
        return false;
    }

    public final void saveSelectedDrugstore(String id, String address) {
        // The id and address are each written under two keys. "drugstore_id" is the key
        // onViewCreated reads to mark the current choice.
        AppUtilsKt.savePrefString(requireContext(), "drugstore_id", id);
        AppUtilsKt.savePrefString(requireContext(), "drugstore_address", address);
        AppUtilsKt.savePrefString(requireContext(), "selected_drugstore_id", id);
        AppUtilsKt.savePrefString(requireContext(), "selected_drugstore_address", address);
    }

    /**
     * z is the delivery-only state. On, the check gets a filled drawable tinted with the main
     * theme color (MULTIPLY); off, a bordered drawable tinted with the light divider color
     * (SCREEN). Nothing happens without a view.
     */
    public final void updateYandexButton(boolean z) {
        ModalChangeDrugstoreBinding viewBinding = binding;
        if (viewBinding != null) {
            AppCompatImageView o = (AppCompatImageView) viewBinding.yandexCheck;
            if (z) {
                o.setBackground(requireContext().getDrawable(R.drawable.button_round_small_fill));
                o.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorMainTheme));
                o.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                return;
            }
            o.setBackground(requireContext().getDrawable(R.drawable.button_round_small_border));
            o.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorDividerLight));
            o.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
        }
    }

    public final void collectAreaOptions() {
        this.areaOptions.clear();
        Iterator<Drugstore> it = this.allDrugstores.iterator();
        while (it.hasNext()) {
            // Each non-empty station is added once, e.g. stations B, A, B give two options.
            String area = it.next().metroStation;
            if (area != null && area.length() != 0) {
                if (!this.areaOptions.contains(area)) {
                    this.areaOptions.add(area);
                }
                this.hasStationAreas = true;
            }
        }
        // Districts are used only when no drugstore has a station.
        if (!this.hasStationAreas) {
            Iterator<Drugstore> it2 = this.allDrugstores.iterator();
            while (it2.hasNext()) {
                String area2 = it2.next().district;
                // Only when a district is actually added does hasDistrictAreas become true.
                if (area2 != null && area2.length() != 0 && !this.areaOptions.contains(area2)) {
                    this.areaOptions.add(area2);
                    this.hasDistrictAreas = true;
                }
            }
        }
        // With no stations and no districts, there are no options, no label and no change to the
        // filter text.
        if (!this.hasStationAreas && !this.hasDistrictAreas) {
            return;
        }
        if (this.areaOptions.size() > 1) {
            // Only the real areas are sorted. The "all" label is inserted at index 0 afterwards,
            // so it always stays first; e.g. two stations give three entries.
            java.util.Collections.sort(this.areaOptions, new SortComparator(8));
        }
        this.areaOptions.add(0, this.hasStationAreas ? "Все станции" : "Все районы");
        ModalChangeDrugstoreBinding viewBinding = binding;
        TextView textView = viewBinding.filterText;
        String str = this.selectedArea;
        // With no area chosen yet, the filter shows the matching "all" label.
        if (str == null) {
            str = this.hasStationAreas ? "Все станции" : "Все районы";
        }
        textView.setText(str);
    }

    /**
     * Call after collectAreaOptions. The area filter appears only when stations or districts were
     * found, and the delivery toggle only when AppConstants.yandexDeliveryStatus is set.
     */
    public final void showFilters() {
        ModalChangeDrugstoreBinding viewBinding = binding;
        ((LinearLayoutCompat) viewBinding.toolsWrapper).setVisibility(View.VISIBLE);
        ModalChangeDrugstoreBinding viewBinding2 = binding;
        ((LinearLayoutCompat) viewBinding2.filterWrapper).setVisibility((this.hasStationAreas || this.hasDistrictAreas) ? View.VISIBLE : View.GONE);
        ModalChangeDrugstoreBinding viewBinding3 = binding;
        viewBinding3.searchWrapper.setVisibility(View.VISIBLE);
        ModalChangeDrugstoreBinding viewBinding4 = binding;
        viewBinding4.yandexWrapper.setVisibility(AppConstants.yandexDeliveryStatus ? View.VISIBLE : View.GONE);
        // Brings the check's appearance in line with the stored delivery-only state each time the
        // filters are shown.
        updateYandexButton(this.yandexDeliveryOnly);
    }
}
