/*
 * Plain holder for the nineteen views of one processed-order row, each set once by the
 * constructor. The adapter fills them with order data. Several views share a type, so the
 * constructor order alone decides which field gets which view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of template_processed_item (one processed order), in the order TemplateAdapter looks them up. */
public final class ProcessedItemBinding {
    public final LinearLayoutCompat root;
    public final TextView deliveryAddress;
    public final LinearLayoutCompat deliveryAddressLabel;
    /**
     * The dividers are plain Views, so only their visibility is ever of use here.
     */
    public final View deliveryDivider;
    /**
     * The label fields are LinearLayoutCompat containers rather than text views, so hiding one
     * also hides every child inside it.
     */
    public final LinearLayoutCompat deliveryLabel;
    public final TextView deliveryText;
    /**
     * A nested list inside the row. A RecyclerView shows nothing until it has both a layout
     * manager and an adapter.
     */
    public final RecyclerView drugstores;
    public final TextView orderHeader;
    public final TextView paymentMethod;
    public final TextView paymentMethodLabel;
    public final LinearLayoutCompat pickupDate;
    public final AppCompatImageView pickupDateIcon;
    public final TextView pickupDateText;
    public final LinearLayoutCompat pickupLabel;
    public final TextView receiptMethod;
    public final TextView receiptMethodLabel;
    public final View sumDivider;
    public final LinearLayoutCompat sumLabel;
    public final TextView sumText;

    /**
     * Nineteen positional arguments in field order. A misplaced TextView or LinearLayoutCompat
     * argument still compiles, so keep the call site and this list in step.
     */
    public ProcessedItemBinding(LinearLayoutCompat root, TextView deliveryAddress, LinearLayoutCompat deliveryAddressLabel,
            View deliveryDivider, LinearLayoutCompat deliveryLabel, TextView deliveryText, RecyclerView drugstores,
            TextView orderHeader, TextView paymentMethod, TextView paymentMethodLabel, LinearLayoutCompat pickupDate,
            AppCompatImageView pickupDateIcon, TextView pickupDateText, LinearLayoutCompat pickupLabel,
            TextView receiptMethod, TextView receiptMethodLabel, View sumDivider, LinearLayoutCompat sumLabel, TextView sumText) {
        this.root = root;
        this.deliveryAddress = deliveryAddress;
        this.deliveryAddressLabel = deliveryAddressLabel;
        this.deliveryDivider = deliveryDivider;
        this.deliveryLabel = deliveryLabel;
        this.deliveryText = deliveryText;
        this.drugstores = drugstores;
        this.orderHeader = orderHeader;
        this.paymentMethod = paymentMethod;
        this.paymentMethodLabel = paymentMethodLabel;
        this.pickupDate = pickupDate;
        this.pickupDateIcon = pickupDateIcon;
        this.pickupDateText = pickupDateText;
        this.pickupLabel = pickupLabel;
        this.receiptMethod = receiptMethod;
        this.receiptMethodLabel = receiptMethodLabel;
        this.sumDivider = sumDivider;
        this.sumLabel = sumLabel;
        this.sumText = sumText;
    }
}
