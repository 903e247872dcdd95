/*
 * Writes values as protobuf wire format: every field becomes a key varint (tag shifted left three,
 * plus wire type) and then its payload. appendValue picks the encoding from the value's runtime
 * type, then tries registered ObjectEncoders, ValueEncoders and finally fallbackEncoder. Nested
 * objects go through encodeLengthDelimited, which swaps output for a byte counter, encodes once to
 * learn the size, then encodes again for real, so each ObjectEncoder must produce the same bytes
 * both times.
 */
package app.helpers;
import app.catalog.CartFragment;
import app.cart.ProductCardHolder;

import app.encoding.DataEncoder;
import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;
import app.encoding.internal.ByteCountingStream;
import app.encoding.internal.ValueEncoderContext;
import com.huawei.hms.adapter.a_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A {@link DataEncoder} which produces Protocol Buffer encoded data. */
public final class ProtobufWriter implements DataEncoder {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  // Fields for map keys and values.
  public static final FieldDescriptor KEY_FIELD;
  public static final FieldDescriptor VALUE_FIELD;

  static {
    // MapEntryEncoder writes each entry's key through KEY_FIELD and its value through VALUE_FIELD;
    // the two configurations differ only in the holder built from 1 or 2.
    HashMap mapOfWith = a_2.m(Protobuf.class, new ProductCardHolder(1));
    KEY_FIELD = new FieldDescriptor("key", a_2.o(mapOfWith));

    mapOfWith = a_2.m(Protobuf.class, new ProductCardHolder(2));
    VALUE_FIELD = new FieldDescriptor("value", a_2.o(mapOfWith));
  }

  /**
   * One context is shared by every ValueEncoder call; appendValue overwrites its nested, field and
   * ignoreDefault before each use.
   */
  public final ValueEncoderContext valueContext = new ValueEncoderContext(this, 1);

  public OutputStream output;

  /**
   * Both maps are looked up by the value's exact runtime class, so a subclass does not match its
   * parent's entry.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final MapEntryEncoder fallbackEncoder;

  public static final MapEntryEncoder MAP_ENTRY_ENCODER;

  static {
    MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
  }

  public ProtobufWriter(
      ByteArrayOutputStream output,
      HashMap objectEncoders,
      HashMap valueEncoders,
      MapEntryEncoder fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Reads the tag from the field's Protobuf annotation; a field without one throws
   * EncodingException.
   */
  public static int getFieldNumber(FieldDescriptor field) {
    Protobuf protobuf =
        (Protobuf) field.getAnnotation(Protobuf.class);
    if (protobuf != null) {
      return ((ProductCardHolder) protobuf).tag;
    } else {
      throw new EncodingException("Field has no @Protobuf config");
    }
  }

  // Should always ignore default
  @Override
  public final DataEncoder encodeInt(FieldDescriptor field, int value) throws IOException {
    encodeVarintField(field, value, true);
    return this;
  }

  @Override
  public final DataEncoder encodeLong(FieldDescriptor field, long value) throws IOException {
    // A zero long writes nothing; otherwise the key is tag << 3 (wire type 0) and the value a
    // varint, so tag 3 with 300 gives bytes 0x18, 0xAC, 0x02.
    if (value != 0L) {
      Protobuf protobuf = (Protobuf) field.getAnnotation(Protobuf.class);
      if (protobuf != null) {
        this.writeVarint32(((ProductCardHolder) protobuf).tag << 3);
        this.writeVarint64(value);
      } else {
        throw new EncodingException("Field has no @Protobuf config");
      }
    }
    return this;
  }

  public final void appendValue(FieldDescriptor field, Object value, boolean ignoreDefault)
      throws IOException {
    // A null value writes nothing, whatever ignoreDefault says.
    if (value == null) {
      return;
    }
    if (value instanceof CharSequence) {
      CharSequence text = (CharSequence) value;
      if (!ignoreDefault || text.length() != 0) {
        // Wire type 2 with a length counted in UTF-8 bytes, not chars, so "é" gets length 2; an
        // empty string is dropped only when ignoring defaults.
        this.writeVarint32(getFieldNumber(field) << 3 | 2);
        byte[] textBytes = text.toString().getBytes(UTF_8);
        this.writeVarint32(textBytes.length);
        this.output.write(textBytes);
        return;
      }
    } else {
      if (value instanceof Collection) {
        // Each element is written as its own field under the same tag with defaults kept, so zeros
        // survive and an empty collection writes nothing.
        for (Object element : (Collection) value) {
          this.appendValue(field, element, false);
        }
        return;
      }
      if (value instanceof Map) {
        // Each entry becomes a nested key/value message under this field with defaults kept, so an
        // entry whose key and value are both empty still writes its key and a zero length.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
          this.encodeLengthDelimited(MAP_ENTRY_ENCODER, field, entry, false);
        }
        return;
      }
      if (value instanceof Double) {
        double doubleValue = ((Double) value).doubleValue();
        // 0.0 is skipped when ignoring defaults, and so is -0.0, since -0.0 != 0.0 is false in
        // Java; otherwise wire type 1 and eight little-endian bytes follow.
        if (!ignoreDefault || doubleValue != 0.0) {
          this.writeVarint32(getFieldNumber(field) << 3 | 1);
          this.output.write(
              ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
          return;
        }
        return;
      }
      if (value instanceof Float) {
        float floatValue = ((Float) value).floatValue();
        if (!ignoreDefault || floatValue != 0.0F) {
          // Wire type 5 with four little-endian bytes.
          this.writeVarint32(getFieldNumber(field) << 3 | 5);
          this.output.write(
              ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
          return;
        }
        return;
      }
      if (value instanceof Number) {
        // Other Number types are widened to long and written as a varint, so a negative value
        // takes ten bytes.
        long longValue = ((Number) value).longValue();
        if (!ignoreDefault || longValue != 0L) {
          Protobuf protobuf =
              (Protobuf) field.getAnnotation(Protobuf.class);
          if (protobuf != null) {
            this.writeVarint32(((ProductCardHolder) protobuf).tag
                << 3);
            this.writeVarint64(longValue);
            return;
          }
          throw new EncodingException("Field has no @Protobuf config");
        }
        return;
      }
      if (value instanceof Boolean) {
        this.encodeVarintField(field, ((Boolean) value).booleanValue() ? 1 : 0, ignoreDefault);
        return;
      }
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        if (!ignoreDefault || bytes.length != 0) {
          this.writeVarint32(getFieldNumber(field) << 3 | 2);
          this.writeVarint32(bytes.length);
          output.write(bytes);
          return;
        }
        return;
      }

      // Lookup order matters: a registered ObjectEncoder wins over a ValueEncoder, and both win
      // over the CartFragment, Enum and fallback cases below.
      Class objectClass = value.getClass();
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(objectClass);

      if (objectEncoder != null) {
        encodeLengthDelimited(objectEncoder, field, value, ignoreDefault);
        return;
      }

      Class valueClass = value.getClass();

      ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(valueClass);

      if (valueEncoder != null) {
        ValueEncoderContext context = valueContext;
        context.nested = false;
        context.field = field;
        context.ignoreDefault = ignoreDefault;
        valueEncoder.encode(value, context);
        return;
      }

      if (value instanceof CartFragment) {
        // Passes true, so a zero value is skipped even inside a collection where defaults are
        // otherwise kept; enum ordinal 0 below is skipped the same way.
        encodeVarintField(field, ((CartFragment) value).getValue(), true);
        return;
      }

      if (value instanceof Enum) {
        encodeVarintField(field, ((Enum) value).ordinal(), true);
        return;
      }

      encodeLengthDelimited(fallbackEncoder, field, value, ignoreDefault);
    }
  }

  // Should always ignore default
  @Override
  public final DataEncoder encode(FieldDescriptor field, Object value) throws IOException {
    appendValue(field, value, true);
    return this;
  }

  public final void encodeVarintField(FieldDescriptor field, int value, boolean byDefault)
      throws IOException {
    if (!byDefault || value != 0) {
      Protobuf protobuf =
          (Protobuf) field.getAnnotation(Protobuf.class);
      if (protobuf != null) {
        this.writeVarint32(((ProductCardHolder) protobuf).tag << 3);
        this.writeVarint32(value);
      } else {
        throw new EncodingException("Field has no @Protobuf config");
      }
    }
  }

  public final void encodeLengthDelimited(
      ObjectEncoder objectEncoder, FieldDescriptor field, Object value, boolean ignoreDefault)
      throws IOException {
    // First pass only counts the encoded bytes to write the length prefix.
    ByteCountingStream counter = new ByteCountingStream(1);
    counter.count = 0L;
    long size;

    try {
      OutputStream previousOutput = this.output;
      // The finally restores the real stream even when the encoder throws, so the writer never
      // stays pointed at the counter.
      this.output = counter;

      try {
        objectEncoder.encode(value, this);
      } finally {
        this.output = previousOutput;
      }

      size = counter.count;
    } catch (Throwable failure) {
      try {
        counter.close();
      } catch (Throwable closeFailure) {
        failure.addSuppressed(closeFailure);
      }

      throw failure;
    }

    counter.close();

    // An empty nested message is dropped only when ignoring defaults.
    if (ignoreDefault && size == 0L) {
      return;
    }

    this.writeVarint32(getFieldNumber(field) << 3 | 2);
    this.writeVarint64(size);
    // This second call writes the real bytes; each nesting level doubles the work, so a value
    // three levels deep is encoded 2^3 = 8 times.
    objectEncoder.encode(value, this);
  }

  /**
   * Emits seven bits per byte, lowest group first, setting 128 on every byte but the last: 300
   * gives 0xAC then 0x02, and the unsigned shift makes a negative int such as -1 end after five
   * bytes.
   */
  public final void writeVarint32(int value) throws IOException {
    int lowBits;
    while (true) {
      lowBits = value & 127;
      if ((value & -128) == 0L) {
        break;
      }
      output.write(lowBits | 128);
      value >>>= 7;
    }
    output.write(lowBits);
  }

  /**
   * Same scheme over 64 bits, so -1 takes ten bytes.
   */
  public final void writeVarint64(long value) throws IOException {
    int lowBits;
    while (true) {
      lowBits = (int) value & 127;
      if ((value & -128L) == 0L) {
        break;
      }
      output.write(lowBits | 128);
      value >>>= 7;
    }
    output.write(lowBits);
  }
}
