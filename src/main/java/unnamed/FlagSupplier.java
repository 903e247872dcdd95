/*
 * Returns one measurement configuration value per instance, picked by an integer selector fixed at
 * construction. The ten static instances cover selectors 0 through 9. get() switches on the
 * selector, creates a named flag with a default through a factory and reads it; every branch first
 * reads FlagRegistry.flags and touches its provider before reading. The same class also serves as
 * a failure callback that only logs.
 */
package unnamed;
import app.cart.Callback;

import android.util.Log;

import com.google.android.gms.measurement.AppMeasurementReceiver;

import java.util.List;

public final class FlagSupplier implements Callback, ValueProvider {
    /**
     * Picks the get() branch; any value other than 0 to 8, including 9 and the 10 set by the
     * receiver constructor, goes to the default branch.
     */
    public final int selector;
    public static final FlagSupplier retryMaxWaitFlag = new FlagSupplier(0);
    public static final FlagSupplier configCacheTimeFlag = new FlagSupplier(1);
    public static final FlagSupplier urlSchemeFlag = new FlagSupplier(2);
    public static final FlagSupplier blacklistRefreshFlag = new FlagSupplier(3);
    public static final FlagSupplier testBooleanFlag = new FlagSupplier(4);
    public static final FlagSupplier attributionCacheTtlFlag = new FlagSupplier(5);
    public static final FlagSupplier attributionUriPathFlag = new FlagSupplier(6);
    public static final FlagSupplier maxTriggersPerDayFlag = new FlagSupplier(7);
    public static final FlagSupplier sdkBooleanFlag = new FlagSupplier(8);
    public static final FlagSupplier maxEventsPerDayFlag = new FlagSupplier(9);
    @Override
    public void onFailure(Exception exception) {
        // Logs under the tag OptionalModuleUtils and does not rethrow, so the failure stops here.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
    }
    @Override
    public Object get() {
        switch (selector) {
            case 0: {
                List flags = FlagRegistry.flags;
                // The provider's get() result is discarded; only the call happens before the flag
                // is read.
                SharedProvider.INSTANCE.get();
                return (Long) ConfigFlags.factory.createLong(7200000L, 57, "measurement.sgtm.upload.retry_max_wait").get();
            }
            case 1: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (Long) ConfigFlags.factory.createLong(86400000L, 5, "measurement.config.cache_time").get();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (String) ConfigFlags.factory.createString(8, "measurement.config.url_scheme", "https").get();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (Long) ConfigFlags.factory.createLong(604800000L, 33, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                TestFlagProvider.INSTANCE.get();
                // Unlike the other branches, this one uses the test provider and the test factory,
                // with a boolean default of false.
                return (Boolean) TestFlags.factory.createBoolean("measurement.test.boolean_flag", 0, false).get();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (Long) ConfigFlags.factory.createLong(604800000L, 66, "measurement.sdk.attribution.cache.ttl").get();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (String) ConfigFlags.factory.createString(63, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                // The Long is narrowed with an int cast and returned boxed as Integer, so a stored
                // value above Integer.MAX_VALUE would wrap; the default 1000 fits.
                return (int) ((Long) ConfigFlags.factory.createLong(1000L, 24, "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                // The supplier's value is only cast and not used; the result comes from the static
                // SdkFlags.flag.
                SdkFlags sdkFlags = (SdkFlags) SdkFlagProvider.INSTANCE.supplier.value;
                return (Boolean) SdkFlags.flag.get();
            }
            // Narrowed to int the same way as case 7.
            default: {
                List flags = FlagRegistry.flags;
                SharedProvider.INSTANCE.get();
                return (int) ((Long) ConfigFlags.factory.createLong(100000L, 76, "measurement.upload.max_events_per_day").get()).longValue();
            }
        }
    }


    public FlagSupplier(int name) {
        this.selector = name;
    }

    public FlagSupplier(AppMeasurementReceiver receiver) {
        // The receiver is not stored; selector 10 matches no case, so get() answers from the
        // default branch, the daily events limit.
        this.selector = 10;
    }
}
