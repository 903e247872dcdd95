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
 * Library kinds moved verbatim out of ConfigurableHandler (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class ConfigurableHandlerLibraryKinds {
    /** The moved members, under their own class name. */
    static final class ConfigurableHandler {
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

    public static KeyHolder createListenerHolder(Looper looper, Object obj, String str) {
        Preconditions2.checkNotNull(obj, "Listener must not be null");
        Preconditions2.checkNotNull(looper, "Looper must not be null");
        return new KeyHolder(looper, obj, str);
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
    public Object getTarget() {
        return this.target;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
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

    public ConfigurableHandler(LinearLayoutCompat linearLayoutCompat, Button button) {
        this.kind = 3;
        this.target = button;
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
}
