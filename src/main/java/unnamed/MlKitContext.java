/*
 * Keeps one process-wide MlKitContext, which initialize creates once and getInstance fetches, both
 * under LOCK. initialize builds a ComponentRuntime from discovered registrars plus the application
 * Context and the context itself. get resolves components through that runtime.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlKitContext {
    public static final Object LOCK = new Object();
    public static MlKitContext instance;
    public ComponentRuntime componentRuntime;

    /**
     * Fails the state check if initialize has not run. Holding LOCK means it cannot see the
     * instance while initialize is still building it.
     */
    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            Preconditions2.checkState("MlKitContext has not been initialized", instance != null);
            mlKitContext = instance;
            Preconditions2.checkNotNull(mlKitContext);
        }
        return mlKitContext;
    }

    public final Object get(Class cls) {
        // Calls on a context that is no longer the stored instance fail this state check.
        Preconditions2.checkState("MlKitContext has been deleted", instance == this);
        Preconditions2.checkNotNull(this.componentRuntime);
        return this.componentRuntime.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }

    public static MlKitContext initialize(Context context, Executor executor) {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            // A second initialize fails here rather than replacing the existing instance.
            Preconditions2.checkState("MlKitContext is already initialized", instance == null);
            MlKitContext created = new MlKitContext();
            instance = created;
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when it reports no application context.
            if (applicationContext == null) {
                applicationContext = context;
            }
            ArrayList discoveredClasses = new MultiRoleHolder(applicationContext, 10, new ResultHandler(12, MlKitComponentDiscoveryService.class)).getDiscoveredClasses();
            ArrayList registrars = new ArrayList();
            ArrayList components = new ArrayList();
            ComponentDispatcher componentDispatcher = ComponentFactory2.DEFAULT;
            registrars.addAll(discoveredClasses);
            // Context and this MlKitContext are registered as ready-made components so get can
            // resolve them; getApplicationContext relies on the Context entry.
            components.add(Component.of(applicationContext, Context.class));
            components.add(Component.of(created, MlKitContext.class));
            ComponentRuntime componentRuntime = new ComponentRuntime(executor, registrars, components, componentDispatcher);
            created.componentRuntime = componentRuntime;
            // The runtime is stored on the new context before it is marked initialized, and both
            // happen before LOCK is released.
            componentRuntime.markInitialized(true);
            mlKitContext = instance;
        }
        return mlKitContext;
    }
}
