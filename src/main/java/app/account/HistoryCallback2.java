/*
 * Handles the server reply for one page of promo code history, filling the fragment's history list
 * and paging state. The reply is a JSON array: every element before the last is a history entry
 * parsed with Gson, and the last element holds the pagination headers. The loader is hidden and
 * the loading flag cleared on a network error, on an error handleApiError handles, on success and
 * on a parse failure. Network errors and exceptions take the same path: clear the stored URLs and,
 * if the fragment is attached, show the default error screen handed a new promo codes screen.
 */
package app.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.classes.PromocodeHistory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public final class HistoryCallback2 implements Response.Listener, Response.ErrorListener {
    public final PromocodeHistoryFragment fragment;

    public HistoryCallback2(PromocodeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PromocodeHistoryFragment localF = fragment;
        String serverResponse = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        // Cleared before the attached check, so the flag never stays set after a failed request.
        localF.loading = false;

        // requireActivity throws when the fragment is detached, so the URLs are cleared and the
        // error screen shown only while it is attached.
        if (localF.isAdded()) {
            PromocodeHistoryFragment.currentUrl = "";
            PromocodeHistoryFragment.savedUrl = "";

            FragmentActivity sFgrActivity = localF.requireActivity();
            FragmentManager srvFm = sFgrActivity.getSupportFragmentManager();
            PromoCodesFragment nF = new PromoCodesFragment();
            AppUtilsKt.showErrorFragmentDefault(srvFm, nF, null, 12);
        }

        Log.i("AppError", error.toString());
    }

    @Override
    public void onResponse(Object response) {
        String response_raw = (String)response;
        PromocodeHistoryFragment localF = fragment;
        String serverResponse = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        int i;
        try {
            // When handleApiError returns true, the reply is not parsed further and only the
            // loading flag is cleared.
            if (AppUtilsKt.handleApiError(localF.requireActivity(), response_raw, 1)) {
                localF.loading = false;
                return;
            }

            JSONArray promoArr = new JSONArray(response_raw);

            if (promoArr.length() == 0) {
                localF.currentPage = -1;
            }

            // Stops one short of the end because the last element is the pagination object; with
            // three elements, indices 0 and 1 become entries and index 2 holds the headers.
            // Entries are appended, so earlier pages stay in the list.
            for (i = 0; i < promoArr.length() - 1; i++) {
                List pL = localF.getHistory();
                Object ph = new Gson().fromJson(promoArr.get(i).toString(), PromocodeHistory.class);
                ((ArrayList) pL).add(ph);
            }

            // The last array element carries the pagination headers.
            JSONObject lastObj = new JSONObject(promoArr.get(promoArr.length() - 1).toString());
            Log.i("historyPromocode", "Test " + lastObj);

            // A missing or non-numeric header gives 0; for example, "3" gives page 3, while "abc"
            // logs the error and gives 0.
            if (lastObj.has("X-Pagination-Current-Page")) {
                try {
                    localF.currentPage = Integer.parseInt(lastObj.get("X-Pagination-Current-Page").toString());
                } catch (NumberFormatException ex) {
                    Log.i("AppError", String.valueOf(ex));
                    localF.currentPage = 0;
                }
            } else {
                localF.currentPage = 0;
            }

            if (lastObj.has("X-Pagination-Page-Count")) {
                try {
                    localF.pageCount = Integer.parseInt(lastObj.get("X-Pagination-Page-Count").toString());
                } catch (NumberFormatException ex2) {
                    Log.i("AppError", String.valueOf(ex2));
                    localF.pageCount = 0;
                }
            } else {
                localF.pageCount = 0;
            }

            // A non-empty list, including entries from earlier pages, gets the adapter set up.
            // Otherwise the empty text shows and the list is set INVISIBLE, which keeps its space
            // in the layout.
            if (((ArrayList) localF.getHistory()).size() > 0) {
                localF.setupAdapter();
            } else {
                TextView textV2 = (TextView) localF.binding.empty;
                textV2.setVisibility(View.VISIBLE);

                RecyclerView listV2 = (RecyclerView) localF.binding.listRecyclerView;
                listV2.setVisibility(View.INVISIBLE);
            }

            localF.loading = false;
        }
        catch (Exception e) {
            // Any JSON or parse failure repeats the network-error handling, so a malformed reply
            // ends the same way as a failed request.
            String serverResponseS2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();

            localF.loading = false;

            if (localF.isAdded()) {
                PromocodeHistoryFragment.currentUrl = "";
                PromocodeHistoryFragment.savedUrl = "";

                FragmentActivity sFgrActivity2 = localF.requireActivity();
                FragmentManager fragmentManager = sFgrActivity2.getSupportFragmentManager();
                PromoCodesFragment nF2 = new PromoCodesFragment();
                AppUtilsKt.showErrorFragmentDefault(fragmentManager, nF2, null, 12);
            }

            Log.i("AppError", String.valueOf(e));

        }
    }
}
