/*
 * Builds SERVICES once at class load from a one-element list holding a DefaultServiceProvider; any
 * failure while creating it is rethrown as ServiceConfigurationError with the same message and
 * cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry2 {
    public static final Collection SERVICES;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DefaultServiceProvider()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        SERVICES = (Collection) SequenceUtils.collect(SequenceUtils.fromIterator(iterator));
    }
}
