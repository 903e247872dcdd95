/*
 * Encoder singleton whose encode always throws the exception UrlBuilder.newException builds from
 * the value.
 */
package app.helpers;
import app.cart.ProductCardHolder;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.Encoder;

public final class ClassRegistrar5 implements Encoder {
    public static final ClassRegistrar5 INSTANCE = new ClassRegistrar5();

    @Override
    public final void encode(Object value, Object context) {
        throw UrlBuilder.newException(value);
    }

    static {
        Class<TargetType> level1 = TargetType.class;
        Class<TargetType> level2 = TargetType.class;
        Class<TargetType> level3 = TargetType.class;
        Class<TargetType> level4 = TargetType.class;
        // At class load four TargetType references wrap ProductCardHolder(1) via a_2.m, with a_2.p
        // taking 2, 3 and 4 from the innermost level outward.
        a_2.v(a_2.m(level1, a_2.p(a_2.m(level2, a_2.p(a_2.m(level3, a_2.p(a_2.m(level4, new ProductCardHolder(1)), 2)), 3)), 4)));
    }
}
