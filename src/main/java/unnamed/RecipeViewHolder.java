/*
 * Row holder for a recipe item in the orders list. The constructor copies each view from the item
 * binding into its own field and sets up the row's inner list of items. That inner list gets a
 * horizontal layout and a MultiTypeAdapter that starts empty and uses the owning adapter's
 * context. The bound recipe is kept in the only mutable field.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecipeViewHolder extends RecyclerView.ViewHolder {
  /**
   * Left null by the constructor; it is the only field that can change after construction.
   */
  public RecipeItem recipe;

  public final OrderItemAdapter owner;

  public final TextView titleView;

  public final TextView labelView;

  public final TextView valueView;

  public final LinearLayoutCompat detailsRow;

  public final TextView subtitleView;

  public final TextView brandView;

  public final MultiTypeAdapter adapter;

  public final TextView footerView;

  public final TextView extraView;

  public final TextView priceView;

  public final TextView descriptionView;

  public final TextView nameView;

  public final TextView noteView;

  public final TextView amountView;

  public final TextView weightView;

  public final TextView dateView;

  public final LinearLayoutCompat statusRow;

  public final TextView countView;

  public final TextView totalView;

  public final RecyclerView itemsList;

  public final TextView badgeView;

  public final LinearLayoutCompat headerRow;

  public final TextView codeView;

  public RecipeViewHolder(OrderItemAdapter ordersAdapter, ItemRecipeBinding itemListRecipeBinding) {
    super(itemListRecipeBinding.root);
    this.owner = ordersAdapter;
    this.nameView = itemListRecipeBinding.name;
    this.priceView = itemListRecipeBinding.price;
    this.weightView = itemListRecipeBinding.weight;
    this.brandView = itemListRecipeBinding.brand;
    this.countView = itemListRecipeBinding.count;
    this.subtitleView = itemListRecipeBinding.subtitle;
    this.detailsRow = itemListRecipeBinding.detailsRow;
    this.labelView = itemListRecipeBinding.label;
    this.valueView = itemListRecipeBinding.value;
    this.extraView = itemListRecipeBinding.extra;
    this.statusRow = itemListRecipeBinding.statusRow;
    this.dateView = itemListRecipeBinding.date;
    this.amountView = itemListRecipeBinding.amount;
    this.totalView = itemListRecipeBinding.total;
    this.codeView = itemListRecipeBinding.code;
    this.descriptionView = itemListRecipeBinding.description;
    this.titleView = itemListRecipeBinding.title;
    this.footerView = itemListRecipeBinding.footer;
    this.badgeView = itemListRecipeBinding.badge;
    this.itemsList = itemListRecipeBinding.items;
    this.headerRow = itemListRecipeBinding.headerRow;
    this.noteView = itemListRecipeBinding.note;
    // Starts with an empty list; the loading indicator is given this holder and the owning
    // adapter.
    MultiTypeAdapter multiTypeAdapter =
        new MultiTypeAdapter(
            new ArrayList(),
            new LoadingIndicator(this,  3, ordersAdapter),
            ordersAdapter.context,
            1);
    this.adapter = multiTypeAdapter;
    // Orientation 0 is horizontal, in normal order, so the items sit side by side.
    this.itemsList.setLayoutManager(new LinearLayoutManager(this.itemsList.getContext(), 0, false));
    this.itemsList.setAdapter(multiTypeAdapter);
    // With nested scrolling off, the inner list does not take over scroll gestures meant for the
    // outer list.
    this.itemsList.setNestedScrollingEnabled(false);
  }
}
