/*
 * Groups the views of a filter screen into final fields and also fills four fields inherited from
 * CartBinding. The single constructor receives every view and stores each in the field of the same
 * name. It sets no defaults and performs no lookups, so whoever calls it must already have found
 * all forty-five views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.VariantHolder;

/**
 * Extends CartBinding, whose promoContainer, promoEdit, promoButton and promoHint fields this
 * constructor assigns.
 */
public final class FilterBinding extends unnamed.CartBinding {
   public final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final CardView headerCard;
   public final ConstraintLayout contentLayout;
   public final View separatorView;
   public final CardView footerCard;
   /**
    * The only field whose type is VariantHolder rather than an Android view class; it is stored
    * exactly as passed.
    */
   public final VariantHolder scrollHelper;
   /**
    * Three RecyclerViews are held: primaryList, secondaryList and tertiaryList; no adapter or
    * layout manager is set on them here.
    */
   public final RecyclerView primaryList;
   public final TextView countText;
   public final LinearLayoutCompat filterRow;
   public final RecyclerView secondaryList;
   public final LinearLayoutCompat sortRow;
   public final LinearLayoutCompat priceRow;
   public final RecyclerView tertiaryList;
   public final LinearLayoutCompat locationRow;
   public final TextView minPriceText;
   public final TextView maxPriceText;
   public final TextView areaText;
   public final TextView roomsText;
   public final TextView bathsText;
   public final Button applyButton;
   public final ConstraintLayout typeLayout;
   public final View dividerTwo;
   public final ConstraintLayout amenitiesLayout;
   public final TextView yearText;
   public final TextView ageText;
   public final LinearLayoutCompat extrasRow;
   public final TextView extraOneText;
   public final ConstraintLayout extraOneLayout;
   public final TextView extraTwoText;
   public final ConstraintLayout extraTwoLayout;
   public final TextView extraThreeText;
   public final TextView extraFourText;
   public final TextView extraFiveText;
   public final EditText searchInput;
   public final TextView searchHint;
   public final ConstraintLayout searchLayout;
   public final TextView resetText;
   public final ConstraintLayout resetLayout;
   public final TextView doneText;
   public final LinearLayoutCompat doneRow;
   public final TextView clearText;
   public final ConstraintLayout clearLayout;
   public final LinearLayoutCompat toolbarRow;
   public final TextView toolbarTitle;

   /**
    * Several arguments are stored twice, once in an inherited field and once in their own, so both
    * names refer to the same view object.
    */
   public FilterBinding(ConstraintLayout rootLayout, TextView titleText, CardView headerCard, ConstraintLayout contentLayout, View separatorView, CardView footerCard, VariantHolder scrollHelper, RecyclerView primaryList, TextView countText, LinearLayoutCompat filterRow, RecyclerView secondaryList, LinearLayoutCompat sortRow, LinearLayoutCompat priceRow, RecyclerView tertiaryList, LinearLayoutCompat locationRow, TextView minPriceText, TextView maxPriceText, TextView areaText, TextView roomsText, TextView bathsText, Button applyButton, ConstraintLayout typeLayout, View dividerTwo, ConstraintLayout amenitiesLayout, TextView yearText, TextView ageText, LinearLayoutCompat extrasRow, TextView extraOneText, ConstraintLayout extraOneLayout, TextView extraTwoText, ConstraintLayout extraTwoLayout, TextView extraThreeText, TextView extraFourText, TextView extraFiveText, EditText searchInput, TextView searchHint, ConstraintLayout searchLayout, TextView resetText, ConstraintLayout resetLayout, TextView doneText, LinearLayoutCompat doneRow, TextView clearText, ConstraintLayout clearLayout, LinearLayoutCompat toolbarRow, TextView toolbarTitle) {
      // The inherited promo fields alias views of this layout: headerCard as container,
      // searchInput as edit field, titleText as button and extraTwoText as hint. Assigning them
      // first has no effect on the rest, since each later line writes a different field.
      this.promoContainer = headerCard;
      this.promoEdit = searchInput;
      this.promoButton = titleText;
      this.promoHint = extraTwoText;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.headerCard = headerCard;
      this.contentLayout = contentLayout;
      this.separatorView = separatorView;
      this.footerCard = footerCard;
      this.scrollHelper = scrollHelper;
      this.primaryList = primaryList;
      this.countText = countText;
      this.filterRow = filterRow;
      this.secondaryList = secondaryList;
      this.sortRow = sortRow;
      this.priceRow = priceRow;
      this.tertiaryList = tertiaryList;
      this.locationRow = locationRow;
      this.minPriceText = minPriceText;
      this.maxPriceText = maxPriceText;
      this.areaText = areaText;
      this.roomsText = roomsText;
      this.bathsText = bathsText;
      // applyButton is the only Button argument, and no listener is attached to it here.
      this.applyButton = applyButton;
      this.typeLayout = typeLayout;
      this.dividerTwo = dividerTwo;
      this.amenitiesLayout = amenitiesLayout;
      this.yearText = yearText;
      this.ageText = ageText;
      this.extrasRow = extrasRow;
      this.extraOneText = extraOneText;
      this.extraOneLayout = extraOneLayout;
      // extraTwoText is shared with the inherited promoHint, so text set through either name
      // appears in the same view.
      this.extraTwoText = extraTwoText;
      this.extraTwoLayout = extraTwoLayout;
      this.extraThreeText = extraThreeText;
      this.extraFourText = extraFourText;
      this.extraFiveText = extraFiveText;
      // searchInput is the only EditText and is the same object as the inherited promoEdit.
      this.searchInput = searchInput;
      this.searchHint = searchHint;
      this.searchLayout = searchLayout;
      this.resetText = resetText;
      this.resetLayout = resetLayout;
      this.doneText = doneText;
      this.doneRow = doneRow;
      this.clearText = clearText;
      this.clearLayout = clearLayout;
      this.toolbarRow = toolbarRow;
      this.toolbarTitle = toolbarTitle;
   }
}
