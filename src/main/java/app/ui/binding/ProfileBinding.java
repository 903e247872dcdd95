/*
 * Keeps the views of a card layout in thirteen fields for the callers that fill it in. Three
 * constructors take differently typed views in their own parameter orders, and each stores them in
 * the same fields. inflate() builds a binding from a freshly inflated layout: it looks up every
 * required child in a fixed order and stops at the first absent one with a NullPointerException
 * naming that child's resource. In that path the root ConstraintLayout is passed twice, as both
 * rootLayout and containerLayout.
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


import app.layout.CatalogBinding;
import com.obnerix.android.R;

public final class ProfileBinding {
   /**
    * Object because the second constructor passes CatalogBinding objects into this field and into
    * containerLayout, while the others pass ConstraintLayouts; cast according to the constructor
    * used.
    */
   public final Object rootLayout;
   public final Object containerLayout;
   public final Button actionButton;
   public final CardView primaryCard;
   /**
    * Typed ViewGroup so that it can hold the CardView, RecyclerView or ConstraintLayout the three
    * constructors pass.
    */
   public final ViewGroup listContainer;
   public final View firstCard;
   public final View secondCard;
   public final TextView titleText;
   public final View thirdCard;
   public final View fourthView;
   public final View fifthView;
   public final View sixthView;
   public final View seventhView;

   /**
    * Several neighbouring parameters share a type, such as the four CardViews, so swapping two
    * still compiles; the argument order is the only guard.
    */
   public ProfileBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout, Button actionButton, CardView primaryCard, CardView listContainer, CardView firstCard, CardView secondCard, TextView titleText, Button thirdCard, AppCompatImageView fourthView, TextView fifthView, TextView sixthView, LinearLayoutCompat seventhView) {
      this.rootLayout = rootLayout;
      this.containerLayout = containerLayout;
      this.actionButton = actionButton;
      this.primaryCard = primaryCard;
      this.listContainer = listContainer;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.titleText = titleText;
      this.thirdCard = thirdCard;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
   }

   /**
    * Only this constructor puts non-View objects into rootLayout and containerLayout, and it takes
    * primaryCard near the end of its parameter list rather than near the front.
    */
   public ProfileBinding(LinearLayoutCompat root, Button actionButton, CatalogBinding rootLayout, CatalogBinding containerLayout, RecyclerView listContainer, TextView titleText, TextView firstCard, Button secondCard, TextView thirdCard, AppCompatImageView fourthView, AppCompatImageView fifthView, CardView primaryCard, NestedScrollView sixthView, TextView seventhView) {
      this.actionButton = actionButton;
      this.rootLayout = rootLayout;
      this.containerLayout = containerLayout;
      this.listContainer = listContainer;
      this.titleText = titleText;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.thirdCard = thirdCard;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.primaryCard = primaryCard;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
   }

   /**
    * Six of the first eight parameters are ConstraintLayouts, so the argument order must match
    * this signature exactly.
    */
   public ProfileBinding(ConstraintLayout root, ConstraintLayout rootLayout, ConstraintLayout containerLayout, ConstraintLayout listContainer, ConstraintLayout firstCard, Button actionButton, TextView titleText, ConstraintLayout secondCard, View fifthView, View sixthView, View seventhView, ConstraintLayout thirdCard, CardView primaryCard, ConstraintLayout fourthView) {
      this.rootLayout = rootLayout;
      this.containerLayout = containerLayout;
      this.listContainer = listContainer;
      this.firstCard = firstCard;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.secondCard = secondCard;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
      this.thirdCard = thirdCard;
      this.primaryCard = primaryCard;
      this.fourthView = fourthView;
   }

   /**
    * The root is cast right after inflation, so a root that is not a ConstraintLayout throws
    * ClassCastException before any child is looked up. After that, missingId is set before each
    * lookup to the number the exception will report if that lookup returns null. For example, a
    * missing title text leaves 2131297699 to be passed to getResourceName.
    */
   public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131493202, parent, false);
      ConstraintLayout layout = (ConstraintLayout)view;
      int missingId = 2131296542;
      Button button = (Button)ViewBindings.findChildViewById(view, R.id.profile_card_button);
      if (button != null) {
         missingId = 2131296812;
         CardView primaryCard = (CardView)ViewBindings.findChildViewById(view, R.id.profile_card_primary_card);
         if (primaryCard != null) {
            missingId = 2131296813;
            CardView listCard = (CardView)ViewBindings.findChildViewById(view, R.id.profile_card_list_card);
            if (listCard != null) {
               missingId = 2131296814;
               CardView firstCard = (CardView)ViewBindings.findChildViewById(view, R.id.profile_card_first_card);
               if (firstCard != null) {
                  missingId = 2131296815;
                  CardView secondCard = (CardView)ViewBindings.findChildViewById(view, R.id.profile_card_second_card);
                  if (secondCard != null) {
                     missingId = 2131297454;
                     LinearLayoutCompat spacer = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.profile_card_spacer);
                     if (spacer != null) {
                        missingId = 2131297699;
                        TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.profile_card_title_text);
                        if (titleText != null) {
                           missingId = 2131297698;
                           Button thirdButton = (Button)ViewBindings.findChildViewById(view, R.id.profile_card_third_button);
                           if (thirdButton != null) {
                              missingId = 2131297899;
                              AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.profile_card_image);
                              if (image != null) {
                                 missingId = 2131297901;
                                 TextView fifthText = (TextView)ViewBindings.findChildViewById(view, R.id.profile_card_fifth_text);
                                 if (fifthText != null) {
                                    missingId = 2131297902;
                                    TextView sixthText = (TextView)ViewBindings.findChildViewById(view, R.id.profile_card_sixth_text);
                                    if (sixthText != null) {
                                       missingId = 2131298026;
                                       LinearLayoutCompat bottomRow = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.profile_card_bottom_row);
                                       if (bottomRow != null) {
                                          // The mapping from found views to fields is positional:
                                          // listCard fills listContainer, thirdButton fills
                                          // thirdCard, image fills fourthView, fifthText fills
                                          // fifthView, sixthText fills sixthView and bottomRow
                                          // fills seventhView.
                                          return new ProfileBinding(layout, layout, button, primaryCard, listCard, firstCard, secondCard, titleText, thirdButton, image, fifthText, sixthText, bottomRow);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup, with missingId still holding the number set just before
      // that lookup.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
