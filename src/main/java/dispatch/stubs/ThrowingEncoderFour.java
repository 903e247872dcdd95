/*
 * ObjectEncoder singleton whose encode always ends by throwing the exception
 * UrlBuilder.createException makes from the value.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import app.core.UrlBuilder;

public final class ThrowingEncoderFour implements ObjectEncoder {
    public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();

    static
    {
        // Runs at class initialization, nesting a_2 calls from ProtobufTag(1) outward with 2 and
        // 3.
        a_2.v(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class,
                a_2.q(a_2.n(Protobuf.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        throw UrlBuilder.createException(ignored);
    }
}
