/*
 * Shows a searchable, sortable and filterable list of drugstores, loaded with a Volley GET request
 * and kept across pauses through static state. onViewCreated works out which host flow it runs in
 * (MainActivity or StartChooseMain, from locationState2), builds requestUrl and sends the request
 * only when it differs from savedUrl. onPause copies the list, scroll position and sort, filter
 * and search choices into the static bundle and cache; onResume restores them when the URL still
 * matches, then clears both. setupRecyclerView fills the lists and the adapter, and sortDrugstores
 * and filterDrugstores then reorder or narrow what the adapter shows.
 */
package unnamed;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.helpers.AppUtilsKt;
import androidx.core.content.ContextCompat;
import java.util.Collections;
import android.util.Log;

import app.callbacks2.QueueProvider;
import com.google.android.gms.tasks.Task;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.huawei.hms.location.LocationServices;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DrugstoresFragment
	extends BaseFragment
	implements StringResultListener {
	
	public final DrugstoresFragment self = this;
	
	/**
	 * Static, so it is shared by every instance and outlives the view; onPause writes it, onResume
	 * reads it only when savedUrl matches, and onResume always empties it afterwards.
	 */
	public static final Bundle savedStateBundle = new Bundle();
	/**
	 * Static copy of the loaded list made in onPause; setupRecyclerView refills drugstores from it
	 * only when this instance's own list is empty, and onResume clears it on every call.
	 */
	public static final ArrayList cachedDrugstores = new ArrayList();
	
	// Request URL of the list that was loaded when the state was saved
	public static String savedUrl = "";
	/**
	 * Built in onViewCreated from AppConstants.sortTitleId and the token, so a change in either
	 * makes it differ from savedUrl and forces a fresh request.
	 */
	public String requestUrl = "";
	
	/**
	 * Scroll state of the list's layout manager, saved in onPause and handed back to the layout
	 * manager in onResume.
	 */
	public static Parcelable savedLayoutState;
	public DrugstoresBinding binding;
	/**
	 * districtsMode and stationsMode are set by collectFilterOptions; stations take priority, so
	 * at most one of them is true after a single pass.
	 */
	public boolean districtsMode;
	public boolean stationsMode;
	public RequestQueue requestQueue;
	public boolean yandexDeliveryOnly;
	/**
	 * Full list in the order of the current sort; the other two lists are derived from it.
	 */
	public final ArrayList drugstores = new ArrayList();
	/**
	 * Not final because filterDrugstores replaces it with new lists; an empty list means no filter
	 * is applied, not that nothing matched.
	 */
	public ArrayList filteredDrugstores = new ArrayList();
	public MixedItemAdapter drugstoreAdapter;
	/**
	 * Final because the adapter is built around this exact list; filtering clears and refills it
	 * in place and then calls notifyDataSetChanged instead of swapping the list.
	 */
	public final ArrayList displayedDrugstores = new ArrayList();
	/**
	 * Index into AppConstants.ratingSortOptions, used both for the sort label and for the
	 * sortDrugstores switch.
	 */
	public int orderBy;
	/**
	 * Distinct station or district names, sorted, with the "all" default title inserted at index 0
	 * by addDefaultFilter.
	 */
	public final ArrayList filterOptions = new ArrayList();
	public String filterBy;
	/**
	 * Trimmed search text; null means no search has been entered, while an empty string matches
	 * every drugstore that has a name.
	 */
	public String searchKeyword;
	public double latitude;
	public double longitude;
	/**
	 * Stringified result of getFirstRun; "false" selects the MainActivity flow, any other value
	 * the StartChooseMain flow with its bottom confirm panel.
	 */
	public String locationState2 = "false";
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		this.binding = DrugstoresBinding.inflate(inflater, container);
		DrugstoresBinding binding = this.binding;
		return binding.rootView;
	}
	
	@Override
	public final void onDestroyView() {
		setCalled(true);
		// Releasing the binding drops the view hierarchy; updateToggleStyle is the one helper here
		// that checks the binding for null, the others assume the view still exists.
		this.binding = null;
	}
	
	@Override
	public final void onPause() {
		setCalled(true);
		// Appends rather than replaces; the cache is expected to be empty here because onResume
		// clears it each time.
		Iterator iterator = this.drugstores.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			Drugstore drugstore = (Drugstore) obj;
			DrugstoresFragment.cachedDrugstores.add(drugstore);
		}
		DrugstoresBinding binding = this.binding;
		RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
		// Saved before the bundle is written so the same Parcelable is stored under the result key
		// and kept in the static field.
		savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
		int i = this.orderBy;
		Bundle bundle = savedStateBundle;
		bundle.putInt("DRUGSTORE_FRAGMENT_ORDER_BY", i);
		bundle.putString("DRUGSTORE_FRAGMENT_FILTER_BY", this.filterBy);
		bundle.putString("DRUGSTORE_FRAGMENT_SEARCH_KEYWORD", this.searchKeyword);
		bundle.putBoolean("DRUGSTORE_FRAGMENT_YANDEX_DELIVERY_ONLY", this.yandexDeliveryOnly);
		bundle.putParcelable("DRUGSTORE_FRAGMENT_RESULT", savedLayoutState);
		// Recording the URL ties the saved state to this exact request, so onResume and the next
		// onViewCreated can tell whether it still applies.
		DrugstoresFragment.savedUrl = this.requestUrl;
	}
	
	@Override
	public final void onResume() {
		setCalled(true);
		Bundle bundle = DrugstoresFragment.savedStateBundle;
		// Restores only when something was saved and the URL is unchanged; otherwise the saved
		// state belongs to another request and is discarded below.
		if (bundle.size() != 0 && Intrinsics.areEqual(DrugstoresFragment.savedUrl, this.requestUrl)) {
			this.orderBy = bundle.getInt("DRUGSTORE_FRAGMENT_ORDER_BY");
			this.filterBy = bundle.getString("DRUGSTORE_FRAGMENT_FILTER_BY");
			this.searchKeyword = bundle.getString("DRUGSTORE_FRAGMENT_SEARCH_KEYWORD");
			// The saved toggle is honoured only while AppConstants.yandexDeliveryStatus is still
			// on, so a feature switched off meanwhile does not stay active.
			boolean z = bundle.getBoolean("DRUGSTORE_FRAGMENT_YANDEX_DELIVERY_ONLY") && AppConstants.yandexDeliveryStatus;
			this.yandexDeliveryOnly = z;
			updateToggleStyle(z);
			String str = this.searchKeyword;
			// The query is set without submitting, so the listener does not run a search while
			// restoring.
			if (str != null && !str.equals("")) {
				DrugstoresBinding binding = this.binding;
				binding.searchView.setQuery(this.searchKeyword, false);
			}
			savedLayoutState = (Parcelable) BundleUtils.getParcelable(bundle, "DRUGSTORE_FRAGMENT_RESULT", Parcelable.class);
			ArrayList arrayList = DrugstoresFragment.cachedDrugstores;
			// An empty cache means the paused instance had no results, so the empty state is shown
			// instead of building the list.
			if (arrayList.isEmpty()) {
				showEmptyState();
			} else {
				showResults();
				setupRecyclerView();
				DrugstoresBinding binding2 = this.binding;
				RecyclerView.LayoutManager layoutManager = binding2.recyclerView.getLayoutManager();
				if (layoutManager != null) {
					// Applied after setupRecyclerView has attached a new layout manager, which is
					// what brings back the earlier scroll position.
					layoutManager.onRestoreInstanceState(savedLayoutState);
				}
			}
		}
		// Both static stores are cleared on every resume, so a saved state can be restored at most
		// once.
		bundle.clear();
		DrugstoresFragment.cachedDrugstores.clear();
	}
	
	@Override
	public final void onStop() {
		setCalled(true);
		FragmentActivity activity = getActivity();
		MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
		if (mainActivity != null) {
			mainActivity.hideLoading();
		}
		if (activity instanceof StartChooseMain) {
			((StartChooseMain) activity).hideLoading();
		}
		RequestQueue requestQueue = this.requestQueue;
		if (requestQueue != null) {
			// Cancels any request still pending under the "GetDrugstores" tag so its callbacks do
			// not arrive after the fragment stops.
			requestQueue.cancelAll("GetDrugstores");
		}
		if (this.drugstores.isEmpty()) {
			// With nothing loaded, forgetting the URL makes the next onViewCreated send the
			// request again instead of waiting for a cache that will be empty.
			DrugstoresFragment.savedUrl = "";
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		DrugstoresBinding binding = this.binding;
		AppUtilsKt.attachFragmentHandlers(binding.rootView);
		this.locationState2 = String.valueOf(AppUtilsKt.getFirstRun(requireContext()));
		// Coordinates are copied from the static fields of the activity matching the flow; this
		// does not wait for the location lookup below.
		this.latitude = Intrinsics.areEqual(this.locationState2, "false") ? MainActivity.latitude : StartChooseMain.latitude;
		this.longitude = Intrinsics.areEqual(this.locationState2, "false") ? MainActivity.longitude : StartChooseMain.longitude;
		// A last-known-location lookup is made only in the StartChooseMain flow, when that
		// activity has no coordinates (both exactly 0.0) and fine location permission is granted
		// (0 is PERMISSION_GRANTED).
		if (!Intrinsics.areEqual(this.locationState2, "false") && StartChooseMain.longitude == 0.0d && StartChooseMain.latitude == 0.0d
				&& ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
			try {
				Context applicationContext = requireActivity().getApplicationContext();
				// Uses Google Play services when available, otherwise Huawei Mobile Services; both
				// results go to a ResponseDispatcher with this fragment.
				if (AppUtilsKt.isGooglePlayServicesAvailable(applicationContext)) {
					FragmentActivity activity = requireActivity();
					Task lastLocationTask = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity).getLastLocation();
					lastLocationTask.addOnCompleteListener(new ResponseDispatcher(lastLocationTask, 9, this));
				} else {
					com.huawei.hmf.tasks.Task locationResultVar = LocationServices.getFusedLocationProviderClient(requireActivity()).getLastLocation();
					locationResultVar.addOnCompleteListener(new ResponseDispatcher(locationResultVar, 10, this));
				}
			} catch (Exception e) {
				// Any failure while asking for the location is only logged, and the list request
				// below still goes ahead.
				Log.i("AppError", "Не удалось определить местоположение " + e);
			}
		}
		Integer num = AppConstants.sortTitleId;
		String token = AppUtilsKt.getTokenId(requireActivity());
		this.requestUrl = "https://api.pharmacy.example/v2/drugstore?location=" + num + "&token=" + token;
		Context appCont = requireActivity().getApplicationContext();
		this.requestQueue = QueueProvider.getInstance(appCont).getRequestQueue();
		// A matching URL means the data will come from the cache in onResume, so lists and filter
		// options are reset and the network is used only when the URL differs.
		if (!Intrinsics.areEqual(DrugstoresFragment.savedUrl, this.requestUrl)) {
			this.filterOptions.clear();
			this.drugstores.clear();
			this.filteredDrugstores.clear();
			RequestQueue queue = this.requestQueue;
			if (queue == null) {
				// Same pattern as in setupRecyclerView: a null queue throws here instead of
				// failing later inside Volley.
				Intrinsics.throwUninitializedPropertyAccessException("queue");
				throw null;
			}
			String url = this.requestUrl;
			// Shows the loading indicator of the activity matching the flow; onStop, goBack and
			// reopenFragment hide it again.
			if (!Intrinsics.areEqual(this.locationState2, "false")) {
				FragmentActivity activity = getActivity();
				StartChooseMain startChooseMain = activity instanceof StartChooseMain ? (StartChooseMain) activity : null;
				if (startChooseMain != null) {
					startChooseMain.showLoading();
				}
			} else {
				FragmentActivity activity = getActivity();
				MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
				if (mainActivity != null) {
					mainActivity.showLoading();
				}
			}
			// Two listeners wrap the same fragment, one passed as the success callback and one as
			// the error callback of the request.
			RequestListener listener = new RequestListener(this);
			RequestListener listener2 = new RequestListener(this);
			// Method 0 is Volley's GET.
			StringRequest newReq = new StringRequest(0, url, listener, listener2);
			// 30 second timeout with zero retries and a backoff multiplier of 1, so a slow server
			// gives one attempt only.
			newReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
			// The tag lets onStop cancel this request with cancelAll.
			newReq.setTag("GetDrugstores");
			queue.add(newReq);
		}
		int intValue = this.orderBy;
		DrugstoresBinding binding2 = this.binding;
		// orderBy must be a valid index here; on a fresh instance it is 0, and onResume may later
		// change it, with setupRecyclerView updating the label again.
		binding2.sortText.setText((CharSequence) AppConstants.ratingSortOptions.get(intValue));
		DrugstoresBinding binding3 = this.binding;
		// The integer picks the action inside DrugstoreToolbarClickListener: 0 for the sort
		// button, 1 for filter, 2 for the toggle and 3 for confirm.
		final DrugstoreToolbarClickListener listener = new DrugstoreToolbarClickListener(this, 0);
		binding3.sortButton.setOnClickListener(listener);
		DrugstoresBinding binding4 = this.binding;
		final DrugstoreToolbarClickListener listener2 = new DrugstoreToolbarClickListener(this, 1);
		binding4.filterButton.setOnClickListener(listener2);
		DrugstoresBinding binding5 = this.binding;
		binding5.yandexToggleButton.setOnClickListener(new DrugstoreToolbarClickListener(this, 2));
		DrugstoresBinding binding6 = this.binding;
		binding6.searchView.setOnQueryTextListener(new QueryTextListener(5, this));
		if (!Intrinsics.areEqual(this.locationState2, "false")) {
			DrugstoresBinding binding7 = this.binding;
			// The bottom card with the confirm button exists only in the StartChooseMain flow.
			binding7.bottomCard.setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= 35) {
				DrugstoresBinding binding8 = this.binding;
				LinearLayoutCompat linearLayoutCompat = binding8.bottomPanel;
				int dpToPx = AppUtilsKt.dpToPx(16, requireContext());
				int dpToPx2 = AppUtilsKt.dpToPx(8, requireContext());
				int dpToPx3 = AppUtilsKt.dpToPx(16, requireContext());
				int bottomExtraPadding = PrefsHelper.getPreferences(requireContext()).getInt("bottomExtraPadding", 0);
				// Padding is 16, 8 and 16 dp on left, top and right, and 20 dp at the bottom plus
				// the stored bottomExtraPadding, which is added to the pixel value as is.
				linearLayoutCompat.setPadding(dpToPx, dpToPx2, dpToPx3, AppUtilsKt.dpToPx(20, requireContext()) + bottomExtraPadding);
			}
			DrugstoresBinding binding9 = this.binding;
			binding9.confirmButton.setOnClickListener(new DrugstoreToolbarClickListener(this, 3));
		}
		DrugstoresBinding binding10 = this.binding;
		// Touch listeners on the root and on the list, variants 0 and 1.
		binding10.rootView.setOnTouchListener(new RecyclerTouchListener(this, 0));
		DrugstoresBinding binding11 = this.binding;
		binding11.recyclerView.setOnTouchListener(new RecyclerTouchListener(this, 1));
	}
	
	@Override
	public final void onFailed(String option) {
		// Receives a sort option label and maps it back to its index in
		// AppConstants.ratingSortOptions; choosing the current order does nothing.
		int indexOf = AppConstants.ratingSortOptions.indexOf(option);
		if (this.orderBy != indexOf) {
			this.orderBy = indexOf;
			sortDrugstores();
		}
	}
	
	@Override
	public final void onReceived(String filter) {
		// Only a different filter label re-runs filtering, which reuses the current search text so
		// both criteria stay combined.
		if (!Intrinsics.areEqual(this.filterBy, filter)) {
			this.filterBy = filter;
			filterDrugstores(this.searchKeyword);
		}
	}
	
	public final void showResults() {
		DrugstoresBinding binding = this.binding;
		binding.emptyText.setVisibility(View.GONE);
		DrugstoresBinding binding2 = this.binding;
		binding2.searchContainer.setVisibility(View.VISIBLE);
		DrugstoresBinding binding3 = this.binding;
		LinearLayoutCompat linearLayoutCompat = binding3.filterButton;
		int visibility = View.VISIBLE;
		// The filter button appears only when collectFilterOptions found stations or districts to
		// filter by.
		linearLayoutCompat.setVisibility((this.stationsMode || this.districtsMode) ? visibility : View.GONE);
		DrugstoresBinding binding4 = this.binding;
		binding4.controlsPanel.setVisibility(visibility);
		DrugstoresBinding binding5 = this.binding;
		binding5.recyclerView.setVisibility(visibility);
		if (AppConstants.yandexDeliveryStatus) {
			DrugstoresBinding binding6 = this.binding;
			binding6.yandexToggleButton.setVisibility(visibility);
		} else {
			DrugstoresBinding binding7 = this.binding;
			binding7.yandexToggleButton.setVisibility(View.GONE);
			// Clearing the flag here keeps filterDrugstores from applying a toggle that the user
			// can no longer see.
			this.yandexDeliveryOnly = false;
		}
		updateToggleStyle(this.yandexDeliveryOnly);
	}
	
	public final void addDefaultFilter(String drugstoreId) {
		String filterBy = this.filterBy;
		if (filterBy == null) {
			// A filter already chosen keeps its label; otherwise the default title passed in
			// becomes the label.
			filterBy = drugstoreId;
		}
		DrugstoresBinding binding = this.binding;
		binding.filterText.setText(filterBy);
		// The dialog's default title is static, so it is shared by every dialog opened afterwards.
		DrugstoreSortFilterDialog.defaultTitle = filterBy;
		// Inserted at index 0 after collectFilterOptions has sorted the rest, so the default
		// always appears first.
		this.filterOptions.add(0, drugstoreId);
	}
	
	public final boolean hasDistanceValues() {
		boolean valueOf;
		// An empty list has no distances; otherwise the loop returns true at the first drugstore
		// with a non-null distance.
		if (this.drugstores != null && this.drugstores.isEmpty()) {
			valueOf = false;
		} else {
			Iterator iterator = this.drugstores.iterator();
			valueOf = false;
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				if (((Drugstore) obj).distance != null) {
					valueOf = true;
					break;
				}
			}
		}
		return valueOf;
	}
	
	public final void setupRecyclerView() {
		ArrayList arrayList;
		// The cache is copied only into an empty list, so an instance that still holds its own
		// data ignores it; drugstores marked checked seed the filtered list.
		if (!DrugstoresFragment.cachedDrugstores.isEmpty() && this.drugstores.isEmpty()) {
			Iterator iterator = DrugstoresFragment.cachedDrugstores.iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				Drugstore drugstore = (Drugstore) obj;
				this.drugstores.add(drugstore);
				if (drugstore.checked) {
					this.filteredDrugstores.add(drugstore);
				}
			}
		}
		// When the filtered list is as large as the full list it filters nothing, so it is emptied
		// to mean no filter; for example 5 cached drugstores all checked give 5 and 5, and the
		// list is cleared.
		if (this.drugstores.size() == this.filteredDrugstores.size()) {
			this.filteredDrugstores.clear();
		}
		// Options are built once per load; onViewCreated clears them when it sends a new request.
		if (this.filterOptions.isEmpty()) {
			collectFilterOptions();
		}
		ArrayList listToShow = this.filteredDrugstores;
		if (!listToShow.isEmpty()) {
			arrayList = this.filteredDrugstores;
		} else {
			arrayList = this.drugstores;
		}
		this.displayedDrugstores.clear();
		this.displayedDrugstores.addAll(arrayList);
		ObjectWrapper itemClickListener = new ObjectWrapper(this);
		Context context = requireContext();
		this.drugstoreAdapter = new MixedItemAdapter(this.displayedDrugstores, itemClickListener, context, false);
		DrugstoresBinding binding = this.binding;
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
		DrugstoresBinding binding2 = this.binding;
		// Old decorations are removed first because this method can run more than once, and each
		// call would otherwise stack another spacing decoration.
		AppUtilsKt.removeItemDecorations(binding2.recyclerView);
		DrugstoresBinding binding3 = this.binding;
		RecyclerView recyclerView2 = binding3.recyclerView;
		int dimensionPixelSize = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
		recyclerView2.addItemDecoration(new SpacingDecoration(dimensionPixelSize, 0, 3));
		DrugstoresBinding binding4 = this.binding;
		RecyclerView recyclerView3 = binding4.recyclerView;
		MixedItemAdapter adapter = this.drugstoreAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
			throw null;
		}
		recyclerView3.setAdapter(adapter);
		// Distance ordering needs at least one drugstore with a distance; without one the order
		// falls back to index 0 and the label is updated to match.
		if (this.orderBy == AppConstants.ratingSortOptions.indexOf("По расстоянию") && !hasDistanceValues()) {
			this.orderBy = 0;
			DrugstoresBinding binding5 = this.binding;
			binding5.sortText.setText((CharSequence) AppConstants.ratingSortOptions.get(this.orderBy));
		}
		// Order 0 leaves the lists as they are; any other order sorts them now.
		if (this.orderBy != 0) {
			sortDrugstores();
		}
		String defaultTitle;
		if (this.stationsMode) {
			defaultTitle = "Все станции";
		} else {
			defaultTitle = "Все районы";
		}
		// A null filterBy also differs from the default title, so filtering runs in that case too.
		if (!Intrinsics.areEqual(this.filterBy, defaultTitle)) {
			filterDrugstores(this.searchKeyword);
		}
		showResults();
	}
	
	public final void sortDrugstores() {
		DrugstoresBinding binding = this.binding;
		binding.sortText.setText((CharSequence) AppConstants.ratingSortOptions.get(this.orderBy));
		switch (this.orderBy) {
			case 0:
				// All three lists are sorted with the same comparator, so lists rebuilt later from
				// drugstores or filteredDrugstores keep the chosen order; an orderBy outside 0 to
				// 2 only updates the label.
				if (!this.filteredDrugstores.isEmpty() && this.filteredDrugstores.size() > 1) {
					Collections.sort(this.filteredDrugstores, new SortComparator(5));
				}
				if (this.drugstores.size() > 1) {
					Collections.sort(this.drugstores, new SortComparator(5));
				}
				if (this.displayedDrugstores.size() > 1) {
					Collections.sort(this.displayedDrugstores, new SortComparator(5));
				}
				break;
			case 1:
				if (!this.filteredDrugstores.isEmpty() && this.filteredDrugstores.size() > 1) {
					Collections.sort(this.filteredDrugstores, new SortComparator(7));
				}
				if (this.drugstores.size() > 1) {
					Collections.sort(this.drugstores, new SortComparator(7));
				}
				if (this.displayedDrugstores.size() > 1) {
					Collections.sort(this.displayedDrugstores, new SortComparator(7));
				}
				break;
			case 2:
				if (!this.filteredDrugstores.isEmpty() && this.filteredDrugstores.size() > 1) {
					Collections.sort(this.filteredDrugstores, new SortComparator(29));
				}
				if (this.drugstores.size() > 1) {
					Collections.sort(this.drugstores, new SortComparator(29));
				}
				if (this.displayedDrugstores.size() > 1) {
					Collections.sort(this.displayedDrugstores, new SortComparator(29));
				}
				break;
		}
		// The adapter may not exist yet when this runs before setupRecyclerView has built it.
		MixedItemAdapter adapter = this.drugstoreAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public final void filterDrugstores(String keyword) {
		ArrayList listOfUniversalItems;
		Iterator iterator;
		this.filteredDrugstores.clear();
		// A null keyword keeps the previous searchKeyword. Example: keyword " north " becomes
		// "north", and names "North Pharmacy" and "Central" leave only "North Pharmacy", since
		// matching ignores case.
		if (keyword != null) {
			this.searchKeyword = StringsKt.trim((CharSequence) keyword).toString();
			ArrayList filterByDrugstore = this.drugstores;
			iterator = filterByDrugstore.iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				Drugstore drugstore = (Drugstore) obj;
				String str = this.searchKeyword;
				if (drugstore.name != null && StringsKt.contains(drugstore.name, str, true)) {
					this.filteredDrugstores.add(drugstore);
				}
			}
		}
		String defaultTitle;
		if (this.stationsMode) {
			defaultTitle = "Все станции";
		} else {
			defaultTitle = "Все районы";
		}
		// Station or district filtering runs only when a filter is set and either there is no
		// search or the search found something, so a search with no hits stays empty.
		if (this.filterBy != null && ((this.searchKeyword != null && !this.filteredDrugstores.isEmpty()) || this.searchKeyword == null)) {
			DrugstoresBinding binding = this.binding;
			binding.filterText.setText(this.filterBy);
			// With no search results to narrow, the filter is applied to the full list; a default
			// title leaves the list empty, meaning everything is shown.
			if (this.filteredDrugstores.isEmpty()) {
				if (!Intrinsics.areEqual(this.filterBy, defaultTitle)) {
					ArrayList matchingDrugstores = new ArrayList();
					Iterator iterator2 = this.drugstores.iterator();
					while (iterator2.hasNext()) {
						Object item = iterator2.next();
						Drugstore drugstore = (Drugstore) item;
						boolean matches;
						if (this.stationsMode) {
							matches = Intrinsics.areEqual(drugstore.metroStation, this.filterBy);
						} else {
							matches = Intrinsics.areEqual(drugstore.district, this.filterBy);
						}
						if (matches) {
							matchingDrugstores.add(item);
						}
					}
					this.filteredDrugstores = new ArrayList(matchingDrugstores);
				}
			} else if (!Intrinsics.areEqual(this.filterBy, defaultTitle)) {
				ArrayList matchingDrugstores2 = new ArrayList();
				Iterator iterator3 = this.filteredDrugstores.iterator();
				while (iterator3.hasNext()) {
					Object item2 = iterator3.next();
					Drugstore drugstore2 = (Drugstore) item2;
					boolean matches2;
					if (this.stationsMode) {
						matches2 = Intrinsics.areEqual(drugstore2.metroStation, this.filterBy);
					} else {
						matches2 = Intrinsics.areEqual(drugstore2.district, this.filterBy);
					}
					if (matches2) {
						matchingDrugstores2.add(item2);
					}
				}
				this.filteredDrugstores = new ArrayList(matchingDrugstores2);
			}
		}
		if (this.yandexDeliveryOnly) {
			String str2 = this.filterBy;
			// With no search and no real filter the full list is the source, since an empty
			// filtered list there means no filter; otherwise only the current matches are reduced
			// to drugstores with yandexDelivery set.
			if (this.searchKeyword == null && (str2 == null || str2.equals(defaultTitle))) {
				listOfUniversalItems = this.drugstores;
			} else {
				listOfUniversalItems = this.filteredDrugstores;
			}
			ArrayList yandexDrugstores = new ArrayList();
			Iterator iterator4 = listOfUniversalItems.iterator();
			while (iterator4.hasNext()) {
				Object item3 = iterator4.next();
				if (((Drugstore) item3).yandexDelivery) {
					yandexDrugstores.add(item3);
				}
			}
			this.filteredDrugstores = new ArrayList(yandexDrugstores);
		}
		if (this.drugstoreAdapter != null) {
			String str3 = this.searchKeyword;
			// Any active search or the toggle makes the filtered list authoritative even when
			// empty; only with neither does an empty filtered list fall back to all drugstores.
			if (str3 != null || this.yandexDeliveryOnly || !this.filteredDrugstores.isEmpty()) {
				listOfUniversalItems = this.filteredDrugstores;
			} else {
				listOfUniversalItems = this.drugstores;
			}
			this.displayedDrugstores.clear();
			this.displayedDrugstores.addAll(listOfUniversalItems);
			MixedItemAdapter adapter = this.drugstoreAdapter;
			if (adapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
				throw null;
			}
			adapter.notifyDataSetChanged();
		}
		// The empty message appears only when the result is empty because of an active search, a
		// real filter or the toggle, never for an unfiltered list.
		if (this.filteredDrugstores.isEmpty() && (this.searchKeyword != null || (!Intrinsics.areEqual(this.filterBy, defaultTitle) && this.filterBy != null) || this.yandexDeliveryOnly)) {
			DrugstoresBinding binding2 = this.binding;
			binding2.emptyText.setVisibility(View.VISIBLE);
			DrugstoresBinding binding3 = this.binding;
			RecyclerView nullCheckedItems = binding3.recyclerView;
			nullCheckedItems.setVisibility(View.GONE);
		} else {
			DrugstoresBinding binding4 = this.binding;
			binding4.emptyText.setVisibility(View.GONE);
			DrugstoresBinding binding5 = this.binding;
			binding5.recyclerView.setVisibility(View.VISIBLE);
		}
	}
	
	public final void updateToggleStyle(boolean enabled) {
		DrugstoresBinding binding = this.binding;
		// The binding can already be null when onResume calls this on a destroyed view, so styling
		// is skipped then.
		if (binding != null) {
			AppCompatImageView toggleIcon = binding.yandexToggleIcon;
			// Enabled uses the filled background tinted with the main theme colour in MULTIPLY
			// mode; disabled uses the bordered background with the light divider tint in SCREEN
			// mode.
			if (enabled) {
				toggleIcon.setBackground(requireContext().getDrawable(R.drawable.button_round_small_fill));
				toggleIcon.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorMainTheme));
				toggleIcon.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
				return;
			}
			toggleIcon.setBackground(requireContext().getDrawable(R.drawable.button_round_small_border));
			toggleIcon.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorDividerLight));
			toggleIcon.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
		}
	}
	
	public final void collectFilterOptions() {
		Iterator iterator = this.drugstores.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			String station = ((Drugstore) obj).metroStation;
			// Any non-empty station, even a repeated one, switches on stations mode; each name is
			// added once.
			if (station != null && !station.equals("")) {
				if (!this.filterOptions.contains(station)) {
					this.filterOptions.add(station);
				}
				this.stationsMode = true;
			}
		}
		// Districts are collected only when no drugstore has a station, so the two kinds are never
		// mixed in one option list.
		if (!this.stationsMode) {
			Iterator iterator2 = this.drugstores.iterator();
			while (iterator2.hasNext()) {
				Object obj2 = iterator2.next();
				String district = ((Drugstore) obj2).district;
				if (district != null && !district.equals("") && !this.filterOptions.contains(district)) {
					this.filterOptions.add(district);
					this.districtsMode = true;
				}
			}
		}
		// Nothing is sorted or prefixed when neither kind was found, and the filter button stays
		// hidden in showResults.
		if (this.stationsMode || this.districtsMode) {
			if (this.filterOptions.size() > 1) {
				Collections.sort(this.filterOptions, new SortComparator(8));
			}
			if (this.stationsMode) {
				addDefaultFilter("Все станции");
			} else if (this.districtsMode) {
				addDefaultFilter("Все районы");
			}
		}
	}
	
	public final void showEmptyState() {
		DrugstoresBinding binding = this.binding;
		binding.emptyText.setVisibility(View.VISIBLE);
		DrugstoresBinding binding2 = this.binding;
		binding2.searchContainer.setVisibility(View.GONE);
		DrugstoresBinding binding3 = this.binding;
		binding3.filterButton.setVisibility(View.GONE);
		DrugstoresBinding binding4 = this.binding;
		binding4.yandexToggleButton.setVisibility(View.GONE);
		DrugstoresBinding binding5 = this.binding;
		binding5.controlsPanel.setVisibility(View.GONE);
		DrugstoresBinding binding6 = this.binding;
		binding6.recyclerView.setVisibility(View.GONE);
	}
	
	public final void goBack() {
		// Only hides the loading indicator of the activity matching the flow; it does not change
		// the screen.
		if (!Intrinsics.areEqual(this.locationState2, "false")) {
			FragmentActivity activity = getActivity();
			StartChooseMain startChooseMain = activity instanceof StartChooseMain ? (StartChooseMain) activity : null;
			if (startChooseMain != null) {
				startChooseMain.hideLoading();
				return;
			}
		} else {
			FragmentActivity activity2 = getActivity();
			MainActivity mainActivity = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
			if (mainActivity != null) {
				mainActivity.hideLoading();
			}
		}
	}
	
	public final void reopenFragment() {
		goBack();
		// requireActivity throws when the fragment is detached, so the reopen happens only while
		// it is added; clearing savedUrl makes the next instance send its request again.
		if (isAdded()) {
			DrugstoresFragment.savedUrl = "";
			AppUtilsKt.openErrorRequestFragment(requireActivity().getSupportFragmentManager(), new PharmacyListFragment(), "DrugstoresMainFragment");
		}
	}
	
	public final void hideKeyboard() {
		DrugstoresBinding binding = this.binding;
		SearchView searchView = binding.searchView;
		// Acts only while the search view has focus; clearing the focus afterwards stops the
		// keyboard from being shown again for it.
		if (searchView.hasFocus()) {
			AppUtilsKt.hideKeyboard(requireActivity(), requireView());
			searchView.clearFocus();
		}
	}
}
