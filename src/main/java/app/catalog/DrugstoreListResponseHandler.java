/*
 * Turns the drugstore-list reply into rows for the chooser screen, and handles a failed request.
 * The reply is parsed as a JSON array. Each element becomes a PharmacyItem, placed in the
 * fragment's allItems, filteredItems and sourceItems lists. The district or metro values become
 * fragment.filterValues, the menu for the filter dialog. Controls are shown or hidden, and the
 * same list is handed to DrugstoreMapFragment.drugstores. The list view is bound only when the
 * fragment is still added. A Volley error, or any exception thrown inside the parsing try, hides
 * the loader, clears both saved URLs and shows the error screen.
 */
package app.catalog;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import unnamed.AppConstants;
import app.cart.MultiTypeAdapter;
import app.model.PharmacyItem;
import app.ui.MultiHandler;
import app.ui.binding.RareDrugstoresBinding;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import app.callbacks2.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.VolleyError;


public final class DrugstoreListResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * The fragment whose state this handler rewrites: its three item lists, binding views,
     * filterValues, useSecondaryField and chooseMapAdapter.
     */
    public final DrugstoreChooseRareFragment fragment;

    public DrugstoreListResponseHandler(DrugstoreChooseRareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String productId = DrugstoreChooseRareFragment.productId;
        DrugstoreChooseRareFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same steps as the catch block in e: log, flush the tracker, and, while this chooser is
        // added, with the error screen's retry set to a
        // new StorePickerFragment, clear both saved URLs before showing the error screen.
        // The error screen takes the activity's content, where the picker that holds this chooser is.
        Log.i("AcmeError", error.toString());
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        if (fragment.isAdded()) {
            DrugstoreChooseRareFragment.requestUrl = "";
            DrugstoreChooseRareFragment.savedUrl = "";
            AppUtilsKt.showErrorFragmentDefault(fragment.requireActivity().getSupportFragmentManager(), new StorePickerFragment(), "Choose Rare fragment", 8);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast sits before the try, so a reply that is not a String is not sent to the error
        // screen here.
        String json = (String) response;
        String productId = DrugstoreChooseRareFragment.productId;
        DrugstoreChooseRareFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNull(json);
            // When handleApiError reports true, the method returns at once. The lists keep their
            // old contents and the loader hide at the end of the try is not reached.
            if (AppUtilsKt.handleApiError(activity, json, 1)) {
                return;
            }
            // A reply that is not a JSON array throws JSONException, which the catch turns into
            // the error screen.
            JSONArray array = new JSONArray(json);
            ArrayList allItems = fragment.allItems;
            // All three lists are cleared before refilling, so a repeated reply replaces the rows
            // instead of adding to them.
            allItems.clear();
            ArrayList sourceItems = fragment.sourceItems;
            sourceItems.clear();
            ArrayList filteredItems = fragment.filteredItems;
            filteredItems.clear();
            // Visibility 0 is View.VISIBLE. The bottomRightSize button appears only when a
            // drugstore id is already stored.
            if (AppUtilsKt.hasDrugstoreId(fragment.requireContext())) {
                RareDrugstoresBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((Button) binding.bottomRightSize).setVisibility(0);
            }
            // Empty reply: the header and the list become GONE (8) and the empty-state text
            // becomes visible. No filter values are added and nothing is handed to the map.
            if (array.length() == 0) {
                RareDrugstoresBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((ConstraintLayout) binding2.topEdge).setVisibility(8);
                RareDrugstoresBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((RecyclerView) binding3.leftEdge).setVisibility(8);
                RareDrugstoresBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((TextView) binding4.bottomLeftCorner).setVisibility(0);
            } else {
                int i = 0;
                while (i < array.length()) {
                    ArrayList extraItems = new ArrayList();
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (i == 0) {
                        boolean wasSaved = AppConstants.locationSaved;
                        // The first drugstore's coordinates become the global saved position,
                        // whatever the user's own location is.
                        AppConstants.savedLatitude = jsonObject.getDouble("lat");
                        AppConstants.savedLongitude = jsonObject.getDouble("lng");
                    }
                    // Distance from the user's known position, if any
                    Double distance;
                    // A user coordinate of exactly 0.0 in either axis counts as unknown, and the
                    // item then gets a null distance.
                    if (MainActivity.latitude != 0.0 && MainActivity.longitude != 0.0) {
                        Location pointA = new Location("point A");
                        Location pointB = new Location("point B");
                        pointA.setLatitude(jsonObject.getDouble("lat"));
                        pointA.setLongitude(jsonObject.getDouble("lng"));
                        pointB.setLatitude(MainActivity.latitude);
                        pointB.setLongitude(MainActivity.longitude);
                        // Location.distanceTo gives metres as a float, which is widened here to a
                        // Double.
                        distance = (double) pointB.distanceTo(pointA);
                    } else {
                        distance = null;
                    }
                    String id = jsonObject.getString("id");
                    Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String address = jsonObject.getString("address");
                    Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
                    // The only field here that may be missing. It is null when absent, and any
                    // JSON value present is turned into text with toString.
                    String pureAddress = jsonObject.has("pureAddress") ? jsonObject.get("pureAddress").toString() : null;
                    String working = jsonObject.getString("working");
                    Intrinsics.checkNotNullExpressionValue(working, "getString(...)");
                    String phones = jsonObject.getString("phones");
                    Intrinsics.checkNotNullExpressionValue(phones, "getString(...)");
                    double lat = jsonObject.getDouble("lat");
                    double lng = jsonObject.getDouble("lng");
                    String minPrice = jsonObject.getString("minPrice");
                    Intrinsics.checkNotNullExpressionValue(minPrice, "getString(...)");
                    // Only a value that reads as "1" marks a favourite. getString turns a numeric
                    // 1 into "1", while "0", "2" or a missing key all give false.
                    boolean favorite = (!jsonObject.has("favorite") || Intrinsics.areEqual(jsonObject.getString("favorite"), "0") || !Intrinsics.areEqual(jsonObject.getString("favorite"), "1")) ? false : true;
                    boolean promo = jsonObject.has("promo") && !Intrinsics.areEqual(jsonObject.getString("promo"), "0") && Intrinsics.areEqual(jsonObject.getString("promo"), "1");
                    // A JSON null is JSONObject.NULL, not "", so it passes this test and its
                    // toString yields "null". That is why the loops below reject the text "null".
                    String district = (!jsonObject.has("district") || Intrinsics.areEqual(jsonObject.get("district"), "")) ? "" : jsonObject.get("district").toString();
                    String metro = (!jsonObject.has("metro") || Intrinsics.areEqual(jsonObject.get("metro"), "")) ? "" : jsonObject.get("metro").toString();
                    // label and labelColor are required. A missing key throws, and the whole reply
                    // goes to the error screen.
                    String label = jsonObject.getString("label");
                    String labelColor = jsonObject.getString("labelColor");
                    PharmacyItem item = new PharmacyItem(id, address, pureAddress, working, phones, lat, lng, minPrice, extraItems, distance, favorite, promo, district, metro, label, labelColor, 536608768);
                    // The same PharmacyItem object is stored in both lists. Changing a field
                    // through one list changes it in the other.
                    filteredItems.add(item);
                    allItems.add(item);
                    i++;
                }
                // Filter by metro stations as soon as one drugstore has a station
                if (!filteredItems.isEmpty()) {
                    for (int i2 = 0; i2 < filteredItems.size(); i2++) {
                        if (!Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i2)).metro, "null") && !Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i2)).metro, "")) {
                            fragment.useSecondaryField = true;
                            RareDrugstoresBinding binding5 = fragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            ((TextView) binding5.topLeftCorner).setText("Все станции");
                            break;
                        }
                    }
                }
                // The "all" entry is appended to the current filterValues before the specific
                // values. If the array started empty, it sits at index 0.
                fragment.filterValues = ArraysKt.plus(fragment.filterValues, !fragment.useSecondaryField ? "Все районы" : "Все станции");
                if (!filteredItems.isEmpty()) {
                    for (int i3 = 0; i3 < filteredItems.size(); i3++) {
                        boolean useSecondaryField = fragment.useSecondaryField;
                        // An item counts only if the active field (metro in station mode, district
                        // otherwise) is neither "null" nor "".
                        if ((!useSecondaryField || (!Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i3)).metro, "null") && !Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i3)).metro, ""))) && (useSecondaryField || (!Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i3)).district, "null") && !Intrinsics.areEqual(((PharmacyItem) filteredItems.get(i3)).district, "")))) {
                            String[] strArr = fragment.filterValues;
                            if (strArr.length == 0) {
                                fragment.filterValues = fragment.useSecondaryField ? ArraysKt.plus(strArr, ((PharmacyItem) filteredItems.get(i3)).metro) : ArraysKt.plus(strArr, ((PharmacyItem) filteredItems.get(i3)).district);
                            } else {
                                boolean z = false;
                                // Linear scan for duplicates. For example, districts A, B, A
                                // produce ["Все районы", "A", "B"].
                                for (String str : strArr) {
                                    boolean useSecondaryField2 = fragment.useSecondaryField;
                                    if (useSecondaryField2 ? Intrinsics.areEqual(str, ((PharmacyItem) filteredItems.get(i3)).metro) : Intrinsics.areEqual(str, ((PharmacyItem) filteredItems.get(i3)).district)) {
                                        z = true;
                                    }
                                }
                                if (!z) {
                                    fragment.filterValues = fragment.useSecondaryField ? ArraysKt.plus(fragment.filterValues, ((PharmacyItem) filteredItems.get(i3)).metro) : ArraysKt.plus(fragment.filterValues, ((PharmacyItem) filteredItems.get(i3)).district);
                                }
                            }
                        }
                    }
                }
                Double pendingLatitude = DrugstoreMapFragment.pendingLatitude;
                // The map fragment gets the same ArrayList object, not a copy, so later in-place
                // changes to filteredItems are visible there.
                DrugstoreMapFragment.drugstores = filteredItems;
                // More than two entries means the "all" entry plus at least two distinct values. A
                // single district gives length 2 and keeps the filter label hidden.
                if (fragment.filterValues.length > 2) {
                    RareDrugstoresBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((TextView) binding6.topLeftCorner).setVisibility(0);
                }
                // Sorting is offered only when there are at least two drugstores.
                if (filteredItems.size() > 1) {
                    RareDrugstoresBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((TextView) binding7.topRightCorner).setVisibility(0);
                }
                // The container for both controls is shown if either control is.
                if (fragment.filterValues.length > 2 || filteredItems.size() > 1) {
                    RareDrugstoresBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((ConstraintLayout) binding8.rightEdge).setVisibility(0);
                }
                // sourceItems receives the same objects in parsed order, keeping a full copy of
                // the list that filtering of filteredItems does not shrink.
                int size = filteredItems.size();
                for (int i4 = 0; i4 < size; i4++) {
                    sourceItems.add(filteredItems.get(i4));
                }
                // The list view is bound only when isAdded() holds. The data lists and the map list are
                // updated either way.
                if (fragment.isAdded()) {
                    MultiHandler localMultiHandler = new MultiHandler(24, fragment);
                    Context appContext = fragment.requireContext();
                    BaseActivity baseActivity = (BaseActivity) fragment.requireActivity();
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The adapter is built over filteredItems itself, so it shows whatever that
                    // list holds.
                    fragment.chooseMapAdapter = new MultiTypeAdapter(filteredItems, localMultiHandler, appContext, baseActivity, supportFragmentManager);
                    RareDrugstoresBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    RecyclerView recycler = (RecyclerView) binding9.leftEdge;
                    fragment.requireContext();
                    // Vertical and not reversed, so the rows appear in parsed order from the top.
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false));
                    RareDrugstoresBinding binding10 = fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    RecyclerView recycler2 = (RecyclerView) binding10.leftEdge;
                    MultiTypeAdapter multiTypeAdapter = fragment.chooseMapAdapter;
                    if (multiTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    recycler2.setAdapter(multiTypeAdapter);
                    // restoreItems runs only after the new adapter has been attached to the
                    // RecyclerView.
                    fragment.restoreItems();
                }
            }
            String searchText = MainActivity.currentSection;
            // Reached on both the empty and the non-empty path, so the loader is hidden whenever
            // parsing succeeds.
            SessionManager.getLoader().hide();
        } catch (Exception exception) {
            Log.i("AcmeError", exception.toString());
            String searchText2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.isAdded()) {
                DrugstoreChooseRareFragment.requestUrl = "";
                DrugstoreChooseRareFragment.savedUrl = "";
                AppUtilsKt.showErrorFragmentDefault(fragment.requireActivity().getSupportFragmentManager(), new StorePickerFragment(), "Choose Rare fragment", 8);
            }
        }
    }
}
