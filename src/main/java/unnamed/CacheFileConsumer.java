/*
 * Casts each consumed object to File and passes it to Af.a; input that is not a File throws
 * ClassCastException.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;
import io.appmetrica.analytics.impl.Af;

import java.io.File;

public final class CacheFileConsumer implements Consumer {

    @Override
    public final void consume(Object obj) {
        Af.a((File) obj);
    }
}
