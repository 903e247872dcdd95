package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a TemplateAdapter list row (ListItemHolder), in the order the holder takes them.
 */
public final class ViewHolderBuilder {
    public final View itemView;
    public final TextView titleView;
    public final LinearLayoutCompat headerLayout;
    public final View iconView;
    public final TextView subtitleView;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat footerLayout;
    public final TextView priceView;
    public final TextView ratingView;
    public final TextView distanceView;
    public final TextView addressView;
    public final TextView phoneView;
    public final View dividerView;
    public final View actionLayout;
    public final TextView countView;
    public final View badgeView;
    public final LinearLayoutCompat rowLayout;
    public final TextView labelView;

    public ViewHolderBuilder(View itemView, TextView titleView, LinearLayoutCompat headerLayout, View iconView,
            TextView subtitleView, LinearLayoutCompat contentLayout, RecyclerView recyclerView,
            LinearLayoutCompat footerLayout, TextView priceView, TextView ratingView, TextView distanceView,
            TextView addressView, TextView phoneView, View dividerView, View actionLayout, TextView countView,
            View badgeView, LinearLayoutCompat rowLayout, TextView labelView) {
        this.itemView = itemView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.distanceView = distanceView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.dividerView = dividerView;
        this.actionLayout = actionLayout;
        this.countView = countView;
        this.badgeView = badgeView;
        this.rowLayout = rowLayout;
        this.labelView = labelView;
    }
}
