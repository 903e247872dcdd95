package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;


/**
 * Pharmacy row of template_drugstore_item: MultiTypeAdapter type 11 (adapter set) and MixedItemAdapter's
 * drugstore rows, view type 0 (owner set; SwipeToDeleteHelper swipes these rows).
 */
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
    /** MixedItemAdapter's row: its adapter, and the row's views under the names that its binder reads. */
    public final MixedItemAdapter owner;
    public final AppCompatImageView favoriteButton;
    public final View distanceRow;
    public final TextView aboutLink;
    public final TextView titleView;
    public final ColorStateList defaultTextColor;
    public final ColorStateList defaultTintList;
    public final View bottomDivider;
    public final BadgeRow badgeRow;

    /** The row's badge (the drugstore's special offer). */
    public static final class BadgeRow {
        public final View badgeView;

        public BadgeRow(View badgeView) {
            this.badgeView = badgeView;
        }
    }

    public DrugstoreViewHolder(MultiTypeAdapter adapter, DrugstoreInfoContentBinding b) {
        this(adapter, null, b);
    }

    /**
     * A MixedItemAdapter row: divider is the line above the work time and phone, bottomDivider the
     * line under the row; the "about" link shows (its adapter hides it on rows that aren't editable).
     */
    public DrugstoreViewHolder(MixedItemAdapter owner, DrugstoreInfoContentBinding b) {
        this(null, owner, b);
    }

    private DrugstoreViewHolder(MultiTypeAdapter adapter, MixedItemAdapter owner, DrugstoreInfoContentBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.owner = owner;
        this.addressView = (TextView) b.root.findViewById(R.id.drugstore_item_address);
        this.workTimeView = (TextView) b.root.findViewById(R.id.drugstore_item_work_time);
        this.phoneView = (TextView) b.root.findViewById(R.id.drugstore_item_phone);
        this.infoWrapper = b.root.findViewById(R.id.drugstore_item_info_wrapper);
        this.distanceWrapper = b.root.findViewById(R.id.drugstore_item_distance_wrapper);
        this.distanceView = (TextView) b.root.findViewById(R.id.drugstore_item_distance);
        this.labelView = (TextView) b.root.findViewById(R.id.drugstore_item_label);
        this.divider = b.root.findViewById(owner != null ? R.id.drugstore_item_info_divider : R.id.drugstore_item_divider);
        this.chooseButton = b.root.findViewById(R.id.drugstore_item_choose);
        this.selectedMark = b.root.findViewById(R.id.drugstore_item_selected);
        this.arrowIcon = b.root.findViewById(R.id.drugstore_item_arrow);
        this.bonusIcon = b.root.findViewById(R.id.drugstore_item_bonus);
        this.labelTextColor = this.labelView.getTextColors();
        this.labelTint = this.labelView.getBackgroundTintList();
        this.favoriteButton = (AppCompatImageView) b.root.findViewById(R.id.drugstore_item_favorite);
        this.distanceRow = this.distanceWrapper;
        this.aboutLink = (TextView) b.root.findViewById(R.id.drugstore_item_about);
        this.titleView = this.labelView;
        this.defaultTextColor = this.labelTextColor;
        this.defaultTintList = this.labelTint;
        this.bottomDivider = b.root.findViewById(R.id.drugstore_item_divider);
        this.badgeRow = new BadgeRow(b.root.findViewById(R.id.drugstore_item_extra_badge));
        if (owner != null) {
            this.aboutLink.setVisibility(View.VISIBLE);
        }
    }
}
