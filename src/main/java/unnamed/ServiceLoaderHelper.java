/*
 * Two static helpers. One resolves the package that owns the app's resources. The other loads a
 * protobuf ExtensionRegistryLite, first through a generated loader class found by reflection and
 * then through a list of providers whose results are returned singly or combined.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ServiceLoaderHelper {
    /**
     * Looks up the package of a known string resource and falls back to the context's own package
     * name when that resource is absent.
     */
    public static String getResourcePackageName2(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    public static ExtensionRegistryLite loadExtensionRegistry() {
        ClassLoader classLoader = ServiceLoaderHelper.class.getClassLoader();
        if (ExtensionRegistryLite.class.equals(ExtensionRegistryLite.class)) {
            Class loaderClass = null;
            try {
                // Passing true runs the class's static initialisers on load; a missing class is
                // not an error.
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException unused) {
                // no generated loader present; fall through to the service list
            }
            if (loaderClass != null) {
                Object loader;
                try {
                    loader = loaderClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // Any constructor or access failure is wrapped in an unchecked
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
                if (loader != null) {
                    throw new ClassCastException();
                }
                throw null;
            }
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceLoaderHelper[0]).iterator();
        } catch (Throwable e) {
            // A failure while building the provider list is rethrown as a
            // ServiceConfigurationError carrying the same message.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A provider that fails with a ServiceConfigurationError is logged at SEVERE and
                // skipped, so one bad entry does not end the loop.
                Logger.getLogger(yv4.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                        "Unable to load ".concat(ExtensionRegistryLite.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }
        // A single result is returned as is and none gives null; several are merged by the static
        // combine(Collection) method, called reflectively, and its reflection failures become
        // IllegalStateException.
        if (list.size() == 1) {
            return (ExtensionRegistryLite) list.get(0);
        }
        if (list.size() == 0) {
            return null;
        }
        try {
            Class[] parameterTypes = {Collection.class};
            return (ExtensionRegistryLite) ExtensionRegistryLite.class.getMethod("combine", parameterTypes).invoke(null, list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
