/*
 * Encoder whose encode never returns normally, because it throws the error built from the message.
 */
package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubT2 implements ObjectEncoder {
    public static final ChainedThrowStubT2 INSTANCE = new ChainedThrowStubT2();

    static {
        // Runs once when the class initializes, after INSTANCE is set, since static initializers
        // run in textual order.
        a_2.v(a_2.n(FieldTag.class,
            a_2.q(a_2.n(FieldTag.class,
                a_2.q(a_2.n(FieldTag.class, new DialogClickListener(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object msg, Object entry) {
        // Ignores entry.
        throw UrlBuilder.createError(msg);
    }
}
