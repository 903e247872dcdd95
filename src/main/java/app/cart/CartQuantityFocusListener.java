/*
 * Turns what is typed into a cart row's quantity field into a new quantity when the field loses
 * focus. The number is clamped and, if it differs from the previous value, applied through
 * CartAdapter.updateGroupQuantity for grouped hidden items or CartAdapter.resetItemQuantity
 * otherwise. While CartAdapter.keyboardShown is false, gaining focus also empties the field. In
 * that state a change is also checked against SessionManager's limit count, and cut back with a
 * toast when the total would reach it. The previous value comes from CartAdapter.lastEditedValue,
 * and each accepted value is passed to rememberLastEdit.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import app.database.CartDatabase;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.SessionManager;
import app.model.ProductListing;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

public final class CartQuantityFocusListener implements View.OnFocusChangeListener {
    public final ProductListing item;
    public final CartAdapter adapter;
    public final CartItemHolder holder;
    /**
     * A shared Ref, so its element is read at each focus change and may differ from its value at
     * construction; true sends hidden items down the single-item path.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef fixedStep;
    public final int position;

    public CartQuantityFocusListener(ProductListing productListing, CartAdapter cartAdapter, int i, CartItemHolder cartItemHolder, kotlin.jvm.internal.Ref.BooleanRef fixedStep) {
        item = productListing;
        adapter = cartAdapter;
        position = i;
        holder = cartItemHolder;
        this.fixedStep = fixedStep;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String countText = String.valueOf(item.count);
        int quantity = item.quantity;
        CartAdapter.rememberLastEdit(adapter, quantity, position, "");
        String inputText = String.valueOf(holder.quantityInput.getText());
        int stock = holder.stepper.getDrugstoreQuantity(quantity);
        if (!z && !inputText.equals("")) {
            // Text that is not an int-sized number is dropped on focus loss, and the count shown
            // again as for an empty field.
            try {
                Integer.parseInt(inputText);
            } catch (NumberFormatException e) {
                holder.quantityInput.setText("");
                CartAdapter.restoreCountText(adapter, holder.quantityInput, item, position);
                return;
            }
        }
        if (!CartAdapter.keyboardShown) {
            // Focus gained over existing text: the current count goes to rememberLastEdit unless
            // it is empty, then the field is emptied for new input.
            if (z && !inputText.equals("")) {
                if (!countText.equals(""))
                    CartAdapter.rememberLastEdit(adapter, quantity, position, countText);

                holder.quantityInput.setText("");
            } else if (!z && !inputText.equals("")) {
                // The last remembered edit, or the item's count when none is stored; each
                // difference below is taken against it, so it must parse as an int.
                String previous = !"".equals(CartAdapter.lastEditedValue) ? CartAdapter.lastEditedValue : countText;
                if (!fixedStep.element && Intrinsics.areEqual(item.hidden, Boolean.TRUE)) {
                    // Grouped hidden items are only capped from above, at item.position as an int,
                    // so a typed 0 or negative number is kept.
                    int clamped = kotlin.ranges.RangesKt.coerceAtMost(Integer.parseInt(inputText), (int) item.position);
                    holder.quantityInput.setText(String.valueOf(clamped));
                    if (!String.valueOf(clamped).equals(previous)) {
                        // Counts this row and the rows above it that belong to the same limit group
                        int groupSize = 0;
                        // Stops at the first row whose limit differs or whose hidden is not TRUE,
                        // so only the unbroken run ending at this row counts.
                        for (int index = position; index != -1; index--) {
                            ArrayList list = adapter.items;
                            if (!Intrinsics.areEqual(((ProductListing) list.get(index)).limit, item.limit) || !Intrinsics.areEqual(((ProductListing) list.get(index)).hidden, Boolean.TRUE)) {
                                break;
                            }
                            groupSize++;
                        }
                        // The change applies to every row of the run: clamped 5, previous 2,
                        // groupSize 3 and a stock of 10 from holder.stepper give 3 × 3 + 10 = 19.
                        int total = ((clamped - Integer.parseInt(previous)) * groupSize) + stock;
                        Context context = adapter.context;
                        String searchText = MainActivity.currentSection;
                        if (total >= SessionManager.getLimits().count) {
                            // Over the limit: spread the excess over the group or fall back to the previous value
                            int excess = stock - SessionManager.getLimits().count;
                            int typed = clamped;
                            // Without excess, a raise goes back to previous and a cut is kept.
                            // With excess, clamped first becomes the ceiling of excess /
                            // groupSize, so stock 20 over limit 15 across 3 rows gives 2.
                            clamped = excess > 0 ? excess % groupSize == 0 ? excess / groupSize : (excess / groupSize) + 1 > 0 ? (excess / groupSize) + 1 : clamped : clamped - Integer.parseInt(previous) > 0 ? Integer.parseInt(previous) : clamped;
                            // The share is taken off the previous count, as the single case does; a cut to 0
                            // or less falls back as without excess.
                            if (excess > 0) clamped = Integer.parseInt(previous) - clamped > 0 ? Integer.parseInt(previous) - clamped
                                    : typed - Integer.parseInt(previous) > 0 ? Integer.parseInt(previous) : typed;
                            // Continuing, previous 4 minus the share 2 gives 2; with previous 2
                            // the cut would reach 0, so a raise to 5 falls back to 2. The limits'
                            // message is shown as a long toast.
                            Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                        }
                        CartAdapter.rememberLastEdit(adapter, quantity, position, String.valueOf(clamped));
                        CartAdapter.updateGroupQuantity(adapter, adapter.items, item, position, clamped, holder.typeLayout, holder.priceLabel, holder.stepper);
                        return;
                    }
                } else {
                    // Other items are clamped into 1..item.sales, so 0 becomes 1 and 50 with sales
                    // 10 becomes 10; coerceIn throws IllegalArgumentException when sales is below
                    // 1.
                    int clamped = kotlin.ranges.RangesKt.coerceIn(Integer.parseInt(inputText), 1, item.sales);
                    holder.quantityInput.setText(String.valueOf(clamped));
                    if (!String.valueOf(clamped).equals(previous)) {
                        int total = (clamped - Integer.parseInt(previous)) + stock;
                        Context context = adapter.context;
                        String searchText = MainActivity.currentSection;
                        if (total >= SessionManager.getLimits().count) {
                            // allowed moves previous by the room left under the limit: previous 4,
                            // stock 10 and limit 12 give 4 + 2 = 6, making the total exactly 12.
                            // If allowed is 0 or less, a raise returns to previous and a cut is
                            // kept.
                            int allowed = Integer.parseInt(previous) - (stock - SessionManager.getLimits().count);
                            clamped = allowed > 0 ? allowed :
                                    clamped - Integer.parseInt(previous) > 0 ? Integer.parseInt(previous) : clamped;
                            Toast.makeText(context, (String) SessionManager.getLimits().message, 1).show();
                        }
                        CartAdapter.rememberLastEdit(adapter, quantity, position, String.valueOf(clamped));
                        TextView priceLabel = holder.priceLabel;
                        CartDatabase cartDatabase = holder.stepper;
                        CartAdapter.resetItemQuantity(adapter, item, clamped, holder.typeLayout, priceLabel, cartDatabase);
                    }
                }
            } else if (z || !String.valueOf(holder.quantityInput.getText()).equals("")) {
                holder.quantityInput.setText("");
            } else {
                CartAdapter.restoreCountText(adapter, holder.quantityInput, item, position);
            }
        } else if (!z && !inputText.equals("")) {
            String lastValue = CartAdapter.lastEditedValue;
            if (!fixedStep.element && Intrinsics.areEqual(item.hidden, Boolean.TRUE)) {
                int clamped = kotlin.ranges.RangesKt.coerceAtMost(Integer.parseInt(inputText), (int) item.position);
                holder.quantityInput.setText(String.valueOf(clamped));
                if (!String.valueOf(clamped).equals(lastValue)) {
                    CartAdapter.rememberLastEdit(adapter, quantity, position, String.valueOf(clamped));
                    CartAdapter.updateGroupQuantity(adapter, adapter.items, item, position, clamped, holder.typeLayout, holder.priceLabel, holder.stepper);
                }
            } else {
                int clamped = kotlin.ranges.RangesKt.coerceIn(Integer.parseInt(inputText), 1, item.sales);
                holder.quantityInput.setText(String.valueOf(clamped));
                if (!String.valueOf(clamped).equals(lastValue)) {
                    CartAdapter.rememberLastEdit(adapter, quantity, position, String.valueOf(clamped));
                    TextView priceLabel = holder.priceLabel;
                    CartDatabase cartDatabase = holder.stepper;
                    CartAdapter.resetItemQuantity(adapter, item, clamped, holder.typeLayout, priceLabel, cartDatabase);
                }
            }
        } else if (!z && String.valueOf(holder.quantityInput.getText()).equals("")) {
            CartAdapter.restoreCountText(adapter, holder.quantityInput, item, position);
        }
    }

}
