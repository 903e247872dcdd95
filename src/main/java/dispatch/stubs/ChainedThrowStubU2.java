package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubU2 implements ObjectEncoder {
    public static final ChainedThrowStubU2 INSTANCE = new ChainedThrowStubU2();

    static {
        // Runs once at class initialization, after INSTANCE is set; the innermost call evaluates
        // first.
        a_2.v(a_2.n(FieldTag.class,
            a_2.q(a_2.n(FieldTag.class, new DialogClickListener(1)), 2)));
    }

    /**
     * Always throws; entry is ignored and msg shapes the error.
     */
    @Override
    public final void encode(Object msg, Object entry) {
        throw UrlBuilder.createError(msg);
    }
}
