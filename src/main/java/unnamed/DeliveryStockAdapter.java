/*
 * Shows a drugstore's stock rows in a RecyclerView, each inflated from template_stock_product and
 * bound by CartItemHolder, and puts single rows or whole kits into the local orders database. When
 * errors is non-empty the list collapses to one row bound with null; otherwise there is one row
 * per stockItems entry. Both add paths build Order records, skip ones already stored, insert the
 * rest, and raise AppConstants.cartCount. They then refresh the host MainActivity's cart badge,
 * the row's button and a toast. The static discount fields are shared by every instance and drive
 * updateDiscount's price line.
 */
package unnamed;
import app.product.ProductFragment;


import androidx.viewbinding.ViewBindings;
import app.database.CartDatabase;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class DeliveryStockAdapter extends RecyclerView.Adapter {

   /**
    * Stays null until setLists sets it; the constructor leaves it unset.
    */
   public String label;

   /**
    * One row per entry while errors is empty; the same list object is also held as cartItems.
    */
   public ArrayList stockItems;

   /**
    * Any entry here replaces all rows with a single null-bound row; the same list object is also
    * held as products and items.
    */
   public ArrayList errors;

   /**
    * Only stored, in the constructor and in setLists.
    */
   public ArrayList extras;

   /** The stock rows and the delivery products under the names that the rows (CartItemHolder) read. */
   public ArrayList<CartItem> cartItems;

   public ArrayList<DeliveryProduct> products;

   /** The kit's products, under the name that its add/remove button (ActionClickListener kind 20) reads. */
   public ArrayList<DeliveryProduct> items;

   /** What the creator hands in as the rows' callback (DeliveryResponseHandler, DrugstoresMapFragment, ProductSectionViewHolder: three kinds); the adapter only keeps it. */
   public final Object callback;

   /** The same callback as the rows' gift choice (CartItemClickListener2); every creator's callback is one. */
   public final StockCallback itemListener;

   public final Context context;

   public final FragmentActivity host;

   public static boolean configured;

   /**
    * Quantity at which updateDiscount switches to the discounted price; while null no discount is
    * applied.
    */
   public static Integer maxQuantity;

   /**
    * updateDiscount uses the first of priceFirst, priceSecond and priceThird that is non-null,
    * each with its own formula.
    */
   public static Double priceFirst;

   public static Double priceSecond;

   public static Double priceThird;

   @Override
   public final int getItemCount() {
      // With errors present the count is 1 even if stockItems is empty, matching the single
      // null-bound row in onBindViewHolder.
      return !this.errors.isEmpty() ? 1 : this.stockItems.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CartItemHolder holder2 = (CartItemHolder) holder;
      // The error row is bound with null instead of a stock item; position is ignored in that
      // case.
      if (!this.errors.isEmpty()) {
         holder2.bind(null);
         return;
      }
      CartItem item = (CartItem) this.stockItems.get(position);
      holder2.bind(item);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View root = LayoutInflater.from(this.context).inflate(R.layout.template_stock_product, parent, false);

      // id always holds the view being looked up, so when a lookup fails the exception message
      // below names the first missing view.
      int id = R.id.cart_button;
      Button cartButton = (Button) ViewBindings.findChildViewById(root, R.id.cart_button);
      if (cartButton != null) {
         id = R.id.f1_block;
         CardView cardOne = (CardView) ViewBindings.findChildViewById(root, R.id.f1_block);
         if (cardOne != null) {
            id = R.id.f2_block;
            CardView cardTwo = (CardView) ViewBindings.findChildViewById(root, R.id.f2_block);
            if (cardTwo != null) {
               id = R.id.f3_block;
               CardView cardThree = (CardView) ViewBindings.findChildViewById(root, R.id.f3_block);
               if (cardThree != null) {
                  id = R.id.f4_block;
                  CardView cardFour = (CardView) ViewBindings.findChildViewById(root, R.id.f4_block);
                  if (cardFour != null) {
                     id = R.id.pickup_date;
                     TextView pickupDate = (TextView) ViewBindings.findChildViewById(root, R.id.pickup_date);
                     if (pickupDate != null) {
                        id = R.id.price_wrapper;
                        LinearLayoutCompat priceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.price_wrapper);
                        if (priceWrapper != null) {
                           id = R.id.reserve_count;
                           TextView reserveCount = (TextView) ViewBindings.findChildViewById(root, R.id.reserve_count);
                           if (reserveCount != null) {
                              id = R.id.reserve_hidden;
                              TextView reserveHidden = (TextView) ViewBindings.findChildViewById(root, R.id.reserve_hidden);
                              if (reserveHidden != null) {
                                 id = R.id.stock_expiry;
                                 AppCompatImageView stockExpiry = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.stock_expiry);
                                 if (stockExpiry != null) {
                                    id = R.id.stock_price;
                                    TextView stockPrice = (TextView) ViewBindings.findChildViewById(root, R.id.stock_price);
                                    if (stockPrice != null) {
                                       id = R.id.stock_sale_price;
                                       TextView stockSalePrice = (TextView) ViewBindings.findChildViewById(root, R.id.stock_sale_price);
                                       if (stockSalePrice != null) {

                                          LinearLayoutCompat rootView = (LinearLayoutCompat) root;

                                          id = R.id.wrapper_f_block;
                                          LinearLayoutCompat wrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.wrapper_f_block);
                                          if (wrapper != null) {
                                             CartHolder holder = new CartHolder(rootView, cartButton, cardOne,
                                                   cardTwo, cardThree, cardFour, pickupDate, reserveCount,
                                                   reserveHidden, stockExpiry, stockPrice, stockSalePrice, rootView);
                                             return new CartItemHolder(this, holder);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the required child views is absent from the inflated layout.
      ErrorUtils.throwNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   public final void addBundleToCart(ArrayList variations, CartHolder holder) {
      Context context = this.context;
      // Opens orderDB.db at version 15 on every call.
      CartDatabase orderDB = new CartDatabase(context, "orderDB.db", null, 15);
      int size = variations.size();
      boolean added = false;

      for (int index = 0; index < size; index++) {
         DeliveryProduct item = (DeliveryProduct) variations.get(index);
         String customerName = item.customerName;
         String deliveryAddress = item.deliveryAddress;
         String region = item.region;
         double price = item.totalPrice;
         int count = item.itemCount;
         String aptName = item.apartment;
         String aptEnter = item.entrance;
         String aptFloor = item.floor;
         String aptPhone = item.intercom;
         String shopName = item.shopName;
         // The Order takes urgency as 1 or 0.
         int urgent = item.urgent ? 1 : 0;
         boolean required = item.cancelable;
         String note = item.note;
         String buyout = item.zoneId;
         int buyoutLock;

         // An urgent item whose drugstore the database reports as locked gets an empty floor and
         // buyoutLock 0; every other item gets buyoutLock 1.
         if (urgent == 1 && orderDB.isLocked(item.drugstoreId)) {
            aptFloor = "";
            buyoutLock = 0;
         } else {
            buyoutLock = 1;
         }

         // Null address parts are replaced by "" before the Order is built.
         Order order = new Order(item.orderId, item.drugstoreId, customerName,
             deliveryAddress == null ? "" : deliveryAddress, region,
              price, count, 1, shopName,
              null, "", "",
               "false", aptName == null ? "" : aptName,
              aptEnter == null ? "" : aptEnter, aptFloor == null ? "" : aptFloor,
              aptPhone == null ? "" : aptPhone, urgent, buyoutLock,
               null, null, null,
               null, null, null,
               false, required, note, buyout);

         // Items already found by orderId, drugstoreId, price and 24 are skipped. Each successful
         // insert raises cartCount and records the add, and one success is enough to set added; a
         // failed insert is passed over silently.
         if (CartDatabase.findItemWithDefaults(orderDB, item.orderId, item.drugstoreId, price, 24) == null
                 && orderDB.insert(order, true)) {
            AppConstants.cartCount++;
            AppUtils.recordCartAdd(item.orderId, this.host, context);
            added = true;
         }
      }

      // Feedback is given once for the whole kit; if nothing was inserted, the button and badge
      // stay as they were.
      if (added) {
         this.setButtonColors((Button) holder.addButton, R.color.colorWhite,
               R.color.colorMainTheme, context.getString(R.string.added_label));
         FragmentActivity host = this.host;
         MainActivity activity = null;

         // The badge is only touched when the host activity is a MainActivity; any other host
         // still gets the button change and toast.
         if (host instanceof MainActivity) {
            activity = (MainActivity) host;
         }

         if (activity != null) {
            activity.setCartBadgeCount(AppConstants.cartCount);
         }

         activity = null;
         if (host instanceof MainActivity) {
            activity = (MainActivity) host;
         }

         if (activity != null) {
            activity.showCartBadge();
         }

         Toast.makeText(context, "Комплект добавлен в корзину", Toast.LENGTH_LONG).show();
      }
   }

   public final void addSingleToCart(CartItem item, CartHolder holder, int variant) {
      Context context = this.context;
      CartDatabase cartRepository = new CartDatabase(context, "orderDB.db", null, 15);
      String customerName = item.customerName;
      String deliveryAddress = item.deliveryAddress;
      String region = item.region;
      double totalPrice = item.totalPrice;
      int amount = item.itemCount;
      int productId = item.drugstoreId;
      Integer maxQuantity = item.saleNumber;
      String apartment = item.apartment;
      String entrance = item.entrance;
      String floor = item.floor;
      String intercom = item.intercom;
      String shopName = item.shopName;
      String zoneId = item.zoneId;
      String deliveryPrice = item.deliveryCost;
      // The same locking rule as for kits gives buyoutLock below: 0 only when urgent is 1 and the
      // product is locked.
      int urgent = item.urgent;
      Order order = new Order(item.orderId, productId,
              customerName == null ? "" : customerName,
              deliveryAddress == null ? "" : deliveryAddress, region == null ? "" : region,
              totalPrice, amount, variant,
              deliveryPrice, maxQuantity, apartment == null ? "" : apartment,
              entrance == null ? "" : entrance, "false",
              floor == null ? "" : floor, intercom == null ? "" : intercom,
              shopName == null ? "" : shopName, zoneId == null ? "" : zoneId,
              urgent, urgent == 1 && cartRepository.isLocked(productId) ? 0 : 1,
              null, null, null, null, null, ProductFragment.sphere,
              false, item.cancelable, item.note, item.zoneCode);

        // The duplicate check is keyed on orderId, product, price, "false" and
        // ProductFragment.sphere; when a match exists the method does nothing at all.
        if (cartRepository.findItem(item.orderId, productId, totalPrice, "false",
                ProductFragment.sphere) == null) {
         // A refused insert shows the limit message built from AppConstants.pageSize, and
         // cartCount and the button stay unchanged.
         if (!cartRepository.insert(order, false)) {
            String message = "В корзину можно добавить не более ".concat(AppUtils.formatProductCount(AppConstants.pageSize));
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         }

         AppConstants.cartCount++;
         this.setButtonColors((Button) holder.addButton, R.color.colorWhite, R.color.colorMainTheme, context.getString(R.string.added_label));
         FragmentActivity host = this.host;
         MainActivity activity = null;
         if (host instanceof MainActivity) {
            activity = (MainActivity) host;
         }
         if (activity != null) {
            activity.setCartBadgeCount(AppConstants.cartCount);
         }
         activity = null;
         if (host instanceof MainActivity) {
            activity = (MainActivity) host;
         }
         if (activity != null) {
            activity.showCartBadge();
         }
         AppUtils.recordCartAdd(item.orderId, host, context);
         Toast.makeText(context, "Товар добавлен в корзину", Toast.LENGTH_LONG).show();
      }
   }

   /** setButtonColors under the name that the kit's remove button (ActionClickListener kind 20) calls. */
   public final void setStatusButton(Button button, int backgroundRes, int textColorRes, String text) {
      setButtonColors(button, backgroundRes, textColorRes, text);
   }

   public final void setButtonColors(Button button, int backgroundRes, int textColorRes, String text) {
      Context ctx = this.context;
      // The colour is applied as a background tint rather than a new background drawable.
      ColorStateList tint = ColorStateList.valueOf(ctx.getColor(backgroundRes));
      button.setBackgroundTintList(tint);
      button.setTextColor(ctx.getColor(textColorRes));
      // Passing null text changes only the colours and keeps the current label.
      if (text != null) {
         button.setText(text);
      }
   }

   /**
    * Colours the four stock cards by variant, starting from all divider colour.
    */
   public final void tintCards(CartHolder h, int variant) {
      CardView c1 = (CardView) h.cardOne;
      CardView c2 = (CardView) h.cardTwo;
      CardView c3 = (CardView) h.cardThree;
      CardView c4 = (CardView) h.cardFour;
      Context ctx = this.context;

      c1.setCardBackgroundColor(ctx.getColor(R.color.colorDivider));
      c2.setCardBackgroundColor(ctx.getColor(R.color.colorDivider));
      c3.setCardBackgroundColor(ctx.getColor(R.color.colorDivider));
      c4.setCardBackgroundColor(ctx.getColor(R.color.colorDivider));

      // Example: variant 6 gives all four cards high; 4 gives the first two middle; 2 gives only
      // the first low; 0 or less leaves all four divider.
      if (variant >= 5) {
         c1.setCardBackgroundColor(ctx.getColor(R.color.colorQHigh));
         c2.setCardBackgroundColor(ctx.getColor(R.color.colorQHigh));
         c3.setCardBackgroundColor(ctx.getColor(R.color.colorQHigh));
         c4.setCardBackgroundColor(ctx.getColor(R.color.colorQHigh));
      } else if (variant > 3) {
         c1.setCardBackgroundColor(ctx.getColor(R.color.colorQMiddle));
         c2.setCardBackgroundColor(ctx.getColor(R.color.colorQMiddle));
      } else if (variant >= 1) {
         c1.setCardBackgroundColor(ctx.getColor(R.color.colorQLow));
      }
   }

   public final void updateDiscount(int quantity, double bonus, double price, CartHolder holder) {
      TextView salePrice = (TextView) holder.priceText;
      TextView colorBalance = (TextView) holder.salePriceText;

      // Скидка от количества считается в копейках с отбрасыванием дробной части
      if (priceFirst != null || priceSecond != null || priceThird != null) {
         // The discount needs a non-null maxQuantity and quantity at or above it; otherwise price
         // passes through unchanged.
         if (maxQuantity != null && quantity >= maxQuantity) {
            int discountValue;
            if (priceFirst != null) {
               // Example: priceFirst 250.0, maxQuantity 3: 250/3*100 = 8333.33, cut to 8333, so
               // price becomes 83.33.
               discountValue = (int) (priceFirst / maxQuantity * 100.0d);
            } else if (priceSecond != null) {
               // Example: bonus 100, priceSecond 30, maxQuantity 3: (100 - 10)*100 = 9000, so
               // price becomes 90.0.
               discountValue = (int) ((bonus - priceSecond / maxQuantity) * 100.0d);
            } else {
               // Example: priceThird 0.15, bonus 200: 0.85*200*100 = 17000, so price becomes
               // 170.0.
               discountValue = (int) ((1.0d - priceThird) * bonus * 100.0d);
            }
            price = discountValue / 100.0d;
         }
      }

      Context ctx = this.context;
      // A zero price means no sale price: only priceText is shown, at normal size with no
      // strike-through.
      if (price == 0.0) {
         colorBalance.setVisibility(View.GONE);
         salePrice.setTextSize(15.0f);
         salePrice.setPaintFlags(salePrice.getPaintFlags()
                 & (~Paint.STRIKE_THRU_TEXT_FLAG));
         salePrice.setTextColor(ctx.getColor(R.color.colorTextDark));
      } else {
         // Otherwise salePriceText shows the price in the warning colour, while priceText shrinks,
         // turns pale and is struck through.
         colorBalance.setVisibility(View.VISIBLE);
         // The double is turned into text with String.valueOf before formatting, e.g. 83.33
         // becomes "83.33".
         colorBalance.setText(AppUtils.formatPrice(String.valueOf(price), true));
         salePrice.setTextSize(12.0f);
         salePrice.setTextColor(ctx.getColor(R.color.colorTextPale));
         salePrice.setPaintFlags(salePrice.getPaintFlags()
                 | Paint.STRIKE_THRU_TEXT_FLAG);
         colorBalance.setTextColor(ctx.getColor(R.color.colorWarning));
      }
   }

   public DeliveryStockAdapter(
           ArrayList stockItems,
           ArrayList errors,
           ArrayList extras,
           Object callback,
           Context context,
           FragmentActivity host) {
      this.stockItems = stockItems;
      this.errors = errors;
      this.extras = extras;
      // cartItems is the stockItems list itself, not a copy, and products and items are the errors
      // list itself.
      this.cartItems = stockItems;
      this.products = errors;
      this.items = errors;
      this.callback = callback;
      // The cast runs once here, so a callback that isn't a StockCallback fails at construction.
      this.itemListener = (StockCallback) callback;
      this.context = context;
      this.host = host;
   }

   /**
    * Shows another drugstore's lists (the drugstore chooser's card, DrugstoreAdapter, reuses one
    * adapter per card): its stocks, delivery products and gifts and its gift banner's address.
    */
   public final void setLists(ArrayList stockItems, ArrayList errors, ArrayList extras, String label) {
      // Keeps the aliases pointing at the same new lists as in the constructor; it doesn't notify
      // the RecyclerView itself.
      this.stockItems = stockItems;
      this.errors = errors;
      this.extras = extras;
      this.label = label;
      this.cartItems = stockItems;
      this.products = errors;
      this.items = errors;
   }

   /** The row's price line, as the rows (CartItemHolder) ask for it. */
   public final void updatePriceRange(int quantity, double bonus, double price, CartHolder holder) {
      updateDiscount(quantity, bonus, price, holder);
   }

   /** The row's stock cards, as the rows (CartItemHolder) ask for them. */
   public final void updateStockLabel(CartHolder holder, int variant) {
      tintCards(holder, variant);
   }

   /** Adds one stock row to the cart, as its add button (CartItemClickListener2) asks. */
   public final void addToCart(CartItem item, CartHolder holder, int variant) {
      addSingleToCart(item, holder, variant);
   }
}
