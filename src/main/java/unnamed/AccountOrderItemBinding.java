package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of template_account_order_item: one order of the account screen's order list. */
public final class AccountOrderItemBinding {
    public final LinearLayoutCompat root;
    public final TextView itemAddress;
    public final TextView itemAddressLabel;
    public final TextView itemDate;
    public final TextView itemDelivery;
    public final TextView itemDrugstoreMore;
    public final LinearLayoutCompat itemDrugstoreOne;
    public final TextView itemDrugstoreOneAddress;
    public final TextView itemDrugstoreOneDetails;
    public final TextView itemDrugstoreOneStatus;
    public final LinearLayoutCompat itemDrugstoreTwo;
    public final TextView itemDrugstoreTwoAddress;
    public final TextView itemDrugstoreTwoDetails;
    public final TextView itemDrugstoreTwoStatus;
    public final TextView itemPayment;
    public final TextView itemPaymentLabel;
    public final TextView itemPickTime;
    public final TextView itemPickup;
    public final TextView itemPrice;
    public final LinearLayoutCompat itemPriceWrapper;
    public final RecyclerView itemProducts;
    public final TextView itemStatus;
    public final TextView itemTitle;

    public AccountOrderItemBinding(LinearLayoutCompat root, TextView itemAddress, TextView itemAddressLabel,
            TextView itemDate, TextView itemDelivery, TextView itemDrugstoreMore, LinearLayoutCompat itemDrugstoreOne,
            TextView itemDrugstoreOneAddress, TextView itemDrugstoreOneDetails, TextView itemDrugstoreOneStatus,
            LinearLayoutCompat itemDrugstoreTwo, TextView itemDrugstoreTwoAddress, TextView itemDrugstoreTwoDetails,
            TextView itemDrugstoreTwoStatus, TextView itemPayment, TextView itemPaymentLabel, TextView itemPickTime,
            TextView itemPickup, TextView itemPrice, LinearLayoutCompat itemPriceWrapper, RecyclerView itemProducts,
            TextView itemStatus, TextView itemTitle) {
        this.root = root;
        this.itemAddress = itemAddress;
        this.itemAddressLabel = itemAddressLabel;
        this.itemDate = itemDate;
        this.itemDelivery = itemDelivery;
        this.itemDrugstoreMore = itemDrugstoreMore;
        this.itemDrugstoreOne = itemDrugstoreOne;
        this.itemDrugstoreOneAddress = itemDrugstoreOneAddress;
        this.itemDrugstoreOneDetails = itemDrugstoreOneDetails;
        this.itemDrugstoreOneStatus = itemDrugstoreOneStatus;
        this.itemDrugstoreTwo = itemDrugstoreTwo;
        this.itemDrugstoreTwoAddress = itemDrugstoreTwoAddress;
        this.itemDrugstoreTwoDetails = itemDrugstoreTwoDetails;
        this.itemDrugstoreTwoStatus = itemDrugstoreTwoStatus;
        this.itemPayment = itemPayment;
        this.itemPaymentLabel = itemPaymentLabel;
        this.itemPickTime = itemPickTime;
        this.itemPickup = itemPickup;
        this.itemPrice = itemPrice;
        this.itemPriceWrapper = itemPriceWrapper;
        this.itemProducts = itemProducts;
        this.itemStatus = itemStatus;
        this.itemTitle = itemTitle;
    }
}
