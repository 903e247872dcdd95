/*
 * Encoder singleton whose encode always throws UrlBuilder.newException's result for the value.
 */
package app.helpers;
import app.cart.ProductCardHolder;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.Encoder;

public final class ClassRegistrar6 implements Encoder {
    public static final ClassRegistrar6 INSTANCE = new ClassRegistrar6();

    @Override
    public final void encode(Object value, Object context) {
        throw UrlBuilder.newException(value);
    }

    static {
        Class<TargetType> level1 = TargetType.class;
        Class<TargetType> level2 = TargetType.class;
        // At class load two TargetType levels wrap ProductCardHolder(1), with a_2.p given 2
        // between them, and a_2.v takes the outer result.
        a_2.v(a_2.m(level1, a_2.p(a_2.m(level2, new ProductCardHolder(1)), 2)));
    }
}
