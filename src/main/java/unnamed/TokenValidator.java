package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");

    public TokenValidator(JobKey context) {
    }

    // True when the token is missing or expires within the next hour.
    public final boolean needsRefresh(Token token) {
        return TextUtils.isEmpty(token.accessToken) || token.issuedAt + token.expiresIn < (System.currentTimeMillis() / 1000) + 3600;
    }
}
