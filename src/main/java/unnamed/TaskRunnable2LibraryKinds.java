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
 * Library kinds of TaskRunnable2 (coroutine, CameraX, WorkManager, carousel, appcompat activity
 * recreation, material slider and thread-priority internals that no
 * served library provides), moved here verbatim from TaskRunnable2's switch: a plain holder, not compiled.
 */
public final class TaskRunnable2LibraryKinds {
    public final void run(int i, Object obj) {
        switch (i) {
            case 0:
                // Recreation is skipped entirely once the activity is finishing. On API 28 and
                // above the platform recreate() is used directly.
                Activity activity = (Activity) obj;
                if (!activity.isFinishing()) {
                    Handler handler = z4.g;
                    Method method = z4.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26/27 this path also needs the reflected method. On every level
                        // it needs e or d from z4. Otherwise it falls through to the plain
                        // recreate() below.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null) && (z4.e != null || z4.d != null)) {
                            try {
                                // A null token or activity thread, or any Throwable in this block,
                                // ends in the plain recreate() below instead of the
                                // callback-wrapped one.
                                Object token = z4.c.get(activity);
                                if (token != null) {
                                    Object activityThread = z4.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        y4 lifecycleCallbacks = new y4(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        // The first ResumeTask is posted before recreation starts.
                                        // The finally block always posts the second one, with the
                                        // application and the same callbacks, even if invoke or
                                        // recreate throws.
                                        handler.post(new ResumeTask(lifecycleCallbacks, 3, token));
                                        boolean useReflection = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (useReflection) {
                                                // API 26/27 go through the reflected method with
                                                // fixed arguments instead of recreate().
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new ResumeTask(application, 4, lifecycleCallbacks));
                                        }
                                        // Returning skips the fallback. If invoke throws, the
                                        // catch below runs and the fallback recreate() still
                                        // happens.
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            case 9:
                RangeSlider rangeSlider = (RangeSlider) obj;
                // -1 leaves no thumb active.
                rangeSlider.setActiveThumbIndex(-1);
                rangeSlider.invalidate();
                return;
            case 16:
                Runnable priorityRunnable = (Runnable) obj;
                // -3 equals THREAD_PRIORITY_DISPLAY. It is set on the current thread and not
                // restored after the runnable returns.
                android.os.Process.setThreadPriority(-3);
                priorityRunnable.run();
                return;
            case 2:
                t9 animationHandler = (t9) ((t9) obj).c.a;
                long frameTime = SystemClock.uptimeMillis();
                // frameTime stamps the animations. currentTime is only compared against pending
                // start delays.
                ArrayList animationCallbacks = animationHandler.b;
                long currentTime = SystemClock.uptimeMillis();
                // This loops by index because finished animations are set to null here, not
                // removed. Removal waits until after the loop, signalled by f.
                for (int index = 0; index < animationCallbacks.size(); index++) {
                    ln3 animation = (ln3) animationCallbacks.get(index);
                    if (animation == null) {
                        continue;
                    }
                    ok3 delayedStartTimes = animationHandler.a;
                    Long startTime = (Long) delayedStartTimes.get(animation);
                    if (startTime != null) {
                        // Start delay has not elapsed yet
                        if (startTime >= currentTime) {
                            continue;
                        }
                        delayedStartTimes.remove(animation);
                    }
                    long lastFrameTime = animation.i;
                    // On the first frame the time is only recorded and the current value
                    // published. No physics step runs until a second frame gives a time delta.
                    if (lastFrameTime == 0L) {
                        animation.i = frameTime;
                        animation.a(animation.b);
                        continue;
                    }
                    animation.i = frameTime;
                    float durationScale = t9.b().g;
                    // A duration scale of 0 makes deltaT Integer.MAX_VALUE, so the spring reaches
                    // rest in one step. Otherwise a 16 ms frame at scale 0.5 advances 32 ms.
                    long deltaT = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                    boolean ending = animation.o;
                    float pendingPosition = animation.n;
                    boolean finished;
                    // An ending animation snaps to the spring's final position, applying any
                    // pending position first, with velocity 0.
                    if (ending) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            animation.m.i = pendingPosition;
                            animation.n = Float.MAX_VALUE;
                        }
                        animation.b = (float) animation.m.i;
                        animation.a = 0.0F;
                        animation.o = false;
                        finished = true;
                    } else {
                        mn3 spring = animation.m;
                        float value = animation.b;
                        float velocity = animation.a;
                        float newValue;
                        if (pendingPosition != Float.MAX_VALUE) {
                            // Advance half the frame towards the old target, then the rest towards the pending one
                            long halfDelta = deltaT / 2L;
                            ax0 halfState = spring.c(value, velocity, halfDelta);
                            mn3 updatedSpring = animation.m;
                            updatedSpring.i = animation.n;
                            animation.n = Float.MAX_VALUE;
                            ax0 fullState = updatedSpring.c(halfState.a, halfState.b, halfDelta);
                            newValue = fullState.a;
                            animation.b = newValue;
                            animation.a = fullState.b;
                        } else {
                            ax0 state = spring.c(value, velocity, deltaT);
                            newValue = state.a;
                            animation.b = newValue;
                            animation.a = state.b;
                        }
                        // The value is clamped to the range h..g.
                        animation.b = Math.max(newValue, animation.h);
                        float clampedValue = animation.b = Math.min(animation.b, animation.g);
                        float currentVelocity = animation.a;
                        mn3 force = animation.m;
                        // Spring has settled at its final position
                        if (Math.abs(currentVelocity) < force.e && Math.abs(clampedValue - (float) force.i) < force.d) {
                            animation.b = (float) animation.m.i;
                            animation.a = 0.0F;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    // The value is clamped again because the ending branch above skips the first
                    // clamp.
                    animation.b = Math.min(animation.b, animation.g);
                    animation.b = Math.max(animation.b, animation.h);
                    animation.a(animation.b);
                    if (finished) {
                        ArrayList endListeners = animation.k;
                        // A finished animation leaves the handler. Its slot is nulled so the
                        // loop's indices stay valid, and f requests compaction.
                        animation.f = false;
                        t9 runningHandler = t9.b();
                        runningHandler.a.remove(animation);
                        ArrayList runningCallbacks = runningHandler.b;
                        int indexOf = runningCallbacks.indexOf(animation);
                        if (indexOf >= 0) {
                            runningCallbacks.set(indexOf, null);
                            runningHandler.f = true;
                        }
                        animation.i = 0L;
                        animation.c = false;
                        for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                            if (endListeners.get(listenerIndex) != null) {
                                w04 listener = (w04) endListeners.get(listenerIndex);
                                float endValue = animation.b;
                                if (endValue < 1.0F) {
                                    throw null;
                                }
                                throw null;
                            }
                        }
                        // Null listeners are pruned back to front so removals don't shift
                        // unvisited indices.
                        for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                            if (endListeners.get(listenerIndex) == null) {
                                endListeners.remove(listenerIndex);
                            }
                        }
                    }
                }
                // Compaction runs only after the loop, when some slot was nulled during it.
                if (animationHandler.f) {
                    for (int index = animationCallbacks.size() - 1; index >= 0; index--) {
                        if (animationCallbacks.get(index) == null) {
                            animationCallbacks.remove(index);
                        }
                    }
                    // On API 33+ h.a() is called once no callbacks remain.
                    if (animationCallbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.h.a();
                    }
                    animationHandler.f = false;
                }
                // The task reschedules itself for the next frame only while callbacks remain. An
                // empty list stops the frame loop.
                if (animationCallbacks.size() > 0) {
                    zm4 frameProvider = animationHandler.e;
                    TaskRunnable2 frameTask = animationHandler.d;
                    ((Choreographer) frameProvider.b).postFrameCallback(new s9(frameTask));
                }
                return;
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
