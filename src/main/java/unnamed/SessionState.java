package unnamed;

import app.catalog.CartFragment4;

/**
 * The cart's promo-code state of the session, dropped when the user's token is cleared or the
 * order table is rebuilt (AppUtils.handleApiResponse, resetOrderDatabase), as
 * app.helpers.AppUtils.handleErrorResponse does after clearToken.
 */
public final class SessionState {
    private SessionState() {
    }

    public static void reset() {
        CartFragment4.promoCode = "";
        CartFragment4.promoOpen = false;
    }
}
