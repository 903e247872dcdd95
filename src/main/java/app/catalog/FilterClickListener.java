/*
 * Handles taps on the drugstore list screen with one listener class that serves four actions,
 * chosen by the action code given at construction. Codes 0 and 1 open choice dialogs whose item
 * taps go to StationSortClickListener. Code 2 posts the open selected drugstores to a deferral
 * endpoint through the fragment's Volley queue, and StationResponseHandler receives both outcomes.
 * Any other code triggers a back press. Every branch reads state held on the shared
 * DrugstoreListFragment, such as selectedItems, selectedIds, showHint and queue.
 */
package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.cart.DialogClickListener;
import androidx.appcompat.app.AlertDialog;
import app.helpers.AppUtilsKt;
import app.logging.ErrorLogger;
import app.model.StoreLocation;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; any value other than 0, 1 or 2 falls through to back
     * navigation.
     */
    public final int action;
    public final DrugstoreListFragment fragment;

    public FilterClickListener(DrugstoreListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The only checked exception here is JSONException from JSONObject.put in the request
        // branch, and it is rethrown unchecked so onClick keeps the listener signature.
        try {
            DrugstoreListFragment drugstoreListFragment = this.fragment;
            switch (action) {
                case 0: {
                    String dfmId = DrugstoreListFragment.dfmId;
                    Intrinsics.checkNotNullParameter(drugstoreListFragment, "this$0");
                    // The dialog opens only when the fragment holds at least one drugstore; with
                    // an empty list the tap does nothing.
                    if (drugstoreListFragment.selectedItems.size() > 0) {
                        String[] sortOptions = {"По рейтингу", "По алфавиту", "По расстоянию"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(drugstoreListFragment.getBaseActivity());
                        builder.setTitle("Выберите способ сортировки");
                        // StationSortClickListener with code 1 receives the index of the chosen
                        // option, 0 to 2 in the order of sortOptions.
                        builder.setItems((CharSequence[]) sortOptions, new StationSortClickListener(drugstoreListFragment, 1));
                        builder.create().show();
                    }
                    return;
                }
                case 1: {
                    String dfmId = DrugstoreListFragment.dfmId;
                    Intrinsics.checkNotNullParameter(drugstoreListFragment, "this$0");
                    if (drugstoreListFragment.selectedItems.size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(drugstoreListFragment.getBaseActivity());
                        // isLoading only switches the title between metro station and district;
                        // the items are the same selectedIds array either way.
                        if (drugstoreListFragment.isLoading) {
                            builder.setTitle("Выберите станцию метро");
                        } else {
                            builder.setTitle("Выберите район");
                        }
                        DialogClickListener dialogClickListener = new DialogClickListener(3);
                        builder.setNegativeButton("Отмена", dialogClickListener);
                        // Item taps go to StationSortClickListener with code 0, which receives the
                        // index into selectedIds.
                        builder.setItems((CharSequence[]) drugstoreListFragment.selectedIds, new StationSortClickListener(drugstoreListFragment, 0));
                        builder.create().show();
                    }
                    return;
                }
                case 2: {
                    String dfmId = DrugstoreListFragment.dfmId;
                    Intrinsics.checkNotNullParameter(drugstoreListFragment, "this$0");
                    // The request is sent only while showHint is false; otherwise a long toast
                    // asks the user to choose drugstores.
                    if (!drugstoreListFragment.showHint) {
                        String url = "https://api.pharmacy.example/v2/defer?token=" + AppUtilsKt.getTokenId(drugstoreListFragment.getBaseActivity());
                        JSONArray positions = new JSONArray();
                        ArrayList<StoreLocation> items = drugstoreListFragment.selectedItems;
                        int size = items.size();
                        // Only drugstores whose open flag is set become positions, each an object
                        // holding just apt_id; if none are open, an empty array is sent.
                        for (int i = 0; i < size; i++) {
                            if (items.get(i).open) {
                                JSONObject position = new JSONObject();
                                position.put("apt_id", items.get(i).id);
                                positions.put(position);
                            }
                        }
                        JSONObject body = new JSONObject();
                        body.put("token", AppUtilsKt.getTokenId(drugstoreListFragment.getBaseActivity()));
                        body.put("dfm_id", DrugstoreListFragment.dfmId);
                        body.put("positions", positions);
                        AppUtilsKt.refreshDeviceToken(drugstoreListFragment.getBaseActivity(), "deferList", false);
                        body.put("device_token", String.valueOf(AppConstants.deviceId));
                        // StationResponseHandler with code 0 is the success listener and with code
                        // 1 the error listener, both bound to the same fragment.
                        Request request = new JsonObjectPostRequest(Request.Method.POST, url, body, new StationResponseHandler(drugstoreListFragment, 0), new StationResponseHandler(drugstoreListFragment, 1));
                        // 30000 ms timeout, zero retries and backoff multiplier 1, so a slow
                        // request fails once instead of being posted again.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                        // The tag lets the queue cancel this request through cancelAll with the
                        // same name.
                        request.setTag("deferList");
                        RequestQueue requestQueue = drugstoreListFragment.queue;
                        // queue must be set before this button is used; when it is null the branch
                        // throws UninitializedPropertyAccessException naming queue instead of
                        // sending.
                        if (requestQueue != null) {
                            requestQueue.add(request);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                    }
                    Toast.makeText(drugstoreListFragment.getContext(), "Выберите аптеки для отслеживания изменения цен на товар", 1).show();
                    return;
                }
                default: {
                    String dfmId = DrugstoreListFragment.dfmId;
                    Intrinsics.checkNotNullParameter(drugstoreListFragment, "this$0");
                    try {
                        // Goes through the activity's OnBackPressedDispatcher, so registered back
                        // callbacks run before default handling; any exception is logged instead
                        // of escaping the click.
                        drugstoreListFragment.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        ErrorLogger.log(e, "Back pressed exception ", "AppError");
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception propagate unchanged; the declared
        // RuntimeException is never returned and exists only so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
