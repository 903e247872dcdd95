package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout fragment_auth (PhoneAuthFragment), built by hand in onCreateView. */
public final class AuthViewHolder {
    public final LinearLayoutCompat root;
    public final Button confirmButton;
    public final View confirmCheck;
    public final AppCompatImageView confirmCheckActive;
    public final ConstraintLayout confirmWrapper;
    public final LinearLayoutCompat maxButton;
    public final TextView maxButtonTitle;
    public final View bottomPadding;
    public final LinearLayoutCompat phoneButton;
    public final AppCompatImageView phoneButtonIcon;
    public final TextView phoneButtonTitle;
    public final EditText phoneInput;
    public final TextView phonePrefix;
    public final LinearLayoutCompat phoneWrapper;
    public final Button skipButton;
    public final LinearLayoutCompat telegramButton;
    public final TextView telegramButtonTitle;
    public final LinearLayoutCompat telegramDivider;
    public final TextView confirmText;

    public AuthViewHolder(LinearLayoutCompat root, Button confirmButton, View confirmCheck,
                          AppCompatImageView confirmCheckActive, ConstraintLayout confirmWrapper,
                          LinearLayoutCompat maxButton, TextView maxButtonTitle, View bottomPadding,
                          LinearLayoutCompat phoneButton, AppCompatImageView phoneButtonIcon,
                          TextView phoneButtonTitle, EditText phoneInput, TextView phonePrefix,
                          LinearLayoutCompat phoneWrapper, Button skipButton,
                          LinearLayoutCompat telegramButton, TextView telegramButtonTitle,
                          LinearLayoutCompat telegramDivider, TextView confirmText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.confirmCheck = confirmCheck;
        this.confirmCheckActive = confirmCheckActive;
        this.confirmWrapper = confirmWrapper;
        this.maxButton = maxButton;
        this.maxButtonTitle = maxButtonTitle;
        this.bottomPadding = bottomPadding;
        this.phoneButton = phoneButton;
        this.phoneButtonIcon = phoneButtonIcon;
        this.phoneButtonTitle = phoneButtonTitle;
        this.phoneInput = phoneInput;
        this.phonePrefix = phonePrefix;
        this.phoneWrapper = phoneWrapper;
        this.skipButton = skipButton;
        this.telegramButton = telegramButton;
        this.telegramButtonTitle = telegramButtonTitle;
        this.telegramDivider = telegramDivider;
        this.confirmText = confirmText;
    }

    /** The product card of SectionAdapter's product slider (template_product_slider), built by the constructor below. */
    public ConstraintLayout cardRoot;
    public TextView adLabel;
    public View adLabelMargin;
    public AppCompatImageView loyaltyIcon;
    public AppCompatImageView cartButton;
    public AppCompatImageView extraButton;
    public TextView firmView;
    public TextView giftLabel;
    public TextView giftMessage;
    public AppCompatImageView imageView;
    public TextView kitLabel;
    public TextView labelView;
    public TextView nameView;
    public View personalDiscountLabel;
    public TextView priceView;
    public androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public TextView salePriceView;
    public TextView saleTitle;

    public AuthViewHolder(ConstraintLayout cardRoot, TextView adLabel, View adLabelMargin, AppCompatImageView loyaltyIcon,
                          AppCompatImageView cartButton, AppCompatImageView extraButton, TextView firmView,
                          TextView giftLabel, TextView giftMessage, AppCompatImageView imageView, TextView kitLabel,
                          TextView labelView, TextView nameView, View personalDiscountLabel, TextView priceView,
                          androidx.appcompat.widget.AppCompatRatingBar ratingBar, TextView salePriceView, TextView saleTitle) {
        this.root = null;
        this.confirmButton = null;
        this.confirmCheck = null;
        this.confirmCheckActive = null;
        this.confirmWrapper = null;
        this.maxButton = null;
        this.maxButtonTitle = null;
        this.bottomPadding = null;
        this.phoneButton = null;
        this.phoneButtonIcon = null;
        this.phoneButtonTitle = null;
        this.phoneInput = null;
        this.phonePrefix = null;
        this.phoneWrapper = null;
        this.skipButton = null;
        this.telegramButton = null;
        this.telegramButtonTitle = null;
        this.telegramDivider = null;
        this.confirmText = null;
        this.cardRoot = cardRoot;
        this.adLabel = adLabel;
        this.adLabelMargin = adLabelMargin;
        this.loyaltyIcon = loyaltyIcon;
        this.cartButton = cartButton;
        this.extraButton = extraButton;
        this.firmView = firmView;
        this.giftLabel = giftLabel;
        this.giftMessage = giftMessage;
        this.imageView = imageView;
        this.kitLabel = kitLabel;
        this.labelView = labelView;
        this.nameView = nameView;
        this.personalDiscountLabel = personalDiscountLabel;
        this.priceView = priceView;
        this.ratingBar = ratingBar;
        this.salePriceView = salePriceView;
        this.saleTitle = saleTitle;
    }
}
