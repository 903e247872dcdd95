/*
 * Holds app-level dependencies built once from an application context and five providers. Each
 * provider is wrapped with ye6.a before it is stored, and ke6 and kc6 are built from those wrapped
 * providers. A static volatile instance, a lock object and an AtomicReference are declared for
 * sharing a single container.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceContainer2 {

    public final ScreenFactory pool;
    public final ke6 storage;
    public final kc6 cacheStore;
    public final es3 primaryProvider;
    public final es3 secondaryProvider;
    public final es3 tertiaryProvider;
    public final es3 clockProvider;
    public final Context appContext;

    public static volatile ServiceContainer2 instance = null;

    public static final Object instanceLock = new Object();
    public static final es3 sharedProvider = ye6.a(j95.k);
    public static final AtomicReference instanceRef = new AtomicReference<>();

    public static void ensureInitialized() {
        synchronized (vm3.b) {
        }
        // vm3.c is created only when no container has been published in instanceRef and vm3.c is
        // still null.
        if (instanceRef.get() == null) {
            if (vm3.c == null) {
                vm3.c = new jd0(7);
            }
        }
    }

    public zh2 resolve() {
        // Casts whatever the wrapped primary provider returns, so a value that is not a zh2 throws
        // ClassCastException here.
        return (zh2) primaryProvider.get();
    }

    public ServiceContainer2(Context context, es3 primary, es3 secondary, es3 tertiary, es3 quaternary, es3 clock) {
        this.pool = new ScreenFactory(21);
        // Keeping the application context means the container never retains the activity or
        // service context it was given.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        Objects.requireNonNull(primary);
        Objects.requireNonNull(secondary);
        Objects.requireNonNull(tertiary);
        Objects.requireNonNull(quaternary);
        Objects.requireNonNull(clock);
        es3 memoPrimary = ye6.a(primary);
        es3 memoSecondary = ye6.a(secondary);
        // The tertiary provider is wrapped in a ConfigurableDispatcher before being passed to
        // ye6.a.
        es3 memoTertiary = ye6.a(new ConfigurableDispatcher(20, tertiary));
        ye6.a(quaternary);
        es3 memoClock = ye6.a(clock);

        this.appContext = applicationContext;
        this.primaryProvider = memoPrimary;
        this.secondaryProvider = memoSecondary;
        this.tertiaryProvider = memoTertiary;
        // ke6 and kc6 are built after the provider fields are assigned because they read those
        // fields; reordering would pass them nulls.
        this.storage = new ke6(this.appContext, this.primaryProvider, this.secondaryProvider);
        this.clockProvider = memoClock;
        this.cacheStore = new kc6(this.appContext, this.primaryProvider, this.tertiaryProvider, this.secondaryProvider);
    }
}
