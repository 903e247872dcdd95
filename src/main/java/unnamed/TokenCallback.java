/*
 * Turns a received token into an AuthToken result on the given source, or passes a failure's
 * exception on to it.
 */
package unnamed;

public final class TokenCallback implements TaskListener2 {
    public final TokenValidator decider;
    public final TokenResultSource listener;

    public TokenCallback(TokenValidator decider, TokenResultSource tokenResultSource) {

        this.decider = decider;
        this.listener = tokenResultSource;
    }

    @Override
    public final boolean onTokenReceived(Token token) {
        // Only tokens with status 4 that the decider does not flag for refresh are accepted; all
        // others return false and set nothing.
        if (token.status != 4 || decider.needsRefresh(token)) {
            return false;
        } else {
            String token2 = token.value;
            if (token2 != null) {
                long issuedAt = token.issuedAt;
                long expiresAt = token.expiresAt;
                AuthToken authToken = new AuthToken(issuedAt, expiresAt, token2);
                listener.setResult(authToken);
                return true;
            }
            // A null value raises through Dispatcher.throwNullPointer, and the false after it is
            // reached only if that call returns.
            Dispatcher.throwNullPointer("Null token");
            return false;
        }
    }

    @Override
    public final boolean onFailure(Exception exc) {

        listener.setException(exc);
        return true;
    }
}
