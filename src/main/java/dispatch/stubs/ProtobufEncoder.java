/*
 * Owns the encoder registries and turns a MessageObject into protobuf bytes. encode wraps a fresh
 * byte buffer in a ProtobufDataEncoder that uses these same maps, then runs the ObjectEncoder
 * registered for MessageObject.
 */
package dispatch.stubs;

import config.EncoderConfig;
import encoding.Encoder;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtobufEncoder
    implements EncoderConfig
{
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final EncodingStyle fallbackEncoder;

    public ProtobufEncoder(HashMap objectEncoders, HashMap valueEncoders, EncodingStyle fallbackEncoder)
    {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public EncoderConfig registerEncoder(Class type, ObjectEncoder encoder)
    {
        // Removing any value encoder for the same class leaves a single registration per type.
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    public byte[] encode(MessageObject data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(out, objectEncoders, valueEncoders, fallbackEncoder);
            // If nothing is registered for MessageObject, an unchecked EncodingException
            // propagates, because only IOException is caught.
            Encoder encoder = (ObjectEncoder)objectEncoders.get(MessageObject.class);
            if(encoder != null)
            {
                encoder.encode(data, dataEncoder);
            } else
            {
                throw new EncodingException((new StringBuilder()).append("No encoder for ").append(MessageObject.class).toString());
            }
        }
        catch(IOException e) { }
        // After a caught IOException, the bytes written before the failure are still returned.
        return out.toByteArray();
    }

    public ProtobufEncoder()
    {
        // Starts with empty registries and uses EncodingStyle.FALLBACK for values that nothing
        // else matches.
        objectEncoders = new HashMap();
        valueEncoders = new HashMap();
        fallbackEncoder = EncodingStyle.FALLBACK;
    }
}
