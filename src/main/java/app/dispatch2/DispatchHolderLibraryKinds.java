package app.dispatch2;

import A.P_2;
import A2.d_2;
import b0.u_2;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import app.helpers.M4_2;
import app.helpers.N4_2;
import app.helpers.l8_2;
import com.android.volley.DefaultRetryPolicy;
import A3.n1_2;
import G0.A0_2;
import G0.C0_2;
import G0.V_2;
import G0.s_2;
import app.profile.Presenter;
import V0.J_2;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.MenuItem;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import g.G_2;
import app.dispatch2.a_2;
import app.catalog.MultiCallback;
import app.catalog.PromoFragment;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import m.j_2;
import m.l_2;
import app.holder.k_2;
import appupdate.c_2;
import t.Z_2;
import V0.B_2;
import V0.T_2;

/**
 * Library copy: the kinds and members of DispatchHolder that serve only library internals that no
 * served library holds (Huawei HMS location: root key store, ACE cipher, network location provider, Wi-Fi and cell scans; ML Kit barcode; CameraX capture session and stream sizes), moved here verbatim from DispatchHolder. Not compiled
 * (excluded in pom.xml); DispatchHolder keeps the app kinds.
 */
final class DispatchHolderLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class DispatchHolder {
    // From the constructor DispatchHolder(int kind): the default branch (every kind but 1).
    DispatchHolder(int kind) {
        switch (kind) {
            default: {
                d_2 manager = new d_2(19, false);
                manager.b = new j6.j_2("LocationCaptainA");
                manager.c = new j6.j_2("LocationIronMan");
                manager.d = new j6.j_2("LocationCaptainM");
                manager.e = new j6.j_2("LocationJarvis");

                // All four parts are regenerated together when any one is empty, so a partial set
                // is never mixed with new values. The fourth part is read and written in the same
                // store that holds "LocationJarvis".
                if (
                    ((j6.j_2) manager.b).b("LocationCaptainA").isEmpty() ||
                            ((j6.j_2) manager.c).b("LocationIronMan").isEmpty() ||
                            ((j6.j_2) manager.d).b("LocationCaptainM").isEmpty() ||
                            ((j6.j_2) manager.e).b("LocationSpiderMan").isEmpty()
                ) {

                    f6.b_2.e("RootKey", "generate new root and work key");

                    String A = N4_2.a(M4_2.a(32));
                    ((j6.j_2) manager.b).d("LocationCaptainA", A);

                    String B = N4_2.a(M4_2.a(32));
                    ((j6.j_2) manager.c).d("LocationIronMan", B);

                    String C = N4_2.a(M4_2.a(32));
                    ((j6.j_2) manager.d).d("LocationCaptainM", C);

                    String D = N4_2.a(M4_2.a(32));
                    ((j6.j_2) manager.e).d("LocationSpiderMan", D);
                }

                // Derive the working key from the four stored parts
                manager.f = U6.a_2.a(
                            ((j6.j_2) manager.b).b("LocationCaptainA"),
                            ((j6.j_2) manager.c).b("LocationIronMan"),
                            ((j6.j_2) manager.d).b("LocationCaptainM"),
                            ((j6.j_2) manager.e).b("LocationSpiderMan")
                );

                // This runs after the working key is derived, so a newly stored symmetric key is
                // encrypted under the key from the current parts. It is written only when absent
                // and never replaced here.
                if (((j6.j_2) manager.e).b("LocationJarvis").isEmpty()) {
                    // The key bytes are cloned, so the array held in manager.f is not the one
                    // handed to the encrypt call.
                    String encryptedSymmKey = app.helpers.E0_2.e(
                            M4_2.b(32),
                            (byte[]) ((U6.a_2) manager.f).a.clone()
                    );
                    ((j6.j_2) manager.e).d("LocationJarvis", encryptedSymmKey);
                }
                payload = manager;
                break;
            }
        }
    }

    @Override
    public String c(String firstPart, String secondPart) {
        String logMessage;
        d_2 rootKey = (d_2) payload;
        if (rootKey != null) {
            // Empty input returns "" without touching the key. A failure or a null key also
            // returns "", so callers cannot tell empty input from a failed decrypt.
            if (firstPart.isEmpty()) { return "";}
            try {
                return app.helpers.E0_2.a(firstPart, rootKey.P());
            } catch (Exception unused) {
                logMessage = "AesCbc decrypt failed";
            }
        } else { logMessage = "rootKey is null";}
        f6.b_2.c("ACECipher", logMessage);
        return "";
    }

    @Override
    public String j(String firstPart, String secondPart) {
        String logMessage;
        d_2 rootKey = (d_2) this.payload;
        if (rootKey != null) {
            // As in c, an empty string, a null key and a failed encrypt all come back as "". Only
            // the last two are logged.
            if (firstPart.isEmpty()) { return "";}
            try {
                return app.helpers.E0_2.d(firstPart, rootKey.P());
            } catch (Exception unused) {
                logMessage = "AesCbc encrypt failed";
            }
        } else { logMessage = "rootKey is null";}
        f6.b_2.c("ACECipher", logMessage);
        return "";
    }

    @Override
    public Rect g() {
        Point[] pointArr = ((l8_2) this.payload).e;
        if (pointArr != null) {
            // The result is the bounding box of the points. For example, (2,5) and (7,1) give
            // Rect(2,1,7,5). An empty array yields left/top MAX_VALUE and right/bottom MIN_VALUE,
            // and a null array yields null.
            int min = Integer.MAX_VALUE;
            int min2 = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int max2 = Integer.MIN_VALUE;
            for (int i = 0; i < pointArr.length; i++) {
                Point point = pointArr[i];
                min = Math.min(min, point.x);
                max = Math.max(max, point.x);
                min2 = Math.min(min2, point.y);
                max2 = Math.max(max2, point.y);
            }
            return new Rect(min, min2, max, max2);
        }
        return null;
    }

    @Override
    public String h() { return ((l8_2) payload).c; }

    @Override
    public int n() { return ((l8_2) payload).f; }

    @Override
    public Point[] o() { return ((l8_2) payload).e; }

    @Override
    public void onSuccess(java.lang.Object obj) {
        Void result = (Void) obj;
    }

    public Size[] getOutputSizes(int i) {
        // Format 34 is answered with the sizes for SurfaceTexture output instead of being passed
        // to getOutputSizes as a format.
        if (i == 34) {
            return ((StreamConfigurationMap) this.payload).getOutputSizes(SurfaceTexture.class);
        }
        return ((StreamConfigurationMap) this.payload).getOutputSizes(i);
    }

    @Override
    public void y(Throwable error) {
        // The reset via u() runs for every error. Only states 3, 5 and 6 go on to d(), and a
        // CancellationException is never treated as a failed open.
        synchronized (((p9.a_2) payload).b) {
            ((Z_2) ((p9.a_2) payload).e).u();
            switch (t.r_2.i(((p9.a_2) payload).a)) {
                case 3:
                case 5:
                case 6:
                    if (!(error instanceof CancellationException)) {
                        C7.a_2.l("CaptureSession", "Opening session with fail ".concat(t.r_2.k(((p9.a_2) payload).a)), error);
                        ((p9.a_2) payload).d();
                    }
                    break;
            }
        }
    }

    public void onWifiScanFailed() {
        switch (kind) {
            case 21: {
                f6.b_2.e("WifiAndCell", "wifi scan fail, code is 10000");

                r6.a_2 wifiScanController = (r6.a_2) payload;
                // A pending -1 message is replaced by one sent now, so the waiting side is
                // released at once instead of at its scheduled time. With nothing pending, the
                // failure is only logged.
                if (wifiScanController.d.hasMessages(-1)) {
                    wifiScanController.d.removeMessages(-1);
                    wifiScanController.d.sendEmptyMessage(-1);
                }
                break;
            }
            default: {
                f6.b_2.e("OnlyWifi", "wifi scan fail, code is 10000");
                break;
            }
        }
    }

    public void requestLocation(E5.a_2 locationTask) {
        f6.b_2.e("NLPProvider", "requestLocation, LocationRequest is " + locationTask.a.getLocationRequest().toString());
        P_2 provider = (P_2) payload;
        RequestLocationUpdatesRequest requestLocationUpdatesRequest = locationTask.a;
        F5.g_2 locationListener = locationTask.b;

        // Validation and the request run under the provider's lock, so concurrent calls on the
        // same provider are serialised.
        synchronized (provider) {
            String str = null;
            if (locationListener == null) {
                str = "requestLocationFromNative, illegal argument";
            } else {
                LocationRequest locationRequest = requestLocationUpdatesRequest.getLocationRequest();
                if (locationRequest == null) {
                    str = "requestLocationFromNative, illegal argument";
                } else {
                    int priority = locationRequest.getPriority();
                    String providerName;
                    // Only these four priorities are served by the "network" provider. Any other
                    // priority sends no request and logs nothing.
                    if (priority == 100 || priority == 102 || priority == 104 || priority == 300) {
                        providerName = "network";
                    } else {
                        providerName = "";
                    }
                    if (!TextUtils.isEmpty(providerName)) {
                        long min = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
                        float min2 = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
                        // Reflection failures fall back to the plain provider request
                        boolean fallback = false;
                        try {
                            provider.G(locationListener, locationRequest, providerName, min, min2);
                        } catch (ClassNotFoundException unused) {
                            f6.b_2.c("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
                            fallback = true;
                        } catch (IllegalAccessException unused2) {
                            f6.b_2.c("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
                            fallback = true;
                        } catch (InstantiationException unused3) {
                            f6.b_2.c("NativeNetworkProvider", "requestLocationByNative InstantiationException");
                            fallback = true;
                        } catch (NoSuchMethodException unused4) {
                            f6.b_2.c("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
                            fallback = true;
                        } catch (InvocationTargetException unused5) {
                            f6.b_2.c("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
                            fallback = true;
                        } catch (SecurityException unused6) {
                            // Security and other exceptions do not fall back. They are only logged
                            // after the switch.
                            str = "requestLocationByNative SecurityException";
                        } catch (Exception unused7) {
                            str = "requestLocationByNative other exception";
                        }
                        if (fallback) {
                            provider.H(providerName, min, min2, locationListener);
                        }
                    }
                }
            }
            if (str != null) {
                f6.b_2.c("NativeNetworkProvider", str);
            }
        }
        // This runs outside the lock and whatever the outcome, including illegal arguments and
        // failed requests.
        o6.b_2.e().c(locationTask.a);
    }

    @Override
    public void r(List scanResultList) {
        switch (kind) {
            case 21: {
                if (scanResultList.isEmpty()) {
                    f6.b_2.c("WifiAndCell", "wifi scan success, scanResultList is empty");
                } else {
                    f6.b_2.e("WifiAndCell", "wifi scan success, scanResultList size is " + scanResultList.size());
                    r6.a_2 wifiScanController = (r6.a_2) payload;

                    Pair filtered = r6.b_2.d(scanResultList);
                    List filteredList = (List) filtered.second;

                    if (filteredList.size() < 1) {
                        f6.b_2.c("WifiAndCell", "handlerWifiScanResult, filterResult is empty");
                        break;
                    }

                    // Equal results leave the cache, including its timestamp, untouched.
                    if (!r6.b_2.i(filteredList, q6.a_2.c().d)) {
                        q6.a_2 cache = q6.a_2.c();
                        cache.e = (Long) filtered.first;
                        cache.d = (List) filtered.second;
                        // The controller is notified only if a -1 message is still pending.
                        // Otherwise the cache is updated silently, because the waiting side has
                        // already been released.
                        if (wifiScanController.d.hasMessages(-1)) {
                            wifiScanController.d.removeMessages(-1);
                            wifiScanController.h_2 = false;
                            wifiScanController.a.u();
                        }
                        return;
                    }

                    f6.b_2.c("WifiAndCell", "The Wi-Fi scanning result is the same as that in the cache.");
                }
                break;
            }

            case 24: {
                // Only this branch accepts a null list. The others call isEmpty directly.
                if (scanResultList == null || scanResultList.isEmpty()) {
                    f6.b_2.c("OnlyCell", "scan cell success, cellInfoList is empty");
                    break;
                }

                f6.b_2.e("OnlyCell", "cell scan success, result size is " + scanResultList.size());

                q6.a_2 cache = q6.a_2.c();
                s6.a_2 cellScanner = (s6.a_2) payload;
                cache.d(cellScanner.b(scanResultList));
                // The flag is cleared before a.u() is called, so a callback made from a.u() sees
                // the scan as finished.
                cellScanner.f = false;
                cellScanner.a.u();
                break;
            }

            default: {
                if (scanResultList.isEmpty()) {
                    f6.b_2.c("OnlyWifi", "scan wifi success, scanResultList is empty");
                } else {
                    s6.a_2 scanner = (s6.a_2) payload;
                    Pair filtered = r6.b_2.d(scanResultList);
                    List filteredList = (List) filtered.second;

                    if (filteredList.size() < 1) {
                        f6.b_2.c("OnlyWifi", "handlerWifiScanFail, filterResult is empty");
                        break;
                    }

                    if (!r6.b_2.i(filteredList, q6.a_2.c().d)) {
                        q6.a_2 cache = q6.a_2.c();
                        cache.e = (Long) filtered.first;
                        cache.d = (List) filtered.second;
                        // As in the cell branch, f is reset before notifying, but only when the
                        // filtered result differs from the cache.
                        scanner.f = false;
                        scanner.a.u();
                    } else {
                        f6.b_2.c("OnlyWifi", "The Wi-Fi scanning result is the same as that in the cache.");
                    }
                }
                break;
            }
        }
    }

    @Override
    public int l() { return ((l8_2) payload).a; }

    public void refreshIfStale() {
        // A request is posted only while j is false. Once j is true this call does nothing.
        if (!((o6.b_2) payload).j) {
            f6.b_2.e("NLPClient", "isCacheAvailable is false, do request");
            j6.f_2.a.g(new u_2(19, this));
        }
    }

    }

    @Override
    public Object a_6() {
        switch (kind) {
            case 14: {
                // The context comes from the n1_2 held by the nested DispatchHolder, so payload
                // must be a DispatchHolder here.
                Context context = ((n1_2) ((DispatchHolder) payload).payload).a;
                String sb = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ";
                String concat = sb.concat("AppUpdateListenerRegistry");
                IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                o4.c_2 registry = new o4.c_2();
                new HashSet<>();
                context.getApplicationContext();
                return registry;
            }
            default: {
                return ((n1_2) payload).a;
            }
        }
    }

    @Override
    public C0_2 a0(View view, C0_2 insets_wrapper) {
        switch (kind) {
            case 7: {
                PromoFragment promoFragment = (PromoFragment) payload;
                // The fragment fields must be filled before applyInsets reads them.
                promoFragment.topInset = insets_wrapper.a();
                promoFragment.rightInset = insets_wrapper.b();
                promoFragment.bottomInset = insets_wrapper.c();
                promoFragment.applyInsets();
                return insets_wrapper;
            }
            default: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) payload;
                // The work runs only when the insets differ from the last stored value, so
                // repeated identical dispatches do not relayout.
                if (!Objects.equals(coordinatorLayout.n, insets_wrapper)) {
                    boolean z = true;
                    coordinatorLayout.n = insets_wrapper;
                    boolean z2 = insets_wrapper.d() > 0;
                    coordinatorLayout.o = z2;
                    // Drawing stays enabled while d() is positive or a background is set.
                    if (z2 || coordinatorLayout.getBackground() != null) {
                        z = false;
                    }
                    coordinatorLayout.setWillNotDraw(z);
                    A0_2 windowInsets = insets_wrapper.a;
                    if (!windowInsets.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = V_2.a;
                            if (childAt.getFitsSystemWindows()) {
                                if (((e) childAt.getLayoutParams()).a != null && windowInsets.m()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets_wrapper;
            }
        }
    }

    @Override
    public boolean e(l_2 menuHolder, MenuItem menuItem) {
        switch (kind) {
            case 12: {
                n.n_2 listenerMerged = ((androidx.appcompat.widget.ActionMenuView) payload).A;
                boolean z = false;
                // With no listener, the item is reported as unhandled.
                if (listenerMerged == null) { return false;}
                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ((MultiCallback) listenerMerged).target;
                boolean z2 = false;
                for (J_2 menuProvider : (CopyOnWriteArrayList<J_2>) toolbar.G.c) {
                    if (menuProvider.a.o()) {
                        z2 = true;
                        break;
                    }
                }
                if (z2 || (toolbar.I != null && ((G_2) ((V0.l_2) toolbar.I).b).b.a.onMenuItemSelected(0, menuItem))) { z = true;}
                return z;
            }
            default: {
                Y.l_2 callback = ((Toolbar) payload).O;
                // This path always reports the item as unhandled.
                return false;
            }
        }
    }

    @Override
    public void k(l_2 menuHolder) {
        switch (kind) {
            case 12: {
                j_2 callback = ((androidx.appcompat.widget.ActionMenuView) payload).v;
                // The close is forwarded only when a callback v is set.
                if (callback != null) {
                    callback.k(menuHolder);
                    return;
                }
                return;
            }
            default: {
                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) payload;
                k_2 presenter = toolbar.a.t;
                // Providers are told via s() only when there is no presenter or f() is false. The
                // O callback is called in both cases.
                if (presenter == null || !presenter.f()) {
                    for (J_2 menuProvider : (CopyOnWriteArrayList<J_2>) toolbar.G.c) {
                        menuProvider.a.s();
                    }
                }
                Y.l_2 menuCallback = toolbar.O;
                if (menuCallback != null) { menuCallback.k(menuHolder);}
                return;
            }
        }
    }

    @Override
    public void q(LocationCallback listener) {
        listener.onLocationAvailability((LocationAvailability) payload);
    }

}
