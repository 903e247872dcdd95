/*
 * Handles the answers to the cart screens' network requests and their notification-permission
 * results, for one of two fragments. Each constructor sets exactly one of cart and bookingMain,
 * and every callback first checks bookingMain to pick which fragment it serves. On the cart side,
 * callbackType picks the branch: 0 expects a JSONObject of payment options, and other values
 * expect a String cart listing. Most paths hide the host's loading overlay. Some paths write
 * static state: OrderProcessedFragment.orders and CartBookingAfterAuthFragment.bookingInProgress.
 */
package unnamed;
import unnamed.ActionCallback;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartCallback implements Response.ErrorListener, Response.Listener, androidx.activity.result.ActivityResultCallback {
	/**
	 * Read only when bookingMain is null; onErrorResponse has branches for 1, 2 and any other
	 * value, and onResponse has branches for 0 and any other value.
	 */
	public final int callbackType;
	public final CartBookingAfterAuthFragment cart;

	/**
	 * bookingMain stays null, so all three callbacks take the cart branches.
	 */
	public CartCallback(CartBookingAfterAuthFragment cart, int callbackType) {
		this.callbackType = callbackType;
		this.cart = cart;
		this.bookingMain = null;
	}

	/**
	 * The booking screen's check of Yandex delivery (its answer and error) and its notification
	 * permission result; cart stays null.
	 */
	public final CartBookingMainFragment bookingMain;

	/**
	 * The -1 type is never read, because the non-null bookingMain sends every callback down the
	 * booking branch first.
	 */
	public CartCallback(CartBookingMainFragment bookingMain) {
		this.callbackType = -1;
		this.cart = null;
		this.bookingMain = bookingMain;
	}

	/**
	 * The check's answer: delivery is open when the answer's status is true. The tabs then show
	 * and the saved tab is chosen, which fills the screen with the booking form.
	 */
	public final void onDeliveryChecked(boolean deliveryAvailable) {
		CartBookingMainFragment main = this.bookingMain;
		FragmentActivity host = main.getActivity();
		// A null or non-MainActivity host (for example after detach) just skips hiding the
		// overlay.
		MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
		if (activity != null) {
			activity.hideLoading();
		}
		// The overlay is hidden before this check so it is not left showing when the fragment has
		// already gone.
		if (!main.isAdded()) {
			return;
		}
		main.deliveryAvailable = deliveryAvailable;
		main.updateTabVisibility(AppUtils.hasDeliveryAddress(main.requireContext()));
		main.chooseTab();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any failure of the check is treated as delivery being unavailable.
		if (this.bookingMain != null) {
			Log.i("MarketappError", error.toString());
			onDeliveryChecked(false);
			return;
		}
		int type = this.callbackType;
		CartBookingAfterAuthFragment cart = this.cart;
		switch (type) {
			case 1: {
				cart.selectDefaultPayment(false);
				FragmentActivity host = cart.getActivity();
				MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
				if (activity != null) {
					activity.hideLoading();
				}
				Log.i("MarketappError", error.toString());
				return;
			}
			case 2: {
				FragmentActivity host = cart.getActivity();
				MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
				if (activity != null) {
					activity.hideLoading();
				}
				// Resets the static orders list to a new empty list on failure.
				OrderProcessedFragment.orders = new ArrayList<>();
				Log.i("MarketappError", "Request error: " + error);
				if (cart.getActivity() != null) {
					Toast.makeText(cart.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
				}
				return;
			}
			default: {
				FragmentActivity host = cart.getActivity();
				MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
				if (activity != null) {
					activity.hideLoading();
				}
				if (cart.getActivity() != null) {
					Toast.makeText(cart.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
				}
				Log.i("MarketappError", error.toString());
				return;
			}
		}
	}

	@Override
	public void onResponse(Object res) {
		if (this.bookingMain != null) {
			JSONObject answer = (JSONObject) res;
			// When the fragment is detached, the default handler is skipped and onDeliveryChecked
			// still runs, hiding the overlay and then returning. A missing "status" reads as
			// false.
			if (!this.bookingMain.isAdded() || !AppUtils.handleApiResponseDefaults(this.bookingMain.requireActivity(), answer, 0, this.bookingMain.isAdded(), 16)) {
				onDeliveryChecked(answer.optBoolean("status"));
			}
			return;
		}
		int i = this.callbackType;
		CartBookingAfterAuthFragment cart = this.cart;
		switch (i) {
			case 0: {
				JSONObject obj = (JSONObject) res;
				try {
					// A true result means the default handler dealt with the answer, so payment is
					// not set up and the overlay is not hidden here.
					if (!AppUtils.handleApiResponseDefaults(cart.requireActivity(), obj, 0, cart.isAdded(), 16)) {
						boolean onlinePay;
						// A saved delivery address selects the key: with an address and
						// "onlinePayDelivery" 1, online pay is on; a missing key counts as 0, so
						// off.
						if (AppUtils.hasDeliveryAddress(cart.getContext()) ? obj.optInt("onlinePayDelivery", 0) == 1 : obj.optInt("onlinePayPickup", 0) == 1) {
							onlinePay = true;
						} else {
							onlinePay = false;
						}
						if (onlinePay) {
							// 0 is View.VISIBLE; this branch never hides the view.
							cart.binding.onlinePayView.setVisibility(0);
						}
						cart.selectDefaultPayment(onlinePay);
						FragmentActivity host = cart.getActivity();
						MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
						if (activity != null) {
							activity.hideLoading();
						}
					}
				} catch (Exception e) {
					// Any exception, including requireActivity on a detached fragment, falls back
					// to no online payment.
					cart.selectDefaultPayment(false);
					FragmentActivity host = cart.getActivity();
					MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
					if (activity != null) {
						activity.hideLoading();
					}
					Log.i("MarketappError", e.toString());
				}
				return;
			}
			default: {
				String result = (String) res;
				try {
					FragmentActivity host = cart.getActivity();
					MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
					if (activity != null) {
						// Hidden first so the overlay clears even when the default handler takes
						// over the answer.
						activity.hideLoading();
					}
					if (!AppUtils.handleApiResponseDefaults(cart.requireActivity(), result, 1, cart.isAdded(), 16)) {
						JSONArray jArr = new JSONArray(result);
						// An empty listing shows the error but processing goes on.
						if (jArr.length() == 0) {
							cart.showEmptyCartError();
						}
						Context context = cart.getContext();
						FragmentActivity syncHost = cart.getActivity();
						ArrayList synchronizedCart = AppUtils.filterActiveOrders(AppUtils.syncOrderCart(jArr, context,
								syncHost instanceof MainActivity ? (MainActivity) syncHost : null, null, true));
						// Second check: the server returned items but none survived the sync and
						// active-order filter.
						if (synchronizedCart.isEmpty()) {
							cart.showEmptyCartError();
						}
						cart.applyProductsResponse(jArr, synchronizedCart);
						// The order goes out only with kit items, no price change and no booking
						// already running. Otherwise the toast gives the first reason in that
						// order: nothing in stock, then price change, then quantity change.
						if (cart.hasKitItems && !cart.priceChanged && !CartBookingAfterAuthFragment.bookingInProgress) {
							cart.submitOrder(synchronizedCart);
						} else {
							if (!cart.hasKitItems) {
								Toast.makeText(cart.requireContext(), "Товаров нет в наличии. Добавьте хотя бы один товар в корзину", Toast.LENGTH_LONG).show();
							} else if (cart.priceChanged) {
								Toast.makeText(cart.requireContext(), "Изменилась цена одного или нескольких товаров в корзине", Toast.LENGTH_LONG).show();
							} else {
								// Reached only when bookingInProgress was true; it is cleared
								// here.
								CartBookingAfterAuthFragment.bookingInProgress = false;
								Toast.makeText(cart.requireContext(), "Изменилось количество одного или нескольких товаров в корзине", Toast.LENGTH_LONG).show();
							}
							// Every refusal path ends with this transaction.
							AppUtils.runFragmentTransaction(cart.getParentFragmentManager(), "Return to cart after stock change", new ActionCallback(7));
						}
					}
				} catch (Exception e2) {
					FragmentActivity host = cart.getActivity();
					MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
					if (activity != null) {
						activity.hideLoading();
					}
					// The toast needs an attached fragment for its context.
					if (cart.getActivity() != null) {
						Toast.makeText(cart.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
					}
					Log.e("MarketappError", "Request error: " + e2);
				}
				return;
			}
		}
	}

	@Override
	public void onActivityResult(Object granted) {
		if (this.bookingMain != null) {
			// A grant refreshes the push token, tagged with the booking screen's name.
			if (((Boolean) granted).booleanValue()) {
				Log.i("Marketapp", "Разрешение на уведомления получено");
				AppUtils.refreshPushToken(this.bookingMain.requireActivity(), "CartBookingMainFragment", false);
				return;
			}
			Log.i("Marketapp", "Разрешение на уведомления не получено");
			return;
		}
		if (((Boolean) granted).booleanValue()) {
			Log.i("Marketapp", "Разрешение на уведомления получено");
			AppUtils.refreshPushToken(cart.requireActivity(), "CartBookingAfterAuth", false);
			return;
		}
		Log.i("Marketapp", "Разрешение на уведомления не получено");
	}
}
