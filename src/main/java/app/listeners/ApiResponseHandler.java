/*
 * Applies the results of network requests, with a mode fixed at construction choosing what to do:
 * e receives a successful response and d a failure. Each success branch checks that the activity
 * is non-null. It then passes the response to AppUtilsKt.handleApiError and applies the response
 * only when that returns false. Applying it writes into shared static or session state
 * (VirtualCardFragment.cardDescriptions, AppConstants, the SessionManager settings) or into shared
 * preferences. Failures and parse errors are logged under the ObnerixError tag and not rethrown.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.helpers.AppUtilsKt;
import android.util.Log;

import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.CardDescription;
import com.obnerix.android.json_objects.CardDescriptionItem;

import app.catalog.HomeFragment;
import app.account.VirtualCardFragment;

import unnamed.AppConstants;

import com.google.gson.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.SessionManager;

import app.settings.AptSettings;


import Q3.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseHandler implements l_2, k_2, d_2 {
    /**
     * Supplies the context for error handling, preference writes and the fragment manager in the
     * branches below.
     */
    private final MainActivity activity;
    /**
     * Chooses the branch in both d and e. e has its own steps for 0, 1, 3 and 6 and sends any
     * other value to its default branch.
     */
    private final int mode;
    public ApiResponseHandler(final MainActivity activity, final int mode){
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void d(final m_2 error) {
        final MainActivity activity = this.activity;
        // Both branches run the same steps, so the mode does not change how a failure is handled.
        switch (mode){
            case 2: final String d_1 = MainActivity.currentSection;
                // This check runs outside any try block, so a null activity throws out of the
                // callback instead of being logged.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("ObnerixError", error.toString());
                if(new HomeFragment().isShown()){
                    HomeFragment fragment = new HomeFragment();
                    AppUtilsKt.showErrorFragmentDefault(activity.fragmentManager, fragment, null, 12);
                }
                break;
            default:
                final String s = MainActivity.currentSection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("ObnerixError", error.toString());
                if(new HomeFragment().isShown()){
                    HomeFragment fragment = new HomeFragment();
                    AppUtilsKt.showErrorFragmentDefault(activity.fragmentManager, fragment, null, 12);
                }
                break;
        }
    }

    @Override
    public void e(final Object object) {
        final MainActivity activity = this.activity;
        switch (mode){
            case 0:
                final JSONObject response = (JSONObject) object;
                final String d_1 = MainActivity.currentSection;
                // As in d, this check sits outside the try, so a null activity escapes the catch
                // below; the same holds in every other branch.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intrinsics.checkNotNull(response);
                    if (!AppUtilsKt.handleApiError(activity, response, 0)) {
                        // Each of the four keys is checked on its own, so a response carrying only
                        // some of them updates just those entries of the shared cardDescriptions
                        // and keeps the rest. For example, a response with only
                        // pendingCardDescription and addCardDescription replaces those two
                        // entries.
                        if (response.has("unlinkCardDescription")) {
                            CardDescription descriptions_9 = VirtualCardFragment.cardDescriptions;
                            // The key's value is read as a string and passed to a_2's b together
                            // with the target class, and the result is cast. A throw here lands in
                            // the catch below and skips the keys after it, while entries already
                            // set stay set.
                            Object item_9 = new a_2().b(CardDescriptionItem.class, response.getString("unlinkCardDescription"));
                            Intrinsics.checkNotNullExpressionValue(item_9, "fromJson(...)");
                            descriptions_9.setUnlinkCardDescription((CardDescriptionItem) item_9);
                        }
                        if (response.has("pendingCardDescription")) {
                            CardDescription descriptions_10 = VirtualCardFragment.cardDescriptions;
                            Object item_10 = new a_2().b(CardDescriptionItem.class, response.getString("pendingCardDescription"));
                            Intrinsics.checkNotNullExpressionValue(item_10, "fromJson(...)");
                            descriptions_10.setPendingCardDescription((CardDescriptionItem) item_10);
                        }
                        if (response.has("removeCardDescription")) {
                            CardDescription descriptions_11 = VirtualCardFragment.cardDescriptions;
                            Object item_11 = new a_2().b(CardDescriptionItem.class, response.getString("removeCardDescription"));
                            Intrinsics.checkNotNullExpressionValue(item_11, "fromJson(...)");
                            descriptions_11.setRemoveCardDescription((CardDescriptionItem) item_11);
                        }
                        if (response.has("addCardDescription")) {
                            CardDescription descriptions_12 = VirtualCardFragment.cardDescriptions;
                            Object item_12 = new a_2().b(CardDescriptionItem.class, response.getString("addCardDescription"));
                            Intrinsics.checkNotNullExpressionValue(item_12, "fromJson(...)");
                            descriptions_12.setAddCardDescription((CardDescriptionItem) item_12);
                        }
                    }
                } catch (Exception e){ Log.i("ObnerixError", e.toString()); }
                break;
            case 1:
                final JSONObject response_8 = (JSONObject) object;
                final String s_9 = MainActivity.currentSection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intrinsics.checkNotNull(response_8);
                    if (!AppUtilsKt.handleApiError(activity, response_8, 0)) {
                        if (response_8.has("maxAptCountProduct")) {
                            try {
                                // The value is turned into text before parsing, so a JSON 5 or "5"
                                // both give 5. A JSON 5.0 becomes "5.0", fails to parse, and the
                                // earlier maxCount is kept because the exception is swallowed
                                // here.
                                SessionManager.getSettings().maxCount = Integer.parseInt(response_8.get("maxAptCountProduct").toString());
                            } catch (NumberFormatException ignored) {}
                        }
                        if (response_8.has("message")) {
                            final AptSettings settings_ = SessionManager.getSettings();
                            final String message_9 = response_8.get("message").toString();
                            Intrinsics.checkNotNullParameter(message_9, "message");
                            settings_.message = message_9;
                        }
                        // These writes run whenever handleApiError returns false, even when
                        // neither key was present, so the stored preferences are refreshed from
                        // the current settings values either way.
                        final AptSettings settings__ = SessionManager.getSettings();
                        // The settings' activity is cast to MainActivity. If that cast or either
                        // write throws, the catch below logs the exception and may show the error
                        // screen.
                        AppUtilsKt.putPrefString((MainActivity)settings__.activity, "aptMaxCountProduct", String.valueOf(settings__.maxCount));
                        AppUtilsKt.putPrefString((MainActivity)settings__.activity, "aptMaxCountMessage", (String) settings__.message);
                    }
                } catch (Exception e){
                    Log.i("ObnerixError", e.toString());
                    if(new HomeFragment().isShown()){
                        HomeFragment fragment = new HomeFragment();
                        AppUtilsKt.showErrorFragmentDefault(activity.fragmentManager, fragment, null, 12);
                    }
                    break;
                }
                break;
            case 3:
                final JSONObject response_13 = (JSONObject) object;
                final String s_14 = MainActivity.currentSection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intrinsics.checkNotNull(response_13);
                    if (!AppUtilsKt.handleApiError(activity, response_13, 0)) {
                        // Each text is replaced only when its key exists and is not JSON null, so
                        // a field that is omitted or sent as null keeps its earlier value in
                        // AppConstants.
                        if (response_13.has("title") && !response_13.isNull("title")) AppConstants.title = response_13.getString("title");
                        if (response_13.has("controlTitle") && !response_13.isNull("controlTitle")) AppConstants.controlTitle = response_13.getString("controlTitle");
                        if (response_13.has("controlText") && !response_13.isNull("controlText")) AppConstants.controlText = response_13.getString("controlText");
                        if (response_13.has("modalTitle") && !response_13.isNull("modalTitle")) AppConstants.modalTitle = response_13.getString("modalTitle");
                        if (response_13.has("modalText") && !response_13.isNull("modalText")) AppConstants.modalText = response_13.getString("modalText");
                        if (response_13.has("modalAllOptionTitle") && !response_13.isNull("modalAllOptionTitle")) AppConstants.modalAllOptionTitle = response_13.getString("modalAllOptionTitle");
                        if (response_13.has("modalAllOptionText") && !response_13.isNull("modalAllOptionText")) AppConstants.modalAllOptionText = response_13.getString("modalAllOptionText");
                        if (response_13.has("modalRecepturePageLinkText") && !response_13.isNull("modalRecepturePageLinkText")) AppConstants.modalRecepturePageLinkText = response_13.getString("modalRecepturePageLinkText");
                    }
                } catch (Exception e) { Log.i("ObnerixError", e.toString()); }
                break;
            default:
                final JSONObject response_14 = (JSONObject) object;
                final String s_15 = MainActivity.currentSection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intrinsics.checkNotNull(response_14);
                    // All three conditions must hold. A missing or false status, or no message
                    // key, leaves phoneHelpText unchanged; {"status":true,"message":"X"} sets it
                    // to "X".
                    if (!AppUtilsKt.handleApiError(activity, response_14, 0) && response_14.optBoolean("status", false) && response_14.has("message")) {
                        final String message_14 = response_14.optString("message", "Для изменения номера телефона необходимо обратиться в службу поддержки");
                        Intrinsics.checkNotNullExpressionValue(message_14, "optString(...)");
                        AppConstants.phoneHelpText = message_14;
                    }
                } catch (Exception e) { Log.i("ObnerixError", e.toString()); }
                break;
            case 6:
                // This mode receives the raw response text rather than a JSONObject, and it passes
                // 1 instead of 0 to handleApiError.
                final String response_17 = (String) object;
                final String f_17 = MainActivity.currentSection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intrinsics.checkNotNull(response_17);
                    if (!AppUtilsKt.handleApiError(activity, response_17, 1)) {
                        // The text is parsed as a JSON array. "[]" clears all four drugstore
                        // preferences to empty strings, and a non-empty array leaves them as they
                        // are. Text that is not an array throws and is only logged.
                        if (new JSONArray(response_17).length() == 0) {
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "drugstore_id", "");
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "drugstore_address", "");
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "selected_drugstore_id", "");
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "selected_drugstore_address", "");
                        }
                    }
                } catch (Exception e) { Log.i("ObnerixError", e.toString()); }
                break;
        }
    }
}
