package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of the booking form after sign-in (CartBookingAfterAuthFragment): contacts, delivery address, payment methods, submit. */
public final class CartBookingBinding {
    public final LinearLayoutCompat root;
    public final EditText codeField;
    public final EditText flatField;
    public final EditText floorField;
    public final EditText houseField;
    public final EditText sectionField;
    public final EditText streetField;
    public final EditText commentField;
    public final LinearLayoutCompat deliveryAddressWrapper;
    public final EditText emailField;
    public final TextView emailWarning;
    public final EditText nameField;
    public final TextView orderPaymentStatusWarning;
    public final LinearLayoutCompat payment0;
    public final AppCompatImageView payment0Icon;
    public final LinearLayoutCompat payment1;
    public final AppCompatImageView payment1Icon;
    public final LinearLayoutCompat payment2;
    public final AppCompatImageView payment2Icon;
    public final LinearLayoutCompat payment3;
    public final AppCompatImageView payment3Icon;
    public final TextView payment3Text;
    public final LinearLayoutCompat paymentWrapper;
    public final EditText phoneField;
    public final TextView serviceDescription;
    public final Button submitButton;
    /** The online payment option (payment_3), which the check of online payment shows when the pharmacy allows it. */
    public final LinearLayoutCompat onlinePayView;

    public CartBookingBinding(LinearLayoutCompat root, EditText codeField, EditText flatField, EditText floorField, EditText houseField, EditText sectionField, EditText streetField, EditText commentField, LinearLayoutCompat deliveryAddressWrapper, EditText emailField, TextView emailWarning, EditText nameField, TextView orderPaymentStatusWarning, LinearLayoutCompat payment0, AppCompatImageView payment0Icon, LinearLayoutCompat payment1, AppCompatImageView payment1Icon, LinearLayoutCompat payment2, AppCompatImageView payment2Icon, LinearLayoutCompat payment3, AppCompatImageView payment3Icon, TextView payment3Text, LinearLayoutCompat paymentWrapper, EditText phoneField, TextView serviceDescription, Button submitButton) {
        this.root = root;
        this.codeField = codeField;
        this.flatField = flatField;
        this.floorField = floorField;
        this.houseField = houseField;
        this.sectionField = sectionField;
        this.streetField = streetField;
        this.commentField = commentField;
        this.deliveryAddressWrapper = deliveryAddressWrapper;
        this.emailField = emailField;
        this.emailWarning = emailWarning;
        this.nameField = nameField;
        this.orderPaymentStatusWarning = orderPaymentStatusWarning;
        this.payment0 = payment0;
        this.payment0Icon = payment0Icon;
        this.payment1 = payment1;
        this.payment1Icon = payment1Icon;
        this.payment2 = payment2;
        this.payment2Icon = payment2Icon;
        this.payment3 = payment3;
        this.payment3Icon = payment3Icon;
        this.payment3Text = payment3Text;
        this.paymentWrapper = paymentWrapper;
        this.phoneField = phoneField;
        this.serviceDescription = serviceDescription;
        this.submitButton = submitButton;
        this.onlinePayView = payment3;
    }
}
