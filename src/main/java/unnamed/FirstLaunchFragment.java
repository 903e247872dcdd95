/*
 * Runs the first-launch location step. The screen offers two buttons, and the automatic path runs
 * from requestLocationUpdates to handleLocation once a fix arrives. handleLocation turns the fix
 * into a locality and sends a tagged Volley lookup for it. Any failure goes through
 * showAddressError to openRegionFallback, which swaps in RegionSelectFragment. Clicks go through
 * FirstLaunchClickListener with an index, and location, geocoding and network results come back
 * through the callback classes built here. A stored "finishStart" flag is checked both when the
 * view is created and on every resume, and it ends onboarding and opens MainActivity.
 */
package unnamed;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentTransaction;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import app.helpers.AppUtilsKt;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Holds the view binding, the request queue and two result launchers as fields. binding is set in
 * onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime, and the
 * methods that read it must run between those two calls.
 */
public final class FirstLaunchFragment extends BaseFragment {
    public static final int LOCATION_REQUEST_CODE;
    public FirstLaunchBinding binding;
    /**
     * Set in onViewCreated. handleLocation raises an uninitialized-property error if it is still
     * null, and onPause cancels only the requests tagged by buildLocationRequest.
     */
    public RequestQueue requestQueue;
    public ActivityResultLauncher resolutionLauncher;

    public ActivityResultLauncher locationPermissionLauncher;

    /**
     * Inflates the layout and looks up four views by ID. All four must be present, including the
     * slide title, which is checked but not kept in the binding; if any is absent, control falls
     * through to the missing-view report.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();

        View inflate = layoutInflater.inflate(R.layout.fragment_first_launch_main, viewGroup, false);

        // i always holds the ID of the lookup in progress, so a failed lookup reports the right
        // view. For example, if the auto button exists but the padding view does not, i is
        // first_launch_padding when control falls through.
        int i = R.id.auto_location_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.auto_location_button);
        if (button != null) {
            i = R.id.first_launch_padding;
            View padding = ViewBindings.findChildViewById(inflate, R.id.first_launch_padding);
            if (padding != null) {
                i = R.id.manual_location_button;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.manual_location_button);
                if (button2 != null) {
                    i = R.id.slide_title;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.slide_title)) != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                        this.binding = new FirstLaunchBinding(root, button, padding, button2);
                        root.getClass();
                        return root;
                    }
                }
            }
        }

        // Reached only when a required view is missing; the message carries the resource name that
        // i points to.
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        setCalled(true);
        // Dropping the binding lets the inflated views go while the fragment object lives on.
        // Nothing may read binding again until onCreateView sets it.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        setCalled(true);
        // Repeats the onViewCreated check on every resume, so a flag set while this screen was in
        // the background still ends onboarding. areEqual is null-safe, so a missing key (null
        // default) never matches.
        if (Intrinsics.areEqual(PrefsHelper.getPreferences(requireContext()).getString("finishStart", null), "true")) {
            AppUtilsKt.markFirstRunDone(requireContext());
            AppUtilsKt.putPrefString(requireContext(), "firstRunLocation", "true");
            startActivity(new Intent(requireContext(), (Class<?>) MainActivity.class));
            // Finishing the host takes the onboarding activity off the back stack once
            // MainActivity is started.
            requireActivity().finish();
        }
    }

    @Override
    public final void onPause() {
        StartChooseMain startChooseMain;
        setCalled(true);
        FragmentActivity host = getActivity();
        if (host instanceof StartChooseMain) {
            startChooseMain = (StartChooseMain) host;
        } else {
            startChooseMain = null;
        }
        if (startChooseMain != null) {
            startChooseMain.hideLoading();
        }
        // Uses the same tag that buildLocationRequest sets, so a city lookup still in flight is
        // dropped and its result is not delivered after the screen pauses. The two tag strings
        // must stay identical.
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll("СheckCity");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        StartChooseMain startChooseMain;
        ToolbarController uiHelper;
        StartChooseMain startChooseMain2;

        view.getClass();
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // Built from the application context rather than the activity, so the queue does not hold
        // on to this screen.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        ResultContract contract = new ResultContract(3);

        this.resolutionLauncher = (ActivityResultLauncher) registerForActivityResult(new RepeatOnLifecycleWrapper(7), contract);

        // If onboarding is already finished, this marks the first run done, sets firstRunLocation,
        // launches MainActivity and finishes the host. The rest of this method still runs
        // afterwards.
        if (Intrinsics.areEqual(PrefsHelper.getPreferences(requireContext()).getString("finishStart", null), "true")) {
            AppUtilsKt.markFirstRunDone(requireContext());
            AppUtilsKt.putPrefString(requireContext(), "firstRunLocation", "true");
            startActivity(new Intent(requireContext(), (Class<?>) MainActivity.class));
            requireActivity().finish();
        }
        FragmentActivity host = getActivity();
        if (host instanceof StartChooseMain) {
            startChooseMain = (StartChooseMain) host;
        } else {
            startChooseMain = null;
        }
        if (startChooseMain != null) {
            startChooseMain.hideLoading();
        }
        FragmentActivity host2 = getActivity();
        if (host2 instanceof StartChooseMain) {
            startChooseMain2 = (StartChooseMain) host2;
        } else {
            startChooseMain2 = null;
        }
        if (startChooseMain2 != null) {
            uiHelper = startChooseMain2.getToolbarController();
        } else {
            uiHelper = null;
        }
        // The host's toolbar is reset for this screen. The title is hidden, the filter is shown
        // only when the back stack is non-empty, and the filter bar is wired to click index 2.
        // applyViewVisibility then applies these flags.
        if (uiHelper != null) {
            uiHelper.resetState();
        }
        if (uiHelper != null) {
            uiHelper.titleVisible = false;
        }
        if (getParentFragmentManager().getBackStackEntryCount() != 0 && uiHelper != null) {
            uiHelper.filterVisible = true;
        }
        if (isAdded() && uiHelper != null) {
            uiHelper.filterBar.setOnClickListener(new FirstLaunchClickListener(this, 2));
        }
        if (uiHelper != null) {
            uiHelper.applyViewVisibility(getActivity(), this);
        }
        // Android 15+ draws edge to edge, so the bottom inset is padded manually
        if (Build.VERSION.SDK_INT >= 35) {
            FirstLaunchBinding binding = this.binding;
            binding.getClass();
            ((View) binding.firstLaunchPadding).setVisibility(0);
            FirstLaunchBinding binding2 = this.binding;
            binding2.getClass();
            ViewGroup.LayoutParams layoutParams = ((View) binding2.firstLaunchPadding).getLayoutParams();
            // The stored height is used as a pixel height, with 0 when it was never saved; in that
            // case the spacer is visible but takes no room.
            layoutParams.height = PrefsHelper.getPreferences(requireContext()).getInt("bottomExtraPadding", 0);
            FirstLaunchBinding binding3 = this.binding;
            binding3.getClass();
            ((View) binding3.firstLaunchPadding).setLayoutParams(layoutParams);
        }
        // The manual button uses click index 0 and the automatic button index 1. The permission
        // launcher is registered between the two, so the field is set before the automatic button
        // gets its listener.
        FirstLaunchBinding binding4 = this.binding;
        binding4.getClass();
        ((Button) binding4.manualLocationButton).setOnClickListener(new FirstLaunchClickListener(this, 0));

        ResultContract permissionContract = new ResultContract(2);

        this.locationPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new FirstLaunchCallback(this), permissionContract);

        FirstLaunchBinding binding5 = this.binding;
        binding5.getClass();
        ((Button) binding5.autoLocationButton).setOnClickListener(new FirstLaunchClickListener(this, 1));
    }

    static {
        LOCATION_REQUEST_CODE = 0;
    }

    /**
     * Builds a GET request (method 0) whose success and error both go to a FirstLaunchCallback for
     * this fragment. A 30000 ms timeout with 0 retries and backoff 1.0 means one attempt that
     * gives up after 30 s, and the tag lets onPause cancel it.
     */
    public final StringRequest buildLocationRequest(String str) {
        FirstLaunchCallback r = new FirstLaunchCallback(this);
        FirstLaunchCallback r1 = new FirstLaunchCallback(this);

        StringRequest v = new StringRequest(0, str, r, r1);
        boolean z = AppConstants.debug;

        v.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        v.setTag("СheckCity");
        return v;
    }

    /**
     * Copies the fix into the static coordinates of both MainActivity and StartChooseMain before
     * anything can fail. It then geocodes the fix to a locality and queries the server with it,
     * and every failure path ends in showAddressError.
     */
    public final void handleLocation(Location location) {
        List<Address> address;
        String repl;
        String currentSection = MainActivity.currentSection;
        MainActivity.latitude = location.getLatitude();
        MainActivity.longitude = location.getLongitude();
        int requestCode = StartChooseMain.requestCode;
        StartChooseMain.latitude = location.getLatitude();
        StartChooseMain.longitude = location.getLongitude();
        if (isAdded()) {
            try {
                Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
                // Android 13+ delivers the geocoding result asynchronously
                if (Build.VERSION.SDK_INT >= 33) {
                    // On this path the GeocodeCallback takes over with the result, so nothing more
                    // happens in this method.
                    geocoder.getFromLocation(MainActivity.latitude, MainActivity.longitude, 1, new GeocodeCallback(0, this));
                } else {
                    // maxResults is 1, so only the first address is read. A null or empty list, or
                    // an address without a locality, counts as a failure.
                    address = geocoder.getFromLocation(MainActivity.latitude, MainActivity.longitude, 1);
                    Collection<Address> address1 = address;
                    if (address1 != null && !address1.isEmpty() && address.get(0).getLocality() != null) {
                        repl = address.get(0).getLocality();
                        RequestQueue locationQueue = this.requestQueue;
                        if (locationQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }

                        // The locality is URL-encoded as UTF-8 before it goes into the query, so
                        // "Nizhny Novgorod" becomes "Nizhny+Novgorod". The token from AppUtilsKt
                        // is appended after it.
                        locationQueue.add(buildLocationRequest("https://api.shop.example/v2/location?keyword=" + URLEncoder.encode(repl, "utf-8") + "&token=" + AppUtilsKt.getToken(requireActivity())));
                    } else {
                        showAddressError("Не удалось определить адрес");
                    }
                }
            } catch (IOException e) {
                // Catches geocoder I/O errors and also UnsupportedEncodingException from
                // URLEncoder, which is an IOException; the exception text becomes the logged
                // message.
                showAddressError(e.toString());
            }
        } else {
            // A detached fragment has no context for the geocoder, so it takes the same failure
            // route.
            showAddressError("Не удалось определить адрес");
        }
    }

    /**
     * Logs under "AppError" and hides the host's loading indicator so it does not stay up after a
     * failure. It then hands over to the region picker.
     */
    public final void showAddressError(String errorMessage) {
        StartChooseMain startChooseMain;
        Log.i("AppError", errorMessage);
        FragmentActivity host = getActivity();
        if (host instanceof StartChooseMain) {
            startChooseMain = (StartChooseMain) host;
        } else {
            startChooseMain = null;
        }
        if (startChooseMain != null) {
            startChooseMain.hideLoading();
        }
        openRegionFallback();
    }

    /**
     * Shows the loading indicator, then asks for high-accuracy updates (priority 100) every 10000
     * ms, with 5000 ms as the fastest rate. Each callback object is given the client it was
     * registered with.
     */
    public final void requestLocationUpdates() {
        StartChooseMain startChooseMain;
        com.google.android.gms.location.FusedLocationProviderClient locationClient;
        FragmentActivity host = getActivity();
        if (host instanceof StartChooseMain) {
            startChooseMain = (StartChooseMain) host;
        } else {
            startChooseMain = null;
        }
        if (startChooseMain != null) {
            startChooseMain.showLoading();
        }
        Context applicationContext = requireContext().getApplicationContext();
        applicationContext.getClass();
        // Google services when available, Huawei services otherwise
        if (AppUtilsKt.isGooglePlayServicesAvailable(applicationContext)) {
            try {
                locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(requireContext());
                LocationCallbackTask callback = new LocationCallbackTask(locationClient, this, 0);
                // Math.min and Math.max of the same two constants give a 5000 ms minimum interval
                // and a 10000 ms maximum delay.
                com.google.android.gms.location.LocationRequest request = new com.google.android.gms.location.LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(Math.min(5000L, 10000L)).setMaxUpdateDelayMillis(Math.max(5000L, 10000L)).build();

                // Updates on this path are delivered on the main looper.
                locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()).getClass();
            } catch (Exception e) {
                // Any setup exception is appended to the message. Routing it through
                // showAddressError also hides the loading indicator shown above.
                showAddressError("Не удалось определить адрес " + e);
            }
        } else {
            try {
                FusedLocationProviderClient hwLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
                SingleLocationCallback callback = new SingleLocationCallback(hwLocationClient, this, 0);
                com.huawei.hms.location.LocationRequest request = com.huawei.hms.location.LocationRequest.create();
                request.setInterval(10000L);
                request.setFastestInterval(5000L);
                request.setPriority(100);

                // Updates on this path are delivered on the looper of the calling thread.
                hwLocationClient.requestLocationUpdates(request, callback, Looper.myLooper());
            } catch (Exception e) {
                showAddressError("Не удалось определить адрес " + e);
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it shows a long toast, clears
     * RegionSelectFragment.regionsShown, and replaces content_wrapper with a new
     * RegionSelectFragment. The replacement uses the fragment-open transition (4097) and goes on
     * the back stack.
     */
    public final void openRegionFallback() {
        if (isAdded()) {
            Toast.makeText(requireContext(), "Не удалось определить город", 1).show();
            RegionSelectFragment.regionsShown = false;
            FragmentManager fm = getParentFragmentManager();
            FragmentTransaction twelveButtonsFragment = fm.beginTransaction();

            twelveButtonsFragment.setTransition(4097);
            twelveButtonsFragment.replace(R.id.content_wrapper, new RegionSelectFragment(), null);
            twelveButtonsFragment.addToBackStack("AccountRegionFragment");
            // commit() throws once the state is saved, for example when a late location callback
            // arrives after onSaveInstanceState. commitAllowingStateLoss still applies the change,
            // but the change can be lost if the activity is recreated.
            if (getParentFragmentManager().isStateSaved()) {
                twelveButtonsFragment.commitAllowingStateLoss();
            } else {
                twelveButtonsFragment.commit();
            }
        }
    }
}
