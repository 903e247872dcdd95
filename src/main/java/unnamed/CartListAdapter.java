/*
 * Adapts a list of Order objects for a RecyclerView cart, choosing between a full cart row and a
 * compact controls row by each order's discountPercent. onCreateViewHolder builds the holder for a
 * view type, and onBindViewHolder fills it from the order at that position. Because holders are
 * recycled, binding first resets every view it may change. coerceCount, applyQuantity and
 * applyQuantityToGroup clamp a quantity and write it to a CartDatabase; the latter two then call
 * the host's onItemsChanged. The static fields carry the last typed count and the editing flag
 * across every adapter instance, and listsChanged lets the host compare new data with the current
 * lists before replacing them.
 */
package unnamed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.CartItemBinding;
import app.cart.ClickListener2;
import app.cart.QuantityClickListener;


import app.helpers.AppUtilsKt;
import app.database.CartDatabase;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CartListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images, resolve colors and show toasts.
     */
    public final Context context;
    /**
     * Supplies the input method service that hideKeyboard uses.
     */
    public final FragmentActivity activity;
    public final FragmentManager store;
    public final CartCallbacks callbacks;

    /**
     * Backing list of the rows. getItemCount, binding and the grouping checks all read it by
     * position, so every element must be an Order.
     */
    public ArrayList items;
    /**
     * Compared by listsChanged alongside items; the adapter binds nothing from it.
     */
    public ArrayList extraItems;
    public final ue5 actions;

    /**
     * Keeps the given lists themselves rather than copies, so later edits the caller makes to them
     * are what getItemCount and onBindViewHolder see next.
     */
    public CartListAdapter(
            ArrayList items,
            ArrayList initialWarnings,
            ue5 mobileUrlWrapper,
            Context context,
            FragmentActivity activity,
            FragmentManager store,
            CartCallbacks callbacks
    ) {
        this.items = items;
        this.extraItems = initialWarnings;
        this.actions = mobileUrlWrapper;
        this.context = context;
        this.activity = activity;
        this.store = store;
        this.callbacks = callbacks;
    }

    /**
     * Holds the last count typed into a row's field, together with that row's position and id.
     * rememberLastCount sets all three together and restoreLastCount reads them. Being static,
     * they are shared by every adapter instance, and an empty value means nothing is remembered.
     */
    public static String lastCountValue = "";
    public static int lastCountPosition = -1;
    public static int lastCountItemId = -1;

    /**
     * Static like the count fields above; hideKeyboard resets it to false.
     */
    public static boolean editing = false;

    // quantities of the items last seen by listsChanged
    public List prevItems = mz0.a;

    /**
     * Folds the characters into a 64-bit polynomial hash from a fixed odd seed; the multiplication
     * by 31 wraps silently on overflow. A result of -1 is turned into 0 because RecyclerView
     * reserves -1 as NO_ID, so getItemId can never return it. For "a" the loop gives 31 ×
     * 1125899906842597 + 97 = 34902897112120604.
     */
    public static long stringHash(String str) {
        long h = 1125899906842597L;
        for (int i = 0; i < str.length(); i++) {
            h = 31 * h + str.charAt(i);
        }
        return h == -1L ? 0L : h;
    }

    /**
     * Builds the row key from six fields joined with "|", where a null note becomes empty and a
     * null house prints as "null", then hashes that text with stringHash. Order 7 of user 3,
     * priced 12.5, with no note, house "false" and discountPercent 1, hashes "7|3|12.5||false|1".
     * Two orders that differ only in fields outside these six get the same key.
     */
    public static long itemKey(Order order) {
        int orderId = order.orderId;
        int userId = order.userId;
        double totalPrice = order.totalPrice;
        String note = order.note != null ? order.note : "";
        String house = order.house;
        int discount = order.discountPercent;
        return stringHash(orderId + "|" + userId + "|" + totalPrice + "|" + note + "|" + house + "|" + discount);
    }

    /**
     * Returns the key of the order at position i. When the lookup yields null, the id is hashed
     * from the position instead, such as "missing|4" for position 4, so it still differs from one
     * position to the next.
     */
    @Override
    public final long getItemId(int i) {
        Order item = (Order) gc0.w(i, items);
        if (item != null) {
            return itemKey(item);
        }
        return stringHash("missing|" + i);
    }

    /**
     * Rows whose order has discountPercent 2 use view type 2, the controls layout; every other
     * row, and a position with no order, uses type 1. onCreateViewHolder and onBindViewHolder
     * switch on the same two values.
     */
    @Override
    public final int getItemViewType(int i) {
        Order item = (Order) gc0.w(i, items);
        if (item != null && item.discountPercent == 2) {
            return 2;
        }
        return 1;
    }

    /**
     * Compares two order lists position by position. Lists of different sizes differ at once. At
     * each index the itemKey must match, then about forty further fields, with strings and boxed
     * values compared through null-safe equality and primitives by ==. The same orders in a
     * different order count as different lists.
     */
    public static boolean sameItems(ArrayList a, ArrayList b) {
        if (a.size() != b.size()) return false;
        IntRangeBase indices = new IntRangeImpl(0, a.size() - 1, 1);
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            vu1 iter = indices.iterator();

            while (iter.c) {

                int idx = iter.nextInt();
                Order itemA = (Order) a.get(idx);
                Order itemB = (Order) b.get(idx);
                if (itemKey(itemA) == itemKey(itemB)
                        && Intrinsics.areEqual(itemA.customerName, itemB.customerName)
                        && Intrinsics.areEqual(itemA.deliveryAddress, itemB.deliveryAddress)
                        && Intrinsics.areEqual(itemA.region, itemB.region)
                        && itemA.itemCount == itemB.itemCount
                        && itemA.weight == itemB.weight
                        && itemA.active == itemB.active
                        && Intrinsics.areEqual(itemA.shopName, itemB.shopName)
                        && Intrinsics.areEqual(itemA.parcelType, itemB.parcelType)
                        && Intrinsics.areEqual(itemA.recipient, itemB.recipient)
                        && Intrinsics.areEqual(itemA.discountAmount, itemB.discountAmount)
                        && Intrinsics.areEqual(itemA.apartment, itemB.apartment)
                        && Intrinsics.areEqual(itemA.entrance, itemB.entrance)
                        && Intrinsics.areEqual(itemA.floor, itemB.floor)
                        && Intrinsics.areEqual(itemA.intercom, itemB.intercom)
                        && itemA.quantity == itemB.quantity
                        && Intrinsics.areEqual(itemA.deliveryCost, itemB.deliveryCost)
                        && Intrinsics.areEqual(itemA.urgent, itemB.urgent)
                        && Intrinsics.areEqual(itemA.latitude, itemB.latitude)
                        && Intrinsics.areEqual(itemA.longitude, itemB.longitude)
                        && Intrinsics.areEqual(itemA.zoneId, itemB.zoneId)
                        && itemA.cancelable == itemB.cancelable
                        && itemA.refundable == itemB.refundable
                        && Intrinsics.areEqual(itemA.currency, itemB.currency)
                        && Intrinsics.areEqual(itemA.locale, itemB.locale)
                        && Intrinsics.areEqual(itemA.paymentMethod, itemB.paymentMethod)
                        && Intrinsics.areEqual(itemA.items, itemB.items)
                        && Intrinsics.areEqual(itemA.pickupPoint, itemB.pickupPoint)
                        && Intrinsics.areEqual(itemA.createdAt, itemB.createdAt)
                        && Intrinsics.areEqual(itemA.updatedAt, itemB.updatedAt)
                        && Intrinsics.areEqual(itemA.warehouseId, itemB.warehouseId)
                        && Intrinsics.areEqual(itemA.comment, itemB.comment)
                        && Intrinsics.areEqual(itemA.phone, itemB.phone)
                        && Intrinsics.areEqual(itemA.email, itemB.email)
                        && itemA.paid == itemB.paid
                        && Intrinsics.areEqual(itemA.trackingCode, itemB.trackingCode)
                        && Intrinsics.areEqual(itemA.radius, itemB.radius)
                ) {
                    continue;
                }
                // A single differing field at any index makes the whole lists unequal, without
                // looking at later positions.
                return false;
            }
        }
        return true;
    }

    /**
     * Reports whether the host's new data differs from what the adapter holds. The weights of
     * newItems are checked against prevItems first, then items against newItems and extraItems
     * against newExtraItems through sameItems, stopping at the first difference found. Call it
     * before assigning the new lists to items and extraItems; after that assignment both sides
     * would be the same lists.
     */
    public final boolean listsChanged(ArrayList newItems, ArrayList newExtraItems) {
        List prev = this.prevItems;
        // Collects each new order's weight, boxed, in list order, so prevItems must hold boxed
        // integers in that same order for the equality check to pass.
        ArrayList newCounts = new ArrayList(ic0.j(newItems, 10));
        for (Object o : newItems) {
            newCounts.add(Integer.valueOf(((Order) o).weight));
        }

        return !Intrinsics.areEqual(prev, newCounts)
                || !sameItems(this.items, newItems)
                || !sameItems(this.extraItems, newExtraItems);
    }

    /**
     * Stores a typed count with its row position and id so that restoreLastCount can put it back
     * after the row is rebound. restoreLastCount compares the id with an order's userId, so
     * callers pass that value here.
     */
    public static void rememberLastCount(int itemId, int position, String value) {
        lastCountValue = value;
        lastCountPosition = position;
        lastCountItemId = itemId;
    }

    /**
     * Fills only an empty count field. A non-empty remembered value that belongs to the same
     * position and userId is restored; otherwise the order's weight is shown. After
     * rememberLastCount(42, 3, "5"), an empty field at position 3 for userId 42 gets "5", while an
     * empty field at position 4 gets its weight. Any exception is caught and logged.
     */
    public static void restoreLastCount(AppCompatEditText etCount, Order item, int position) {
        try {
            if (String.valueOf(etCount.getText()).equals("")) {
                if (!Intrinsics.areEqual(lastCountValue, "") && lastCountPosition == position && lastCountItemId == item.userId) {
                    etCount.setText(lastCountValue);
                } else {
                    etCount.setText(String.valueOf(item.weight));
                }
            }
        } catch (Exception e) {
            Log.i("ShopAppError", "Не удалось восстановить lastCountValue");
        }
    }

    /**
     * Clamps value into 1..maxItems, or to at least 1 when maxItems is null, and returns the
     * result. A maxItems below 1 throws IllegalArgumentException. Examples: 0 gives 1; 7 with
     * maximum 5 gives 5 plus a toast; 5 with maximum 5 gives 5 with no toast; 9 with no maximum
     * gives 9.
     */
    public final int coerceCount(int value, Integer maxItems, String msg) {
        Integer minItems = 1;
        Integer coerced = null;

        if (maxItems != null) {
            if (minItems > maxItems) {
                throw new IllegalArgumentException(
                        "Cannot coerce value to an empty range: maximum " + maxItems
                                + " is less than minimum " + minItems + "."
                );
            }
            if (value <= minItems) {
                coerced = minItems;
            } else {
                coerced = value;
                if (value >= maxItems) {
                    coerced = maxItems;
                }
            }
        } else if (value <= minItems) {
            coerced = minItems;
        } else {
            coerced = value;
            if (maxItems != null && value >= maxItems) {
                coerced = maxItems;
            }
        }

        int result = coerced.intValue();

        // This tests the original value, not the clamped one, so the long toast with msg appears
        // exactly when clamping lowered the value. Raising a value up to 1 stays silent.
        if (maxItems != null && value > maxItems) {
            Toast.makeText(this.context, msg, 1).show();
        }

        return result;
    }

    /**
     * Finds the first position whose order matches item on orderId, userId, totalPrice, note and
     * house: the fields of itemKey without discountPercent. A null note counts as empty on both
     * sides, house uses null-safe equality and totalPrice is compared as an exact double. Returns
     * -1 when no row matches.
     */
    public final int indexOfItem(Order item) {
        int i = 0;
        for (Object obj : items) {
            Order o = (Order) obj;
            String itemNote = "";
            String oNote = "";
            if (o.orderId == item.orderId && o.userId == item.userId && o.totalPrice == item.totalPrice && (o.note != null ? o.note : itemNote).equals(item.note != null ? item.note : oNote) && Intrinsics.areEqual(o.house, item.house)) return i;
            i++;
        }
        return -1;
    }

    /**
     * Calls onProceed with itemId only when items is empty or every order has discountPercent 2.
     * As soon as one order of another kind is found, it redraws all rows and returns without
     * calling back. With rows of types 2, 2, 1, the third row stops the loop and onProceed is
     * never reached.
     */
    public final void proceed(int itemId) {
        if (!items.isEmpty()) {
            for (Object o : items) {
                if (((Order) o).discountPercent != 2) {
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        callbacks.onProceed(itemId);
    }

    /**
     * Takes focus away from the count field, closes the soft keyboard, then clears the editing
     * flag.
     */
    public final void hideKeyboard(AppCompatEditText editText) {
        ViewParent parent = editText.getParent();
        // Climbs the parents until it reaches the row root with id cart_list_item_root. If the
        // chain runs out first, parent ends as something that is not a View.
        while (parent instanceof View && ((View) parent).getId() != R.id.cart_list_item_root) {
            parent = ((View) parent).getParent();
        }
        // Focus moves to the row root when the root accepts it, which takes it from the field. If
        // the root refuses, since requestFocus returns false, or was not found, the field drops
        // focus itself.
        if (!(parent instanceof View) || !((View) parent).requestFocus()) {
            editText.clearFocus();
        }

        // A detached field has no window token. In that case the keyboard call is skipped, but
        // editing is still reset.
        IBinder iBinder = editText.getWindowToken();
        if (iBinder != null) {
            Object o = this.activity.getSystemService("input_method");
            ((InputMethodManager) o).hideSoftInputFromWindow(iBinder, 0);
        }
        editing = false;
    }

    /**
     * Sets the order's weight in place, so the adapter's own list shows the new value at once. It
     * then writes a new Order built from it, with the new quantity in the weight slot and null for
     * five constructor arguments. The database update runs before onItemsChanged, so a host that
     * reloads on that call reads the stored value.
     */
    public final void applyQuantity(Order order, int quantity, CartDatabase store) {
        order.weight = quantity;
        Order updated = new Order(
                order.orderId, order.userId, order.customerName, order.deliveryAddress, order.region,
                order.totalPrice, order.itemCount, quantity, order.shopName, order.shopId,
                order.city, order.street, order.house, order.apartment, order.entrance,
                order.floor, order.intercom, order.quantity, order.discountPercent,
                null, null, null, null, null, order.note, order.cancelable,
                order.refundable, order.currency, order.locale
        );
        store.update(updated);
        callbacks.onItemsChanged();
    }

    // walks backwards over the preceding items of the same group and sets their quantity
    public final void applyQuantityToGroup(ArrayList list, Order order, int startIndex, int quantity, CartDatabase store) {
        // The walk starts at startIndex itself and moves down while each row is urgent and shares
        // the order's deliveryCost. It stops at index -1 or at the first row that breaks the run.
        // For rows 0 to 3 where only rows 1 to 3 are urgent with the same cost, a start of 3
        // updates rows 3, 2 and 1. startIndex must be a valid index of list.
        Integer deliveryCost = order.deliveryCost;
        int idx = startIndex;
        while (idx != -1 && Intrinsics.areEqual(((Order) list.get(idx)).deliveryCost, deliveryCost)
                && Intrinsics.areEqual(((Order) list.get(idx)).urgent, Boolean.TRUE)) {
            ((Order) list.get(idx)).weight = quantity;
            Order updated = new Order(
                    ((Order) list.get(idx)).orderId, ((Order) list.get(idx)).userId, ((Order) list.get(idx)).customerName,
                    ((Order) list.get(idx)).deliveryAddress, ((Order) list.get(idx)).region,
                    ((Order) list.get(idx)).totalPrice, ((Order) list.get(idx)).itemCount,
                    ((Order) list.get(idx)).weight, ((Order) list.get(idx)).shopName,
                    ((Order) list.get(idx)).shopId, ((Order) list.get(idx)).city,
                    ((Order) list.get(idx)).street, ((Order) list.get(idx)).house,
                    ((Order) list.get(idx)).apartment, ((Order) list.get(idx)).entrance,
                    ((Order) list.get(idx)).floor, ((Order) list.get(idx)).intercom,
                    ((Order) list.get(idx)).quantity, ((Order) list.get(idx)).discountPercent,
                    null, null, null, null, null, ((Order) list.get(idx)).note,
                    ((Order) list.get(idx)).cancelable, ((Order) list.get(idx)).refundable,
                    ((Order) list.get(idx)).currency, ((Order) list.get(idx)).locale
            );
            // Each row is written separately, so a run of three rows makes three database updates.
            store.update(updated);
            idx--;
        }
        // Called once after the loop, even when the starting row did not match and nothing was
        // written.
        callbacks.onItemsChanged();
    }

    /**
     * Only items produces rows; extraItems adds none.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 2 gets the controls template and its holder; every other type falls through to
        // the full cart row below.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.template_recepture_controls, viewGroup, false);
            ComponentRuntime binding = ComponentRuntime.bindRecepture(view);
            return new ReceptureControlsHolder(this, binding);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.template_cart_list_item, viewGroup, false);
        // i always holds the id being looked up, so when a lookup returns null the code drops out
        // of the nesting with i naming the missing child.
        int i = R.id.btn_delete;
        AppCompatImageView btnDelete = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_delete);
        if (btnDelete != null) {
            i = R.id.btn_minus;
            AppCompatImageView btnMinus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_minus);
            if (btnMinus != null) {
                i = R.id.btn_plus;
                AppCompatImageView btnPlus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_plus);
                if (btnPlus != null) {
                    i = R.id.cart_gift_add;
                    Button cartGiftAdd = (Button) ViewBindings.findChildViewById(view, R.id.cart_gift_add);
                    if (cartGiftAdd != null) {
                        i = R.id.cart_item_address;
                        TextView cartItemAddress = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_address);
                        if (cartItemAddress != null) {
                            i = R.id.cart_item_block;
                            LinearLayoutCompat cartItemBlock = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cart_item_block);
                            if (cartItemBlock != null) {
                                i = R.id.cart_item_checkbox;
                                AppCompatImageView cartItemCheckbox = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_item_checkbox);
                                if (cartItemCheckbox != null) {
                                    i = R.id.cart_item_count;
                                    AppCompatEditText cartItemCount = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.cart_item_count);
                                    if (cartItemCount != null) {
                                        i = R.id.cart_item_divider;
                                        View cartItemDivider = ViewBindings.findChildViewById(view, R.id.cart_item_divider);
                                        if (cartItemDivider != null) {
                                            i = R.id.cart_item_firm;
                                            TextView cartItemFirm = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_firm);
                                            if (cartItemFirm != null) {
                                                i = R.id.cart_item_gift_message;
                                                TextView cartItemGiftMessage = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_gift_message);
                                                if (cartItemGiftMessage != null) {
                                                    i = R.id.cart_item_image;
                                                    AppCompatImageView cartItemImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_item_image);
                                                    if (cartItemImage != null) {
                                                        i = R.id.cart_item_label;
                                                        TextView cartItemLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_label);
                                                        if (cartItemLabel != null) {
                                                            i = R.id.cart_item_label_kit;
                                                            TextView cartItemLabelKit = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_label_kit);
                                                            if (cartItemLabelKit != null) {
                                                                i = R.id.cart_item_label_wrapper;
                                                                LinearLayoutCompat cartItemLabelWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cart_item_label_wrapper);
                                                                if (cartItemLabelWrapper != null) {
                                                                    i = R.id.cart_item_personal_discount_label;
                                                                    LinearLayoutCompat cartItemDiscountLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cart_item_personal_discount_label);
                                                                    if (cartItemDiscountLabel != null) {
                                                                        i = R.id.cart_item_pickup_date;
                                                                        TextView cartItemPickupDate = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_pickup_date);
                                                                        if (cartItemPickupDate != null) {
                                                                            i = R.id.cart_item_price;
                                                                            TextView cartItemPrice = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_price);
                                                                            if (cartItemPrice != null) {
                                                                                i = R.id.cart_item_radius;
                                                                                TextView cartItemRadius = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_radius);
                                                                                if (cartItemRadius != null) {
                                                                                    i = R.id.cart_item_recepture_header;
                                                                                    View receptureHeader = ViewBindings.findChildViewById(view, R.id.cart_item_recepture_header);
                                                                                    if (receptureHeader != null) {
                                                                                        ComponentRuntime.bindRecepture(receptureHeader);
                                                                                        i = R.id.cart_item_recepture_label;
                                                                                        TextView cartItemReceptureLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_recepture_label);
                                                                                        if (cartItemReceptureLabel != null) {
                                                                                            i = R.id.cart_item_sale_summ;
                                                                                            TextView cartItemSaleSumm = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_sale_summ);
                                                                                            if (cartItemSaleSumm != null) {
                                                                                                i = R.id.cart_item_sphere;
                                                                                                TextView cartItemSphere = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_sphere);
                                                                                                if (cartItemSphere != null) {
                                                                                                    i = R.id.cart_item_summ;
                                                                                                    TextView cartItemSumm = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_summ);
                                                                                                    if (cartItemSumm != null) {
                                                                                                        i = R.id.cart_item_summ_wrapper;
                                                                                                        LinearLayoutCompat cartItemSummWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cart_item_summ_wrapper);
                                                                                                        if (cartItemSummWrapper != null) {
                                                                                                            i = R.id.cart_item_title;
                                                                                                            TextView cartItemTitle = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_title);
                                                                                                            if (cartItemTitle != null) {
                                                                                                                i = R.id.cart_item_wrapper;
                                                                                                                // This child is only checked for presence; the
                                                                                                                // binding does not receive it.
                                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cart_item_wrapper) != null) {
                                                                                                                    // The inflated root itself is the LinearLayoutCompat
                                                                                                                    // the binding takes. It is passed twice: as the root
                                                                                                                    // and again in a later slot.
                                                                                                                    LinearLayoutCompat cartItemRoot = (LinearLayoutCompat) view;
                                                                                                                    i = R.id.cart_warning_list;
                                                                                                                    RecyclerView cartWarningList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cart_warning_list);
                                                                                                                    if (cartWarningList != null) {
                                                                                                                        i = R.id.present_status;
                                                                                                                        LinearLayoutCompat presentStatus = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.present_status);
                                                                                                                        if (presentStatus != null) {
                                                                                                                            CartItemBinding binding = new CartItemBinding(cartItemRoot,
                                                                                                                                    btnDelete, btnMinus, btnPlus, cartGiftAdd, cartItemAddress, cartItemBlock,
                                                                                                                                    cartItemCheckbox, cartItemCount, cartItemDivider, cartItemFirm,
                                                                                                                                    cartItemGiftMessage, cartItemImage, cartItemLabel, cartItemLabelKit,
                                                                                                                                    cartItemLabelWrapper, cartItemDiscountLabel, cartItemPickupDate,
                                                                                                                                    cartItemPrice, cartItemRadius, cartItemReceptureLabel,
                                                                                                                                    cartItemSaleSumm, cartItemSphere, cartItemSumm, cartItemSummWrapper,
                                                                                                                                    cartItemTitle, cartItemRoot, cartWarningList, presentStatus
                                                                                                                            );
                                                                                                                            return new CartViewHolder(this, binding);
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
                }
            }
        }
        // Reached only when some required child was missing. The resource name of i goes into the
        // message passed to l63.k, and null is returned instead of a holder.
        String missingId = view.getResources().getResourceName(i);
        l63.k("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // When the lookup for position i yields null, nothing is bound and the holder keeps what
        // it showed before.
        Order item = (Order) gc0.w(i, this.items);
        if (item != null) {
            ArrayList internalItems = item.items;
            // shopName is loaded below as the row image URL, and house serves as a string flag
            // that is compared with "true".
            String imageUrl = item.shopName;
            String title = item.house;

            // Controls rows set their title and subtitle only when the shared AppConstants values
            // are non-empty, so a blank value keeps the layout's own text. Their two buttons get
            // ClickListener3 in modes 0 and 1.
            if (holder.viewType == 2) {
                ReceptureControlsHolder rch = (ReceptureControlsHolder) holder;
                CartListAdapter cartListAdapter = rch.owner;
                String recepturetitle = AppConstants.receptureTitle;
                if (recepturetitle != null && !recepturetitle.equals(""))
                    rch.titleView.setText(AppConstants.receptureTitle);
                String recepturesubtitle = AppConstants.receptureSubtitle;
                if (recepturesubtitle != null && !recepturesubtitle.equals(""))
                    rch.subtitleView.setText(AppConstants.receptureSubtitle);

                rch.firstButton.setOnClickListener(new ClickListener3(cartListAdapter, 0));
                rch.secondButton.setOnClickListener(new ClickListener3(cartListAdapter, 1));
                return;
            }

            // From here on a full cart row is bound. Its views are read from the holder once and
            // then set in stages, and later stages override earlier ones.
            CartViewHolder cartViewHolder = (CartViewHolder) holder;
            WarningListAdapter adapter = cartViewHolder.itemsAdapter;
            CartListAdapter owner = cartViewHolder.adapter;
            View view = cartViewHolder.actionLayout;
            TextView discountView = cartViewHolder.discountView;
            View cartPickupDate = cartViewHolder.checkoutLayout;
            View view3 = cartViewHolder.rootLayout;
            TextView titleView = cartViewHolder.titleView;
            View view4 = cartViewHolder.footerLayout;
            View view5 = cartViewHolder.divider;
            TextView priceSummLabel = cartViewHolder.priceView;
            int total = this.items.size();
            TextView countView = cartViewHolder.counterView;
            AppCompatImageView appCompatImageView = cartViewHolder.removeIcon;
            TextView totalView = cartViewHolder.totalView;
            TextView couponView = cartViewHolder.couponView;
            TextView taxView = cartViewHolder.taxView;
            TextView deleteLabel = cartViewHolder.deliveryView;
            Button button = cartViewHolder.checkoutButton;
            View view2 = cartViewHolder.thumbIcon;
            View minusIcon = cartViewHolder.minusIcon;
            AppCompatEditText countView2 = cartViewHolder.quantityInput;
            View plusIcon = cartViewHolder.plusIcon;
            TextView urgentLabel = cartViewHolder.oldPriceView;
            TextView deliveryCostLabel = cartViewHolder.unitPriceView;
            TextView updateLabel = cartViewHolder.createdView;
            // Tints and colors are reset from the holder's stored values on every bind. The
            // colored-label steps below change them per order, and a recycled holder would
            // otherwise keep the previous order's colors.
            ColorStateList parseColor = cartViewHolder.oldPriceTint;
            urgentLabel.setBackgroundTintList(parseColor);
            ColorStateList colorStateList = cartViewHolder.unitPriceTint;
            deliveryCostLabel.setTextColor(colorStateList);
            deliveryCostLabel.setBackgroundTintList(cartViewHolder.priceTint);
            updateLabel.setTextColor(cartViewHolder.summaryTint);
            updateLabel.setBackgroundTintList(cartViewHolder.totalTint);

            // The title shows customerName with its first character capitalised through
            // AppUtilsKt.
            String titleFirst = AppUtilsKt.capitalizeFirst(item.customerName);
            titleView.setText(titleFirst);

            // Sets the baseline for every bind: full opacity, the main texts shown and the nested
            // list hidden. The steps below only switch on what this order needs.
            view3.setAlpha(1.0f);
            cartPickupDate.setVisibility(0);
            priceSummLabel.setVisibility(0);
            TextView view6 = cartViewHolder.emptyView;
            view6.setVisibility(0);
            View view7 = cartViewHolder.itemsList;
            view7.setVisibility(8);
            Context context = owner.context;

            // The last row's divider becomes INVISIBLE (4) rather than GONE, so the row keeps the
            // divider's space.
            boolean hideDivider = (i == owner.items.size() - 1);
            view5.setVisibility(hideDivider ? 4 : 0);
            plusIcon.setVisibility(0);
            minusIcon.setVisibility(0);
            countView2.setVisibility(0);

            // The quantity controls start visible, while the thumb, paid text, button and optional
            // labels start hidden.
            view2.setVisibility(8);
            countView.setVisibility(8);
            button.setVisibility(8);
            deleteLabel.setVisibility(8);

            taxView.setVisibility(8);
            couponView.setVisibility(8);

            TextView taxLabel = taxView;
            cartViewHolder.wrapper.setText(item.deliveryAddress);
            priceSummLabel.setText(item.region);

            // The count field shows weight, which is also the quantity multiplied into the totals
            // below.
            countView2.setText(String.valueOf(item.weight));

            Boolean urgent = item.urgent;
            double totalPrice = item.totalPrice;
            Double perUnitDiscount;
            double effectivePrice;

            // The unit price is latitude only when urgent is TRUE and latitude is non-null; in
            // every other case it is totalPrice. The assignment inside the condition runs only
            // when the urgent test does not short-circuit the expression.
            if (!Intrinsics.areEqual(urgent, Boolean.TRUE) || (perUnitDiscount = item.latitude) == null) {
                effectivePrice = totalPrice;
            } else {
                effectivePrice = perUnitDiscount;
            }
            // The total is weight times that unit price; it is scaled by 100, passed through q86.a
            // and divided by 100 before formatting. With weight 3 and a unit price of 20.0, the
            // value before scaling is 60.0.
            double totalValue = item.weight * effectivePrice;
            String totalStr = String.valueOf(q86.a(totalValue * 100.0) / 100.0);
            totalView.setText(AppUtilsKt.formatPrice(totalStr, true));

            // A per-unit discounted price is picked in priority order: longitude for urgent orders
            // when it is non-zero, else discountAmount when it is non-zero, else parcelType when
            // it parses to a non-zero number. A non-urgent order with no discountAmount and
            // parcelType "150" gets 150.0, while "0" or unparsable text leaves it null.
            Double perUnitSum = null;
            if (Intrinsics.areEqual(item.urgent, Boolean.TRUE) && item.longitude != null && !Intrinsics.areEqual(item.longitude, 0.0)) {
                perUnitSum = item.longitude;

            } else if (item.discountAmount != null && !Intrinsics.areEqual(item.discountAmount, 0.0)) {
                perUnitSum = item.discountAmount;

            } else {
                Number p = NumberParser.parseOrNull(item.parcelType);
                boolean isNonZero = false;
                if (p != null) {
                    isNonZero = p.doubleValue() != 0.0;
                }
                if (isNonZero) {
                    perUnitSum = Double.parseDouble(item.parcelType);
                }
            }

            // With a discounted price, the discount view shows that price times weight, and the
            // per-unit text shows the discounted price with the per-piece suffix. For a discount
            // of 150.0 and weight 2, the product is 300.0 before scaling.
            if (perUnitSum != null) {
                discountView.setVisibility(0);
                double sumUnit = perUnitSum;
                double sumDiscount = sumUnit * item.weight;
                String sumStr = String.valueOf(q86.a(sumDiscount * 100.0) / 100.0);
                discountView.setText(AppUtilsKt.formatPrice(sumStr, true));
                String unitStr = String.valueOf(perUnitSum.doubleValue());
                view6.setText(AppUtilsKt.formatPrice(unitStr, true).concat("/шт."));

                totalView.setTextColor(context.getColor(R.color.colorTextPale));
                totalView.setTextSize(12.0f);
                // The original total is shrunk to 12sp, paled and struck through by OR-ing paint
                // flag 16 into its existing flags.
                totalView.setPaintFlags(totalView.getPaintFlags() | 16);

                int colorWarning = R.color.colorWarning;
                discountView.setTextColor(context.getColor(colorWarning));
            } else {
                // Without a discount the discount view is hidden, and the per-unit text shows the
                // plain unit price.
                discountView.setVisibility(8);

                String perUnit = String.valueOf(effectivePrice);
                view6.setText(AppUtilsKt.formatPrice(perUnit, true).concat("/шт."));

                totalView.setTextSize(14.0f);
                totalView.setTextColor(context.getColor(R.color.colorBlack));
                // Replacing the flags with 64, instead of OR-ing, drops the strike-through bit 16
                // that a recycled discounted row may have left.
                totalView.setPaintFlags(64);
            }

            if (i == owner.items.size() - 1) {
                view5.setVisibility(4);
            }

            // When house equals "true", the quantity controls give way to footerLayout and the
            // thumbIcon, which gets a ClickListener in mode 0. Any other value hides footerLayout.
            if (Intrinsics.areEqual(title, "true")) {
                plusIcon.setVisibility(8);
                minusIcon.setVisibility(8);
                plusIcon.setVisibility(8);
                countView2.setVisibility(8);
                view4.setVisibility(0);
                view2.setVisibility(0);
                ClickListener clickListener = new ClickListener(owner, item, i, cartViewHolder, 0);
                view2.setOnClickListener(clickListener);
            } else {
                view4.setVisibility(8);
            }

            // Both the literal text "null" and the empty string count as no label and hide
            // urgentLabel; any other text is shown.
            String comment = item.apartment;
            if (Intrinsics.areEqual(comment, "null") || Intrinsics.areEqual(item.apartment, "")) {
                urgentLabel.setVisibility(8);
            } else {
                urgentLabel.setText(item.apartment);
                urgentLabel.setVisibility(0);
            }

            // When present, entrance is parsed as a color for urgentLabel's background. Text that
            // Color.parseColor rejects throws; the exception is logged, and the tint stays as
            // reset at the start of the bind.
            String rgb = item.entrance;
            if (!Intrinsics.areEqual(rgb, "null") && !Intrinsics.areEqual(item.entrance, "")) {
                try {
                    int color = Color.parseColor(item.entrance);
                    urgentLabel.setBackgroundTintList(ColorStateList.valueOf(color));
                } catch (Exception e) {
                    Log.i("ShopAppError", (item.entrance + " is not a color"));
                }
            }

            // Same present-or-hidden rule as apartment, applied to floor and deliveryCostLabel.
            comment = item.floor;
            if (Intrinsics.areEqual(comment, "null") || Intrinsics.areEqual(item.floor, "")) {
                deliveryCostLabel.setVisibility(8);
            } else {
                deliveryCostLabel.setText(item.floor);
                deliveryCostLabel.setVisibility(0);
            }

            // intercom is parsed twice, once for the text color and once for the background tint.
            // If the first parse fails, neither is changed and the bad value is logged.
            comment = item.intercom;
            if (!Intrinsics.areEqual(comment, "null") && !Intrinsics.areEqual(item.intercom, "")) {
                try {
                    int color = Color.parseColor(item.intercom);
                    deliveryCostLabel.setTextColor(color);

                    int back = Color.parseColor(item.intercom);

                    deliveryCostLabel.setBackgroundTintList(ColorStateList.valueOf(back));

                } catch (Exception e) {
                    Log.i("ShopAppError", (item.intercom + " is not a color"));
                }
            }

            // actionLayout holds the two labels, so it is shown when either apartment or floor has
            // real text and hidden when both are absent.
            if ((!Intrinsics.areEqual(item.apartment, "null") && !Intrinsics.areEqual(item.apartment, "")) || (!Intrinsics.areEqual(item.floor, "null") && !Intrinsics.areEqual(item.floor, ""))) {
                view.setVisibility(0);
            } else {
                view.setVisibility(8);
            }

            // A non-null URL is loaded by Glide without animation. Otherwise any pending Glide
            // request on the view is cleared first, so an earlier load from a recycled holder
            // cannot land in this row later, and then a fixed drawable is set.
            if (imageUrl != null) {
                Glide.with(context).load(imageUrl).dontAnimate().into(appCompatImageView);
            } else {
                RequestManager requests = Glide.with(appCompatImageView);
                requests.clear(appCompatImageView);
                appCompatImageView.setImageResource(2131165380);
            }

            // Entries from the order's items list feed the row's nested WarningListAdapter, which
            // is redrawn in full. An empty list keeps the nested view hidden.
            if (!internalItems.isEmpty()) {
                adapter.items = internalItems;
                adapter.notifyDataSetChanged();
                view7.setVisibility(0);
            } else {
                view7.setVisibility(8);
            }

            // Row-level listeners are attached on every bind so that each holds the current order
            // and position, not those of the holder's previous order.
            appCompatImageView.setOnClickListener(new QuantityClickListener(cartViewHolder, item, owner, 1));
            titleView.setOnClickListener(new ClickListener2(item, owner));
            View thumbView = cartViewHolder.menuView;
            TaggedClickListener menuClickListener = new TaggedClickListener(cartViewHolder, 6, owner);
            thumbView.setOnClickListener(menuClickListener);

            // note is shown after a fixed prefix. A null note, the text "null" and the empty
            // string all hide the label.
            comment = item.note;
            if (comment != null && !comment.equals("null") && !Intrinsics.areEqual(item.note, "")) {
                deleteLabel.setText("Опт. сила " + item.note);
                deleteLabel.setVisibility(0);
            } else {
                deleteLabel.setVisibility(8);
            }

            // radius follows the same rule as note, with its own prefix in taxView.
            comment = item.radius;
            if (comment != null && !comment.equals("null") && !Intrinsics.areEqual(item.radius, "")) {
                String radius = item.radius;
                taxView.setText("Радиус " + radius);
                taxView.setVisibility(0);
            } else {
                taxView.setVisibility(8);
            }

            // Only paid orders get the extra text and button. phone is a template whose "%price%"
            // is filled with email through highlightSubstring, and trackingCode becomes the button
            // text. Each is shown only when its field has real text; unpaid orders keep both
            // hidden from the baseline.
            if (item.paid) {
                comment = item.phone;
                if (comment != null && !comment.equals("null") && !Intrinsics.areEqual(item.phone, "")) {
                    String phoneText = String.valueOf(item.phone);
                    String emailText = String.valueOf(item.email);
                    CharSequence highlighted = AppUtilsKt.highlightSubstring(phoneText, "%price%", emailText, 1, context);
                    countView.setText(highlighted);
                    countView.setVisibility(0);
                }

                comment = item.trackingCode;
                if (comment != null && !comment.equals("null") && !Intrinsics.areEqual(item.trackingCode, "")) {
                    button.setText(item.trackingCode);
                    button.setVisibility(0);
                }

                // The button listener is set for every paid order, even when an empty trackingCode
                // left the button hidden.
                ClickListener2 clickListener2 = new ClickListener2(owner, item);
                button.setOnClickListener(clickListener2);
            }

            // createdAt fills updateLabel under the same "null"-or-empty rule as the other labels.
            comment = item.createdAt;
            if (Intrinsics.areEqual(comment, "null") || Intrinsics.areEqual(item.createdAt, "")) {
                updateLabel.setVisibility(8);
            } else {
                String createdAt = item.createdAt;
                updateLabel.setText(createdAt);
                updateLabel.setVisibility(0);
            }

            comment = item.updatedAt;
            // The text color is updatedAt itself. For an opaque color, the background alpha is 255
            // × 0.15 = 38.25, cast down to 38, so the label sits on a faint wash of the same hue.
            // As with intercom, a failed first parse changes nothing and is logged.
            if (!Intrinsics.areEqual(comment, "null") && !Intrinsics.areEqual(item.updatedAt, "")) {
                try {
                    int colorNumber = Color.parseColor(item.updatedAt);
                    updateLabel.setTextColor(colorNumber);

                    int color = Color.parseColor(item.updatedAt);
                    // background is the same color at 15% of its alpha
                    int alpha = (int) (((double) Color.alpha(color)) * 0.15);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    int backgroundColor = Color.argb(alpha, red, green, blue);
                    updateLabel.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                } catch (Exception e) {
                    Log.i("ShopAppError", (item.updatedAt + " is not a color"));
                }
            }

            // promoLayout follows cancelable directly.
            boolean cancelable = item.cancelable;
            View cancelRgb = cartViewHolder.promoLayout;
            if (cancelable) {
                cancelRgb.setVisibility(0);
            } else {
                cancelRgb.setVisibility(8);
            }

            // paymentMethod becomes the coupon text. One particular currency value gives it the
            // main theme tint, and any other currency, null included, gives the light orange one.
            // A null or empty paymentMethod hides the coupon.
            String cancelPolicy = item.paymentMethod;
            if (cancelPolicy != null && !cancelPolicy.equals("")) {
                String paymentMethod = item.paymentMethod;
                couponView.setText(paymentMethod);
                if (Intrinsics.areEqual(item.currency, "obnerix")) {
                    couponView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                } else {
                    couponView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorOrangeLight)));
                }

                couponView.setVisibility(0);
            } else {
                couponView.setVisibility(8);
            }

            // QtyFocusListener below receives this same object, so it sees the grouped value that
            // the checks here set.
            GroupFlag groupFlag = new GroupFlag();

            // Consecutive urgent orders with equal deliveryCost form a run. A row is grouped when
            // the next row continues its run, and a row whose previous row belongs to its run
            // hides its two labels. For three such rows in a list of three, row 0 is grouped and
            // keeps its labels, row 1 is grouped and loses them, and row 2 is not grouped, loses
            // its labels and carries the run's controls.
            Boolean urgentFlag = item.urgent;
            if (Intrinsics.areEqual(urgentFlag, Boolean.TRUE)) {
                // An urgent first row is grouped only when the next row continues its run.
                if (i == 0) {
                    // In a single-row list, row 0 stays ungrouped.
                    if (total > 1) {
                        Order nextItem = (Order) owner.items.get(1);
                        if (Intrinsics.areEqual(nextItem.urgent, Boolean.TRUE) && Intrinsics.areEqual(nextItem.deliveryCost, item.deliveryCost)) {
                            groupFlag.grouped = true;
                        }
                    }
                } else if (i != total - 1) {
                    // Middle rows check both neighbours. The previous-row check only hides labels
                    // and does not change grouped.
                    Order nextItem = (Order) owner.items.get(i + 1);
                    Order prevItem = (Order) owner.items.get(i - 1);
                    if (Intrinsics.areEqual(nextItem.urgent, Boolean.TRUE) && Intrinsics.areEqual(nextItem.deliveryCost, item.deliveryCost)) {
                        groupFlag.grouped = true;
                    }

                    if (Intrinsics.areEqual(prevItem.urgent, Boolean.TRUE) && Intrinsics.areEqual(prevItem.deliveryCost, item.deliveryCost)) {
                        deliveryCostLabel.setVisibility(8);
                        urgentLabel.setVisibility(8);
                    }
                } else if (!(Intrinsics.areEqual(((Order) owner.items.get(i - 1)).urgent, Boolean.TRUE)
                        && Intrinsics.areEqual(((Order) owner.items.get(i - 1)).deliveryCost, item.deliveryCost))) {
                    // A last row that starts its own run keeps its labels, like a first row.
                } else {
                    // The previous row continues this run, so the labels shown on the run's first
                    // row are not repeated here.
                    deliveryCostLabel.setVisibility(8);
                    urgentLabel.setVisibility(8);
                }
            }

            // Grouped rows drop the pickup and price texts, the per-unit text, the nested list,
            // the footer, the paid text and button, the quantity controls, and the note and radius
            // labels. Their divider becomes INVISIBLE.
            if (groupFlag.grouped) {
                cartPickupDate.setVisibility(8);
                priceSummLabel.setVisibility(8);
                view6.setVisibility(8);
                view7.setVisibility(8);
                view5.setVisibility(4);
                view4.setVisibility(8);
                countView.setVisibility(8);
                button.setVisibility(8);
                plusIcon.setVisibility(8);
                minusIcon.setVisibility(8);
                countView2.setVisibility(8);
                deleteLabel.setVisibility(8);
                taxLabel.setVisibility(8);
            }

            // The ungrouped urgent row, either the last of its run or a lone urgent order, gets
            // ClickListener modes 2 and 3 for plus and minus. Every other row gets modes 4 and 5;
            // grouped rows get them too, but their buttons are hidden above.
            if (!groupFlag.grouped && Intrinsics.areEqual(item.urgent, Boolean.TRUE)) {
                plusIcon.setOnClickListener(new ClickListener(cartViewHolder, owner, item, i, 2));
                minusIcon.setOnClickListener(new ClickListener(cartViewHolder, owner, item, i, 3));
            } else {
                plusIcon.setOnClickListener(new ClickListener(cartViewHolder, owner, item, i, 4));
                minusIcon.setOnClickListener(new ClickListener(cartViewHolder, owner, item, i, 5));
            }

            // The count field's listeners are rebuilt on each bind with this row's order, position
            // and groupFlag.
            countView2.setOnFocusChangeListener(new QtyFocusListener(item, owner, i, cartViewHolder, groupFlag));
            countView2.setOnEditorActionListener(new EditorListener1(owner, cartViewHolder));

            AppCompatImageView badgeIcon = cartViewHolder.badgeIcon;
            // For row 0 this looks up index -1. A null result makes sameGroupAsPrevious false
            // before firstItem.deliveryCost is read.
            Order firstItem = (Order) gc0.w(i - 1, owner.items);
            // the item continues the group of the previous item
            boolean sameGroupAsPrevious = Intrinsics.areEqual(item.urgent, Boolean.TRUE)
                    && (firstItem != null ? Intrinsics.areEqual(firstItem.urgent, Boolean.TRUE) : false)
                    && Intrinsics.areEqual(firstItem.deliveryCost, item.deliveryCost);

            // The selection checkbox appears only on in-stock rows whose house is not "true" and
            // that do not continue a previous row's run, so a run shows it once, on its first row.
            // It is drawn selected when every order from findMatchingItems is active, which
            // includes the case of no matches. Hidden checkboxes also lose their click listener,
            // so a recycled view cannot fire a stale one.
            if (item.weight != 0 && !Intrinsics.areEqual(title, "true") && !sameGroupAsPrevious) {
                Iterable list2 = (Iterable) cartViewHolder.findMatchingItems(item);
                boolean allSelected = true;
                if (!(list2 instanceof Collection) || !((Collection) list2).isEmpty()) {
                    for (Object o : list2) {
                        if (!((Order) o).active) {
                            allSelected = false;
                            break;
                        }
                    }
                }

                badgeIcon.setImageResource(allSelected ? R.drawable.cart_checkbox_selected : R.drawable.cart_checkbox_unselected);
                badgeIcon.setVisibility(0);
                QuantityClickListener quantityClickListener = new QuantityClickListener(cartViewHolder, item, owner, 0);
                badgeIcon.setOnClickListener(quantityClickListener);
            } else {
                badgeIcon.setVisibility(8);
                badgeIcon.setOnClickListener(null);
            }

            // This runs last, so it overrides the grouping and discount styling. An order with
            // weight 0 is dimmed to 60 percent opacity and loses its quantity controls and
            // discount texts. Its total view shows the out-of-stock text, and thumbIcon is shown
            // with ClickListener mode 1. Any other order gets full opacity back.
            if (item.weight == 0) {
                view3.setAlpha(0.6f);
                minusIcon.setVisibility(8);
                plusIcon.setVisibility(8);
                countView2.setVisibility(8);
                view2.setVisibility(0);
                discountView.setVisibility(8);
                view6.setVisibility(8);
                totalView.setTextSize(14.0f);
                totalView.setTextColor(context.getColor(R.color.colorTextMediumDark));
                totalView.setPaintFlags(64);
                totalView.setText("Нет в наличии");
                ClickListener clickListener = new ClickListener(owner, item, i, cartViewHolder, 1);
                view2.setOnClickListener(clickListener);
            } else {
                view3.setAlpha(1.0f);
            }
        }
    }
}
