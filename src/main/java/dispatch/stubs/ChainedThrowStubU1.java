package dispatch.stubs;
import app.cart.DialogClickListener;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.ObjectEncoder;

/**
 * Encoder that rejects every value by throwing the error built from it.
 */
public final class ChainedThrowStubU1 implements ObjectEncoder {
    public static final ChainedThrowStubU1 INSTANCE = new ChainedThrowStubU1();

    static {
        // Runs once at class initialization, after INSTANCE is assigned; a throw here fails
        // initialization.
        a_2.v(a_2.n(FieldTag.class, new DialogClickListener(1)));
    }

    /**
     * Never returns normally; entry is never read.
     */
    @Override
    public final void encode(Object msg, Object entry) {
        throw UrlBuilder.createError(msg);
    }
}
