/*
 * A RecyclerView holder for one section row that takes its root, title and list views from a
 * NotificationViews binding. It builds a nested vertical list inside that row, backed by a new
 * SectionAdapter of its own.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final SectionAdapter adapter;

    public ListViewHolder(SectionAdapter sectionAdapter, NotificationViews notificationViews) {
        super(notificationViews.rootView);
        View itemView = notificationViews.rootView;
        this.titleView = notificationViews.titleText;
        RecyclerView rvOuter = notificationViews.recyclerView;
        // The inner adapter starts from this empty list, so the nested list shows no items at
        // first.
        ArrayList mutableList = new ArrayList<>();
        // Built from the outer adapter passed in, not from the inner one created below.
        SharedHandler sharedHandler = new SharedHandler(sectionAdapter);
        Context context = itemView.getContext();
        // selection must be a FragmentActivity; any other type throws ClassCastException.
        this.adapter = new SectionAdapter(mutableList, sharedHandler, context, (FragmentActivity) sectionAdapter.selection);
        itemView.getContext();
        rvOuter.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        rvOuter.setAdapter(this.adapter);
        // Turning nested scrolling off leaves scroll gestures to the enclosing list instead of
        // this inner one.
        rvOuter.setNestedScrollingEnabled(false);
    }
}
