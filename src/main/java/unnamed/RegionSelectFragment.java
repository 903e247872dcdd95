/*
 * Drives a region-picking screen. When the view is created, it sets up the host activity's
 * toolbar, registers two permission launchers and asks for fine location if it is not granted. It
 * then sends a GET request tagged "GetRegions", whose success and error results go to
 * RegionCallback instances. If hostType equals "false", the host is treated as MainActivity, and
 * otherwise as StartChooseMain. onStop cancels the tagged request and hides the loading indicator.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;


import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;

import java.util.ArrayList;
import app.helpers.AppUtilsKt;
import com.android.volley.Request;

public final class RegionSelectFragment extends CitySearchFragment {
    public static boolean regionsShown = false;

    public ActivityResultLauncher locationPermissionLauncher;
    public ActivityResultLauncher permissionLauncher;

    public final ArrayList regionList = new ArrayList<>();

    @Override
    public final void onStop() {
        super.onStop();
        MainActivity main;
        // The host may be another activity type, or null after detaching, so the instanceof check
        // makes hideLoading a no-op instead of a ClassCastException.
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
            main = (MainActivity) host;
        } else {
            main = null;
        }
        if (main != null) {
            main.hideLoading();
        }

        // Cancelling by the tag set in onViewCreated stops Volley from delivering the region
        // response after the fragment has stopped.
        getQueue().cancelAll("GetRegions");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideProgress();
        // farmBar stays null when the host is not the expected activity type, and every toolbar
        // step below checks for that.
        ToolbarController farmBar = null;
        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity activity;
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                farmBar = activity.getFarmBar();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain activity;
            if (host instanceof StartChooseMain) {
                activity = (StartChooseMain) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                farmBar = activity.getFarmBar();
            }
        }
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleView.setText("Выберите регион");
        }
        if (farmBar != null) {
            farmBar.filterButtonVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortButtonVisible = true;
        }
        // Only a MainActivity host gets its Account tab selected.
        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity activity;
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.selectTab("Account", isAdded());
            }
        }

        if (isAdded()) {
            // When the parent back stack is empty, the filter button is hidden again, overriding
            // the visible flag set just above.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterButtonVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new FragmentClickListener(this, 1));
            }
        }
        if (farmBar != null) {
            // This runs after every toolbar flag above has been set.
            farmBar.applyViewVisibility(getActivity(), this);
        }
        setupSearch();

        // Both launchers are registered here, before the fragment reaches the started state, which
        // is when the Activity Result API still allows registration.
        ResultContract locationContract = new ResultContract(2);
        this.locationPermissionLauncher = registerForActivityResult(locationContract, new RegionCallback(this, 0));
        ResultContract permissionContract = new ResultContract(2);
        this.permissionLauncher = registerForActivityResult(permissionContract, new RegionCallback(this, 1));
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access is allowed, so any other
        // value triggers the permission request.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityResultLauncher launcher = this.locationPermissionLauncher;
            // The launcher was assigned just above, so this mirrors a Kotlin lateinit check and
            // would throw UninitializedPropertyAccessException only if it were null.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationPermissionLauncher");
                throw null;
            }
            launcher.launch("android.permission.ACCESS_FINE_LOCATION");
        }

        // The automatic-region button is wired only for a MainActivity host and is removed from
        // the layout otherwise.
        if (Intrinsics.areEqual(this.hostType, "false")) {
            this.binding.regionAutomateButton.setOnClickListener(new FragmentClickListener(this, 0));
        } else {
            this.binding.regionAutomateButton.setVisibility(View.GONE);
        }

        // Загрузка
        RequestQueue queue = getQueue();
        // The user token is sent as a query parameter of the region URL.
        String token = AppUtilsKt.getToken(requireActivity());
        String url = "https://api.agroapp.example/v2/region?token=" + token;
        showLocations();

        RegionCallback success = new RegionCallback(this, 2);
        RegionCallback error = new RegionCallback(this, 3);
        com.android.volley.Request request = new StringRequest(Request.Method.GET, url, success, error);
        boolean enabled = AppConstants.enabled;
        // 30000 ms timeout with 0 retries, so a slow or failed request goes straight to the error
        // callback; the backoff multiplier has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag is what onStop passes to cancelAll.
        request.setTag("GetRegions");
        queue.add(request);

    }

}
