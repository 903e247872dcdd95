package unnamed;
import app.catalog.CartFragment;
import app.catalog.CatalogFragment;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.RangeSlider;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import io.appmetrica.analytics.impl.B0;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Library kinds of TaskRunnable2 (coroutine, CameraX, WorkManager and carousel internals that no
 * served library provides), moved here verbatim from TaskRunnable2's switch: a plain holder, not compiled.
 */
public final class TaskRunnable2LibraryKinds {
    public final void run(int i, Object obj) {
        switch (i) {
            case 3:
                eo5.b(((qe) obj).scope);
                return;
            case 6:
                ((B0) obj).o();
                return;
            case 7:
                BackgroundDownloadJob.a((BackgroundDownloadInitializer) obj);
                return;
            case 13:
                eo5.b(((eu) obj).f);
                return;
            case 14:
                nv coroutineOwner = (nv) obj;
                m4 blockingTask = new m4(coroutineOwner, null, 2);
                k45.a(kz0.a, blockingTask);
                return;
            case 15:
                il3 focusResetState = (il3) obj;
                // Under the lock on d, flag b ensures the focus reset runs at most once, however
                // often this is posted.
                synchronized (focusResetState.d) {
                    if (!focusResetState.b) {
                        a86.a("CameraController", "Tap-to-focus reset.");
                        ((oi2) focusResetState.c).k(new bw3(0));
                        focusResetState.b = true;
                    }
                }
                return;
            case 17:
                dz cancellableScope = (dz) obj;
                cancellableScope.g.a(null);
                eo5.b(cancellableScope.b);
                return;
            case 18:
                ((hg1) obj).invoke(null);
                return;
            case 19:
                ((CarouselLayoutManager) obj).B0();
                return;
            case 23:
                ce0 pendingAction = (ce0) obj;
                Runnable nextRunnable = pendingAction.b;
                // b is cleared only after run() returns, so a runnable that throws stays pending.
                if (nextRunnable != null) {
                    nextRunnable.run();
                    pendingAction.b = null;
                }
                return;
            case 24:
                fe0.b((fe0) obj);
                return;
            case 25:
                ((vt3) obj).close();
                return;
            case 26:
                to0 flaggedTask = (to0) obj;
                // The flag is set before c() so that call already sees it.
                flaggedTask.i = true;
                flaggedTask.c();
                return;
            case 27:
                vw0 flaggedWorker = (vw0) obj;
                // The flag is set before c() so that call already sees it.
                flaggedWorker.e = true;
                flaggedWorker.c();
                return;
            case 28:
                AbstractMap cachedEntries = (ac0) ((d9) obj).d;
                // A null map means there is nothing to notify.
                if (cachedEntries != null) {
                    for (tt3 entry : (Collection<tt3>) cachedEntries.values()) {
                        entry.c();
                    }
                }
                return;
            default:
                ((n01) obj).a();
                return;
        }
    }
}
