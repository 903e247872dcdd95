package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;


/** Pharmacy row (MultiTypeAdapter type 11). */
public final class DrugstoreViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView addressView;
    public final TextView workTimeView;
    public final TextView phoneView;
    public final View infoWrapper;
    public final View distanceWrapper;
    public final TextView distanceView;
    public final TextView labelView;
    public final View divider;
    public final View chooseButton;
    public final View selectedMark;
    public final View arrowIcon;
    public final View bonusIcon;
    public final ColorStateList labelTextColor;
    public final ColorStateList labelTint;

    public DrugstoreViewHolder(MultiTypeAdapter adapter, DrugstoreInfoContentBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.addressView = (TextView) b.root.findViewById(R.id.drugstore_item_address);
        this.workTimeView = (TextView) b.root.findViewById(R.id.drugstore_item_work_time);
        this.phoneView = (TextView) b.root.findViewById(R.id.drugstore_item_phone);
        this.infoWrapper = b.root.findViewById(R.id.drugstore_item_info_wrapper);
        this.distanceWrapper = b.root.findViewById(R.id.drugstore_item_distance_wrapper);
        this.distanceView = (TextView) b.root.findViewById(R.id.drugstore_item_distance);
        this.labelView = (TextView) b.root.findViewById(R.id.drugstore_item_label);
        this.divider = b.root.findViewById(R.id.drugstore_item_divider);
        this.chooseButton = b.root.findViewById(R.id.drugstore_item_choose);
        this.selectedMark = b.root.findViewById(R.id.drugstore_item_selected);
        this.arrowIcon = b.root.findViewById(R.id.drugstore_item_arrow);
        this.bonusIcon = b.root.findViewById(R.id.drugstore_item_bonus);
        this.labelTextColor = this.labelView.getTextColors();
        this.labelTint = this.labelView.getBackgroundTintList();
    }

    /** The holder's position in its adapter (getBindingAdapterPosition()), -1 when it has none. */
    public final int currentPosition() {
        return getBindingAdapterPosition();
    }
}
