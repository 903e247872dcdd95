/*
 * Handles the string reply that lists pharmacies for DrugstoreDialogFragment. The body goes first
 * to AppUtils.handleApiError; if that does not claim it, the body is parsed as a JSON array of
 * objects. Each object becomes an AddressItem that is appended to both drugstoreList and
 * filterList. A MultiViewAdapter over filterList is then bound to the dialog's RecyclerView, and
 * the list is sized to at most four rows. Parse failures and network errors log, hide the global
 * LoadingIndicator and show a toast.
 */
package app.cart.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.databinding.DialogDrugstoreBinding;
import app.adapter.MultiViewAdapter;
import app.catalog.MultiCallback;
import app.model.AddressItem;
import app.helpers.AppUtils;
import unnamed.LoadingIndicator;

import org.json.JSONArray;
import org.json.JSONObject;
import com.obnerix.android.R;


public final class ProductListResponseHandler implements Response.Listener, Response.ErrorListener {

    public final DrugstoreDialogFragment owner;

    public ProductListResponseHandler(DrugstoreDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        String jsonArray = (String) obj;
        DrugstoreDialogFragment drugstoreDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(drugstoreDialogFragment, "this$0");
        try {
            androidx.fragment.app.FragmentActivity activity = drugstoreDialogFragment.requireActivity();
            Intrinsics.checkNotNull(jsonArray);
            // A true result ends handling here, before any parsing or any hiding of the loading
            // indicator.
            if (AppUtils.handleApiError(activity, jsonArray, 1)) {
                return;
            }

            JSONArray jSONArray = new JSONArray(jsonArray);
            // Each element needs string-readable "id", "townId" and "address" keys or getString
            // throws into the catch. Items added before the failing element stay in both lists.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("id");
                jSONObject.getString("townId");
                String string2 = jSONObject.getString("address");
                if (jSONObject.has("pureAddress")) {
                    jSONObject.get("pureAddress").toString();
                }
                AddressItem addressItem = new AddressItem(string, string2);
                // drugstoreList keeps the full set, while filterList is the one shown and
                // rewritten by SearchTextWatcher. Both are appended to, not cleared.
                drugstoreDialogFragment.drugstoreList.add(addressItem);
                drugstoreDialogFragment.filterList.add(addressItem);
            }
            // The adapter is built over filterList itself, so later edits to that list show up
            // after a notify call.
            drugstoreDialogFragment.drugstoreAdapter = new MultiViewAdapter(drugstoreDialogFragment.filterList, new MultiCallback(21, drugstoreDialogFragment), drugstoreDialogFragment.requireContext());
            // Caps the visible row count at four: 7 items give 4, 2 give 2, 0 give 0.
            int min = jSONArray.length() < 4 ? jSONArray.length() : 4;

            DialogDrugstoreBinding dialogDrugstoreBinding = drugstoreDialogFragment.getBinding();
            Intrinsics.checkNotNull(dialogDrugstoreBinding);
            RecyclerView recyclerView = (RecyclerView) dialogDrugstoreBinding.recyclerView;
            drugstoreDialogFragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(drugstoreDialogFragment.requireContext(), LinearLayoutManager.VERTICAL, false));

            DialogDrugstoreBinding dialogDrugstoreBinding2 = drugstoreDialogFragment.getBinding();
            Intrinsics.checkNotNull(dialogDrugstoreBinding2);
            ((RecyclerView) dialogDrugstoreBinding2.recyclerView).setAdapter(drugstoreDialogFragment.getDrugstoreAdapter());
            // setListHeight receives a row count, not pixels.
            drugstoreDialogFragment.setListHeight(min);
            LoadingIndicator.getInstance().hide();
        } catch (Exception e) {
            Log.i("AcmeError", e.toString());
            LoadingIndicator.getInstance().hide();
            Toast.makeText(drugstoreDialogFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        DrugstoreDialogFragment drugstoreDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(drugstoreDialogFragment, "this$0");
        Log.i("AcmeError", requestError.toString());
        LoadingIndicator.getInstance().hide();
        // Unlike the success path, a network error leaves the lists and adapter untouched.
        Toast.makeText(drugstoreDialogFragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
    }
}
