/*
 * Encoder that never returns normally from encode, throwing the error built from its message and
 * ignoring entry.
 */
package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubX1 implements ObjectEncoder {
    public static final ChainedThrowStubX1 INSTANCE = new ChainedThrowStubX1();

    static {
        // Runs once at class load, after INSTANCE is assigned; calls nest six levels deep, with
        // integers 2 through 6 passed from the innermost outward.
        a_2.v(a_2.n(FieldTag.class, a_2.q(a_2.n(FieldTag.class, a_2.q(a_2.n(FieldTag.class, a_2.q(a_2.n(FieldTag.class, a_2.q(a_2.n(FieldTag.class, a_2.q(a_2.n(FieldTag.class, new DialogClickListener(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object msg, Object entry) {
        throw UrlBuilder.createError(msg);
    }
}
