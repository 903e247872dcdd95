/*
 * Turns a Volley string response into the drugstore list of a DrugstoreListFragment2. After the
 * API error check, it empties the fragment's three lists, builds one FavoriteItem per array
 * element with an optional distance from the user's saved position, adds each item to
 * drugstoreItems and sortedItems, and then copies sortedItems into originalItems. It binds a
 * PharmacyAdapter over sortedItems to the recycler view and calls restoreState only when the
 * fragment is added. Parse errors and network errors both hide the location loading indicator and,
 * if the fragment is added, clear the request URLs and show an error fragment.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.location.Location;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppConstants;
import unnamed.LoadingIndicator;
import app.cart.PharmacyAdapter;
import app.dispatch.DispatchHandler;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.model.FavoriteItem;
import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.VolleyError;

/**
 * Replaces the drugstore lists with the parsed response and, when isAdded() is true, attaches a new
 * PharmacyAdapter.
 */
public final class StoreListResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DrugstoreListFragment2 fragment;

    public StoreListResponseHandler(DrugstoreListFragment2 drugstoreListFragment) {
        this.fragment = drugstoreListFragment;
    }

    @Override
    public void onResponse(Object obj) {
        Double distance;
        // The cast runs before the try, so a body that is not a String throws out of onResponse
        // instead of reaching the error path.
        String str = (String) obj;
        DrugstoreListFragment2 drugstoreListFragment = this.fragment;
        try {
            androidx.fragment.app.FragmentActivity activity = drugstoreListFragment.requireActivity();
            Intrinsics.checkNotNull(str);
            // A true result returns before the lists are cleared, so the previous entries stay and
            // the loading indicator is not hidden here.
            if (AppUtilsKt.handleApiError(activity, str, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(str);
            // Clearing all three lists first makes each response a full replacement rather than an
            // append; an empty array leaves them empty and still binds an adapter when the
            // fragment is added.
            drugstoreListFragment.drugstoreItems.clear();
            drugstoreListFragment.originalItems.clear();
            drugstoreListFragment.sortedItems.clear();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The first store's coordinates go into the static AppConstants latitude and
                // longitude; an empty array leaves those values unchanged.
                if (i == 0) {
                    AppConstants.latitude = jsonObject.getDouble("lat");
                    AppConstants.longitude = jsonObject.getDouble("lng");
                }
                // Distance from the user is known only when the user's position is set
                if (drugstoreListFragment.userLatitude == 0.0d || drugstoreListFragment.userLongitude == 0.0d) {
                    distance = null;
                } else {
                    Location location = new Location("point A");
                    Location location2 = new Location("point B");
                    location.setLatitude(jsonObject.getDouble("lat"));
                    location.setLongitude(jsonObject.getDouble("lng"));
                    location2.setLatitude(drugstoreListFragment.userLatitude);
                    location2.setLongitude(drugstoreListFragment.userLongitude);
                    distance = Double.valueOf(location2.distanceTo(location));
                }
                String id = jsonObject.getString("id");
                jsonObject.getString("townId");
                // favorite is true only for the string 1; 0, any other value or a missing key
                // gives false. address, working, phones, label and labelColor are required and
                // throw if absent, while a missing pureAddress becomes null.
                FavoriteItem favoriteItem = new FavoriteItem(id, jsonObject.getString("address"), jsonObject.has("pureAddress") ? jsonObject.get("pureAddress").toString() : null, jsonObject.getString("working"), jsonObject.getString("phones"), Double.valueOf(jsonObject.getDouble("lat")), Double.valueOf(jsonObject.getDouble("lng")), distance, jsonObject.has("favorite") ? jsonObject.getString("favorite").equals("0") ? false : jsonObject.getString("favorite").equals("1") : false, jsonObject.getString("label"), jsonObject.getString("labelColor"));
                drugstoreListFragment.drugstoreItems.add(favoriteItem);
                // The same FavoriteItem object goes into both lists, so a change to an item's
                // fields shows in each of them.
                drugstoreListFragment.sortedItems.add(favoriteItem);
            }
            int size = drugstoreListFragment.sortedItems.size();
            for (int i = 0; i < size; i++) {
                // originalItems receives the same objects, in the order sortedItems holds them at
                // this point.
                drugstoreListFragment.originalItems.add(drugstoreListFragment.sortedItems.get(i));
            }
            // The lists are filled either way; only the adapter and view setup depend on isAdded().
            if (drugstoreListFragment.isAdded()) {
                // The new adapter is given the sortedItems list itself, plus a DispatchHandler in
                // mode 21 tied to this fragment.
                drugstoreListFragment.mapAdapter = new PharmacyAdapter(drugstoreListFragment.sortedItems, new DispatchHandler(21, drugstoreListFragment), drugstoreListFragment.requireContext(), drugstoreListFragment.requireActivity());
                ContentBinding binding = drugstoreListFragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = (RecyclerView) binding.extraView;
                drugstoreListFragment.requireContext();
                // A vertical, non-reversed LinearLayoutManager is set before the adapter is
                // attached.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                ContentBinding binding2 = drugstoreListFragment.binding;
                Intrinsics.checkNotNull(binding2);
                RecyclerView recyclerView2 = (RecyclerView) binding2.extraView;
                PharmacyAdapter pharmacyAdapter = drugstoreListFragment.mapAdapter;
                if (pharmacyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
                    throw null;
                }
                recyclerView2.setAdapter(pharmacyAdapter);
                drugstoreListFragment.restoreState();
            }
            // The indicator held in locationHelper is hidden whether or not the view was set up; a
            // null field is skipped.
            LoadingIndicator loadingDialog = drugstoreListFragment.locationHelper;
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
        } catch (Exception e) {
            Log.i("AppError 1", e.toString());
            LoadingIndicator loadingDialog = drugstoreListFragment.locationHelper;
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
            if (drugstoreListFragment.isAdded()) {
                // Here requestUrl and lastRequestUrl are both static, so clearing them affects
                // every DrugstoreListFragment2 instance.
                DrugstoreListFragment2.requestUrl = "";
                DrugstoreListFragment2.lastRequestUrl = "";
                androidx.fragment.app.FragmentManager supportFragmentManager = drugstoreListFragment.requireActivity().getSupportFragmentManager();
                AppUtils.showErrorFragment(supportFragmentManager, new PharmacyChooseFragment(), "DrugstoreMain", drugstoreListFragment.isLoggedIn);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DrugstoreListFragment2 drugstoreListFragment = this.fragment;
        // Network failures follow the same recovery as parse failures, except that the three lists
        // keep whatever they held before the request.
        Log.i("AppError 2", error.toString());
        LoadingIndicator loadingDialog = drugstoreListFragment.locationHelper;
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        if (drugstoreListFragment.isAdded()) {
            DrugstoreListFragment2.requestUrl = "";
            DrugstoreListFragment2.lastRequestUrl = "";
            androidx.fragment.app.FragmentManager supportFragmentManager = drugstoreListFragment.requireActivity().getSupportFragmentManager();
            AppUtils.showErrorFragment(supportFragmentManager, new PharmacyChooseFragment(), "DrugstoreMain", drugstoreListFragment.isLoggedIn);
        }
    }
}
