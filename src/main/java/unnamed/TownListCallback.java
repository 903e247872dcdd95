/*
 * Handles both outcomes of the drugstore list request for ChangeDrugstoreDialog. On success it
 * parses a JSON array into Drugstore objects and appends them to the dialog's allDrugstores list.
 * Each drugstore gets a distance from the stored user position when one is known. The progress bar
 * is then hidden, and the dialog either builds its list and filters or shows a warning. Network
 * errors and parse failures get the same treatment: log, hide progress and, while the dialog is
 * added, a long toast plus the warning.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class TownListCallback
implements Response.ErrorListener,
Response.Listener {
    public final ChangeDrugstoreDialog fragment;

    public TownListCallback(ChangeDrugstoreDialog changeDrugstoreDialog) {
        this.fragment = changeDrugstoreDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        ChangeDrugstoreDialog changeDrugstoreDialog = this.fragment;
        ModalChangeDrugstoreBinding binding = changeDrugstoreDialog.binding;
        // binding is null once the dialog's view is gone, so the progress bar is touched only when
        // it exists.
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (changeDrugstoreDialog.isAdded()) {
            // Duration 1 is Toast.LENGTH_LONG. The dialog must still be added here, because
            // requireContext throws otherwise.
            Toast.makeText(changeDrugstoreDialog.requireContext(), R.string.error_request_message, 1).show();
            if (changeDrugstoreDialog.binding != null) {
                changeDrugstoreDialog.showWarning();
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        ChangeDrugstoreDialog changeDrugstoreDialog = this.fragment;
        String response = (String) object;
        try {
            FragmentActivity activity = changeDrugstoreDialog.requireActivity();
            // New entries are appended to the dialog's existing list, and nothing here clears it
            // first.
            ArrayList drugstores = changeDrugstoreDialog.allDrugstores;
            // When the helper returns true, the response counts as handled and is not parsed.
            if (AppUtilsKt.handleApiResponseDefaults(activity, response, 1, changeDrugstoreDialog.isAdded(), 16)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(response);
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                JSONObject item = jsonArray.getJSONObject(index);
                Double distance;
                // A coordinate of exactly 0.0 counts as an unknown position, so distance stays
                // null. For example, latitude 55.7 with longitude 0.0 gives null.
                if (MainActivity.latitude == 0.0 || MainActivity.longitude == 0.0) {
                    distance = null;
                } else {
                    // The provider strings are only labels. Distance uses the drugstore's
                    // "lat"/"lng", which default to 0.0 when absent.
                    Location location = new Location("point A");
                    Location location2 = new Location("point B");
                    location.setLatitude(item.optDouble("lat", 0.0));
                    location.setLongitude(item.optDouble("lng", 0.0));
                    location2.setLatitude(MainActivity.latitude);
                    location2.setLongitude(MainActivity.longitude);
                    // distanceTo returns meters as a float, which is widened to a Double here.
                    distance = (double) location2.distanceTo(location);
                }
                int id = item.optInt("id", 0);
                AppUtilsKt.optIntOrNull(item, "townId");
                String address = AppUtilsKt.optStringOrNull(item, "address");
                String pureAddress = AppUtilsKt.optStringOrNull(item, "pureAddress");
                String working = AppUtilsKt.optStringOrNull(item, "working");
                String phones = AppUtilsKt.optStringOrNull(item, "phones");
                double lat = item.optDouble("lat", 0.0);
                double lng = item.optDouble("lng", 0.0);
                // Favorite is true only when the field is exactly 1; any other value or a missing
                // field gives false.
                boolean favorite = item.optInt("favorite", 0) == 1;
                String label = AppUtilsKt.optStringOrNull(item, "label");
                String labelColor = AppUtilsKt.optStringOrNull(item, "labelColor");
                String metro = AppUtilsKt.optStringOrNull(item, "metro");
                String district = AppUtilsKt.optStringOrNull(item, "district");
                boolean expressDelivery = item.optBoolean("yandexExpressDelivery");
                // The array index is passed in, which records each drugstore's position in the
                // response.
                Drugstore drugstore = new Drugstore(id, address, pureAddress, working, phones, lat, lng, distance, favorite, label, labelColor, metro, district, index, false, expressDelivery, 98304);
                drugstores.add(drugstore);
            }
            ModalChangeDrugstoreBinding binding = changeDrugstoreDialog.binding;
            if (binding != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
            // The recycler and filters are set up only when at least one drugstore exists;
            // otherwise showWarning runs.
            if (!drugstores.isEmpty()) {
                changeDrugstoreDialog.collectAreaOptions();
                changeDrugstoreDialog.setupRecycler();
                changeDrugstoreDialog.showFilters();
                return;
            }
            changeDrugstoreDialog.showWarning();
            return;
        }
        catch (Exception exception) {
            Log.i("AppError", exception.toString());
            ModalChangeDrugstoreBinding binding = changeDrugstoreDialog.binding;
            if (binding != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
            if (changeDrugstoreDialog.isAdded()) {
                Toast.makeText(changeDrugstoreDialog.requireContext(), R.string.error_request_message, 1).show();
                if (changeDrugstoreDialog.binding != null) {
                    changeDrugstoreDialog.showWarning();
                }
            }
        }
    }
}
