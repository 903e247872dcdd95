/*
 * Receives the delivery-address suggestions reply for a DeliveryAddressFragment and shows it in
 * the fragment's list. A reply is parsed with Gson into DeliverySuggestionsJsonMain. Its data list
 * replaces the fragment's sections and the sectionAdapter's items, and the adapter is told to
 * redraw. valueText on the activity binding is shown when the resulting list is empty. Network
 * errors, and any exception while handling the reply, are logged and reported with the
 * request-failed toast if the fragment still has an activity.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

import app.adapter.MultiViewAdapter;

import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.json_objects.DeliverySuggestionsJsonMain;

import com.obnerix.android.databinding.ActivityMainBinding;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import com.obnerix.android.R;

public final class DeliverySuggestionsListener implements Response.Listener, Response.ErrorListener {
    public final DeliveryAddressFragment f$0;

    public DeliverySuggestionsListener(DeliveryAddressFragment deliveryAddressFragment) {
        this.f$0 = deliveryAddressFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        DeliveryAddressFragment deliveryAddressFragment = this.f$0;
        Log.i("AppError", requestError.toString());
        // getActivity() is checked first because requireContext() throws once the fragment is
        // detached.
        if (deliveryAddressFragment.getActivity() != null) {
            Toast.makeText(deliveryAddressFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        DeliveryAddressFragment deliveryAddressFragment = this.f$0;
        try {
            androidx.fragment.app.FragmentActivity baseActivity = deliveryAddressFragment.requireActivity();
            // An empty JSON object ({} has length 0), or a reply for which handleApiError returns
            // true, is skipped and leaves the current list as it was.
            if (!AppUtilsKt.handleApiError(baseActivity, jSONObject, 0) && jSONObject.length() != 0) {
                DeliverySuggestionsJsonMain deliverySuggestionsJsonMain = new com.google.gson.Gson()
                        .fromJson(jSONObject.toString(), DeliverySuggestionsJsonMain.class);
                if (deliverySuggestionsJsonMain != null) {
                    // A false status or an empty data list goes to the else branch, which empties
                    // the list and shows valueText.
                    if (deliverySuggestionsJsonMain.getStatus() && !((Collection) deliverySuggestionsJsonMain.getData()).isEmpty()) {
                        // The old list is cleared before sections is pointed at the parsed data,
                        // so afterwards sections, adapter.items and the parsed data are one and
                        // the same list object.
                        deliveryAddressFragment.sections.clear();
                        List<DeliverySuggestionsJson> data = deliverySuggestionsJsonMain.getData();
                        deliveryAddressFragment.sections = (List) data;
                        MultiViewAdapter multiViewAdapter = deliveryAddressFragment.sectionAdapter;
                        multiViewAdapter.items = data;
                        MultiViewAdapter sectionAdapter = deliveryAddressFragment.sectionAdapter;
                        sectionAdapter.notifyDataSetChanged();
                        // setVisibility(0) is View.VISIBLE and shows the empty-list text; 8 is
                        // View.GONE, which hides it and frees its layout space.
                        if (deliveryAddressFragment.sections.size() == 0) {
                            ActivityMainBinding mainScreenBinding = deliveryAddressFragment.bindingActivity;
                            mainScreenBinding.valueText.setVisibility(0);
                        } else {
                            ActivityMainBinding mainScreenBinding2 = deliveryAddressFragment.bindingActivity;
                            mainScreenBinding2.valueText.setVisibility(8);
                        }
                    } else {
                        // The existing list is cleared and then handed to the adapter, so sections
                        // and items share one empty list.
                        deliveryAddressFragment.sections.clear();
                        MultiViewAdapter multiViewAdapter2 = deliveryAddressFragment.sectionAdapter;
                        List sections = deliveryAddressFragment.sections;
                        multiViewAdapter2.items = sections;
                        deliveryAddressFragment.sectionAdapter.notifyDataSetChanged();
                        ActivityMainBinding mainScreenBinding3 = deliveryAddressFragment.bindingActivity;
                        mainScreenBinding3.valueText.setVisibility(0);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            if (deliveryAddressFragment.getActivity() != null) {
                Toast.makeText(deliveryAddressFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
        }
    }
}
