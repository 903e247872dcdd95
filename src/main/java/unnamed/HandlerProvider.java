/*
 * Declares factories for a signing handler and a verifying codec, either of which may throw
 * ParseException.
 */
package unnamed;

public interface HandlerProvider {
    SignHandler getSignHandler() throws ParseException;

    MessageCodec getVerifyHandler() throws ParseException;
}
