/*
 * Acts on a RegionFragment as the Volley listener for the region list request and as its location
 * permission callback. A response that passes handleApiError is read as a JSON array of objects
 * with id and name. These are stored as IdNamePair entries in the fragment's items list and shown
 * in its RecyclerView through a MultiViewAdapter, with NotificationParams action 8 as the click
 * handler. Request errors and parse or binding failures are logged; only while the fragment is
 * added, progress is hidden and the error screen with a new RegionFragment is shown. A granted
 * permission asks for the last known location from the Google or Huawei fused client.
 */
package app.adapter;
import app.notification.NotificationParams;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import app.logging.ErrorLogger;

import app.listeners.LocationResultListener;
import app.listeners.LocationTaskListener;
import app.model.IdNamePair;
import app.ui.binding2.CityListBinding;


import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.StartChooseMain;
import android.location.Location;
import com.huawei.hms.location.LocationServices;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LoadingIndicator;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;


/**
 * Handles the region list response, request errors and the location permission result.
 */
public final class RegionListHandler implements androidx.activity.result.ActivityResultCallback<Boolean>, Response.Listener, Response.ErrorListener {

    /**
     * Supplies the item list, view binding, activity and fragment manager used by every callback.
     */
    public final RegionFragment fragment;

    public RegionListHandler(RegionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On request failure, progress is dismissed and the error screen with a new RegionFragment is
     * shown, both only while fragment.isAdded() holds.
     */
    @Override
    public void onErrorResponse(VolleyError e) {
        RegionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("AppError", e.toString());
        // getParentFragmentManager throws for a detached fragment, so hiding progress and
        // navigating both wait on this check.
        if (fragment.isAdded()) {
            LoadingIndicator companion = StartChooseMain.progressHelper;
            LoadingIndicator.getInstance().hide();
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            AppUtilsKt.showErrorFragment(parentFragmentManager, new RegionFragment(), "AccountRegionManually", "true");
        }
    }

    @Override
    public void onResponse(Object response) {
        RegionFragment fragment = this.fragment;
        String responseText = (String) response;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            FragmentActivity requireBaseActivity = fragment.requireActivity();
            Intrinsics.checkNotNull(responseText);
            // A true result means the API error was handled there, so the list and adapter are
            // left untouched.
            if (AppUtilsKt.handleApiError(requireBaseActivity, responseText, 1)) {
                return;
            }
            JSONArray array = new JSONArray(responseText);
            ArrayList itemList = fragment.items;
            // Clearing keeps a repeated response from adding duplicate regions to the shared list.
            itemList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // A missing key throws JSONException and skips to the catch with the list partly
                // filled. Values pass through toString, so an id of 7 becomes "7".
                String id = obj.get("id").toString();
                String name = obj.get("name").toString();
                itemList.add(new IdNamePair(id, name));
            }
            // The adapter shares the list instance kept in fragment.items.
            MultiViewAdapter adapter = new MultiViewAdapter(itemList, new NotificationParams(8, fragment), fragment.requireContext());
            CityListBinding binding = fragment.binding;
            // A null binding, as after the view is destroyed, throws here and is handled by the
            // catch like a parse error.
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = binding.cartList;
            fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            CityListBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.cartList.setAdapter(adapter);
            LoadingIndicator companion = StartChooseMain.progressHelper;
            // An empty array also reaches this point and leaves an empty list on screen.
            LoadingIndicator.getInstance().hide();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            // Same added check as in onErrorResponse, since the navigation below needs an attached
            // fragment.
            if (fragment.isAdded()) {
                LoadingIndicator companion = StartChooseMain.progressHelper;
                LoadingIndicator.getInstance().hide();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                AppUtilsKt.showErrorFragment(parentFragmentManager, new RegionFragment(), "AccountRegionManually", "true");
            }
        }
    }

    @Override
    public void onActivityResult(Boolean result) {
        RegionFragment fragment = this.fragment;
        Boolean granted = (Boolean) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unboxing a null Boolean would throw outside the try. A denied permission does nothing in
        // this handler.
        if (granted.booleanValue()) {
            // Failures while obtaining a location client, including requireActivity on a detached
            // fragment, are logged rather than rethrown.
            try {
                Context applicationContext = fragment.requireActivity().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Google services available: fused location client; otherwise Huawei's.
                if (AppUtilsKt.isGoogleServicesAvailable(applicationContext)) {
                    FragmentActivity requireBaseActivity = fragment.requireActivity();
                    // getLastLocation completes asynchronously. Its result goes to
                    // LocationTaskListener, which is given the same task and code 2.
                    com.google.android.gms.tasks.Task<Location> lastLocationTask = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(requireBaseActivity).getLastLocation();
                    Intrinsics.checkNotNullExpressionValue(lastLocationTask, "getLastLocation(...)");
                    lastLocationTask.addOnCompleteListener(new LocationTaskListener(lastLocationTask, 2));
                } else {
                    com.huawei.hmf.tasks.Task<Location> location = LocationServices.getFusedLocationProviderClient(fragment.requireActivity()).getLastLocation();
                    // A null task throws NullPointerException here, which the catch below logs.
                    Intrinsics.checkNotNull(location);
                    // The Huawei path mirrors the Google one, passing the task and the same code 2
                    // to LocationResultListener.
                    location.addOnCompleteListener(new LocationResultListener(location, 2));
                }
            } catch (Exception e) {
                // Only logs the failure. No fallback navigation or progress change happens on this
                // path.
                ErrorLogger.log(e, "Не удалось определить метосоположение ", "AppError");
            }
        }
    }

}
