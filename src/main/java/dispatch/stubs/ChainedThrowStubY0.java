/*
 * Encoder that rejects each value by throwing the error created from the message it receives.
 */
package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubY0 implements ObjectEncoder {
    public static final ChainedThrowStubY0 INSTANCE = new ChainedThrowStubY0();

    static {
        // Runs once at class load, after INSTANCE is set, because static initializers execute in
        // textual order.
        a_2.v(a_2.n(FieldTag.class,
            a_2.q(a_2.n(FieldTag.class,
                a_2.q(a_2.n(FieldTag.class, new DialogClickListener(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object msg, Object entry) {
        // Entry is unused.
        throw UrlBuilder.createError(msg);
    }
}
