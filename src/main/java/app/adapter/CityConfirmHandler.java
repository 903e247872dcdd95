/*
 * Acts on one LocationFragment as the Volley listener for the current-city lookup and as the
 * callback of the location permission request. A successful response passes through handleApiError
 * and is then read as a JSON array. Its first object supplies the city name for a yes/no dialog,
 * whose buttons get ItemClickAction and DialogClickHandler bound to the same fragment. A request
 * error or any exception while parsing hides the shared loading indicator and calls
 * openRegionManually. A granted permission calls requestLocation, and a denied one opens
 * RegionFragment in the start container.
 */
package app.adapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;
import app.listeners.DialogClickHandler;


import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import com.obnerix.android.StartChooseMain;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LoadingIndicator;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;
import com.obnerix.android.R;


/**
 * Handles the city found for the current location and the location permission result.
 */
public final class CityConfirmHandler implements androidx.activity.result.ActivityResultCallback<Boolean>, Response.Listener, Response.ErrorListener {

    /**
     * The fragment that all three callbacks use for its activity, context, fragment manager and
     * fallback navigation.
     */
    public final LocationFragment fragment;

    public CityConfirmHandler(LocationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A request failure always dismisses progress and falls back to onLocationFailed, with no
     * fragment.isAdded() check.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        LocationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("AppError", error.toString());
        LoadingIndicator companion = StartChooseMain.progressHelper;
        LoadingIndicator.getInstance().hide();
        fragment.openRegionManually();
    }

    @Override
    public void onResponse(Object response) {
        LocationFragment fragment = this.fragment;
        String responseText = (String) response;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            FragmentActivity requireBaseActivity = fragment.requireActivity();
            Intrinsics.checkNotNull(responseText);
            // A true result means the response was an API error already handled there, so no
            // parsing or dialog follows.
            if (AppUtilsKt.handleApiError(requireBaseActivity, responseText, 1)) {
                return;
            }
            JSONArray array = new JSONArray(responseText);
            // Only the first element is read. An empty array makes get(0) throw, which lands in
            // the catch and falls back to manual choice. For example, [{"name":"X"}] produces a
            // dialog naming X.
            JSONObject obj = new JSONObject(array.get(0).toString());
            LoadingIndicator companion = StartChooseMain.progressHelper;
            // Progress is hidden only after parsing has succeeded, so a failure above still
            // reaches the catch, which hides it.
            LoadingIndicator.getInstance().hide();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setMessage("Ваш город " + obj.get("name"));
            // The positive button receives the parsed object with action 0, which hands the
            // confirmed city data to ItemClickAction. The negative button uses action 1 of
            // DialogClickHandler.
            builder.setPositiveButton("Да", new ItemClickAction(obj, 0, fragment));
            builder.setNegativeButton("Нет", new DialogClickHandler(1, fragment));
            Dialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
            dialog.show();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            LoadingIndicator companion = StartChooseMain.progressHelper;
            LoadingIndicator.getInstance().hide();
            fragment.openRegionManually();
        }
    }

    @Override
    public void onActivityResult(Boolean result) {
        LocationFragment fragment = this.fragment;
        Boolean granted = (Boolean) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unboxing assumes the launcher delivers a non-null Boolean; a null throws here.
        if (granted.booleanValue()) {
            fragment.requestLocation();
        } else {
            // Without the permission the region is chosen manually.
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.start_container, new RegionFragment(), null);
            // The back-stack entry lets Back return to the location screen from the manual region
            // choice.
            transaction.addToBackStack("AccountRegionManually");
            transaction.commit();
        }
    }

}
