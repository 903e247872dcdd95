/*
 * Handles the results of two kinds of Volley requests made for ErrorFeedbackFragment, choosing the
 * branch by the kind fixed at construction. One branch takes a JSON object reply to a submitted
 * report. It shows the server message, closes the fragment's dialog on success and disables
 * submitting. The other branch takes a string holding a JSON array of options, adds them to the
 * fragment's errorOptions list and attaches them to the fragment's RecyclerView. Errors and parse
 * failures are logged and shown as a long toast, but only while the fragment is added.
 */
package unnamed;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.dialog.ErrorOptionsLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ErrorFeedbackCallback implements Response.ErrorListener, Response.Listener {
    /**
     * onErrorResponse gives 1 its own branch and onResponse gives 0 its own branch; every other
     * value falls to each method's default branch.
     */
    public final int kind;
    public final ErrorFeedbackFragment fragment;

    public ErrorFeedbackCallback(ErrorFeedbackFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int kind = this.kind;
        ErrorFeedbackFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                // Network failure for kind 1 is logged at error level and turns submitting off,
                // but touches the UI only while the fragment is attached, because requireContext
                // throws otherwise.
                Log.e("ObnerixError", "Request error: " + error);
                if (fragment.isAdded()) {
                    fragment.setSubmitEnabled(false);
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1)
                            .show();
                }
                break;
            default:
                // Every kind other than 1 logs at info level and calls showProgress
                // unconditionally, even when the fragment is detached; only the toast is guarded
                // by isAdded.
                Log.i("ObnerixError", error.toString());
                fragment.showProgress();
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1)
                            .show();
                }
                break;
        }
    }

    @Override
    public void onResponse(Object obj) {
        int kind = this.kind;
        ErrorFeedbackFragment errorFeedbackFragment = fragment;
        switch (kind) {
            case 0:
                // This cast sits outside the try block, so a reply that is not a JSONObject throws
                // ClassCastException to the caller instead of reaching the catch below.
                JSONObject jsonObject = (JSONObject) obj;
                try {
                    FragmentActivity hostActivity =
                            errorFeedbackFragment.requireActivity();
                    jsonObject.getClass();
                    // When the shared helper returns true, it has already dealt with the reply,
                    // and this method returns without reading status or message.
                    int handled = AppUtilsKt.handleApiResponseDefaults$default(
                                    hostActivity,
                                    jsonObject,
                                    0,
                                    errorFeedbackFragment.isAdded(),
                                    16)
                            ? 1
                            : 0;
                    if (handled == 0) {
                        // getBoolean and getString throw JSONException when the key is missing or
                        // has the wrong type, which lands in the catch block with the generic
                        // error toast.
                        if (jsonObject.getBoolean("status")) {
                            Toast.makeText(
                                            errorFeedbackFragment.requireContext(),
                                            jsonObject.getString("message"),
                                            1)
                                    .show();
                            // A null dialog makes getClass throw NullPointerException, which is
                            // caught below. The message toast has already appeared by then, and
                            // the generic error toast follows it.
                            Dialog dialog = errorFeedbackFragment.dialog;
                            dialog.getClass();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(
                                            errorFeedbackFragment.requireContext(),
                                            jsonObject.getString("message"),
                                            1)
                                    .show();
                        }
                        // Submitting is turned off after both a true and a false status.
                        errorFeedbackFragment.setSubmitEnabled(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Also catches IllegalStateException from requireActivity when the fragment
                    // has already been detached.
                    Log.i("ObnerixError", e.toString());
                    if (errorFeedbackFragment.isAdded()) {
                        errorFeedbackFragment.setSubmitEnabled(false);
                        Toast.makeText(
                                        errorFeedbackFragment.requireContext(),
                                        R.string.error_request_message,
                                        1)
                                .show();
                        return;
                    }
                    return;
                }
            default:
                // The list branch expects the raw response body as a String, for example
                // "[{\"id\":3,\"title\":\"Wrong price\"}]".
                String str = (String) obj;
                try {
                    FragmentActivity hostActivity =
                            errorFeedbackFragment.requireActivity();
                    // New options are appended to whatever the fragment's list already holds;
                    // nothing here clears it first.
                    ArrayList arrayList = errorFeedbackFragment.errorOptions;
                    str.getClass();
                    int handled = AppUtilsKt.handleApiResponseDefaults$default(
                                    hostActivity,
                                    str,
                                    1,
                                    errorFeedbackFragment.isAdded(),
                                    16)
                            ? 1
                            : 0;
                    if (handled == 0) {
                        JSONArray jsonArray = new JSONArray(str);
                        // An empty array leaves the RecyclerView without a new adapter, though
                        // showProgress is still called below.
                        if (jsonArray.length() != 0) {
                            int length = jsonArray.length();
                            for (int index = 0; index < length; index++) {
                                // Each element is turned back into text and parsed again as an
                                // object. The example body above yields one LabeledFlag(3, "Wrong
                                // price"). A missing id or title throws and skips the rest of the
                                // array.
                                JSONObject itemObject =
                                        new JSONObject(jsonArray.get(index).toString());
                                arrayList.add(
                                        new LabeledFlag(
                                                itemObject.getInt("id"),
                                                Objects.requireNonNull(
                                                        itemObject.getString("title"))));
                            }
                            // The adapter receives the same list instance the fragment holds, so
                            // later changes to errorOptions are what it displays.
                            MultiTypeAdapter multiTypeAdapter =
                                    new MultiTypeAdapter(
                                            arrayList,
                                            new ResourceHub(errorFeedbackFragment),
                                            errorFeedbackFragment.requireContext());
                            ListBinding listBinding = errorFeedbackFragment.binding;
                            listBinding.getClass();
                            RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                            errorFeedbackFragment.requireContext();
                            // Options are laid out vertically and not reversed.
                            recyclerView.setLayoutManager(
                                    new ErrorOptionsLayoutManager(errorFeedbackFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                            ListBinding listBinding2 = errorFeedbackFragment.binding;
                            listBinding2.getClass();
                            ((RecyclerView) listBinding2.recyclerView).setHasFixedSize(true);
                            ListBinding listBinding3 = errorFeedbackFragment.binding;
                            listBinding3.getClass();
                            ((RecyclerView) listBinding3.recyclerView)
                                    .setAdapter(multiTypeAdapter);
                        }
                        // showProgress is called on both the empty and the non-empty path once
                        // parsing succeeds.
                        errorFeedbackFragment.showProgress();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Options added before a failing element stay in the list, but no adapter was
                    // attached for them.
                    Log.i("ObnerixError", e.toString());
                    errorFeedbackFragment.showProgress();
                    if (errorFeedbackFragment.isAdded()) {
                        Toast.makeText(
                                        errorFeedbackFragment.requireContext(),
                                        R.string.error_request_message,
                                        1)
                                .show();
                        return;
                    }
                    return;
                }
        }
    }
}
