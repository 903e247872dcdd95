/*
 * Receives the Volley replies for several product-screen requests and writes their results into
 * the owning ProductFragment. Each instance serves one request, and the kind chosen at
 * construction picks the branch that runs in both callbacks. Kind 0 fills the discount header,
 * kind 1 builds the delivery-stock list from a JSON array string, kind 3 shows a delivery warning
 * after opening an account screen, kind 4 hands the reply to ProductFragment.loadProduct, and any
 * other kind fills the kits block. Most success branches first pass the reply to
 * AppUtilsKt.handleApiError and do nothing more when it returns true.
 */
package app.product;
import androidx.fragment.app.FragmentManager;
import app.product.ProductClickListener;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import app.cart.MultiViewAdapter;
import app.cart.PositiveButtonListener;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.KitItem;
import app.model.StoreContact;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding2.ViewBindingHolder;


import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.product.json.ProductJson;
import com.obnerix.android.global.EnhancedWrapContentViewPager;
import com.obnerix.android.json_objects.DeliveryStockMain;
import com.obnerix.android.json_objects.DeliveryWarningMessage;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;


import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One object serves as both the success and the error listener, so a single instance can be given
 * to a request for both roles.
 */
public final class ProductResponseHandler implements Response.Listener, Response.ErrorListener {

    /**
     * Selects the branch in both callbacks: 0, 1, 3 and 4 have their own success branches and
     * every other value uses the kits branch, while on error only 2 has its own branch and all
     * other values share one.
     */
    public final int kind;
    /**
     * The screen that each branch reads from and writes into, through its binding, its fields and
     * its fragment manager.
     */
    public final ProductFragment fragment;

    public ProductResponseHandler(ProductFragment productFragment, int i) {
        this.kind = i;
        this.fragment = productFragment;
    }

    @Override // Response.Listener
    public void onResponse(Object obj) {
        ProductFragment productFragment = this.fragment;
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                String str = ProductFragment.productId;
                try {
                    BaseActivity baseActivity = productFragment.getBaseActivity();
                    // The header is filled only when handleApiError returns false and status
                    // equals Boolean.TRUE. A string value "true" would fail this equals test and
                    // skip the block. The loader is still hidden below either way.
                    if (!AppUtilsKt.handleApiError(baseActivity, jSONObject, 0) && Intrinsics.areEqual(jSONObject.get("status"), Boolean.TRUE)) {
                        // All header views are looked up before any key is read, so each later
                        // step only chooses a value.
                        MainScreenBinding2 mainScreenBinding2 = productFragment.getBinding();
                        TextView textView = (TextView) mainScreenBinding2.headerBinding.discountTitle;
                        MainScreenBinding2 mainScreenBinding22 = productFragment.getBinding();
                        TextView textView2 = (TextView) mainScreenBinding22.headerBinding.discountSubtitle;
                        MainScreenBinding2 mainScreenBinding23 = productFragment.getBinding();
                        TextView textView3 = mainScreenBinding23.headerBinding.subtitleText;
                        MainScreenBinding2 mainScreenBinding24 = productFragment.getBinding();
                        TextView textView4 = mainScreenBinding24.headerBinding.oldPriceText;
                        MainScreenBinding2 mainScreenBinding25 = productFragment.getBinding();
                        TextView textView5 = (TextView) mainScreenBinding25.headerBinding.countText;
                        MainScreenBinding2 mainScreenBinding26 = productFragment.getBinding();
                        TextView textView6 = mainScreenBinding26.headerBinding.labelText;
                        MainScreenBinding2 mainScreenBinding27 = productFragment.getBinding();
                        Button button = (Button) mainScreenBinding27.headerBinding.actionButton;
                        MainScreenBinding2 mainScreenBinding28 = productFragment.getBinding();
                        EnhancedWrapContentViewPager enhancedWrapContentViewPager = (EnhancedWrapContentViewPager) mainScreenBinding28.headerBinding.discountPager;
                        MainScreenBinding2 mainScreenBinding29 = productFragment.getBinding();
                        TabLayout tabLayout = (TabLayout) mainScreenBinding29.headerBinding.discountTabs;
                        if (jSONObject.has("discountBlockTitle")) {
                            String string = jSONObject.getString("discountBlockTitle");
                            // org.json's getString returns the text "null" for a JSON null. That
                            // text and the empty string are both skipped, so the view keeps the
                            // text set in its layout. The same test is used for every string key
                            // below.
                            if (!Intrinsics.areEqual(string, "null") && !Intrinsics.areEqual(string, "")) {
                                textView.setText(string);
                            }
                        }
                        if (jSONObject.has("discountBlockSubtitle")) {
                            String string2 = jSONObject.getString("discountBlockSubtitle");
                            if (!Intrinsics.areEqual(string2, "null") && !Intrinsics.areEqual(string2, "")) {
                                textView2.setText(string2);
                            }
                        }
                        if (jSONObject.has("oldPrice")) {
                            String string3 = jSONObject.getString("oldPrice");
                            if (!Intrinsics.areEqual(string3, "null") && !Intrinsics.areEqual(string3, "")) {
                                textView4.setText(AppUtilsKt.formatPrice(string3, true));
                                // The existing paint flags are kept and one more is ORed in, so
                                // only the old price gets this extra style.
                                textView4.setPaintFlags(textView4.getPaintFlags() | 16);
                            }
                        }
                        if (jSONObject.has("price")) {
                            String string4 = jSONObject.getString("price");
                            if (!Intrinsics.areEqual(string4, "null") && !Intrinsics.areEqual(string4, "")) {
                                textView3.setText(AppUtilsKt.formatPrice(string4, true));
                            }
                        }
                        // Collects the discounted products for the pager. It stays empty when the
                        // key is missing or the array has no items.
                        ArrayList arrayList = new ArrayList();
                        if (jSONObject.has("labelDiscount")) {
                            String string5 = jSONObject.getString("labelDiscount");
                            if (!Intrinsics.areEqual(string5, "null") && !Intrinsics.areEqual(string5, "")) {
                                textView6.setText(string5);
                            }
                            // The label is made visible whenever the key exists, even when its
                            // text was "null" or empty and so was left unchanged.
                            textView6.setVisibility(View.VISIBLE);
                        }
                        if (jSONObject.has("labelDiscountColor")) {
                            String string6 = jSONObject.getString("labelDiscountColor");
                            if (!Intrinsics.areEqual(string6, "null") && !Intrinsics.areEqual(string6, "")) {
                                // parseColor throws on text it cannot parse. The inner catch logs
                                // it and lets the rest of the header fill; without it, the outer
                                // catch would skip everything after this step.
                                try {
                                    textView6.setTextColor(Color.parseColor(string6));
                                    textView6.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string6)));
                                } catch (Exception unused) {
                                    Log.i("AppError 12", string6 + " is not a color");
                                }
                            }
                        }
                        if (jSONObject.has("products")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("products");
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                // Every product must carry all eight keys. If one is missing,
                                // getString or getInt throws JSONException, the outer catch runs,
                                // and the count, pager and container steps are all skipped.
                                arrayList.add(new StoreContact(Integer.valueOf(jSONObject2.getInt("id")), jSONObject2.getString("price"), jSONObject2.getString("salePrice"), jSONObject2.getString("productName"), jSONObject2.getString("firm"), jSONObject2.getString("imagePath"), jSONObject2.getString("label"), jSONObject2.getString("labelColor")));
                            }
                        }
                        // The count and pager appear only when there is at least one product. For
                        // example, with 3 products the plural resource is chosen for quantity 3
                        // and also formatted with 3.
                        if (arrayList.size() != 0) {
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(String.valueOf(productFragment.requireContext().getResources().getQuantityString(2131755009, arrayList.size(), Integer.valueOf(arrayList.size()))));
                            productFragment.setupDiscountPager(enhancedWrapContentViewPager, tabLayout, arrayList);
                        }
                        // The action button gets a ProductClickListener of kind 6, bound to the
                        // same fragment.
                        button.setOnClickListener(new ProductClickListener(productFragment, 6));
                        MainScreenBinding2 mainScreenBinding210 = productFragment.getBinding();
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mainScreenBinding210.headerBinding.container;
                        // The container is shown last, so the header becomes visible only after
                        // every step above has finished without throwing.
                        linearLayoutCompat.setVisibility(View.VISIBLE);
                    }
                    String str2 = MainActivity.currentSection;
                    // The shared loader is hidden whether or not status was true. The catch below
                    // hides it too, so no path through this branch leaves it showing.
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("AppError 13", e.toString());
                    String str3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                }
            case 1:
                String str4 = (String) obj;
                String str5 = ProductFragment.productId;
                try {
                    BaseActivity baseActivity2 = productFragment.getBaseActivity();
                    // When the error helper handles the reply, the method returns before the list
                    // is built and without an error screen.
                    if (AppUtilsKt.handleApiError(baseActivity2, str4, 1)) {
                        return;
                    }
                    // The body is a JSON array and only its first element is used. An empty array
                    // leaves the list untouched with no error.
                    JSONArray jSONArray2 = new JSONArray(str4);
                    if (jSONArray2.length() != 0) {
                        // Gson maps the first element onto DeliveryStockMain, which then feeds the
                        // adapter.
                        DeliveryStockMain deliveryStockMain = new com.google.gson.Gson().fromJson(jSONArray2.get(0).toString(), DeliveryStockMain.class);
                        DeliveryStockMain deliveryStockMain2 = deliveryStockMain;
                        ViewBindingHolder viewBindingHolder = new ViewBindingHolder(productFragment, 27, productFragment);
                        Context appContext = productFragment.requireContext();
                        BaseActivity baseActivity3 = productFragment.getBaseActivity();
                        // The adapter is stored in the fragment's productViewHolder field, and the
                        // null check below reads it back from there.
                        productFragment.productViewHolder = new MultiViewAdapter(deliveryStockMain2, viewBindingHolder, appContext, baseActivity3);
                        ProductJson productJson = productFragment.product;
                        // product must have been set on the fragment before this reply arrives.
                        // Otherwise an uninitialized-property exception is thrown, which the catch
                        // below turns into the error screen.
                        if (productJson == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("product");
                            throw null;
                        } else if (productJson.getLenses() && ProductFragment.sphere == null) {
                            // readOnly is a static flag of MultiViewAdapter, so setting it affects
                            // every instance. It is set only when the product has lenses and no
                            // sphere value is chosen yet.
                            MultiViewAdapter.readOnly = true;
                        }
                        MainScreenBinding2 mainScreenBinding211 = productFragment.getBinding();
                        RecyclerView recyclerView = mainScreenBinding211.itemList;
                        Context appContext2 = productFragment.requireContext();
                        // A vertical LinearLayoutManager is set before the adapter so the list can
                        // lay out its rows.
                        recyclerView.setLayoutManager(new LinearLayoutManager(appContext2));
                        MainScreenBinding2 mainScreenBinding212 = productFragment.getBinding();
                        RecyclerView recyclerView2 = mainScreenBinding212.itemList;
                        MultiViewAdapter multiViewAdapter = productFragment.productViewHolder;
                        if (multiViewAdapter != null) {
                            recyclerView2.setAdapter(multiViewAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deliveryStockAdapter");
                            throw null;
                        }
                    }
                } catch (Exception e2) {
                    Log.i("AppError 6", e2.toString());
                    // The error screen is shown only while the fragment is still added. A reply
                    // that fails after the user has left just logs.
                    if (productFragment.isAdded()) {
                        FragmentManager fragmentManager = productFragment.getFragmentManager();
                        ProductFragment productFragment2 = new ProductFragment();
                        // A new ProductFragment is passed to the helper together with the label
                        // "Product" and the value 8.
                        AppUtilsKt.showErrorFragmentDefault(fragmentManager, productFragment2, "Product", 8);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                JSONObject jSONObject3 = (JSONObject) obj;
                String str6 = ProductFragment.productId;
                try {
                    BaseActivity baseActivity4 = productFragment.getBaseActivity();
                    if (AppUtilsKt.handleApiError(baseActivity4, jSONObject3, 0)) {
                        return;
                    }
                    DeliveryWarningMessage deliveryWarningMessage = new com.google.gson.Gson().fromJson(jSONObject3.toString(), DeliveryWarningMessage.class);
                    // Nothing happens unless status is true and a message is present. A true
                    // status with a null message is ignored.
                    if (!deliveryWarningMessage.getStatus() || deliveryWarningMessage.getMessage() == null) {
                        return;
                    }
                    // Logged-in users go to VirtualCardFragment with the back-stack name
                    // "AccountAuthFragment". Others go to AccountFragment with the name
                    // "AccountFragment".
                    BaseFragment virtualCardFragment = AppUtilsKt.isUserLoggedIn(productFragment.requireContext()) ? new VirtualCardFragment() : new AccountFragment();
                    String str7 = AppUtilsKt.isUserLoggedIn(productFragment.requireContext()) ? "AccountAuthFragment" : "AccountFragment";
                    FragmentManager fragmentManager2 = productFragment.getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
                    fragmentTransaction.setTransition(4097);
                    // The product screen in content_wrapper is replaced, and the back-stack entry
                    // added next lets Back return to it.
                    fragmentTransaction.replace(R.id.content_wrapper, virtualCardFragment, null);
                    fragmentTransaction.addToBackStack(str7);
                    fragmentTransaction.commit();
                    BaseActivity activity = productFragment.getBaseActivity();
                    // The dialog is built from the activity, not the replaced fragment, so it can
                    // still show the warning after the transaction.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(deliveryWarningMessage.getMessage());
                    // The only button is a PositiveButtonListener of kind 10.
                    builder.setPositiveButton("Ок", new PositiveButtonListener(10));
                    AlertDialog create = builder.create();
                    create.show();
                    return;
                } catch (Exception e3) {
                    Log.i("AppError 8", e3.toString());
                    return;
                }
            case 4:
                // Parsing and display are left entirely to loadProduct. There is no try here, so
                // its exceptions go back to the caller.
                ProductFragment.loadProduct(productFragment, (JSONObject) obj);
                return;
            default:
                JSONObject jSONObject4 = (JSONObject) obj;
                String str8 = ProductFragment.productId;
                try {
                    BaseActivity baseActivity5 = productFragment.getBaseActivity();
                    // Same gate as kind 0: the error helper must return false and status must
                    // equal Boolean.TRUE.
                    if (!AppUtilsKt.handleApiError(baseActivity5, jSONObject4, 0) && Intrinsics.areEqual(jSONObject4.get("status"), Boolean.TRUE)) {
                        MainScreenBinding2 mainScreenBinding213 = productFragment.getBinding();
                        // The title and kits list both come from the detail block of the binding,
                        // not from the header block used by kind 0.
                        TextView textView7 = mainScreenBinding213.detailBinding.title;
                        MainScreenBinding2 mainScreenBinding214 = productFragment.getBinding();
                        RecyclerView recyclerView3 = mainScreenBinding214.detailBinding.kitsList;
                        if (jSONObject4.has("title")) {
                            String string7 = jSONObject4.getString("title");
                            if (!Intrinsics.areEqual(string7, "null") && !Intrinsics.areEqual(string7, "")) {
                                textView7.setText(string7);
                            }
                        }
                        // Collects one KitItem per entry of singleKits.
                        ArrayList arrayList2 = new ArrayList();
                        if (jSONObject4.has("singleKits")) {
                            JSONArray jSONArray3 = jSONObject4.getJSONArray("singleKits");
                            int length2 = jSONArray3.length();
                            for (int i2 = 0; i2 < length2; i2++) {
                                JSONObject jSONObject5 = jSONArray3.getJSONObject(i2);
                                // isNull is true for a missing key as well as for JSON null, so
                                // each absent field becomes a null in KitItem instead of throwing.
                                // This is looser than the products loop of kind 0.
                                Integer count = !jSONObject5.isNull("count") ? Integer.valueOf(jSONObject5.getInt("count")) : null;
                                Double kitPrice = !jSONObject5.isNull("kitPrice") ? Double.valueOf(jSONObject5.getDouble("kitPrice")) : null;
                                Double saleRub = !jSONObject5.isNull("saleRub") ? Double.valueOf(jSONObject5.getDouble("saleRub")) : null;
                                Double salePercent = !jSONObject5.isNull("salePercent") ? Double.valueOf(jSONObject5.getDouble("salePercent")) : null;
                                Double price = !jSONObject5.isNull("price") ? Double.valueOf(jSONObject5.getDouble("price")) : null;
                                String pricePrefix = !jSONObject5.isNull("pricePrefix") ? jSONObject5.getString("pricePrefix") : null;
                                String label = !jSONObject5.isNull("label") ? jSONObject5.getString("label") : null;
                                String labelColor = !jSONObject5.isNull("labelColor") ? jSONObject5.getString("labelColor") : null;
                                String drugstoresCount = !jSONObject5.isNull("drugstoresCount") ? jSONObject5.getString("drugstoresCount") : null;
                                // Fields are copied one by one into an empty KitItem in the same
                                // order they were read.
                                KitItem kitItem = new KitItem();
                                kitItem.count = count;
                                kitItem.kitPrice = kitPrice;
                                kitItem.saleRub = saleRub;
                                kitItem.salePercent = salePercent;
                                kitItem.price = price;
                                kitItem.pricePrefix = pricePrefix;
                                kitItem.label = label;
                                kitItem.labelColor = labelColor;
                                kitItem.drugstoresCount = drugstoresCount;
                                arrayList2.add(kitItem);
                            }
                        }
                        // setupKitsList is called only when there is at least one kit.
                        if (arrayList2.size() != 0) {
                            productFragment.setupKitsList(recyclerView3, arrayList2);
                        }
                        MainScreenBinding2 mainScreenBinding215 = productFragment.getBinding();
                        LinearLayoutCompat linearLayoutCompat2 = mainScreenBinding215.detailBinding.container;
                        // The container is shown whenever status was true, even with no kits, in
                        // which case it shows just the title.
                        linearLayoutCompat2.setVisibility(View.VISIBLE);
                    }
                    String str9 = MainActivity.currentSection;
                    // As in kind 0, the loader is hidden on both the normal and the exception
                    // path.
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e4) {
                    Log.i("AppError 15", e4.toString());
                    String str10 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                }
        }
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError requestError) {
        BaseFragment productFragment = this.fragment;
        switch (this.kind) {
            case 0:
            // Kind 0 and all kinds other than 2 share this branch.
            default:
                String str = ProductFragment.productId;
                Log.i("AppError 3", requestError.toString());
                String str2 = MainActivity.currentSection;
                // The loader is hidden before the error screen replaces the product screen, so it
                // does not stay over the new screen.
                SessionManager.getLoader().hide();
                if (productFragment.isAdded()) {
                    FragmentManager fragmentManager = productFragment.getFragmentManager();
                    ProductFragment productFragment2 = new ProductFragment();
                    AppUtilsKt.showErrorFragmentDefault(fragmentManager, productFragment2, "Product", 8);
                    return;
                }
                return;
            // Kind 2 shows the same error screen but leaves the loader alone.
            case 2:
                String str3 = ProductFragment.productId;
                Log.i("AppError 7", requestError.toString());
                // As above, nothing is shown when the fragment is no longer added.
                if (productFragment.isAdded()) {
                    FragmentManager fragmentManager2 = productFragment.getFragmentManager();
                    ProductFragment productFragment3 = new ProductFragment();
                    AppUtilsKt.showErrorFragmentDefault(fragmentManager2, productFragment3, "Product", 8);
                    return;
                }
                return;
        }
    }
}
