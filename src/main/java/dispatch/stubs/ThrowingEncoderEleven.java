/*
 * Singleton ObjectEncoder that rejects every value by throwing what UrlBuilder.createException
 * returns for it.
 */
package dispatch.stubs;

import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;
import app.core.UrlBuilder;

public final class ThrowingEncoderEleven implements ObjectEncoder {
    public static final ThrowingEncoderEleven INSTANCE = new ThrowingEncoderEleven();

    static
    {
        // Runs once at class initialization with a single ProtobufTag(1).
        a_2.v(a_2.n(Protobuf.class, new ProtobufTag(1)));
    }

    @Override
    public final void encode(Object ignored, Object ctx)
    {
        throw UrlBuilder.createException(ignored);
    }
}
