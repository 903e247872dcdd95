/*
 * Shows a list of ProductWarningItem entries as cards, each with the item's title and a background
 * colour parsed from the item. onCreateViewHolder inflates the card layout and looks up its two
 * required children. It builds a CardLayoutBinding from them, and onBindViewHolder fills that
 * binding for each position.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CardLayoutBinding;
import com.obnerix.android.json_objects.ProductWarningItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.obnerix.android.R;

public final class WarningAdapter extends RecyclerView.Adapter {
    /**
     * Has no initial value here, so it must be assigned before the RecyclerView asks for the item
     * count. Every element must be a ProductWarningItem.
     */
    public ArrayList items;
    /**
     * Holds the binding created last, and is overwritten on each onCreateViewHolder call.
     */
    public CardLayoutBinding binding;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      WarningViewHolder holder = (WarningViewHolder)viewHolder;
      ProductWarningItem item = (ProductWarningItem)this.items.get(position);
      Intrinsics.checkNotNullParameter(item, "item");
      CardLayoutBinding binding = holder.binding;
      binding.textView.setText(item.getTitle());

      // An unparsable colour string is caught and logged. The card falls back to a neutral background.
      try {
         binding.cardView.setCardBackgroundColor(Color.parseColor(item.getBackgroundColor()));
      } catch (Exception error) {
         Log.i("AppError", item.getBackgroundColor() + " is not a color");
         // White replaces any colour left from an earlier bind of a recycled card.
         binding.cardView.setCardBackgroundColor(Color.WHITE);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(2131493125, parent, false);
      ConstraintLayout layout = (ConstraintLayout)view;
      // missingId is moved forward before each lookup, so the exception below names the first
      // required child that was not found.
      int missingId = 2131296603;
      TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.warning_card_title_view);
      if (titleView != null) {
         missingId = 2131296604;
         CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.warning_card_card);
         if (cardView != null) {
            this.binding = new CardLayoutBinding(layout, titleView, cardView);
            CardLayoutBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            return new WarningViewHolder(binding);
         }
      }

      // Reached only when the title view or the card view is absent from the inflated layout.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
