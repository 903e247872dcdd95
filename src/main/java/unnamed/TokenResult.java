/*
 * Immutable value holding a token, its expiration timestamp and an int response code, with value
 * equality, a matching hash and a readable string. A responseCode of 0 counts as absent: it equals
 * only another 0 and hashes to 0, while other codes are compared and hashed through Strings
 * helpers.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final int responseCode;

    public TokenResult(long expirationTimestamp, int responseCode, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            String otherToken;
            if (obj instanceof TokenResult) {
                TokenResult tokenResult = (TokenResult) obj;
                otherToken = tokenResult.token;
                String ownToken = this.token;
                // Tokens are compared null-safely and timestamps exactly, both before the code is
                // checked.
                if ((ownToken == null ? otherToken == null : ownToken.equals(otherToken)) && this.expirationTimestamp == tokenResult.expirationTimestamp) {
                    int otherCode = tokenResult.responseCode;
                    int code = this.responseCode;
                    if (code == 0) {
                        if (otherCode == 0) {
                            return true;
                        }
                    } else if (Strings.codeEquals(code, otherCode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // The hash mixes each field with the multiplier 1000003: first the token hash, then the
        // long timestamp folded to an int by xoring its two halves, then the code hash.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long timestamp = this.expirationTimestamp;
        return (((hashCode ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003) ^ (this.responseCode != 0 ? Strings.codeHash(this.responseCode) : 0));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TokenResult{token=");
        stringBuilder.append(this.token);
        stringBuilder.append(", tokenExpirationTimestamp=");
        stringBuilder.append(this.expirationTimestamp);
        stringBuilder.append(", responseCode=");
        String str;
        switch (this.responseCode) {
            case 1:
                str = "OK";
                break;
            case 2:
                str = "BAD_CONFIG";
                break;
            case 3:
                str = "AUTH_ERROR";
                break;
            // Codes other than 1, 2 and 3, including 0, print as the word null.
            default:
                str = "null";
                break;
        }
        stringBuilder.append(str);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
