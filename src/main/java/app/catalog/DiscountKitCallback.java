/*
 * Processes the two Volley replies behind the discount kit screen, choosing the branch by the
 * callbackId given at construction. Id 0 receives the kit as a JSON object and fills either the
 * error panel or the success panel of the fragment's binding. It also turns the kit's products
 * into rows in the fragment's items list and, when a delivery type is stored, queues a follow-up
 * request built from the kit id and the saved location preferences. Any other id receives a JSON
 * array as a raw string and lists per-drugstore offers in the delivery recycler. Most finished
 * paths hide the shared SessionManager loader; failures either open an error screen or show a
 * toast.
 */
package app.catalog;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.cart.ProductAdapter;
import app.cart.ProductListAdapter2;
import app.ui.binding.DiscountKitBinding;
import app.helpers.SessionManager;
import app.model.DrugstoreItem;
import app.model.Product;
import app.ui.binding2.ViewBindingHolder;
import app.callbacks2.BaseActivity;
import app.ui.MultiHandler;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * callbackId selects the branch in both listener methods, but the two split differently:
 * onResponse singles out id 0 while onErrorResponse singles out id 1. A network error on an id 0
 * request therefore takes the toast branch.
 */
public final class DiscountKitCallback implements Response.Listener, Response.ErrorListener {
    public final int callbackId;
    public final DiscountKitFragment fragment;

    public DiscountKitCallback(DiscountKitFragment discountKitFragment, int i) {
        this.callbackId = i;
        this.fragment = discountKitFragment;
    }

    @Override
    public final void onResponse(Object str) {
        switch (this.callbackId) {
            case 0:
                final JSONObject jSONObject2 = (JSONObject) str;
                int i3 = DiscountKitFragment.discountKitId;
                final DiscountKitFragment discountKitFragment = this.fragment;
                Intrinsics.checkNotNullParameter(discountKitFragment, "this$0");
                try {
                    Intrinsics.checkNotNull(jSONObject2);
                    // When the API helper reports that it handled the payload, only the loader is
                    // hidden; neither the error panel nor the success panel is made visible.
                    if (AppUtilsKt.handleApiError(discountKitFragment.requireActivity(), jSONObject2, 0)) {
                        String str1 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        return;
                    }
                    // A false "status" selects the error panel. Each text falls back to a string
                    // resource unless the server sends a value other than the literal "null" or
                    // "". For example, {"status":false,"title":"null"} keeps the resource title,
                    // while "message":"Kit sold out" replaces the default message.
                    if (!jSONObject2.getBoolean("status")) {
                        DiscountKitBinding discountKitBinding = discountKitFragment.binding;
                        // Intrinsics.checkNotNull throws NullPointerException when the binding is
                        // null, for instance after the view has been destroyed. That exception
                        // lands in the catch below, which opens the error screen only if the
                        // fragment is still added.
                        Intrinsics.checkNotNull(discountKitBinding);
                        discountKitBinding.errorContainer.setVisibility(0);
                        String string = discountKitFragment.getString(R.string.discount_kit_error_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        if (jSONObject2.has("title")) {
                            String string2 = jSONObject2.getString("title");
                            // The comparison with "null" is needed because org.json's getString
                            // turns a JSON null into the four-letter string "null" rather than
                            // returning Java null.
                            if (!Intrinsics.areEqual(string2, "null") && !Intrinsics.areEqual(string2, "")) {
                                string = string2;
                            }
                        }
                        DiscountKitBinding discountKitBinding2 = discountKitFragment.binding;
                        Intrinsics.checkNotNull(discountKitBinding2);
                        discountKitBinding2.errorTitle.setText(string);
                        String string3 = discountKitFragment.getString(R.string.discount_kit_error_message);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        if (jSONObject2.has("message")) {
                            String string4 = jSONObject2.getString("message");
                            if (!Intrinsics.areEqual(string4, "null") && !Intrinsics.areEqual(string4, "")) {
                                string3 = string4;
                            }
                        }
                        DiscountKitBinding discountKitBinding3 = discountKitFragment.binding;
                        Intrinsics.checkNotNull(discountKitBinding3);
                        discountKitBinding3.errorMessage.setText(string3);
                        String str1 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        return;
                    }
                    // From here on the reply counts as a success. The title follows the same
                    // fallback rule as the error panel. Every later optional field is applied only
                    // when present and not "null" or empty; otherwise the view keeps its laid-out
                    // default.
                    DiscountKitBinding discountKitBinding4 = discountKitFragment.binding;
                    Intrinsics.checkNotNull(discountKitBinding4);
                    discountKitBinding4.successContainer.setVisibility(0);
                    String string5 = discountKitFragment.getString(R.string.discount_kit_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    if (jSONObject2.has("title")) {
                        String string6 = jSONObject2.getString("title");
                        if (!Intrinsics.areEqual(string6, "null") && !Intrinsics.areEqual(string6, "")) {
                            string5 = string6;
                        }
                    }
                    DiscountKitBinding discountKitBinding5 = discountKitFragment.binding;
                    Intrinsics.checkNotNull(discountKitBinding5);
                    discountKitBinding5.titleView.setText(string5);
                    // Either kit label, once given text, also reveals labelsContainer. The
                    // container therefore appears when at least one of labelKit1 and labelKit2
                    // carries text.
                    if (jSONObject2.has("labelKit1")) {
                        String string7 = jSONObject2.getString("labelKit1");
                        if (!Intrinsics.areEqual(string7, "null") && !Intrinsics.areEqual(string7, "")) {
                            DiscountKitBinding discountKitBinding6 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding6);
                            discountKitBinding6.labelKit1View.setText(string7);
                            DiscountKitBinding discountKitBinding7 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding7);
                            discountKitBinding7.labelKit1View.setVisibility(0);
                            DiscountKitBinding discountKitBinding8 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding8);
                            discountKitBinding8.labelsContainer.setVisibility(0);
                        }
                    }
                    // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                    // such as "reddish". The catch logs the value and keeps the default colours,
                    // so one bad colour does not abort the rest of the reply. For labelKit1 the
                    // same colour is applied to both the text and the background tint, so the
                    // string is parsed twice.
                    if (jSONObject2.has("labelKit1Color")) {
                        String string8 = jSONObject2.getString("labelKit1Color");
                        if (!Intrinsics.areEqual(string8, "null") && !Intrinsics.areEqual(string8, "")) {
                            try {
                                DiscountKitBinding discountKitBinding9 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding9);
                                discountKitBinding9.labelKit1View.setTextColor(Color.parseColor(string8));
                                DiscountKitBinding discountKitBinding10 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding10);
                                discountKitBinding10.labelKit1View.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string8)));
                            } catch (Exception unused) {
                                Log.i("AppError", string8 + " is not a color");
                            }
                        }
                    }
                    if (jSONObject2.has("labelKit2")) {
                        String string9 = jSONObject2.getString("labelKit2");
                        if (!Intrinsics.areEqual(string9, "null") && !Intrinsics.areEqual(string9, "")) {
                            DiscountKitBinding discountKitBinding11 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding11);
                            discountKitBinding11.labelKit2View.setText(string9);
                            DiscountKitBinding discountKitBinding12 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding12);
                            discountKitBinding12.labelKit2View.setVisibility(0);
                            DiscountKitBinding discountKitBinding13 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding13);
                            discountKitBinding13.labelsContainer.setVisibility(0);
                        }
                    }
                    // Unlike labelKit1Color, this colour only tints the background of
                    // labelKit2View; its text colour stays as laid out.
                    if (jSONObject2.has("labelKit2Color")) {
                        String string10 = jSONObject2.getString("labelKit2Color");
                        if (!Intrinsics.areEqual(string10, "null") && !Intrinsics.areEqual(string10, "")) {
                            try {
                                DiscountKitBinding discountKitBinding14 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding14);
                                discountKitBinding14.labelKit2View.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string10)));
                            } catch (Exception unused2) {
                                Log.i("AppError", string10 + " is not a color");
                            }
                        }
                    }
                    // formatPrice receives the raw string with true as its second argument. Either
                    // price field alone is enough to make priceContainer visible.
                    if (jSONObject2.has("price")) {
                        String string11 = jSONObject2.getString("price");
                        if (!Intrinsics.areEqual(string11, "null") && !Intrinsics.areEqual(string11, "")) {
                            DiscountKitBinding discountKitBinding15 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding15);
                            TextView textView = discountKitBinding15.priceView;
                            Intrinsics.checkNotNull(string11);
                            textView.setText(AppUtilsKt.formatPrice(string11, true));
                            DiscountKitBinding discountKitBinding16 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding16);
                            discountKitBinding16.priceContainer.setVisibility(0);
                        }
                    }
                    if (jSONObject2.has("oldPrice")) {
                        String string12 = jSONObject2.getString("oldPrice");
                        if (!Intrinsics.areEqual(string12, "null") && !Intrinsics.areEqual(string12, "")) {
                            DiscountKitBinding discountKitBinding17 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding17);
                            TextView textView2 = discountKitBinding17.oldPriceView;
                            Intrinsics.checkNotNull(string12);
                            textView2.setText(AppUtilsKt.formatPrice(string12, true));
                            DiscountKitBinding discountKitBinding18 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding18);
                            // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is OR-ed into the
                            // existing flags, so the old price is struck through without clearing
                            // any other flags. It is applied whenever priceView's text is not
                            // null.
                            if (discountKitBinding18.priceView.getText() != null) {
                                DiscountKitBinding discountKitBinding19 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding19);
                                TextView textView3 = discountKitBinding19.oldPriceView;
                                DiscountKitBinding discountKitBinding20 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding20);
                                textView3.setPaintFlags(discountKitBinding20.oldPriceView.getPaintFlags() | 16);
                            }
                            DiscountKitBinding discountKitBinding21 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding21);
                            discountKitBinding21.priceContainer.setVisibility(0);
                        }
                    }
                    // Discount label text and colour are independent. A colour without text still
                    // restyles the view, but only the text step makes the view visible.
                    if (jSONObject2.has("labelDiscount")) {
                        String string13 = jSONObject2.getString("labelDiscount");
                        if (!Intrinsics.areEqual(string13, "null") && !Intrinsics.areEqual(string13, "")) {
                            DiscountKitBinding discountKitBinding22 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding22);
                            discountKitBinding22.discountLabelView.setText(string13);
                            DiscountKitBinding discountKitBinding23 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding23);
                            discountKitBinding23.discountLabelView.setVisibility(0);
                        }
                    }
                    if (jSONObject2.has("labelDiscountColor")) {
                        String string14 = jSONObject2.getString("labelDiscountColor");
                        if (!Intrinsics.areEqual(string14, "null") && !Intrinsics.areEqual(string14, "")) {
                            try {
                                DiscountKitBinding discountKitBinding24 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding24);
                                discountKitBinding24.discountLabelView.setTextColor(Color.parseColor(string14));
                                DiscountKitBinding discountKitBinding25 = discountKitFragment.binding;
                                Intrinsics.checkNotNull(discountKitBinding25);
                                discountKitBinding25.discountLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string14)));
                            } catch (Exception unused3) {
                                Log.i("AppError", string14 + " is not a color");
                            }
                        }
                    }
                    // warningNote only replaces the text of warningView; its visibility is not
                    // changed here.
                    if (jSONObject2.has("warningNote")) {
                        String string15 = jSONObject2.getString("warningNote");
                        if (!Intrinsics.areEqual(string15, "null") && !Intrinsics.areEqual(string15, "")) {
                            DiscountKitBinding discountKitBinding26 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding26);
                            discountKitBinding26.warningView.setText(string15);
                        }
                    }
                    // products is read with getString and parsed again, so the reply may carry
                    // either a real JSON array or a string holding one. Each element becomes a
                    // Product appended to the fragment's existing items list.
                    if (jSONObject2.has("products")) {
                        JSONArray jSONArray2 = new JSONArray(jSONObject2.getString("products"));
                        int length = jSONArray2.length();
                        int i4 = 0;
                        while (i4 < length) {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
                            // id, name, firm and price are required. A missing key makes getString
                            // throw JSONException, which abandons the rest of the reply and lands
                            // in the catch below. name is passed through capitalizeFirst before it
                            // is stored.
                            String string16 = jSONObject3.getString("id");
                            String string17 = jSONObject3.getString("name");
                            Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                            String capitalizeFirst = AppUtilsKt.capitalizeFirst(string17);
                            String string18 = jSONObject3.getString("firm");
                            String string19 = jSONObject3.getString("price");
                            // imagePath and rlsImagePath become Java null when the key is absent
                            // or holds JSON null, because isNull covers both cases.
                            String string20 = jSONObject3.isNull("imagePath") ? null : jSONObject3.getString("imagePath");
                            String string21 = jSONObject3.isNull("rlsImagePath") ? null : jSONObject3.getString("rlsImagePath");
                            // isRare is true only when the value reads as "1". A numeric 1 also
                            // qualifies, since getString converts it to "1", while "true" does
                            // not.
                            boolean areEqual = jSONObject3.has("isRare") ? Intrinsics.areEqual(jSONObject3.getString("isRare"), "1") : false;
                            // The remaining optional fields count as absent when the key is
                            // missing or its text is "null". saleNumber and salePrice go through
                            // Integer.parseInt and Float.parseFloat, so a non-numeric value throws
                            // NumberFormatException and ends the reply in the catch. saleTitle
                            // defaults to "", while the other strings default to null.
                            Integer valueOf = (!jSONObject3.has("saleNumber") || Intrinsics.areEqual(jSONObject3.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(jSONObject3.get("saleNumber").toString()));
                            String obj = (!jSONObject3.has("saleTitle") || Intrinsics.areEqual(jSONObject3.get("saleTitle").toString(), "null")) ? "" : jSONObject3.get("saleTitle").toString();
                            String obj2 = (!jSONObject3.has("cardTitle") || Intrinsics.areEqual(jSONObject3.get("cardTitle").toString(), "null")) ? null : jSONObject3.get("cardTitle").toString();
                            String obj3 = (!jSONObject3.has("thumbnailCard") || Intrinsics.areEqual(jSONObject3.get("thumbnailCard").toString(), "null")) ? null : jSONObject3.get("thumbnailCard").toString();
                            Float valueOf2 = (!jSONObject3.has("salePrice") || Intrinsics.areEqual(jSONObject3.get("salePrice").toString(), "null")) ? null : Float.valueOf(Float.parseFloat(jSONObject3.get("salePrice").toString()));
                            // recepture is true whenever the key exists with a non-null value,
                            // whatever that value is; a value of false or 0 still yields true
                            // here.
                            boolean z = jSONObject3.has("recepture") && !Intrinsics.areEqual(jSONObject3.get("recepture").toString(), "null");
                            String obj4 = (!jSONObject3.has("label") || Intrinsics.areEqual(jSONObject3.get("label").toString(), "null")) ? null : jSONObject3.get("label").toString();
                            String obj5 = (!jSONObject3.has("labelColor") || Intrinsics.areEqual(jSONObject3.get("labelColor").toString(), "null")) ? null : jSONObject3.get("labelColor").toString();
                            String obj6 = (!jSONObject3.has("labelKit") || Intrinsics.areEqual(jSONObject3.get("labelKit").toString(), "null")) ? null : jSONObject3.get("labelKit").toString();
                            String obj7 = (!jSONObject3.has("labelKitColor") || Intrinsics.areEqual(jSONObject3.get("labelKitColor").toString(), "null")) ? null : jSONObject3.get("labelKitColor").toString();
                            ArrayList arrayList = discountKitFragment.items;
                            // lenses goes through getBoolean, which accepts a boolean or the
                            // strings "true" and "false" and throws for anything else; a missing
                            // key or JSON null yields false.
                            boolean z2 = jSONObject3.has("lenses") && !jSONObject3.isNull("lenses") && jSONObject3.getBoolean("lenses");
                            arrayList.add(new Product(string16, capitalizeFirst, string18, string19, string20, string21, areEqual, valueOf, obj, obj2, obj3, valueOf2, z, obj4, obj5, obj6, obj7, z2, 2097152));
                            i4++;
                        }
                        // The products recycler, its layout manager and its adapter are set up
                        // only when items holds at least one product. Otherwise the recycler keeps
                        // its laid-out visibility.
                        if (!discountKitFragment.items.isEmpty()) {
                            DiscountKitBinding discountKitBinding27 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding27);
                            discountKitBinding27.productsRecycler.setVisibility(0);
                            MultiHandler multiHandler = new MultiHandler(25, discountKitFragment);
                            discountKitFragment.adapter = new ProductAdapter(discountKitFragment.items, multiHandler, discountKitFragment.requireContext());
                            DiscountKitBinding discountKitBinding28 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding28);
                            discountKitBinding28.productsRecycler.setLayoutManager(new LinearLayoutManager(discountKitFragment.requireContext()));
                            DiscountKitBinding discountKitBinding29 = discountKitFragment.binding;
                            Intrinsics.checkNotNull(discountKitBinding29);
                            RecyclerView recyclerView = discountKitBinding29.productsRecycler;
                            ProductAdapter multiViewAdapter = discountKitFragment.adapter;
                            if (multiViewAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("discountKitProductsAdapter");
                                throw null;
                            }
                            recyclerView.setAdapter(multiViewAdapter);
                        }
                    }
                    // With a stored delivery type, a second request is queued for this kit's
                    // delivery offers. Its query carries the city, region and token ids, the saved
                    // street_kladr_id, and drugstore_id only when hasDrugstoreId returns true. If
                    // queue was never initialized, the access throws and the catch opens the error
                    // screen.
                    if (AppUtilsKt.hasDeliveryType(discountKitFragment.requireContext())) {
                        String str2 = "https://api.shop.example/v2/discount-kit-product/" + DiscountKitFragment.discountKitId + "?location=" + AppUtilsKt.getCityId(discountKitFragment.requireActivity()) + "&region=" + AppUtilsKt.getRegionId(discountKitFragment.requireActivity()) + "&token=" + AppUtilsKt.getTokenId(discountKitFragment.requireActivity());
                        str2 = str2 + "&kladrId=" + AppUtilsKt.getPrefString(discountKitFragment.requireContext(), "street_kladr_id");
                        if (AppUtilsKt.hasDrugstoreId(discountKitFragment.requireContext())) {
                            str2 = str2 + "&drugstoreId=" + AppUtilsKt.getPrefString(discountKitFragment.requireContext(), "drugstore_id");
                        }
                        RequestQueue requestQueue = discountKitFragment.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        requestQueue.add(discountKitFragment.createDiscountKitRequest(str2));
                    } else {
                        // Without a delivery type, loadingView and retryButton are shown instead.
                        // The button gets a DrugStoreClickListener with id 1 bound to this
                        // fragment.
                        DiscountKitBinding discountKitBinding30 = discountKitFragment.binding;
                        Intrinsics.checkNotNull(discountKitBinding30);
                        discountKitBinding30.loadingView.setVisibility(0);
                        DiscountKitBinding discountKitBinding31 = discountKitFragment.binding;
                        Intrinsics.checkNotNull(discountKitBinding31);
                        discountKitBinding31.retryButton.setVisibility(0);
                        DiscountKitBinding discountKitBinding32 = discountKitFragment.binding;
                        Intrinsics.checkNotNull(discountKitBinding32);
                        discountKitBinding32.retryButton.setOnClickListener(new DrugStoreClickListener(discountKitFragment, 1));
                    }
                    String str3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    String str4 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // isAdded() is checked first because the parent fragment manager cannot be
                    // obtained once the fragment is detached. The replacement is a new
                    // DiscountKitFragment tagged "DiscountKit", with 8 as the helper's last
                    // argument.
                    if (discountKitFragment.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(discountKitFragment.getParentFragmentManager(), new DiscountKitFragment(), "DiscountKit", 8);
                        return;
                    }
                    return;
                }
            default:
                // Other ids treat the reply as a raw string holding a JSON array. handleApiError
                // gets the string with 1 as its third argument. When it returns true, the method
                // returns at once, before the loader is hidden.
                String str5 = (String) str;
                int i5 = DiscountKitFragment.discountKitId;
                final DiscountKitFragment discountKitFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(discountKitFragment2, "this$0");
                try {
                    Intrinsics.checkNotNull(str5);
                    if (AppUtilsKt.handleApiError(discountKitFragment2.requireActivity(), str5, 1)) {
                        return;
                    }
                    JSONArray jSONArray3 = new JSONArray(str5);
                    // Only the first array element is read. An empty array, or a first element
                    // without products, leaves the delivery list untouched and just hides the
                    // loader.
                    if (jSONArray3.length() > 0) {
                        ArrayList arrayList4 = new ArrayList();
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(0);
                        if (jSONObject4.has("products")) {
                            JSONArray jSONArray4 = jSONObject4.getJSONArray("products");
                            int length2 = jSONArray4.length();
                            int i6 = 0;
                            while (i6 < length2) {
                                JSONObject jSONObject5 = jSONArray4.getJSONObject(i6);
                                // Every field except the four label fields is required and
                                // strictly typed. getInt, getDouble and getBoolean throw when a
                                // key is missing or of the wrong kind, which aborts the loop and
                                // shows the default error toast. For example, one entry missing
                                // kitSalePrice discards all offers already collected.
                                int i7 = jSONObject5.getInt("drugstoreId");
                                String string22 = jSONObject5.getString("drugstoreAddress");
                                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                                int i8 = jSONObject5.getInt("productId");
                                String string23 = jSONObject5.getString("productName");
                                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                                String string24 = jSONObject5.getString("productFirm");
                                String string25 = jSONObject5.getString("productImagePath");
                                double d = jSONObject5.getDouble("price");
                                Double valueOf3 = Double.valueOf(jSONObject5.getDouble("salePrice"));
                                int i9 = jSONObject5.getInt("maxQuantity");
                                int i10 = jSONObject5.getInt("kitMaxQuantity");
                                double d2 = jSONObject5.getDouble("kitPrice");
                                double d3 = jSONObject5.getDouble("kitSalePrice");
                                int i11 = jSONObject5.getInt("discountKitId");
                                // The label fields tolerate absence: isNull is true for both a
                                // missing key and JSON null, giving Java null instead of the
                                // "null" text.
                                String string26 = jSONObject5.isNull("label") ? null : jSONObject5.getString("label");
                                String string27 = jSONObject5.isNull("labelColor") ? null : jSONObject5.getString("labelColor");
                                String string28 = jSONObject5.isNull("labelKit") ? null : jSONObject5.getString("labelKit");
                                String string29 = jSONObject5.isNull("labelKitColor") ? null : jSONObject5.getString("labelKitColor");
                                boolean z3 = jSONObject5.getBoolean("isRecepture");
                                arrayList4.add(new DrugstoreItem(i7, string22, i8, string23, string24, string25, d, valueOf3, i9, i10, d2, d3, i11, string26, string27, string28, string29, z3));
                                i6++;
                            }
                        }
                        // The adapter receives two new empty lists alongside the offers, a new
                        // ViewBindingHolder, and the host activity cast to BaseActivity. That cast
                        // throws ClassCastException for any other activity type, which also ends
                        // in the toast.
                        if (arrayList4.size() != 0) {
                            ArrayList arrayList7 = new ArrayList();
                            ArrayList arrayList8 = new ArrayList();
                            ViewBindingHolder productPresenter = new ViewBindingHolder(18, false);
                            discountKitFragment2.productListAdapter = new ProductListAdapter2(arrayList7, arrayList4, arrayList8, productPresenter, discountKitFragment2.requireContext(), (BaseActivity) discountKitFragment2.requireActivity());
                            DiscountKitBinding discountKitBinding33 = discountKitFragment2.binding;
                            Intrinsics.checkNotNull(discountKitBinding33);
                            discountKitBinding33.deliveryRecycler.setLayoutManager(new LinearLayoutManager(discountKitFragment2.requireContext()));
                            DiscountKitBinding discountKitBinding34 = discountKitFragment2.binding;
                            Intrinsics.checkNotNull(discountKitBinding34);
                            RecyclerView recyclerView2 = discountKitBinding34.deliveryRecycler;
                            ProductListAdapter2 productListAdapter2 = discountKitFragment2.productListAdapter;
                            if (productListAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("discountDeliveryProductsAdapter");
                                throw null;
                            }
                            recyclerView2.setAdapter(productListAdapter2);
                            DiscountKitBinding discountKitBinding35 = discountKitFragment2.binding;
                            Intrinsics.checkNotNull(discountKitBinding35);
                            discountKitBinding35.deliveryRecycler.setVisibility(0);
                        }
                    }
                    String str6 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e2) {
                    Log.i("AppError", e2.toString());
                    String str7 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Toast.makeText(discountKitFragment2.requireContext(), R.string.default_error_message, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    /**
     * Network error listener. Both ids log the error and flush the tracker. Id 1 swaps in the
     * error screen when isAdded() returns true, and any other id shows a long toast.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        final DiscountKitFragment discountKitFragment = this.fragment;
        switch (this.callbackId) {
            case 1:
                int i2 = DiscountKitFragment.discountKitId;
                Intrinsics.checkNotNullParameter(discountKitFragment, "this$0");
                Log.i("AppError", requestError.toString());
                String str = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // The replacement screen and tag match those used when the id 0 reply fails to
                // parse.
                if (discountKitFragment.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(discountKitFragment.getParentFragmentManager(), new DiscountKitFragment(), "DiscountKit", 8);
                    return;
                }
                return;
            // requireContext() here throws IllegalStateException when the fragment is already
            // detached. The id 1 branch avoids this by checking isAdded() first.
            default:
                int i3 = DiscountKitFragment.discountKitId;
                Intrinsics.checkNotNullParameter(discountKitFragment, "this$0");
                Log.i("AppError", requestError.toString());
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(discountKitFragment.requireContext(), R.string.default_error_message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
