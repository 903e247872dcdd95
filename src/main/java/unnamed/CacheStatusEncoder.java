/*
 * Encoder that writes a CacheStatus into a FieldWriter as two fields, current size first and then
 * maximum size, each described by an EncodedField carrying a ProtoField annotation.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatusEncoder implements ErrorHandler2 {
    public static final CacheStatusEncoder INSTANCE = new CacheStatusEncoder();
    public static final EncodedField currentCacheSizeField;
    public static final EncodedField maxCacheSizeField;

    static {
        // Tags 1 and 2 tell the two fields apart, and each annotation map is made immutable before
        // it is attached.
        HashMap currentSizeAnnotations = AnnotationMaps.mapOf(ProtoField.class, new ProtoTag(1));
        currentCacheSizeField = new EncodedField("currentCacheSizeBytes", AnnotationMaps.immutableCopy(currentSizeAnnotations));
        HashMap maxSizeAnnotations = AnnotationMaps.mapOf(ProtoField.class, new ProtoTag(2));
        maxCacheSizeField = new EncodedField("maxCacheSizeBytes", AnnotationMaps.immutableCopy(maxSizeAnnotations));
    }

    @Override // unnamed.ErrorHandler2
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other types.
        CacheStatus status = (CacheStatus) value;
        FieldWriter writer = (FieldWriter) context;
        writer.add(currentCacheSizeField, status.currentSizeBytes);
        writer.add(maxCacheSizeField, status.maxSizeBytes);
    }
}
