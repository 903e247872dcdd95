package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromoResponseHandler2 implements ErrorListener2, SuccessListener {
    public final CheckMainFragment fragment;

    public PromoResponseHandler2(CheckMainFragment checkMainFragment) {
        this.fragment = checkMainFragment;
    }

    public final void onError(RequestError requestError) {
        boolean z = CheckMainFragment.firstLoad;
        Log.i("ObnerixError", requestError.toString());
        CheckMainFragment checkMainFragment = this.fragment;
        if (checkMainFragment.isFragmentAdded()) {
            HostActivity hostActivity = checkMainFragment.getHostActivity();
            CheckActivity checkActivity = null;
            if (hostActivity instanceof CheckActivity) {
                checkActivity = (CheckActivity) hostActivity;
            }
            if (checkActivity != null) {
                checkActivity.showLoading();
            }
            checkMainFragment.hideBanner();
            Toast.makeText(checkMainFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        ArrayList arrayList = CheckMainFragment.pendingSteps;
        CheckMainFragment checkMainFragment = this.fragment;
        ArrayList arrayList2 = CheckMainFragment.pendingProducts;
        ResourceMap resourceMap = CheckMainFragment.lock;
        try {
            HostActivity requireHostActivity = checkMainFragment.requireHostActivity();
            jSONObject.getClass();
            if (ObnerixUtilsKt.handleApiResponseDefaults(requireHostActivity, jSONObject, 0, checkMainFragment.isFragmentAdded(), 16)) {
                return;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("statuses");
            JSONArray optJSONArray = jSONObject.optJSONArray("competitions");
            JSONArray optJSONArray2 = jSONObject.optJSONArray("prizes");
            JSONArray optJSONArray3 = jSONObject.optJSONArray("steps");
            JSONArray optJSONArray4 = jSONObject.optJSONArray("products");
            CheckMainFragment.productCount = ObnerixUtilsKt.optIntOrNull(jSONObject, "promopageIdAllProduct");
            CheckMainFragment.productsButtonLabel = ObnerixUtilsKt.optStringOrNull(jSONObject, "textButtonAllProduct");
            CheckMainFragment.firstHint = ObnerixUtilsKt.optStringOrNull(jSONObject, "footerText1");
            CheckMainFragment.secondHint = ObnerixUtilsKt.optStringOrNull(jSONObject, "footerText2");
            CheckMainFragment.thirdHint = ObnerixUtilsKt.optStringOrNull(jSONObject, "footerText3");
            ObnerixUtilsKt.optStringOrNull(jSONObject, "claimText");
            CheckMainFragment.fourthHint = ObnerixUtilsKt.optStringOrNull(jSONObject, "rulesOfDraws");
            CheckMainFragment.bannerUrl = ObnerixUtilsKt.optStringOrNull(jSONObject, "mainImage");
            CheckMainFragment.title = ObnerixUtilsKt.optStringOrNull(jSONObject, "mainTitle");
            CheckMainFragment.subtitle = ObnerixUtilsKt.optStringOrNull(jSONObject, "subTitle");
            CheckMainFragment.bannerText = ObnerixUtilsKt.optStringOrNull(jSONObject, "textButton");
            CheckMainFragment.stepsTitle = ObnerixUtilsKt.optStringOrNull(jSONObject, "stepTitle");
            CheckMainFragment.productsTitle = ObnerixUtilsKt.optStringOrNull(jSONObject, "productTitle");
            CheckMainFragment.stepsText = ObnerixUtilsKt.optStringOrNull(jSONObject, "afterStepText");
            ObnerixUtilsKt.optStringOrNull(jSONObject, "prizeTitle");
            String optStringOrNull = ObnerixUtilsKt.optStringOrNull(jSONObject, "contactPhone");
            CheckMainFragment.fifthHint = optStringOrNull;
            CheckMainFragment.fifthHint = optStringOrNull != null ? StringUtils2.replace(optStringOrNull, "+", "") : null;
            String str = CheckMainFragment.fifthHint;
            if (str != null && !str.equals("") && str.length() >= 10) {
                if (str.length() >= 11) {
                    CheckMainFragment.fifthHint = "+" + str.substring(0, 1) + " (" + str.substring(1, 4) + ") " + str.substring(4, 7) + '-' + str.substring(7, 9) + '-' + str.substring(9, 11);
                } else {
                    CheckMainFragment.fifthHint = "+7 (" + str.substring(0, 3) + ") " + str.substring(3, 6) + '-' + str.substring(6, 8) + '-' + str.substring(8, 10);
                }
            }
            resourceMap.clear();
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        next.getClass();
                        resourceMap.put(Integer.parseInt(next), optJSONObject.optString(next));
                    } catch (NumberFormatException e) {
                        Log.i("ObnerixError", e.toString());
                    }
                }
            }
            arrayList2.clear();
            if (optJSONArray2 != null) {
                int length = optJSONArray2.length();
                for (int i = 0; i < length; i++) {
                    Object obj2 = optJSONArray2.get(i);
                    obj2.getClass();
                    JSONObject jSONObject2 = (JSONObject) obj2;
                    jSONObject2.optInt("order", 0);
                    arrayList2.add(new PrizeItem(ObnerixUtilsKt.optStringOrNull(jSONObject2, "title"), ObnerixUtilsKt.optStringOrNull(jSONObject2, "competitionName"), ObnerixUtilsKt.optStringOrNull(jSONObject2, "imageUrl")));
                    ObnerixUtilsKt.optIntOrNull(jSONObject2, "competition");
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
                    arrayList.add(new CompetitionItem(optInt, optString, ObnerixUtilsKt.optStringOrNull(jSONObject3, "imageUrl")));
                }
            }
            CheckMainFragment.steps.clear();
            if (optJSONArray3 != null) {
                int length3 = optJSONArray3.length();
                for (int i3 = 0; i3 < length3; i3++) {
                    Object obj4 = optJSONArray3.get(i3);
                    obj4.getClass();
                    JSONObject jSONObject4 = (JSONObject) obj4;
                    ArrayList arrayList3 = CheckMainFragment.steps;
                    jSONObject4.optInt("order", 0);
                    arrayList3.add(new StepItem(ObnerixUtilsKt.optStringOrNull(jSONObject4, "title"), ObnerixUtilsKt.optStringOrNull(jSONObject4, "text"), ObnerixUtilsKt.optStringOrNull(jSONObject4, "imageUrl")));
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
                    arrayList4.add(new ProductItem(optInt2, optInt3, ObnerixUtilsKt.optStringOrNull(jSONObject5, "title"), ObnerixUtilsKt.optIntOrNull(jSONObject5, "rating"), ObnerixUtilsKt.optStringOrNull(jSONObject5, "firm"), ObnerixUtilsKt.optDoubleOrNull(jSONObject5, "price_without_sale"), ObnerixUtilsKt.optDoubleOrNull(jSONObject5, "price"), ObnerixUtilsKt.optStringOrNull(jSONObject5, "imageUrl")));
                }
            }
            checkMainFragment.refreshViews();
            HostActivity hostActivity = checkMainFragment.getHostActivity();
            CheckActivity checkActivity = null;
            if (hostActivity instanceof CheckActivity) {
                checkActivity = (CheckActivity) hostActivity;
            }
            if (checkActivity != null) {
                checkActivity.showLoading();
            }
        } catch (Exception e2) {
            Log.i("ObnerixError", e2.toString());
            if (checkMainFragment.isFragmentAdded()) {
                HostActivity hostActivity2 = checkMainFragment.getHostActivity();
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
