/*
 * Encoder singleton whose encode always throws the exception UrlBuilder.newException builds from
 * the value, ignoring context.
 */
package app.helpers;
import app.cart.ProductCardHolder;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.Encoder;

public final class ClassRegistrar10 implements Encoder {
    public static final ClassRegistrar10 INSTANCE = new ClassRegistrar10();

    @Override
    public final void encode(Object value, Object context) {
        throw UrlBuilder.newException(value);
    }

    static {
        Class<TargetType> level1 = TargetType.class;
        Class<TargetType> level2 = TargetType.class;
        Class<TargetType> level3 = TargetType.class;
        Class<TargetType> level4 = TargetType.class;
        Class<TargetType> level5 = TargetType.class;
        Class<TargetType> level6 = TargetType.class;
        Class<TargetType> level7 = TargetType.class;
        // Runs once at class load: seven TargetType references nest around ProductCardHolder(1)
        // through a_2.m and a_2.p, with p given the integers 2 through 7 from the innermost level
        // outward, and a_2.v receives the outermost result.
        a_2.v(a_2.m(level1, a_2.p(a_2.m(level2, a_2.p(a_2.m(level3, a_2.p(a_2.m(level4, a_2.p(a_2.m(level5, a_2.p(a_2.m(level6, a_2.p(a_2.m(level7, new ProductCardHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
