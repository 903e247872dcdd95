/*
 * Writes a Map.Entry into an EncoderContext as two fields, key first and then value, or reports
 * that no encoder exists, depending on the integer type fixed at construction. The two shared
 * constants cover type 0, which writes the entry, and type 1, which always throws
 * MissingEncoderException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder
        implements ErrorHandler2 {
    public static final MapEntryEncoder ENCODER_MAP_ENTRY = new MapEntryEncoder(0);

    public static final MapEntryEncoder ENCODER_ERROR = new MapEntryEncoder(1);

    // Selects which encoding this shared instance performs.
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Types 0 and 2 write the same key and value pair under different field descriptors. Any
        // other type throws with the value's canonical class name in the message.
        switch (type) {
            case 0: {
                // If value is not a Map.Entry or context is not an EncoderContext, these casts
                // throw ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                EncoderContext encoderContext = (EncoderContext) context;
                encoderContext.add(MapEntryFields.keyField, entry.getKey());
                encoderContext.add(MapEntryFields.valueField, entry.getValue());
                return;
            }
            case 1:
                throw new MissingEncoderException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
            case 2: {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext encoderContext = (EncoderContext) context;
                encoderContext.add(MapEntryFieldsAlt.keyField, entry.getKey());
                encoderContext.add(MapEntryFieldsAlt.valueField, entry.getValue());
                return;
            }
            default:
                throw new MissingEncoderException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
