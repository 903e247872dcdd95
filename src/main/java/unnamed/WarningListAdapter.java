/*
 * RecyclerView adapter that shows either cart warning banners (mode 0) or order rows (any other
 * mode). The mode is fixed by the constructor, not chosen per item. onCreateViewHolder inflates
 * the matching layout and verifies each required child view. onBindViewHolder fills that layout
 * from items cast to ProductWarningItem or Order. getItemId hashes item fields into an id. items
 * must be assigned, with elements matching the mode, before the list counts, binds or asks for
 * ids.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import app.core.UrlBuilder;
import androidx.viewbinding.ViewBindings;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;
import com.obnerix.android.json_objects.ProductWarningItem;

import java.util.List;

public final class WarningListAdapter extends RecyclerView.Adapter {

  /**
   * Left null by the constructor, so getItemCount throws NullPointerException until it is set.
   */
  public List items;
  public final int viewType;

  public WarningListAdapter(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Switches on the adapter's own mode and ignores the viewType argument, so every row in one
    // adapter uses the same layout.
    switch (this.viewType) {
      case 0: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.template_cart_warning_info, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Holds the id being looked up, so the exception names the first child that is missing.
        int missingId = R.id.cart_warning_title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.cart_warning_title);
        if (title != null) {
          missingId = R.id.cart_warning_wrapper;
          CardView wrapper = (CardView) ViewBindings.findChildViewById(view, R.id.cart_warning_wrapper);
          if (wrapper != null) {
            return new BindingViewHolder(new CartWarningInfoBinding(root, title, wrapper, 26, false));
          }
        }
        // Reached when either required child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      default: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.template_cart_warning, parent, false);
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        // ViewBindings are checked in layout order, and missingId advances before each lookup.
        int missingId = R.id.drugstore_title;
        TextView drugstoreTitle = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_title);
        if (drugstoreTitle != null) {
          missingId = R.id.expiration_date;
          TextView expirationDate = (TextView) ViewBindings.findChildViewById(view, R.id.expiration_date);
          if (expirationDate != null) {
            missingId = R.id.product_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.product_divider);
            if (divider != null) {
              missingId = R.id.product_image;
              AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.product_image);
              if (productImage != null) {
                missingId = R.id.product_title;
                TextView productTitle = (TextView) ViewBindings.findChildViewById(view, R.id.product_title);
                if (productTitle != null) {
                  // Reached only when all five children exist.
                  return new LayoutViewHolder(
                      new CartWarningBinding(root, drugstoreTitle, expirationDate, divider, productImage, productTitle));
                }
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (viewType) {
          case 0:
              BindingViewHolder mappingBindedHolder = (BindingViewHolder) holder;
              ProductWarningItem productWarningItem = (ProductWarningItem) items.get(position);
              ((TextView) mappingBindedHolder.binding.title).setText(productWarningItem.getTitle());

              try {
                  ((CardView) mappingBindedHolder.binding.wrapper).setCardBackgroundColor(Color.parseColor(productWarningItem.getBackgroundColor()));
              } catch (Exception error) {
                  Log.i("AppError", productWarningItem.getBackgroundColor() + " is not a color");
                  // So it is set back to white, the card's default on the app's light theme.
                  ((CardView) mappingBindedHolder.binding.wrapper).setCardBackgroundColor(Color.WHITE);
              }

              break;
          default:
              LayoutViewHolder cartPaymentStatusLayoutViewHolder = (LayoutViewHolder) holder;
              Order order = (Order) items.get(position);

              ((TextView) cartPaymentStatusLayoutViewHolder.binding.drugstoreTitle).setText(AppUtils.capitalizeFirst(order.customerName));
              ((TextView) cartPaymentStatusLayoutViewHolder.binding.expirationDate).setText(order.region);
              ((TextView) cartPaymentStatusLayoutViewHolder.binding.productTitle).setText(order.pickupPoint);

              // Loads whatever order.shopName holds into the product image, center-cropped and
              // with dontAnimate turning off Glide's transition.
              com.bumptech.glide.Glide.with(cartPaymentStatusLayoutViewHolder.itemView.getContext())
                  .load(order.shopName)
                  .centerCrop()
                  .dontAnimate()
                  .into((AppCompatImageView) cartPaymentStatusLayoutViewHolder.binding.productImage);

              break;
      }
  }

  @Override
  public final int getItemCount() {
    // Both modes count the same list.
    switch (viewType) {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public final long getItemId(int position) {
    // The seed is multiplied by 31 and each character added, with long overflow wrapping silently.
    // For "ab", the result is seed*961 + 97*31 + 98.
    long result = 1125899906842597L;

    switch (viewType) {
      case 0:
        ProductWarningItem productWarningItem = (ProductWarningItem) items.get(position);
        String combined = productWarningItem.getTitle() + "|" + productWarningItem.getBackgroundColor();

        for (int i = 0; i < combined.length(); i++) {
          result = result * 31 + combined.charAt(i);
        }

        // -1 is RecyclerView.NO_ID, so a hash that lands there is replaced by 0.
        return result != -1 ? result : 0;
      default:
        Order myOrder = (Order) items.get(position);
        String note = myOrder.note;
        // A null note is replaced by "" instead of being appended as "null". A null note and an
        // empty note therefore give the same id.
        String combinedString = UrlBuilder.concat(
            new StringBuilder().append(myOrder.orderId).append("|").append(myOrder.userId).append("|")
                .append(myOrder.totalPrice).append("|").append(note == null ? "" : note),
            "|", myOrder.house);

        // Same 31-multiplier hash over the order's fields, starting from the same seed.
        for (int i = 0; i < combinedString.length(); i++) {
          result = result * 31 + combinedString.charAt(i);
        }

        return result != -1 ? result : 0;
    }
  }
}
