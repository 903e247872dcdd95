/*
 * Builds the application's service graph from one Context. A few services are built directly in
 * the constructor, and eight are wrapped in LazyValue instances whose initializers receive this
 * container or the context. The ServiceInitializer instances are told apart by an int tag from 0
 * to 5. The pool is shared by the executor supplier and the repository.
 */
package unnamed;

import app.database.CartDatabase;
import android.content.Context;

public final class ServiceContainer {
    public static final ChecksComparator sharedFactory;
    public static ServiceContainer instance;
    public final LazyValue lazyDatabase;
    public final LazyValue lazyPreferences;
    public final LazyValue lazyGeocoder;
    public final LazyValue lazySearch;
    public final LazyValue lazyHttp;
    public final LazyValue lazyNetwork;
    public final LazyValue lazyCache;
    public final LazyValue lazyTracker;
    public final ActivityCallbackHandler repository;
    public final CacheStore cacheStore;
    public final ListenerHolder imageLoader;
    public final ServiceAdapter storage;
    public final DelayedExecutor memoryCache;
    public final ProductFactory pool;

    public ServiceContainer(Context context) {
        // memoryCache and pool are assigned first, because pool is passed to the objects built
        // below.
        this.memoryCache = new DelayedExecutor();
        this.pool = new ProductFactory(22);

        this.storage = new ServiceAdapter(context);

        // The cart database is built with its own EventBus and wrapped, together with the shared
        // pool, in the executor supplier that backs the repository.
        ExecutorSupplier executorSupplier = new ExecutorSupplier(new CartDatabase(context, new EventBus(23)), this.pool);
        ActivityCallbackHandler callbackHandler = new ActivityCallbackHandler(executorSupplier, new CapacityPool(23), new WinnerFormatter(23), this.pool);

        this.repository = callbackHandler;
        // The initializers get this before the constructor finishes, but the fields they might
        // read above are already assigned.
        this.lazySearch = new LazyValue(new ServiceInitializer(this, 5));
        this.lazyGeocoder = new LazyValue(new ServiceInitializer(this, 2));
        this.imageLoader = new ListenerHolder(13, context);
        // The database initializer is the only ServiceInitializer-style one here that also keeps
        // the context.
        this.lazyDatabase = new LazyValue(new ContextServiceInitializer(this, context));
        this.lazyPreferences = new LazyValue(new ServiceInitializer(this, 3));
        this.lazyCache = new LazyValue(new ServiceInitializer(this, 0));
        this.lazyNetwork = new LazyValue(new ServiceInitializer(this, 4));
        this.cacheStore = new CacheStore(context, new WinnerFormatter(22, new ChecksComparator(new ComponentFactory3(23))));
        this.lazyHttp = new LazyValue(new ServiceInitializer(this, 1));
        this.lazyTracker = new LazyValue(new ContextInitializer(2, context));
    }

    static {
        // Built once per class load and shared by every container.
        sharedFactory = new ChecksComparator(22);
    }
}
