/*
 * Immutable record of one logged event, filled from a seven-slot VariantHolder in this order:
 * timestamp, request info, client info, log source code, event code, sequence number, retry count.
 */
package dispatch.stubs;

import app.holder.VariantHolder;

public final class LogEventData
{

    public LogEventData(VariantHolder tuple)
    {
        // Each cast throws ClassCastException if its slot holds another type, and a null slot
        // leaves its field null.
        timestamp = (Long)tuple.first;
        requestInfo = (RequestInfo)tuple.second;
        clientInfo = (ClientInfo)tuple.third;
        logSourceCode = (Integer)tuple.fourth;
        eventCode = (Integer)tuple.fifth;
        sequenceNumber = (Integer)tuple.sixth;
        retryCount = (Integer)tuple.seventh;
    }

    public final Long timestamp;
    public final RequestInfo requestInfo;
    public final ClientInfo clientInfo;
    public final Integer logSourceCode;
    public final Integer eventCode;
    public final Integer sequenceNumber;
    public final Integer retryCount;
}
