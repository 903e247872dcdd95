/*
 * Returns the fragment's shared scope, creating and installing it at most once, even when several
 * threads race to create it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ScopeProvider {
    public static final LifecycleCleanupObserver getOrCreateScope(BaseFragment fragment) {
        ScopeHolder holder = fragment.scopeHolder;
        ConfigurableHandler handler = holder.handler;
        LifecycleCleanupObserver scope;
        while (true) {
            LifecycleCleanupObserver existing = (LifecycleCleanupObserver) ((AtomicReference) handler.target).get();
            if (existing != null) {
                return existing;
            }
            JobHandle job = BuilderFactory.create();
            // Read only for its class-initialisation side effect.
            DispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            ScopeContext context = ContinuationFactory.create(job, MainDispatcherHolder.main.immediate);
            scope = new LifecycleCleanupObserver(holder, context);
            AtomicReference target = (AtomicReference) handler.target;
            do {
                // Only the thread whose compareAndSet wins launches the ScopeBlock. A losing
                // thread finds the slot filled, leaves the inner loop, and returns the winner's
                // scope from the outer loop. The inner loop repeats only while the slot still
                // reads null.
                if (target.compareAndSet(null, scope)) {
                    DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
                    CoroutineBuilders.launch$default(scope, MainDispatcherHolder.main.immediate, null, new ScopeBlock(scope, null, 6), 2);
                    return scope;
                }
            } while (target.get() == null);
        }
    }
}
