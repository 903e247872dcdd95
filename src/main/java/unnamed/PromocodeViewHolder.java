package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A promo code row of ListAdapter (mode 0): title, description and icon in the info block
 * (content), the code with its copy area, the usage-rules link (which also opens the info) and
 * the divider.
 */
public final class PromocodeViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final GiftItemViewBinding binding;
    public final TextView title;
    public final TextView description;
    public final AppCompatImageView icon;
    public final View content;
    public final TextView codeText;
    public final View copyView;
    public final View linkView;
    public final TextView linkText;
    public final View infoView;
    public final View divider;

    public PromocodeViewHolder(ListAdapter adapter, GiftItemViewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.title = (TextView) binding.title;
        this.description = (TextView) binding.text;
        this.icon = (AppCompatImageView) binding.image;
        this.content = binding.infoWrapper;
        this.codeText = (TextView) binding.code;
        this.copyView = binding.codeWrapper;
        this.linkView = binding.link;
        this.linkText = (TextView) binding.linkText;
        this.infoView = binding.link;
        this.divider = binding.divider;
    }
}
