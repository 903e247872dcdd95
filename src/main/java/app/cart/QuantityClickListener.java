/*
 * Handles the four quantity buttons of a cart row. Action 0 raises a kit, 1 lowers a kit, 2 raises
 * a single item, and any other value lowers a single item. Each branch first folds a number typed
 * in the focused quantity field into the static last-edit state of CartAdapter. It then takes the
 * starting quantity from that state or from the item's count, applies the stock bound and the
 * session limit from SessionManager, and writes the new count to the in-memory list and to the
 * CartDatabase held in holder.stepper. Kit rows are found by walking adapter.items backwards from
 * the row's position, and the promocode is reapplied whenever a count is written.
 */
package app.cart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.database.CartDatabase;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.ProductListing;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class QuantityClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    /**
     * Selects the branch in onClick: 0 kit increase, 1 kit decrease, 2 single increase, and every
     * other value single decrease.
     */
    public final int action;
    public final CartItemHolder holder;
    /**
     * The row's listing. The single-item branches change its count in place. Its limit and hidden
     * values decide which neighbouring rows belong to the same kit.
     */
    public final ProductListing item;
    /**
     * Index of the row in adapter.items. It is the start of the backward kit walk and the row key
     * of the last-edit state.
     */
    public final int position;

    public QuantityClickListener(CartItemHolder holder, CartAdapter adapter, ProductListing item, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        ProductListing item = this.item;
        CartAdapter adapter = this.adapter;
        CartItemHolder holder = this.holder;
        switch (this.action) {
            case 0:
                {
                    // Increase the quantity of a kit: every linked item of the kit gets the same count
                    CartAdapter.keyboardShown = true;
                    AppCompatEditText quantityInput = holder.quantityInput;
                    boolean hasFocus = quantityInput.hasFocus();
                    // item.quantity serves as the group key, both for the last-edit state and for
                    // getDrugstoreQuantity.
                    int productId = item.quantity;
                    boolean updated;
                    // A non-empty focused field means a typed number. It is clamped to
                    // 1..item.sales and recorded as the last edit, so the lookup below reads it
                    // back; for example, 50 typed with sales 12 records "12". A typed value alone
                    // marks the row as updated, so it is written even if the raise below is
                    // refused.
                    if (hasFocus && !String.valueOf(quantityInput.getText()).equals("")) {
                        CartAdapter.rememberLastEdit(adapter, productId, position,
                                String.valueOf(RangesKt.coerceIn(Integer.parseInt(String.valueOf(quantityInput.getText())), 1, item.sales)));
                        updated = true;
                    } else {
                        updated = false;
                    }
                    int quantity;
                    // The remembered value is used only when it belongs to this row and this group
                    // and is non-empty. Otherwise the listing's own count is the start.
                    if (CartAdapter.lastEditedPosition == position && CartAdapter.lastEditedGroup == productId
                            && !Intrinsics.areEqual(CartAdapter.lastEditedValue, "")) {
                        quantity = Integer.parseInt(CartAdapter.lastEditedValue);
                    } else {
                        quantity = item.count;
                    }
                    Integer offerId = item.limit;
                    // For a kit the upper bound is item.position, not item.sales. checkNotNull
                    // throws if that value is null.
                    Integer kitStock = item.position;
                    Intrinsics.checkNotNull(kitStock);
                    int available = kitStock;
                    Context context = adapter.context;
                    // Raises by one only while the bound is above the current quantity. For
                    // example, bound 5 and quantity 4 gives 5, while at quantity 5 the toast shows
                    // and nothing is raised.
                    if (available > quantity) {
                        quantity++;
                        // The value recorded here is the stored count, not the raised quantity.
                        // The raised value is recorded again inside the write loop.
                        CartAdapter.rememberLastEdit(adapter, productId, position, String.valueOf(item.count));
                        updated = true;
                    } else {
                        Toast.makeText(context, "Не хватает товаров", 1).show();
                    }
                    int index = position;
                    int linkedCount = 0;
                    ArrayList items;
                    // Counts the kit rows. Starting at position and moving up, each row whose
                    // limit equals offerId and whose hidden is TRUE is counted. The walk stops at
                    // the first row that fails or before index 0, and it leaves items pointing at
                    // adapter.items for the write loop.
                    while (true) {
                        items = adapter.items;
                        if (index == -1 || !Intrinsics.areEqual(((ProductListing) items.get(index)).limit, offerId)
                                || !Intrinsics.areEqual(((ProductListing) items.get(index)).hidden, Boolean.TRUE)) {
                            break;
                        }
                        linkedCount++;
                        index--;
                    }
                    CartDatabase database = holder.stepper;
                    if (updated) {
                        int cartCount = database.getDrugstoreQuantity(productId);
                        // Each linked row rises by one unit, so the limit check adds the number of
                        // linked rows to the stored total.
                        int total = cartCount + linkedCount;
                        String tag = MainActivity.currentSection;
                        // At exactly the limit the change is dropped. Above it, the excess is
                        // divided over the linked rows and rounded up. Example: limit 10, stored
                        // 9, 3 linked rows gives total 12, excess 2 and steps 1, so a raised
                        // quantity of 4 falls back to 3. A cut that would reach 0 is skipped.
                        if (total > SessionManager.getLimits().count) {
                            if (cartCount == SessionManager.getLimits().count) {
                                updated = false;
                            } else {
                                int excess = total - SessionManager.getLimits().count;
                                if (excess > 0) {
                                    int steps;
                                    if (excess % linkedCount == 0) {
                                        steps = excess / linkedCount;
                                    } else {
                                        steps = excess / linkedCount + 1;
                                    }
                                    if (steps > 0) {
                                        int reduced = quantity - steps;
                                        if (reduced > 0) {
                                            quantity = reduced;
                                        }
                                    }
                                }
                            }
                            // Shown whenever the total exceeds the limit, whether the change was
                            // dropped, cut or left as it was.
                            Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                        }
                    }
                    if (updated) {
                        // Writes the same quantity to every linked row found by the same backward
                        // walk. The new count goes into the list object and into a fresh
                        // ProductListing copy passed to the database. The copy leaves the five
                        // fields after sequence null.
                        for (int i = position; i != -1 && Intrinsics.areEqual(((ProductListing) items.get(i)).limit, offerId)
                                && Intrinsics.areEqual(((ProductListing) items.get(i)).hidden, Boolean.TRUE); i--) {
                            ProductListing linked = (ProductListing) items.get(i);
                            linked.count = quantity;
                            CartAdapter.rememberLastEdit(adapter, productId, position, String.valueOf(quantity));
                            database.update(new ProductListing(linked.id, linked.quantity, linked.title, linked.firm,
                                    linked.address, linked.price, linked.sales, linked.count, linked.imageUrl,
                                    linked.rank, linked.saleLabel, linked.saleTitle, linked.gift, linked.label,
                                    linked.labelColor, linked.labelKit, linked.labelKitColor, linked.stock, linked.sequence,
                                    null, null, null, null, null, linked.note));
                        }
                        // The price label is reset to "0" and the field shows the final quantity.
                        // Both happen only when something was written.
                        holder.priceLabel.setText("0");
                        quantityInput.setText(String.valueOf(quantity));
                    }
                    // The delivery view is only ever made visible here, never hidden.
                    if (AppUtilsKt.hasDeliveryType(context)) {
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                    // Runs on every kit-increase click, even when nothing was written.
                    adapter.sectionAdapter.applyPromocode();
                    return;
                }
            case 1:
                {
                    // Decrease the quantity of a kit; at 1 the user is asked whether to remove the kit
                    CartAdapter.keyboardShown = true;
                    AppCompatEditText quantityInput = holder.quantityInput;
                    boolean hasFocus = quantityInput.hasFocus();
                    int productId = item.quantity;
                    int index = position;
                    // Same clamping as the increase branch. Here the typed value only feeds the
                    // starting quantity and does not force a write.
                    if (hasFocus && !String.valueOf(quantityInput.getText()).equals("")) {
                        CartAdapter.rememberLastEdit(adapter, productId, index,
                                String.valueOf(RangesKt.coerceIn(Integer.parseInt(String.valueOf(quantityInput.getText())), 1, item.sales)));
                    }
                    // Held in an IntRef so that the same object can be handed to the cancel
                    // listener of the removal dialog.
                    Ref.IntRef quantity = new Ref.IntRef();
                    quantity.element = CartAdapter.lastEditedPosition == index && CartAdapter.lastEditedGroup == productId
                            && !Intrinsics.areEqual(CartAdapter.lastEditedValue, "")
                            ? Integer.parseInt(CartAdapter.lastEditedValue) : item.count;
                    Integer offerId = item.limit;
                    int linkIndex = index;
                    int linkedCount = 0;
                    ArrayList items;
                    // Same backward walk as in the kit increase, giving linkedCount and items.
                    while (true) {
                        items = adapter.items;
                        if (linkIndex == -1 || !Intrinsics.areEqual(((ProductListing) items.get(linkIndex)).limit, offerId)
                                || !Intrinsics.areEqual(((ProductListing) items.get(linkIndex)).hidden, Boolean.TRUE)) {
                            break;
                        }
                        linkedCount++;
                        linkIndex--;
                    }
                    int current = quantity.element;
                    Context context = adapter.context;
                    // Above 1 the quantity is lowered, and at exactly 1 removal is offered. Below
                    // 1 only the delivery check runs.
                    if (current > 1) {
                        CartDatabase database = holder.stepper;
                        int cartCount = database.getDrugstoreQuantity(productId);
                        String tag = MainActivity.currentSection;
                        int excess = cartCount - SessionManager.getLimits().count;
                        // If taking one unit per linked row brings the stored total to the limit
                        // or under, the quantity drops by one. Otherwise the overage is divided
                        // over the linked rows and rounded up. Example: limit 10, stored 16, 3
                        // linked rows: 13 is over, excess 6, steps 2, so quantity 5 becomes 3 and
                        // the limit toast shows.
                        if (cartCount - linkedCount <= SessionManager.getLimits().count) {
                            quantity.element--;
                        } else if (excess >= linkedCount) {
                            int steps;
                            if (excess % linkedCount == 0) {
                                steps = excess / linkedCount;
                            } else {
                                steps = excess / linkedCount + 1;
                            }
                            if (steps > 0) {
                                int reduced = quantity.element - steps;
                                // When the steps would bring the quantity to 0 or below, it stays
                                // as it was and no toast shows, yet it is still written below.
                                if (reduced > 0) {
                                    quantity.element = reduced;
                                    Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                                }
                            }
                        } else {
                            quantity.element--;
                        }
                        // Recorded once before the loop, with the value every linked row receives.
                        CartAdapter.rememberLastEdit(adapter, productId, index, String.valueOf(quantity.element));
                        // Reuses index as the walk variable and writes each kit row as in the
                        // increase branch. The dialog branch never reaches this loop, so it still
                        // sees the original position.
                        for (; index != -1 && Intrinsics.areEqual(((ProductListing) items.get(index)).limit, offerId)
                                && Intrinsics.areEqual(((ProductListing) items.get(index)).hidden, Boolean.TRUE); index--) {
                            ProductListing linked = (ProductListing) items.get(index);
                            linked.count = quantity.element;
                            database.update(new ProductListing(linked.id, linked.quantity, linked.title, linked.firm,
                                    linked.address, linked.price, linked.sales, linked.count, linked.imageUrl,
                                    linked.rank, linked.saleLabel, linked.saleTitle, linked.gift, linked.label,
                                    linked.labelColor, linked.labelKit, linked.labelKitColor, linked.stock, linked.sequence,
                                    null, null, null, null, null, linked.note));
                        }
                        holder.priceLabel.setText("0");
                        quantityInput.setText(String.valueOf(quantity.element));
                        // In this branch the promocode is reapplied only after a write.
                        adapter.sectionAdapter.applyPromocode();
                    } else if (current == 1) {
                        // The dialog is built on the adapter's host activity rather than
                        // adapter.context. The confirm button gets the position and the kit's
                        // offerId. The cancel button gets the item and the shared IntRef.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.hostActivity);
                        dialogBuilder.setTitle("Предупреждение");
                        dialogBuilder.setMessage("Вы действительно хотите удалить комплект товаров из корзины?");
                        dialogBuilder.setPositiveButton("Да", new ClickListener2(index, adapter, offerId, holder));
                        dialogBuilder.setNegativeButton("Нет", new CartItemDeleteListener(item, quantity, index, adapter, offerId, holder));
                        Dialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                    if (AppUtilsKt.hasDeliveryType(context)) {
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 2:
                {
                    // Increase the quantity of a single item
                    CartAdapter.keyboardShown = true;
                    AppCompatEditText quantityInput = holder.quantityInput;
                    boolean hasFocus = quantityInput.hasFocus();
                    int productId = item.quantity;
                    boolean updated;
                    if (hasFocus && !String.valueOf(quantityInput.getText()).equals("")) {
                        CartAdapter.rememberLastEdit(adapter, productId, position,
                                String.valueOf(RangesKt.coerceIn(Integer.parseInt(String.valueOf(quantityInput.getText())), 1, item.sales)));
                        updated = true;
                    } else {
                        updated = false;
                    }
                    int quantity;
                    if (CartAdapter.lastEditedPosition == position && CartAdapter.lastEditedGroup == productId
                            && !Intrinsics.areEqual(CartAdapter.lastEditedValue, "")) {
                        quantity = Integer.parseInt(CartAdapter.lastEditedValue);
                    } else {
                        quantity = item.count;
                    }
                    // A single item is bounded by item.sales, the same bound that clamps typed
                    // input.
                    int stock = item.sales;
                    Context context = adapter.context;
                    if (stock > quantity) {
                        quantity++;
                        // As in the kit branch, the stored count is recorded here and the final
                        // quantity is recorded after the limit check.
                        CartAdapter.rememberLastEdit(adapter, productId, position, String.valueOf(item.count));
                        updated = true;
                    } else {
                        Toast.makeText(context, "Не хватает товара", 1).show();
                    }
                    CartDatabase database = holder.stepper;
                    if (updated) {
                        int cartCount = database.getDrugstoreQuantity(productId);
                        String tag = MainActivity.currentSection;
                        // The check uses the stored count plus this row's change, so reaching
                        // exactly maxQuantity blocks any further increase. Above the limit, the
                        // quantity drops by the overage of that total, and a cut that would reach
                        // 0 drops the change. Example: maxQuantity 10, stored 12, count 5 raised
                        // to 6 becomes 3.
                        int total = cartCount + quantity - item.count;
                        if (total > SessionManager.getLimits().count) {
                            if (cartCount == SessionManager.getLimits().count) {
                                updated = false;
                            } else if (quantity - (total - SessionManager.getLimits().count) > 0) {
                                quantity -= total - SessionManager.getLimits().count;
                            } else {
                                updated = false;
                            }
                            // Shown in every case, whether the change is dropped or reduced.
                            Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                        }
                    }
                    // The count is assigned to item itself before the copy is built, so the copy
                    // and the database row carry the new value.
                    if (updated) {
                        item.count = quantity;
                        CartAdapter.rememberLastEdit(adapter, productId, position, String.valueOf(quantity));
                        ProductListing updatedItem = new ProductListing(item.id, item.quantity, item.title, item.firm,
                                item.address, item.price, item.sales, item.count, item.imageUrl,
                                item.rank, item.saleLabel, item.saleTitle, item.gift, item.label,
                                item.labelColor, item.labelKit, item.labelKitColor, item.stock, item.sequence,
                                null, null, null, null, null, item.note);
                        holder.priceLabel.setText("0");
                        database.update(updatedItem);
                        quantityInput.setText(String.valueOf(quantity));
                    }
                    if (AppUtilsKt.hasDeliveryType(context)) {
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                    // Runs on every single-increase click, even when nothing was written.
                    adapter.sectionAdapter.applyPromocode();
                    return;
                }
            default:
                {
                    // Decrease the quantity of a single item; at 1 the user is asked whether to remove it
                    CartAdapter.keyboardShown = true;
                    AppCompatEditText quantityInput = holder.quantityInput;
                    boolean hasFocus = quantityInput.hasFocus();
                    int productId = item.quantity;
                    if (hasFocus && !String.valueOf(quantityInput.getText()).equals("")) {
                        CartAdapter.rememberLastEdit(adapter, productId, position,
                                String.valueOf(RangesKt.coerceIn(Integer.parseInt(String.valueOf(quantityInput.getText())), 1, item.sales)));
                    }
                    Ref.IntRef quantityToUse = new Ref.IntRef();
                    int quantity;
                    if (CartAdapter.lastEditedPosition == position && CartAdapter.lastEditedGroup == productId
                            && !Intrinsics.areEqual(CartAdapter.lastEditedValue, "")) {
                        quantity = Integer.parseInt(CartAdapter.lastEditedValue);
                    } else {
                        quantity = item.count;
                    }
                    quantityToUse.element = quantity;
                    Context context = adapter.context;
                    // Above 1 the quantity is lowered, and at exactly 1 removal is offered. Below
                    // 1 only the delivery check runs.
                    if (quantity > 1) {
                        CartDatabase database = holder.stepper;
                        int cartCount = database.getDrugstoreQuantity(productId);
                        String tag = MainActivity.currentSection;
                        // Unlike the kit branch, this compares the stored total itself with the
                        // limit. At or under the limit the quantity drops by one. Over it, the
                        // whole overage is subtracted at once if more than 0 remains, otherwise
                        // the quantity drops by one. Example: limit 10, stored 13: quantity 5
                        // becomes 2 with the toast, and quantity 3 becomes 2 without it.
                        if (cartCount <= SessionManager.getLimits().count) {
                            quantityToUse.element--;
                        } else if (quantityToUse.element - (cartCount - SessionManager.getLimits().count) > 0) {
                            quantityToUse.element -= cartCount - SessionManager.getLimits().count;
                            Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                        } else {
                            quantityToUse.element--;
                        }
                        // Assigns item.count and records the same value in one expression, before
                        // the copy is built from item.
                        CartAdapter.rememberLastEdit(adapter, productId, position, String.valueOf(item.count = quantityToUse.element));
                        ProductListing updatedItem = new ProductListing(item.id, item.quantity, item.title, item.firm,
                                item.address, item.price, item.sales, item.count, item.imageUrl,
                                item.rank, item.saleLabel, item.saleTitle, item.gift, item.label,
                                item.labelColor, item.labelKit, item.labelKitColor, item.stock, item.sequence,
                                null, null, null, null, null, item.note);
                        // The price label is reset before the database write, and the field is
                        // updated afterwards.
                        holder.priceLabel.setText("0");
                        database.update(updatedItem);
                        quantityInput.setText(String.valueOf(quantityToUse.element));
                        adapter.sectionAdapter.applyPromocode();
                    } else if (quantity == 1) {
                        // Same removal prompt as for a kit, but the confirm button gets the item,
                        // holder and position. The cancel button gets the item and the IntRef
                        // holding the starting quantity.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.hostActivity);
                        dialogBuilder.setTitle("Предупреждение");
                        dialogBuilder.setMessage("Вы действительно хотите удалить товар из корзины?");
                        dialogBuilder.setPositiveButton("Да", new ClickListener2(item, holder, adapter, position));
                        dialogBuilder.setNegativeButton("Нет", new QuantityEditListener(item, quantityToUse, adapter, position, holder));
                        Dialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                    if (AppUtilsKt.hasDeliveryType(context)) {
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }
}
