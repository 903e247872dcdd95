/*
 * Fills the city selection list of a CityFragment from a Volley response and handles request
 * errors for it. A response that passes handleApiError is read as a JSON array of objects with
 * regionId, id and name. Each object becomes a RegionItem in the fragment's own items list. That
 * list is bound to the fragment's RecyclerView through a MultiViewAdapter, with DispatchHandler
 * action 5 as its click handler. A request error or any exception while parsing or binding hides
 * the loading indicator. If the fragment is still added, it is then replaced by the error screen.
 */
package app.adapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import app.dispatch.DispatchHandler;
import app.model.RegionItem;
import app.ui.binding2.CityListBinding;


import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.StartChooseMain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LoadingIndicator;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;


/**
 * Handles the city list response and fills the city selection list.
 */
public final class CityListHandler implements Response.Listener, Response.ErrorListener {

    /**
     * The fragment whose items list, view binding and context the handler uses. Its binding must
     * still exist when a response arrives.
     */
    public final CityFragment fragment;

    public CityListHandler(CityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On request failure the error is logged. The error screen, with a new CityFragment under
     * AccountRegionCityManually, is shown only while fragment.isAdded() holds.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CityFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("AppError", error.toString());
        // Hidden before the isAdded check, so the indicator is cleared even after the fragment has
        // left.
        LoadingIndicator.getInstance().hide();
        // getParentFragmentManager throws for a detached fragment, so navigation only happens
        // while the fragment is added.
        if (fragment.isAdded()) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            AppUtilsKt.showErrorFragment(parentFragmentManager, new CityFragment(), "AccountRegionCityManually", "true");
        }
    }

    @Override
    public void onResponse(Object response) {
        CityFragment fragment = this.fragment;
        String responseText = (String) response;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            FragmentActivity requireBaseActivity = fragment.requireActivity();
            Intrinsics.checkNotNull(responseText);
            // A true result means the response was an API error already handled there, so nothing
            // is parsed or bound.
            if (AppUtilsKt.handleApiError(requireBaseActivity, responseText, 1)) {
                return;
            }
            JSONArray array = new JSONArray(responseText);
            ArrayList arrayList = fragment.items;
            // Clearing first makes a repeated response replace the list rather than append to it.
            // This is the same instance that is handed to the adapter below.
            arrayList.clear();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing key throws JSONException, which abandons the whole list and goes to
                // the catch. Values pass through toString, so a numeric id such as 12 becomes
                // "12".
                String regionId = item.get("regionId").toString();
                String id = item.get("id").toString();
                String name = item.get("name").toString();
                arrayList.add(new RegionItem(regionId, id, name));
            }
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(
                    arrayList, new DispatchHandler(5, fragment), fragment.requireContext());
            CityListBinding viewBindingHolder = fragment.binding;
            // Throws when the binding is null, for example after the view is destroyed. The catch
            // below handles that like a parse error.
            Intrinsics.checkNotNull(viewBindingHolder);
            RecyclerView recyclerView = viewBindingHolder.cartList;
            fragment.requireContext();
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(fragment.requireContext()));
            CityListBinding viewBindingHolder2 = fragment.binding;
            Intrinsics.checkNotNull(viewBindingHolder2);
            viewBindingHolder2.cartList.setAdapter(multiViewAdapter);
            LoadingIndicator companion = StartChooseMain.progressHelper;
            // An empty array also reaches this point, leaving an empty list on screen.
            LoadingIndicator.getInstance().hide();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            LoadingIndicator.getInstance().hide();
            if (fragment.isAdded()) {
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                AppUtilsKt.showErrorFragment(parentFragmentManager, new CityFragment(), "AccountRegionCityManually", "true");
            }
        }
    }
}
