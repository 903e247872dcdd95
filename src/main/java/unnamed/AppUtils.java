/*
 * Static helpers for the pharmacy app. They build Volley requests against the v2 API for banners,
 * auth text, profile edits, favorites, click and cart statistics and the device token. They also
 * read and write the preferences that hold the token, city, region, delivery type and per-order
 * quantities, and they reset static screen state kept on fragments and AppConstants. Most requests
 * carry getTokenId's value, which falls back to a fixed placeholder token, and isAuthorized and
 * handleApiResponse compare against that same placeholder. A banner runs through
 * buildBannerRequest, bindBannerView and openBannerTarget, which relies on resolveBannerTarget and
 * runFragmentTransaction. The cart lives in orderDB.db through CartDatabase, where syncOrderCart,
 * ensureSingleSelectedOrder and resetOrderDatabase keep it consistent.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import app.catalog.ApiRequest;
import app.cart.CartAdapter;
import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.PromoFragment;
import app.callbacks2.PushTokenListener;
import app.cart.dialog.PromoDialogFragment;
import app.model.ModalBanner;

import androidx.fragment.app.FragmentTransaction;


import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import com.android.volley.toolbox.JsonObjectRequest;
import app.product.ErrorLogger;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.dialog.ModalWebViewDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.yandex.mapkit.MapKitFactory;
import app.catalog.DrugstoreMapFragment;
import com.yandex.mapkit.search.Address;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public abstract class AppUtils {
    /**
     * Builds a GET for the auth confirmation text but does not queue it; the caller adds it to a
     * queue. The authTextLoading flag is raised before the request exists. ResponseDispatcher kind
     * 26 and ResponseCallback kind 4 both receive action, one on success and one on error.
     * DefaultRetryPolicy(30000, 0, 1f) means a single attempt with a 30 s timeout and no retry,
     * and the "AuthText" tag lets a queue cancel it by tag.
     */
    public static final JsonObjectRequest createAuthTextRequest(Context context, Function0 action) {
        AppConstants.authTextLoading = true;
        // The token parameter is never empty, because getTokenId substitutes the placeholder token
        // when none is stored.
        String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/auth/auth-confirmation-text?token=",
                getTokenId(context));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new ResponseDispatcher(context, 26, action),
                new ResponseCallback(4, action));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("AuthText");
        return request;
    }

    /**
     * Empties the saved search query and the last-loaded URLs that the subcatalog screens keep in
     * static fields. clearOrderDelivery calls this after the delivery type goes back to 0, because
     * URLs built in this class carry kladrId and drugstoreId parameters that depend on that
     * setting.
     */
    public static final void clearCachedState() {
        SearchSubCatalogFragment.searchQuery = "";
        SubCatalogFragment.lastUrl = "";
        SubCatalogRareFragment.lastUrl = "";
        SubCatalogFragment3.lastProductsUrl = "";
        SubCatalogFragment3.lastBrandsUrl = "";
        SubCatalogFragment3.lastCatalogUrl = "";
        SubCatalogFragment4.savedProductsUrl = "";
        SubCatalogFragment4.savedBrandsUrl = "";
        SubCatalogFragment4.savedCatalogUrl = "";
        SubcatalogFragment.lastProductsUrl = "";
        SubcatalogFragment.lastBrandsUrl = "";
    }

    /**
     * Builds, without queueing, a POST for the banners at one position. The response goes to
     * BannerResponseListener, which receives everything it needs to fill container through
     * viewBinder and to open targets through navigator. The request carries the "banner" tag, so a
     * queue can cancel every banner request at once. Checked exceptions from URL encoding or JSON
     * are passed on unchecked by rethrow.
     */
    public static final JsonPostRequest buildBannerRequest(
            boolean isResume, int place, int index, LinearLayoutCompat container,
            ComponentRuntime viewBinder, FragmentActivity hostActivity, Context context,
            BaseFragment fragment, FragmentManager navigator, String keyword,
            String category, String categoryLevel,
            ArrayList dfmCategories, boolean clearFragment, int pageType, String tag) {
        try {
            // Ref.ObjectRef holds the URL while it grows, and element is reassigned once for each
            // optional parameter that applies.
            Ref.ObjectRef url = new Ref.ObjectRef();
            int regionIntId = getRegionIntId(hostActivity);
            int cityIntId = getCityIntId(hostActivity);
            String tokenId = getTokenId(hostActivity);
            // Region and city ids come from the activity's own preferences and default to 1.
            // Example: place 2, index 0, region 1 and city 1 give
            // ...banner?position=2&region=1&location=1&index=0&token=<token>&type=3, before the
            // optional parameters are appended.
            url.element = new StringBuilder("https://api.pharmacy.example/v2/banner?position=").append(place)
                    .append("&region=").append(regionIntId).append("&location=").append(cityIntId)
                    .append("&index=").append(index).append("&token=").append(tokenId).append("&type=3").toString();
            // hasDeliveryAddress is true for any DeliveryType other than 0, including the -1
            // default returned when none was ever saved. When no street_kladr_id is stored, string
            // concatenation appends the text null.
            if (hasDeliveryAddress(context)) {
                url.element = url.element + "&kladrId=" +
                        PrefsHelper.getPreferences(context).getString("street_kladr_id", null);
            }
            // drugstoreId is added only when a non-empty drugstore_id is stored in PrefsHelper's
            // preferences.
            if (hasDrugstoreSelected(context)) {
                url.element = url.element + "&drugstoreId=" +
                        PrefsHelper.getPreferences(context).getString("drugstore_id", null);
            }
            // Only the keyword is URL-encoded as UTF-8. category and categoryLevel are appended
            // exactly as given, so they must already be URL-safe.
            if (!Intrinsics.areEqual(keyword, "")) {
                url.element = url.element + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            }
            if (!Intrinsics.areEqual(category, "")) {
                url.element = url.element + "&category=" + category;
            }
            if (!Intrinsics.areEqual(categoryLevel, "")) {
                url.element = url.element + "&categoryLvl=" + categoryLevel;
            }
            JSONObject jSONObject = new JSONObject();
            // Each dfm category must be a Number, or the cast throws ClassCastException; its int
            // value goes into the dfmIds array. With an empty list the body is an empty JSON
            // object.
            if (!dfmCategories.isEmpty()) {
                JSONArray jSONArray = new JSONArray();
                int size = dfmCategories.size();
                for (int i = 0; i < size; i++) {
                    Object item = dfmCategories.get(i);
                    jSONArray.put(((Number) item).intValue());
                }
                jSONObject.put("dfmIds", jSONArray);
            }
            BannerResponseListener listener = new BannerResponseListener(hostActivity, isResume, place, clearFragment,
                    tag, pageType, viewBinder, container, context, fragment, navigator);
            ErrorLogger errorListener = new ErrorLogger(27);
            JsonPostRequest request = new JsonPostRequest(Request.Method.POST, (String) url.element, jSONObject, listener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("banner");
            return request;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the drugstore map's static state back to its defaults before a caller sets what the
     * next map shows (no rare product, no saved point, no drugstore to open or load, markers from
     * the server). drugstoreList gets a new list, so code still holding the old list keeps the old
     * contents.
     */
    public static final void resetModalState() {
        DrugstoresMapFragment.currentCityId = "";
        DrugstoresMapFragment.savedLatitude = null;
        DrugstoresMapFragment.savedLongitude = null;
        DrugstoresMapFragment.pendingDrugstoreId = null;
        DrugstoresMapFragment.useServerSearch = true;
        DrugstoresMapFragment.loadDrugstoreId = null;
        DrugstoresMapFragment.drugstoreList = new ArrayList<>();
    }

    /**
     * Bridge for Kotlin default arguments: each set bit in i4 replaces one argument with its
     * default. 1024 makes category "", 2048 makes categoryLevel "", 4096 gives an empty dfm list,
     * 16384 makes the page type 0 and 32768 makes the tag "". Example: i4 = 1024 | 4096 sends no
     * category and no dfmIds but keeps str2 as categoryLevel.
     */
    public static JsonPostRequest buildBannerRequestDefaults(boolean z, int i, int i2,
                                                             LinearLayoutCompat linearLayoutCompat, ComponentRuntime componentRuntime,
                                                             FragmentActivity hostActivity, Context context, BaseFragment baseFragment,
                                                             FragmentManager navigator, String str, String str2, ArrayList arrayList,
                                                             int i3, String str3, int i4) {
        String str4 = (i4 & 1024) != 0 ? "" : str;
        String str5 = (i4 & 2048) != 0 ? "" : str2;
        // The keyword is always passed empty here. clearFragment is true exactly when bit 8192 of
        // the mask is clear, since this bridge takes no boolean for it.
        return buildBannerRequest(z, i, i2, linearLayoutCompat, componentRuntime, hostActivity, context,
                baseFragment, navigator, "", str4, str5,
                (i4 & 4096) != 0 ? new ArrayList<>() : arrayList,
                (i4 & 8192) == 0, (i4 & 16384) != 0 ? 0 : i3,
                (i4 & 32768) != 0 ? "" : str3);
    }

    /**
     * Forgets which cart quantity field was last edited: the value goes back to "", position and
     * group to -1 (meaning none), and the keyboard flag to false.
     */
    public static final void resetSearchState() {
        CartAdapter.lastEditedValue = "";
        CartAdapter.lastEditedPosition = -1;
        CartAdapter.lastEditedGroup = -1;
        CartAdapter.keyboardShown = false;
    }

    /**
     * Count-only variant of buildBannerRequest. It adds getCount=1, takes no index, and reads
     * preferences through the activity's base context. In mask i2, bit 16 empties str (category)
     * and bit 32 empties str2 (categoryLvl). The dfm list is created empty right here, so the body
     * is always an empty JSON object. RequestCallback kind 3 receives the activity and z, and the
     * request is tagged "bannerCount" and returned unqueued.
     */
    public static JsonPostRequest buildBannerCountRequest(boolean z, int i, FragmentActivity hostActivity, String str, String str2, int i2) {
        try {
            if ((i2 & 16) != 0) {
                str = "";
            }
            if ((i2 & 32) != 0) {
                str2 = "";
            }
            ArrayList arrayList = new ArrayList<>();
            Ref.ObjectRef url = new Ref.ObjectRef();
            int regionIntId = getRegionIntId(hostActivity);
            int cityIntId = getCityIntId(hostActivity);
            String tokenId = getTokenId(hostActivity);
            url.element = new StringBuilder("https://api.pharmacy.example/v2/banner?position=").append(i)
                    .append("&region=").append(regionIntId).append("&location=").append(cityIntId)
                    .append("&getCount=1&token=").append(tokenId).append("&type=3").toString();
            Context baseContext = hostActivity.getBaseContext();
            if (hasDeliveryAddress(baseContext)) {
                Object currentUrl = url.element;
                Context baseContext2 = hostActivity.getBaseContext();
                url.element = currentUrl + "&kladrId=" +
                        PrefsHelper.getPreferences(baseContext2).getString("street_kladr_id", null);
            }
            Context baseContext3 = hostActivity.getBaseContext();
            if (hasDrugstoreSelected(baseContext3)) {
                Object currentUrl = url.element;
                Context baseContext4 = hostActivity.getBaseContext();
                url.element = currentUrl + "&drugstoreId=" +
                        PrefsHelper.getPreferences(baseContext4).getString("drugstore_id", null);
            }
            if (!"".equals("")) {
                url.element = url.element + "&keyword=" + URLEncoder.encode("", "utf-8");
            }
            if (!Intrinsics.areEqual(str, "")) {
                url.element = url.element + "&category=" + str;
            }
            if (!Intrinsics.areEqual(str2, "")) {
                url.element = url.element + "&categoryLvl=" + str2;
            }
            JSONObject jSONObject = new JSONObject();
            if (!arrayList.isEmpty()) {
                JSONArray jSONArray = new JSONArray();
                int size = arrayList.size();
                for (int i3 = 0; i3 < size; i3++) {
                    Object item = arrayList.get(i3);
                    jSONArray.put(((Number) item).intValue());
                }
                jSONObject.put("dfmIds", jSONArray);
            }
            RequestCallback callback = new RequestCallback(hostActivity, z, 3);
            ErrorLogger errorListener = new ErrorLogger(25);
            JsonPostRequest request = new JsonPostRequest(Request.Method.POST, (String) url.element, jSONObject, callback, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("bannerCount");
            return request;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets PromocodesFragment's static list state: URL and search "", sort mode 0, and new empty
     * lists and Bundle. Because these are new objects, code that still holds the old lists or
     * bundle keeps their old contents. resetPromocodeState forwards here.
     */
    public static final void resetOrderState() {
        PromocodesFragment.loadedUrl = "";
        PromocodesFragment.searchQuery = "";
        PromocodesFragment.sortMode = 0;
        PromocodesFragment.savedFilteredItems = new ArrayList<>();
        PromocodesFragment.savedAllItems = new ArrayList<>();
        PromocodesFragment.savedState = new Bundle();
    }

    /**
     * Maps a banner's linkType to the fragment to open and its back-stack tag, and writes the
     * statics the target screen reads before returning. The title (String.valueOf turns null into
     * "null") and erid go to PromoFragment for every banner. If the type is not handled or its
     * condition fails, it returns null and openBannerTarget opens nothing. Types 4 and 7 are
     * handled in openBannerTarget before this is reached.
     */
    public static final Pair resolveBannerTarget(PrizeBanner prizeBanner, BaseFragment baseFragment) {
        String str = prizeBanner.linkDfm;
        String str2 = prizeBanner.id;
        boolean z = prizeBanner.redirectProducts;
        boolean z2 = prizeBanner.redirectDiscountKits;
        PromoFragment.sessionTag = String.valueOf(prizeBanner.title);
        PromoFragment.erid = prizeBanner.erid;
        String str3 = prizeBanner.linkType;
        // For a one-character string, hashCode is its char value, so these branches pair with the
        // equals checks against "1" to "6" that follow each of them.
        int hashCode = str3.hashCode();
        if (hashCode != 49) {
            if (hashCode != 50) {
                if (hashCode != 51) {
                    if (hashCode != 53) {
                        if (hashCode == 54 && str3.equals("6")) {
                            // Type 6 opens the promocode promo page. promoPageId is "" when the
                            // JSON had none (see parseBannerItem), and the saved products and last
                            // URL are cleared so that the page loads afresh.
                            PromocodePromoFragment.promoId = prizeBanner.promoPageId;
                            PromocodePromoFragment.savedProducts.clear();
                            PromocodePromoFragment.lastRequestUrl = "";
                            return new Pair(new PromocodePromoFragment(), "PromocodePromoPageFragment");
                        }
                    } else if (str3.equals("5") && z2) {
                        // Type 5 needs redirectDiscountKits. It opens the banner page with
                        // discount kits forced on, while the subcatalog follows redirectProducts.
                        PromoFragment.promoId = str2;
                        PromoFragment.promoType = "2";
                        PromoFragment.savedSubcatalogItems.clear();
                        PromoFragment.headerText = "";
                        PromoFragment.showSubcatalog = z;
                        PromoFragment.showDiscountKits = true;
                        PromoFragment.lastRequestUrl = "";
                        return new Pair(new PromoFragment(), "BannerPageFragment");
                    }
                } else if (str3.equals("3") && z) {
                    // Type 3 needs redirectProducts and mirrors type 5: the subcatalog is forced
                    // on and discount kits follow the banner's flag.
                    PromoFragment.promoId = str2;
                    PromoFragment.promoType = "2";
                    PromoFragment.savedSubcatalogItems.clear();
                    PromoFragment.headerText = "";
                    PromoFragment.showSubcatalog = true;
                    PromoFragment.showDiscountKits = z2;
                    PromoFragment.lastRequestUrl = "";
                    return new Pair(new PromoFragment(), "BannerPageFragment");
                }
            } else if (str3.equals("2") && str != null && !str.equals("") && !str.equals("null")) {
                // Type 2 needs a linkDfm that is not null, "" or "null". Integer.parseInt throws
                // NumberFormatException when the banner id is not numeric. openProductFragment
                // records the product with source 6 and the banner id, and the new ProductFragment
                // reads those statics.
                openProductFragment(str, baseFragment, 6, Integer.parseInt(str2), null);
                PromoFragment.headerText = "";
                PromoFragment.showSubcatalog = z;
                PromoFragment.showDiscountKits = z2;
                PromoFragment.lastRequestUrl = "";
                return new Pair(new ProductFragment(), "ProductFragment");
            }
        } else if (str3.equals("1")) {
            // Type 1 shows the banner's content as the page header. String.valueOf turns null
            // content into the text null.
            PromoFragment.savedSubcatalogItems.clear();
            PromoFragment.headerText = String.valueOf(prizeBanner.content);
            PromoFragment.showSubcatalog = z;
            PromoFragment.showDiscountKits = z2;
            PromoFragment.lastRequestUrl = "";
            return new Pair(new PromoFragment(), "BannerPageFragment");
        }
        return null;
    }

    /**
     * Lowers the search-active flags on DeliveryStreetFragment and SearchTipsFragment, removes
     * focus, and then empties the query. Passing false to setQuery means the empty query is not
     * submitted. Finally the bottom navigation is hidden.
     */
    public static final void closeSearchView(MainActivity mainActivity) {
        DeliveryStreetFragment.resumed = false;
        SearchTipsFragment.searchActive = false;
        SearchView searchView = mainActivity.getBinding().searchView;
        searchView.clearFocus();
        searchView.setQuery("", false);
        mainActivity.hideBottomNav();
    }

    /**
     * Returns the name of the first address component whose kinds include HOUSE, or null when
     * there is none. The do-while keeps advancing until a match is found or the iterator runs out.
     */
    public static final String findHouseName(Address address) {
        List<Address.Component> components = address.getComponents();
        Iterator iterator = ((Iterable) components).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((Address.Component) item).getKinds().contains(Address.Component.Kind.HOUSE));
        Address.Component component = (Address.Component) item;
        if (component != null) {
            return component.getName();
        }
        return null;
    }

    /**
     * Puts catalog filtering and sorting back to the defaults: filters become "", both sort labels
     * become "По релевантности", both indices become -1 and the page becomes 1. The selection
     * lists are cleared in place, so every holder of those lists sees them empty.
     */
    public static final void resetCatalogFilters() {
        AppConstants.priceFilter = "";
        AppConstants.ratingFilter = "";
        AppConstants.relevanceLabel = "По релевантности";
        AppConstants.distanceFilter = "";
        AppConstants.keywordFilter = "";
        AppConstants.relevanceSortLabel = "По релевантности";
        AppConstants.selectedSortIndex = -1;
        AppConstants.selectedFilterIndex = -1;
        AppConstants.selectedItems.clear();
        AppConstants.currentPage = 1;
        ChangeFilterDialog.selectedFilters.clear();
        ChangeFilterDialog.filterList.clear();
    }

    /**
     * Same search as findHouseName, for the first LOCALITY component; null when none.
     */
    public static final String findLocalityName(Address address) {
        List<Address.Component> components = address.getComponents();
        Iterator iterator = ((Iterable) components).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((Address.Component) item).getKinds().contains(Address.Component.Kind.LOCALITY));
        Address.Component component = (Address.Component) item;
        if (component != null) {
            return component.getName();
        }
        return null;
    }

    /**
     * Same search as findHouseName, for the first COUNTRY component; null when none.
     */
    public static final String findCountryName(Address address) {
        List<Address.Component> components = address.getComponents();
        Iterator iterator = ((Iterable) components).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((Address.Component) item).getKinds().contains(Address.Component.Kind.COUNTRY));
        Address.Component component = (Address.Component) item;
        if (component != null) {
            return component.getName();
        }
        return null;
    }

    /**
     * Runs valueFunction on a new transaction and commits it. When the state is already saved,
     * commit would throw, so the method logs and returns false without starting anything. It also
     * returns false, after logging, when building or committing throws. Callers use the result to
     * decide follow-up work, as openBannerTarget does before recording a click.
     */
    public static final boolean runFragmentTransaction(FragmentManager navigator, String str, ValueFunction valueFunction) {
        if (navigator.isStateSaved()) {
            Log.i("AppError", str.concat(" пропущена: fragment manager state сохранен"));
            return false;
        }
        try {
            FragmentTransaction transaction = navigator.beginTransaction();
            valueFunction.invoke(transaction);
            transaction.commit();
            return true;
        } catch (Exception e) {
            Log.i("AppError", new StringBuilder(str).append(" не удалась: ").append(e).toString());
            return false;
        }
    }

    /**
     * Without Google Play services the token comes from HMS: the app id is read from the AGConnect
     * config and the fetch runs on a new PushTokenThread. With Play services, Firebase delivers
     * the token asynchronously to PushTokenListener. In both cases the result arrives after this
     * method returns, and any exception is logged, not thrown.
     */
    public static final void registerPushToken(Activity activity, String str, boolean z) {
        try {
            Context applicationContext = activity.getApplicationContext();
            if (!isGooglePlayServicesAvailable(applicationContext)) {
                HmsInstanceId hmsInstanceId = HmsInstanceId.getInstance(activity.getApplicationContext());
                String appId = AGConnectServicesConfig.fromContext(activity.getApplicationContext())
                        .getString("client/app_id");
                new PushTokenThread(hmsInstanceId, appId, z, activity, str).start();
                return;
            }
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance();
            }
            instance.getToken().addOnCompleteListener(new PushTokenListener(activity, str, z));
            return;
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            return;
        }
    }

    /**
     * Forwards unchanged to runFragmentTransaction.
     */
    public static final boolean runFragmentTransactionSafe(FragmentManager navigator, String str, ValueFunction valueFunction) {
        return runFragmentTransaction(navigator, str, valueFunction);
    }

    /**
     * From API 30 on, getInstallSourceInfo replaces the deprecated getInstallerPackageName. The
     * result can be null when no installer is recorded. A NameNotFoundException from
     * getInstallSourceInfo escapes unchecked through rethrow.
     */
    public static String getInstallerPackage(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= 30) {
                return packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            }
            return packageManager.getInstallerPackageName(packageName);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same saved-state guard as runFragmentTransaction. A null name pops the top entry;
     * otherwise the stack is popped back to the named entry, and flags 1
     * (POP_BACK_STACK_INCLUSIVE) removes that entry too. The pop is asynchronous, so true only
     * means that it was requested.
     */
    public static final boolean popBackStackSafe(FragmentManager navigator, String str, String backStackName, int flags) {
        if (navigator.isStateSaved()) {
            Log.i("AppError", str.concat(" пропущена: fragment manager state сохранен"));
            return false;
        }
        try {
            if (backStackName == null) {
                navigator.popBackStack();
            } else {
                navigator.popBackStack(backStackName, flags);
            }
            return true;
        } catch (Exception e) {
            Log.i("AppError", new StringBuilder(str).append(" не удалась: ").append(e).toString());
            return false;
        }
    }

    /**
     * Same pattern as createAuthTextRequest, for the name/email status. It raises
     * nameEmailStatusLoading, uses ResponseCallback kinds 2 and 3 with action, and is tagged
     * "NameEmailStatus".
     */
    public static final JsonObjectRequest createNameEmailStatusRequest(Context context, Function0 action) {
        AppConstants.nameEmailStatusLoading = true;
        String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/settings/name-email-status?token=",
                getTokenId(context));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new ResponseCallback(2, action),
                new ResponseCallback(3, action));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("NameEmailStatus");
        return request;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this already sees the new value.
     */
    public static final void saveBooleanPref(Context context, String str, boolean z) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    /**
     * Returns the path segment that follows the first segment equal to str. Example: path
     * /catalog/product/123 with str "product" gives "123". Anything from a '?' inside that segment
     * is cut off. The result is null when str is absent, is the last segment, or is followed by a
     * blank segment.
     */
    public static final String getPathSegmentAfter(Uri uri, String str) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null) {
            int indexOf = pathSegments.indexOf(str);
            if (indexOf >= 0) {
                indexOf++;
                if (indexOf < pathSegments.size()) {
                    String segment = pathSegments.get(indexOf);
                    int queryStart = StringsKt.indexOf(segment, "?", 0, false);
                    if (queryStart != -1) {
                        segment = segment.substring(0, queryStart);
                    }
                    if (!StringsKt.isBlank(segment)) {
                        return segment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Activity.getPreferences uses a private file named after the activity's class, separate from
     * PrefsHelper's preferences. getCityIntId therefore must be called on the same activity class
     * to read this value back.
     */
    public static final void saveCityIntId(int i, FragmentActivity hostActivity) {
        SharedPreferences preferences = hostActivity.getPreferences(0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("cityIntId", i);
        edit.apply();
    }

    /**
     * Same pattern as createPromoSliderRequest's siblings: a GET to broadcast-drawing that raises
     * promoSliderLoading, uses ResponseCallback kinds 0 and 1, and carries the "PromoMainSlider"
     * tag.
     */
    public static final JsonObjectRequest createPromoSliderRequest(Context context, Function0 action) {
        AppConstants.promoSliderLoading = true;
        String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/broadcast-drawing?token=", getTokenId(context));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new ResponseCallback(0, action),
                new ResponseCallback(1, action));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("PromoMainSlider");
        return request;
    }

    /**
     * DeliveryType 0 is the value that makes hasDeliveryAddress false. clearOrderDelivery writes 0
     * here when the delivery is reset.
     */
    public static final void saveDeliveryType(int i, Context context) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("DeliveryType", i);
        edit.apply();
    }

    /**
     * Same search as findHouseName, for the first STREET component; null when none.
     */
    public static final String findStreetName(Address address) {
        List<Address.Component> components = address.getComponents();
        Iterator iterator = ((Iterable) components).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((Address.Component) item).getKinds().contains(Address.Component.Kind.STREET));
        Address.Component component = (Address.Component) item;
        if (component != null) {
            return component.getName();
        }
        return null;
    }

    /**
     * Stores the flag as the string "false", not a boolean. getFirstRunFlag returns "true" until
     * this has run, so readers compare strings.
     */
    public static final void markFirstRunDone(Context context) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("firstRun", "false");
        edit.apply();
    }

    /**
     * Before the main screen is started again to choose the location (firstRunLocation): the first
     * run counts as done, as in the other location restarts.
     */
    public static final void resetLocation(Context context) {
        markFirstRunDone(context);
    }

    /**
     * Opens this app's page in the store it was installed from. The intent is limited to that
     * store's package. If that app is missing, ActivityNotFoundException leads to a plain VIEW of
     * the matching web page with no package set.
     */
    public static final void openAppStorePage(Activity activity) {
        Context baseContext = activity.getBaseContext();
        String installerPackage = getInstallerPackage(baseContext);
        Uri uri;
        if (installerPackage != null) {
            int hashCode = installerPackage.hashCode();
            // Each hash branch is confirmed with equals. Any other installer, and a null
            // installer, get the market scheme.
            if (hashCode != -1637701853) {
                if (hashCode != -1046965711) {
                    if (hashCode == -356280397 && installerPackage.equals("ru.vk.store")) {
                        uri = Uri.parse("rustore://apps.rustore.ru/app/com.example.pharmacy");
                    } else {
                        uri = Uri.parse("market://details?id=com.example.pharmacy");
                    }
                } else if (installerPackage.equals("com.android.vending")) {
                    uri = Uri.parse("market://details?id=com.example.pharmacy");
                } else {
                    uri = Uri.parse("market://details?id=com.example.pharmacy");
                }
            } else if (installerPackage.equals("com.huawei.appmarket")) {
                uri = Uri.parse("appmarket://details?id=com.example.pharmacy");
            } else {
                uri = Uri.parse("market://details?id=com.example.pharmacy");
            }
        } else {
            uri = Uri.parse("market://details?id=com.example.pharmacy");
        }
        // The intent targets the Play Store package unless the installer is one of the two other
        // stores checked above.
        String storePackage = !Intrinsics.areEqual(installerPackage, "com.huawei.appmarket")
                && !Intrinsics.areEqual(installerPackage, "ru.vk.store") ? "com.android.vending" : installerPackage;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        intent.setPackage(storePackage);
        try {
            activity.startActivity(intent);
            return;
        } catch (ActivityNotFoundException unused) {
            Uri parse;
            // Chooses the web fallback with the same installer cases as the scheme URIs above.
            if (installerPackage != null) {
                int hashCode = installerPackage.hashCode();
                if (hashCode != -1637701853) {
                    if (hashCode != -1046965711) {
                        if (hashCode == -356280397 && installerPackage.equals("ru.vk.store")) {
                            parse = Uri.parse("https://www.rustore.ru/catalog/app/com.example.pharmacy");
                        } else {
                            parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmacy");
                        }
                    } else if (installerPackage.equals("com.android.vending")) {
                        parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmacy");
                    } else {
                        parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmacy");
                    }
                } else if (installerPackage.equals("com.huawei.appmarket")) {
                    parse = Uri.parse("https://appgallery.huawei.com/app/C000000000");
                } else {
                    parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmacy");
                }
            } else {
                parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmacy");
            }
            activity.startActivity(new Intent("android.intent.action.VIEW", parse));
            return;
        }
    }

    /**
     * The arguments come in the order context, value, key, unlike savePrefString, which takes the
     * key before the value.
     */
    public static final void saveIntPref(Context context, int i, String str) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(str, i);
        edit.apply();
    }

    /**
     * Keeps exactly one RecyclerViewDataObserver registered on the RecyclerView's current adapter.
     * The adapter and the observer are remembered in two view tags. If the adapter is the one
     * already recorded, nothing changes, so repeated calls do not stack observers. On an adapter
     * change the old observer is unregistered first; a null adapter just clears both tags.
     */
    public static final void guardRecyclerViewUpdates(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Object tag = recyclerView.getTag(R.id.recycler_view_update_guard_adapter);
        RecyclerView.Adapter recyclerAdapter = tag instanceof RecyclerView.Adapter ? (RecyclerView.Adapter) tag : null;
        if (adapter == recyclerAdapter) {
            return;
        }
        Object tag2 = recyclerView.getTag(R.id.recycler_view_update_guard_observer);
        RecyclerView.AdapterDataObserver observerCallback = tag2 instanceof RecyclerView.AdapterDataObserver
                ? (RecyclerView.AdapterDataObserver) tag2 : null;
        if (recyclerAdapter != null && observerCallback != null) {
            recyclerAdapter.unregisterAdapterDataObserver(observerCallback);
        }
        if (adapter == null) {
            recyclerView.setTag(R.id.recycler_view_update_guard_adapter, null);
            recyclerView.setTag(R.id.recycler_view_update_guard_observer, null);
            return;
        }
        RecyclerViewDataObserver recyclerViewDataObserver = new RecyclerViewDataObserver(recyclerView, 1);
        adapter.registerAdapterDataObserver(recyclerViewDataObserver);
        recyclerView.setTag(R.id.recycler_view_update_guard_adapter, adapter);
        recyclerView.setTag(R.id.recycler_view_update_guard_observer, recyclerViewDataObserver);
    }

    /**
     * Stored in the activity's own preferences. getCityTitle returns "Уфа" until this is called.
     */
    public static final void saveCityTitle(String str, FragmentActivity hostActivity) {
        SharedPreferences preferences = hostActivity.getPreferences(0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("cityTitle", str);
        edit.apply();
    }

    /**
     * Shows the default error screen with defaults mask 0, so that returnTag decides what it
     * returns to.
     */
    public static final void openErrorRequestFragment(FragmentManager navigator, BaseFragment baseFragment, String returnTag) {
        AppUtilsKt.showErrorFragmentDefault(navigator, baseFragment, returnTag, 0);
    }

    /** Opens the error screen that retries the fragment under the tag (a failed load of a screen). */
    public static void replaceFragment(FragmentManager navigator, Fragment fragment, String tag) {
        AppUtilsKt.showErrorFragmentDefault(navigator, fragment, tag, 0);
    }

    /** As replaceFragment, with "BackFragment" as the tag. */
    public static void replaceFragment(FragmentManager navigator, Fragment fragment) {
        AppUtilsKt.showErrorFragmentDefault(navigator, fragment, "BackFragment", 0);
    }

    /** A name from the server as the lists show it: the first letter in upper case. */
    public static String cleanText(String text) {
        String cleaned = capitalizeFirst(text);
        return cleaned == null ? "" : cleaned;
    }

    /**
     * Stored under "name" in PrefsHelper's preferences. saveProfileFromJson writes the phone (or
     * username) here, and getUserName and getPhone read it back.
     */
    public static final void saveUserName(Context context, String str) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("name", str);
        edit.apply();
    }

    /**
     * Shorthand that passes "BackFragment" as the return tag.
     */
    public static void openBackFragment(FragmentManager navigator, BaseFragment fragment) {
        openErrorRequestFragment(navigator, fragment, "BackFragment");
    }

    /**
     * The key joins drugstore id, product id and price with no separator. Example: drugstore 12,
     * product 345 and price 99.5 give "order1234599.5". getOrderQuantity builds the same key, and
     * clearOrderPrefs removes every key that starts with "order".
     */
    public static final void saveOrderQuantity(int i, int i2, double d, int i3, Context context) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        String key = "order" + i + i2 + d;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, i3);
        edit.apply();
    }

    /**
     * Asks eglChooseConfig for configs matching the fixed attribute list, in which depthSize is
     * the only value that varies. The result is true only when the call succeeds and reports at
     * least one matching config.
     */
    public static final boolean hasEglConfig(EGL10 egl, EGLDisplay display, int depthSize) {
        int[] configCount = new int[1];
        return egl.eglChooseConfig(display,
                new int[]{12352, 64, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, depthSize, 12326, 8, 12344}, null, 0,
                configCount) && configCount[0] > 0;
    }

    /**
     * The field is written into MainActivity.profileFields before the server answers. The loading
     * indicator is shown only on a MainActivity. The body is the single pair {str: str2}.
     * SaveSettingsListener receives the navigator and z, and RequestErrorHandler kind 2 handles
     * failures. The request goes onto the shared queue from QueueProvider.
     */
    public static final void sendProfileUpdate(String str, String str2, FragmentActivity hostActivity, Context context, FragmentManager navigator, boolean z) {
        try {
            String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/settings/edit-profile?token=",
                    getTokenId(hostActivity));
            MainActivity.profileFields.put(str, str2);
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.showLoading();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(str, str2);
            com.android.volley.Response.Listener listener = new app.callbacks2.SaveSettingsListener(hostActivity, true, navigator, z, context);
            RequestErrorHandler errorHandler = new RequestErrorHandler(2, hostActivity, context);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, listener, errorHandler);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("personalData");
            Context applicationContext = hostActivity.getApplicationContext();
            QueueProvider.getInstance(applicationContext).getQueue().add(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The window token comes from view, so view must be attached to the window whose keyboard is
     * to be hidden.
     */
    public static final void hideKeyboard(FragmentActivity hostActivity, View view) {
        Object systemService = hostActivity.getSystemService("input_method");
        ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same as sendProfileUpdate with no navigator and z false.
     */
    public static void sendProfileUpdateSimple(String str, String str2, FragmentActivity hostActivity, Context context) {
        sendProfileUpdate(str, str2, hostActivity, context, null, false);
    }

    /**
     * The keyboard is hidden using view's window token first; focus is then removed from view2,
     * which may be a different view.
     */
    public static final void hideKeyboardAndClearFocus(FragmentActivity hostActivity, View view, View view2) {
        Object systemService = hostActivity.getSystemService("input_method");
        ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
        view2.clearFocus();
    }

    /** hideKeyboardAndClearFocus under the name that the new-chat screen's send button calls. */
    public static final void hideKeyboard(FragmentActivity hostActivity, View view, View focused) {
        hideKeyboardAndClearFocus(hostActivity, view, focused);
    }

    /**
     * Stored in the activity's own preferences next to cityIntId and read by getRegionIntId, which
     * defaults to 1.
     */
    public static final void saveRegionIntId(int i, FragmentActivity hostActivity) {
        SharedPreferences preferences = hostActivity.getPreferences(0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("regionIntId", i);
        edit.apply();
    }

    /**
     * Fills one banner slot. A full image that is not "" or "null" is loaded with Glide and
     * replaces everything else. Otherwise the placeholder shows the background color, title,
     * excerpt and icon, each only when present. Color.parseColor throws IllegalArgumentException
     * for an invalid color string. A tap goes to BannerTapListener with the banner, its position i
     * and z.
     */
    public static final void bindBannerView(boolean z, PrizeBanner prizeBanner, int i, LinearLayoutCompat linearLayoutCompat, ComponentRuntime componentRuntime, FragmentActivity hostActivity, Context context, BaseFragment baseFragment, FragmentManager navigator) {
        String image = prizeBanner.image;
        String excerpt = prizeBanner.excerpt;
        String title = prizeBanner.title;
        String backgroundColor = prizeBanner.backgroundColor;
        String imageFull = prizeBanner.imageFull;
        if (linearLayoutCompat != null) {
            linearLayoutCompat.setVisibility(0);
        }
        ((LinearLayoutCompat) componentRuntime.container).setVisibility(0);
        View root = (LinearLayoutCompat) componentRuntime.root;
        View placeholder = (ConstraintLayout) componentRuntime.placeholder;
        TextView titleView = (TextView) componentRuntime.titleView;
        TextView subtitleView = (TextView) componentRuntime.subtitleView;
        AppCompatImageView iconView = (AppCompatImageView) componentRuntime.iconView;
        AppCompatImageView imageView = (AppCompatImageView) componentRuntime.imageView;
        if (imageFull != null && !imageFull.equals("") && !imageFull.equals("null")) {
            imageView.setVisibility(0);
            com.bumptech.glide.Glide.with(context).load(imageFull).into(imageView);
        } else {
            placeholder.setVisibility(0);
            if (!Intrinsics.areEqual(backgroundColor, "") && backgroundColor != null) {
                placeholder.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            if (title != null && !title.equals("")) {
                titleView.setText(title);
            }
            if (excerpt != null && !excerpt.equals("")) {
                subtitleView.setText(excerpt);
            }
            if (image != null && !image.equals("")) {
                com.bumptech.glide.Glide.with(context).load(image).into(iconView);
            }
        }
        root.setVisibility(0);
        root.setOnClickListener(new BannerTapListener(prizeBanner, baseFragment, hostActivity, context, navigator, i, z));
    }

    /**
     * Stores any string under any key in PrefsHelper's preferences, applied in the background.
     */
    public static final void savePrefString(Context context, String str, String str2) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    /**
     * MapKit is set up once per process. The static flag is raised before initialize, so a failing
     * initialize is not retried on the next call.
     * The flag is the one DrugstoreMapFragment raises when it sets the key.
     */
    public static final void initMapKit(Context context) {
        if (!DrugstoreMapFragment.Companion.getApiKeySet()) {
            DrugstoreMapFragment.Companion.setApiKeySet(true);
            MapKitFactory.setLocale("ru_RU");
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");
            MapKitFactory.initialize(context);
        }
    }

    /**
     * Same body as savePrefString.
     */
    public static final void savePrefStringChecked(Context context, String str, String str2) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    /**
     * False when drugstore_id is missing or "", true for any other stored value.
     */
    public static final boolean hasDrugstoreSelected(Context context) {
        String string = PrefsHelper.getPreferences(context).getString("drugstore_id", null);
        return string != null && !string.equals("");
    }

    /**
     * The token goes to PrefsHelper's preferences, not to the activity's own preferences where the
     * city and region ids are kept.
     */
    public static final void saveTokenId(String str, FragmentActivity hostActivity) {
        SharedPreferences prefs = PrefsHelper.getPreferences(hostActivity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("tokenId", str);
        edit.apply();
    }

    /**
     * Only an explicitly stored 0 counts as no delivery address. The -1 returned when nothing was
     * ever saved counts as having one.
     */
    public static final boolean hasDeliveryAddress(Context context) {
        return getDeliveryType(context) != 0;
    }

    /**
     * Copies an address object into preferences keys with the YandexDeliveryAddress prefix. A
     * missing or JSON-null field is stored as "". Flat and floor are read from "sflat" and
     * "sfloor", and the address code is always cleared.
     */
    public static final void saveYandexDeliveryAddress(Context context, JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray("coordinates");
        // Coordinates are used only when the array has exactly two entries. Index 0 is saved as
        // longitude and index 1 as latitude, so the array is in [lng, lat] order; otherwise both
        // are saved as "".
        boolean hasCoordinates = optJSONArray != null && optJSONArray.length() == 2;
        savePrefString(context, "YandexDeliveryAddressCountry", optStringOrEmpty(jSONObject, "country"));
        savePrefString(context, "YandexDeliveryAddressCity", optStringOrEmpty(jSONObject, "city"));
        savePrefString(context, "YandexDeliveryAddressStreet", optStringOrEmpty(jSONObject, "street"));
        savePrefString(context, "YandexDeliveryAddressBuilding", optStringOrEmpty(jSONObject, "building"));
        savePrefString(context, "YandexDeliveryAddressFlat", optStringOrEmpty(jSONObject, "sflat"));
        savePrefString(context, "YandexDeliveryAddressFloor", optStringOrEmpty(jSONObject, "sfloor"));
        savePrefString(context, "YandexDeliveryAddressPorch", optStringOrEmpty(jSONObject, "porch"));
        String str2 = "";
        savePrefString(context, "YandexDeliveryAddressCode", "");
        savePrefString(context, "YandexDeliveryCommentary", optStringOrEmpty(jSONObject, "comment"));
        String str;
        if (hasCoordinates) {
            str = optJSONArray.optString(0);
        } else {
            str = "";
        }
        savePrefString(context, "YandexDeliveryAddressCoordinatesLng", str);
        if (hasCoordinates) {
            str2 = optJSONArray.optString(1);
        }
        savePrefString(context, "YandexDeliveryAddressCoordinatesLat", str2);
    }

    /**
     * Returns false once the activity is finishing or destroyed, or once its fragment manager has
     * saved state, which is when transactions would throw.
     */
    public static final boolean isActivityAlive(MainActivity mainActivity) {
        return !mainActivity.isFinishing() && !mainActivity.isDestroyed()
                && !mainActivity.getSupportFragmentManager().isStateSaved();
    }

    /**
     * Keeps, in their original order, the orders that are active and have a weight above 0. The
     * input list is not changed.
     */
    public static final ArrayList filterActiveOrders(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            Order order = (Order) obj;
            if (order.active && order.weight > 0) {
                arrayList.add(obj);
            }
        }
        return new ArrayList<>(arrayList);
    }

    /**
     * The login is the phone, or the username when the phone is absent. An empty login leaves the
     * stored name untouched. Name and email are put into profileFields even when they are "", and
     * an address object, when present, is saved through saveYandexDeliveryAddress.
     */
    public static final void saveProfileFromJson(Context context, JSONObject jSONObject) {
        String login = optStringOrEmpty(jSONObject, "phone");
        if (login.length() == 0) {
            login = optStringOrEmpty(jSONObject, "username");
        }
        if (!login.equals("")) {
            saveUserName(context, login);
        }
        Map profileFields = MainActivity.profileFields;
        profileFields.put("name", optStringOrEmpty(jSONObject, "name"));
        profileFields.put("email", optStringOrEmpty(jSONObject, "email"));
        JSONObject optJSONObject = jSONObject.optJSONObject("address");
        if (optJSONObject != null) {
            saveYandexDeliveryAddress(context, optJSONObject);
        }
    }

    /**
     * Probes whether the default EGL display offers a config matching hasEglConfig's attributes,
     * with depth 24 first and then 16. It returns false early when EGL10 is unavailable, there is
     * no display, or initialization fails.
     */
    public static final boolean canUseEgl() {
        EGL egl = EGLContext.getEGL();
        EGL10 egl10;
        if (egl instanceof EGL10) {
            egl10 = (EGL10) egl;
        } else {
            egl10 = null;
        }
        if (egl10 == null) {
            return false;
        }
        EGLDisplay display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (Intrinsics.areEqual(display, EGL10.EGL_NO_DISPLAY)) {
            return false;
        }
        if (!egl10.eglInitialize(display, new int[2])) {
            return false;
        }
        // eglTerminate runs in finally, so the display initialized above is released even when the
        // probe throws.
        try {
            return hasEglConfig(egl10, display, 24) || hasEglConfig(egl10, display, 16);
        } finally {
            egl10.eglTerminate(display);
        }
    }

    /**
     * Acts only when the stored DeliveryType is not 0, which includes the -1 default. It recreates
     * the cart table first, refreshes the search hint on a MainActivity, stores type 0, empties
     * street_kladr_id, and clears the cached list URLs.
     */
    public static final void clearOrderDelivery(FragmentActivity hostActivity, Context context) {
        if (getDeliveryType(context) != 0) {
            resetOrderDatabase(hostActivity, context);
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.updateSearchHint();
            }
            saveDeliveryType(0, context);
            savePrefString(context, "street_kladr_id", "");
            clearCachedState();
        }
    }

    /**
     * Posts a click record with the banner id, position, device 3, city id and token; the token is
     * sent both in the URL and in the body. ClickRecordListener receives the banner id. The
     * request goes straight onto the shared queue, with no tag.
     */
    public static final void sendBannerClick(boolean z, String str, int i, FragmentActivity hostActivity, Context context) {
        try {
            String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/banner/record-click?token=",
                    getTokenId(hostActivity));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", str);
            jSONObject.put("position", i);
            jSONObject.put("device", 3);
            jSONObject.put("location", getCityIntId(hostActivity));
            jSONObject.put("token", getTokenId(hostActivity));
            com.android.volley.Response.Listener listener = new app.callbacks2.ClickRecordListener(hostActivity, str, 0);
            ErrorLogger errorListener = new ErrorLogger(28);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, listener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            Context applicationContext = hostActivity.getApplicationContext();
            QueueProvider.getInstance(applicationContext).getQueue().add(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads from the activity's own preferences with a default of 1. This must be the same
     * activity class that saveCityIntId wrote through.
     */
    public static final int getCityIntId(Activity activity) {
        return activity.getPreferences(0).getInt("cityIntId", 1);
    }

    /**
     * Writes the statics that the next ProductFragment reads: product, source, source id and
     * keyword. It clears the selected sphere and the loading and dialog flags, and appends
     * productId to sharedList on every call.
     */
    public static final void openProductFragment(String str, BaseFragment baseFragment, Integer num, Integer num2, String str2) {
        ProductFragment.productId = str;
        ProductFragment.source = num;
        ProductFragment.sourceId = num2;
        ProductFragment.sourceKeyword = str2;
        ProductFragment.selectedSphere = null;
        MultiTypeAdapter.loadingMore = false;
        ProductFragment.productDialogShown = false;
        ProductFragment.sharedList.add(str);
    }

    /**
     * Shows at most one modal banner for placeType. It runs only when context is a resumed, live
     * FragmentActivity whose navigator is neither destroyed nor past saved state. If a "Modal Banner"
     * dialog already exists, that dialog is dismissed and nothing new is shown.
     */
    public static final void showModalBanner(Context context, FragmentManager navigator, int placeType, ArrayList dfmIds) {
        FragmentActivity hostActivity;
        if (context instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) context;
        } else {
            hostActivity = null;
        }
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()
                && hostActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !navigator.isDestroyed()
                && !navigator.isStateSaved()) {
            Fragment existingFragment = navigator.findFragmentByTag("Modal Banner");
            BaseDialogFragment existingDialog;
            if (existingFragment instanceof PromoDialogFragment) {
                existingDialog = (PromoDialogFragment) existingFragment;
            } else {
                existingDialog = null;
            }
            if (existingDialog != null) {
                existingDialog.dismissAllowingStateLoss();
                return;
            }
            // Opens orderDB.db at version 15 through CartDatabase, the same file and version that
            // the cart methods in this class use.
            CartDatabase cartRepository = new CartDatabase(context, "orderDB.db", null, 15);
            ArrayList bannerIds = new ArrayList<>();
            try {
                // The LEFT JOIN with modal_banner_shown together with "shown.mb_id IS NULL" below
                // keeps only banners that have never been shown. If a banner matches several place
                // rows, its id appears once for each row.
                String query = "SELECT modal_banner.id FROM modal_banner LEFT JOIN modal_banner_place ON modal_banner.id = modal_banner_place.mb_id LEFT JOIN modal_banner_shown ON modal_banner.id = modal_banner_shown.mb_id ";
                // dfm ids narrow the query only for place type 2 (through the search table) and
                // place type 3 (through the page table). Every other place type ignores dfmIds.
                if (!dfmIds.isEmpty()) {
                    if (placeType == 2) {
                        query = "SELECT modal_banner.id FROM modal_banner LEFT JOIN modal_banner_place ON modal_banner.id = modal_banner_place.mb_id LEFT JOIN modal_banner_shown ON modal_banner.id = modal_banner_shown.mb_id LEFT JOIN modal_banner_search ON modal_banner.id = modal_banner_search.mb_id ";
                    }
                    if (placeType == 3) {
                        query = query.concat("LEFT JOIN modal_banner_page ON modal_banner.id = modal_banner_page.mb_id ");
                    }
                }
                String fullQuery = query + "WHERE modal_banner_place.place_type = " + placeType
                        + " AND modal_banner_shown.mb_id IS NULL ";
                if (!dfmIds.isEmpty()) {
                    // A limit of -1 means joinToString never truncates. Example: ids 3, 7 and 12
                    // become "(3,7,12)", which is placed directly into the SQL.
                    String idList = "(" + CollectionsKt.joinToString(dfmIds, ",", "", "", -1, "...", null) + ")";
                    if (placeType == 2) {
                        fullQuery = fullQuery + "AND modal_banner_search.dfm_id IN " + idList + " ";
                    }
                    if (placeType == 3) {
                        fullQuery = fullQuery + "AND modal_banner_page.dfm_id IN " + idList + " ";
                    }
                }
                SQLiteDatabase writableDatabase = cartRepository.getWritableDatabase();
                Cursor cursor = writableDatabase.rawQuery(fullQuery, null);
                try {
                    // Reads column 0, the banner id, from each row position in turn; an empty
                    // result leaves bannerIds empty.
                    if (cursor.moveToFirst()) {
                        int count = cursor.getCount();
                        for (int i = 0; i < count; i++) {
                            cursor.moveToPosition(i);
                            bannerIds.add(Integer.valueOf(cursor.getInt(0)));
                        }
                    }
                } catch (Throwable th) {
                    // closeFinally closes the cursor and attaches any close failure to the
                    // original throwable, which is then rethrown to the outer catch.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
                writableDatabase.close();
            } catch (Exception e) {
                Log.w("AppError", "Не удалось найти показанные модальные баннеры: " + e);
            }
            Integer placeTypeValue = placeType;
            ArrayList shownIds = new ArrayList<>();
            try {
                // The second query lists banners already shown for this place type. Only place
                // type 1 uses that list below.
                String query = "SELECT modal_banner_shown.mb_id FROM modal_banner_shown LEFT JOIN modal_banner_place ON modal_banner_place.mb_id = modal_banner_shown.mb_id WHERE modal_banner_place.place_type = "
                        + placeTypeValue + " ";
                SQLiteDatabase writableDatabase = cartRepository.getWritableDatabase();
                Cursor cursor = writableDatabase.rawQuery(query, null);
                try {
                    if (cursor.moveToFirst()) {
                        int count = cursor.getCount();
                        for (int i = 0; i < count; i++) {
                            cursor.moveToPosition(i);
                            shownIds.add(Integer.valueOf(cursor.getInt(0)));
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
                writableDatabase.close();
            } catch (Exception e) {
                Log.w("AppError", "Не удалось найти показанные модальные баннеры: " + e);
            }
            // For place type 1, a banner appears only while nothing has been shown there yet.
            // Other place types depend only on having unshown candidates.
            if ((placeType != 1 || shownIds.isEmpty()) && !bannerIds.isEmpty()) {
                ModalBanner promoBanner;
                if (bannerIds.size() > 1) {
                    // With several candidates on place 1, the last shown id is dropped. Because
                    // lastShownId is an Integer, remove takes it as a value, not an index.
                    // Integer.parseInt throws if the stored id is not numeric.
                    if (placeType == 1) {
                        String lastShown = PrefsHelper.getPreferences(context).getString("modalBannerShownId", null);
                        Integer lastShownId;
                        if (lastShown != null) {
                            lastShownId = Integer.parseInt(lastShown);
                        } else {
                            lastShownId = null;
                        }
                        if (lastShownId != null) {
                            bannerIds.remove(lastShownId);
                        }
                    }
                    if (bannerIds.isEmpty()) {
                        throw new NoSuchElementException("Collection is empty.");
                    }
                    int size = bannerIds.size();
                    // A random candidate is chosen, so an id listed more than once has a higher
                    // chance of being picked.
                    promoBanner = cartRepository.getModalBanner(
                            ((Number) bannerIds.get(Random.Default.nextInt(size))).intValue());
                } else {
                    Object first = bannerIds.get(0);
                    promoBanner = cartRepository.getModalBanner(((Number) first).intValue());
                }
                // getModalBanner may return null, in which case nothing is recorded or shown.
                if (promoBanner != null) {
                    Integer promoPageId = promoBanner.promoPageId;
                    boolean redirectDiscountKits = promoBanner.redirectDiscountKits;
                    Integer linkCategory = promoBanner.linkCategory;
                    boolean redirectProducts = promoBanner.redirectProducts;
                    Integer linkDfm = promoBanner.linkDfm;
                    String url = promoBanner.clickUrl;
                    int bannerId = promoBanner.lastShownId;
                    // Values go into PromoDialogFragment statics. Nulls become "" or 0, except
                    // categoryLvl, which defaults to 2, and imageFull, which is copied as is.
                    PromoDialogFragment.lastShownId = bannerId;
                    String title = promoBanner.title;
                    String empty = "";
                    PromoDialogFragment.title = title == null ? "" : title;
                    String text = promoBanner.message;
                    PromoDialogFragment.message = text == null ? "" : text;
                    String image = promoBanner.imageUrl;
                    PromoDialogFragment.imageUrl = image == null ? "" : image;
                    PromoDialogFragment.erid = promoBanner.erid;
                    // linkType is stored in the dialog's static and also decides below whether the
                    // banner has a working link.
                    int linkType = PromoDialogFragment.linkType = promoBanner.linkType;
                    PromoDialogFragment.clickUrl = url == null ? "" : url;
                    PromoDialogFragment.linkDfm = linkDfm != null ? linkDfm.intValue() : 0;
                    PromoDialogFragment.redirectProducts = redirectProducts;
                    PromoDialogFragment.linkCategory = linkCategory != null ? linkCategory.intValue() : 0;
                    String categoryName = promoBanner.categoryName;
                    PromoDialogFragment.categoryName = categoryName == null ? "" : categoryName;
                    Integer categoryLvl = promoBanner.categoryLvl;
                    PromoDialogFragment.categoryLvl = categoryLvl != null ? categoryLvl.intValue() : 2;
                    PromoDialogFragment.redirectDiscountKits = redirectDiscountKits;
                    PromoDialogFragment.promoPageId = promoPageId != null ? promoPageId.intValue() : 0;
                    // Link type 5 keeps the banner's own flag
                    boolean hasLink = redirectDiscountKits;
                    switch (linkType) {
                        case 1:
                            hasLink = url != null && !url.equals("");
                            break;
                        case 2:
                            hasLink = linkDfm != null;
                            break;
                        case 3:
                            hasLink = redirectProducts;
                            break;
                        case 4:
                            hasLink = linkCategory != null;
                            break;
                        case 5:
                            break;
                        case 6:
                            hasLink = promoPageId != null;
                            break;
                        default:
                            hasLink = false;
                            break;
                    }
                    // Without a link the button text is forced to "", even if the banner defines a
                    // text.
                    if (hasLink) {
                        String linkText = promoBanner.buttonText;
                        PromoDialogFragment.buttonText = linkText != null ? linkText : empty;
                    } else {
                        PromoDialogFragment.buttonText = "";
                    }
                    // The banner is recorded as shown, both in preferences and in
                    // modal_banner_shown, before the dialog is created, so a show that fails still
                    // counts. The table name is quoted as a literal.
                    savePrefString(context, "modalBannerShownId", String.valueOf(bannerId));
                    SQLiteDatabase writableDatabase = cartRepository.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("mb_id", Integer.valueOf(bannerId));
                    writableDatabase.insert("\"modal_banner_shown\"", null, contentValues);
                    writableDatabase.close();
                    // show can still throw IllegalStateException even after the state checks
                    // above; it is caught and logged.
                    try {
                        BaseDialogFragment bannerDialog = new PromoDialogFragment();
                        bannerDialog.show(navigator, "Modal Banner");
                    } catch (IllegalStateException e) {
                        Log.i("AppModalBanner", "Modal banner show skipped: " + e);
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when no delivery type was ever stored. hasDeliveryAddress treats -1 like any
     * other non-zero value.
     */
    public static final int getDeliveryType(Context context) {
        return PrefsHelper.getPreferences(context).getInt("DeliveryType", -1);
    }

    /**
     * The fragment must be attached, because requireActivity is called. The URL and the loaded
     * flag are written into ModalWebViewDialog statics before the dialog is built.
     */
    public static final void showWebViewDialog(BaseFragment baseFragment, PaymentStatusListener paymentStatusListener, String url, String tag) {
        if (!baseFragment.isAdded()) {
            return;
        }
        ModalWebViewDialog.defaultUrl = url;
        ModalWebViewDialog.cacheEnabled = false;
        new ModalWebViewDialog(paymentStatusListener, null, null, null, new DeepLinkHandler(1, baseFragment), 28)
                .show(baseFragment.requireActivity().getSupportFragmentManager(), tag);
    }

    /**
     * null becomes "", an empty string is returned as is, and only a lower-case first character
     * changes: it is title-cased in the default locale, and the rest of the string is kept.
     * Example: "аспирин" becomes "Аспирин", while "5 мг" is unchanged.
     */
    public static final String capitalizeFirst(String str) {
        if (str != null) {
            if (str.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = str.charAt(0);
                String first;
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    first = CharsKt.titlecase(charAt, locale);
                } else {
                    first = String.valueOf(charAt);
                }
                str = sb.append(first).append(str.substring(1)).toString();
            }
            return str;
        }
        return "";
    }

    /**
     * Returns the stored string; "true" until markFirstRunDone stores "false".
     */
    public static final String getFirstRunFlag(Context context) {
        return PrefsHelper.getPreferences(context).getString("firstRun", "true");
    }

    /**
     * Strips parentheses, spaces, dashes and plus signs, then drops the first character when more
     * than two remain. Example: "+7 (912) 345-67-89" becomes "79123456789" and then "9123456789".
     */
    public static final String normalizePhone(String str) {
        String replace = str.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")
                .replace("+", "");
        return replace.length() > 2 ? replace.substring(1, replace.length()) : replace;
    }

    /**
     * Reads the activity's own preferences and returns "Уфа" until saveCityTitle has stored a
     * title.
     */
    public static final String getCityTitle(FragmentActivity hostActivity) {
        return hostActivity.getPreferences(0).getString("cityTitle", "Уфа");
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values. Example: 10 dp
     * at density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    public static final int dpToPx(int i, Context context) {
        return (int) (i * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the user is signed in, so that a request may carry the token. */
    public static final boolean hasToken(Context context) {
        return isAuthorized(context);
    }

    /**
     * True when AppConstants.authorized is set, or when the stored token is neither "" nor the
     * placeholder that getTokenId returns for a missing token.
     */
    public static final boolean isAuthorized(Context context) {
        String tokenId = getTokenId(context);
        return AppConstants.authorized
                || !Intrinsics.areEqual(tokenId, "") && !Intrinsics.areEqual(tokenId, "bm9uLWF1dGhvcml6ZWQtdXNlcg==");
    }

    /**
     * Whether the product screen offers its promo code: promo codes belong to a signed-in user (the
     * promo code list opens only then, ProductActionClickListener kind 10).
     */
    public static final boolean isPromocodeAvailable(Context context) {
        return isAuthorized(context);
    }

    public static final String getUserName(Context context) {
        return PrefsHelper.getPreferences(context).getString("name", "");
    }

    /**
     * With notifications enabled, a token is fetched when deviceToken is still empty or z forces
     * it. With notifications disabled, deviceToken is cleared first, and a fetch runs only when
     * brandName is empty or z forces it. The third argument to registerPushToken is false in the
     * first case and true in the second.
     */
    public static final void refreshPushToken(Activity activity, String str, boolean z) {
        Context baseContext = activity.getBaseContext();
        if (new NotificationHelper(baseContext).notificationManager.areNotificationsEnabled()) {
            if (Intrinsics.areEqual(AppConstants.deviceToken, "") || z) {
                registerPushToken(activity, str, false);
                return;
            }
        } else {
            AppConstants.deviceToken = "";
            if (Intrinsics.areEqual(AppConstants.brandName, "") || z) {
                registerPushToken(activity, str, true);
                return;
            }
        }
    }

    /**
     * Returns true when the response has been consumed, either ignored or handled as an auth or
     * token error, and the loading indicators have been hidden. Returns false when the caller
     * should go on to process the response. When z is false the response is dropped and logged,
     * the loading indicator of whichever of MainActivity, AuthActivity or StartChooseMain this is
     * is hidden, and true is returned.
     */
    public static final boolean handleApiResponse(Activity activity, Object obj, int i, boolean z, boolean z2) {
        try {
            boolean handled = true;
            StartChooseMain startChooseMain = null;
            if (!z) {
                Log.i("AppError",
                        "\u041e\u0442\u0432\u0435\u0442 \u043f\u0440\u043e\u0438\u0433\u043d\u043e\u0440\u0438\u0440\u043e\u0432\u0430\u043d: \u0444\u0440\u0430\u0433\u043c\u0435\u043d\u0442 \u0443\u0436\u0435 \u043d\u0435 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d ("
                        + activity.getClass().getSimpleName() + ")");
                MainActivity mainActivity;
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                AuthActivity authActivity;
                if (activity instanceof AuthActivity) {
                    authActivity = (AuthActivity) activity;
                } else {
                    authActivity = null;
                }
                if (authActivity != null) {
                    authActivity.hideLoading();
                }
                if (activity instanceof StartChooseMain) {
                    startChooseMain = (StartChooseMain) activity;
                }
                if (startChooseMain != null) {
                    startChooseMain.hideLoading();
                }
                return true;
            }
            JSONObject jSONObject = new JSONObject();
            // i selects the response form. 0 expects a JSONObject. 1 expects a raw string, which
            // is parsed only when it is not "" or "[]" and contains a "status":false object. Any
            // other case leaves an empty object, which counts as no error and resets
            // authErrorCount.
            if (i != 0) {
                if (i != 1) {
                    AppConstants.authErrorCount = 0;
                } else if (obj instanceof String && !obj.equals("") && !obj.equals("[]")
                        && StringsKt.contains((CharSequence) obj, "{\"status\":false", false)) {
                    jSONObject = new JSONObject((String) obj);
                } else {
                    AppConstants.authErrorCount = 0;
                }
            } else if (obj instanceof JSONObject) {
                jSONObject = (JSONObject) obj;
            } else {
                AppConstants.authErrorCount = 0;
            }
            checkError: {
                // Error handling applies only when status is false or missing and an "error" key
                // is present.
                if (!jSONObject.optBoolean("status") && jSONObject.has("error")) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("error");
                    if (optJSONObject != null) {
                        // On an authorization error a real stored token is cleared and the session
                        // is reset. Only the first such error (authErrorCount 0) marks the first
                        // run done, shows the toast, resets ConfirmationFragment's flags and
                        // restarts AuthActivity. The counter stays at 1 until a response without
                        // an error resets it, so several failing responses in a row lead to one
                        // restart.
                        if (optJSONObject.has("authorization")) {
                            Context baseContext = activity.getBaseContext();
                            String tokenId = getTokenId(baseContext);
                            if (!Intrinsics.areEqual(tokenId, "") && !Intrinsics.areEqual(tokenId, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                                clearAuthToken(activity);
                                SessionState.reset();
                            }
                            if (AppConstants.authErrorCount == 0) {
                                AppConstants.authErrorCount = 1;
                                Context baseContext2 = activity.getBaseContext();
                                markFirstRunDone(baseContext2);
                                Toast.makeText(activity.getBaseContext(),
                                        "\u041f\u0440\u043e\u0441\u0438\u043c \u043f\u0440\u043e\u0449\u0435\u043d\u0438\u044f \u0437\u0430 \u043d\u0435\u0443\u0434\u043e\u0431\u0441\u0442\u0432\u0430, \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043e\u0442\u043a\u0440\u044b\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u043e\u0432\u0430\u043d\u043d\u044b\u043c \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f\u043c",
                                        1).show();
                                ConfirmationFragment.codeRequested = false;
                                ConfirmationFragment.authSuccess = false;
                                Intent intent = new Intent(activity.getBaseContext(), AuthActivity.class);
                                intent.setFlags(268468224);
                                activity.finish();
                                activity.startActivity(intent);
                            }
                        } else {
                            // A token error counts when the error object has a "token" key and z2
                            // is false. With z2 true, its message must also contain "token". Every
                            // other error object is left to the caller, with handled false.
                            if (!optJSONObject.has("token") || z2) {
                                if (!optJSONObject.has("token") || !z2) {
                                    AppConstants.authErrorCount = 0;
                                    handled = false;
                                    break checkError;
                                }
                                String message = optJSONObject.optString("message", "");
                                if (!StringsKt.contains(message, "token", false)) {
                                    AppConstants.authErrorCount = 0;
                                    handled = false;
                                    break checkError;
                                }
                            }
                            // Session expiry: authorized is cleared. If a real token was stored,
                            // it is cleared, skipAuth is set to "false", a toast is shown, and the
                            // app restarts at Splash, with MainActivity.isStarted lowered before
                            // the new activity is started.
                            AppConstants.authErrorCount = 0;
                            AppConstants.authorized = false;
                            Context baseContext = activity.getBaseContext();
                            String tokenId = getTokenId(baseContext);
                            if (!Intrinsics.areEqual(tokenId, "") && !Intrinsics.areEqual(tokenId, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                                clearAuthToken(activity);
                                SessionState.reset();
                                Context baseContext2 = activity.getBaseContext();
                                savePrefString(baseContext2, "skipAuth", "false");
                                Toast.makeText(activity.getBaseContext(),
                                        "\u0412\u0430\u0448\u0430 \u0441\u0435\u0441\u0441\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u0430. \u0422\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u0430\u044f \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f",
                                        1).show();
                                Intent intent = new Intent(activity.getBaseContext(), Splash.class);
                                intent.setFlags(268468224);
                                activity.finish();
                                MainActivity.isStarted = false;
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        // An "error" value that is not a JSON object is left to the caller, and
                        // authErrorCount is not reset.
                        handled = false;
                    }
                } else {
                    AppConstants.authErrorCount = 0;
                    handled = false;
                }
            }
            // Loading indicators are hidden only when the response was handled here. Otherwise the
            // caller's own handling keeps control of them.
            if (handled) {
                MainActivity mainActivity;
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                AuthActivity authActivity;
                if (activity instanceof AuthActivity) {
                    authActivity = (AuthActivity) activity;
                } else {
                    authActivity = null;
                }
                if (authActivity != null) {
                    authActivity.hideLoading();
                }
                if (activity instanceof StartChooseMain) {
                    startChooseMain = (StartChooseMain) activity;
                }
                if (startChooseMain != null) {
                    startChooseMain.hideLoading();
                }
            }
            return handled;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the same unseparated key as saveOrderQuantity. A double keeps its ".0" in both
     * places, so price 99.0 maps to "...99.0" on write and on read. Returns 0 when nothing is
     * stored.
     */
    public static final int getOrderQuantity(int i, int i2, double d, Context context) {
        return PrefsHelper.getPreferences(context).getInt("order" + i + i2 + d, 0);
    }

    /**
     * Mask bit 8 forces z to true. z2 is always false here, so any error object with a "token" key
     * counts as an expired session.
     */
    public static boolean handleApiResponseDefaults(Activity activity, Object obj, int i, boolean z, int i2) {
        return handleApiResponse(activity, obj, i, (i2 & 8) != 0 ? true : z, false);
    }

    /** handleApiResponseDefaults under the name that the list answers call. */
    public static boolean handleErrorResponse(Activity activity, Object obj, int i, boolean z, int i2) {
        return handleApiResponseDefaults(activity, obj, i, z, i2);
    }

    /** getTokenId under the name that the promo list's paging calls. */
    public static final String getToken(Context context) {
        return getTokenId(context);
    }

    /** hasDrugstoreSelected under the name that the promo list's paging calls. */
    public static final boolean hasSelectedDrugstore(Context context) {
        return hasDrugstoreSelected(context);
    }

    /**
     * Reads the activity's own preferences; defaults to 1, like getCityIntId.
     */
    public static final int getRegionIntId(FragmentActivity hostActivity) {
        return hostActivity.getPreferences(0).getInt("regionIntId", 1);
    }

    /**
     * Reconciles the local cart with the server's order list. A local order matches an entry with
     * the same product, drugstore and sphere whose price or clientPrice equals its price. Matched
     * orders take the server quantity with the adjustments below and are saved only when z is
     * true. Unmatched orders are deleted from the database and from the list. The returned list is
     * the same list loaded here, changed in place.
     */
    public static final ArrayList syncOrderCart(
            JSONArray jSONArray, Context context, MainActivity mainActivity, TextView textView,
            boolean z) throws JSONException {
        CartDatabase cartRepository = new CartDatabase(context, "orderDB.db", null, 15);
        ArrayList loadOrders = cartRepository.loadOrders();
        // The change flags start lowered and are raised only by the changes below, so the cart
        // screens can tell whether anything moved.
        CartFragment4.quantityChanged = false;
        CartFragment4.selectionChanged = false;
        CartBookingFragment.reloadPending = false;
        if (jSONArray.length() != 0) {
            int i = 0;
            // i advances only after a match. After a removal the same index already holds the next
            // order, so the next pass looks at the order that moved into the freed slot.
            nextOrder: while (i < loadOrders.size()) {
                int length = jSONArray.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    int productId = jSONObject.optInt("productId", 0);
                    int drugstoreId = jSONObject.optInt("drugstoreId", 0);
                    double price = jSONObject.optDouble("price", 0.0);
                    double clientPrice = jSONObject.optDouble("clientPrice", 0.0);
                    int quantity = jSONObject.optInt("quantity", 0);
                    int maxQuantity = jSONObject.optInt("maxQuantity", 0);
                    String sphere = optStringOrNull(jSONObject, "sphere");
                    Order order = (Order) loadOrders.get(i);
                    // Prices are compared with == on doubles, so only an exact value matches;
                    // areEqual compares the spheres, null included.
                    if (order.productId == productId && order.drugstoreId == drugstoreId
                            && (order.totalPrice == price || order.totalPrice == clientPrice)
                            && Intrinsics.areEqual(order.note, sphere)) {
                        int previousQuantity = order.weight;
                        order.weight = quantity;
                        // When the server quantity drops to 0, the previous quantity is remembered
                        // in preferences, so that it can be restored when stock returns.
                        if (order.weight == 0 && previousQuantity != 0) {
                            saveOrderQuantity(order.drugstoreId, order.productId, order.totalPrice, previousQuantity, context);
                        }
                        if (previousQuantity != order.weight && order.active) {
                            CartFragment4.selectionChanged = true;
                            CartBookingFragment.reloadPending = true;
                            CartBookingAfterAuthFragment.bookingInProgress = true;
                        }
                        // The quantity is capped at maxQuantity. Example: quantity 5 with
                        // maxQuantity 3 gives weight 3 and raises quantityChanged.
                        if (order.weight > maxQuantity) {
                            order.weight = maxQuantity;
                            CartFragment4.quantityChanged = true;
                        }
                        // When stock returns with a zero quantity, the saved quantity is restored,
                        // capped at maxQuantity and never below 1. Example: saved 5 with max 3
                        // gives 3, and saved 0 with max 3 gives 1.
                        if (order.weight == 0 && maxQuantity != 0) {
                            int savedQuantity = getOrderQuantity(order.drugstoreId, order.productId, order.totalPrice, context);
                            if (savedQuantity > maxQuantity) {
                                savedQuantity = maxQuantity;
                            }
                            if (savedQuantity == 0) {
                                savedQuantity = 1;
                            }
                            order.weight = savedQuantity;
                            CartFragment4.quantityChanged = true;
                        }
                        order.itemCount = maxQuantity;
                        // A preselected order is forced active and stored. Otherwise an order
                        // whose weight ended at 0 is made inactive.
                        if (Intrinsics.areEqual(order.preselected, "true")) {
                            if (!order.active) {
                                order.active = true;
                                cartRepository.updateSelection(order);
                                CartFragment4.quantityChanged = true;
                            }
                        } else if (order.weight == 0 && order.active) {
                            order.active = false;
                            cartRepository.updateSelection(order);
                        }
                        // The total moves by price × (final weight − server quantity), so only
                        // capping or restoring changes it. It is rounded to cents with
                        // rint(x·100)/100. Example: price 100 and server quantity 5 capped to 3
                        // take 200 off the total.
                        if (textView != null) {
                            textView.setText(formatPrice(String.valueOf(Math.rint((parsePrice(textView.getText().toString())
                                    + order.totalPrice * (order.weight - quantity)) * 100.0) / 100.0), false));
                        }
                        if (z) {
                            cartRepository.saveOrder(order);
                        }
                        i++;
                        continue nextOrder;
                    }
                }
                // An order with no server match is deleted from the database and from the list.
                // The cart counter and badge drop by one, and its price × weight is subtracted
                // from the total.
                Order removed = (Order) loadOrders.remove(i);
                cartRepository.deleteOrder(removed.productId, removed.drugstoreId, removed.totalPrice, removed.note);
                AppConstants.cartCount--;
                if (textView != null) {
                    textView.setText(formatPrice(String.valueOf(Math.rint((parsePrice(textView.getText().toString())
                            - removed.totalPrice * removed.weight) * 100.0) / 100.0), true));
                }
                if (mainActivity != null) {
                    mainActivity.setCartBadgeCount(AppConstants.cartCount);
                }
            }
            return loadOrders;
        }
        // An empty server list removes every local order, hides the badge and shows a total of
        // "0".
        int size = loadOrders.size();
        for (int i = 0; i < size; i++) {
            Order order = (Order) loadOrders.get(i);
            cartRepository.deleteOrder(order.productId, order.drugstoreId, order.totalPrice, order.note);
        }
        if (mainActivity != null) {
            mainActivity.hideCartBadge();
        }
        AppConstants.cartCount = 0;
        if (textView != null) {
            textView.setText("0");
        }
        loadOrders.clear();
        return loadOrders;
    }

    /**
     * Returns null when the key is absent.
     */
    public static final String getStringPref(Context context, String str) {
        return PrefsHelper.getPreferences(context).getString(str, null);
    }

    /**
     * Compares the day, month and year of the given Unix seconds with those of the current time,
     * all in the fixed GMT+5 zone. It returns false only when all three match; null gives true.
     * Long.parseLong throws NumberFormatException for text that is not a number.
     */
    public static final boolean isNotToday(String str) {
        if (str != null) {
            Date now = new Date(System.currentTimeMillis());
            DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.forLanguageTag("ru"));
            yearFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String year = yearFormat.format(now);
            DateFormat monthFormat = new SimpleDateFormat("MM", Locale.forLanguageTag("ru"));
            monthFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String month = monthFormat.format(now);
            DateFormat dayFormat = new SimpleDateFormat("dd", Locale.forLanguageTag("ru"));
            dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String day = dayFormat.format(now);
            Date date = new Date(Long.parseLong(str) * 1000L);
            DateFormat yearFormat2 = new SimpleDateFormat("yyyy", Locale.forLanguageTag("ru"));
            yearFormat2.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String year2 = yearFormat2.format(date);
            DateFormat monthFormat2 = new SimpleDateFormat("MM", Locale.forLanguageTag("ru"));
            monthFormat2.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String month2 = monthFormat2.format(date);
            DateFormat dayFormat2 = new SimpleDateFormat("dd", Locale.forLanguageTag("ru"));
            dayFormat2.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            if (Intrinsics.areEqual(day, dayFormat2.format(date)) && Intrinsics.areEqual(month, month2)
                    && Intrinsics.areEqual(year, year2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * String.valueOf converts the value read with a "" default into a non-null string.
     */
    public static final String getStringPrefOrEmpty(Context context, String str) {
        return String.valueOf(PrefsHelper.getPreferences(context).getString(str, ""));
    }

    /**
     * Checks whether GoogleApiAvailability reports 0 (SUCCESS); registerPushToken and
     * updateDeviceToken use this to choose between Play services and HMS.
     */
    public static final boolean isGooglePlayServicesAvailable(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * An empty or missing token is replaced by a fixed placeholder token, so requests always carry
     * some token. isAuthorized and handleApiResponse treat that placeholder as not signed in.
     */
    public static final String getTokenId(Context context) {
        String string = PrefsHelper.getPreferences(context).getString("tokenId", "");
        return Intrinsics.areEqual(string, "") ? "bm9uLWF1dGhvcml6ZWQtdXNlcg==" : string;
    }

    /**
     * An index past the end or an empty list does nothing, while a negative index throws. After a
     * removal, ensureSingleSelectedOrder may mark another order.
     */
    public static final void removeOrderAt(CartDatabase cartRepository, ArrayList arrayList, int i) {
        if (!arrayList.isEmpty() && i < arrayList.size()) {
            arrayList.remove(i);
            ensureSingleSelectedOrder(cartRepository, arrayList);
        }
    }

    /**
     * Runs only while the fragment is attached and AppConstants.igrotekaAvailable is set. A cached
     * URL opens at once. Otherwise any pending "IgrotekaUrl" request is cancelled first, so that
     * only the newest one answers, and a GET with a 20 s timeout is queued. UrlResponseHandler
     * then receives the fragment, listener and tag.
     */
    public static final void showIgrotekaPage(BaseFragment fragment, PaymentStatusListener paymentStatusListener, String tag) {
        if (fragment.isAdded() && AppConstants.igrotekaAvailable) {
            String igrotekaUrl = AppConstants.igrotekaUrl;
            if (igrotekaUrl != null && igrotekaUrl.length() != 0) {
                showWebViewDialog(fragment, paymentStatusListener, igrotekaUrl, tag);
                return;
            }
            FragmentActivity hostActivity = fragment.requireActivity();
            Context applicationContext = hostActivity.getApplicationContext();
            RequestQueue queue = QueueProvider.getInstance(applicationContext).getQueue();
            queue.cancelAll("IgrotekaUrl");
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.showLoading();
            }
            String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/igroteka?token=", getTokenId(hostActivity));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new UrlResponseHandler(hostActivity, fragment, paymentStatusListener, tag), new ProxyHandler(3, hostActivity));
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
            request.setTag("IgrotekaUrl");
            queue.add(request);
        }
    }

    /**
     * Candidates are orders with quantity 1 that are active and have a weight above 0. If any
     * candidate already has discountPercent 1, nothing changes. Otherwise one random candidate
     * gets 1 and is saved. Other orders are never cleared here.
     */
    public static final void ensureSingleSelectedOrder(CartDatabase cartRepository, ArrayList arrayList) {
        ArrayList candidates = new ArrayList<>();
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i2 < size) {
            Object item = arrayList.get(i2);
            i2++;
            Order order = (Order) item;
            if (order.quantity == 1 && order.active && order.weight > 0) {
                candidates.add(item);
            }
        }
        if (!candidates.isEmpty()) {
            noPrimary: {
                if (!candidates.isEmpty()) {
                    int size2 = candidates.size();
                    Object item;
                    do {
                        if (i >= size2) {
                            break noPrimary;
                        }
                        item = candidates.get(i);
                        i++;
                    } while (((Order) item).discountPercent != 1);
                    return;
                }
            }
            Order order = (Order) CollectionsKt.random(candidates, Random.Default);
            order.discountPercent = 1;
            cartRepository.saveOrder(order);
        }
    }

    /**
     * With z, the drugstore chooser (action 20) opens only when no delivery address is stored, and
     * nothing happens otherwise. Without z, the chooser (action 18) opens when there is no
     * delivery address and z2 is false; in every other case the product page opens (action 17).
     * Because hasDeliveryAddress is true for the -1 default, only a stored type 0 leads to the
     * chooser.
     */
    public static final void openProductPage(Context context, FragmentManager navigator, String returnTag, String str2, boolean z, boolean z2) {
        if (z) {
            if (!hasDeliveryAddress(context)) {
                CatalogFragment2.selectedTab = 0;
                CatalogFragment2.pharmacyName = returnTag;
                ProductFragment.selectedSphere = null;
                ChooseDrugstoreFragment.rareProductId = str2;
                ChooseDrugstoreFragment.lastRequestUrl = "";
                ChooseDrugstoreFragment.savedState.clear();
                CatalogFragment2.cachedItems.add(new CatalogItem(null, "product", str2, returnTag));
                runFragmentTransaction(navigator, "Open ChooseDrugstoreFragment", new OrderHistoryAction(20));
            }
            return;
        }
        if (!hasDeliveryAddress(context) && !z2) {
            CatalogFragment2.selectedTab = 0;
            CatalogFragment2.pharmacyName = returnTag;
            ProductFragment.selectedSphere = null;
            ChooseDrugstoreFragment.rareProductId = str2;
            ChooseDrugstoreFragment.lastRequestUrl = "";
            ChooseDrugstoreFragment.savedState.clear();
            CatalogFragment2.cachedItems.add(new CatalogItem(null, "product", str2, returnTag));
            runFragmentTransaction(navigator, "Open ChooseDrugstoreFragment", new OrderHistoryAction(18));
            return;
        }
        openProductFragment(str2, new OrderHistoryFragment(), null, null, null);
        runFragmentTransaction(navigator, "Open ProductFragment", new OrderHistoryAction(17));
    }

    /**
     * Removes decorations from the last index to the first, so that each removal leaves the
     * indices still to be removed unchanged.
     */
    public static final void removeItemDecorations(RecyclerView recyclerView) {
        if (recyclerView.getItemDecorationCount() > 0) {
            for (int i = recyclerView.getItemDecorationCount() - 1; -1 < i; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
    }

    /**
     * isNull is true for a missing key and for JSON null, and both give null. Any other value goes
     * through optDouble, which yields NaN when the value is not a number.
     */
    public static final Double optDoubleOrNull(JSONObject jSONObject, String str) {
        if (jSONObject.isNull(str)) {
            return null;
        }
        return jSONObject.optDouble(str);
    }

    /**
     * Stores "" as the token, so getTokenId returns the placeholder afterwards. It also drops the
     * saved search query and the cached igroteka availability and URL.
     */
    public static final void clearAuthToken(Activity activity) {
        SharedPreferences prefs = PrefsHelper.getPreferences(activity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("tokenId", "");
        edit.apply();
        AppConstants.searchQuery = "";
        AppConstants.igrotekaAvailable = false;
        AppConstants.igrotekaUrl = null;
    }

    /**
     * Missing or JSON null gives null; a value optInt cannot convert gives 0.
     */
    public static final Integer optIntOrNull(JSONObject jSONObject, String str) {
        if (jSONObject.isNull(str)) {
            return null;
        }
        return jSONObject.optInt(str);
    }

    /**
     * Russian plural of "товар", chosen from the last digit and the last two digits. Examples: 1
     * and 21 take "товар", 3 and 24 take "товара", and 11, 13, 25 and 0 take "товаров". Negative
     * counts fall through to "товаров".
     */
    public static final String formatProductCount(int i) {
        int i2 = i % 10;
        int i3 = i % 100;
        if (i2 == 1 && i3 != 11) {
            return i + " товар";
        }
        if (2 <= i2 && i2 < 5 && (12 > i3 || i3 >= 15)) {
            return i + " товара";
        }
        return i + " товаров";
    }

    /**
     * Missing or JSON null gives null. Any other value is returned as optString's text.
     */
    public static final String optStringOrNull(JSONObject jSONObject, String str) {
        if (jSONObject.isNull(str)) {
            return null;
        }
        return jSONObject.optString(str);
    }

    /**
     * Keys are collected first and removed through the editor afterwards, so the map being
     * iterated is never changed. Every key starting with "order" is removed, which covers the
     * quantities stored by saveOrderQuantity.
     */
    public static final void clearOrderPrefs(Context context) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        Map<String, ?> all = prefs.getAll();
        SharedPreferences.Editor edit = prefs.edit();
        Iterable keys = all.keySet();
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = keys.iterator();
        int i;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // i is reset to 0 on every pass of the first loop, so the removal loop below starts at
            // index 0.
            i = 0;
            if (!hasNext) {
                break;
            }
            Object key = iterator.next();
            String str = (String) key;
            if (StringsKt.startsWith(str, "order", false)) {
                arrayList.add(key);
            }
        }
        int size = arrayList.size();
        while (i < size) {
            Object key = arrayList.get(i);
            i++;
            edit.remove((String) key);
        }
        edit.apply();
        edit.apply();
    }

    /**
     * Missing or JSON null gives "", which lets saveYandexDeliveryAddress and saveProfileFromJson
     * store strings without null checks.
     */
    public static final String optStringOrEmpty(JSONObject jSONObject, String str) {
        if (jSONObject.isNull(str)) {
            return "";
        }
        return jSONObject.optString(str);
    }

    /**
     * Looks up the fragment that owns view. A lookup failure is wrapped as a Result failure and
     * treated as no fragment. With a fragment, the enter transition is postponed and a one-shot
     * pre-draw listener runs ViewFragmentTask kind 23 with that fragment. The RecyclerView setup
     * runs whether or not a fragment was found.
     */
    public static final void attachFragmentHandlers(View view) {
        Object result;
        try {
            result = FragmentManager.findFragment(view);
            if (result == null) {
                throw new IllegalStateException("View " + view + " does not have a Fragment set");
            }
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        BaseFragment baseFragment = (BaseFragment) (result instanceof kotlin.Result.Failure ? null : result);
        if (baseFragment != null) {
            baseFragment.postponeEnterTransition();
            androidx.core.view.OneShotPreDrawListener.add(view, new ViewFragmentTask(view, 23, baseFragment));
        }
        setupRecyclerViews(view);
    }

    /**
     * id and linkType are required, and getString throws JSONException when either is missing.
     * promoPageId becomes "" when absent. Every other text field is null when missing or JSON
     * null, and the two redirect flags are false when missing.
     */
    public static final PrizeBanner parseBannerItem(JSONObject jSONObject) throws JSONException {
        String promoPageId;
        return new PrizeBanner(Objects.requireNonNull(jSONObject.getString("id")), optStringOrNull(jSONObject, "title"),
                optStringOrNull(jSONObject, "excerpt"), optStringOrNull(jSONObject, "content"),
                Objects.requireNonNull(jSONObject.getString("linkType")),
                (promoPageId = optStringOrNull(jSONObject, "promoPageId")) == null ? "" : promoPageId,
                optStringOrNull(jSONObject, "linkDfm"), optStringOrNull(jSONObject, "backgroundColor"),
                optStringOrNull(jSONObject, "image"), optStringOrNull(jSONObject, "imageFull"),
                optStringOrNull(jSONObject, "url"), jSONObject.optBoolean("redirectProducts"),
                jSONObject.optBoolean("redirectDiscountKits"), optStringOrNull(jSONObject, "erid"),
                optStringOrNull(jSONObject, "target"));
    }

    /** The names under which the list screens set up their root view and their lists. */
    public static final void setupRootView(View view) {
        attachFragmentHandlers(view);
    }

    /**
     * Runs the tree walk below starting from this RecyclerView.
     */
    public static final void setupRecyclerView(RecyclerView recyclerView) {
        setupRecyclerViews(recyclerView);
    }

    /**
     * Walks the view tree. Each RecyclerView gets state saving turned off, errorListener3 run now,
     * after a post and on every layout change, and the adapter observer guard. ViewBindings inside a
     * RecyclerView are not visited.
     */
    public static final void setupRecyclerViews(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Both flags are cleared, so the RecyclerView saves no state either on its own or as
            // part of its parent's saved state.
            recyclerView.setSaveEnabled(false);
            recyclerView.setSaveFromParentEnabled(false);
            ErrorListener3 errorListener3 = new ErrorListener3(20, recyclerView);
            errorListener3.invoke();
            recyclerView.post(new ActionRunnable(24, errorListener3));
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(4, errorListener3));
            guardRecyclerViewUpdates(recyclerView);
            // A second task and layout listener, kinds 23 and 3, act on the RecyclerView itself,
            // besides the ones built from errorListener3 above.
            recyclerView.post(new ActionRunnable(23, recyclerView));
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(3, recyclerView));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Recurses depth-first into every child of a ViewGroup that is not a RecyclerView.
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setupRecyclerViews(childAt);
            }
        }
    }

    /**
     * Removes the ₽ sign and all whitespace, including the space used for grouping, and reads a
     * comma as the decimal point. Example: "1 234,50 ₽" becomes 1234.5. Other text throws
     * NumberFormatException.
     */
    public static final double parsePrice(String str) {
        String replace = str.replace("\u20bd", "");
        Pattern compile = Pattern.compile("\\s+");
        String replaceAll = compile.matcher(replace).replaceAll("");
        return Double.parseDouble(replaceAll.replace(",", "."));
    }

    /**
     * Draws a price tag bitmap 80 px high. The width is 20 px per character plus 40, or 60 px for
     * empty text; example: "120 ₽" has 5 characters and gives 140 px. The body is a 60 px rounded
     * box with 10 px corners, and a triangle 40 px wide points down from its center to the bottom
     * edge.
     */
    public static final Bitmap createPriceBadge(Context context, String str, int i, int i2) {
        int width;
        if (!str.equals("")) {
            width = str.length() * 20 + 40;
        } else {
            width = 60;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // i and i2 are color resource ids resolved with getColor: one for the fill, one for the
        // text.
        paint.setColor(context.getColor(i));
        Bitmap bitmap = Bitmap.createBitmap(width, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float f = width;
        Path path = new Path();
        path.moveTo(10.0f, 0.0f);
        float right = f - 10.0f;
        path.lineTo(right, 0.0f);
        path.quadTo(f, 0.0f, f, 10.0f);
        path.lineTo(f, 50.0f);
        path.quadTo(f, 60.0f, right, 60.0f);
        path.lineTo(10.0f, 60.0f);
        path.quadTo(0.0f, 60.0f, 0.0f, 50.0f);
        path.lineTo(0.0f, 10.0f);
        path.quadTo(0.0f, 0.0f, 10.0f, 0.0f);
        float center = f / 2.0f;
        path.moveTo(center - 20.0f, 60.0f);
        path.lineTo(20.0f + center, 60.0f);
        path.lineTo(center, 80.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(context.getColor(i2));
        paint.setAntiAlias(true);
        paint.setTextSize(40.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        float descent = paint.descent();
        // The baseline is 30 − (ascent + descent) / 2, which centers the 40 px text vertically on
        // y 30, the middle of the 60 px box.
        canvas.drawText(str, center, 30.0f - (paint.ascent() + descent) / 2.0f, paint);
        return bitmap;
    }

    /**
     * Opens a tapped banner's target. Type 7 opens only when z is set and the target is "merch",
     * through the current content fragment's merch web view. Type 4 starts an ACTION_VIEW on its
     * URL. All other types go through resolveBannerTarget and a transaction. A click is recorded
     * only when z2 is set and the target actually opened; for type 4 it is sent just before the
     * activity starts.
     */
    public static final void openBannerTarget(
            PrizeBanner prizeBanner, BaseFragment baseFragment, FragmentActivity hostActivity,
            Context context, FragmentManager navigator, int i,
            boolean z, boolean z2) {
        String str2 = prizeBanner.id;
        String str3 = prizeBanner.url;
        String str4 = prizeBanner.linkType;
        if (Intrinsics.areEqual(str4, "7")) {
            if (z && Intrinsics.areEqual(prizeBanner.target, "merch")) {
                Fragment contentFragment = navigator.findFragmentById(R.id.content_wrapper);
                BaseFragment currentFragment = contentFragment instanceof BaseFragment ? (BaseFragment) contentFragment : null;
                if (currentFragment != null && MerchNavigation.openMerchWebView(currentFragment, str3) && z2) {
                    sendBannerClick(z, str2, i, hostActivity, context);
                    return;
                }
            }
        } else if (Intrinsics.areEqual(str4, "4")) {
            if (str3 != null && !str3.equals("") && !str3.equals("null")) {
                Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(str3)));
                if (z2) {
                    sendBannerClick(z, str2, i, hostActivity, context);
                }
                hostActivity.startActivity(intent);
                return;
            }
        } else {
            Pair headerEntry = resolveBannerTarget(prizeBanner, baseFragment);
            if (headerEntry != null) {
                BaseFragment targetFragment = (BaseFragment) headerEntry.getFirst();
                String tag = (String) headerEntry.getSecond();
                if (runFragmentTransaction(navigator, "Open banner link", new MainFragmentAction(targetFragment, tag, 3)) && z2) {
                    sendBannerClick(z, str2, i, hostActivity, context);
                }
            }
        }
    }

    /**
     * Parses "dd.MM.yyyy HH:mm:ss" text and returns it as "от dd MMMM, HH:mm", with the month
     * written out in Russian. A ParseException is thrown unchecked through rethrow.
     */
    public static final String formatOrderDate(String str) {
        try {
            Date date = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).parse(str);
            DateFormat format = new SimpleDateFormat("от dd MMMM, HH:mm", Locale.forLanguageTag("ru"));
            if (date != null) {
                return format.format(date);
            }
            return "";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Without sign-in it only shows a toast and sends nothing. Otherwise it posts to the add
     * endpoint, or to the delete endpoint when z2 is true, with the token in the URL and in the
     * body. Loading is shown on a MainActivity or StartChooseMain. FavoriteToggleListener kind 0
     * receives z, action and z2, and RequestErrorHandler kind 0 handles failures.
     */
    public static final void addFavoriteDrugstore(boolean z, FragmentActivity hostActivity, Context context, String str, boolean z2, Function0 action) {
        try {
            if (isAuthorized(context)) {
                Context applicationContext = hostActivity.getApplicationContext();
                RequestQueue queue = QueueProvider.getInstance(applicationContext).getQueue();
                String tokenId;
                String baseUrl;
                if (z2) {
                    tokenId = getTokenId(context);
                    baseUrl = "https://api.pharmacy.example/v2/favorite-drugstore/delete?token=";
                } else {
                    tokenId = getTokenId(context);
                    baseUrl = "https://api.pharmacy.example/v2/favorite-drugstore?token=";
                }
                String url = Intrinsics.stringPlus(baseUrl, tokenId);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", getTokenId(context));
                jSONObject.put("drugstore_id", str);
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                StartChooseMain startChooseMain = null;
                if (hostActivity instanceof StartChooseMain) {
                    startChooseMain = (StartChooseMain) hostActivity;
                }
                if (startChooseMain != null) {
                    startChooseMain.showLoading();
                }
                FavoriteToggleListener listener = new FavoriteToggleListener(hostActivity, z, action, z2, context, 0);
                RequestErrorHandler errorHandler = new RequestErrorHandler(0, hostActivity, context);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, listener, errorHandler);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                request.setTag("FavoriteDrugstore");
                queue.add(request);
                return;
            }
            Toast.makeText(context,
                    "\u0414\u043b\u044f \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432 \u00ab\u041c\u043e\u0438 \u0430\u043f\u0442\u0435\u043a\u0438\u00bb \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f",
                    1).show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unit index is the whole part of log base 1024 of the size, capped at 4 (TB). The Russian
     * locale writes a decimal comma. Examples: 1536 gives "1,5 KB", 1023 gives "1023,0 B", and 0
     * or a negative size gives "0 B".
     */
    public static final String formatFileSize(long size) {
        if (size <= 0L) {
            return "0 B";
        }
        Object[] args = new Object[2];
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double d = size;
        int min = Math.min((int) (Math.log10(d) / Math.log10(1024.0)), 4);
        Locale locale = Locale.forLanguageTag("ru");
        args[0] = d / Math.pow(1024.0, min);
        args[1] = units[min];
        return String.format(locale, "%.1f %s", Arrays.copyOf(args, 2));
    }

    /**
     * Same flow as addFavoriteDrugstore, with dfm_id in the body, FavoriteToggleListener and
     * RequestErrorHandler of kind 1, and loading shown only on a MainActivity.
     */
    public static final void addFavoriteProduct(boolean z, FragmentActivity hostActivity, Context context, String str, boolean z2, Function0 action) {
        try {
            if (isAuthorized(context)) {
                Context applicationContext = hostActivity.getApplicationContext();
                RequestQueue queue = QueueProvider.getInstance(applicationContext).getQueue();
                String tokenId;
                String baseUrl;
                if (z2) {
                    tokenId = getTokenId(context);
                    baseUrl = "https://api.pharmacy.example/v2/favorite-product/delete?token=";
                } else {
                    tokenId = getTokenId(context);
                    baseUrl = "https://api.pharmacy.example/v2/favorite-product?token=";
                }
                String url = Intrinsics.stringPlus(baseUrl, tokenId);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", getTokenId(context));
                jSONObject.put("dfm_id", str);
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                FavoriteToggleListener listener = new FavoriteToggleListener(hostActivity, z, action, z2, context, 1);
                RequestErrorHandler errorHandler = new RequestErrorHandler(1, hostActivity, context);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, listener, errorHandler);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                request.setTag("FavoriteProduct");
                queue.add(request);
                return;
            }
            Toast.makeText(context,
                    "\u0414\u043b\u044f \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432 \u00ab\u0418\u0437\u0431\u0440\u0430\u043d\u043d\u044b\u0435 \u0442\u043e\u0432\u0430\u0440\u044b\u00bb \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f",
                    1).show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Eleven or more characters are read as a country digit followed by 3-3-2-2 groups, and
     * anything past the eleventh character is dropped. Exactly ten characters get "+7" in front.
     * Example: "79123456789" and "9123456789" both give "+7 (912) 345-67-89". Shorter text, "" and
     * "null" are returned unchanged.
     */
    public static final String formatPhoneNumber(String str) {
        if (!str.equals("") && !str.equals("null") && str.length() >= 10) {
            if (str.length() >= 11) {
                String substring = str.substring(0, 1);
                String substring2 = str.substring(1, 4);
                String substring3 = str.substring(4, 7);
                String substring4 = str.substring(7, 9);
                String substring5 = str.substring(9, 11);
                StringBuilder builder = new StringBuilder("+").append(substring).append(" (").append(substring2).append(") ");
                builder.append(substring3).append("-").append(substring4).append("-");
                return builder.append(substring5).toString();
            }
            String substring6 = str.substring(0, 3);
            String substring7 = str.substring(3, 6);
            String substring8 = str.substring(6, 8);
            String substring9 = str.substring(8, 10);
            str = new StringBuilder("+7 (").append(substring6).append(") ").append(substring7).append("-").append(substring8)
                    .append("-").append(substring9).toString();
        }
        return str;
    }

    /**
     * Records a product added to the cart. refreshPushToken runs first, but any token fetch it
     * starts completes asynchronously, so the body carries whatever deviceToken is stored at this
     * moment, possibly "". CartRecordListener receives the product id, 3 and the activity.
     */
    public static final void recordCartAdd(int i, FragmentActivity hostActivity, Context context) {
        try {
            String url = Intrinsics.stringPlus("https://api.pharmacy.example/v2/dfm-statistic/record-cart?token=",
                    getTokenId(hostActivity));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", i);
            jSONObject.put("location", getCityIntId(hostActivity));
            jSONObject.put("token", getTokenId(hostActivity));
            refreshPushToken(hostActivity, "recordAddToCart", false);
            jSONObject.put("deviceToken", AppConstants.deviceToken);
            jSONObject.put("device", 3);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, (com.android.volley.Response.Listener) new app.tracking.CartRecordListener(i, 3, hostActivity),
                    new ErrorLogger(29));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            Context applicationContext = hostActivity.getApplicationContext();
            QueueProvider.getInstance(applicationContext).getQueue().add(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Whole numbers are printed with "%.0f" and no grouping, so "1500" gives "1500". Fractional
     * values use the "#,##0.00" pattern with a space as the grouping separator and the default
     * locale's decimal separator, so "1234.5" gives "1 234,50" under a Russian locale. Text that
     * is not a number is returned as it is. When z is set, " ₽" is appended in every case.
     */
    public static final String formatPrice(String str, boolean z) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        String suffix;
        if (z) {
            suffix = " \u20bd";
        } else {
            suffix = "";
        }
        Double value = StringsKt.toDoubleOrNull(str);
        if (value != null) {
            double doubleValue = value;
            if (doubleValue % 1.0 == 0.0) {
                return String.format(Locale.forLanguageTag("ru"), "%.0f", Arrays.copyOf(new Object[]{value}, 1))
                        .concat(suffix);
            }
            return Intrinsics.stringPlus(decimalFormat.format(doubleValue), suffix);
        }
        return str.concat(suffix);
    }

    /**
     * Type 3 is sent with Play services and 4 without them. Every parameter is in the URL, where
     * deviceToken is appended without encoding, and the body is an empty JSON object. The caller's
     * tag lets it cancel the request.
     */
    public static final void updateDeviceToken(Activity activity, String tag) {
        Context applicationContext = activity.getApplicationContext();
        int type = isGooglePlayServicesAvailable(applicationContext) ? 3 : 4;
        String url = "https://api.pharmacy.example/v2/settings/update-device-token?location=" + getCityIntId(activity)
                + "&token=" + getTokenId(activity) + "&deviceToken=" + AppConstants.deviceToken + "&type=" + type;
        JSONObject jSONObject = new JSONObject();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject, new app.catalog.ResponseLogger(18), new ErrorLogger(26));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag(tag);
        Context applicationContext2 = activity.getApplicationContext();
        QueueProvider.getInstance(applicationContext2).getQueue().add(request);
    }

    /**
     * formatPrice with the currency suffix.
     */
    public static String formatPriceWithCurrency(String str) {
        return formatPrice(str, true);
    }

    /**
     * Replaces every occurrence of str2 with str3, then colors and applies style i to the first
     * occurrence of str3 only. Example: "Found: %s" with "%s" and "aspirin" gives "Found: aspirin"
     * with "aspirin" highlighted. A null str3 gives an empty text; if str3 is absent from the
     * result, the text is returned with no span.
     */
    public static final SpannableString highlightSubstring(String str, String str2, String str3, int i, Context context) {
        if (str3 == null) {
            return new SpannableString("");
        }
        String replace = str.replace(str2, str3);
        SpannableString spannableString = new SpannableString(replace);
        int indexOf = StringsKt.indexOf(replace, str3, 0, false);
        int end = str3.length() + indexOf;
        if (indexOf == -1) {
            return spannableString;
        }
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorWarning)), indexOf, end, 33);
        spannableString.setSpan(new StyleSpan(i), indexOf, end, 33);
        return spannableString;
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, and the bytes are
     * read as UTF-8.
     */
    public static final String decodeBase64(String str) {
        byte[] decode = Base64.decode(str, 0);
        Charset charset = StandardCharsets.UTF_8;
        return new String(decode, charset);
    }

    /**
     * Drops the "order" table and creates it again empty; the name is quoted because ORDER is an
     * SQL keyword. New rows get selected 1 by default. Then the session is reset, the cart count
     * becomes 0, the badge is set to 0 and hidden, and every "order" quantity preference is
     * removed.
     */
    public static final void resetOrderDatabase(FragmentActivity hostActivity, Context context) {
        MainActivity mainActivity2 = null;
        SQLiteOpenHelper helper = new CartDatabase(context, "orderDB.db", null, 15);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        if (writableDatabase != null) {
            writableDatabase.execSQL("DROP TABLE IF EXISTS \"order\"");
        }
        writableDatabase.close();
        SQLiteDatabase writableDatabase2 = helper.getWritableDatabase();
        writableDatabase2.execSQL("CREATE TABLE \"order\"(id INTEGER,drugstoreid INTEGER,title TEXT,firm TEXT,address TEXT,price REAL,quantity INTEGER,count INTEGER,image TEXT,sale_number INTEGER,sale_label TEXT,sale_title TEXT,present TEXT,label TEXT,label_color TEXT,label_kit TEXT,label_kit_color TEXT,is_recepture INTEGER,main_order INTEGER,sphere TEXT,yandex_delivery INTEGER,stock_source TEXT,pickup_date TEXT,selected INTEGER DEFAULT 1)");
        writableDatabase2.close();
        SessionState.reset();
        AppConstants.cartCount = 0;
        boolean isMainActivity = hostActivity instanceof MainActivity;
        MainActivity mainActivity;
        if (isMainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.setCartBadgeCount(0);
        }
        if (isMainActivity) {
            mainActivity2 = (MainActivity) hostActivity;
        }
        if (mainActivity2 != null) {
            mainActivity2.hideCartBadge();
        }
        clearOrderPrefs(context);
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked exceptions pass through
     * without a throws clause. Because the return type is RuntimeException, callers can write
     * "throw rethrow(e)" and the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /** Callers' names for AppUtilsKt.handleApiError (with the "active" flag and the defaults mask). */
    public static boolean isErrorResponse(Activity activity, Object response, int responseType, boolean active, int defaultsMask) {
        return AppUtilsKt.handleApiError(activity, response, responseType, active, defaultsMask);
    }

    /**
     * Same forwarding as isErrorResponse, under a second name.
     */
    public static boolean handleResponseError(Activity activity, Object response, int responseType, boolean active, int defaultsMask) {
        return AppUtilsKt.handleApiError(activity, response, responseType, active, defaultsMask);
    }

    /** Callers' name for AppUtilsKt.optStringOrNull. */
    public static String optNullableString(JSONObject json, String key) {
        return AppUtilsKt.optStringOrNull(json, key);
    }

    /** The product screen's name for capitalizeFirst: the product's name as its title shows it. */
    public static final String decodeName(String name) {
        return capitalizeFirst(name);
    }

    /** The product screen's name for getCityIntId: the location id that its requests send. */
    public static final int getLocationId(Activity activity) {
        return getCityIntId(activity);
    }

    /** The review screen's name for handleApiResponseDefaults: true when the response was an error that has been handled. */
    public static boolean handleError(Activity activity, Object response, int responseType, boolean active, int defaultsMask) {
        return handleApiResponseDefaults(activity, response, responseType, active, defaultsMask);
    }

    /** The product screen's names for addFavoriteProduct, resetOrderState and getUserName (the phone it signs in with). */
    public static final void toggleFavorite(boolean loggedIn, FragmentActivity hostActivity, Context context, String productId, boolean favorite, Function0 action) {
        addFavoriteProduct(loggedIn, hostActivity, context, productId, favorite, action);
    }

    public static final void resetPromocodeState() {
        resetOrderState();
    }

    public static final String getPhone(FragmentActivity hostActivity) {
        return getUserName(hostActivity);
    }

    /** Three texts joined in order (ProductListAdapter's old price before the shown price); InlineHelpers.concat3. */
    public static final String join(String first, String second, String third) {
        return InlineHelpers.concat3(first, second, third);
    }

    /** The order screen's names (OrderHistoryFragment) for formatOrderDate, capitalizeFirst, removeItemDecorations, formatProductCount and recordCartAdd. */
    public static final String formatDate(String date) {
        return formatOrderDate(date);
    }

    public static final String formatProductName(String name) {
        return capitalizeFirst(name);
    }

    public static final void clearItemDecorations(RecyclerView recyclerView) {
        removeItemDecorations(recyclerView);
    }

    public static final String formatItemCount(int count) {
        return formatProductCount(count);
    }

    public static final void trackAddToCart(int productId, FragmentActivity hostActivity, Context context) {
        recordCartAdd(productId, hostActivity, context);
    }

    /** The settings screen's name (ProfileCallback, after the profile is deleted) for clearAuthToken. */
    public static final void clearUserData(FragmentActivity hostActivity) {
        clearAuthToken(hostActivity);
    }
}
