/*
 * Writes objects to a stream in protobuf wire format, one field at a time. Each write reads the
 * field's tag from its @Protobuf annotation and emits a varint key, which is the tag shifted left
 * three bits plus a wire type, followed by the payload. encodeInternal chooses the payload form
 * from the value's runtime type and hands message-like values to registered ObjectEncoders, which
 * call back into this instance for their own fields. Nested messages need a length prefix, so
 * encodeNestedMessage encodes each one twice and swaps the shared out field to a counting stream
 * for the first pass.
 */
package dispatch.stubs;
import unnamed.DialogDismissListener;

import com.huawei.hms.adapter.a_2;
import encoding.DataEncoder;
import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import proto.ByteCountingStream;
import proto.ValueEncoderContext;

public final class ProtobufDataEncoder
    implements DataEncoder
{
    /**
     * Converts every CharSequence value to bytes before its length is written.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final EncodingStyle DEFAULT_FALLBACK_MODE;
    /**
     * One context is reused for every ValueEncoder call, and encodeInternal overwrites its nested,
     * field and skipDefault fields before each call.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this, 2);
    /**
     * Current sink for every write method; encodeNestedMessage points it at a byte counter while
     * measuring and then restores it.
     */
    public OutputStream out;
    /**
     * These registries are keyed by exact runtime class and stored as passed in, so the owner's
     * map objects are the ones consulted.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final EncodingStyle fallbackEncoder;

    public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, EncodingStyle fallbackEncoder)
    {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getFieldNumber(FieldDescriptor field)
    {
        Protobuf annotation = (Protobuf)field.getAnnotation(Protobuf.class);
        if(annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufTag)annotation).tag;
        }
    }

    @Override
    public final DataEncoder encodeInt(FieldDescriptor field, int value)
        throws IOException
    {
        // skipDefault is true here, so a zero int writes nothing. A negative int is written from
        // its 32-bit pattern in five bytes: -1 becomes FF FF FF FF 0F.
        encodeVarintField(field, value, true);
        return this;
    }

    @Override
    public final DataEncoder encodeLong(FieldDescriptor field, long value)
        throws IOException
    {
        // Zero is omitted entirely. Any other value, negatives included, gets a wire-type-0 key
        // followed by up to ten varint bytes.
        if(value != 0L)
        {
            Protobuf annotation = (Protobuf)field.getAnnotation(Protobuf.class);
            if(annotation == null)
                throw new EncodingException("Field has no @Protobuf config");
            int tag = ((ProtobufTag)annotation).tag;
            // Wire type 0 leaves the low three bits clear, so tag 2 gives key byte 0x10.
            writeVarint32(tag << 3);
            writeVarint64(value);
        }
        return this;
    }

    /**
     * The order of checks matters. String, Integer, Boolean and the other built-in types match
     * before the registries are searched, so encoders registered for those types are never used.
     * skipDefault decides whether empty and zero values are dropped; null is always dropped.
     */
    public final void encodeInternal(FieldDescriptor field, Object value, boolean skipDefault)
        throws IOException
    {
        if(value == null)
            return;
        if(value instanceof CharSequence)
        {
            CharSequence str = (CharSequence)value;
            if(skipDefault && str.length() == 0)
                return;
            int tag = getFieldNumber(field);
            // Wire type 2 is length-delimited: key, byte count, then the bytes. For example, "hi"
            // in field 3 gives 1A 02 68 69.
            writeVarint32((tag << 3 | 2));
            byte content[] = str.toString().getBytes(UTF_8);
            writeVarint32(content.length);
            out.write(content);
            return;
        }
        if(value instanceof Collection)
        {
            // Each element repeats the same field key and is encoded with skipDefault false, so
            // zero and empty elements are kept. Null elements are still skipped.
            for(Iterator iter = ((Collection)value).iterator(); iter.hasNext(); encodeInternal(field, iter.next(), false)) { }
            return;
        }
        if(value instanceof Map)
        {
            // Each map entry becomes its own length-delimited occurrence of the field, encoded by
            // DEFAULT_FALLBACK_MODE.
            for(Iterator iter = ((Map)value).entrySet().iterator(); iter.hasNext(); encodeNestedMessage(DEFAULT_FALLBACK_MODE, field, (java.util.Map.Entry)iter.next(), false)) { }
            return;
        }
        if(value instanceof Double)
        {
            double val = ((Double)value).doubleValue();
            if(skipDefault && val == 0.0D)
                return;
            int tag = getFieldNumber(field);
            // Wire type 1 is a fixed 64-bit payload of 8 little-endian bytes; wire type 5 in the
            // next branch uses 4 bytes.
            writeVarint32(tag << 3 | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(val).array());
            return;
        }
        if(value instanceof Float)
        {
            float val = ((Float)value).floatValue();
            if(skipDefault && val == 0.0F)
                return;
            int tag = getFieldNumber(field);
            writeVarint32(tag << 3 | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(val).array());
            return;
        }
        if(value instanceof Number)
        {
            // Integer, Long, Short, Byte and any other Number are widened to long. A negative
            // Integer therefore takes ten varint bytes here, against five through encodeInt.
            long val = ((Number)value).longValue();
            if(skipDefault && val == 0L)
                return;
            Protobuf annotation = (Protobuf)field.getAnnotation(Protobuf.class);
            if(annotation == null)
                throw new EncodingException("Field has no @Protobuf config");
            int tag = ((ProtobufTag)annotation).tag;
            writeVarint32(tag << 3);
            writeVarint64(val);
            return;
        }
        if(value instanceof Boolean)
        {
            boolean b = ((Boolean)value).booleanValue();
            // false maps to 0 and is dropped when skipDefault is true; true becomes the key
            // followed by 01.
            encodeVarintField(field, b ? 1 : 0, skipDefault);
            return;
        }
        if(value instanceof byte[])
        {
            byte content[] = (byte[])(byte[])value;
            if(skipDefault && content.length == 0)
                return;
            int tag = getFieldNumber(field);
            // Raw bytes use the same layout as strings, without any charset conversion.
            writeVarint32(tag << 3 | 2);
            writeVarint32(content.length);
            out.write(content);
            return;
        }
        // The lookup uses the exact class, so a subclass of a registered type does not find its
        // parent's encoder.
        ObjectEncoder objEncoder = (ObjectEncoder)objectEncoders.get(value.getClass());
        if(objEncoder != null)
        {
            encodeNestedMessage(objEncoder, field, value, skipDefault);
            return;
        }
        Encoder valEncoder = (ValueEncoder)valueEncoders.get(value.getClass());
        if(valEncoder != null)
        {
            // The shared context is reset before each use so settings from an earlier value do not
            // carry over.
            ValueEncoderContext ctx = valueContext;
            ctx.nested = false;
            ctx.field = field;
            ctx.skipDefault = skipDefault;
            valEncoder.encode(value, ctx);
            return;
        }
        if(value instanceof DialogDismissListener)
        {
            // This branch and the Enum branch always pass skipDefault true, so a zero number or
            // ordinal is dropped even inside a collection.
            int idx = ((DialogDismissListener)value).getNumber();
            encodeVarintField(field, idx, true);
            return;
        }
        if(value instanceof Enum)
        {
            // The value written is the declaration index, so reordering the enum constants changes
            // the bytes.
            int ordinal = ((Enum)value).ordinal();
            encodeVarintField(field, ordinal, true);
            return;
        } else
        {
            encodeNestedMessage(fallbackEncoder, field, value, skipDefault);
            return;
        }
    }

    @Override
    public final DataEncoder encodeField(FieldDescriptor field, Object value)
        throws IOException
    {
        // Top-level fields always skip empty and zero values.
        encodeInternal(field, value, true);
        return this;
    }

    /**
     * For example, tag 1 with value 150 gives the bytes 08 96 01.
     */
    public final void encodeVarintField(FieldDescriptor field, int value, boolean skipDefault)
        throws IOException
    {
        if(skipDefault && value == 0)
            return;
        Protobuf annotation = (Protobuf)field.getAnnotation(Protobuf.class);
        if(annotation == null)
            throw new EncodingException("Field has no @Protobuf config");
        int tag = ((ProtobufTag)annotation).tag;
        writeVarint32(tag << 3);
        writeVarint32(value);
    }

    /**
     * objEncoder writes the value's fields back through this instance, and they end up as one
     * length-delimited field.
     */
    public final void encodeNestedMessage(ObjectEncoder objEncoder, FieldDescriptor field, Object value, boolean skipDefault)
        throws IOException
    {
        // Encode once into a counting stream to learn the length prefix, then encode for real
        ByteCountingStream counter = new ByteCountingStream(2);
        // The count is reset so the measured length covers only this message's bytes.
        counter.count = 0L;
        long length;
        try
        {
            OutputStream oldOut = out;
            out = counter;
            try
            {
                objEncoder.encode(value, this);
            }
            finally
            {
                // Restoring out in a finally block keeps a failed measuring pass from sending
                // later writes to the counter.
                out = oldOut;
            }
            length = counter.count;
        }
        catch(Throwable error)
        {
            try
            {
                counter.close();
            }
            catch(Throwable closeError)
            {
                try
                {
                    // The close failure is attached to the first error through reflection, and the
                    // first error is rethrown. If the reflective call fails, the close error is
                    // dropped.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                }
                catch(Exception ignored) { }
            }
            throw error;
        }
        counter.close();
        // An empty message measures zero bytes and, with skipDefault, is left out entirely, key
        // included.
        if(skipDefault && length == 0L)
            return;
        writeVarint32(getFieldNumber(field) << 3 | 2);
        writeVarint64(length);
        // The second pass must produce exactly the bytes counted in the first, so objEncoder has
        // to be deterministic. Each nesting level doubles the work, so the innermost of n nested
        // messages is encoded 2^n times.
        objEncoder.encode(value, this);
    }

    // Writes the value as a base-128 varint
    public final void writeVarint32(int value)
        throws IOException
    {
        // Writes seven bits per byte, lowest first, and sets the high bit while more bytes follow;
        // 300 gives AC 02. The unsigned shift brings negative values to zero, so the output is at
        // most five bytes.
        while((value & ~0x7F) != 0)
        {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7F);
    }

    // Writes the value as a base-128 varint
    public final void writeVarint64(long value)
        throws IOException
    {
        // Same scheme over 64 bits; any negative long has bit 63 set and always takes ten bytes.
        while((~0x7FL & value) != 0L)
        {
            out.write((int)value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write((int)value & 0x7F);
    }

    static 
    {
        // The key and value descriptors are built from a_2.n and a_2.o results, with ProtobufTag 1
        // for key and ProtobufTag 2 for value.
        HashMap enumAppNumber = a_2.n(Protobuf.class, new ProtobufTag(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", a_2.o(enumAppNumber));
        enumAppNumber = a_2.n(Protobuf.class, new ProtobufTag(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", a_2.o(enumAppNumber));
        DEFAULT_FALLBACK_MODE = EncodingStyle.DEFAULT;
    }
}
