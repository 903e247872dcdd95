/*
 * Fills a PromoPointsFragment from a JSON response that has passed handleApiError, and its status
 * flag picks between a full page and a message-only page. With a true status, an optional message
 * and title are shown. The rules and gifts arrays are appended to the fragment's pointsList and
 * storesList as NoticeItem and CardItem entries, and each non-empty list gets its own
 * MultiTypeAdapter2 and RecyclerView before the loader is hidden. With a false status, only the
 * title and message are shown. Exceptions and request errors both hide the loader, may show an
 * error screen with a fresh PromoPointsFragment, and log the cause.
 */
package app.catalog;

import com.android.volley.Response;
import app.helpers.AppUtilsKt;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CartBinding;
import app.callbacks2.ItemViews;
import app.cart.MultiTypeAdapter2;
import app.core2.CredentialBridge;
import app.helpers.SessionManager;
import unnamed.ActionListener;
import app.model.CardItem;
import app.model.NoticeItem;

import com.obnerix.android.MainActivity;
import com.obnerix.android.fragments.PromoPointsLayoutManager;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

public final class RulesResponseListener implements Response.Listener, Response.ErrorListener {
    public final PromoPointsFragment fragment;

    public RulesResponseListener(PromoPointsFragment promoPointsFragment) {
        this.fragment = promoPointsFragment;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        String searchText;
        int i = PromoPointsFragment.INITIAL_STATE;
        PromoPointsFragment promoPointsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(promoPointsFragment, "this$0");
        try {
            // requireActivity, the later requireContext calls and the checkNotNull calls on a null
            // binding all throw when the view or fragment is gone. Control then reaches the catch
            // block, where isAdded() is false, so only the loader is hidden and the cause is
            // logged.
            FragmentActivity activity = promoPointsFragment.requireActivity();
            Intrinsics.checkNotNull(response);
            // Nothing more happens when handleApiError returns true or the object has no keys, and
            // neither case hides the loader here. Example: a body of {} has length 0 and is
            // skipped.
            if (!AppUtilsKt.handleApiError(activity, response, 0) && response.length() != 0) {
                // Without a status key the method returns at once and leaves the lists, views and
                // loader as they were.
                if (!response.has("status")) {
                    return;
                }
                // A status value that cannot be read as a boolean throws JSONException and ends in
                // the catch block.
                if (response.getBoolean("status")) {
                    if (response.has("message")) {
                        String string = response.getString("message");
                        // org.json returns the text null for a JSON null value, so that text and
                        // an empty string both count as absent and leave messageView untouched.
                        // Example: {"status":true,"message":null} skips this block.
                        if (!Intrinsics.areEqual(string, "null") && !Intrinsics.areEqual(string, "")) {
                            CartBinding binding = promoPointsFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.messageView).setText(response.getString("message"));
                            CartBinding binding2 = promoPointsFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((TextView) binding2.messageView).setVisibility(0);
                        }
                    }
                    if (response.has("title")) {
                        String string2 = response.getString("title");
                        // A usable title is written to the shared ItemViews from SessionManager
                        // and shown through it, not through this fragment's binding.
                        if (!Intrinsics.areEqual(string2, "null") && !Intrinsics.areEqual(string2, "")) {
                            String str = MainActivity.currentSection;
                            ItemViews itemViews = SessionManager.getItemViews();
                            String string3 = response.getString("title");
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            itemViews.primaryText = string3;
                            itemViews.show();
                        }
                    }
                    if (response.has("rules")) {
                        JSONArray jSONArray = response.getJSONArray("rules");
                        int length = jSONArray.length();
                        // Every rules element needs title, text and image strings. One missing key
                        // throws, and the items added before it stay in pointsList while no
                        // adapter is built. This method never clears pointsList, so a second
                        // successful response appends its rules after the earlier ones.
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i2);
                            String string4 = jSONObject.getString("title");
                            String text = jSONObject.getString("text");
                            String image = jSONObject.getString("image");
                            NoticeItem noticeItem = new NoticeItem(string4, text, image);
                            ArrayList arrayList = promoPointsFragment.pointsList;
                            arrayList.add(noticeItem);
                        }
                    }
                    if (response.has("gifts")) {
                        JSONArray jSONArray2 = response.getJSONArray("gifts");
                        int length2 = jSONArray2.length();
                        // Each gift needs title, image and pointsTitle plus an integer points
                        // value. Example:
                        // {"title":"Mug","image":"m.png","points":120,"pointsTitle":"pts"} becomes
                        // CardItem(120, "Mug", "m.png", "pts"). Entries are appended to
                        // storesList, which is not cleared here.
                        for (int i3 = 0; i3 < length2; i3++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                            String storeName = jSONObject2.getString("title");
                            String imageUrl = jSONObject2.getString("image");
                            Integer storeAddress = jSONObject2.getInt("points");
                            String extraInfo = jSONObject2.getString("pointsTitle");
                            CardItem cardItem = new CardItem(storeAddress, storeName, imageUrl, extraInfo);
                            ArrayList arrayList2 = promoPointsFragment.storesList;
                            arrayList2.add(cardItem);
                        }
                    }
                    ArrayList arrayList3 = promoPointsFragment.pointsList;
                    // The rules heading and list are made visible only when pointsList holds
                    // entries, and only after the adapter is attached. An empty list leaves both
                    // untouched.
                    if (!arrayList3.isEmpty()) {
                        // Each successful response builds a new adapter over pointsList and
                        // replaces any earlier one stored in rulesAdapter.
                        promoPointsFragment.rulesAdapter = new MultiTypeAdapter2(arrayList3, new ActionListener(18), promoPointsFragment.requireContext());
                        CartBinding binding3 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        RecyclerView rulesRecycler = (RecyclerView) binding3.rulesRecycler;
                        promoPointsFragment.requireContext();
                        // setHasFixedSize(true) on the next lines tells the RecyclerView that
                        // adapter changes do not alter its own size.
                        rulesRecycler.setLayoutManager(new PromoPointsLayoutManager(promoPointsFragment.requireContext(), 1));
                        CartBinding binding4 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((RecyclerView) binding4.rulesRecycler).setHasFixedSize(true);
                        CartBinding binding5 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        RecyclerView rulesRecycler2 = (RecyclerView) binding5.rulesRecycler;
                        MultiTypeAdapter2 rulesAdapter = promoPointsFragment.rulesAdapter;
                        if (rulesAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rulesAdapter");
                            throw null;
                        }
                        rulesRecycler2.setAdapter(rulesAdapter);
                        CartBinding binding6 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((TextView) binding6.rulesTitleView).setVisibility(0);
                        CartBinding binding7 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        ((RecyclerView) binding7.rulesRecycler).setVisibility(0);
                    }
                    ArrayList arrayList4 = promoPointsFragment.storesList;
                    // The gifts section repeats the rules pattern with storesList and a
                    // CredentialBridge listener. When storesList is empty, giftsContainer keeps
                    // its current visibility.
                    if (!arrayList4.isEmpty()) {
                        promoPointsFragment.giftsAdapter = new MultiTypeAdapter2(arrayList4, new CredentialBridge(18), promoPointsFragment.requireContext());
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(promoPointsFragment.requireContext());
                        // Flex direction 0 lays the gift cards out in a row, and the wrap setting
                        // below lets them continue on new lines.
                        flexboxLayoutManager.setFlexDirection(0);
                        // requestLayout runs only when the justification actually changes to 3.
                        if (flexboxLayoutManager.getJustifyContent() != 3) {
                            flexboxLayoutManager.setJustifyContent(3);
                            flexboxLayoutManager.requestLayout();
                        }
                        flexboxLayoutManager.setFlexWrap(1);
                        CartBinding binding8 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        ((RecyclerView) binding8.giftsRecycler).setLayoutManager(flexboxLayoutManager);
                        CartBinding binding9 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        RecyclerView giftsRecycler = (RecyclerView) binding9.giftsRecycler;
                        MultiTypeAdapter2 giftsAdapter = promoPointsFragment.giftsAdapter;
                        if (giftsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("giftsAdapter");
                            throw null;
                        }
                        giftsRecycler.setAdapter(giftsAdapter);
                        CartBinding binding10 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        ((ConstraintLayout) binding10.giftsContainer).setVisibility(0);
                    }
                    // On the true-status path the loader is hidden only here, after both sections
                    // are built. A throw in any earlier step skips this, and the catch block hides
                    // the loader instead.
                    String str2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                }
                // With a false status no lists or adapters are touched. The title and then the
                // message get the same null and empty checks as in the true branch.
                if (response.has("title")) {
                    String string6 = response.getString("title");
                    if (!Intrinsics.areEqual(string6, "null") && !Intrinsics.areEqual(string6, "")) {
                        String str3 = MainActivity.currentSection;
                        ItemViews itemViews2 = SessionManager.getItemViews();
                        String string7 = response.getString("title");
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        itemViews2.primaryText = string7;
                        itemViews2.show();
                    }
                }
                if (response.has("message")) {
                    String string5 = response.getString("message");
                    if (!Intrinsics.areEqual(string5, "null") && !Intrinsics.areEqual(string5, "")) {
                        CartBinding binding11 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        ((TextView) binding11.messageView).setText(response.getString("message"));
                        CartBinding binding12 = promoPointsFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        ((TextView) binding12.messageView).setVisibility(0);
                    }
                }
                // This is the only place on the false-status path where the loader is hidden.
                searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
            }
        } catch (Exception e) {
            // Any failure while parsing or binding leads here. The error screen replaces the page
            // with a new PromoPointsFragment only when isAdded() returns true.
            String str4 = MainActivity.currentSection;
            // The loader is hidden before anything else, so this happens even when no error screen
            // follows. The exception is logged last.
            SessionManager.getLoader().hide();
            if (promoPointsFragment.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(promoPointsFragment.getParentFragmentManager(), new PromoPointsFragment(), null, 12);
            }
            Log.i("ObnerixError", e.toString());
        }
    }

    /**
     * A request error gets the same handling as a parsing failure in e: flush, then an error
     * screen if isAdded() is true, then a log entry.
     */
    @Override
    public void onErrorResponse(VolleyError requestError) {
        int i = PromoPointsFragment.INITIAL_STATE;
        PromoPointsFragment promoPointsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(promoPointsFragment, "this$0");
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        if (promoPointsFragment.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(promoPointsFragment.getParentFragmentManager(), new PromoPointsFragment(), null, 12);
        }
        Log.i("ObnerixError", requestError.toString());
    }
}
