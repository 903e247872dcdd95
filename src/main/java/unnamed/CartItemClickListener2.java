/*
 * Handles taps on a cart item's action button and picks between adding and removing by the
 * button's current label. Adding takes one of two paths. If the item has extras or a real label,
 * it goes to the adapter's selection listener. Otherwise the cart limit is checked and the item is
 * added directly, or through a ClickListener wrapping an AddToCartAction when the vendor is
 * "puls". Removing deletes the row through CartDatabase, updates the shared cart counter and the
 * activity's badge, and then resets the button to its add state.
 */
package unnamed;
import app.product.ProductFragment;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


import app.database.CartDatabase;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class CartItemClickListener2 implements View.OnClickListener {
	public final CartItemHolder cartScreen;
	public final DeliveryStockAdapter item;
	public final CartItem itemData;
	public final int itemId;
	public final int position;
	public final double price;

	public CartItemClickListener2(CartItemHolder cartScreen, DeliveryStockAdapter item,
								  CartItem itemData, int itemId, int position, double price) {
		this.cartScreen = cartScreen;
		this.item = item;
		this.itemData = itemData;
		this.itemId = itemId;
		this.position = position;
		this.price = price;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity host = item.host;
		Context context = item.context;
		CartDatabase dbHelper = cartScreen.dbHelper;

		TextView addButton = cartScreen.addButton;
		CartHolder holder = cartScreen.views;

		// The label doubles as the state: "В корзину" takes the add branch, and any other text
		// takes the removal branch.
		if (Intrinsics.areEqual(addButton.getText(), "В корзину")) {

			try {
				String sphere = item.label;
				// A label counts only if it is non-null, not blank and not the literal text
				// "null".
				boolean hasNonEmptySphere = (sphere != null
						&& !StringsKt.isBlank(sphere)
						&& !Intrinsics.areEqual(item.label, "null"));

				if (!item.extras.isEmpty() || hasNonEmptySphere) {
					item.itemListener.onSelect(itemData);
				} else {
					int inCart = dbHelper.countInCart(Integer.parseInt(String.valueOf(itemId)));
					Integer maxQuantity = DeliveryStockAdapter.maxQuantity;
					// The quantity to add comes from the adapter's shared static maxQuantity, and
					// is 1 when that is unset.
					int effectiveMax = (maxQuantity != null) ? maxQuantity : 1;

					// The add is rejected only when it would go past maxItems: with 4 in cart,
					// quantity 1 and maxItems 5, the total of 5 is not greater than 5, so the add
					// proceeds.
					if (inCart + effectiveMax > cartScreen.maxItems) {
						Toast.makeText(context, cartScreen.limitMessage, Toast.LENGTH_LONG).show();
					} else {
						if (Intrinsics.areEqual(itemData.vendor, "puls")) {
							// Title and message reach ClickListener through its static fields,
							// which are set just before it is constructed.
							ClickListener.title = itemData.vendorCode;
							ClickListener.message = itemData.vendorData;

							new ClickListener(host, new AddToCartAction(effectiveMax, item, itemData, holder));
						} else {
							item.addToCart(itemData, holder, effectiveMax);
						}
					}
				}
			} catch (NumberFormatException e) {
				Log.d("demo-client", "error while try parse integer: " + e.getMessage());
			}
		} else {
			String sphere = ProductFragment.sphere;

			boolean isDeleted = dbHelper.removeItem(position, itemId, price, sphere);

			if (isDeleted) {
				// The counter is global across screens; the badge is refreshed from it and hidden
				// once it reaches zero.
				AppConstants.cartCount--;
				Toast.makeText(context, "Товар удален из корзины", Toast.LENGTH_LONG).show();
				MainActivity activity = null;
				if (host instanceof MainActivity) {
					activity = (MainActivity) host;
				}
				if (activity != null) {
					activity.setCartBadgeCount(AppConstants.cartCount);
				}
				if (AppConstants.cartCount == 0) {
					MainActivity mainActivity = null;
					if (host instanceof MainActivity) {
						mainActivity = (MainActivity) host;
					}
					if (mainActivity != null) {
						mainActivity.hideCartBadge();
					}
				}
			} else {
				Toast.makeText(context,
						"Ошибка при удалении товара из корзины",
						Toast.LENGTH_LONG).show();
			}
			// Runs whether or not the removal succeeded, so the button always returns to its add
			// label and colors.
			item.setButtonColors((Button) holder.actionButton, R.color.colorMainTheme,
					R.color.colorWhite, "В корзину");
		}
	}
}
