package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnerix.android.R;

import java.util.ArrayList;

import app.helpers.AppUtilsKt;

/**
 * The products of one discount kit (DiscountProduct), a page each (template_discount_kit_item).
 * withLabel keeps the label row's room on every page when any product of the kit has a label.
 */
public final class KitItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items = new ArrayList();
    public int discountKitId;
    public boolean withLabel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_discount_kit_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPage(holder.itemView, (DiscountProduct) items.get(position), withLabel);
    }

    /** Fills one page (template_discount_kit_item) with product; also DiscountItemFragment's page. */
    static void bindPage(View view, DiscountProduct product, boolean withLabel) {
        ((TextView) view.findViewById(R.id.kit_item_title)).setText(product.productName);
        TextView priceView = view.findViewById(R.id.kit_item_price);
        TextView oldPriceView = view.findViewById(R.id.kit_item_old_price);
        // A sale price shows as the price, with the full price crossed out beside it.
        if (product.salePrice != null && product.salePrice != 0.0) {
            priceView.setText(AppUtilsKt.formatPrice(String.valueOf(product.salePrice), true));
            oldPriceView.setText(AppUtilsKt.formatPrice(String.valueOf(product.price), true));
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | 16);
            oldPriceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setText(AppUtilsKt.formatPrice(String.valueOf(product.price), true));
            oldPriceView.setVisibility(View.GONE);
        }
        TextView labelView = view.findViewById(R.id.product_label);
        if (product.label != null && product.label.length() != 0) {
            labelView.setText(product.label);
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(withLabel ? View.INVISIBLE : View.GONE);
        }
        AppCompatImageView imageView = view.findViewById(R.id.kit_item_image);
        if (product.imagePath != null) {
            Glide.with(imageView).load(product.imagePath).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.product_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
