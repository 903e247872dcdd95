/*
 * Handles focus changes on a cart row's quantity field. Gaining focus stores the current count and
 * clears the field. Losing focus parses the typed count, has the adapter coerce it, caps the
 * change against the view holder's cart limit and pushes it to the adapter. The static
 * CartListAdapter.editing flag and lastCountValue are shared state: they pick the branch and set
 * the baseline the typed value is compared against. Urgent orders outside the group flag update a
 * run of rows through applyQuantityToGroup, and the rest update only their own order through
 * applyQuantity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

public final class CartQuantityFocusListener implements View.OnFocusChangeListener {
    public final Order order;
    public final CartListAdapter adapter;
    public final int position;
    public final CartViewHolder viewHolder;
    public final GroupFlag groupFlag;

    public CartQuantityFocusListener(Order order, CartListAdapter cartListAdapter, int i, CartViewHolder cartViewHolder, GroupFlag groupFlag) {
        this.order = order;
        this.adapter = cartListAdapter;
        this.position = i;
        this.viewHolder = cartViewHolder;
        this.groupFlag = groupFlag;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The order's weight, as text, acts as the row's current count: it is remembered on focus
        // gain and is the baseline when no last count is stored.
        String obj = String.valueOf(this.order.weight);
        // Clears the remembered count for this user and row before any branch runs.
        CartListAdapter.rememberLastCount(this.order.userId, this.position, "");
        Context context = this.adapter.context;
        AppCompatEditText editText = this.viewHolder.quantityInput;
        String limitMessage = this.viewHolder.limitMessage;
        int maxItemsLimit = this.viewHolder.maxItemsLimit;
        String newtext = String.valueOf(editText.getText());
        int cartQuantityByUser = this.viewHolder.cartStore.quantityForUser(this.order.userId);
        if (!CartListAdapter.editing) {
            // On gaining focus with text present, the current count is remembered so an empty
            // field can be restored later, then the field is emptied for fresh input.
            if (hasFocus && !newtext.equals("")) {
                if (!ValueUtils.areEqual(obj, "")) {
                    CartListAdapter.rememberLastCount(this.order.userId, this.position, obj);
                }
                editText.setText("");
            } else if (!hasFocus && !newtext.equals("")) {
                // The baseline is the stored last count when one exists, otherwise the order's
                // weight; a coerced count equal to it is treated as no change and nothing is
                // applied.
                String result = obj;
                if (!ValueUtils.areEqual(CartListAdapter.lastCountValue, "")) {
                    String result2 = CartListAdapter.lastCountValue;
                    result = result2;
                }
                // Urgent orders outside the group flag are coerced against zoneId and applied to
                // their whole group; all other orders are coerced against itemCount and change
                // alone.
                if (!this.groupFlag.value && ValueUtils.areEqual(this.order.urgent, true)) {
                    // Text that is not an int-sized number restores the remembered count.
                    int typedCount;
                    try {
                        typedCount = Integer.parseInt(newtext);
                    } catch (NumberFormatException e) {
                        editText.setText("");
                        CartListAdapter.restoreLastCount(editText, this.order, this.position);
                        return;
                    }
                    int answerValue = this.adapter.coerceCount(typedCount, this.order.zoneId, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432");
                    editText.setText(String.valueOf(answerValue));
                    if (!ValueUtils.areEqual(String.valueOf(answerValue), result)) {
                        // Count the consecutive urgent items of the same delivery group ending at this position
                        int groupSize = 0;
                        // Walks back from this row toward index 0 while rows share this
                        // deliveryCost and stay urgent, so three such rows ending here give
                        // groupSize 3; the change is multiplied by it because each of those rows
                        // takes the new count.
                        for (int index = this.position; index != -1
                                && ValueUtils.areEqual(((Order) this.adapter.items.get(index)).deliveryCost, this.order.deliveryCost)
                                && ValueUtils.areEqual(((Order) this.adapter.items.get(index)).urgent, true); index--) {
                            groupSize++;
                        }
                        // Example: cart 12, limit 10, group 3 gives an excess of 2, spread as
                        // ceil(2/3)=1 per row, so a baseline of 5 becomes 4; the cut is skipped if
                        // it would reach zero. With cart 8, baseline 2 and typed 3, the rise
                        // 1×3+8=11 reaches the limit, the excess is negative, and the count
                        // reverts to 2.
                        if (((answerValue - Integer.parseInt(result)) * groupSize) + cartQuantityByUser >= maxItemsLimit) {
                            int calculationResult = cartQuantityByUser - maxItemsLimit;
                            if (calculationResult > 0) {
                                // Ceiling division of the excess across the group.
                                int perItem = calculationResult % groupSize == 0 ? calculationResult / groupSize : (calculationResult / groupSize) + 1;
                                if (Integer.parseInt(result) - perItem > 0) {
                                    answerValue = Integer.parseInt(result) - perItem;
                                }
                            } else if (answerValue - Integer.parseInt(result) > 0) {
                                answerValue = Integer.parseInt(result);
                            }
                            // The limit message shows whenever the limit is reached, even when the
                            // count ends up unchanged.
                            Toast.makeText(context, limitMessage, 1).show();
                        }
                        CartListAdapter.rememberLastCount(this.order.userId, this.position, String.valueOf(answerValue));
                        this.adapter.applyQuantityToGroup(this.adapter.items, this.order, this.position, answerValue, this.viewHolder.cartStore);
                    }
                } else {
                    int answerValue2 = this.adapter.coerceCount(Integer.parseInt(newtext), this.order.itemCount, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u0430");
                    editText.setText(String.valueOf(answerValue2));
                    if (!ValueUtils.areEqual(String.valueOf(answerValue2), result)) {
                        // Same cap for a single row: baseline 4, cart 12, limit 10 gives
                        // 4-(12-10)=2. If that is not positive, an increase reverts to the
                        // baseline while a decrease is kept.
                        if ((answerValue2 - Integer.parseInt(result)) + cartQuantityByUser >= maxItemsLimit) {
                            int calculationResult2 = Integer.parseInt(result) - (cartQuantityByUser - maxItemsLimit);
                            if (calculationResult2 > 0) {
                                answerValue2 = calculationResult2;
                            } else if (answerValue2 - Integer.parseInt(result) > 0) {
                                answerValue2 = Integer.parseInt(result);
                            }
                            Toast.makeText(context, limitMessage, 1).show();
                        }
                        CartListAdapter.rememberLastCount(this.order.userId, this.position, String.valueOf(answerValue2));
                        this.adapter.applyQuantity(this.order, answerValue2, this.viewHolder.cartStore);
                    }
                }
            } else if (!hasFocus && String.valueOf(editText.getText()).equals("")) {
                CartListAdapter.restoreLastCount(editText, this.order, this.position);
            } else {
                editText.setText("");
            }
        } else if (!hasFocus && !newtext.equals("")) {
            String result3 = CartListAdapter.lastCountValue;
            if (!this.groupFlag.value && ValueUtils.areEqual(this.order.urgent, true)) {
                int answerValue3 = this.adapter.coerceCount(Integer.parseInt(newtext), this.order.zoneId, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432");
                editText.setText(String.valueOf(answerValue3));
                if (!ValueUtils.areEqual(String.valueOf(answerValue3), result3)) {
                    CartListAdapter.rememberLastCount(this.order.userId, this.position, String.valueOf(answerValue3));
                    this.adapter.applyQuantityToGroup(this.adapter.items, this.order, this.position, answerValue3, this.viewHolder.cartStore);
                }
            } else {
                int answerValue4 = this.adapter.coerceCount(Integer.parseInt(newtext), this.order.itemCount, "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u0430");
                editText.setText(String.valueOf(answerValue4));
                if (!ValueUtils.areEqual(String.valueOf(answerValue4), result3)) {
                    CartListAdapter.rememberLastCount(this.order.userId, this.position, String.valueOf(answerValue4));
                    this.adapter.applyQuantity(this.order, answerValue4, this.viewHolder.cartStore);
                }
            }
        } else if (!hasFocus && String.valueOf(editText.getText()).equals("")) {
            CartListAdapter.restoreLastCount(editText, this.order, this.position);
        }
    }
}
