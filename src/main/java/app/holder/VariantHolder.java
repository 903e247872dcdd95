/*
 * Binds inflated Android layouts into a single holder class with seven untyped Object slots, and
 * tags each instance with an int kind that tells callers how to cast those slots. Two static
 * factories look up required child views one at a time. They stop at the first missing view and
 * throw with its resource name; on success they hand the views to a constructor that fixes both
 * the kind and the slot order. The Context constructor instead inflates a view and prepares window
 * layout parameters alongside it.
 */
package app.holder;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import com.obnerix.android.R;


/**
 * Multi-purpose holder; {@code kind} selects which variant's behaviour applies to the shared slots.
 */
public final class VariantHolder {
   /**
    * Fixed at construction: 0 from the Context constructor, 7 to 10, 12 and 13 from the typed
    * constructors, 11 from bindLayout, or whatever value a caller passes to the general
    * constructors.
    */
   public final int kind;
   /**
    * The slots are public and typed Object, so a reader must cast according to kind, because a
    * slot holds different types in different kinds; for example, fourth is a Button in kind 13 but
    * an AppCompatImageView in kind 10.
    */
   public Object seventh;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public Object sixth;

   /**
    * Leaves all seven slots null, so callers fill them directly.
    */
   public VariantHolder(int kind) {
      this.kind = kind;
   }

   public static VariantHolder bindActionLayout(View rootView) {
      // id is moved forward just before each lookup, so when a lookup returns null the exception
      // names the id set at that step; for example, if the first button is found but the top
      // divider is not, id was last set to 2131297648.
      int id = 2131297647;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.variant_first_button);
      if (firstButton != null) {
         id = 2131297648;
         View topDivider = ViewBindings.findChildViewById(rootView, R.id.variant_top_divider);
         if (topDivider != null) {
            id = 2131297649;
            View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.variant_bottom_divider);
            if (bottomDivider != null) {
               id = 2131297650;
               Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.variant_second_button);
               if (secondButton != null) {
                  id = 2131297651;
                  TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.variant_title_view_2);
                  if (titleView != null) {
                     id = 2131297652;
                     TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.variant_message_view_2);
                     if (messageView != null) {
                        // Casting rootView throws ClassCastException rather than
                        // NullPointerException if the root is not a ConstraintLayout, and the
                        // seven-argument overload chosen here stores the views as kind 13.
                        return new VariantHolder((ConstraintLayout) rootView, firstButton, topDivider, bottomDivider, secondButton, titleView, messageView);
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null; getResourceName itself throws
      // Resources.NotFoundException if the id is not a known resource.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static VariantHolder bindLayout(View rootView) {
      int id = 2131296437;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.variant_content_layout);
      if (contentLayout != null) {
         id = 2131296438;
         // The two images, and later the card, are only checked for presence, and their references
         // are not kept in the holder.
         if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.variant_image) != null) {
            id = 2131296439;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.variant_image_2) != null) {
               id = 2131296440;
               TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.variant_title_view);
               if (titleView != null) {
                  id = 2131296441;
                  AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.variant_first_icon);
                  if (firstIcon != null) {
                     id = 2131296442;
                     AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.variant_second_icon);
                     if (secondIcon != null) {
                        // This cast runs before the message lookup and throws ClassCastException
                        // if the root is not a LinearLayoutCompat.
                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
                        id = 2131296447;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.variant_message_view);
                        if (messageView != null) {
                           id = 2131296448;
                           if ((CardView) ViewBindings.findChildViewById(rootView, R.id.variant_card) != null) {
                              // The trailing int selects the general eight-argument constructor,
                              // so the root ends up in both first and sixth and the holder gets
                              // kind 11.
                              return new VariantHolder(rootLayout, contentLayout, titleView, firstIcon, secondIcon, rootLayout, messageView, 11);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public VariantHolder(Context context) {
      this.kind = 0;
      // The params, an empty Rect and two zeroed int[2] arrays fill slots fourth to seventh; this
      // constructor does not add the view to any window.
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      this.fourth = params;
      this.fifth = new Rect();
      this.sixth = new int[2];
      this.seventh = new int[2];
      this.first = context;
      // Inflating with a null parent drops the layout root's own XML layout parameters, which
      // leaves sizing to the width and height set in params below.
      View contentView = LayoutInflater.from(context).inflate(2131492892, null);
      this.second = contentView;
      // findViewById returns null when the inflated layout has no such id, and third then stays
      // null because nothing checks it.
      TextView messageView = (TextView) contentView.findViewById(2131297176);
      this.third = messageView;
      // Every instance built this way gets the same window title, the class's simple name.
      params.setTitle(VariantHolder.class.getSimpleName());
      params.packageName = context.getPackageName();
      params.type = 1002;
      params.width = -2;
      params.height = -2;
      params.format = -3;
      params.windowAnimations = 2131951620;
      params.flags = 24;
   }

   public VariantHolder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int kind) {
      // Assigns every slot exactly as given, with no null or type checks.
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
   }

   /**
    * Kind 12, the order's pharmacy row (MultiTypeAdapter): first its address, second the rating, third
    * the status card, fourth its layout, fifth the status, sixth the products, seventh the root.
    */
   public VariantHolder(ConstraintLayout rootView, TextView btnMenu, TextView tvSave, ConstraintLayout vMenuBackground, TextView vMenu, CardView cardView, RecyclerView rvMenuItems) {
      // Slots are filled out of parameter order: the card goes to third, which pushes the
      // background layout and vMenu to fourth and fifth, and the root is kept in seventh.
      this.kind = 12;
      this.seventh = rootView;
      this.first = btnMenu;
      this.second = tvSave;
      this.fourth = vMenuBackground;
      this.fifth = vMenu;
      this.third = cardView;
      this.sixth = rvMenuItems;
   }

   public VariantHolder(LinearLayoutCompat rootView, Button btnBack, AppCompatImageView btnMenu, AppCompatImageView ivSave, CardView vMenuBackground, NestedScrollView vMenu, TextView tvSaved, TextView tvTitle) {
      // rootView is not stored, and tvSaved takes third, which shifts ivSave, vMenuBackground and
      // vMenu to fourth through sixth and leaves tvTitle in seventh.
      this.kind = 10;
      this.first = btnBack;
      this.second = btnMenu;
      this.fourth = ivSave;
      this.fifth = vMenuBackground;
      this.sixth = vMenu;
      this.third = tvSaved;
      this.seventh = tvTitle;
   }

   public VariantHolder(ConstraintLayout rootView, Button btnPrimary, View vTopDivider, View vBottomDivider, Button btnSecondary, TextView tvTitle, TextView tvMessage) {
      // Used by bindActionLayout; the root goes to first, the title to third and the message to
      // seventh, while the buttons and dividers fill the remaining slots out of parameter order.
      this.kind = 13;
      this.first = rootView;
      this.fourth = btnPrimary;
      this.second = vTopDivider;
      this.fifth = vBottomDivider;
      this.sixth = btnSecondary;
      this.third = tvTitle;
      this.seventh = tvMessage;
   }

   public VariantHolder(LinearLayoutCompat rootView, TextView tvTitle, TextView tvSubtitle, TextView tvLabel, AppCompatImageView ivIcon, RecyclerView rvItems, NestedScrollView svContent, TextView tvFooter) {
      // The title goes to third, while the subtitle and label take first and second, so slot order
      // does not follow parameter order here.
      this.kind = 9;
      this.third = tvTitle;
      this.first = tvSubtitle;
      this.second = tvLabel;
      this.fourth = ivIcon;
      this.fifth = rvItems;
      this.sixth = svContent;
      this.seventh = tvFooter;
   }

   public VariantHolder(ConstraintLayout rootView, View vTop, View vBottom, TextView tvTitle, TextView tvSubtitle, RecyclerView rvItems, ConstraintLayout clContainer, TextView tvFooter) {
      this.kind = 7;
      // vTop and vBottom are swapped relative to parameter order, so vBottom lands in first and
      // vTop in second.
      this.second = vTop;
      this.first = vBottom;
      this.third = tvTitle;
      this.fourth = tvSubtitle;
      this.fifth = rvItems;
      this.sixth = clContainer;
      this.seventh = tvFooter;
   }

   public VariantHolder(ConstraintLayout rootView, EditText etInput, Button btnSubmit, AppCompatImageView ivLeading, AppCompatImageView ivTrailing, AppCompatImageView ivTop, AppCompatImageView ivBottom, AppCompatImageView ivBadge) {
      // The only typed constructor whose slots follow parameter order exactly, from etInput in
      // first to ivBadge in seventh.
      this.kind = 8;
      this.first = etInput;
      this.second = btnSubmit;
      this.third = ivLeading;
      this.fourth = ivTrailing;
      this.fifth = ivTop;
      this.sixth = ivBottom;
      this.seventh = ivBadge;
   }

}
