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
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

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

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class plays many listener roles. kind selects behaviour in the switch-based methods, and
 * target holds the object each role casts to. Every method assumes target has the type its role
 * needs; a mismatched pairing fails with ClassCastException.
 */
public final class ConfigurableHandler implements WebMessageListenerBoundaryInterface, TargetProvider, ItemEventListener, MenuListener, SelectionListener, ReadinessListener, RefreshListener, ResultCallback, DescriptionProvider {
    public final int kind;
    public Object target;

    public ConfigurableHandler(int i) {
        this.kind = i;
        // Some kinds build their own target here. Kind 26 leaves it null, and unlisted kinds get
        // an empty AtomicReference.
        switch (i) {
            case 8:
                target = new CallbackAdapter2(13);
                return;
            case 11: {
                Quirks quirks = DeviceQuirks.quirks;
                target = (CloseCameraDeviceOnCameraGraphCloseQuirk) DeviceQuirks.getQuirks()
                        .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            }
            case 18:
                target = null;
                return;
            case 21:
                // Weak-keyed set: members are dropped once nothing else references them.
                target = Collections.newSetFromMap(new WeakHashMap<>());
                return;
            case 23: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.getQuirks().get(ExtraCroppingQuirk.class);
                target = quirk;
                return;
            }
            case 26:
                return;
            default:
                target = new AtomicReference<>(null);
                return;
        }
    }

    /**
     * True only when the short "gcm.n.e" or the long "gcm.notification.e" key holds exactly "1";
     * "true" does not count.
     */
    public static boolean isNotificationEnabled(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Example: "gcm.n.title" becomes "title"; 6 is the length of "gcm.n.". Keys with the long
     * prefix are returned unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    public static KeyHolder createListenerHolder(Looper looper, Object obj, String str) {
        Preconditions2.checkNotNull(obj, "Listener must not be null");
        Preconditions2.checkNotNull(looper, "Looper must not be null");
        return new KeyHolder(looper, obj, str);
    }

    /**
     * Resolution order: the literal bundle value, then a string resource named by key +
     * "_loc_key", formatted with key + "_loc_args" when present. Null tells the caller to use its
     * default.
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
        // getIdentifier returns 0 when no resource has that name.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] locArgs = getLocArgs(key);
        if (locArgs == null) {
            return resources.getString(identifier);
        }
        // A format string needing more arguments than supplied throws here; the caller then gets
        // null.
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
                legacyKey = str.replace("gcm.n.", "gcm.notification.");
            }
            // The legacy key is used only if it exists. Otherwise the short key is read and yields
            // null.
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
     * Returns the canonical instance equal to key: an existing entry's key if one is stored, else
     * key itself after inserting it. A non-null putIfAbsent result means another entry won the
     * race, so the lookup repeats.
     */
    public Object intern(String key) {
        LocalCacheMap cacheMap = (LocalCacheMap) this.target;
        do {
            CacheEntry referenceEntry;
            if (key == null) {
                referenceEntry = null;
            } else {
                int hash = cacheMap.hash(key);
                referenceEntry = cacheMap.segmentFor(hash).getEntry(hash, key);
            }
            if (referenceEntry != null) {
                Object result = referenceEntry.getKey();
                if (result != null) {
                    return result;
                }
            }
        } while ((Singleton) cacheMap.putIfAbsent(key, Singleton.VALUE) != null);
        return key;
    }

    @Override
    public void showProductFragment(Product product) {
        ProductFragment productFragment = new ProductFragment();
        String id = product.id;
        BaseFragment fragment = (MainFragment) this.target;
        AppUtils.openProductFragment(id, fragment, 1, null, null);
        FragmentManager fManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, productFragment, null);
        // Added to the back stack so Back returns to the previous screen.
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    @Override
    public void onProductCartClick(Product product, int position) {
        MainFragment fragment = (MainFragment) this.target;
        AppUtils.changeCartQuantity(fragment.requireActivity(), fragment.requireView(), fragment.requireContext(), product.id, product.quantity, new MainFragmentCartCallback(fragment, position, product, 0));
    }

    @Override
    public void onItemChanged(int page, ComponentRuntime runtime, int rating) {
        BrandzoneFragment target = (BrandzoneFragment) this.target;
        RequestQueue requestQueue = target.requestQueue;
        // requestQueue must be assigned before paging starts, otherwise this throws.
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
        // More pages remain while currentPage is below product_pages; equal means the last page is
        // loaded.
        return target.currentPage < target.product_pages;
    }

    @Override
    public String getRequestTag() {
        String level = BrandzoneFragment.categoryLevel;
        // Produces "BrandzoneFragment:<categoryId>:<categoryLevel>".
        return UrlBuilder.concat("BrandzoneFragment:", BrandzoneFragment.categoryId, ":", BrandzoneFragment.categoryLevel);
    }

    /**
     * Absent, empty or malformed arrays give null, but "[]" gives a zero-length array. Elements
     * become text via optString, so 5 becomes "5".
     */
    public Object[] getLocArgs(String key) {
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

    /**
     * Null both when the value is absent and when it cannot be parsed; only the parse failure is
     * logged.
     */
    public Long getEventTime() {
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
        JSONArray jsonArrayValue = getJsonArrayValue("gcm.n.vibrate_timings");
        if (jsonArrayValue == null) {
            return null;
        }
        try {
            // Zero or one timing is rejected and yields null. Non-numeric elements become 0
            // through optLong.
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

    /**
     * Returns a copy keeping only "google.c.a." keys and "from". Removal happens on the copy while
     * iterating the original, so the iteration is never disturbed.
     */
    public Bundle stripNonGoogleExtras() {
        Bundle bundle1 = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle1);
        for (String str : bundle1.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    @Override
    public Object getTarget() {
        return this.target;
    }

    public boolean getBooleanValue(String str) {
        String bundleValue = getBundleValue(str);
        // True for "1" or any casing of "true"; an absent value gives false.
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

    @Override
    public void onPostProduct(Product product) {
        BaseFragment fragment = (MainFragment) this.target;
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), product.url, product.id, product.inCart, product.available);
    }

    @Override
    public void onProductPageClick(CatalogProduct product) {
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), product.url, product.id, product.inCart, product.available);
    }

    @Override
    public void onCartClick(CatalogProduct product, int position) {
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.changeCartQuantity(fragment.requireActivity(), fragment.requireView(), fragment.requireContext(), product.id, product.quantity, new CartCallback(position, 3, fragment, product));
    }

    @Override
    public String getCurrentName() {
        return ((SortOption) PromocodesFragment.allSortModes.get(PromocodesFragment.sortMode)).name;
    }

    @Override
    public void onItemMoved(CatalogProduct product, int index) {
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public int[] getLightSettings() {
        JSONArray jSONArray = getJsonArrayValue("gcm.n.light_settings");
        if (jSONArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jSONArray.length() == 3) {
                int parseColor = Color.parseColor(jSONArray.optString(0));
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
        return ((SortOption) PromocodesFragment.allSortModes.get(PromocodesFragment.sortMode)).description;
    }

    @Override
    public void onOptionSelected(SortOption option) {
        // An option not in sortOptions stores -1, which the name and description getters then
        // cannot index.
        PromocodesFragment.sortMode = PromocodesFragment.allSortModes.indexOf(option);
        PromocodeSortDialog sortDialog = (PromocodeSortDialog) this.target;
        PromocodesFragment promocodesFragment = sortDialog.viewModel;
        if (promocodesFragment != null) {
            promocodesFragment.resetList();
            PagingController pagingController = promocodesFragment.pagingController;
            if (pagingController != null) {
                pagingController.reload();
            }
        }
        // The dialog is dismissed even when no fragment is attached.
        Dialog dialog = sortDialog.getDialog();
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(Object result) {
        Map map = (Map) result;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            // Grants map to 0 and denials to -1. keySet and values of one map iterate in the same
            // order, so the two arrays stay aligned.
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        // Results are matched to the oldest pending launch; an empty queue only logs.
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = info.who;
        if (fragmentManager.fragmentStore.findFragmentByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    public void enqueueResponse(Request request, ResponseData responseData, ResumeTask resumeTask) {
        // The delivery flag is set under the request's mutex before the response is posted.
        synchronized (request.mutex) {
            request.markedForDelivery = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new ResponseTask(0, request, responseData, resumeTask));
    }

    public TaskOwner fetchAsync(Object obj) {
        CameraInit.initialize();
        return TaskSources.create(new ResponseDispatcher(this, 20, obj));
    }

    public void reset() {
        ((Task) ((CallbackAdapter2) this.target).target).complete(null);
    }

    @Override
    public void onFailure(Throwable e) {
        // Kind 15 reports codec errors with code 1 and any other failure with 0. All other kinds
        // close target on failure.
        switch (this.kind) {
            case 15: {
                boolean isCodecError = e instanceof MediaCodec.CodecException;
                CodecErrorListener listener = (CodecErrorListener) ((CodecSession) target).listener;
                if (isCodecError) {
                    Throwable codecException = (MediaCodec.CodecException) e;
                    listener.onError(1, codecException.getMessage(), codecException);
                } else {
                    listener.onError(0, e.getMessage(), e);
                }
                return;
            }
            default:
                ((CloseableResource) target).close();
                return;
        }
    }

    @Override
    public void onSuccess(Object locationResult) {
        switch (kind) {
            default:
                Void result = (Void) locationResult;
                return;
        }
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler webMessageAdapter, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyFactory) {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) ProxyFactory.createProxy(WebMessageBoundaryInterface.class, webMessageAdapter);
        InvocationHandler[] ports = message.getPorts();
        ConfigurableDispatcher[] viewPorts = new ConfigurableDispatcher[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            ConfigurableDispatcher portWrapper = new ConfigurableDispatcher(9);
            portWrapper.delegate = (WebMessagePortBoundaryInterface) ProxyFactory.createProxy(WebMessagePortBoundaryInterface.class, port);
            viewPorts[i] = portWrapper;
        }
        // The payload API is used only when supported; otherwise the legacy string accessor is
        // read. Payload type 0 is a string, 1 an array buffer, and other types are dropped.
        boolean payloadSupported = WebFeatureFlags.INSTANCE.isSupported();
        String defaultStyle = null;
        WebMessageData data;
        if (payloadSupported) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) ProxyFactory.createProxy(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type != 1) {
                    data = null;
                } else {
                    byte[] arrayBuffer = payload.getAsArrayBuffer();
                    data = new WebMessageData();
                    Objects.requireNonNull(arrayBuffer);
                    data.value = null;
                    data.dataType = 1;
                }
            } else {
                String text = payload.getAsString();
                data = new WebMessageData(text);
            }
        } else {
            String text = message.getData();
            data = new WebMessageData(text);
        }
        if (data != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) ProxyFactory.createProxy(JsReplyProxyBoundaryInterface.class, replyProxyFactory);
            JsReplyProxy peer = (JsReplyProxy) replyProxy.getOrCreatePeer(new PeerFactory(3, replyProxy));
            ResponseDispatcher pair = (ResponseDispatcher) this.target;
            ModalWebViewDialog webViewDialog = (ModalWebViewDialog) pair.first;
            WebView dialogWebView = (WebView) pair.second;
            int dataType = data.dataType;
            // Only string messages go further; an array-buffer message throws
            // IllegalStateException here.
            if (dataType != 0) {
                String errorMessage = Strings.build(new StringBuilder("Wrong data accessor type detected. "), dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(errorMessage);
            }
            String value = data.value;
            // Only handle messages coming from this dialog's own web view
            if (value != null && webViewDialog.webView == dialogWebView) {
                try {
                    JSONObject json = new JSONObject(value);
                    String messageType = json.optString("type");
                    // The message is a JSON object keyed by "type". "vibrate" uses "style" (an
                    // empty style becomes null) and "duration" (default 50 ms). "close" dismisses
                    // the dialog. Other types and malformed JSON are ignored.
                    if (Intrinsics.areEqual(messageType, "vibrate")) {
                        Context context = webViewDialog.getContext();
                        if (context != null) {
                            String style = json.optString("style");
                            CompatHelper.vibrateFeedback(context, style.length() != 0 ? style : defaultStyle, json.optLong("duration", 50L));
                            return;
                        }
                    } else if (Intrinsics.areEqual(messageType, "close")) {
                        Dialog dialog = webViewDialog.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) this.target) + ")";
            default:
                return super.toString();
        }
    }

    @Override
    public void cancelPending(Menu menu, MenuItem menuItem) {
        ((ScheduleQueue) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void schedulePending(Menu menu, MenuEntry item) {
        ScheduleQueue queue = (ScheduleQueue) this.target;
        Handler handler = queue.handler;
        MenuInfo noInfo = null;
        // Clears every pending callback first, then schedules only for a menu that is currently
        // showing.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = queue.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((MenuInfo) showingMenus.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        i++;
        // The menu after this one, or null when this is the last one shown.
        MenuInfo nextInfo = i < showingMenus.size() ? (MenuInfo) showingMenus.get(i) : noInfo;
        // The menu is the token, so cancelPending removes this runnable; it fires 200 ms later.
        handler.postAtTime(new SubmenuHoverRunnable(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onItemClicked(CatalogProduct product) {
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

    /**
     * Null for an absent or empty value and for malformed JSON; only the malformed case is logged.
     */
    public JSONArray getJsonArrayValue(String str) {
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

    public ConfigurableHandler(LinearLayoutCompat linearLayoutCompat, Button button) {
        this.kind = 3;
        this.target = button;
    }

    @Override
    public void onItemUpdated(BannerItem banner, int position, ComponentRuntime runtime) {
        BaseFragment fragment = (BrandzoneFragment) this.target;
        AppUtils.bindBannerView(fragment.isAdded(), banner, position, null, runtime, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentFragmentManager());
    }

    public ConfigurableHandler(Bundle bundle) {
        this.kind = 25;
        if (bundle == null) {
            throw new NullPointerException("data");
            throw null;
        }
        // Keeps its own copy of the mappings, so later changes to the caller's bundle do not
        // affect it.
        this.target = new Bundle(bundle);
    }

    public ConfigurableHandler(Handler handler) {
        this.kind = 16;
        this.target = new HandlerExecutor(handler, 0);
    }

    public ConfigurableHandler(LoadingIndicator mapMaker) {
        this.kind = 20;
        EquivalenceHolder equality = EquivalenceHolder.IDENTITY;
        Equivalence oldEquivalence = (Equivalence) mapMaker.keyEquivalence;
        // Key equivalence may be set only once; a second set fails the state check.
        if (oldEquivalence != null) {
            Assert.checkState(LenientFormatter.lenientFormat("key equivalence was already set to %s", oldEquivalence));
            throw null;
        }
        mapMaker.keyEquivalence = equality;
        int maxSegments = LocalCacheMap.maxSegments;
        Strength keyStrength = (KeyStrength) mapMaker.keyStrength;
        StrongStrength strong = Strength.STRONG;
        LocalCacheMap localCacheMap;
        // A null strength means strong. Strong and weak choose the entry helper; any other
        // strength is an AssertionError.
        if ((keyStrength != null ? keyStrength : strong) == strong) {
            localCacheMap = new LocalCacheMap(mapMaker, StrongEntryHelper.INSTANCE);
        } else {
            if ((keyStrength == null ? strong : keyStrength) != Strength.WEAK) {
                throw new AssertionError();
            }
            localCacheMap = new LocalCacheMap(mapMaker, WeakEntryHelper.INSTANCE);
        }
        this.target = localCacheMap;
    }
}
