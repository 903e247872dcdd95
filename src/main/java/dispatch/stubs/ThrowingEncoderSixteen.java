/*
 * Singleton ObjectEncoder that rejects each value by throwing what UrlBuilder.createException
 * returns for it.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import app.core.UrlBuilder;

public final class ThrowingEncoderSixteen implements ObjectEncoder {
    public static final ThrowingEncoderSixteen INSTANCE = new ThrowingEncoderSixteen();

    static
    {
        // Runs once at class initialization, nesting seven a_2.n calls from ProtobufTag(1) outward
        // with 2 through 7.
        a_2.v(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        // ctx is never read, so nothing is written before the throw.
        throw UrlBuilder.createException(ignored);
    }
}
