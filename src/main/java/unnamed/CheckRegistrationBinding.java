package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of check_fragment_registration (the receipt registration form of CheckRegistrationFragment). */
public final class CheckRegistrationBinding {
    /** LinearLayoutCompat for the receipt form, ConstraintLayout for a gift page row. */
    public ViewGroup root;
    public final LinearLayoutCompat autoUploadButton;
    public final EditText manualFd;
    public final EditText manualFn;
    public final EditText manualFp;
    public final EditText manualSum;
    public final TextView manualTab;
    public final View manualTabActive;
    public final View manualTabInactive;
    public final LinearLayoutCompat manualUploadButton;
    public final LinearLayoutCompat manualWrapper;
    public final TextView scanTab;
    public final View scanTabActive;
    public final View scanTabInactive;
    public final Button submitButton;
    public final CheckFooterBinding footer;
    public final LinearLayoutCompat footerWrapper;

    public CheckRegistrationBinding(LinearLayoutCompat root, LinearLayoutCompat autoUploadButton, EditText manualFd,
            EditText manualFn, EditText manualFp, EditText manualSum, TextView manualTab, View manualTabActive,
            View manualTabInactive, LinearLayoutCompat manualUploadButton, LinearLayoutCompat manualWrapper,
            TextView scanTab, View scanTabActive, View scanTabInactive, Button submitButton, CheckFooterBinding footer,
            LinearLayoutCompat footerWrapper) {
        this.root = root;
        this.autoUploadButton = autoUploadButton;
        this.manualFd = manualFd;
        this.manualFn = manualFn;
        this.manualFp = manualFp;
        this.manualSum = manualSum;
        this.manualTab = manualTab;
        this.manualTabActive = manualTabActive;
        this.manualTabInactive = manualTabInactive;
        this.manualUploadButton = manualUploadButton;
        this.manualWrapper = manualWrapper;
        this.scanTab = scanTab;
        this.scanTabActive = scanTabActive;
        this.scanTabInactive = scanTabInactive;
        this.submitButton = submitButton;
        this.footer = footer;
        this.footerWrapper = footerWrapper;
    }

    /**
     * The same binding over template_gift_page_item (SectionAdapter's gift page rows, read by
     * GiftProductHolder); the receipt form's views stay null.
     */
    public CheckRegistrationBinding(ConstraintLayout root, Button chooseButton, AppCompatImageView checkIcon,
            TextView firm, AppCompatImageView image, TextView label, TextView name, TextView price,
            TextView salePrice, TextView adLabel, View adLabelMargin, AppCompatImageView loyaltyCard,
            TextView giftLabel, TextView giftMessage, TextView kitLabel, LinearLayoutCompat personalDiscountLabel,
            TextView saleTitle) {
        this((LinearLayoutCompat) null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.root = root;
        this.chooseButton = chooseButton;
        this.checkIcon = checkIcon;
        this.subtitleText = firm;
        this.productImage = image;
        this.badgeText = label;
        this.titleText = name;
        this.priceText = price;
        this.salePriceText = salePrice;
        this.linkText = adLabel;
        this.linkDivider = adLabelMargin;
        this.extraImage = loyaltyCard;
        this.giftText = giftLabel;
        this.priceTemplateText = giftMessage;
        this.secondBadgeText = kitLabel;
        this.flagView = personalDiscountLabel;
        this.noteText = saleTitle;
    }

    /** The gift page row's views (template_gift_page_item), under the names that GiftProductHolder reads. */
    public Button chooseButton;
    public AppCompatImageView checkIcon;
    public TextView subtitleText;
    public AppCompatImageView productImage;
    public TextView badgeText;
    public TextView titleText;
    public TextView priceText;
    public TextView salePriceText;
    public TextView linkText;
    public View linkDivider;
    public AppCompatImageView extraImage;
    public TextView giftText;
    public TextView priceTemplateText;
    public TextView secondBadgeText;
    public View flagView;
    public TextView noteText;
}
