/*
 * Encoder singleton whose encode always throws the exception UrlBuilder.newException makes from
 * the value; loading the class passes a single a_2.m of TargetType and ProductCardHolder(1) to
 * a_2.v.
 */
package app.helpers;
import app.cart.ProductCardHolder;

import app.core.UrlBuilder;
import com.huawei.hms.adapter.a_2;
import encoding.Encoder;

public final class ClassRegistrar3 implements Encoder {
    public static final ClassRegistrar3 INSTANCE = new ClassRegistrar3();

    @Override
    public final void encode(Object value, Object context) {
        throw UrlBuilder.newException(value);
    }

    static {
        Class<TargetType> cls = TargetType.class;
        a_2.v(a_2.m(cls, new ProductCardHolder(1)));
    }
}
