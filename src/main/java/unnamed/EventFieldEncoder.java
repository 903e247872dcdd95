/*
 * Encodes a PrivacyEvent into an ObjectEncoderContext through the shared INSTANCE, as two named
 * fields: the event's privacy context and a product-id origin that is always EVENT_OVERRIDE.
 */
package unnamed;

import java.io.IOException;

/**
 * Field encoder for {@link PrivacyEvent}.
 *
 * @see EventFieldEncoder#INSTANCE
 */
public final class EventFieldEncoder implements ErrorHandler2 {

  public static final EventFieldEncoder INSTANCE = new EventFieldEncoder();

  public static final FieldDescriptor PRIVACY_CONTEXT_DESCRIPTOR = FieldDescriptor.of("privacyContext");

  public static final FieldDescriptor PRODUCT_ID_ORIGIN_DESCRIPTOR = FieldDescriptor.of("productIdOrigin");

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    PrivacyEvent object = (PrivacyEvent) o;
    ObjectEncoderContext context = (ObjectEncoderContext) o1;
    // Reads the field through the implementation class, so a PrivacyEvent that is not a
    // PrivacyEventImpl fails with ClassCastException.
    PrivacyContext privacyContext = ((PrivacyEventImpl) object).privacyContext;
    context.add(PRIVACY_CONTEXT_DESCRIPTOR, privacyContext);
    context.add(PRODUCT_ID_ORIGIN_DESCRIPTOR, ProductIdOrigin.EVENT_OVERRIDE);
    return;
  }
}
