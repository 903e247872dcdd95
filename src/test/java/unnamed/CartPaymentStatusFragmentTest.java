package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CartBookingFragmentTest.await;
import static unnamed.CartBookingFragmentTest.screen;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.dialog.ModalWebViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;

import server.StubServer;

/** An order paid online opens the payment status screen and the payment page; the status follows the payment. */
@RunWith(RobolectricTestRunner.class)
public class CartPaymentStatusFragmentTest {

    @Test
    public void onlinePaymentShowsStatusAndPaymentPage() throws Exception {
        MainActivity activity = CartBookingFragmentTest.openBooking();
        CartBookingFragment booking = (CartBookingFragment) screen(activity);
        // The server opens online payment for pickup (/v2/order/payment-warning): it is offered, and chosen for a one-pharmacy cart.
        assertEquals(View.VISIBLE, booking.binding.payment3.getVisibility());
        MainHost.tap(booking.binding.submitButton);
        await(() -> screen(activity) instanceof CartPaymentStatusFragment && "Ожидает оплату".equals(CartPaymentStatusFragment.statusText));

        assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof CartPaymentStatusFragment);
        assertTrue(PharmacyListFragmentTest.texts(screen(activity).requireView()).contains("Ожидает оплату"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Web View Dialog"));
        assertTrue(ModalWebViewDialog.defaultUrl.contains("/payment/"));
    }

    @Test
    public void paymentLinkOpensTheOrderWhoseStatusFollowsThePayment() throws Exception {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonObject order = unpaidOrder(server);
        String id = order.get("id").getAsString();
        MainActivity activity = MainHost.start(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://shop.example/checkout/payment-app?orderId=" + id)));
        MainHost.settle(() -> screen(activity) instanceof OrderHistoryFragment
                && activity.findViewById(R.id.order_payment_button).getVisibility() == View.VISIBLE);
        MainHost.tap(activity.findViewById(R.id.order_payment_button));
        MainHost.settle(() -> screen(activity) instanceof CartPaymentStatusFragment && "Ожидает оплату".equals(CartPaymentStatusFragment.statusText)
                && ((CartPaymentStatusFragment) screen(activity)).socket != null && ((CartPaymentStatusFragment) screen(activity)).socket.connected());

        // The payment page's button, as the browser sends it; the server then tells the app's socket.
        HttpURLConnection pay = (HttpURLConnection) new URL(server.url() + "/payment/" + id + "/pay").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        MainHost.settle(() -> "Оплачен".equals(CartPaymentStatusFragment.statusText) && MainHost.answered());

        assertTrue(MainHost.describe(activity), MainHost.texts(screen(activity).requireView()).contains("Оплачен"));
    }

    /** An order placed for online payment at pharmacy 100, not paid yet. */
    private static JsonObject unpaidOrder(StubServer server) {
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        if (!user.has("orders")) user.add("orders", new JsonArray());
        int id = 950 + user.getAsJsonArray("orders").size();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("number", "A-" + id);
        order.addProperty("created", LocalDate.now().toString());
        order.addProperty("status", 1);
        order.addProperty("statusTitle", "Принят");
        order.addProperty("drugstoreId", 100);
        order.addProperty("address", "Уфа, ул. Ленина, 1");
        order.addProperty("total", 91.0);
        order.add("products", new JsonArray());
        order.addProperty("paid", false);
        order.addProperty("payment_url", server.url() + "/payment/" + id);
        user.getAsJsonArray("orders").add(order);
        return order;
    }
}
