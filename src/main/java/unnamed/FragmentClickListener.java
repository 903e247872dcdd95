/*
 * Handles clicks for two screens. With a RegionSelectFragment, it requests location access or goes
 * back. With a DrugstoreListFragment, it opens the sort or filter dialog, posts the checked
 * drugstores, or goes back. onClick picks the screen by whether drugstoreList is set, then
 * switches on mode. Dialog setup writes static fields of DrugstoreSortFilterDialog, and the defer
 * request's answer goes to ApiResponseHandler kinds 2 and 3.
 */
package unnamed;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import android.view.View;
import androidx.core.content.ContextCompat;
import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Mode 0 handles the location button; any other mode runs the back chain on requireActivity().
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final RegionSelectFragment fragment;

    /**
     * drugstoreList stays null here, which sends onClick into the region branch.
     */
    public FragmentClickListener(RegionSelectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /** The drugstore list's rows and buttons; set only by the constructor below. */
    public DrugstoreListFragment drugstoreList;

    /**
     * The drugstore list (DrugstoreListFragment): mode 0 opens the sort dialog, 1 the station or
     * district filter, 2 sends the checked drugstores as the price alert request, any other mode
     * goes back.
     */
    public FragmentClickListener(DrugstoreListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = null;
        this.drugstoreList = fragment;
    }

    /** The drugstore list's clicks, by mode. The dialogs answer through the fragment's StringResultListener. */
    private void onDrugstoreListClick() {
        DrugstoreListFragment list = this.drugstoreList;
        switch (mode) {
            case 0:
                // The static fields are all set before the dialog is constructed and shown. Sort
                // mode gets an empty item list and the list's current sortIndex as its selection.
                DrugstoreSortFilterDialog.mode = 0;
                DrugstoreSortFilterDialog.category = 0;
                DrugstoreSortFilterDialog.cachedItems = new ArrayList();
                DrugstoreSortFilterDialog.selectedIndex = list.sortIndex;
                new DrugstoreSortFilterDialog(list).show(list.requireActivity().getSupportFragmentManager(), "Change Drugstore Sort");
                return;
            case 1:
                DrugstoreSortFilterDialog.mode = 1;
                DrugstoreSortFilterDialog.category = 0;
                DrugstoreSortFilterDialog.cachedItems = list.filterOptions;
                // When no region is selected, defaultTitle is left unchanged, so as a static it
                // may still hold a value set earlier.
                if (list.selectedRegion != null) {
                    DrugstoreSortFilterDialog.defaultTitle = list.selectedRegion;
                }
                new DrugstoreSortFilterDialog(list).show(list.requireActivity().getSupportFragmentManager(), "Change Drugstore Filter");
                return;
            case 2:
                try {
                    String token = AppUtilsKt.getTokenId(list.requireContext());
                    JSONArray positions = new JSONArray();
                    // Only checked drugstores are added to positions; if none are checked, an
                    // empty array is still posted.
                    for (Object item : list.allDrugstores) {
                        Drugstore drugstore = (Drugstore) item;
                        if (drugstore.checked) {
                            positions.put(new JSONObject().put("apt_id", drugstore.id));
                        }
                    }
                    JSONObject body = new JSONObject();
                    body.put("token", token);
                    body.put("dfm_id", DrugstoreListFragment.dfmId);
                    body.put("positions", positions);
                    // Kinds 2 and 3 of the handler take the JSONObject answer and its error.
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/v2/defer?token=" + token, body,
                            (Response.Listener) new ApiResponseHandler(list, 2), new ApiResponseHandler(list, 3));
                    // Sets a 30-second timeout with zero retries.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    request.setTag("GetDeferDrugstores");
                    // If the list has no request queue, the request is not sent.
                    if (list.requestQueue != null) {
                        list.requestQueue.add(request);
                    }
                } catch (JSONException e) {
                    // A JSON failure is only logged, and no request goes out.
                    Log.i("MedoraError", e.toString());
                }
                return;
            default:
                try {
                    // Goes back through the activity's back dispatcher, and any exception is
                    // logged instead of thrown.
                    list.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("MedoraError", "Back pressed exception " + e);
                }
        }
    }

    @Override
    public final void onClick(View v) {
        if (drugstoreList != null) {
            onDrugstoreListClick();
            return;
        }
        int i = this.mode;
        RegionSelectFragment fragment = this.fragment;

        switch (i) {
            case 0:
                // Nothing happens in mode 0 unless fragment.isAdded() is true.
                if (fragment.isAdded()) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the launcher
                    // asks for it; with it, requestLocation runs at once.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                            "android.permission.ACCESS_FINE_LOCATION") != 0) {

                        ActivityResultLauncher launcher = fragment.permissionLauncher;
                        // Throws if the fragment's permission launcher was never set, before any
                        // launch is tried.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("autoLocationPermissionLauncher");
                            throw null;
                        }
                        launcher.launch("android.permission.ACCESS_FINE_LOCATION");

                    } else {
                        fragment.requestLocation();
                    }
                }
                break;

            default:
                try {
                    fragment.requireActivity()
                            .getOnBackPressedDispatcher()
                            .onBackPressed();
                } catch (Exception e) {
                    Log.i("MedoraError", "Back pressed exception " + e);
                }
                break;
        }
    }
}
