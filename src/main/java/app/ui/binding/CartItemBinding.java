/*
 * Holds the child views of one row or card layout so that adapters and dialogs can reach them
 * without repeated lookups. Ten constructors take differently typed views in different orders, and
 * each one stores them in the same eight core fields and then calls alias() to copy them into the
 * shared generic names. The constructors at the promocode card and the promo dialog then add or
 * overwrite names of their own. inflate() is the one factory: it inflates a layout, looks up every
 * required child and calls the constructor whose parameter order matches. This class never writes
 * any field after construction.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ViewBindingHolder;
import com.obnerix.android.R;

public final class CartItemBinding {
   public final View rootRow;
   public final TextView nameText;
   /**
    * Typed View rather than a concrete class because the constructors store an AppCompatImageView,
    * CardView, TextView or View here, depending on the layout.
    */
   public final View dividerView;
   /**
    * Receives a TextView, Button, AppCompatImageView, ConstraintLayout or LinearLayoutCompat
    * depending on the constructor, so a reader must know which constructor built the binding
    * before casting.
    */
   public final View badgeView;
   public final View avatarImage;
   /**
    * Object rather than View because one constructor stores a ViewBindingHolder here; the others
    * store an AppCompatImageView, NestedScrollView or LinearLayoutCompat.
    */
   public final Object iconView;
   public final TextView valueText;
   public final View extraView;
   // The same views under the names that the product and order row holders read (ProductViewHolder,
   // OrderViewHolder2, ProductCardViewHolder); root is the layout's root view.
   public View root;
   /**
    * These Object names inherit the loose typing of the fields they copy, so each cast must match
    * the constructor that filled them.
    */
   public Object image, icon, detailText, content;
   public TextView secondaryText, primaryText;
   // The promocode card's views (the CardView constructor).
   public TextView descriptionText;
   public TextView titleText;
   public Object linkText, card, rulesLayout, rulesButton;
   // The promo dialog's views (the constructor with two Buttons).
   public View primaryButton, callButton, surveyHost, removeBtn;

   /**
    * Every constructor assigns all eight core fields first and calls alias() last; calling it
    * earlier would copy nulls into the generic names.
    */
   public CartItemBinding(LinearLayoutCompat rootRow, View dividerView, TextView nameText, AppCompatImageView avatarImage, AppCompatImageView iconView, TextView valueText, TextView badgeView, TextView extraView) {
      this.rootRow = rootRow;
      this.dividerView = dividerView;
      this.nameText = nameText;
      this.avatarImage = avatarImage;
      this.iconView = iconView;
      this.valueText = valueText;
      this.badgeView = badgeView;
      this.extraView = extraView;
      this.root = rootRow;
      alias();
   }

   public CartItemBinding(LinearLayoutCompat rootRow, TextView nameText, View dividerView, Button badgeView, AppCompatImageView avatarImage, TextView valueText, AppCompatImageView iconView, TextView extraView) {
      this.rootRow = rootRow;
      this.nameText = nameText;
      this.dividerView = dividerView;
      this.badgeView = badgeView;
      this.avatarImage = avatarImage;
      this.valueText = valueText;
      this.iconView = iconView;
      this.extraView = extraView;
      this.root = rootRow;
      alias();
   }

   /**
    * Here the outer LinearLayoutCompat becomes root while a nested LinearLayoutCompat becomes
    * rootRow, so root and rootRow differ, unlike in the constructors that set root to rootRow.
    */
   public CartItemBinding(LinearLayoutCompat root, TextView nameText, TextView valueText, View dividerView, LinearLayoutCompat rootRow, TextView badgeView, RecyclerView avatarImage, NestedScrollView iconView, TextView extraView) {
      this.nameText = nameText;
      this.valueText = valueText;
      this.dividerView = dividerView;
      this.rootRow = rootRow;
      this.badgeView = badgeView;
      this.avatarImage = avatarImage;
      this.iconView = iconView;
      this.extraView = extraView;
      this.root = root;
      alias();
   }

   public CartItemBinding(ConstraintLayout rootRow, AppCompatImageView avatarImage, AppCompatImageView iconView, TextView nameText, AppCompatImageView badgeView, AppCompatImageView dividerView, CardView extraView, TextView valueText) {
      this.rootRow = rootRow;
      this.avatarImage = avatarImage;
      this.iconView = iconView;
      this.nameText = nameText;
      this.badgeView = badgeView;
      this.dividerView = dividerView;
      this.extraView = extraView;
      this.valueText = valueText;
      this.root = rootRow;
      alias();
   }

   public CartItemBinding(ConstraintLayout rootRow, AppCompatImageView avatarImage, TextView nameText, TextView valueText, AppCompatImageView iconView, TextView badgeView, TextView extraView, View dividerView) {
      this.rootRow = rootRow;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.valueText = valueText;
      this.iconView = iconView;
      this.badgeView = badgeView;
      this.extraView = extraView;
      this.dividerView = dividerView;
      this.root = rootRow;
      alias();
   }

   public CartItemBinding(ConstraintLayout rootRow, AppCompatImageView avatarImage, AppCompatImageView iconView, CardView dividerView, ConstraintLayout badgeView, TextView nameText, TextView valueText, TextView extraView) {
      this.rootRow = rootRow;
      this.avatarImage = avatarImage;
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.badgeView = badgeView;
      this.nameText = nameText;
      this.valueText = valueText;
      this.extraView = extraView;
      this.root = rootRow;
      alias();
   }

   /**
    * alias() has already set primaryText to valueText; the assignments below must come after it so
    * that primaryText ends as nameText for the card.
    */
   public CartItemBinding(ConstraintLayout rootRow, CardView avatarImage, TextView nameText, TextView valueText, LinearLayoutCompat iconView, TextView dividerView, TextView extraView, ConstraintLayout badgeView) {
      this.rootRow = rootRow;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.valueText = valueText;
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.extraView = extraView;
      this.badgeView = badgeView;
      this.root = rootRow;
      alias();
      // The promocode card of MultiViewAdapter (type 26): code, description, link, title.
      this.primaryText = nameText;
      this.descriptionText = valueText;
      this.linkText = dividerView;
      this.titleText = extraView;
      this.card = avatarImage;
      this.rulesLayout = iconView;
      this.rulesButton = badgeView;
   }

   public CartItemBinding(LinearLayoutCompat rootRow, LinearLayoutCompat badgeView, View dividerView, AppCompatImageView avatarImage, ViewBindingHolder iconView, TextView nameText, TextView valueText, TextView extraView) {
      this.rootRow = rootRow;
      this.badgeView = badgeView;
      this.dividerView = dividerView;
      this.avatarImage = avatarImage;
      this.iconView = iconView;
      this.nameText = nameText;
      this.valueText = valueText;
      this.extraView = extraView;
      this.root = rootRow;
      alias();
   }

   /**
    * As in the RecyclerView constructor, root and rootRow are separate ConstraintLayouts here, the
    * outer one and a nested one.
    */
   public CartItemBinding(ConstraintLayout root, ConstraintLayout rootRow, AppCompatImageView avatarImage, TextView nameText, View dividerView, View extraView, ConstraintLayout badgeView, AppCompatImageView iconView, TextView valueText) {
      this.rootRow = rootRow;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.dividerView = dividerView;
      this.extraView = extraView;
      this.badgeView = badgeView;
      this.iconView = iconView;
      this.valueText = valueText;
      this.root = root;
      alias();
   }

   /**
    * root first holds the outer LinearLayoutCompat and is then replaced by the CardView below,
    * while rootRow holds a Button, so here root and rootRow are unrelated views.
    */
   public CartItemBinding(LinearLayoutCompat root, AppCompatImageView avatarImage, TextView nameText, AppCompatImageView iconView, Button rootRow, Button badgeView, CardView dividerView, NestedScrollView extraView, TextView valueText) {
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.iconView = iconView;
      this.rootRow = rootRow;
      this.badgeView = badgeView;
      this.dividerView = dividerView;
      this.extraView = extraView;
      this.valueText = valueText;
      this.root = root;
      alias();
      // The promo dialog (PromoDialogFragment) names its card root and its buttons; its close icon is
      // the image view beside the picture (iconView).
      this.root = dividerView;
      this.primaryButton = badgeView;
      this.callButton = avatarImage;
      this.surveyHost = extraView;
      this.removeBtn = rootRow;
      this.titleText = valueText;
   }

   /**
    * Inflates without attaching to parent, so parent only supplies layout parameters and the
    * caller adds the view. Before each lookup missingId is set to the number reported if that
    * lookup fails, and any null result drops straight to the throw at the end. For example, if the
    * avatar image is absent, missingId is 2131297331 and the message ends with
    * getResourceName(2131297331).
    */
   public static CartItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131493162, parent, false);
      int missingId = 2131297280;
      TextView nameText = (TextView)ViewBindings.findChildViewById(view, R.id.cart_item_row_name_text);
      if (nameText != null) {
         missingId = 2131297284;
         View dividerView = ViewBindings.findChildViewById(view, R.id.cart_item_row_divider_view);
         if (dividerView != null) {
            // The root is cast only after two lookups have succeeded, so a root that is not a
            // LinearLayoutCompat throws ClassCastException rather than the missing-view
            // NullPointerException.
            LinearLayoutCompat rootRow = (LinearLayoutCompat)view;
            missingId = 2131297326;
            Button badgeButton = (Button)ViewBindings.findChildViewById(view, R.id.cart_item_row_badge_button);
            if (badgeButton != null) {
               missingId = 2131297331;
               AppCompatImageView avatarImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.cart_item_row_avatar_image);
               if (avatarImage != null) {
                  missingId = 2131297327;
                  TextView valueText = (TextView)ViewBindings.findChildViewById(view, R.id.cart_item_row_value_text);
                  if (valueText != null) {
                     missingId = 2131297328;
                     AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.cart_item_row_icon_image);
                     if (iconImage != null) {
                        missingId = 2131297329;
                        TextView extraText = (TextView)ViewBindings.findChildViewById(view, R.id.cart_item_row_extra_text);
                        if (extraText != null) {
                           // Uses the Button-badge constructor, so detailText ends up as that
                           // Button and root equals rootRow.
                           return new CartItemBinding(rootRow, nameText, dividerView, badgeButton, avatarImage, valueText, iconImage, extraText);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the "package:type/entry" form; for an id unknown to the resources
      // it throws Resources.NotFoundException instead.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Copies references only, so each generic name points to the same view object as its core
    * field. The text names cross over: secondaryText takes nameText and primaryText takes
    * valueText.
    */
   private void alias() {
      this.image = this.avatarImage;
      this.icon = this.iconView;
      this.secondaryText = this.nameText;
      this.primaryText = this.valueText;
      this.detailText = this.badgeView;
      this.content = this.extraView;
   }
}
