/*
 * Turns one object, built with a kind number and a target, into the handler for several unrelated
 * callbacks: notification parameters read from a Bundle, product and favourite clicks on the main
 * page, banner paging and product clicks in the brand zone, and the promocode sort dialog. Each
 * method casts target to the type it needs, so only the methods matching the object the handler
 * was built with can run; the others fail with ClassCastException. The notification readers all go
 * through getBundleValue, which resolves a "gcm.n." key or its "gcm.notification." form. The typed
 * getters parse that string and return null, logging a warning, when it is empty or malformed.
 */
package unnamed;
import app.model.Product;
import com.android.volley.Request;
import android.view.Menu;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.core.UrlBuilder;
import com.google.android.gms.tasks.Task;
import app.model.SortOption;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;
import com.obnerix.android.dialog.ModalWebViewDialog;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigurableHandler implements ItemEventListener, SelectionListener, ReadinessListener, RefreshListener, DescriptionProvider, OfferItemListener, SortListener {
    public final int kind;
    /**
     * Holds a Bundle, MainFragment, BrandzoneFragment or PromocodeSortDialog; each method casts it
     * to the one type it expects.
     */
    public Object target;


    /**
     * Only the exact string "1" under either prefix counts; "true" is not accepted here, unlike
     * getBooleanValue.
     */
    public static boolean isNotificationEnabled(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Cuts the six characters of "gcm.n.", so "gcm.n.title" becomes "title"; keys with the
     * "gcm.notification." prefix are returned unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }


    /**
     * Tries three sources in order: a literal value under key wins; otherwise the name stored
     * under key + "_loc_key" is looked up as a string resource; otherwise null. For key
     * "gcm.n.body", the format arguments come from "gcm.n.body_loc_args".
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String bundleValue = getBundleValue(key);
        if (!TextUtils.isEmpty(bundleValue)) {
            return bundleValue;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource has that name, which gives the null
        // result below.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] locArgs = getLocArgs(key);
        if (locArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, locArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public String getBundleValue(String str) {
        Bundle bundle = (Bundle) this.target;
        // Fall back to the legacy "gcm.notification." prefix when the short key is absent
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String legacyKey;
            if (!str.startsWith("gcm.n.")) {
                legacyKey = str;
            } else {
                // For example "gcm.n.title" becomes "gcm.notification.title"; it replaces the key
                // only when the bundle holds that form, otherwise getString reads the original key
                // and yields null if it is absent.
                legacyKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(legacyKey)) {
                str = legacyKey;
            }
        }
        return bundle.getString(str);
    }

    @Override
    public String getName() {
        return null;
    }


    /**
     * Calls AppUtils.openProductFragment with the product id and mode 1, then puts the
     * ProductFragment created here into R.id.content_wrapper.
     */
    public void showProductFragment(Product product) {
        ProductFragment productFragment = new ProductFragment();
        String id = product.id;
        BaseFragment fragment = (MainFragment) this.target;
        AppUtils.openProductFragment(id, fragment, 1, null, null);
        FragmentManager fManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, productFragment, null);
        // The back stack entry lets Back pop the product page and return to the fragment it
        // replaced.
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    /** A card of the main page's first slider (kind 22) opens its product, as showProductFragment. */
    @Override
    public void openProductFragment(Product product) {
        showProductFragment(product);
    }

    /** The favourite toggle of a card of the main page's first slider. */
    @Override
    public void showCarouselItem(Product product, int position) {
        onProductCartClick(product, position);
    }

    /** The product's page of a card of the main page's first slider, as onPostProduct. */
    @Override
    public void onOfferShare(Product offer) {
        onPostProduct(offer);
    }

    public void onProductCartClick(Product product, int position) {
        MainFragment fragment = (MainFragment) this.target;
        // The third argument is always true on this path.
        fragment.toggleSliderFavorite(product, position, true);
    }

    @Override
    public void onItemChanged(int page, ComponentRuntime runtime, int rating) {
        // Loads one more banner page for the brand zone; the request carries the page, the rating
        // and getRequestTag's tag, and is added to the fragment's Volley queue.
        BrandzoneFragment target = (BrandzoneFragment) this.target;
        RequestQueue requestQueue = target.requestQueue;
        // The queue is a late-initialised property; reaching this before it is set throws instead
        // of adding the request.
        if (requestQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        requestQueue.add(AppUtils.buildBannerRequestDefaults(target.isAdded(), 4, page, null, runtime, target.requireActivity(), target.requireContext(), target, target.getParentFragmentManager(), BrandzoneFragment.categoryId, BrandzoneFragment.categoryLevel, null, rating, getRequestTag(), 4096));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public boolean isEnabled() {
        BrandzoneFragment target = (BrandzoneFragment) this.target;
        return target.currentPage < target.productsPageCount;
    }

    @Override
    public String getRequestTag() {
        String level = BrandzoneFragment.categoryLevel;
        return UrlBuilder.concat("BrandzoneFragment:", BrandzoneFragment.categoryId, ":", BrandzoneFragment.categoryLevel);
    }

    public Object[] getLocArgs(String key) {
        // Converts every array element to a string with optString, so [3, "x"] becomes {"3", "x"};
        // null when the key is absent or its JSON is malformed.
        JSONArray jsonArrayValue = getJsonArrayValue(key + "_loc_args");
        if (jsonArrayValue == null) {
            return null;
        }
        int length = jsonArrayValue.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArrayValue.optString(i);
        }
        return strArr;
    }

    public String getLocKey(String key) {
        return getBundleValue(key + "_loc_key");
    }

    public Long getEventTime() {
        // Returns null both when the value is missing and when it is not a valid long.
        String bundleValue = getBundleValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(bundleValue)) {
            try {
                return Long.parseLong(bundleValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + bundleValue + ") into a long");
                return null;
            }
        }
        return null;
    }

    public long[] getVibratePattern() {
        // At least two timings are required; an array of zero or one entries is logged and yields
        // null. Elements that are not numbers become 0 through optLong.
        JSONArray jsonArrayValue = getJsonArrayValue("gcm.n.vibrate_timings");
        if (jsonArrayValue == null) {
            return null;
        }
        try {
            if (jsonArrayValue.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArrayValue.length();
            long[] jArr = new long[length];
            for (int i = 0; i < length; i++) {
                jArr[i] = jsonArrayValue.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayValue + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public Bundle stripNonGoogleExtras() {
        // Returns a copy that keeps only "from" and keys starting with "google.c.a."; iterating
        // the original's keys while removing from the copy avoids changing the set being iterated.
        Bundle bundle1 = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle1);
        for (String str : bundle1.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }


    public boolean getBooleanValue(String str) {
        // True for "1" or any case of "true"; a missing value gives null, which parseBoolean
        // treats as false.
        String bundleValue = getBundleValue(str);
        return "1".equals(bundleValue) || Boolean.parseBoolean(bundleValue);
    }

    @Override
    public void onRefresh() {
        int previousCount = ProductListAdapter.minVisibleCount;
        boolean initialized = AppConstants.initialized;
        ProductListAdapter.minVisibleCount = AppConstants.pageSize;
    }

    public ConfigurableHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public void onPostProduct(Product product) {
        // Opens the product page from the main page using the product's url, id, cart and
        // availability flags.
        BaseFragment fragment = (MainFragment) this.target;
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), product.url, product.id, product.inCart, product.available);
    }

    @Override
    public void onItemRemoved(Product product) {
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), product.url, product.id, product.inCart, product.available);
    }

    @Override
    public void onItemSelected(Product product, int position) {
        // Sends the product's current favourite flag; the SelectionAction keeps the position and
        // fragment for the response.
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 3, fragment, product));
    }

    @Override
    public String getCurrentName() {
        return ((SortOption) PromocodesFragment.allSortModes.get(PromocodesFragment.sortMode)).field;
    }

    @Override
    public void onItemMoved(Product product, int index) {
    }


    public int[] getLightSettings() {
        // Expects exactly three entries: a colour string, then two ints. For ["#FF0000", 1000,
        // 500] the result is {-65536, 1000, 500}.
        JSONArray jSONArray = getJsonArrayValue("gcm.n.light_settings");
        if (jSONArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jSONArray.length() == 3) {
                int parseColor = Color.parseColor(jSONArray.optString(0));
                // A colour that parses to -16777216 is rejected through the
                // IllegalArgumentException branch below.
                if (parseColor != -16777216) {
                    iArr[0] = parseColor;
                    iArr[1] = jSONArray.optInt(1);
                    iArr[2] = jSONArray.optInt(2);
                    return iArr;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            throw new JSONException("lightSettings don't have all three fields");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jSONArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jSONArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    @Override
    public String getCurrentDescription() {
        return ((SortOption) PromocodesFragment.allSortModes.get(PromocodesFragment.sortMode)).order;
    }

    /** The promocode sort list's current sort (kind 10): the field and order of the chosen sort mode. */
    @Override
    public String getSortField() {
        return getCurrentName();
    }

    @Override
    public String getSortOrder() {
        return getCurrentDescription();
    }

    @Override
    public void onSortSelected(SortOption sortOption) {
        onOptionSelected(sortOption);
    }

    @Override
    public void onOptionSelected(SortOption option) {
        // Stores the option's position in allSortModes, matched by equals, in the shared static
        // used by getCurrentName and getCurrentDescription.
        PromocodesFragment.sortMode = PromocodesFragment.allSortModes.indexOf(option);
        PromocodeSortDialog sortDialog = (PromocodeSortDialog) this.target;
        PromocodesFragment promocodesFragment = sortDialog.viewModel;
        // Re-sorts and refreshes only when the dialog has a fragment and that fragment has an
        // adapter; the dialog is dismissed either way.
        if (promocodesFragment != null) {
            promocodesFragment.sortItems();
            ListAdapter pagingController = promocodesFragment.adapter;
            if (pagingController != null) {
                pagingController.notifyDataSetChanged();
            }
        }
        Dialog dialog = sortDialog.getDialog();
        dialog.dismiss();
    }











    @Override
    public void onItemClicked(Product product) {
        String id = product.id;
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.openProductFragment(id, fragment, 2, null, null);
        FragmentManager fManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new ProductFragment(), null);
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    public Integer getIntegerValue(String str) {
        // Null for a missing or empty value and, after a warning, for a value that is not a valid
        // int.
        String bundleValue = getBundleValue(str);
        if (!TextUtils.isEmpty(bundleValue)) {
            try {
                return Integer.parseInt(bundleValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + bundleValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    public JSONArray getJsonArrayValue(String str) {
        // Every array-valued getter goes through here, so malformed JSON always reaches them as
        // null rather than as an exception.
        String bundleValue = getBundleValue(str);
        if (!TextUtils.isEmpty(bundleValue)) {
            try {
                return new JSONArray(bundleValue);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + bundleValue + ", falling back to default");
                return null;
            }
        }
        return null;
    }


    @Override
    public void onItemUpdated(PrizeBanner banner, int position, ComponentRuntime runtime) {
        // Binds the clicked banner for the brand zone fragment, passing its position and the
        // component runtime.
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.bindBannerView(fragment.isAdded(), banner, position, null, runtime, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentFragmentManager());
    }

    /**
     * A null bundle throws through Dispatcher; otherwise the handler keeps a new Bundle built from
     * the given one, so later key removals in the caller's bundle are not seen here.
     */
    public ConfigurableHandler(Bundle bundle) {
        this.kind = 25;
        if (bundle == null) {
            Dispatcher.throwNullPointer("data");
            throw null;
        }
        this.target = new Bundle(bundle);
    }


}
