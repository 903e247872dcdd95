/*
 * Backs an expandable list in which each group is a ProductInfoJson entry from items and that
 * entry's content list supplies the group's children. Group views show the entry's title, with the
 * arrow image and divider set by whether the group is expanded. Child views show the content
 * item's text above a vertical RecyclerView that lists the group's additional images through a
 * MultiViewAdapter. Every view is inflated fresh and convertView is not reused. The two binding
 * fields are overwritten on each call, so they hold only the view built most recently.
 */
package app.cart;

import app.callbacks2.BaseActivity;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.fragments.product.json.ProductInfoContentJson;
import com.obnerix.android.fragments.product.json.ProductInfoJson;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiViewAdapter;
import app.dispatch.DispatchHandler;
import androidx.fragment.app.FragmentManager;
import app.ui.binding.SearchItemBinding;
import app.layout.ButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoExpandableAdapter extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Binding of the group view built last; replaced by every getGroupView call.
     */
    public SearchItemBinding groupBinding;
    public final ArrayList items;
    /**
     * Binding of the child view built last; replaced by every getChildView call.
     */
    public ButtonsBinding childBinding;
    public final FragmentManager listener;

    public ProductInfoExpandableAdapter(Context context, ArrayList items, androidx.fragment.app.FragmentActivity owner, FragmentManager listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the content element at childPosition of the group's content list; indexes out of
        // range throw from the list.
        return ((ProductInfoJson) this.items.get(groupPosition)).getContent().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position doubles as its id; since hasStableIds is false, ids need not stay the
        // same when data changes.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflated without attaching to parent, so the list can add it itself; a new view is built
        // on each call.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_info_child, parent, false);

        // Tracks the view currently being looked up, so the exception below names the first one
        // missing; for example, if fragmentContainer is found but mediaGroup is not, id ends as
        // mediaGroup.
        int id = R.id.fragmentContainer;

        View containerView = ViewBindings.findChildViewById(inflate, R.id.fragmentContainer);

        if (containerView != null) {
            id = R.id.mediaGroup;

            RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.mediaGroup);

            if (mediaList != null) {
                id = R.id.titleText;

                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleText);

                if (titleView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                    // The binding keeps the root, the container and the media list; the title view
                    // is used only within this call.
                    ButtonsBinding binding = new ButtonsBinding();
                    binding.root = constraintLayout;
                    binding.first = containerView;
                    binding.second = mediaList;
                    this.childBinding = binding;

                    // The text comes from the content element at childPosition within the group's
                    // entry.
                    titleView.setText(((ProductInfoContentJson) ((ProductInfoJson) (this.items.get(groupPosition))).getContent().get(childPosition)).getText());

                    // The images belong to the group, not the child, so every child of one group
                    // gets the same image list.
                    List<ProductInfoAdditionalImagesJson> list = ((ProductInfoJson) (this.items.get(groupPosition))).getAdditionalImages();

                    // The media adapter receives the images, a DispatchHandler wrapping this
                    // adapter, and the context.
                    MultiViewAdapter adapter = new MultiViewAdapter(list, new DispatchHandler(13, this), this.context);

                    // Vertical and not reversed, so images stack top to bottom in list order.
                    LinearLayoutManager mediaLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);

                    // The binding is read back from the field just set; the non-null check holds
                    // because it was assigned above.
                    ButtonsBinding buttonsBinding = this.childBinding;
                    Intrinsics.checkNotNull(buttonsBinding);

                    ((RecyclerView) buttonsBinding.second).setLayoutManager(mediaLayoutManager);

                    ButtonsBinding buttonsBinding2 = this.childBinding;
                    Intrinsics.checkNotNull(buttonsBinding2);

                    ((RecyclerView) buttonsBinding2.second).setAdapter(adapter);

                    ButtonsBinding buttonsBinding3 = this.childBinding;
                    Intrinsics.checkNotNull(buttonsBinding3);
                    ConstraintLayout root = (ConstraintLayout) buttonsBinding3.root;

                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returns null; the message carries the resource
        // name of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has as many children as its entry has content items; an empty content list gives
        // a group with no children.
        return ((ProductInfoJson) this.items.get(groupPosition)).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group position serves as its id, in line with hasStableIds returning false.
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(this.context);

        View inflated = layoutInflater.inflate(R.layout.item_info_group, parent, false);


        // Same pattern as in getChildView: holds the id being looked up, so the exception names
        // the missing view.
        int missingViewId = R.id.arrow_view;

        AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(inflated, R.id.arrow_view);

        if (arrowView != null) {

            missingViewId = R.id.title_text;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(inflated, R.id.title_text);

            if (titleTextView != null) {
                missingViewId = R.id.divider_view;
                View dividerView = ViewBindings.findChildViewById(inflated, R.id.divider_view);

                if (dividerView != null) {

                    ConstraintLayout root = (ConstraintLayout) inflated;

                    this.groupBinding = new SearchItemBinding(root, arrowView, titleTextView, dividerView);

                    // Expanded groups get one arrow drawable and an invisible divider; collapsed
                    // groups get another drawable and a visible divider.
                    if (isExpanded) {
                        arrowView.setImageResource(2131165312);

                        SearchItemBinding groupBinding2 = this.groupBinding;
                        Intrinsics.checkNotNull(groupBinding2);

                        // Value 4 is View.INVISIBLE: the divider is hidden but keeps its space, so
                        // the row height does not change.
                        groupBinding2.dividerView.setVisibility(4);

                    } else {
                        // Value 0 is View.VISIBLE.
                        dividerView.setVisibility(0);

                        SearchItemBinding groupBinding3 = this.groupBinding;
                        Intrinsics.checkNotNull(groupBinding3);

                        groupBinding3.iconImage.setImageResource(2131165307);
                    }

                    SearchItemBinding searchItemBinding = this.groupBinding;
                    Intrinsics.checkNotNull(searchItemBinding);

                    // The title comes from the group's entry at groupPosition.
                    String title = ((ProductInfoJson) this.items.get(groupPosition)).getTitle();
                    searchItemBinding.titleText.setText(title);

                    SearchItemBinding groupBinding5 = this.groupBinding;
                    Intrinsics.checkNotNull(groupBinding5);

                    ConstraintLayout rootLayout = groupBinding5.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                    return rootLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingViewId)));
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are reported as not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so the list delivers child clicks.
        return true;
    }


}
