/*
 * Singleton handler that casts the object to PrequestMessage and hands its MessageBase payload,
 * with the "prequest" descriptor, to the second argument cast to lm2.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements ErrorHandler2 {

    public final static PrequestEncoder INSTANCE = new PrequestEncoder();
    public final static a71 DESCRIPTOR = a71.c("prequest");

    @Override
    public final void handle(Object obj, Object ignored) throws IOException {
        PrequestMessage message = (PrequestMessage) obj;
        lm2 context = (lm2) ignored;
        PayloadValue payload = ((MessageBase) message).payload;
        context.a(DESCRIPTOR, payload);
    }
}
