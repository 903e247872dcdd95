package unnamed;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.location.LocationRequest;

/**
 * Library copy: the kinds and members of ServiceAdapter that serve only library internals that no
 * served library holds (Huawei HMS native network location provider and GRS URL lookup), moved here verbatim from ServiceAdapter. Not compiled
 * (excluded in pom.xml); ServiceAdapter keeps the app kinds.
 */
final class ServiceAdapterLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class ServiceAdapter {
    public void requestLocationByNative(NativeLocationListener locationListener, LocationRequest locationRequest,
            String str, long j, float f) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        LocationLogger.info("NativeNetworkProvider", "requestLocationByNative begin: " + locationRequest.toString());
        // The platform request is built by reflection. Each setter returns the request, and that
        // result is passed as the receiver of the next call.
        Class<?> requestClass = Class.forName("android.location.LocationRequest");
        Object obj3 = requestClass.newInstance();
        Method createMethod = requestClass.getMethod("createFromDeprecatedProvider",
                new Class[]{String.class, Long.TYPE, Float.TYPE, Boolean.TYPE});
        Method fastestIntervalMethod = requestClass.getMethod("setFastestInterval", new Class[]{Long.TYPE});
        Method expireAtMethod = requestClass.getMethod("setExpireAt", new Class[]{Long.TYPE});
        Method numUpdatesMethod = requestClass.getMethod("setNumUpdates", new Class[]{Integer.TYPE});
        Object invoke = createMethod.invoke(obj3, str, Long.valueOf(j), Float.valueOf(f), Boolean.FALSE);
        Object invoke2 = expireAtMethod.invoke(invoke, Long.valueOf(locationRequest.getExpirationTime()));
        Object invoke3 = numUpdatesMethod.invoke(invoke2, Integer.valueOf(locationRequest.getNumUpdates()));
        Object invoke4 = fastestIntervalMethod.invoke(invoke3, Long.valueOf(locationRequest.getFastestInterval()));
        Object invoke5 = requestClass.getMethod("setProvider", new Class[]{String.class}).invoke(invoke4, str);
        Object invoke6 = requestClass.getMethod("setQuality", new Class[]{Integer.TYPE})
                .invoke(invoke5, Integer.valueOf(locationRequest.getPriority()));
        Method request = LocationManager.class.getMethod("requestLocationUpdates",
                new Class[]{requestClass, LocationListener.class, Looper.class});
        LocationManager manager = (LocationManager) target;
        // Updates are delivered on the main looper.
        request.invoke(manager, new Object[]{invoke6, locationListener, Looper.getMainLooper()});
    }

    public String getGrsUrl(String str) {
        Object[] args = new Object[1];
        String url = ((GrsClient) target).synGetGrsUrl("com.huawei.tsms", str);
        args[0] = url;
        // The resolved address is logged before it is returned.
        UcsLogger.log("InnerGrsUrlImpl", "synGetGrsUrl : {0}", args);
        return url;
    }

    public void requestLocationByApi(String str, long j, float f, NativeLocationListener locationListener) {
        LocationLogger.info("NativeNetworkProvider",
                "requestLocationByAPI: provider: " + str + ", minTime: " + j + ", minDistance: " + f);
        String message = "deratedRequest other exception";
        // Failures are logged, never thrown. Exceptions other than the two named ones keep the
        // generic message.
        try {
            ((LocationManager) target).requestLocationUpdates(str, j, f, locationListener, Looper.getMainLooper());
            return;
        } catch (SecurityException e) {
            message = "deratedRequest SecurityException";
        } catch (IllegalArgumentException e2) {
            message = "deratedRequest IllegalArgumentException";
        } catch (Exception e3) {
        }
        LocationLogger.error("LocationManagerAdapter", message);
    }

    }
}
