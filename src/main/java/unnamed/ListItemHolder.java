package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListItemHolder extends RecyclerView.ViewHolder {

    public final TemplateAdapter adapter;
    public final TemplateAdapter host;

    public final TextView titleView;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatImageView iconView;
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
    public final LinearLayoutCompat actionLayout;
    public final TextView countView;
    public final View badgeView;
    public final LinearLayoutCompat rowLayout;
    public final TextView labelView;

    public ListItemHolder(TemplateAdapter host, ViewHolderBuilder builder) {
        super(builder.itemView);
        this.host = host;

        this.titleView = builder.titleView;
        this.headerLayout = builder.headerLayout;
        this.iconView = (AppCompatImageView) builder.iconView;
        this.subtitleView = builder.subtitleView;
        this.contentLayout = builder.contentLayout;
        this.recyclerView = builder.recyclerView;
        this.footerLayout = builder.footerLayout;
        this.priceView = builder.priceView;
        this.ratingView = builder.ratingView;
        this.distanceView = builder.distanceView;
        this.addressView = builder.addressView;
        this.phoneView = builder.phoneView;
        this.dividerView = builder.dividerView;
        this.actionLayout = (LinearLayoutCompat) builder.actionLayout;
        this.countView = builder.countView;
        this.badgeView = builder.badgeView;
        this.rowLayout = builder.rowLayout;
        this.labelView = builder.labelView;

        this.adapter = new TemplateAdapter(
                new ArrayList(),
                new WinnerFormatter(16),
                (Context) host.context,
                8
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }
}
