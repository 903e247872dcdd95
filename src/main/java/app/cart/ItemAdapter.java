/*
 * Adapter that shows a list of SearchOptions as rows, each with an image and a title. In compact
 * mode it shows at most six rows. Each row is inflated by hand from a layout, wrapped in an
 * ImageRowBinding and held by a ProductInfoHolder. Binding loads the image with Glide, sets the
 * title, and attaches a DispatchingClickListener built from this adapter and the row's option.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import app.adapter.DispatchingClickListener;
import app.model.SearchOptions;
import app.ui.binding.ImageRowBinding;
import com.obnerix.android.R;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final boolean compact;
    public final Context context;
    /**
     * Stored but not read by any method shown here. Clicks go through DispatchingClickListener,
     * which is built from the adapter itself.
     */
    public final Callback listener;
    /**
     * Holds the binding made by the most recent onCreateViewHolder, and is overwritten on each
     * call.
     */
    public ImageRowBinding itemBinding;

    public ItemAdapter(ArrayList items, Callback listener, Context context, boolean compact) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        // Compact mode caps the count. For example, 10 items give 6 rows and 4 items give 4.
        return this.compact && this.items.size() > 6 ? 6 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so
        // RecyclerView never recycles a holder from one position into another.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductInfoHolder holder = (ProductInfoHolder)viewHolder;
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        SearchOptions option = (SearchOptions)object;
        ItemAdapter owner = holder.adapter;
        String imageUrl = option.extra;
        // Empty or null values leave the image and text views as they are.
        if(imageUrl != null && !imageUrl.equals("")) {
            com.bumptech.glide.Glide.with(owner.context).load(imageUrl).centerCrop().dontAnimate().into(holder.iconView);
        }

        String keyword = option.title;
        if(keyword != null && !keyword.equals("")) {
            holder.labelText.setText(keyword);
        }

        // A new listener is made on each bind, carrying this adapter, the value 6 and the bound
        // option.
        DispatchingClickListener clickListener = new DispatchingClickListener(owner, 6, option);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(2131493205, parent, false);
        // Tracks which child lookup failed, so the exception names the missing view.
        int missingId = 2131298011;
        AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.item_row_image);
        if(imageView != null) {
            missingId = 2131298012;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.item_row_text);
            if(textView != null) {
                LinearLayoutCompat root = (LinearLayoutCompat)view;
                this.itemBinding = new ImageRowBinding(root, imageView, textView);
                ImageRowBinding binding = this.itemBinding;
                Intrinsics.checkNotNull(binding);
                return new ProductInfoHolder(this, binding);
            }
        }

        // Reached when either child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
