/*
 * Handles Volley responses and errors for order-history requests, all of them aimed at one
 * OrderHistoryFragment. The integer type fixed at construction picks a branch. On success, 0
 * repeats an order into the cart, 2 cancels an order, and any other value goes to
 * OrderHistoryFragment.applyOrderResponse. On error, 1 and 3 show a toast, and any other value
 * opens an error screen. Every branch that finishes a request hides the MainActivity progress
 * indicator when the host activity is a MainActivity.
 */
package unnamed;
import app.catalog.CartFragment4;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves as both success listener and error listener, so the same type value is read by
 * onResponse and by onErrorResponse, which match against different sets of numbers.
 */
public final class ResponseHandler3 implements Response.Listener, Response.ErrorListener {

    // Selects which request this handler serves
    public final int type;
    /**
     * The fragment whose activity, context and fragment manager every branch uses for toasts,
     * progress and navigation.
     */
    public final OrderHistoryFragment fragment;

    public ResponseHandler3(OrderHistoryFragment orderHistoryFragment, int i) {
        this.type = i;
        this.fragment = orderHistoryFragment;
    }

    @Override
    public void onResponse(Object response) {
        MainActivity mainFlowActivity = null;
        int i = this.type;
        final OrderHistoryFragment orderHistoryFragment = this.fragment;
        // Branches 0 and the default cast the response to String, while branch 2 casts it to
        // JSONObject, so type must match the request kind or the cast throws.
        switch (i) {
            case 0:
                String url = (String) response;
                try {
                    FragmentActivity contextE02 = orderHistoryFragment.requireActivity();
                    // A true result from handleApiError makes the branch return at once, without
                    // parsing and without hiding progress here.
                    if (!AppUtilsKt.handleApiError(contextE02, url, 1, orderHistoryFragment.isAdded(), 16)) {
                        // A malformed body throws a JSONException here, which lands in the catch
                        // below.
                        JSONObject jSONObject = new JSONObject(url);
                        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("products");
                        FragmentActivity p2 = orderHistoryFragment.getActivity();
                        if (p2 instanceof MainActivity) {
                            mainFlowActivity = (MainActivity) p2;
                        }
                        if (mainFlowActivity != null) {
                            mainFlowActivity.hideProgress();
                        }
                        // The cart is replaced only when status is true and products holds at
                        // least one entry; a missing or empty array falls through to the message
                        // toast.
                        if (jSONObject.optBoolean("status") && jSONArrayOptJSONArray != null && jSONArrayOptJSONArray.length() > 0) {
                            orderHistoryFragment.saveItemsToCart(jSONArrayOptJSONArray);
                            // Both CartFragment4 statics are nulled after the items are saved and
                            // before the new CartFragment4 instance is created.
                            CartFragment4.cachedSummary = null;
                            CartFragment4.popularList = null;
                            FragmentManager i2 = orderHistoryFragment.getParentFragmentManager();
                            FragmentTransaction c02 = i2.beginTransaction();
                            c02.setTransition(4097);
                            c02.replace(R.id.content_wrapper, new CartFragment4(), null);
                            // The back-stack entry lets back navigation return to this history
                            // screen.
                            c02.addToBackStack("CartFragment");
                            c02.commit();
                            return;
                        }
                        String strOptStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "message");
                        // A null or empty server message falls back to the fixed repeat-failure
                        // text.
                        if (strOptStringOrNull == null || strOptStringOrNull.equals("")) {
                            strOptStringOrNull = "Не удалось повторить заказ";
                        }
                        // Duration 1 is Toast.LENGTH_LONG; the same value is used by every toast
                        // in this class.
                        Toast.makeText(orderHistoryFragment.requireContext(), strOptStringOrNull, 1).show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Log.i("AgroMarketError10", e2.toString());
                    FragmentActivity p3 = orderHistoryFragment.getActivity();
                    if ((p3 instanceof MainActivity) && (mainFlowActivity = (MainActivity) p3) != null) {
                        mainFlowActivity.hideProgress();
                    }
                    // The getActivity check keeps requireContext from throwing when the fragment
                    // is no longer attached.
                    if (orderHistoryFragment.getActivity() != null) {
                        Toast.makeText(orderHistoryFragment.requireContext(), R.string.error_request_message, 1).show();
                        return;
                    }
                    return;
                }
            case 2:
                JSONObject json = (JSONObject) response;
                try {
                    FragmentActivity contextE03 = orderHistoryFragment.requireActivity();
                    // Here handleApiError gets the parsed JSONObject with 0, where branch 0 passes
                    // the raw string with 1.
                    if (AppUtilsKt.handleApiError(contextE03, json, 0, orderHistoryFragment.isAdded(), 16)) {
                        return;
                    }
                    if (json.optBoolean("status")) {
                        String strOptStringOrNull2 = AppUtilsKt.optStringOrNull(json, "message");
                        // A null or empty message falls back to the fixed cancel-success text.
                        String str = strOptStringOrNull2 == null || strOptStringOrNull2.equals("") ? "Заказ успешно отменен" : strOptStringOrNull2;
                        Toast.makeText(orderHistoryFragment.requireContext(), str, 1).show();
                        // The saved URL in HistoryOrdersFragment is cleared before either
                        // navigation path below runs.
                        HistoryOrdersFragment.savedRequestUrl = "";
                        // When showNavigation is set, the screen pops back and flags the list to
                        // refresh on resume. Otherwise a new HistoryOrdersFragment replaces the
                        // content.
                        if (OrderHistoryFragment.showNavigation) {
                            HistoryOrdersFragment.refreshOnResume = true;
                            orderHistoryFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        } else {
                            FragmentManager i3 = orderHistoryFragment.getParentFragmentManager();
                            FragmentTransaction c03 = i3.beginTransaction();
                            c03.setTransition(4097);
                            c03.replace(R.id.content_wrapper, new HistoryOrdersFragment(), null);
                            c03.addToBackStack("HistoryOrdersMainFragment");
                            c03.commit();
                        }
                    } else {
                        // The failure text comes from the error key, not from message.
                        String strOptStringOrNull3 = AppUtilsKt.optStringOrNull(json, "error");
                        String str2 = strOptStringOrNull3 == null || strOptStringOrNull3.equals("") ? "Ошибка при отмене заказа" : strOptStringOrNull3;
                        Toast.makeText(orderHistoryFragment.requireContext(), str2, 1).show();
                    }
                    // Unlike branch 0, progress is hidden here after the toast and navigation,
                    // whichever way status went.
                    FragmentActivity p4 = orderHistoryFragment.getActivity();
                    if (p4 instanceof MainActivity) {
                        mainFlowActivity = (MainActivity) p4;
                    }
                    if (mainFlowActivity != null) {
                        mainFlowActivity.hideProgress();
                    }
                    return;
                } catch (Exception e3) {
                    Log.i("AgroMarketError7", e3.toString());
                    FragmentActivity p5 = orderHistoryFragment.getActivity();
                    if ((p5 instanceof MainActivity) && (mainFlowActivity = (MainActivity) p5) != null) {
                        mainFlowActivity.hideProgress();
                    }
                    if (orderHistoryFragment.getActivity() != null) {
                        Toast.makeText(orderHistoryFragment.requireContext(), R.string.error_request_message, 1).show();
                        return;
                    }
                    return;
                }
            default:
                // The raw string is passed on unchanged, and the static method decides what to do
                // with it.
                OrderHistoryFragment.applyOrderResponse(orderHistoryFragment, (String) response);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = this.type;
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        // Types 0 and 2 have no case here, so their errors take the default path and open the
        // error fragment.
        switch (i) {
            case 1:
                Log.i("AgroMarketError11", error.toString());
                MainActivity mainFlowActivity = null;
                FragmentActivity p = orderHistoryFragment.getActivity();
                if ((p instanceof MainActivity) && (mainFlowActivity = (MainActivity) p) != null) {
                    mainFlowActivity.hideProgress();
                }
                if (orderHistoryFragment.getActivity() != null) {
                    Toast.makeText(orderHistoryFragment.requireContext(), R.string.error_request_message, 1).show();
                    return;
                }
                return;
            case 3:
                Log.i("AgroMarketError8", error.toString());
                MainActivity mainFlowActivity2 = null;
                FragmentActivity p2 = orderHistoryFragment.getActivity();
                if ((p2 instanceof MainActivity) && (mainFlowActivity2 = (MainActivity) p2) != null) {
                    mainFlowActivity2.hideProgress();
                }
                if (orderHistoryFragment.getActivity() != null) {
                    Toast.makeText(orderHistoryFragment.requireContext(), R.string.error_request_message, 1).show();
                    return;
                }
                return;
            default:
                Log.i("AgroMarketError6", error.toString());
                MainActivity mainFlowActivity3 = null;
                FragmentActivity p3 = orderHistoryFragment.getActivity();
                if ((p3 instanceof MainActivity) && (mainFlowActivity3 = (MainActivity) p3) != null) {
                    mainFlowActivity3.hideProgress();
                }
                // isAdded guards getParentFragmentManager, which throws when the fragment has no
                // manager. The error screen is handed a fresh OrderHistoryFragment under the tag
                // BackFragment.
                if (orderHistoryFragment.isAdded()) {
                    AppUtilsKt.openErrorRequestFragment(orderHistoryFragment.getParentFragmentManager(), new OrderHistoryFragment(), "BackFragment");
                    return;
                }
                return;
        }
    }
}
