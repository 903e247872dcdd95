/*
 * Receives Volley results for the error-feedback fragment, and the action fixed at construction
 * chooses the branch. As a success listener, action 0 treats the reply as the JSON result of a
 * feedback submission. It then either returns to the stored product fragment or shows the server's
 * message in a dialog. Any other action treats the reply as a JSON array string of error options
 * and fills the fragment's item list and RecyclerView. As an error listener, every action hides
 * the loader and shows the same resource-string toast, differing only in log level.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.fragments.ErrorOptionsLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import app.cart.DialogClickListener;
import app.helpers.AppUtils;
import app.helpers.SessionManager;
import app.model.IdLabel;
import app.notification.NotificationParams;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.layout.ButtonsBinding;

public final class ErrorFeedbackResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Chooses the branch in both callbacks and also decides how onResponse casts its argument.
     * Both casts run before their try blocks, so a mismatched type throws ClassCastException out
     * of the callback.
     */
    public final int action;
    public final ErrorFeedbackFragment fragment;

    public ErrorFeedbackResponseHandler(ErrorFeedbackFragment errorFeedbackFragment, int i) {
        this.action = i;
        this.fragment = errorFeedbackFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorFeedbackFragment errorFeedbackFragment = this.fragment;
        switch (this.action) {
            case 1:
                // Action 1 is the error side of a submission and logs at error level. Other
                // actions log at info level, and both hide the loader and show the same toast.
                SessionManager.getLoader().hide();
                Log.e("ShopAppError", "Request error: " + error);
                Toast.makeText(errorFeedbackFragment.requireContext(), 2131886324, 1).show();
                return;
            default:
                Log.i("ShopAppError", error.toString());
                SessionManager.getLoader().hide();
                Toast.makeText(errorFeedbackFragment.requireContext(), 2131886324, 1).show();
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        ErrorFeedbackFragment errorFeedbackFragment = this.fragment;
        switch (this.action) {
            case 0: {
                JSONObject jSONObject = (JSONObject) response;
                try {
                    BaseActivity baseActivity = errorFeedbackFragment.getBaseActivity();
                    // A true result means the reply was handled as an API error, and nothing
                    // further runs in this branch.
                    if (!AppUtils.handleApiError(baseActivity, jSONObject, 0)) {
                        // The status flag chooses between navigation and a dialog. A missing
                        // status or message key throws JSONException and ends in the catch below.
                        if (jSONObject.getBoolean("status")) {
                            SessionManager.getLoader().hide();
                            Toast.makeText(errorFeedbackFragment.requireContext(), jSONObject.getString("message"), 1).show();
                            FragmentManager fragmentManager = errorFeedbackFragment.getBaseActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // Puts the static productFragment into full_screen_place and records
                            // the step on the back stack under productType, so Back restores the
                            // previous screen.
                            transaction.replace(R.id.full_screen_place, ErrorFeedbackFragment.productFragment, null);
                            transaction.addToBackStack(ErrorFeedbackFragment.productType);
                            transaction.commit();
                        } else {
                            SessionManager.getLoader().hide();
                            BaseActivity hostActivity = errorFeedbackFragment.getBaseActivity();
                            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                            builder.setMessage(jSONObject.getString("message"));
                            builder.setPositiveButton("Ок", new DialogClickListener(4));
                            Dialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure in reading the reply, navigating or building the dialog ends
                    // here: the loader is hidden and the generic toast shown.
                    Log.i("ShopAppError", e.toString());
                    SessionManager.getLoader().hide();
                    Toast.makeText(errorFeedbackFragment.requireContext(), 2131886324, 1).show();
                }
                return;
            }
            default: {
                // Non-zero actions expect the raw body as a String.
                String body = (String) response;
                try {
                    BaseActivity baseActivity = errorFeedbackFragment.getBaseActivity();
                    if (AppUtils.handleApiError(baseActivity, body, 1)) {
                        return;
                    }
                    // A body that is not a JSON array throws here and lands in the catch.
                    JSONArray jSONArray = new JSONArray(body);
                    // An empty array leaves the previous options and adapter untouched, but the
                    // loader is still hidden below.
                    if (jSONArray.length() != 0) {
                        int length = jSONArray.length();
                        // The existing list is cleared and refilled, so a repeated response
                        // replaces the previous entries.
                        ArrayList options = errorFeedbackFragment.items;
                        options.clear();
                        for (int i = 0; i < length; i++) {
                            // Each element is parsed again from its string form and must carry an
                            // int id and a string title. For {"id":3,"title":"Price"} the list
                            // gains IdLabel(3, "Price"). A bad element throws after the list was
                            // cleared, so entries added before it stay.
                            JSONObject item = new JSONObject(jSONArray.get(i).toString());
                            int id = item.getInt("id");
                            String title = item.getString("title");
                            options.add(new IdLabel(id, title));
                        }
                        NotificationParams callback = new NotificationParams(25, errorFeedbackFragment);
                        Context context = errorFeedbackFragment.requireContext();
                        // A new adapter and layout manager are installed on every non-empty
                        // response.
                        MultiViewAdapter adapter = new MultiViewAdapter(options, callback, context, '\0');
                        ButtonsBinding binding = errorFeedbackFragment.binding;
                        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                        errorFeedbackFragment.requireContext();
                        recyclerView.setLayoutManager(new ErrorOptionsLayoutManager(errorFeedbackFragment.requireContext(), 1));
                        ((RecyclerView) errorFeedbackFragment.binding.recyclerView).setHasFixedSize(true);
                        ((RecyclerView) errorFeedbackFragment.binding.recyclerView).setAdapter(adapter);
                    }
                    // Reached for both empty and filled arrays, and only after the adapter has
                    // been set when there were options.
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("ShopAppError", e.toString());
                    SessionManager.getLoader().hide();
                    Toast.makeText(errorFeedbackFragment.requireContext(), 2131886324, 1).show();
                }
                return;
            }
        }
    }
}
