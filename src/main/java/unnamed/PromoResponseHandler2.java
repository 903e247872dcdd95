/*
 * Volley listener for the promo page request. On success it fills the static fields and lists of
 * CheckMainFragment from the JSON, then refreshes the fragment's views and calls showLoading on
 * the host activity. The lists are cleared before they are refilled, so each successful response
 * replaces the previous data instead of adding to it. A network error, or any exception while
 * parsing, ends in the same handling: a log line, showLoading, hideBanner and a long toast, and
 * only while the fragment is still added.
 */
package unnamed;
import kotlin.text.StringsKt;
import androidx.collection.ArrayMap;

import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromoResponseHandler2 implements Response.ErrorListener, Response.Listener {
    public final CheckMainFragment fragment;

    public PromoResponseHandler2(CheckMainFragment checkMainFragment) {
        this.fragment = checkMainFragment;
    }

    /**
     * The isAdded guard matters because requireContext throws IllegalStateException when the
     * fragment is not attached.
     */
    public final void onErrorResponse(VolleyError requestError) {
        boolean z = CheckMainFragment.firstLoad;
        Log.i("ObnerixError", requestError.toString());
        CheckMainFragment checkMainFragment = this.fragment;
        if (checkMainFragment.isAdded()) {
            FragmentActivity hostActivity = checkMainFragment.getActivity();
            CheckActivity checkActivity = null;
            // The instanceof test also covers a null activity, so showLoading is only called on a
            // CheckActivity host.
            if (hostActivity instanceof CheckActivity) {
                checkActivity = (CheckActivity) hostActivity;
            }
            if (checkActivity != null) {
                checkActivity.showLoading();
            }
            checkMainFragment.hideBanner();
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(checkMainFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    public final void onResponse(Object obj) {
        // This cast runs before the try, so a response that is not a JSONObject throws
        // ClassCastException out of this method instead of reaching the error handling.
        JSONObject jSONObject = (JSONObject) obj;
        ArrayList arrayList = CheckMainFragment.competitions;
        CheckMainFragment checkMainFragment = this.fragment;
        ArrayList arrayList2 = CheckMainFragment.pendingProducts;
        ArrayMap resourceMap = CheckMainFragment.lock;
        try {
            FragmentActivity requireHostActivity = checkMainFragment.requireActivity();
            jSONObject.getClass();
            // When this shared default handling returns true, nothing is parsed, no views refresh
            // and firstLoad stays unchanged.
            if (AppUtils.handleApiResponseDefaults(requireHostActivity, jSONObject, 0, checkMainFragment.isAdded(), 16)) {
                return;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("statuses");
            JSONArray optJSONArray = jSONObject.optJSONArray("competitions");
            JSONArray optJSONArray2 = jSONObject.optJSONArray("prizes");
            JSONArray optJSONArray3 = jSONObject.optJSONArray("steps");
            JSONArray optJSONArray4 = jSONObject.optJSONArray("products");
            CheckMainFragment.productCount = AppUtilsKt.optIntOrNull(jSONObject, "promopageIdAllProduct");
            CheckMainFragment.productsButtonLabel = AppUtilsKt.optStringOrNull(jSONObject, "textButtonAllProduct");
            CheckMainFragment.firstHint = AppUtilsKt.optStringOrNull(jSONObject, "footerText1");
            CheckMainFragment.secondHint = AppUtilsKt.optStringOrNull(jSONObject, "footerText2");
            CheckMainFragment.thirdHint = AppUtilsKt.optStringOrNull(jSONObject, "footerText3");
            AppUtilsKt.optStringOrNull(jSONObject, "claimText");
            CheckMainFragment.fourthHint = AppUtilsKt.optStringOrNull(jSONObject, "rulesOfDraws");
            CheckMainFragment.bannerUrl = AppUtilsKt.optStringOrNull(jSONObject, "mainImage");
            CheckMainFragment.title = AppUtilsKt.optStringOrNull(jSONObject, "mainTitle");
            CheckMainFragment.subtitle = AppUtilsKt.optStringOrNull(jSONObject, "subTitle");
            CheckMainFragment.bannerText = AppUtilsKt.optStringOrNull(jSONObject, "textButton");
            CheckMainFragment.stepsTitle = AppUtilsKt.optStringOrNull(jSONObject, "stepTitle");
            CheckMainFragment.productsTitle = AppUtilsKt.optStringOrNull(jSONObject, "productTitle");
            CheckMainFragment.stepsText = AppUtilsKt.optStringOrNull(jSONObject, "afterStepText");
            AppUtilsKt.optStringOrNull(jSONObject, "prizeTitle");
            String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "contactPhone");
            CheckMainFragment.fifthHint = optStringOrNull;
            // Every plus sign is removed, not only a leading one, before the digit count is
            // checked.
            CheckMainFragment.fifthHint = optStringOrNull != null ? StringsKt.replace(optStringOrNull, "+", "", false) : null;
            String str = CheckMainFragment.fifthHint;
            // Values shorter than 10 characters are kept as they are after stripping. With 11 or
            // more characters, 79991234567 becomes +7 (999) 123-45-67 and characters past the
            // eleventh are dropped. With exactly 10, 9991234567 becomes +7 (999) 123-45-67 with a
            // fixed +7 prefix.
            if (str != null && !str.equals("") && str.length() >= 10) {
                if (str.length() >= 11) {
                    CheckMainFragment.fifthHint = "+" + str.substring(0, 1) + " (" + str.substring(1, 4) + ") " + str.substring(4, 7) + '-' + str.substring(7, 9) + '-' + str.substring(9, 11);
                } else {
                    CheckMainFragment.fifthHint = "+7 (" + str.substring(0, 3) + ") " + str.substring(3, 6) + '-' + str.substring(6, 8) + '-' + str.substring(8, 10);
                }
            }
            // The map is cleared even when the response has no statuses object, which leaves it
            // empty.
            resourceMap.clear();
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        next.getClass();
                        // Keys must parse as integers; a key that does not is logged and skipped,
                        // and the remaining keys are still read.
                        resourceMap.put(Integer.parseInt(next), optJSONObject.optString(next));
                    } catch (NumberFormatException e) {
                        Log.i("ObnerixError", e.toString());
                    }
                }
            }
            // pendingProducts is refilled from the prizes array as PrizeItem values built from
            // title, competitionName and imageUrl.
            arrayList2.clear();
            if (optJSONArray2 != null) {
                int length = optJSONArray2.length();
                for (int i = 0; i < length; i++) {
                    // An element that is not a JSONObject throws here, and the outer catch then
                    // leaves this list and any lists not yet refilled in their partly cleared or
                    // partly filled state.
                    Object obj2 = optJSONArray2.get(i);
                    obj2.getClass();
                    JSONObject jSONObject2 = (JSONObject) obj2;
                    jSONObject2.optInt("order", 0);
                    arrayList2.add(new PrizeItem(AppUtilsKt.optStringOrNull(jSONObject2, "title"), AppUtilsKt.optStringOrNull(jSONObject2, "competitionName"), AppUtilsKt.optStringOrNull(jSONObject2, "imageUrl")));
                    AppUtilsKt.optIntOrNull(jSONObject2, "competition");
                }
            }
            arrayList.clear();
            if (optJSONArray != null) {
                int length2 = optJSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    Object obj3 = optJSONArray.get(i2);
                    obj3.getClass();
                    JSONObject jSONObject3 = (JSONObject) obj3;
                    int optInt = jSONObject3.optInt("", 0);
                    String optString = jSONObject3.optString("title", "");
                    optString.getClass();
                    arrayList.add(new CompetitionItem(optInt, optString, AppUtilsKt.optStringOrNull(jSONObject3, "imageUrl")));
                }
            }
            // Steps are rebuilt from title, text and imageUrl, in the order they appear in the
            // array.
            CheckMainFragment.steps.clear();
            if (optJSONArray3 != null) {
                int length3 = optJSONArray3.length();
                for (int i3 = 0; i3 < length3; i3++) {
                    Object obj4 = optJSONArray3.get(i3);
                    obj4.getClass();
                    JSONObject jSONObject4 = (JSONObject) obj4;
                    ArrayList arrayList3 = CheckMainFragment.steps;
                    jSONObject4.optInt("order", 0);
                    arrayList3.add(new StepItem(AppUtilsKt.optStringOrNull(jSONObject4, "title"), AppUtilsKt.optStringOrNull(jSONObject4, "text"), AppUtilsKt.optStringOrNull(jSONObject4, "imageUrl")));
                }
            }
            CheckMainFragment.products.clear();
            if (optJSONArray4 != null) {
                int length4 = optJSONArray4.length();
                for (int i4 = 0; i4 < length4; i4++) {
                    Object obj5 = optJSONArray4.get(i4);
                    obj5.getClass();
                    JSONObject jSONObject5 = (JSONObject) obj5;
                    ArrayList arrayList4 = CheckMainFragment.products;
                    int optInt2 = jSONObject5.optInt("", 0);
                    int optInt3 = jSONObject5.optInt("order", 0);
                    // Missing prices, rating and strings are passed through the helper calls
                    // rather than replaced with defaults; order defaults to 0.
                    arrayList4.add(new ProductItem(optInt2, optInt3, AppUtilsKt.optStringOrNull(jSONObject5, "title"), AppUtilsKt.optIntOrNull(jSONObject5, "rating"), AppUtilsKt.optStringOrNull(jSONObject5, "firm"), AppUtilsKt.optDoubleOrNull(jSONObject5, "price_without_sale"), AppUtilsKt.optDoubleOrNull(jSONObject5, "price"), AppUtilsKt.optStringOrNull(jSONObject5, "imageUrl")));
                }
            }
            // firstLoad is cleared only after every section has been parsed without throwing, just
            // before the views refresh.
            CheckMainFragment.firstLoad = false;
            checkMainFragment.refreshViews();
            FragmentActivity hostActivity = checkMainFragment.getActivity();
            CheckActivity checkActivity = null;
            if (hostActivity instanceof CheckActivity) {
                checkActivity = (CheckActivity) hostActivity;
            }
            if (checkActivity != null) {
                checkActivity.showLoading();
            }
        } catch (Exception e2) {
            Log.i("ObnerixError", e2.toString());
            if (checkMainFragment.isAdded()) {
                FragmentActivity hostActivity2 = checkMainFragment.getActivity();
                CheckActivity checkActivity2 = null;
                if (hostActivity2 instanceof CheckActivity) {
                    checkActivity2 = (CheckActivity) hostActivity2;
                }
                if (checkActivity2 != null) {
                    checkActivity2.showLoading();
                }
                checkMainFragment.hideBanner();
                Toast.makeText(checkMainFragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }
}
