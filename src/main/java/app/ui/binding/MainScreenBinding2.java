/*
 * Holds the views of one large screen: a scroll view with lists, tabs, a view pager, a rating row
 * and several label groups, plus four nested bindings for included parts. Every field is set by
 * the single constructor. Arguments reach fields by position, and most parameter names differ from
 * the field they fill, so the assignment lines, not the signature, show where each argument goes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnerix.android.global.CustomExpandableListView;
import com.google.android.material.tabs.TabLayout;

import app.layout.CatalogBinding;

public final class MainScreenBinding2 {

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LinearLayoutCompat centerGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomExpandableListView expandableList;
    @NonNull
    public final TextView emptyText;

    /**
     * A nested ContentBinding for an included part of the layout; it arrives through the parameter
     * named dividerView.
     */
    @NonNull
    public final ContentBinding headerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RecyclerView gridList;
    /**
     * A ListPanelBinding for another included part, passed through the parameter named rootLayout.
     */
    @NonNull
    public final ListPanelBinding detailBinding;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayoutCompat footerGroup;

    @NonNull
    public final LinearLayoutCompat leftGroup;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView ratingLabel;
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final LinearLayoutCompat ratingGroup;

    @NonNull
    public final LinearLayoutCompat rightGroup;

    @NonNull
    public final TabLayout tabs;
    /**
     * CatalogBinding of the included gift block, also exposed as giftLayout; it arrives through
     * the parameter named detailBinding.
     */
    @NonNull
    public final CatalogBinding listHolder;
    /**
     * Nested PairTextBinding, passed in through the parameter named overlayView.
     */
    @NonNull
    public final PairTextBinding pairBinding;
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView dateText;

    /**
     * Receives the argument named contentLayout.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ViewPager viewPager;

    /** titleText and listHolder under the names that the gift answer reads: the message text and the gift block. */
    @NonNull
    public final TextView messageView;
    @NonNull
    public final CatalogBinding giftLayout;

    /**
     * Parameter names are shifted relative to the fields. For example, the second argument, named
     * linearLayout, becomes saveButton, and the third, named cancelButton, becomes itemList. Many
     * arguments share a type, so a swapped argument still compiles; change a call site and the
     * matching assignment together.
     */
    public MainScreenBinding2(@NonNull LinearLayoutCompat bottomSheet,
                               @NonNull Button linearLayout,
                               @NonNull RecyclerView cancelButton,
                               @NonNull TextView saveButton,
                               @NonNull View imageHeaderControl,
                               @NonNull View imageCartItem,
                               @NonNull AppCompatImageView titleText, @NonNull TextView list1,
                               @NonNull ConstraintLayout imageView,
                               @NonNull Button recyclerViewPopup,
                               @NonNull CustomExpandableListView itemList,
                               @NonNull TextView gridList,
                               @NonNull CatalogBinding detailBinding,
                               @NonNull ContentBinding dividerView,
                               @NonNull PairTextBinding overlayView,
                               @NonNull AppCompatImageView shadowView,
                               @NonNull LinearLayoutCompat leftGroup,
                               @NonNull LinearLayoutCompat iconImage,
                               @NonNull LinearLayoutCompat statusText,
                               @NonNull TextView footerText,
                               @NonNull TextView footerGroup,
                               @NonNull TextView leftGroup2,
                               @NonNull AppCompatImageView ratingBar,
                               @NonNull ViewPager ratingGroup,
                               @NonNull TextView footerTextView,
                               @NonNull LinearLayoutCompat footerGroupView
            , @NonNull View rightGroup,
                               @NonNull View centerGroup,
                               @NonNull AppCompatRatingBar labelOne,
                               @NonNull TextView labelThree,
                               @NonNull LinearLayoutCompat labelTwo,
                               @NonNull ConstraintLayout dateText,
                               @NonNull NestedScrollView arrowImage, @NonNull RecyclerView badgeImage,
                               @NonNull LinearLayoutCompat contentLayout,
                               @NonNull AppCompatImageView expandableList,
                               @NonNull TextView emptyText,
                               @NonNull TextView scrollView,
                               @NonNull TextView listHolder,
                               @NonNull ListPanelBinding rootLayout,
                               @NonNull TabLayout headerBinding) {
        this.saveButton = linearLayout;
        this.itemList = cancelButton;
        this.titleText = saveButton;
        this.dividerView = imageHeaderControl;
        this.overlayView = imageCartItem;
        this.iconImage = titleText;
        this.statusText = list1;
        this.bottomSheet = imageView;
        this.cancelButton = recyclerViewPopup;
        this.expandableList = itemList;
        this.emptyText = gridList;
        this.listHolder = detailBinding;
        this.headerBinding = dividerView;
        this.pairBinding = overlayView;
        this.closeImage = shadowView;
        // leftGroup is the only group whose parameter and field names match; the parameters
        // iconImage and statusText feed rightGroup and centerGroup.
        this.leftGroup = leftGroup;
        this.rightGroup = iconImage;
        this.centerGroup = statusText;
        // The three labels arrive through parameters named footerText, footerGroup and leftGroup2,
        // going to labelOne, labelTwo and labelThree in that order.
        this.labelOne = footerText;
        this.labelTwo = footerGroup;
        this.labelThree = leftGroup2;
        this.arrowImage = ratingBar;
        this.viewPager = ratingGroup;
        this.footerText = footerTextView;
        this.footerGroup = footerGroupView;
        this.spacerView = rightGroup;
        this.shadowView = centerGroup;
        // The rating row is assembled from the parameters labelOne (the bar), labelThree (its
        // label) and labelTwo (the group).
        this.ratingBar = labelOne;
        this.ratingLabel = labelThree;
        this.ratingGroup = labelTwo;
        this.contentLayout = dateText;
        this.scrollView = arrowImage;
        this.gridList = badgeImage;
        this.rootView = contentLayout;
        this.badgeImage = expandableList;
        this.timeText = emptyText;
        this.dateText = scrollView;
        this.locationText = listHolder;
        this.detailBinding = rootLayout;
        this.tabs = headerBinding;
        // Assigned from the same arguments as titleText and listHolder, so messageView and
        // titleText are one view, and giftLayout and listHolder are one binding.
        this.messageView = saveButton;
        this.giftLayout = detailBinding;
    }
}
