/*
 * Handles the promo code list reply for PromocodeFragment: a JSON array in which every element is
 * parsed with Gson into a PromocodeListItem, with no pagination element. A non-empty list hides
 * panel b, shows panel d and installs a new MultiViewAdapter with a linear layout on c, then calls
 * restoreSavedResult. An empty list shows b and hides d. The loader is hidden before any parsing.
 * Network errors and exceptions both clear the stored URLs and, while the fragment is attached,
 * show the default error screen handed a new promo codes screen.
 */
package app.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.adapter.MultiViewAdapter;
import app.catalog.ItemOpener;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.classes.PromocodeListItem;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;


public final class PromocodeCallback implements Response.Listener, Response.ErrorListener {
    public final PromocodeFragment fragment;

    public PromocodeCallback(PromocodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PromocodeFragment f = fragment;
        Log.i("AppError 2", error.toString());
        String serverResponse = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        // requireActivity throws when the fragment is detached, so the URLs are cleared and the
        // error screen shown only while it is attached.
        if (f.isAdded()) {
            PromocodeFragment.currentUrl = "";
            PromocodeFragment.savedUrl = "";
            FragmentActivity compactActivity = f.requireActivity();
            FragmentManager manager = compactActivity.getSupportFragmentManager();
            PromoCodesFragment activityS = new PromoCodesFragment();
            AppUtilsKt.showErrorFragmentDefault(manager, activityS, null, 12);
        }
    }

    @Override
    public void onResponse(Object response) {
        String response_raw = (String)response;
        PromocodeFragment f = fragment;

        String serverResponse = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        try {
            // Parsing runs only when handleApiError returns false; otherwise the reply is dropped
            // after the loader is hidden.
            if (!AppUtilsKt.handleApiError(f.requireActivity(), response_raw, 1)) {
                JSONArray promoResponse = new JSONArray(response_raw);

                int i;
                if (promoResponse.length() > 0) {
                    ConstraintLayout transitionsContainer = (ConstraintLayout) f.binding.e_2;
                    // beginDelayedTransition on e_2 animates the visibility changes that follow it
                    // inside that container.
                    TransitionManager.beginDelayedTransition(transitionsContainer);

                    transitionsContainer = (ConstraintLayout) f.binding.b;
                    transitionsContainer.setVisibility(View.INVISIBLE);

                    transitionsContainer = (ConstraintLayout) f.binding.d;
                    transitionsContainer.setVisibility(View.VISIBLE);

                    ArrayList localL = new ArrayList();
                    // Every element becomes an item, since there is no trailing headers object;
                    // three elements give three rows.
                    for (i = 0; i < promoResponse.length(); i++) {
                        localL.add(new Gson().fromJson(promoResponse.get(i).toString(), PromocodeListItem.class));
                    }
                    // A new list and adapter are built for each reply and set on c, replacing any
                    // earlier adapter, so rows never pile up across replies.
                    ItemOpener f2 = new ItemOpener(12, f);
                    Context c2 = f.requireContext();
                    MultiViewAdapter promoA = new MultiViewAdapter(localL, f2, c2, 26);

                    ConstraintLayout tC3 = (ConstraintLayout) f.binding.e_2;
                    TransitionManager.beginDelayedTransition(tC3);

                    RecyclerView localR = (RecyclerView) f.binding.c;
                    localR.setLayoutManager(new LinearLayoutManager(f.requireContext()));

                    localR = (RecyclerView) f.binding.c;
                    localR.setAdapter(promoA);

                    // restoreSavedResult is reached only on the non-empty path, after the adapter
                    // is attached.
                    f.restoreSavedResult();
                } else {
                    // An empty reply does the reverse swap: b becomes visible and d invisible,
                    // animated through e_2.
                    ConstraintLayout tC = (ConstraintLayout) f.binding.e_2;
                    TransitionManager.beginDelayedTransition(tC);
                    ConstraintLayout empty = (ConstraintLayout) f.binding.b;
                    empty.setVisibility(View.VISIBLE);

                    ConstraintLayout content = (ConstraintLayout) f.binding.d;
                    content.setVisibility(View.INVISIBLE);
                }
            }
        }
        catch (Exception e) {
            // Exceptions from parsing, requireActivity or requireContext end like a network error.
            Log.i("AppError 1", "" + e);

            String serverResponseS = MainActivity.currentSection;
            SessionManager.getLoader().hide();

            if (f.isAdded()) {
                PromocodeFragment.currentUrl = "";
                PromocodeFragment.savedUrl = "";
                FragmentActivity compactActivity = f.requireActivity();
                FragmentManager manager = compactActivity.getSupportFragmentManager();
                PromoCodesFragment activityS = new PromoCodesFragment();
                AppUtilsKt.showErrorFragmentDefault(manager, activityS, null, 12);
            }
        }
    }
}
