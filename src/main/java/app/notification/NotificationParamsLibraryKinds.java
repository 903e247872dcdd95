package app.notification;

import unnamed.BaseDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;
import unnamed.ActionListener;
import backoff.Backoff;
import unnamed.BinderClient;
import binder.BinderRequest;
import binder.BinderService;
import unnamed.ResultCallback;
import binding.ButtonsBinding;
import app.cart.OnItemSelectListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;
import app.catalog.CatalogThirdFragment;
import app.catalog.PageAppFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.PromocodeFragment;
import app.catalog.SubcatalogFragment3;
import app.catalog.SubcatalogFragment4;
import client.BaseClient;
import client.RequestData;
import com.obnerix.android.json_objects.PageAppItemElemJson;
import com.google.gson.Gson;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestUpdatesExTaskCall;
import com.huawei.location.lite.common.plug.ProductId;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import core.ConnectionError;
import app.core.MultiCallbackHandler;
import app.core.UrlBuilder;
import app.data.LoadCallback;
import engine.EngineSocket;
import future.ResultFuture;
import helpers.AppUtils;
import helpers.FutureAdapter;
import holder.ItemCallback;
import holder.ItemState;
import layout.CartFragment2;
import layout.ItemLayoutParams;
import logging.DebugLog;
import app.model.Product;
import app.model.SearchOptions;
import packet.Packet;
import unnamed.ParcelUtils;
import plugin.PluginPaths;
import app.product.ProductFragment;
import reconnect.ReconnectHandler;
import result.ActivityResult;
import result.ClusterListener2;
import router.RouterCallback;
import sdk.SdkCallbacks;
import service.RemoteClient;
import unnamed.RemoteService;
import socket.ReconnectTask;
import socket.SocketManager;
import tasks.ResultHolder;
import threads.ThreadChecks;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;

/** Library kinds moved out of NotificationParams (library copy: Firebase notification params, Huawei location router/plugins, socket.io/engine.io, profileinstaller, recyclerview and fragment internals, play-services; excluded). */
public final class NotificationParamsLibraryKinds implements ItemCallback, Observer, ClusterListener2, SdkCallbacks, RouterCallback, LoadCallback, CartFragment2 {
    public final int kind;
    public Object payload;

    /**
     * The bundle is copied, so later changes to the caller's bundle do not show through. A null
     * bundle is rejected with a NullPointerException carrying the message "data".
     */
    public NotificationParams(Bundle bundle) {
        kind = 9;
        if (bundle == null) {
            throw new NullPointerException("data");
        } else {
            payload = new Bundle(bundle);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // return type lets callers write `throw rethrowUnchecked(...)`, so the compiler sees that
        // the path ends.
        throw (T) throwable;
    }

    /**
     * True only when the short or the long key form holds exactly "1". The bundle must be
     * non-null.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Six is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys in the
     * "gcm.notification." form are returned unchanged.
     */
    public static String removeGcmPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            return key.substring(6);
        } else {
            return key;
        }
    }

    /**
     * "1" or a case-insensitive "true" gives true. A missing key or any other text gives false.
     */
    public final boolean getBooleanParam(String key) {
        String value = this.getBundleString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Keeps only the "from" key and keys starting with "google.c.a.". Removal happens on the copy
     * while iterating the source's key set, so the set being iterated is never modified.
     */
    public Bundle filterBundle() {
        Bundle source = (Bundle) this.payload;
        Bundle filtered = new Bundle(source);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }

        return filtered;
    }

    /**
     * Returns null when the value is absent, empty or not a valid long. A parse failure is logged,
     * not thrown.
     */
    public Long getEventTime() {
        String value = this.getBundleString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + removeGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * Same contract as getEventTime, for an int under any key.
     */
    public Integer getIntegerParam(String key) {
        String value = this.getBundleString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + removeGcmPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Expects a JSON array of exactly three entries: a color string, then two ints. For example,
     * ["#FF0000", 100, 200] gives {parsed color, 100, 200}. Any invalid input is logged and gives
     * null.
     */
    public int[] getLightSettings() {
        JSONArray settings = this.getJsonArrayParam("gcm.n.light_settings");
        if (settings == null) {
            return null;
        }
        int[] result = new int[3];
        try {
            if (settings.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // An unrecognised color string makes parseColor throw IllegalArgumentException, which
            // the second catch handles.
            int color = Color.parseColor(settings.optString(0));
            // This single parsed value is refused and logged like any other invalid setting.
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            result[0] = color;
            // optInt yields 0 for entries that are not numbers, so those do not fail the whole
            // setting.
            result[1] = settings.optInt(1);
            result[2] = settings.optInt(2);
            return result;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + settings + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + settings + ". " + e.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    /**
     * For example, "gcm.n.title" looks up "gcm.n.title_loc_key".
     */
    public final String getLocKey(String key) {
        return this.getBundleString(key.concat("_loc_key"));
    }

    /**
     * Precedence: literal text under the key first, then the string resource named by the
     * "_loc_key" entry, formatted with the "_loc_args" entry. Returns null when neither yields a
     * message.
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        String value = this.getBundleString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        String locKey = this.getLocKey(key);
        String message = null;
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name.
            if (identifier == 0) {
                Log.w("NotificationParams", removeGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] args = this.getLocArgs(key);
                if (args == null) {
                    message = resources.getString(identifier);
                } else {
                    // If the resource's format needs more arguments than were sent, the failure is
                    // logged and null is returned.
                    try {
                        message = resources.getString(identifier, args);
                    } catch (MissingFormatArgumentException e) {
                        Log.w("NotificationParams", "Missing format argument for " + removeGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                    }
                }
            }
        }

        return message;
    }

    /**
     * Every element goes through optString, so numbers become text: [1, "a"] gives {"1", "a"}.
     * Returns null when the args key is missing or the JSON is malformed.
     */
    public final Object[] getLocArgs(String key) {
        JSONArray array = this.getJsonArrayParam(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];

        for (int i = 0; i < length; ++i) {
            args[i] = array.optString(i);
        }

        return args;
    }

    /**
     * Returns null for a missing, empty or malformed value. Callers treat null as "use the
     * default".
     */
    public final JSONArray getJsonArrayParam(String key) {
        String value = this.getBundleString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + removeGcmPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Needs at least two entries. Non-numeric entries become 0 through optLong rather than
     * failing.
     */
    public final long[] getVibrateTimings() {
        JSONArray timings = this.getJsonArrayParam("gcm.n.vibrate_timings");
        if (timings == null) {
            return null;
        }
        try {
            if (timings.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = timings.length();
            long[] pattern = new long[length];
            for (int i = 0; i < length; i++) {
                pattern[i] = timings.optLong(i);
            }
            return pattern;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + timings + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public final String getBundleString(String key) {
        Bundle bundle = (Bundle) this.payload;
        // The key as given wins when present. The long form is only used when it actually exists;
        // otherwise getString on the original key returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey;
            if (!key.startsWith("gcm.n.")) {
                altKey = key;
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(altKey)) {
                key = altKey;
            }
        }

        return bundle.getString(key);
    }

    public ResultFuture createTask(Object value) {
        // The thread check runs before the handler is built, so a call from another thread fails
        // before any work starts.
        ThreadChecks.checkMainThread();
        return FutureAdapter.getFuture(new MultiCallbackHandler(this, 13, value));
    }

    /**
     * The id-to-paths map is filled from annotated ProductId fields only while it is empty.
     * Providers for id 102 are then instantiated by class name and stored in providerCache by
     * path.
     */
    public void resolveProviders() {
        ButtonsBinding binding = (ButtonsBinding) this.payload;
        LinkedHashMap pathsById = (LinkedHashMap) binding.pathsById;
        if (pathsById.isEmpty()) {
            Field[] fields = ProductId.class.getDeclaredFields();
            try {
                for (Field field : fields) {
                    PluginPaths annotation = field.getAnnotation(PluginPaths.class);
                    String name = field.getName();
                    // Field.get ignores its argument for static fields. Scanning stops at the
                    // first field that is not an annotated Integer.
                    if (!(field.get(name) instanceof Integer) || annotation == null) {
                        break;
                    }
                    String[] paths = annotation.paths();
                    // Scanning also stops at a field whose annotation lists no paths.
                    if (paths == null || paths.length == 0) {
                        break;
                    }
                    if (field.get(name) instanceof Integer) {
                        pathsById.put((Integer) field.get(name), Arrays.asList(paths));
                    }
                }
            } catch (IllegalAccessException e) {
                DebugLog.error("PluginServiceLoader", "parserProductId");
            }
        }

        ArrayList providers = new ArrayList();
        List paths = (List) pathsById.get(102);
        if (paths != null && !paths.isEmpty()) {
            for (String path : (List<String>) paths) {
                LinkedHashMap providerCache = (LinkedHashMap) binding.providerCache;
                Object provider = providerCache.get(path);
                if (provider == null) {
                    Class providerClass;
                    try {
                        providerClass = Class.forName(path);
                    } catch (ClassNotFoundException e) {
                        DebugLog.error("PluginServiceLoader", "Provider " + path + " not found");
                        providerClass = null;
                    }

                    Class serviceType = (Class) binding.serviceType;
                    if (!serviceType.isAssignableFrom(providerClass)) {
                        DebugLog.error("PluginServiceLoader", "Provider " + path + " not a subtype");
                    }

                    if (providerClass != null) {
                        try {
                            provider = serviceType.cast(providerClass.newInstance());
                        } catch (IllegalAccessException e) {
                            DebugLog.error("PluginServiceLoader", "Provider" + path + " IllegalAccessException ");
                        } catch (InstantiationException e) {
                            DebugLog.error("PluginServiceLoader", "Provider" + path + " InstantiationException ");
                        }
                    }

                    providerCache.put(path, provider);
                }

                providers.add(provider);
            }
        }

        if (providers.isEmpty()) {
            return;
        }
        Iterator iterator = providers.iterator();
        if (iterator.hasNext()) {
            throw UrlBuilder.errorForNext(iterator);
        }
    }

    @Override
    public final void completeEmptyResponse() {
        // Reports success with status 0/0, carrying a serialized empty location-updates response.
        RouterResponse response = new RouterResponse(new Gson().toJson(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success"));
        ((RequestUpdatesExTaskCall) this.payload).onComplete(response);
    }

    public void onReconnectResult(ConnectionError error) {
        ReconnectHandler handler = (ReconnectHandler) this.payload;
        // On failure the reconnecting flag is cleared before reconnect() runs, and
        // "reconnect_error" is emitted afterwards.
        if (error != null) {
            SocketManager.logger.fine("reconnect attempt error");
            SocketManager manager = (SocketManager) ((ReconnectTask) handler.task).manager;
            manager.reconnecting = false;
            manager.reconnect();
            ((SocketManager) ((ReconnectTask) handler.task).manager).emit("reconnect_error", error);
        } else {
            SocketManager.logger.fine("reconnect success");
            SocketManager manager = (SocketManager) ((ReconnectTask) handler.task).manager;
            Backoff backoff = manager.backoff;
            // The attempt count is read before being reset to 0, so the "reconnect" event carries
            // it: after 3 attempts it emits 3 and the backoff restarts at 0.
            int attempts = backoff.attempts;
            manager.reconnecting = false;
            backoff.attempts = 0;
            manager.emit("reconnect", attempts);
        }
    }

    @Override
    public void onResult(int code, Serializable extra) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }

        // Codes 6, 7 and 8 are failures and are logged as errors with `extra` as the Throwable, so
        // `extra` must be a Throwable or null there. Unknown codes log an empty message. The code
        // is forwarded to the receiver in every case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) extra);
        }

        ((ProfileInstallReceiver) this.payload).setResultCode(code);
    }

    @Override
    public void onRouterResponse(RouterResponse response) {
        ((RequestUpdatesExTaskCall) this.payload).doExecute(response);
    }

    /**
     * "open" moves the socket from state 1 to 2 and makes it writable before the "open" event. It
     * is then also emitted as a packet.
     */
    public boolean handlePacket(Packet packet) {
        EngineSocket socket = (EngineSocket) this.payload;
        if (socket.readyState == 1 && "open".equals(packet.type)) {
            socket.readyState = 2;
            socket.writable = true;
            socket.emit("open");
        }

        // "close" sets state 3, emits "close" and returns false. It is not emitted as a packet.
        if ("close".equals(packet.type)) {
            socket.readyState = 3;
            socket.emit("close");
            return false;
        }

        socket.emit("packet", packet);
        return true;
    }

    @Override
    public int getRemainingSpace() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) this.payload;
        return layoutManager.n - layoutManager.K();
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The left margin is subtracted so the child's extent includes its margin.
        return androidx.recyclerview.widget.a_2.B(view) - layoutParams.leftMargin;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager man = (FragmentManager) payload;
        // pollLast takes the most recent launch record, which is removed even when its fragment
        // can no longer be found.
        LaunchedFragmentInfo requestRecord = (LaunchedFragmentInfo) man.launchedFragments.pollLast();
        if (requestRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            com.google.firebase.messaging.s_2 fs = man.fragmentStore;
            String who = requestRecord.who;
            ContentViewHolder f = fs.o(who);
            if (f == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                f.onActivityResult(requestRecord.requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.a_2) payload).v(index);
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a_2) payload).J();
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.E(view) + layoutParams.rightMargin;
    }

    @Override
    public void onChanged(Object owner) {
        // Acts only when a non-null owner is observed and the fragment shows a dialog.
        if ((LifecycleOwner) owner != null) {
            BaseDialogFragment fragment = (BaseDialogFragment) this.payload;
            if (fragment.showsDialog) {
                View view = fragment.requireView();
                // The view is moved into the dialog, so it must not already sit in a parent.
                // Otherwise IllegalStateException is thrown.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.dialog != null) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                    }
                    fragment.dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public void accept(Object client, Object resultHolder) {
        try {
            switch (kind) {
                // Kind 2 sends a one-way transaction (flag 1 is IBinder.FLAG_ONEWAY, no reply) and
                // sets a null result at once, without waiting for the remote side.
                case 2: {
                    BaseClient baseClient = (RemoteClient) client;
                    ResultHolder holder = (ResultHolder) resultHolder;
                    com.google.android.gms.internal.measurement.x_2 service = (RemoteService) baseClient.getService();
                    Parcel parcel = service.C();
                    ParcelUtils.writeParcelable(parcel, (RequestData) payload);
                    try {
                        service.b.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    holder.setResult(null);
                    return;
                }
                default: {
                    BaseClient baseClient = (BinderClient) client;
                    ResultHolder holder = (ResultHolder) resultHolder;
                    ResultCallback callback = new ResultCallback(0, holder);
                    com.google.android.gms.internal.measurement.x_2 service = (BinderService) baseClient.getService();
                    Parcel parcel = service.C();
                    // The callback binder is written before the request, and the result arrives
                    // through ResultCallback.
                    ParcelUtils.writeBinder(parcel, callback);
                    ParcelUtils.writeParcelable(parcel, (BinderRequest) payload);
                    service.D(parcel, 1);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    @Override
    public void onItemState(int position, ItemState state) {
    }

    @Override
    public String getLabel() {
        return null;
    }

}
