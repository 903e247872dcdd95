/*
 * Handles Volley replies for a DrugstoreListFragment, with mode choosing the request. In
 * onResponse, mode 0 reads a JSONObject reply to a price-drop subscription and swaps in
 * DrugstoreListFragment.emptyFragment. Any other mode parses a JSON array of stations into
 * StoreLocation objects, filling the owner's cityItems (the full list) and selectedItems (the
 * shown list), and builds the district-or-metro filter entries in selectedIds. It then reveals the
 * filter and sort controls and installs a MultiViewAdapter. The isLoading flag, the lists and the
 * adapter set here are what StationSortClickListener later filters and reorders.
 */
package app.catalog;

import app.helpers.AppUtilsKt;
import unnamed.BaseFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import app.holder.VariantHolder;

import unnamed.AppConstants;

import app.model.StoreLocation;

import org.json.JSONArray;
import org.json.JSONObject;


import app.helpers.SessionManager;

import androidx.fragment.app.FragmentTransaction;

import app.dispatch.DispatchHandler;


/**
 * One instance acts as both success and error listener for a request. mode is fixed at
 * construction, and the two callbacks switch on it independently, so one value can pick different
 * branches: 0 is the subscription reply in onResponse but the error-fragment path in
 * onErrorResponse.
 */
public final class StationResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int mode;
    /**
     * Fragment whose lists, flags and view binding are changed here. Its listBinding must be
     * non-null when a station list arrives; otherwise checkNotNull throws and the catch shows the
     * error screen.
     */
    public final DrugstoreListFragment owner;

    public StationResponseHandler(DrugstoreListFragment catalogFragment3, int i) {
        this.mode = i;
        this.owner = catalogFragment3;
    }

    @Override // Response.Listener
    public void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                // Reply to the price-drop subscription request
                BaseFragment fragment = (BaseFragment) this.owner;
                JSONObject load_root = (JSONObject) response;
                String str = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // When handleApiError returns true, the reply counts as already handled and
                    // nothing else happens before the return.
                    if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), (Object) load_root, 0)) {
                        // getBoolean throws JSONException if status is missing or not a boolean,
                        // which sends control to the catch below.
                        if (load_root.getBoolean("status")) {
                            Toast.makeText(fragment.requireContext(), "Запрос успешно отправлен! Мы отправим Вам сообщение при снижении цены на данный товар.", Toast.LENGTH_LONG).show();
                            FragmentTransaction beginTransaction = fragment.getParentFragmentManager().beginTransaction();
                            // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The shared
                            // emptyFragment replaces whatever is in R.id.container, and the step
                            // goes on the back stack so Back pops it.
                            beginTransaction.setTransition(4097);
                            beginTransaction.replace(R.id.container, DrugstoreListFragment.emptyFragment, null);
                            beginTransaction.addToBackStack(null);
                            beginTransaction.commit();
                        } else {
                            // The failure path navigates exactly as the success path does; only
                            // the message differs, and here the toast comes after the commit.
                            FragmentTransaction beginTransaction2 = fragment.getParentFragmentManager().beginTransaction();
                            beginTransaction2.setTransition(4097);
                            beginTransaction2.replace(R.id.container, DrugstoreListFragment.emptyFragment, null);
                            beginTransaction2.addToBackStack(null);
                            beginTransaction2.commit();
                            Toast.makeText(fragment.requireContext(), R.string.general_error, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    String str2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // getActivity is checked first because requireContext throws once the fragment
                    // is detached.
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.general_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
            default:
                // Reply with the list of stations
                String load_response = (String) response;
                String str3 = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                int re_index = 0;
                try {
                    // A true result means the reply was consumed, so the lists are left untouched
                    // and the loader is not hidden by this handler.
                    if (AppUtilsKt.handleApiError(this.owner.getBaseActivity(), (Object) load_response, 1)) {
                        return;
                    }
                    // new JSONArray throws on a reply that is not an array, skipping all UI work.
                    // Both lists are cleared before the loop so a repeated response replaces the
                    // stations rather than appending to them.
                    JSONArray load_array = new JSONArray(load_response);
                    this.owner.cityItems.clear();
                    this.owner.selectedItems.clear();
                    // re_index counts added items and so tracks i. Because selectedItems was just
                    // cleared, selectedItems.get(re_index) is the StoreLocation built in the same
                    // iteration.
                    for (int i = 0; i < load_array.length(); i++) {
                        JSONObject item = load_array.getJSONObject(i);
                        if (re_index == 0) {
                            boolean enabled = AppConstants.enabled;
                            // Only the first station's coordinates are stored in AppConstants; an
                            // empty array leaves them unchanged.
                            AppConstants.cityLatitude = item.getDouble("lat");
                            AppConstants.cityLongitude = item.getDouble("lng");
                        }
                        // Distance from the user's position, only when that position is known
                        Double valueOf = null;
                        // An exact 0.0 in either coordinate counts as no position, leaving the
                        // distance null. Location.distanceTo returns metres as a float, boxed
                        // here; for example, two points one degree of latitude apart give roughly
                        // 111000.
                        if (MainActivity.latitude != 0.0d && MainActivity.longitude != 0.0d) {
                            Location location1 = new Location("point A");
                            Location location2 = new Location("point B");
                            location1.setLatitude(item.getDouble("lat"));
                            location1.setLongitude(item.getDouble("lng"));
                            location2.setLatitude(MainActivity.latitude);
                            location2.setLongitude(MainActivity.longitude);
                            valueOf = Double.valueOf(location2.distanceTo(location1));
                        }
                        // getString and getDouble throw JSONException for a missing key, so every
                        // station needs id, townId, address, working, phones, lat and lng or the
                        // whole list fails.
                        String string = item.getString("id");
                        item.getString("townId");
                        String string3 = item.getString("address");
                        // pureAddress is optional and becomes null when it is absent.
                        String obj = item.has("pureAddress") ? item.get("pureAddress").toString() : null;
                        String string4 = item.getString("working");
                        String string5 = item.getString("phones");
                        item.getDouble("lat");
                        item.getDouble("lng");
                        boolean z = false;
                        if (item.has("favorite")) {
                            String string6 = item.getString("favorite");
                            if (!Intrinsics.areEqual(string6, "0")) {
                                Intrinsics.areEqual(string6, "1");
                            }
                        }
                        // A JSON null district is not equal to the string null, so it passes this
                        // test and is stored as its toString text, null. The grouping loops below
                        // then skip it like a blank one. metro is blank only when absent or an
                        // empty string.
                        String obj2 = (!item.has("district") || Intrinsics.areEqual(item.get("district"), "null")) ? "" : item.get("district").toString();
                        String obj3 = (!item.has("metro") || Intrinsics.areEqual(item.get("metro"), "")) ? "" : item.get("metro").toString();
                        // The flag is true only for the string 1; a numeric 1 does not match.
                        if (item.has("deferChecked")) {
                            z = Intrinsics.areEqual(item.get("deferChecked"), "1");
                        }
                        if (item.has("minPrice") && !Intrinsics.areEqual(item.get("minPrice").toString(), "null")) {
                            item.getDouble("minPrice");
                        }
                        this.owner.selectedItems.add(new StoreLocation(string, string3, obj, string4, string5, valueOf, obj2, obj3, z));
                        // Each open station increments selectedCount and calls updateTitle at
                        // once, so the title updates once per open station. This handler never
                        // resets selectedCount.
                        if (this.owner.selectedItems.get(re_index).open) {
                            this.owner.selectedCount++;
                            this.owner.updateTitle();
                        }
                        re_index++;
                    }
                    ArrayList<StoreLocation> arrayList = this.owner.selectedItems;
                    String string7 = "Все станции";
                    // Group by metro station when any station has one, otherwise by district
                    if (!arrayList.isEmpty()) {
                        int size = arrayList.size();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= size) {
                                break;
                            }
                            int i3 = i2 + 1;
                            if (!Intrinsics.areEqual(arrayList.get(i2).metro, "null") && !Intrinsics.areEqual(arrayList.get(i2).metro, "")) {
                                this.owner.isLoading = true;
                                DrugstoreListFragment catalogFragment3 = this.owner;
                                VariantHolder variantHolder = catalogFragment3.listBinding;
                                Intrinsics.checkNotNull(variantHolder);
                                ((TextView) variantHolder.third).setText("Все станции");
                                break;
                            }
                            i2 = i3;
                        }
                    }
                    DrugstoreListFragment catalogFragment32 = this.owner;
                    if (!catalogFragment32.isLoading) {
                        // With no metro anywhere, the leading entry is the all-districts text
                        // instead.
                        string7 = "Все районы";
                    }
                    // The all-entry is appended before any group names. When selectedIds starts
                    // empty it therefore sits at index 0, the row the filter dialog treats as show
                    // all.
                    catalogFragment32.selectedIds = ArraysKt.plus(catalogFragment32.selectedIds, string7);
                    if (!arrayList.isEmpty()) {
                        int size2 = arrayList.size();
                        // Collects each distinct group name in first-seen order, using metro or
                        // district as isLoading says. Stations whose group is blank or the text
                        // null are skipped by continue.
                        for (int i4 = 0; i4 < size2; i4++) {
                            DrugstoreListFragment catalogFragment33 = this.owner;
                            if (catalogFragment33.isLoading) {
                                if (Intrinsics.areEqual(arrayList.get(i4).metro, "null")) {
                                    continue;
                                }
                                if (Intrinsics.areEqual(arrayList.get(i4).metro, "")) {
                                    continue;
                                }
                            } else if (Intrinsics.areEqual(arrayList.get(i4).district, "null")) {
                                continue;
                            } else if (Intrinsics.areEqual(arrayList.get(i4).district, "")) {
                                continue;
                            }
                            String[] strArr = catalogFragment33.selectedIds;
                            if (strArr.length == 0) {
                                DrugstoreListFragment catalogFragment34 = this.owner;
                                catalogFragment34.selectedIds = catalogFragment34.isLoading ? ArraysKt.plus(strArr, arrayList.get(i4).metro) : ArraysKt.plus(strArr, arrayList.get(i4).district);
                            } else {
                                int length = strArr.length;
                                boolean z2 = false;
                                // Linear scan for an equal entry. A group is appended only if none
                                // matches, for example [all, A] followed by another station in A
                                // stays [all, A].
                                for (int i6 = 0; i6 < length; i6++) {
                                    DrugstoreListFragment catalogFragment35 = this.owner;
                                    if (!catalogFragment35.isLoading) {
                                        if (Intrinsics.areEqual(catalogFragment35.selectedIds[i6], arrayList.get(i4).district)) {
                                            z2 = true;
                                        }
                                    } else if (Intrinsics.areEqual(catalogFragment35.selectedIds[i6], arrayList.get(i4).metro)) {
                                        z2 = true;
                                    }
                                }
                                if (!z2) {
                                    DrugstoreListFragment catalogFragment36 = this.owner;
                                    catalogFragment36.selectedIds = catalogFragment36.isLoading ? ArraysKt.plus(catalogFragment36.selectedIds, arrayList.get(i4).metro) : ArraysKt.plus(catalogFragment36.selectedIds, arrayList.get(i4).district);
                                }
                            }
                        }
                    }
                    DrugstoreListFragment catalogFragment37 = this.owner;
                    // Example: starting from an empty array, districts X, X, Y give
                    // [all-districts, X, Y], length 3, so the filter label appears. A single group
                    // gives length 2 and stays hidden. Visibility 0 is View.VISIBLE.
                    if (catalogFragment37.selectedIds.length > 2) {
                        VariantHolder variantHolder2 = catalogFragment37.listBinding;
                        Intrinsics.checkNotNull(variantHolder2);
                        ((TextView) variantHolder2.third).setVisibility(0);
                    }
                    // The sort label appears only when there are at least two stations to order.
                    if (arrayList.size() > 1) {
                        VariantHolder variantHolder3 = this.owner.listBinding;
                        Intrinsics.checkNotNull(variantHolder3);
                        ((TextView) variantHolder3.fourth).setVisibility(0);
                    }
                    // The container holding both controls appears whenever either control does.
                    if (this.owner.selectedIds.length > 2 || arrayList.size() > 1) {
                        VariantHolder variantHolder4 = this.owner.listBinding;
                        Intrinsics.checkNotNull(variantHolder4);
                        ((ConstraintLayout) variantHolder4.sixth).setVisibility(0);
                    }
                    // Copies every station into cityItems, the unfiltered list the filter and sort
                    // listeners rebuild selectedItems from. For an empty array i7 is -1 and
                    // nothing is copied.
                    int i7 = arrayList.size() - 1;
                    if (i7 >= 0) {
                        int i8 = 0;
                        while (true) {
                            this.owner.cityItems.add(arrayList.get(i8));
                            if (i8 == i7) {
                                break;
                            }
                            i8++;
                        }
                    }
                    DrugstoreListFragment catalogFragment38 = this.owner;
                    // The adapter is built on selectedItems (arrayList) and stored in
                    // drugstoreAdapter. The sort listener later filters and reorders
                    // selectedItems, then notifies this adapter.
                    DispatchHandler dispatchHandler = new DispatchHandler(20, catalogFragment38);
                    Context appContext = this.owner.requireContext();
                    DrugstoreListFragment catalogFragment39 = this.owner;
                    (catalogFragment38.drugstoreAdapter = new MultiViewAdapter(arrayList, dispatchHandler, appContext, catalogFragment39.getBaseActivity())).notifyDataSetChanged();
                    VariantHolder variantHolder5 = this.owner.listBinding;
                    Intrinsics.checkNotNull(variantHolder5);
                    RecyclerView listView = (RecyclerView) variantHolder5.fifth;
                    // The loader is hidden only after the adapter is attached; if anything throws
                    // earlier, the catch hides it instead.
                    listView.setLayoutManager(new LinearLayoutManager(this.owner.requireContext()));
                    VariantHolder variantHolder6 = this.owner.listBinding;
                    Intrinsics.checkNotNull(variantHolder6);
                    RecyclerView recyclerView = (RecyclerView) variantHolder6.fifth;
                    MultiViewAdapter multiViewAdapter = this.owner.drugstoreAdapter;
                    if (multiViewAdapter != null) {
                        recyclerView.setAdapter(multiViewAdapter);
                        String str4 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                    throw null;
                } catch (Exception e2) {
                    Log.i("AppError", e2.toString());
                    String str5 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (this.owner.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(this.owner.getParentFragmentManager(), new DrugstoreListFragment(), null, 12);
                        return;
                    }
                    return;
                }
        }
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            // Mode 1 reports a failed request with a toast, checking getActivity first because
            // requireContext throws when detached.
            case 1:
                String str = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Log.e("AppError", "Request error: " + error);
                if (this.owner.getActivity() != null) {
                    Toast.makeText(this.owner.requireContext(), R.string.general_error, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            // Every other mode, including 0, replaces the screen through showErrorFragmentDefault.
            // The isAdded guard keeps getParentFragmentManager from being called on a detached
            // fragment, where it throws.
            default:
                String str3 = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Log.i("AppError", error.toString());
                String str4 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (this.owner.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(this.owner.getParentFragmentManager(), new DrugstoreListFragment(), null, 12);
                    return;
                }
                return;
        }
    }
}
