/*
 * Sends LifecycleRegistry2 events through senders built lazily from one SenderFactory. The JSON
 * sender is built only when the destination lists the json encoding, and the proto sender always.
 * send chooses a sender by config.format and sets the priority from the event's level.
 */
package unnamed;

import android.content.Context;

public final class EncodedTransport implements TransportSink {
    public final TransportConfig config;
    public LazyValue jsonSender;
    public final LazyValue protoSender;

    public EncodedTransport(Context context, TransportConfig transportConfig) {
        this.config = transportConfig;
        DestinationConfig encoding = DestinationConfig.INSTANCE;
        // LoggerSource must be initialized with the context before getInstance is used.
        LoggerSource.initialize(context);
        SenderFactory provider = LoggerSource.getInstance().newFactory(encoding);
        if (DestinationConfig.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            this.jsonSender = new LazyValue(new TransportFactorySupplier(provider, 2));
        }
        this.protoSender = new LazyValue(new TransportFactorySupplier(provider, 3));
    }

    // Format 0 goes through the JSON sender when it is available, any other format through the proto sender.
    @Override
    public final void send(LifecycleRegistry2 lifecycleRegistry2) {
        int i = this.config.format;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        // Level 0 goes at VERY_LOW priority and any other level at DEFAULT; the payload is encoded
        // with the format number.
        if (i != 0) {
            ((EventSender) this.protoSender.get()).send(lifecycleRegistry2.level != 0 ? new TransportEvent(lifecycleRegistry2.encode(i), defaultPriority, null) : new TransportEvent(lifecycleRegistry2.encode(i), lowPriority, null));
            return;
        }
        LazyValue sender = this.jsonSender;
        // With no JSON sender, format 0 events are not sent.
        if (sender != null) {
            ((EventSender) sender.get()).send(lifecycleRegistry2.level != 0 ? new TransportEvent(lifecycleRegistry2.encode(i), defaultPriority, null) : new TransportEvent(lifecycleRegistry2.encode(i), lowPriority, null));
        }
    }
}
