package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/** View binding of fragment_account (AccountFragment), built by AccountFragment.onCreateView. */
public final class AccountBinding {
    public final LinearLayoutCompat root;
    public final TextView accountCity;
    public final LinearLayoutCompat accountCityWrapper;
    public final TextView accountDeliveryAddress;
    public final LinearLayoutCompat accountDeliveryAddressWrapper;
    public final LinearLayoutCompat accountEditButton;
    public final ConstraintLayout accountIgroteka;
    public final LinearLayoutCompat accountInfoWrapper;
    public final RecyclerView menuRecycler;
    public final TextView accountName;
    public final RecyclerView navbarRecycler;
    public final LinearLayoutCompat navbarWrapper;
    public final RecyclerView ordersRecycler;
    public final LinearLayoutCompat ordersButton;
    public final TextView accountPhone;
    public final TextView receiveText;
    public final AppCompatImageView receiveIcon;
    public final LinearLayoutCompat receiveWrapper;
    public final Button attachButton;
    public final ConstraintLayout attachedLayout;
    public final AppCompatImageView barcodeImage;
    public final TextView detachButton;
    public final TextView discountText;
    public final LinearLayoutCompat discountDivider;
    public final LinearLayoutCompat discountWrapper;
    public final LinearLayoutCompat emptyLayout;
    public final TextView emptyText;
    public final TextView emptyTitle;
    public final AppCompatImageView logoImage;
    public final TextView cardNumberText;
    public final TextView pointsText;
    public final LinearLayoutCompat pointsWrapper;
    public final TextView promoPointsText;
    public final LinearLayoutCompat promoPointsDivider;
    public final LinearLayoutCompat promoPointsWrapper;
    public final Button virtualButton;
    public final LinearLayoutCompat bonusCardWrapper;
    public final LinearLayoutCompat firstPromocodeLayout;
    public final TextView firstPromocodeText;
    public final TextView firstPromocodeValue;
    public final Button logInButton;
    public final LinearLayoutCompat logInWrapper;
    /**
     * The same views under the names that the account answer (AccountResponseHandler) reads: the
     * signed-in block with the phone, the phone, the pickup/delivery choice and the delivery address.
     */
    public final LinearLayoutCompat phoneLayout;
    public final TextView phoneText;
    public final LinearLayoutCompat deliveryLayout;
    public final LinearLayoutCompat deliveryDetails;

    public AccountBinding(LinearLayoutCompat root, TextView accountCity, LinearLayoutCompat accountCityWrapper, TextView accountDeliveryAddress, LinearLayoutCompat accountDeliveryAddressWrapper, LinearLayoutCompat accountEditButton, ConstraintLayout accountIgroteka, LinearLayoutCompat accountInfoWrapper, RecyclerView menuRecycler, TextView accountName, RecyclerView navbarRecycler, LinearLayoutCompat navbarWrapper, RecyclerView ordersRecycler, LinearLayoutCompat ordersButton, TextView accountPhone, TextView receiveText, AppCompatImageView receiveIcon, LinearLayoutCompat receiveWrapper, Button attachButton, ConstraintLayout attachedLayout, AppCompatImageView barcodeImage, TextView detachButton, TextView discountText, LinearLayoutCompat discountDivider, LinearLayoutCompat discountWrapper, LinearLayoutCompat emptyLayout, TextView emptyText, TextView emptyTitle, AppCompatImageView logoImage, TextView cardNumberText, TextView pointsText, LinearLayoutCompat pointsWrapper, TextView promoPointsText, LinearLayoutCompat promoPointsDivider, LinearLayoutCompat promoPointsWrapper, Button virtualButton, LinearLayoutCompat bonusCardWrapper, LinearLayoutCompat firstPromocodeLayout, TextView firstPromocodeText, TextView firstPromocodeValue, Button logInButton, LinearLayoutCompat logInWrapper) {
        this.root = root;
        this.accountCity = accountCity;
        this.accountCityWrapper = accountCityWrapper;
        this.accountDeliveryAddress = accountDeliveryAddress;
        this.accountDeliveryAddressWrapper = accountDeliveryAddressWrapper;
        this.accountEditButton = accountEditButton;
        this.accountIgroteka = accountIgroteka;
        this.accountInfoWrapper = accountInfoWrapper;
        this.menuRecycler = menuRecycler;
        this.accountName = accountName;
        this.navbarRecycler = navbarRecycler;
        this.navbarWrapper = navbarWrapper;
        this.ordersRecycler = ordersRecycler;
        this.ordersButton = ordersButton;
        this.accountPhone = accountPhone;
        this.phoneLayout = accountInfoWrapper;
        this.phoneText = accountPhone;
        this.deliveryLayout = receiveWrapper;
        this.deliveryDetails = accountDeliveryAddressWrapper;
        this.receiveText = receiveText;
        this.receiveIcon = receiveIcon;
        this.receiveWrapper = receiveWrapper;
        this.attachButton = attachButton;
        this.attachedLayout = attachedLayout;
        this.barcodeImage = barcodeImage;
        this.detachButton = detachButton;
        this.discountText = discountText;
        this.discountDivider = discountDivider;
        this.discountWrapper = discountWrapper;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyTitle = emptyTitle;
        this.logoImage = logoImage;
        this.cardNumberText = cardNumberText;
        this.pointsText = pointsText;
        this.pointsWrapper = pointsWrapper;
        this.promoPointsText = promoPointsText;
        this.promoPointsDivider = promoPointsDivider;
        this.promoPointsWrapper = promoPointsWrapper;
        this.virtualButton = virtualButton;
        this.bonusCardWrapper = bonusCardWrapper;
        this.firstPromocodeLayout = firstPromocodeLayout;
        this.firstPromocodeText = firstPromocodeText;
        this.firstPromocodeValue = firstPromocodeValue;
        this.logInButton = logInButton;
        this.logInWrapper = logInWrapper;
    }
}
