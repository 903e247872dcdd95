/*
 * Object encoder whose behaviour is chosen by the int fixed at construction; ProtobufWriter uses
 * type 0 to write each map entry as a nested message.
 */
package app.helpers;

import app.encoding.DataEncoder;
import app.encoding.EncodingException;
import app.encoding.ObjectEncoder;
import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as a message with a key field and a value field.
 */
public final class MapEntryEncoder implements ObjectEncoder {
  public final int type;

  public MapEntryEncoder(int type) {
    this.type = type;
  }

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    switch (type) {
      case 0:
        Map.Entry value = (Map.Entry) obj;
        DataEncoder dataEncoder = (DataEncoder) context;

        // The key goes before the value; when the context is a ProtobufWriter, a null or default
        // key or value writes nothing.
        dataEncoder.encode(ProtobufWriter.KEY_FIELD, value.getKey());
        dataEncoder.encode(ProtobufWriter.VALUE_FIELD, value.getValue());

        break;
      default:
        throw new EncodingException(
            "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
