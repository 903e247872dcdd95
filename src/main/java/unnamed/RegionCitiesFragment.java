/*
 * Shows the cities of one region inside either the main activity or the start flow, and loads them
 * with a single Volley request. The region comes from two static fields that must be set before
 * the view is created. A hostType of "false" means the host is MainActivity. Any other value means
 * StartChooseMain, and there, once the "finishStart" preference is "true", the screen marks the
 * first run done and jumps to MainActivity. That check runs in both onViewCreated and onStart.
 * onStop hides the loading indicator and cancels the request by its tag.
 */
package unnamed;

import app.helpers.AppUtilsKt;

import com.android.volley.Request;


import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;

import java.util.ArrayList;

public final class RegionCitiesFragment extends CitySearchFragment {
    /**
     * Static, so it is shared by every instance; used only as the toolbar title.
     */
    public static String regionName = "";
    /**
     * Inserted into the request path, so regionId 12 gives ".../region/12?token=...".
     */
    public static int regionId = 0;

    public final ArrayList items = new ArrayList();
    public ActivityResultLauncher activityLauncher;

    @Override
    public final void onStart() {
        super.onStart();

        String hostTypeLocal = hostType;
        // A missing "finishStart" value is null, which does not equal "true", so no redirect
        // happens.
        boolean shouldProcess = !Intrinsics.areEqual(hostTypeLocal, "false");
        if (shouldProcess) {
            String homeReady = PrefsHelper.getPreferences(requireContext()).getString("finishStart", null);
            shouldProcess = Intrinsics.areEqual(homeReady, "true");
        }
        if (!shouldProcess) {
            return;
        }
        AppUtils.markFirstRunDone(requireContext());
        AppUtilsKt.putPrefString(requireContext(), "firstRunLocation", "true");
        Context context = requireContext();
        startActivity(new Intent(context, MainActivity.class));
        requireActivity().finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity host = getActivity();
        // Is null in the start flow, which has no loading indicator to hide.
        MainActivity main = host instanceof MainActivity ? (MainActivity) host : null;
        if (main != null) {
            main.hideLoading();
        }
        // Drops the pending region request by the tag set at creation, so its listener is not
        // called after the fragment stops.
        getQueue().cancelAll("getRegionCities");
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        hideProgress();
        String hostTypeLocal = hostType;
        ToolbarController farmBar = null;
        // If the host is not the expected activity, farmBar stays null and every toolbar step
        // below is skipped.
        if (Intrinsics.areEqual(hostTypeLocal, "false")) {
            FragmentActivity host = getActivity();
            MainActivity main = host instanceof MainActivity ? (MainActivity) host : null;
            if (main != null) {
                farmBar = main.getFarmBar();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain startHost = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (startHost != null) {
                farmBar = startHost.getFarmBar();
            }
        }
        if (farmBar != null) {
            // Clears flags left by the previous screen before this screen sets title, filter and
            // sort.
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText(regionName);
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (Intrinsics.areEqual(hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity main = host instanceof MainActivity ? (MainActivity) host : null;
            if (main != null) {
                main.selectTab("Account", this.isAdded());
            }
        }
        if (this.isAdded()) {
            // With an empty back stack, this overrides the filterVisible set above, and it must
            // run before applyViewVisibility reads the flags.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new RegionCitiesClickListener(this, 1));
            }
        }
        if (farmBar != null) {
            // Flag changes made above take effect only here.
            farmBar.applyViewVisibility(getActivity(), this);
        }
        setupSearch();
        ResultContract contract = new ResultContract(2);
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which holds in onViewCreated.
        activityLauncher = registerForActivityResult(contract, new RegionCitiesListener(this));
        // The automatic region button works only inside MainActivity and is removed from layout in
        // the start flow.
        if (Intrinsics.areEqual(hostType, "false")) {
            CitySearchBinding binding = this.binding;
            binding.regionAutomateButton.setOnClickListener(new RegionCitiesClickListener(this, 0));
        } else {
            CitySearchBinding binding = this.binding;
            binding.regionAutomateButton.setVisibility(View.GONE);
        }
        String hostTypeLocal2 = hostType;
        boolean shouldProcess = !Intrinsics.areEqual(hostTypeLocal2, "false");
        if (shouldProcess) {
            String homeReady = PrefsHelper.getPreferences(requireContext()).getString("finishStart", null);
            shouldProcess = Intrinsics.areEqual(homeReady, "true");
        }
        // Same redirect as in onStart, applied as soon as the view exists.
        if (shouldProcess) {
            AppUtils.markFirstRunDone(requireContext());
            AppUtilsKt.putPrefString(requireContext(), "firstRunLocation", "true");
            Context context = requireContext();
            startActivity(new Intent(context, MainActivity.class));
            requireActivity().finish();
        }

        RequestQueue queue = getQueue();
        int i10 = regionId;
        String tokenId = AppUtilsKt.getToken(requireActivity());
        String url = "https://api.service.example/v2/region/" + i10 + "?token=" + tokenId;
        FragmentActivity host = getActivity();
        MainActivity main = host instanceof MainActivity ? (MainActivity) host : null;
        if (main != null) {
            // Shown only when hosted by MainActivity; onStop hides it.
            main.showLoading();
        }

        RegionCitiesListener listener = new RegionCitiesListener(this);
        RegionCitiesListener errorListener = new RegionCitiesListener(this);
        // Method 0 is a Volley GET; one listener class handles both the response and the error.
        Request request = new StringRequest(0, url, listener, errorListener);
        boolean debugMode = AppConstants.debug;
        // A 30000 ms timeout with zero retries, so the request is attempted once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("getRegionCities");
        queue.add(request);
    }

    /** The location permission was granted (RegionListCallback): the city is looked up from the device location. */
    public final void onConfirmed() {
        // Skips the lookup when the fragment is no longer attached, where context-dependent calls
        // would fail.
        if (isAdded()) {
            requestLocation();
        }
    }
}
