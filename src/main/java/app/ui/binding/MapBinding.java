/*
 * Holds twenty child views of one screen in final fields. Two constructors fill the same fields
 * from different widget sets: the first expects a MapView, a pager and plain views, and the second
 * mostly EditTexts and layouts. Fields are declared as broad types such as View or ViewGroup so
 * that both argument sets fit.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.global.EnhancedWrapContentViewPager;
import com.yandex.mapkit.mapview.MapView;

public final class MapBinding {
   public final ConstraintLayout rootLayout;
   /**
    * Typed View because it holds a MapView in one constructor and an EditText in the other.
    */
   public final View headerView;
   public final Button actionButton;
   public final View dividerView;
   public final View footerView;
   public final TextView subtitleText;
   public final TextView addressText;
   public final AppCompatImageView iconOne;
   public final ConstraintLayout sectionLayout;
   public final AppCompatImageView iconTwo;
   public final AppCompatImageView iconThree;
   public final ConstraintLayout bottomLayout;
   public final View emptyView;
   public final TextView titleText;
   public final TextView priceText;
   public final TextView ratingText;
   /**
    * Typed ViewGroup so it can take the pager of the first constructor or the CardView of the
    * second.
    */
   public final ViewGroup pagerContainer;
   public final TextView reviewText;
   /**
    * mapFrame and mapOverlay are plain View fields: the first constructor stores a TextView and a
    * Button in them, the second two ConstraintLayouts.
    */
   public final View mapFrame;
   public final View mapOverlay;

   /**
    * The first argument is not stored; rootLayout is the separate second argument, and headerView
    * gets the MapView.
    */
   public MapBinding(ConstraintLayout root, ConstraintLayout rootLayout, MapView headerView, Button actionButton, View dividerView, View footerView, TextView subtitleText, TextView addressText, AppCompatImageView iconOne, LinearLayoutCompat emptyView, ConstraintLayout sectionLayout, TextView titleText, TextView priceText, AppCompatImageView iconTwo, TextView ratingText, TextView reviewText, EnhancedWrapContentViewPager pagerContainer, TextView mapFrame, Button mapOverlay, AppCompatImageView iconThree, ConstraintLayout bottomLayout) {
      this.rootLayout = rootLayout;
      this.headerView = headerView;
      this.actionButton = actionButton;
      this.dividerView = dividerView;
      this.footerView = footerView;
      this.subtitleText = subtitleText;
      this.addressText = addressText;
      this.iconOne = iconOne;
      this.emptyView = emptyView;
      this.sectionLayout = sectionLayout;
      this.titleText = titleText;
      this.priceText = priceText;
      this.iconTwo = iconTwo;
      this.ratingText = ratingText;
      this.reviewText = reviewText;
      this.pagerContainer = pagerContainer;
      this.mapFrame = mapFrame;
      this.mapOverlay = mapOverlay;
      this.iconThree = iconThree;
      this.bottomLayout = bottomLayout;
   }

   /**
    * Here headerView, dividerView, footerView, emptyView, titleText, priceText, ratingText and
    * reviewText all receive EditTexts, and the root argument is again not stored.
    */
   public MapBinding(ConstraintLayout root, EditText headerView, EditText dividerView, EditText footerView, EditText emptyView, EditText titleText, Button actionButton, TextView subtitleText, CardView pagerContainer, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, ConstraintLayout rootLayout, ConstraintLayout sectionLayout, ConstraintLayout bottomLayout, EditText priceText, TextView addressText, ConstraintLayout mapFrame, EditText ratingText, EditText reviewText, ConstraintLayout mapOverlay) {
      this.headerView = headerView;
      this.dividerView = dividerView;
      this.footerView = footerView;
      this.emptyView = emptyView;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
      this.pagerContainer = pagerContainer;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.rootLayout = rootLayout;
      this.sectionLayout = sectionLayout;
      this.bottomLayout = bottomLayout;
      this.priceText = priceText;
      this.addressText = addressText;
      this.mapFrame = mapFrame;
      this.ratingText = ratingText;
      this.reviewText = reviewText;
      this.mapOverlay = mapOverlay;
   }
}
