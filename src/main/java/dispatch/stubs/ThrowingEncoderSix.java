/*
 * ObjectEncoder singleton whose encode always throws the exception UrlBuilder.createException
 * builds from the value.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import app.core.UrlBuilder;

public final class ThrowingEncoderSix implements ObjectEncoder {
    public static final ThrowingEncoderSix INSTANCE = new ThrowingEncoderSix();

    static
    {
        // Runs once at class initialization, nesting eight a_2.n calls from ProtobufTag(1) outward
        // with the numbers 2 through 8.
        a_2.v(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        // ctx is never read, so no bytes reach any output before the throw.
        throw UrlBuilder.createException(ignored);
    }
}
