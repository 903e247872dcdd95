/*
 * Static helpers for the shop app's screens. They read and write settings in two stores: the
 * shared preferences from PrefsHelper, and the calling activity's own preference file for city and
 * region. They build Volley requests to the shop API carrying the saved token, city and region,
 * and each request made here has a 30-second timeout and no retries; some are queued on the
 * QueueProvider singleton and others are returned for the caller to queue. Other helpers pick and
 * show a modal banner from the local CartDatabase, fetch push tokens through Firebase or HMS, and
 * react to authorization errors by signing out and restarting into AuthActivity or Splash. Much of
 * the work reads or writes static fields of AppConstants, PromoDialogFragment, ProductFragment,
 * CheckoutState and CartFragment4, so these calls affect every screen that reads them.
 */
package app.helpers;

import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.DefaultRetryPolicy;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.Splash;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfirmationFragment;
import app.callbacks.MultiTaskHandler;
import unnamed.AppConstants;
import app.cart.dialog.BannerClickListener;
import app.callbacks2.BannerLoadListener;
import app.callbacks2.ClickRecordListener;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.ProfileLoadErrorListener;
import app.callbacks2.PushTokenListener;
import app.callbacks2.QueueProvider;
import app.callbacks2.SaveSettingsListener;
import app.callbacks2.TokenFetchThread;
import app.callbacks2.UrlStringRequest;
import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.PromoDialogFragment;
import com.android.volley.toolbox.JsonObjectRequest;
import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.ErrorFragment;
import app.catalog.MultiCallback2;
import app.catalog.ResponseLogger;
import unnamed.SearchTipsFragment;
import app.catalog.StartErrorFragment;
import app.checkout.CheckoutState;
import app.common.RequestCodes;
import app.core.MultiCallbackHandler;
import app.database.CartDatabase;
import app.model.Banner;
import app.model.ProductListing;
import app.model.ModalBanner;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.notification.ProfileLoadListener;
import app.product.ErrorLogger;
import app.product.ProductFragment;
import app.state.ProductScreenState;
import kotlin.text.CharsKt;
import app.tracking.CartRecordListener;
import app.ui.binding.BannerBinding;
import app.ui.binding.MainScreenBinding;
import app.util.SingletonHolder;
import unnamed.PrefsHelper;
import unnamed.Analytics;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class AppUtils {

    /**
     * The unset default of -1 from getDeliveryType also counts as delivery: only a stored 0 makes
     * this false, so a user who never chose a type gets true.
     */
    public static final boolean isDelivery(Context context) {
        return getDeliveryType(context).intValue() != 0;
    }

    /**
     * cityId, cityTitle and regionId live in the activity's own preference file
     * (Activity.getPreferences). They are visible only through the same activity class, unlike the
     * values kept through PrefsHelper.
     */
    public static final String getCityId(Activity activity) {
        // Defaults to "1" when no city was saved; saveCityId writes the same key in the same
        // activity preference file.
        return activity.getPreferences(0).getString("cityId", "1");
    }

    /**
     * Returns -1 when no type was saved. The value is boxed, so callers such as isDelivery unbox
     * it with intValue().
     */
    public static final Integer getDeliveryType(Context context) {
        return PrefsHelper.getPreferences(context).getInt("DeliveryType", -1);
    }

    /**
     * Stored as the string "true" or "false", not as a boolean; setFirstRunDone is what writes
     * "false".
     */
    public static final String getFirstRun(Context context) {
        return PrefsHelper.getPreferences(context).getString("firstRun", "true");
    }

    public static final String getCityTitle(BaseActivity activity) {
        // Falls back to a fixed city title when none was saved. Like cityId, it lives in the
        // activity's own preference file, not in PrefsHelper's.
        return activity.getPreferences(0).getString("cityTitle", "Уфа");
    }

    public static final String getUserName(BaseActivity activity) {
        // Empty string, never null, when no name was saved; saveUserName writes the same key.
        return PrefsHelper.getPreferences(activity).getString("name", "");
    }

    public static final String getRegionId(Activity activity) {
        // Defaults to "1" like getCityId, in the same per-activity preference file that
        // saveRegionId writes.
        return activity.getPreferences(0).getString("regionId", "1");
    }

    public static final String getPrefString(Context context, String key) {
        // Returns null for a missing key. Callers such as hasDrugstore must check for null
        // themselves.
        return PrefsHelper.getPreferences(context).getString(key, null);
    }

    /**
     * A missing or empty tokenId is replaced by a fixed fallback token string, so the result is
     * never empty. isAuthorized and handleErrorResponse compare against this same constant to tell
     * a real session from none.
     */
    public static final String getToken(Context context) {
        String token = PrefsHelper.getPreferences(context).getString("tokenId", "");
        return Intrinsics.areEqual(token, "") ? "bm9uLWF1dGhvcml6ZWQtdXNlcg==" : token;
    }

    /**
     * Returns the lowercase hex MD5 of the input's UTF-8 bytes, always 32 characters long.
     * BigInteger with signum 1 reads the digest as unsigned, and toString(16) drops leading zeros,
     * which is why padding is needed. For example, a digest whose first byte is 0x0f yields 31
     * digits and gets one '0' in front. Any exception is rethrown unchecked through sneakyThrow.
     */
    public static final String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            String hex = new BigInteger(1, hash).toString(16);
            CharSequence padded;
            // With 32 digits the hex string is taken as it is.
            if (32 <= hex.length()) {
                padded = hex.subSequence(0, hex.length());
            } else {
                // Left-pad the hex digest with zeros up to 32 characters.
                StringBuilder builder = new StringBuilder(32);
                int padding = 32 - hex.length();
                for (int index = 1; index <= padding; index++) {
                    builder.append('0');
                }
                builder.append((CharSequence) hex);
                padded = builder;
            }
            return padded.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns null for a missing key or a JSON null, since isNull is true in both cases. Otherwise
     * it returns optInt, which gives 0 for a value that is not a number.
     */
    public static final Integer optIntOrNull(JSONObject object, String key) {
        return object.isNull(key) ? null : Integer.valueOf(object.optInt(key));
    }

    /**
     * Null for a missing key or JSON null. Otherwise optString, which turns numbers and booleans
     * into their text form.
     */
    public static final String optStringOrNull(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Same test as optStringOrNull, but a missing key or JSON null gives an empty string instead
     * of null.
     */
    public static final String optStringOrEmpty(JSONObject object, String key) {
        String value;
        if (object.isNull(key)) {
            value = "";
        } else {
            value = object.optString(key);
        }
        return value;
    }

    /**
     * Turns a displayed price such as "1 234,50 ₽" into 1234.5. The ruble sign and all whitespace
     * are removed, then the decimal comma becomes a dot. Any other leftover character makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static final double parsePrice(String price) {
        String replaced = price.replace("₽", "");
        Pattern whitespacePattern = Pattern.compile("\\s+");
        String replacedPrice = whitespacePattern.matcher(replaced).replaceAll("");
        return Double.parseDouble(replacedPrice.replace(",", "."));
    }

    /**
     * Posts an add-to-cart statistic for productId with the city, token, device token and device
     * 3, then queues it on the QueueProvider singleton obtained through the application context.
     * The token travels both in the query string and in the JSON body. The context parameter is
     * not read; everything comes from activity.
     */
    public static final void recordAddToCart(int productId, BaseActivity activity, Context context) {
        try {
            String url = "https://api.shop.example/v2/dfm-statistic/record-cart?token=" + getToken(activity);
            JSONObject body = new JSONObject();
            body.put("id", productId);
            body.put("location", getCityId(activity));
            body.put("token", getToken(activity));
            // refreshPushToken only starts an asynchronous fetch, so the deviceToken put into the
            // body on the next line is whatever AppConstants holds at this moment. On a first run
            // that can still be the empty string.
            refreshPushToken(activity, "recordAddToCart", false);
            body.put("deviceToken", AppConstants.deviceToken);
            body.put("device", 3);
            Request<?> request = new JsonPostRequest(1, url, body, new CartRecordListener(productId, 3, activity),
                    new ErrorLogger(5));
            // A 30-second timeout with zero retries and backoff multiplier 1; every request built
            // in this class uses the same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
            Context applicationContext = activity.getApplicationContext();
            queueHolder.getInstance(applicationContext).getRequestQueue().add(request);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Registers AppConstants.deviceToken with the server for the saved city. Every value goes in
     * the query string, and the posted JSON body is empty. The type is 3 when Google Play services
     * are available and 4 otherwise, the same test fetchPushToken uses to choose Firebase or HMS.
     */
    public static final void updateDeviceToken(Activity activity, String tag) {
        Context applicationContext = activity.getApplicationContext();
        int deviceType = isGooglePlayAvailable(applicationContext) ? 3 : 4;
        String url = "https://api.shop.example/v2/settings/update-device-token?location=" + getCityId(activity)
                + "&token=" + getToken(activity) + "&deviceToken=" + AppConstants.deviceToken + "&type=" + deviceType;
        JSONObject postJson = new JSONObject();
        Request<?> deviceTokenRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, postJson, new ResponseLogger(18),
                new ErrorLogger(8));
        deviceTokenRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The caller's tag lets the caller cancel this request on the shared queue with
        // cancelAll(tag).
        deviceTokenRequest.setTag(tag);
        SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
        Context queueContext = activity.getApplicationContext();
        queueHolder.getInstance(queueContext).getRequestQueue().add(deviceTokenRequest);
    }

    /**
     * Puts replaceText in place of %price% and gives the first occurrence of replaceText a color
     * span and a style span. For example, "From %price%" with "99 ₽" gives "From 99 ₽", with start
     * 5 and end 9. indexOf searches the whole text, so a copy of replaceText earlier in the
     * template would be the part styled. A start of -1 happens only when the template has no
     * %price% and does not contain replaceText; then no span is set.
     */
    public static final SpannableString highlightPrice(Context context, String template, String replaceText) {
        String text = template.replace("%price%", replaceText);
        SpannableString string = new SpannableString(text);
        int start = text.indexOf(replaceText);
        int end = replaceText.length() + start;
        if (start != -1) {
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131034198)), start, end, 33);
            string.setSpan(new StyleSpan(1), start, end, 33);
        }
        return string;
    }

    /**
     * Mind the argument order: value is the phone inserted into the %phone% placeholder of text.
     */
    public static final String replacePhone(String value, String text) {
        return text.replace("%phone%", value);
    }

    /**
     * Returns the shared checkout selection to "nothing chosen": empty text, id and position -1,
     * and not confirmed.
     */
    public static final void resetCheckoutState() {
        CheckoutState.selectedText = "";
        CheckoutState.selectedId = -1;
        CheckoutState.selectedPosition = -1;
        CheckoutState.confirmed = false;
    }

    /**
     * Sets catalog and search sorting back to an empty key and order with the relevance title. It
     * sets filterFrom and filterTo to -1 and paging to page 1, and empties the selected filter
     * collections here and in ProductFilterFragment. All of these are static, so every list that
     * reads them afterwards sees the reset.
     */
    public static final void resetFilters() {
        boolean authorizedFlag = AppConstants.authorized;
        AppConstants.catalogSortKey = "";
        AppConstants.catalogSortOrder = "";
        AppConstants.catalogSortTitle = "По релевантности";
        AppConstants.searchSortKey = "";
        AppConstants.searchSortOrder = "";
        AppConstants.searchSortTitle = "По релевантности";
        AppConstants.filterFrom = -1;
        AppConstants.filterTo = -1;
        AppConstants.selectedFilters.clear();
        AppConstants.currentPage = 1;
        ProductFilterFragment.selectedFilterKeys.clear();
        ProductFilterFragment.appliedFilters.clear();
    }

    /**
     * Builds but does not queue a profile request; the caller must add it to a queue. loadProfile,
     * by contrast, queues a request to the same URL itself, with different listeners.
     * MultiTaskHandler receives the activity, fragment and fragment manager with code 14, and
     * MultiCallbackHandler gets code 29.
     */
    public static final UrlStringRequest createProfileRequest(BaseActivity activity, FragmentManager fragmentManager,
            BaseFragment fragment) {
        String url = "https://api.shop.example/v2/settings/profile?token=" + getToken(activity);
        MultiTaskHandler profileSuccessListener = new MultiTaskHandler(activity, fragment, fragmentManager, 14);
        MultiCallbackHandler profileErrorListener = new MultiCallbackHandler(fragment, 29, fragmentManager);
        UrlStringRequest profileRequest = new UrlStringRequest(0, url, profileSuccessListener, profileErrorListener);
        boolean authorizedFlag = AppConstants.authorized;
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        return profileRequest;
    }

    /**
     * Writes to the activity's own preference file, the one getCityId reads. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public static final void saveCityId(String cityId, BaseActivity activity) {
        SharedPreferences.Editor edit = activity.getPreferences(0).edit();
        edit.putString("cityId", cityId);
        edit.apply();
    }

    /**
     * Paired with getDeliveryType: saving 0 makes isDelivery false, and any other value makes it
     * true.
     */
    public static final void saveDeliveryType(int deliveryType, Context context) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
        edit.putInt("DeliveryType", deliveryType);
        edit.apply();
    }

    /**
     * Writes the string "false", the value that getFirstRun returns from then on.
     */
    public static final void setFirstRunDone(Context context) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
        edit.putString("firstRun", "false");
        edit.apply();
    }

    /**
     * Stored in the activity's own preference file, next to cityId, where getCityTitle reads it.
     */
    public static final void saveCityTitle(String cityTitle, BaseActivity activity) {
        SharedPreferences.Editor edit = activity.getPreferences(0).edit();
        edit.putString("cityTitle", cityTitle);
        edit.apply();
    }

    /**
     * Stored through PrefsHelper, not the activity's preference file, so any context can read it
     * back with getUserName.
     */
    public static final void saveUserName(String name, BaseActivity activity) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(activity).edit();
        edit.putString("name", name);
        edit.apply();
    }

    /**
     * Posts a banner click statistic with the banner id, its position, device 3, the city and the
     * token, and queues it like recordAddToCart. The context parameter is not read.
     */
    public static final void recordBannerClick(String bannerId, int position, BaseActivity baseActivity,
            Context context) {
        try {
            String url = "https://api.shop.example/v2/banner/record-click?token=" + getToken(baseActivity);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", bannerId);
            jSONObject.put("position", position);
            jSONObject.put("device", 3);
            jSONObject.put("location", getCityId(baseActivity));
            jSONObject.put("token", getToken(baseActivity));
            // The listener gets the activity and the banner id, together with the code 0.
            ClickRecordListener clickListener = new ClickRecordListener(baseActivity, bannerId, 0);
            ErrorLogger errorListener = new ErrorLogger(3);
            Request<?> bannerClickRequest = new JsonPostRequest(1, url, jSONObject, clickListener, errorListener);
            boolean authorizedFlag = AppConstants.authorized;
            bannerClickRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
            Context applicationContext = baseActivity.getApplicationContext();
            queueHolder.getInstance(applicationContext).getRequestQueue().add(bannerClickRequest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Saves one profile field. It first updates the in-memory MainActivity.profileFields map and
     * calls Analytics.update, then posts {postKey: postValue} to the server. The local map
     * therefore changes before the request is even queued. navigateBack and showToast pass through
     * to SaveSettingsListener, which also receives the fragment manager; failures go to
     * MultiCallback2 with code 6.
     */
    public static final void editProfile(String postKey, String postValue, BaseActivity activity, Context context,
            FragmentManager fragmentManager, boolean navigateBack, boolean showToast) {
        try {
            String url = "https://api.shop.example/v2/settings/edit-profile?token=" + getToken(activity);
            MainActivity.profileFields.put(postKey, postValue);
            Analytics.getInstance().update();
            JSONObject postJson = new JSONObject();
            postJson.put(postKey, postValue);
            SaveSettingsListener personalDataSaveListener = new SaveSettingsListener(activity, showToast,
                    fragmentManager, navigateBack, context);
            MultiCallback2 personalDataErrorListener = new MultiCallback2(6, context);
            Request<?> saveRequest = new JsonPostRequest(
                    1,
                    url,
                    postJson,
                    personalDataSaveListener,
                    personalDataErrorListener
            );
            boolean authorizedFlag = AppConstants.authorized;
            saveRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            // Every profile save shares the tag "personalData", so cancelAll with that tag drops
            // all pending saves at once.
            saveRequest.setTag("personalData");
            SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
            Context applicationContext = activity.getApplicationContext();
            queueHolder.getInstance(applicationContext).getRequestQueue().add(saveRequest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Chooses a modal banner for placeType that has not been shown yet, copies its data into
     * PromoDialogFragment's static fields, records it as shown and opens the dialog. dfmIds
     * narrows the choice only for place types 2 and 3. Any database exception in the two lookups
     * is logged and leaves that list empty, so then no dialog appears.
     */
    public static final void showModalBanner(Context context, FragmentManager fragmentManager, int placeType,
            ArrayList dfmIds) {
        CartDatabase databaseHandler = new CartDatabase(context);
        ArrayList bannerIds = new ArrayList<>();
        try {
            // The LEFT JOIN with modal_banner_shown, together with the later
            // "modal_banner_shown.mb_id IS NULL" condition, keeps only banners with no shown row.
            String query = "SELECT modal_banner.id FROM modal_banner LEFT JOIN modal_banner_place ON modal_banner.id = modal_banner_place.mb_id LEFT JOIN modal_banner_shown ON modal_banner.id = modal_banner_shown.mb_id ";
            if (dfmIds.size() != 0) {
                // For place type 2 with dfm ids, the query is rebuilt with an extra join to
                // modal_banner_search; for type 3 a join to modal_banner_page is appended. Other
                // types ignore dfmIds.
                if (placeType == 2) {
                    query = "SELECT modal_banner.id FROM modal_banner LEFT JOIN modal_banner_place ON modal_banner.id = modal_banner_place.mb_id LEFT JOIN modal_banner_shown ON modal_banner.id = modal_banner_shown.mb_id LEFT JOIN modal_banner_search ON modal_banner.id = modal_banner_search.mb_id ";
                }
                if (placeType == 3) {
                    query = query.concat("LEFT JOIN modal_banner_page ON modal_banner.id = modal_banner_page.mb_id ");
                }
            }
            String filteredQuery = query + "WHERE modal_banner_place.place_type = " + placeType
                    + " AND modal_banner_shown.mb_id IS NULL ";
            if (dfmIds.size() != 0) {
                // The ids are joined into an SQL list; for example, [12, 40] gives "(12,40)". They
                // are concatenated straight into the query text.
                String idList = "(" + TextUtils.join(",", dfmIds) + ")";
                if (placeType == 2) {
                    filteredQuery = filteredQuery + "AND modal_banner_search.dfm_id IN " + idList + " ";
                }
                if (placeType == 3) {
                    filteredQuery = filteredQuery + "AND modal_banner_page.dfm_id IN " + idList + " ";
                }
            }
            SQLiteDatabase writableDatabase = databaseHandler.getWritableDatabase();
            // With no bind arguments, the whole condition comes from the string built above. Each
            // row adds its first column, the banner id, to bannerIds.
            Cursor cursor = writableDatabase.rawQuery(filteredQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                for (int index = 0; index < count; index++) {
                    cursor.moveToPosition(index);
                    bannerIds.add(Integer.valueOf(cursor.getInt(0)));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            writableDatabase.close();
        } catch (Exception e) {
            Log.w("ShopError", "Не удалось найти показанные модальные баннеры: " + e);
        }
        // The second query lists banners of this place type that were already shown. Only the size
        // of this list is used, by the place type 1 check below.
        ArrayList shownIds = new ArrayList<>();
        try {
            String query = "SELECT modal_banner_shown.mb_id FROM modal_banner_shown LEFT JOIN modal_banner_place ON modal_banner_place.mb_id = modal_banner_shown.mb_id WHERE modal_banner_place.place_type = "
                    + placeType + " ";
            SQLiteDatabase writableDatabase = databaseHandler.getWritableDatabase();
            Cursor cursor = writableDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                for (int index = 0; index < count; index++) {
                    cursor.moveToPosition(index);
                    shownIds.add(Integer.valueOf(cursor.getInt(0)));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            writableDatabase.close();
        } catch (Exception e) {
            Log.w("ShopError", "Не удалось найти показанные модальные баннеры: " + e);
        }
        // Starts true; the switch on linkType below clears it when the banner's action has no
        // target.
        boolean hasAction = true;
        // Place type 1 shows a modal banner only until one has been shown.
        if ((placeType != 1 || shownIds.size() == 0) && bannerIds.size() != 0) {
            ModalBanner modalBannerModel;
            // With several candidates, place type 1 first drops the banner saved as
            // modalBannerShownId, so the same one is not picked twice in a row. lastShownId is an
            // Integer, so remove(Object) deletes that value rather than the element at that index.
            if (bannerIds.size() > 1) {
                if (placeType == 1) {
                    String lastShown = getPrefString(context, "modalBannerShownId");
                    Integer lastShownId;
                    if (lastShown != null) {
                        // The saved value is always written by this method from
                        // String.valueOf(currentId), so parseInt receives a decimal number.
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
                // Random.Default.nextInt(size) gives an index from 0 to size - 1; three candidates
                // give index 0, 1 or 2 with equal chance.
                modalBannerModel = databaseHandler.getModalBanner(
                        ((Number) bannerIds.get(Random.Default.nextInt(size))).intValue());
            } else {
                Object firstId = bannerIds.get(0);
                modalBannerModel = databaseHandler.getModalBanner(((Number) firstId).intValue());
            }
            // Null fields fall back to "" or 0. categoryLvl falls back to 2.
            if (modalBannerModel != null) {
                // The model's lastShownId is the id written both to the modalBannerShownId
                // preference and as mb_id of the new shown row at the end.
                int currentId = modalBannerModel.lastShownId;
                PromoDialogFragment.lastShownId = currentId;
                String title = modalBannerModel.title;
                PromoDialogFragment.title = title == null ? "" : title;
                String message = modalBannerModel.message;
                PromoDialogFragment.message = message == null ? "" : message;
                String imageUrl = modalBannerModel.imageUrl;
                PromoDialogFragment.imageUrl = imageUrl == null ? "" : imageUrl;
                // erid is copied without a fallback, so it may stay null, unlike the other fields.
                PromoDialogFragment.erid = modalBannerModel.erid;
                // The switch tests the model's raw values (clickUrl, linkDfm and the rest), not
                // the defaulted static copies. A null field therefore still counts as a missing
                // target, even though its static copy became "" or 0.
                int linkType = PromoDialogFragment.linkType = modalBannerModel.linkType;
                String clickUrl = modalBannerModel.clickUrl;
                PromoDialogFragment.clickUrl = clickUrl == null ? "" : clickUrl;
                Integer linkDfm = modalBannerModel.linkDfm;
                PromoDialogFragment.linkDfm = linkDfm != null ? linkDfm.intValue() : 0;
                boolean redirectProducts = PromoDialogFragment.redirectProducts = modalBannerModel.redirectProducts;
                Integer linkCategory = modalBannerModel.linkCategory;
                PromoDialogFragment.linkCategory = linkCategory != null ? linkCategory.intValue() : 0;
                String categoryName = modalBannerModel.categoryName;
                PromoDialogFragment.categoryName = categoryName == null ? "" : categoryName;
                Integer categoryLvl = modalBannerModel.categoryLvl;
                PromoDialogFragment.categoryLvl = categoryLvl != null ? categoryLvl.intValue() : 2;
                boolean redirectDiscountKits = PromoDialogFragment.redirectDiscountKits = modalBannerModel.redirectDiscountKits;
                Integer promoPageId = modalBannerModel.promoPageId;
                PromoDialogFragment.promoPageId = promoPageId != null ? promoPageId.intValue() : 0;
                // The button is shown only when the banner's action has its target set.
                switch (linkType) {
                    // Type 1 needs a non-empty clickUrl. Types 2, 4 and 6 need a non-null dfm,
                    // category or promo page id. Types 3 and 5 take their boolean flags directly,
                    // and any other type has no action.
                    case 1:
                        if (clickUrl != null && !clickUrl.equals("")) {
                            break;
                        }
                        hasAction = false;
                        break;
                    case 2:
                        if (linkDfm != null) {
                            break;
                        }
                        hasAction = false;
                        break;
                    case 3:
                        hasAction = redirectProducts;
                        break;
                    case 4:
                        if (linkCategory != null) {
                            break;
                        }
                        hasAction = false;
                        break;
                    case 5:
                        hasAction = redirectDiscountKits;
                        break;
                    case 6:
                        if (promoPageId != null) {
                            break;
                        }
                        hasAction = false;
                        break;
                    default:
                        hasAction = false;
                        break;
                }
                // With no action the button text is forced to "", even when the model has a text.
                if (hasAction) {
                    String buttonText = modalBannerModel.buttonText;
                    PromoDialogFragment.buttonText = buttonText != null ? buttonText : "";
                } else {
                    PromoDialogFragment.buttonText = "";
                }
                // Saved before the dialog opens, so the next call for place type 1 with several
                // candidates avoids this banner.
                putPrefString(context, "modalBannerShownId", String.valueOf(currentId));
                SQLiteDatabase writableDatabase2 = databaseHandler.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("mb_id", Integer.valueOf(currentId));
                // This inserted row is what excludes the banner from the first query on later
                // calls, through the IS NULL condition.
                writableDatabase2.insert("\"modal_banner_shown\"", null, values);
                // The new dialog is given no arguments; the banner's data is carried by the
                // PromoDialogFragment static fields set above.
                new PromoDialogFragment().show(fragmentManager, "Modal Banner");
            }
        }
    }

    /**
     * editProfile with no fragment manager, no navigation back and the toast enabled.
     */
    public static void saveProfileField(String postKey, String postValue, BaseActivity activity, Context context) {
        editProfile(postKey, postValue, activity, context, null, false, true);
    }

    /**
     * Title-cases the first character, in the default locale, only when it is lowercase, and
     * leaves the rest unchanged. For example, "уфа" becomes "Уфа" and "ABC" stays "ABC". An empty
     * string comes back as it is.
     */
    public static final String capitalize(String value) {
        if (value.length() > 0) {
            StringBuilder sb2 = new StringBuilder();
            char firstChar = value.charAt(0);
            String head;
            if (Character.isLowerCase(firstChar)) {
                Locale locale = Locale.getDefault();
                head = CharsKt.titlecase(firstChar, locale);
            } else {
                head = String.valueOf(firstChar);
            }
            StringBuilder withHead = sb2.append((Object) head);
            String substring = value.substring(1);
            value = withHead.append(substring).toString();
        }
        return value;
    }

    /**
     * Stored in the activity's own preference file, where getRegionId reads it.
     */
    public static final void saveRegionId(String regionId, BaseActivity activity) {
        SharedPreferences.Editor edit = activity.getPreferences(0).edit();
        edit.putString("regionId", regionId);
        edit.apply();
    }

    public static final void setSearchHint(SearchView view) {
        // City names that already carry a settlement abbreviation get no "г." prefix.
        Pattern pattern = Pattern.compile("\\s[a-zA-Z\u0430-\u044f\u0410-\u042f]+\\.");
        // A match needs whitespace, then Latin or basic Cyrillic letters, then a dot, as in
        // "Октябрьский пгт.". A name without such an abbreviation, such as "Уфа", gets the "г."
        // prefix.
        if (pattern.matcher(String.valueOf(AppConstants.cityName)).find()) {
            view.setQueryHint("Поиск в " + AppConstants.cityName);
        } else {
            view.setQueryHint("Поиск в г." + AppConstants.cityName);
        }
    }

    /**
     * The generic writer behind the string settings; for example, showModalBanner uses it to save
     * modalBannerShownId.
     */
    public static final void putPrefString(Context context, String key, String value) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * True when the static authorized flag is set, or when a real token is stored. getToken never
     * returns "", so the comparison with the fallback constant is the test that decides.
     */
    public static final boolean isAuthorized(Context context) {
        String token = getToken(context);
        boolean authorizedFlag = AppConstants.authorized;
        return AppConstants.authorized
                || !Intrinsics.areEqual(token, "") && !Intrinsics.areEqual(token, "bm9uLWF1dGhvcml6ZWQtdXNlcg==");
    }

    /** True when a delivery type is chosen (AppUtilsKt.hasDeliveryType), as ProductAdapter's price rows ask. */
    public static final boolean hasDeliveryType(Context context) {
        return AppUtilsKt.hasDeliveryType(context);
    }

    /** The same as isAuthorized, under the name that MultiTypeAdapter's club card row calls. */
    public static final boolean isUserLoggedIn(Context context) {
        return isAuthorized(context);
    }

    /** Favourite pharmacies belong to an account: their stars show only for a signed-in user. */
    public static final boolean isFavoritesEnabled(Context context) {
        return isAuthorized(context);
    }

    /**
     * clearToken writes "" to the same key, which getToken then reports as the fallback token.
     */
    public static final void saveToken(String token, BaseActivity activity) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(activity).edit();
        edit.putString("tokenId", token);
        edit.apply();
    }

    /**
     * Checks a server response for {"status": false, "error": {...}}. responseType 0 expects a
     * JSONObject; 1 expects a String, parsed only if it contains the text {"status":false. Any
     * other type, or a response that does not fit, resets authErrorShown and returns false. It
     * returns true only for a status-false error that has an "authorization" or "token" key. JSON
     * parse errors are rethrown unchecked.
     */
    public static final boolean handleErrorResponse(Activity activity, Object responseIncome, int responseType) {
        try {
            JSONObject jSONObject = new JSONObject();
            boolean handled = false;
            if (responseType != 0) {
                if (responseType != 1) {
                    AppConstants.authErrorShown = 0;
                } else if (responseIncome instanceof String && !responseIncome.equals("")
                        && !responseIncome.equals("[]")
                        && ((String) responseIncome).contains("{\"status\":false")) {
                    // Only strings containing {"status":false with no space are parsed; other
                    // strings, including "" and "[]", leave the object empty.
                    jSONObject = new JSONObject((String) responseIncome);
                } else {
                    AppConstants.authErrorShown = 0;
                }
            } else if (responseIncome instanceof JSONObject) {
                jSONObject = (JSONObject) responseIncome;
            } else {
                AppConstants.authErrorShown = 0;
            }
            // areEqual with Boolean.FALSE matches only a JSON boolean false, not the string
            // "false" or the number 0.
            if (jSONObject.has("status") && Intrinsics.areEqual(jSONObject.get("status"), Boolean.FALSE)
                    && jSONObject.has("error")) {
                JSONObject error = jSONObject.getJSONObject("error");
                // Authorization error: a real stored token is cleared, along with the cart promo
                // code and promo state. The toast and the move to AuthActivity happen only while
                // authErrorShown is 0, so several failing responses in a row open the screen only
                // once until some other response resets the flag.
                if (error.has("authorization")) {
                    Context baseContext = activity.getBaseContext();
                    String token = getToken(baseContext);
                    if (!Intrinsics.areEqual(token, "") && !Intrinsics.areEqual(token, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                        clearToken(activity);
                        CartFragment4.promoCode = "";
                        CartFragment4.promoOpen = false;
                    }
                    if (AppConstants.authErrorShown == 0) {
                        AppConstants.authErrorShown = 1;
                        Context baseContext2 = activity.getBaseContext();
                        setFirstRunDone(baseContext2);
                        Toast.makeText(activity.getBaseContext(),
                                "Просим прощения за неудобства, доступ к приложению временно открыт только авторизованным пользователям",
                                1).show();
                        ConfirmationFragment.verificationEnabled = false;
                        Intent authIntent = new Intent(activity.getBaseContext(), AuthActivity.class);
                        authIntent.setFlags(268468224);
                        activity.finish();
                        activity.startActivityForResult(authIntent, RequestCodes.restartCode);
                    }
                } else {
                    // Errors without "token" return false. Field errors (message, card_identifier,
                    // username, code, name, birthday, email) return with no toast; anything else
                    // first shows a generic toast from a string resource.
                    if (!error.has("token")) {
                        if (!error.has("message") && !error.has("card_identifier") && !error.has("username")
                                && !error.has("code") && !error.has("name") && !error.has("birthday")
                                && !error.has("email")) {
                            Toast.makeText(activity.getBaseContext(), 2131886324, 1).show();
                            AppConstants.authErrorShown = 0;
                            return handled;
                        }
                        AppConstants.authErrorShown = 0;
                        return handled;
                    }
                    // A token error always clears the authorized flag. The sign-out, the toast,
                    // the skipAuth reset to "false" and the restart into Splash happen only when a
                    // real token was stored.
                    AppConstants.authErrorShown = 0;
                    AppConstants.authorized = false;
                    Context baseContext3 = activity.getBaseContext();
                    String token = getToken(baseContext3);
                    if (!Intrinsics.areEqual(token, "") && !Intrinsics.areEqual(token, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                        clearToken(activity);
                        CartFragment4.promoCode = "";
                        CartFragment4.promoOpen = false;
                        Context baseContext4 = activity.getBaseContext();
                        putPrefString(baseContext4, "skipAuth", "false");
                        Toast.makeText(activity.getBaseContext(),
                                "Ваша сессия истекла. Требуется повторная авторизация", 1).show();
                        Intent splashIntent = new Intent(activity.getBaseContext(), Splash.class);
                        splashIntent.setFlags(268468224);
                        activity.finish();
                        MainActivity.isStarted = false;
                        activity.startActivityForResult(splashIntent, RequestCodes.restartCode);
                    }
                }
                // Reached for authorization and token errors, even when no token was stored and
                // nothing else happened.
                handled = true;
            } else {
                AppConstants.authErrorShown = 0;
            }
            return handled;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Clears the catalog filters before a category list opens (NotificationParams' name). */
    public static final void prepareNavigation() {
        // This calls the AppUtils class of package unnamed, not this class.
        unnamed.AppUtils.resetCatalogFilters();
    }

    /** The name under which NotificationParams calls prepareProductScreen. */
    public static final void setProductTarget(String productId, BaseFragment backFragment, Integer sourceId,
            Integer sourcePosition, String sourceName) {
        prepareProductScreen(productId, backFragment, sourceId, sourcePosition, sourceName);
    }

    /**
     * Sets ProductFragment's static target. The parameter names do not match the fields: sourceId
     * goes to source, sourcePosition to sourceId, and sourceName to sourceKeyword. It also clears
     * sphere and marks the product screen as not loaded, with no error shown.
     */
    public static final void prepareProductScreen(String productId, BaseFragment backFragment, Integer sourceId,
            Integer sourcePosition, String sourceName) {
        ProductFragment.productId = productId;
        ProductFragment.source = sourceId;
        ProductFragment.sourceId = sourcePosition;
        ProductFragment.sourceKeyword = sourceName;
        ProductFragment.sphere = null;
        ProductScreenState.loaded = false;
        ProductFragment.Companion.setErrorShown(false);
    }

    /**
     * Null counts as not today. Otherwise the method returns false only when year, month and day
     * strings match those of the current time. Month and day are formatted in GMT+5, and the year
     * in the device time zone. For example, "86400" becomes 86 400 000 ms before formatting; a
     * non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public static final boolean isNotToday(String timestamp) {
        boolean notToday = true;
        if (timestamp != null) {
            Date now = new Date(System.currentTimeMillis());
            DateFormat yearFormat = new SimpleDateFormat("yyyy");
            yearFormat.setTimeZone(TimeZone.getDefault());
            String currentYear = yearFormat.format(now);
            DateFormat monthFormat = new SimpleDateFormat("MM");
            monthFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String currentMonth = monthFormat.format(now);
            DateFormat dayFormat = new SimpleDateFormat("dd");
            dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String currentDay = dayFormat.format(now);
            // The timestamp is in seconds.
            Date date = new Date(Long.parseLong(timestamp) * 1000);
            DateFormat dateYearFormat = new SimpleDateFormat("yyyy");
            dateYearFormat.setTimeZone(TimeZone.getDefault());
            String dateYear = dateYearFormat.format(date);
            DateFormat dateMonthFormat = new SimpleDateFormat("MM");
            dateMonthFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            String dateMonth = dateMonthFormat.format(date);
            DateFormat dateDayFormat = new SimpleDateFormat("dd");
            dateDayFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            if (Intrinsics.areEqual(currentDay, dateDayFormat.format(date)) && Intrinsics.areEqual(currentMonth, dateMonth)
                    && Intrinsics.areEqual(currentYear, dateYear)) {
                notToday = false;
            }
        }
        return notToday;
    }

    /** refreshPushToken under the name that the rare-product request form calls. */
    public static final void refreshDeviceToken(Activity activity, String tag, boolean force) {
        refreshPushToken(activity, tag, force);
    }

    /**
     * With notifications enabled, a normal token is fetched only when none is cached or when force
     * is set. With them disabled, the cached deviceToken is cleared, and a fetch flagged as
     * notificationsDisabled runs only when fallbackDeviceToken is empty or force is set.
     */
    public static final void refreshPushToken(Activity activity, String tag, boolean force) {
        Context baseContext = activity.getBaseContext();
        if (NotificationManagerCompat.from(baseContext).areNotificationsEnabled()) {
            if (Intrinsics.areEqual(AppConstants.deviceToken, "") || force) {
                fetchPushToken(activity, tag, false);
            }
        } else {
            AppConstants.deviceToken = "";
            if (Intrinsics.areEqual(AppConstants.fallbackDeviceToken, "") || force) {
                fetchPushToken(activity, tag, true);
            }
        }
    }

    /**
     * True only for the success status; any other result, such as services missing or needing an
     * update, sends this class to its HMS and AppGallery paths.
     */
    public static final boolean isGooglePlayAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Removes the item at position from the in-memory list only. If the rest still has an in-stock
     * item (stock 1) but none that is in stock with sequence 1, a rebuilt copy of the first
     * in-stock item is written through updateCartItem. An empty list or a position at or past the
     * end does nothing, while a negative position makes remove throw.
     */
    public static final void removeCartItem(CartDatabase dbHandler, ArrayList items, int position) {
        if (items.size() != 0 && position < items.size()) {
            items.remove(position);
            int size = items.size();
            boolean hasAvailable = false;
            boolean hasSelectedAvailable = false;
            // The loop stops at the first item that is both in stock and has sequence 1; before
            // that it only notes whether any item is in stock. For example, stocks [0, 1, 1] with
            // sequences all 0 leave hasAvailable true and hasSelectedAvailable false, so the
            // second item is rewritten.
            for (int index = 0; index < size; index++) {
                ProductListing item = (ProductListing) items.get(index);
                if (item.stock == 1 && item.sequence == 1) {
                    hasSelectedAvailable = true;
                    hasAvailable = true;
                    break;
                }
                if (item.stock == 1) {
                    hasAvailable = true;
                }
            }
            // Select the first available item when no available item is selected anymore.
            if (hasAvailable && !hasSelectedAvailable) {
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    ProductListing item = (ProductListing) items.get(index);
                    if (item.stock == 1) {
                        // Only the first in-stock item is rewritten, then the method returns. Its
                        // fields are copied, with 1 passed right after the stock value.
                        dbHandler.updateCartItem(new ProductListing(item.id, item.quantity,
                                item.title, item.firm, item.address,
                                item.price, item.sales, item.count,
                                item.imageUrl, item.rank, item.saleLabel,
                                item.saleTitle, item.gift, item.label,
                                item.labelColor, item.labelKit, item.labelKitColor,
                                item.stock, 1, null, 33030144));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Empties the stored token and AppConstants.token but leaves AppConstants.authorized as it is,
     * so isAuthorized can still return true until that flag is cleared.
     */
    public static final void clearToken(Activity context) {
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
        edit.putString("tokenId", "");
        edit.apply();
        AppConstants.token = "";
    }

    /**
     * Draws a filled speech bubble with centered text on an 80 px high bitmap. The width is 20 px
     * per character plus 40; "12" gives 80, and an empty text gives 60. The rounded body takes the
     * top 60 px and the pointer the bottom 20 px. Both colors are resource ids read through
     * Resources.getColor.
     */
    public static final Bitmap createBubbleBitmap(Context context, String text, int backgroundColorRes,
            int textColorRes) {
        int bubbleWidth;
        if (!text.equals("")) {
            bubbleWidth = text.length() * 20 + 40;
        } else {
            bubbleWidth = 60;
        }
        Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(context.getResources().getColor(backgroundColorRes));
        Bitmap bubbleBitmap = Bitmap.createBitmap(bubbleWidth, 80, Bitmap.Config.ARGB_8888);
        Canvas bubbleCanvas = new Canvas(bubbleBitmap);
        float width = bubbleWidth;
        float height = 60;
        // Rounded rectangle with a pointer at the bottom center.
        Path bubblePath = new Path();
        float cornerRadius = 10;
        bubblePath.moveTo(cornerRadius, 0.0f);
        float right = width - cornerRadius;
        bubblePath.lineTo(right, 0.0f);
        bubblePath.quadTo(width, 0.0f, width, cornerRadius);
        float bottom = height - cornerRadius;
        bubblePath.lineTo(width, bottom);
        bubblePath.quadTo(width, height, right, height);
        bubblePath.lineTo(cornerRadius, height);
        bubblePath.quadTo(0.0f, height, 0.0f, bottom);
        bubblePath.lineTo(0.0f, cornerRadius);
        bubblePath.quadTo(0.0f, 0.0f, cornerRadius, 0.0f);
        // The pointer's base spans 20 px on each side of the center along the body's bottom edge
        // at y = 60, and its tip sits at y = 80, the bitmap's last row.
        float center = width / 2;
        float pointerSize = 20;
        bubblePath.moveTo(center - pointerSize, height);
        bubblePath.lineTo(center + pointerSize, height);
        bubblePath.lineTo(center, pointerSize + height);
        bubblePath.close();
        bubbleCanvas.drawPath(bubblePath, backgroundPaint);
        backgroundPaint.setColor(context.getResources().getColor(textColorRes));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setTextSize(40.0f);
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        // With Align.CENTER the x is the middle. The baseline is moved by half of ascent plus
        // descent to center the glyphs in the 60 px body; for example, ascent -37 and descent 10
        // give y = 30 + 13.5 = 43.5.
        float descent = backgroundPaint.descent();
        bubbleCanvas.drawText(text, width / 2.0f, height / 2.0f - (backgroundPaint.ascent() + descent) / 2.0f,
                backgroundPaint);
        return bubbleBitmap;
    }

    /**
     * Whole numbers print with no decimals and no grouping, so "1500" gives "1500". Fractional
     * ones use #,##0.00 with a space between thousands and the default locale's decimal separator,
     * so "1500.5" gives "1 500" followed by the separator and "50". Text that is not a number is
     * returned unchanged. Each result gets " ₽" appended when withCurrency is set.
     */
    public static final String formatPrice(String priceString, boolean withCurrency) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(symbols);
        String suffix;
        if (withCurrency) {
            suffix = " ₽";
        } else {
            suffix = "";
        }
        Double price = StringsKt.toDoubleOrNull(priceString);
        if (price != null) {
            double value = price;
            return value % 1 == 0.0 ? String.format("%.0f", price).concat(suffix) : format.format(value) + suffix;
        }
        return priceString.concat(suffix);
    }

    /**
     * Decodes standard Base64 and reads the bytes as UTF-8. Input that is not valid Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static final String decodeBase64(String value) {
        byte[] data = Base64.decode(value, 0);
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }

    /**
     * Builds but does not queue a banner request for slot position and index. The URL carries
     * region, city and token, plus street_kladr_id when isDelivery is true, drugstore_id when one
     * is saved, and keyword, category and level when they are not empty; only the keyword is
     * URL-encoded. BannerLoadListener receives the view, binding and fragment data it needs to
     * fill the slot.
     */
    public static final JsonObjectRequest createBannerRequest(int position, int index, CardView view,
            BannerBinding bannerBinding, FragmentActivity activity, Context context, Fragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, ArrayList dfmIds) {
        try {
            Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
            url.element = new StringBuilder("https://api.shop.example/v2/banner?position=").append(position)
                    .append("&region=").append(getRegionId(activity))
                    .append("&location=").append(getCityId(activity)).append("&index=").append(index)
                    .append("&token=").append(getToken(activity)).toString();
            if (isDelivery(context)) {
                url.element = url.element + "&kladrId=" + getPrefString(context, "street_kladr_id");
            }
            if (hasDrugstore(context)) {
                url.element = url.element + "&drugstoreId=" + getPrefString(context, "drugstore_id");
            }
            if (!Intrinsics.areEqual(keyword, "")) {
                url.element = url.element + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            }
            if (!Intrinsics.areEqual(category, "")) {
                url.element = url.element + "&category=" + category;
            }
            if (!Intrinsics.areEqual(categoryLevel, "")) {
                url.element = url.element + "&categoryLvl=" + categoryLevel;
            }
            JSONObject body = new JSONObject();
            // The dfm ids go into the body as a JSON int array. The body object is never null, so
            // Volley's JsonObjectRequest sends this as POST even when the array is left out.
            if (dfmIds.size() != 0) {
                JSONArray array = new JSONArray();
                int size = dfmIds.size();
                for (int i = 0; i < size; i++) {
                    Object dfmId = dfmIds.get(i);
                    array.put(((Number) dfmId).intValue());
                }
                body.put("dfmIds", array);
            }
            BannerLoadListener bannerListener = new BannerLoadListener(activity, position, view, bannerBinding,
                    context, backFragment, fragmentManager, showDivider);
            ErrorLogger errorListener = new ErrorLogger(7);
            JsonObjectRequest bannerRequest = new JsonObjectRequest(url.element, body, bannerListener, errorListener);
            boolean authorizedFlag = AppConstants.authorized;
            bannerRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            // The tag "banner" lets screens cancel all pending banner loads together.
            bannerRequest.setTag("banner");
            return bannerRequest;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies default arguments through the mask: 0x100 forces showDivider to false, and 0x200,
     * 0x400 and 0x800 clear keyword, category and categoryLevel. dfmIds is always empty here. For
     * example, mask 0x600 keeps showDivider and categoryLevel but sends no keyword or category.
     */
    public static JsonObjectRequest createDefaultBannerRequest(int position, int index, CardView view,
            BannerBinding bannerBinding, BaseActivity activity, Context context, BaseFragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, int defaultsMask) {
        return createBannerRequest(position, index, view, bannerBinding, activity, context, backFragment,
                fragmentManager, (defaultsMask & 0x100) != 0 ? false : showDivider,
                (defaultsMask & 0x200) != 0 ? "" : keyword, (defaultsMask & 0x400) != 0 ? "" : category,
                (defaultsMask & 0x800) != 0 ? "" : categoryLevel, new ArrayList<>());
    }

    /** The same for a banner include held by a VariantHolder (kind 11, read through BannerBinding). */
    public static JsonObjectRequest createDefaultBannerRequest(int position, int index, CardView view,
            app.holder.VariantHolder holder, BaseActivity activity, Context context, BaseFragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, int defaultsMask) {
        return createDefaultBannerRequest(position, index, view, new BannerBinding(holder), activity, context,
                backFragment, fragmentManager, showDivider, keyword, category, categoryLevel, defaultsMask);
    }

    /**
     * createBannerRequest for a list screen whose banner include is held by a VariantHolder (kind
     * 11, read through BannerBinding).
     */
    public static JsonObjectRequest createBannerRequestWithDefaults(int position, int index, CardView view,
            app.holder.VariantHolder holder, FragmentActivity activity, Context context, Fragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, ArrayList dfmIds) {
        return createBannerRequest(position, index, view, new BannerBinding(holder), activity, context, backFragment,
                fragmentManager, showDivider, keyword, category, categoryLevel, dfmIds);
    }

    /** The same request for a banner slot that the caller holds as a VariantHolder (the search list's). */
    public static final JsonObjectRequest createBannerRequest(int position, int index, CardView view,
            app.holder.VariantHolder holder, FragmentActivity activity, Context context, Fragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, ArrayList dfmIds) {
        return createBannerRequest(position, index, view, new BannerBinding(holder), activity, context, backFragment,
                fragmentManager, showDivider, keyword, category, categoryLevel, dfmIds);
    }

    /**
     * The same with default arguments: mask bits 0x100, 0x200, 0x400 and 0x800 as in
     * createDefaultBannerRequest; dfmIds is empty (0x1000).
     */
    public static JsonObjectRequest createBannerRequestWithDefaults(int position, int index, CardView view,
            app.holder.VariantHolder holder, FragmentActivity activity, Context context, Fragment backFragment,
            FragmentManager fragmentManager, boolean showDivider, String keyword, String category,
            String categoryLevel, int defaultsMask) {
        return createBannerRequestWithDefaults(position, index, view, holder, activity, context, backFragment,
                fragmentManager, (defaultsMask & 0x100) != 0 ? false : showDivider,
                (defaultsMask & 0x200) != 0 ? "" : keyword, (defaultsMask & 0x400) != 0 ? "" : category,
                (defaultsMask & 0x800) != 0 ? "" : categoryLevel, new ArrayList<>());
    }

    /**
     * Asks for a banner count rather than banners: the URL is the same as in createBannerRequest,
     * but with getCount=1 and no index. The mask bits here are 4, 8 and 0x10, not the 0x200 to
     * 0x800 of the banner overloads. The request is tagged "bannerCount" and returned unqueued,
     * with MultiCallback2 code 5 as the listener.
     */
    public static JsonObjectRequest createBannerCountRequest(int position, BaseActivity activity, String keyword,
            String category, String categoryLevel, int defaultsMask) {
        try {
            // For example, mask 0x0C clears both keyword and category and keeps categoryLevel.
            if ((defaultsMask & 4) != 0) {
                keyword = "";
            }
            if ((defaultsMask & 8) != 0) {
                category = "";
            }
            if ((defaultsMask & 0x10) != 0) {
                categoryLevel = "";
            }
            ArrayList dfmIds = new ArrayList<>();
            Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
            url.element = new StringBuilder("https://api.shop.example/v2/banner?position=").append(position)
                    .append("&region=").append(getRegionId(activity))
                    .append("&location=").append(getCityId(activity)).append("&getCount=1&token=")
                    .append(getToken(activity)).toString();
            // Settings are read through the activity's base context, while the region and city
            // still come from the activity's own preference file.
            Context baseContext = activity.getBaseContext();
            if (isDelivery(baseContext)) {
                String current = url.element;
                Context kladrContext = activity.getBaseContext();
                url.element = current + "&kladrId=" + getPrefString(kladrContext, "street_kladr_id");
            }
            Context drugstoreContext = activity.getBaseContext();
            if (hasDrugstore(drugstoreContext)) {
                String current = url.element;
                Context drugstoreIdContext = activity.getBaseContext();
                url.element = current + "&drugstoreId=" + getPrefString(drugstoreIdContext, "drugstore_id");
            }
            if (!Intrinsics.areEqual(keyword, "")) {
                url.element = url.element + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            }
            if (!Intrinsics.areEqual(category, "")) {
                url.element = url.element + "&category=" + category;
            }
            if (!Intrinsics.areEqual(categoryLevel, "")) {
                url.element = url.element + "&categoryLvl=" + categoryLevel;
            }
            JSONObject body = new JSONObject();
            if (dfmIds.size() != 0) {
                JSONArray array = new JSONArray();
                int size = dfmIds.size();
                for (int i = 0; i < size; i++) {
                    Object dfmId = dfmIds.get(i);
                    array.put(((Number) dfmId).intValue());
                }
                body.put("dfmIds", array);
            }
            MultiCallback2 countListener = new MultiCallback2(5, activity);
            ErrorLogger errorListener = new ErrorLogger(6);
            JsonObjectRequest countRequest = new JsonObjectRequest(url.element, body, countListener, errorListener);
            boolean authorizedFlag = AppConstants.authorized;
            countRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            countRequest.setTag("bannerCount");
            return countRequest;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Requests a push token asynchronously. With Google Play services it uses Firebase Messaging's
     * task; otherwise it starts a new thread that queries HMS with the app id from the AGConnect
     * config. The listener or thread receives the tag, the notificationsDisabled flag and the
     * authorization state as 1 or 0. Any exception while starting is logged, not rethrown.
     */
    public static final void fetchPushToken(Activity activity, String tag, boolean notificationsDisabled) {
        Context baseContext = activity.getBaseContext();
        // Taken now, before the asynchronous fetch, so it reflects the sign-in state at the time
        // of the request.
        int authorized = isAuthorized(baseContext) ? 1 : 0;
        try {
            Context applicationContext = activity.getApplicationContext();
            if (isGooglePlayAvailable(applicationContext)) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getToken().addOnCompleteListener(
                        new PushTokenListener(tag, authorized, notificationsDisabled, activity));
            } else {
                HmsInstanceId instanceId = HmsInstanceId.getInstance(activity.getApplicationContext());
                String appId = AGConnectServicesConfig.fromContext(activity.getApplicationContext())
                        .getString("client/app_id");
                new TokenFetchThread(instanceId, appId, tag, authorized, notificationsDisabled, activity).start();
            }
        } catch (Exception e) {
            Log.i("ShopError", e.toString());
        }
    }

    /**
     * Null when no drugstore was saved; hasDrugstore also treats "" as none.
     */
    public static final String getDrugstoreId(Context context) {
        return getPrefString(context, "drugstore_id");
    }

    /**
     * Null when no street was saved; createBannerRequest reads the same key when isDelivery is
     * true.
     */
    public static final String getStreetKladrId(Context context) {
        return getPrefString(context, "street_kladr_id");
    }

    /**
     * Unlike createProfileRequest, this queues the profile request itself. ProfileLoadListener
     * receives the destination along with the activity, fragment manager and fragment.
     */
    public static final void loadProfile(Activity activity, Context context, FragmentManager fragmentManager,
            BaseFragment fragment, String destination) {
        String url = "https://api.shop.example/v2/settings/profile?token=" + getToken(activity);
        ProfileLoadListener allProfileLoadListener = new ProfileLoadListener(activity, fragmentManager, fragment,
                destination);
        ProfileLoadErrorListener allProfileErrorListener = new ProfileLoadErrorListener(fragment, 0, fragmentManager);
        Request<?> profileRequest = new UrlStringRequest(0, url, allProfileLoadListener, allProfileErrorListener);
        boolean authorizedFlag = AppConstants.authorized;
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
        Context applicationContext = activity.getApplicationContext();
        queueHolder.getInstance(applicationContext).getRequestQueue().add(profileRequest);
    }

    /**
     * Opens this app's page in the Play Store app when Google Play services are available, and in
     * AppGallery otherwise. If no activity handles that intent, it opens the store's web page
     * instead. If that second start also finds no handler, its ActivityNotFoundException leaves
     * this method.
     */
    public static final void openStorePage(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        Uri uri;
        if (isGooglePlayAvailable(applicationContext)) {
            uri = Uri.parse("market://details?id=com.example.app");
        } else {
            uri = Uri.parse("appmarket://details?id=com.example.app");
        }
        Context storeContext = activity.getApplicationContext();
        Intent intent;
        if (isGooglePlayAvailable(storeContext)) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            intent.setPackage("com.android.vending");
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            intent.setPackage("com.huawei.appmarket");
        }
        try {
            Log.i("ShopApi", "Try first");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser.
            Log.i("ShopApi", "Try second " + e);
            Context fallbackContext = activity.getApplicationContext();
            String storeUrl = isGooglePlayAvailable(fallbackContext)
                    ? "https://play.google.com/store/apps/details?id=com.example.app"
                    : "https://appgallery.huawei.com/app/APPGALLERY_APP_ID";
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
        }
    }

    /** The error screen that retries fragment (AppUtilsKt.showErrorFragmentDefault). */
    public static final void showErrorFragmentDefault(FragmentManager fragmentManager, Fragment fragment,
            String fragmentTag, int defaultsMask) {
        AppUtilsKt.showErrorFragmentDefault(fragmentManager, fragment, fragmentTag, defaultsMask);
    }

    /**
     * A firstRun of "false" puts ErrorFragment in one container with back-stack name ErrorRequest.
     * Any other value puts StartErrorFragment in another container with ErrorRequestFirst. The
     * fragment to retry and its tag travel through static fields, not arguments. Exceptions, such
     * as a commit after the state was saved, are logged.
     */
    public static final void showErrorFragment(FragmentManager fragmentManager, BaseFragment fragment,
            String fragmentTag, String firstRun) {
        try {
            // equals is called on firstRun, so a null firstRun throws here; the catch below then
            // logs it.
            if (firstRun.equals("false")) {
                ErrorFragment.emptyFragment = fragment;
                ErrorFragment.fragmentTag = fragmentTag;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new ErrorFragment(), null);
                transaction.addToBackStack("ErrorRequest");
                transaction.commit();
            } else {
                StartErrorFragment.emptyFragment = fragment;
                StartErrorFragment.fragmentTag = fragmentTag;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(2131296854, new StartErrorFragment(), null);
                fragmentTransaction.addToBackStack("ErrorRequestFirst");
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            Log.i("ShopError", e.toString());
        }
    }

    /**
     * Always takes the ErrorFragment path. Mask bit 4 replaces the tag with "BackFragment".
     */
    public static void showDefaultErrorFragment(FragmentManager fragmentManager, BaseFragment fragment,
            String fragmentTag, int defaultsMask) {
        showErrorFragment(fragmentManager, fragment, (defaultsMask & 4) != 0 ? "BackFragment" : fragmentTag, "false");
    }

    /**
     * Fills a banner slot. A usable imageUrl (not null, not "", not the text "null") shows only
     * the image through Glide; otherwise the text layout is shown with its optional background
     * color, title, text and icon. Color.parseColor throws IllegalArgumentException for a
     * malformed color string. Clicks on the layout go to BannerClickListener.
     */
    public static final void bindBanner(Banner banner, int position, CardView view, BannerBinding bannerBinding,
            FragmentActivity activity, Context context, Fragment backFragment, FragmentManager fragmentManager,
            boolean showDivider) {
        if (view != null) {
            view.setVisibility(0);
        }
        ((LinearLayoutCompat) bannerBinding.bannerRoot).setVisibility(0);
        LinearLayoutCompat bannerLayout = (LinearLayoutCompat) bannerBinding.bannerLayout;
        View textBanner = (ConstraintLayout) bannerBinding.textBanner;
        TextView titleView = (TextView) bannerBinding.bannerTitle;
        TextView textView = (TextView) bannerBinding.bannerText;
        AppCompatImageView iconView = (AppCompatImageView) bannerBinding.bannerIcon;
        AppCompatImageView imageView = (AppCompatImageView) bannerBinding.bannerImage;
        String imageUrl = banner.imageUrl;
        if (imageUrl != null && !imageUrl.equals("") && !imageUrl.equals("null")) {
            imageView.setVisibility(0);
            Glide.with(context).load(imageUrl).into(imageView);
        } else {
            textBanner.setVisibility(0);
            String backgroundColor = banner.backgroundColor;
            if (!Intrinsics.areEqual(backgroundColor, "") && backgroundColor != null) {
                textBanner.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            String title = banner.title;
            if (title != null && !title.equals("")) {
                titleView.setText(title);
            }
            String text = banner.text;
            if (text != null && !text.equals("")) {
                textView.setText(text);
            }
            String iconUrl = banner.iconUrl;
            if (iconUrl != null && !iconUrl.equals("")) {
                Glide.with(context).load(iconUrl).into(iconView);
            }
        }
        bannerLayout.setVisibility(0);
        if (showDivider) {
            // Converts dp to px with rounding. At density 3 the height is 0.5 × 3 + 0.5 = 2 px and
            // the top margin is 8 × 3 + 0.5 = 24.5, which truncates to 24 px. A CardView serves as
            // the divider view.
            float density = context.getResources().getDisplayMetrics().density;
            View divider = new CardView(context, null);
            ViewGroup.MarginLayoutParams params = new LinearLayoutCompat.LayoutParams(-1,
                    (int) (density * 0.5 + 0.5F));
            params.setMargins(0, (int) (8 * density + 0.5F), 0, 0);
            divider.setLayoutParams(params);
            divider.setBackgroundColor(ContextCompat.getColor(context, 2131034169));
            bannerLayout.addView(divider);
        }
        bannerLayout.setOnClickListener(
                new BannerClickListener(banner, backFragment, position, activity, context, fragmentManager));
    }

    /**
     * True only for a saved, non-empty drugstore_id.
     */
    public static final boolean hasDrugstore(Context context) {
        String drugstoreId = getPrefString(context, "drugstore_id");
        return drugstoreId != null && !drugstoreId.equals("");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the cast is unchecked and the
        // original Throwable is thrown unchanged. The return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
    /** Callers' names for AppUtilsKt.handleApiError (3 arguments). */
    public static final boolean handleApiError(Activity activity, Object response, int responseType) {
        return AppUtilsKt.handleApiError(activity, response, responseType);
    }

    /**
     * Another name for handleApiError. Both go to AppUtilsKt, not to handleErrorResponse in this
     * class.
     */
    public static final boolean checkResponseError(Activity activity, Object response, int responseType) {
        return AppUtilsKt.handleApiError(activity, response, responseType);
    }

    /** The first character in upper case (AppUtilsKt.capitalizeFirst), under the name that the product lists call. */
    public static final String capitalizeFirst(String text) {
        return AppUtilsKt.capitalizeFirst(text);
    }
}
