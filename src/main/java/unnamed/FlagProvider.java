package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.AbstractMap;
import java.util.List;

/**
 * Groups several small strategies in one class, chosen by the kind passed to the constructor.
 * get() reads one flag for each kind from a flag factory, passing a default value, an index and a
 * flag name. It narrows long results to int where an int is returned. create() builds a component
 * from a container: either a ServiceHolder from three looked-up dependencies, or an
 * InstanceFactory after making sure the shared registry cache exists. merge() combines two
 * FrozenMaps and copies the first one when it is not mutable.
 */
public final class FlagProvider implements ComponentFactory, ValueProvider, Metadata {

    public final int kind;
    public static final FlagProvider TYPE_1 = new FlagProvider(1);
    public static final FlagProvider TYPE_2 = new FlagProvider(2);
    public static final FlagProvider TYPE_3 = new FlagProvider(3);
    public static final FlagProvider TYPE_4 = new FlagProvider(4);
    public static final FlagProvider TYPE_5 = new FlagProvider(5);
    public static final FlagProvider TYPE_7 = new FlagProvider(7);
    public static final FlagProvider TYPE_9 = new FlagProvider(9);
    public static final FlagProvider TYPE_10 = new FlagProvider(10);


    public FlagProvider(int kind) {
        this.kind = kind;
    }


    @Override
    public Object get() {
        List flagList;
        // Kinds 9 and 10, and any kind without its own case, fall to the default branch, which
        // reads FlagHolder's static enabled flag.
        switch(this.kind) {
            case 1:
                flagList = MeasurementFlags2.flags;
                // The provider's get() is called before the factory read and its return value is
                // discarded.
                SharedProvider.INSTANCE.get();
                return (String) FlagRegistry.factory
                        .stringFlag(44,
                                "45811201",
                                "de.aboutyou.mobile.app,de.zalando.prive,it.gruppobper.ams.android.bper,com.measurement.testapp,com.ingka.ikea.app,net.skyscanner.android.main,pl.com.rossmann.centauros")
                        .get();
            case 2:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                // The default of 3600000 ms is one hour.
                return (Long) FlagRegistry.factory.longFlag(3600000L, 70, "measurement.upload.interval").get();
            case 3:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                // The flag is stored as a long. The casts unbox it and narrow it to int, so the
                // default 6L is returned as 6.
                return (int) ((long) ((Long) FlagRegistry.factory.longFlag(6L, 81, "measurement.upload.retry_count").get()));
            case 4:
                flagList = MeasurementFlags2.flags;
                TestFlagsLoader.INSTANCE.get();
                // Unlike the other kinds, this one loads test flags and reads from FlagLookup
                // instead of FlagRegistry. The default is -1.
                return (Long) FlagLookup.factory.longFlag(-1L, 1, "measurement.test.cached_long_flag").get();
            case 5:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return
                        (int)
                                (long)
                                        ((Long) FlagRegistry.factory.longFlag(7L, 25, "measurement.rb.attribution.client.min_ad_services_version").get());
            case 7:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return (Boolean) FlagRegistry.factory.booleanFlag("measurement.config.default_flag_values", 10, true).get();
            default:
                FlagHolder holder = (FlagHolder) FlagSupplier2.INSTANCE.supplier.value;
                boolean value = (Boolean) FlagHolder.enabled.get();
                return new Boolean(value);
        }
    }

    @Override
    public Object create(CartPaymentStatusBinding container) {
        // Kind 0 builds a ServiceHolder. Every other kind takes the default branch.
        switch(this.kind) {
            case 0:
                AnalyticsConfig config = (AnalyticsConfig) container.get(AnalyticsConfig.class);
                ConfigHolder8 configHolder = (ConfigHolder8) container.get(ConfigHolder8.class);
                MlKitContext context = (MlKitContext) container.get(MlKitContext.class);
                return new ServiceHolder(config, configHolder, context);
            default:
                Object sharedState = InstanceFactory.sharedState;
                MlKitContext mlKitContext = (MlKitContext) container.get(MlKitContext.class);
                Class<ServiceRegistry> registryClass = ServiceRegistry.class;
                // Java monitors are reentrant, so the inner lock on the same class does not block
                // the thread that already holds it.
                synchronized(registryClass) {
                    LoggingOptions options = new LoggingOptions();
                    synchronized(registryClass) {
                        CacheStore cache = ServiceRegistry.cache;
                        // The cache is created only once, on first use. Doing this under the class
                        // lock means concurrent callers cannot both store a new one.
                        if (cache == null) {
                            cache = new CacheStore(1);
                            ServiceRegistry.cache = cache;
                        }

                        ResultHolder result = (ResultHolder) cache.lookup(options);
                    }
                }

                return new InstanceFactory(0);
        }
    }

    @Override
    public void accept(Object first, Object second) {
        TaskCompletionSource source = (TaskCompletionSource) second;
        PhenotypeServiceClient client = (PhenotypeServiceClient) first;
        int state = ApiRequester.INITIAL_STATE;
    }

    /**
     * Returns the first map itself when the second is empty. If the first map is not mutable, the
     * result is a new map: empty, or a copy marked mutable. The first map is then left unchanged.
     * A mutable first map receives the entries directly. Example: merging a frozen {a=1} with
     * {b=2} returns a new mutable {a=1, b=2}.
     */
    public static final FrozenMap merge(Object first, Object second) {
        FrozenMap base = (FrozenMap) first;
        AbstractMap other = (FrozenMap) second;
        if (other.isEmpty()) {
            return base;
        } else {
            FrozenMap builder = base;
            if (!base.mutable) {
                if (base.isEmpty()) {
                    builder = new FrozenMap();
                } else {
                    builder = new FrozenMap(base);
                    builder.mutable = true;
                }
            }

            // Every path reaches here with either a fresh map or the caller's mutable map, so it
            // can accept putAll.
            builder.ensureMutable();
            if (!other.isEmpty()) {
                builder.putAll(other);
            }

            return builder;
        }
    }
}
