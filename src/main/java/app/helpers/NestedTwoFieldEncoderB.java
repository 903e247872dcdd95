/*
 * ObjectEncoder singleton; its static block runs once at class load, making a_2 calls on
 * Protobuf.class nested three deep around the literals 1 to 3.
 */
package app.helpers;
import app.cart.ProductCardHolder;

import app.core.UrlBuilder;
import app.encoding.ObjectEncoder;
import com.huawei.hms.adapter.a_2;

public final class NestedTwoFieldEncoderB implements ObjectEncoder {
  public static final NestedTwoFieldEncoderB INSTANCE = new NestedTwoFieldEncoderB();

  static {
    // Nested @Protobuf configuration of the encoded fields
    a_2.v(
        a_2.m(Protobuf.class, a_2.p(
            a_2.m(Protobuf.class, a_2.p(
                a_2.m(Protobuf.class, new ProductCardHolder(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object context) {
    // Never writes; each call throws UrlBuilder.unsupportedType(obj).
    throw UrlBuilder.unsupportedType(obj);
  }
}
