package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtilsKt;

import com.obnerix.android.classes.PageApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kinds of TaskDispatcher that nothing in this version creates: they name ProductListFragment,
 * Channel and PageListAdapter (onResponse kind 1; PageAppFragment, Java and Kotlin, loads its page
 * list with its own request listener), CartWarningFragment (onResponse kind 7), BannerFragment
 * (onResponse's default branch: only kind 26 reaches it, built only by ModalBannerClickListener,
 * which nothing constructs) and SuccessHandler (onSuccess's default branch: the only TaskDispatcher
 * handed on as an OnSuccessListener is BarcodeResultListener's kind 10) of another version of the
 * app. The creations in this version pass 9 (CheckActivity), 10 (BarcodeResultListener), 14
 * (FutureUtils), 26 (ModalBannerClickListener), 27 (DeliveryAddressMapFragment) and 28
 * (NotificationsFragment). Moved verbatim out of TaskDispatcher; left out of the build (README).
 */
final class TaskDispatcherOtherVersionKinds {
    int kind;
    Object target;

    void kind1(Object obj) {
        Object obj2 = this.target;
        switch (1) {
            case 1:
                ProductListFragment productListFragment = (ProductListFragment) obj2;
                String str = (String) obj;
                try {
                    // An error response stops here. An empty array leaves the list untouched, and
                    // any exception is logged and swallowed.
                    if (AppUtilsKt.handleApiError(productListFragment.requireActivity(), str, 1, productListFragment.isAdded(), 16)) {
                        return;
                    }
                    JSONArray jSONArray = new JSONArray(str);
                    ArrayList arrayList = new ArrayList<>();
                    if (jSONArray.length() > 0) {
                        int length = jSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            arrayList.add(new com.google.gson.Gson().fromJson(jSONArray.get(i2).toString(), PageApp.class));
                        }
                        Channel channel = new Channel(2, productListFragment);
                        Context contextF0 = productListFragment.requireContext();
                        FragmentActivity hostActivityE0 = productListFragment.requireActivity();
                        PageListAdapter pageListAdapter = new PageListAdapter(arrayList, channel, contextF0, hostActivityE0, 19);
                        RecyclerView pageRecyclerView = productListFragment.binding.b;
                        productListFragment.requireContext();
                        pageRecyclerView.setLayoutManager(new LinearLayoutManager(pageRecyclerView.getContext(), 1, false));
                        productListFragment.binding.b.setAdapter(pageListAdapter);
                        productListFragment.binding.b.setVisibility(0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "" + e);
                    return;
                }
        }
    }

    void kind7(Object obj) {
        Object obj2 = this.target;
        switch (7) {
            case 7:
                CartWarningFragment cartWarningFragment = (CartWarningFragment) obj2;
                JSONObject jSONObject = (JSONObject) obj;
                ArrayList arrayList2 = CartWarningFragment.warningItems;
                try {
                    if (AppUtilsKt.handleApiError(cartWarningFragment.requireActivity(), jSONObject, 0, cartWarningFragment.isAdded(), 16)) {
                        return;
                    }
                    // Title and content are optional. The list always shows the static
                    // warningItems, not data from this response.
                    if (jSONObject.has("title")) {
                        ((TextView) cartWarningFragment.binding.e).setText(jSONObject.get("title").toString());
                    }
                    if (jSONObject.has("content")) {
                        ((TextView) cartWarningFragment.binding.d).setText(jSONObject.get("content").toString());
                    }
                    ArrayList arrayList3 = CartWarningFragment.warningItems;
                    arrayList3.getClass();
                    WarningListAdapter warningListAdapter = new WarningListAdapter(1);
                    warningListAdapter.items = arrayList3;
                    warningListAdapter.notifyDataSetChanged();
                    RecyclerView warningRecyclerView = (RecyclerView) cartWarningFragment.binding.a;
                    cartWarningFragment.requireContext();
                    warningRecyclerView.setLayoutManager(new LinearLayoutManager(warningRecyclerView.getContext(), 1, false));
                    ((RecyclerView) cartWarningFragment.binding.a).setAdapter(warningListAdapter);
                    return;
                } catch (Exception e2) {
                    Log.i("ObnerixError", "" + e2);
                    return;
                }
        }
    }

    void kind26(Object obj) {
        Object obj2 = this.target;
        switch (26) {
            default:
                BannerFragment bannerFragment = (BannerFragment) obj2;
                JSONObject jSONObject2 = (JSONObject) obj;
                try {
                    if (AppUtilsKt.handleApiError(bannerFragment.requireActivity(), jSONObject2, 0, bannerFragment.isAdded(), 16)) {
                        return;
                    }
                    // A missing "status" counts as false. onRecorded runs in both cases.
                    if (jSONObject2.optBoolean("status")) {
                        Log.i("ModalBannerClick", "Modal Banner " + bannerFragment.bannerId + " click was recorded");
                    } else {
                        Log.i("ModalBannerClick", "Modal Banner " + bannerFragment.bannerId + " click was not recorded");
                    }
                    bannerFragment.onRecorded();
                    return;
                } catch (Exception e3) {
                    Log.i("ObnerixError", "" + e3);
                    return;
                }
        }
    }

    void onSuccessDefault(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            default:
                ((SuccessHandler) obj2).invoke(obj);
                return;
        }
    }

}
