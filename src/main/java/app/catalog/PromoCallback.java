/*
 * Handles the Volley reply to LoyaltyFragment's promo request. The reply is one JSON object whose
 * title, content and thumbnail fill the fragment's title, content and image views. If it has a
 * "products" key, each product becomes a string-to-string map, which a MultiViewAdapter shows in a
 * horizontal RecyclerView, and the footer text is made visible. A network error or any exception
 * while parsing hides the shared loader and, while the fragment is attached, shows the default
 * error screen with a fresh LoyaltyFragment.
 */
package app.catalog;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import unnamed.ClickDispatcher;
import app.helpers.SessionManager;
import app.layout.CatalogBinding;

public final class PromoCallback implements Response.Listener, Response.ErrorListener {
    public final LoyaltyFragment fragment;

    public PromoCallback(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        LoyaltyFragment fragment = this.fragment;
        Log.i("ObnerixError", requestError.toString());
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // Only an attached fragment has a fragment manager to show the error screen on; the loader
        // is hidden either way.
        if (fragment.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(fragment.getFragmentManager(), new LoyaltyFragment(), null, 12);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        LoyaltyFragment fragment = this.fragment;
        try {
            // All parsing, view updates and hiding of the loader happen only when handleApiError
            // returns false.
            if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), str, 1)) {
                JSONObject jSONObject = new JSONObject(str);
                final MultiCallback multiCallback;
                if (jSONObject.has("products")) {
                    // getString turns a non-string value into its text, so products may be an
                    // embedded array or a string holding one; either way it is re-parsed here.
                    String string = jSONObject.getString("products");
                    JSONArray jSONArray = new JSONArray(string);
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        String jSONObject2 = jSONArray.get(i).toString();
                        // Each element is likewise turned into text and parsed again as an object,
                        // so a non-object element throws into the catch.
                        JSONObject jSONObject3 = new JSONObject(jSONObject2);
                        // recepture becomes "true" when present with any non-null value, else
                        // "false"; it is the only product field here that accepts a missing key.
                        boolean z = jSONObject3.has("recepture") && !Intrinsics.areEqual(jSONObject3.get("recepture").toString(), "null");
                        String string2 = jSONObject3.getString("id");
                        Pair<String, String> keyValue = new Pair<>("id", string2);
                        String string3 = jSONObject3.getString("name");
                        Pair<String, String> keyValue2 = new Pair<>("name", string3);
                        String string4 = jSONObject3.getString("firm");
                        Pair<String, String> keyValue3 = new Pair<>("firm", string4);
                        String string5 = jSONObject3.getString("price");
                        Pair<String, String> keyValue4 = new Pair<>("price", string5);
                        // getString throws on a missing key, so a product lacking imagePath,
                        // salePrice or any label or gift field sends the whole reply to the catch.
                        // A JSON null arrives as the text "null".
                        String string6 = jSONObject3.getString("imagePath");
                        Pair<String, String> keyValue5 = new Pair<>("imagePath", string6);
                        String string7 = jSONObject3.getString("salePrice");
                        Pair<String, String> keyValue6 = new Pair<>("salePrice", string7);
                        // cardImage is read from the top-level thumbnail_card, not from the
                        // product, so every product in the list gets the same card image.
                        String string8 = jSONObject.getString("thumbnail_card");
                        Pair<String, String> keyValue7 = new Pair<>("cardImage", string8);
                        String valueOf = String.valueOf(z);
                        Pair<String, String> keyValue8 = new Pair<>("recepture", valueOf);
                        String string9 = jSONObject3.getString("label");
                        Pair<String, String> keyValue9 = new Pair<>("label", string9);
                        String string10 = jSONObject3.getString("labelColor");
                        Pair<String, String> keyValue10 = new Pair<>("labelColor", string10);
                        String string11 = jSONObject3.getString("labelKit");
                        Pair<String, String> keyValue11 = new Pair<>("labelKit", string11);
                        String string12 = jSONObject3.getString("labelKitColor");
                        Pair<String, String> keyValue12 = new Pair<>("labelKitColor", string12);
                        String string13 = jSONObject3.getString("labelGift");
                        Pair<String, String> keyValue13 = new Pair<>("labelGift", string13);
                        String string14 = jSONObject3.getString("messageGift");
                        Pair<String, String> keyValue14 = new Pair<>("messageGift", string14);
                        String string15 = jSONObject3.getString("giftPriceString");
                        // Each product ends up as a map of fifteen string entries keyed by their
                        // JSON names, except that thumbnail_card is stored under cardImage.
                        arrayList.add(MapsKt.mapOf(keyValue, keyValue2, keyValue3, keyValue4, keyValue5, keyValue6, keyValue7, keyValue8, keyValue9, keyValue10, keyValue11, keyValue12, keyValue13, keyValue14, new Pair<>("giftPriceString", string15)));
                    }
                    String string16 = jSONObject.getString("title");
                    String string17 = jSONObject.getString("content");
                    String string18 = jSONObject.getString("thumbnail");
                    jSONObject.getString("thumbnail_card");
                    // The product maps, title, content and thumbnail are passed to a
                    // MultiCallback, whose owner field is read back below to decide whether a list
                    // is shown.
                    multiCallback = new MultiCallback(arrayList, string16, string17, string18);
                    CatalogBinding catalogBinding = this.fragment.binding;
                    ((TextView) catalogBinding.titleView).setText(string16);
                    CatalogBinding catalogBinding2 = this.fragment.binding;
                    ((TextView) catalogBinding2.contentView).setText(string17);
                    // Glide loads the thumbnail center-cropped, without its fade animation, into
                    // the header image.
                    Glide.with(this.fragment).load(string18).centerCrop().dontAnimate().into((AppCompatImageView) this.fragment.binding.imageView);
                    CatalogBinding catalogBinding3 = this.fragment.binding;
                    // The delayed transition is started before the image and footer become VISIBLE
                    // (0), so those visibility changes are animated within the container.
                    TransitionManager.beginDelayedTransition((ConstraintLayout) catalogBinding3.container);
                    CatalogBinding catalogBinding4 = this.fragment.binding;
                    ((AppCompatImageView) catalogBinding4.imageView).setVisibility(0);
                    CatalogBinding catalogBinding5 = this.fragment.binding;
                    ((TextView) catalogBinding5.footerText).setVisibility(0);
                } else {
                    String string20 = jSONObject.getString("title");
                    String string21 = jSONObject.getString("content");
                    String string22 = jSONObject.getString("thumbnail");
                    jSONObject.getString("thumbnail");
                    // Without products the MultiCallback gets null in place of the list, and the
                    // footer text keeps its previous visibility.
                    multiCallback = new MultiCallback(null, string20, string21, string22);
                    CatalogBinding catalogBinding6 = this.fragment.binding;
                    ((TextView) catalogBinding6.titleView).setText(string20);
                    CatalogBinding catalogBinding7 = this.fragment.binding;
                    ((TextView) catalogBinding7.contentView).setText(string21);
                    Glide.with(this.fragment).load(string22).centerCrop().dontAnimate().into((AppCompatImageView) this.fragment.binding.imageView);
                    CatalogBinding catalogBinding8 = this.fragment.binding;
                    TransitionManager.beginDelayedTransition((ConstraintLayout) catalogBinding8.container);
                    CatalogBinding catalogBinding9 = this.fragment.binding;
                    ((AppCompatImageView) catalogBinding9.imageView).setVisibility(0);
                }
                List list = (List) multiCallback.owner;
                // The RecyclerView gets a layout manager and adapter only when a product list
                // exists; otherwise it keeps what it had.
                if (list != null) {
                    ClickDispatcher clickDispatcher = new ClickDispatcher(22, fragment);
                    MultiViewAdapter photoAdapter = new MultiViewAdapter(list, clickDispatcher, fragment.getContext(), (byte) 0);
                    CatalogBinding catalogBinding10 = fragment.binding;
                    RecyclerView recyclerView = (RecyclerView) catalogBinding10.recyclerView;
                    // Horizontal list of the promo's products
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                    CatalogBinding catalogBinding11 = fragment.binding;
                    ((RecyclerView) catalogBinding11.recyclerView).setAdapter(photoAdapter);
                }
                // The loader is hidden here only on the success path; the catch hides it on
                // failure.
                String str3 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            String str4 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            // As in onErrorResponse, the error screen is shown only while the fragment is
            // attached.
            if (fragment.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(fragment.getFragmentManager(), new LoyaltyFragment(), null, 12);
            }
        }
    }
}
