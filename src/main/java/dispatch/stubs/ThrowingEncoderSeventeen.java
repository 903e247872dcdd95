/*
 * Singleton ObjectEncoder whose encode never returns; it throws UrlBuilder.createException's
 * result for any value.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import app.core.UrlBuilder;

public final class ThrowingEncoderSeventeen implements ObjectEncoder {
    public static final ThrowingEncoderSeventeen INSTANCE = new ThrowingEncoderSeventeen();

    static
    {
        // Runs once at class initialization. Eleven nested a_2.n calls, with ProtobufTag(1)
        // innermost and 2 through 11 passed to a_2.q on the way out, yield a HashMap.
        HashMap map = a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // The map is copied into a new HashMap and wrapped as unmodifiable.
        Collections.unmodifiableMap(new HashMap<>(map));
        // A separate chain starts again at ProtobufTag(12).
        a_2.v(a_2.n(Protobuf.class, new ProtobufTag(12)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        // ctx is never read, so nothing reaches any output before the throw.
        throw UrlBuilder.createException(ignored);
    }
}
