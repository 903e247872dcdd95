/*
 * Binds a list of product info groups to an expandable list: each group row shows the group's
 * title with an arrow and divider that reflect expansion, and each child row shows one content
 * text above a nested vertical list of the group's additional images. Rows are inflated once,
 * checked for their required child views and given a holder in their tag, so recycled convertViews
 * skip inflation and only rebind data. Every element of groups must be a ProductInfoJson, because
 * each count, getter and bind step casts to it.
 */
package unnamed;


import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.fragments.product.json.ProductInfoContentJson;
import com.obnerix.android.fragments.product.json.ProductInfoJson;

import java.util.ArrayList;
import java.util.List;

public final class ProductExpandableListAdapter extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Holds the list given to the constructor by reference; every position argument below indexes
     * into it.
     */
    public final List groups;
    public final FragmentManager fragmentManager;

    public ProductExpandableListAdapter(Context context, ArrayList list, FragmentActivity activity, FragmentManager manager)  {
        this.context = context;
        this.groups = list;
        this.fragmentManager = manager;
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupId) {
        // Children are the entries of the group's content list, so a group with empty content gets
        // no child rows.
        return ((ProductInfoJson)this.groups.get(groupId)).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ProductInfoJson)this.groups.get(groupPosition)).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so ids repeat across groups; hasStableIds returning
        // false keeps the list from relying on them.
        return (long)childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TemplateExpandedTitleBinding holder;
        if (convertView == null) {
            View root = LayoutInflater.from(this.context).inflate(R.layout.template_expanded_title, parent, false);
            // Tracks which id is being looked up, so the failure message names the first required
            // view that is absent.
            int missingId = R.id.ex_arrow_down;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ex_arrow_down);
            if (arrow == null) {
                // On a missing view the failure is reported with the resource name and no row is
                // returned.
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.ex_title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.ex_title);
            if (title == null) {
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.ex_title_divider;
            View titleDivider = ViewBindings.findChildViewById(root, R.id.ex_title_divider);
            if (titleDivider == null) {
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            // The layout root must itself be a LinearLayoutCompat, since the binding stores it as
            // the row's root.
            LinearLayoutCompat layout = (LinearLayoutCompat) root;
            holder = new TemplateExpandedTitleBinding(layout, titleDivider, arrow, title);
            // Storing the holder in the tag lets a later call with this view as convertView reuse
            // it without searching again.
            layout.setTag(holder);
        } else {
            holder = (TemplateExpandedTitleBinding) convertView.getTag();
        }

        View divider = holder.exTitleDivider;
        AppCompatImageView imageView = holder.exArrowDown;
        // Expanded groups show the up arrow and hide the divider; INVISIBLE (4) keeps its space so
        // the row height stays the same, while collapsed rows show it with VISIBLE (0).
        if (isExpanded) {
            imageView.setImageResource(R.drawable.arrow_up);
            divider.setVisibility(4);
        } else {
            divider.setVisibility(0);
            imageView.setImageResource(R.drawable.arrow_down);
        }

        // The title is set on each bind because a recycled row may have shown another group.
        holder.exTitle.setText(((ProductInfoJson) this.groups.get(groupPosition)).getTitle());
        return holder.root;
    }

    @Override
    public View getChildView(int groupPosition, int childposition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandedChildHolder holder;
        if (convertView == null) {
            Context context = this.context;
            View root = LayoutInflater.from(context).inflate(R.layout.template_expanded_child, parent, false);
            int missingId = R.id.ex_divider;
            View divider = ViewBindings.findChildViewById(root, R.id.ex_divider);
            if (divider == null) {
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.ex_images_child;
            RecyclerView images = (RecyclerView) ViewBindings.findChildViewById(root, R.id.ex_images_child);
            if (images == null) {
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.ex_title_child;
            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.ex_title_child);
            if (title == null) {
                ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            }
            LinearLayoutCompat layout = (LinearLayoutCompat) root;
            TemplateExpandedChildBinding binding = new TemplateExpandedChildBinding(layout, divider, images, title);
            // Each inflated child row gets its own image adapter, starting empty and filled on
            // every bind below.
            MultiTypeAdapter imagesAdapter = new MultiTypeAdapter(new ArrayList(), new SharedHandler(this), context, 3);
            images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            images.setAdapter(imagesAdapter);
            // With nested scrolling off, the inner list does not take scroll gestures from the
            // outer expandable list.
            images.setNestedScrollingEnabled(false);
            holder = new ExpandedChildHolder(imagesAdapter, binding);
            layout.setTag(holder);
        } else {
            holder = (ExpandedChildHolder) convertView.getTag();
        }

        MultiTypeAdapter adapter = holder.adapter;
        TemplateExpandedChildBinding holderBind = holder.binding;
        TextView text = holderBind.exTitleChild;
        // Child text comes from the content entry at childposition in this group.
        text.setText(((ProductInfoContentJson) ((ProductInfoJson) this.groups.get(groupPosition)).getContent().get(childposition)).getText());

        // Images come from the group, not the child, so every child row of a group shows the same
        // image list.
        List<ProductInfoAdditionalImagesJson> additionalImages = ((ProductInfoJson) this.groups.get(groupPosition)).getAdditionalImages();
        // The reused adapter's items are swapped for this group's list and a full refresh is
        // signalled, since the row may last have shown another group.
        adapter.items = additionalImages;
        adapter.notifyDataSetChanged();

        return holderBind.root;
    }

}
