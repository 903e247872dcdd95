/*
 * Item-click handler that asks the user to confirm removing a cart entry before anything changes.
 * onItemClick builds an AlertDialog on the owner's activity. The positive button gets a
 * CartItemDeleteListener with the item, the clicked position, the owner and three text views from
 * the owner's cartBinding. The negative button gets a DialogClickListener with code 0.
 */
package app.cart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import app.helpers.BaseItemClickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCartDialog extends BaseItemClickAdapter {
    public final CartAdapter2 owner;
    public final CartAdapter item;

   public DeleteCartDialog(CartAdapter2 owner, CartAdapter item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onItemClick(int pos) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
      TextView roomsText = this.owner.cartBinding.roomsText;
      TextView areaText = this.owner.cartBinding.areaText;
      TextView minPriceText = this.owner.cartBinding.minPriceText;
      builder.setTitle("Предупреждение");
      builder.setMessage("Вы действительно хотите удалить товар из корзины?");
      // Argument order matters: minPriceText is passed before areaText, unlike the order the
      // locals are read in.
      builder.setPositiveButton("Да",
    		  new CartItemDeleteListener(item, pos, owner, roomsText, minPriceText, areaText));
      builder.setNegativeButton("Нет",
    		  new DialogClickListener(0));
      Dialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
      dialog.show();
   }
}
