/*
 * Handles the confirm button of two cart dialogs, with the behaviour picked by which constructor
 * built the listener. Kind 0 applies a count chosen in a dialog to a kit. If the count changed, it
 * records the edit and walks back from the given position over hidden items whose limit matches
 * the kit value, setting each count and pushing a rebuilt listing to the holder's stepper; then it
 * re-applies the promo code. Kind 1 removes one item: it lowers the item's count and the shared
 * cart counter, then deletes the row from a CartDatabase. On success it updates the badge and
 * three total views, and when the counter reaches zero it hides the badge, rebuilds the cart
 * fragment and clears the promo state. The fields are typed Object because each kind stores
 * different things in them, so each branch casts them back.
 */
package app.cart;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import app.database.CartDatabase;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.obnerix.android.databinding.BudgeBinding;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import unnamed.AppConstants;
import app.catalog.CartFragment4;
import app.model.ProductListing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CartItemDeleteListener implements DialogInterface.OnClickListener {

    /**
     * 0 from the quantity constructor, 1 from the delete constructor; onClick switches on it, and
     * any value other than 0 takes the delete branch.
     */
    public final int kind;
    public final CartAdapter adapter;
    public final int position;
    /**
     * A ProductListing for kind 0, the CartAdapter2 for kind 1.
     */
    public final Object item;
    /**
     * A Ref.IntRef holding the chosen count for kind 0, a TextView for kind 1.
     */
    public final Object quantityView;
    /**
     * For kind 0 an Integer kit value, compared with each item's limit during the walk; for kind 1
     * a TextView.
     */
    public final Object totalView;
    /**
     * A CartItemHolder for kind 0, a third TextView for kind 1.
     */
    public final Object holder;

    public CartItemDeleteListener(ProductListing productListing, Ref.IntRef quantityRef, int position, CartAdapter cartAdapter, Integer num, CartItemHolder cartItemHolder) {
        this.kind = 0;
        this.item = productListing;
        this.quantityView = quantityRef;
        this.position = position;
        this.adapter = cartAdapter;
        this.totalView = num;
        this.holder = cartItemHolder;
    }

    public CartItemDeleteListener(CartAdapter cartAdapter, int position, CartAdapter2 cartAdapter2, TextView textView, TextView textView2, TextView textView3) {
        this.kind = 1;
        this.adapter = cartAdapter;
        this.position = position;
        this.item = cartAdapter2;
        this.quantityView = textView;
        this.totalView = textView2;
        this.holder = textView3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ProductListing productListing = (ProductListing) this.item;
                Ref.IntRef quantityRef = (Ref.IntRef) this.quantityView;
                final CartAdapter this$0 = this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CartItemHolder holder = (CartItemHolder) this.holder;
                final AppCompatEditText quantityInput = holder.quantityInput;

                // Acts only when the chosen count differs from the item's count; an equal count
                // skips straight to resetting the input to "1" and hiding the keyboard.
                if (((ProductListing) productListing).count != quantityRef.element) {
                    String valueOf = String.valueOf(quantityRef.element);
                    final Integer kitLimit = (Integer) this.totalView;
                    // Records the edit before the walk, passing the item's quantity field, its
                    // position and the new count as text.
                    CartAdapter.rememberLastEdit(this$0, productListing.quantity, position, valueOf);

                    // walk back over the preceding items that belong to the same kit
                    while (position != -1) {

                        ArrayList<ProductListing> arrayList = this$0.items;

                        // Intrinsics.areEqual compares null-safely. The limit must equal the kit
                        // value as objects, and hidden must be exactly Boolean.TRUE, so null or
                        // false ends the walk.
                        if (Intrinsics.areEqual(arrayList.get(position).limit, kitLimit) && Intrinsics.areEqual(((ProductListing) arrayList.get(position)).hidden, Boolean.TRUE)) {
                            ((ProductListing) arrayList.get(position)).count = quantityRef.element;

                            String saleLabel = ((ProductListing) arrayList.get(position)).saleLabel;

                            String saleTitle = ((ProductListing) arrayList.get(position)).saleTitle;

                            String gift = ((ProductListing) arrayList.get(position)).gift;
                            String label = ((ProductListing) arrayList.get(position)).label;
                            String labelColor = ((ProductListing) arrayList.get(position)).labelColor;
                            String labelKit = ((ProductListing) arrayList.get(position)).labelKit;
                            String labelKitColor = ((ProductListing) arrayList.get(position)).labelKitColor;
                            int stock = ((ProductListing) arrayList.get(position)).stock;
                            int sequence = ((ProductListing) arrayList.get(position)).sequence;

                            String note = ((ProductListing) arrayList.get(position)).note;

                            // Copies every field of the matched item into a new ProductListing,
                            // with the count already updated above; the five arguments before note
                            // are passed as null.
                            ProductListing productListing2 = new ProductListing(((ProductListing) arrayList.get(position)).id, ((ProductListing) arrayList.get(position)).quantity, ((ProductListing) arrayList.get(position)).title, ((ProductListing) arrayList.get(position)).firm, ((ProductListing) arrayList.get(position)).address, ((ProductListing) arrayList.get(position)).price, ((ProductListing) arrayList.get(position)).sales, ((ProductListing) arrayList.get(position)).count, ((ProductListing) arrayList.get(position)).imageUrl, ((ProductListing) arrayList.get(position)).rank, saleLabel, saleTitle, gift, label, labelColor, labelKit, labelKitColor, stock, sequence, null, null, null, null, null, note);

                            holder.stepper.update(productListing2);
                            position--;

                        } else break;
                    }

                    // Zeroes the price label and resets the input to "1" before applyPromocode
                    // runs, so only the recomputation fills the label again.
                    holder.priceLabel.setText("0");

                    quantityInput.setText("1");
                    final CartAdapter2 cartAdapter23 = this$0.sectionAdapter;
                    cartAdapter23.applyPromocode();
                    return;

                }
                quantityInput.setText("1");
                CartAdapter.hideKeyboard(this$0, quantityInput);

                break;
            default:

                // Delete branch (kind 1): the list comes from the CartAdapter, and the fragment,
                // fragment manager and context come from the CartAdapter2.
                final int index = this.position;
                CartAdapter listener = this.adapter;
                Intrinsics.checkNotNullParameter(listener, "$cartListAdapter");
                ArrayList<ProductListing> itemsThe = listener.items;
                final CartAdapter2 cartAdapter = (CartAdapter2) this.item;
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                CartFragment4 fragment = cartAdapter.cartFragment;
                FragmentManager fragmentStack = cartAdapter.fragmentManager;
                Context context = cartAdapter.context;
                TextView textView = (TextView) this.quantityView;
                TextView textView2 = (TextView) this.totalView;
                TextView textView3 = (TextView) this.holder;
                try {
                    ArrayList<ProductListing> arrayList2 = itemsThe;
                    ProductListing productListing3 = arrayList2.get(index);
                    // Both decrements happen before the database call, so they are already in
                    // effect when the failure toast paths below run.
                    productListing3.count -= 1;

                    AppConstants.cartCount--;

                    CartDatabase database = new CartDatabase(context);
                    // The row is matched by id, quantity, price and note; the boolean result
                    // chooses between the success path and the error toast.
                    boolean deleteItem = database.deleteItem(productListing3.id, productListing3.quantity, productListing3.price, productListing3.note);

                    if (deleteItem) {
                        AppUtilsKt.removeCartItem(database, itemsThe, index);
                        cartAdapter.applyPromocode();
                        Toast.makeText(context, "Товар удален из корзины", Toast.LENGTH_LONG).show();
                        BudgeBinding badge = cartAdapter.budgeBinding;

                        // A null binding ends the branch with a NullPointerException, which the
                        // catch below turns into the error toast.
                        if (badge == null) {
                            throw null;
                        }
                        badge.label.setText(String.valueOf(AppConstants.cartCount));
                        // Zeroes the three total views passed to the constructor; applyPromocode
                        // then runs a second time after they are cleared.
                        textView.setText("0");
                        textView2.setText("0");
                        textView3.setText("0");
                        cartAdapter.applyPromocode();
                        // Empty-cart case: the badge card is made INVISIBLE (it keeps its space),
                        // and the fragment is detached and reattached in two separate transactions
                        // so its view is recreated. commitAllowingStateLoss lets both commits go
                        // through even after the host state has been saved.
                        if (AppConstants.cartCount == 0) {
                            BudgeBinding badge2 = cartAdapter.budgeBinding;
                            if (badge2 == null) {
                                throw null;
                            }
                            badge2.label.setText("0");
                            BudgeBinding badge3 = cartAdapter.budgeBinding;
                            if (badge3 == null) {
                                throw null;
                            }
                            badge3.card.setVisibility(View.INVISIBLE);
                            productListing3.count = 0;
                            FragmentManager fragmentManager = fragmentStack;
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.detach(fragment);
                            transaction.commitAllowingStateLoss();

                            FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                            transaction2.attach(fragment);
                            transaction2.commitAllowingStateLoss();

                            // Clears the static promo fields so the recreated fragment starts with
                            // no code and the promo section closed.
                            CartFragment4.promoCode = "";
                            CartFragment4.promoOpen = false;
                            return;
                        }
                        return;
                    }
                    Toast.makeText(context, "Произошла ошибка. Не удалось удалить товар из корзины", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception unused) {
                    Toast.makeText(context, "Произошла ошибка. Не удалось удалить товар из корзины", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
