/*
 * Handles the JSON reply to a request that adds or removes a favorite: a drugstore when mode is 0,
 * a product for any other mode. Each reply first goes to AppUtilsKt.handleApiResponseDefaults, and
 * only when that returns false does the listener hide the host's loader and read the status flag.
 * A true status runs onSuccess and then shows a toast whose wording depends on removed. A false
 * status shows the first server message for drugstore_id or dfm_id, or else the generic error
 * string. Any exception in these steps hides the loader, logs the error and shows the generic
 * error toast.
 */
package unnamed;


import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;

public final class FavoriteToggleListener implements Response.Listener {
    public final int mode; // 0 = drugstore, otherwise product
    public final FragmentActivity activity;
    /**
     * Passed to handleApiResponseDefaults as its fourth argument and read nowhere else in this
     * class.
     */
    public final boolean showErrors;
    /**
     * Invoked only on a true status and before the toast; if it throws, the catch shows the error
     * toast instead.
     */
    public final Function0 onSuccess;
    /**
     * Only chooses the toast wording: true for a removal, false for an addition.
     */
    public final boolean removed;
    /**
     * Used for toasts and string lookups; activity is used separately to decide which host's
     * loader is hidden.
     */
    public final Context context;

    @Override
    public void onResponse(Object response) {
        JSONObject reply = (JSONObject) response;
        switch (mode) {
            case 0 -> {
                try {
                    // When this returns true, nothing else runs for the reply: the loader is left
                    // as it is and no toast is shown.
                    if (!AppUtilsKt.handleApiResponseDefaults(
                        activity, reply, 0, showErrors, 16
                    )) {
                        // The drugstore branch hides the loader on both MainActivity and
                        // StartChooseMain hosts; the product branch checks only MainActivity.
                        MainActivity hostMain = null;

                        if (activity instanceof MainActivity)
                            hostMain = (MainActivity) activity;

                        if (hostMain != null)
                            hostMain.hideLoading();

                        StartChooseMain hostStart = null;

                        if (activity instanceof StartChooseMain)
                            hostStart = (StartChooseMain) activity;

                        if (hostStart != null)
                            hostStart.hideLoading();

                        // optBoolean gives false for a missing status, so such a reply takes the
                        // error branch.
                        if (reply.optBoolean("status")) {
                            onSuccess.invoke();
                            String message = removed ?
                                "Аптека удалена из «Мои аптеки»"
                                : "Аптека добавлена в «Мои аптеки»";
                            Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG).show();
                        } else {
                            String message;
                            JSONObject error = reply.optJSONObject("error");

                            if (error != null) {
                                // The server's first drugstore_id message is shown unless
                                // StringsKt.isBlank(message) is true. A missing error object, array or entry
                                // falls back to error_request_message.
                                JSONArray errors = error.optJSONArray("drugstore_id");

                                if (errors != null) {
                                    message = errors.optString(0);

                                    if (message != null) {
                                        String nonBlank = StringsKt.isBlank(message) ? null : message;
                                        if (nonBlank != null) {
                                            message = nonBlank;
                                        } else {
                                            message = context.getString(R.string.error_request_message);
                                        }
                                    } else {
                                        message = context.getString(R.string.error_request_message);
                                    }
                                } else {
                                    message = context.getString(R.string.error_request_message);
                                }
                            } else {
                                message = context.getString(R.string.error_request_message);
                            }

                            Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception exception) {
                    MainActivity hostMain = null;

                    if (activity instanceof MainActivity)
                        hostMain = (MainActivity) activity;

                    if (hostMain != null)
                        hostMain.hideLoading();

                    StartChooseMain hostStart = null;

                    if (activity instanceof StartChooseMain)
                        hostStart = (StartChooseMain) activity;

                    if (hostStart != null)
                        hostStart.hideLoading();

                    ExceptionLog.logError(exception, "Ошибка ", "AppError");
                    Toast.makeText(context, R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
            }
            default -> {
                try {
                    if (!AppUtilsKt.handleApiResponseDefaults(
                        activity, reply, 0, showErrors, 16
                    )) {
                        String message;
                        // Unlike the drugstore branch, the loader is hidden separately inside each
                        // outcome, but always before onSuccess or the toast.
                        if (reply.optBoolean("status")) {
                            MainActivity hostMain = null;

                            if (activity instanceof MainActivity)
                                hostMain = (MainActivity) activity;

                            if (hostMain != null)
                                hostMain.hideLoading();

                            onSuccess.invoke();
                            message = removed ?
                                    "Товар удален из «Избранные товары»"
                                    : "Товар добавлен в «Избранные товары»";

                            Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG).show();
                        } else {
                            MainActivity hostMain = null;

                            if (activity instanceof MainActivity)
                                hostMain = (MainActivity) activity;

                            if (hostMain != null)
                                hostMain.hideLoading();

                            // Only the product branch logs a failed status before showing the
                            // message.
                            Log.i("AppError", "Ошибка отправки запроса");
                            JSONObject error = reply.optJSONObject("error");

                            // Same fallback chain as the drugstore branch, keyed on dfm_id. For
                            // example, {"error":{"dfm_id":["  "]}} yields the generic message
                            // because the entry is blank, and {"error":{}} falls back the same
                            // way.
                            if (error != null) {
                                JSONArray errors = error.optJSONArray("dfm_id");
                                if (errors != null) {
                                    message = errors.optString(0);
                                    if (message != null) {
                                        String nonBlank = StringsKt.isBlank(message)
                                                ? null : message;
                                        if (nonBlank != null) {
                                            message = nonBlank;
                                        } else {
                                            message = context.getString(R.string.error_request_message);
                                        }
                                    } else {
                                        message = context.getString(R.string.error_request_message);
                                    }
                                } else {
                                    message = context.getString(R.string.error_request_message);
                                }
                            } else {
                                message = context.getString(R.string.error_request_message);
                            }

                            Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception exception) {
                    // The product branch's catch hides only a MainActivity loader, matching its
                    // success path.
                    MainActivity hostMain = null;
                    if (activity instanceof MainActivity)
                        hostMain = (MainActivity) activity;
                    if (hostMain != null)
                        hostMain.hideLoading();
                    ExceptionLog.logError(exception, "Ошибка ", "AppError");
                    Toast.makeText(context, R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The parameter order differs from the field order, with mode last; callers pass 0 to get the
     * drugstore texts and the drugstore_id error key.
     */
    public FavoriteToggleListener(
        FragmentActivity activity,
        boolean showErrors,
        Function0 onSuccess,
        boolean removed,
        Context context,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.showErrors = showErrors;
        this.onSuccess = onSuccess;
        this.removed = removed;
        this.context = context;
    }
}
