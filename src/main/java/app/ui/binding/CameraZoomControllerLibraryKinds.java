package app.ui.binding;

import com.android.volley.Request;
import A3.V_2;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import app.catalog.P0_2;
import app.catalog.u1_2;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import t.g0_2;

/** Library kinds moved out of CameraZoomController (library copy: CameraX zoom, Volley dispatch, Glide references, app-compat action mode; excluded). */
public final class CameraZoomControllerLibraryKinds implements g0_2 {
    /**
     * getInstance creates this lazily with kind 4, which falls to the default branch of the int
     * constructor.
     */
    public static CameraZoomController instance;
    public static CameraZoomController getInstance() {
        if (instance == null) {
            instance = new CameraZoomController(4);
        }
        return instance;
    }

    /**
     * Resolves the stored completer once a capture result carries the same crop region that c
     * requested. Both fields are then cleared, so the completer fires only once. Results with
     * other crops, or with no request, are ignored.
     */
    @Override
    public void a(TotalCaptureResult totalCaptureResult) {
        if ((k0.i_2) current != null) {
            CaptureRequest captureRequest = totalCaptureResult.getRequest();
            Rect rect = captureRequest == null ? null : captureRequest.get(CaptureRequest.SCALER_CROP_REGION);
            Rect pendingRect = (Rect) pending;
            if (pendingRect != null && pendingRect.equals(rect)) {
                ((k0.i_2) current).b(null);
                current = null;
                pending = null;
            }
        }
    }

    /**
     * Returns the last crop requested by c, or the full sensor active array when none is set.
     */
    @Override
    public Rect b() {
        Rect rect = (Rect) secondary;
        if (rect == null) {
            rect = (Rect) ((u.k_2) primary).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // Throws NullPointerException if the characteristic is missing, rather than returning
            // null.
            rect.getClass();
        }
        return rect;
    }

    /**
     * Builds a crop centred on the active array and scaled down by ratio. Example: a 4000x3000
     * array with ratio 2 gives a 2000x1500 crop at left 1000, top 750, so Rect(1000, 750, 3000,
     * 2250). The float-to-int casts truncate.
     */
    @Override
    public void c(float ratio, k0.i_2 completer) {
        Rect activeArray = (Rect) ((u.k_2) primary).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        activeArray.getClass();
        float width = activeArray.width();
        float height = activeArray.height();
        float cropWidth = width / ratio;
        float cropHeight = height / ratio;
        float left = (width - cropWidth) / 2.0f;
        float top = (height - cropHeight) / 2.0f;
        this.secondary = new Rect((int) (left), (int) (top), (int) (left + cropWidth), (int) (top + cropHeight));
        // Any earlier completer that is still waiting fails before it is replaced, so each
        // completer is ended at most once.
        k0.i_2 previousCompleter = (k0.i_2) this.current;
        if (previousCompleter != null) {
            previousCompleter.d(new A.m_2("There is a new zoomRatio being set"));
        }
        // a compares results against this value to decide when the new crop has taken effect.
        this.pending = (Rect) this.secondary;
        this.current = completer;
    }

    /**
     * Adds the crop region to the request only after a zoom has been requested. Otherwise the
     * request is left unchanged.
     */
    @Override
    public void d(P0_2 builder) {
        Rect rect = (Rect) secondary;
        if (rect != null) {
            builder.n(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    /**
     * Drops the requested crop and fails any outstanding completer, so no caller waits on a camera
     * that has stopped.
     */
    @Override
    public void e() {
        this.pending = null;
        this.secondary = null;
        k0.i_2 completer = (k0.i_2) this.current;
        if (completer != null) {
            completer.d(new A.m_2("Camera is not active."));
            this.current = null;
        }
    }

    /**
     * A second reference for the same key replaces the first. The old one gets c set to null and
     * is cleared, so cleanupReference has no value to pass on for it.
     */
    public synchronized void trackReference(y1.p_2 key, y1.q_2 resource) {
        y1.a_2 ref = new y1.a_2(key, resource, (ReferenceQueue) this.current);
        y1.a_2 previous = (y1.a_2) ((HashMap) this.secondary).put(key, ref);
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    /**
     * Returns false when the target has already been collected. Otherwise it cancels any queued
     * messages tagged with this pending message, then posts message 1 with what as arg1.
     */
    public boolean sendPendingMessage(j4.j_2 pendingMessage, int what) {
        j4.e target = (j4.e) pendingMessage.a.get();
        if (target != null) {
            ((Handler) this.secondary).removeCallbacksAndMessages(pendingMessage);
            Handler dispatcherHandler = j4.h.w;
            dispatcherHandler.sendMessage(dispatcherHandler.obtainMessage(1, what, 0, target.a));
            return true;
        }
        return false;
    }

    /**
     * A missing characteristic, or a value below 1, gives 1. This keeps the maximum at or above
     * getMinZoom.
     */
    @Override
    public float getMaxZoom() {
        Float maxDigitalZoom = (Float) ((u.k_2) primary).a(
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxDigitalZoom == null) {
            return 1.0f;
        }
        return Math.max(maxDigitalZoom, 1.0f);
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    /**
     * The map entry is removed under the lock. Entries with b false or a null c stop there. The
     * callback to pending runs outside the lock.
     */
    public void cleanupReference(y1.a_2 keyedReference) {
        y1.w_2 value;
        synchronized (this) {
            ((HashMap) this.secondary).remove(keyedReference.a);
            if (!keyedReference.b) {
                return;
            }
            value = keyedReference.c;
            if (value == null) {
                return;
            }
        }
        y1.q_2 result = new y1.q_2(value, true, false, keyedReference.a, (y1.k_2) this.pending);
        ((y1.k_2) this.pending).f(keyedReference.a, result);
    }

    /**
     * Depth-first topological sort. A node enters sorted only after all its edges, so dependencies
     * come first. Example: a→[b] and b→[c] give [c, b, a]. Meeting a node that is still in
     * visiting means a cycle.
     */
    public void visitDependency(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList edges = (ArrayList) ((i0.i_2) this.secondary).get(node);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    visitDependency(edges.get(i), sorted, visiting);
                }
            }
            visiting.remove(node);
            sorted.add(node);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Finds a wrapper by identity of the action mode, or creates and keeps one. Nothing in this
     * class removes entries.
     */
    public l.e getOrCreateWrapper(l.a_2 actionMode) {
        ArrayList wrappers = (ArrayList) this.current;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            l.e wrapper = (l.e) wrappers.get(i);
            if (wrapper != null && wrapper.b == actionMode) {
                return wrapper;
            }
        }
        l.e createdWrapper = new l.e((Context) this.secondary, actionMode);
        wrappers.add(createdWrapper);
        return createdWrapper;
    }

    /**
     * Matches by identity. It is false when either side is null or the referent has been
     * collected.
     */
    public boolean isCurrentRequest(j4.e target) {
        j4.j_2 currentPendingMessage = (j4.j_2) this.current;
        return currentPendingMessage != null && target != null && currentPendingMessage.a.get() == target;
    }

    /**
     * A key that is present, even when mapped to null, means a request for it is in flight. Later
     * requests are parked and true is returned. The first request stores null as the in-flight
     * marker and returns false so the caller sends it.
     */
    public synchronized boolean queueOrSend(Request request) {
        String cacheKey = request.g();
        if (((HashMap) this.primary).containsKey(cacheKey)) {
            List list = (List) ((HashMap) this.primary).get(cacheKey);
            if (list == null) {
                list = new ArrayList<>();
            }
            request.a("waiting-for-response");
            list.add(request);
            ((HashMap) this.primary).put(cacheKey, list);
            if (s1.p_2.a) {
                s1.p_2.b("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((HashMap) this.primary).put(cacheKey, null);
        request.o(this);
        if (s1.p_2.a) {
            s1.p_2.b("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * Both the action mode and the menu item are wrapped before being passed to the callback in
     * primary.
     */
    public boolean onMenuItemClicked(l.a_2 actionMode, MenuItem menuItem) {
        l.e wrapper = getOrCreateWrapper(actionMode);
        m.s_2 menuItemWrapper = new m.s_2((Context) this.secondary, (z0.a_2) menuItem);
        return ((ActionMode.Callback) this.primary).onActionItemClicked(wrapper, menuItemWrapper);
    }

    /**
     * Menu wrappers are cached per menu key and reused on later calls.
     */
    public boolean onCreateActionMode2(l.a_2 actionMode, m.l_2 menuKey) {
        l.e wrapper = getOrCreateWrapper(actionMode);
        i0.i_2 menus = (i0.i_2) this.pending;
        Menu menu = (Menu) menus.get(menuKey);
        if (menu == null) {
            menu = new m.A_2((Context) this.secondary, menuKey);
            menus.put(menuKey, menu);
        }
        return ((ActionMode.Callback) this.primary).onCreateActionMode(wrapper, menu);
    }

    /**
     * Promotes the first waiting request and puts the rest back under the key, so the key stays in
     * flight. With no waiters the key is removed, and the next request for it goes straight to the
     * network.
     */
    public synchronized void resendWaiting(Request request) {
        String cacheKey = request.g();
        List waiting = (List) ((HashMap) this.primary).remove(cacheKey);
        if (waiting != null && !waiting.isEmpty()) {
            if (s1.p_2.a) {
                s1.p_2.d("%d waiting requests for cacheKey=%s; resend to network", waiting.size(), cacheKey);
            }
            Request nextRequest = (Request) waiting.remove(0);
            ((HashMap) this.primary).put(cacheKey, waiting);
            nextRequest.o(this);
            if ((s1.c_2) this.current != null) {
                BlockingQueue queue = (PriorityBlockingQueue) this.pending;
                if (queue != null) {
                    try {
                        queue.put(nextRequest);
                    } catch (InterruptedException interruptedException) {
                        // The interrupt flag is restored after the failed put, and then
                        // current.b() runs.
                        s1.p_2.c("Couldn't add request to queue. %s", interruptedException.toString());
                        Thread.currentThread().interrupt();
                        ((s1.c_2) this.current).b();
                    }
                }
            }
        }
    }

    /**
     * A valid cache entry answers the whole waiting list. Otherwise one waiter is resent instead.
     * A null list means no one was waiting on this key.
     */
    public void handleCachedResponse(Request request, V_2 response) {
        s1.b_2 cacheEntry = (s1.b_2) response.d;
        if (cacheEntry != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // A still valid cache entry answers every request waiting on the same key.
            if (cacheEntry.e >= currentTimeMillis) {
                String cacheKey = request.g();
                List list;
                synchronized (this) {
                    list = (List) ((HashMap) this.primary).remove(cacheKey);
                }
                if (list != null) {
                    if (s1.p_2.a) {
                        s1.p_2.d("Releasing %d waiting requests for cacheKey=%s.", list.size(), cacheKey);
                    }
                    for (Request waitingRequest : (List<Request>) list) {
                        ((u1_2) this.secondary).r(waitingRequest, response, null);
                    }
                }
                return;
            }
        }
        resendWaiting(request);
    }

    /**
     * Locks on primary. The c flag makes repeat pauses no-ops, and removing the queued messages
     * stops the timeout from firing while paused.
     */
    public void pauseRequest(j4.e target) {
        synchronized (this.primary) {
            if (isCurrentRequest(target)) {
                j4.j_2 deliveryTask = (j4.j_2) this.current;
                if (!deliveryTask.c) {
                    deliveryTask.c = true;
                    ((Handler) this.secondary).removeCallbacksAndMessages(deliveryTask);
                }
            }
        }
    }

    /**
     * Resuming restarts the full timeout, not the time that was left.
     */
    public void resumeRequest(j4.e target) {
        synchronized (this.primary) {
            if (isCurrentRequest(target)) {
                j4.j_2 deliveryTask = (j4.j_2) this.current;
                if (deliveryTask.c) {
                    deliveryTask.c = false;
                    scheduleTimeout(deliveryTask);
                }
            }
        }
    }

    /**
     * -1 becomes 1500 ms. Zero and other negatives except -2 become 2750 ms. Positive values are
     * used as milliseconds.
     */
    public void scheduleTimeout(j4.j_2 task) {
        int duration = task.b;
        // -2 never times out; other non-positive values pick a default delay.
        if (duration == -2) {
            return;
        }

        if (duration <= 0) {
            if (duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }

        Handler handler = (Handler) this.secondary;
        // Cancelling first keeps at most one timeout queued per task.
        handler.removeCallbacksAndMessages(task);
        handler.sendMessageDelayed(Message.obtain(handler, 0, task), duration);
    }

    /**
     * Moves pending into current and asks the dispatcher to act. If the target has been collected,
     * current is cleared so nothing stays active.
     */
    public void dispatchNext() {
        j4.j_2 next = (j4.j_2) this.pending;
        if (next != null) {
            this.current = next;
            this.pending = null;
            j4.e target = (j4.e) next.a.get();

            if (target != null) {
                Handler dispatcherHandler = j4.h.w;
                dispatcherHandler.sendMessage(dispatcherHandler.obtainMessage(0, target.a));
            } else {
                this.current = null;
            }
        }
    }

    /**
     * Kinds 6, 7 and 11 build their own state. Any other kind gets a lock object and a main-thread
     * handler.
     */
    public CameraZoomController(int kind) {
        switch (kind) {
            case 6:
                this.primary = new i0.e(0);
                this.secondary = new SparseArray<>();
                this.current = new i0.g_2();
                this.pending = new i0.e(0);
                return;
            case 7:
                this.primary = new F0.c_2(10);
                this.secondary = new i0.i_2(0);
                this.current = new ArrayList<>();
                this.pending = new HashSet<>();
                return;
            case 11: {
                Executor executor = Executors.newSingleThreadExecutor(new D0.k_2(4));
                // secondary and current are assigned before the executor starts, so the task
                // submitted below sees them set.
                this.secondary = new HashMap<>();
                this.current = new ReferenceQueue<>();
                this.primary = executor;
                executor.execute(new a8.d_2(19, this));
                return;
            }
            default:
                this.primary = new Object();
                this.secondary = new Handler(Looper.getMainLooper(), new F5.f_2(3, this));
                return;
        }
    }

}
