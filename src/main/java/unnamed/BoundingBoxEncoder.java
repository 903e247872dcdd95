/*
 * Holds one shared encoder and five field descriptors, each built with an Annotated entry holding
 * a Counter numbered 1 to 5 in declaration order; encode casts its two arguments and adds the five
 * descriptors to the EncoderContext in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxEncoder implements ValueEncoder {
    public static final BoundingBoxEncoder INSTANCE;
    // "xMin"
    public static final EncodedField xMinDescriptor;
    // "yMin"
    public static final EncodedField yMinDescriptor;
    // "xMax"
    public static final EncodedField xMaxDescriptor;
    // "yMax"
    public static final EncodedField yMaxDescriptor;
    // "confidenceScore"
    public static final EncodedField confidenceScoreDescriptor;
    static {
        BoundingBoxEncoder obj = new BoundingBoxEncoder();
        INSTANCE = obj;
        // Each descriptor's map comes from UrlBuilder.mapOf and goes through
        // Strings.unmodifiableCopy before the EncodedField is made.
        HashMap map0 = UrlBuilder.mapOf(Annotated.class, new Counter(1));
        xMinDescriptor = new EncodedField("xMin", Strings.unmodifiableCopy(map0));
        HashMap map1 = UrlBuilder.mapOf(Annotated.class, new Counter(2));
        yMinDescriptor = new EncodedField("yMin", Strings.unmodifiableCopy(map1));
        HashMap map2 = UrlBuilder.mapOf(Annotated.class, new Counter(3));
        xMaxDescriptor = new EncodedField("xMax", Strings.unmodifiableCopy(map2));
        HashMap map = UrlBuilder.mapOf(Annotated.class, new Counter(4));
        yMaxDescriptor = new EncodedField("yMax", Strings.unmodifiableCopy(map));
        HashMap map3 = UrlBuilder.mapOf(Annotated.class, new Counter(5));
        confidenceScoreDescriptor = new EncodedField("confidenceScore", Strings.unmodifiableCopy(map3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast before any field is added, so a wrong type for either throws
        // ClassCastException with nothing added.
        Writer target = (Writer) obj;
        EncoderContext output = (EncoderContext) obj2;
        // Fields are added in counter order, 1 through 5.
        output.add(xMinDescriptor, null);
        output.add(yMinDescriptor, null);
        output.add(xMaxDescriptor, null);
        output.add(yMaxDescriptor, null);
        output.add(confidenceScoreDescriptor, null);
    }
}
