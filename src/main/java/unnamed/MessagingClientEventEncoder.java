/*
 * Provides a single shared encoder that writes an UpdateRequest's event under a field descriptor
 * named messagingClientEvent, tagged with field number 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ErrorHandler2 {
    public static final MessagingClientEventEncoder INSTANCE;
    public static final a71 MESSAGINGCLIENTEVENT_DESCRIPTOR;

    static {
        MessagingClientEventEncoder messagingClientEventEncoder = new MessagingClientEventEncoder();
        INSTANCE = messagingClientEventEncoder;
        // The descriptor's property map ties ProtoField to tag 1 and is frozen before the
        // descriptor is built.
        HashMap map = Strings.mapOf(ProtoField.class, new ProtoTag(1));
        MESSAGINGCLIENTEVENT_DESCRIPTOR = new a71("messagingClientEvent", Strings.freeze(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be an UpdateRequest and the context an lm2; anything else throws
        // ClassCastException.
        UpdateRequest updateRequest = (UpdateRequest) value;
        ((lm2) context).a(MESSAGINGCLIENTEVENT_DESCRIPTOR, updateRequest.event);
    }
}
