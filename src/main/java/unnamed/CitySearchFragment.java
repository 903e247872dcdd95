/*
 * Drives a city-picker screen hosted by either MainActivity or StartChooseMain, chosen by the
 * hostType string. Typed text goes through searchCity, which debounces it and posts a
 * TownSearchTask on the main handler. The device position goes through requestLocation, then
 * handleLocation (geocoding), then requestCityCheck, which sends a tagged Volley GET. A chosen
 * city arrives at onCitySelected, which writes shared AppConstants fields and preferences and then
 * navigates. The cities list is shared with the search adapter, and the three show* methods switch
 * which of the three result views is visible. onStop and onDestroyView cancel the pending runnable
 * and tagged requests so that late callbacks find nothing to update.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import kotlin.text.StringsKt;

import com.android.volley.toolbox.JsonObjectRequest;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.google.android.gms.location.LocationRequest;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import app.helpers.AppUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class CitySearchFragment extends BaseFragment implements SearchScreen {
    /**
     * Set in onCreateView and cleared in onDestroyView; the show* methods return early while it is
     * null so late network callbacks do nothing.
     */
    public CitySearchBinding binding;
    public String hostType = "false"; // false - Main FragmentActivity, true - StartChooseMain FragmentActivity

    /**
     * Filled in onViewCreated from the app-wide QueueProvider; read through getQueue, which throws
     * while it is still null.
     */
    public RequestQueue requestQueue;
    /**
     * Created in setupSearch around the cities list below, so changes to that list appear only
     * after notifyDataSetChanged.
     */
    public CityCollectionDiffCallback searchCityAdapter;
    /**
     * Same list instance the adapter renders; the show* methods empty it before switching views.
     */
    public final ArrayList cities = new ArrayList<>();

    /**
     * Trimmed text of the latest search; searchCity overwrites it on every call.
     */
    public String lastQuery = "";
    /**
     * The debounced search not yet run, or null; kept so the next keystroke, onStop or
     * onDestroyView can unpost it from mainHandler.
     */
    public TownSearchTask searchRunnable;
    /**
     * Bound to the main looper, so posted search tasks run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in onViewCreated; onCitySelected uses it to open AuthActivity.
     */
    public ActivityResultLauncher authActivityLauncher;

    // Returns the request queue; fails if it has not been created yet
    public final RequestQueue getQueue() {
        RequestQueue requestQueue = this.requestQueue;

        // onStop and onDestroyView test the field itself before calling this, so they never reach
        // the throw below.
        if (requestQueue != null) {
            return requestQueue;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a null check on the parameter; the call has no other effect.
        inflater.getClass();
        // The layout root must be a LinearLayoutCompat, because the cast below assumes it.
        View view_pvt = inflater.inflate(R.layout.fragment_account_location, container, false);

        int id;
        LinearLayoutCompat root = (LinearLayoutCompat) view_pvt;

        // id always holds the last id looked up, so the exception at the end names the first child
        // that was not found.
        id = R.id.locations;
        RecyclerView locations = (RecyclerView) ViewBindings.findChildViewById(view_pvt, id);
        if (locations != null) {
            id = R.id.region_automate_button;
            Button regionAutomateButton = (Button) ViewBindings.findChildViewById(view_pvt, id);
            if (regionAutomateButton != null) {
                id = R.id.search_locations;
                RecyclerView searchLocations = (RecyclerView) ViewBindings.findChildViewById(view_pvt, id);
                if (searchLocations != null) {
                    id = R.id.search_locations_empty;
                    TextView searchLocationsEmpty = (TextView) ViewBindings.findChildViewById(view_pvt, id);
                    if (searchLocationsEmpty != null) {

                        // Reached only when all four child views exist; the binding keeps them for
                        // the show* methods and setupSearch.
                        binding = new CitySearchBinding(root, locations, regionAutomateButton, searchLocations, searchLocationsEmpty);
                        root.getClass();
                        return root;
                    }
                }
            }
        }
        // Any missing child view ends here, for example a layout without search_locations_empty.
        throw new NullPointerException("Missing required view with ID: ".concat(view_pvt.getResources().getResourceName(id)));
    }

    /**
     * Stops pending search work before the binding is cleared, so a queued TownSearchTask or a
     * searchCity response finds no views.
     */
    @Override
    public final void onDestroyView() {
        TownSearchTask townSearchTask = this.searchRunnable;
        if (townSearchTask != null) {
            mainHandler.removeCallbacks(townSearchTask);
        }
        this.searchRunnable = null;

        // Checks the field directly because getQueue would throw if onViewCreated never ran.
        if (this.requestQueue != null) {
            this.getQueue().cancelAll("searchCity");
        }

        super.onDestroyView();
        // Cleared after super so the show* methods see null from here on and return early.
        this.binding = null;
    }

    /**
     * Besides dropping the pending search, clears the host toolbar's query and cancels all three
     * request tags this fragment uses.
     */
    @Override
    public void onStop() {
        TownSearchTask townSearchTask = this.searchRunnable;
        if (townSearchTask != null) {
            mainHandler.removeCallbacks(townSearchTask);
        }
        this.searchRunnable = null;

        if (this.requestQueue != null) {
            this.getQueue().cancelAll("searchCity");
        }

        super.onStop();

        // The toolbar comes from whichever host activity hostType selects; if the host has a
        // different type, the toolbar stays null and the reset is skipped.
        ToolbarController filterToolbar = null;
        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                filterToolbar = mainActivity.getFarmBar();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain startChooseMain = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (startChooseMain != null) {
                filterToolbar = startChooseMain.getFarmBar();
            }
        }

        // The false argument sets the text without submitting it, so the query listener does not
        // start a new search.
        if (filterToolbar != null) {
            filterToolbar.citySearchView.setQuery("", false);
        }

        // searchCity was already cancelled above; this also drops the geocoded city check and the
        // server location update.
        if (this.requestQueue != null) {
            this.getQueue().cancelAll("searchCity");
            this.getQueue().cancelAll("checkCity");
            this.getQueue().cancelAll("saveLocation");
        }
    }

    /**
     * Reads the host mode and the request queue, then registers the auth result launcher.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();

        // Produces the string "true" or "false", which every host branch in this class compares
        // against "false".
        this.hostType = String.valueOf(AppUtilsKt.getFirstRun(this.requireContext()));

        Context context = this.requireActivity().getApplicationContext();
        context.getClass();

        // Uses the application context so the queue is not bound to this fragment's activity.
        this.requestQueue = QueueProvider.getInstance(context).getRequestQueue();

        // Register the launcher that opens the auth screen
        ResultContract callback = new ResultContract(3);
        // AndroidX requires result launchers to be registered before the fragment starts, which is
        // why this happens here and not in onCitySelected.
        this.authActivityLauncher = (ActivityResultLauncher) this.registerForActivityResult(callback, new Dispatcher(11));
    }

    /**
     * Visibility state for an empty or too-short query: only the locations list is shown, and
     * search results are cleared.
     */
    public final void showLocations() {

        if (this.binding == null) {
            return;
        }

        // Emptied before notifying so the adapter does not keep rows from an earlier search.
        this.cities.clear();

        RecyclerView.Adapter recyclerAdapter = this.searchCityAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        binding.getClass();
        ((RecyclerView) binding.locations).setVisibility(View.VISIBLE);

        binding.getClass();
        ((RecyclerView) binding.searchLocations).setVisibility(View.GONE);

        binding.getClass();
        ((TextView) binding.searchLocationsEmpty).setVisibility(View.GONE);
    }

    /**
     * Ignored once the fragment is detached; otherwise it logs the given text, or the default
     * message when the text is null, hides the host loading indicator and shows a long toast.
     */
    public final void showLocationError(String str) {
        if (isAdded()) {

            try {
                if (str != null) {
                    Log.i("AppError", str);
                } else {
                    Log.i("AppError", this.getString(R.string.message_location_fail));
                }

                // Paired with the loading indicator that hideSearchView shows at the start of
                // requestLocation.
                this.hideProgress();

                Context context = requireContext();
                int id = R.string.message_location_fail;
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(context, id, duration);
                toast.show();

            } catch (Exception exception) {
                // If showing the toast fails, the exception is only logged, and the loading
                // indicator is still hidden.
                Log.i("AppError", this.getString(R.string.message_location_fail) + " - " + exception);

                this.hideProgress();
            }
        }
    }

    /**
     * Shows the host loading indicator and then asks for location updates, through Google Play
     * services when available and through the HMS location client otherwise.
     */
    public final void requestLocation() {
        this.hideSearchView();

        Context context = requireContext().getApplicationContext();
        context.getClass();

        // Checked on the application context; the branch decides which location client and
        // callback type are used.
        if (AppUtilsKt.isGooglePlayServicesAvailable(context)) {
            try {
                com.google.android.gms.location.FusedLocationProviderClient fusedLocationProviderClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this.requireContext());
                LocationCallbackTask locationCallback = new LocationCallbackTask(fusedLocationProviderClient, this, 1);


                // 100 is the high-accuracy priority of the Google location API; the interval is
                // 10000 ms and the two min/max terms reduce to 5000 and 10000 ms.
                LocationRequest locationRequest = LocationRequests.create(100,
                        10000L,
                        Math.min(5000L, 10000L),
                        Math.max(5000L, 10000L),
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Integer.MAX_VALUE,
                        0.0F,
                        true,
                        -1L,
                        0,
                        0,
                        false,
                        new WorkSource(null),
                        null);

                // The main looper makes LocationCallbackTask run on the UI thread.
                Looper looper = Looper.getMainLooper();

                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, looper).getClass();

            } catch (Exception exception) {
                this.showLocationError(null);
            }
        } else {
            try {
                // Same timing as the Google branch: 10000 ms interval, 5000 ms fastest interval,
                // priority 100.
                FusedLocationProviderClient hmsClient = LocationServices.getFusedLocationProviderClient(this.requireContext());
                SingleLocationCallback locationCallback = new SingleLocationCallback(hmsClient, this, 1);

                com.huawei.hms.location.LocationRequest hmsRequest = com.huawei.hms.location.LocationRequest.create();
                hmsRequest.setInterval(10000L);
                hmsRequest.setFastestInterval(5000L);
                hmsRequest.setPriority(100);
                // Uses the calling thread's looper; when this runs on the main thread, that is the
                // main looper.
                Looper looper = Looper.myLooper();

                hmsClient.requestLocationUpdates(hmsRequest, locationCallback, looper);
            } catch (Exception exception) {
                // Any failure to start updates is reported through showLocationError with the
                // exception text.
                this.showLocationError(exception + "Test");
            }
        }
    }

    /**
     * Stores the coordinates, then turns them into at most one address and passes it to
     * requestCityCheck, either directly or through a listener.
     */
    public final void handleLocation(Location location) {
        String str = MainActivity.currentSection;
        // MainActivity's static coordinates are written on every call, whichever host is active.
        MainActivity.latitude = location.getLatitude();
        MainActivity.longitude = location.getLongitude();

        // StartChooseMain's coordinates are updated only in the "true" host mode.
        if (!Intrinsics.areEqual(this.hostType, "false")) {
            StartChooseMain.latitude = location.getLatitude();
            StartChooseMain.longitude = location.getLongitude();
        }

        if (this.isAdded()) {
            try {
                // Without a geocoder backend no city name can be found, so this ends in the error
                // toast.
                if (Geocoder.isPresent()) {
                    Geocoder geocoder = new Geocoder(this.requireContext(), Locale.getDefault());
                    // API 33 and newer use the asynchronous overload, and GeocodeResultListener
                    // receives the result; older versions block on the synchronous call below.
                    if (Build.VERSION.SDK_INT >= 33) {
                        GeocodeResultListener callbackObject = new GeocodeResultListener(1, this);
                        geocoder.getFromLocation(MainActivity.latitude,
                                MainActivity.longitude,
                                1,
                                callbackObject);

                    } else {
                        // The maxResults value of 1 means requestCityCheck reads only the first
                        // address anyway.
                        List addresses = geocoder.getFromLocation(MainActivity.latitude,
                                MainActivity.longitude,
                                1);
                        this.requestCityCheck(addresses);
                    }
                } else {
                    this.showLocationError(null);
                }
            } catch (IOException ie) {
                // Also catches the UnsupportedEncodingException from requestCityCheck, because
                // that is a subclass of IOException.
                this.showLocationError(ie + "Test2");
            }
        } else {
            this.showLocationError(null);
        }
    }


    /**
     * Takes the locality of the first address and asks the server whether it is a known city; a
     * null or empty list, a missing locality or a detached fragment goes to showLocationError.
     */
    public final void requestCityCheck(List addresses) throws UnsupportedEncodingException {

        Address address;
        String locality;
        // firstOrNull returns null for an empty list, so an empty geocoder result falls through to
        // locality = null.
        if (addresses != null && (address = (Address) kotlin.collections.CollectionsKt.firstOrNull(addresses)) != null) {
            locality = address.getLocality();
        } else {
            locality = null;
        }

        // Without a locality the city cannot be checked
        if (locality != null && this.isAdded()) {
            RequestQueue queue = getQueue();

            // Gets parameters
            String encodedAddress = URLEncoder.encode(locality, "utf-8");
            // Gets session token
            String sessionToken = AppUtilsKt.getTokenId(this.requireActivity());

            // UrlBuilder joins the four parts; the session token is appended unencoded.
            String url = UrlBuilder.concat("https://api.pharmacy.example/v2/location?keyword=", encodedAddress, "&token=", sessionToken);

            CitySearchCallback2 callback = new CitySearchCallback2(this);
            CitySearchCallback2 error_callback = new CitySearchCallback2(this);

            // Method 0 is a Volley GET; the response and the error each go to their own
            // CitySearchCallback2 bound to this fragment.
            Request request = new StringRequest(0, url, callback, error_callback);
            // 30 second timeout and 0 retries, so a slow server produces one error callback and no
            // repeated requests.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag lets onStop cancel this request.
            request.setTag("checkCity");

            queue.add(request);
        } else {
            this.showLocationError(null);
        }
    }

    /**
     * Hides the loading indicator on whichever host hostType selects; a host of the other type is
     * silently skipped.
     */
    public final void hideProgress() {
        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                activity.hideLoading();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain chooseMainActivity = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (chooseMainActivity != null) {
                chooseMainActivity.hideLoading();
            }
        }

    }

    /**
     * Visibility state while results are expected: only the search list is shown, emptied until a
     * result fills it.
     */
    public final void showSearchResults() {
        if (this.binding == null) {
            return;
        }

        this.cities.clear();

        RecyclerView.Adapter recyclerAdapter = this.searchCityAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        this.binding.getClass();
        ((RecyclerView) binding.locations).setVisibility(View.GONE);

        this.binding.getClass();
        ((RecyclerView) binding.searchLocations).setVisibility(View.VISIBLE);

        this.binding.getClass();
        ((TextView) binding.searchLocationsEmpty).setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard and removes focus only when the host toolbar's city search view currently
     * has focus.
     */
    public final void clearSearchFocus() {
        ToolbarController filterToolbar = null;

        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                filterToolbar = activity.getFarmBar();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain startChooseMain = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (startChooseMain != null) {
                filterToolbar = startChooseMain.getFarmBar();
            }
        }

        Boolean isNull;
        if (filterToolbar != null) {
            isNull = filterToolbar.citySearchView.hasFocus();
        } else {
            isNull = null;
        }

        // isNull is non-null only when a toolbar was found, so the second hasFocus call always has
        // a toolbar to read.
        if (isNull != null ? filterToolbar.citySearchView.hasFocus() : false) {
            AppUtilsKt.hideKeyboard(this.requireActivity(), this.requireView());
            if (filterToolbar != null) {
                filterToolbar.citySearchView.clearFocus();
            }
        }
    }

    /** onCitySelected under the name that the city confirmation (MultiRoleHolder) calls. */
    public final void onCityChosen(int locationId, int regionId, String locationName) {
        onCitySelected(locationId, regionId, locationName);
    }

    /**
     * Stores the choice in AppConstants and preferences; in the "true" host mode it continues to
     * drugstores or to sign-in, and in the "false" mode it resets data tied to the old city, may
     * notify the server, and returns to the main screen.
     */
    public final void onCitySelected(int locationId, int regionId, String locationName) {
        // Save the selected settings to shared state

        AppConstants.selectedCityId = locationId;     // CITY INT ID
        AppConstants.selectedRegionId = regionId;       // REGION INT ID
        AppConstants.selectedLocationName = locationName;   // LOCATION NAME
        // MainActivity hands the town, its region and name to the screens under these names.
        AppConstants.location = AppConstants.locationId = AppConstants.currentLocation = AppConstants.sortTitleId = AppConstants.cityId = AppConstants.townId = locationId;
        // One region id is written to several shared fields, in the same way as the location id on
        // the line above.
        AppConstants.region = AppConstants.sortDefaultId = AppConstants.regionId = regionId;
        AppConstants.cityName = locationName;

        // Region id and name are saved in both host modes; the city id is saved in each branch
        // below.
        AppUtilsKt.saveRegionIntId(regionId, this.requireActivity());
        AppUtilsKt.saveLocationName(locationName, this.requireActivity());

        // The "true" host mode (StartChooseMain): the city is saved and the flow continues either
        // to drugstores or to sign-in.
        if (!Intrinsics.areEqual(this.hostType, "false")) {
            // Save settings to local storage
            AppUtilsKt.saveCityIntId(locationId, requireActivity());

            // Only the exact stored string "true" counts as skipped auth; a missing key reads as
            // null and leads to AuthActivity.
            if (Intrinsics.areEqual(PrefsHelper.getPreferences(this.requireContext()).getString("skipAuth", null), "true")) {

                AppConstants.authSkipped = true;
                DrugstoresFragment.savedUrl = "";
                PharmacyListFragment.currentPage = 0;

                // Before this transaction, auth is marked skipped, the saved drugstores URL is
                // cleared and paging restarts at 0.
                AppUtilsKt.runFragmentTransaction(this.getParentFragmentManager(), "Open drugstores after city select", new OrderHistoryAction(10));
            } else {
                // Both confirmation flags are reset before AuthActivity opens, so it starts
                // without a pending code request.
                ConfirmationFragment.verificationEnabled = false;
                ConfirmationFragment.codeRequested = false;

                Intent authActivity = new Intent(this.requireContext(), AuthActivity.class);
                ActivityResultLauncher launcher = this.authActivityLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
                    throw null;
                }
                launcher.launch(authActivity);
            }
        } else {
            // Saves new settings to local storage and clears the data of the previous city
            if (AppUtilsKt.getCityIntId(this.requireActivity()) != locationId) {
                // Runs only when the stored city id differs from the chosen one; choosing the same
                // city again keeps orders and the saved delivery address.
                AppUtilsKt.resetOrderDatabase(this.requireActivity(), this.requireContext());

                // ADDRESS LIST RESET
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressCountry", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressCity", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressStreet", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressBuilding", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressFlat", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressFloor", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressPorch", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressCode", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryCommentary", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressCoordinatesLat", "");
                AppUtilsKt.savePrefString(this.requireContext(), "YandexDeliveryAddressCoordinatesLng", "");
                AppUtilsKt.savePrefString(this.requireContext(), "locationLat", "");
                AppUtilsKt.savePrefString(this.requireContext(), "locationLng", "");

                // The search hint is refreshed only when the host really is a MainActivity.
                FragmentActivity host = getActivity();
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.updateSearchHint();
                }
            }

            // Saved in both the Kotlin helpers and AppUtils as strings, and the delivery type and
            // saved drugstore are reset even when the city did not change.
            int cityId = locationId;

            AppUtilsKt.saveCityIntId(cityId, this.requireActivity());
            app.helpers.AppUtils.saveCityId(String.valueOf(cityId), (app.callbacks2.BaseActivity) this.requireActivity());
            app.helpers.AppUtils.saveRegionId(String.valueOf(regionId), (app.callbacks2.BaseActivity) this.requireActivity());
            AppUtilsKt.saveDeliveryType(0, this.requireContext());
            AppUtilsKt.savePrefString(this.requireContext(), "drugstore_id", "");
            AppUtilsKt.savePrefString(this.requireContext(), "drugstore_address", "");
            AppUtilsKt.savePrefString(this.requireContext(), "selected_drugstore_address", "");
            AppUtilsKt.savePrefString(this.requireContext(), "selected_drugstore_id", "");
            String str = MainActivity.currentSection;
            // Replaces the shared placeholder fragment with a new catalog fragment for the chosen
            // city.
            MainActivity.emptyFragment = new AltCatalogFragment();

            // Update city settings on the server
            if (AppUtilsKt.isAuthorized(this.requireContext())) {
                // The location id and token travel in the query string; type is always 3.
                String url = "https://api.pharmacy.example/v2/settings/update-location" + "?" + "location=" + cityId + "&token=" + AppUtilsKt.getTokenId(this.requireActivity()) + "&type=" + 3;
                UpdateCheckCallback onResponseListener = new UpdateCheckCallback(1);
                UpdateCheckCallback onErrorListener = new UpdateCheckCallback(2);

                String tag = "saveLocation";

                JSONObject requestData = new JSONObject();
                // POST with an empty JSON body; the same 30 s timeout and no retries as the city
                // check, tagged so that onStop can cancel it.
                Request request = new JsonObjectRequest(Request.Method.POST, url, requestData, onResponseListener, onErrorListener);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(tag);

                RequestQueue requestQueue = getQueue();
                requestQueue.add(request);

            }

            // When the region screen was shown, both region and city screens are popped from the
            // activity back stack; otherwise the main screen is opened.
            if (RegionSelectFragment.regionsShown) {
                AppUtilsKt.popBackStackSafe(this.requireActivity().getSupportFragmentManager(), "Pop account region city", "AccountRegionCityFragment", 1);
                AppUtilsKt.popBackStackSafe(this.requireActivity().getSupportFragmentManager(), "Pop account region", "AccountRegionFragment", 1);
            } else {
                AppUtilsKt.runFragmentTransaction(this.getParentFragmentManager(), "Open main after city select", new OrderHistoryAction(11));
            }
        }
    }

    /**
     * Debounces typed text: any queued search and in-flight request are dropped, then a new
     * TownSearchTask is posted if the trimmed query is long enough.
     */
    public final void searchCity(String city, boolean isInputStillActive) {
        // Removing the previous task means only the latest query can run.
        TownSearchTask townSearchTask = this.searchRunnable;
        if (townSearchTask != null) {
            mainHandler.removeCallbacks(townSearchTask);
        }

        RequestQueue requestQueue = this.getQueue();

        String searchCityTag = "searchCity";
        // Cancels responses to older queries so they cannot overwrite the results of the new one.
        requestQueue.cancelAll(searchCityTag);

        // Trimmed before the length test, so "  ab " becomes "ab", has length 2 and shows the
        // saved locations.
        this.lastQuery = StringsKt.trim((CharSequence) city).toString();
        // A query of 3 or more characters, such as "abc", posts a TownSearchTask; anything shorter
        // returns to the locations list.
        if (lastQuery.length() <= 2) {
            showLocations();
        } else {
            String str = this.lastQuery;
            TownSearchTask townSearchTask2 = new TownSearchTask(this, str, 0);
            this.searchRunnable = townSearchTask2;

            // Runs at once when isInputStillActive is true and after 1000 ms when it is false.
            long delayMillis = isInputStillActive ? 0L : 1000L;
            mainHandler.postDelayed(townSearchTask2, delayMillis);
        }
    }

    /**
     * Must run after onCreateView: it reads the binding, attaches the adapter to the search list
     * and connects the host toolbar's search view and close button to this fragment.
     */
    public final void setupSearch() {
        SharedHandler ownHandler = new SharedHandler(this);

        // The adapter shares the cities field itself, so the show* methods and the search results
        // all change the same list.
        this.searchCityAdapter = new CityCollectionDiffCallback(this.cities, ownHandler, this.requireContext());

        this.binding.getClass();
        RecyclerView recyclerView = (RecyclerView) binding.searchLocations;
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        this.binding.getClass();
        RecyclerView searchLocationsRecyclerView = (RecyclerView) binding.searchLocations;

        int value = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        int value2 = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        // Both spacing values are the medium_margin size.
        searchLocationsRecyclerView.addItemDecoration(new SpacingDecoration(value, value2, 3));

        this.binding.getClass();
        RecyclerView searchRecyclerView = (RecyclerView) binding.searchLocations;
        CityCollectionDiffCallback adapter = this.searchCityAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchCityAdapter");
            throw null;
        }
        searchRecyclerView.setAdapter(adapter);

        ToolbarController filterToolbar = null;

        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                filterToolbar = activity.getFarmBar();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain startChooseMain = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (startChooseMain != null) {
                filterToolbar = startChooseMain.getFarmBar();
            }
        }

        // Everything that uses the toolbar is skipped when the host is not of the type hostType
        // expects.
        if (filterToolbar != null) {
            filterToolbar.categoryVisible = true;
        }

        // search_close_btn is the clear button inside the search view; it is made visible and
        // given a click handler.
        ImageView closeButton = null;
        if (filterToolbar != null) {
            closeButton = (ImageView) filterToolbar.citySearchView.findViewById(R.id.search_close_btn);
        }

        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }

        if (closeButton != null) {

            ActionClickListener2 clickListener = new ActionClickListener2(filterToolbar, 22, this);
            closeButton.setOnClickListener(clickListener);
        }

        if (filterToolbar != null) {
            // Two listeners with modes 0 and 1 attach to the same close button, one for query-text
            // focus and one for the view's own focus.
            ImageFocusListener focusChangeListener = new ImageFocusListener(closeButton, 0);
            filterToolbar.citySearchView.setOnQueryTextFocusChangeListener(focusChangeListener);
        }

        if (filterToolbar != null) {
            ImageFocusListener focusChangeListener = new ImageFocusListener(closeButton, 1);
            filterToolbar.citySearchView.setOnFocusChangeListener(focusChangeListener);
        }

        if (filterToolbar != null) {
            // Text changes in the toolbar reach this fragment through DrugstoreList, which also
            // holds the close button.
            DrugstoreList drugstoreList = new DrugstoreList(this, 22, closeButton);
            filterToolbar.citySearchView.setOnQueryTextListener(drugstoreList);
        }

        // Lets the toolbar adjust its own views for this host and this fragment.
        if (filterToolbar != null) {
            FragmentActivity host = getActivity();
            filterToolbar.applyViewVisibility(host, this);
        }

        this.binding.getClass();
        // Touch listeners on the root and on both lists, with modes 0, 1 and 2, all refer back to
        // this fragment.
        TouchListener touchListener = new TouchListener(this, 0);
        ((LinearLayoutCompat) binding.root).setOnTouchListener(touchListener);

        this.binding.getClass();
        TouchListener touchListener2 = new TouchListener(this, 1);
        ((RecyclerView) binding.locations).setOnTouchListener(touchListener2);

        this.binding.getClass();
        TouchListener touchListener3 = new TouchListener(this, 2);
        ((RecyclerView) binding.searchLocations).setOnTouchListener(touchListener3);
    }

    /**
     * Visibility state for a search with no matches: both lists are hidden, only the empty message
     * is shown, and the list is cleared.
     */
    public final void showNoResults() {

        if (this.binding == null) {
            return;
        }

        this.cities.clear();

        RecyclerView.Adapter recyclerAdapter = this.searchCityAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        this.binding.getClass();
        ((RecyclerView) binding.locations).setVisibility(View.GONE);

        this.binding.getClass();
        ((RecyclerView) binding.searchLocations).setVisibility(View.GONE);

        this.binding.getClass();
        ((TextView) binding.searchLocationsEmpty).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the host loading indicator; requestLocation calls it first, and showLocationError's
     * hideProgress hides the indicator again.
     */
    public final void hideSearchView() {

        MainActivity mainActivity;

        if (Intrinsics.areEqual(this.hostType, "false")) {
            FragmentActivity host = getActivity();
            mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.showLoading();
            }
        } else {
            FragmentActivity host = getActivity();
            StartChooseMain chooseMainActivity = host instanceof StartChooseMain ? (StartChooseMain) host : null;
            if (chooseMainActivity != null) {
                chooseMainActivity.showLoading();
            }
        }

    }
}
