/*
 * Turns the home screen's network replies into list data, views and follow-up requests. One
 * listener class serves as both the success and the error callback, and the int given at
 * construction picks which branch of each callback runs. Most branches parse JSON into lists the
 * fragment owns: slider items, two gift-product groups and best offers. They then bind horizontal
 * adapters through the fragment's view binding and queue further requests on the fragment's queue:
 * the slider request after the session reply, a banner request after each product group, and a
 * product request from slider entries. The fragment's binding and queue must be set when a reply
 * arrives, or the branch ends in its catch; failures mostly hide the shared loader and log under a
 * branch-specific tag.
 */
package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.callbacks2.UrlStringRequest;
import app.cart.MultiTypeAdapter;
import app.cart.OnItemChangeListener;
import app.cart.ProductAdapter;
import app.core.MultiCallbackHandler;
import app.dispatch.DispatchHandler;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.GiftProduct;
import app.model.Product;
import app.model.ProductItem2;
import app.ui.MultiHandler;
import app.ui.binding.ProfileBinding2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.DeliveryCheck;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley callbacks of the home screen; {@code kind} selects which request this instance answers.
 */
public final class HomeResponseListener implements Response.ErrorListener, Response.Listener {
    /**
     * Selects the branch in both callbacks. A value not named in a switch falls to that switch's
     * default branch: in onResponse the default expects a String and parses slider data, and in
     * onErrorResponse it resets the delivery type.
     */
    public final int kind;
    /**
     * Fragment whose lists, binding, queue and paging fields the branches read or write. It is
     * held for as long as the listener lives, so a late reply still reaches it after its view is
     * gone.
     */
    public final HomeFragment fragment;

    /**
     * Both callbacks switch on the same kind, so one instance can be given to Volley as success
     * and error listener at once. The slider branch below creates one with kind 6 purely as the
     * error listener of a product request.
     */
    public HomeResponseListener(HomeFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    /**
     * Handles failed requests. Only kind 6 shows anything to the user; the other named kinds just
     * clean up and log under their own tags.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        HomeFragment fragment = this.fragment;
        // Kinds 0, 3, 5, 6 and 8 share the same cleanup and differ only in their log tag, with 6
        // also pushing an error screen; every other kind goes to default.
        switch (kind) {
            case 0: {
                // Throws NullPointerException if the listener was built with a null fragment,
                // before any state is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String searchText = MainActivity.currentSection;
                // Hides the shared loader so a failed request does not leave it showing, and
                // clears canLoad just as the best-offers success path does when it finishes.
                SessionManager.getLoader().hide();
                fragment.canLoad = false;
                Log.i("AppError2", error.toString());
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.canLoad = false;
                Log.i("AppError4", error.toString());
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.canLoad = false;
                Log.i("AppError6", error.toString());
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.canLoad = false;
                Log.i("AppError8", error.toString());
                // getParentFragmentManager throws IllegalStateException on a fragment that is not
                // attached, so the error screen is pushed only while the fragment is added; a
                // failure that arrives after the user has left only logs.
                if (fragment.isAdded()) {
                    // Hands a fresh HomeFragment and fixed trailing arguments to the shared
                    // error-screen helper, using the parent's fragment manager.
                    AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new HomeFragment(), null, 12);
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.canLoad = false;
                Log.i("AppError14", error.toString());
                return;
            }
            default: {
                // Default errors leave the loader and canLoad alone. They log and store delivery
                // type 0, the same reset that the delivery-check branch applies when its parsing
                // fails, so any failed check leaves the stored type at 0.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Log.i("AppError10", error.toString());
                AppUtilsKt.saveDeliveryType(0, fragment.getContext());
                return;
            }
        }
    }

    /**
     * Handles successful replies. The cast of response sits before each try block, so a listener
     * wired to a request of the wrong reply type fails with ClassCastException that reaches Volley
     * uncaught.
     */
    @Override
    public void onResponse(Object response) {
        HomeFragment fragment = this.fragment;
        // Kinds 1 and 9 expect a JSONObject, and every other kind expects a String.
        switch (kind) {
            case 1: {
                JSONObject it = (JSONObject) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intrinsics.checkNotNull(it);
                    // The status key is read only when handleApiError reports no error, so an
                    // error reply never sets profileLoaded. If status is missing, get throws
                    // JSONException; the catch still marks the session started, but the slider
                    // request is not queued.
                    if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), it, 0)
                            && Intrinsics.areEqual(it.get("status"), Boolean.TRUE)) {
                        AppConstants.profileLoaded = true;
                    }
                    // Set whether or not the profile loaded, so any reply that reaches this line
                    // marks the session as started.
                    AppConstants.sessionStarted = true;
                    // A null queue raises UninitializedPropertyAccessException, a RuntimeException
                    // that the catch below handles; that path also skips the slider request.
                    RequestQueue requestQueue = fragment.queue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    // The slider request is queued only from here, so the slider appears only
                    // after the session reply has been handled.
                    requestQueue.add(fragment.createSliderRequest());
                } catch (Exception e) {
                    Log.i("AppError19", e.toString());
                    AppConstants.sessionStarted = true;
                }
                return;
            }
            case 2: {
                String it = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // When handleApiError claims the reply, the branch returns at once and leaves
                    // the previous list, views and loader unchanged.
                    if (AppUtilsKt.handleApiError(fragment.getBaseActivity(), it.toString(), 1)) {
                        return;
                    }
                    // The fragment's own list is cleared in place, so the adapter built below
                    // shows exactly this reply's items.
                    ArrayList secondProducts = fragment.secondProducts;
                    secondProducts.clear();
                    JSONArray jsonArray = new JSONArray(it);
                    // Title and visibility come from the first element only. An empty array leaves
                    // the title and recycler as they were, yet an empty adapter is still attached
                    // and the banner request is still sent.
                    if (jsonArray.length() > 0) {
                        String groupTitle;
                        if (jsonArray.getJSONObject(0).has("groupTitle")) {
                            groupTitle = jsonArray.getJSONObject(0).getString("groupTitle");
                            Intrinsics.checkNotNullExpressionValue(groupTitle, "getString(...)");
                        } else {
                            groupTitle = "";
                        }
                        // A JSON null for groupTitle arrives as the text null, so it is treated
                        // like a missing key: both hide the title. In Android's View, 0 is VISIBLE
                        // and 8 is GONE.
                        if (!groupTitle.equals("") && !groupTitle.equals("null")) {
                            ProfileBinding2 binding1 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding1);
                            binding1.secondTitle.setText(groupTitle);
                            ProfileBinding2 binding2 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.secondTitle.setVisibility(0);
                        } else {
                            ProfileBinding2 binding3 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding3);
                            binding3.secondTitle.setVisibility(8);
                        }
                        ProfileBinding2 binding4 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding4);
                        ((RecyclerView) binding4.secondRecycler).setVisibility(0);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The nine constructor fields are required. A missing one makes getString
                        // throw JSONException, which abandons the loop: the list keeps only the
                        // items parsed before the bad one, and no adapter or banner request is set
                        // up.
                        GiftProduct giftProduct = new GiftProduct(jsonObject.getString("id"), jsonObject.getString("imagePath"), jsonObject.getString("name"), jsonObject.getString("firm"), jsonObject.getString("price"), jsonObject.getString("label"), jsonObject.getString("labelColor"), jsonObject.getString("labelKit"), jsonObject.getString("labelKitColor"));
                        // Optional strings are assigned only when the key is present and not JSON
                        // null; otherwise the GiftProduct keeps its constructor default.
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            giftProduct.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            giftProduct.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            giftProduct.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            jsonObject.get("cardTitle").toString();
                        }
                        // A non-numeric salePrice makes parseFloat throw NumberFormatException,
                        // which is caught below just like a missing required field.
                        if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                            giftProduct.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        // Any non-null value sets the flag, so an isRare of 0 or false from the
                        // server still gives isRare = true.
                        if (jsonObject.has("isRare") && !Intrinsics.areEqual(jsonObject.get("isRare").toString(), "null")) {
                            giftProduct.isRare = true;
                        }
                        // The key's presence alone sets recepture, even when its value is JSON
                        // null.
                        if (jsonObject.has("recepture")) {
                            giftProduct.recepture = true;
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            jsonObject.getBoolean("lenses");
                        }
                        secondProducts.add(giftProduct);
                    }
                    // Item events in this group go to a MultiHandler built with code 27; the first
                    // group uses ProductActionHandler instead.
                    MultiHandler action = new MultiHandler(27, fragment);
                    Context context = fragment.getContext();
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(secondProducts, (OnItemChangeListener) action, context);
                    ProfileBinding2 binding5 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding5);
                    RecyclerView recycler = (RecyclerView) binding5.secondRecycler;
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items
                    // in normal, not reversed, order.
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                    ProfileBinding2 binding6 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding6);
                    ((RecyclerView) binding6.secondRecycler).setAdapter(multiViewAdapter);
                    RequestQueue requestQueue = fragment.queue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    ProfileBinding2 binding7 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding7);
                    CardView cardHeader = (CardView) binding7.secondCard;
                    ProfileBinding2 binding8 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding8);
                    // Queues this group's banner request with first argument 1 (the first group
                    // passes 2), giving the helper the group's card and banner views and a fixed
                    // set of trailing values.
                    requestQueue.add(app.helpers.AppUtils.createBannerRequestWithDefaults(1, 0, cardHeader, binding8.secondBanner, fragment.getBaseActivity(), fragment.getContext(), fragment, fragment.getParentFragmentManager(), false, null, null, null, 7936));
                    return;
                } catch (Exception e) {
                    // Any parse or binding failure, including a null homeBinding after the view
                    // was destroyed, ends here: the loader is hidden and the error is logged.
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.i("AppError3", e.toString());
                    return;
                }
            }
            case 4: {
                String it = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Same early return as the second group: a reply that handleApiError claims
                    // leaves the list and views untouched.
                    if (AppUtilsKt.handleApiError(fragment.getBaseActivity(), it.toString(), 1)) {
                        return;
                    }
                    ArrayList firstProducts = fragment.firstProducts;
                    firstProducts.clear();
                    JSONArray jsonArray = new JSONArray(it);
                    // Unlike the second group, an empty array here hides the whole first card,
                    // while the list is still cleared and an empty adapter still attached.
                    if (jsonArray.length() > 0) {
                        String groupTitle;
                        if (jsonArray.getJSONObject(0).has("groupTitle")) {
                            groupTitle = jsonArray.getJSONObject(0).getString("groupTitle");
                            Intrinsics.checkNotNullExpressionValue(groupTitle, "getString(...)");
                        } else {
                            groupTitle = "";
                        }
                        if (!groupTitle.equals("") && !groupTitle.equals("null")) {
                            ProfileBinding2 binding1 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding1);
                            binding1.firstTitle.setText(groupTitle);
                            ProfileBinding2 binding2 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.firstTitle.setVisibility(0);
                        } else {
                            ProfileBinding2 binding3 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding3);
                            binding3.firstTitle.setVisibility(8);
                        }
                        ProfileBinding2 binding4 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding4);
                        ((RecyclerView) binding4.firstRecycler).setVisibility(0);
                    } else {
                        ProfileBinding2 binding5 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding5);
                        ((CardView) binding5.firstCard).setVisibility(8);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GiftProduct giftProduct = new GiftProduct(jsonObject.getString("id"), jsonObject.getString("imagePath"), jsonObject.getString("name"), jsonObject.getString("firm"), jsonObject.getString("price"), jsonObject.getString("label"), jsonObject.getString("labelColor"), jsonObject.getString("labelKit"), jsonObject.getString("labelKitColor"));
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            giftProduct.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            giftProduct.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            giftProduct.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            jsonObject.get("cardTitle").toString();
                        }
                        if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                            giftProduct.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        if (jsonObject.has("isRare") && !Intrinsics.areEqual(jsonObject.get("isRare").toString(), "null")) {
                            giftProduct.isRare = true;
                        }
                        if (jsonObject.has("recepture")) {
                            giftProduct.recepture = true;
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            jsonObject.getBoolean("lenses");
                        }
                        firstProducts.add(giftProduct);
                    }
                    // The first group's item events go to a ProductActionHandler bound to this
                    // fragment, the same handler type the best-offers adapter uses.
                    ProductActionHandler productActionHandler = new ProductActionHandler(fragment);
                    Context context = fragment.getContext();
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(firstProducts, productActionHandler, context);
                    ProfileBinding2 binding6 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding6);
                    RecyclerView recycler = (RecyclerView) binding6.firstRecycler;
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                    ProfileBinding2 binding7 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding7);
                    ((RecyclerView) binding7.firstRecycler).setAdapter(multiViewAdapter);
                    RequestQueue requestQueue = fragment.queue;
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    ProfileBinding2 binding8 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding8);
                    CardView cardHeader = (CardView) binding8.firstCard;
                    ProfileBinding2 binding9 = fragment.homeBinding;
                    Intrinsics.checkNotNull(binding9);
                    // Banner request for the first group uses first argument 2. Once it is queued
                    // the loader is hidden, so on success this group, not the second, ends the
                    // loading indicator.
                    requestQueue.add(app.helpers.AppUtils.createBannerRequestWithDefaults(2, 0, cardHeader, binding9.firstBanner, fragment.getBaseActivity(), fragment.getContext(), fragment, fragment.getParentFragmentManager(), false, null, null, null, 7936));
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.i("AppError5", e.toString());
                    return;
                }
            }
            case 7: {
                String it = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // A null String would throw here, inside the try, and end in the catch that
                    // hides the loader.
                    Intrinsics.checkNotNull(it);
                    if (AppUtilsKt.handleApiError(fragment.getBaseActivity(), it, 1)) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(it);
                    // bestOffers is not cleared in this branch, so each page is appended. After
                    // two pages of 10 products the list holds 20, and the adapter built on the
                    // first reply only needs notifyDataSetChanged.
                    ArrayList bestOffers = fragment.bestOffers;
                    // The last element carries the pagination headers, not a product.
                    for (int i = 0; i < jsonArray.length() - 1; i++) {
                        Integer saleNumber = null;
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String rawName = jsonObject.getString("name");
                        Intrinsics.checkNotNullExpressionValue(rawName, "getString(...)");
                        // Product names are passed through capitalizeFirst before they are stored.
                        String name = AppUtilsKt.capitalizeFirst(rawName);
                        String firm = jsonObject.getString("firm");
                        String price = jsonObject.getString("price");
                        // Both image paths become null rather than the text null when the server
                        // sends JSON null; a missing key also gives null, because isNull reports
                        // true for absent keys.
                        String imagePath = !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null;
                        String rlsImagePath = !jsonObject.isNull("rlsImagePath") ? jsonObject.getString("rlsImagePath") : null;
                        // Here isRare is true only when the value's text is exactly 1; a missing
                        // key or any other value gives false.
                        boolean isRare = jsonObject.has("isRare") ? Intrinsics.areEqual(jsonObject.getString("isRare"), "1") : false;
                        // saleNumber stays null unless it is present and not JSON null. A
                        // non-integer value makes parseInt throw, and the catch then drops the
                        // rest of the page.
                        if (jsonObject.has("saleNumber") && !Intrinsics.areEqual(jsonObject.get("saleNumber").toString(), "null")) {
                            saleNumber = Integer.parseInt(jsonObject.get("saleNumber").toString());
                        }
                        // saleTitle falls back to the empty string, not null.
                        String saleTitle = jsonObject.has("saleTitle") && !Intrinsics.areEqual(jsonObject.get("saleTitle").toString(), "null")
                                ? jsonObject.get("saleTitle").toString() : "";
                        // The constructor slots after saleTitle are filled with null, false and a
                        // fixed trailing int; the optional fields below are assigned after
                        // construction.
                        Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                        if (jsonObject.has("recepture") && !Intrinsics.areEqual(jsonObject.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            product.cardTitle = jsonObject.get("cardTitle").toString();
                        }
                        if (jsonObject.has("thumbnailCard") && !Intrinsics.areEqual(jsonObject.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = jsonObject.get("thumbnailCard").toString();
                        }
                        if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                            product.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        if (jsonObject.has("label") && !Intrinsics.areEqual(jsonObject.get("label").toString(), "null")) {
                            product.label = jsonObject.get("label").toString();
                        }
                        if (jsonObject.has("labelColor") && !Intrinsics.areEqual(jsonObject.get("labelColor").toString(), "null")) {
                            product.labelColor = jsonObject.get("labelColor").toString();
                        }
                        if (jsonObject.has("labelKit") && !Intrinsics.areEqual(jsonObject.get("labelKit").toString(), "null")) {
                            product.labelKit = jsonObject.get("labelKit").toString();
                        }
                        if (jsonObject.has("labelKitColor") && !Intrinsics.areEqual(jsonObject.get("labelKitColor").toString(), "null")) {
                            product.labelKitColor = jsonObject.get("labelKitColor").toString();
                        }
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            product.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            product.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            product.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            product.lenses = jsonObject.getBoolean("lenses");
                        }
                        bestOffers.add(product);
                    }
                    // firstLoad gates one-time setup. The first reply builds the adapter and binds
                    // the recycler, then firstLoad turns false so later pages reuse that adapter.
                    if (fragment.firstLoad) {
                        // A length of 2 or more means at least one product besides the trailing
                        // pagination object; one product gives length 2 and shows the section. A
                        // first page with no products leaves the title and recycler unchanged.
                        if (jsonArray.length() >= 2) {
                            ProfileBinding2 binding1 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding1);
                            binding1.bestOffersTitle.setText("Лучшие предложения");
                            ProfileBinding2 binding2 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.bestOffersTitle.setVisibility(0);
                            ProfileBinding2 binding3 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding3);
                            ((RecyclerView) binding3.bestOffersRecycler).setVisibility(0);
                        }
                        ProductActionHandler productActionHandler = new ProductActionHandler(fragment);
                        Context context = fragment.getContext();
                        // Stored on the fragment because later pages reach it through
                        // fragment.adapter to refresh.
                        fragment.adapter = new ProductAdapter(bestOffers, productActionHandler, context);
                        ProfileBinding2 binding4 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding4);
                        RecyclerView recyclerView = (RecyclerView) binding4.bestOffersRecycler;
                        // The fragment's own layout manager is reused. A null one raises
                        // UninitializedPropertyAccessException before firstLoad is cleared, so the
                        // next reply retries the setup while the products already appended stay in
                        // the list.
                        LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                        if (linearLayoutManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
                            throw null;
                        }
                        recyclerView.setLayoutManager(linearLayoutManager);
                        ProfileBinding2 binding5 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding5);
                        RecyclerView recyclerView2 = (RecyclerView) binding5.bestOffersRecycler;
                        ProductAdapter productAdapter = fragment.adapter;
                        if (productAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                            throw null;
                        }
                        recyclerView2.setAdapter(productAdapter);
                        fragment.firstLoad = false;
                    }
                    // The last element is read as the pagination object even when it is the only
                    // element. If it is not a JSON object, the JSONObject constructor throws and
                    // the catch skips the refresh.
                    if (jsonArray.length() >= 1) {
                        JSONObject pagination = new JSONObject(jsonArray.get(jsonArray.length() - 1).toString());
                        int pageCount;
                        // Missing or non-numeric headers fall back to 0. For example,
                        // X-Pagination-Page-Count 5 and X-Pagination-Current-Page 2 give
                        // pageOffset 5 and currentPage 2.
                        if (pagination.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                pageCount = 0;
                            }
                        } else {
                            pageCount = 0;
                        }
                        // pageOffset receives the total page count parsed just above.
                        fragment.pageOffset = pageCount;
                        if (pagination.has("X-Pagination-Total-Count")) {
                            try {
                                Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                            }
                        }
                        int currentPage;
                        if (pagination.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                currentPage = 0;
                            }
                        } else {
                            currentPage = 0;
                        }
                        fragment.currentPage = currentPage;
                        if (pagination.has("X-Pagination-Per-Page")) {
                            try {
                                Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    // Reached on every successful reply, including the first one right after
                    // setup, so a null adapter here means the first-load setup never completed.
                    ProductAdapter bestOfferAdapter = fragment.adapter;
                    if (bestOfferAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                        throw null;
                    }
                    bestOfferAdapter.notifyDataSetChanged();
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // canLoad is cleared whether the page succeeds or fails, matching the catch
                    // below and the error branches.
                    fragment.canLoad = false;
                    return;
                } catch (Exception e) {
                    // On failure the items parsed before the error stay in bestOffers, but the
                    // adapter is not notified of them.
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    fragment.canLoad = false;
                    Log.i("AppError13", e.toString());
                    return;
                }
            }
            case 9: {
                JSONObject it = (JSONObject) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intrinsics.checkNotNull(it);
                    // An empty object is handled like an API error: the delivery card is left as
                    // it was.
                    if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), it, 0) && it.length() != 0) {
                        // Gson maps the reply's string form onto DeliveryCheck. A shape mismatch
                        // throws and lands in the catch, which resets the delivery type to 0.
                        DeliveryCheck deliveryCheck = new com.google.gson.Gson()
                                .fromJson(it.toString(), DeliveryCheck.class);
                        if (deliveryCheck.getStatus()) {
                            ProfileBinding2 binding1 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding1);
                            ((CardView) binding1.deliveryCard).setVisibility(0);
                            // The label follows the stored delivery type: 0 picks the first text
                            // and any other value the second.
                            String deliveryText = AppUtilsKt.getDeliveryType(fragment.getContext()) == 0
                                    ? "Способ получения - Самовывоз"
                                    : "Способ получения - Доставка";
                            ProfileBinding2 binding2 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding2);
                            binding2.deliveryText.setText(deliveryText);
                            ProfileBinding2 binding3 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding3);
                            // Taps on the card go to a DrugstoreClickListener with code 2 on this
                            // fragment.
                            binding3.deliveryCard.setOnClickListener(new DrugstoreClickListener(fragment, 2));
                            boolean deliveryFlag = AppConstants.deliveryFlag;
                            // A missing warning is stored as the empty string, not null;
                            // String.valueOf turns a present warning into its text form.
                            AppConstants.deliveryWarning = deliveryCheck.getDeliveryWarning() != null ? String.valueOf(deliveryCheck.getDeliveryWarning()) : "";
                        } else {
                            // A false status hides the delivery card entirely.
                            ProfileBinding2 binding4 = fragment.homeBinding;
                            Intrinsics.checkNotNull(binding4);
                            ((CardView) binding4.deliveryCard).setVisibility(8);
                        }
                    }
                } catch (Exception e) {
                    // Parse and binding failures log and store delivery type 0, the same reset the
                    // default error branch performs.
                    Log.i("AppError9", e.toString());
                    AppUtilsKt.saveDeliveryType(0, fragment.getContext());
                }
                return;
            }
            default: {
                String it = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    if (AppUtilsKt.handleApiError(fragment.getBaseActivity(), it.toString(), 1)) {
                        return;
                    }
                    // The fragment's slider list is cleared in place. A failure partway through
                    // the loop leaves the items already added, but no adapter is attached.
                    ArrayList sliderItems = fragment.sliderItems;
                    sliderItems.clear();
                    JSONArray jsonArray = new JSONArray(it);
                    LinkedHashMap st = new LinkedHashMap();
                    LinkedHashMap arrStick = new LinkedHashMap();
                    LinkedHashMap arrBrand = new LinkedHashMap();
                    LinkedHashMap tv = new LinkedHashMap();
                    LinkedHashMap arrPr = new LinkedHashMap();
                    // A leading item with null fields and five empty maps is added first. The list
                    // is therefore never empty below, the adapter is attached even for an empty
                    // array, and items from the reply start at position 1.
                    sliderItems.add(new ProductItem2(null, null, null, null, null, null, null, st, arrStick, arrBrand, tv, arrPr, null, false, false, null));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element gets fresh maps, so every slider item owns its child data.
                        // The products map is also handed to the product request below, which
                        // receives this same map.
                        LinkedHashMap itemPages = new LinkedHashMap();
                        LinkedHashMap itemSections = new LinkedHashMap();
                        LinkedHashMap itemCategories = new LinkedHashMap();
                        LinkedHashMap itemSubcategories = new LinkedHashMap();
                        LinkedHashMap itemProducts = new LinkedHashMap();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String url = null;
                        boolean redirProd = false;
                        boolean redirDisc = false;
                        String promoPageId = null;
                        // The else-if chain gives each element one kind. The first match wins, in
                        // this order: pages, sections, categories, subcategories, products, a true
                        // redirect flag, url, promoPageId; later keys are ignored.
                        if (jsonObject.has("pages")) {
                            JSONArray children = jsonObject.getJSONArray("pages");
                            int length = children.length();
                            // Every child writes the same keys into one map, so each key ends with
                            // the value from the last child that has it; pages [{title: A},
                            // {title: B}] leaves title B.
                            for (int j = 0; j < length; j++) {
                                JSONObject child = children.getJSONObject(j);
                                if (child.has("sliderId")) {
                                    itemPages.put("sliderId", child.get("sliderId").toString());
                                }
                                if (child.has("title")) {
                                    itemPages.put("title", child.get("title").toString());
                                }
                                if (child.has("content")) {
                                    itemPages.put("content", child.get("content").toString());
                                }
                            }
                        } else if (jsonObject.has("sections")) {
                            JSONArray children = jsonObject.getJSONArray("sections");
                            int length = children.length();
                            for (int j = 0; j < length; j++) {
                                JSONObject child = children.getJSONObject(j);
                                if (child.has("id")) {
                                    itemSections.put("id", child.get("id").toString());
                                }
                                if (child.has("name")) {
                                    // Section names go through capitalizeFirst, as the category
                                    // and subcategory names below do.
                                    itemSections.put("name", AppUtilsKt.capitalizeFirst(child.get("name").toString()));
                                }
                                if (child.has("categoryLvl")) {
                                    itemSections.put("categoryLvl", child.get("categoryLvl").toString());
                                }
                                if (child.has("showProducts")) {
                                    itemSections.put("showProducts", child.get("showProducts").toString());
                                }
                            }
                        } else if (jsonObject.has("categories")) {
                            JSONArray children = jsonObject.getJSONArray("categories");
                            int length = children.length();
                            for (int j = 0; j < length; j++) {
                                JSONObject child = children.getJSONObject(j);
                                if (child.has("id")) {
                                    itemCategories.put("id", child.get("id").toString());
                                }
                                if (child.has("name")) {
                                    itemCategories.put("name", AppUtilsKt.capitalizeFirst(child.get("name").toString()));
                                }
                                if (child.has("categoryLvl")) {
                                    itemCategories.put("categoryLvl", child.get("categoryLvl").toString());
                                }
                                if (child.has("showProducts")) {
                                    itemCategories.put("showProducts", child.get("showProducts").toString());
                                }
                            }
                        } else if (jsonObject.has("subcategories")) {
                            JSONArray children = jsonObject.getJSONArray("subcategories");
                            int length = children.length();
                            for (int j = 0; j < length; j++) {
                                JSONObject child = children.getJSONObject(j);
                                if (child.has("id")) {
                                    itemSubcategories.put("id", child.get("id").toString());
                                }
                                if (child.has("name")) {
                                    itemSubcategories.put("name", AppUtilsKt.capitalizeFirst(child.get("name").toString()));
                                }
                                if (child.has("categoryLvl")) {
                                    itemSubcategories.put("categoryLvl", child.get("categoryLvl").toString());
                                }
                                if (child.has("showProducts")) {
                                    itemSubcategories.put("showProducts", child.get("showProducts").toString());
                                }
                            }
                        } else if (jsonObject.has("products")) {
                            JSONArray children = jsonObject.getJSONArray("products");
                            // A product request is made only for exactly one product. Zero or
                            // several products leave itemProducts empty and send nothing.
                            if (children.length() == 1) {
                                JSONObject child = children.getJSONObject(0);
                                if (child.has("id")) {
                                    itemProducts.put("id", child.get("id").toString());
                                    // The URL carries the product id, the current location and the
                                    // user's token. The stored drugstore id is appended only when
                                    // one is saved.
                                    String productUrl = "https://api.shop.example/v2/product-with-rare/"
                                            + (String) itemProducts.get("id") + "?location=" + AppConstants.location + "&token="
                                            + AppUtilsKt.getTokenId(fragment.getBaseActivity());
                                    if (AppUtilsKt.hasDrugstoreId(fragment.getContext())) {
                                        productUrl = productUrl + "&drugstoreId=" + AppUtilsKt.getPrefString(fragment.getContext(), "drugstore_id");
                                    }
                                    RequestQueue requestQueue = fragment.queue;
                                    if (requestQueue == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                                        throw null;
                                    }
                                    // Method 0 is GET in Volley. Success goes to
                                    // MultiCallbackHandler with code 21 and the itemProducts map;
                                    // failure comes back to this class with kind 6, which hides
                                    // the loader and may show the error screen.
                                    Request urlStringRequest = new UrlStringRequest(0, productUrl, new MultiCallbackHandler(fragment, 21, itemProducts), new HomeResponseListener(fragment, 6));
                                    // 30-second timeout, no retries and a backoff multiplier of 1,
                                    // so a slow product reply fails once and is not sent again.
                                    urlStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                                    // The tag main lets every request tagged this way be cancelled
                                    // together through the queue's cancelAll.
                                    urlStringRequest.setTag("main");
                                    requestQueue.add(urlStringRequest);
                                }
                            }
                        } else if (jsonObject.has("redirectProducts") && jsonObject.getBoolean("redirectProducts")) {
                            redirProd = jsonObject.getBoolean("redirectProducts");
                        } else if (jsonObject.has("redirectDiscountKits") && jsonObject.getBoolean("redirectDiscountKits")) {
                            redirDisc = jsonObject.getBoolean("redirectDiscountKits");
                        } else if (jsonObject.has("url")) {
                            url = jsonObject.getString("url");
                        } else if (jsonObject.has("promoPageId")) {
                            promoPageId = AppUtilsKt.optStringOrNull(jsonObject, "promoPageId");
                        }
                        // These six fields are required: getInt and getString throw when any of
                        // them is missing, which ends the loop in the catch. Only erid may be
                        // absent or null, and either case gives null.
                        Integer id = jsonObject.getInt("id");
                        String title = jsonObject.getString("title");
                        String excerpt = jsonObject.getString("excerpt");
                        String backgroundColor = jsonObject.getString("backgroundColor");
                        String imagePath = jsonObject.getString("imagePath");
                        String imageFull = jsonObject.getString("imageFull");
                        String erid = !jsonObject.isNull("erid") ? jsonObject.getString("erid") : null;
                        // Each element becomes one slider item. Only the maps and fields of the
                        // chosen kind carry data; the others stay empty, null or false.
                        sliderItems.add(new ProductItem2(id, title, excerpt, backgroundColor, imagePath, imageFull, erid, itemPages, itemSections, itemCategories, itemSubcategories, itemProducts, url, redirProd, redirDisc, promoPageId));
                    }
                    if (!sliderItems.isEmpty()) {
                        // Taps on slider items go to a DispatchHandler built with code 23 on this
                        // fragment.
                        DispatchHandler dispatchHandler = new DispatchHandler(23, fragment);
                        Context context = fragment.getContext();
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(sliderItems, dispatchHandler, context);
                        ProfileBinding2 binding1 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding1);
                        RecyclerView recyclerView = (RecyclerView) binding1.sliderRecycler;
                        // Same horizontal, non-reversed layout as the two product groups.
                        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                        ProfileBinding2 binding2 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding2);
                        ((RecyclerView) binding2.sliderRecycler).setAdapter(multiTypeAdapter);
                        ProfileBinding2 binding3 = fragment.homeBinding;
                        Intrinsics.checkNotNull(binding3);
                        ((RecyclerView) binding3.sliderRecycler).setVisibility(0);
                    }
                    // Unlike the first product group, success here does not hide the loader; only
                    // the catch below does.
                    return;
                } catch (Exception e) {
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.i("AppError1", e.toString());
                    return;
                }
            }
        }
    }
}
