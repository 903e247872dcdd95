/*
 * Holds one general-purpose wrapper whose behaviour depends on what its single source field holds.
 * Each constructor stores a different object there: a four-byte buffer, a one-count latch, a weak
 * reference, a completer, or a field of another object. Each method then casts source to the type
 * it needs, so calling a method meant for a different construction throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.os.Parcel;

import com.obnerix.android.R;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * Library kinds of ProxyWrapper (play-services, CameraX, Glide and coroutine internals that no
 * served library provides), moved here verbatim from ProxyWrapper: a plain holder, not compiled.
 */
public final class ProxyWrapperLibraryKinds {
public final class ProxyWrapper implements Listener, ItemListener, kz3, oo2, ao2, xn2, t63, d52, rv4 {

    /**
     * Kind 8 gives the four-byte buffer that g writes into, and kind 10 gives the latch released
     * by onSuccess or onFailure. Every other value wraps a new initializer that receives this
     * wrapper.
     */
    public ProxyWrapper(int i) {
        switch (i) {
            case 8:
                this.source = ByteBuffer.allocate(4);
                return;
            case 10:
                this.source = new CountDownLatch(1);
                return;
            default:
                this.source = new yu3(new ValueInitializer(16, this));
        }
    }

    /**
     * A null connection counts as not ready, so there is no null dereference.
     */
    public boolean isReady() {
        zo4 connection = ((lo4) this.source).d;
        return connection != null && connection.g();
    }

    /**
     * The request is written into the parcel before the service call, and the task is completed
     * last. If either earlier step throws, the task is never completed.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        ow3 taskCompletion = (ow3) obj2;
        qn4 service = (bq4) ((pq4) obj).n();
        zw3 request = (zw3) this.source;
        Parcel parcel = service.E();
        fp4.b(parcel, request);
        service.G(parcel);
        taskCompletion.d(null);
    }

    /**
     * Builds a new FlagValue on each call, with source as its owner.
     */
    public FlagValue newSession(String str, boolean enabled) {
        ei0 owner = (ei0) this.source;
        return new FlagValue(str, owner, enabled);
    }


    /**
     * Any failure to read the package version is logged and reported as unsupported rather than
     * thrown.
     */
    public boolean isPlayStoreVersionSupported() {
        rp5 measurement = (rp5) this.source;
        int versionCode;
        try {
            versionCode = ug4.a(measurement.a).b(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            rl5 logger = measurement.f_2;
            rp5.m(logger);
            logger.o.c(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // Compared against a fixed minimum version code.
        return versionCode >= 80837300;
    }

    /**
     * A null key leaves the digest untouched. Otherwise the digest takes the bytes, then the key
     * as four big-endian bytes; for example, 1 adds 00 00 00 01.
     */
    @Override
    public void g(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        // The lock is on the shared buffer, so concurrent calls cannot interleave their writes.
        synchronized (this.source) {
            ByteBuffer byteBuffer = (ByteBuffer) this.source;
            // Rewinding to position 0 lets putInt overwrite the previous value. Without it, a
            // second call would overflow the four-byte buffer with BufferOverflowException.
            byteBuffer.position(0);
            byteBuffer.putInt(num.intValue());
            messageDigest.update(((ByteBuffer) this.source).array());
        }
    }

    @Override
    public void onStart() {
        ((ls) this.source).b(null);
    }

    @Override
    public void onError(jd0 error) {
        ((ls) this.source).d(error);
    }

    @Override
    public void o() {
        throw null;
    }


    @Override
    public void n(Object obj) {
        d62 result = (d62) obj;
        il3 state = ((gb5) this.source).b;
        c52 pending;
        // The flag is cleared and the pending value read under the same lock. The follow-up call
        // then runs outside the lock.
        synchronized (state) {
            state.b = false;
            pending = ((e52) state.c).b;
        }
        if (pending != null) {
            ((jq4) state.d).c(pending, 2441);
        }
    }

    /**
     * Both outcomes count the latch down, so with its count of 1 any waiter is released by the
     * first result, success or failure.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.source).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.source).countDown();
    }

    @Override
    public void p(yg0 event) {
    }

    /**
     * Builds a new object from the nested context on every call; nothing is cached.
     */
    @Override
    public Object zza() {
        Context context = ((js0) ((x33) this.source).b).b;
        return new td6(context);
    }

    /**
     * A weak reference, so this wrapper does not keep the object alive.
     */
    public ProxyWrapper(Object obj) {
        this.source = new WeakReference(obj);
    }

    public ProxyWrapper(SchedulerOwner schedulerOwner, ls completer) {
        this.source = completer;
    }

    public ProxyWrapper(x56 x56Var) {
        this.source = x56Var.m;
    }
}
}
