/*
 * Serves as both the success and the error listener for the favorite-pharmacies fragment's
 * requests. On success it parses a JSON array of pharmacies into FavoriteItem entries, refilling
 * the fragment's items list. For each entry it computes the distance from the user's stored
 * coordinates when those are known. It then attaches a fresh MultiViewAdapter and restores saved
 * state. Parse failures and kind-1 errors clear the fragment's static URL fields and, when w()
 * holds, show an error screen built around a new FavoriteDrugstoresFragment; other errors only
 * toast a retry message.
 */
package app.account;
import unnamed.FavoriteDrugstoresFragment;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.catalog.MultiCallback;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.FavoriteItem;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Обработчик ответа API списка избранных аптек
 */
public final class FavoritesResponseHandler implements Response.Listener, Response.ErrorListener {
    // 1 — ошибка загрузки списка, иначе — ошибка прочих запросов фрагмента
    public final int kind;
    public final FavoriteDrugstoresFragment fragment;

    public FavoritesResponseHandler(FavoriteDrugstoresFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FavoriteDrugstoresFragment fragment = this.fragment;
        switch (this.kind) {
            // The static URL fields are reset and the error screen shown only when w() is true.
            // Otherwise this path only logs and hides the loader.
            case 1: {
                Bundle bundle = FavoriteDrugstoresFragment.savedStateBundle;
                Log.i("AppError", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (fragment.w()) {
                    FavoriteDrugstoresFragment.previousUrl = "";
                    FavoriteDrugstoresFragment.currentUrl = "";
                    AppUtilsKt.showErrorFragmentDefault$default(fragment.getParentFragmentManager(), new FavoriteDrugstoresFragment(), null, 12);
                }
                return;
            }
            default: {
                Log.i("AppError", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // The retry toast appears only when m() is non-null, and it uses o() as its
                // context.
                if (fragment.m() != null) {
                    Toast.makeText(fragment.o(), R.string.error_try_again, 1).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        Bundle bundle = FavoriteDrugstoresFragment.savedStateBundle;
        FavoriteDrugstoresFragment fragment = this.fragment;
        try {
            // If handleApiError, called with flag 1, returns true, the handler returns at once.
            // This is the only success path here that does not hide the loader itself.
            if (AppUtilsKt.handleApiError(fragment.requireActivity(), response, 1)) {
                return;
            }
            JSONArray array = new JSONArray(response);
            // For an empty array, the title text becomes VISIBLE (0) and the list INVISIBLE (4),
            // which keeps its layout space. The items list and the adapter are left as they were.
            if (array.length() == 0) {
                fragment.binding.titleText.setVisibility(0);
                fragment.binding.listView.setVisibility(4);
            } else {
                ArrayList<FavoriteItem> items = fragment.items;
                // The list is cleared before refilling so that a repeated response does not
                // duplicate entries. If a later entry throws, the list stays cleared and only
                // partly refilled.
                items.clear();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Only the first pharmacy's coordinates are written to the shared AppConstants
                    // latitude and longitude.
                    if (i == 0) {
                        AppConstants.latitude = item.getDouble("lat");
                        AppConstants.longitude = item.getDouble("lng");
                    }
                    // Расстояние известно только при известном местоположении пользователя
                    Double distance = null;
                    // A coordinate of exactly 0.0 on either axis counts as unknown, so distance
                    // stays null. Otherwise Location.distanceTo gives metres as a float, which is
                    // widened to Double.
                    if (MainActivity.latitude != 0.0d && MainActivity.longitude != 0.0d) {
                        Location pharmacyLocation = new Location("point A");
                        Location userLocation = new Location("point B");
                        pharmacyLocation.setLatitude(item.getDouble("lat"));
                        pharmacyLocation.setLongitude(item.getDouble("lng"));
                        userLocation.setLatitude(MainActivity.latitude);
                        userLocation.setLongitude(MainActivity.longitude);
                        distance = (double) userLocation.distanceTo(pharmacyLocation);
                    }
                    // getString throws JSONException for a missing required key ("id", "townId",
                    // "address" and the others). That exception sends the whole response to the
                    // catch below.
                    String id = item.getString("id");
                    item.getString("townId");
                    String address = item.getString("address");
                    // pureAddress is null when the key is absent. Otherwise it is the value's
                    // text, so a JSON null becomes the string "null".
                    String pureAddress = item.has("pureAddress") ? item.get("pureAddress").toString() : null;
                    String working = item.getString("working");
                    String phones = item.getString("phones");
                    Double latitude = Double.valueOf(item.getDouble("lat"));
                    Double longitude = Double.valueOf(item.getDouble("lng"));
                    // favorite is true only when the key is present and its text is exactly "1";
                    // "0", "true" or an absent key give false.
                    boolean favorite = item.has("favorite") ? Intrinsics.areEqual(item.getString("favorite"), "1") : false;
                    String label = item.getString("label");
                    String labelColor = item.getString("labelColor");
                    FavoriteItem favoriteItem = new FavoriteItem(id, address, pureAddress, working, phones, latitude, longitude, distance, favorite, label, labelColor);
                    items.add(favoriteItem);
                }
                // Each non-empty response builds a new adapter over the same items list.
                // restoreState runs only after both the layout manager and the adapter are
                // attached.
                MultiCallback callback = new MultiCallback(10, fragment);
                Context context = fragment.requireContext();
                fragment.adapter = new MultiViewAdapter(items, callback, context, (byte) 0);
                fragment.binding.listView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                fragment.binding.listView.setAdapter(fragment.adapter);
                fragment.restoreState();
            }
            String searchText = MainActivity.currentSection;
            // Reached after both the empty and the non-empty outcome, so the loader is hidden
            // either way.
            SessionManager.getLoader().hide();
        } catch (Exception e) {
            // Catches any failure, including text that is not a JSON array and missing keys. It
            // handles these like a kind-1 network error.
            Log.i("AppError", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.w()) {
                FavoriteDrugstoresFragment.previousUrl = "";
                FavoriteDrugstoresFragment.currentUrl = "";
                AppUtilsKt.showErrorFragmentDefault$default(fragment.getParentFragmentManager(), new FavoriteDrugstoresFragment(), null, 12);
            }
        }
    }
}
