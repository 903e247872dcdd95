/*
 * Holds a set of views as final fields, all passed in ready-made through one positional
 * constructor. Every view is stored twice, once under a generic name and once under a
 * booking-specific name. Both fields point at the same object, so a change made through either
 * name shows through the other. The class inflates and looks up nothing itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindings {
    /**
     * Each field in this generic group is the same object as the booking-named field fed from the
     * same constructor argument below.
     */
    public final LinearLayoutCompat topLayout;
    public final Button confirmButton;
    /**
     * These names do not describe what the twin holds: badgeText is
     * bookingDeliveryAddressAddTitle, countText is bookingDeliveryAddressComment and errorText is
     * bookingDeliveryAddressText.
     */
    public final TextView badgeText;
    public final Button secondaryButton;
    public final TextView countText;
    public final LinearLayoutCompat contentLayout;
    public final TextView captionText;
    public final TextView errorText;
    /**
     * Declared as a plain View; its booking twin is bookingDeliveryAddressTopMargin.
     */
    public final View divider;
    public final LinearLayoutCompat bottomBarLayout;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat centerLayout;
    /**
     * Its twin is bookingDeliveryCostText.
     */
    public final TextView summaryText;
    /**
     * Its twin is bookingDrugstoresList, and secondList's twin is bookingRecipeProductsList.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    /**
     * bottomLayout pairs with bookingRecipeWarning, endLayout with bookingWarning and labelText
     * with bookingWarningText.
     */
    public final LinearLayoutCompat bottomLayout;
    public final LinearLayoutCompat endLayout;
    public final TextView labelText;
    /**
     * EditTexts pair by argument order: searchInput is commentField, firstInput is emailField,
     * secondInput is nameField, and thirdInput further down is phoneField.
     */
    public final EditText searchInput;
    public final EditText firstInput;
    public final TextView hintText;
    public final EditText secondInput;
    /**
     * Its twin is orderPaymentStatusWarning.
     */
    public final TextView footerText;
    /**
     * The left, action, trailing and right layouts with their icons are payment slots 0 to 3, and
     * titleText is payment3Text.
     */
    public final LinearLayoutCompat leftLayout;
    public final AppCompatImageView leftIcon;
    public final LinearLayoutCompat actionLayout;
    public final AppCompatImageView actionIcon;
    public final LinearLayoutCompat trailingLayout;
    public final AppCompatImageView trailingIcon;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatImageView endIcon;
    public final TextView titleText;
    public final EditText thirdInput;
    public final TextView headerText;
    /**
     * primaryButton is submitButton, while confirmButton and secondaryButton are the delivery
     * address add and change buttons.
     */
    public final Button primaryButton;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayoutCompat extraLayout;
    public final TextView extraText;
    public final LinearLayoutCompat infoLayout;
    public final TextView infoText;
    public final LinearLayoutCompat statusLayout;
    public final TextView statusText;
    public final TextView bottomText;

    // The same views under the names of their ids in the booking layout (fragment_cart_booking),
    // which CartBookingFragment reads.
    public final LinearLayoutCompat bookingDeliveryAddress;
    public final Button bookingDeliveryAddressAdd;
    public final TextView bookingDeliveryAddressAddTitle;
    public final Button bookingDeliveryAddressChange;
    public final TextView bookingDeliveryAddressComment;
    public final LinearLayoutCompat bookingDeliveryAddressCommentWrapper;
    public final TextView bookingDeliveryAddressDetails;
    public final TextView bookingDeliveryAddressText;
    public final View bookingDeliveryAddressTopMargin;
    public final LinearLayoutCompat bookingDeliveryAddressWarning;
    public final LinearLayoutCompat bookingDeliveryAddressWrapper;
    public final LinearLayoutCompat bookingDeliveryCost;
    public final TextView bookingDeliveryCostText;
    public final RecyclerView bookingDrugstoresList;
    public final RecyclerView bookingRecipeProductsList;
    public final LinearLayoutCompat bookingRecipeWarning;
    public final LinearLayoutCompat bookingWarning;
    public final TextView bookingWarningText;
    public final EditText commentField;
    public final EditText emailField;
    public final TextView emailWarning;
    public final EditText nameField;
    public final TextView orderPaymentStatusWarning;
    /**
     * Each payment slot is a layout with an icon, and only payment3 also has a text.
     */
    public final LinearLayoutCompat payment0;
    public final AppCompatImageView payment0Icon;
    public final LinearLayoutCompat payment1;
    public final AppCompatImageView payment1Icon;
    public final LinearLayoutCompat payment2;
    public final AppCompatImageView payment2Icon;
    public final LinearLayoutCompat payment3;
    public final AppCompatImageView payment3Icon;
    public final TextView payment3Text;
    public final EditText phoneField;
    public final TextView serviceDescription;
    public final Button submitButton;
    public final TextView summaryDelivery;
    public final TextView summaryDeliveryDiscount;
    /**
     * Only the summary fields named Wrapper are layouts; the rest of the summary group are text
     * views.
     */
    public final LinearLayoutCompat summaryDeliveryDiscountWrapper;
    public final TextView summaryDeliveryTitle;
    public final LinearLayoutCompat summaryDeliveryWrapper;
    public final TextView summaryDiscount;
    public final LinearLayoutCompat summaryDiscountWrapper;
    public final TextView summaryPrice;
    public final TextView summarySum;

    /**
     * Arguments bind by position only, and many share a type. Swapping two arguments of one type
     * still compiles but attaches both names of each view to the wrong widget. Nothing is checked,
     * so a null argument is stored under both names. All fields are final, so this is the only
     * place a binding is set.
     */
    public ViewBindings(
            LinearLayoutCompat root,
            LinearLayoutCompat topLayout,
            Button confirmButton,
            TextView badgeText,
            Button secondaryButton,
            TextView countText,
            LinearLayoutCompat contentLayout,
            TextView captionText,
            TextView errorText,
            View divider,
            LinearLayoutCompat bottomBarLayout,
            LinearLayoutCompat footerLayout,
            LinearLayoutCompat centerLayout,
            TextView summaryText,
            RecyclerView firstList,
            RecyclerView secondList,
            LinearLayoutCompat bottomLayout,
            LinearLayoutCompat endLayout,
            TextView labelText,
            EditText searchInput,
            EditText firstInput,
            TextView hintText,
            EditText secondInput,
            TextView footerText,
            LinearLayoutCompat leftLayout,
            AppCompatImageView leftIcon,
            LinearLayoutCompat actionLayout,
            AppCompatImageView actionIcon,
            LinearLayoutCompat trailingLayout,
            AppCompatImageView trailingIcon,
            LinearLayoutCompat rightLayout,
            AppCompatImageView endIcon,
            TextView titleText,
            EditText thirdInput,
            TextView headerText,
            Button primaryButton,
            TextView primaryText,
            TextView secondaryText,
            LinearLayoutCompat extraLayout,
            TextView extraText,
            LinearLayoutCompat infoLayout,
            TextView infoText,
            LinearLayoutCompat statusLayout,
            TextView statusText,
            TextView bottomText
    ) {
        // Order among these assignments has no effect; only which parameter feeds which field
        // matters.
        this.topLayout = topLayout;
        this.confirmButton = confirmButton;
        this.badgeText = badgeText;
        this.secondaryButton = secondaryButton;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.errorText = errorText;
        this.divider = divider;
        this.bottomBarLayout = bottomBarLayout;
        this.footerLayout = footerLayout;
        this.centerLayout = centerLayout;
        this.summaryText = summaryText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.bottomLayout = bottomLayout;
        this.endLayout = endLayout;
        this.labelText = labelText;
        this.searchInput = searchInput;
        this.firstInput = firstInput;
        this.hintText = hintText;
        this.secondInput = secondInput;
        this.footerText = footerText;
        this.leftLayout = leftLayout;
        this.leftIcon = leftIcon;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.trailingLayout = trailingLayout;
        this.trailingIcon = trailingIcon;
        this.rightLayout = rightLayout;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.thirdInput = thirdInput;
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.bottomText = bottomText;
        // Each booking field reads the same parameter as its generic twin, so topLayout and
        // bookingDeliveryAddress hold one object. Pointing a line at a different parameter splits
        // the pair, and the two names stop naming the same view.
        this.bookingDeliveryAddress = topLayout;
        this.bookingDeliveryAddressAdd = confirmButton;
        this.bookingDeliveryAddressAddTitle = badgeText;
        this.bookingDeliveryAddressChange = secondaryButton;
        this.bookingDeliveryAddressComment = countText;
        this.bookingDeliveryAddressCommentWrapper = contentLayout;
        this.bookingDeliveryAddressDetails = captionText;
        this.bookingDeliveryAddressText = errorText;
        this.bookingDeliveryAddressTopMargin = divider;
        this.bookingDeliveryAddressWarning = bottomBarLayout;
        this.bookingDeliveryAddressWrapper = footerLayout;
        this.bookingDeliveryCost = centerLayout;
        this.bookingDeliveryCostText = summaryText;
        this.bookingDrugstoresList = firstList;
        this.bookingRecipeProductsList = secondList;
        this.bookingRecipeWarning = bottomLayout;
        this.bookingWarning = endLayout;
        this.bookingWarningText = labelText;
        this.commentField = searchInput;
        this.emailField = firstInput;
        this.emailWarning = hintText;
        this.nameField = secondInput;
        this.orderPaymentStatusWarning = footerText;
        // Each payment slot takes its layout and icon from adjacent parameters: leftLayout with
        // leftIcon for slot 0, actionLayout with actionIcon for 1, trailingLayout with
        // trailingIcon for 2, and rightLayout with endIcon for 3.
        this.payment0 = leftLayout;
        this.payment0Icon = leftIcon;
        this.payment1 = actionLayout;
        this.payment1Icon = actionIcon;
        this.payment2 = trailingLayout;
        this.payment2Icon = trailingIcon;
        this.payment3 = rightLayout;
        this.payment3Icon = endIcon;
        this.payment3Text = titleText;
        this.phoneField = thirdInput;
        this.serviceDescription = headerText;
        this.submitButton = primaryButton;
        this.summaryDelivery = primaryText;
        this.summaryDeliveryDiscount = secondaryText;
        // extraLayout and extraText back the delivery discount wrapper and delivery title,
        // infoLayout and infoText the delivery wrapper and discount, statusLayout and statusText
        // the discount wrapper and price, and bottomText the sum.
        this.summaryDeliveryDiscountWrapper = extraLayout;
        this.summaryDeliveryTitle = extraText;
        this.summaryDeliveryWrapper = infoLayout;
        this.summaryDiscount = infoText;
        this.summaryDiscountWrapper = statusLayout;
        this.summaryPrice = statusText;
        this.summarySum = bottomText;
    }
}
