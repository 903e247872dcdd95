/*
 * Routes many unrelated asynchronous callbacks through one object: Volley string and JSON
 * responses and errors, Google and Huawei location task completions, and NestedScrollView scroll
 * events. The caller picks the behaviour with kind and supplies target and payload. Target is
 * usually the fragment that owns the request, or a location task; payload is the extra object that
 * case needs, such as a product listing, database, URL holder or search text. Each branch casts
 * both, so a kind paired with the wrong types fails with a ClassCastException when the callback
 * fires. Most response branches parse JSON into the owning fragment's lists, views or the static
 * AddToCartDialog fields, and hide the shared SessionManager loader on success and failure. The
 * two scroll branches show that loader and queue the next page request when the user reaches the
 * bottom, and set a busy flag on the fragment that their own check reads.
 */
package app.core;
import kotlin.text.StringsKt;
import app.model.Product;
import com.google.android.gms.tasks.Task;
import app.catalog.HomeResponseListener;
import unnamed.LoadingIndicator;

import app.helpers.AppUtilsKt;import unnamed.LoadingIndicator;

import app.database.CartDatabase;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DialogClickListener;
import unnamed.FavoriteDrugstoresFragment;
import app.account.VirtualCardFragment;
import app.list.SubcategoryAdapter;
import app.cart.ItemAdapter2;
import app.catalog.CartFragment4;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.DrugstoreListFragment2;
import app.catalog.HomeFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.PromocodeFragment;
import app.catalog.RareSubcatalogFragment;
import app.catalog.SearchFragment2;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import unnamed.ColorUtils;
import unnamed.AppConstants;
import app.ui.binding.CounterBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.RecyclerTextBinding;
import app.ui.binding.SearchBinding;
import app.cart.dialog.AddToCartDialog;
import app.dispatch2.DispatchHolder;
import unnamed.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.MultiViewAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import app.model.FavoriteItem;
import app.model.ModalBanner;
import app.model.NamedCode;
import app.model.NamedFlag;
import app.model.NamedOptions;
import app.model.NamedValue;
import app.model.OfferItem;
import app.model.ProductListing;
import app.model.ProductOffer;
import app.model.SearchOptions;
import unnamed.SearchTip;
import app.product.ErrorLogger;
import app.product.ProductFragment;
import app.cart.ResultListener;
import app.core.UrlBuilder;
import unnamed.GridSpacingDecoration;
import app.helpers.SessionManager;
import app.layout.CatalogBinding;

import com.obnerix.android.databinding.ActivityMainBinding;
import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.json_objects.EmailValidate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements five listener interfaces so one instance can be handed to Volley, a Play services or
 * Huawei task, or a scroll view. onResponse and onScrollChange branch on kind, while
 * onErrorResponse and both onComplete methods ignore kind entirely and only depend on the runtime
 * types of target and payload.
 */
public final class MultiCallbackHandler implements Response.Listener, OnCompleteListener, com.huawei.hmf.tasks.OnCompleteListener<Location>, NestedScrollView.OnScrollChangeListener, Response.ErrorListener {
    /**
     * Selects the branch in onResponse (18, 21, 23, 25, 26, anything else) and in onScrollChange
     * (22, anything else). A value not listed silently takes the default branch, which casts
     * target to ProductFragment in onResponse or PromocodeFragment in onScrollChange.
     */
    public final int kind;
    /**
     * Case-specific extra data, depending on the callback and kind: a FragmentManager for errors,
     * the DrugstoreListFragment2 for location results, a ProductListing, a LinkedHashMap, a
     * CartDatabase, the typed search text, a button view, a gift flag string or a UrlBuilder.
     */
    public final Object payload;
    /**
     * Object the result is applied to: the owning fragment in every branch except the two location
     * callbacks, where it is the location task whose result is read.
     */
    public final Object target;

    /**
     * Stores the three values without checking them; note the argument order is target, kind,
     * payload. A mismatch between kind and the object types only shows up later as a cast failure
     * inside the callback.
     */
    public MultiCallbackHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Assumes the handler was built with a BaseFragment target and its FragmentManager as
        // payload, whatever kind was given, because this method never looks at kind.
        BaseFragment f = (BaseFragment) target;
        FragmentManager m = (FragmentManager) payload;
        Log.i("AppError", error.toString());
        // The isAdded check keeps replaceFragment from running for a fragment that is no longer
        // attached, for example when the error arrives after the user has navigated away.
        if (f.isAdded()) {
            // Hands the same fragment back to replaceFragment with the stored manager; the null
            // tag and the value 12 are passed through unchanged.
            AppUtilsKt.replaceFragment(m, f, null, 12);
        }
    }

    @Override
    public final void onComplete(Task task) {
        Bundle savedState = DrugstoreListFragment2.savedStateBundle;
        // Success is judged on the task passed to this callback, while the location itself is read
        // from the task stored in target.
        Task locationTask = (Task) target;
        DrugstoreListFragment2 drugstoreList = (DrugstoreListFragment2) payload;
        // Throws when payload is null, before any coordinates are written.
        Intrinsics.checkNotNullParameter(drugstoreList, "this$0");
        // On failure, or when the task result is a null location, nothing is written and the
        // previously stored coordinates stay as they were.
        if (task.isSuccessful()) {
            Location location = (Location) locationTask.getResult();
            if (location != null) {
                // Coordinates go both to the fragment's own fields and to the static
                // StartChooseMain fields, so any code reading those statics sees the latest fix as
                // well.
                drugstoreList.userLatitude = location.getLatitude();
                drugstoreList.userLongitude = location.getLongitude();
                LoadingIndicator holder = StartChooseMain.progressHelper;
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }

    /**
     * Kind 20: the same lookup through the Huawei location task (DrugstoreListFragment2 without
     * Google services).
     */
    @Override
    public final void onComplete(com.huawei.hmf.tasks.Task<Location> task) {
        DrugstoreListFragment2 drugstoreList = (DrugstoreListFragment2) payload;
        // getResult is called on the target task only after the callback's task reports success;
        // otherwise the location is treated as null.
        Location location = task.isSuccessful() ? (Location) ((com.huawei.hmf.tasks.Task) target).getResult() : null;
        // Writes the same four values as the Google callback: the fragment's latitude and
        // longitude, then the static StartChooseMain coordinates.
        if (task.isSuccessful() && location != null) {
            drugstoreList.userLatitude = location.getLatitude();
            drugstoreList.userLongitude = location.getLongitude();
            StartChooseMain.latitude = location.getLatitude();
            StartChooseMain.longitude = location.getLongitude();
        }
    }

    @Override
    public final void onResponse(Object sub) {
        // Each case returns at its end, so exactly one branch runs per response. sub is a String
        // in cases 18, 21 and 23 and a JSONObject in 25, 26 and the default, so the Volley request
        // type paired with each kind must match these casts.
        switch (kind) {
            // Gift lookup for a CartFragment4 target: parses the gift offers returned for the
            // listing in payload and, when at least one exists, opens AddToCartDialog so the user
            // can pick one.
            case 18: {
                String responseText = (String) sub;
                CartFragment4 f3 = (CartFragment4) target;
                Intrinsics.checkNotNullParameter(f3, "this$0");
                ProductListing product = (ProductListing) payload;
                // The listing's image URL is used for both productImagePath and
                // productRlsImagePath below.
                String picPath = product.imageUrl;
                try {
                    FragmentActivity act = f3.requireActivity();
                    Intrinsics.checkNotNull(responseText);
                    // When handleApiError returns true nothing else in this branch runs, the
                    // loader hide included.
                    if (!AppUtilsKt.handleApiError(act, responseText, 1)) {
                        JSONArray data = new JSONArray(responseText);
                        ArrayList clusterList = new ArrayList();
                        // Dialog texts start as empty strings, so the dialog receives "" for any
                        // of the four keys that is absent or JSON null.
                        String gModTitle = "";
                        String gModText1 = "";
                        String gModText2 = gModText1;
                        String gPrice = "";
                        // Only the first array element is read. An empty array yields no gifts and
                        // therefore no dialog, only the loader hide.
                        if (data.length() != 0) {
                            JSONObject cluster2 = data.getJSONObject(0);
                            // Both has and isNull are checked because getString on a JSON null
                            // returns the text "null" rather than failing; the double guard keeps
                            // that word out of the dialog title and messages.
                            if (cluster2.has("modalGiftTitle") && !cluster2.isNull("modalGiftTitle")) {
                                String s = cluster2.getString("modalGiftTitle");
                                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                                gModTitle = s;
                            }
                            if (cluster2.has("modalGiftMessage1") && !cluster2.isNull("modalGiftMessage1")) {
                                String s = cluster2.getString("modalGiftMessage1");
                                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                                gModText1 = s;
                            }
                            if (cluster2.has("modalGiftMessage2") && !cluster2.isNull("modalGiftMessage2")) {
                                String s = cluster2.getString("modalGiftMessage2");
                                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                                gModText2 = s;
                            }
                            if (cluster2.has("giftPriceString") && !cluster2.isNull("giftPriceString")) {
                                String s = cluster2.getString("giftPriceString");
                                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                                gPrice = s;
                            }
                            // giftProducts is read without an isNull check, so a JSON null value
                            // there throws and the whole branch ends in the catch with the error
                            // toast.
                            if (cluster2.has("giftProducts")) {
                                JSONArray gGifts = cluster2.getJSONArray("giftProducts");
                                int j = gGifts.length();
                                // Every gift must carry each required key, such as drugstoreId,
                                // productName, price, maxQuantity and isRecepture. A single
                                // missing key aborts the whole parse and shows the toast instead
                                // of a partial gift list.
                                for (int i = 0; i < j; i++) {
                                    JSONObject gGift = gGifts.getJSONObject(i);
                                    int gDFMPrice = gGift.getInt("drugstoreId");
                                    String gDFMNames = gGift.getString("drugstoreAddress");
                                    Intrinsics.checkNotNullExpressionValue(gDFMNames, "getString(...)");
                                    int gPrice2 = gGift.getInt("productId");
                                    String gPricePack = gGift.getString("productName");
                                    Intrinsics.checkNotNullExpressionValue(gPricePack, "getString(...)");
                                    String gFirm = gGift.getString("productFirm");
                                    String gImage = gGift.getString("productImagePath");
                                    double gPrice2Price = gGift.getDouble("price");
                                    // isNull is also true for an absent key, so a gift with no
                                    // salePrice, label, labelColor or number still parses, and
                                    // those fields become null rather than 0 or the text "null".
                                    Double gPrice2Sale = !gGift.isNull("salePrice") ? Double.valueOf(gGift.getDouble("salePrice")) : null;
                                    int gQty = gGift.getInt("maxQuantity");
                                    String gLabel = !gGift.isNull("label") ? gGift.getString("label") : null;
                                    String gLabelCol = !gGift.isNull("labelColor") ? gGift.getString("labelColor") : null;
                                    Integer gGiftNo = !gGift.isNull("number") ? Integer.valueOf(gGift.getInt("number")) : null;
                                    boolean gTip = gGift.getBoolean("isRecepture");
                                    clusterList.add(new ProductOffer(gDFMPrice, gDFMNames, gPrice2, gPricePack, gFirm, gImage, gPrice2Price, gPrice2Sale, gQty, gLabel, gLabelCol, gGiftNo, gTip));
                                }
                            }
                        }
                        // The dialog opens only when at least one gift was parsed.
                        if (clusterList.size() != 0) {
                            // LinkedHashMap keeps the keys in the order they are put. Values are
                            // read from the listing's fields, and String.valueOf turns any null
                            // reference among them into the text "null".
                            Map<String, Object> outPrd_ = new LinkedHashMap<>();
                            outPrd_.put("drugstoreId", String.valueOf(product.quantity));
                            outPrd_.put("drugstoreAddress", product.address);
                            outPrd_.put("productId", String.valueOf(product.id));
                            outPrd_.put("productName", product.title);
                            outPrd_.put("productFirm", product.firm);
                            outPrd_.put("productImagePath", String.valueOf(picPath));
                            outPrd_.put("productRlsImagePath", String.valueOf(picPath));
                            outPrd_.put("price", String.valueOf(product.price));
                            // cardTitle is always sent as an empty string.
                            outPrd_.put("cardTitle", "");
                            outPrd_.put("salePrice", product.sku);
                            outPrd_.put("maxQuantity", String.valueOf(product.sales));
                            outPrd_.put("saleNumber", String.valueOf(product.rank));
                            outPrd_.put("saleLabel", product.saleLabel);
                            outPrd_.put("saleTitle", product.saleTitle);
                            outPrd_.put("expiry", String.valueOf(product.caption));
                            outPrd_.put("label", product.label);
                            outPrd_.put("labelColor", product.labelColor);
                            outPrd_.put("labelKit", product.labelKit);
                            outPrd_.put("labelKitColor", product.labelKitColor);
                            outPrd_.put("isRecepture", String.valueOf(product.stock));
                            outPrd_.put("mainOrder", String.valueOf(product.sequence));
                            // The listing's gift field, as text, becomes the dialog mode.
                            String products2_ = String.valueOf(product.gift);
                            // The dialog takes its data from static fields shared by every
                            // AddToCartDialog instance, so all the assignments below must come
                            // after construction and before show.
                            AddToCartDialog gModal = new AddToCartDialog(f3);
                            AddToCartDialog.dialogMode = products2_;
                            AddToCartDialog.productData = outPrd_;
                            AddToCartDialog.productList = clusterList;
                            AddToCartDialog.titleText = gModTitle;
                            AddToCartDialog.subtitleText = gModText1;
                            AddToCartDialog.noteText = gModText2;
                            AddToCartDialog.formatSuffix = gPrice;
                            AddToCartDialog.multipleItems = false;
                            // Shown through the activity's fragment manager with the tag "Choose
                            // Gift", not through the fragment's child manager.
                            gModal.show(f3.requireActivity().getSupportFragmentManager(), "Choose Gift");
                        }
                        String cCb = MainActivity.currentSection;
                        // Loader is hidden on the success path whether or not the dialog was
                        // shown.
                        SessionManager.getLoader().hide();
                    }
                } catch (Exception eProx) {
                    Log.i("AppError", eProx.toString());
                    String cCb2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (f3.getActivity() != null) {
                        Context ctx = f3.requireContext();
                        // Toast duration 1 is Toast.LENGTH_LONG; the text comes from a string
                        // resource id.
                        Toast.makeText(ctx, 2131886324, 1).show();
                    }
                }
                return;
            }
            // Fills the map passed as payload from the first stock of the first result. The map is
            // changed in place, so the HomeFragment that passed it sees the new values without any
            // further call.
            case 21: {
                String fPrd = (String) sub;
                BaseFragment fMA = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fMA, "this$0");
                Map product2 = (LinkedHashMap) payload;
                try {
                    FragmentActivity act2 = fMA.requireActivity();
                    if (!AppUtilsKt.handleApiError(act2, fPrd.toString(), 1)) {
                        JSONArray dataArray = new JSONArray(fPrd);
                        // An empty array leaves the map untouched. A first element with no stocks
                        // array, or with an empty one, throws and goes to the catch.
                        if (dataArray.length() != 0) {
                            JSONObject stockWrapper = dataArray.getJSONObject(0).getJSONArray("stocks").getJSONObject(0);
                            String dataField = stockWrapper.getString("productId");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            // Map keys differ from the JSON keys for three fields (firm,
                            // productPrice, productrLsImagePath), so readers of the map must use
                            // exactly these map key spellings.
                            product2.put("productId", dataField);
                            dataField = stockWrapper.getString("productName");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            product2.put("productName", dataField);
                            dataField = stockWrapper.getString("productFirm");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            product2.put("firm", dataField);
                            dataField = stockWrapper.getString("price");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            product2.put("productPrice", dataField);
                            dataField = stockWrapper.getString("productImagePath");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            product2.put("productImagePath", dataField);
                            dataField = stockWrapper.getString("productRlsImagePath");
                            Intrinsics.checkNotNullExpressionValue(dataField, "getString(...)");
                            product2.put("productrLsImagePath", dataField);
                        }
                    }
                } catch (Exception eMA) {
                    String cCb3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.i("AppError7", eMA.toString());
                    if (fMA.isAdded()) {
                        AppUtilsKt.replaceFragment(fMA.getParentFragmentManager(), new HomeFragment(), null, 12);
                    }
                }
                return;
            }
            // Stores every modal banner from the response in CartDatabase, records the load time,
            // hides the loader and then calls showModalBanners.
            case 23: {
                String bannFullList2 = (String) sub;
                BaseFragment bannCaller = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(bannCaller, "this$0");
                CartDatabase dbc3 = (CartDatabase) payload;
                try {
                    FragmentActivity act3 = bannCaller.requireActivity();
                    Intrinsics.checkNotNull(bannFullList2);
                    if (!AppUtilsKt.handleApiError(act3, bannFullList2, 1)) {
                        JSONArray bannerList2 = new JSONArray(bannFullList2);
                        // Banners are added one by one inside the loop, so an exception on banner
                        // n leaves banners 0 to n-1 already stored and skips the load-time write.
                        int bannQty3 = bannerList2.length();
                        for (int i3 = 0; i3 < bannQty3; i3++) {
                            JSONObject bannInfo2 = bannerList2.getJSONObject(i3);
                            // Three ID lists per banner, filled from dfmIdsPage, dfmIdsSearch and
                            // places. A missing key leaves its list empty rather than null.
                            ArrayList bannErids2 = new ArrayList();
                            ArrayList bannErids4 = new ArrayList();
                            ArrayList bannDgErids2 = new ArrayList();
                            if (bannInfo2.has("dfmIdsPage")) {
                                JSONArray bDfmIds2 = bannInfo2.getJSONArray("dfmIdsPage");
                                int bDfmIdsN2 = bDfmIds2.length();
                                for (int i4 = 0; i4 < bDfmIdsN2; i4++) {
                                    bannErids2.add(Integer.valueOf(bDfmIds2.getInt(i4)));
                                }
                            }
                            if (bannInfo2.has("dfmIdsSearch")) {
                                JSONArray bDfmIds2 = bannInfo2.getJSONArray("dfmIdsSearch");
                                int bDfmIdsN2 = bDfmIds2.length();
                                for (int i4 = 0; i4 < bDfmIdsN2; i4++) {
                                    bannErids4.add(Integer.valueOf(bDfmIds2.getInt(i4)));
                                }
                            }
                            if (bannInfo2.has("places")) {
                                JSONArray bDfmIds2 = bannInfo2.getJSONArray("places");
                                int bDfmIdsN2 = bDfmIds2.length();
                                for (int i4 = 0; i4 < bDfmIdsN2; i4++) {
                                    bannDgErids2.add(Integer.valueOf(bDfmIds2.getInt(i4)));
                                }
                            }
                            // id, linkType and the three booleans use get methods that throw when
                            // the key is absent, while the text fields go through optStringOrNull
                            // and may end up null.
                            dbc3.addBanner(new ModalBanner(bannInfo2.getInt("id"), AppUtilsKt.optStringOrNull(bannInfo2, "title"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "context"), AppUtilsKt.optStringOrNull(bannInfo2, "buttonText"),
                                    bannInfo2.getInt("linkType"), AppUtilsKt.optStringOrNull(bannInfo2, "linkDfm"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "linkCategory"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "promoPageId"), AppUtilsKt.optStringOrNull(bannInfo2, "url"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "image"), AppUtilsKt.optStringOrNull(bannInfo2, "erid"),
                                    bannErids2, bannErids4, bannInfo2.getBoolean("redirectProducts"),
                                    bannInfo2.getBoolean("redirectDiscountKits"), bannInfo2.getBoolean("showProducts"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "categoryName"),
                                    AppUtilsKt.optStringOrNull(bannInfo2, "categoryLvl"), bannDgErids2));
                        }
                        // Load time is stored as whole seconds in text form; for example 12345678
                        // ms becomes "12345" because the long division drops the remainder.
                        String tLoadStr = String.valueOf(System.currentTimeMillis() / 1000);
                        AppUtilsKt.saveSetting(bannCaller.requireContext(), "modalBannerLoadTime", tLoadStr);
                        String cCb5 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        Context ctx5 = bannCaller.requireContext();
                        FragmentManager mger5 = bannCaller.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(mger5, "getSupportFragmentManager(...)");
                        // Display happens only after every banner was stored and the time saved,
                        // passing the activity's fragment manager, 1 and a fresh empty list.
                        AppUtilsKt.showModalBanners(ctx5, mger5, 1, new ArrayList());
                    }
                } catch (Exception bannExcept) {
                    // A failure logs, hides the loader and skips both the time write and the
                    // banner display.
                    Log.i("AppError21", bannExcept.toString());
                    String cCb6 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                }
                return;
            }
            // Rebuilds the four suggestion lists of SearchFragment2 (tips, products, categories,
            // brands) from the response for the text in payload, then shows or hides each section,
            // its divider and the activity-wide empty view.
            case 25: {
                JSONObject searchResponse = (JSONObject) sub;
                SearchFragment2 search = (SearchFragment2) target;
                Intrinsics.checkNotNullParameter(search, "this$0");
                String pName3 = (String) payload;
                Intrinsics.checkNotNullParameter(pName3, "$newText");
                try {
                    FragmentActivity act5 = search.requireActivity();
                    Intrinsics.checkNotNull(searchResponse);
                    // Here a true result from handleApiError exits the method at once, skipping
                    // the loader hide, the adapter refreshes and the empty view.
                    if (AppUtilsKt.handleApiError(act5, searchResponse, 0)) {
                        return;
                    }
                    // length counts the keys of the JSON object. An empty object skips all list
                    // rebuilding, yet tipsAdapter and the visibility checks below still run
                    // against whatever the lists already hold.
                    int m2promoQty6 = searchResponse.length();
                    ArrayList cwV2brands3 = search.brands;
                    ArrayList cwV2cats3 = search.categories;
                    ArrayList cwV2prods3 = search.products;
                    ArrayList mTips2prod2 = search.tips;
                    if (m2promoQty6 != 0) {
                        // Tips are cleared first so matching history entries are placed ahead of
                        // the server tips.
                        mTips2prod2.clear();
                        Context ctx10 = search.requireContext();
                        // Search history is read from a new CartDatabase on every response.
                        ArrayList queryList2 = new CartDatabase(ctx10).getSearchHistory();
                        int qdbc = queryList2.size();
                        for (int iVar4 = 0; iVar4 < qdbc; iVar4++) {
                            String sPrd10 = ((SearchTip) queryList2.get(iVar4)).text;
                            Intrinsics.checkNotNull(sPrd10);
                            // A history entry is kept only when it starts with the typed text,
                            // ignoring case: indexOf with ignoreCase true must return 0, so for
                            // "asp" the entry "Aspirin" matches and "baby aspirin" does not.
                            if (StringsKt.indexOf(sPrd10, pName3, 0, true) == 0) {
                                String sId30 = String.valueOf(((SearchTip) queryList2.get(iVar4)).text);
                                // An empty id and flag true mark a history entry; server tips
                                // below carry their own id and false.
                                mTips2prod2.add(new NamedFlag("", sId30, true));
                            }
                        }
                        if (searchResponse.has("tips")) {
                            // The value is turned into text and parsed again as an array, so a
                            // tips value that is not an array throws and goes to the catch.
                            String m2promoStr6 = searchResponse.get("tips").toString();
                            JSONArray m2promoTips = new JSONArray(m2promoStr6);
                            int m2promoQty7 = m2promoTips.length();
                            for (int iVar5 = 0; iVar5 < m2promoQty7; iVar5++) {
                                JSONObject m2promoTipsEl = m2promoTips.getJSONObject(iVar5);
                                String tId2 = m2promoTipsEl.getString("id");
                                Intrinsics.checkNotNullExpressionValue(tId2, "getString(...)");
                                String tText2 = m2promoTipsEl.getString("name");
                                Intrinsics.checkNotNullExpressionValue(tText2, "getString(...)");
                                tText2 = AppUtilsKt.capitalizeFirst(tText2);
                                mTips2prod2.add(new NamedFlag(tId2, tText2, false));
                            }
                        }
                        // Products are cleared even when the response has no products key, so old
                        // results never survive a new response.
                        cwV2prods3.clear();
                        if (searchResponse.has("products")) {
                            String m2promoStr6 = searchResponse.get("products").toString();
                            JSONArray m2promoProds = new JSONArray(m2promoStr6);
                            int m2promoQty7 = m2promoProds.length();
                            for (int iVar5 = 0; iVar5 < m2promoQty7; iVar5++) {
                                JSONObject m2promoTipsEl = m2promoProds.getJSONObject(iVar5);
                                String pId2 = m2promoTipsEl.getString("id");
                                Intrinsics.checkNotNullExpressionValue(pId2, "getString(...)");
                                String pText2 = m2promoTipsEl.getString("productName");
                                Intrinsics.checkNotNullExpressionValue(pText2, "getString(...)");
                                pText2 = AppUtilsKt.capitalizeFirst(pText2);
                                // A JSON null imagePath becomes null instead of the text "null".
                                String pLabel2 = !m2promoTipsEl.isNull("imagePath") ?
                                        m2promoTipsEl.getString("imagePath") : null;
                                cwV2prods3.add(new NamedValue(pId2, pText2, pLabel2));
                            }
                            // Each section is visible only when its list is non-empty, and its
                            // divider only when a section above it has entries; for example
                            // products with no tips shows the products section without its
                            // divider.
                            if (cwV2prods3.size() > 0) {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.productsLayout).setVisibility(0);
                                if (mTips2prod2.size() == 0) {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.productsDivider).setVisibility(8);
                                } else {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.productsDivider).setVisibility(0);
                                }
                            } else {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.productsLayout).setVisibility(8);
                            }
                        } else {
                            SearchBinding binding = search.binding;
                            Intrinsics.checkNotNull(binding);
                            ((LinearLayoutCompat) binding.productsLayout).setVisibility(8);
                        }
                        // The adapters are Kotlin lateinit properties; an unset adapter throws
                        // UninitializedPropertyAccessException, which the catch below handles like
                        // a parse failure.
                        SubcategoryAdapter prodAdapter2 = search.productsAdapter;
                        if (prodAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        prodAdapter2.notifyDataSetChanged();
                        cwV2cats3.size();
                        cwV2cats3.clear();
                        if (searchResponse.has("categories")) {
                            String m2promoStr6 = searchResponse.get("categories").toString();
                            JSONArray m2promoCats = new JSONArray(m2promoStr6);
                            int m2promoQty7 = m2promoCats.length();
                            for (int iVar5 = 0; iVar5 < m2promoQty7; iVar5++) {
                                JSONObject m2promoTipsEl = m2promoCats.getJSONObject(iVar5);
                                String cId2 = m2promoTipsEl.getString("id");
                                Intrinsics.checkNotNullExpressionValue(cId2, "getString(...)");
                                String cText2 = m2promoTipsEl.getString("name");
                                Intrinsics.checkNotNullExpressionValue(cText2, "getString(...)");
                                cText2 = AppUtilsKt.capitalizeFirst(cText2);
                                boolean cProds2 = m2promoTipsEl.getBoolean("showProducts");
                                boolean cBrands2 = m2promoTipsEl.getBoolean("showBrands");
                                boolean cVisual2 = m2promoTipsEl.getBoolean("visualMenu");
                                String cLevel2 = m2promoTipsEl.getString("categoryLvl");
                                Intrinsics.checkNotNullExpressionValue(cLevel2, "getString(...)");
                                cwV2cats3.add(new NamedOptions(cId2, cText2, cProds2, cBrands2, cVisual2, cLevel2));
                            }
                            if (cwV2cats3.size() > 0) {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.categoriesLayout).setVisibility(0);
                                // The categories divider needs tips or products above it.
                                if (mTips2prod2.size() == 0 && cwV2prods3.size() == 0) {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.categoriesDivider).setVisibility(8);
                                } else {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.categoriesDivider).setVisibility(0);
                                }
                            } else {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.categoriesLayout).setVisibility(8);
                            }
                        } else {
                            SearchBinding binding = search.binding;
                            Intrinsics.checkNotNull(binding);
                            ((LinearLayoutCompat) binding.categoriesLayout).setVisibility(8);
                        }
                        SubcategoryAdapter catAdapter2 = search.categoriesAdapter;
                        if (catAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
                            throw null;
                        }
                        catAdapter2.notifyDataSetChanged();
                        cwV2brands3.clear();
                        if (searchResponse.has("brands")) {
                            String m2promoStr6 = searchResponse.get("brands").toString();
                            JSONArray m2promoBrs = new JSONArray(m2promoStr6);
                            int m2promoQty7 = m2promoBrs.length();
                            for (int iVar5 = 0; iVar5 < m2promoQty7; iVar5++) {
                                JSONObject m2promoTipsEl = m2promoBrs.getJSONObject(iVar5);
                                String bId2 = m2promoTipsEl.getString("id");
                                Intrinsics.checkNotNullExpressionValue(bId2, "getString(...)");
                                String bText2 = m2promoTipsEl.getString("brandName");
                                Intrinsics.checkNotNullExpressionValue(bText2, "getString(...)");
                                bText2 = AppUtilsKt.capitalizeFirst(bText2);
                                String bLabel2 = !m2promoTipsEl.isNull("imagePath") ?
                                        m2promoTipsEl.getString("imagePath") : null;
                                cwV2brands3.add(new NamedCode(bId2, bText2, bLabel2));
                            }
                            if (cwV2brands3.size() > 0) {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.brandsLayout).setVisibility(0);
                                // The brands divider needs entries in at least one of tips,
                                // products or categories.
                                if (mTips2prod2.size() == 0 && cwV2prods3.size() == 0 && cwV2cats3.size() == 0) {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.brandsDivider).setVisibility(8);
                                } else {
                                    SearchBinding binding2 = search.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((View) binding2.brandsDivider).setVisibility(0);
                                }
                            } else {
                                SearchBinding binding = search.binding;
                                Intrinsics.checkNotNull(binding);
                                ((LinearLayoutCompat) binding.brandsLayout).setVisibility(8);
                            }
                        } else {
                            SearchBinding binding = search.binding;
                            Intrinsics.checkNotNull(binding);
                            ((LinearLayoutCompat) binding.brandsLayout).setVisibility(8);
                        }
                        SubcategoryAdapter brandAdapter2 = search.brandsAdapter;
                        if (brandAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brandsAdapter");
                            throw null;
                        }
                        brandAdapter2.notifyDataSetChanged();
                    }
                    // tipsAdapter is refreshed even for an empty response, because this step sits
                    // outside the non-empty block.
                    SubcategoryAdapter tipAdapter = search.tipsAdapter;
                    if (tipAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tipsAdapter");
                        throw null;
                    }
                    tipAdapter.notifyDataSetChanged();
                    // Tips list uses GONE (8) when empty and VISIBLE (0) otherwise, like every
                    // setVisibility call in this branch.
                    if (mTips2prod2.size() == 0) {
                        SearchBinding binding6 = search.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((RecyclerView) binding6.tipsList).setVisibility(8);
                    } else {
                        SearchBinding binding2 = search.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((RecyclerView) binding2.tipsList).setVisibility(0);
                    }
                    // The empty view appears only when all four lists are empty, for instance a
                    // response with no tips, no history match and empty product, category and
                    // brand arrays.
                    if (mTips2prod2.size() == 0 && cwV2prods3.size() == 0 && cwV2cats3.size() == 0 && cwV2brands3.size() == 0) {
                        ActivityMainBinding activityBinding14 = search.bindingActivity;
                        if (activityBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                            throw null;
                        }
                        activityBinding14.emptyView.setVisibility(0);
                    } else {
                        ActivityMainBinding activityBinding15 = search.bindingActivity;
                        if (activityBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                            throw null;
                        }
                        activityBinding15.emptyView.setVisibility(8);
                    }
                    String cCb15 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                } catch (Exception m2promoExcept) {
                    // Failures from parsing, a cast, a null binding or an unset adapter all end
                    // here and hide the loader.
                    Log.i("AppError", m2promoExcept.toString());
                    String cCb16 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // When parsing fails, the screen goes back to the default fragment, but only
                    // if that fragment is not already added.
                    if (!MainActivity.defaultFragment.isAdded()) {
                        AppUtilsKt.replaceFragment(search.getParentFragmentManager(), MainActivity.defaultFragment, "Search suggestions", 8);
                    }
                }
                return;
            }
            // Handles the e-mail validation reply for VirtualCardFragment: re-enables the button
            // view passed as payload and shows the server message.
            case 26: {
                JSONObject emailResponse = (JSONObject) sub;
                BaseFragment f5 = (VirtualCardFragment) target;
                Intrinsics.checkNotNullParameter(f5, "this$0");
                View emailButton2 = (ConstraintLayout) payload;
                try {
                    FragmentActivity act6 = f5.requireActivity();
                    Intrinsics.checkNotNull(emailResponse);
                    // The button is re-enabled only on this path; when handleApiError returns true
                    // or an exception occurs it stays disabled if the caller disabled it.
                    if (!AppUtilsKt.handleApiError(act6, emailResponse, 0)) {
                        emailButton2.setClickable(true);
                        emailButton2.setEnabled(true);
                        if (emailResponse.length() != 0) {
                            // Gson maps the whole JSON object onto EmailValidate; an empty object
                            // skips both the mapping and the toast.
                            EmailValidate emailResult2 = new com.google.gson.Gson()
                                    .fromJson(emailResponse.toString(), EmailValidate.class);
                            // Both outcomes show the same long toast with the server message;
                            // status only picks which branch does it.
                            if (emailResult2.getStatus()) {
                                Context emailCtx2 = f5.getContext();
                                Toast.makeText(emailCtx2, emailResult2.getMessage(), 1).show();
                            } else {
                                Context emailCtx3 = f5.getContext();
                                Toast.makeText(emailCtx3, emailResult2.getMessage(), 1).show();
                            }
                        }
                    }
                } catch (Exception emailExcept) {
                    // Failures are only logged, and this branch never hides the loader.
                    Log.i("AppError16", emailExcept.toString());
                }
                return;
            }
            default: {
                // Any other kind fills the gift block of a ProductFragment target. payload "1"
                // sends the message to the main message view; any other value sends it to the gift
                // layout's own message view.
                JSONObject giftResponse = (JSONObject) sub;
                String currentProductId = ProductFragment.productId;
                ProductFragment product3Caller = (ProductFragment) target;
                Intrinsics.checkNotNullParameter(product3Caller, "this$0");
                final String product3Gift = (String) payload;
                try {
                    FragmentActivity act8 = product3Caller.requireActivity();
                    Intrinsics.checkNotNull(giftResponse);
                    // status must equal Boolean.TRUE, so a text "true" or the number 1 does not
                    // count, and a missing status key throws into the catch. The loader is hidden
                    // afterwards in every non-exception case.
                    if (!AppUtilsKt.handleApiError(act8, giftResponse, 0)
                            && Intrinsics.areEqual(giftResponse.get("status"), Boolean.TRUE)) {
                        MainScreenBinding2 binding8 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding8);
                        TextView message8 = binding8.messageView;
                        MainScreenBinding2 binding22 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding22);
                        TextView title8 = (TextView) binding22.giftLayout.titleView;
                        MainScreenBinding2 binding3 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        TextView altMessage8 = (TextView) binding3.giftLayout.messageView;
                        MainScreenBinding2 binding4 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding4);
                        TextView note8 = (TextView) binding4.giftLayout.noteView;
                        MainScreenBinding2 binding5 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding5);
                        CatalogBinding shortTable8 = (CatalogBinding) binding5.giftLayout.productCard;
                        TextView oldPrice8 = (TextView) shortTable8.salePriceView;
                        TextView shortDrugstore8 = (TextView) shortTable8.priceView;
                        MainScreenBinding2 binding6 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding6);
                        RecyclerView productsList8 = (RecyclerView) binding6.giftLayout.productsList;
                        // The gift price text defaults to "" and is passed to formatGiftText for
                        // both title and message.
                        String gPrice8 = "";
                        if (giftResponse.has("giftPriceString") && !giftResponse.isNull("giftPriceString")) {
                            String s = giftResponse.getString("giftPriceString");
                            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                            gPrice8 = s;
                        }
                        if (giftResponse.has("title") && !giftResponse.isNull("title")) {
                            String titleValue8 = giftResponse.getString("title");
                            // Title and note are shown only when non-empty; this code never hides
                            // them, so a view made visible earlier stays visible.
                            if (!Intrinsics.areEqual(titleValue8, "")) {
                                Intrinsics.checkNotNull(titleValue8);
                                title8.setText(AppUtilsKt.formatGiftText(product3Caller.requireContext(), titleValue8, gPrice8));
                                title8.setVisibility(0);
                            }
                        }
                        if (giftResponse.has("message") && !giftResponse.isNull("message")) {
                            String messageValue8 = giftResponse.getString("message");
                            Intrinsics.checkNotNull(messageValue8);
                            // The message is formatted before its empty check, and is only placed
                            // in a view when non-empty.
                            SpannableString messageText8 = AppUtilsKt.formatGiftText(product3Caller.requireContext(), messageValue8, gPrice8);
                            if (!messageValue8.equals("")) {
                                if (product3Gift.equals("1")) {
                                    message8.setText(messageText8);
                                    message8.setVisibility(0);
                                } else {
                                    altMessage8.setText(messageText8);
                                    altMessage8.setVisibility(0);
                                }
                            }
                        }
                        if (giftResponse.has("note") && !giftResponse.isNull("note")) {
                            String noteValue8 = giftResponse.getString("note");
                            if (!Intrinsics.areEqual(noteValue8, "")) {
                                note8.setText(noteValue8);
                                note8.setVisibility(0);
                            }
                        }
                        ArrayList modalList8 = new ArrayList();
                        if (giftResponse.has("products")) {
                            JSONArray gifts8 = giftResponse.getJSONArray("products");
                            int j8 = gifts8.length();
                            int i = 0;
                            // i is incremented before giftNumber8 is built, so gift numbers are
                            // 1-based: the first gift gets "1" and the third "3".
                            while (i < j8) {
                                JSONObject gift8 = gifts8.getJSONObject(i);
                                // Every gift must have id, price, salePrice, productName,
                                // imagePath, label and labelColor, or the whole gift block fails
                                // into the catch.
                                Integer gId8 = gift8.getInt("id");
                                // Every field here uses getString, so a JSON null price or label
                                // arrives as the text "null", which the single-gift display below
                                // filters out.
                                String gPriceValue8 = gift8.getString("price");
                                String gPrice28 = gift8.getString("salePrice");
                                String gTitle8 = gift8.getString("productName");
                                String gImage8 = gift8.getString("imagePath");
                                String gLabel8 = gift8.getString("label");
                                String gLabelCol8 = gift8.getString("labelColor");
                                i++;
                                String giftNumber8 = String.valueOf(i);
                                modalList8.add(new OfferItem(gId8, gPriceValue8, gPrice28, gTitle8, gImage8, gLabel8, gLabelCol8, giftNumber8));
                            }
                        }
                        // Two or more gifts fill a horizontal list; exactly one fills the static
                        // product card; none shows only the gift layout itself.
                        if (modalList8.size() > 1) {
                            // Clicks on list items are dispatched through a DispatchHolder bound
                            // to this fragment.
                            DispatchHolder dispatchHolder8 = new DispatchHolder(9, product3Caller);
                            Context ctx8 = product3Caller.requireContext();
                            ItemAdapter2 modalAdapter8 = new ItemAdapter2(modalList8, (Object) dispatchHolder8, ctx8, 1);
                            product3Caller.requireContext();
                            productsList8.setLayoutManager(new LinearLayoutManager(product3Caller.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                            productsList8.setAdapter(modalAdapter8);
                            // Spacing in pixels comes from a dimension resource and is passed with
                            // 2 to GridSpacingDecoration.
                            int gSpace8 = product3Caller.getResources().getDimensionPixelSize(2131100454);
                            productsList8.addItemDecoration(new GridSpacingDecoration(gSpace8, 2));
                            productsList8.setVisibility(0);
                        } else if (modalList8.size() == 1) {
                            OfferItem m2Modal = (OfferItem) modalList8.get(0);
                            String giftImg8Pic = m2Modal.imagePath;
                            // Each field is checked against null, the text "null" and "" before
                            // use, matching how getString renders a JSON null.
                            if (giftImg8Pic != null && !giftImg8Pic.equals("null") && !giftImg8Pic.equals("")) {
                                Context ctx8 = product3Caller.requireContext();
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                        .with(ctx8).load(giftImg8Pic).centerCrop()).dontAnimate()).into((AppCompatImageView) shortTable8.image);
                            }
                            String gtitle2 = m2Modal.productName;
                            if (gtitle2 != null && !gtitle2.equals("null") && !gtitle2.equals("")) {
                                ((TextView) shortTable8.nameView).setText(gtitle2);
                            }
                            String gPriceValue8 = m2Modal.price;
                            if (gPriceValue8 != null && !gPriceValue8.equals("null") && !gPriceValue8.equals("")) {
                                // The price is shown with the prefix "от " before the value
                                // formatted by formatPrice.
                                String giftPrice8 = "от " + AppUtilsKt.formatPrice(gPriceValue8, true);
                                shortDrugstore8.setText(giftPrice8);
                                String gPrice28 = m2Modal.salePrice;
                                // With a sale price, the sale value goes into the sale price view,
                                // while the prefixed price is redrawn struck through, at 75% size
                                // and in another colour. Each span covers the whole text, for "от
                                // 120" indices 0 to 6, with flag 33,
                                // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                                if (gPrice28 != null && !gPrice28.equals("null") && !gPrice28.equals("")) {
                                    oldPrice8.setText(AppUtilsKt.formatPrice(gPrice28, true));
                                    oldPrice8.setTextColor(ColorUtils.getColor(product3Caller.requireContext(), 2131034198));
                                    SpannableString priceText8 = new SpannableString(giftPrice8);
                                    priceText8.setSpan(new StrikethroughSpan(), 0, giftPrice8.length(), 33);
                                    priceText8.setSpan(new RelativeSizeSpan(0.75F), 0, giftPrice8.length(), 33);
                                    int priceCol8 = ColorUtils.getColor(product3Caller.requireContext(), 2131034196);
                                    priceText8.setSpan(new ForegroundColorSpan(priceCol8), 0, giftPrice8.length(), 33);
                                    shortDrugstore8.setText(priceText8);
                                }
                            }
                            // The label badge is shown only with non-empty text and set to GONE
                            // otherwise.
                            TextView shortCounter8 = ((CounterBinding) shortTable8.labelBinding).labelView;
                            String gCounter8 = m2Modal.label;
                            if (gCounter8 != null && !gCounter8.equals("null") && !gCounter8.equals("")) {
                                shortCounter8.setVisibility(0);
                                shortCounter8.setText(gCounter8);
                            } else {
                                shortCounter8.setVisibility(8);
                            }
                            String counterBg = m2Modal.labelColor;
                            if (counterBg != null && !counterBg.equals("null") && !counterBg.equals("")) {
                                // Color.parseColor throws IllegalArgumentException for text such
                                // as "red1" or "#12"; the catch logs it and keeps the existing
                                // tint, so a bad colour never aborts the card.
                                try {
                                    shortCounter8.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(counterBg)));
                                } catch (Exception e) {
                                    Log.i("AppError 17", counterBg + " is not a color");
                                }
                            }
                            Integer gId8 = m2Modal.id;
                            View shortButton8 = (ConstraintLayout) shortTable8.root;
                            // Without an id the card gets no click listener but is still made
                            // visible.
                            if (gId8 != null) {
                                shortButton8.setOnClickListener(new DialogClickListener(product3Caller, 1, gId8));
                            }
                            shortButton8.setVisibility(0);
                        }
                        MainScreenBinding2 binding9 = product3Caller.getBinding();
                        Intrinsics.checkNotNull(binding9);
                        ((LinearLayoutCompat) binding9.giftLayout.root).setVisibility(0);
                    }
                    String cCb8 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                } catch (Exception product3Except) {
                    // Any failure while filling the block is logged and the loader hidden; views
                    // changed before the failure keep their new state.
                    Log.i("AppError 18", product3Except.toString());
                    String cCb9 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                }
                return;
            }
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Object payloadValue = payload;
        Object targetValue = target;
        switch (kind) {
            // Infinite scroll for HomeFragment best offers, using the UrlBuilder in payload to
            // hold the next page URL.
            case 22: {
                HomeFragment homeFragment = (HomeFragment) targetValue;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                UrlBuilder urlBuilder = (UrlBuilder) payloadValue;
                Intrinsics.checkNotNullParameter(v, "v");
                // At the bottom when scrollY is at least the last child's height minus the view's
                // height: for a 3000 px child in a 1200 px view, scrollY 1800 or more counts. It
                // also needs a downward move, currentPage below pageOffset and canLoad false;
                // getChildAt returns null with no children.
                if (v.getChildAt(v.getChildCount() - 1) != null && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY && homeFragment.currentPage < homeFragment.pageOffset && !homeFragment.canLoad) {
                    String cCb10 = MainActivity.currentSection;
                    LoadingIndicator bsM10 = SessionManager.getLoader();
                    bsM10.show();
                    // Setting canLoad true makes the condition above false for later scroll events
                    // until it is set back to false.
                    homeFragment.canLoad = true;
                    // Requests page currentPage + 1, for example page 3 when currentPage is 2,
                    // with the location and token taken from the activity.
                    urlBuilder.url = "https://api.pharmacy.example/v2/home-best-offer?location=" + AppUtilsKt.getLocation(homeFragment.requireActivity()) + "&token=" + AppUtilsKt.getToken(homeFragment.requireActivity()) + "&page=" + (homeFragment.currentPage + 1);
                    // Optional parameters are appended in order: the street kladr id when a
                    // delivery type is set, then the drugstore id when one is stored.
                    if (AppUtilsKt.hasDeliveryType(homeFragment.requireContext())) {
                        urlBuilder.url = urlBuilder.url + "&kladrId=" + AppUtilsKt.getPrefString(homeFragment.requireContext(), "street_kladr_id");
                    }
                    if (AppUtilsKt.hasDrugstoreId(homeFragment.requireContext())) {
                        urlBuilder.url = urlBuilder.url + "&drugstoreId=" + AppUtilsKt.getPrefString(homeFragment.requireContext(), "drugstore_id");
                    }
                    // queue is a lateinit property; if it is unset this throws
                    // UninitializedPropertyAccessException out of the scroll callback.
                    RequestQueue bsQueue10 = homeFragment.queue;
                    if (bsQueue10 != null) {
                        bsQueue10.add(homeFragment.createBestOfferRequest(urlBuilder.url));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                }
                return;
            }

            // Any other kind treats target as PromocodeFragment and loads the next page of that
            // promocode's products.
            default: {
                String promocodeId2 = PromocodeFragment.promocodeCode;
                final PromocodeFragment promocodeCaller = (PromocodeFragment) targetValue;
                Intrinsics.checkNotNullParameter(promocodeCaller, "this$0");
                UrlBuilder urlBuilder = (UrlBuilder) payloadValue;
                Intrinsics.checkNotNullParameter(v, "v");
                // Same bottom test as case 22, bounded by pageCount and guarded by isLoading
                // instead.
                if (v.getChildAt(v.getChildCount() - 1) != null && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY && promocodeCaller.currentPage < promocodeCaller.pageCount && !promocodeCaller.isLoading) {
                    String cCb10 = MainActivity.currentSection;
                    LoadingIndicator bsM10 = SessionManager.getLoader();
                    bsM10.show();
                    promocodeCaller.isLoading = true;
                    // Unlike case 22, the URL takes the code from the static
                    // PromocodeFragment.promocodeCode and location and region from AppConstants,
                    // then adds page currentPage + 1.
                    urlBuilder.url = "https://api.pharmacy.example/v2/promocode/" + PromocodeFragment.promocodeCode + "?location=" + AppConstants.location + "&token=" + AppUtilsKt.getToken(promocodeCaller.requireActivity()) + "&page=" + (promocodeCaller.currentPage + 1) + "&region=" + AppConstants.region;
                    if (AppUtilsKt.hasDeliveryType(promocodeCaller.requireContext())) {
                        urlBuilder.url = urlBuilder.url + "&kladrId=" + AppUtilsKt.getPrefString(promocodeCaller.requireContext(), "street_kladr_id");
                    }
                    if (AppUtilsKt.hasDrugstoreId(promocodeCaller.requireContext())) {
                        urlBuilder.url = urlBuilder.url + "&drugstoreId=" + AppUtilsKt.getPrefString(promocodeCaller.requireContext(), "drugstore_id");
                    }
                    RequestQueue bsQueue10 = promocodeCaller.queue;
                    if (bsQueue10 != null) {
                        // The request built by the fragment's createRequest is queued with the
                        // final URL, including any kladr or drugstore parameters.
                        bsQueue10.add(promocodeCaller.createRequest(urlBuilder.url));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                }
                return;
            }
        }
    }

}
