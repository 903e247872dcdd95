package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubZ1 implements ObjectEncoder {
    public static final ChainedThrowStubZ1 INSTANCE = new ChainedThrowStubZ1();

    static {
        // Runs once at class initialization, after INSTANCE is set; a throw here fails
        // initialization.
        a_2.v(a_2.n(FieldTag.class,
            a_2.q(a_2.n(FieldTag.class, new DialogClickListener(1)), 2)));
    }

    /**
     * Never returns normally; entry is unused and msg builds the error.
     */
    @Override
    public final void encode(Object msg, Object entry) {
        throw UrlBuilder.createError(msg);
    }
}
