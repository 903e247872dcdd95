/*
 * Handles a tap on a cart row in one of two ways fixed at construction: mode 0 opens the product
 * screen for the row's order, and mode 1 asks the server for the product again and hands the reply
 * to the cart fragment. The two constructors differ only in argument order, and that order is what
 * selects the mode. In mode 1 the click shows the main activity's loading state if the host is
 * that activity. It then builds a GET URL from the order, the stored location, the device token
 * and the saved street, and queues the request on the fragment's request queue.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.cart.dialog.ActionCallback;
import app.catalog.CartFragment4;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.view.View;

import com.obnerix.android.MainActivity;

public final class CartItemClickListener implements View.OnClickListener {
  /**
   * 0 opens the product; any other value takes the reload path in onClick.
   */
  public final int mode;
  public final Order item;
  public final CartListAdapter host;

  public CartItemClickListener(Order order, CartListAdapter listAdapter) {
    this.mode = 0;
    this.item = order;
    this.host = listAdapter;
  }

  public CartItemClickListener(CartListAdapter cartListAdapter, Order order) {
    this.mode = 1;
    this.host = cartListAdapter;
    this.item = order;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    Order order2 = this.item;
    CartListAdapter cartListAdapter = this.host;

    switch (mode) {
      case 0:
        // The order id is passed on as the product id for the product screen.
        String productId = String.valueOf(order2.orderId);
        AppUtilsKt.openProductFragment(productId, new CartFragment4(), null, null, null);
        AppUtilsKt.runFragmentTransaction(cartListAdapter.store, "Open product from cart title", new ActionCallback(10));
        return;
      default:
        // Requests the product again for the current location and drugstore.
        CartFragment4 cartFragment = (CartFragment4) ((CartCallbacks) cartListAdapter.actions.target).holder.fragment;
        String pattern = CartFragment4.promoCode;
        FragmentHostActivity hostActivity = cartFragment.getHostActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
          mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
          mainActivity.showLoading();
        }

        int i2 = order2.orderId;

        // Example: order id 42 and city id 7 give a path ending in 42, followed by location=7 and
        // the token, with groupGift=1 added after it.
        Integer cityId = AppConstants.sortTitleId;
        String tokenId = AppUtilsKt.getTokenId(cartFragment.requireContext());
        String sb2 = UrlBuilder2.join(new StringBuilder("https://api.pharmacy.example/v2/product-with-rare/").append(i2)
            .append("?location=").append(cityId).append("&token="), tokenId, "&groupGift=1");
        Context requireAppContext = cartFragment.requireContext();

        String str = sb2;
        // The street identifier from preferences is added only when a delivery address is set;
        // otherwise the URL goes without it.
        if (AppUtilsKt.hasDeliveryAddress(requireAppContext)) {
          str = UrlBuilder.concat(sb2, "&kladrId=", PrefsHelper.getPreferences(cartFragment.requireContext()).getString("street_kladr_id", null));
        }
        // The drugstore parameter is taken from the order's userId field and is always added last.
        String str2 = str + "&drugstoreId=" + order2.userId;
        ResponseDispatcher successListener = new ResponseDispatcher(cartFragment, 2, order2);

        PromoResponseHandler errorListener = new PromoResponseHandler(cartFragment, 4);

        // Method 0 is a GET in Volley; the reply goes to the success listener together with the
        // order, and failures go to the error listener.
        Request request = new StringRequest(0, str2, successListener, errorListener);

        // A thirty second timeout and zero retries, so a slow reply fails once instead of being
        // sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets every cart request be cancelled together through the queue.
        request.setTag("cart");
        RequestQueue requestQueue = cartFragment.requestQueue;
        // The fragment fills the queue later; a click before that throws instead of sending the
        // request.
        if (requestQueue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("queue");
          throw null;
        }
        requestQueue.add(request);
        return;
    }
  }
}
