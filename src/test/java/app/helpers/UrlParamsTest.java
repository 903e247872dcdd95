package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UrlBuilder;

/**
 * The rules by which request URLs get their parameters: the guest token while nobody is logged
 * in, kladrId only with a delivery type other than pickup (0), drugstoreId only once one is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlParamsTest {

    private static String cartVerificationUrl(Context context) {
        String url = "https://api.shop.example/v2/cart/verification?token=" + AppUtilsKt.getTokenId(context);
        if (AppUtilsKt.hasDeliveryType(context)) {
            url = UrlBuilder.withParam(url, "&kladrId=").append(AppUtilsKt.getPrefString(context, "street_kladr_id")).toString();
        }
        if (AppUtilsKt.hasDrugstoreId(context)) {
            url = UrlBuilder.withParam(url, "&drugstoreId=").append(AppUtilsKt.getPrefString(context, "drugstore_id")).toString();
        }
        return url;
    }

    @Test
    public void addsTokenKladrAndDrugstoreByTheStoredSettings() {
        Context context = RuntimeEnvironment.getApplication();
        AppUtilsKt.saveDeliveryType(0, context);
        AppUtilsKt.putPrefString(context, "drugstore_id", "");
        assertFalse(AppUtilsKt.isUserLoggedIn(context));
        assertEquals("https://api.shop.example/v2/cart/verification?token=" + AppUtilsKt.GUEST_TOKEN,
                cartVerificationUrl(context));

        AppUtilsKt.putPrefString(context, "tokenId", "abc");
        AppUtilsKt.saveDeliveryType(1, context);
        AppUtilsKt.putPrefString(context, "street_kladr_id", "0200000100000");
        AppUtilsKt.putPrefString(context, "drugstore_id", "42");
        assertTrue(AppUtilsKt.isUserLoggedIn(context));
        assertEquals("https://api.shop.example/v2/cart/verification?token=abc&kladrId=0200000100000&drugstoreId=42",
                cartVerificationUrl(context));
    }

    @Test
    public void anUnsetDeliveryTypeCountsAsDelivery() {
        assertTrue(AppUtilsKt.hasDeliveryType(RuntimeEnvironment.getApplication()));
    }
}
