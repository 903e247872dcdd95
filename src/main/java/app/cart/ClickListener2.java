/*
 * Handles clicks for cart screens in two ways. As a dialog button listener, kind 0 removes one
 * cart listing and kind 1 removes a run of listings ending at a position. Each removal updates the
 * row's price label, the shared counter AppConstants.cartCount, the badge, the coupon area and
 * promo state through the adapter's section adapter. As a view click listener, the kinds set by
 * the owner constructor either dismiss a dialog fragment or send a back press to the owner's
 * dispatcher. The kind fixed at construction picks the branch in both onClick methods, and each
 * constructor fills only the fields its branch reads.
 */
package app.cart;

import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.obnerix.android.databinding.BudgeBinding;

import java.util.ArrayList;

import unnamed.AppConstants;
import app.catalog.CartFragment4;
import app.model.ProductListing;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener2 implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Selects the branch. 0 and 1 come from the two item constructors and any other value from the
     * owner constructor. onClick(View) acts only on the kinds it lists, and
     * onClick(DialogInterface) treats every kind except 0 as run removal.
     */
    public final int kind;
    public final int position;
    public final CartAdapter adapter;
    /**
     * Holds the ProductListing to remove for kind 0, or for kind 1 the Integer compared with each
     * listing's limit field.
     */
    public final Object item;
    public final CartItemHolder holder;
    /** The screen or dialog whose back area or close button was clicked (owner constructor). */
    public Object owner;

    /**
     * Kind 0 removes the single listing productListing shown at position.
     */
    public ClickListener2(ProductListing productListing, CartItemHolder cartItemHolder, CartAdapter cartAdapter, int position) {
        this.kind = 0;
        this.item = productListing;
        this.holder = cartItemHolder;
        this.adapter = cartAdapter;
        this.position = position;
    }

    /**
     * Kind 1 removes the listings at and before position whose limit equals num.
     */
    public ClickListener2(int position, CartAdapter cartAdapter, Integer num, CartItemHolder cartItemHolder) {
        this.kind = 1;
        this.position = position;
        this.adapter = cartAdapter;
        this.item = num;
        this.holder = cartItemHolder;
    }

    /**
     * View click of a toolbar's back area or a dialog's close button: a screen's back area
     * (kinds 4, 6, 15, 16, 18, 20, 21, 22, 27) goes back as the system back key does, and a
     * dialog's close button (kinds 9, 25, 26) dismisses the dialog.
     */
    public ClickListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        // onClick(View) reads none of the item fields, so they stay null and position is -1.
        this.position = -1;
        this.adapter = null;
        this.item = null;
        this.holder = null;
    }

    @Override
    public final void onClick(View view) {
        // Kinds not listed here, including 0 and 1, ignore view clicks.
        switch (this.kind) {
            case 4: case 6: case 9: case 15: case 16: case 18: case 20: case 21: case 22:
            case 25: case 26: case 27:
                break;
            default:
                return;
        }
        try {
            // DialogFragment is tested before Fragment because it is a Fragment subclass. In the
            // other order a dialog would get a back press instead of being dismissed. An owner of
            // any other type is left alone.
            if (owner instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) owner).dismiss();
            } else if (owner instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } else if (owner instanceof androidx.activity.ComponentActivity) {
                ((androidx.activity.ComponentActivity) owner).getOnBackPressedDispatcher().onBackPressed();
            }
        } catch (Exception e) {
            // requireActivity throws when the fragment has no activity. The exception is logged
            // and not rethrown, so a late click on a detached screen does nothing.
            android.util.Log.i("ShopError", "Back pressed exception " + e);
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ProductListing productListing = (ProductListing) this.item;
                CartItemHolder cartItemHolder = this.holder;
                final CartAdapter this$1 = this.adapter;
                final int itemPosition = this.position;

                Intrinsics.checkNotNullParameter(this$1, "this$1");

                CartFragment4.isCartReady = true;

                // Zeroing count marks the listing as out of the cart before it is taken out of the
                // list.
                productListing.count = 0;

                // The shared counter drops by one per removed listing, whatever that listing's
                // count was.
                AppConstants.cartCount--;

                TextView tvPrice2 = cartItemHolder.priceLabel;
                // Subtracts the listing's price from the shown price and rounds to two decimals.
                // For example, 10.0 - 3.333 = 6.667; times 100 this rounds to 667, and divided by
                // 100 it gives 6.67.
                double newPrice = AppUtilsKt.parsePrice(tvPrice2.getText().toString()) - productListing.price;
                double scale = 100;
                tvPrice2.setText(AppUtilsKt.formatPrice(String.valueOf(Math.round(newPrice * scale) / scale), false));
                // Once the parsed total is below 1.0, the coupon area is hidden with an animated
                // transition; otherwise it is shown.
                if (AppUtilsKt.parsePrice(cartItemHolder.totalLabel.getText().toString()) < 1.0d) {
                    TransitionManager.beginDelayedTransition(cartItemHolder.summaryLayout);
                    cartItemHolder.couponLayout.setVisibility(View.GONE);
                } else {
                    cartItemHolder.couponLayout.setVisibility(View.VISIBLE);
                }
                // The stepper deletion runs before removeCartItem drops the listing from items at
                // itemPosition.
                cartItemHolder.stepper.deleteItem(((ProductListing) productListing).id, ((ProductListing) productListing).quantity, ((ProductListing) productListing).price, ((ProductListing) productListing).note);
                AppUtilsKt.removeCartItem(cartItemHolder.stepper, this$1.items, itemPosition);
                // The rows below move up: an unfinished quantity edit kept by position goes with its row.
                AppUtilsKt.resetSearchState();

                CartAdapter2 cartAdapter2 = this$1.sectionAdapter;
                cartAdapter2.applyPromocode();

                Toast.makeText(this$1.context, "Товар удален из корзины", Toast.LENGTH_LONG).show();
                BudgeBinding badge = this$1.appComponent;
                if (badge == null) {
                    // Reading the badge binding before it has been set raises
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((TextView) badge.countView).setText(String.valueOf(AppConstants.cartCount));
                tvPrice2.setText("0");
                // When the last listing is gone, the badge is hidden and the counter is pinned to
                // 0. The fragment is then detached and reattached in two separate transactions so
                // its view is rebuilt; commitAllowingStateLoss lets this run even after state was
                // saved. The promo code and its open flag are cleared last.
                if (AppConstants.cartCount == 0) {
                    BudgeBinding badge2 = this$1.appComponent;
                    if (badge2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    ((TextView) badge2.countView).setText("0");
                    BudgeBinding badge3 = this$1.appComponent;
                    if (badge3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    ((CardView) badge3.cardView).setVisibility(View.GONE);
                    AppConstants.cartCount = 0;
                    FragmentManager fragmentManager = this$1.fragmentManager;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.detach(this$1.fragment);
                    transaction.commitAllowingStateLoss();

                    FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                    transaction2.attach(this$1.fragment);
                    transaction2.commitAllowingStateLoss();

                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                }
                cartAdapter2.applyPromocode();

                break;
            default:
                final CartAdapter this$0 = this.adapter;
                final Integer num = (Integer) this.item;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CartItemHolder holder = this.holder;

                CartFragment4.isCartReady = true;

                // walk back over the preceding items that belong to the same kit
                int pos = this.position;
                // Removing index pos leaves lower indices unchanged, so stepping down by one
                // reaches the previous listing. Example: position 5, with listings 5, 4 and 3
                // matching and 2 not, removes three listings and lowers cartCount by three. If the
                // listing at position itself does not match, nothing is removed. Removing index 0
                // ends the walk at -1.
                while (pos != -1) {

                    ArrayList<ProductListing> arrayList = this$0.items;
                    // A listing joins the run only if its limit equals num and hidden is exactly
                    // Boolean.TRUE; a null hidden value stops the walk.
                    if (Intrinsics.areEqual(arrayList.get(pos).limit, num) && Intrinsics.areEqual(((ProductListing) arrayList.get(pos)).hidden, Boolean.TRUE)) {
                        ((ProductListing) arrayList.get(pos)).count = 0;

                        AppConstants.cartCount--;

                        TextView textView = holder.priceLabel;
                        // Applies the same two-decimal rounding as the single-listing branch, once
                        // per removed listing.
                        double itemPrice = AppUtilsKt.parsePrice(textView.getText().toString()) - arrayList.get(pos).price;
                        double loopScale = 100;
                        textView.setText(AppUtilsKt.formatPrice(String.valueOf(Math.round(itemPrice * loopScale) / loopScale), false));
                        holder.stepper.deleteItem(((ProductListing) arrayList.get(pos)).id, ((ProductListing) arrayList.get(pos)).quantity, ((ProductListing) arrayList.get(pos)).price, ((ProductListing) arrayList.get(pos)).note);
                        AppUtilsKt.removeCartItem(holder.stepper, arrayList, pos);
                        pos--;
                    } else break;
                }
                AppUtilsKt.resetSearchState();
                if (AppUtilsKt.parsePrice(holder.totalLabel.getText().toString()) < 1.0d) {
                    TransitionManager.beginDelayedTransition(holder.summaryLayout);
                    holder.couponLayout.setVisibility(View.GONE);
                } else {
                    holder.couponLayout.setVisibility(View.VISIBLE);
                }
                CartAdapter2 cartAdapter22 = this$0.sectionAdapter;
                cartAdapter22.applyPromocode();

                Toast.makeText(this$0.context, "Комплект товаров удален из корзины", Toast.LENGTH_LONG).show();

                BudgeBinding badge4 = this$0.appComponent;

                if (badge4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((TextView) badge4.countView).setText(String.valueOf(AppConstants.cartCount));

                TextView textView22 = holder.priceLabel;
                textView22.setText("0");

                // This is the same empty-cart reset as in kind 0: badge hidden, fragment rebuilt,
                // promo state cleared.
                if (AppConstants.cartCount == 0) {
                    BudgeBinding badge5 = this$0.appComponent;
                    if (badge5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    ((TextView) badge5.countView).setText("0");
                    BudgeBinding badge6 = this$0.appComponent;
                    if (badge6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    ((CardView) badge6.cardView).setVisibility(View.GONE);
                    AppConstants.cartCount = 0;
                    FragmentManager fragmentManager2 = this$0.fragmentManager;
                    FragmentTransaction transaction3 = fragmentManager2.beginTransaction();
                    transaction3.detach(this$0.fragment);
                    transaction3.commitAllowingStateLoss();

                    FragmentTransaction transaction4 = fragmentManager2.beginTransaction();
                    transaction4.attach(this$0.fragment);
                    transaction4.commitAllowingStateLoss();

                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                }
                cartAdapter22.applyPromocode();
                break;
        }
    }
}
