/*
 * Handles taps on the controls of one cart row, with kind choosing the action. Kinds 0 and 1 only
 * open a confirmation through ClickListener, after setting its shared static title and message.
 * The four count kinds work in the same order. Each starts from the row's weight or a count
 * remembered in CartListAdapter's static fields, then moves it by one. It then checks the result
 * against viewHolder.maxItemsLimit using cartStore.countFor, writes the new weight into the Order
 * objects, saves rebuilt copies to cartStore, updates quantityInput and calls
 * adapter.callbacks.refresh(). Kinds 2 and 3 apply the count to a whole run of urgent rows sharing
 * deliveryCost; kind 4 and the default touch only this row.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.Toast;

/**
 * Every field is final and set in the constructor. onClick therefore changes state only through
 * item, adapter.items, the static fields of CartListAdapter and ClickListener, cartStore and the
 * input view.
 */
public final class CartQuantityListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 gift removal prompt, 1 product removal prompt, 2 group
     * increase, 3 group decrease, 4 single increase, and any other value single decrease.
     */
    public final int kind;
    public final CartViewHolder viewHolder;
    public final CartListAdapter adapter;
    /**
     * Kind 4 and the default branch write the new weight straight into this object. All count
     * branches read userId, weight, itemCount and deliveryCost from it.
     */
    public final Order item;
    /**
     * Index into adapter.items, and the start of each backward scan over urgent rows; those scans
     * stop at -1, so they never read below index 0.
     */
    public final int position;

    public CartQuantityListener(CartListAdapter adapter, Order item, int position, CartViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    /**
     * Same result as the other constructor with the view holder first; both assign all five
     * fields, so either can be used.
     */
    public CartQuantityListener(CartViewHolder viewHolder, CartListAdapter adapter, Order item, int position, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // ask before removing a gift from the cart
                ClickListener.title = "\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435";
                // title and message are static and shared by every prompt, so each branch assigns
                // both right before constructing its ClickListener.
                ClickListener.message = "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u043f\u043e\u0434\u0430\u0440\u043e\u043a \u0438\u0437 \u043a\u043e\u0440\u0437\u0438\u043d\u044b?";
                // Kind 0 hands BufferPool the row's current weight as the count, while kind 1
                // below passes 0.
                new ClickListener(adapter.activity, new BufferPool(adapter, item, viewHolder.cartStore, item.weight, position, viewHolder.quantityInput));
            } break;
            case 1: {
                // ask before removing a product from the cart
                ClickListener.title = "\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435";
                ClickListener.message = "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0442\u043e\u0432\u0430\u0440 \u0438\u0437 \u043a\u043e\u0440\u0437\u0438\u043d\u044b?";
                new ClickListener(adapter.activity, new BufferPool(adapter, item, viewHolder.cartStore, 0, position, viewHolder.quantityInput));
            } break;
            case 2: {
                // increase the count of every urgent item of the same group
                final int itemToDelete = item.userId;

                // Set at the start of every count-changing branch; the two removal prompts leave
                // it untouched.
                CartListAdapter.editing = true;

                boolean active_plus = false;
                // Only a focused field with non-empty text is read, so a number typed but not yet
                // applied is recorded before the button acts on it.
                if (viewHolder.quantityInput.hasFocus() && !String.valueOf(viewHolder.quantityInput.getText()).equals("")) {
                    // Integer.parseInt throws NumberFormatException if the text is not a plain
                    // integer, and that would end the click here.
                    final int plus_delete_text_int = Integer.parseInt(String.valueOf(viewHolder.quantityInput.getText()));
                    // The typed number goes to rememberLastCount after passing through
                    // MathUtil.clamp with bounds 1 and item.itemCount.
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(MathUtil.clamp(plus_delete_text_int, 1, item.itemCount)));
                    active_plus = true;
                }

                int countItem = item.weight;
                // A remembered count replaces item.weight only when lastCountPosition and
                // lastCountItemId match this row and userId and lastCountValue is non-empty.
                if (CartListAdapter.lastCountPosition == position && CartListAdapter.lastCountItemId == itemToDelete && !Intrinsics.areEqual(CartListAdapter.lastCountValue, ""))
                    countItem = Integer.parseInt(CartListAdapter.lastCountValue);

                // groupLimit is the ceiling here. With groupLimit 5 and countItem 5 the toast
                // shows and nothing is added, though active_plus may already be true from the
                // typed-text step.
                if (item.groupLimit > countItem) {
                    active_plus = true;
                    countItem++;
                    // Records item.weight, which still holds the old count at this point. The new
                    // count is recorded in the save loop only if the increment survives the limit
                    // check.
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(item.weight));
                } else {
                    Toast.makeText(adapter.context, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432", Toast.LENGTH_LONG).show();
                }

                // Counts the contiguous urgent rows with the same deliveryCost ending at position.
                // If rows 3, 4 and 5 match and row 2 differs, starting at 5 gives countUrgent 3. A
                // non-urgent row at position gives 0.
                int countUrgent = 0;
                int ind = position;
                while (ind != -1 && Intrinsics.areEqual(adapter.items.get(ind).deliveryCost, item.deliveryCost) && Intrinsics.areEqual(adapter.items.get(ind).urgent, true)) {
                    countUrgent++;
                    ind--;
                }

                if (active_plus) {
                    // Total for this userId as reported by cartStore; it is the base that every
                    // limit check below compares with maxItemsLimit.
                    final int total_items = viewHolder.cartStore.countFor(itemToDelete);
                    // Each urgent row in the run is about to gain one unit, so the run length is
                    // added to the stored total.
                    final int withUrgent = total_items + countUrgent;
                    if (withUrgent > viewHolder.maxItemsLimit) {
                        // If the stored total already sits exactly at the limit, the increase is
                        // dropped altogether.
                        if (total_items == viewHolder.maxItemsLimit) {
                            active_plus = false;
                        } else {
                            final int extra = withUrgent - viewHolder.maxItemsLimit;
                            if (extra > 0) {
                                // Ceiling of extra divided by countUrgent, spreading the overshoot
                                // across the run. With limit 10, total 9 and countUrgent 3, extra
                                // is 2 and need is 1, so a countItem of 4 becomes 3.
                                final int need = extra % countUrgent == 0 ? extra / countUrgent : extra / countUrgent + 1;
                                if (need > 0) {
                                    final int canReduce = countItem - need;
                                    // The trim is applied only while it leaves at least 1;
                                    // otherwise countItem keeps its incremented value.
                                    if (canReduce > 0)
                                        countItem = canReduce;
                                }
                            }
                        }
                        // Shown whenever withUrgent exceeds the limit, whether the increase was
                        // cancelled, trimmed or left as it was.
                        Toast.makeText(adapter.context, viewHolder.limitMessage, Toast.LENGTH_LONG).show();
                    }
                }

                if (active_plus) {
                    int ind1 = position;
                    while (ind1 != -1 && Intrinsics.areEqual(adapter.items.get(ind1).deliveryCost, item.deliveryCost) && Intrinsics.areEqual(adapter.items.get(ind1).urgent, true)) {
                        // The list entry's weight is set before the Order copy is built, so the
                        // saved copy carries the new count. The copy passes null for five of its
                        // fields instead of reusing the list entry.
                        adapter.items.get(ind1).weight = countItem;
                        CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(countItem));
                        viewHolder.cartStore.save(new Order(
                                adapter.items.get(ind1).orderId,
                                adapter.items.get(ind1).userId,
                                adapter.items.get(ind1).customerName,
                                adapter.items.get(ind1).deliveryAddress,
                                adapter.items.get(ind1).region,
                                adapter.items.get(ind1).totalPrice,
                                adapter.items.get(ind1).itemCount,
                                adapter.items.get(ind1).weight,
                                adapter.items.get(ind1).shopName,
                                adapter.items.get(ind1).shopId,
                                adapter.items.get(ind1).city,
                                adapter.items.get(ind1).street,
                                adapter.items.get(ind1).house,
                                adapter.items.get(ind1).apartment,
                                adapter.items.get(ind1).entrance,
                                adapter.items.get(ind1).floor,
                                adapter.items.get(ind1).intercom,
                                adapter.items.get(ind1).quantity,
                                adapter.items.get(ind1).discountPercent,
                                null,
                                null,
                                null,
                                null,
                                null,
                                adapter.items.get(ind1).note,
                                adapter.items.get(ind1).cancelable,
                                adapter.items.get(ind1).refundable,
                                adapter.items.get(ind1).currency,
                                adapter.items.get(ind1).locale
                        ));

                        ind1--;
                    }
                    // The input shows the final count once, after every row in the run has been
                    // saved.
                    viewHolder.quantityInput.setText(String.valueOf(countItem));
                }
                // Runs even when active_plus ended false and nothing was saved.
                adapter.callbacks.refresh();
            } break;
            case 3: {
                // decrease the count of every urgent item of the same group
                final int itemToDelete = item.userId;

                CartListAdapter.editing = true;

                if (viewHolder.quantityInput.hasFocus() && !String.valueOf(viewHolder.quantityInput.getText()).equals("")) {
                    final int minus_delete_text_int = Integer.parseInt(String.valueOf(viewHolder.quantityInput.getText()));
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(MathUtil.clamp(minus_delete_text_int, 1, item.itemCount)));
                }
                // The count is held in an Ref.IntRef so that the same object can be handed to
                // DeleteAllListener below.
                final Ref.IntRef countItem = new Ref.IntRef();
                // Starts from the row weight, replaced below by a matching remembered count as in
                // the increase branch.
                countItem.element = item.weight;
                if (CartListAdapter.lastCountPosition == position && CartListAdapter.lastCountItemId == itemToDelete && !Intrinsics.areEqual(CartListAdapter.lastCountValue, ""))
                    countItem.element = Integer.parseInt(CartListAdapter.lastCountValue);
                int countUrgent = 0;
                int ind = position;
                while (ind != -1 && Intrinsics.areEqual(adapter.items.get(ind).deliveryCost, item.deliveryCost) && Intrinsics.areEqual(adapter.items.get(ind).urgent, true)) {
                    countUrgent++;
                    ind--;
                }
                // Above 1 the count is lowered and saved. At exactly 1 removal of the whole set is
                // offered instead. Below 1 nothing happens.
                if (countItem.element > 1) {
                    final int total_items = viewHolder.cartStore.countFor(itemToDelete);
                    // urgentMinus is the stored total once each urgent row drops one unit; extra
                    // is how far the stored total is over the limit.
                    final int urgentMinus = total_items - countUrgent;
                    final int extra = total_items - viewHolder.maxItemsLimit;
                    // If one unit off each urgent row brings the total within the limit, a plain
                    // decrement is enough.
                    if (urgentMinus <= viewHolder.maxItemsLimit) {
                        countItem.element--;
                    } else if (extra >= countUrgent) {
                        // Ceiling of extra over countUrgent. With limit 10, total 16 and
                        // countUrgent 3, urgentMinus is 13 and extra is 6, so need is 2 and a
                        // count of 5 becomes 3, with the toast.
                        final int need = extra % countUrgent == 0 ? extra / countUrgent : extra / countUrgent + 1;
                        if (need > 0) {
                            final int canReduce = countItem.element - need;
                            // When the cut would leave 0 or less, the count stays unchanged, no
                            // toast appears, and the unchanged value is still recorded and saved
                            // below.
                            if (canReduce > 0) {
                                countItem.element = canReduce;
                                Toast.makeText(adapter.context, viewHolder.limitMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // Over the limit, but by less than the run length, so each row loses just
                        // one unit.
                        countItem.element--;
                    }
                    // Recorded once before the loop, so the remembered value matches what every
                    // row in the run receives.
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(countItem.element));

                    int ind1 = position;
                    while (ind1 != -1 && Intrinsics.areEqual(adapter.items.get(ind1).deliveryCost, item.deliveryCost) && Intrinsics.areEqual(adapter.items.get(ind1).urgent, true)) {
                        // Assigned before the copy is built, so cartStore receives the lowered
                        // count for each row in the run.
                        adapter.items.get(ind1).weight = countItem.element;
                        viewHolder.cartStore.save(new Order(
                                adapter.items.get(ind1).orderId,
                                adapter.items.get(ind1).userId,
                                adapter.items.get(ind1).customerName,
                                adapter.items.get(ind1).deliveryAddress,
                                adapter.items.get(ind1).region,
                                adapter.items.get(ind1).totalPrice,
                                adapter.items.get(ind1).itemCount,
                                adapter.items.get(ind1).weight,
                                adapter.items.get(ind1).shopName,
                                adapter.items.get(ind1).shopId,
                                adapter.items.get(ind1).city,
                                adapter.items.get(ind1).street,
                                adapter.items.get(ind1).house,
                                adapter.items.get(ind1).apartment,
                                adapter.items.get(ind1).entrance,
                                adapter.items.get(ind1).floor,
                                adapter.items.get(ind1).intercom,
                                adapter.items.get(ind1).quantity,
                                adapter.items.get(ind1).discountPercent,
                                null,
                                null,
                                null,
                                null,
                                null,
                                adapter.items.get(ind1).note,
                                adapter.items.get(ind1).cancelable,
                                adapter.items.get(ind1).refundable,
                                adapter.items.get(ind1).currency,
                                adapter.items.get(ind1).locale
                        ));

                        ind1--;
                    }

                    viewHolder.quantityInput.setText(String.valueOf(countItem.element));
                    // In this branch, refresh is called only after an actual change; the prompt
                    // path below does not call it.
                    adapter.callbacks.refresh();
                } else if (countItem.element == 1) {
                    ClickListener.title = "\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435";
                    ClickListener.message = "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u043a\u043e\u043c\u043f\u043b\u0435\u043a\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0438\u0437 \u043a\u043e\u0440\u0437\u0438\u043d\u044b?";
                    // DeleteAllListener receives the same IntRef, holding 1 at this point, plus
                    // position and the deliveryCost that bounded the scans above.
                    new ClickListener(adapter.activity,
                            new DeleteAllListener(adapter, item, viewHolder, countItem, position, item.deliveryCost));
                }
            } break;
            case 4: {
                // increase the count of a single item
                boolean active_plus = false;

                final int itemToDelete = item.userId;

                CartListAdapter.editing = true;
                // Unlike kind 2, active_plus is set from typed text before the stock check, so
                // focused text lets the save run even when the increment itself is refused.
                if (viewHolder.quantityInput.hasFocus() && !String.valueOf(viewHolder.quantityInput.getText()).equals("")) {
                    active_plus = true;
                    final int minus_text_int = Integer.parseInt(String.valueOf(viewHolder.quantityInput.getText()));
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(MathUtil.clamp(minus_text_int, 1, item.itemCount)));
                }

                int countItem = item.weight;
                if (CartListAdapter.lastCountPosition == position && CartListAdapter.lastCountItemId == itemToDelete && !Intrinsics.areEqual(CartListAdapter.lastCountValue, ""))
                    countItem = Integer.parseInt(CartListAdapter.lastCountValue);

                // itemCount is the ceiling here; at or above it the toast shows and the count
                // stays.
                if (item.itemCount > countItem) {
                    active_plus = true;
                    countItem++;
                    // Records the weight before it changes; the incremented count is recorded only
                    // in the save step below.
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(item.weight));
                } else {
                    Toast.makeText(adapter.context, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u0430", Toast.LENGTH_LONG).show();
                }

                if (active_plus) {
                    // Stored total for this userId, compared with the limit after the increment
                    // has been decided.
                    final int deliveryCheck = viewHolder.cartStore.countFor(itemToDelete);
                    // At exactly the limit the increment is cancelled. Above it, the count is
                    // pulled back by the overshoot plus one, unless that would leave 0 or less.
                    if (deliveryCheck >= viewHolder.maxItemsLimit) {
                        if (deliveryCheck != viewHolder.maxItemsLimit) {
                            // With limit 10, a stored total of 12 and countItem 5, over is 3 and
                            // the count becomes 2. With countItem 3 the cut would reach 0, so it
                            // stays 3.
                            final int over = deliveryCheck - viewHolder.maxItemsLimit + 1;
                            if (over > 0 && countItem - over > 0)
                                countItem -= over;
                        } else {
                            active_plus = false;
                        }
                        // The limit toast appears both when the increase is cancelled at the limit
                        // and when it is pulled back above it.
                        Toast.makeText(adapter.context, viewHolder.limitMessage, Toast.LENGTH_LONG).show();
                    }
                }

                if (active_plus) {
                    // Written into item before the copy, so the saved Order and the row agree.
                    item.weight = countItem;
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(countItem));
                    viewHolder.cartStore.save(new Order(
                            item.orderId,
                            item.userId,
                            item.customerName,
                            item.deliveryAddress,
                            item.region,
                            item.totalPrice,
                            item.itemCount,
                            item.weight,
                            item.shopName,
                            item.shopId,
                            item.city,
                            item.street,
                            item.house,
                            item.apartment,
                            item.entrance,
                            item.floor,
                            item.intercom,
                            item.quantity,
                            item.discountPercent,
                            null,
                            null,
                            null,
                            null,
                            null,
                            item.note,
                            item.cancelable,
                            item.refundable,
                            item.currency,
                            item.locale
                    ));
                    viewHolder.quantityInput.setText(String.valueOf(countItem));
                }
                // Called whether or not anything was saved.
                adapter.callbacks.refresh();
            } break;
            default: {
                // decrease the count of a single item
                final int itemToDelete = item.userId;

                CartListAdapter.editing = true;
                if (viewHolder.quantityInput.hasFocus() && !String.valueOf(viewHolder.quantityInput.getText()).equals("")) {
                    final int minus_text_int = Integer.parseInt(String.valueOf(viewHolder.quantityInput.getText()));
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(MathUtil.clamp(minus_text_int, 1, item.itemCount)));
                }

                int countItem = item.weight;
                if (CartListAdapter.lastCountPosition == position && CartListAdapter.lastCountItemId == itemToDelete && !Intrinsics.areEqual(CartListAdapter.lastCountValue, ""))
                    countItem = Integer.parseInt(CartListAdapter.lastCountValue);

                // Above 1 the count is lowered and saved. At 1 removal is offered instead. Below 1
                // the tap does nothing.
                if (countItem > 1) {
                    final int deliveryCheck = viewHolder.cartStore.countFor(itemToDelete);
                    if (deliveryCheck > viewHolder.maxItemsLimit) {
                        int ensure;
                        // Tries to cut the whole overshoot in one step. With limit 10 and total
                        // 13, a count of 4 becomes 1 and the toast shows.
                        if ((ensure = countItem - (deliveryCheck - viewHolder.maxItemsLimit)) > 0) {
                            Toast.makeText(adapter.context, viewHolder.limitMessage, Toast.LENGTH_LONG).show();
                        } else {
                            // If cutting the overshoot would leave 0 or less, only one unit is
                            // removed, and no toast appears. With limit 10 and total 13, a count
                            // of 2 becomes 1.
                            ensure = countItem - 1;
                        }
                        countItem = ensure;
                    } else {
                        countItem--;
                    }
                    // item is updated before the copy, so the saved Order carries the lowered
                    // count.
                    item.weight = countItem;
                    CartListAdapter.rememberLastCount(itemToDelete, position, String.valueOf(countItem));

                    viewHolder.cartStore.save(new Order(
                            item.orderId,
                            item.userId,
                            item.customerName,
                            item.deliveryAddress,
                            item.region,
                            item.totalPrice,
                            item.itemCount,
                            item.weight,
                            item.shopName,
                            item.shopId,
                            item.city,
                            item.street,
                            item.house,
                            item.apartment,
                            item.entrance,
                            item.floor,
                            item.intercom,
                            item.quantity,
                            item.discountPercent,
                            null,
                            null,
                            null,
                            null,
                            null,
                            item.note,
                            item.cancelable,
                            item.refundable,
                            item.currency,
                            item.locale
                    ));

                    viewHolder.quantityInput.setText(String.valueOf(countItem));
                    adapter.callbacks.refresh();
                } else if (countItem == 1) {
                    // At a count of 1, a further decrease asks to remove the row instead, using
                    // the same message text as kind 1.
                    ClickListener.title = "\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435";
                    ClickListener.message = "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0442\u043e\u0432\u0430\u0440 \u0438\u0437 \u043a\u043e\u0440\u0437\u0438\u043d\u044b?";
                    // Unlike kind 1, which passes 0, this passes the current count, which is 1 on
                    // this path.
                    new ClickListener(adapter.activity,
                            new BufferPool(adapter, item, viewHolder.cartStore, countItem, position, viewHolder.quantityInput));
                }
            } break;
        }
    }
}
