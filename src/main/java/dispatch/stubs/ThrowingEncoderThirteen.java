/*
 * Singleton ObjectEncoder whose encode always throws the exception UrlBuilder.createException
 * builds from the given value.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import app.core.UrlBuilder;

public final class ThrowingEncoderThirteen implements ObjectEncoder {
    public static final ThrowingEncoderThirteen INSTANCE = new ThrowingEncoderThirteen();

    static
    {
        // Runs once at class initialization, nesting four a_2.n calls from ProtobufTag(1) outward
        // with 2, 3 and 4.
        a_2.v(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        throw UrlBuilder.createException(ignored);
    }
}
